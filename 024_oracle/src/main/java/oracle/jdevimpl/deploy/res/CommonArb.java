package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Each public int constant is a key: its value is the position of its text in contents, running
 * from 0 to 113 with no gaps. Adding a key means appending a constant with the next number and an
 * entry at the same position. Renumbering or reordering either list silently pairs keys with the
 * wrong text.
 */
public final class CommonArb extends ArrayResourceBundle
{
	/** K = COPIED_FILE_TO_DESTINATION, S = Copied {0} to {1} */
	public static final int COPIED_FILE_TO_DESTINATION = 0;
	/** K = CLP_RESTORE_PANEL_BUTTON, S = &Restore Default */
	public static final int CLP_RESTORE_PANEL_BUTTON = 1;
	/** K = CLP_SUPPORTED_MACROS_LABEL, S = Supported Macros: */
	public static final int CLP_SUPPORTED_MACROS_LABEL = 2;
	/** K = PLATFORM_TARGET_CONNECTION, S = &Target Connection: */
	public static final int PLATFORM_TARGET_CONNECTION = 3;
	/** K = PLATFORM_TARGET_CONNECTION_HINT, S = The target connection determines the platform-specific behavior used when packaging the archive and deploying it to an application server. */
	public static final int PLATFORM_TARGET_CONNECTION_HINT = 4;
	/** K = PLATFORM_PLATFORM_NAV, S = Platform */
	public static final int PLATFORM_PLATFORM_NAV = 5;
	/** K = PLATFORM_CONNECTION_NONE, S = <None> */
	public static final int PLATFORM_CONNECTION_NONE = 6;
	/** K = PROFILE_DEPS_J2EE_MODULES_LABEL, S = &J2EE Modules: */
	public static final int PROFILE_DEPS_J2EE_MODULES_LABEL = 7;
	/** K = SELECTION_RULE_INCLUDE, S = Include {0} */
	public static final int SELECTION_RULE_INCLUDE = 8;
	/** K = SELECTION_RULE_EXCLUDE, S = Exclude {0} */
	public static final int SELECTION_RULE_EXCLUDE = 9;
	/** K = SELECTION_RULE_UNKNOWN, S = *** Unknown Pattern *** */
	public static final int SELECTION_RULE_UNKNOWN = 10;
	/** K = INTERNAL_NULL_MENU_NOT_ALLOWED, S = Null deployToMenu not allowed. */
	public static final int INTERNAL_NULL_MENU_NOT_ALLOWED = 11;
	/** K = INTERNAL_NULL_CONNECTION_NOT_ALLOWED, S = Null newConnection not allowed. */
	public static final int INTERNAL_NULL_CONNECTION_NOT_ALLOWED = 12;
	/** K = INTERNAL_NULL_DESCRIPTOR_IO, S = DescriptorIO instance must not be null. */
	public static final int INTERNAL_NULL_DESCRIPTOR_IO = 13;
	/** K = INTERNAL_NULL_DATA_CLASS, S = Null data class not allowed */
	public static final int INTERNAL_NULL_DATA_CLASS = 14;
	/** K = INTERNAL_NOT_A_DESCRIPTOR_NODE, S = Data class must be a subclass of DescriptorNode */
	public static final int INTERNAL_NOT_A_DESCRIPTOR_NODE = 15;
	/** K = ERR_LINE, S = line {0}: {1} */
	public static final int ERR_LINE = 16;
	/** K = PARSING_ERRORS_TITLE, S = Parsing Errors in {0} */
	public static final int PARSING_ERRORS_TITLE = 17;
	/** K = PARSING_ERRORS_EXPLANATION, S = The {0} properties dialog could not be opened because the following syntax errors were encountered in the XML:{1}Please correct these errors before opening the properties dialog. */
	public static final int PARSING_ERRORS_EXPLANATION = 18;
	/** K = PARSING_ERROR_TITLE, S = Parsing Error in {0} */
	public static final int PARSING_ERROR_TITLE = 19;
	/** K = PARSING_ERROR_EXPLANATION, S = The {0} properties dialog could not be opened because the following syntax error was encountered in the XML:{1}Please correct this error before opening the properties dialog. */
	public static final int PARSING_ERROR_EXPLANATION = 20;
	/** K = IO_ERROR_TITLE, S = I/O Error Parsing {0} */
	public static final int IO_ERROR_TITLE = 21;
	/** K = IO_ERROR_EXPLANATION, S = The {0} file could not be read.  Please verify that it is accessible and can be read. */
	public static final int IO_ERROR_EXPLANATION = 22;
	/** K = BEFORE_DEPENDENCY_ANALYSIS_HEADING, S = 1)  Before Dependency Analysis */
	public static final int BEFORE_DEPENDENCY_ANALYSIS_HEADING = 23;
	/** K = DURING_DEPENDENCY_ANALYSIS_HEADING, S = 2)  During Dependency Analysis (affects classpath) */
	public static final int DURING_DEPENDENCY_ANALYSIS_HEADING = 24;
	/** K = AFTER_DEPENDENCY_ANALYSIS_HEADING, S = 3)  After Dependency Analysis */
	public static final int AFTER_DEPENDENCY_ANALYSIS_HEADING = 25;
	/** K = CURRENT_FILTERS_LABEL, S = Dependency Analyzer &Filters: */
	public static final int CURRENT_FILTERS_LABEL = 26;
	/** K = SELECTED_FILTER_SETTINGS_TITLE, S = Properties for Selected Filter */
	public static final int SELECTED_FILTER_SETTINGS_TITLE = 27;
	/** K = ADD_BUTTON, S = &Add... */
	public static final int ADD_BUTTON = 28;
	/** K = DELETE_BUTTON, S = &Delete */
	public static final int DELETE_BUTTON = 29;
	/** K = REMOVE_BUTTON, S = &Remove */
	public static final int REMOVE_BUTTON = 30;
	/** K = BEFORE_DEPENDENCY_ANALYSIS_LABEL, S = Before Dependency Analysis */
	public static final int BEFORE_DEPENDENCY_ANALYSIS_LABEL = 31;
	/** K = DURING_DEPENDENCY_ANALYSIS_LABEL, S = During Dependency Analysis */
	public static final int DURING_DEPENDENCY_ANALYSIS_LABEL = 32;
	/** K = AFTER_DEPENDENCY_ANALYSIS_LABEL, S = After Dependency Analysis */
	public static final int AFTER_DEPENDENCY_ANALYSIS_LABEL = 33;
	/** K = INTERNAL_WARNING_NO_INDEX, S = Warning, rounding index up to 0. */
	public static final int INTERNAL_WARNING_NO_INDEX = 34;
	/** K = NONE_FILTER, S = <none> */
	public static final int NONE_FILTER = 35;
	/** K = WHEN_LABEL, S = When: */
	public static final int WHEN_LABEL = 36;
	/** K = INCLUDE_PACKAGE_TREE_ITEM, S = Include Package Tree */
	public static final int INCLUDE_PACKAGE_TREE_ITEM = 37;
	/** K = INCLUDE_PACKAGE_ITEM, S = Include Package */
	public static final int INCLUDE_PACKAGE_ITEM = 38;
	/** K = INCLUDE_CLASS_ITEM, S = Include Class */
	public static final int INCLUDE_CLASS_ITEM = 39;
	/** K = EXCLUDE_PACKAGE_TREE_ITEM, S = Exclude Package Tree */
	public static final int EXCLUDE_PACKAGE_TREE_ITEM = 40;
	/** K = EXCLUDE_PACKAGE_ITEM, S = Exclude Package */
	public static final int EXCLUDE_PACKAGE_ITEM = 41;
	/** K = EXCLUDE_CLASS_ITEM, S = Exclude Class */
	public static final int EXCLUDE_CLASS_ITEM = 42;
	/** K = TYPE_LABEL, S = &Type: */
	public static final int TYPE_LABEL = 43;
	/** K = NAME_LABEL, S = &Name: */
	public static final int NAME_LABEL = 44;
	/** K = BROWSE_BUTTON, S = &Browse... */
	public static final int BROWSE_BUTTON = 45;
	/** K = ADD_DEPENDENCY_ANALYZER_FILTER_TITLE, S = Add Dependency Analyzer Filter */
	public static final int ADD_DEPENDENCY_ANALYZER_FILTER_TITLE = 46;
	/** K = DEP_ANALYZER_LIBRARIES_LABEL, S = &Libraries: */
	public static final int DEP_ANALYZER_LIBRARIES_LABEL = 47;
	/** K = RB_ADD_TO_DEP_ANALYZER_CLASSPATH, S = &Add to Dependency Analyzer Classpath */
	public static final int RB_ADD_TO_DEP_ANALYZER_CLASSPATH = 48;
	/** K = RB_INCLUDE_ALL_ARCHIVE_CONTENTS, S = &Include Contents in Output */
	public static final int RB_INCLUDE_ALL_ARCHIVE_CONTENTS = 49;
	/** K = HOW_SHOULD_LIBRARIES_BE_USED_PROMPT, S = How Should the Selected Libraries Be Used? */
	public static final int HOW_SHOULD_LIBRARIES_BE_USED_PROMPT = 50;
	/** K = INCLUDE_JAR_FILES_IN_OUTPUT, S = Include &JAR Files in Output */
	public static final int INCLUDE_JAR_FILES_IN_OUTPUT = 51;
	/** K = NAV_FILTERS, S = Filters */
	public static final int NAV_FILTERS = 52;
	/** K = NAV_DEPENDENCY_ANALYZER, S = Dependency Analyzer */
	public static final int NAV_DEPENDENCY_ANALYZER = 53;
	/** K = CDA_SETTINGS_TITLE, S = Dependency Analyzer Properties */
	public static final int CDA_SETTINGS_TITLE = 54;
	/** K = CURRENT_ACTIVE_PROJECT_LIBRARIES, S = Libraries */
	public static final int CURRENT_ACTIVE_PROJECT_LIBRARIES = 55;
	/** K = NAV_FILES, S = Files */
	public static final int NAV_FILES = 56;
	/** K = SELECTED_FILES_TITLE, S = Selected Project Files */
	public static final int SELECTED_FILES_TITLE = 57;
	/** K = SPF_PANEL_PROMPT, S = Source &Files: */
	public static final int SPF_PANEL_PROMPT = 58;
	/** K = AUTO_INCLUDE_CHECKBOX, S = &Automatically Include Files Added to Project */
	public static final int AUTO_INCLUDE_CHECKBOX = 59;
	/** K = AS_COMPILED_OUTPUT_ONLY, S = &Compiled Output */
	public static final int AS_COMPILED_OUTPUT_ONLY = 60;
	/** K = AS_SOURCE_FILES_ONLY, S = &Source Files */
	public static final int AS_SOURCE_FILES_ONLY = 61;
	/** K = HOW_SHOULD_FILES_BE_DEPLOYED_PROMPT, S = How Should the Selected Source Files Be Deployed? */
	public static final int HOW_SHOULD_FILES_BE_DEPLOYED_PROMPT = 62;
	/** K = DEFAULT_PACKAGING_FILE_GROUP_DISPLAY_NAME, S = Project Output */
	public static final int DEFAULT_PACKAGING_FILE_GROUP_DISPLAY_NAME = 63;
	/** K = DEFAULT_PROJECT_FILE_GROUP_DISPLAY_NAME, S = Project */
	public static final int DEFAULT_PROJECT_FILE_GROUP_DISPLAY_NAME = 64;
	/** K = FILE_GROUP_TYPE_NOT_RECOGNIZED, S = **** Warning: FileGroup type not recognized:  */
	public static final int FILE_GROUP_TYPE_NOT_RECOGNIZED = 65;
	/** K = TARGET_DIRECTORY_IN_ARCHIVE, S = &Target Directory in Archive: */
	public static final int TARGET_DIRECTORY_IN_ARCHIVE = 66;
	/** K = FILE_GROUP_NAME, S = &File Group Name: */
	public static final int FILE_GROUP_NAME = 67;
	/** K = FILE_GROUPS_NAV, S = File Groups */
	public static final int FILE_GROUPS_NAV = 68;
	/** K = CONTRIBUTORS_NAV, S = Contributors */
	public static final int CONTRIBUTORS_NAV = 69;
	/** K = FILTERS_NAV, S = Filters */
	public static final int FILTERS_NAV = 70;
	/** K = FILES_TAB, S = Files */
	public static final int FILES_TAB = 71;
	/** K = PATTERNS_TAB, S = Patterns */
	public static final int PATTERNS_TAB = 72;
	/** K = LIBRARIES_TAB, S = Libraries */
	public static final int LIBRARIES_TAB = 73;
	/** K = FILE_GROUPS_PANEL_PROMPT_1, S = File groups specify contributors and filters and collectively describe the packaging process for a deployment profile. */
	public static final int FILE_GROUPS_PANEL_PROMPT_1 = 74;
	/** K = FILE_GROUPS_PANEL_PROMPT_2, S = To create a new file group, select New. */
	public static final int FILE_GROUPS_PANEL_PROMPT_2 = 75;
	/** K = FILE_GROUP_NAME_FIELD, S = &File Group Name: */
	public static final int FILE_GROUP_NAME_FIELD = 76;
	/** K = TYPE_OF_FILE_GROUP_PROMPT, S = Type of file group: */
	public static final int TYPE_OF_FILE_GROUP_PROMPT = 77;
	/** K = PACKAGING_RADIO_BUTTON, S = &Packaging */
	public static final int PACKAGING_RADIO_BUTTON = 78;
	/** K = DEPENDENCY_ANALYSIS_RADIO_BUTTON, S = D&ependency Analysis */
	public static final int DEPENDENCY_ANALYSIS_RADIO_BUTTON = 79;
	/** K = LIBRARIES_RADIO_BUTTON, S = &Libraries */
	public static final int LIBRARIES_RADIO_BUTTON = 80;
	/** K = CREAT_FILE_GROUP_DIALOG_TITLE, S = Create File Group */
	public static final int CREAT_FILE_GROUP_DIALOG_TITLE = 81;
	/** K = LIBRARIES_SELECTED_FOR_DEPLOYMENT_TREE_LABEL, S = &Libraries Selected for Deployment: */
	public static final int LIBRARIES_SELECTED_FOR_DEPLOYMENT_TREE_LABEL = 82;
	/** K = PROJECT_OUTPUT_DIRECTORY_CHECKBOX, S = &Project Output Directory */
	public static final int PROJECT_OUTPUT_DIRECTORY_CHECKBOX = 83;
	/** K = PROJECT_HTML_ROOT_DIRECTORY_CHECKBOX, S = P&roject HTML Root Directory */
	public static final int PROJECT_HTML_ROOT_DIRECTORY_CHECKBOX = 84;
	/** K = PROJECT_SOURCE_PATH_CHECKBOX, S = Project &Source Path */
	public static final int PROJECT_SOURCE_PATH_CHECKBOX = 85;
	/** K = PROJECT_ADDITIONAL_CLASSPATH_CHECKBOX, S = Project &Additional Classpath */
	public static final int PROJECT_ADDITIONAL_CLASSPATH_CHECKBOX = 86;
	/** K = PROJECT_DEPENDENCIES_CHECKBOX, S = Pro&ject Dependencies */
	public static final int PROJECT_DEPENDENCIES_CHECKBOX = 87;
	/** K = ORDER_OF_CONTRIBUTORS_LIST, S = Order of &Contributors: */
	public static final int ORDER_OF_CONTRIBUTORS_LIST = 88;
	/** K = CONTRIBUTOR_COLUMN_NAME, S = Contributor */
	public static final int CONTRIBUTOR_COLUMN_NAME = 89;
	/** K = UNKNOWN_COLUMN_NAME, S = ???? */
	public static final int UNKNOWN_COLUMN_NAME = 90;
	/** K = PROJECT_OUTPUT_DIRECTORY_LIST_ITEM, S = Project Output Directory */
	public static final int PROJECT_OUTPUT_DIRECTORY_LIST_ITEM = 91;
	/** K = PROJECT_ADDITIONAL_CLASSPATH_LIST_ITEM, S = Project Additional Classpath */
	public static final int PROJECT_ADDITIONAL_CLASSPATH_LIST_ITEM = 92;
	/** K = PROJECT_HTML_ROOT_DIRECTORY_LIST_ITEM, S = Project HTML Root Directory */
	public static final int PROJECT_HTML_ROOT_DIRECTORY_LIST_ITEM = 93;
	/** K = PROJECT_SOURCE_PATH_LIST_ITEM, S = Project Source Path */
	public static final int PROJECT_SOURCE_PATH_LIST_ITEM = 94;
	/** K = PROJECT_DEPENDENCIES_LIST_ITEM, S = Project Dependencies */
	public static final int PROJECT_DEPENDENCIES_LIST_ITEM = 95;
	/** K = PROFILE_DEPENDENCIES_LIST_ITEM, S = Profile Dependencies */
	public static final int PROFILE_DEPENDENCIES_LIST_ITEM = 96;
	/** K = UNKNOWN_LIST_ITEM, S = ???? */
	public static final int UNKNOWN_LIST_ITEM = 97;
	/** K = PACKAGING_OTHER_PANEL_BROWSE_BUTTON, S = &Browse... */
	public static final int PACKAGING_OTHER_PANEL_BROWSE_BUTTON = 98;
	/** K = DIRECTORY_OR_ARCHIVE_LABEL, S = &Directory or Archive: */
	public static final int DIRECTORY_OR_ARCHIVE_LABEL = 99;
	/** K = PACKAGING_OTHER_ADD_CONTRIBUTOR_DIALOG_TITLE, S = Add Contributor */
	public static final int PACKAGING_OTHER_ADD_CONTRIBUTOR_DIALOG_TITLE = 100;
	/** K = PACKAGING_PROJECT_OUTPUT_DIRECTORY_CHECKBOX, S = &Output Directory */
	public static final int PACKAGING_PROJECT_OUTPUT_DIRECTORY_CHECKBOX = 101;
	/** K = PACKAGING_PROJECT_SOURCE_PATH_CHECKBOX, S = &Source Path */
	public static final int PACKAGING_PROJECT_SOURCE_PATH_CHECKBOX = 102;
	/** K = PACKAGING_PROJECT_ADDITIONAL_CLASSPATH_CHECKBOX, S = &Additional Classpath */
	public static final int PACKAGING_PROJECT_ADDITIONAL_CLASSPATH_CHECKBOX = 103;
	/** K = PACKAGING_PROJECT_HTML_ROOT_DIRECTORY_CHECKBOX, S = HTML &Root Directory */
	public static final int PACKAGING_PROJECT_HTML_ROOT_DIRECTORY_CHECKBOX = 104;
	/** K = FILTER_PATTERNS_LABEL, S = &Filter Patterns: */
	public static final int FILTER_PATTERNS_LABEL = 105;
	/** K = UNKNOWN_FILE_GROUP_TYPE_EXCEPTION, S = Unknown file group type: {0} */
	public static final int UNKNOWN_FILE_GROUP_TYPE_EXCEPTION = 106;
	/** K = NULL_DISPLAY_NAME, S = <null> */
	public static final int NULL_DISPLAY_NAME = 107;
	/** K = SELECTION_RULE_INCLUDE_RADIO_BUTTON, S = &Include */
	public static final int SELECTION_RULE_INCLUDE_RADIO_BUTTON = 108;
	/** K = SELECTION_RULE_EXCLUDE_RADIO_BUTTON, S = &Exclude */
	public static final int SELECTION_RULE_EXCLUDE_RADIO_BUTTON = 109;
	/** K = SELECTION_RULE_FILTER_TYPE_PROMPT, S = Filter Type: */
	public static final int SELECTION_RULE_FILTER_TYPE_PROMPT = 110;
	/** K = SELECTION_RULES_TREE_HINT_TEXT, S = This file group includes the project output directory as a contributor.  You may need to compile the project to see all files coming from the output directory. */
	public static final int SELECTION_RULES_TREE_HINT_TEXT = 111;
	/** K = SELECTION_RULES_TREE_ROOT_NODE, S = Merged Contents of This File Group's Contributors */
	public static final int SELECTION_RULES_TREE_ROOT_NODE = 112;
	/** K = SELECTION_RULE_PATTERN_LABEL, S = &Pattern: */
	public static final int SELECTION_RULE_PATTERN_LABEL = 113;

