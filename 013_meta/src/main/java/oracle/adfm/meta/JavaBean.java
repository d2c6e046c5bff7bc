package oracle.adfm.meta;

/**
 * The typed view of the element bound by JavaBeanImpl.
 */
public interface JavaBean extends oracle.adfm.meta.JavaBeanType
{
}
