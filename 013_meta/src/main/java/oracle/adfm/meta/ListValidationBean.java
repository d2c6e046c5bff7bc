package oracle.adfm.meta;

/**
 * The typed view of the element bound by ListValidationBeanImpl.
 */
public interface ListValidationBean extends oracle.adfm.meta.ListValidationBeanType
{
}
