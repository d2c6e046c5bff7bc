package oracle.jdevimpl.audit.java;

import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.Severity;
import oracle.jdeveloper.audit.service.Localizer;

/**
 * A rule on names: names follow its convention, the standard one unless it is set to the
 * alternate one (whose pattern NameRuleCustomizer lets the user edit).
 */
public class NameRule extends Rule
{
  public NameRule(String name, Category category, Severity severity, Localizer localizer)
  {
    super(name, category, severity, localizer);
  }

  public NameConvention getConvention()
  {
    return convention;
  }

  private NameConvention convention = NameConvention.STANDARD;
}
