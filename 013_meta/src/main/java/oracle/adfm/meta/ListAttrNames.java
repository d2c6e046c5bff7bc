package oracle.adfm.meta;

/**
 * The typed view of the element bound by ListAttrNamesImpl.
 */
public interface ListAttrNames extends oracle.adfm.meta.ListAttrNamesType
{
}
