/*
 * Extends the member-rename criteria with a getter and a setter description, each with its own new
 * name. The field description, its new name and the two search flags go to the superclass, while
 * the getter and setter data are stored here. Titles are formatted from resource strings using the
 * class name and the field's old name. The long title adds the new name.
 */
package oracle.jdeveloper.refactoring.criteria;

import java.text.MessageFormat;

import oracle.jdeveloper.refactoring.model.FieldDescription;
import oracle.jdeveloper.refactoring.model.MethodDescription;
import oracle.jdeveloper.resource.RefactoringArb;

public class RenameFieldCriteria extends RenameMemberCriteria
{
  private MethodDescription _getterDescription;

  private String _getterNameAfter;

  private MethodDescription _setterDescription;

  private String _setterNameAfter;

  public RenameFieldCriteria(FieldDescription fieldDescription, String fieldNameAfter,
                             MethodDescription getterDescription, String getterNameAfter, 
                             MethodDescription setterDescription, String setterNameAfter, 
                             boolean searchInComments, boolean searchNonJavaFiles)
  {
    super(fieldDescription, fieldNameAfter, searchInComments, searchNonJavaFiles);
    this._getterDescription = getterDescription;
    this._getterNameAfter = getterNameAfter;
    this._setterDescription = setterDescription;
    this._setterNameAfter = setterNameAfter;
  }

  public FieldDescription getFieldDescription()
  {
    // The cast expects the member description to be the FieldDescription passed to the
    // constructor.
    return (FieldDescription)getMemberDescription();
  }

  public MethodDescription getGetterDescription()
  {
    return _getterDescription;
  }

  public String getGetterNameAfter()
  {
    return _getterNameAfter;
  }

  public MethodDescription getSetterDescription()
  {
    return _setterDescription;
  }

  public String getSetterNameAfter()
  {
    return _setterNameAfter;
  }

  public int getSearchType()
  {
    return -2147483545;
  }

  public String getShortTitle()
  {
    // E.g. class Foo and field count give the format argument "Foo.count".
    String fieldName = getClassName()+"."+getMemberNameBefore();
    return MessageFormat.format(RefactoringArb.getString(49), fieldName);
  }
  
  public String getLongTitle()
  {
    // Uses the fully qualified class name, unlike the short title, and passes the new name as a
    // second format argument.
    return
        MessageFormat.format(RefactoringArb.getString(50),
                                getFqClassName()+"."+getMemberNameBefore(), 
                                getMemberNameAfter());
  }

  public String getFieldType()
  {
    return getFieldDescription().getType();
  }
}
