package oracle.jdevimpl.audit.java;

import oracle.javatools.parser.java.v2.model.expression.SourceLiteralExpression;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.Severity;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * Reports expressions that break the usage conventions (the "expressions" category): a long
 * literal written with a lowercase "l", which is easily read as the digit 1; its fix writes an
 * uppercase "L".
 */
public class ExpressionsAnalyzer extends Analyzer
{
  private static final Localizer LOCALIZER = Localizer.instance(ExpressionsAnalyzerBundle.class);

  private final Category category = new Category(ExpressionsAnalyzer.class, "expressions", LOCALIZER);

  private final Rule lowercaseLongLiteral = new Rule("lowercase-long-literal", category, Severity.WARNING,
    new Transform[] { new UppercaseLongLiteralTransform() }, LOCALIZER);

  public void enter(AuditContext context, SourceLiteralExpression construct)
  {
    String text = construct.getText();
    // a character or string literal ends in its quote
    if (text.endsWith("l") && Character.isDigit(text.charAt(0)))
      context.report(lowercaseLongLiteral, construct).addParameter("literal", text);
  }
}
