package oracle.adfm.meta;

/**
 * The typed view of the element bound by MethodIteratorImpl.
 */
public interface MethodIterator extends oracle.adfm.meta.MethodIteratorType
{
}
