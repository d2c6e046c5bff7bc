/*
 * Japanese counterpart of StyleCategoryBundle, with the same seven keys, which standard
 * ResourceBundle lookup selects when the locale is Japanese.
 */
package oracle.jdeveloper.audit.analyzer;

import java.util.ListResourceBundle;

public class StyleCategoryBundle_ja extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = { 
    { "unused", "\u672A\u4F7F\u7528"}, 
    { "advisory", "\u30A2\u30C9\u30D0\u30A4\u30B6\u30EA"}, 
    { "deprecated", "\u975E\u63A8\u5968"}, 
    { "error", "\u30A8\u30E9\u30FC"}, 
    { "constant", "\u5B9A\u6570"}, 
    { "warning", "\u8B66\u544A"}, 
    { "assist", "\u30A2\u30B7\u30B9\u30C8"}, 
  };


}
