package oracle.adfm.meta;

/**
 * The typed view of the element bound by BuiltinOperationImpl.
 */
public interface BuiltinOperation extends oracle.adfm.meta.BuiltinOperationType
{
}
