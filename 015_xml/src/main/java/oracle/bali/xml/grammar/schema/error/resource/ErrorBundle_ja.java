/*
 * Supplies Japanese text for schema error reports and simple-type descriptions as a key/value
 * table that ResourceBundle lookup reads by key. ResourceBundle.getBundle picks this class for a
 * Japanese locale by matching the _ja suffix of the class name to the bundle base name. A key that
 * is missing here is looked up in the parent bundle for a broader locale, if one exists.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * Lookups go through ListResourceBundle, which builds a hash map from getContents on the first key
 * request, so the order of rows in the table has no effect.
 */
public class ErrorBundle_ja extends ListResourceBundle
{
  public Object[][] getContents()
  {
    // Returns the same static table on every call rather than a new array.
    return contents;
  }

  /**
   * Each row holds a key followed by its text, and ListResourceBundle throws NullPointerException
   * if either is null when it builds its map. The ERROR_LOG value is a MessageFormat pattern with
   * four arguments, the second and third formatted as numbers, so any edited translation must keep
   * those placeholders.
   */
  static final Object[][] contents = {
    // LOCALIZE THIS
    { "SIMPLETYPE_TYPE_BASE", "\u30D9\u30FC\u30B9\u578B:" },
    { "SIMPLETYPE_FACET_MAXINCLUSIVE", "\u6B21\u306E\u5024\u3088\u308A\u4EE5\u4E0B:" },
    { "ERROR_LOG", "{0}: \u884C{1,number}\u3001\u5217{2,number}: {3}" },
    { "SIMPLETYPE_FACET_LENGTH", "\u9577\u3055:" },
    { "SIMPLETYPE_FACET_FRACTION_DIGITS", "\u6B21\u306E\u5024\u4EE5\u4E0B\u306E\u5C0F\u6570\u70B9\u6841\u6570:" },
    { "SIMPLETYPE_FACET_MAXEXCLUSIVE", "\u6B21\u306E\u5024\u3088\u308A\u5C0F\u3055\u3044:" },
    { "SIMPLETYPE_FACET_TOTAL_DIGITS", "\u6B21\u306E\u5024\u4EE5\u4E0B\u306E\u6841\u6570:" },
    { "SIMPLETYPE_VALIDATION_NAME", "\u5024\u306F\u6709\u52B9\u306AXML\u540D\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002\u5148\u982D\u306F\u3001\u6587\u5B57\u3001\u30A2\u30F3\u30C0\u30FC\u30B9\u30B3\u30A2\u307E\u305F\u306F\u30BB\u30DF\u30B3\u30ED\u30F3\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002\n\u4EFB\u610F\u306E\u6570\u306E\u6587\u5B57\u3001\u6570\u5B57\u3001\u307E\u305F\u306F\u30D4\u30EA\u30AA\u30C9\u3001\u30C0\u30C3\u30B7\u30E5\u3001\u30A2\u30F3\u30C0\u30FC\u30B9\u30B3\u30A2\u304A\u3088\u3073\u30BB\u30DF\u30B3\u30ED\u30F3\u3092\u3001\u305D\u306E\u5F8C\u306B\u7D9A\u3051\u308B\u3053\u3068\u304C\u3067\u304D\u307E\u3059\u3002\n " },
    { "SIMPLETYPE_FACET_MINLENGTH", "\u6700\u5C0F\u9577:" },
    { "SIMPLETYPE_TYPE_PRIMITIVE", "\u57FA\u672C\u578B:" },
    { "SIMPLETYPE_FACET_MININCLUSIVE", "\u6B21\u306E\u5024\u4EE5\u4E0A:" },
    { "SIMPLETYPE_VALIDATION_UNION_TYPES", "\u5024\u306F\u6B21\u306E\u3044\u305A\u308C\u304B\u306E\u30BF\u30A4\u30D7\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059:" },
    { "SIMPLETYPE_FACET_MINEXCLUSIVE", "\u6B21\u306E\u5024\u3088\u308A\u5927\u304D\u3044:" },
    { "SIMPLETYPE_VALIDATION_TYPE", "\u5024\u306F\u6B21\u306E\u578B\u306B\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059:" },
    { "ERROR_LOG_ERROR", "\u30A8\u30E9\u30FC" },
    { "SIMPLETYPE_FACET_ENUMERATION", "\u6B21\u306E\u3044\u305A\u308C\u304B\u306B\u4E00\u81F4:" },
    { "ERROR_LOG_WARNING", "\u8B66\u544A" },
    { "SIMPLETYPE_FACET_MAXLENGTH", "\u6700\u5927\u9577:" },
    { "SIMPLETYPE_FACET_PATTERN", "\u30D1\u30BF\u30FC\u30F3\u306E\u4E00\u81F4:" },
    { "SIMPLETYPE_VALIDATION_FACETS", "\u6B21\u306E\u5236\u7D04\u306B\u6E96\u62E0:" },
    { "SIMPLETYPE_TYPE_NAME", "\u578B\u540D:" },
    { "ERROR_LOG_FATAL_ERROR", "\u81F4\u547D\u7684\u306A\u30A8\u30E9\u30FC" },
    { "SIMPLETYPE_TYPE_ANONYMOUS", "\u533F\u540D" }
  };
}
