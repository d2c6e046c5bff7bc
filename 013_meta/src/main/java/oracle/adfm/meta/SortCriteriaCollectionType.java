package oracle.adfm.meta;

/**
 * The typed view of the element bound by SortCriteriaCollectionTypeImpl.
 */
public interface SortCriteriaCollectionType
{
  public java.util.List getSort();
}
