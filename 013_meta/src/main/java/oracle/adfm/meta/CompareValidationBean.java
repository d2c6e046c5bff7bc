package oracle.adfm.meta;

/**
 * The typed view of the element bound by CompareValidationBeanImpl.
 */
public interface CompareValidationBean extends oracle.adfm.meta.CompareValidationBeanType
{
}
