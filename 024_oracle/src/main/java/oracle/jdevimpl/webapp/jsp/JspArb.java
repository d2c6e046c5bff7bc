/*
 * Supplies the text, format patterns, a mnemonic character and icon paths for the JSP support,
 * each looked up by an int key. One bundle is loaded through BundleLoader, using this class's name
 * and class loader, when the class is initialised. It is kept in a static field, and every static
 * accessor hands its key to that object's Impl methods rather than to any instance a caller
 * creates. The key constants are plain positions in the array that getContents returns, so each
 * constant and its entry must keep the same number. Callers choose the accessor that suits what is
 * stored at a key: text, a pattern with placeholders, a single character or a resource path.
 */
package oracle.jdevimpl.webapp.jsp;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Final and holds no per-instance state; getContents, which gives the shared static array to the
 * ArrayResourceBundle base, is its only instance method.
 */
public final class JspArb extends ArrayResourceBundle
{
  /**
   * The singleton resource bundle instance.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(JspArb.class.getName(),
                                                JspArb.class.getClassLoader());

  /**
   * Returns the singleton instance of this ArrayResourceBundle.
   */
  public static final ArrayResourceBundle getInstance()
  {
    // Returns the same object on every call, because the field is final and set once during class
    // initialisation. If the loader returns something other than an ArrayResourceBundle, the cast
    // in the field's initialiser throws, and the class then fails to initialise, so no accessor
    // here can be used.
    return resources;
  }

  /**
   * Returns the string resource with the given key.
   */
  public static String getString(
    int key)
  {
    // The key is one of the int constants below and is passed through unchanged. For example,
    // getString(UNTITLED) asks for position 4, whose entry is "untitled", and
    // getString(JSP_DOCUMENT_LABEL) asks for position 49, "JSP Document".
    return resources.getStringImpl(key);
  }

  /**
   * Returns the character resource with the given key.
   */
  public static char getChar(
    int key)
  {
    // Among the entries, only MENU_MNEMONIC (10) is stored as a one-character string, "O". Every
    // other entry is a longer label, sentence, pattern or path.
    return resources.getCharImpl(key);
  }

  /**
   * Returns the integer resource with the given key.
   */
  public static Integer getInteger(
    int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * Returns the resource contents, indexed by the key constants.
   */
  protected Object[] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every instance of this class
    // sees the same entries. A caller that writes into the result changes what every later call
    // returns. Position n holds the value for the constant whose value is n, and the inline
    // markers in the array record those positions.
    return contents;
  }

  /**
   * Returns a formatted string, given a pattern held within a resource.
   */
  public static String format(
    int          index,
    Object[] args)
  {
    // Passes the key and the argument array to the loaded bundle's formatImpl. Entries meant for
    // formatting carry numbered placeholders in braces. The array form fits a pattern whose
    // argument count is known only at run time, or one with more placeholders than the fixed
    // overloads take.
    return resources.formatImpl(index, args);
  }

  /**
   * Returns a formatted string, given a pattern held within a resource.
   */
  public static String format(
    int    index,
    Object arg0)
  {
    // The entries with exactly one placeholder, {0}, are TRANSLATING (16), JSP_INVALID_FILE_NAME
    // (33), UTILITY_MISSING_REQUIRED_FIELD_ERROR_MESSAGE (156), the two identifier messages at 158
    // and 159, and ABSTRACT_JSP_FILE_BUILDER_MODEL_NON_UNIQUE_NAME (181).
    return resources.formatImpl(index, arg0);
  }

  /**
   * Returns a formatted string, given a pattern held within a resource.
   */
  public static String format(
    int    index,
    Object arg0,
    Object arg1)
  {
    // ABSTRACT_JSP_TAG_FILE_BUILDER_MODEL_NOT_IN_ROOT_ERROR_MESSAGE (180), "The url, {0}, is not
    // within {1}.", is the only entry with two placeholders. The url goes in {0} and the enclosing
    // location in {1}.
    return resources.formatImpl(index, arg0, arg1);
  }

  /**
   * Returns a formatted string, given a pattern held within a resource.
   */
  public static String format(
    int    index,
    Object arg0,
    Object arg1,
    Object arg2)
  {
    return resources.formatImpl(index, arg0, arg1, arg2);
  }

  /**
   * Returns the icon resource with the given key.
   */
  public static Icon getIcon(
    int key)
  {
    // MENU_ICON, VE_ICON and the three node icon keys (151 to 153) all hold the same jsp.png
    // resource path as separate entries. Changing one of them leaves the other four unchanged.
    return resources.getIconImpl(key);
  }

  /**
   * Returns the image resource with the given key.
   */
  public static Image getImage(
    int key)
  {
    // JSP_WIZARD_LEFT_PANEL_ICON (154) is stored as a bare file name, JspWizardLeftPanel.gif, with
    // no directory. The other icon entries are absolute paths that begin with a slash.
    return resources.getImageImpl(key);
  }

