package oracle.adfm.meta;

/**
 * The typed view of the element bound by MethodAccessorImpl.
 */
public interface MethodAccessor extends oracle.adfm.meta.MethodAccessorType
{
}
