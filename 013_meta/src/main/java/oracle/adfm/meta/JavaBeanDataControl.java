package oracle.adfm.meta;

/**
 * The typed view of the element bound by JavaBeanDataControlImpl.
 */
public interface JavaBeanDataControl extends oracle.adfm.meta.JavaBeanDataControlType
{
}
