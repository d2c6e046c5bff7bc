/*
 * Supplies the Japanese text for the declarations audit category and its three modifier-order
 * rules (class, field and method). Each rule has label, tip, message and description keys.
 * ListResourceBundle reads these key and value pairs from the static table that getContents
 * returns. Because of the "_ja" suffix, ResourceBundle picks this class for Japanese locales, and
 * any key it lacks falls back to a parent bundle.
 */
package oracle.jdevimpl.audit.java;

import java.util.ListResourceBundle;

public class DeclarationsAnalyzerBundle_ja extends ListResourceBundle {
  /**
   * Each row is a key followed by its text, and the order of rows does not matter because
   * ListResourceBundle builds a map from them. A null key or value makes that first load fail with
   * NullPointerException. "{0}" in the message entries marks where the caller's argument is
   * substituted.
   */
  static final Object[][] contents = {
    { "rule.unconventional-field-modifier-order.tip", "修飾子の順序が規則と異なります。" },
    { "category.declarations.tip", "クラス、メソッドおよびフィールド宣言の使用方法" },
    { "rule.unconventional-field-modifier-order.label", "規則と異なるフィールド修飾子の順序" },
    { "category.declarations.description", "クラス、メソッドおよびフィールドの適切な宣言を検証する規則。" },
    { "rule.unconventional-class-modifier-order.message", "クラス{0}の修飾子が、規則と異なる順序で使用されています。" },
    { "rule.unconventional-field-modifier-order.description", "修飾子は任意の順序で並べられますが、一定の順序で使用するようにすれば         コードの判読性とメンテナンス性が向上します。Java言語仕様(JLS)         では、次の順序を推奨しています: <code>public</code>、         <code>protected</code>、<code>private</code>、<code>static</code>、         <code>final</code>、<code>transient</code>、<code>volatile</code> (JLS、8.3.1項)" },
    { "rule.unconventional-method-modifier-order.tip", "修飾子の順序が規則と異なります。" },
    { "rule.unconventional-class-modifier-order.label", "規則と異なるクラス修飾子の順序" },
    { "rule.unconventional-field-modifier-order.message", "フィールド{0}の修飾子が、規則と異なる順序で使用されています。" },
    { "category.declarations.label", "宣言" },
    { "rule.unconventional-method-modifier-order.label", "規則と異なるメソッド修飾子の順序" },
    { "rule.unconventional-class-modifier-order.description",
        "修飾子は任意の順序で並べられますが、一定の順序で使用するようにすれば         コードの判読性とメンテナンス性が向上します。Java言語仕様(JLS)         では、次の順序を推奨しています: <code>public</code>、         <code>protected</code>、<code>private</code>、<code>abstract</code>、         <code>static</code>、<code>final</code>、<code>strictfp</code> (JLS、8.1.1項)" },
    { "rule.unconventional-method-modifier-order.message", "メソッド{0}の修飾子が、規則と異なる順序で使用されています。" },
    { "rule.unconventional-method-modifier-order.description",
        "修飾子は任意の順序で並べられますが、一定の順序で使用するようにすれば         コードの判読性とメンテナンス性が向上します。Java言語仕様(JLS)         では、次の順序を推奨しています: <code>public</code>、         <code>protected</code>、<code>private</code>、<code>abstract</code>、         <code>static</code>、<code>final</code>、<code>synchronized</code>、         <code>native</code>、<code>strictfp</code> (JLS、8.4.3項)" },
    { "rule.unconventional-class-modifier-order.tip", "修飾子の順序が規則と異なります。" }
  };
  
  /**
   * Returns the shared array itself rather than a copy. ListResourceBundle reads it once, when it
   * first builds its lookup map.
   */
  public Object[][] getContents() {
    return contents;
  }
}
