package oracle.adfm.meta;

/**
 * The typed view of the element bound by VariableImpl.
 */
public interface Variable extends oracle.adfm.meta.VariableType
{
}
