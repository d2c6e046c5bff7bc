package oracle.adfm.meta;

/**
 * The typed view of the element bound by IteratorImpl.
 */
public interface Iterator extends oracle.adfm.meta.IteratorType
{
}
