/*
 * The category and the rule take their texts from MethodNamesBundle through one shared Localizer.
 * The auditor calls enter for each SourceMethod, and a hit is reported against that method with
 * its name as the name parameter.
 */
package oracle.jdeveloper.extensions.audit.sample.basic02;

import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.Severity;
import oracle.jdeveloper.audit.service.Localizer;

/**
 * The sample analyzer StartMethodNameRule registers: a method name must start with a lower-case
 * letter. Its texts are in MethodNamesBundle.properties.
 */
public class MethodNames extends Analyzer
{
  private static final Localizer LOCALIZER =
    Localizer.instance("oracle.jdeveloper.extensions.audit.sample.basic02.MethodNamesBundle");

  private final Category category = new Category(MethodNames.class, "sample", LOCALIZER);

  private final Rule startMethodName = new Rule("start-method-name", category,
    Severity.WARNING, LOCALIZER);

  public void enter(AuditContext context, SourceMethod method)
  {
    String name = method.getName();
    // Constructors are passed over, as their name is the class's name. A first character that is
    // not a lower-case letter is reported, a digit or an underscore included.
    if (!method.isConstructor() && !Character.isLowerCase(name.charAt(0)))
      context.report(startMethodName, method).addParameter("name", name);
  }
}
