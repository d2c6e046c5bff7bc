/*
 * Holds the device categories and their reference devices for the mobile designer, publishes them
 * into the IDE's DeviceRegistry, and answers name lookups for the rest of the package. The single
 * instance is built at class load. It takes the category array from DeviceCategoryManager, starts
 * ReferenceDeviceManager, registers every category and device, and then tries to deploy the ITS
 * application through an Oc4jConfigAdmin. Later, updateDefaultReferenceDevices pushes changed
 * defaults to the registry, and the current reference device is kept under the instance lock for
 * MobileRunnerExtension.
 */
package oracle.wireless.dt;

import java.awt.Dimension;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Ide;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.deploy.dt.J2eeDeployment;
import oracle.jdeveloper.webapp.designer.DeviceRegistry;
import oracle.jdeveloper.xml.oc4j.Oc4jConfigAdmin;
import oracle.jdeveloper.xml.oc4j.server.Application;
import oracle.wireless.dt.resources.MobileADFResourceBundle;

public class MobileADFManager {
    private static MobileADFManager ourInstance_ = new MobileADFManager();
    /**
     * Fixed-size list view over the array from DeviceCategoryManager; its order sets the order of
     * the name arrays returned below.
     */
    private List deviceCategories_;
    /**
     * Maps a device name (make, dash, model) to its ReferenceDevice across all categories; if two
     * devices share a name, only the one added last is kept.
     */
    private HashMap referenceDevicesMap_ = new HashMap();

    private String currentReferenceDevice_;
  
    private static final String ICON_SUFFIX = "-icon.png";
    private static final String ITS_APP_NAME = "ITS";

    public static MobileADFManager getInstance() {
        return ourInstance_;
    }

    private MobileADFManager() {
        DeviceCategoryManager dcm = DeviceCategoryManager.getInstance();
        deviceCategories_ = Arrays.asList(dcm.deviceCategories());
        //Init the Reference Device Manager to load the CSS and Reference Device Information
        ReferenceDeviceManager.getInstance();
        // Must come after the line above, because the registry is filled from
        // dc.getReferenceDevices(), which that manager's constructor sets on the categories.
        loadDevicesIntoDeviceRegistry();
        deployITS();
    }

    /**
     * In each category, marks the device whose name equals the category's default as the
     * registry's preferred device. The preferences panel calls this after apply, so new defaults
     * reach the registry without registering the devices again.
     */
    public void updateDefaultReferenceDevices() {
        Iterator iCats = deviceCategories_.iterator();
        while (iCats.hasNext()) {
            DeviceCategory dc = (DeviceCategory)iCats.next();
            String categoryName = dc.getName().toString();
            ArrayList referenceDevices = dc.getReferenceDevices();
            Iterator iReferenceDevices = referenceDevices.iterator();

            while (iReferenceDevices.hasNext()) {
                ReferenceDevice rd = (ReferenceDevice)iReferenceDevices.next();
                if (dc.getDefaultReferenceDevice().equals(rd.getName())) {
                    DeviceRegistry.getRegistry()
                            .setReferenceDeviceProperty(categoryName, rd.getName(),
                                                        DeviceRegistry.KEY_PREFERRED_DEVICE,
                                                        rd.getName());
                }

            }
        }
    }

    /**
     * For each category, registers a device class with its name, displayable name, resource bundle
     * and icon key. It then registers each reference device with its user agent, stylesheet and
     * pixel size, and sets the preferred-device flag on the default one. It also fills
     * referenceDevicesMap_, so lookup() only knows devices registered here.
     */
    public void loadDevicesIntoDeviceRegistry() {
        MobileADFResourceBundle resourceBundle = new MobileADFResourceBundle();
        Iterator iCats = deviceCategories_.iterator();
        while (iCats.hasNext()) {
            DeviceCategory dc = (DeviceCategory)iCats.next();
            String categoryName = dc.getName().toString();
            ArrayList referenceDevices = dc.getReferenceDevices();
            HashMap classProperties = new HashMap();
            classProperties.put(DeviceRegistry.KEY_DEVICE_CLASS_NAME, categoryName);
            classProperties.put(DeviceRegistry.KEY_DEVICE_CLASS_RESOURCE_BUNDLE, resourceBundle);
            classProperties.put(DeviceRegistry.KEY_DEVICE_CLASS_SHORT_DESCRIPTION, dc.getDisplayableName());
            // The icon key is the lowercased category name plus the suffix: a category named Foo
            // looks up foo-icon.png.
            classProperties.put(DeviceRegistry.KEY_DEVICE_CLASS_ICON_KEY, resourceBundle.getKey(categoryName.toLowerCase() + ICON_SUFFIX));
            DeviceRegistry.getRegistry().addDeviceClass(categoryName, classProperties);
            
            Iterator iReferenceDevices = referenceDevices.iterator();
            while (iReferenceDevices.hasNext()) {
                ReferenceDevice rd = (ReferenceDevice)iReferenceDevices.next();
                referenceDevicesMap_.put(rd.getName(), rd);
                MobileADFLogger.instance().log(new StringBuffer().append("Adding Reference Device:'").append(categoryName).append("' + ").append("'").append(rd.getName()).append("'").append("'").append(rd.getUserAgent()).append("'").toString());
                DeviceRegistry.getRegistry().addReferenceDevice(categoryName, rd.getName());
                
                DeviceRegistry.getRegistry().setReferenceDeviceProperty(categoryName,rd.getName(),DeviceRegistry.KEY_DEVICE_USER_AGENT,rd.getUserAgent());
                
                // getCss() fills the category's CSS template with this device's size, so each
                // device gets its own stylesheet text.
                DeviceRegistry.getRegistry().setReferenceDeviceProperty(categoryName,rd.getName(),DeviceRegistry.KEY_DEVICE_STYLE_SHEET, rd.getCss());
                MobileADFLogger.instance().log("Setting CSS to:"+rd.getCss());
                // The size is in pixels, after ReferenceDeviceManager has applied the category's
                // conversion factor.
                DeviceRegistry.getRegistry().setReferenceDeviceProperty(categoryName, rd.getName(),DeviceRegistry.KEY_DEVICE_SIZE, new Dimension(rd.getWidth(), rd.getHeight()));
                if (dc.getDefaultReferenceDevice().equals(rd.getName())) {
                     DeviceRegistry.getRegistry().setReferenceDeviceProperty(categoryName,rd.getName(),DeviceRegistry.KEY_PREFERRED_DEVICE,rd.getName());
                 }
            }
        }
    }

