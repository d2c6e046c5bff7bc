package oracle.adfm.meta;

/**
 * The typed view of the element bound by ListDisplayAttrNamesTypeImpl.
 */
public interface ListDisplayAttrNamesType
{
}
