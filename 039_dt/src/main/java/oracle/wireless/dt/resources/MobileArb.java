/*
 * Supplies the English text for the mobile add-in as an array-backed resource bundle, where each
 * message is addressed by an int constant equal to its position in the contents array. During
 * class initialization it resolves its own Class object and asks BundleLoader for the bundle
 * registered under that class's name, using that class's loader. Every static accessor then
 * forwards to that loaded bundle rather than reading contents directly. Callers use getString for
 * plain labels and the format overloads for entries with placeholders, while getContents is the
 * hook through which the base bundle reads the table.
 */
package oracle.wireless.dt.resources;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * The class is final and its public accessors are static, so callers work through the int
 * constants below rather than through an instance of their own.
 */
public final class MobileArb extends ArrayResourceBundle {
    /**
     * Cache for this class's Class object. It is declared before resources, so it is still null
     * when the initializer of resources runs; the first ternary below therefore calls classForName
     * and the second reuses the stored value.
     */
    private static Class mobileArbClass;

    /**
     * Both arguments repeat the same null-or-cache test. The name argument is evaluated first and
     * stores the Class, so the loader argument finds the field set and takes the cached branch.
     * The cast means a bundle of another type found under this name would fail here with a
     * ClassCastException during class initialization.
     */
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle)BundleLoader.getBundle(
            (mobileArbClass == null
             ? (mobileArbClass = classForName("oracle.wireless.dt.resources.MobileArb"))
             : mobileArbClass).getName(),
            (mobileArbClass == null
             ? (mobileArbClass = classForName("oracle.wireless.dt.resources.MobileArb"))
             : mobileArbClass).getClassLoader());

    // MessageId: DEVICE_CATEGORY_TAB_DEFAULT_DEVICE
    public static final int DEVICE_CATEGORY_TAB_DEFAULT_DEVICE = 0;

    // MessageId: DEVICE_CATEGORY_TAB_NONE
    public static final int DEVICE_CATEGORY_TAB_NONE = 1;

    // MessageId: EMULATOR_PANEL_EMULATOR_LIST
    public static final int EMULATOR_PANEL_EMULATOR_LIST = 2;

    // MessageId: EMULATOR_PANEL_DETAILS
    public static final int EMULATOR_PANEL_DETAILS = 3;

    // MessageId: EMULATOR_PANEL_ADD
    public static final int EMULATOR_PANEL_ADD = 4;

    // MessageId: EMULATOR_PANEL_TEST
    public static final int EMULATOR_PANEL_TEST = 5;

    // MessageId: EMULATOR_PANEL_REMOVE
    public static final int EMULATOR_PANEL_REMOVE = 6;

    // MessageId: EMULATOR_PANEL_NAME
    public static final int EMULATOR_PANEL_NAME = 7;

    // MessageId: EMULATOR_PANEL_NAME_LABEL
    public static final int EMULATOR_PANEL_NAME_LABEL = 8;

    // MessageId: EMULATOR_PANEL_EXECUTABLE
    public static final int EMULATOR_PANEL_EXECUTABLE = 9;

    // MessageId: EMULATOR_PANEL_EXECUTABLE_LABEL
    public static final int EMULATOR_PANEL_EXECUTABLE_LABEL = 10;

    // MessageId: EMULATOR_PANEL_BROWSE_LABEL
    public static final int EMULATOR_PANEL_BROWSE_LABEL = 11;

    // MessageId: EMULATOR_PANEL_PARAMS
    public static final int EMULATOR_PANEL_PARAMS = 12;

    // MessageId: EMULATOR_PANEL_PARAMS_LABEL
    public static final int EMULATOR_PANEL_PARAMS_LABEL = 13;

    // MessageId: EMULATOR_TABLE_DEVICE_CATEGORIES
    public static final int EMULATOR_TABLE_DEVICE_CATEGORIES = 14;

    // MessageId: VARIABLE_PROVIDER_LABEL
    public static final int VARIABLE_PROVIDER_LABEL = 15;

    // MessageId: REFERENCE_TABLE_DEVICE_LABEL
    public static final int REFERENCE_TABLE_DEVICE_LABEL = 16;

    // MessageId: REFERENCE_TABLE_EMULATOR_LABEL
    public static final int REFERENCE_TABLE_EMULATOR_LABEL = 17;

    // MessageId: REFERENCE_TABLE_NONE
    public static final int REFERENCE_TABLE_NONE = 18;

    // MessageId: ADDIN_LABEL
    public static final int ADDIN_LABEL = 19;

    // MessageId: ADDIN_DESC
    public static final int ADDIN_DESC = 20;

    // MessageId: ADDIN_NAVIGABLE_MOBILE
    public static final int ADDIN_NAVIGABLE_MOBILE = 21;

    // MessageId: ADDIN_NAVIGABLE_EMULATORS
    public static final int ADDIN_NAVIGABLE_EMULATORS = 22;

    // MessageId: NEW_WIZARD_MOBILE_OPTIONS
    public static final int NEW_WIZARD_MOBILE_OPTIONS = 23;

    // MessageId: NEW_WIZARD_ENABLE_MOBILE
    public static final int NEW_WIZARD_ENABLE_MOBILE = 24;

    // MessageId: NEW_WIZARD_MOBILE_DROPDOWN
    public static final int NEW_WIZARD_MOBILE_DROPDOWN = 25;

    // MessageId: NEW_WIZARD_COMMENT_INJECTION
    public static final int NEW_WIZARD_COMMENT_INJECTION = 26;

    // MessageId: NEW_WIZARD_CODE_REGENERATION
    public static final int NEW_WIZARD_CODE_REGENERATION = 27;

    // MessageId: NEW_WIZARD_INJECT_VIEWHANDLER
    public static final int NEW_WIZARD_INJECT_VIEWHANDLER = 28;

    // MessageId: EMULATOR_MANAGER_BASENAME
    public static final int EMULATOR_MANAGER_BASENAME = 29;

    // MessageId: EMULATOR_BROWSE_FOR_EXECUTABLE
    public static final int EMULATOR_BROWSE_FOR_EXECUTABLE = 30;

    // MessageId: EMULATOR_EXECUTABLE_ERROR
    public static final int EMULATOR_EXECUTABLE_ERROR = 31;

    // MessageId: CALLBACK_TELNET_URL
    public static final int CALLBACK_TELNET_URL = 32;

    // MessageId: CALLBACK_BROWSEABLE_URL
    public static final int CALLBACK_BROWSEABLE_URL = 33;

    // MessageId: CALLBACK_EXECUTING_EMULATOR
    public static final int CALLBACK_EXECUTING_EMULATOR = 34;

    /**
     * Message table indexed by the MessageId constants, so entry n must stay at position n. A new
     * message goes at the end together with a constant equal to its index, which would be 35 next.
     * Inserting in the middle shifts every later id. The last three entries each hold one {0} slot
     * for an argument.
     */
    private static final Object [] contents = {
        "&Default Device:",    //DEVICE_CATEGORY_TAB_DEFAULT_DEVICE
        "None",    //DEVICE_CATEGORY_TAB_NONE
        "Emulator List",    //EMULATOR_PANEL_EMULATOR_LIST
        "Details",    //EMULATOR_PANEL_DETAILS
        "&Add...",    //EMULATOR_PANEL_ADD
        "&Test",    //EMULATOR_PANEL_TEST
        "&Remove",    //EMULATOR_PANEL_REMOVE
        "Name",    //EMULATOR_PANEL_NAME
        "&Name:",    //EMULATOR_PANEL_NAME_LABEL
        "Executable",    //EMULATOR_PANEL_EXECUTABLE
        "&Executable:",    //EMULATOR_PANEL_EXECUTABLE_LABEL
        "&Browse...",    //EMULATOR_PANEL_BROWSE_LABEL
        "Parameters",    //EMULATOR_PANEL_PARAMS
        "&Parameters:",    //EMULATOR_PANEL_PARAMS_LABEL
        "Device Categories",    //EMULATOR_TABLE_DEVICE_CATEGORIES
        "Mobile",    //VARIABLE_PROVIDER_LABEL
        "Device",    //REFERENCE_TABLE_DEVICE_LABEL
        "Emulator",    //REFERENCE_TABLE_EMULATOR_LABEL
        "None",    //REFERENCE_TABLE_NONE
        "Mobile",    //ADDIN_LABEL
        "Support for ADF Development for Mobile Devices",    //ADDIN_DESC
        "Mobile",    //ADDIN_NAVIGABLE_MOBILE
        "Emulators",    //ADDIN_NAVIGABLE_EMULATORS
        "Mobile:",    //NEW_WIZARD_MOBILE_OPTIONS
        "&Add Mobile Support",    //NEW_WIZARD_ENABLE_MOBILE
        "&Device Category",    //NEW_WIZARD_MOBILE_DROPDOWN
        "Injecting Mobile Device Category Comment",    //NEW_WIZARD_COMMENT_INJECTION
        "Mobile Code Regeneration",    //NEW_WIZARD_CODE_REGENERATION
        "Injecting Telnet View Handler",    //NEW_WIZARD_INJECT_VIEWHANDLER
        "Emulator",    //EMULATOR_MANAGER_BASENAME
        "Browse for Executable",    //EMULATOR_BROWSE_FOR_EXECUTABLE
        "The specified emulator was not found. Please double check your configuration and paths",    //EMULATOR_EXECUTABLE_ERROR
        "Telnet URL: {0}",    //CALLBACK_TELNET_URL
        "Browseable Url: {0}",    //CALLBACK_BROWSEABLE_URL
        "Executing Emulator {0}",    //CALLBACK_EXECUTING_EMULATOR
    };


    /**
     * Returns the bundle loaded during class initialization, which is the same object every static
     * accessor below delegates to.
     */
    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * Looks the id up in the loaded bundle, not in contents directly; for example
     * getString(EMULATOR_PANEL_ADD) reads position 4, which is "&Add..." in this table.
     */
    public static String getString(int id) {
        return resources.getStringImpl(id);
    }

    /**
     * Forwards to the char lookup of the loaded bundle, so how a String entry becomes a char is
     * decided there.
     */
    public static char getChar(int id) {
        return resources.getCharImpl(id);
    }

    /**
     * Same forwarding for Integer values. Every entry in contents is a String, so the result
     * depends on how the base class converts one.
     */
    public static Integer getInteger(int id) {
        return resources.getIntegerImpl(id);
    }

    /**
     * Hook through which the ArrayResourceBundle base reads the table. It returns the static array
     * itself, which is shared by every instance.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Array form for any number of arguments. The one-, two- and three-argument overloads below
     * pass their values to the matching formatImpl overloads instead of building an array.
     */
    public static String format(int messageId, Object [] parms) {
        return resources.formatImpl(messageId, parms);
    }

    /**
     * Fits the three callback messages at positions 32 to 34, each of which has a single {0}; for
     * example, format(CALLBACK_TELNET_URL, url) selects "Telnet URL: {0}" together with url.
     */
    public static String format(int messageId, Object parm1) {
        return resources.formatImpl(messageId, parm1);
    }

    /**
     * No entry in this table has a second or third placeholder, so the two- and three-argument
     * forms have no matching message here.
     */
    public static String format(int messageId, Object parm1, Object parm2) {
        return resources.formatImpl(messageId, parm1, parm2);
    }

    public static String format(int messageId, Object parm1, Object parm2, Object parm3) {
        return resources.formatImpl(messageId, parm1, parm2, parm3);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the method can be
     * called from a static field initializer, which cannot throw checked exceptions. Because it is
     * an Error, it leaves class initialization unwrapped.
     */
    static Class classForName(String s) {
        try { 
            // With one argument, Class.forName also initializes the named class. Here it names
            // this very class, which is already in the middle of initialization on this thread, so
            // the call returns without rerunning it.
            return Class.forName(s);
        } catch (ClassNotFoundException e) { 
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
