/*
 * Keeps the help system's labels, mnemonics, icon paths, link addresses and message patterns in
 * one Object array, each found by an int id. The ids are the public constants, and each one is
 * simply a position in contents. The static initializer resolves this class by name and asks
 * BundleLoader for the bundle of that name through this class's loader, keeping the result in
 * resources. It then fills contents, which getContents returns. The static getters and format
 * methods forward to the loaded bundle's Impl methods, so shown callers like HelpContentPanel and
 * DynamicLinkTarget only ever pass an id.
 */
package oracle.jdevimpl.help;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Strings, mnemonics and icons of the help system (base bundle; HelpArb_ja translates it).
 */
public final class HelpArb extends ArrayResourceBundle {
	/**
	 * The bundle BundleLoader returned for this class's name; every static accessor below reads
	 * through it, not through contents directly.
	 */
	private static final ArrayResourceBundle resources;
  /**
   * Each id equals the index of its entry in contents: ids 0 through 142 cover all 143 entries, so
   * adding or removing a string shifts every later id and must be matched here.
   */
  public static final int WEBLINK_OTN_TITLE = 0;
  public static final int WEBLINK_EDUCATION_TITLE = 1;
  public static final int EDUCATION_TAB_TITLE = 2;
  public static final int WEBLINK_README_TITLE = 3;
  public static final int WEBLINK_README_TAB_TITLE = 4;
  public static final int START_MENU_ITEM = 5;
  public static final int TUTORIALS_MENU_ITEM = 6;
  public static final int SAMPLES_MENU_ITEM = 7;
  public static final int JDEVFORUM_MENU_ITEM = 8;
  public static final int TIP_OF_DAY_MENU_ITEM = 9;
  public static final int START_PAGE = 10;
  public static final int HELPSYSTEM_OTN_WEBSITE = 11;
  public static final int HELPSYSTEM_OTN_TUTORIALS = 12;
  public static final int HELPSYSTEM_OTN_SAMPLES = 13;
  public static final int HELPSYSTEM_OTN_FORUM = 14;
  public static final int JDEVHELP_NOHELP = 15;
  public static final int JDEVHELP_UNAVAILHELP = 16;
  public static final int HELP_OPTIONS_PAGE_TITLE = 17;
  public static final int CONFIG_PANEL_OPEN_IN_WINDOW = 18;
  public static final int CONTENTS_CHECKBOX = 19;
  public static final int INDEX_CHECKBOX = 20;
  public static final int FULL_TEXT_SEARCH_CHECKBOX = 21;
  public static final int FAVORITES_CHECKBOX = 22;
  public static final int DYNAMIC_LINKS_CHECKBOX = 23;
  public static final int CUE_CARDS_CHECKBOX = 24;
  public static final int SHOW_TABS_GROUPBOX_TITLE = 25;
  public static final int DOCERROR_URL_FAILED = 26;
  public static final int DOCERROR_SYMBOL_NOT_FOUND = 27;
  public static final int DOCERROR_SYMBOL_NOT_DETERMINED = 28;
  public static final int DOCERROR_GENERIC_BOO_BOO = 29;
  public static final int XML_ERROR = 30;
  public static final int XML_HELP_ATT = 31;
  public static final int FAILED_TO_FIND_FILE = 32;
  public static final int FAILED_TO_FIND_ENTRY = 33;
  public static final int TOC_TITLE = 34;
  public static final int TOC_ICON = 35;
  public static final int KEYWORD_INDEX_TITLE = 36;
  public static final int KEYWORD_ICON = 37;
  public static final int FULLTEXT_SEARCH_TITLE = 38;
  public static final int FULLTEXT_ICON = 39;
  public static final int HELP_WINDOW_TAB = 40;
  public static final int HELP_WINDOW_TITLE = 41;
  /**
   * Some ids name a mnemonic rather than a label; entry 42 is the single character "l", which is
   * read with getMnemonic or getChar, not getString.
   */
  public static final int HELP_WINDOW_TITLE_MNEMONIC = 42;
  public static final int HELP_WINDOW_TAB_ICON = 43;
  public static final int PRINT_TOPIC_SUBTREE = 44;
  public static final int PRINT_TOPIC_SUBTREE_MNEMONIC = 45;
  public static final int OPEN_IN_NEW_EDITOR = 46;
  public static final int OPEN_IN_NEW_EDITOR_MNEMONIC = 47;
  public static final int OPEN_IN_NEW_EDITOR_ICON = 48;
  public static final int GLOSSARY_TITLE = 49;
  public static final int GLOSSARY_ICON = 50;
  public static final int ERROR_TITLE = 51;
  public static final int OPEN_IN_NEW_WINDOW = 52;
  public static final int OPEN_IN_NEW_WINDOW_MNEMONIC = 53;
  public static final int OPEN_IN_NEW_WINDOW_ICON = 54;
  public static final int ASSIGNMENTS_TITLE = 55;
  public static final int FAVORITES_TITLE = 56;
  public static final int HELP_EDITOR_TITLE = 57;
  public static final int HELP_EDITOR_TAB = 58;
  public static final int HELP_EDITOR_ICON = 59;
  public static final int HELP_TOPIC_EDITOR = 60;
  public static final int HELP_TOPIC_EDITOR_MNEMONIC = 61;
  /**
   * Ids 62 to 66 name accelerator entries; in this bundle all five are empty strings.
   */
  public static final int HELP_TOPIC_EDITOR_ACCELERATOR = 62;
  public static final int HELP_TOPIC_EDITOR_ACCELERATOR_BRIEF = 63;
  public static final int HELP_TOPIC_EDITOR_ACCELERATOR_CLASSIC = 64;
  public static final int HELP_TOPIC_EDITOR_ACCELERATOR_EMACS = 65;
  public static final int HELP_TOPIC_EDITOR_ACCELERATOR_VC = 66;
  public static final int HELP_EDITOR_BACK_TOOLTIP = 67;
  public static final int HELP_EDITOR_FORWARD_TOOLTIP = 68;
  public static final int HELP_DOCUMENT_TITLE = 69;
  public static final int HELP_DOCUMENT_ICON = 70;
  public static final int HELP_TOPIC_DOCUMENT_LABEL = 71;
  public static final int HELP_TOPICS_ACCELERATOR = 72;
  public static final int HELP_ERROR_PANEL_TEXT_AREA_LABEL = 73;
  public static final int HELP_ERROR_PANEL_CORRECTION_TEXT = 74;
  public static final int HELP_ERROR_PANEL_CLEAR_TEXT_BUTTON = 75;
  public static final int HELP_ERROR_PANEL_REMOVE_ERROR_TAB_BUTTON = 76;
  /**
   * Used by DynamicLinkTarget.getURL: entry 77 holds a pattern with one {0} slot, and the topic id
   * it passes is the single argument for that slot.
   */
  public static final int HELP_TOPIC_FAILED_URL_MAPPING = 77;
  public static final int HELP_SYSTEM_ERROR = 78;
  public static final int HELP_SYSTEM_INITIALIZATION_ERROR = 79;
  public static final int CONFIG_PANEL_NOT_IN_PREVIEW_WARNING = 80;
  public static final int HELP_DOCUMENT_TITLE_FAILURE = 81;
  public static final int ADD_FAVORITE = 82;
  public static final int ADD_FAVORITE_MNEMONIC = 83;
  public static final int ADD_FAVORITES_ERROR_TITLE = 84;
  public static final int ADD_FAVORITES_ERROR_MESSAGE = 85;
  public static final int REOPEN_FILES_TITLE = 86;
  public static final int REOPEN_FILES_MESSAGE = 87;
  public static final int NO_FILES_TO_REOPEN = 88;
  public static final int DYNAMIC_LINKS_TAB_TITLE = 89;
  public static final int CLOSE_TAB_CONTEXT_MENU_LABEL = 90;
  public static final int CLOSE_TAB_CONTEXT_MENU_MNEMONIC = 91;
  public static final int PREFERENCES_CONTEXT_MENU_LABEL = 92;
  public static final int PREFERENCES_CONTEXT_MENU_MNEMONIC = 93;
  public static final int CUE_CARD_VIEWER_CONTEXT_MENU_LABEL = 94;
  public static final int CUE_CARD_VIEWER_CONTEXT_MENU_MNEMONIC = 95;
  public static final int CUE_CARDS_TAB_TITLE = 96;
  public static final int HELP_CENTER_MENU = 97;
  public static final int HELP_CENTER_MENU_MNEMONIC = 98;
  public static final int CUE_CARD_OVERVIEW_WINDOW_TITLE = 99;
  public static final int CUE_CARD_OVERVIEW_WINDOW_TAB = 100;
  public static final int CUE_CARD_OVERVIEW_MENU_LABEL = 101;
  public static final int CUE_CARD_OVERVIEW_MNEMONIC = 102;
  public static final int CUE_CARD_ICON = 103;
  public static final int CUE_CARD_NAVIGATOR_TITLE_LINE = 104;
  public static final int DYNAMIC_LINKS_MORE_LINKS_NODE_LABEL = 105;
  public static final int DYNAMIC_LINKS_SELECTION_NODE_LABEL = 106;
  public static final int EXTERNAL_LINK_ICON = 107;
  public static final int DYNAMIC_LINK_NAVIGATOR_TITLE_LINE = 108;
  public static final int NO_TABS_SELECTED_ERROR = 109;
  public static final int TIP_OF_DAY_TITLE = 110;
  public static final int TIP_OF_DAY_HEADER = 111;
  public static final int TIP_OF_DAY_CHECKBOX_LABEL = 112;
  public static final int TIP_OF_DAY_NEXT_TIP_BUTTON_LABEL = 113;
  public static final int CUE_CARD_VIEWER_TAB_TITLE = 114;
  public static final int OVERVIEW_CONTEXT_CLOSE_MENU_ITEM = 115;
  public static final int OVERVIEW_CONTEXT_GOTO_MENU_ITEM = 116;
  public static final int DEFAULT_LINKS_LABEL = 117;
  public static final int QUICK_TOUR_DYN_LINK = 118;
  public static final int QUICK_TOUR_URL = 119;
  public static final int CUE_CARDS_DYN_LINK = 120;
  public static final int ONLINE_DEMOS_DYN_LINK = 121;
  public static final int ONLINE_DEMOS_URL = 122;
  public static final int ORACLE_BY_EXAMPLE_DYN_LINK = 123;
  public static final int ORACLE_BY_EXAMPLE_URL = 124;
  public static final int NEW_FEATURES_DYN_LINK = 125;
  public static final int NEW_FEATURES_URL = 126;
  public static final int CODE_SAMPLES_DYN_LINK = 127;
  public static final int CODE_SAMPLES_URL = 128;
  public static final int ABOUT_JDEV_DYN_LINK = 129;
  public static final int WORKING_WITH_SOURCE_FILES_DYN_LINK = 130;
  public static final int MANAGING_APPS_DYN_LINK = 131;
  public static final int GUIDELINES_DYN_LINK = 132;
  public static final int GUIDELINES_URL = 133;
  public static final int ADF_CASE_MANUAL_DYN_LINK = 134;
  public static final int ADF_CASE_MANUAL_URL = 135;
  public static final int USING_ONLINE_HELP_DYN_LINK = 136;
  public static final int USING_DYNAMIC_LINKS_DYN_LINK = 137;
  public static final int JAVADOC_LINK_LABEL = 138;
  public static final int EXTERNAL_BROWSER_FAILURE = 139;
  public static final int CONFIGURE_TABS_CONTEXT_MENU = 140;
  public static final int CUE_CARD_ERROR_TITLE = 141;
  public static final int PROJECT_NOT_SELECTED = 142;
  /**
   * Index-aligned with the id constants, assigned at the end of the static initializer after
   * resources has been loaded.
   */
  private static final Object[] contents;
  /**
   * Cached Class for this bundle, filled once by classForName in the static initializer and reused
   * when asking for its class loader.
   */
  private static Class helpArbClass;
  /**
   * Returns the loaded bundle itself, for callers that want the ArrayResourceBundle API rather
   * than the static helpers.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }
  /**
   * Looks up id in the loaded bundle; for example getString(67) gives the text HelpContentPanel
   * puts on its back button.
   */
  public static String getString(int id)
  {
    return resources.getStringImpl(id);
  }
  /**
   * Returns one character of the entry at id, as for the one-letter mnemonic entries such as 45 or
   * 53.
   */
  public static char getChar(int id)
  {
    return resources.getCharImpl(id);
  }
  /**
   * Delegates to getIntegerImpl for ids whose entry is read as a number; the shown contents hold
   * only strings.
   */
  public static Integer getInteger(int id)
  {
    return resources.getIntegerImpl(id);
  }

/**
 * Hands the table to ArrayResourceBundle, which resolves an id by this array's position, so the
 * array's order is the lookup contract.
 */
protected Object[] getContents()
{
return contents;
}
/**
 * Formats the entry at id with several arguments; the 1-, 2- and 3-argument overloads below
 * forward the same way to formatImpl.
 */
public static String format(int id, Object[] arguments)
{
return resources.formatImpl(id, arguments);
}
/**
 * One-argument form; with HELP_TOPIC_FAILED_URL_MAPPING and a topic id it fills the {0} of "No
 * help content found for help topic {0}".
 */
public static String format(int id, Object argument)
{
return resources.formatImpl(id, argument);
}
/**
 * Two-argument form, for patterns such as entry 30 or 33 that carry both a {0} and a {1} slot.
 */
public static String format(int id, Object argument1, Object argument2)
{
return resources.formatImpl(id, argument1, argument2);
}
/**
 * Three-argument form, delegating to the bundle's three-argument formatImpl.
 */
public static String format(int id, Object argument1, Object argument2, Object argument3)
{
return resources.formatImpl(id, argument1, argument2, argument3);
}
/**
 * Entries read as icons hold resource paths such as "images/helptopics.png"; several icon entries
 * (35, 37, 39, 50, 54) are empty strings.
 */
public static Icon getIcon(int id)
{
return resources.getIconImpl(id);
}
/**
 * Same icon entries, delivered as an AWT Image by getImageImpl instead of a Swing Icon.
 */
public static Image getImage(int id)
{
return resources.getImageImpl(id);
}
/**
 * Reads the entry at id as a KeyStroke through getAcceleratorImpl, meant for the accelerator ids
 * 62 to 66 and 72.
 */
public static KeyStroke getAccelerator(int id)
{
return resources.getAcceleratorImpl(id);
}
/**
 * Mnemonic ids point at one-letter entries, e.g. 47 for the "Open in New Editor" label at 46.
 */
public static char getMnemonic(int id)
{
return resources.getMnemonicImpl(id);
}
  /**
   * Resolves a class by name for the static initializer, turning the checked
   * ClassNotFoundException into an Error so that class initialization can fail without a throws
   * clause.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // Keeps the original message; a failure here aborts loading of HelpArb, so every later use
      // of its statics fails too.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
static {
// Resolves this class only when the cache is still empty, so the reflective lookup runs once per
// class load.
if (helpArbClass == null) {
helpArbClass = classForName("oracle.jdevimpl.help.HelpArb");
}
// Loads by this class's own name and class loader, so the bundle comes from the same loader that
// defined HelpArb; must run before any static accessor is used.
resources = (ArrayResourceBundle) BundleLoader.getBundle(helpArbClass.getName(), ((helpArbClass == null) ? (helpArbClass = classForName("oracle.jdevimpl.help.HelpArb")) : helpArbClass).getClassLoader());
// Filled after resources; each line's position is its id, e.g. the seventy-eighth entry (index 77)
// is the URL-mapping failure message.
contents = new Object[]{
"Technology &Network",
"&Java Education",
"Java Education",
"&Release Notes",
"Release Notes",
"Start &Page",
"OTN &Tutorials",
"OTN Sa&mples",
"Discussion &Forum",
"Tip of the Da&y",
"Start Page",
"http://portal-jp.example/products/jdev/",
"http://portal-jp.example/products/jdev/1013/index.html#tutorial",
"http://portal-jp.example/sample_code/products/jdev/index.html",
"http://portal-jp.example/forum/new-jdev.html",
"No help is available for this topic.",
"The help system is not available.",
"Documentation",
"Open in &Window",
"Ta&ble of Contents",
"Inde&x",
"Full Text &Search",
"&Favorites",
"&Dynamic Links",
"&Cue Cards (Guided Steps)",
"Show Tabs",
"Unable to open URL \"{0}\"",
"Unable to resolve symbol \"{0}\"",
"Unable to determine symbol \"{0}\"",
"Javadoc lookup failed.",
"Help tag {0} is not defined in {1}.",
"Help attribute {0} is not defined in {1}.",
"Help file {0} could not be found.",
"{0} could not be found in help file {1}.",
"Contents",
"",
"Index",
"",
"Search",
"",
"Help",
"Help Center",
"l",
"images/helptopics.png",
"Print Topic Subtree",
"P",
"Open in New Editor",
"O",
"images/helptopics.png",
"Glossary",
"",
"Error - Help",
"Open in New Window",
"W",
"",
"Assignments",
"Favorites",
"Help Contents",
"Help Contents",
"images/help_viewer.gif",
"Help Contents",
"H",
"",
"",
"",
"",
"",
"Back",
"Forward",
"Help",
"images/helptopics.png",
"Help Topic",
"Context Help",
"&Errors:",
"Check the documentation settings under the Tools Preferences menu and set the location of the help documentation.",
"Clear Te&xt",
"Rem&ove Error Tab",
"No help content found for help topic {0}",
"Help is not available",
"The help system could not be initialized",
"(not available in the preview version)",
"Untitled",
"Add to Favorites",
"v",
"An error occurred while initializing the help system",
"Cannot add to Favorites now",
"Select the files to reopen",
"Select the files to reopen",
"There are no files to reopen",
"Dynamic Links",
"Close",
"C",
"Preferences",
"f",
"Open in Cue Card Viewer",
"O",
"Cue Cards",
"Help Center",
"H",
"Cue Card Overview",
"Cue Card Overview",
"T&oggle Overview Window",
"O",
"images/cuecard.png",
"Select a set of cue cards from the list",
"More Links",
"See Also",
"images/externallink.png",
"Select a link to reach related task and technology information",
"At least one tab must be shown",
"Tip of the Day",
"Tips for getting the most out of the IDE",
"&Show tips at startup",
"&Next Tip",
"Cue Card Viewer",
"&Close",
"&Go to Cue Card",
"Getting Started",
"Quick Tour",
"http://www.vendor-docs.example/technology/documentation/jdev/quicktour1013/index.html",
"Cue Cards (Guided Steps)",
"Online Demos",
"http://www.vendor-docs.example/technology/products/jdev/viewlets/viewlet.html",
"By Example (Tutorials)",
"http://portal-jp.example/products/jdev/1013/index.html#tutorial",
"New Features",
"http://www.vendor-docs.example/technology/products/jdev/101/collateral/101/1013newfeatures.htm",
"Code Samples",
"http://portal-jp.example/sample_code/products/jdev/index.html",
"About the IDE",
"Working with Source Files",
"Managing Applications and Projects",
"Guidelines Manual",
"http://www.vendor-docs.example/technology/documentation/9i_jdev.html",
"ADF Case Manual",
"http://www.vendor-docs.example/technology/documentation/9i_jdev.html",
"Using Online Help",
"Using Dynamic Links",
"Javadoc for {0}",
"An error occurred while starting a browser on {0}.\n\nCheck the browser and proxy settings in Preferences.",
"Con&figure Tabs",
"An error occurred while processing the cue card",
"There is no active project"};
}
}
