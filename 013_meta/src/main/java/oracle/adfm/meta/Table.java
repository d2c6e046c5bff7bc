package oracle.adfm.meta;

/**
 * The typed view of the element bound by TableImpl.
 */
public interface Table extends oracle.adfm.meta.TableType
{
}
