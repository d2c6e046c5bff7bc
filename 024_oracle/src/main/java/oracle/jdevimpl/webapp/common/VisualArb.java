package oracle.jdevimpl.webapp.common;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class VisualArb extends ArrayResourceBundle
{
  // cached class reference used to load the bundle
  private static Class visualArbClass;

  private static final ArrayResourceBundle resources =
    ((ArrayResourceBundle)BundleLoader.getBundle(VisualArb.class.getName(),
                                                 (visualArbClass != null ? visualArbClass : (visualArbClass = classForName("oracle.jdevimpl.webapp.common.VisualArb"))).getClassLoader()));

  // title for the JSP and HTML Visual Editor preference panel
  public static final int EDITOR_PANEL_NAME = 0; // "JSP and HTML Visual Editor"

  // text selection foreground color
  public static final int TEXT_SELECTION_FG_COLOR = 1; // "Selected Text Fo&reground Color:"

  // text selection background color
  public static final int TEXT_SELECTION_BG_COLOR = 2; // "Selected Text Bac&kground Color:"

  // box selection outline color
  public static final int BOX_SELECTION_COLOR = 3; // "Selected &Outline Color:"

  // containment hilight color
  public static final int CONTAINMENT_SELECTION_COLOR = 4; // "Selected Ta&g Color:"

  // caret color
  public static final int CARET_COLOR = 5; // "C&aret Color:"

  // auto synchronize text changes into visual editing view
  public static final int AUTO_SYNC = 6; // "S&ynchronize Design with Source Edits"

  // perform text-->explorer synchronization on selection changes
  public static final int SYNC_EXPLORER = 7; // "&Synchronize Structure with Design Selection"

  // perform explorer-->text synchronization on selection changes
  public static final int SYNC_CODE_EDITOR_SELECTION = 8; // "Synchronize &Design with Source Selection"

  // show errors in structure window
  public static final int SHOW_ERRORS_IN_EXPLORER = 9; // "Show &Errors in Structure"

  // show warnings in structure window
  public static final int SHOW_WARNINGS_IN_EXPLORER = 10; // "Show &Warnings in Structure"

  // show design time messages in log window
  public static final int SHOW_DESIGN_TIME_ERRORS_IN_LOG_WINDOW = 11; // "Show Design Time Messages in &Log"

  // hide the favorite attribute
  public static final int HIDE_FAVORITE_ATTRIBUTE = 12; // "Show JSP &Tag Name Only"

  // auto-bind jsf components
  public static final int AUTO_BIND_JSF_COMPONENTS = 13; // "Auto &Bind JSF Components (Must Restart to See Effect)"

  // invisible elements
  public static final int INV_EDITOR_PANEL_NAME = 14; // "Invisible Elements"

  // forcefully show content outside the body tag
  public static final int SHOW_OUTSIDE_BODY = 15; // "Show Content Outside the Bod&y Tag"

  // forcefully show some invisible HTML elements
  public static final int SHOW_HTML_INVISIBLE = 16; // "Show &Invisible HTML Elements"

  // forcefully show some invisible JSP elements
  public static final int SHOW_JSP_INVISIBLE = 17; // "Show Invisible &JSP Elements"

  // title for the HTML Elements preference section
  public static final int HTML_ELEMENTS = 18; // "HTML Elements"

  // forcefully show some HTML comments
  public static final int SHOW_COMMENTS = 19; // "Show &Comments"

  // forcefully show some invisible HTML anchors
  public static final int SHOW_ANCHORS = 20; // "Show &Anchors"

  // forcefully show some HTML controls that are hidden
  public static final int SHOW_HIDDEN_CONTROLS = 21; // "Show Hi&dden Controls"

  // forcefully show some java <% %> blocks
  public static final int SHOW_SCRIPTS = 22; // "Show &Script Tags"

  // forcefully show line breaks
  public static final int SHOW_BRS = 23; // "Show &Line Breaks"

  // title for the JSP Elements preference section
  public static final int JSP_ELEMENTS = 24; // "JSP Elements"

  // forcefully show taglibs
  public static final int SHOW_TAGLIBS = 25; // "Show &Tag Library Directives"

  // forcefully show some scriplets and declarations
  public static final int SHOW_SCRIPTLETS = 26; // "Show Scripting &Elements and Page Directives"

  // forcefully show some bean tags
  public static final int SHOW_BEANS = 27; // "Show &Bean Tags"

  // show custom tags
  public static final int SHOW_CUSTOM_TAGS = 28; // "Show Hidden &Custom Tags"

  // title for the Tag Generation options preference panel
  public static final int TAGGEN_PANEL_NAME = 29; // "Tag Generation"

  // use cascading style sheets when generating tags
  public static final int USE_CSS = 30; // "Use C&SS"

  // use HTML when generating tags
  public static final int USE_HTML = 31; // "Use &H&TML"

  // use <strong> and <em> instead of <b> and <i> when generating tags
  public static final int USE_STRONG_EM = 32; // "Use <strong> &and <em> in place of <b> and <i>"

  // preferences shuttle Examples text label
  public static final int USE_EXAMPLES = 33; // "Examples:"

  // preference filter label for the HTML/JSP editor panel
  public static final int JSPHTML_CATEGORY = 34; // "JSP and HTML Visual Editor"

  // properties popup menu entry for positioning the source caret based upon the
  // current design selection
  public static final int GO_TO_SOURCE_MENU_ITEM = 35; // "Go to Source"

  // mnemonic for text-->design selection popup menu item
  public static final int GO_TO_SOURCE_MENU_ITEM_MNEMONIC = 36; // "G"

  // popup menu entry for positioning explorer selection based upon the
  // current design selection
  public static final int FIND_IN_EXPLORER_MENU_ITEM = 37; // "Select in Structure"

  // mnemonic for select in structure popup menu item
  public static final int FIND_IN_EXPLORER_MENU_ITEM_MNEMONIC = 38; // "U"

  // popup menu entry for auto indenting
  public static final int AUTO_INDENT_MENU_ITEM = 39; // "Auto Indent"

  // mnemonic for auto indent popup menu item
  public static final int AUTO_INDENT_MENU_ITEM_MNEMONIC = 40; // "A"

  // popup menu entry for opening document referenced at the current
  // selection
  public static final int OPEN_REFERENCED_MENU_ITEM = 41; // "Open {0}"

  // mnemonic for "Open <document>" popup menu item
  public static final int OPEN_REFERENCED_MENU_ITEM_MNEMONIC = 42; // "O"

  // should we prompt the user to add missing form element when typing a form element
  public static final int PROMPT_FOR_FORM = 43; // "&Prompt to Add Form Element"

  // should we add a form element if we're typing a form element without a form
  public static final int ADD_FORM = 44; // "Add Form Element when &Missing"

  // option used to forcefully show include document contents
  public static final int SHOW_INCLUDES = 45; // "Show Content from JSP &Include"

  // message displayed when an insert-as-markup preference has not been set
  public static final int INSERT_AS_MARKUP_MSG = 46; // "Paste is in markup form. Would you like it inserted as markup?"

  // HelpID for insert-as-markup paste dialog
  public static final int INSERT_AS_MARKUP_HELP_ID = 47; // "f1_markupinsert_html"

  // title for insert-as-markup paste dialog
  public static final int INSERT_AS_MARKUP_TITLE = 48; // "Confirm Markup Insert"

  // label for markup on insert-as-markup paste dialog
  public static final int INSERT_AS_MARKUP = 49; // "&Markup"

  // label for text on insert-as-markup paste dialog
  public static final int INSERT_AS_TEXT = 50; // "&Text"

  // title above list of currently available Java classes on bean
  // and TLD import dialogs
  public static final int AVAILABLE_CLASSES_LIST_TITLE = 51; // "&Available Classes"

  // title above list of currently selected Java classes on bean
  // and TLD import dialogs
  public static final int SELECTED_CLASSES_LIST_TITLE = 52; // "&Selected Classes"

  // name of the design menu
  public static final int DYNAMIC_MENU_NAME = 53; // "Desi&gn"

  // name of the show menu
  public static final int SHOW_MENU_NAME = 54; // "Show"

  // mnemonic for the show menu
  public static final int SHOW_MENU_MNEMONIC = 55; // "S"

  // title for the item that toggles display of head content on
  public static final int SHOW_HEAD_MENU_ITEM = 56; // "Head Content"

  // mnemonic for the item that toggles display of head content on
  public static final int SHOW_HEAD_MNEMONIC = 57; // "H"

  // title for the item that toggles display of HTML invisibles on
  public static final int SHOW_HTML_INVISIBLE_MENU_ITEM = 58; // "Invisible HTML Elements"

  // mnemonic for the item that toggles display of HTML invisibles on
  public static final int SHOW_HTML_INVISIBLE_MNEMONIC = 59; // "T"

  // title for the item that toggles display of JSP invisibles on
  public static final int SHOW_JSP_INVISIBLE_MENU_ITEM = 60; // "Invisible &JSP Elements"

  // mnemonic for the item that toggles display of JSP invisibles on
  public static final int SHOW_JSP_INVISIBLE_MNEMONIC = 61; // "J"

  // title for the item that toggles display of prelude and coda on
  public static final int SHOW_PRELUDE_CODA_MENU_ITEM = 62; // "&Prelude and Coda"

  // mnemonic for the item that toggles display of prelude and coda on
  public static final int SHOW_PRELUDE_CODA_MNEMONIC = 63; // "P"

  // name of the panel in the project settings dialog that allows for
  // setting project specific context
  public static final int PROJECT_SETTINGS_WEB_APP = 64; // "Web Application"

  // summary prompt for the web application project context panel
  public static final int WEB_APP_PROJECT_CONTEXT_PANEL_PROMPT = 65; // "The HTML Root Directory property defines the directory that contains a project's web application content."

  // human readbale name of the HTML root directory property
  public static final int WEB_APP_PROJECT_CONTEXT_PANEL_HTML_ROOT_DIRECTORY_LABEL = 66; // "HTML &Root Directory:"

  // Label for this pane's "browse" button
  public static final int WEB_APP_PROJECT_CONTEXT_PANEL_BROWSE_BUTTON_LABEL = 67; // "&Browse..."

  // title of the HTML root directory selection dialog
  public static final int WEB_APP_PROJECT_CONTEXT_PANEL_TITLE_HTML_ROOT_DIR = 68; // "Select HTML Root Directory"

  // error message displayed when a specified path is invalid termed
  public static final int WEB_APP_PROJECT_CONTEXT_PANEL_RELATIVE_FILENAME_ERROR = 69; // "The {0} path \"{1}\" is invalid. Please specify a relative path."

  // HTML root directory text to display in validation dialogs
  public static final int WEB_APP_PROJECT_CONTEXT_PANEL_HTML_ROOT_DIRECTORY_TITLE = 70; // "HTML Root Directory"

  // title to display in validation dialogs
  public static final int WEB_APP_PROJECT_CONTEXT_PANEL_TITLE_INVALID_HTML_ROOT_DIR = 71; // "Invalid HTML Root Directory"

  // invalid validation error
  public static final int WEB_APP_PROJECT_CONTEXT_PANEL_INVALID_PATH = 72; // "The {0}:\n{1}\nis invalid. The path may contain illegal characters, may be too long, or may not be accessible."

  // text displayed in address fields when no text is available
  public static final int ABSTRACT_FACES_BINDING_PANEL_NONE = 73; // "<None>"

  // name of address pane label for bean
  public static final int ABSTRACT_FACES_BINDING_PANEL_MANAGED_BEAN_LABEL = 74; // "&Managed Bean:"

  // label used in abstract bean panel browse button
  public static final int ABSTRACT_FACES_BINDING_PANEL_MANAGED_BEAN_BUTTON_LABEL = 75; // "&New..."

  // label used in new property/method button
  public static final int ABSTRACT_FACES_BINDING_PANEL_NEW_BUTTON_LABEL = 76; // "N&ew..."

  // error message when user fails to specify a method name
  public static final int ABSTRACT_FACES_BINDING_PANEL_MISSING_MISSING_NAME_ERROR = 77; // "Binding is missing a method name."

  // label used in bindable field type address panel property name field
  public static final int FACES_BINDING_PANEL_PROPERTY_LABEL = 78; // "&Property:"

  // label used in bindable method type address panel method name field
  public static final int FACES_METHOD_BINDING_PANEL_METHOD_LABEL = 79; // "Me&thod:"

  // comment that appears in new methods by default to force the user to
  // add some code
  public static final int FACES_METHOD_BINDING_PANEL_ADD_EVENT_CODE_HERE_COMMENT = 80; // "Add event code here..."

  // title used in property name input dialog
  public static final int PROPERTY_NAME_PANEL_DIALOG_TITLE = 81; // "Create Property"

  // label used in property name input dialog input field
  public static final int PROPERTY_NAME_PANEL_DIALOG_ENTRY_LABEL = 82; // "&Property Name:"

  // title used in invalid property name validation dialogs
  public static final int PROPERTY_NAME_PANEL_DIALOG_VALIDATION_ERROR = 83; // "Validation Error"

  // error message displayed when a user specifies a property name that is empty
  public static final int PROPERTY_NAME_PANEL_DIALOG_PROPERTY_NAME_EMPTY_ERROR = 84; // "Property names cannot be empty"

  // error message displayed when a user specifies a property name that
  // has an invalid beginning character
  public static final int PROPERTY_NAME_PANEL_DIALOG_START_NOT_IDENTIFIER_ERROR = 85; // "Start of property name is not a valid java identifier"

  // error message displayed when a user specifies a property name that
  // has an invalid non-beginning character
  public static final int PROPERTY_NAME_PANEL_DIALOG_PART_NOT_IDENTIFIER_ERROR = 86; // "Part of property name is not a valid java identifier"

  // title used in method name input dialog
  public static final int METHOD_NAME_PANEL_DIALOG_TITLE = 87; // "Create Method"

  // label used in method name input dialog input field
  public static final int METHOD_NAME_PANEL_DIALOG_ENTRY_LABEL = 88; // "&Method Name:"

  // title used in invalid method name validation dialogs
  public static final int METHOD_NAME_PANEL_DIALOG_VALIDATION_ERROR = 89; // "Validation Error"

  // error message displayed when a user specifies a method name that is empty
  public static final int METHOD_NAME_PANEL_DIALOG_METHOD_NAME_EMPTY_ERROR = 90; // "Method names cannot be empty."

  // error message displayed when a user specifies a method name that
  // has an invalid beginning character
  public static final int METHOD_NAME_PANEL_DIALOG_START_NOT_IDENTIFIER_ERROR = 91; // "Start of method name is not a valid java identifier."

  // error message displayed when a user specifies a method name that
  // has an invalid non-beginning character
  public static final int METHOD_NAME_PANEL_DIALOG_PART_NOT_IDENTIFIER_ERROR = 92; // "Part of method name is not a valid java identifier."

  // error message displayed when a user specifies a method name that
  // duplicates a method that's already defined
  public static final int METHOD_NAME_PANEL_DIALOG_DUPLICATE_METHOD_NAME_ERROR = 93; // "The method name is already in use."

  // error message when the selected faces config ends up not being compatible
  // with the fields that were being requested
  public static final int INSPECTOR_SUPPORT_NO_FACES_CONFIG_NODE_FOUND_ERROR = 94; // "No faces config node found"

  // error message when we could not find a faces config file
  public static final int INSPECTOR_SUPPORT_NO_FACES_CONFIG_AVAILABLE_ERROR = 95; // "No faces config available"

  // title of the dialog we return for binding one of our properties to an EL
  // expression
  public static final int INSPECTOR_SUPPORT_DIALOG_TITLE = 96; // "Bind {0} Property"

  // menu item for the page property dialog
  public static final int PAGE_PROPERTIES_MENU_ITEM = 97; // "&Page Properties..."

  // javascript url filter
  public static final int HTML_UTILS_JAVASCRIPT_URL_FILTER_DESCRIPTION = 98; // "Javascript"

  // javascript file chooser dialog title
  public static final int HTML_UTILS_JAVASCRIPT_PICKER_TITLE = 99; // "Select JavaScript File"

  // javascript file chooser dialog prompt for saving outside document root
  public static final int HTML_UTILS_JAVASCRIPT_PICKER_PROMPT_MESSAGE = 100; // "This document is not located under the current Document Root.  Would you like to put it there?"

  // javascript file chooser dialog prompt title for saving outside document root
  public static final int HTML_UTILS_JAVASCRIPT_PICKER_PROMPT_DIALOG_TITLE = 101; // "Document Location Problem"

  // javascript file chooser dialog save message title
  public static final int HTML_UTILS_JAVASCRIPT_PICKER_SAVE_DIALOG_TITLE = 102; // "Save Document"

  // web document file chooser dialog title
  public static final int HTML_UTILS_WEB_DOCUMENT_PICKER_TITLE = 103; // "Select Web File"

  // web document file chooser dialog prompt for saving outside document root
  public static final int HTML_UTILS_WEB_DOCUMENT_PICKER_PROMPT_MESSAGE = 104; // "This document is not located under the current Document Root.  Would you like to put it there?"

  // web document file chooser dialog prompt title for saving outside document root
  public static final int HTML_UTILS_WEB_DOCUMENT_PICKER_PROMPT_DIALOG_TITLE = 105; // "Document Location Problem"

  // web document file chooser dialog save message title
  public static final int HTML_UTILS_WEB_DOCUMENT_PICKER_SAVE_DIALOG_TITLE = 106; // "Save Document"

  // css file chooser dialog title
  public static final int HTML_UTILS_CSS_PICKER_TITLE = 107; // "Select CSS File"

  // css file chooser dialog prompt for saving outside document root
  public static final int HTML_UTILS_CSS_PICKER_PROMPT_MESSAGE = 108; // "This CSS file is not located under the current Document Root.  Would you like to put it there?"

  // css file chooser dialog prompt title for saving outside document root
  public static final int HTML_UTILS_CSS_PICKER_PROMPT_DIALOG_TITLE = 109; // "File Location Problem"

  // css file chooser dialog save message title
  public static final int HTML_UTILS_CSS_PICKER_SAVE_DIALOG_TITLE = 110; // "Save CSS File"

  // property editor filter
  public static final int URI_PROPERTY_EDITOR_FILTER_DESCRIPTION = 111; // "Web Files"

  // uri file chooser dialog prompt for saving outside document root
  public static final int URI_PROPERTY_EDITOR_PROMPT_MESSAGE_DESCRIPTION = 112; // "This document is not located under the current Document Root.  Would you like to put it there?"

  // uri file chooser dialog prompt title for saving outside document root
  public static final int URI_PROPERTY_EDITOR_PROMPT_DIALOG_TITLE_DESCRIPTION = 113; // "Document Location Problem"

  // uri file chooser dialog save message title
  public static final int URI_PROPERTY_EDITOR_SAVE_TITLE_DESCRIPTION = 114; // "Save Document"

  // property editor file filter
  public static final int FORM_ACTION_PROPERTY_EDITOR_FILTER_DESCRIPTION = 115; // "Action Files"

  // property editor file filter
  public static final int JSP_URI_PROPERTY_EDITOR_FILTER_DESCRIPTION = 116; // "JSP Files"

  // property editor file filter
  public static final int SCRIPT_SRC_URI_PROPERTY_EDITOR_FILTER_DESCRIPTION = 117; // "JavaScript Files"

  // uri file chooser dialog prompt for saving outside document root
  public static final int SCRIPT_SRC_URI_PROPERTY_EDITOR_PROMPT_MESSAGE_DESCRIPTION = 118; // "This javascript file is not located under the current Document Root.  Would you like to put it there?"

  // uri file chooser dialog prompt title for saving outside document root
  public static final int SCRIPT_SRC_URI_PROPERTY_EDITOR_PROMPT_DIALOG_TITLE_DESCRIPTION = 119; // "JavaScript File Location Problem"

  // uri file chooser dialog save message title
  public static final int SCRIPT_SRC_URI_PROPERTY_EDITOR_SAVE_TITLE_DESCRIPTION = 120; // "Save javaScript File"

  // title for the radio buttons in the inspector support code for editing either a
  // resource bundle out of a properties file
  public static final int RESOURCE_BUNDLE_OR_PROPERTIES_FILE_PICKER_CHOICE_LABEL = 121; // "Choice:"

  // the label for the resource bundle radio button
  public static final int RESOURCE_BUNDLE_OR_PROPERTIES_FILE_PICKER_RESOURCE_BUNDLE_LABEL = 122; // "&ResourceBundle Class"

  // the label for the properties file radio button
  public static final int RESOURCE_BUNDLE_OR_PROPERTIES_FILE_PICKER_PROPERTIES_FILE_LABEL = 123; // "&Properties File"

  // the description of the file type filter that allows the user to select a properties file
  public static final int RESOURCE_BUNDLE_OR_PROPERTIES_FILE_PICKER_PROPERTIES_FILE_FILTER_DESCRIPTION = 124; // "Properties File"

  // the title of errors related to defining properties using resources specified in a properties file
  public static final int RESOURCE_BUNDLE_OR_PROPERTIES_FILE_PROPERTY_EDITOR_ERROR_TITLE = 125; // "Error"

  // the details of an error that's emitted if you choose a file that is not a properties
  // file to be the source of a bundle
  public static final int RESOURCE_BUNDLE_OR_PROPERTIES_FILE_PROPERTY_EDITOR_FILE_NOT_PROPERTIES_FILE_ERROR = 126; // "File is not a properties file."

  // the details of an error that's emitted if the first char of the name of a bundle
  // is not a Java identifier starting character
  public static final int RESOURCE_BUNDLE_OR_PROPERTIES_FILE_PROPERTY_EDITOR_FIRST_CHAR_NOT_JAVA_IDENTIFIER_ERROR = 127; // "The first character of {0} is not a Java identifier starting character."

  // the details of an error that's emitted if a char in the name of a bundle
  // is not a Java identifier starting character
  public static final int RESOURCE_BUNDLE_OR_PROPERTIES_FILE_PROPERTY_EDITOR_CONTAINS_NON_JAVA_IDENTIFIER_CHAR_ERROR = 128; // "{0} contains a character that is not a Java identifier starting character."

  private static final Object[] contents =
  {
    // title for the JSP and HTML Visual Editor preference panel
    "JSP and HTML Visual Editor",

    // text selection foreground color
    "Selected Text Fo&reground Color:",

    // text selection background color
    "Selected Text Bac&kground Color:",

    // box selection outline color
    "Selected &Outline Color:",

    // containment hilight color
    "Selected Ta&g Color:",

    // caret color
    "C&aret Color:",

    // auto synchronize text changes into visual editing view
    "S&ynchronize Design with Source Edits",

    // perform text-->explorer synchronization on selection changes
    "&Synchronize Structure with Design Selection",

    // perform explorer-->text synchronization on selection changes
    "Synchronize &Design with Source Selection",

    // show errors in structure window
    "Show &Errors in Structure",

    // show warnings in structure window
    "Show &Warnings in Structure",

    // show design time messages in log window
    "Show Design Time Messages in &Log",

    // hide the favorite attribute
    "Show JSP &Tag Name Only",

    // auto-bind jsf components
    "Auto &Bind JSF Components (Must Restart to See Effect)",

    // invisible elements
    "Invisible Elements",

    // forcefully show content outside the body tag
    "Show Content Outside the Bod&y Tag",

    // forcefully show some invisible HTML elements
    "Show &Invisible HTML Elements",

    // forcefully show some invisible JSP elements
    "Show Invisible &JSP Elements",

    // title for the HTML Elements preference section
    "HTML Elements",

    // forcefully show some HTML comments
    "Show &Comments",

    // forcefully show some invisible HTML anchors
    "Show &Anchors",

    // forcefully show some HTML controls that are hidden
    "Show Hi&dden Controls",

    // forcefully show some java <% %> blocks
    "Show &Script Tags",

    // forcefully show line breaks
    "Show &Line Breaks",

    // title for the JSP Elements preference section
    "JSP Elements",

    // forcefully show taglibs
    "Show &Tag Library Directives",

    // forcefully show some scriplets and declarations
    "Show Scripting &Elements and Page Directives",

    // forcefully show some bean tags
    "Show &Bean Tags",

    // show custom tags
    "Show Hidden &Custom Tags",

    // title for the Tag Generation options preference panel
    "Tag Generation",

    // use cascading style sheets when generating tags
    "Use C&SS",

    // use HTML when generating tags
    "Use &H&TML",

    // use <strong> and <em> instead of <b> and <i> when generating tags
    "Use <strong> &and <em> in place of <b> and <i>",

    // preferences shuttle Examples text label
    "Examples:",

    // preference filter label for the HTML/JSP editor panel
    "JSP and HTML Visual Editor",

    // properties popup menu entry for positioning the source caret based upon the
    // current design selection
    "Go to Source",

    // mnemonic for text-->design selection popup menu item
    "G",

    // popup menu entry for positioning explorer selection based upon the
    // current design selection
    "Select in Structure",

    // mnemonic for select in structure popup menu item
    "U",

    // popup menu entry for auto indenting
    "Auto Indent",

    // mnemonic for auto indent popup menu item
    "A",

    // popup menu entry for opening document referenced at the current
    // selection
    "Open {0}",

    // mnemonic for "Open <document>" popup menu item
    "O",

    // should we prompt the user to add missing form element when typing a form element
    "&Prompt to Add Form Element",

    // should we add a form element if we're typing a form element without a form
    "Add Form Element when &Missing",

    // option used to forcefully show include document contents
    "Show Content from JSP &Include",

    // message displayed when an insert-as-markup preference has not been set
    "Paste is in markup form. Would you like it inserted as markup?",

    // HelpID for insert-as-markup paste dialog
    "f1_markupinsert_html",

    // title for insert-as-markup paste dialog
    "Confirm Markup Insert",

    // label for markup on insert-as-markup paste dialog
    "&Markup",

    // label for text on insert-as-markup paste dialog
    "&Text",

    // title above list of currently available Java classes on bean
    // and TLD import dialogs
    "&Available Classes",

    // title above list of currently selected Java classes on bean
    // and TLD import dialogs
    "&Selected Classes",

    // name of the design menu
    "Desi&gn",

    // name of the show menu
    "Show",

    // mnemonic for the show menu
    "S",

    // title for the item that toggles display of head content on
    "Head Content",

    // mnemonic for the item that toggles display of head content on
    "H",

    // title for the item that toggles display of HTML invisibles on
    "Invisible HTML Elements",

    // mnemonic for the item that toggles display of HTML invisibles on
    "T",

    // title for the item that toggles display of JSP invisibles on
    "Invisible &JSP Elements",

    // mnemonic for the item that toggles display of JSP invisibles on
    "J",

    // title for the item that toggles display of prelude and coda on
    "&Prelude and Coda",

    // mnemonic for the item that toggles display of prelude and coda on
    "P",

    // name of the panel in the project settings dialog that allows for
    // setting project specific context
    "Web Application",

    // summary prompt for the web application project context panel
    "The HTML Root Directory property defines the directory that contains a project's web application content.",

    // human readbale name of the HTML root directory property
    "HTML &Root Directory:",

    // Label for this pane's "browse" button
    "&Browse...",

    // title of the HTML root directory selection dialog
    "Select HTML Root Directory",

    // error message displayed when a specified path is invalid termed
    "The {0} path \"{1}\" is invalid. Please specify a relative path.",

    // HTML root directory text to display in validation dialogs
    "HTML Root Directory",

    // title to display in validation dialogs
    "Invalid HTML Root Directory",

    // invalid validation error
    "The {0}:\n{1}\nis invalid. The path may contain illegal characters, may be too long, or may not be accessible.",

    // text displayed in address fields when no text is available
    "<None>",

    // name of address pane label for bean
    "&Managed Bean:",

    // label used in abstract bean panel browse button
    "&New...",

    // label used in new property/method button
    "N&ew...",

    // error message when user fails to specify a method name
    "Binding is missing a method name.",

    // label used in bindable field type address panel property name field
    "&Property:",

    // label used in bindable method type address panel method name field
    "Me&thod:",

    // comment that appears in new methods by default to force the user to
    // add some code
    "Add event code here...",

    // title used in property name input dialog
    "Create Property",

    // label used in property name input dialog input field
    "&Property Name:",

    // title used in invalid property name validation dialogs
    "Validation Error",

    // error message displayed when a user specifies a property name that is empty
    "Property names cannot be empty",

    // error message displayed when a user specifies a property name that
    // has an invalid beginning character
    "Start of property name is not a valid java identifier",

    // error message displayed when a user specifies a property name that
    // has an invalid non-beginning character
    "Part of property name is not a valid java identifier",

    // title used in method name input dialog
    "Create Method",

    // label used in method name input dialog input field
    "&Method Name:",

    // title used in invalid method name validation dialogs
    "Validation Error",

    // error message displayed when a user specifies a method name that is empty
    "Method names cannot be empty.",

    // error message displayed when a user specifies a method name that
    // has an invalid beginning character
    "Start of method name is not a valid java identifier.",

    // error message displayed when a user specifies a method name that
    // has an invalid non-beginning character
    "Part of method name is not a valid java identifier.",

    // error message displayed when a user specifies a method name that
    // duplicates a method that's already defined
    "The method name is already in use.",

    // error message when the selected faces config ends up not being compatible
    // with the fields that were being requested
    "No faces config node found",

    // error message when we could not find a faces config file
    "No faces config available",

    // title of the dialog we return for binding one of our properties to an EL
    // expression
    "Bind {0} Property",

    // menu item for the page property dialog
    "&Page Properties...",

    // javascript url filter
    "Javascript",

    // javascript file chooser dialog title
    "Select JavaScript File",

    // javascript file chooser dialog prompt for saving outside document root
    "This document is not located under the current Document Root.  Would you like to put it there?",

    // javascript file chooser dialog prompt title for saving outside document root
    "Document Location Problem",

    // javascript file chooser dialog save message title
    "Save Document",

    // web document file chooser dialog title
    "Select Web File",

    // web document file chooser dialog prompt for saving outside document root
    "This document is not located under the current Document Root.  Would you like to put it there?",

    // web document file chooser dialog prompt title for saving outside document root
    "Document Location Problem",

    // web document file chooser dialog save message title
    "Save Document",

    // css file chooser dialog title
    "Select CSS File",

    // css file chooser dialog prompt for saving outside document root
    "This CSS file is not located under the current Document Root.  Would you like to put it there?",

    // css file chooser dialog prompt title for saving outside document root
    "File Location Problem",

    // css file chooser dialog save message title
    "Save CSS File",

    // property editor filter
    "Web Files",

    // uri file chooser dialog prompt for saving outside document root
    "This document is not located under the current Document Root.  Would you like to put it there?",

    // uri file chooser dialog prompt title for saving outside document root
    "Document Location Problem",

    // uri file chooser dialog save message title
    "Save Document",

    // property editor file filter
    "Action Files",

    // property editor file filter
    "JSP Files",

    // property editor file filter
    "JavaScript Files",

    // uri file chooser dialog prompt for saving outside document root
    "This javascript file is not located under the current Document Root.  Would you like to put it there?",

    // uri file chooser dialog prompt title for saving outside document root
    "JavaScript File Location Problem",

    // uri file chooser dialog save message title
    "Save javaScript File",

    // title for the radio buttons in the inspector support code for editing either a
    // resource bundle out of a properties file
    "Choice:",

    // the label for the resource bundle radio button
    "&ResourceBundle Class",

    // the label for the properties file radio button
    "&Properties File",

    // the description of the file type filter that allows the user to select a properties file
    "Properties File",

    // the title of errors related to defining properties using resources specified in a properties file
    "Error",

    // the details of an error that's emitted if you choose a file that is not a properties
    // file to be the source of a bundle
    "File is not a properties file.",

    // the details of an error that's emitted if the first char of the name of a bundle
    // is not a Java identifier starting character
    "The first character of {0} is not a Java identifier starting character.",

    // the details of an error that's emitted if a char in the name of a bundle
    // is not a Java identifier starting character
    "{0} contains a character that is not a Java identifier starting character."
  };

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  public static String getString(int id)
  {
    return resources.getStringImpl(id);
  }

  public static char getChar(int id)
  {
    return resources.getCharImpl(id);
  }

  public static Integer getInteger(int id)
  {
    return resources.getIntegerImpl(id);
  }

  protected Object[] getContents()
  {
    return contents;
  }

  public static String format(int id, Object[] args)
  {
    return resources.formatImpl(id, args);
  }

  public static String format(int id, Object arg0)
  {
    return resources.formatImpl(id, arg0);
  }

  public static String format(int id, Object arg0, Object arg1)
  {
    return resources.formatImpl(id, arg0, arg1);
  }

  public static String format(int id, Object arg0, Object arg1, Object arg2)
  {
    return resources.formatImpl(id, arg0, arg1, arg2);
  }

  public static char getMnemonic(int id)
  {
    return resources.getMnemonicImpl(id);
  }

  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException _x)
    {
      throw new NoClassDefFoundError(_x.getMessage());
    }
  }
}