    /**
     * Matches on getName().getName() and returns null when no category has that name.
     */
    public DeviceCategory getDeviceCategory(String deviceCategoryName) {
        Iterator iCats = deviceCategories_.iterator();
        while (iCats.hasNext()) {
            DeviceCategory dc = (DeviceCategory)iCats.next();
            if (deviceCategoryName.equals(dc.getName().getName())) {
                return dc;
            }
        }
        return null;
    }


    public Iterator deviceCategories() {
        return deviceCategories_.iterator();
    }

    /**
     * Iterates the devices of all categories in HashMap order, not in category order.
     */
    public Iterator referenceDevices() {
        return referenceDevicesMap_.values().iterator();
    }

    /**
     * Uses the same order as deviceCategoryNames(), so index i in both arrays refers to the same
     * category.
     */
    public String[] deviceCategoryDisplayableNames() {
        String categoryNames[] = new String[deviceCategories_.size()];
        for (int i = 0; i < deviceCategories_.size(); i++) {
            DeviceCategory cat = (DeviceCategory)deviceCategories_.get(i);
            categoryNames[i] = cat.getDisplayableName();
        }
        return categoryNames;
    }

    public String[] deviceCategoryNames() {
        String categoryNames[] = new String[deviceCategories_.size()];
        for (int i = 0; i < deviceCategories_.size(); i++) {
            DeviceCategory cat = (DeviceCategory)deviceCategories_.get(i);
            categoryNames[i] = cat.getName().toString();
        }
        return categoryNames;
    }

    public ReferenceDevice lookup(String referenceDeviceName) {
        return (ReferenceDevice)referenceDevicesMap_.get(referenceDeviceName);
    }

    /**
     * Returns the make-model names, in list order, of the first category whose name matches, or an
     * empty array (never null) when none does.
     */
    public String[] referenceDeviceNamesForCategory(String categoryName) {
        for (int i = 0; i < deviceCategories_.size(); i++) {
            DeviceCategory cat = (DeviceCategory)deviceCategories_.get(i);
            if (cat.getName().getName().equals(categoryName)) {
                ArrayList l = cat.getReferenceDevices();
                String referenceDevices[] = new String[l.size()];
                for (int j = 0; j < l.size(); j++) {
                    ReferenceDevice r = (ReferenceDevice)l.get(j);
                    referenceDevices[j] = r.getName();
                }
                return referenceDevices;
            }
        }
        return new String[] { };
    }
    
    /**
     * Synchronized so that a value set by MobileRunnerExtension on one thread is seen by readers
     * on another.
     */
    synchronized public String getCurrentReferenceDevice() {
        return currentReferenceDevice_;
    }

    synchronized public void setCurrentReferenceDevice(String currentReferenceDevice) {
        this.currentReferenceDevice_ = currentReferenceDevice;
    }
  
      /**
       * Builds a file URL to ITS.ear below the IDE home directory and deploys it under the name
       * ITS, unless an application of that name is already present. Returns true in that case or
       * on success. Deployment output goes to its.log through a PrintWriter that the finally block
       * closes; any exception is printed and yields false.
       */
      private static boolean deployITS() {
        PrintWriter p = null;
        try {
            p = new PrintWriter(new FileWriter("its.log"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        Oc4jConfigAdmin oc4j = J2eeDeployment.newOc4jConfigAdmin(p);
        // The home directory is concatenated directly, so it must end with a separator for the
        // path to be well formed.
        String mBuildStr = "file://" + Ide.getOracleHomeDirectory() + "wireless/j2ee/applications/ITS.ear";
        java.net.URL mURL = null;
        try {
            mURL = new URL(mBuildStr);
            if (oc4j.containsApp(ITS_APP_NAME)) { 
                MobileADFLogger.instance().log("Already deployed ITS. Don't do it again silly");
                return true;
            }            
            if (oc4j.deployEar(mURL,ITS_APP_NAME,null)){
                ElementList mEli = oc4j.getServerConf().getApplications();    
                for (int i=0;i<mEli.size();i++) {
                    Application mApp = (Application)mEli.get(i);
                    MobileADFLogger.instance().log(mApp.getName());
                }
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (p != null) {
                p.close();
            }
        }
        
      
      }
  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no
   * checked-exception handling.
   */
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

    
}
