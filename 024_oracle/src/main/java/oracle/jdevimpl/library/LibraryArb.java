/*
 * Holds the localizable texts and image paths for the library management UI and serves them
 * through static lookups keyed by the int constants below. Each constant is the position of its
 * entry in contents, so the constants and the array must stay in the same order. Every static
 * accessor delegates to one bundle instance that BundleLoader locates by this class's name and
 * class loader. getContents hands the array to the ArrayResourceBundle base class. Entries with
 * {0} or {1} placeholders suit the format overloads, the plain texts suit getString, and the path
 * entries suit the icon and image getters.
 */
package oracle.jdevimpl.library;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Localizable resources for the library management system.
 */
public final class LibraryArb extends ArrayResourceBundle
{
	/**
	 * Keys run without gaps from 0 up to ADD_FOLDER_DLG_TITLE = 81, in the same order as contents.
	 * A new key must be appended with the next number and its text appended at the same position,
	 * because inserting in the middle would shift every later entry onto the wrong key.
	 */
	public static final int MANAGE_LIBRARIES_MENU = 0;
	public static final int MANAGE_LIBRARIES_TITLE = 1;
	public static final int J2SE_TAB = 2;
	public static final int LIBRARIES_TAB = 3;
	public static final int NEW_BUTTON_LABEL = 4;
	public static final int NEW_DLG_BUTTON_LABEL = 5;
	public static final int ADD_BUTTON_LABEL = 6;
	public static final int DELETE_BUTTON_LABEL = 7;
	public static final int IMPORT_BUTTON_LABEL = 8;

	// Library panel
	public static final int LIBRARY_PANEL_LIBRARY_NAME = 9;
	/**
	 * The three Edit labels, and likewise the three View labels, put the '&' before a different
	 * letter each, so they stay distinct within one panel.
	 */
	public static final int LIBRARY_PANEL_CLASSPATH = 10;
	public static final int LIBRARY_PANEL_SOURCEPATH = 11;
	public static final int LIBRARY_PANEL_DOCPATH = 12;
	public static final int LIBRARY_PANEL_CLASSPATH_BUTTON_LABEL = 13;
	public static final int LIBRARY_PANEL_SRCPATH_BUTTON_LABEL = 14;
	public static final int LIBRARY_PANEL_DOCPATH_BUTTON_LABEL = 15;
	public static final int LIBRARY_PANEL_VIEW_CLASSPATH_BUTTON_LABEL = 16;
	public static final int LIBRARY_PANEL_VIEW_SRCPATH_BUTTON_LABEL = 17;
	public static final int LIBRARY_PANEL_VIEW_DOCPATH_BUTTON_LABEL = 18;
	public static final int LIBRARY_PANEL_DEPLOYED_BY_DEFAULT_CHECKBOX = 19;

	// JDK panel
	public static final int JDK_PANEL_JDK_NAME = 20;
	public static final int JDK_PANEL_EXEC = 21;
	public static final int JDK_PANEL_EXEC_BROWSE = 22;

	// Generic source select dialog
	public static final int LABEL_FILE = 23;
	/**
	 * BUTTON_BROWSE has the same text as JDK_PANEL_EXEC_BROWSE but its own index, so either can be
	 * reworded alone.
	 */
	public static final int BUTTON_BROWSE = 24;
	public static final int TITLE_SELECT_LIB_FILE = 25;
	public static final int FILTER_DESC = 26;

	// Import dialog
	public static final int LABEL_AVAIL_LIBS = 27;
	public static final int LABEL_SEL_LIBS = 28;
	public static final int LABEL_AVAIL_JDKS = 29;
	public static final int LABEL_SEL_JDKS = 30;
	public static final int TITLE_IMPORT_LIBS = 31;
	public static final int TITLE_IMPORT_JDKS = 32;
	/**
	 * LABEL_DESTINATION has a single {0} slot, so it is filled through format(key, argument0).
	 */
	public static final int LABEL_DESTINATION = 33;

