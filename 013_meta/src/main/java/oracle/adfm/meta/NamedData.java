package oracle.adfm.meta;

/**
 * The typed view of the element bound by NamedDataImpl.
 */
public interface NamedData extends oracle.adfm.meta.CustomValidationBeanType.NamedDataType
{
}
