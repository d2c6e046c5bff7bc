package oracle.jdeveloper.refactoring.criteria;

import java.text.MessageFormat;

import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.jdeveloper.resource.RefactoringArb;

/**
 * Search criteria for renaming local variables, parameters, and catch clause 
 * variables.
 */
public class RenameVariableCriteria extends SearchVariableCriteria
{
  private String _newVariableName;
  
  /**
   * Sole constructor.
   * @param sourceVariable the variable to be renamed
   * @param sourceFile     the containing source file
   * @param newVariableName new variable name
   * @param searchInComments true if comments are to be examined
   */
  public RenameVariableCriteria(SourceVariable sourceVariable, 
                                SourceFile sourceFile,
                                String newVariableName,
                                boolean searchInComments)
  {
    super(sourceVariable, sourceFile, searchInComments);
    this._newVariableName = newVariableName;
  }
  
  /**
   * Short title shows only the old variable name; the long title adds the new name as the second
   * argument.
   */
  public int getSearchType()
  {
    return -2147483542;
  }

  public String getShortTitle()
  {
    String oldVariableName = getVariableName();
    return MessageFormat.format(RefactoringArb.getString(49), oldVariableName);
  }

  public String getLongTitle()
  {
    return MessageFormat.format(RefactoringArb.getString(50), 
                                getVariableName(), _newVariableName);  
  }

  public String getNewVariableName()
  {
    return _newVariableName;
  }
}
