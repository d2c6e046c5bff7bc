package oracle.adfm.meta;

/**
 * The typed view of the element bound by ValueListImpl.
 */
public interface ValueList extends oracle.adfm.meta.ValueListType
{
}
