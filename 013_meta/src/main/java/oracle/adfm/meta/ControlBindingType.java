package oracle.adfm.meta;

/**
 * The typed view of the element bound by ControlBindingTypeImpl.
 */
public interface ControlBindingType
{
}
