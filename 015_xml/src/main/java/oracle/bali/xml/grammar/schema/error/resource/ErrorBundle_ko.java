/*
 * Holds Korean text for schema validation and error-log messages through the ListResourceBundle
 * contract, so ResourceBundle.getBundle can serve it for a Korean locale. Only the _ko suffix of
 * the class name ties it to that locale, so renaming the class breaks the match.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

public class ErrorBundle_ko extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to fill its lookup map once and then answers getString and
   * getObject from that map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys must exactly match the strings callers ask for, because lookup uses string equality, and
   * a key left out here falls through to the parent bundle. MessageFormat reads single quotes in
   * the ERROR_LOG pattern as quoting, so a literal apostrophe there must be written twice.
   */
  static final Object[][] contents = {
    // LOCALIZE THIS
    { "SIMPLETYPE_TYPE_BASE", "\uAE30\uBCF8 \uC720\uD615:" },
    { "SIMPLETYPE_FACET_MAXINCLUSIVE", "\uC774\uD558:" },
    { "ERROR_LOG", "{0}: \uD589 {1,number}, \uC5F4 {2,number}: {3}" },
    { "SIMPLETYPE_FACET_LENGTH", "\uAE38\uC774:" },
    { "SIMPLETYPE_FACET_FRACTION_DIGITS", "\uC774\uD558\uC778 \uC2ED\uC9C4\uC218 \uC22B\uC790 \uAC1C\uC218:" },
    { "SIMPLETYPE_FACET_MAXEXCLUSIVE", "\uBBF8\uB9CC:" },
    { "SIMPLETYPE_FACET_TOTAL_DIGITS", "\uC774\uD558\uC778 \uC22B\uC790 \uAC1C\uC218:" },
    { "SIMPLETYPE_VALIDATION_NAME", "\uAC12\uC740 \uC801\uD569\uD55C XML \uC774\uB984\uC774\uC5B4\uC57C \uD569\uB2C8\uB2E4. \uCCAB \uAE00\uC790\uB294 \uBB38\uC790, \uBC11\uC904 \uB610\uB294 \uC138\uBBF8\uCF5C\uB860\uC774\uC5B4\uC57C \uD569\uB2C8\uB2E4.\n \uADF8 \uB2E4\uC74C\uC5D0\uB294 \uC6D0\uD558\uB294 \uC218\uC758 \uBB38\uC790, \uC22B\uC790 \uB610\uB294 \uB9C8\uCE68\uD45C, \uB300\uC2DC, \uBC11\uC904 \uBC0F \uC138\uBBF8\uCF5C\uB860\uC774 \uC62C \uC218 \uC788\uC2B5\uB2C8\uB2E4.\n " },
    { "SIMPLETYPE_FACET_MINLENGTH", "\uCD5C\uC18C \uAE38\uC774:" },
    { "SIMPLETYPE_TYPE_PRIMITIVE", "\uC6D0\uC2DC \uC720\uD615:" },
    { "SIMPLETYPE_FACET_MININCLUSIVE", "\uC774\uC0C1:" },
    { "SIMPLETYPE_VALIDATION_UNION_TYPES", "\uAC12\uC740 \uB2E4\uC74C \uC720\uD615 \uC911 \uD558\uB098\uC5EC\uC57C \uD569\uB2C8\uB2E4." },
    { "SIMPLETYPE_FACET_MINEXCLUSIVE", "\uCD08\uACFC:" },
    {"SIMPLETYPE_VALIDATION_TYPE", "\uAC12\uC740 \uB2E4\uC74C \uC720\uD615\uC774\uC5B4\uC57C \uD569\uB2C8\uB2E4."},
    { "ERROR_LOG_ERROR", "\uC624\uB958" },
    {"SIMPLETYPE_FACET_ENUMERATION", "\uB2E4\uC74C \uC911 \uD558\uB098 \uC77C\uCE58:"},
    { "ERROR_LOG_WARNING", "\uACBD\uACE0" },
    {"SIMPLETYPE_FACET_MAXLENGTH", "\uCD5C\uB300 \uAE38\uC774:" },
    {"SIMPLETYPE_FACET_PATTERN", "\uD328\uD134 \uC77C\uCE58:"},
    {"SIMPLETYPE_VALIDATION_FACETS", "\uB2E4\uC74C \uC81C\uC57D \uC870\uAC74 \uD3EC\uD568:"},
    {"SIMPLETYPE_TYPE_NAME", "\uC720\uD615 \uC774\uB984:"},
    { "ERROR_LOG_FATAL_ERROR", "\uCE58\uBA85\uC801 \uC624\uB958" },
    {"SIMPLETYPE_TYPE_ANONYMOUS", "\uC775\uBA85" }
  };
}
