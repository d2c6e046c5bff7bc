/*
 * Describes renaming a method by passing the method description, its new name and the search flags
 * to the member-rename superclass. Titles use the class and old method name, or the method's long
 * name together with the new name. getParameterTypes exposes the description's parameter types.
 */
package oracle.jdeveloper.refactoring.criteria;

import java.text.MessageFormat;

import oracle.jdeveloper.refactoring.model.MethodDescription;
import oracle.jdeveloper.resource.RefactoringArb;

public class RenameMethodCriteria extends RenameMemberCriteria
{  

  public RenameMethodCriteria(MethodDescription methodDescription,
                              String memberNameAfter, boolean searchInComments, boolean searchInNonJavaFiles)
  {
    super(methodDescription, memberNameAfter, searchInComments, searchInNonJavaFiles);
  }

  public MethodDescription getMethodDescription()
  {
    // Casts back the MethodDescription given to the constructor.
    return (MethodDescription)getMemberDescription();
  }

  public int getSearchType()
  {
    return -2147483546;
  }

  public String getShortTitle()
  {
    return
        MessageFormat.format(RefactoringArb.getString(49),
                                getClassName()+"."+getMemberNameBefore());
  }

  public String getLongTitle()
  {
    MethodDescription methodDescription = (MethodDescription)getMemberDescription();
    // Unlike the short title, which joins the class and method name, this uses the description's
    // long name.
    String fullMethodName = methodDescription.getLongName();
    String memberNameAfter = getMemberNameAfter();

    return MessageFormat.format(RefactoringArb.getString(50), fullMethodName, memberNameAfter);
  }

  public String[] getParameterTypes()
  {
    MethodDescription methodDescription = (MethodDescription)getMemberDescription();
    return methodDescription.getParameterTypes();
  }
}
