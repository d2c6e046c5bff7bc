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

  private boolean _searchInComments;
  private boolean _searchInLibraries;
  private oracle.jdevimpl.refactoring.search.Scope _scope;

  /** Whether comments are searched too (the usage searches' option). */
  public void setSearchInComments(boolean searchInComments)
  {
    _searchInComments = searchInComments;
  }

  public boolean isSearchInComments()
  {
    return _searchInComments;
  }

  /** Whether libraries are searched too. */
  public void setSearchInLibraries(boolean searchInLibraries)
  {
    _searchInLibraries = searchInLibraries;
  }

  public boolean isSearchInLibraries()
  {
    return _searchInLibraries;
  }

  /** Where the search looks (an application, a project, a working set). */
  public void setScope(oracle.jdevimpl.refactoring.search.Scope scope)
  {
    _scope = scope;
  }

  public oracle.jdevimpl.refactoring.search.Scope getScope()
  {
    return _scope;
  }
}
