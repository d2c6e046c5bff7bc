/*
 * Holds the Japanese counterpart of the exceptions bundle: the same seven keys, with translated
 * text for the catch-block rule and its category.
 */
package oracle.jdevimpl.audit.java;

import java.util.ListResourceBundle;

public class ExceptionsAnalyzerBundle_ja extends ListResourceBundle {
  /**
   * Keep this key set in step with the English table. A key missing here is resolved from the
   * parent bundle during lookup.
   */
  static final Object[][] contents = {
    { "category.exceptions.description", "例外の適切な使用方法を検証する規則。" },
    { "category.exceptions.label", "例外" },
    { "rule.insufficient-catch-block.message", "{0}のcatchブロックでは、再スローする、またはハンドラを呼び出す必要があります。" },
    { "rule.insufficient-catch-block.description", "再スローまたはログを記録するかわりに例外を抑制するようなcatchブロックは、         バグが見つからない、または特定しにくい原因になります。" },
    { "rule.insufficient-catch-block.tip", "catchブロックでは、再スローする、またはハンドルを呼び出す必要があります。" },
    { "rule.insufficient-catch-block.label", "catchブロックが不十分" },
    { "category.exceptions.tip", "例外の使用方法" }
  };
  
  public Object[][] getContents() {
    return contents;
  }
}
