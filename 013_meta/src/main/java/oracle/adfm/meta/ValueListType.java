package oracle.adfm.meta;

/**
 * The typed view of the element bound by ValueListTypeImpl.
 */
public interface ValueListType
{
}
