/*
 * While the auditor visits each class, flags any name containing an underscore as a warning of its
 * single rule. Analyzer.getRules finds the rule through its field, so defining the Rule as a field
 * is all it takes to register it.
 */
package oracle.jdeveloper.samples.simpleaudit;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.Severity;
import oracle.jdeveloper.audit.service.Localizer;

/**
 * The sample analyzer WrongNameDetectorLauncher registers: a class name is written in camel case,
 * without underscores. Its texts are in WrongNameDetectorBundle.properties.
 */
public class WrongNameDetector extends Analyzer
{
  private static final Localizer LOCALIZER =
    Localizer.instance("oracle.jdeveloper.samples.simpleaudit.WrongNameDetectorBundle");

  private final Category category = new Category(WrongNameDetector.class, "simple", LOCALIZER);

  private final Rule wrongClassName = new Rule("wrong-class-name", category,
    Severity.WARNING, LOCALIZER);

  public void enter(AuditContext context, SourceClass construct)
  {
    String name = construct.getName();
    // Any position counts: "My_Class" or "_Impl" is reported, "MyClass" passes. The "name"
    // parameter lets the bundle's message show the offending name.
    if (name.indexOf('_') >= 0)
      context.report(wrongClassName, construct).addParameter("name", name);
  }
}
