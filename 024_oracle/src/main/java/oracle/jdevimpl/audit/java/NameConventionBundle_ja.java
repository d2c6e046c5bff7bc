package oracle.jdevimpl.audit.java;

import java.util.ListResourceBundle;

/**
 * Japanese resource bundle for the NameConventionBundle.
 */
public class NameConventionBundle_ja extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys must match NameConventionBundle; a key missing here falls back to the base bundle through
   * ResourceBundle parent lookup.
   */
  static final Object[][] contents =
    {
      { "standard", "\u6a19\u6e96" }, // Standard
      { "alternate", "\u4ee3\u66ff" }, // Alternate 
    };
}
