/*
 * Supplies the English texts for the Java access-control audit. It covers the access category and
 * two rules, array-field-access and unrestricted-field-access. Each rule has a label, tip, message
 * and description, plus a label for its maximumVisibility setting. There are also labels for four
 * transforms that set a field private, protected, package private or public.
 */
package oracle.jdevimpl.audit.java;

import java.util.ListResourceBundle;

public class AccessAnalyzerBundle extends ListResourceBundle
{
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Placeholders here are named ({name}, {maximumVisibility}), not numbered, so whatever fills
   * them must supply values under those names. A locale variant must keep the same key set and the
   * same placeholder names. The \' escapes yield plain apostrophes.
   */
  static final Object[][] contents = {
    {"rule.array-field-access.description", "The final modifier does not prevent the elements of an array from being modified, so allowing more permissive access than for nonfinal fields is not justified."},
    {"rule.unrestricted-field-access.tip", "Field should have less permissive access"},
    {"category.access.description", "Rules which verify proper usage of Java access control."},
    {"transform.set-visibility-private.label", "Set Field \'{name}\' Private"},
    {"rule.unrestricted-field-access.message", "Field \'{name}\' should not have greater than {maximumVisibility} access."},
    {"transform.set-visibility-protected.label", "Set Field \'{name}\' Protected"},
    {"category.access.label", "Access"},
    {"rule.array-field-access.tip", "Array field should have less permissive access"},
    {"category.access.tip", "Access control usage"},
    {"rule.array-field-access.message", "Array field \'{name}\' should not have greater than {maximumVisibility} access."},
    {"rule.array-field-access.label", "Array Field Access"},
    {"rule.unrestricted-field-access.label", "Unrestricted Field Access"},
    {"rule.array-field-access.maximumVisibility.label", "Maximum Visibility"},
    {"rule.unrestricted-field-access.description", "Allowing overly permissive access to fields makes programs harder to reason about and program analysis less helpful."},
    {"transform.set-visibility-default.label", "Set Field \'{name}\' Package Private"},
    {"rule.unrestricted-field-access.maximumVisibility.label", "Maximum Visibility"},
    {"transform.set-visibility-public.label", "Set Field \'{name}\' Public"}
  };
}
