/*
 * Japanese-language bundle that holds three image-related strings addressed by the int keys 0 to
 * 2. Its static accessors, including getIcon and getImage, read from the CommonRes bundle that
 * BundleLoader resolves once during class initialization.
 */
package oracle.adfdt.controller.diagram.shape;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Japanese translations for CommonRes.
 */
public final class CommonRes_ja extends ArrayResourceBundle
{
  static Class commonResClass;
  /**
   * The conditional caches the CommonRes Class in commonResClass, so the class loader lookup
   * reuses the first resolution.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)(Object)BundleLoader.getBundle((commonResClass == null ? (commonResClass = classForName("oracle.adfdt.controller.diagram.shape.CommonRes")) : commonResClass).getName(), (commonResClass == null ? (commonResClass = classForName("oracle.adfdt.controller.diagram.shape.CommonRes")) : commonResClass).getClassLoader());

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  public static String getString(int i)
  {
    return resources.getStringImpl(i);
  }

  public static char getChar(int i)
  {
    return resources.getCharImpl(i);
  }

  public static Integer getInteger(int i)
  {
    return resources.getIntegerImpl(i);
  }

  public static final int IMAGES_RELATIVE_CLASS_STRING = 0;
 
  public static final int IMAGES_PATH = 1;
 
  public static final int WARNING_SYMBOL = 2;

  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Index 0 holds a qualified class name followed by a colon, index 1 an image folder path, and
   * index 2 an SVG file name.
   */
  private static final Object contents[] = {
    "oracle.adfdt.controller.diagram.PageFlowDiagram:", "/oracle/adfdt/controller/images/", "modify_alert.svg"}
  ;

  /**
   * Pass WARNING_SYMBOL (2) to ask for the icon entry at index 2.
   */
  public static Icon getIcon(int i)
  {
    return resources.getIconImpl(i);
  }

  public static Image getImage(int i)
  {
    return resources.getImageImpl(i);
  }

  /**
   * Turns a checked lookup failure into an Error so that it can run inside a static initializer.
   */
  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
