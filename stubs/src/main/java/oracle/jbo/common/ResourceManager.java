// Stands in for the business-components runtime's typed resource lookups (oracle.jbo.common.ResourceManager).
package oracle.jbo.common;

import java.awt.Image;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * Reads an entry of an ArrayResourceBundle as a given type. Strings are converted: a character
 * is the first one of the text, a mnemonic the one after '&' (else the first), an accelerator a
 * KeyStroke description ("ctrl S"), an icon or image a resource path next to the bundle's class.
 */
public class ResourceManager
{
  private ResourceManager()
  {
  }

  public static Object getObj(ArrayResourceBundle bundle, int id)
  {
    return bundle.getObject(id);
  }

  public static String getStr(ArrayResourceBundle bundle, int id)
  {
    Object o = bundle.getObject(id);
    return (o == null) ? null : o.toString();
  }

  public static char getChar(ArrayResourceBundle bundle, int id)
  {
    Object o = bundle.getObject(id);
    if (o instanceof Character)
    {
      return ((Character)o).charValue();
    }
    String s = (o == null) ? "" : o.toString();
    return (s.length() == 0) ? '\0' : s.charAt(0);
  }

  public static Integer getInteger(ArrayResourceBundle bundle, int id)
  {
    Object o = bundle.getObject(id);
    if (o == null || o instanceof Integer)
    {
      return (Integer)o;
    }
    return Integer.valueOf(o.toString().trim());
  }

  public static char getMnemonic(ArrayResourceBundle bundle, int id)
  {
    Object o = bundle.getObject(id);
    if (o instanceof Character)
    {
      return ((Character)o).charValue();
    }
    String s = (o == null) ? "" : o.toString();
    int amp = s.indexOf('&');
    if (amp >= 0 && amp + 1 < s.length())
    {
      return s.charAt(amp + 1);
    }
    return (s.length() == 0) ? '\0' : s.charAt(0);
  }

  public static KeyStroke getAccelerator(ArrayResourceBundle bundle, int id)
  {
    Object o = bundle.getObject(id);
    if (o == null || o instanceof KeyStroke)
    {
      return (KeyStroke)o;
    }
    return KeyStroke.getKeyStroke(o.toString());
  }

  public static Icon getIcon(ArrayResourceBundle bundle, int id)
  {
    Object o = bundle.getObject(id);
    if (o == null || o instanceof Icon)
    {
      return (Icon)o;
    }
    URL url = bundle.getClass().getResource(o.toString());
    return (url == null) ? null : new ImageIcon(url);
  }

  public static Image getImage(ArrayResourceBundle bundle, int id)
  {
    Object o = bundle.getObject(id);
    if (o instanceof Image)
    {
      return (Image)o;
    }
    Icon icon = getIcon(bundle, id);
    return (icon instanceof ImageIcon) ? ((ImageIcon)icon).getImage() : null;
  }
}