  /**
   * Returns the mnemonic character resource with the given key.
   */
  public static char getMnemonic(
    int key)
  {
    // Many labels put an & before one letter, as in "&Name of JSP:" (13) and "F&ile Name:" (67).
    // Buttons with the same wording mark different letters: "&Add..." at 23 but "A&dd..." at 25,
    // and "&Remove" at 24 but "R&emove" at 26.
    return resources.getMnemonicImpl(key);
  }


  /**
   * Each constant equals the index of its entry in contents, counting from 0 with no gaps up to
   * 189. Inserting an entry anywhere but the end shifts every later entry, so every later key
   * would fetch its neighbour's value. A new key therefore takes the next number and gets its
   * entry appended at the end.
   */
  public static final int OUTSIDE_ROOTTREE = 0;
  public static final int ENCODING_INVALID = 1;
  public static final int ENCODING_MISMATCH = 2;
  /**
   * Entry 3 is the lowercase word "default" with no & marker, which sets it apart from the button
   * and label text further down.
   */
  public static final int DEFAULT = 3;
  public static final int UNTITLED = 4;
  public static final int SAMPLE_JSP = 5;
  public static final int SAMPLE_HEADER = 6;
  public static final int JSP_ERRORS = 7;
  public static final int JAVA_ERRORS = 8;
  public static final int MENU_TEXT = 9;
  /**
   * Kept apart from MENU_TEXT (9), "Obsolete JSP Viewer", which has no & marker. The menu's letter
   * comes only from this one-character entry.
   */
  public static final int MENU_MNEMONIC = 10;
  public static final int MENU_ICON = 11;
  public static final int VE_ICON = 12;
  public static final int JSP_NAME = 13;
  public static final int DIRECTORY_NAME = 14;
  public static final int BROWSE = 15;
  /**
   * Entry 16 starts with two spaces and ends with a newline, and both are part of the stored text.
   * Edits to the pattern must keep them to keep the same spacing.
   */
  public static final int TRANSLATING = 16;
  public static final int JSP_PANEL1_HEADER1 = 17;
  public static final int JSP_PANEL1_HEADER2 = 18;
  /**
   * Entries 17 to 19 are three separate header sentences rather than one text, so each can be
   * changed or dropped on its own.
   */
  public static final int JSP_PANEL1_HEADER3 = 19;
  public static final int JSP_PANEL2_HEADER = 20;
  public static final int JSP_PANEL2_IMPORTS_LABEL = 21;
  public static final int JSP_PANEL2_ADD_LIBRARIES_LABEL = 22;
  /**
   * These import buttons and the library buttons at 159 and 160 share their wording but mark
   * different letters, so that the letters don't clash.
   */
  public static final int JSP_PANEL2_ADD_IMPORT = 23;
  public static final int JSP_PANEL2_REMOVE_IMPORT = 24;
  public static final int JSP_PANEL2_ADD_LIBRARY = 25;
  public static final int JSP_PANEL2_REMOVE_LIBRARY = 26;
  public static final int JSP_WELCOME_TITLE = 27;
  public static final int JSP_WELCOME_TEXT = 28;
  public static final int JSP_TITLE = 29;
  /**
   * Entry 30 has exactly the same text as JSP_PANEL1_HEADER3 (19) but is a separate entry. Editing
   * one leaves the other as it was.
   */
  public static final int JSP_PANEL1_HEADER = 30;
  public static final int JSP_WELCOME_PAGE = 31;
  /**
   * The step counters at 31 and 32 write the total, 2, into the text. Adding a wizard page means
   * updating both entries.
   */
  public static final int JSP_PAGE2 = 32;
  /**
   * The pattern at 33 wraps {0} in escaped double quotes, so the inserted name appears in quotes.
   * JSP_INVALID_FILE_NAME_TITLE (34) holds the matching short title.
   */
  public static final int JSP_INVALID_FILE_NAME = 33;
  public static final int JSP_INVALID_FILE_NAME_TITLE = 34;
  public static final int JSP_COMPILER_OPTIONS_NAVIGABLE_NAME = 35;
  public static final int REQUEST_TIME_INTROSPECTION = 36;
  public static final int VALIDATE_WEB_DOT_XML = 37;
  public static final int VALIDATE_TLDS = 38;
  public static final int FORGIVE_DUPLICATE_DIRECTIVE_ATTRIBUTES = 39;
  public static final int JSP_GROUP_NAME = 40;
  public static final int JSP_GROUP_DESCRIPTION = 41;
  public static final int JSP_TAG_FILE_ITEM_NAME = 42;
  public static final int JSP_TAG_FILE_ITEM_DESC = 43;
  public static final int JSP_TAGX_FILE_ITEM_NAME = 44;
  public static final int JSP_TAGX_FILE_ITEM_DESC = 45;
  public static final int JSP_TAGF_FILE_ITEM_NAME = 46;
  public static final int JSP_TAGF_FILE_ITEM_DESC = 47;
  public static final int STRUCTURE_PANE_TITLE = 48;
  public static final int JSP_DOCUMENT_LABEL = 49;
  public static final int JSP_FRAGMENT_LABEL = 50;
  public static final int JSP_TAG_FILE_LABEL = 51;
  public static final int JSP_TAGX_FILE_LABEL = 52;
  public static final int JSP_TAG_FILE_FRAGMENT_LABEL = 53;
  public static final int XJSP_SOURCE_DOCUMENT_LABEL = 54;
  public static final int NEW_WEB_APP_PANEL_TITLE = 55;
  /**
   * Entries 56 and 57 each contain a single backslash between the Servlet and JSP versions. The
   * source writes it as a doubled backslash.
   */
  public static final int NEW_WEB_APP_PANEL_WEB_APP_2_3_VERSION = 56;
  public static final int NEW_WEB_APP_PANEL_WEB_APP_2_4_VERSION = 57;
  public static final int NEW_WEB_APP_PANEL_DESCRIPTION_TEXT = 58;
  public static final int NEW_WEB_APP_PANEL_VERSION_LABEL = 59;
  public static final int JSP_WIZARD_TITLE = 60;
  public static final int JSP_WIZARD_WELCOME_TEXT = 61;
  public static final int JSP_WIZARD_WELCOME_DESCR = 62;
  public static final int JSP_WIZARD_FINISH_PANEL_FINISH_TEXT = 63;
  public static final int JSP_WIZARD_FINISH_PANEL_DESC_TEXT = 64;
  /**
   * The finish-panel titles at 65, 97, 109, 133, 142 and 189 all hold the same word, "Finish", as
   * separate entries, so each wizard's title can be changed on its own.
   */
  public static final int JSP_WIZARD_FINISH_PANEL_TITLE = 65;
  public static final int JSP_NESTED_WIZARD_TITLE = 66;
  public static final int NEW_FILE_PANEL_FILE_NAME_LABEL = 67;
  public static final int NEW_JSP_PANEL_TITLE = 68;
  public static final int NEW_JSP_PANEL_DESCRIPTION_TEXT = 69;
  public static final int NEW_JSP_PANEL_TYPE_LABEL = 70;
  public static final int NEW_JSP_PANEL_PAGE_BUTTON_LABEL = 71;
  public static final int NEW_JSP_PANEL_PAGE_DESCRIPTION_LABEL = 72;
  public static final int NEW_JSP_PANEL_DOCUMENT_BUTTON_LABEL = 73;
  public static final int NEW_JSP_PANEL_DOCUMENT_DESCRIPTION_LABEL = 74;
  public static final int NEW_JSP_PANEL_ERROR_PAGE_BUTTON_LABEL = 75;
  public static final int NEW_JSP_PANEL_ERROR_PAGE_OPTION_LABEL = 76;
  public static final int NEW_JSP_PANEL_USE_ERROR_PAGE_OPTION_LABEL = 77;
  public static final int NEW_JSP_PANEL_DO_NOT_USE_ERROR_PAGE_OPTION_LABEL = 78;
  public static final int NEW_JSP_PANEL_CREATE_AS_ERROR_PAGE_OPTION_LABEL = 79;
  public static final int ERROR_PAGE_OPTIONS_PANEL_DESCRIPTION_TEXT = 80;
  public static final int USE_ERROR_PAGE_PANEL_TITLE = 81;
  /**
   * The use-error-page messages at 82, 84 and 85 have no placeholders, so they are complete as
   * stored.
   */
  public static final int USE_ERROR_PAGE_PANEL_DESCRIPTION_TEXT = 82;
  public static final int USE_ERROR_PAGE_PANEL_AVAILABLE_ERROR_PAGES_LABEL = 83;
  public static final int USE_ERROR_PAGE_PANEL_NO_ERROR_PAGE_SELECTED_ERROR = 84;
  public static final int USE_ERROR_PAGE_PANEL_PROJECT_DOES_NOT_CONTAIN_ANY_ERROR_PAGES_ERROR = 85;
  public static final int USE_ERROR_PAGE_PANEL_INFO_TITLE = 86;
  public static final int TAG_LIB_PALETTE_CUSTOMIZATION_TITLE = 87;
  public static final int TAG_LIB_PALETTE_CUSTOMIZATION_LABEL = 88;
  public static final int TAG_LIBRARIES_PANEL_TITLE = 89;
  public static final int ERROR_PAGE_OPTIONS_PANEL_TITLE = 90;
  public static final int JSP_FRAGMENT_WIZARD_NEW_JSP_WIZARD_TITLE = 91;
  public static final int JSP_FRAGMENT_WIZARD_NEW_JSP_PANEL_TITLE = 92;
  public static final int JSP_FRAGMENT_WIZARD_WELCOME_TEXT = 93;
  public static final int JSP_FRAGMENT_WIZARD_WELCOME_DESCR = 94;
  public static final int JSP_FRAGMENT_WIZARD_FINISH_PANEL_FINISH_TEXT = 95;
  public static final int JSP_FRAGMENT_WIZARD_FINISH_PANEL_DESC_TEXT = 96;
  public static final int JSP_FRAGMENT_WIZARD_FINISH_PANEL_TITLE = 97;
  /**
   * The welcome title is split into a prefix (98, "Welcome to the ") and a suffix (99, " Wizard")
   * around a name that is not stored here. With a name N the joined text is "Welcome to the N
   * Wizard". This depends on the trailing space in 98 and the leading space in 99.
   */
  public static final int ADF_REGION_WIZARD_WELCOME_TEXT_PREFIX = 98;
  public static final int ADF_REGION_WIZARD_WELCOME_TEXT_SUFFIX = 99;
  /**
   * The description is split the same way. Entry 100 ends with a space and entry 101 begins with a
   * full stop and two newlines, so a name N between them gives "This wizard will help you to
   * create a new N." followed by a blank line and "Click next to continue."
   */
  public static final int ADF_REGION_WIZARD_WELCOME_DESCR_PREFIX = 100;
  public static final int ADF_REGION_WIZARD_WELCOME_DESCR_SUFFIX = 101;
  public static final int TAG_FILE_WIZARD_NEW_JSP_WIZARD_TITLE = 102;
  public static final int TAG_FILE_WIZARD_NEW_JSP_WIZARD_SHORT_LABEL = 103;
  public static final int TAG_FILE_WIZARD_NEW_JSP_PANEL_TITLE = 104;
  public static final int TAG_FILE_WIZARD_WELCOME_TEXT = 105;
  public static final int TAG_FILE_WIZARD_WELCOME_DESCR = 106;
  public static final int TAG_FILE_WIZARD_FINISH_PANEL_FINISH_TEXT = 107;
  public static final int TAG_FILE_WIZARD_FINISH_PANEL_DESC_TEXT = 108;
  public static final int TAG_FILE_WIZARD_FINISH_PANEL_TITLE = 109;
  /**
   * Entries 110, 122 and 134 are single lowercase words with no spaces or & markers, unlike the
   * display labels around them.
   */
  public static final int TAG_FILE_WIZARD_BASE_NAME = 110;
  public static final int TAG_FILE_WIZARD_ITEM_DESC = 111;
  public static final int TAG_FILE_ATTRIBUTES_PANEL_TITLE = 112;
  /**
   * The column title at 113 ends in " *", as do the required-field labels at 164, 166 and 168,
   * which place the asterisk before the colon.
   */
  public static final int TAG_FILE_ATTRIBUTES_PANEL_NAME_HEADER_TITLE = 113;
  public static final int TAG_FILE_ATTRIBUTES_PANEL_REQUIRED_HEADER_TITLE = 114;
  public static final int TAG_FILE_ATTRIBUTES_PANEL_FRAGMENT_HEADER_TITLE = 115;
  public static final int TAG_FILE_ATTRIBUTES_PANEL_RT_EXPRESSION_VALUE_HEADER_TITLE = 116;
  public static final int TAG_FILE_ATTRIBUTES_PANEL_TYPE_HEADER_TITLE = 117;
  public static final int TAG_FILE_ATTRIBUTES_PANEL_DESCRIPTION_HEADER_TITLE = 118;
  /**
   * The three attribute checks at 119 to 121 are fixed sentences without placeholders, so none of
   * them names the offending attribute.
   */
  public static final int TAG_FILE_ATTRIBUTES_PANEL_ATTRIBUTES_MUST_HAVE_NAMES_ERROR = 119;
  public static final int TAG_FILE_ATTRIBUTES_PANEL_ATTRIBUTE_NAMES_CANNOT_CONTAIN_SPACES_ERROR = 120;
  public static final int TAG_FILE_ATTRIBUTES_PANEL_ATTRIBUTE_NAMES_MUST_BE_UNIQUE_ERROR = 121;
  public static final int TAG_FILE_ATTRIBUTES_PANEL_ATTRIBUTE_BASE_NAME = 122;
  public static final int TAG_FILE_ATTRIBUTES_PANEL_ENTER_ATTRIBUTES_LABEL = 123;
  public static final int TAG_FILE_ATTRIBUTES_PANEL_ADD_LABEL = 124;
  public static final int TAG_FILE_ATTRIBUTES_PANEL_REMOVE_LABEL = 125;
  public static final int TAG_FILE_SEGMENT_WIZARD_NEW_JSP_WIZARD_TITLE = 126;
  public static final int TAG_FILE_SEGMENT_WIZARD_NEW_JSP_WIZARD_SHORT_LABEL = 127;
  public static final int TAG_FILE_SEGMENT_WIZARD_NEW_JSP_PANEL_TITLE = 128;
  public static final int TAG_FILE_SEGMENT_WIZARD_WELCOME_TEXT = 129;
  public static final int TAG_FILE_SEGMENT_WIZARD_WELCOME_DESCR = 130;
  public static final int TAG_FILE_SEGMENT_WIZARD_FINISH_PANEL_FINISH_TEXT = 131;
  public static final int TAG_FILE_SEGMENT_WIZARD_FINISH_PANEL_DESC_TEXT = 132;
  public static final int TAG_FILE_SEGMENT_WIZARD_FINISH_PANEL_TITLE = 133;
  public static final int TAG_FILE_SEGMENT_WIZARD_BASE_NAME = 134;
  public static final int TAG_FILE_SEGMENT_WIZARD_ITEM_DESC = 135;
  public static final int FACES_JSP_WIZARD_NEW_JSP_WIZARD_TITLE = 136;
  public static final int FACES_JSP_WIZARD_NEW_JSP_WIZARD_SHORT_LABEL = 137;
  public static final int FACES_JSP_WIZARD_NEW_PANEL_TITLE = 138;
  public static final int FACES_JSP_WIZARD_COMPONENT_BINDING_PANEL_TITLE = 139;
  public static final int FACES_JSP_WIZARD_FINISH_PANEL_FINISH_TEXT = 140;
  public static final int FACES_JSP_WIZARD_FINISH_PANEL_DESC_TEXT = 141;
  public static final int FACES_JSP_WIZARD_FINISH_PANEL_TITLE = 142;
  public static final int FACES_JSP_ITEM_DESC = 143;
  public static final int FACES_JSP_WIZARD_WELCOME_TEXT = 144;
  public static final int FACES_JSP_WIZARD_WELCOME_DESCR = 145;
  public static final int FACES_JSP_NESTED_WIZARD_TITLE = 146;
  public static final int JSP_TECH = 147;
  public static final int JSP_TECH_DESC = 148;
  public static final int OJSP_TECH = 149;
  public static final int OJSP_TECH_DESC = 150;
  public static final int JSP_SEGMENT_NODE_ICON = 151;
  public static final int JSP_TAG_FILE_NODE_ICON = 152;
  public static final int JSF_NODE_ICON = 153;
  public static final int JSP_WIZARD_LEFT_PANEL_ICON = 154;
  public static final int UTILITY_MISSING_REQUIRED_FIELD_ERROR_TITLE = 155;
  public static final int UTILITY_MISSING_REQUIRED_FIELD_ERROR_MESSAGE = 156;
  public static final int UTILITY_NOT_VALID_JAVA_IDENTIFIER_ERROR_TITLE = 157;
  /**
   * Both identifier messages put the field name in {0}. Entry 158 adds that the field has no
   * value, and entry 159 does not.
   */
  public static final int UTILITY_NOT_VALID_JAVA_IDENTIFIER_ERROR_EMPTY_MESSAGE = 158;
  public static final int UTILITY_NOT_VALID_JAVA_IDENTIFIER_ERROR_MESSAGE = 159;
  public static final int USE_BEAN_CREATOR_TYPE_MISSPECIFIED_ERROR_TITLE = 160;
  public static final int USE_BEAN_CREATOR_TYPE_MISSPECIFIED_ERROR_MESSAGE = 161;
  public static final int SET_PROPERTY_CREATOR_VALUE_OR_PARAM_REQUIRED_ERROR_MESSAGE = 162;
  /**
   * INCLUDE_ACTION_CREATOR_TITLE (163) and INCLUDE_DIRECTIVE_CREATOR_TITLE (165) both read
   * "Include" but stay separate entries, so each dialog can be renamed alone.
   */
  public static final int INCLUDE_ACTION_CREATOR_TITLE = 163;
  public static final int INCLUDE_ACTION_CREATOR_LABEL = 164;
  public static final int INCLUDE_DIRECTIVE_CREATOR_TITLE = 165;
  public static final int INCLUDE_DIRECTIVE_CREATOR_LABEL = 166;
  public static final int FORWARD_ACTION_CREATOR_TITLE = 167;
  public static final int FORWARD_ACTION_CREATOR_LABEL = 168;
  public static final int TAGLIB_DIRECTIVE_URI_OR_TAGDIR_REQUIRED_ERROR_MESSAGE = 169;
  public static final int DT_PARAMS_PANEL_ADD_BUTTON_LABEL = 170;
  public static final int DT_PARAMS_PANEL_REMOVE_BUTTON_LABEL = 171;
  public static final int DT_PARAMS_PANEL_PARAM_COLUMN_TITLE = 172;
  public static final int DT_PARAMS_PANEL_VALUE_COLUMN_TITLE = 173;
  public static final int ADD_DT_PARAM_PANEL_DIALOG_TITLE = 174;
  public static final int ADD_DT_PARAM_PANEL_ENTRY_LABEL = 175;
  /**
   * Entry 176 is a fixed sentence and does not name the duplicate parameter.
   */
  public static final int ADD_DT_PARAM_PANEL_PARAM_ALREADY_DEFINED_ERROR = 176;
  public static final int DT_PARAMS_MANAGER_SET_DT_PARAMS_TRANSACTION_NAME = 177;
  public static final int DT_PARAMS_PAGE_TITLE = 178;
  /**
   * Entry 179 contains a single backslash between WEB-INF and tags. The source writes it as a
   * doubled backslash.
   */
  public static final int JSP_QUICK_COMPILER_LOCAL_TAG_FILE_NOT_UNDER_TAGS_ERROR = 179;
  public static final int ABSTRACT_JSP_TAG_FILE_BUILDER_MODEL_NOT_IN_ROOT_ERROR_MESSAGE = 180;
  /**
   * Entry 181 has a newline after the sentence that holds {0}, so the formatted message takes up
   * two lines.
   */
  public static final int ABSTRACT_JSP_FILE_BUILDER_MODEL_NON_UNIQUE_NAME = 181;
  public static final int NEW_JSP_TAG_FILE_PANEL_PAGE_BUTTON_LABEL = 182;
  public static final int NEW_JSP_TAG_FILE_PANEL_PAGE_DESCRIPTION_LABEL = 183;
  public static final int NEW_JSP_TAG_FILE_PANEL_DOCUMENT_BUTTON_LABEL = 184;
  public static final int NEW_JSP_TAG_FILE_PANEL_DOCUMENT_DESCRIPTION_LABEL = 185;
  public static final int WEB_APP_WIZARD_TITLE = 186;
  public static final int WEB_APP_WIZARD_FINISH_PANEL_FINISH_TEXT = 187;
  public static final int WEB_APP_WIZARD_FINISH_PANEL_DESC_TEXT = 188;
  /**
   * This is the last key. Its value, 189, is the final index of contents, which holds 190 entries,
   * so the next key added takes 190 along with an entry appended after this one.
   */
  public static final int WEB_APP_WIZARD_FINISH_PANEL_TITLE = 189;


