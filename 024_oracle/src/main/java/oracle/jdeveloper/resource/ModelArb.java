/*
 * Maps int keys to the project model's display text, image paths and one-letter mnemonics. Each
 * public constant is an index into the contents table. Each static accessor passes that index to
 * the one shared bundle that BundleLoader resolves for this class's name and class loader. The
 * accessors differ only in how they read the entry: as a string, char, integer, icon, image or
 * mnemonic, or as text with one to three arguments or an argument array filled in. The table is an
 * ordered array literal, so an entry's key is its position and nothing else.
 */
package oracle.jdeveloper.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * The base (English) bundle of the ModelArb family, whose _ja translation is ModelArb_ja. The int
 * constants are positions into the contents table, so constants and table entries must stay in
 * step.
 */
public final class ModelArb extends ArrayResourceBundle
{

	/**
	 * Resolved once, while the class initializes, from this class's name and loader, and every
	 * static accessor below reads from it rather than from the table directly. The cast requires
	 * the loader's result to be an ArrayResourceBundle. Otherwise class initialization fails with
	 * a ClassCastException wrapped in an ExceptionInInitializerError.
	 */
	private static final ArrayResourceBundle sm_instance =
		(ArrayResourceBundle)
			BundleLoader.getBundle(ModelArb.class.getName(), ModelArb.class.getClassLoader());

	/**
	 * Callers get the shared bundle resolved above, not a new ModelArb.
	 */
	public static final ArrayResourceBundle getInstance()
	{
		return sm_instance;
	}

	public static String getString(int symbol)
	{
		// Reads the entry at position symbol as text. For example, getString(EJBS) reads position
		// 8, "Enterprise JavaBeans".
		return sm_instance.getStringImpl(symbol);
	}

	public static char getChar(int symbol)
	{
	    // Suited to the one-letter entries. For example, getChar(SOURCES_AS_MNEMONIC) reads
	    // position 10, which holds the string "A".
	    return sm_instance.getCharImpl(symbol);
	}

	public static Integer getInteger(int symbol)
	{
	    return sm_instance.getIntegerImpl(symbol);
	}
	protected Object[] getContents()
	{
		// Gives the inherited lookup code the table itself, so each element's place in the literal
		// is its key. The trailing "// n" on each element only records that place, and nothing
		// checks it against the constants.
		return contents;
	}

	public static String format(int symbol, Object args[])
	{
		// Array form, for texts with more placeholders than the fixed-argument overloads take. The
		// entries shown use at most a single {0}.
		return sm_instance.formatImpl(symbol, args);
	}

	public static String format(int symbol, Object arg1)
	{
		// One-argument form. For example, format(ADD_TO_CONTAINER_MENU_FORMAT, name) reads
		// position 43, "Add to {0}...", with name as the {0} value.
		return sm_instance.formatImpl(symbol, arg1);
	}

	public static String format(int symbol, Object arg1, Object arg2)
	{
		// Two-argument form; the lookup by position is the same as in the other overloads.
		return sm_instance.formatImpl(symbol, arg1, arg2);
	}

	public static String format(int symbol, Object arg1, Object arg2, Object arg3)
	{
		return sm_instance.formatImpl(symbol, arg1, arg2, arg3);
	}

	public static Icon getIcon(int symbol)
	{
		// Reads an image-path entry. For example, CATEGORIES_ICON reads position 17,
		// "images/categoryview.gif". Turning the path into an Icon is left to the inherited
		// getIconImpl.
		return sm_instance.getIconImpl(symbol);
	}

	public static Image getImage(int symbol)
	{
		// Reads the same kind of path entry as getIcon, but returns an AWT Image instead of a
		// Swing Icon.
		return sm_instance.getImageImpl(symbol);
	}

