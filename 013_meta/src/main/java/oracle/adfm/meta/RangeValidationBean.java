package oracle.adfm.meta;

/**
 * The typed view of the element bound by RangeValidationBeanImpl.
 */
public interface RangeValidationBean extends oracle.adfm.meta.RangeValidationBeanType
{
}
