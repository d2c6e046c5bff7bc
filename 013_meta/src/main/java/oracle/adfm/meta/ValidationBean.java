package oracle.adfm.meta;

/**
 * The typed view of the element bound by ValidationBeanImpl.
 */
public interface ValidationBean extends oracle.adfm.meta.CustomValidationBeanType
{
}
