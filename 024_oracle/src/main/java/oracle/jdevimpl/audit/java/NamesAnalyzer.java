/*
 * Reports advisory violations for class names that do not start with an upper-case letter and for
 * method names, constructors aside, that do not start with a lower-case one; the framework calls
 * the enter overload matching each class or method construct, and each report carries the
 * offending name as its "name" parameter.
 */
package oracle.jdevimpl.audit.java;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.Severity;
import oracle.jdeveloper.audit.service.Localizer;

/**
 * Reports names against the Java conventions: a class name starts with an upper-case letter, a
 * method name with a lower-case one.
 */
public class NamesAnalyzer extends Analyzer
{
  private static final Localizer LOCALIZER = Localizer.instance(NamesAnalyzerBundle.class);

  private final Category category = new Category(NamesAnalyzer.class, "names", LOCALIZER);

  private final Rule className = new Rule("unconventional-class-name", category,
    Severity.ADVISORY, LOCALIZER);

  private final Rule methodName = new Rule("unconventional-method-name", category,
    Severity.ADVISORY, LOCALIZER);

  public void enter(AuditContext context, SourceClass construct)
  {
    String name = construct.getName();
    // A first character that has no case, such as '_' or '$', is reported too: "_Foo" fails
    // isUpperCase.
    if (!Character.isUpperCase(name.charAt(0)))
      context.report(className, construct).addParameter("name", name);
  }

  public void enter(AuditContext context, SourceMethod construct)
  {
    String name = construct.getName();
    // A constructor is skipped because it bears its class's name, which by convention starts
    // upper-case.
    if (!construct.isConstructor() && !Character.isLowerCase(name.charAt(0)))
      context.report(methodName, construct).addParameter("name", name);
  }
}
