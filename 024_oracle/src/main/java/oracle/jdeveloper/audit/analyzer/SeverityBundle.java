/*
 * English labels for the four severity names, keyed by the same lowercase strings that
 * Severity.toString returns.
 */
package oracle.jdeveloper.audit.analyzer;

import java.util.ListResourceBundle;

/**
 * Localized Severity labels.
 * 
 */
public class SeverityBundle extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }
  
  
  static final Object[][] contents = 
  {
    {"advisory", "Advisory"},
    {"error", "Error"},
    {"warning", "Warning"},
    {"assist", "Assist"},
  };
}