	public static final int MSG_SAME_LIST = 34;
	public static final int MSG_INVALID_LIST = 35;

	public static final int BUTTON_YES = 36;
	public static final int BUTTON_YES_ALL = 37;
	public static final int BUTTON_NO = 38;
	public static final int BUTTON_CANCEL = 39;

	/**
	 * The replace and cannot-replace messages come in library and J2SE pairs, each message with
	 * one {0} slot for the item's name.
	 */
	public static final int MSG_REPLACE_LIB = 40;
	public static final int TITLE_REPLACE_LIB = 41;
	public static final int MSG_REPLACE_JDK = 42;
	public static final int TITLE_REPLACE_JDK = 43;

	public static final int BUTTON_SKIP = 44;
	public static final int BUTTON_SKIP_ALL = 45;

	public static final int MSG_CANNOT_REPLACE_LIB = 46;
	public static final int TITLE_CANNOT_REPLACE_LIB = 47;
	public static final int MSG_CANNOT_REPLACE_JDK = 48;
	public static final int TITLE_CANNOT_REPLACE_JDK = 49;

	// Tree icons
	public static final int FOLDER_IMAGE = 50;
	public static final int LIBRARY_IMAGE = 51;
	public static final int J2SE_IMAGE = 52;

	// Library descriptions
	public static final int JSP_LIBRARIES = 53;

	public static final int LIBRARY_GROUP_NAME = 54;
	public static final int LIBRARY_GROUP_DESCRIPTION = 55;

	public static final int REMOVE_ENTRY = 56;
	public static final int REMOVE_ENTRY_TIP = 57;
	public static final int ADD_ENTRY = 58;
	public static final int ADD_ENTRY_TIP = 59;
	public static final int MOVE_DOWN_TIP = 60;
	public static final int MOVE_UP_TIP = 61;

	/**
	 * These three path icons and the two status icons at EMPTY_LIBRARY_ICON and
	 * UNRESOLVED_LIBRARY_ICON are also path entries.
	 */
	public static final int CLASSPATH_ICON = 62;
	public static final int SOURCEPATH_ICON = 63;
	public static final int DOCPATH_ICON = 64;

	public static final int EMPTY_LIBRARY_ICON = 65;

	public static final int NEW_LIBRARY_TITLE = 66;
	public static final int NEW_JDK_TITLE = 67;
	public static final int LIBRARY_NAME_PROMPT = 68;
	public static final int J2SE_NAME_PROMPT = 69;
	public static final int LOCATION_PROMPT = 70;

	public static final int LIBRARY = 71;
	public static final int LIBRARIES = 72;
	public static final int JDK = 73;
	public static final int RENAME = 74;
	/**
	 * MSG_RENAME uses {0} three times, so one argument passed to format(key, argument0) fills
	 * every occurrence.
	 */
	public static final int MSG_RENAME = 75;
	public static final int TITLE_RENAME = 76;

	public static final int UNRESOLVED_LIBRARY_ICON = 77;
	public static final int REMOVE_LIBRARY_TITLE = 78;
	/**
	 * REMOVE_LIBRARY_PROMPT uses {0} twice and {1} once, so it needs format(key, argument0,
	 * argument1).
	 */
	public static final int REMOVE_LIBRARY_PROMPT = 79;
	public static final int REMOVE_LIBRARY_MSG = 80;

	public static final int ADD_FOLDER_DLG_TITLE = 81;

	/**
	 * Reads the entry at this index through the shared bundle, the same way the string lookups do.
	 */
	public static char getChar(int key)
	{
		return resources.getCharImpl(key);
	}

	/**
	 * Loaded once during class initialization. The result is cast to ArrayResourceBundle, so
	 * whatever bundle the loader finds under this class's name must be of that type.
	 */
	private static final ArrayResourceBundle resources =
		(ArrayResourceBundle) BundleLoader.getBundle(LibraryArb.class.getName(), LibraryArb.class.getClassLoader());

