/*
 * Supplies the English display text for the XML audit category and its seven parser-result rules.
 * The lookup machinery inherited from ListResourceBundle calls getContents, builds a table from
 * the key-value pairs and answers string lookups by key; the class adds nothing beyond that table.
 * Keys take the form category.<id>.<field> or rule.<id>.<field>, where the field is label,
 * description, tip or message.
 */
package oracle.jdevimpl.audit.xml;

import java.util.ListResourceBundle;

/**
 * The base name has no locale suffix, so ResourceBundle uses this class for any locale without a
 * bundle of its own and for any key that a locale bundle lacks. That makes it the place where
 * every key must exist.
 */
public class XmlAnalyzerBundle
  extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first builds its lookup table, not on every lookup, so
   * the entries are read once per bundle instance.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself on each call rather than building a new one.
    return contents;
  }
  /**
   * Each inner array is a key followed by its value, and both must be non-null for
   * ListResourceBundle to build its table. Entry order carries no meaning because lookups go by
   * key. Seven rules each have label, description, tip and message: wellformedness, validation and
   * other as error and warning, plus other-suggestion. With the category's label, description and
   * tip, that makes 31 entries. Every tip value is {shortMessage} and every message value is
   * {longMessage}; filling these braced placeholders is left to whatever formats the text.
   */
  static final Object[][] contents = {
  {"rule.wellformedness-error.message" , "{longMessage}"},                              // NLS_TRANSLATE_OK
  {"category.xml-errors.tip" , "XML Errors"},                                           // NLS_TRANSLATE_OK
  {"rule.validation-warning.description" , "Validation warnings are warnings resulting from and inconsistency between the XML " +  // NLS_TRANSLATE_OK
                                           "in the document and the constraints declared in a DTD or schema."},
  {"rule.other-error.description" , "All errors detected by the parser that are not characterized as well-formedness or " +    // NLS_TRANSLATE_OK
                                    "validation issues."},
  {"rule.validation-error.label" , "Validation Error"},                                 // NLS_TRANSLATE_OK
  {"rule.validation-error.description" , "Validation errors are errors resulting from and inconsistency between the XML in " +    // NLS_TRANSLATE_OK
                                         "the document and the constraints declared in a DTD or schema."},
  {"rule.validation-warning.tip" , "{shortMessage}"},                                   // NLS_TRANSLATE_OK
  {"rule.validation-warning.label" , "Validation Warning"},                             // NLS_TRANSLATE_OK
  {"rule.other-warning.description" , "All warnings detected by the parser that are not characterized as well-formedness or " +  // NLS_TRANSLATE_OK
                                      "validation issues."},
  {"rule.other-error.tip" , "{shortMessage}"},                                          // NLS_TRANSLATE_OK
  {"rule.wellformedness-error.description" , "Wellformedness errors are errors that violate the basic formatting rules of " +  // NLS_TRANSLATE_OK
                                             "XML."},
  {"category.xml-errors.description" , "Rules which correspond to XML well-formedness and validation errors detected by " +  // NLS_TRANSLATE_OK
                                       "the XML parser."},
  {"rule.other-suggestion.description" , "All suggestions detected by the parser that are not characterized as well-" +  // NLS_TRANSLATE_OK
                                         "formedness or validation issues."},
  {"rule.validation-error.tip" , "{shortMessage}"},                                     // NLS_TRANSLATE_OK
  {"rule.wellformedness-error.label" , "Wellformedness Error"},                         // NLS_TRANSLATE_OK
  {"category.xml-errors.label" , "XML Errors"},                                         // NLS_TRANSLATE_OK
  {"rule.other-warning.label" , "Other Warning"},                                       // NLS_TRANSLATE_OK
  {"rule.wellformedness-warning.tip" , "{shortMessage}"},                               // NLS_TRANSLATE_OK
  {"rule.other-suggestion.message" , "{longMessage}"},                                  // NLS_TRANSLATE_OK
  {"rule.other-suggestion.tip" , "{shortMessage}"},                                     // NLS_TRANSLATE_OK
  {"rule.validation-error.message" , "{longMessage}"},                                  // NLS_TRANSLATE_OK
  {"rule.wellformedness-warning.description" , "Wellformedness warnings are warnings that violate the basic formatting " +  // NLS_TRANSLATE_OK
                                               "rules of XML."},
  {"rule.other-error.label" , "Other Error"},                                           // NLS_TRANSLATE_OK
  {"rule.wellformedness-warning.label" , "Wellformedness Warning"},                     // NLS_TRANSLATE_OK
  {"rule.wellformedness-warning.message" , "{longMessage}"},                            // NLS_TRANSLATE_OK
  {"rule.validation-warning.message" , "{longMessage}"},                                // NLS_TRANSLATE_OK
  {"rule.other-warning.tip" , "{shortMessage}"},                                        // NLS_TRANSLATE_OK
  {"rule.wellformedness-error.tip" , "{shortMessage}"},                                 // NLS_TRANSLATE_OK
  {"rule.other-suggestion.label" , "Other Suggestion"},                                 // NLS_TRANSLATE_OK
  {"rule.other-error.message" , "{longMessage}"},                                       // NLS_TRANSLATE_OK
  {"rule.other-warning.message" , "{longMessage}"},                                     // NLS_TRANSLATE_OK
  };
}
