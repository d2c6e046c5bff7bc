// Stand-in for the IDE's array resource bundle: a bundle whose entries are addressed by int index.
package oracle.ide.util;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public abstract class ArrayResourceBundle extends ResourceBundle
{
  /** The entries, in key order. Read on each lookup, so a subclass may fill it late. */
  protected abstract Object[] getContents();

  /** The entry at key, or null when key is out of range. */
  public Object getObjectImpl(int key)
  {
    Object[] contents = getContents();
    return (contents != null && key >= 0 && key < contents.length) ? contents[key] : null;
  }

  public String getStringImpl(int key)
  {
    Object o = getObjectImpl(key);
    return o == null ? null : o.toString();
  }

  public char getCharImpl(int key)
  {
    Object o = getObjectImpl(key);
    if (o instanceof Character)
      return (Character) o;
    String s = o == null ? "" : o.toString();
    return s.length() == 0 ? '\0' : s.charAt(0);
  }

  /**
   * An Integer entry as it is; a one-character entry (a mnemonic) as its key code; a numeric
   * entry parsed; null for an empty entry.
   */
  public Integer getIntegerImpl(int key)
  {
    Object o = getObjectImpl(key);
    if (o instanceof Integer)
      return (Integer) o;
    if (o instanceof Character)
      return Integer.valueOf(Character.toUpperCase((Character) o));
    String s = o == null ? "" : o.toString().trim();
    if (s.length() == 0)
      return null;
    if (s.length() == 1)
      return Integer.valueOf(Character.toUpperCase(s.charAt(0)));
    return Integer.valueOf(s);
  }

  public char getMnemonicImpl(int key)
  {
    Integer i = getIntegerImpl(key);
    return i == null ? '\0' : (char) i.intValue();
  }

  /**
   * The image named by the entry, found next to the bundle class; a blank 16x16 placeholder when
   * the entry names an image that is not there; null for an empty entry.
   */
  public Image getImageImpl(int key)
  {
    String path = getStringImpl(key);
    if (path == null || path.length() == 0)
      return null;
    URL url = getClass().getResource(path);
    if (url == null)
      return new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
    return new ImageIcon(url).getImage();
  }

  public Icon getIconImpl(int key)
  {
    Image image = getImageImpl(key);
    return image == null ? null : new ImageIcon(image);
  }

  /** The text of key with params put in; null when the bundle has no text for key. */
  public String formatImpl(int key, Object[] params)
  {
    String pattern = getStringImpl(key);
    return pattern == null ? null : MessageFormat.format(pattern, params);
  }

  public String formatImpl(int key, Object param1)
  {
    return formatImpl(key, new Object[] { param1 });
  }

  public String formatImpl(int key, Object param1, Object param2)
  {
    return formatImpl(key, new Object[] { param1, param2 });
  }

  public String formatImpl(int key, Object param1, Object param2, Object param3)
  {
    return formatImpl(key, new Object[] { param1, param2, param3 });
  }

  /** String keys are the decimal indices. */
  protected Object handleGetObject(String key)
  {
    try
    {
      return getObjectImpl(Integer.parseInt(key));
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  public Enumeration<String> getKeys()
  {
    Object[] contents = getContents();
    Vector<String> keys = new Vector<String>();
    for (int i = 0; contents != null && i < contents.length; i++)
      if (contents[i] != null)
        keys.add(String.valueOf(i));
    return keys.elements();
  }

  /** The key stroke the entry names in KeyStroke.getKeyStroke form ("control shift F8"); null for an empty or unknown entry. */
  public javax.swing.KeyStroke getAcceleratorImpl(int key)
  {
    String s = getStringImpl(key);
    return s == null || s.trim().length() == 0 ? null : javax.swing.KeyStroke.getKeyStroke(s.trim());
  }
}
