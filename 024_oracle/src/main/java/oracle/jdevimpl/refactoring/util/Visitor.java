// Written for the build (not in the first commit): the refactoring tools' walk over a Java source model tree, calling one whenEnter handler per kind of element met; a handler may skip the element's children or end the walk.
package oracle.jdevimpl.refactoring.util;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourcePackage;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.expression.SourceDotExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;

public class Visitor
{
  private Object _userData;
  private boolean _cancelled;
  private boolean _skipChildren;

  /** Walks the element and everything inside it, depth first in source order, until cancelled. */
  public void visit(SourceElement element)
  {
    if (_cancelled || element == null)
      return;
    _skipChildren = false;
    enter(element);
    if (_cancelled)
      return;
    if (_skipChildren)
    {
      _skipChildren = false;
      return;
    }
    for (Object child : element.getChildren())
    {
      visit((SourceElement) child);
      if (_cancelled)
        return;
    }
  }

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
  }

  /** Ends the walk: nothing more is entered. */
  public void cancel()
  {
    _cancelled = true;
  }

  /** The element being entered is not walked into. */
  public void skipChildren()
  {
    _skipChildren = true;
  }

  public Object getUserData()
  {
    return _userData;
  }

  public void setUserData(Object userData)
  {
    _userData = userData;
  }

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

  // H64: walks the elements directly inside element (each with what is inside it)
  protected void visitChildren(SourceElement element)
  {
    for (Object child : element.getChildren())
    {
      visit((SourceElement) child);
      if (_cancelled)
        return;
    }
  }
}
