package oracle.jdevimpl.audit.java;

import java.util.Iterator;
import java.util.Set;

import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.Severity;
import oracle.jdeveloper.audit.analyzer.ViolationReport;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * Reports unused code: an import of a type the file never names, a private method the file never
 * invokes, a private constructor (with parameters: removing the one without would give the class a
 * default constructor) the file never calls, a private member class or interface the file never
 * names, a parameter of a private method its body never names, a local variable
 * declared in a block that the block never names; each is fixed by removing it.
 */
public class UnusedAnalyzer extends Analyzer
{
  private static final Localizer LOCALIZER = Localizer.instance(UnusedAnalyzerBundle.class);

  private final Category category = new Category(UnusedAnalyzer.class, "unused", LOCALIZER);

  private final Rule unusedImport = new Rule("unused-import", category, Severity.WARNING,
    new Transform[] { new RemoveUnusedImportTransform() }, LOCALIZER);

  public void enter(AuditContext context, SourceImport construct)
  {
    if (construct.isOnDemand() || construct.isStatic())
      return;
    String name = construct.getName();
    String simpleName = name.substring(name.lastIndexOf('.') + 1);
    Set used = construct.getOwningSourceFile().getReferencedNames();
    if (!used.contains(simpleName))
      context.report(unusedImport, construct).addParameter("name", name);
  }

  private final Rule unusedMethod = new Rule("unused-method", category, Severity.WARNING,
    new Transform[] { new RemoveUnusedMethodTransform() }, LOCALIZER);

  private final Rule unusedConstructor = new Rule("unused-constructor", category, Severity.WARNING,
    new Transform[] { new RemoveUnusedConstructorTransform() }, LOCALIZER);

  public void enter(AuditContext context, SourceMethod construct)
  {
    if (!construct.isPrivate())
      return;
    if (!construct.isConstructor())
    {
      if (!construct.getOwningSourceFile().getInvokedNames().contains(construct.getName()))
        context.report(unusedMethod, construct).addParameter("name", construct.getName());
      return;
    }
    if (construct.getParameterCount() == 0 || !(construct.getParent() instanceof SourceClass))
      return;
    String className = ((SourceClass)construct.getParent()).getName();
    if (!construct.getOwningSourceFile().getConstructorCallArities(className)
           .contains(Integer.valueOf(construct.getParameterCount())))
      context.report(unusedConstructor, construct).addParameter("name", construct.getName());
  }
  private final Rule unusedClass = new Rule("unused-class", category, Severity.WARNING,
    new Transform[] { new RemoveUnusedTypeTransform(ReferenceTypeType.CLASS) }, LOCALIZER);

  private final Rule unusedInterface = new Rule("unused-interface", category, Severity.WARNING,
    new Transform[] { new RemoveUnusedTypeTransform(ReferenceTypeType.INTERFACE) }, LOCALIZER);

  public void enter(AuditContext context, SourceClass construct)
  {
    if (!construct.isMemberClass() || !java.lang.reflect.Modifier.isPrivate(construct.getModifiers()))
      return;
    if (!construct.getOwningSourceFile().getReferencedNames().contains(construct.getName()))
      context.report(construct.isInterface() ? unusedInterface : unusedClass, construct)
             .addParameter("name", construct.getName());
  }

  private final Rule unusedParameter = new Rule("unused-parameter", category, Severity.WARNING,
    new Transform[] { new RemoveUnusedParameterTransform() }, LOCALIZER);

  public void enter(AuditContext context, SourceFormalParameter construct)
  {
    // a method's parameter (in its parameter list), not a catch clause's or a lambda's
    if (!(construct.getParent().getParent() instanceof SourceMethod))
      return;
    SourceMethod method = (SourceMethod)construct.getParent().getParent();
    if (!method.isPrivate() || method.isConstructor() || method.getBlock() == null
        || names(method.getBlock(), construct.getName()))
      return;
    ViolationReport report = context.report(unusedParameter, construct);
    report.addParameter("name", construct.getName());
    // the fix leaves the calls as they are: a method the file calls is not changed by default
    if (construct.getOwningSourceFile().getInvokedNames().contains(method.getName()))
      report.setDefaultTransform(null);
  }

  private final Rule unusedVariable = new Rule("unused-variable", category, Severity.WARNING,
    new Transform[] { new RemoveUnusedVariableTransform("remove-unused-variable") }, LOCALIZER);

  public void enter(AuditContext context, SourceLocalVariable construct)
  {
    // a variable of a declaration statement in a block (not a parameter, nor one of a for, a try or a catch)
    if (construct instanceof SourceFormalParameter || !(construct.getOwningDeclaration() instanceof SourceLocalVariableDeclaration)
        || !(construct.getOwningDeclaration().getParent() instanceof SourceBlock))
      return;
    SourceElement block = construct.getOwningDeclaration().getParent();
    if (!names(block, construct.getName()))
      context.report(unusedVariable, construct).addParameter("name", construct.getName());
  }

  /** Whether an expression inside element names name (a variable of that name read or assigned). */
  private static boolean names(SourceElement element, String name)
  {
    for (Iterator i = element.getChildren().iterator(); i.hasNext(); )
    {
      SourceElement child = (SourceElement)i.next();
      if (child instanceof SourceSimpleNameExpression && name.equals(((SourceSimpleNameExpression)child).getName())
          || names(child, name))
        return true;
    }
    return false;
  }
}
