package oracle.jdevimpl.audit.java;

import java.util.Set;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.Severity;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * Reports unused code: an import of a type the file never names, a private method the file never
 * invokes, a private constructor (with parameters: removing the one without would give the class a
 * default constructor) the file never calls, a private member class or interface the file never
 * names; each is fixed by removing it.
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
}
