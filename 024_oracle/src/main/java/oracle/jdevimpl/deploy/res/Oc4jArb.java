/*
 * Holds the text used by OC4J and Oracle Application Server deployment: error and warning
 * messages, navigator labels, command-line field labels and descriptions of the ${...} macros
 * those command lines accept. It loads one shared bundle at class initialization from BundleLoader
 * under its own name and class loader, and each static accessor delegates to it. The 42 int
 * constants, 0 through 41, are indexes into contents. Text is fetched by constant through
 * getString or, where it holds {0} or {1}, through a format overload.
 */
package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class Oc4jArb extends ArrayResourceBundle {

    /**
     * The class is resolved once by classForName in the first operand and cached in cachedClass.
     * The second operand reuses the cached value for getClassLoader, so the name and the loader
     * come from the same Class object.
     */
    private static final ArrayResourceBundle resources = (ArrayResourceBundle)BundleLoader.getBundle(
 (Oc4jArb.cachedClass!=null?Oc4jArb.cachedClass:(Oc4jArb.cachedClass=classForName("oracle.jdevimpl.deploy.res.Oc4jArb"))).getName(), (Oc4jArb.cachedClass!=null?Oc4jArb.cachedClass:(Oc4jArb.cachedClass=classForName("oracle.jdevimpl.deploy.res.Oc4jArb"))).getClassLoader());
    /**
     * Constants run from 0 to 41 without gaps, and each must equal the position of its string.
     * IAS_RDCM_UNABLE_TO_DEPLOY is 0, the first entry, and OC4J_BIND_DEFAULT_WEB_APP_CONTEXT is
     * 41, the string "default". Adding a message means appending both a string and the next
     * constant.
     */
    public static final int IAS_RDCM_UNABLE_TO_DEPLOY                             = 0;
    public static final int IAS_RDCM_INVOKING_DCM_SERVLET_CLIENT                  = 1;
    /**
     * Its text carries one placeholder, so the exit status is passed as the single argument of
     * format.
     */
    public static final int IAS_RDCM_EXIT_STATUS                                  = 2;
    public static final int IAS_LDCM_NAV_LABEL                                    = 3;
    public static final int IAS_LDCM_DEPLOY_COMMAND                               = 4;
    public static final int IAS_RDCM_NAV_LABEL                                    = 5;
    public static final int IAS_RDCM_DEPLOY_COMMAND                               = 6;
    public static final int OC4J_ASSEMBLER_CANT_FIND_EAR_XML_FILE                 = 7;
    public static final int MSG_NO_GLOBAL_APPLICATION                             = 8;
    public static final int MSG_NO_GLOBAL_WEB_APP_CONFIG                          = 9;
    public static final int MSG_NO_PATH_IN_FIRST_WEB_SITE_ELEM                    = 10;
    public static final int MSG_NO_WEB_SITE                                       = 11;
    public static final int MSG_NO_EAR_URL_SPECIFIED                              = 12;
    public static final int MSG_EAR_FILE_DOES_NOT_EXIST                           = 13;
    public static final int MSG_MISSING_EAR_EXTENSION                             = 14;
    public static final int MSG_PARENT_APP_DOES_NOT_EXIST                         = 15;
    public static final int MSG_APPLICATION_XML_NOT_FOUND                         = 16;
    public static final int MSG_APPLICATION_NAME_NOT_FOUND                        = 17;
    public static final int MSG_IO_ERROR_COPYING_EAR_FILE                         = 18;
    /**
     * This entry takes two arguments: {0} names the file in the middle of the sentence and {1}
     * follows the colon, so it needs the two-argument format overload.
     */
    public static final int MSG_IO_ERROR_READING_FILE                             = 19;
    public static final int MSG_NO_WEB_SITE_CONFIG_FOUND                          = 20;
    public static final int MSG_IO_ERROR_BINDING_WEB_APP                          = 21;
    public static final int MSG_WEB_APP_WILL_NOT_BE_ACCESSIBLE                    = 22;
    public static final int MSG_IO_ERROR_COMMITING_CONFIG_CHANGES                 = 23;
    public static final int MSG_XML_PARSER_EXCEPTION                              = 24;
    public static final int OC4J_CLP_NAV_STANDALONE_OC4J                          = 25;
    public static final int OC4J_CLP_NAV_DEPLOYING_EAR                            = 26;
    public static final int OC4J_CLP_NAV_BINDING_WEB_APPS                         = 27;
    public static final int OC4J_CLP_DEPLOY_LABEL                                 = 28;
    public static final int OC4J_CLP_BIND_WEB_APP_LABEL                           = 29;
    /**
     * Constants 30 to 39 select macro descriptions. Each text starts with the ${...} name,
     * followed by " -- " and a description, and contains no {n}, so no format arguments apply to
     * them.
     */
    public static final int OC4J_CLP_MACRO_JAVA                                   = 30;
    public static final int OC4J_CLP_MACRO_MAX_HEAP                               = 31;
    public static final int OC4J_CLP_MACRO_ADMIN_JAR                              = 32;
    public static final int OC4J_CLP_MACRO_OC4J_URL                               = 33;
    public static final int OC4J_CLP_MACRO_OC4J_USER                              = 34;
    public static final int OC4J_CLP_MACRO_OC4J_PASS                              = 35;
    public static final int OC4J_CLP_MACRO_J2EE_APP_NAME                          = 36;
    public static final int OC4J_CLP_MACRO_J2EE_WEB_APP_NAME                      = 37;
    public static final int OC4J_CLP_MACRO_OC4J_WEB_SITE                          = 38;
    public static final int OC4J_CLP_MACRO_J2EE_CONTEXT_ROOT                      = 39;
    /**
     * One argument fills {0} with the context root that more than one web application is trying to
     * use.
     */
    public static final int MSG_ROOT_CLASH_BINDING_WEB_APP                        = 40;
    public static final int OC4J_BIND_DEFAULT_WEB_APP_CONTEXT                     = 41;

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
     * Hands the ArrayResourceBundle base the shared static table; every instance returns the same
     * array.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Label entries 4, 6, 28 and 29 begin with '&'. Entries that put a placeholder in quotes write
     * the quotes doubled, as ''{0}''. Both forms are stored verbatim here, and any handling of
     * them is left to the code that reads the strings.
     */
    private static final Object contents[] = 
    {
        "Unable to deploy to Oracle Application Server using remote DCM.", 
        "Invoking DCM servlet client...", 
        "Exit status of DCM servlet client: {0}", 
        "OracleAS Local DCM", 
        "&Oracle Application Server Local DCM Deploy Command:", 
        "OracleAS Remote DCM", 
        "&Oracle Application Server Remote DCM Deploy Command:", 
        "****  Warning: Unable to find XML file referenced by orion-application.xml: {0}", 
        "****  No global-application is specified in {0}", 
        "****  No global-web-app-config is specified in {0}", 
        "****  No path specified in first web-site element in {0}", 
        "****  No web-site is specified in {0}", 
        "****  No EAR URL is specified.", 
        "****  The specified EAR file does not exist: {0}", 
        "****  The specified file does not have the required \'\'.ear\'\' extension: {0}", 
        "****  The specified parent application does not exist: {0}", 
        "****  The META-INF/application.xml file could not be found in the specified EAR file: {0}", 
        "****  The specified EAR file cannot be deployed because no application name is explicitly specified, and the EAR file\'s application.xml file does not define a display-name element.", 
        "****  An I/O error occurred while trying to copy the EAR file: {0}", 
        "****  An I/O error occurred while trying to read the {0} file: {1}", 
        "****  Skipping the binding of web applications because no default web site configuration could be found.", 
        "****  An I/O error occurred when trying to bind the web application named \'\'{0}\'\'.", 
        "****  The \'\'{0}\'\' web application is not bound and therefore will not be accessible via HTTP.", 
        "****  An I/O error occurred while trying to commit OC4J configuration changes: {0}", 
        "****  XML parser exception in {0}", 
        "Standalone OC4J", 
        "Deploying EAR", 
        "Binding Web Apps", 
        "&OC4J Deployment Command Line:", 
        "&OC4J Bind Web App Command Line:", 
        "${java} -- Full path to Java executable", 
        "${jvm.max.heap.size} -- JVM parameter specifying maximum heap size", 
        "${admin.jar} -- Full path to admin.jar from the deploy-time connection", 
        "${oc4j.url} -- URL to standalone OC4J from the deploy-time connection", 
        "${username} -- username for standalone OC4J", 
        "${password} -- password for standalone OC4J (will be suppressed in log window)", 
        "${j2ee.app.name} -- J2EE enterprise app name", 
        "${j2ee.web.app.name} -- J2EE web application name", 
        "${oc4j.web.site} -- OC4J web site name; from connection", 
        "${j2ee.context.root} -- J2EE web context root (from project or profile)", 
        "**** Two or more web applications trying to use context: {0}. Check your Project properties.", 
        "default"
    };

    /**
     * Accepts a ready-made argument array, for callers whose argument count is not fixed at the
     * call site or exceeds three.
     */
    public static String format(int key, Object p1[]) {
        return resources.formatImpl(key, p1);
    }

    public static String format(int key, Object p1) {
        return resources.formatImpl(key, p1);
    }

    /**
     * Matches entries with {0} and {1}, such as MSG_IO_ERROR_READING_FILE, which takes a file name
     * as p1 and an error description as p2.
     */
    public static String format(int key, Object p1, Object p2) {
        return resources.formatImpl(key, p1, p2);
    }

    public static String format(int key, Object p1, Object p2, Object p3) {
        return resources.formatImpl(key, p1, p2, p3);
    }

    /**
     * Rethrows the checked ClassNotFoundException as a NoClassDefFoundError so that it can
     * propagate out of the static initializer of resources, which may not throw checked
     * exceptions.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch(ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * Set during the resources initializer and used only there. Because the declaration has no
     * initializer, the class stored earlier is not cleared when this line is reached.
     */
    private static Class cachedClass;

}
