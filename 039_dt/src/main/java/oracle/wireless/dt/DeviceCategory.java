package oracle.wireless.dt;

import java.awt.Dimension;
import java.util.ArrayList;

/**
 * A category of devices (pda browser, telnet) as read from dc.xml: its name, its name in the
 * device repository, the reference devices found there and the one picked as default, the
 * character-to-pixel conversion and the CSS template of its pages.
 */
public class DeviceCategory {
    private DeviceCategoryName name;
    private String displayableName;
    private String deviceRepositoryName;
    private ArrayList referenceDevices = new ArrayList();
    private String defaultReferenceDevice;
    private Dimension conversion;
    private String css;

    public DeviceCategoryName getName() {
        return name;
    }

    public void setName(DeviceCategoryName name) {
        this.name = name;
    }

    public String getDisplayableName() {
        return displayableName;
    }

    public void setDisplayableName(String displayableName) {
        this.displayableName = displayableName;
    }

    public String getDeviceRepositoryName() {
        return deviceRepositoryName;
    }

    public void setDeviceRepositoryName(String deviceRepositoryName) {
        this.deviceRepositoryName = deviceRepositoryName;
    }

    public ArrayList getReferenceDevices() {
        return referenceDevices;
    }

    public void setReferenceDevices(ArrayList referenceDevices) {
        this.referenceDevices = referenceDevices;
    }

    public String getDefaultReferenceDevice() {
        return defaultReferenceDevice;
    }

    public void setDefaultReferenceDevice(String defaultReferenceDevice) {
        this.defaultReferenceDevice = defaultReferenceDevice;
    }

    /**
     * Pixels per character (width, height); null for a category measured in pixels.
     */
    public Dimension getConversion() {
        return conversion;
    }

    public void setConversion(Dimension conversion) {
        this.conversion = conversion;
    }

    public String getCss() {
        return css;
    }

    public void setCss(String css) {
        this.css = css;
    }
}
