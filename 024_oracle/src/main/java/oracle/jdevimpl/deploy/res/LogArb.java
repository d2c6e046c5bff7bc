/*
 * Holds the English deployment log messages as an ordered string table and offers static lookups
 * over one shared bundle. The bundle is obtained once, during class initialization, from
 * BundleLoader using this class's name and class loader. Every static getter and format overload
 * then delegates to that bundle. The int constants are positions in the contents array, so a
 * message is fetched by passing a constant to getString or, when its text has {0}-style
 * placeholders, to a format overload.
 */
package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class LogArb extends ArrayResourceBundle {

    /**
     * Each operand of the getBundle call evaluates the same ternary. The first resolves the class
     * through classForName and stores it in cachedClass; the second finds it set and reuses it.
     * cachedClass has no initializer, so the value stored here is not reset when its own
     * declaration is reached later in class initialization.
     */
    private static final ArrayResourceBundle resources = (ArrayResourceBundle)BundleLoader.getBundle(
 (LogArb.cachedClass!=null?LogArb.cachedClass:(LogArb.cachedClass=classForName("oracle.jdevimpl.deploy.res.LogArb"))).getName(), (LogArb.cachedClass!=null?LogArb.cachedClass:(LogArb.cachedClass=classForName("oracle.jdevimpl.deploy.res.LogArb"))).getClassLoader());
    /**
     * Each constant equals the index of its text in contents: WARNING_BORDER is 0 and selects
     * ">>>>", and ERROR_PLEASE_CORRECT_ALL_COMPILATION_ERRORS is 18 and selects the last entry.
     * Inserting or reordering entries shifts every later index, so the constants must move with
     * them.
     */
    public static final int WARNING_BORDER                                               = 0;
    public static final int WARNING_JAR_PROFILE_HAS_NO_OUTPUT_URL                        = 1;
    public static final int WARNING_PROFILE_HAS_NULL_OUTPUT_URL                          = 2;
    public static final int WARNING_SKIPPING_NULL_DEPLOYER_IN_BATCH                      = 3;
    public static final int ERROR_NO_OUTPUT_EAR_SPECIFIED                                = 4;
    public static final int WARNING_NULL_PROFILE_DEPENDENCY                              = 5;
    public static final int WARNING_NO_CONCRETE_DEPLOYER_FOUND                           = 6;
    public static final int WARNING_UNABLE_TO_INFER_PLATFORM_ID                          = 7;
    public static final int WARNING_EXCEPTIONS_TRAVERSING_PROFILE_DEPENDENCIES           = 8;
    public static final int WARNING_ATTEMPTING_TO_CONTINUE_DEPLOYMENT_ANYWAY             = 9;
    public static final int MSG_CYCLE_DETECTED_IN_PROFILE_DEPENDENCIES                   = 10;
    public static final int MSG_CYCLE_TRACE_DEPENDS_ON                                   = 11;
    public static final int MSG_CYCLE_TRACE_PROJECT                                      = 12;
    public static final int MSG_CYCLE_TRACE_PROFILE                                      = 13;
    public static final int WARNING_CYCLE_DETECTED_IN_PROFILE_DEPENDENCIES               = 14;
    public static final int INTERNAL_ERROR_MISMATCHED_PROJECTS_PROFILES                  = 15;
    public static final int WARNING_NO_DEPLOYER_FOR_PROFILE                              = 16;
    public static final int ERROR_COMPILATION_ERROR_STOPPED_DEPLOYMENT                   = 17;
    public static final int ERROR_PLEASE_CORRECT_ALL_COMPILATION_ERRORS                  = 18;

    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    public static String getString(int id) {
        return resources.getStringImpl(id);
    }

    public static char getChar(int id) {
        return resources.getCharImpl(id);
    }

    public static Integer getInteger(int id) {
        return resources.getIntegerImpl(id);
    }

    /**
     * Supplies the table the ArrayResourceBundle base works from; it returns the shared static
     * array itself, not a per-instance copy.
     */
    protected Object[] getContents() {
        return contents;
    }

    private static final Object contents[] = 
    {
        ">>>>", 
        ">>>>  Warning:  The JAR deployment profile does not specify an output URL for the JAR file.  Skipping it...", 
        ">>>>  Warning:  The deployment profile has a null output URL.  Excluding it from application assembly...", 
        ">>>>  Warning: Skipping null Deployer in BatchDeployer (index = {0})", 
        "####  No output EAR file is specified.", 
        ">>>>  Warning:  Found a null profile dependency.  Ignoring it.", 
        ">>>>  Warning: Skipping deployment step with id \'\'{0}\'\' because no concrete deployer was found for platform \'\'{1}\'\'.", 
        ">>>>  Warning:  Unable to determine the platform for the default connection associated with this profile.  Using default...", 
        ">>>>  Warning: Exceptions occurred while traversing inter-profile dependencies.", 
        ">>>>  Warning: Attempting to continue with deployment anyway...", 
        "Cycle detected in deployment profile dependencies:", 
        "...depends on...", 
        "Project: {0}", 
        "Profile: {0}", 
        ">>>>  Warning: One or more cycles were detected in the inter-profile dependencies.", 
        "****  Internal Error:  mismatched number of projects and profiles", 
        ">>>> Warning: No deployer available for {0}", 
        "****  One or more compilation errors prevented deployment from continuing.", 
        "****  Please correct all compilation errors before deploying."
    };

    /**
     * Takes an already built argument array, which covers entries with more placeholders than the
     * fixed overloads below accept.
     */
    public static String format(int key, Object p1[]) {
        return resources.formatImpl(key, p1);
    }

    public static String format(int key, Object p1) {
        return resources.formatImpl(key, p1);
    }

    /**
     * Two arguments suit entries with both {0} and {1}, such as index 6, where a step id passed as
     * p1 and a platform name passed as p2 fill the two quoted places in that warning.
     */
    public static String format(int key, Object p1, Object p2) {
        return resources.formatImpl(key, p1, p2);
    }

    public static String format(int key, Object p1, Object p2, Object p3) {
        return resources.formatImpl(key, p1, p2, p3);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError because this runs
     * inside a static field initializer, which cannot throw checked exceptions; a missing class
     * therefore fails initialization of this class.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch(ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    private static Class cachedClass;

}
