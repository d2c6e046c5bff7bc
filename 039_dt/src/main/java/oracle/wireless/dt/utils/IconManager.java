package oracle.wireless.dt.utils;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.jdeveloper.webapp.designer.DeviceRegistry;
import oracle.wireless.dt.DeviceCategoryName;

/**
 * Singleton that gets device-category icons from the DeviceRegistry and keeps scaled copies keyed
 * by category name and scale.
 */
public class IconManager
{


    private static IconManager instance__ = new IconManager();
    private HashMap cache_ = new HashMap();
    private HashMap smallCache_ = new HashMap();

    private IconManager()
    {
    }

    /**
     * Returns an instance of the IconManager.
     *
     * @return An instance of the IconManager.
     */
    public static IconManager getInstance()
    {
      return instance__;
    }


    /**
     * Loads the specified DeviceCategoryName Icon from the registry.
     *
     * @param deviceCat A DeviceCategoryName that context icon presentation
     * an Icon is desired.
     *
     * @return The registry's icon associated with the specified
     * DeviceCategoryName
     */
    public Icon loadIcon(DeviceCategoryName deviceCat)
    {
      Icon i;

       // Get the registry ID that corresponds to the requested class
      Object deviceClassID = DeviceRegistry.getRegistry().findDeviceClassID(deviceCat.getName());

      // Get the properties from the registry
      Map propMap =  DeviceRegistry.getRegistry().getDeviceClassProperties(deviceClassID);

      if (propMap != null)
      { // Get and use the icon info in PropsMap
        Object rb = null;
        Object key = null;
        Object ic = null;

        rb =  propMap.get(DeviceRegistry.KEY_DEVICE_CLASS_RESOURCE_BUNDLE);
        key = propMap.get(DeviceRegistry.KEY_DEVICE_CLASS_ICON_KEY);
        ic =  propMap.get(DeviceRegistry.KEY_DEVICE_CLASS_ICON);

        // An Icon stored directly in the properties wins over the bundle and key; null comes back
        // when neither is usable or when the bundle lookup throws.
        if (ic instanceof Icon)
        {
          i = (Icon)ic;
        }
        else
        { 
          if (rb instanceof ArrayResourceBundle && key instanceof Integer)
          { // Use the resource bundle and key to get the icon
            try
            { i = ((ArrayResourceBundle)rb).getIconImpl(((Integer)key).intValue()); }
            catch (Exception e)
            { // Return null        
              i = null;
            }    
          }
          else
          { // Return null
            i = null;
          }
        }
      }
      else
      { // Return null
        i = null;
      }

      return i;
    }



    /**
     * Loads the specified DeviceCategoryName Icon from the registry and returns the scaled version.
     *
     * @param deviceCat A DeviceCategoryName that context icon presentation
     * an Icon is desired.
     *
     * @param scale Factor to scale Icon to (e.g. 0.25)
     * 
     * @return The registry's icon associated with the specified
     * DeviceCategoryName
     */

    public Icon loadSmallIcon(DeviceCategoryName deviceCat, double scale)
    {
      Icon resizedIcon = null;

      // The key is the name with the scale appended as text, so each scale of a category is cached
      // separately; a category "phone" at 0.25 uses the key "phone0.25".
      resizedIcon = (Icon)smallCache_.get(deviceCat.getName()+scale);
      
      if(resizedIcon != null){ 
        return resizedIcon;
      }
      else
      {
        Icon fullIcon = loadIcon(deviceCat);
        if (fullIcon == null)
        {
          return null;
        }
        resizedIcon = scaleIcon(fullIcon, scale);
        smallCache_.put(deviceCat.getName()+scale, resizedIcon);
        cache_.put(deviceCat.getName(), fullIcon);
        return resizedIcon;
      }
    }

    //scales the Image in an Icon
    private Icon scaleIcon(Icon icon, double scale){
      BufferedImage resized = null;
      Graphics2D g = null;          
      ImageIcon img = (ImageIcon)icon;
      // Sizes truncate toward zero, so a 50x30 icon at 0.25 becomes 12x7; a size of 0 makes the
      // BufferedImage constructor throw.
      int scale_width = (int) (icon.getIconWidth() * scale);
      int scale_height = (int) (icon.getIconHeight() * scale);

      // ARGB keeps the source icon's transparency in the scaled copy.
      resized = new BufferedImage(scale_width,
                                  scale_height,
                                  BufferedImage.TYPE_INT_ARGB);
      g = resized.createGraphics();
      g.drawImage(img.getImage(), 0,0 , scale_width, scale_height, null);
      // Releases the graphics context once the single draw is done.
      g.dispose();
      return new ImageIcon(resized);
    }
}
