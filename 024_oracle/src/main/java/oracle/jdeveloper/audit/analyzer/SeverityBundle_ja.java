/*
 * Japanese counterpart of SeverityBundle, with the same four keys, which standard ResourceBundle
 * lookup picks for a Japanese locale.
 */
package oracle.jdeveloper.audit.analyzer;

import java.util.ListResourceBundle;

public class SeverityBundle_ja extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = { 
    { "advisory",   "\u30A2\u30C9\u30D0\u30A4\u30B6\u30EA" },
    { "error",      "\u30A8\u30E9\u30FC" }, 
    { "warning",    "\u8B66\u544A" }, 
    { "assist",     "\u30A2\u30B7\u30B9\u30C8" },
  };


}
