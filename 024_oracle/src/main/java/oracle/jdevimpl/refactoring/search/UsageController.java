/*
 * Runs the IDE's find-usages action for the Java element the context points at. update enables the
 * action only for element kinds that handleEvent can dispatch, and handleEvent sends each kind to
 * a matching whenFind* method. Each public whenFind* method shows a dialog and copies the user's
 * choices into a search criteria object. It wraps that object in a SearchOperationImpl with member
 * hints, runs the search, and passes a successful result to UsagesLogPage. Local variables skip
 * the dialog and always reuse the current results tab.
 */
package oracle.jdevimpl.refactoring.search;

import java.util.Collection;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.jdeveloper.refactoring.criteria.SearchClassCriteria;
import oracle.jdeveloper.refactoring.criteria.SearchConstructorCriteria;
import oracle.jdeveloper.refactoring.criteria.SearchFieldCriteria;
import oracle.jdeveloper.refactoring.criteria.SearchMethodCriteria;
import oracle.jdeveloper.refactoring.criteria.SearchVariableCriteria;
import oracle.jdeveloper.refactoring.model.ClassDescription;
import oracle.jdeveloper.refactoring.model.FieldDescription;
import oracle.jdeveloper.refactoring.model.MethodDescription;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdevimpl.refactoring.ElementAt;
import oracle.jdevimpl.refactoring.model.SearchOperationImpl;
import oracle.jdevimpl.refactoring.preview.UsagesLogPage;

