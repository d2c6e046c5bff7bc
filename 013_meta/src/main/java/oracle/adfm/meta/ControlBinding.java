package oracle.adfm.meta;

/**
 * The typed view of the element bound by ControlBindingImpl.
 */
public interface ControlBinding extends oracle.adfm.meta.ControlBindingType
{
}
