/*
 * Supplies the base-locale strings for the audit core as a ListResourceBundle. These are labels,
 * descriptions and tips for the internal category, the severity column and rule properties, and
 * the texts for the two pseudo-rules that turn traversal and visitor exceptions into violations.
 * Locale variants such as the _ja bundle are found by ResourceBundle naming and fall back here for
 * any key they lack.
 */
package oracle.jdevimpl.audit.core;

import java.util.ListResourceBundle;

public class CoreBundle extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a key and its text. The message rows use named placeholders in braces, and locale
   * variants may reorder them, so those names must stay the same across bundles.
   */
  static final Object[][] contents = new Object[][]
    {
      {"category.internal.label", "Predefined"},
      {"category.internal.description", "Rules and columns predefined by Audit."},
      {"category.internal.tip", "Rules and columns predefined by Audit"},
      {"column.severity.label", "Severity"},
      {"column.severity.tip", "Severity assigned to this violation"},
      {"rule.severity.label", "Severity"},
      {"rule.default-transform-name.label", "Default Fix"},
      {"attribute.threshold.label", "Threshold"},
      {"rule.style.label", "Style"},
      {"rule.traversal-exception.label", "Traversal Exception"},
      {"rule.traversal-exception.description","This pseudo-rule is used by Audit to report an unexpected exception as an Audit violation. The message should provide some further information about the actual error."},
      {"rule.traversal-exception.tip", "Model traversal threw exception"},
      {"rule.traversal-exception.message", "Exception traversing {file} at line {line}: {exception} at {stack}"},
      {"rule.visitor-exception.label", "Visitor Exception"},
      {"rule.visitor-exception.description","This pseudo-rule is used by Audit to report an exception thrown from an enter or exit method as an Audit violation. The message should provide some further information about the actual error."},
      {"rule.visitor-exception.tip", "Visitor method threw exception"},
      {"rule.visitor-exception.message", "{exceptionName} from {analyzer} ({method})"},
      {"default.transform.none.label", "None"}
    };
}
