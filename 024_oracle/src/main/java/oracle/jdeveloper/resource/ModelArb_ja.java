/*
 * Supplies a table of localized UI text, mnemonic letters and image paths for the ModelArb
 * resource symbols, plus static shortcuts for reading them. The int constants name positions in
 * the contents array, and getContents hands that array to the ArrayResourceBundle superclass. The
 * static accessors do not read contents directly. Each one forwards its symbol to sm_instance, the
 * bundle that BundleLoader returns for the ModelArb base name, and returns that bundle's *Impl
 * result. Because the constants and the array order must agree, any entry added or removed has to
 * keep both in step.
 */
package oracle.jdeveloper.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Final bundle whose own data lives in the static contents array. Every public static method is a
 * one-line delegation to sm_instance, so callers can read resources without creating an instance.
 */
public final class ModelArb_ja extends ArrayResourceBundle
{

	/**
	 * Built once during class initialization, from ModelArb's class name and class loader rather
	 * than this class's. The bundle used is therefore whichever one that lookup yields for the
	 * base name. If the lookup returns something that is not an ArrayResourceBundle, the cast
	 * throws ClassCastException, which surfaces as ExceptionInInitializerError on first use of the
	 * class. A null result passes the cast, and every accessor below would then throw
	 * NullPointerException.
	 */
	private static final ArrayResourceBundle sm_instance =
		(ArrayResourceBundle)
			BundleLoader.getBundle(ModelArb.class.getName(), ModelArb.class.getClassLoader());

	/**
	 * Returns the shared bundle itself, so code that needs the instance methods gets the same
	 * object the static shortcuts use. Repeated calls yield the same reference because the field
	 * is final.
	 */
	public static final ArrayResourceBundle getInstance()
	{
		return sm_instance;
	}

	/**
	 * Forwards the symbol unchanged. A symbol such as COMPONENTS (0) names the first entry of the
	 * bundle's table, and no range check happens here, so an out-of-range int is left to
	 * getStringImpl.
	 */
	public static String getString(int symbol)
	{
		return sm_instance.getStringImpl(symbol);
	}

	/**
	 * Meant for entries that hold a single character, such as the "S" stored for
	 * CATEGORIES_MNEMONIC. Any handling of the stored String is done by getCharImpl, not here.
	 */
	public static char getChar(int symbol)
	{
	    return sm_instance.getCharImpl(symbol);
	}

	/**
	 * Every entry in contents is a String literal, so any Integer this returns comes from how
	 * getIntegerImpl treats that string.
	 */
	public static Integer getInteger(int symbol)
	{
	    return sm_instance.getIntegerImpl(symbol);
	}
	/**
	 * Returns the static array itself, not a copy, so every caller shares one table, and a write
	 * into it would change what all later lookups see. Entry n of the array belongs to the
	 * constant whose value is n.
	 */
	protected Object[] getContents()
	{
		return contents;
	}

	/**
	 * Array form for any number of arguments; the overloads below cover one to three arguments
	 * without building an array at the call site. Entries with a {0} slot, such as
	 * ADD_TO_CONTAINER_MENU_FORMAT (43), are the ones written for these methods.
	 */
	public static String format(int symbol, Object args[])
	{
		return sm_instance.formatImpl(symbol, args);
	}

	/**
	 * One-argument form, which fits every placeholder entry in the table, since each uses only
	 * {0}. For example, format(GENERIC_CONTENT_SET_PANEL_LIST_LABEL, name) targets entry 130,
	 * whose text holds {0}.
	 */
	public static String format(int symbol, Object arg1)
	{
		return sm_instance.formatImpl(symbol, arg1);
	}

	/**
	 * Two-argument form, forwarded to formatImpl with the arguments kept in the same order.
	 */
	public static String format(int symbol, Object arg1, Object arg2)
	{
		return sm_instance.formatImpl(symbol, arg1, arg2);
	}

	/**
	 * Three-argument form, forwarded the same way, with arg1 still first.
	 */
	public static String format(int symbol, Object arg1, Object arg2, Object arg3)
	{
		return sm_instance.formatImpl(symbol, arg1, arg2, arg3);
	}

	/**
	 * Icon lookup for the *_ICON symbols. The table stores only path strings, e.g.
	 * "images/categoryview.gif" at CATEGORIES_ICON (17), so turning a path into an Icon is left to
	 * getIconImpl.
	 */
	public static Icon getIcon(int symbol)
	{
		return sm_instance.getIconImpl(symbol);
	}

	/**
	 * Reads the same path entries as getIcon, but asks getImageImpl for an AWT Image instead of a
	 * Swing Icon.
	 */
	public static Image getImage(int symbol)
	{
		return sm_instance.getImageImpl(symbol);
	}