  /*ojglobal [.*$] [Internationalization - hardcoded string?]*/
  private static final Object[] contents =
  {
    /*0*/"JSP files must reside in the server root directory or a subdirectory beneath it",
    /*1*/"encoding is not supported in this JDK",
    /*2*/"character set may not match project compiler setting", 
    /*3*/"default",
    /*4*/"untitled",
    /*5*/"Hello World",
    /*6*/"The current time is: ",
    /*7*/  "JSP Errors",
    /*8*/  "Java Errors",
    /*9*/"Obsolete JSP Viewer",
    /*10*/  "O",
    /*11*/"/oracle/ide/icons/images/jsp.png",
    /*12*/"/oracle/ide/icons/images/jsp.png",
    /*13*/"&Name of JSP:",
    /*14*/"&Directory:",
    /*15*/"&Browse...",
    /*16*/"  translating {0}\n",
    /*17*/"Define the name of your JSP and the directory it should be created in.",
    /*18*/"The directory should be at or below the HTML Root Directory.",
    /*19*/"What are the details of your new JSP?",
    /*20*/"You can add import statements and JSP Tag Library declarations to your JSP page.\n\nAdd your imports and Tag Libraries below.",
    /*21*/"Add &Imports:",
    /*22*/"Add &Tag Libraries:",
    /*23*/"&Add...",
    /*24*/"&Remove",
    /*25*/"A&dd...",
    /*26*/"R&emove",
    /*27*/"JavaServer Page Wizard: Welcome",
    /*28*/"This wizard will help you to create a new JavaServer Page (JSP).\n\nJSP technology allows you to easily create Web content that has both static and dynamic components. JSP technology projects all the dynamic capabilities of Java Servlet technology but provides a more natural approach to creating static content. ",
    /*29*/"JavaServer Page Wizard",
    /*30*/"What are the details of your new JSP?",
    /*31*/"JavaServer Page Wizard - Step 1 of 2",
    /*32*/"JavaServer Page Wizard - Step 2 of 2",
    /*33*/"\"{0}\" is not a valid name for a JSP file. A JSP file name must be a valid Java identifier.",
    /*34*/"Invalid File Name",
    /*35*/"JSP",
    /*36*/"&Request-Time Introspection",
    /*37*/"&Validate web.xml",
    /*38*/"V&alidate TLDs",
    /*39*/"&Forgive Duplicate Directive Attributes (Helps JSP 1.1 Compatibility)",
    /*40*/"JavaServer Page (JSP) Development",
    /*41*/"Develop and deploy JSP pages, JSP documents, JSP tag libraries and web beans using the JSP Visual Editor. ",
    /*42*/"JSP Tag File",
    /*43*/"Launches the Create JSP Tag File wizard, in which you create a new JSP Tag  (.tag) file. JSP Tag Files are a JSP 2.0 facility that allows page authors to author tag extensions using only JSP syntax or markup.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /*44*/"JSP Tag File Document",
    /*45*/"Opens the Create JavaServer Page (JSP) Tag File Document wizard, in which you can specify information required to create a new JSP Tag  (.tagx) file. JSP Tag Files are a JSP 2.0 facility that allows page authors to author tag extensions using only JSP syntax or markup.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /*46*/"JSP Tag File Fragment",
    /*47*/"Opens the Create JavaServer Page (JSP) Tag File Fragment wizard, in which you can specify information required to create a new JSP Tag  (.tagf) file. JSP Tag File Fragments are a JSP 2.0 facility that allows page authors to author fragments using only JSP syntax or markup.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /*48*/"JSP Structure",
    /*49*/"JSP Document",
    /*50*/"JSP Segment",
    /*51*/"JSP Tag File",
    /*52*/"JSP Tag File Document",
    /*53*/"JSP Tag File Segment",
    /*54*/"XJSP Source",
    /*55*/"Web Application",
    /*56*/"&Servlet 2.3\\JSP 1.2 (J2EE 1.3)",
    /*57*/"S&ervlet 2.4\\JSP 2.0 (J2EE 1.4)",
    /*58*/"A web application does not yet exist in this project. Select the version to create.",
    /*59*/"&Web Application Version:",
    /*60*/"Create JSP",
    /*61*/"Welcome to the Create JSP Wizard.",
    /*62*/"This wizard will help you to create a new JSP file.\n\nClick next to continue.",
    /*63*/"You have completed the JSP wizard.",
    /*64*/"When you click Finish, the wizard will create the JSP.",
    /*65*/"Finish",
    /*66*/"&JSP",
    /*67*/"F&ile Name:",
    /*68*/"JSP File",
    /*69*/"Enter the name, directory, and choose a type for the JSP.",
    /*70*/"Type:",
    /*71*/"JSP &Page (*.jsp)",
    /*72*/"A JSP page is a text-based document that describes how to process a request to create a response.",
    /*73*/"JSP D&ocument (*.jspx)",
    /*74*/"A JSP document is an xml representation of a JSP page.",
    /*75*/"&Error Page",
    /*76*/"Error Page Option:",
    /*77*/"&Use an Error Page to Handle Uncaught Exceptions in This File",
    /*78*/"Do No&t Use an Error Page to Handle Uncaught Exceptions in This File",
    /*79*/"&Create This File as an Error Page",
    /*80*/"Choose if this page will or will not use, or is an error page.",
    /*81*/"Use Error Page",
    /*82*/"Select the error page you wish to use to handle uncaught exceptions in this file.",
    /*83*/"&Available Error Pages",
    /*84*/"An error page needs to be selected",
    /*85*/"The project does not contain any error pages.",
    /*86*/"No Error Pages",
    /*87*/"Component Palette",
    /*88*/"&Edit Tag Libaries...",
    /*89*/"Tag Libraries",
    /*90*/"Error Page Options",
    /*91*/"Create JSP Segment (1.2 Fragment)",
    /*92*/"Name",
    /*93*/"Welcome to the Create JSP Segment (1.2 Fragment) Wizard.",
    /*94*/"This wizard will help you to create a new JSP Segment (1.2 Fragment).\n\nClick next to continue.",
    /*95*/"You have completed the JSP Segment (1.2 Fragment) wizard.",
    /*96*/"When you click Finish, the wizard will create the JSP Segment.",
    /*97*/"Finish",
    /*98*/"Welcome to the ",
    /*99*/" Wizard",
    /*100*/"This wizard will help you to create a new ",
    /*101*/".\n\nClick next to continue.",
    /*102*/"Create JSP Tag File",
    /*103*/"JSP Tag File",
    /*104*/"Name",
    /*105*/"Welcome to the Create JSP Tag File Wizard.",
    /*106*/"This wizard will help you to create a new JSP Tag File.\n\nClick next to continue.",
    /*107*/"You have completed the JSP Tag File wizard.",
    /*108*/"When you click Finish, the wizard will create the JSP Tag File.",
    /*109*/"Finish",
    /*110*/"tagFile",
    /*111*/"Opens the Create JavaServer Page (JSP) Tag File wizard, in which you specify information required to create a new JSP tag (.tag or .tagx) file. JSP tag files are a JSP 2.0 facility that allows page authors to author tag extensions using only JSP syntax or markup.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /*112*/"Attributes",
    /*113*/"Name *",
    /*114*/"Required",
    /*115*/"Fragment",
    /*116*/"RT Expression",
    /*117*/"Type",
    /*118*/"Description",
    /*119*/"Attributes must have names.",
    /*120*/"Attributes names cannot contain spaces.",
    /*121*/"Attributes names must be unique.",
    /*122*/"attribute",
    /*123*/"&Enter Attributes:",
    /*124*/"&Add",
    /*125*/"&Remove",
    /*126*/"Create JSP Tag File Segment",
    /*127*/"JSP Tag File Segment",
    /*128*/"Name",
    /*129*/"Welcome to the Create JSP Tag File Segment Wizard.",
    /*130*/"This wizard will help you to create a new JSP Tag File Segment.\n\nClick next to continue.",
    /*131*/"You have completed the JSP Tag File Segment wizard.",
    /*132*/"When you click Finish, the wizard will create the JSP Tag File Segment.",
    /*133*/"Finish",
    /*134*/"tagFileSegment",
    /*135*/"Launches the Create JSP Tag File Segment wizard, in which you create a new JSP tag segment (.tagf) file. JSP tag file segments are a JSP 2.0 facility that allows page authors to author fragments using only JSP syntax or markup.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /*136*/"Create JSF JSP",
    /*137*/"JSF JSP",
    /*138*/"JSP File",
    /*139*/"Component Binding",
    /*140*/"You have completed the JSF JSP wizard.",
    /*141*/"When you click Finish, the wizard will create the JSF JSP file.",
    /*142*/"Finish",
    /*143*/"Launches the Create JSF JSP wizard, in which you create a new skeleton JavaServer Faces (JSF) JSP (.jsp or .jspx) file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /*144*/"Welcome to the Create JSF JSP Wizard.",
    /*145*/"This wizard will help you to create a new JSF JSP file.\n\nClick next to continue.",
    /*146*/"J&SF JSP",
    /*147*/"JSP and Servlets",
    /*148*/"JavaServer Pages (JSP) supports the authoring of HTML and XML web pages. JSP makes it easy to combine static template data with dynamic content. Java Servlets are Java programming language classes that dynamically process web server requests and construct responses. A key difference between JSP pages and servlets is that JSP pages keep static page presentation and dynamic content generation separate.",
    /*149*/"Oracle JSP Tag Libraries",
    /*150*/"Oracle JavaServer Pages (JSP) custom tag libraries give access to Oracle Cache, EMail, HTTP, JESI, SQL, XML functionality and other utilities for the JSP web application.",
    /*151*/"/oracle/ide/icons/images/jsp.png",
    /*152*/"/oracle/ide/icons/images/jsp.png",
    /*153*/"/oracle/ide/icons/images/jsp.png",
    /*154*/"JspWizardLeftPanel.gif",
    /*155*/"Missing Required Field",
    /*156*/"Missing required field: {0}.",
    /*157*/"Not Valid Java Identifier",
    /*158*/"Field {0} is not a valid java identifier, it does not have a value.",
    /*159*/"Field {0} is not a valid java identifier.",
    /*160*/"Type Spec Unspecified",
    /*161*/"UseBean type spec unspecified or incorrectly specified. Type is specified by class name, class and type name, bean and type name, or type name.",
    /*162*/"Value or Param must be specified.",
    /*163*/"Include",
    /*164*/"&Page *:",
    /*165*/"Include",
    /*166*/"&File *:",
    /*167*/"Forward",
    /*168*/"&Page *:",
    /*169*/"URI or Tagdir must be specified.",
    /*170*/"&Add",
    /*171*/"&Remove",
    /*172*/"Param",
    /*173*/"Value",
    /*174*/"Add Param",
    /*175*/"Param:",
    /*176*/"Parameter is already defined.",
    /*177*/"Setting DT params",
    /*178*/"Request Parameters",
    /*179*/"Cannot translate a local tag file that is not within WEB-INF\\tags.",
    /*180*/"The url, {0}, is not within {1}.",
    /*181*/"A variant of the url in question already exists: {0}.\nA unique base name is necessary.",
    /*182*/"JSP &Tag File (*.tag)",
    /*183*/"A tag extension using only JSP syntax.",
    /*184*/"JSP T&ag File Authored Using XML Syntax (*.tagx)",
    /*185*/"An xml representation of a tag extension using only JSP syntax.",
    /*186*/"Create WebApp",
    /*187*/"You have completed the WebApp wizard.",
    /*188*/"When you click Finish, the wizard will create the WebApp.",
    /*189*/"Finish",
  };
}