	/**
	 * This is the one instance the static helpers read. It is assigned once, during class
	 * initialization, by the static block below. If BundleLoader.getBundle returns null, every
	 * helper fails with a NullPointerException on first use.
	 */
	private static final ArrayResourceBundle resources;
	/**
	 * This caches the Class object that the static block resolves by name. It is written only
	 * inside class initialization.
	 */
	private static Class cachedClass;
	static {
		// Load the shared bundle by this class's name through its own class loader.
		Class lcc;
		// Static initializers and field initializers run in textual order. contents is declared
		// below this block, so it is still null while this block runs. Any getContents call made
		// on any instance before initialization finishes returns null. Keep contents after this
		// block only if nothing here depends on it.
		lcc = cachedClass;
		if (lcc == null) {
			// classForName turns a missing class into NoClassDefFoundError. Because that is an
			// Error, it leaves the static block unwrapped. Once it does, the class is marked as
			// failed, and every later use of CommonArb also fails with NoClassDefFoundError.
			lcc = classForName("oracle.jdevimpl.deploy.res.CommonArb");
			cachedClass = lcc;
		}
		// The bundle is looked up by this class's fully qualified name, the same string passed to
		// classForName above. Renaming or moving the class changes both the lookup name and the
		// literal, so keep them in step.
		String lcn = lcc.getName();
		lcc = cachedClass;
		if (lcc == null) {
			lcc = classForName("oracle.jdevimpl.deploy.res.CommonArb");
			cachedClass = lcc;
		}
		// The bundle is resolved through the loader that defined CommonArb, not the thread's
		// context loader. Other classes visible to that same loader are found the same way.
		ClassLoader lcl = lcc.getClassLoader();
		// If getBundle returns something that is not an ArrayResourceBundle, the
		// ClassCastException is wrapped in ExceptionInInitializerError, and CommonArb cannot be
		// used afterwards.
		resources = (ArrayResourceBundle) BundleLoader.getBundle(lcn, lcl);
	}
	/**
	 * Entry i is the text for the key whose value is i. There are 114 entries, positions 0 to 113.
	 * Several texts repeat under different keys: "Filters" at 52 and 70, "Files" at 56 and 71,
	 * "Libraries" at 55 and 73, "????" at 90 and 97, "&Browse..." at 45 and 98, and "&File Group
	 * Name:" at 67 and 76. Each key is still its own entry, so changing one does not change the
	 * other. Entry 65 ends in a space so text appended after it stays separated. Texts with {0}
	 * and {1} are patterns meant for the format helpers; the number of placeholders decides which
	 * overload fits. The trailing comma after the last entry is legal Java and adds no element.
	 */
	private static final Object[] contents = {
		"Copied {0} to {1}", //COPIED_FILE_TO_DESTINATION, = 0
		"&Restore Default", //CLP_RESTORE_PANEL_BUTTON, = 1
		"Supported Macros:", //CLP_SUPPORTED_MACROS_LABEL, = 2
		"&Target Connection:", //PLATFORM_TARGET_CONNECTION, = 3
		"The target connection determines the platform-specific behavior used when packaging the archive and deploying it to an application server.", //PLATFORM_TARGET_CONNECTION_HINT, = 4
		"Platform", //PLATFORM_PLATFORM_NAV, = 5
		"<None>", //PLATFORM_CONNECTION_NONE, = 6
		"&J2EE Modules:", //PROFILE_DEPS_J2EE_MODULES_LABEL, = 7
		"Include {0}", //SELECTION_RULE_INCLUDE, = 8
		"Exclude {0}", //SELECTION_RULE_EXCLUDE, = 9
		"*** Unknown Pattern ***", //SELECTION_RULE_UNKNOWN, = 10
		"Null deployToMenu not allowed.", //INTERNAL_NULL_MENU_NOT_ALLOWED, = 11
		"Null newConnection not allowed.", //INTERNAL_NULL_CONNECTION_NOT_ALLOWED, = 12
		"DescriptorIO instance must not be null.", //INTERNAL_NULL_DESCRIPTOR_IO, = 13
		"Null data class not allowed", //INTERNAL_NULL_DATA_CLASS, = 14
		"Data class must be a subclass of DescriptorNode", //INTERNAL_NOT_A_DESCRIPTOR_NODE, = 15
		"line {0}: {1}", //ERR_LINE, = 16
		"Parsing Errors in {0}", //PARSING_ERRORS_TITLE, = 17
		"The {0} properties dialog could not be opened because the following syntax errors were encountered in the XML:{1}Please correct these errors before opening the properties dialog.", //PARSING_ERRORS_EXPLANATION, = 18
		"Parsing Error in {0}", //PARSING_ERROR_TITLE, = 19
		"The {0} properties dialog could not be opened because the following syntax error was encountered in the XML:{1}Please correct this error before opening the properties dialog.", //PARSING_ERROR_EXPLANATION, = 20
		"I/O Error Parsing {0}", //IO_ERROR_TITLE, = 21
		"The {0} file could not be read.  Please verify that it is accessible and can be read.", //IO_ERROR_EXPLANATION, = 22
		"1)  Before Dependency Analysis", //BEFORE_DEPENDENCY_ANALYSIS_HEADING, = 23
		"2)  During Dependency Analysis (affects classpath)", //DURING_DEPENDENCY_ANALYSIS_HEADING, = 24
		"3)  After Dependency Analysis", //AFTER_DEPENDENCY_ANALYSIS_HEADING, = 25
		"Dependency Analyzer &Filters:", //CURRENT_FILTERS_LABEL, = 26
		"Properties for Selected Filter", //SELECTED_FILTER_SETTINGS_TITLE, = 27
		"&Add...", //ADD_BUTTON, = 28
		"&Delete", //DELETE_BUTTON, = 29
		"&Remove", //REMOVE_BUTTON, = 30
		"Before Dependency Analysis", //BEFORE_DEPENDENCY_ANALYSIS_LABEL, = 31
		"During Dependency Analysis", //DURING_DEPENDENCY_ANALYSIS_LABEL, = 32
		"After Dependency Analysis", //AFTER_DEPENDENCY_ANALYSIS_LABEL, = 33
		"Warning, rounding index up to 0.", //INTERNAL_WARNING_NO_INDEX, = 34
		"<none>", //NONE_FILTER, = 35
		"When:", //WHEN_LABEL, = 36
		"Include Package Tree", //INCLUDE_PACKAGE_TREE_ITEM, = 37
		"Include Package", //INCLUDE_PACKAGE_ITEM, = 38
		"Include Class", //INCLUDE_CLASS_ITEM, = 39
		"Exclude Package Tree", //EXCLUDE_PACKAGE_TREE_ITEM, = 40
		"Exclude Package", //EXCLUDE_PACKAGE_ITEM, = 41
		"Exclude Class", //EXCLUDE_CLASS_ITEM, = 42
		"&Type:", //TYPE_LABEL, = 43
		"&Name:", //NAME_LABEL, = 44
		"&Browse...", //BROWSE_BUTTON, = 45
		"Add Dependency Analyzer Filter", //ADD_DEPENDENCY_ANALYZER_FILTER_TITLE, = 46
		"&Libraries:", //DEP_ANALYZER_LIBRARIES_LABEL, = 47
		"&Add to Dependency Analyzer Classpath", //RB_ADD_TO_DEP_ANALYZER_CLASSPATH, = 48
		"&Include Contents in Output", //RB_INCLUDE_ALL_ARCHIVE_CONTENTS, = 49
		"How Should the Selected Libraries Be Used?", //HOW_SHOULD_LIBRARIES_BE_USED_PROMPT, = 50
		"Include &JAR Files in Output", //INCLUDE_JAR_FILES_IN_OUTPUT, = 51
		"Filters", //NAV_FILTERS, = 52
		"Dependency Analyzer", //NAV_DEPENDENCY_ANALYZER, = 53
		"Dependency Analyzer Properties", //CDA_SETTINGS_TITLE, = 54
		"Libraries", //CURRENT_ACTIVE_PROJECT_LIBRARIES, = 55
		"Files", //NAV_FILES, = 56
		"Selected Project Files", //SELECTED_FILES_TITLE, = 57
		"Source &Files:", //SPF_PANEL_PROMPT, = 58
		"&Automatically Include Files Added to Project", //AUTO_INCLUDE_CHECKBOX, = 59
		"&Compiled Output", //AS_COMPILED_OUTPUT_ONLY, = 60
		"&Source Files", //AS_SOURCE_FILES_ONLY, = 61
		"How Should the Selected Source Files Be Deployed?", //HOW_SHOULD_FILES_BE_DEPLOYED_PROMPT, = 62
		"Project Output", //DEFAULT_PACKAGING_FILE_GROUP_DISPLAY_NAME, = 63
		"Project", //DEFAULT_PROJECT_FILE_GROUP_DISPLAY_NAME, = 64
		"**** Warning: FileGroup type not recognized: ", //FILE_GROUP_TYPE_NOT_RECOGNIZED, = 65
		"&Target Directory in Archive:", //TARGET_DIRECTORY_IN_ARCHIVE, = 66
		"&File Group Name:", //FILE_GROUP_NAME, = 67
		"File Groups", //FILE_GROUPS_NAV, = 68
		"Contributors", //CONTRIBUTORS_NAV, = 69
		"Filters", //FILTERS_NAV, = 70
		"Files", //FILES_TAB, = 71
		"Patterns", //PATTERNS_TAB, = 72
		"Libraries", //LIBRARIES_TAB, = 73
		"File groups specify contributors and filters and collectively describe the packaging process for a deployment profile.", //FILE_GROUPS_PANEL_PROMPT_1, = 74
		"To create a new file group, select New.", //FILE_GROUPS_PANEL_PROMPT_2, = 75
		"&File Group Name:", //FILE_GROUP_NAME_FIELD, = 76
		"Type of file group:", //TYPE_OF_FILE_GROUP_PROMPT, = 77
		"&Packaging", //PACKAGING_RADIO_BUTTON, = 78
		"D&ependency Analysis", //DEPENDENCY_ANALYSIS_RADIO_BUTTON, = 79
		"&Libraries", //LIBRARIES_RADIO_BUTTON, = 80
		"Create File Group", //CREAT_FILE_GROUP_DIALOG_TITLE, = 81
		"&Libraries Selected for Deployment:", //LIBRARIES_SELECTED_FOR_DEPLOYMENT_TREE_LABEL, = 82
		"&Project Output Directory", //PROJECT_OUTPUT_DIRECTORY_CHECKBOX, = 83
		"P&roject HTML Root Directory", //PROJECT_HTML_ROOT_DIRECTORY_CHECKBOX, = 84
		"Project &Source Path", //PROJECT_SOURCE_PATH_CHECKBOX, = 85
		"Project &Additional Classpath", //PROJECT_ADDITIONAL_CLASSPATH_CHECKBOX, = 86
		"Pro&ject Dependencies", //PROJECT_DEPENDENCIES_CHECKBOX, = 87
		"Order of &Contributors:", //ORDER_OF_CONTRIBUTORS_LIST, = 88
		"Contributor", //CONTRIBUTOR_COLUMN_NAME, = 89
		"????", //UNKNOWN_COLUMN_NAME, = 90
		"Project Output Directory", //PROJECT_OUTPUT_DIRECTORY_LIST_ITEM, = 91
		"Project Additional Classpath", //PROJECT_ADDITIONAL_CLASSPATH_LIST_ITEM, = 92
		"Project HTML Root Directory", //PROJECT_HTML_ROOT_DIRECTORY_LIST_ITEM, = 93
		"Project Source Path", //PROJECT_SOURCE_PATH_LIST_ITEM, = 94
		"Project Dependencies", //PROJECT_DEPENDENCIES_LIST_ITEM, = 95
		"Profile Dependencies", //PROFILE_DEPENDENCIES_LIST_ITEM, = 96
		"????", //UNKNOWN_LIST_ITEM, = 97
		"&Browse...", //PACKAGING_OTHER_PANEL_BROWSE_BUTTON, = 98
		"&Directory or Archive:", //DIRECTORY_OR_ARCHIVE_LABEL, = 99
		"Add Contributor", //PACKAGING_OTHER_ADD_CONTRIBUTOR_DIALOG_TITLE, = 100
		"&Output Directory", //PACKAGING_PROJECT_OUTPUT_DIRECTORY_CHECKBOX, = 101
		"&Source Path", //PACKAGING_PROJECT_SOURCE_PATH_CHECKBOX, = 102
		"&Additional Classpath", //PACKAGING_PROJECT_ADDITIONAL_CLASSPATH_CHECKBOX, = 103
		"HTML &Root Directory", //PACKAGING_PROJECT_HTML_ROOT_DIRECTORY_CHECKBOX, = 104
		"&Filter Patterns:", //FILTER_PATTERNS_LABEL, = 105
		"Unknown file group type: {0}", //UNKNOWN_FILE_GROUP_TYPE_EXCEPTION, = 106
		"<null>", //NULL_DISPLAY_NAME, = 107
		"&Include", //SELECTION_RULE_INCLUDE_RADIO_BUTTON, = 108
		"&Exclude", //SELECTION_RULE_EXCLUDE_RADIO_BUTTON, = 109
		"Filter Type:", //SELECTION_RULE_FILTER_TYPE_PROMPT, = 110
		"This file group includes the project output directory as a contributor.  You may need to compile the project to see all files coming from the output directory.", //SELECTION_RULES_TREE_HINT_TEXT, = 111
		"Merged Contents of This File Group's Contributors", //SELECTION_RULES_TREE_ROOT_NODE, = 112
		"&Pattern:", //SELECTION_RULE_PATTERN_LABEL, = 113
	};
	/**
	 * This returns the same array object on every call, not a copy. Writing into it changes the
	 * text seen by every later lookup that reads this array. It is null if called before class
	 * initialization reaches the contents initializer.
	 */
	protected Object[] getContents()
	{
		return contents;
	}
	//Constructor
	/**
	 * Constructor (cover).
	 */
	public CommonArb()
	{
	}
	//Accessor
	/**
	 * Get the shared bundle instance.
	 */
	public static final ArrayResourceBundle getInstance()
	{
		// This returns the bundle loaded in the static block. It is not the object made by new
		// CommonArb(); a separately constructed instance is a different object from this one.
		return resources;
	}
	//Utility methods
	/**
	 * Get the {@link String} associated with the key (cover).
	 */
	public static String getString(final int key)
	{
		// key should be one of the constants above, from 0 to 113. Passing an int that is not one
		// of them reads whatever getStringImpl does with that index. For example,
		// getString(NAV_FILES) reads the entry at position 56.
		return resources.getStringImpl(key);
	}
	/**
	 * Get the char associated with the key (cover).
	 */
	public static char getChar(final int key)
	{
		// Every entry in contents is a String. A char or Integer lookup on these keys depends
		// entirely on how the Impl method converts that String.
		return resources.getCharImpl(key);
	}
	/**
	 * Get an {@link Integer} associated with the key (cover).
	 */
	public static Integer getInteger(final int key)
	{
		// All keys here map to String entries. No entry in contents is stored as a number.
		return resources.getIntegerImpl(key);
	}
	/**
	 * Format the pattern associated with the key
	 * using the array of value strings (cover).
	 */
	public static String format(final int key, final Object[] values)
	{
		// values fills the placeholders by position: values[0] goes to {0}, values[1] to {1}. Use
		// this overload when a pattern needs more than three values, or when the values are
		// already in an array.
		return resources.formatImpl(key, values);
	}
	/**
	 * Format the pattern associated with the key
	 * using the single value string (cover).
	 */
	public static String format(final int key, final Object value0)
	{
		// This fits patterns with only {0}, such as "Include {0}" at SELECTION_RULE_INCLUDE, or
		// "Unknown file group type: {0}" at UNKNOWN_FILE_GROUP_TYPE_EXCEPTION.
		return resources.formatImpl(key, value0);
	}
	/**
	 * Format the pattern associated with the key
	 * using the pair of values (cover).
	 */
	public static String format(final int key, final Object value0, final Object value1)
	{
		// This fits two-placeholder patterns. For example, format(ERR_LINE, "12", "bad tag") fills
		// {0} with "12" and {1} with "bad tag" in "line {0}: {1}". COPIED_FILE_TO_DESTINATION also
		// takes a pair: the source and then the destination.
		return resources.formatImpl(key, value0, value1);
	}
	/**
	 * Format the pattern associated with the key
	 * using the triplet of values (cover).
	 */
	public static String format(final int key, final Object value0, final Object value1, final Object value2)
	{
		// No pattern in contents uses {2}. This overload exists for keys in the same bundle family
		// that need three values.
		return resources.formatImpl(key, value0, value1, value2);
	}
	/**
	 * Translate an expected chained class not found to a no-class-def-found error.
	 */
	static Class classForName(final String nam)
	{
		// Class.forName with one argument loads through the loader that defined CommonArb and
		// initializes the class it finds.
		try {
			return Class.forName(nam);
		} catch (ClassNotFoundException exc) {
			// A static initializer cannot throw a checked exception, so ClassNotFoundException is
			// rethrown as an Error. Only the message is kept; the original exception is not
			// attached as a cause.
			throw new NoClassDefFoundError(exc.getMessage());
		}
	}
}
