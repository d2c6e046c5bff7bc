package oracle.adfm.meta;

/**
 * The typed view of the element bound by TableTypeImpl.
 */
public interface TableType
{
}
