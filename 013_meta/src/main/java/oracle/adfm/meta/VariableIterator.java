package oracle.adfm.meta;

/**
 * The typed view of the element bound by VariableIteratorImpl.
 */
public interface VariableIterator extends oracle.adfm.meta.VariableIteratorType
{
}
