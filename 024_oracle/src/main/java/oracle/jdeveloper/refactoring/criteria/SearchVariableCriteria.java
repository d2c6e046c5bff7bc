package oracle.jdeveloper.refactoring.criteria;

import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;
import oracle.jdeveloper.refactoring.model.SearchCriteria;

/**
 * Looking for the uses of a local variable or parameter in its file (and, when asked, in comments).
 */
public class SearchVariableCriteria extends AbstractSearchCriteria implements SearchCriteria
{
  private final SourceVariable _sourceVariable;
  private final SourceFile _sourceFile;
  private final boolean _searchInComments;

  public SearchVariableCriteria(SourceVariable sourceVariable, SourceFile sourceFile, boolean searchInComments)
  {
    _sourceVariable = sourceVariable;
    _sourceFile = sourceFile;
    _searchInComments = searchInComments;
  }

  /** The variable search's code (a find-usages search; the rename handler serves it too). */
  public int getSearchType()
  {
    return 6;
  }

  public String getShortTitle()
  {
    return getVariableName();
  }

  public SourceVariable getVariable()
  {
    return _sourceVariable;
  }

  public SourceFile getSourceFile()
  {
    return _sourceFile;
  }

  public String getVariableName()
  {
    return _sourceVariable.getName();
  }

  public boolean isSearchInComments()
  {
    return _searchInComments;
  }

  /** Complete once it knows the variable and its file. */
  public boolean isValid()
  {
    return _sourceVariable != null && _sourceFile != null;
  }
}
