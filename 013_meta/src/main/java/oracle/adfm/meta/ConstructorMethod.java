package oracle.adfm.meta;

/**
 * The typed view of the element bound by ConstructorMethodImpl.
 */
public interface ConstructorMethod extends oracle.adfm.meta.ConstructorMethodType
{
}
