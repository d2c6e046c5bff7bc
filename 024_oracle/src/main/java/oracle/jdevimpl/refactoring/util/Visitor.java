// The refactoring tools' walk over a Java source model tree, calling one whenEnter handler per kind of element met; a handler may skip the element's children or end the walk. It visits declarations, calls and statements too.
package oracle.jdevimpl.refactoring.util;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourcePackage;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.expression.SourceDotExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceCatchClause;
import oracle.javatools.parser.java.v2.model.statement.SourceReturnStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceThrowStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceTryStatement;

/**
 * Subclasses override the whenEnter handlers they need and inherit the walk. The cancel and skip
 * flags live on the instance, so the walk and every handler it calls share them.
 */
public class Visitor
{
  /**
   * Kept only for handlers to read back; the walk itself never reads or changes it.
   */
  private Object _userData;
  /**
   * Once set it is never cleared, so any later visit on this instance returns at once without
   * entering anything.
   */
  private boolean _cancelled;
  /**
   * Set by a handler while its element is being entered; visit reads it straight after that entry.
   */
  private boolean _skipChildren;

  /** Walks the element and everything inside it, depth first in source order, until cancelled. */
  public void visit(SourceElement element)
  {
    // A null element, such as a null child, is passed over, and after cancel nothing more is
    // entered.
    if (_cancelled || element == null)
      return;
    // Cleared before the handler runs, so only a skipChildren call made while entering this
    // element counts.
    _skipChildren = false;
    enter(element);
    // A handler that cancels also stops its own element's children from being walked.
    if (_cancelled)
      return;
    // A handler that walks the children itself through visitChildren must call skipChildren after
    // that walk, because each nested visit clears this flag at its start; otherwise the children
    // are walked a second time here.
    if (_skipChildren)
    {
      _skipChildren = false;
      return;
    }
    // Children are taken in getChildren order, and each must be a SourceElement or the cast throws
    // ClassCastException.
    for (Object child : element.getChildren())
    {
      visit((SourceElement) child);
      // Checked after each child, so a cancel deep in the tree unwinds every level without
      // entering further siblings.
      if (_cancelled)
        return;
    }
  }

  /**
   * At most one handler runs per element: the first matching type in this chain wins, so an
   * element that matches several listed types reaches only the earliest one. Reordering the tests
   * changes which handler sees it.
   */
  private void enter(SourceElement element)
  {
    if (element instanceof SourceClass)
      whenEnterClass((SourceClass) element);
    else if (element instanceof SourceImport)
      whenEnterImportDeclaration((SourceImport) element);
    else if (element instanceof SourcePackage)
      whenEnterPackageDeclaration((SourcePackage) element);
    else if (element instanceof SourceTypeReference)
      whenEnterTypeRef((SourceTypeReference) element);
    else if (element instanceof SourceName)
      whenEnterName((SourceName) element);
    else if (element instanceof SourceDotExpression)
      whenEnterDotExpression((SourceDotExpression) element);
    else if (element instanceof SourceSimpleNameExpression)
      whenEnterSimpleNameExpression((SourceSimpleNameExpression) element);
    else
      enterMore(element);
  }

  // the declarations, calls and statements the usage highlighters handle
  private void enterMore(SourceElement element)
  {
    // Reached only when no type in enter matched. An element that matches none of these types gets
    // no handler, but its children are still walked.
    if (element instanceof SourceMethod)
    {
      // Constructors and ordinary methods share the SourceMethod type; isConstructor picks the
      // handler.
      if (((SourceMethod) element).isConstructor())
        whenEnterConstructorDeclaration((SourceMethod) element);
      else
        whenEnterMethodDeclaration((SourceMethod) element);
    }
    else if (element instanceof SourceNewClassExpression)
      whenEnterClassCreatorExpression((SourceNewClassExpression) element);
    else if (element instanceof SourceMethodCallExpression)
      whenEnterMethodCallExpression((SourceMethodCallExpression) element);
    else if (element instanceof SourceAssignmentExpression)
      whenEnterAssignmentExpression((SourceAssignmentExpression) element);
    else if (element instanceof SourceAnnotation)
      whenEnterAnnotation((SourceAnnotation) element);
    else if (element instanceof SourceFieldVariable)
      whenEnterFieldVariable((SourceFieldVariable) element);
    else if (element instanceof SourceFormalParameter)
      whenEnterFormalParameter((SourceVariable) element);
    else if (element instanceof SourceLocalVariable)
      whenEnterLocalVariable((SourceLocalVariable) element);
    else if (element instanceof SourceReturnStatement)
      whenEnterReturnStatement((SourceReturnStatement) element);
    else if (element instanceof SourceThrowStatement)
      whenEnterThrowStatement((SourceThrowStatement) element);
    else if (element instanceof SourceTryStatement)
      whenEnterTryStatement((SourceTryStatement) element);
    else if (element instanceof SourceCatchClause)
      whenEnterCatchStatement((SourceCatchClause) element);
  }