	/**
	 * For the *_MNEMONIC symbols, which hold one letter each, e.g. "A" at SOURCES_AS_MNEMONIC (10)
	 * and "D" at ADD_TO_PROJECT_MENU_MNEMONIC (44).
	 */
	public static char getMnemonic(int symbol)
	{
	    return sm_instance.getMnemonicImpl(symbol);
	}
	/**
	 * Symbol values are dense from 0 to 138, and each equals the position of its entry in
	 * contents; COMPONENTS is 0 and pairs with the first entry. Inserting a constant means
	 * shifting every later value and inserting the entry at the same place in the array. Otherwise
	 * every later lookup returns its neighbour's text.
	 */
	public static final int COMPONENTS                   = 0;
	public static final int JAVA_SOURCES                 = 1;
	public static final int DEPLOYMENT                   = 2;
	public static final int UML_DIAGRAMS                 = 3;
	public static final int DB_OBJECTS                   = 4;
	public static final int DB_RESOURCES                 = 5;
	public static final int WWW_SOURCES                  = 6;
	public static final int RESOURCES                    = 7;
	public static final int EJBS                         = 8;
	public static final int SOURCES_AS                   = 9;
	/**
	 * Mnemonic symbols sit right after the label they serve: SOURCES_AS is 9 and its letter is at
	 * 10. EDIT_PROJECT_PROPERTIES_DLG_MNEMONIC and EDIT_PROJECT_PROPERTIES_MNEMONIC both map to an
	 * entry holding "P".
	 */
	public static final int SOURCES_AS_MNEMONIC          = 10;
	public static final int EDIT_PROJECT_PROPERTIES_DLG  = 11;
	public static final int EDIT_PROJECT_PROPERTIES_DLG_MNEMONIC  = 12;
	public static final int EDIT_PROJECT_PROPERTIES      = 13;
	public static final int EDIT_PROJECT_PROPERTIES_MNEMONIC = 14;
	public static final int CATEGORIES                   = 15;
	public static final int CATEGORIES_MNEMONIC          = 16;
	/**
	 * CATEGORIES_ICON (17) holds a relative path, "images/categoryview.gif". The EAR and WAR icons
	 * further down hold paths that start with a slash.
	 */
	public static final int CATEGORIES_ICON              = 17;
	/**
	 * File filter descriptions run from 18 to 30. JAVA_SOURCE_FILTER (24) and HTML_SOURCE_FILTER
	 * (25) repeat the exact text of JAVA_SOURCES (1) and WWW_SOURCES (6) as separate entries, so
	 * editing one does not change the other.
	 */
	public static final int DEPLOYABLE_TEXT_FILTER       = 18;
	public static final int GIF_IMAGE_FILTER             = 19;
	public static final int JPEG_IMAGE_FILTER            = 20;
	public static final int PNG_IMAGE_FILTER             = 21;
	public static final int JAVA_WORKSPACE_FILTER        = 22;
	public static final int JAVA_PROJECT_FILTER          = 23;
	public static final int JAVA_SOURCE_FILTER           = 24;
	public static final int HTML_SOURCE_FILTER           = 25;
	public static final int JSP_SOURCE_FILTER            = 26;
	public static final int SQLJ_SOURCE_FILTER           = 27;
	public static final int IDL_SOURCE_FILTER            = 28;
	public static final int JAVA_CLASS_FILTER            = 29;
	public static final int DEPLOYMENT_PROFILE_FILTER    = 30;
	/**
	 * Category icon paths start at 31. MISCELLANEOUS_FILES_ICON (34) holds an empty string, which
	 * still fills its slot so the later icons keep their positions.
	 */
	public static final int COMPONENTS_ICON              = 31;
	public static final int HTML_SOURCES_ICON            = 32;
	public static final int JAVA_SOURCES_ICON            = 33;
	public static final int MISCELLANEOUS_FILES_ICON     = 34;
	public static final int DEPLOYMENT_ICON              = 35;
	public static final int UML_DIAGRAMS_ICON            = 36;
	public static final int WEB_SERVICES_ICON            = 37;
        /**
         * WEB_SERVICES (38) is a text entry placed between two icon entries, so the icon symbols
         * around it do not form one contiguous run of values.
         */
        public static final int WEB_SERVICES                 = 38;
        /**
         * DB_RESOURCES_ICON (39) comes before DB_OBJECTS_ICON (40), the reverse of DB_OBJECTS (4)
         * and DB_RESOURCES (5). Lookup depends only on the numbers, not on how the names pair up.
         */
        public static final int DB_RESOURCES_ICON            = 39;
	public static final int DB_OBJECTS_ICON              = 40;
	public static final int EJBS_ICON                    = 41;
	public static final int ADD_TO_PROJECT_MENU_LABEL    = 42;
	/**
	 * ADD_TO_CONTAINER_MENU_FORMAT (43) is the one entry in this group with a {0} slot, so it is
	 * read through format rather than getString. The menu's mnemonic and icon follow at 44 and 45.
	 */
	public static final int ADD_TO_CONTAINER_MENU_FORMAT = 43;
	public static final int ADD_TO_PROJECT_MENU_MNEMONIC = 44;
	public static final int ADD_TO_PROJECT_MENU_ICON     = 45;
	public static final int ADD_TO_PROJECT_CONTEXT_LABEL = 46;
	public static final int ADD_TO_PROJECT_CONTEXT_MNEMONIC     = 47;
	public static final int ADD_TO_PROJECT_CONTEXT_ICON  = 48;
    /**
     * EAR_FILE_ICON and WAR_FILE_ICON map to two entries holding the same absolute path,
     * "/oracle/jdeveloper/resource/images/zipnode.png", so both archive kinds resolve to one image
     * file.
     */
    public static final int EAR_FILE_ICON                = 49;
    public static final int WAR_FILE_ICON                = 50;
    public static final int APPLICATION_CODE             = 51;
    public static final int APPLICATION_CODE_ICON        = 52;
    public static final int WEB_CONTENT                  = 53;
    public static final int WEB_CONTENT_ICON             = 54;
    public static final int RESOURCES_ICON               = 55;
	/**
	 * Working-set strings start at 56. Several labels in this range carry their mnemonic inside
	 * the text, as "&" plus a letter in parentheses, instead of using a separate *_MNEMONIC entry.
	 */
	public static final int WORKING_SETS_USER_LABEL                 = 56;
	public static final int WORKING_SETS_PANEL_FILES_TAB_LABEL      = 57;
	public static final int WORKING_SETS_PANEL_PATTERNS_TAB_LABEL   = 58;
	public static final int WORKING_SETS_PANEL_INTRO_TEXT           = 59;
	public static final int WORKING_SETS_PANEL_WORKING_SETS_LABEL   = 60;
	public static final int WORKING_SETS_PANEL_SAVE_AS_LABEL        = 61;
	public static final int WORKING_SETS_PANEL_DELETE_LABEL         = 62;
	public static final int WORKING_SETS_PANEL_MODIFIED_LABEL       = 63;
	public static final int NEW_WORKING_SET_DLG_TITLE               = 64;
	public static final int NEW_WORKING_SET_DLG_NEW_LABEL           = 65;
	public static final int NEW_WORKING_SET_NAME_ERROR_TITLE        = 66;
	public static final int NEW_WORKING_SET_NAME_ERROR_MSG          = 67;
	public static final int ADD_DIR_FILTER_DLG_TITLE                = 68;
	public static final int ADD_DIR_FILTER_DLG_INTRO_LABEL          = 69;
	public static final int ADD_DIR_FILTER_DLG_DIR_LIST_LABEL       = 70;
	public static final int ADD_DIR_FILTER_DLG_SHOW_LABEL           = 71;
	public static final int ADD_DIR_FILTER_DLG_HIDE_LABEL           = 72;
	/**
	 * ADD_DIR_FILTER_DLG_APPLY_TO_SUBFOLDERS_LABEL (73) and
	 * ADD_FILE_FILTER_DLG_APPLY_TO_SUBFOLDERS_LABEL (87) both contain a quoted {0}. They are
	 * separate entries with slightly different text, so each dialog's label has to be edited on
	 * its own.
	 */
	public static final int ADD_DIR_FILTER_DLG_APPLY_TO_SUBFOLDERS_LABEL = 73;
	public static final int WORKING_SETS_PANEL_ADD_FILE_FILTER_LABEL         = 74;
	public static final int WORKING_SETS_PANEL_ADD_DIRECTORY_FILTER_LABEL    = 75;
	public static final int WORKING_SETS_PANEL_PROJECT_CONTENT_NODE_LABEL    = 76;
	public static final int ADD_FILE_FILTER_DLG_TITLE                        = 77;
	public static final int ADD_FILE_FILTER_DLG_HEADER_TITLE                 = 78;
	public static final int ADD_FILE_FILTER_DLG_INTRO_LABEL                  = 79;
	public static final int ADD_FILE_FILTER_DLG_FILE_TYPES_LABEL             = 80;
	public static final int ADD_FILE_FILTER_DLG_SHOW_LABEL                   = 81;
	public static final int ADD_FILE_FILTER_DLG_HIDE_LABEL                   = 82;
	public static final int ADD_FILE_FILTER_DLG_ADDITIONAL_FILTERS_LABEL     = 83;
	public static final int ADD_FILE_FILTER_DLG_ADDITIONAL_FILTERS_HINT      = 84;
	public static final int ADD_FILE_FILTER_DLG_SELECT_ALL_LABEL             = 85;
	public static final int ADD_FILE_FILTER_DLG_DESELECT_ALL_LABEL           = 86;
	public static final int ADD_FILE_FILTER_DLG_APPLY_TO_SUBFOLDERS_LABEL    = 87;
	/**
	 * Content-set panel strings run from 88 to 107 and end with two relative "images/" paths, for
	 * CONTENT_SET_PANEL_INCLUDE_ICON (106) and CONTENT_SET_PANEL_EXCLUDE_ICON (107).
	 */
	public static final int CONTENT_SET_PANEL_CONTENT_LIST_LABEL             = 88;
	public static final int CONTENT_SET_PANEL_INCLUDE_SUBFOLDERS_LABEL       = 89;
	public static final int CONTENT_SET_PANEL_FILTER_LIST_LABEL              = 90;
	public static final int CONTENT_SET_PANEL_ADD_CONTENT_BTN_LABEL          = 91;
	public static final int CONTENT_SET_PANEL_REMOVE_CONTENT_BTN_LABEL       = 92;
	public static final int CONTENT_SET_PANEL_CLEAR_CONTENT_BTN_LABEL        = 93;
	public static final int CONTENT_SET_PANEL_MOVE_UP_BTN_LABEL              = 94;
	public static final int CONTENT_SET_PANEL_MOVE_DOWN_BTN_LABEL            = 95;
	public static final int CONTENT_SET_PANEL_ADD_FILTER_BTN_LABEL           = 96;
	public static final int CONTENT_SET_PANEL_REMOVE_FILTER_BTN_LABEL        = 97;
	public static final int CONTENT_SET_PANEL_INCLUDE_TAB_LABEL              = 98;
	public static final int CONTENT_SET_PANEL_EXCLUDE_TAB_LABEL              = 99;
	public static final int CONTENT_SET_PANEL_NO_EXCLUDE_FILTERS_MSG         = 100;
	public static final int CONTENT_SET_PANEL_NO_COMMON_EXCLUDE_FILTERS_MSG  = 101;
	public static final int CONTENT_SET_PANEL_NO_INCLUDE_FILTERS_MSG         = 102;
	public static final int CONTENT_SET_PANEL_NO_COMMON_INCLUDE_FILTERS_MSG  = 103;
	public static final int CONTENT_SET_PANEL_NO_FILTERS_MSG                 = 104;
	public static final int CONTENT_SET_PANEL_NO_CONTENT_MSG                 = 105;
	public static final int CONTENT_SET_PANEL_INCLUDE_ICON                   = 106;
	public static final int CONTENT_SET_PANEL_EXCLUDE_ICON                   = 107;
	public static final int CONTENT_SET_FILTERS_ADD_INCLUDE_DLG_TITLE        = 108;
	public static final int CONTENT_SET_FILTERS_ADD_EXCLUDE_DLG_TITLE        = 109;
	public static final int CONTENT_SET_FILTERS_DLG_SELECT_FOLDERS_HEADER    = 110;
	public static final int CONTENT_SET_FILTERS_DLG_SELECT_FOLDERS_AND_FILES_HEADER      = 111;
	public static final int CONTENT_SET_FILTERS_DLG_INCLUDE_FOLDERS_DESC     = 112;
	public static final int CONTENT_SET_FILTERS_DLG_INCLUDE_ALL_DESC         = 113;
	public static final int CONTENT_SET_FILTERS_DLG_EXCLUDE_FOLDERS_DESC     = 114;
	public static final int CONTENT_SET_FILTERS_DLG_EXCLUDE_ALL_DESC         = 115;
	/**
	 * ADD_CONTENT_URL_CHOOSER_DLG_TITLE (116), ADD_CONTENT_INFO_MSG_TITLE (122) and
	 * ADD_CONTENT_PROGRESS_DLG_TITLE (125) map to three entries with identical text. They stay
	 * separate so that each title can change independently.
	 */
	public static final int ADD_CONTENT_URL_CHOOSER_DLG_TITLE                = 116;
	public static final int ADD_CONTENT_CONFIRMATION_MSG_TITLE               = 117;
	/**
	 * ADD_CONTENT_CONFIRMATION_MSG_SINGLE (118) and ADD_CONTENT_CONFIRMATION_MSG_MULTIPLE (119)
	 * each embed {0} between \n line breaks, so the text placed there is set off from the lines
	 * around it.
	 */
	public static final int ADD_CONTENT_CONFIRMATION_MSG_SINGLE              = 118;
	public static final int ADD_CONTENT_CONFIRMATION_MSG_MULTIPLE            = 119;
	public static final int ADD_CONTENT_CONFIRMATION_MSG_MULTIPLE_INTRO      = 120;
	public static final int ADD_CONTENT_CONFIRMATION_MSG_MULTIPLE_CONFIRM    = 121;
	public static final int ADD_CONTENT_INFO_MSG_TITLE                       = 122;
	public static final int ADD_CONTENT_INFO_MSG_TEXT                        = 123;
	public static final int JAVA_CONTENT_SET_PANEL_LIST_LABEL                = 124;
	/**
	 * PROCESS_TEXT (126) and PROCESS_STEP_TEXT (127) hold identical strings but remain two
	 * entries, so each symbol keeps its own slot.
	 */
	public static final int ADD_CONTENT_PROGRESS_DLG_TITLE                   = 125;
	public static final int ADD_CONTENT_PROGRESS_DLG_PROCESS_TEXT            = 126;
	public static final int ADD_CONTENT_PROGRESS_DLG_PROCESS_STEP_TEXT       = 127;
	public static final int JAVA_CONTENT_NO_CONTENT_MSG_TITLE                = 128;
	/**
	 * RESOURCES_CONTENT_SET_PANEL_LIST_LABEL (129) is a plain label.
	 * GENERIC_CONTENT_SET_PANEL_LIST_LABEL (130) holds a {0} slot and so is read through format.
	 */
	public static final int RESOURCES_CONTENT_SET_PANEL_LIST_LABEL			 = 129;
	public static final int GENERIC_CONTENT_SET_PANEL_LIST_LABEL			 = 130;
	public static final int RESOURCES_PATHS_CATEGORY                         = 131;
	public static final int SELECT_LOCATION_DIALOG_TITLE					 = 132;
	public static final int SELECT_LOCATION_DIALOG_HEADER_TITLE				 = 133;
	public static final int SELECT_LOCATION_DIALOG_HEADER_DESCRIPTION		 = 134;
	public static final int ADD_TO_APPLICATIONS_DIALOG_TITLE				 = 135;
	public static final int APPLICATIONS_FILTER								 = 136;
	public static final int ADD_TO_APPLICATION_DIALOG_TITLE					 = 137;
	/**
	 * PROJECTS_FILTER (138) is the highest symbol and maps to the last entry of contents, which
	 * therefore holds 139 entries. A new symbol would take 139, and its entry would go at the end
	 * of the array.
	 */
	public static final int PROJECTS_FILTER									 = 138;



