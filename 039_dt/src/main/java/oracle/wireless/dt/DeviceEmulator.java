package oracle.wireless.dt;

import java.util.ArrayList;
import java.util.List;

/**
 * An emulator the user configured: the command (executable and parameters) that starts it, the
 * device categories it supports and the reference devices it runs. A bean, so that
 * EmulatorManager can keep the list in emulators.xml with XMLEncoder. Two emulators are equal
 * when they have the same name.
 */
public class DeviceEmulator {
    private String name;
    private String executable;
    private String parameters;
    private List supportedDeviceCategories = new ArrayList();
    private String[] referenceDevices = new String[0];

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExecutable() {
        return executable;
    }

    public void setExecutable(String executable) {
        this.executable = executable;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    /**
     * The DeviceCategoryName of each supported category.
     */
    public List getSupportedDeviceCategories() {
        return supportedDeviceCategories;
    }

    public void setSupportedDeviceCategories(List supportedDeviceCategories) {
        this.supportedDeviceCategories = supportedDeviceCategories;
    }

    public void addSupportedDeviceCategory(DeviceCategoryName category) {
        if (!supportedDeviceCategories.contains(category))
            supportedDeviceCategories.add(category);
    }

    public void deleteSupportedDeviceCategory(DeviceCategoryName category) {
        supportedDeviceCategories.remove(category);
    }

    public String[] getReferenceDevices() {
        return referenceDevices;
    }

    public void setReferenceDevices(String[] referenceDevices) {
        this.referenceDevices = referenceDevices;
    }

    public void addReferenceDevice(String referenceDevice) {
        String[] devices = new String[referenceDevices.length + 1];
        System.arraycopy(referenceDevices, 0, devices, 0, referenceDevices.length);
        devices[referenceDevices.length] = referenceDevice;
        referenceDevices = devices;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceEmulator)) return false;
        String other = ((DeviceEmulator) o).getName();
        return name == null ? other == null : name.equals(other);
    }

    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
