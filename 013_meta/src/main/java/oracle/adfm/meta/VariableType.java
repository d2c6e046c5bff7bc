package oracle.adfm.meta;

/**
 * The typed view of the element bound by VariableTypeImpl.
 */
public interface VariableType
{
}
