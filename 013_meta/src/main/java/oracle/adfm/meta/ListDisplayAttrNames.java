package oracle.adfm.meta;

/**
 * The typed view of the element bound by ListDisplayAttrNamesImpl.
 */
public interface ListDisplayAttrNames extends oracle.adfm.meta.ListDisplayAttrNamesType
{
}
