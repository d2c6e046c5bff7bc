/*
 * English labels for the style category names, including deprecated, unused and constant, keyed by
 * the lowercase strings that StyleCategory.toString returns.
 */
package oracle.jdeveloper.audit.analyzer;

import java.util.ListResourceBundle;

/**
 * Localized StyleCategory labels.
 * 
 */
public class StyleCategoryBundle extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }
  
  
  static final Object[][] contents = 
  {
    {"unused", "Unused"},
    {"advisory", "Advisory"},
    {"deprecated", "Deprecated"},
    {"error", "Error"},
    {"constant", "Constant"},
    {"warning", "Warning"},
    {"assist", "Assist"},
  };
}
