/*
 * Limits device category names to two fixed values, "pda" and "telnet", held as shared constants.
 * instance maps a name string to its constant and throws DeviceCategoryException for anything
 * else. equals accepts either another DeviceCategoryName or a plain String, so names can be
 * compared directly with raw text.
 */
package oracle.wireless.dt;

public class DeviceCategoryName {
    public static final DeviceCategoryName PDA_BROWSER = new DeviceCategoryName("pda");
    public static final DeviceCategoryName TELNET = new DeviceCategoryName("telnet");

    private String name;

    public DeviceCategoryName() { }

    private DeviceCategoryName(String name) {
        this.name = name;
    }

    /**
     * Returns the shared constant, so results can also be compared with ==.
     */
    public static DeviceCategoryName instance(String name) throws DeviceCategoryException {
        if (PDA_BROWSER.equals(name)) {
            return PDA_BROWSER;
        } else if (TELNET.equals(name)) {
            return TELNET;
        } else {
            throw new DeviceCategoryException();
        }
    }

    /**
     * A String argument is compared with the name, so PDA_BROWSER.equals("pda") is true. The
     * reverse, "pda".equals(PDA_BROWSER), is false because String.equals only matches Strings.
     */
    public boolean equals(Object rh) {
        if (this == rh) return true;
        if (rh instanceof String) {
            return rh.equals(getName());
        }
        if (!(rh instanceof DeviceCategoryName)) return false;
        DeviceCategoryName other = (DeviceCategoryName) rh;
        return getName().equals(other.getName());
    }

    public String toString() {
        return getName();
    }

    public String getName() {
        return name;
    }

    /**
     * Accepts only the two known names, so a name set here always equals one of the constants. An
     * instance built with the no-argument constructor has a null name until this succeeds.
     */
    public void setName(String name) throws DeviceCategoryException {
        if (PDA_BROWSER.equals(name) || TELNET.equals(name)) {
            this.name = name;
        } else {
            throw new DeviceCategoryException();
        }
    }
}