	/**
	 * Entries are plain String literals in symbol order: localized text written as Unicode
	 * escapes, single-letter mnemonics, and image paths, with empty strings in some icon slots.
	 * The trailing comma after the last entry is allowed by Java and adds no element. Duplicated
	 * texts remain separate entries because each symbol needs its own position.
	 */
	private static final Object contents[] = {
		"\u30d3\u30b8\u30cd\u30b9\u30fb\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8", // "Components",
		"Java\u30bd\u30fc\u30b9", // "Java Sources",
		"\u914d\u5e03", // "Deployment",
		"UML\u30e2\u30c7\u30eb", // "UML Diagrams",
		"\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8", // "Database Objects",
		"\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30ea\u30bd\u30fc\u30b9", // "Database Resources",
		"HTML\u30bd\u30fc\u30b9", // "HTML Sources",
		"\u30ea\u30bd\u30fc\u30b9", // "Resources",
		"Enterprise JavaBeans", // "Enterprise JavaBeans",
		"\u30bd\u30fc\u30b9", /* Menu label for the category list sub-menu */ // "Sources As",
		"A",  /* Mnemonic, Sources As*/ // "A",
		"\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30d7\u30ed\u30d1\u30c6\u30a3\u306e\u7de8\u96c6...", // "Edit project properties...",
	    "P",
		"\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30d7\u30ed\u30d1\u30c6\u30a3\u306e\u7de8\u96c6", // "Edit Project Properties"
	    "P",
		"\u30ab\u30c6\u30b4\u30ea\u306e\u8868\u793a", // "Show categories",
		"S",  /* Mnemonic, Show Categories*/
		"images/categoryview.gif", /* Show Categories icon */
		"\u30c6\u30ad\u30b9\u30c8\u30fb\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8", // "Text Documents",
		"GIF\u30a4\u30e1\u30fc\u30b8", // "GIF Images",
		"JPEG\u30a4\u30e1\u30fc\u30b8", // "JPEG Images",
		"PNG\u30a4\u30e1\u30fc\u30b8", // "PNG Images",
		"Java\u30ef\u30fc\u30af\u30b9\u30da\u30fc\u30b9", // "Java Workspaces"
		"Java\u30d7\u30ed\u30b8\u30a7\u30af\u30c8", // "Java Projects"
		"Java\u30bd\u30fc\u30b9", // "Java Sources",
		"HTML\u30bd\u30fc\u30b9", // "HTML Sources",
		"JSP\u30bd\u30fc\u30b9", // "JSP Sources",
		"SQLJ\u30bd\u30fc\u30b9", // "SQLJ Sources",
		"IDL\u30bd\u30fc\u30b9", // "IDL Sources",
		"Java\u30af\u30e9\u30b9", // "Java Classes",
		"\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u30fb\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb", //"Deployment Profiles",
		"images/categories/components.gif",
		"images/categories/htmlsources.gif",
		"images/categories/javasources.gif",
		"",
		"images/categories/deployment.gif",
		"images/categories/umldiagrams.gif",
		"images/categories/webservices.gif",
		"Web\u30b5\u30fc\u30d3\u30b9", // "Web Services"
		"",
		"images/categories/dbobjects.gif",
		"images/categories/ejbs.gif",
		"\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30b3\u30f3\u30c6\u30f3\u30c4\u306b\u8ffd\u52a0...", // "Add to Project's Content...",
		"{0}\u306b\u8ffd\u52a0...", // "Add to {0}...",
		"D", /* Mnemonic, Add to content set*/
		"images/add_file.png", /* Add to content set icon */
		"\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306b\u8ffd\u52a0...", // "Add to Project..."
		"A",  /* Mnemonic, Add to project*/
		"",  /* Add to project icon */
		"/oracle/jdeveloper/resource/images/zipnode.png", /* EAR file icon */
		"/oracle/jdeveloper/resource/images/zipnode.png", /* WAR file icon */
		"\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30bd\u30fc\u30b9", // "Application Source",
		"", // Icon for "Application Source"
		"Web\u30b3\u30f3\u30c6\u30f3\u30c4", // "Web Content",
		"",  // Icon for "Web Content"
		"", // Icon for "Resources",
		"\u30ef\u30fc\u30ad\u30f3\u30b0\u30fb\u30bb\u30c3\u30c8", // "Working Sets")
		"\u30d5\u30a1\u30a4\u30eb", // "Files")
		"\u30d1\u30bf\u30fc\u30f3", // "Patterns")
		"\u30ef\u30fc\u30ad\u30f3\u30b0\u30fb\u30bb\u30c3\u30c8\u306f\u3001\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306b\u9069\u7528\u3055\u308c\u305f\u540d\u524d\u4ed8\u304d\u30d5\u30a3\u30eb\u30bf\u3067\u3059\u3002\u30d5\u30a3\u30eb\u30bf\u306f\u3001\u30bd\u30fc\u30b9\u30fb\u30d1\u30b9\u306e\u30d5\u30a1\u30a4\u30eb\u304b\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u304b\u3089\u9078\u629e\u3001\u307e\u305f\u306f\u624b\u52d5\u3067\u5bfe\u8c61\u3068\u5bfe\u8c61\u5916\u30d5\u30a3\u30eb\u30bf\u30fb\u30d1\u30bf\u30fc\u30f3\u3092\u63d0\u4f9b\u3059\u308b\u3053\u3068\u306b\u3088\u308a\u5b9a\u7fa9\u3059\u308b\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002",
		"\u30ef\u30fc\u30ad\u30f3\u30b0\u30fb\u30bb\u30c3\u30c8(&W):", // "Working &Sets:"
		"\u5225\u540d\u4fdd\u5b58(&S)...", // "Save &As..."
		"\u524a\u9664(&D)", // "&Delete"),  // $NON-NLS-1$
		"(\u5909\u66f4\u6e08)", // " (modified)"
		"\u5225\u540d\u4fdd\u5b58", // "Save As"
		"\u540d\u524d(&N):", // "&Name:"
		"\u7121\u52b9\u306a\u540d\u524d", // "Invalid Name"
		"\u540d\u524d\u306b\u30b9\u30e9\u30c3\u30b7\u30e5\u6587\u5b57\u3084\u30d0\u30c3\u30af\u30fb\u30b9\u30e9\u30c3\u30b7\u30e5\u6587\u5b57\u3092\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u3002", // "Names may not contain slash(/) or backslash(\\) characters."
		"\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30d5\u30a3\u30eb\u30bf\u306e\u8ffd\u52a0", // Add Directory Filter"
		"\u8868\u793a\u307e\u305f\u306f\u975e\u8868\u793a\u306b\u3059\u308b\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3092\u9078\u629e\u3057\u3001\u30bb\u30df\u30b3\u30ed\u30f3\u3092\u4f7f\u7528\u3057\u3066\u540d\u524d\u3092\u533a\u5207\u308a\u307e\u3059\u3002", // "Select one or more directories to include or exclude.  Use a semicolon to separate names."
		"\u30c7\u30a3\u30ec\u30af\u30c8\u30ea(&D):", // "&Directories"
		"\u8868\u793a(&S)", // "&Show"
		"\u975e\u8868\u793a(&E)", // "&Hide"
		"\"{0}\"\u306e\u4e0b\u306e\u3059\u3079\u3066\u306e\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306b\u9069\u7528\u3057\u307e\u3059(&A)",	// "&Apply to all subfolders under \"{0}\""
		"\u30d5\u30a1\u30a4\u30eb\u30fb\u30d5\u30a3\u30eb\u30bf\u306e\u8ffd\u52a0(&A)...",  // "&Add File Filter..."
		"\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30d5\u30a3\u30eb\u30bf\u306e\u8ffd\u52a0(&F)...", // "A&dd Directory Filter..."
		"\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30b3\u30f3\u30c6\u30f3\u30c4",
		"\u30d5\u30a1\u30a4\u30eb\u30fb\u30d5\u30a3\u30eb\u30bf\u306e\u8ffd\u52a0",
		"\u30d5\u30a3\u30eb\u30bf\u5b9a\u7fa9",
		"\u8868\u793a\u307e\u305f\u306f\u975e\u8868\u793a\u306b\u3059\u308b\u30d5\u30a1\u30a4\u30eb\u30fb\u30bf\u30a4\u30d7\u3092\u9078\u629e\u3057\u307e\u3059\u3002", // "Select one or more file types to include or exclude."
		"\u30d5\u30a1\u30a4\u30eb\u30fb\u30bf\u30a4\u30d7(&T):", // "File &Types"
		"\u8868\u793a(&W)", // "S&how"
		"\u975e\u8868\u793a(&E)", // "H&ide"
		"\u305d\u306e\u4ed6\u306e\u30d5\u30a3\u30eb\u30bf(&F):", // "Ot&her Filters:"
		"(\u30bb\u30df\u30b3\u30ed\u30f3\u30fb\u30bb\u30d1\u30ec\u30fc\u30bf\u3092\u4f7f\u7528\u3057\u3066\u3001\u62e1\u5f35\u5b50\u307e\u305f\u306f\u30d5\u30a1\u30a4\u30eb\u540d\u3092\u5165\u529b\u3057\u307e\u3059\u3002)", // "(Use semicolon as separator for extensions or file names.)"
		"\u3059\u3079\u3066\u9078\u629e(&S)", // "&Select All"
		"\u3059\u3079\u3066\u9078\u629e\u89e3\u9664(&D)", // "&Deselect All"
		"\"{0}\"\u306e\u4e0b\u306e\u3059\u3079\u3066\u306e\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306b\u9069\u7528(&A)", // "&Apply to all subfolders under {0}"
		"\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30b3\u30f3\u30c6\u30f3\u30c4(&P):", // "Project Content:"
		"\u30b5\u30d6\u30d5\u30a9\u30eb\u30c0\u304b\u3089\u306e\u30b3\u30f3\u30c6\u30f3\u30c4\u3092\u542b\u3081\u308b(&I)", // "&Include Contents from Selected Subfolders"
		"\u30b5\u30d6\u30d5\u30a9\u30eb\u30c0\u306e\u9664\u5916(&X):", // "E&xcluded Subfolders:"
		"\u8ffd\u52a0(&A)...", // "A&dd..."
		"\u524a\u9664(&V)", // "&Remove"
		"\u6d88\u53bb(&C)", // "&Clear"
		"\u4e0a\u3078(&P)", // As in "Move the content item up in the content set list" &Up"
		"\u4e0b\u3078(&N)", // As in "Move the content item down in the content set list &Down
		"\u8ffd\u52a0(&D)...", // As in "Add include/exclude filter ...""A&dd..."
		"\u524a\u9664(&M)", // As in "Remove include/exclude filter /&Remove"
		"\u5bfe\u8c61", // "Include"),
		"\u9664\u5916", // "Exclude"),
		"(\u306a\u3057)", // "(none)",
		"(\u5171\u901a\u9664\u5916\u306a\u3057)", // "(no common exclude filters)",
		"(\u3059\u3079\u3066)", // "(all)",
		"(\u5171\u901a\u5bfe\u8c61\u306a\u3057)",  // "(no common include filters)",
		"\u3059\u3079\u3066\u306e\u30b3\u30f3\u30c6\u30f3\u30c4\u3092\u9664\u5916",
		"1\u3064\u4ee5\u4e0a\u306e\u30b3\u30f3\u30c6\u30f3\u30c4\u30fb\u30d5\u30a9\u30eb\u30c0\u304c\u5fc5\u9808\u3067\u3059\u3002",
		"images/add_small.png",  /* Add File icon*/
		"images/remove_small.png",  /* Remove File icon*/
		"\u5bfe\u8c61\u30d5\u30a3\u30eb\u30bf\u306e\u8ffd\u52a0",
		"\u5bfe\u8c61\u5916\u30d5\u30a3\u30eb\u30bf\u306e\u8ffd\u52a0",
		"\u30d5\u30a9\u30eb\u30c0\u306e\u9078\u629e",  // "Select Folders"
		"\u30d5\u30a9\u30eb\u30c0\u3068\u30d5\u30a1\u30a4\u30eb\u306e\u9078\u629e",  // "Select Folders or Files"
		"\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306b\u30b3\u30f3\u30c6\u30f3\u30c4\u3092\u542b\u3081\u308b\u7279\u5b9a\u306e\u30d5\u30a9\u30eb\u30c0\u3092\u9078\u629e\u3057\u307e\u3059\u3002",  // "Select specific folders to be included in the project contents."
		"\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306b\u542b\u3081\u308b\u7279\u5b9a\u306e\u30d5\u30a1\u30a4\u30eb\u307e\u305f\u306f\u30d5\u30a9\u30eb\u30c0\u3092\u9078\u629e\u3057\u307e\u3059\u3002",  // "Select specific files or folders to be included in the project."
		"\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u304b\u3089\u9664\u5916\u3059\u308b\u30d5\u30a9\u30eb\u30c0\u3092\u9078\u629e\u3057\u307e\u3059\u3002",  // "Select folder(s) to be excluded from the project."
		"\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u304b\u3089\u9664\u5916\u3059\u308b1\u3064\u4ee5\u4e0a\u306e\u30d5\u30a1\u30a4\u30eb\u307e\u305f\u306f\u30d5\u30a9\u30eb\u30c0\u3092\u9078\u629e\u3057\u307e\u3059\u3002",  // "Select one or more files or folders to be excluded from the project."
		"\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30b3\u30f3\u30c6\u30f3\u30c4\u306e\u8ffd\u52a0", // "Add Project Contents"
		"\u78ba\u8a8d", // "Confirm"
		"Java\u30bd\u30fc\u30b9\u304c\u30d5\u30a9\u30eb\u30c0\u306b\u898b\u3064\u304b\u308a\u307e\u3057\u305f:\n\n{0}\n\u3053\u306e\u30d5\u30a9\u30eb\u30c0\u3092\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30b3\u30f3\u30c6\u30f3\u30c4\u306b\u8ffd\u52a0\u3057\u307e\u3059\u304b\u3002", // "Java sources found in folder:\n\n{0}\n\nAdd this folder to the project contents?",
		"Java\u30bd\u30fc\u30b9\u304c\u3053\u308c\u3089\u306e\u30d5\u30a9\u30eb\u30c0\u306b\u898b\u3064\u304b\u308a\u307e\u3057\u305f:\n\n{0}\n\u3053\u308c\u3089\u306e\u30d5\u30a9\u30eb\u30c0\u3092\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30b3\u30f3\u30c6\u30f3\u30c4\u306b\u8ffd\u52a0\u3057\u307e\u3059\u304b\u3002", // "Java sources found in folders:\n\n{0}\n\nAdd these folders to the project contents?",
		"\u3053\u308c\u3089\u306e\u30d5\u30a9\u30eb\u30c0\u306bJava\u30bd\u30fc\u30b9\u304c\u898b\u3064\u304b\u308a\u307e\u3057\u305f:", // "Folders containing java sources:"
		"\u3053\u308c\u3089\u306e\u30d5\u30a9\u30eb\u30c0\u3092\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30b3\u30f3\u30c6\u30f3\u30c4\u306b\u8ffd\u52a0\u3057\u307e\u3059\u304b\u3002", // "Add these folders to the project contents?"
	    "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30b3\u30f3\u30c6\u30f3\u30c4\u306e\u8ffd\u52a0", // "Add Project Contents"
		"Java\u30b3\u30f3\u30c6\u30f3\u30c4\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3067\u3057\u305f\u3002\u9078\u629e\u3057\u305f\u30d5\u30a9\u30eb\u30c0\u3092\u8ffd\u52a0\u3057\u307e\u3059\u304b\u3002", // "No Java Content found.  Add the selected folders?"
		"Java\u30b3\u30f3\u30c6\u30f3\u30c4(&J):", // "Java &Content:"
		"\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30b3\u30f3\u30c6\u30f3\u30c4\u306e\u8ffd\u52a0", // "Add Project Contents"
	    "Java\u30b3\u30f3\u30c6\u30f3\u30c4\u306e\u30d5\u30a9\u30eb\u30c0\u3092\u691c\u7d22\u4e2d...", // "Searching Java Content Folders..."
	    "Java\u30b3\u30f3\u30c6\u30f3\u30c4\u306e\u30d5\u30a9\u30eb\u30c0\u3092\u691c\u7d22\u4e2d...", // "Searching java content folders..."
		"Java\u30b3\u30f3\u30c6\u30f3\u30c4\u304c\u3042\u308a\u307e\u305b\u3093", 		//"No Java Content"
	    "\u30ea\u30bd\u30fc\u30b9(&R):",
	    "{0}\u306e\u30ea\u30bd\u30fc\u30b9(&R):",
	    "\u30ea\u30bd\u30fc\u30b9",
	    "\u30d1\u30c3\u30b1\u30fc\u30b8\u306e\u5834\u6240\u306e\u9078\u629e",// Select Package Location.
		"\u5834\u6240\u306e\u9078\u629e",
		"\u30d1\u30c3\u30b1\u30fc\u30b8\u3092\u7f6e\u304f\u3053\u3068\u304c\u3067\u304d\u308b\u5834\u6240\u304c\u8907\u6570\u3042\u308a\u307e\u3059\u30021\u3064\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002", // "There are multiple locations which can hold the package.  Please select one."
		"\u8ffd\u52a0\u3059\u308b\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3092\u9078\u629e\u3057\u307e\u3059", // Select Applications to Add to
        "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30d5\u30a1\u30a4\u30eb", // Applications
        "\u8ffd\u52a0\u3059\u308b\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3092\u9078\u629e\u3057\u307e\u3059", // Select Project to Add to
        "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30d5\u30a1\u30a4\u30eb", // Projects
	};
}