	public static char getMnemonic(int symbol)
	{
	    // Reads a _MNEMONIC entry. For example, ADD_TO_PROJECT_MENU_MNEMONIC is 44, which holds
	    // "D".
	    return sm_instance.getMnemonicImpl(symbol);
	}
	/**
	 * Keys 0 to 8 are the category labels. Their icon keys sit further down rather than beside
	 * them (COMPONENTS_ICON at 31, EJBS_ICON at 41), so a label and its icon are looked up
	 * separately.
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
	 * A mnemonic key directly follows its label key: 9 "Sources As" is followed by 10 "A". Labels
	 * 11 and 13 both take "P", at 12 and 14.
	 */
	public static final int SOURCES_AS_MNEMONIC          = 10;
	public static final int EDIT_PROJECT_PROPERTIES_DLG  = 11;
	public static final int EDIT_PROJECT_PROPERTIES_DLG_MNEMONIC  = 12;
	public static final int EDIT_PROJECT_PROPERTIES      = 13;
	public static final int EDIT_PROJECT_PROPERTIES_MNEMONIC = 14;
	public static final int CATEGORIES                   = 15;
	public static final int CATEGORIES_MNEMONIC          = 16;
	public static final int CATEGORIES_ICON              = 17;
	/**
	 * Keys 18 to 30 are file-type filter names. JAVA_SOURCE_FILTER (24) holds the same text as
	 * JAVA_SOURCES (1), and HTML_SOURCE_FILTER (25) the same as WWW_SOURCES (6). Each is still its
	 * own entry, so editing one leaves the other unchanged.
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
	public static final int COMPONENTS_ICON              = 31;
	public static final int HTML_SOURCES_ICON            = 32;
	public static final int JAVA_SOURCES_ICON            = 33;
	public static final int MISCELLANEOUS_FILES_ICON     = 34;
	public static final int DEPLOYMENT_ICON              = 35;
	public static final int UML_DIAGRAMS_ICON            = 36;
	public static final int WEB_SERVICES_ICON            = 37;
        /**
         * This label sits among the icon keys, directly after its own icon at 37.
         */
        public static final int WEB_SERVICES                 = 38;
        public static final int DB_RESOURCES_ICON            = 39;
	public static final int DB_OBJECTS_ICON              = 40;
	public static final int EJBS_ICON                    = 41;
	/**
	 * Position 43 is the only entry from 42 to 48 with a {0} placeholder, so it is read through
	 * format rather than getString. Position 42 holds the fixed project wording.
	 */
	public static final int ADD_TO_PROJECT_MENU_LABEL    = 42;
	public static final int ADD_TO_CONTAINER_MENU_FORMAT = 43;
	public static final int ADD_TO_PROJECT_MENU_MNEMONIC = 44;
	public static final int ADD_TO_PROJECT_MENU_ICON     = 45;
	public static final int ADD_TO_PROJECT_CONTEXT_LABEL = 46;
	public static final int ADD_TO_PROJECT_CONTEXT_MNEMONIC     = 47;
	public static final int ADD_TO_PROJECT_CONTEXT_ICON  = 48;
    /**
     * Positions 49 and 50 hold the same path, which starts with a slash, while the other image
     * entries start with "images/".
     */
    public static final int EAR_FILE_ICON                = 49;
    public static final int WAR_FILE_ICON                = 50;
    public static final int APPLICATION_CODE             = 51;
    public static final int APPLICATION_CODE_ICON        = 52;
    public static final int WEB_CONTENT                  = 53;
    public static final int WEB_CONTENT_ICON             = 54;
    public static final int RESOURCES_ICON               = 55;
	/**
	 * Keys from 56 on serve the working-set, filter and content-set dialogs. Several texts repeat
	 * under separate keys: 91 and 96 are both "A&dd...", and 92 and 97 are both "&Remove".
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
	 * Position 73 puts double quotes around {0}, while position 87, otherwise the same sentence,
	 * does not. A change to one therefore does not carry over to the other.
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
	/**
	 * Positions 100 to 103 are parenthesized texts such as "(none)" and "(all)", each paired by
	 * name with an include or exclude case.
	 */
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
	public static final int ADD_CONTENT_URL_CHOOSER_DLG_TITLE                = 116;
	public static final int ADD_CONTENT_CONFIRMATION_MSG_TITLE               = 117;
	/**
	 * Positions 118 and 119 ask the same question for one folder and for several. Each takes the
	 * folder list as {0}, set off by blank lines written as \n\n.
	 */
	public static final int ADD_CONTENT_CONFIRMATION_MSG_SINGLE              = 118;
	public static final int ADD_CONTENT_CONFIRMATION_MSG_MULTIPLE            = 119;
	public static final int ADD_CONTENT_CONFIRMATION_MSG_MULTIPLE_INTRO      = 120;
	public static final int ADD_CONTENT_CONFIRMATION_MSG_MULTIPLE_CONFIRM    = 121;
	public static final int ADD_CONTENT_INFO_MSG_TITLE                       = 122;
	public static final int ADD_CONTENT_INFO_MSG_TEXT                        = 123;
	public static final int JAVA_CONTENT_SET_PANEL_LIST_LABEL                = 124;
	/**
	 * Positions 126 and 127 differ only in letter case, and each keeps its own key.
	 */
	public static final int ADD_CONTENT_PROGRESS_DLG_TITLE                   = 125;
	public static final int ADD_CONTENT_PROGRESS_DLG_PROCESS_TEXT            = 126;
	public static final int ADD_CONTENT_PROGRESS_DLG_PROCESS_STEP_TEXT       = 127;
	public static final int JAVA_CONTENT_NO_CONTENT_MSG_TITLE                = 128;
	public static final int RESOURCES_CONTENT_SET_PANEL_LIST_LABEL			 = 129;
	/**
	 * Position 130 is the only resources label that takes a {0}; position 129 is the fixed form.
	 */
	public static final int GENERIC_CONTENT_SET_PANEL_LIST_LABEL			 = 130;
	public static final int RESOURCES_PATHS_CATEGORY                         = 131;
	public static final int SELECT_LOCATION_DIALOG_TITLE					 = 132;
	public static final int SELECT_LOCATION_DIALOG_HEADER_TITLE				 = 133;
	public static final int SELECT_LOCATION_DIALOG_HEADER_DESCRIPTION		 = 134;
	public static final int ADD_TO_APPLICATIONS_DIALOG_TITLE				 = 135;
	public static final int APPLICATIONS_FILTER								 = 136;
	public static final int ADD_TO_APPLICATION_DIALOG_TITLE					 = 137;
	/**
	 * PROJECTS_FILTER is the highest key, 138, and the table below has exactly 139 elements. A new
	 * key therefore takes 139, and its text is appended at the end of the table. Inserting an
	 * element anywhere else would shift the text of every later key by one.
	 */
	public static final int PROJECTS_FILTER									 = 138;



