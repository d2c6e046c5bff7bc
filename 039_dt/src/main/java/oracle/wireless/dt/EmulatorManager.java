/*
 * Keeps the list of device emulators and a map from reference device name to the emulator serving
 * it, saved with XMLEncoder to emulators.xml in the extension's system directory. On first
 * creation with no such file, it builds a default Telnet emulator, fills the map and writes the
 * file; otherwise it decodes the file. addEmulator and removeEmulator change only memory until
 * commit writes the list, and rollback re-reads the file and discards those changes. The map is
 * rebuilt only when loading or in rehash, so rehash must follow emulator changes before
 * getEmulatorByDevice reflects them.
 */
package oracle.wireless.dt;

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
import oracle.wireless.dt.resources.MobileArb;

public class EmulatorManager {
    /**
     * Eager singleton whose construction reads or creates the config file, so first use of the
     * class does file I/O.
     */
    private static EmulatorManager ourInstance = new EmulatorManager();
    private static final String CONFIG_FILENAME = "emulators.xml";
    private List emulators_;

    private Map rd2emulatorMap_; // Reference_device name -> DeviceEmulator map

    private File configFile_;

    public static EmulatorManager getInstance() {
        return ourInstance;
    }

    private EmulatorManager() {
        MobileADFManager.getInstance(); // make sure that the manager is initialized
        ExtensionRegistry extReg = (ExtensionRegistry) ExtensionRegistry.getExtensionRegistry();
        // Resolves the IDE's system directory for this extension to a local file path.
        File dir =  new File(URLFileSystem.getPath(extReg.getSystemDirectory("oracle.wireless.dt")));
        configFile_ =  new File(dir, CONFIG_FILENAME);
        // A missing file means first run. Defaults are built, the map is filled and the file is
        // written at once, so later starts take the load branch.
        if (!configFile_.exists()) {
            emulators_ = new ArrayList();
	        rd2emulatorMap_ = new HashMap();
            initializeOSDependentEmulators();
	        rehash();
            saveEmulatorsToXML();
        } else {
            loadEmulatorsFromXML();
        }
    }

    private void initializeOSDependentEmulators() {
        // add the Telnet emulator
        DeviceEmulator deviceEmulator = new DeviceEmulator();
        deviceEmulator.setName("Telnet");
        // Runs telnet to the host and port of the setting oracle.wireless.dt.telnet (this
        // machine's telnet server, port 2323, when unset); on Windows in a console of its own.
        String telnetTarget = System.getProperty("oracle.wireless.dt.telnet", "localhost 2323");
        // With the default target, Windows runs cmd.exe with "/c start cmd /c telnet localhost
        // 2323". Other systems run telnet with "localhost 2323" as its parameters.
        if (System.getProperty("os.name").startsWith("Windows")) {
            deviceEmulator.setExecutable("cmd.exe");
            deviceEmulator.setParameters("/c start cmd /c telnet " + telnetTarget);
        } else {
            deviceEmulator.setExecutable("telnet");
            deviceEmulator.setParameters(telnetTarget);
        }

        // The default emulator supports only the telnet category.
        ArrayList categories = new ArrayList();
        categories.add(DeviceCategoryName.TELNET);
        deviceEmulator.setSupportedDeviceCategories(categories);

	// Copies the names of every reference device in the telnet category onto the emulator;
	// reference devices of other categories are not added.
	DeviceCategory[] deviceCategorys = DeviceCategoryManager.getInstance().deviceCategories();
        for (int i=0; i < deviceCategorys.length; ++i) {
	  DeviceCategory category = deviceCategorys[i];
	  List refDeviceNames = null;
	  refDeviceNames = category.getReferenceDevices();
	  ReferenceDevice rd = null;
	  if (category.getName().equals(DeviceCategoryName.TELNET)) {
	    for (Iterator it = refDeviceNames.iterator(); it.hasNext(); ) {
		rd = (ReferenceDevice) it.next();
		deviceEmulator.addReferenceDevice(rd.getName());
	    }
	  }
	}
        emulators_.add(deviceEmulator);
    }

