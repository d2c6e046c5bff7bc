/*
 * Builds the reference devices of each category from the device capabilities repository, and keeps
 * the user's chosen default device per category in default-rds.xml under the extension's system
 * directory. The constructor loads devices first, which sets a default for each category, and the
 * saved defaults then overwrite those. commit() writes the current defaults with XMLEncoder and
 * rollback() reads them back with XMLDecoder; the preferences panel calls these on apply and
 * cancel.
 */
package oracle.wireless.dt;

import java.awt.Dimension;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.ExtensionRegistry;
import oracle.ide.net.URLFileSystem;
import oracle.wireless.device.capability.CapabilitiesProvider;

public class ReferenceDeviceManager {
    private static ReferenceDeviceManager ourInstance = new ReferenceDeviceManager();
    
    /**
     * Set once in the constructor; save and load both use this same file.
     */
    private File configFile_;
    private static final String CONFIG_FILENAME = "default-rds.xml";
    
    public static ReferenceDeviceManager getInstance() {
        return ourInstance;
    }
    
    private ReferenceDeviceManager() {
        
        ExtensionRegistry ExtnReg = (ExtensionRegistry)ExtensionRegistry.getExtensionRegistry();
        File sysDir = new File(URLFileSystem.getPath(ExtnReg.getSystemDirectory("oracle.wireless.dt")));
        configFile_ = new File(sysDir,CONFIG_FILENAME);

        loadDevicesFromDKB();
        // Must follow loadDevicesFromDKB, which sets defaults of its own that the saved choices
        // then replace.
        loadUserDefaults();  
    }
    
    /**
     * Reads a map from category name to device name and sets each category's default from it, so a
     * category absent from the map gets null. A missing file leaves everything unchanged.
     */
    private void loadUserDefaults() {
        try {
            XMLDecoder d = new XMLDecoder(
                    new BufferedInputStream(
                    new FileInputStream(configFile_)));
            Map theCats;
            try {
                // The cast sits inside the try, so a file holding something other than a HashMap
                // is also caught below.
                theCats = (HashMap)d.readObject();
            } catch (RuntimeException re) {
                // An empty or damaged file also leaves the current defaults in place.
                return;
            } finally {
                d.close();
            }
            
            DeviceCategory[] deviceCatArray = DeviceCategoryManager.getInstance().deviceCategories();
            for(int cnt=0;cnt<deviceCatArray.length;cnt++) {
                deviceCatArray[cnt].setDefaultReferenceDevice((String)theCats.get(deviceCatArray[cnt].getName().getName()));
            }
        } catch (FileNotFoundException fne) {
            //going to ignore this silently.
        }
    }
    
    /**
     * Writes every category's current default, keyed by category name, replacing the file. Only a
     * path that cannot be opened is caught; it is logged and printed.
     */
    private void saveUserDefaults() {
        Map theCats = new HashMap();
        DeviceCategory[] deviceCatArray = DeviceCategoryManager.getInstance().deviceCategories();
        for(int cnt=0;cnt<deviceCatArray.length;cnt++) {
            theCats.put(deviceCatArray[cnt].getName().getName(),deviceCatArray[cnt].getDefaultReferenceDevice());
        }
        try {
            XMLEncoder e = new XMLEncoder(
                    new BufferedOutputStream(
                    new FileOutputStream(configFile_)));
            e.writeObject(theCats);
            e.close();
        } catch (FileNotFoundException fne) {
            MobileADFLogger.instance().log("Could not save default devices");
            fne.printStackTrace();
        }
    }
    
    /**
     * For each category, asks the provider for the device names in the category's repository,
     * turns each usable name into a ReferenceDevice, and replaces the category's device list, even
     * with an empty one. Any exception ends the whole load silently, so categories after the
     * failing one keep whatever lists they had.
     */
    private void loadDevicesFromDKB() {
        
            // Retrieve capabilities from repository        
        try {
            DeviceCategory[] deviceCatArray = DeviceCategoryManager.getInstance().deviceCategories();
            CapabilitiesProvider provider = CapabilitiesProvider.getCapabilitiesProvider();        
            for(int cnt=0;cnt<deviceCatArray.length;cnt++) {
                DeviceCategory theCat = deviceCatArray[cnt];
                List deviceNames = provider.getDevices(theCat.getDeviceRepositoryName());
                ArrayList theDevices = new ArrayList();
                for(Iterator deviceNameI = deviceNames.iterator();deviceNameI.hasNext();){
                    String nextRef = (String)deviceNameI.next();
                    
                    
                    // Names without a dash, or with an empty make or model, are skipped. The split
                    // is at the first dash: "acme-x1-plus" gives make "Acme" and model "X1-plus".
                    int firstDash = nextRef.indexOf("-");
                    if (firstDash <= 0 || firstDash == nextRef.length() - 1) 
                        continue;
                    String make = nextRef.substring(0,firstDash);
                    String model = nextRef.substring(firstDash+1);
                    // Make and model are both non-empty here.
                    make = (make.substring(0, 1).toUpperCase() + make.substring(1));
                    model = (model.substring(0, 1).toUpperCase() + model.substring(1));
                    
                    ReferenceDevice nextDevice = new ReferenceDevice(theCat.getName());
                    nextDevice.setMake(make);
                    nextDevice.setModel(model);
                    nextDevice.setCssTemplate(theCat.getCss());
                    
                    Map p1 = provider.getCapabilities(nextRef);
                    String width = (String)p1.get("width");
                    String height = (String)p1.get("height");   
                    String tables = (String)p1.get("TablesCapable");
                    // A device with no TablesCapable capability is treated as not table capable.
                    if (tables == null) {tables = "false";};
                    
                    if (width != null && height != null) {
                        int w;
                        int h;
                        try {
                            w = Integer.parseInt(width);
                            h = Integer.parseInt(height);
                        } catch (NumberFormatException nfe) {
                            // A non-numeric width or height drops the device, as a missing one
                            // does.
                            continue;
                        }
                        int actualWidth = w;
                        int actualHeight = h;
                        // With a conversion, the pixel size is the character count times the
                        // factor truncated to int: 20 by 16 characters with a 6.5 by 12 conversion
                        // gives 120 by 192.
                        if (theCat.getConversion() != null) {
                            actualWidth = w * (int)theCat.getConversion().getWidth();
                            actualHeight = h * (int)theCat.getConversion().getHeight();
                        }
                        nextDevice.setWidth(actualWidth);
                        nextDevice.setHeight(actualHeight);
                        nextDevice.setCharacterWidth(w);
                        nextDevice.setCharacterHeight(h);
                        nextDevice.setTables(tables);
                        theDevices.add(nextDevice);
                        // Runs for each kept device, so the category's default ends up as the last
                        // usable device in provider order.
                        theCat.setDefaultReferenceDevice(nextDevice.getName());
                    }
                }
                theCat.setReferenceDevices(theDevices);
            }
        } catch (Exception e) {
            //Do nothing
            
        }

        
    }
    
    public void commit() {
        saveUserDefaults();
    }
    
    /**
     * Discards default changes made since the last commit by rereading the file.
     */
    public void rollback() {
        loadUserDefaults();
    }
  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked error.
   */
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
