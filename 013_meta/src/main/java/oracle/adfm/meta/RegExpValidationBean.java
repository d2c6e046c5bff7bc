package oracle.adfm.meta;

/**
 * The typed view of the element bound by RegExpValidationBeanImpl.
 */
public interface RegExpValidationBean extends oracle.adfm.meta.RegExpValidationBeanType
{
}