  /** Ends the walk: nothing more is entered. */
  public void cancel()
  {
    // Takes effect at the next check in visit or visitChildren; the handler that calls it still
    // runs to its end.
    _cancelled = true;
  }

  /** The element being entered is not walked into. */
  public void skipChildren()
  {
    // Counts only when called during a whenEnter handler, since visit clears the flag before each
    // entry.
    _skipChildren = true;
  }

  public Object getUserData()
  {
    return _userData;
  }

  /**
   * Holds any object, null included, until it is set again.
   */
  public void setUserData(Object userData)
  {
    _userData = userData;
  }

  /**
   * Every default handler is empty, so an override does not need to call super.
   */
  protected void whenEnterClass(SourceClass sourceClass)
  {
  }

  protected void whenEnterImportDeclaration(SourceImport sourceImport)
  {
  }

  protected void whenEnterPackageDeclaration(SourcePackage sourcePackage)
  {
  }

  protected void whenEnterTypeRef(SourceTypeReference sourceType)
  {
  }

  protected void whenEnterName(SourceName sourceName)
  {
  }

  protected void whenEnterDotExpression(SourceDotExpression sourceDotExpression)
  {
  }

  protected void whenEnterSimpleNameExpression(SourceSimpleNameExpression sourceSimpleNameExpression)
  {
  }

  // walks the elements directly inside element (each with what is inside it)
  protected void visitChildren(SourceElement element)
  {
    // Same loop as the end of visit, for a handler that walks its element's children at a point of
    // its own choosing. It does not check the cancel flag before the first child, but visit
    // returns at once if it is set.
    for (Object child : element.getChildren())
    {
      visit((SourceElement) child);
      if (_cancelled)
        return;
    }
  }

  // handlers of the declarations, calls and statements (nothing by default)
  protected void whenEnterMethodDeclaration(SourceMethod sourceMethod)
  {
  }

  /**
   * Called instead of whenEnterMethodDeclaration when isConstructor is true.
   */
  protected void whenEnterConstructorDeclaration(SourceMethod sourceMethod)
  {
  }

  protected void whenEnterClassCreatorExpression(SourceNewClassExpression sourceClassCreatorExpression)
  {
  }

  protected void whenEnterMethodCallExpression(SourceMethodCallExpression sourceMethodCallExpression)
  {
  }

  protected void whenEnterAssignmentExpression(SourceAssignmentExpression sourceAssignmentExpression)
  {
  }

  protected void whenEnterAnnotation(SourceAnnotation sourceAnnotation)
  {
  }

  protected void whenEnterFieldVariable(SourceFieldVariable sourceFieldVariable)
  {
  }

  /**
   * Receives a formal parameter typed as the wider SourceVariable.
   */
  protected void whenEnterFormalParameter(SourceVariable sourceVariable)
  {
  }

  protected void whenEnterLocalVariable(SourceLocalVariable sourceLocalVariable)
  {
  }

  protected void whenEnterReturnStatement(SourceReturnStatement sourceReturnStatement)
  {
  }

  protected void whenEnterThrowStatement(SourceThrowStatement sourceThrowStatement)
  {
  }

  protected void whenEnterTryStatement(SourceTryStatement sourceTryStatement)
  {
  }

  protected void whenEnterCatchStatement(SourceCatchClause sourceCatchClause)
  {
  }
}
