/*
 * Japanese variant, named with the standard ResourceBundle locale suffix, with the same single
 * image path at index 0. Its static sResources is loaded under the base name XdbRegistrationArb,
 * so its getters read whatever bundle BundleLoader resolves for that name. getContents returns
 * this class's own array.
 */
package oracle.jdevimpl.xml.xdb.registration.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class XdbRegistrationArb_ja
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
  protected Object[] getContents(){       return XdbRegistrationArb_ja.sContents;
    }
  /**
   * Keep the order aligned with the base bundle so that the same index selects the same resource.
   */
  private static final Object[] sContents = new Object[]
    {
        "images/spy.gif"                       // REGISTRATION_ICON
    };
}
