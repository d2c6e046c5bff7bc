/*
 * Japanese counterpart of XmlAnalyzerBundle, holding the same 31 keys with translated labels and
 * descriptions. ResourceBundle picks it for a Japanese locale because of the _ja suffix on the
 * base name. Any key absent here is looked up in the base bundle.
 */
package oracle.jdevimpl.audit.xml;

import java.util.ListResourceBundle;

/**
 * Only the class name ties this bundle to the base one. Renaming either breaks the locale match,
 * and lookups then silently get the English text.
 */
public class XmlAnalyzerBundle_ja
  extends ListResourceBundle
{
  /**
   * Behaves as in the base bundle: ListResourceBundle reads the array once to build its table.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array, not a copy.
    return contents;
  }
  /**
   * Keys must match the base bundle's exactly, since a misspelt key here only adds an unused entry
   * while lookups fall back to English. The {shortMessage} and {longMessage} values stay
   * untranslated so that the same placeholders are filled in for every locale.
   */
  static final Object[][] contents = {
  {"rule.wellformedness-error.message" , "{longMessage}"},                              // NLS_TRANSLATE_OK
  {"category.xml-errors.tip" , "XMLエラー"},                                    // NLS_TRANSLATE_OK
  {"rule.validation-warning.description" , "検証警告は、ドキュメント中のXMLとDTDまたはスキーマ内で宣言されている制約との間の不整合が原因で生じる警告です。"},  // NLS_TRANSLATE_OK
  {"rule.other-error.description" , "パーサーによって検出されるエラーで、整形式の問題とも検証の問題とも見なされないすべてのエラー。"},  // NLS_TRANSLATE_OK
  {"rule.validation-error.label" , "検証エラー"},                                   // NLS_TRANSLATE_OK
  {"rule.validation-error.description" , "検証エラーは、ドキュメント中のXMLとDTDまたはスキーマ内で宣言されている制約との間の不整合が原因で生じるエラーです。"},  // NLS_TRANSLATE_OK
  {"rule.validation-warning.tip" , "{shortMessage}"},                                   // NLS_TRANSLATE_OK
  {"rule.validation-warning.label" , "検証警告"},                                   // NLS_TRANSLATE_OK
  {"rule.other-warning.description" , "パーサーによって検出される警告で、整形式の問題とも検証の問題とも見なされないすべての警告。"},  // NLS_TRANSLATE_OK
  {"rule.other-error.tip" , "{shortMessage}"},                                          // NLS_TRANSLATE_OK
  {"rule.wellformedness-error.description" , "整形式エラーは、XMLの基本的な書式設定規則に違反するエラーです。"},  // NLS_TRANSLATE_OK
  {"category.xml-errors.description" , "XMLパーサーによって検出されるXML整形式エラーおよび検証エラーに対応する規則。"},  // NLS_TRANSLATE_OK
  {"rule.other-suggestion.description" , "パーサーによって検出される提案で、整形式の問題とも検証の問題とも見なされないすべての提案。"},  // NLS_TRANSLATE_OK
  {"rule.validation-error.tip" , "{shortMessage}"},                                     // NLS_TRANSLATE_OK
  {"rule.wellformedness-error.label" , "整形式エラー"},                                 // NLS_TRANSLATE_OK
  {"category.xml-errors.label" , "XMLエラー"},                                      // NLS_TRANSLATE_OK
  {"rule.other-warning.label" , "他の警告"},                                     // NLS_TRANSLATE_OK
  {"rule.wellformedness-warning.tip" , "{shortMessage}"},                               // NLS_TRANSLATE_OK
  {"rule.other-suggestion.message" , "{longMessage}"},                                  // NLS_TRANSLATE_OK
  {"rule.other-suggestion.tip" , "{shortMessage}"},                                     // NLS_TRANSLATE_OK
  {"rule.validation-error.message" , "{longMessage}"},                                  // NLS_TRANSLATE_OK
  {"rule.wellformedness-warning.description" , "整形式警告は、XMLの基本的な書式設定規則に違反する警告です。"},  // NLS_TRANSLATE_OK
  {"rule.other-error.label" , "他のエラー"},                                    // NLS_TRANSLATE_OK
  {"rule.wellformedness-warning.label" , "整形式警告"},                             // NLS_TRANSLATE_OK
  {"rule.wellformedness-warning.message" , "{longMessage}"},                            // NLS_TRANSLATE_OK
  {"rule.validation-warning.message" , "{longMessage}"},                                // NLS_TRANSLATE_OK
  {"rule.other-warning.tip" , "{shortMessage}"},                                        // NLS_TRANSLATE_OK
  {"rule.wellformedness-error.tip" , "{shortMessage}"},                                 // NLS_TRANSLATE_OK
  {"rule.other-suggestion.label" , "他の提案"},                                 // NLS_TRANSLATE_OK
  {"rule.other-error.message" , "{longMessage}"},                                       // NLS_TRANSLATE_OK
  {"rule.other-warning.message" , "{longMessage}"},                                     // NLS_TRANSLATE_OK
  };
}