public class UsageController
  implements Controller
{
  public UsageController()
  {
  }

  /**
   * Returns true only after enabling the action; every rejected context returns false without
   * touching the action's enabled state.
   */
  public boolean update(IdeAction action, Context context)
  {
    // A search needs both an open workspace and a project, so without them the action is not
    // handled at all.
    if (context == null || context.getWorkspace() == null || context.getProject() == null)
    {
      return false;
    }

    // A null result means the context does not point at an element this controller can resolve.
    ElementAt elementAt = ElementAt.findElementAt(context);
    if (elementAt == null)
    {
      return false;
    }
    // These accepted codes must stay the same as the cases in handleEvent, or an enabled action
    // would do nothing when run.
    switch (elementAt.getElementType())
    {
    case 1: // class
    case 2: // constructor
    case 3: // method
    case 4: // field
    case 7: // field
    case 5: // local variable
      action.setEnabled(true);
      return true;

    default:
      return false;
    }
  }

  /**
   * The element is resolved again from the context, so this method does not depend on any state
   * left by update.
   */
  public boolean handleEvent(IdeAction action, Context context)
  {
    ElementAt elementAt = ElementAt.findElementAt(context);
    if (elementAt == null)
    {
      return false;
    }
    switch (elementAt.getElementType())
    {
    case 1: // class
      // The cast relies on element type 1 always carrying a JavaClass as its Java element.
      JavaClass javaClass = (JavaClass)elementAt.getJavaElement();
      whenFindClassUsages(context, javaClass);
      return true;
  
    case 2: // constructor
      JavaMethod javaMethod = (JavaMethod)elementAt.getJavaElement();
      whenFindConstructorUsages(context, javaMethod);
      return true;
  
    case 3: // method
      javaMethod = (JavaMethod)elementAt.getJavaElement();
      whenFindMethodUsages(context, javaMethod);
      return true;
  
    case 4: // field
    case 7: // field
      JavaField javaField = (JavaField)elementAt.getJavaElement();
      whenFindFieldUsages(context, javaField);
      return true;
  
    case 5: // local variable
      // Local variables are read through getSourceElement rather than getJavaElement, and their
      // owning source file goes into the criteria along with them.
      SourceVariable sourceLocalVariable = (SourceVariable)elementAt.getSourceElement();
      SourceFile sourceFile = sourceLocalVariable.getOwningSourceFile();
      whenFindVariableUsages(context, sourceLocalVariable, sourceFile);
      return true;
    }
    // Any other element kind is left unhandled, matching update.
    return false;    
  }

  /**
   * If the dialog is cancelled (runDialog returns false), nothing is built or searched.
   */
  public static void whenFindConstructorUsages(Context context, JavaMethod javaMethod)
  {
    FindMethodDialog findMethodDialog = new FindMethodDialog(context, javaMethod);
    if (findMethodDialog.runDialog())
    {
      MethodDescription methodDescription = new MethodDescription(javaMethod);
      SearchConstructorCriteria criteria = new SearchConstructorCriteria(methodDescription);
      boolean overloadedMethods = findMethodDialog.hasSearchOverloaded();

      // Allocations and super/this calls are always included; the dialog only controls overloads,
      // libraries and scope.
      criteria.setIncludeAllocation(true);
      criteria.setIncludeSuperAndThis(true);
      criteria.setOverloadedMethods(overloadedMethods);

      criteria.setSearchInLibraries(findMethodDialog.hasSearchLibraries());
      criteria.setScope(findMethodDialog.getScope());

      SearchOperationImpl searchOperation = new SearchOperationImpl(context, criteria);
      JavaMember[] javaMembers;
      // Example: with the overload option checked on a class that has three declared constructors,
      // all three become hints; unchecked, only the selected constructor does.
      if (overloadedMethods)
      {
        JavaClass owningClass = javaMethod.getOwningClass();
        Collection declaredConstructors = owningClass.getDeclaredConstructors();
        javaMembers =
          (JavaMember[])declaredConstructors.toArray(new JavaMember[declaredConstructors.size()]);
      }
      else
      {
        javaMembers = new JavaMember[] {javaMethod};
      }
      // The hint members must match the criteria built above, so the operation looks for the same
      // constructors the criteria describe.
      Util.setOperationHints(searchOperation, javaMembers);

      // Results are shown only when doSearch returns true; otherwise the method ends silently.
      if (searchOperation.doSearch())
      {
        boolean useNewTab = findMethodDialog.hasUseNewTab();
        UsagesLogPage.showUsages(searchOperation, useNewTab);
      }
    }
  }

  public static void whenFindClassUsages(Context context, JavaClass javaClass)
  {
    FindClassDialog findClassDialog = new FindClassDialog(context, javaClass);
    if (findClassDialog.runDialog())
    {
      boolean searchInComments = findClassDialog.hasSearchComments();
      boolean searchInNonJavaFiles = findClassDialog.hasSearchNonJavaFiles();

      SearchClassCriteria criteria =
        new SearchClassCriteria(ClassDescription.createClassDescription(javaClass),
                                searchInComments,
                                searchInNonJavaFiles);
      boolean includeClass = findClassDialog.hasFindClass();
      boolean includeMembers = findClassDialog.hasFindMembers();
      boolean includeLibraries = findClassDialog.hasSearchLibraries();
      boolean useNewTab = findClassDialog.hasUseNewTab();
      Scope scope = findClassDialog.getScope();

      // The class checkbox drives five of the six include slots; only the fifth slot follows the
      // members checkbox.
      criteria.setInclude(includeClass, includeClass, includeClass, includeClass, includeMembers, includeClass);
      criteria.setIncludeLibraries(includeLibraries);
      criteria.setScope(scope);

      SearchOperationImpl searchOperation = new SearchOperationImpl(context, criteria);
      // includeMembers is passed along with the class so the hints follow the same member choice
      // as the criteria.
      Util.setOperationHints(searchOperation, javaClass, includeMembers);

      if (searchOperation.doSearch())
      {
        UsagesLogPage.showUsages(searchOperation, useNewTab);
      }
    }
  }

  public static void whenFindFieldUsages(Context context, JavaField javaField)
  {
    FindFieldDialog findFieldDialog = new FindFieldDialog(context, javaField);
    if (findFieldDialog.runDialog())
    {
      FieldDescription fieldDescription = new FieldDescription(javaField);
      SearchFieldCriteria criteria = new SearchFieldCriteria(fieldDescription);
      criteria.setSearchInComments(findFieldDialog.hasSearchComments());
      criteria.setSearchInLibraries(findFieldDialog.hasSearchLibraries());
      criteria.setScope(findFieldDialog.getScope());

      SearchOperationImpl searchOperation = new SearchOperationImpl(context, criteria);
      // A field search always hints exactly the one field, with no overload handling.
      Util.setOperationHints(searchOperation, new JavaMember[] {javaField});

      if (searchOperation.doSearch())
      {
        boolean useNewTab = findFieldDialog.hasUseNewTab();
        UsagesLogPage.showUsages(searchOperation, useNewTab);
      }
    }
  }

  public static void whenFindMethodUsages(Context context, JavaMethod javaMethod)
  {
    // The dialog and the hints use the method's erasure, while the criteria use whatever method
    // getSearchedMethod reports after the dialog closes.
    JavaMethod methodErasure = javaMethod.getMethodErasure();
    FindMethodDialog findMethodDialog = new FindMethodDialog(context, methodErasure);
    if (findMethodDialog.runDialog())
    {
      boolean overloadedMethods = findMethodDialog.hasSearchOverloaded();
      boolean searchMethodCalls = findMethodDialog.hasSearchMethodCalls();
      boolean searchMethodOverrides = findMethodDialog.hasSearchMethodOverrides();
      JavaMethod searchMethod = findMethodDialog.getSearchedMethod();

      MethodDescription methodDescription = new MethodDescription(searchMethod);
      SearchMethodCriteria criteria = new SearchMethodCriteria(methodDescription, overloadedMethods);

      // The overrides checkbox controls declarations and the calls checkbox controls invocations;
      // clearing both includes neither.
      criteria.setIncludeDeclaration(searchMethodOverrides);
      criteria.setIncludeInvocation(searchMethodCalls);
      criteria.setSearchInComments(findMethodDialog.hasSearchComments());
      criteria.setSearchInLibraries(findMethodDialog.hasSearchLibraries());
      criteria.setScope(findMethodDialog.getScope());

      SearchOperationImpl searchOperation = new SearchOperationImpl(context, criteria);
      Util.setOperationHints(searchOperation, methodErasure, overloadedMethods);

      boolean useNewTab = findMethodDialog.hasUseNewTab();

      if (searchOperation.doSearch())
      {
        UsagesLogPage.showUsages(searchOperation, useNewTab);
      }
    }
  }

  /**
   * Reached only from handleEvent; it builds criteria with a fixed false third flag and shows
   * results in the existing tab.
   */
  private static void whenFindVariableUsages(Context context,
                                             SourceVariable sourceLocalVariable,
                                             SourceFile sourceFile)
  {
    SearchVariableCriteria criteria =
      new SearchVariableCriteria(sourceLocalVariable, sourceFile, false);
    SearchOperationImpl searchOperation = new SearchOperationImpl(context, criteria);

    if (searchOperation.doSearch())
    {
      UsagesLogPage.showUsages(searchOperation, false);
    }
  }
}
