/*
 * Supplies the English text for the exceptions audit category and its insufficient-catch-block
 * rule, as a ListResourceBundle backed by the table that getContents returns.
 */
package oracle.jdevimpl.audit.java;

import java.util.ListResourceBundle;

public class ExceptionsAnalyzerBundle extends ListResourceBundle {
  /**
   * Keys follow the patterns category.<id>.<part> and rule.<id>.<part>, with label, tip,
   * description and message parts. The message's "{0}" is replaced by an argument when the message
   * is formatted.
   */
  static final Object[][] contents = {
        { "category.exceptions.description", "Rules which verify proper usage of exceptions." },
        { "category.exceptions.label", "Exceptions" },
        { "rule.insufficient-catch-block.message", "Catch block for {0} should rethrow or invoke handler." },
        { "rule.insufficient-catch-block.description", "Catch blocks which suppress exceptions, rather than rethrow or log them, can hide or obscure bugs." },
        { "rule.insufficient-catch-block.tip", "Catch block should rethrow or invoke handler." },
        { "rule.insufficient-catch-block.label", "Insufficient Catch Block" },
        { "category.exceptions.tip", "Exception usage" }
  };
  
  public Object[][] getContents() {
    return contents;
  }
}
