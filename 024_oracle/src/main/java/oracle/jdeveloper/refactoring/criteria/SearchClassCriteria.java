package oracle.jdeveloper.refactoring.criteria;

import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;
import oracle.jdeveloper.refactoring.model.ClassDescription;
import oracle.jdeveloper.refactoring.model.SearchCriteria;

/**
 * Looking for the uses of a class: which kinds of use to include, in comments and non-Java files
 * when asked.
 */
public class SearchClassCriteria extends AbstractSearchCriteria implements SearchCriteria
{
  private final ClassDescription _classDescription;
  private final boolean _searchInComments;
  private final boolean _searchInNonJavaFiles;
  private final boolean[] _include = new boolean[6];
  private boolean _includeLibraries;
  private oracle.jdevimpl.refactoring.search.Scope _scope;

  public SearchClassCriteria(ClassDescription classDescription, boolean searchInComments, boolean searchInNonJavaFiles)
  {
    _classDescription = classDescription;
    _searchInComments = searchInComments;
    _searchInNonJavaFiles = searchInNonJavaFiles;
  }

  public ClassDescription getClassDescription()
  {
    return _classDescription;
  }

  public boolean isSearchInComments()
  {
    return _searchInComments;
  }

  public boolean isSearchInNonJavaFiles()
  {
    return _searchInNonJavaFiles;
  }

  /** Whether the uses of the class itself are looked for (any kind but the fifth, its members'). */
  public boolean isIncludeClass()
  {
    return _include[0] || _include[1] || _include[2] || _include[3] || _include[5];
  }

  /** Whether the uses of its members are looked for (the fifth kind). */
  public boolean isIncludeMembers()
  {
    return _include[4];
  }

  /** Which of the six kinds of use of the class the search includes, in the order the callers give them. */
  public void setInclude(boolean include0, boolean include1, boolean include2, boolean include3, boolean include4,
                         boolean include5)
  {
    _include[0] = include0;
    _include[1] = include1;
    _include[2] = include2;
    _include[3] = include3;
    _include[4] = include4;
    _include[5] = include5;
  }

  public void setIncludeLibraries(boolean includeLibraries)
  {
    _includeLibraries = includeLibraries;
  }

  public boolean isSearchInLibraries()
  {
    return _includeLibraries;
  }

  public oracle.jdevimpl.refactoring.search.Scope getScope()
  {
    return _scope;
  }

  public void setScope(oracle.jdevimpl.refactoring.search.Scope scope)
  {
    _scope = scope;
  }

  /** The class search's code (the variable search is 6; no handler of the code base tests for this one). */
  public int getSearchType()
  {
    return 1;
  }

  public String getShortTitle()
  {
    return _classDescription.getQualifiedName();
  }

  public boolean isValid()
  {
    return _classDescription != null;
  }
}
