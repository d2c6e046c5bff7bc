// Stand-in for the IDE's code editor: reads the editor's strings from its bundle.
package oracle.javatools.editor.resource;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class BundleHelper
{
  private final ResourceBundle bundle;

  public BundleHelper(String baseName)
  {
    bundle = ResourceBundle.getBundle(baseName);
  }

  /** The string of key, or key itself when the bundle lacks it. */
  public String getString(String key)
  {
    try
    {
      return bundle.getString(key);
    }
    catch (MissingResourceException e)
    {
      return key;
    }
  }
}
