package oracle.jdeveloper.refactoring.model;

/**
 * What a refactoring or usage search looks for: its kind (a search type code) and the titles it is shown
 * under, short (a tab, a menu) and long (the preview's heading).
 */
public abstract class AbstractSearchCriteria implements SearchCriteria
{
  /** The code of the kind of search; each criteria class has its own. */
  public abstract int getSearchType();

  public abstract String getShortTitle();

  /** The long title; the short one unless a criteria names more. */
  public String getLongTitle()
  {
    return getShortTitle();
  }

  /** Whether the criteria can be searched for: yes, unless a kind of criteria says otherwise. */
  public boolean isValid()
  {
    return true;
  }
}
