/*
 * Holds the Japanese versions of the expression-rule texts, with one row for each key of the
 * English expressions bundle.
 */
package oracle.jdevimpl.audit.java;

import java.util.ListResourceBundle;

public class ExpressionsAnalyzerBundle_ja extends ListResourceBundle {
  /**
   * The message doubles its single quotes around {0}. When it is formatted with
   * java.text.MessageFormat, each pair prints as one apostrophe around the substituted literal.
   */
  static final Object[][] contents = {
    { "category.expressions.tip", "式の使用方法の規則" },
    { "rule.lowercase-long-literal.description", "longリテラルは接尾辞の\"L\"で示され、これには大文字または小文字を使用         できます。小文字の\"l\"は数字の\"1\"と混同しやすいため、小文字の使用は         推奨されていません(JLS、3.10.1項)。" },
    { "rule.lowercase-long-literal.message", "longリテラル''{0}''では小文字のLを使用します" },
    { "rule.lowercase-long-literal.label", "小文字のlongリテラル" },
    { "category.expressions.label", "式" },
    { "category.expressions.description", "式の使用方法の標準規則に準拠しているかどうかを検証する規則。" },
    { "rule.lowercase-long-literal.tip", "longリテラルでは小文字のLを使用します" },
    { "transform.uppercase-long-literal.label", "大文字のlongリテラル" }
  };
  
  public Object[][] getContents() {
    return contents;
  }
}