	/**
	 * Every element is a string of one of three kinds: display text (a few with {0}), a one-letter
	 * mnemonic, or an image path. Six image positions (34, 39, 48, 52, 54, 55) hold empty strings.
	 */
	private static final Object[] contents = {
		"Components", // 0
		"Java Sources", // 1
		"Deployment", // 2
		"UML Diagrams", // 3
		"Database Objects", // 4
		"Database Resources", // 5
		"HTML Sources", // 6
		"Resources", // 7
		"Enterprise JavaBeans", // 8
		"Sources As", // 9
		"A", // 10
		"Edit project properties...", // 11
		"P", // 12
		"Edit Project Properties", // 13
		"P", // 14
		"Show categories", // 15
		"S", // 16
		"images/categoryview.gif", // 17
		"Text Documents", // 18
		"GIF Images", // 19
		"JPEG Images", // 20
		"PNG Images", // 21
		"Java Workspaces", // 22
		"Java Projects", // 23
		"Java Sources", // 24
		"HTML Sources", // 25
		"JSP Sources", // 26
		"SQLJ Sources", // 27
		"IDL Sources", // 28
		"Java Classes", // 29
		"Deployment Profiles", // 30
		"images/categories/components.gif", // 31
		"images/categories/htmlsources.gif", // 32
		"images/categories/javasources.gif", // 33
		"", // 34
		"images/categories/deployment.gif", // 35
		"images/categories/umldiagrams.gif", // 36
		"images/categories/webservices.gif", // 37
		"Web Services", // 38
		"", // 39
		"images/categories/dbobjects.gif", // 40
		"images/categories/ejbs.gif", // 41
		"Add to Project's Content...", // 42
		"Add to {0}...", // 43
		"D", // 44
		"images/add_file.png", // 45
		"Add to Project...", // 46
		"A", // 47
		"", // 48
		"/oracle/jdeveloper/resource/images/zipnode.png", // 49
		"/oracle/jdeveloper/resource/images/zipnode.png", // 50
		"Application Source", // 51
		"", // 52
		"Web Content", // 53
		"", // 54
		"", // 55
		"Working Sets", // 56
		"Files", // 57
		"Patterns", // 58
		"A working set is a named filter applied to a project. Define the filter by selecting files or directories from the source path, or by giving include and exclude filter patterns by hand.", // 59
		"Working &Sets:", // 60
		"Save &As...", // 61
		"&Delete", // 62
		" (modified)", // 63
		"Save As", // 64
		"&Name:", // 65
		"Invalid Name", // 66
		"Names may not contain slash(/) or backslash(\\) characters.", // 67
		"Add Directory Filter", // 68
		"Select one or more directories to include or exclude.  Use a semicolon to separate names.", // 69
		"&Directories", // 70
		"&Show", // 71
		"&Hide", // 72
		"&Apply to all subfolders under \"{0}\"", // 73
		"&Add File Filter...", // 74
		"A&dd Directory Filter...", // 75
		"Project Content", // 76
		"Add File Filter", // 77
		"Filter Definition", // 78
		"Select one or more file types to include or exclude.", // 79
		"File &Types", // 80
		"S&how", // 81
		"H&ide", // 82
		"Ot&her Filters:", // 83
		"(Use semicolon as separator for extensions or file names.)", // 84
		"&Select All", // 85
		"&Deselect All", // 86
		"&Apply to all subfolders under {0}", // 87
		"Project Content:", // 88
		"&Include Contents from Selected Subfolders", // 89
		"E&xcluded Subfolders:", // 90
		"A&dd...", // 91
		"&Remove", // 92
		"&Clear", // 93
		"&Up", // 94
		"&Down", // 95
		"A&dd...", // 96
		"&Remove", // 97
		"Include", // 98
		"Exclude", // 99
		"(none)", // 100
		"(no common exclude filters)", // 101
		"(all)", // 102
		"(no common include filters)", // 103
		"Exclude All Content", // 104
		"At least one content folder is required.", // 105
		"images/add_small.png", // 106
		"images/remove_small.png", // 107
		"Add Include Filter", // 108
		"Add Exclude Filter", // 109
		"Select Folders", // 110
		"Select Folders or Files", // 111
		"Select specific folders to be included in the project contents.", // 112
		"Select specific files or folders to be included in the project.", // 113
		"Select folder(s) to be excluded from the project.", // 114
		"Select one or more files or folders to be excluded from the project.", // 115
		"Add Project Contents", // 116
		"Confirm", // 117
		"Java sources found in folder:\n\n{0}\n\nAdd this folder to the project contents?", // 118
		"Java sources found in folders:\n\n{0}\n\nAdd these folders to the project contents?", // 119
		"Folders containing java sources:", // 120
		"Add these folders to the project contents?", // 121
		"Add Project Contents", // 122
		"No Java Content found.  Add the selected folders?", // 123
		"Java &Content:", // 124
		"Add Project Contents", // 125
		"Searching Java Content Folders...", // 126
		"Searching java content folders...", // 127
		"No Java Content", // 128
		"&Resources:", // 129
		"&Resources of {0}:", // 130
		"Resources", // 131
		"Select Package Location", // 132
		"Select Location", // 133
		"There are multiple locations which can hold the package.  Please select one.", // 134
		"Select Applications to Add to", // 135
		"Applications", // 136
		"Select Project to Add to", // 137
		"Projects", // 138
	};
}
