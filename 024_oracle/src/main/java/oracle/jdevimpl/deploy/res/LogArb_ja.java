/*
 * Holds the Japanese table for the deployment log messages, with the same constants, accessors and
 * format overloads as LogArb, index for index. Its shared bundle is initialized once from
 * BundleLoader, but the lookup key is LogArb's class name and class loader rather than this
 * class's. The static getters and format overloads here therefore delegate to the bundle loaded
 * under LogArb's name. Only getContents, an instance method, returns this class's own table.
 */
package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class LogArb_ja extends ArrayResourceBundle {

    /**
     * classForName is given the LogArb name, so cachedClass in this class holds the LogArb class,
     * not LogArb_ja. The first operand of the ternary loads and stores it, and the second finds it
     * set and reuses it.
     */
    private static final ArrayResourceBundle resources = (ArrayResourceBundle)BundleLoader.getBundle(
 (LogArb_ja.cachedClass!=null?LogArb_ja.cachedClass:(LogArb_ja.cachedClass=classForName("oracle.jdevimpl.deploy.res.LogArb"))).getName(), (LogArb_ja.cachedClass!=null?LogArb_ja.cachedClass:(LogArb_ja.cachedClass=classForName("oracle.jdevimpl.deploy.res.LogArb"))).getClassLoader());
    /**
     * These values must stay identical to LogArb's constants, because a caller may use either
     * class's constant with the same index. Position N in this table must correspond to position N
     * in LogArb's table, from 0 through 18.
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
     * Returns this class's own array, which is not what resources was loaded from; the static
     * accessors above never read it directly.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Nineteen entries, matching the count in LogArb. Index 0 keeps the untranslated ">>>>"
     * border, and the leading >>>>, #### and **** markers and the {0} and {1} placeholders appear
     * here as in the English table. In entry 6, {1} is written before {0}. The placeholders are
     * numbered, so the values still fill them by number and not by the order in which they appear
     * in the text.
     */
    private static final Object contents[] = 
    {
        ">>>>", 
        ">>>> \u8B66\u544A: JAR\u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u30FB\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u304CJAR\u30D5\u30A1\u30A4\u30EB\u306E\u51FA\u529BURL\u3092\u6307\u5B9A\u3057\u3066\u3044\u307E\u305B\u3093\u3002\u30B9\u30AD\u30C3\u30D7\u4E2D...", 
        ">>>> \u8B66\u544A: \u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u30FB\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u306E\u51FA\u529BURL\u304CNULL\u3067\u3059\u3002\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u30FB\u30A2\u30BB\u30F3\u30D6\u30EA\u304B\u3089\u9664\u5916\u4E2D...", 
        ">>>> \u8B66\u544A: BatchDeployer\u3067NULL\u306E\u5B9F\u884C\u8005\u3092\u30B9\u30AD\u30C3\u30D7(index = {0})", 
        "####  \u51FA\u529BEAR\u30D5\u30A1\u30A4\u30EB\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002", 
        ">>>> \u8B66\u544A: NULL\u306E\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u306E\u4F9D\u5B58\u6027\u304C\u898B\u3064\u304B\u308A\u307E\u3057\u305F\u3002\u7121\u8996\u3057\u307E\u3059\u3002", 
        ">>>> \u8B66\u544A: \u30D7\u30E9\u30C3\u30C8\u30D5\u30A9\u30FC\u30E0\'\'{1}\'\'\u3067\u5177\u4F53\u7684\u306A\u5B9F\u884C\u8005\u304C\u898B\u3064\u304B\u3089\u306A\u304B\u3063\u305F\u305F\u3081\u3001ID\'\'{0}\'\'\u306E\u30C7\u30D7\u30ED\u30A4\u30FB\u30B9\u30C6\u30C3\u30D7\u3092\u30B9\u30AD\u30C3\u30D7\u3057\u307E\u3059\u3002", 
        ">>>> \u8B66\u544A: \u3053\u306E\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u306B\u95A2\u9023\u3059\u308B\u30C7\u30D5\u30A9\u30EB\u30C8\u63A5\u7D9A\u306E\u30D7\u30E9\u30C3\u30C8\u30D5\u30A9\u30FC\u30E0\u3092\u7279\u5B9A\u3067\u304D\u307E\u305B\u3093\u3002\u30C7\u30D5\u30A9\u30EB\u30C8\u3092\u4F7F\u7528\u4E2D...", 
        ">>>>  \u8B66\u544A: \u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u306E\u4F9D\u5B58\u6027\u9593\u306E\u8D70\u67FB\u4E2D\u306B\u4F8B\u5916\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002", 
        ">>>>  \u8B66\u544A: \u30C7\u30D7\u30ED\u30A4\u3092\u7D9A\u884C\u3057\u3088\u3046\u3068\u3057\u3066\u3044\u307E\u3059...", 
        "\u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u30FB\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u306E\u4F9D\u5B58\u6027\u3067\u691C\u51FA\u3055\u308C\u305F\u30B5\u30A4\u30AF\u30EB:", 
        "...\u4F9D\u5B58\u5143...", 
        "\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8: {0}", 
        "\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB: {0}", 
        ">>>>  \u8B66\u544A: \u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u306E\u4F9D\u5B58\u6027\u9593\u30671\u3064\u4EE5\u4E0A\u306E\u30B5\u30A4\u30AF\u30EB\u304C\u691C\u51FA\u3055\u308C\u307E\u3057\u305F\u3002", 
        "**** \u5185\u90E8\u30A8\u30E9\u30FC: \u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u304A\u3088\u3073\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u6570\u306E\u4E0D\u4E00\u81F4", 
        ">>>> \u8B66\u544A: {0}\u3067\u4F7F\u7528\u53EF\u80FD\u3067\u306A\u3044\u5B9F\u884C\u8005", 
        "****  1\u3064\u4EE5\u4E0A\u306E\u30B3\u30F3\u30D1\u30A4\u30EB\u30FB\u30A8\u30E9\u30FC\u306B\u3088\u308A\u3001\u30C7\u30D7\u30ED\u30A4\u304C\u7D9A\u884C\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002", 
        "****  \u30C7\u30D7\u30ED\u30A4\u3059\u308B\u524D\u306B\u3059\u3079\u3066\u306E\u30B3\u30F3\u30D1\u30A4\u30EB\u30FB\u30A8\u30E9\u30FC\u3092\u4FEE\u6B63\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
    };

    /**
     * Callers pass the same arguments in the same order as for LogArb. The numbered placeholders
     * let the translated text place them differently without any change at the call site.
     */
    public static String format(int key, Object p1[]) {
        return resources.formatImpl(key, p1);
    }

    public static String format(int key, Object p1) {
        return resources.formatImpl(key, p1);
    }

    /**
     * For index 6, p1 is still the step id and p2 the platform, even though this table's text
     * names the platform first.
     */
    public static String format(int key, Object p1, Object p2) {
        return resources.formatImpl(key, p1, p2);
    }

    public static String format(int key, Object p1, Object p2, Object p3) {
        return resources.formatImpl(key, p1, p2, p3);
    }

    /**
     * Wraps the checked ClassNotFoundException in a NoClassDefFoundError so that it can escape the
     * static field initializer that calls this. If the named class cannot be found, initialization
     * of LogArb_ja fails.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch(ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * Filled only by the resources initializer and read nowhere else in this class; it is left
     * without an initializer so that the value stored there survives.
     */
    private static Class cachedClass;

}
