package oracle.jdeveloper.refactoring.criteria;

import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;
import oracle.jdeveloper.refactoring.model.FieldDescription;
import oracle.jdeveloper.refactoring.model.SearchCriteria;
import oracle.jdevimpl.refactoring.search.Scope;

/**
 * Looking for the reads and writes of a field, in comments and libraries when asked, within a scope.
 */
public class SearchFieldCriteria extends AbstractSearchCriteria implements SearchCriteria
{
  private final FieldDescription _fieldDescription;
  private boolean _searchInComments;
  private boolean _searchInLibraries;
  private Scope _scope;

  public SearchFieldCriteria(FieldDescription fieldDescription)
  {
    _fieldDescription = fieldDescription;
  }

  public FieldDescription getFieldDescription()
  {
    return _fieldDescription;
  }

  public void setSearchInComments(boolean searchInComments)
  {
    _searchInComments = searchInComments;
  }

  public boolean isSearchInComments()
  {
    return _searchInComments;
  }

  public void setSearchInLibraries(boolean searchInLibraries)
  {
    _searchInLibraries = searchInLibraries;
  }

  public boolean isSearchInLibraries()
  {
    return _searchInLibraries;
  }

  public void setScope(Scope scope)
  {
    _scope = scope;
  }

  public Scope getScope()
  {
    return _scope;
  }

  /** The field search's code. */
  public int getSearchType()
  {
    return 4;
  }

  public String getShortTitle()
  {
    return _fieldDescription.getClassName() + "." + _fieldDescription.getMemberName();
  }

  public String getLongTitle()
  {
    return _fieldDescription.getFqClassName() + "." + _fieldDescription.getMemberName();
  }

  public boolean isValid()
  {
    return _fieldDescription != null;
  }
}
