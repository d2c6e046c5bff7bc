package oracle.adfm.meta;

/**
 * The typed view of the element bound by ListAttrNamesTypeImpl.
 */
public interface ListAttrNamesType
{
}