    /**
     * Decodes one object, expected to be the List written by saveEmulatorsToXML. A decoding
     * RuntimeException is logged and leaves an empty list. A missing file is logged and leaves
     * both the list and the map as they were.
     */
    private void loadEmulatorsFromXML() {
        try {
            XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(new FileInputStream(configFile_)));
            Object readObject = null;
            try {
                readObject = decoder.readObject();
            } catch (RuntimeException e) {
                MobileADFLogger.instance().log("Could not read emulator definitions");
                e.printStackTrace();
            } finally {
                decoder.close();
            }
            emulators_ = (List) readObject;
            if (emulators_ == null) {
            	emulators_ = new ArrayList();
            }
            // Configure the Reference Device to Emulator map
	        rd2emulatorMap_ = new HashMap();
            DeviceEmulator deviceEmulator = null;
            for (Iterator it = emulators_.iterator(); it.hasNext();) {
                deviceEmulator = (DeviceEmulator) it.next();
                String[] deviceNames = deviceEmulator.getReferenceDevices();
                String deviceName = null;
                // A null device array counts as empty.
                for (int i = 0; (deviceNames != null) && (i < deviceNames.length); ++i) {
                    deviceName = deviceNames[i];
                    rd2emulatorMap_.put(deviceName, deviceEmulator);
                }
            }
        } catch (FileNotFoundException e) {
            MobileADFLogger.instance().log("File not found exception");
            e.printStackTrace();
        }
    }

    private void saveEmulatorsToXML() {
        try {
            // Creates the system directory if needed, so the first save can open the file.
            configFile_.getParentFile().mkdirs();
            XMLEncoder encoder =
                new XMLEncoder(new BufferedOutputStream(new FileOutputStream(configFile_)));
            if (emulators_ == null) {
                emulators_ = new ArrayList();
            }
            encoder.writeObject(emulators_);
            encoder.close();
        } catch (Exception e) {
            MobileADFLogger.instance().log("Could not save emulator definitions");
            e.printStackTrace();
        }
    }

    /**
     * Names come back in list order, index for index with emulators_ at the time of the call.
     */
    public String[] getEmulatorNames() {
        String[] res = new String[emulators_.size()];
        for (int i = 0; i < emulators_.size(); ++i) {
            res[i] = ((DeviceEmulator) emulators_.get(i)).getName();
        }
        return res;
    }

    /**
     * Appends 1, 2, 3 and so on to the localized base name and returns the first result no
     * emulator uses. With base B and existing B1 and B2, it returns B3. On a match, the digits are
     * deleted back to the base length before the next number is appended.
     */
    public String generateFreeName() {
        int i = 1;
        boolean isFound;
        String baseName = MobileArb.getString(MobileArb.EMULATOR_MANAGER_BASENAME);
        String[] names = getEmulatorNames();
        StringBuffer name = new StringBuffer(baseName);
        int offset = baseName.length();
        while (true) {
            name.append(i);
            isFound = false;
            for (int j = 0; j < names.length; ++j) {
                if (names[j].equals(name.toString())) {
                    name.delete(offset, name.length());
                    isFound = true;
                }
            }
            if (!isFound) break;
            ++i;
        }
        return name.toString();
    }

    /**
     * The duplicate check uses List.contains, and therefore DeviceEmulator.equals. The exception
     * carries the emulator's name. The device map is not updated here.
     */
    public synchronized void addEmulator(DeviceEmulator deviceEmulator) throws NameInUseException {
        if (emulators_.contains(deviceEmulator)) {
                throw new NameInUseException(deviceEmulator.getName());
        }
        emulators_.add(deviceEmulator);
    }

    public void removeEmulator(DeviceEmulator emulator) {
        // Removes by equals. The device map keeps pointing at the removed emulator until rehash.
        emulators_.remove(emulator);
    }

    public void commit() {
        saveEmulatorsToXML();
    }

    public void rollback() {
        // Replaces the list and map from disk and loses in-memory changes since the last commit,
        // unless the file is missing.
        loadEmulatorsFromXML();
    }

    public Iterator emulators() {
        return emulators_.iterator();
    }

    /**
     * Returns the live list, so changes through it affect what commit saves.
     */
    public List getEmulators() {
        return emulators_;
    }

    // returns names of emulators supporting the given category
    public String[] getEmulatorNamesForDC(String category) {
        ArrayList res = new ArrayList();
        for (int i = 0; i < emulators_.size(); ++i) {
            DeviceEmulator emulator = ((DeviceEmulator) emulators_.get(i));
            for (Iterator it = emulator.getSupportedDeviceCategories().iterator(); it.hasNext(); ) {
                // The String overload of DeviceCategoryName.equals applies, so category is a raw
                // name such as "telnet". An emulator listing a category twice appears twice in the
                // result.
                if (((DeviceCategoryName) it.next()).equals(category)) {
                    res.add(emulator.getName());
                }
            }
        }
        return (String[]) res.toArray(new String[0]);
    }

    public DeviceEmulator getEmulatorByDevice(String referenceDeviceName) {
        // Returns null if no emulator lists the device, or if the device was added since the last
        // rehash or load.
        return (DeviceEmulator)rd2emulatorMap_.get(referenceDeviceName);
    }

    /**
     * Linear scan for the first emulator with exactly that name; returns null if none matches.
     */
    public DeviceEmulator getEmulatorByName(String emulatorName) {
	Iterator it = emulators_.iterator();
	while(it.hasNext()){
	    DeviceEmulator de = (DeviceEmulator) it.next();
	    if (de.getName().equals(emulatorName)) return de;
	}
	return null;
    }

    /**
     * Discards the old map and rebuilds it from the current list. A device listed by several
     * emulators ends up mapped to the last of them in list order, since put overwrites.
     */
    public void rehash() {
        rd2emulatorMap_ = new HashMap();
        DeviceEmulator deviceEmulator = null;
        for (Iterator it = emulators_.iterator(); it.hasNext();) {
            deviceEmulator = (DeviceEmulator) it.next();
            String[] deviceNames = deviceEmulator.getReferenceDevices();
            String deviceName = null;
            for (int i = 0; (deviceNames != null) && (i < deviceNames.length); ++i) {
                deviceName = deviceNames[i];
                rd2emulatorMap_.put(deviceName, deviceEmulator);
            }
        }
    }

}
