package oracle.adfm.meta;

/**
 * The typed view of the element bound by SortCriteriaTypeImpl.
 */
public interface SortCriteriaType
{
  public void setAttribute(String attribute);
  public String getAttribute();
  public void setAscending(boolean ascending);
  public boolean isAscending();
}
