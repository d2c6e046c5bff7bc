// Stand-in for the IDE host's lazy action properties: reads an action's name, icon, mnemonic and tooltip from a resource bundle when first asked.
package oracle.ideri.util;

import java.net.URL;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;

public class BundlePropertyResolver implements oracle.ide.controller.PropertyResolver
{
  private final String bundleName;
  private final ClassLoader loader;
  private final Map keys;

  /** keys maps an action property key to the key of the bundle entry holding its value. */
  public BundlePropertyResolver(String bundleName, ClassLoader loader, Map keys)
  {
    this.bundleName = bundleName;
    this.loader = loader;
    this.keys = keys;
  }

  /** The value of an action property, or null when the bundle has none. */
  public Object get(String key)
  {
    Object resourceKey = keys.get(key);
    if (resourceKey == null)
      return null;
    Object value;
    try
    {
      value = ResourceBundle.getBundle(bundleName, Locale.getDefault(), loader).getObject(resourceKey.toString());
    }
    catch (MissingResourceException e)
    {
      return null;
    }
    if (Action.SMALL_ICON.equals(key) && value instanceof String)
    {
      URL url = loader.getResource((String) value);
      return url == null ? null : new ImageIcon(url);
    }
    if (Action.MNEMONIC_KEY.equals(key) && value instanceof String)
      return ((String) value).isEmpty() ? null : Integer.valueOf(Character.toUpperCase(((String) value).charAt(0)));
    return value;
  }
}
