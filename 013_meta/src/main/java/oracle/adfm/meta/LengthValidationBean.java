package oracle.adfm.meta;

/**
 * The typed view of the element bound by LengthValidationBeanImpl.
 */
public interface LengthValidationBean extends oracle.adfm.meta.LengthValidationBeanType
{
}
