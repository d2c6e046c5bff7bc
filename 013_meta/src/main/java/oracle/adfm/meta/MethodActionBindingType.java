package oracle.adfm.meta;

/**
 * The typed view of the element bound by MethodActionBindingTypeImpl.
 */
public interface MethodActionBindingType
{
}
