/*
 * Holds the English user interface strings for the web application tools as a resource bundle
 * keyed by array index. Each public int constant is a position in the contents array, and the
 * static getString, getChar, getInteger and format methods look that position up in one shared
 * bundle. The bundle is fetched once, during class initialization, from BundleLoader using the
 * name and class loader of WebappArb. getContents hands the array to the ArrayResourceBundle base
 * class, which does the lookup and the formatting.
 */
package oracle.jdevimpl.webapp;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class WebappArb extends ArrayResourceBundle {

    /**
     *  Provides access to the ResourceBundle for this class.
     *  Use this method with getChar, getString, etc.
     */
    public static final ArrayResourceBundle getInstance() {
        // Returns the single bundle built in the static initializer; every static accessor in this
        // class goes through this same object.
        return resources;
    }

    /**
     *  Equivalent to getInstance().getString(), returns a string resource.
     *  @see ResourceBundle#getString
     */
    public static String getString(int key) {
        // The key is an array index, not a name: getString(BROWSE) reads position 2 of the loaded
        // bundle's contents, which here is "Browse...".
        return resources.getStringImpl(key);
    }

    /**
     *  Equivalent to getInstance().getChar(), returns a character resource.
     *  @see ArrayResourceBundle#getChar
     */
    public static char getChar(int key) {
        return resources.getCharImpl(key);
    }

    /**
     *  Equivalent to getInstance().getInteger(), returns an Integer resource.
     *  @see ArrayResourceBundle#getInteger
     */
    public static Integer getInteger(int key) {
        return resources.getIntegerImpl(key);
    }

    /**
     * The position of each entry in this array is its key, so the array order must stay in step
     * with the int constants below.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Entries such as index 22, "Migrating JSTL usages in {0}", carry numbered placeholders;
     * format(MIGRATE_WEBAPP_FILE_SPECIFIC_PROGRESS, name) passes the name as argument {0} for that
     * pattern.
     */
    public static String format(int key, Object[] value) {
        return resources.formatImpl(key, value);
    }
    public static String format(int key, Object value1) {
        return resources.formatImpl(key, value1);
    }
    public static String format(int key, Object value1, Object value2) {
        return resources.formatImpl(key, value1, value2);
    }
    public static String format(int key, Object value1, Object value2, Object value3) {
        return resources.formatImpl(key, value1, value2, value3);
    }

    /**
     * Caches the Class object found by classForName so the two lookups in the resources
     * initializer resolve the class only once.
     */
    private static Class webappArbClass;
    /**
     * Static fields initialize in textual order, so webappArbClass is still null here: the first
     * conditional calls classForName and stores the result, and the second sees it set and reuses
     * it for getClassLoader. The bundle is then requested by class name with that loader and cast
     * to ArrayResourceBundle.
     */
    private static final ArrayResourceBundle resources = (ArrayResourceBundle) BundleLoader.getBundle(webappArbClass == null ? (webappArbClass = classForName("oracle.jdevimpl.webapp.WebappArb")).getName() : webappArbClass.getName(), (webappArbClass == null ? (webappArbClass = classForName("oracle.jdevimpl.webapp.WebappArb")) : webappArbClass).getClassLoader());
    /**
     * Constants 0 to 51 are consecutive and each must equal the index of its string in contents; a
     * new string is appended to the array and given the next number, 52.
     */
    public static final int EDITOR_PANEL_NAME = 0;
    public static final int TAG_COMPLETION = 1;
    public static final int BROWSE = 2;
    public static final int XHTML_LABEL = 3;
    public static final int REORDERABLE_TABLE_UP = 4;
    public static final int REORDERABLE_TABLE_DOWN = 5;
    public static final int REORDERABLE_TABLE_TOP = 6;
    public static final int REORDERABLE_TABLE_BOTTOM = 7;
    public static final int REORDERABLE_TABLE_DELETE = 8;
    public static final int REORDERABLE_TABLE_UP_TOOLTIP = 9;
    public static final int REORDERABLE_TABLE_DOWN_TOOLTIP = 10;
    public static final int REORDERABLE_TABLE_TOP_TOOLTIP = 11;
    public static final int REORDERABLE_TABLE_BOTTOM_TOOLTIP = 12;
    public static final int REORDERABLE_TABLE_DELETE_TOOLTIP = 13;
    public static final int SCRIPTELEMENT_PANEL_SCRIPT_LABEL = 14;
    public static final int SCRIPTELEMENT_PANEL_DECLARATION_TITLE = 15;
    public static final int SCRIPTELEMENT_PANEL_EXPRESSION_TITLE = 16;
    public static final int SCRIPTELEMENT_PANEL_SCRIPTLET_TITLE = 17;
    public static final int MIGRATE_WEBAPP_TO_SERVLET_24_ACTION_LABEL = 18;
    public static final int MIGRATE_WEBAPP_PROMPT_CONVERT_LABEL = 19;
    public static final int MIGRATE_WEBAPP_JSTL_TRANSACTION_NAME = 20;
    public static final int MIGRATE_WEBAPP_FILE_GENERAL_PROGRESS = 21;
    public static final int MIGRATE_WEBAPP_FILE_SPECIFIC_PROGRESS = 22;
    public static final int MIGRATE_WEBAPP_WEB_DOT_XML_PROGRESS = 23;
    public static final int MIGRATE_WEBAPP_REMOVING_OLD_JSTL_PROGRESS = 24;
    public static final int MIGRATE_WEBAPP_ADDING_NEW_JSTL_PROGRESS = 25;
    public static final int PAGE_WIZARD_TITLE = 26;
    public static final int PAGE_WIZARD_SHORT_LABEL = 27;
    public static final int PAGE_WIZARD_WELCOME_TEXT = 28;
    public static final int PAGE_WIZARD_WELCOME_DESCR = 29;
    public static final int PAGE_WIZARD_CHOOSE_TYPE_TITLE = 30;
    public static final int PAGE_WIZARD_FINISH_PANEL_FINISH_TEXT = 31;
    public static final int PAGE_WIZARD_FINISH_PANEL_DESC_TEXT = 32;
    public static final int PAGE_WIZARD_FINISH_PANEL_TITLE = 33;
    public static final int DELEGATING_PANEL_INFO_TEXT_LABEL = 34;
    public static final int DELEGATING_PANEL_NO_CHOICES_LABEL = 35;
    public static final int BINDING_DOES_NOT_EXIST_EXCEPTION_MISSING_FIELD_ERROR = 36;
    public static final int BINDING_DOES_NOT_EXIST_EXCEPTION_MISSING_METHOD_ERROR = 37;
    public static final int BACKING_FILE_SUPPORT_ERRORS_WHILE_AUTO_SYNCHING_ERROR_MESSAGE = 38;
    public static final int BACKING_FILE_SUPPORT_ERRORS_WHILE_AUTO_SYNCHING_ERROR_TITLE = 39;
    public static final int NEW_FACES_CONFIG_PANEL_ADD_REFERENCE_LABEL = 40;
    public static final int BIND_OR_NAVIGATE_MENU_LABEL = 41;
    public static final int BIND_OR_NAVIGATE_NAVIGATE_LABEL = 42;
    public static final int BIND_OR_NAVIGATE_CREATE_BINDING_LABEL = 43;
    public static final int BIND_OR_NAVIGATE_ERROR_MESSAGE = 44;
    public static final int BIND_OR_NAVIGATE_ERROR_TITLE = 45;
    public static final int FILE_WIZARD_PROGRESS_FINISHING = 46;
    public static final int FILE_WIZARD_PROGRESS_CREATING = 47;
    public static final int FILE_WIZARD_PROGRESS_OPENING = 48;
    public static final int FILE_WIZARD_PROGRESS_CONFIGURING = 49;
    public static final int FILE_WIZARD_PROGRESS_ADD_JAVALIBS = 50;
    public static final int FILE_WIZARD_PROGRESS_ADD_TECHSCOPES = 51;
    /**
     * The 52 entries cover indices 0 to 51. An ampersand sits before one letter in labels such as
     * "D&own", and "\\" is a literal backslash in the text. A translated bundle must list its
     * strings in this same order and count, or the keys will select the wrong text.
     */
    private static final Object[] contents = { "JSP and HTML", "&End Tag Completion", "Browse...", "XHTML Source", "&Up", "D&own", "&Top", "&Bottom", "&Remove", "Moving selected row up", "Moving selected row down", "Moving selected row to top", "Moving selected row to bottom", "Remove selected row", "&Script:", "Declaration", "Expression", "Scriptlet", "&Migrate to Servlet 2.4\\JSP 2.0...", "&Convert JSTL 1.0 to 1.1", "Convert JSTL 1.0 to 1.1", "Migrating JSTL on a file per file basis", "Migrating JSTL usages in {0}", "Migrating Web.xml", "Removing JSTL 1.0 from Project", "Adding JSTL 1.1 to Project", "Create Page", "Page", "Welcome to the Create Page Wizard.", "This wizard will help you to create a new page.\n\nClick next to continue.", "Type", "You have completed the Page wizard.", "When you click Finish, the wizard will create the page.", "Finish", "Choose the page type you would like to create.", "There are not any choices available.\nTo enable page choices add technology scopes for HTML or JSP to the project.", "Missing field {0}", "Missing method {0}", "Encountered errors while trying to auto synch the backing file:\n", "Error(s) While Syncing Backing File", "&Add Reference to Web.xml", "&Bind\\Navigate to Method Binding", "&Navigate to {0}'s Method Binding", "&Create Method Binding for {0}", "Method Binding could not be created or navigated to.", "Navigate or Create Method Binding Error", "Finishing", "Creating file", "Opening new file in the editor.", "Configuring project.", "Adding required Java libraries.", "Adding required technology scopes." };

    /**
     * Resolves a class by name for the static initializer above; on failure it throws
     * NoClassDefFoundError, an unchecked error, so a static field initializer can call it without
     * a try block.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            // Only the message of the ClassNotFoundException is carried over. Thrown during static
            // initialization, this error makes the class fail to initialize.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
