// Stand-in for the IDE's resource picker: strings and images named by the keys of a resource bundle.
package oracle.javatools.util;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ResourcePicker
{
  private final ResourceBundle bundle;

  public ResourcePicker(ResourceBundle bundle)
  {
    this.bundle = bundle;
  }

  /** The bundle's text for key, or null when it has none. */
  public String getString(String key)
  {
    try
    {
      return bundle.getString(key);
    }
    catch (MissingResourceException e)
    {
      return null;
    }
  }

  /** The image at the path the bundle gives for key (a resource next to the bundle class), or null. */
  public Image getImage(String key)
  {
    String path = getString(key);
    if (path == null)
      return null;
    URL url = bundle.getClass().getResource(path);
    return url == null ? null : Toolkit.getDefaultToolkit().createImage(url);
  }

  /** The picker of the bundle "res.Resource" in the package of c. */
  public static ResourcePicker getPicker(Class c)
  {
    return new ResourcePicker(BundleLoader.getBundle(c.getPackage().getName() + ".res.Resource", c.getClassLoader()));
  }

  /** The picker for the class of caller. */
  public static ResourcePicker getPicker(Object caller)
  {
    return getPicker(caller.getClass());
  }

  /** The bundle's text for key with {0} replaced by arg. */
  public String getString(String key, Object arg)
  {
    String text = getString(key);
    return text == null ? null : java.text.MessageFormat.format(text, arg);
  }

  /** Gives c and the components inside it whose name is a key of the bundle that key's text. */
  public void start(java.awt.Component c)
  {
    String text = c.getName() == null ? null : getString(c.getName());
    if (text != null)
    {
      if (c instanceof javax.swing.AbstractButton)
        ((javax.swing.AbstractButton) c).setText(text);
      else if (c instanceof javax.swing.JLabel)
        ((javax.swing.JLabel) c).setText(text);
    }
    if (c instanceof java.awt.Container)
      for (java.awt.Component child : ((java.awt.Container) c).getComponents())
        start(child);
  }
}
