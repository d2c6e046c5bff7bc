/*
 * Array-indexed resource bundle for the XDB registration code. The bundle is loaded once through
 * BundleLoader into sResources, and each static getter passes an index to the matching ...Impl
 * method on it. The only entry, at index REGISTRATION_ICON (0), is an image path.
 */
package oracle.jdevimpl.xml.xdb.registration.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class XdbRegistrationArb
  extends ArrayResourceBundle
{ 
  private static final ArrayResourceBundle sResources =
      (ArrayResourceBundle)BundleLoader.getBundle(XdbRegistrationArb.class.getName(), XdbRegistrationArb.class.getClassLoader());
  
  public static final ArrayResourceBundle getInstance()      {        return sResources;      }
  public static String getString(int anNLS_id) {return sResources.getStringImpl(anNLS_id);}
  public static char getChar(int anNLS_id){return sResources.getCharImpl(anNLS_id);}
  public static Integer getInteger(int anNLS_id){return sResources.getIntegerImpl(anNLS_id);}

  public static Icon getIcon(int anNLS_id)  {    return sResources.getIconImpl(anNLS_id);  }
  public static Image getImage(int anNLS_id){    return sResources.getImageImpl(anNLS_id);  }
  public static final int REGISTRATION_ICON = 0;
  protected Object[] getContents(){       return XdbRegistrationArb.sContents;
    }
  /**
   * Positions must match the int constants: a new entry needs a constant equal to its index.
   */
  private static final Object[] sContents = new Object[]
    {
        "images/spy.gif"                       // REGISTRATION_ICON
    };
}