	/**
	 * Order is the contract here. The trailing comment on each entry names the key whose value
	 * equals that entry's index, so reordering lines silently swaps texts.
	 */
	private static final Object[] contents =
		{
			// Library management dialog
			"&Manage Libraries...", // MANAGE_LIBRARIES_MENU
			"Manage Libraries", // MANAGE_LIBRARIES_TITLE
			"J2SE Definitions", // J2SE_TAB
			"Libraries", // LIBRARIES_TAB
			"&New", // NEW_BUTTON_LABEL
			"&New...", // NEW_DLG_BUTTON_LABEL
			"&Load Dir...", // ADD_BUTTON_LABEL
			"&Remove", // DELETE_BUTTON_LABEL
			"I&mport...", // IMPORT_BUTTON_LABEL

			// Library panel
			"&Description:", // LIBRARY_PANEL_LIBRARY_NAME
			"&Class Path:", // LIBRARY_PANEL_CLASSPATH
			"&Source Path:", // LIBRARY_PANEL_SOURCEPATH
			"D&oc Path:", // LIBRARY_PANEL_DOCPATH
			"&Edit...", // LIBRARY_PANEL_CLASSPATH_BUTTON_LABEL
			"Ed&it...", // LIBRARY_PANEL_SRCPATH_BUTTON_LABEL
			"Edi&t...", // LIBRARY_PANEL_DOCPATH_BUTTON_LABEL
			"Vi&ew...", // LIBRARY_PANEL_VIEW_CLASSPATH_BUTTON_LABEL
			"V&iew...", // LIBRARY_PANEL_VIEW_SRCPATH_BUTTON_LABEL
			"&View...", // LIBRARY_PANEL_VIEW_DOCPATH_BUTTON_LABEL
			"De&ployed by Default", // LIBRARY_PANEL_DEPLOYED_BY_DEFAULT_CHECKBOX
			"J2SE N&ame:", // JDK_PANEL_JDK_NAME
			"&J2SE Executable:", // JDK_PANEL_EXEC
			"&Browse...", // JDK_PANEL_EXEC_BROWSE

			"Source &libraries file:", // LABEL_FILE
			"&Browse...", // BUTTON_BROWSE
			"Select Libraries File", // TITLE_SELECT_LIB_FILE
			"Libraries files", // FILTER_DESC
			"&Available libraries", // LABEL_AVAIL_LIBS
			"&Selected libraries", // LABEL_SEL_LIBS
			"&Available J2SE", // LABEL_AVAIL_JDKS
			"&Selected J2SE", // LABEL_SEL_JDKS
			"Import Libraries", // TITLE_IMPORT_LIBS
			"Import J2SE", // TITLE_IMPORT_JDKS
			"Importing into file {0}", // LABEL_DESTINATION

			"The source and destination lists must be different.", // MSG_SAME_LIST
			"Invalid source list.", // MSG_INVALID_LIST

			"Yes", // BUTTON_YES
			"Yes to All", // BUTTON_YES_ALL
			"No", // BUTTON_NO
			"Cancel", // BUTTON_CANCEL

			"The library \"{0}\" already exists. Do you wish to replace it?", // MSG_REPLACE_LIB
			"Replace Library", // TITLE_REPLACE_LIB
			"The J2SE \"{0}\" already exists. Do you wish to replace it?", // MSG_REPLACE_JDK
			"Replace J2SE", // TITLE_REPLACE_JDK

			"Skip", // BUTTON_SKIP
			"Skip All", // BUTTON_SKIP_ALL

			"The library \"{0}\" is locked and cannot be replaced.", // MSG_CANNOT_REPLACE_LIB
			"Cannot Replace Library", // TITLE_CANNOT_REPLACE_LIB
			"The J2SE \"{0}\" is locked and cannot be replaced.", // MSG_CANNOT_REPLACE_JDK
			"Cannot Replace J2SE", // TITLE_CANNOT_REPLACE_JDK

			"images/folder.gif", // FOLDER_IMAGE
			"images/library.gif", // LIBRARY_IMAGE
			"images/jdk.gif", // J2SE_IMAGE

			"JSP Tag Libraries", // JSP_LIBRARIES

			"Library Management", //LIBRARY_GROUP_NAME
			"Define and import libraries, using the Manage Libraries dialog.", //LIBRARY_GROUP_DESCRIPTION

			"Remo&ve", // REMOVE_ENTRY
			"Remove path entry", // REMOVE_ENTRY_TIP
			"Add &Entry...", // ADD_ENTRY
			"Add path entry", // ADD_ENTRY_TIP
			"Move Down", // MOVE_DOWN_TIP
			"Move Up", // MOVE_UP_TIP

			"images/clspath.gif", // CLASSPATH_ICON
			"images/srcpath.gif", // SOURCEPATH_ICON
			"images/docpath.gif", // DOCPATH_ICON

			"images/warning.gif", // EMPTY_LIBRARY_ICON

			"Create Library", // NEW_LIBRARY_TITLE
			"Create J2SE", // NEW_JDK_TITLE

			"Library Na&me:", // LIBRARY_NAME_PROMPT
			"J2SE Na&me:", // J2SE_NAME_PROMPT
			"&Location:", // LOCATION_PROMPT

			"Library", // LIBRARY
			"Libraries", // LIBRARIES
			"J2SE", // JDK

			"&Rename...", // RENAME
			"Renaming a {0} will not automatically update any project files that depend upon it.  You will have to manually edit any project files to refer instead to the new {0} name.\n\nAre you sure that you want to rename this {0}?", // MSG_RENAME
			"Rename {0}", // TITLE_RENAME

			"images/error.gif", // UNRESOLVED_LIBRARY_ICON
			"Remove {0}", // REMOVE_LIBRARY_TITLE
			"Deleting a {0} will not automatically update any project files that depend on it. You will have to manually edit any project files to remove the reference.\n\nAre you sure that you want to delete {0}: {1}?", // REMOVE_LIBRARY_PROMPT
			"&Delete Selected {0}:", // REMOVE_LIBRARY_MSG

			"Load Directory", // ADD_FOLDER_DLG_TITLE
		};

