// The Java element at the caret of the context's code editor, as the
// refactoring controllers dispatch on it (1 class, 2 constructor, 3 method, 4 field, 5 local variable or parameter, 6 package).
package oracle.jdevimpl.refactoring;

import java.net.URL;
import java.util.Iterator;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourcePackage;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaNode;

public final class ElementAt
{
  private final int _elementType;
  private final SourceElement _sourceElement;
  private final JavaElement _javaElement;
  private final JavaPackage _javaPackage;

  private ElementAt(int elementType, SourceElement sourceElement, JavaElement javaElement, JavaPackage javaPackage)
  {
    _elementType = elementType;
    _sourceElement = sourceElement;
    _javaElement = javaElement;
    _javaPackage = javaPackage;
  }

  /** 1 class, 2 constructor, 3 method, 4 field, 5 local variable or parameter, 6 package. */
  public int getElementType()
  {
    return _elementType;
  }

  /** The declaration in source: a class, method, field or variable (null for a package). */
  public SourceElement getSourceElement()
  {
    return _sourceElement;
  }

  /** The model element: the class, method, field (the declaration itself) or the package. */
  public JavaElement getJavaElement()
  {
    return _javaPackage != null ? (JavaElement) _javaPackage : _javaElement;
  }

  public JavaPackage getJavaPackage()
  {
    return _javaPackage;
  }

  /**
   * The element whose declaration or reference is at the caret of the context's code editor: a class, method,
   * field or variable named there (declared or used), a constructor called by a new expression there, the package
   * of a package declaration; null when there is none (the caret in a body but on no such name) or no Java editor.
   */
  public static ElementAt findElementAt(Context context)
  {
    SourceFile file = getSourceFile(context);
    if (file == null)
      return null;
    SourceElement element = file.getElementAt(((CodeEditor) context.getView()).getCaretPosition());
    for (; element != null && element != file; element = element.getParent())
    {
      if (element instanceof SourceBlock || element instanceof SourceClassBody)
        return null;
      if (element instanceof SourcePackage)
      {
        JavaManager manager = JavaManager.getJavaManager(context.getProject());
        return new ElementAt(6, element, null, manager.getPackage(((SourcePackage) element).getName()));
      }
      ElementAt found = declared(element);
      if (found == null)
        found = referenced(context, element);
      if (found != null)
        return found;
    }
    return null;
  }

  private static ElementAt declared(SourceElement element)
  {
    if (element instanceof SourceClass)
      return new ElementAt(1, element, (SourceClass) element, null);
    if (element instanceof SourceMethod)
      return new ElementAt(((SourceMethod) element).isConstructor() ? 2 : 3, element, (SourceMethod) element, null);
    if (element instanceof SourceFieldVariable)
      return new ElementAt(4, element, (SourceFieldVariable) element, null);
    if (element instanceof SourceVariable)
      return new ElementAt(5, element, (SourceVariable) element, null);
    return null;
  }

  private static ElementAt referenced(Context context, SourceElement element)
  {
    if (element instanceof SourceSimpleNameExpression)
    {
      JavaHasType object = ((SourceSimpleNameExpression) element).getResolvedObject();
      return object instanceof SourceElement ? declared((SourceElement) object) : null;
    }
    if (element instanceof SourceMethodCallExpression)
    {
      SourceMethodCallExpression call = (SourceMethodCallExpression) element;
      SourceExpression lhs = call.getLhsOperand();
      if (lhs != null && !"this".equals(lhs.getText()) && !"super".equals(lhs.getText()))
        return null;
      boolean viaSuper = lhs != null && "super".equals(lhs.getText());
      JavaType start = enclosingClass(call);
      if (viaSuper && start != null)
        start = start.getSuperclass();
      for (JavaType c = start; c instanceof SourceClass; c = viaSuper ? c.getSuperclass() : c.getOwningClass())
      {
        SourceMethod method = methodOf((SourceClass) c, call.getName(), call.getArgumentCount(), false);
        if (method != null)
          return new ElementAt(3, method, method, null);
      }
      return null;
    }
    if (element instanceof SourceNewClassExpression)
    {
      SourceNewClassExpression creation = (SourceNewClassExpression) element;
      SourceClass created = classNamed(context, element.getOwningSourceFile(), creation.getTypeName());
      SourceMethod ctor = created == null ? null : methodOf(created, null, creation.getArgumentCount(), true);
      return ctor == null ? null : new ElementAt(2, ctor, ctor, null);
    }
    if (element instanceof SourceTypeReference)
    {
      SourceClass named = classNamed(context, element.getOwningSourceFile(), ((SourceTypeReference) element).getName());
      return named == null ? null : new ElementAt(1, named, named, null);
    }
    return null;
  }

  private static SourceMethod methodOf(SourceClass c, String name, int argumentCount, boolean constructor)
  {
    for (Iterator i = (constructor ? c.getSourceConstructors() : c.getSourceMethods(name)).iterator(); i.hasNext(); )
    {
      SourceMethod m = (SourceMethod) i.next();
      if (m.getParameterCount() == argumentCount)
        return m;
    }
    return null;
  }

  private static SourceClass enclosingClass(SourceElement element)
  {
    SourceElement e = element.getParent();
    while (e != null && !(e instanceof SourceClass) && !(e instanceof SourceFile))
      e = e.getParent();
    return e instanceof SourceClass ? (SourceClass) e : null;
  }

  /** The project's source class a type name in file stands for: one of the file, else one of its package or imports. */
  private static SourceClass classNamed(Context context, SourceFile file, String name)
  {
    String simple = name.indexOf('<') > 0 ? name.substring(0, name.indexOf('<')) : name;
    SourceClass own = file.getSourceClass(simple);
    if (own != null)
      return own;
    JavaManager manager = JavaManager.getJavaManager(context.getProject());
    SourceClass c = simple.indexOf('.') > 0 ? manager.getSourceClass(simple) : null;
    if (c == null && file.getPackageName() != null && file.getPackageName().length() > 0)
      c = manager.getSourceClass(file.getPackageName() + "." + simple);
    for (Iterator i = file.getSourceImportNames().iterator(); c == null && i.hasNext(); )
    {
      String imported = (String) i.next();
      if (imported.endsWith("." + simple))
        c = manager.getSourceClass(imported);
    }
    return c;
  }

  /**
   * The class the caret of the context's code editor is in (the innermost; the outermost when outermost), or null;
   * with onNameOnly, only when the caret is on the class's name.
   */
  public static SourceClass getSourceClassAt(Context context, boolean onNameOnly, boolean outermost)
  {
    SourceFile file = getSourceFile(context);
    if (file == null)
      return null;
    int caret = ((CodeEditor) context.getView()).getCaretPosition();
    SourceElement element = file.getElementAt(caret);
    SourceClass found = null;
    for (; element != null && element != file; element = element.getParent())
      if (element instanceof SourceClass && (found == null || outermost))
        found = (SourceClass) element;
    if (found != null && onNameOnly)
    {
      SourceElement name = found.getNameElement();
      if (name == null || caret < name.getStartOffset() || caret > name.getEndOffset())
        return null;
    }
    return found;
  }

  /** The source file of the context's Java node shown in a code editor, or null. */
  private static SourceFile getSourceFile(Context context)
  {
    if (context == null || !(context.getView() instanceof CodeEditor) || context.getProject() == null)
      return null;
    Node node = context.getNode();
    if (!(node instanceof JavaNode))
      return null;
    URL url = node.getURL();
    Project project = context.getProject();
    return JavaManager.getJavaManager(project).getSourceFile(url);
  }
}
