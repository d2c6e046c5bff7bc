/*
 * Resource bundle of icon paths and editor-name strings for the CSS value editors, reached through
 * static getters keyed by the int constants. The static initializer loads the bundle named after
 * this class through BundleLoader, using this class's loader, and each getter delegates to that
 * loaded instance. getContents returns the built-in array, whose indexes match the constants; for
 * example KEYWORD_ICON 3 maps to the keyword image path.
 */
package oracle.jdevimpl.webapp.css.editor;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class CSSEditorArb extends ArrayResourceBundle
{
  /**
   * Set once in the static initializer; every static getter reads from this field rather than from
   * contents directly.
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
    // editorClass was cached just above, so this second lookup reuses the same Class instead of
    // resolving it again.
    Class loaderClass = editorClass;
    if (loaderClass == null)
    {
      loaderClass = classForName("oracle.jdevimpl.webapp.css.editor.CSSEditorArb");
      editorClass = loaderClass;
    }
    resources = (ArrayResourceBundle)BundleLoader.getBundle(name, loaderClass.getClassLoader());
    contents = new Object[] {"images/coloreditor.gif", "images/dotdotdot.gif", "images/inherit.gif", "images/keyword.gif", "Choose Length...", "Choose Time...", "Choose Frequency...", "Choose Angle...", "Choose Percentage...", "Choose URI...", "Choose Color..."};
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

  /**
   * A missing class is rethrown as NoClassDefFoundError, so a failure during static initialization
   * surfaces as an Error.
   */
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