	/**
	 * Returns the singleton instance of this class.
	 */
	public static final ArrayResourceBundle getInstance()
	{
		// Every call returns the same instance that the static helpers use.
		return resources;
	}

	/**
	 * Returns a string from this resource bundle.
	 */
	public static String getString(int key)
	{
		// The key is an index into the loaded bundle's contents, e.g. NEW_JDK_TITLE = 67 selects
		// "Create J2SE".
		return resources.getStringImpl(key);
	}

	public static Integer getInteger(int key)
	{
		// Uses the same index scheme as getString.
		return resources.getIntegerImpl(key);
	}

	/**
	 * Supplies the array to the base class; the static helpers reach entries only through
	 * resources.
	 */
	protected Object[] getContents()
	{
		return contents;
	}

	/**
	 * Array form for any number of arguments; the one- to three-argument overloads below cover the
	 * common cases without building an array.
	 */
	public static String format(int key, Object[] arguments)
	{
		return resources.formatImpl(key, arguments);
	}

	public static String format(int key, Object argument0)
	{
		return resources.formatImpl(key, argument0);
	}

	public static String format(int key, Object argument0, Object argument1)
	{
		return resources.formatImpl(key, argument0, argument1);
	}

	/**
	 * The widest fixed-arity form; the texts here use at most {0} and {1}.
	 */
	public static String format(int key, Object argument0, Object argument1, Object argument2)
	{
		return resources.formatImpl(key, argument0, argument1, argument2);
	}

	/**
	 * Takes an image key whose entry is a relative path.
	 */
	public static Icon getIcon(int key)
	{
		return resources.getIconImpl(key);
	}

	/**
	 * Takes the same image keys as getIcon.
	 */
	public static Image getImage(int key)
	{
		return resources.getImageImpl(key);
	}
}
