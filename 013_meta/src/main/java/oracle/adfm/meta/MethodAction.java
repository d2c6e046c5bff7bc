package oracle.adfm.meta;

/**
 * The typed view of the element bound by MethodActionImpl.
 */
public interface MethodAction extends oracle.adfm.meta.MethodBindingType
{
}
