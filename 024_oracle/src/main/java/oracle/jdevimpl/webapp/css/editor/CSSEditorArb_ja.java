/*
 * Array resource bundle with the same eleven keys as CSSEditorArb: four image paths that match
 * that class's entries, and seven editor-name strings written as Unicode escapes. Its static
 * initializer does not load a bundle under its own name. Instead it resolves CSSEditorArb and asks
 * BundleLoader for the bundle of that name with that class's loader, so the static getters use the
 * same lookup as CSSEditorArb. getContents still serves this class's own array.
 */
package oracle.jdevimpl.webapp.css.editor;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class CSSEditorArb_ja extends ArrayResourceBundle
{
  /**
   * Obtained from BundleLoader using CSSEditorArb's name and class loader rather than this
   * class's, so getString and the other static getters return whatever that lookup yields.
   */
  private static final ArrayResourceBundle resources;
  public static final int COLOR_EDITOR_ICON = 0;
  public static final int VALUE_EDITOR_ICON = 1;
  public static final int INHERIT_ICON = 2;
  public static final int KEYWORD_ICON = 3;
  public static final int LENGTH_EDITOR_NAME = 4;
  public static final int TIME_EDITOR_NAME = 5;
  public static final int FREQUENCY_EDITOR_NAME = 6;
  public static final int ANGLE_EDITOR_NAME = 7;
  public static final int PERCENTAGE_EDITOR_NAME = 8;
  public static final int URI_EDITOR_NAME = 9;
  public static final int COLOR_EDITOR_NAME = 10;
  private static final Object[] contents;
  private static Class editorClass;

  static
  {
    Class bundleClass = editorClass;
    if (bundleClass == null)
    {
      bundleClass = classForName("oracle.jdevimpl.webapp.css.editor.CSSEditorArb");
      editorClass = bundleClass;
    }
    String name = bundleClass.getName();
    Class loaderClass = editorClass;
    if (loaderClass == null)
    {
      loaderClass = classForName("oracle.jdevimpl.webapp.css.editor.CSSEditorArb");
      editorClass = loaderClass;
    }
    resources = (ArrayResourceBundle)BundleLoader.getBundle(name, loaderClass.getClassLoader());
    // Indexes 0 to 10 line up with the constants above; entries 0 to 3 are the same image paths
    // that CSSEditorArb uses.
    contents = new Object[] {
      "images/coloreditor.gif", 
      "images/dotdotdot.gif", 
      "images/inherit.gif", 
      "images/keyword.gif", 
      "\u9577\u3055\u306e\u9078\u629e...",
      "\u6642\u9593\u306e\u9078\u629e...",
      "\u983b\u5ea6\u306e\u9078\u629e...",
      "\u89d2\u5ea6\u306e\u9078\u629e...",
      "\u5272\u5408\u306e\u9078\u629e...",
      "URI\u306e\u9078\u629e...",
      "\u8272\u306e\u9078\u629e..."
    };
  }

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  protected Object[] getContents()
  {
    return contents;
  }

  public static Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }

  public static Image getImage(int key)
  {
    return resources.getImageImpl(key);
  }

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
