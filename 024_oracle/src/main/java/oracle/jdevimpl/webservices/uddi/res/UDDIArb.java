/*
 * Holds the UI text and icon locations for the UDDI registry features as one positional resource
 * table, with a named int constant for each slot. At class initialization the class obtains its
 * own Class object through loadClass, then asks BundleLoader for a bundle by that class's name and
 * class loader, and keeps the result in a shared static. Every static accessor forwards its key to
 * that shared bundle, not to the instance it was called on, so callers never need to construct the
 * class. The base class reaches the table through getContents, so the order of the contents array
 * is the contract behind every constant below.
 */
package oracle.jdevimpl.webservices.uddi.res;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Final, so the table cannot be extended by subclassing; new text is added here by appending both
 * a constant and an array element.
 */
public final class UDDIArb extends ArrayResourceBundle {
  /**
   * Caches this class's own Class object for the bundle lookup below. It is declared before
   * resources, so static initialization, which runs in textual order, still finds it null when the
   * resources initializer starts. The first conditional then loads and stores the class, and the
   * second conditional reuses the stored value. Moving this declaration below resources would not
   * change the outcome, because a static reference field defaults to null either way, but it is
   * read only during that one initializer.
   */
  private static Class uddiArbClass;

  /**
   * Evaluated once, when the class is first initialized, and shared by all static accessors. Both
   * arguments come from the same cached Class: the first conditional loads it and the second reads
   * the cache, so loadClass runs once here. For example, the first operand stores the class and
   * yields its name, and the second operand finds the field non-null and yields its loader. The
   * cast fails with a ClassCastException, wrapped in ExceptionInInitializerError, if the loader
   * returns some other bundle type, and after that failure this class cannot be used at all.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle((uddiArbClass == null 
                                           ? (uddiArbClass = loadClass("oracle.jdevimpl.webservices.uddi.res.UDDIArb")) 
                                           : uddiArbClass).getName(), 
                                        (uddiArbClass == null 
                                           ? (uddiArbClass = loadClass("oracle.jdevimpl.webservices.uddi.res.UDDIArb")) 
                                           : uddiArbClass).getClassLoader());

  /**
   * Each key equals the position of its text in contents, so UDDI_ERROR selects element 0 and
   * XMETHODS_REGISTRY selects element 262. These are compile-time constants, which Java copies
   * into every class compiled against them. Renumbering or inserting a key in the middle therefore
   * silently shifts what previously compiled callers display until they are rebuilt. The only safe
   * change is to append a new key at the end together with a new last array element.
   */
  public static final int UDDI_ERROR = 0;


  public static final int UPDATE_CENTER_ERROR = 1;


  /**
   * Keys 2 through 5 cover a deletion confirmation title, a description used for connection
   * migration, and the taxonomy-load failure message paired with its dialog title.
   */
  public static final int DELETE_CONN_CONFIRM_TITLE = 2;


  public static final int UDDI_CONNECTIONS_MIGRATION_DESC = 3;


  public static final int FAILED_TO_LOAD_TAXONOMY = 4;


  public static final int FAILED_TO_LOAD_TAXONOMY_TITLE = 5;


  /**
   * Keys 6 through 18 pair navigator labels with icon entries. Several folder nodes share one
   * folder image path, and each icon key stores a resource path string, not an image; turning it
   * into an Icon or Image is left to getIcon and getImage.
   */
  public static final int CONNECTION_NODE_LABEL = 6;


  public static final int CONNECTION_NODE_ICON = 7;


  public static final int CONNECTION_DEFAULT_NAME = 8;


  public static final int CONNECTION_INSTANCE_ICON = 9;


  public static final int BUSINESS_ENTITY_ICON = 10;


  public static final int CONTACT_ICON = 11;


  public static final int CONTACTS_FOLDER_ICON = 12;


  public static final int CONTACTS_FOLDER_LABEL = 13;


  public static final int TMODEL_ICON = 14;


  public static final int ENDPOINT_ICON = 15;


  public static final int SERVICES_FOLDER_ICON = 16;


  public static final int SERVICES_FOLDER_LABEL = 17;


  public static final int SERVICE_ICON = 18;


  /**
   * Menu actions from 19 through 36 come in runs of three keys: a label, a one-character mnemonic
   * and an icon entry. For example, FIND_SERVICES_LABEL is 28, FIND_SERVICES_MNEMONIC is 29 and
   * FIND_SERVICES_ICON is 30. Keeping the triple adjacent is only a convention; the code relies
   * solely on each constant matching its array slot.
   */
  public static final int NEW_CONNECTION_LABEL = 19;


  public static final int NEW_CONNECTION_MNEMONIC = 20;


  public static final int NEW_CONNECTION_ICON = 21;


  public static final int NEW_CONNECTION_GLOBAL_LABEL = 22;


  public static final int NEW_CONNECTION_GLOBAL_MNEMONIC = 23;


  public static final int NEW_CONNECTION_GLOBAL_ICON = 24;


  public static final int EDIT_CONNECTION_LABEL = 25;


  public static final int EDIT_CONNECTION_MNEMONIC = 26;


  public static final int EDIT_CONNECTION_ICON = 27;


  public static final int FIND_SERVICES_LABEL = 28;


  public static final int FIND_SERVICES_MNEMONIC = 29;


  public static final int FIND_SERVICES_ICON = 30;


  public static final int EDIT_CONTACT_LABEL = 31;


  public static final int EDIT_CONTACT_MNEMONIC = 32;


  public static final int EDIT_CONTACT_ICON = 33;


  public static final int SERVICE_REPORT_LABEL = 34;


  public static final int SERVICE_REPORT_MNEMONIC = 35;


  public static final int SERVICE_REPORT_ICON = 36;


  public static final int NEW_CONNECTION_GALLERY_LABEL = 37;


  /**
   * Keys 38 through 41 hold display names of public registries. A further registry name was
   * appended much later as key 262 instead of being inserted here, which preserves every index in
   * between.
   */
  public static final int MICROSOFT_REGISTRY = 38;


  public static final int IBM_REGISTRY = 39;


  public static final int HP_REGISTRY = 40;


  public static final int ORACLE_REGISTRY = 41;


  /**
   * Keys 42 through 47 are title and message pairs for error dialogs. Two of the messages contain
   * literal newline escapes that split them into paragraphs.
   */
  public static final int OPEN_BUSINESS_ENTITIES_TITLE = 42;


  public static final int OPEN_BUSINESS_ENTITIES_MESSAGE = 43;


  public static final int RUNTIME_EXCEPTION_DIALOG_TITLE = 44;


  public static final int RUNTIME_EXCEPTION_DIALOG_MESSAGE = 45;


  public static final int SOAP_EXCEPTION_DIALOG_TITLE = 46;


  public static final int SOAP_EXCEPTION_DIALOG_MESSAGE = 47;


  /**
   * Keys 48 through 88 serve the connection wizard: its create and edit names, page titles and
   * hints, field labels with mnemonics, and the validation messages with their dialog titles.
   */
  public static final int CONN_WIZ_NAME_CREATE = 48;


  public static final int CONN_WIZ_NAME_EDIT = 49;


  public static final int CONN_WIZ_WELCOME_TITLE = 50;


  public static final int CONN_WIZ_WELCOME_HINT = 51;


  public static final int CONN_WIZ_DETAILS_TITLE = 52;


  public static final int CONN_WIZ_DETAILS_HINT = 53;


  public static final int CONN_WIZ_DETAILS_NAME_LABEL = 54;


  public static final int CONN_WIZ_DETAILS_NAME_MNEMONIC = 55;


  public static final int CONN_WIZ_DETAILS_INQUIRY_LABEL = 56;


  public static final int CONN_WIZ_DETAILS_INQUIRY_MNEMONIC = 57;


  public static final int CONN_WIZ_DETAILS_PUBLISH_LABEL = 58;


  public static final int CONN_WIZ_DETAILS_PUBLISH_MNEMONIC = 59;


  public static final int CONN_WIZ_DETAILS_NONAME = 60;


  public static final int CONN_WIZ_DETAILS_NONAME_TITLE = 61;


  /**
   * The duplicate-name text doubles its apostrophes. Under MessageFormat rules, which the format
   * methods here describe, '' prints one quote while {0} is replaced. For example,
   * format(CONN_WIZ_DETAILS_DUPNAME, "Test") would read: A UDDI registry connection with the name
   * 'Test' already exists. A single apostrophe would instead start a quoted section and suppress
   * the placeholder.
   */
  public static final int CONN_WIZ_DETAILS_DUPNAME = 62;


  public static final int CONN_WIZ_DETAILS_DUPNAME_TITLE = 63;


  public static final int CONN_WIZ_DETAILS_NOINQ = 64;


  public static final int CONN_WIZ_DETAILS_NOINQ_TITLE = 65;


  public static final int CONN_WIZ_DETAILS_BADINQ = 66;


  public static final int CONN_WIZ_DETAILS_BADINQ_TITLE = 67;


  public static final int CONN_WIZ_DETAILS_BADPUB = 68;


  public static final int CONN_WIZ_DETAILS_BADPUB_TITLE = 69;


  public static final int CONN_WIZ_AUTH_TITLE = 70;


  public static final int CONN_WIZ_AUTH_HINT = 71;


  public static final int CONN_WIZ_AUTH_USERNAME_LABEL = 72;


  public static final int CONN_WIZ_AUTH_USERNAME_MNEMONIC = 73;


  public static final int CONN_WIZ_AUTH_PASSWORD_LABEL = 74;


  public static final int CONN_WIZ_AUTH_PASSWORD_MNEMONIC = 75;


  public static final int CONN_WIZ_AUTH_REM_PASSWORD_LABEL = 76;


  public static final int CONN_WIZ_AUTH_REM_PASSWORD_MNEMONIC = 77;


  public static final int CONN_WIZ_TEST_TITLE = 78;


  public static final int CONN_WIZ_TEST_HINT = 79;


  public static final int CONN_WIZ_TEST_BUTTON_LABEL = 80;


  public static final int CONN_WIZ_TEST_BUTTON_MNEMONIC = 81;


  /**
   * Unlike the navigator icon entries, this entry and FIND_WIZ_ICON hold a bare file name with no
   * leading path.
   */
  public static final int CONN_WIZ_ICON = 82;


  public static final int CONN_WIZ_TEST_STATUS_LABEL = 83;


  public static final int CONN_WIZ_TEST_STATUS_LABEL_MNEMONIC = 84;


  public static final int FAILED_TO_PERSIST = 85;


  public static final int FAILED_TO_PERSIST_TITLE = 86;


  public static final int FAILED_TO_LOAD = 87;


  public static final int FAILED_TO_LOAD_TITLE = 88;


  /**
   * Keys 89 to 95 report connection-test progress. TESTING_WITH_PROXY and TESTING_CONTACTING each
   * take one argument in {0}, so they must be read through a format overload. getString would
   * return the braces unreplaced.
   */
  public static final int TESTING_WITH_PROXY = 89;


  public static final int TESTING_WITHOUT_PROXY = 90;


  public static final int TESTING_CONTACTING = 91;


  public static final int TESTING_INQ_SUCC = 92;


  public static final int TESTING_PUB_SUCC = 93;


  public static final int TESTING_INQ_FAIL = 94;


  public static final int TESTING_PUB_FAIL = 95;


  public static final int DELETE_CONFIRM_ONE = 96;


  /**
   * The multiple-delete confirmation puts a count into {0}. If formatted by MessageFormat, a
   * number argument is rendered with locale grouping, so an Integer of 1234 may print as 1,234
   * rather than 1234.
   */
  public static final int DELETE_CONFIRM_MULTIPLE = 97;


  public static final int ACTIVE_PROJECT_NOT_FOUND_TITLE = 98;


  public static final int ACTIVE_PROJECT_NOT_FOUND = 99;


  /**
   * Keys 100 through 203 belong to the find-services wizard, in page order: registry choice,
   * search kind, name criteria, categories, tModel results, services, summary and next steps.
   */
  public static final int FIND_WIZ_ICON = 100;


  public static final int FIND_WIZ_REGISTRY_TITLE = 101;


  public static final int FIND_WIZ_WELCOME_TITLE = 102;


  public static final int FIND_WIZ_WELCOME_HINT = 103;


  public static final int FIND_WIZ_NAME = 104;


  public static final int FIND_WIZ_REG_HINT = 105;


  public static final int FIND_WIZ_REG_REG_LABEL = 106;


  public static final int FIND_WIZ_REG_REG_MNEMONIC = 107;


  public static final int FIND_WIZ_REG_CREATE_LABEL = 108;


  public static final int FIND_WIZ_REG_CREATE_MNEMONIC = 109;


  public static final int FIND_WIZ_REG_NO_CONNS = 110;


  public static final int FIND_WIZ_KIND_TITLE = 111;


  public static final int FIND_WIZ_KIND_HINT = 112;


  public static final int FIND_WIZ_KIND_KIND = 113;


  public static final int FIND_WIZ_KIND_KIND_MNEMONIC = 114;


  public static final int FIND_WIZ_KIND_SERVICE_NAME = 115;


  public static final int FIND_WIZ_KIND_SERVICE_NAME_MNEMONIC = 116;


  public static final int FIND_WIZ_KIND_SERVICE_TYPE = 117;


  public static final int FIND_WIZ_KIND_SERVICE_TYPE_MNEMONIC = 118;


  public static final int FIND_WIZ_KIND_SERVICE_CATEGORY = 119;


  public static final int FIND_WIZ_KIND_SERVICE_CATEGORY_MNEMONIC = 120;


  public static final int FIND_WIZ_CRITERIA_TITLE = 121;


  public static final int FIND_WIZ_CRIT_HINT = 122;


  public static final int FIND_WIZ_CRIT_SEARCH_LABEL = 123;


  public static final int FIND_WIZ_CRIT_SEARCH_MNEMONIC = 124;


  public static final int FIND_WIZ_CRIT_EXACT_LABEL = 125;


  public static final int FIND_WIZ_CRIT_EXACT_MNEMONIC = 126;


  public static final int FIND_WIZ_CRIT_SENSITIVE_LABEL = 127;


  public static final int FIND_WIZ_CRIT_SENSITIVE_MNEMONIC = 128;


  public static final int FIND_WIZ_CAT_TITLE = 129;


  public static final int FIND_WIZ_CAT_HINT = 130;


  /**
   * Keys 131 to 134 are short yes/no and status strings, kept apart from the visible column
   * headers further down.
   */
  public static final int FIND_WIZ_ADA_RESPONSE_TRUE = 131;


  public static final int FIND_WIZ_ADA_RESPONSE_FALSE = 132;


  public static final int FIND_WIZ_ADA_TMODEL_IS_LOADING = 133;


  public static final int FIND_WIZ_ADA_TMODEL_IS_WSDL = 134;


  /**
   * The four taxonomy names are plain display strings with no placeholders.
   */
  public static final int TAXONOMY_CHOOSER_UDDI = 135;


  public static final int TAXONOMY_CHOOSER_NAICS = 136;


  public static final int TAXONOMY_CHOOSER_ISO = 137;


  public static final int TAXONOMY_CHOOSER_UNSPSC = 138;


  public static final int FIND_WIZ_TMODEL_TITLE = 139;


  /**
   * Keys 140 to 144 are table column headers for the tModel and service result lists.
   */
  public static final int SERVICE_MODEL_COL = 140;


  public static final int WSDL_COL = 141;


  public static final int SERVICE_DESCRIPTION_COL = 142;


  public static final int BUSINESS_COL = 143;


  public static final int BUSINESS_SERVICE_COL = 144;


  /**
   * Network failure texts. UNKNOWN_HOST and CONNECT_FAIL each take one argument, the unresolved
   * host name or extra detail respectively, while NO_ROUTE_TO_HOST takes none.
   */
  public static final int UNKNOWN_HOST_TITLE = 145;


  public static final int UNKNOWN_HOST = 146;


  public static final int NO_ROUTE_TO_HOST = 147;


  public static final int CONNECT_FAIL = 148;


  /**
   * Search-state hints for the results page. FIND_WIZ_FAIL_HINT appends its {0} argument after a
   * blank line, so it needs a format call.
   */
  public static final int FIND_WIZ_STOPPED = 149;


  public static final int FIND_WIZ_SEARCHING = 150;


  public static final int FIND_WIZ_FAIL_HINT = 151;


  public static final int FIND_WIZ_NORESULTS_HINT = 152;


  public static final int FIND_WIZ_RESULTS_HINT = 153;


  public static final int FIND_WIZ_STOP = 154;


  public static final int FIND_WIZ_STOP_MNEMONIC = 155;


  public static final int FIND_WIZ_TMODEL_RESULTS = 156;


  public static final int FIND_WIZ_TMODEL_RESULTS_MNEMONIC = 157;


  public static final int FIND_WIZ_TMODEL_LOADING = 158;


  public static final int FIND_WIZ_SERVICES_BUSINESSES = 159;


  public static final int FIND_WIZ_SERVICES_BUSINESSES_MNEMONIC = 160;


  public static final int FIND_WIZ_SERVICES_HINT = 161;


  public static final int FIND_WIZ_SERVICE_TITLE = 162;


  public static final int FIND_WIZ_SERVICES_NO_PROVIDERS = 163;


  public static final int FIND_WIZ_SERVICES_BAD_REGISTRY = 164;


  public static final int FIND_WIZ_NO_BUSINESS = 165;


  /**
   * Summary page texts from 166 to 181. Most of them take a single {0} value, such as a service
   * name or a URL, while the NO_DESCRIPTION and NO_BINDINGS variants are fixed text.
   */
  public static final int FIND_WIZ_SUMMARY_CAPTION = 166;


  public static final int FIND_WIZ_SUMMARY_TITLE = 167;


  public static final int FIND_WIZ_SUMMARY_HINT = 168;


  public static final int FIND_WIZ_SUMMARY_SERVICE = 169;


  public static final int FIND_WIZ_SUMMARY_SERVICE_DESC = 170;


  public static final int FIND_WIZ_SUMMARY_SERVICE_NO_DESCRIPTION = 171;


  public static final int FIND_WIZ_SUMMARY_BUSINESS = 172;


  public static final int FIND_WIZ_SUMMARY_BUSINESS_DESC = 173;


  public static final int FIND_WIZ_SUMMARY_BINDINGS = 174;


  public static final int FIND_WIZ_SUMMARY_NO_BINDINGS = 175;


  public static final int FIND_WIZ_SUMMARY_NO_DESCRIPTION = 176;


  public static final int FIND_WIZ_SUMMARY_DESCRIPTION = 177;


  public static final int FIND_WIZ_SUMMARY_TYPE = 178;


  public static final int FIND_WIZ_SUMMARY_TMODELS = 179;


  public static final int FIND_WIZ_SUMMARY_OVERVIEW_URL = 180;


  public static final int FIND_WIZ_SUMMARY_OVERVIEW_DESCRIPTION = 181;


  /**
   * Next-step choices from 182 to 194. The stub-generation option inserts a project name through
   * {0}; each option is followed by its mnemonic key.
   */
  public static final int FIND_WIZ_NEXT_TITLE = 182;


  public static final int FIND_WIZ_NEXT_HINT = 183;


  public static final int FIND_WIZ_NEXT_STUB = 184;


  public static final int FIND_WIZ_NEXT_STUB_MNEMONIC = 185;


  public static final int FIND_WIZ_NEXT_LAUNCH = 186;


  public static final int FIND_WIZ_NEXT_LAUNCH_MNEMONIC = 187;


  public static final int FIND_WIZ_NEXT_REPORT = 188;


  public static final int FIND_WIZ_NEXT_REPORT_MNEMONIC = 189;


  public static final int FIND_WIZ_NEXT_NOTHING = 190;


  public static final int FIND_WIZ_NEXT_NOTHING_MNEMONIC = 191;


  public static final int FIND_WIZ_NEXT_VALIDATING_WSDL = 192;


  public static final int FIND_WIZ_NEXT_WSDL_VALID = 193;


  public static final int FIND_WIZ_NEXT_WSDL_INVALID = 194;


  public static final int FIND_WIZ_FETCHING_WSDL_TITLE = 195;


  /**
   * Two chooser dialogs, each with a hint, a label, a mnemonic and a title, for picking one tModel
   * or one endpoint when a service offers several.
   */
  public static final int FIND_WIZ_CHOOSE_A_TMI_HINT = 196;


  public static final int FIND_WIZ_CHOOSE_A_TMI_LABEL = 197;


  public static final int FIND_WIZ_CHOOSE_A_TMI_MNEMONIC = 198;


  public static final int FIND_WIZ_CHOOSE_A_TMI_TITLE = 199;


  public static final int FIND_WIZ_CHOOSE_ENDPOINT_HINT = 200;


  public static final int FIND_WIZ_CHOOSE_ENDPOINT_LABEL = 201;


  public static final int FIND_WIZ_CHOOSE_ENDPOINT_MNEMONIC = 202;


  public static final int FIND_WIZ_CHOOSE_ENDPOINT_TITLE = 203;


  /**
   * Keys 204 through 217 label the contact editor's details, telephone and email sections, each
   * field with its mnemonic.
   */
  public static final int CONTACT_TITLE = 204;


  public static final int CONTACT_DETAILS = 205;


  public static final int CONTACT_DETAILS_NAME_LABEL = 206;


  public static final int CONTACT_DETAILS_NAME_MNEMONIC = 207;


  public static final int CONTACT_DETAILS_USETYPE_LABEL = 208;


  public static final int CONTACT_DETAILS_USETYPE_MNEMONIC = 209;


  public static final int CONTACT_DETAILS_DESCRIPTION_LABEL = 210;


  public static final int CONTACT_DETAILS_DESCRIPTION_MNEMONIC = 211;


  public static final int CONTACT_TELEPHONE = 212;


  public static final int CONTACT_TELEPHONE_LABEL = 213;


  public static final int CONTACT_TELEPHONE_MNEMONIC = 214;


  public static final int CONTACT_EMAIL = 215;


  public static final int CONTACT_EMAIL_LABEL = 216;


  public static final int CONTACT_EMAIL_MNEMONIC = 217;


  /**
   * Generic Add, Edit and Remove button labels with mnemonics, kept separate from the
   * action-specific edit keys above.
   */
  public static final int COMMON_ADD_LABEL = 218;


  public static final int COMMON_ADD_MNEMONIC = 219;


  public static final int COMMON_EDIT_LABEL = 220;


  public static final int COMMON_EDIT_MNEMONIC = 221;


  public static final int COMMON_REMOVE_LABEL = 222;


  public static final int COMMON_REMOVE_MNEMONIC = 223;


  /**
   * Display names for access point types, one per entry from 224 to 230.
   */
  public static final int APT_FAX_NLS = 224;


  public static final int APT_FTP_NLS = 225;


  public static final int APT_HTTP_NLS = 226;


  public static final int APT_HTTPS_NLS = 227;


  public static final int APT_MAILTO_NLS = 228;


  public static final int APT_OTHER_NLS = 229;


  public static final int APT_PHONE_NLS = 230;


  /**
   * Binding and WSDL problem messages. BT_BAD_BINDING takes two arguments, so
   * format(BT_BAD_BINDING, "B", "u") fills {0} with B and {1} with u. BT_WSDL_PROBLEM also uses
   * both {0} and {1}, and therefore calls for the two-argument or array overload.
   */
  public static final int BT_BAD_APT = 231;


  public static final int BT_NOT_WSDL = 232;


  public static final int BT_NO_OVERVIEW = 233;


  public static final int BT_BAD_BINDING = 234;


  public static final int BT_NO_BINDINGS = 235;


  public static final int BT_TOO_MANY_BINDINGS = 236;


  public static final int BT_WSDL_PROBLEM = 237;


  public static final int BT_MKWSDL_PROBLEM = 238;


  /**
   * Section headings and field labels for the service report, numbered 239 to 259.
   */
  public static final int SER_RPT_WEBSERVICE = 239;


  public static final int SER_RPT_SERDETS = 240;


  public static final int SER_RPT_SERVICE_NAME = 241;


  public static final int SER_RPT_SERVICE_KEY = 242;


  public static final int SER_RPT_UDDI_REGISTRY = 243;


  public static final int SER_RPT_SERVICE_PROVIDER = 244;


  public static final int SER_RPT_BUSINESS_NAME = 245;


  public static final int SER_RPT_BUSINESS_KEY = 246;


  public static final int SER_RPT_BINDINGS = 247;


  public static final int SER_RPT_BINDING = 248;


  public static final int SER_RPT_ACCESS_POINT = 249;


  public static final int SER_RPT_ACCESS_POINT_TYPE = 250;


  public static final int SER_RPT_BINDING_KEY = 251;


  public static final int SER_RPT_TMIS = 252;


  public static final int SER_RPT_DESCRIPTION_COLON = 253;


  public static final int SER_RPT_TMODEL_KEY = 254;


  public static final int SER_RPT_OVERVIEW_DOC = 255;


  public static final int SER_RPT_OVERVIEW_DESCRIPTION = 256;


  public static final int SER_RPT_INST_OVERVIEW_DOC = 257;


  public static final int SER_RPT_INST_PARM = 258;


  public static final int SER_RPT_NO_DESCRIPTION = 259;


  /**
   * Title and message pair shown when stub generation has no project to target.
   */
  public static final int NO_PROJECTS_AVAILABLE_STUB_TITLE = 260;


  public static final int NO_PROJECTS_AVAILABLE_STUB = 261;


  /**
   * The highest key and the last array element. The next key added would be 263 and must come with
   * a 264th array element placed after this one.
   */
  public static final int XMETHODS_REGISTRY = 262;

  /**
   * The positional table itself, in which every element is a String. Its length must exceed the
   * largest key, here 263 elements for key 262, or a lookup past the end fails with an index
   * exception, depending on how the base class reads it. The index comments inside the initializer
   * are only annotations. Nothing checks them, so an element inserted or removed mid-array
   * desynchronizes every later key without any compile error.
   */
  private static final Object[] contents =
    new Object[] {
    //0: UDDI_ERROR
    "UDDI Error",
    //1: UPDATE_CENTER_ERROR
    "Update Center Error",
    //2: DELETE_CONN_CONFIRM_TITLE
    "Confirm Delete Connection",
    //3: UDDI_CONNECTIONS_MIGRATION_DESC
    "UDDI Connections",
    //4: FAILED_TO_LOAD_TAXONOMY
    "An error occurred loading a taxonomy definition.",
    //5: FAILED_TO_LOAD_TAXONOMY_TITLE
    "Load Taxonomy Failed",
    //6: CONNECTION_NODE_LABEL
    "UDDI Registry",
    //7: CONNECTION_NODE_ICON
    "/oracle/ide/icons/images/folder.png",
    //8: CONNECTION_DEFAULT_NAME
    "UDDI Registry ",
    //9: CONNECTION_INSTANCE_ICON
    "/oracle/jdevimpl/icons/images/j2ee/uddiconn.png",
    //10: BUSINESS_ENTITY_ICON
    "/oracle/jdevimpl/icons/images/j2ee/actor.png",
    //11: CONTACT_ICON
    "/oracle/jdevimpl/icons/images/j2ee/contact.png",
    //12: CONTACTS_FOLDER_ICON
    "/oracle/ide/icons/images/folder.png",
    //13: CONTACTS_FOLDER_LABEL
    "Contacts",
    //14: TMODEL_ICON
    "/oracle/jdevimpl/icons/images/j2ee/udditmodel.gif",
    //15: ENDPOINT_ICON
    "/oracle/ide/icons/images/html.png",
    //16: SERVICES_FOLDER_ICON
    "/oracle/ide/icons/images/folder.png",
    //17: SERVICES_FOLDER_LABEL
    "Services",
    //18: SERVICE_ICON
    "/oracle/jdevimpl/icons/images/j2ee/webServiceIcon.png",
    //19: NEW_CONNECTION_LABEL
    "New UDDI Registry Connection...",
    //20: NEW_CONNECTION_MNEMONIC
    "C",
    //21: NEW_CONNECTION_ICON
    "",
    //22: NEW_CONNECTION_GLOBAL_LABEL
    "New UDDI Registry Connection...",
    //23: NEW_CONNECTION_GLOBAL_MNEMONIC
    "U",
    //24: NEW_CONNECTION_GLOBAL_ICON
    "",
    //25: EDIT_CONNECTION_LABEL
    "Edit...",
    //26: EDIT_CONNECTION_MNEMONIC
    "E",
    //27: EDIT_CONNECTION_ICON
    "",
    //28: FIND_SERVICES_LABEL
    "Find Web Services...",
    //29: FIND_SERVICES_MNEMONIC
    "F",
    //30: FIND_SERVICES_ICON
    "",
    //31: EDIT_CONTACT_LABEL
    "Edit...",
    //32: EDIT_CONTACT_MNEMONIC
    "E",
    //33: EDIT_CONTACT_ICON
    "",
    //34: SERVICE_REPORT_LABEL
    "View Report",
    //35: SERVICE_REPORT_MNEMONIC
    "V",
    //36: SERVICE_REPORT_ICON
    "",
    //37: NEW_CONNECTION_GALLERY_LABEL
    "UDDI Registry Connection",
    //38: MICROSOFT_REGISTRY
    "Microsoft Public UDDI v2 Registry",
    //39: IBM_REGISTRY
    "IBM Public UDDI v2 Registry",
    //40: HP_REGISTRY
    "Hewlett Packard Public UDDI v2 Registry",
    //41: ORACLE_REGISTRY
    "Oracle Public UDDI v2 Registry",
    //42: OPEN_BUSINESS_ENTITIES_TITLE
    "Failed to Find Business Entities",
    //43: OPEN_BUSINESS_ENTITIES_MESSAGE
    "The business entities for the business keys of this registry could not be found.\n\nThere may be a problem with this registry.",
    //44: RUNTIME_EXCEPTION_DIALOG_TITLE
    "Runtime Exception",
    //45: RUNTIME_EXCEPTION_DIALOG_MESSAGE
    "A runtime exception has occurred",
    //46: SOAP_EXCEPTION_DIALOG_TITLE
    "SOAP Exception",
    //47: SOAP_EXCEPTION_DIALOG_MESSAGE
    "A SOAP exception has occurred.\n\nThere may be a problem with the registry.",
    //48: CONN_WIZ_NAME_CREATE
    "Create UDDI Registry Connection",
    //49: CONN_WIZ_NAME_EDIT
    "Edit UDDI Registry Connection",
    //50: CONN_WIZ_WELCOME_TITLE
    "Welcome to the Create UDDI Registry Connection Wizard",
    //51: CONN_WIZ_WELCOME_HINT
    "This wizard helps you to construct a connection to a UDDI registry. Through this connection you will be able to perform name or category based searches for web services. You will be asked for a connection name and the URL of the inquiry endpoint for the UDDI registry. You may then also choose to test that a connection can be established based on the entered information.",
    //52: CONN_WIZ_DETAILS_TITLE
    "Connection",
    //53: CONN_WIZ_DETAILS_HINT
    "Provide a unique connection name for the UDDI registry and the inquiry endpoint. The inquiry endpoint URL is required to query the UDDI registry.",
    //54: CONN_WIZ_DETAILS_NAME_LABEL
    "Connection Name:",
    //55: CONN_WIZ_DETAILS_NAME_MNEMONIC
    "C",
    //56: CONN_WIZ_DETAILS_INQUIRY_LABEL
    "Inquiry Endpoint URL:",
    //57: CONN_WIZ_DETAILS_INQUIRY_MNEMONIC
    "I",
    //58: CONN_WIZ_DETAILS_PUBLISH_LABEL
    "Publishing Endpoint URL:",
    //59: CONN_WIZ_DETAILS_PUBLISH_MNEMONIC
    "P",
    //60: CONN_WIZ_DETAILS_NONAME
    "You must provide a name for this UDDI registry connection.",
    //61: CONN_WIZ_DETAILS_NONAME_TITLE
    "Connection Name Required",
    //62: CONN_WIZ_DETAILS_DUPNAME
    "A UDDI registry connection with the name ''{0}'' already exists. Enter a different name.",
    //63: CONN_WIZ_DETAILS_DUPNAME_TITLE
    "Duplicate Connection Name",
    //64: CONN_WIZ_DETAILS_NOINQ
    "You must provide an inquiry endpoint for this UDDI registry connection.",
    //65: CONN_WIZ_DETAILS_NOINQ_TITLE
    "Inquiry Endpoint Required",
    //66: CONN_WIZ_DETAILS_BADINQ
    "The specified inquiry endpoint URL is not a valid URL. Check that you have entered a valid http: URL for the endpoint.",
    //67: CONN_WIZ_DETAILS_BADINQ_TITLE
    "Invalid Inquiry Endpoint",
    //68: CONN_WIZ_DETAILS_BADPUB
    "The specified publishing endpoint URL is not a valid URL. Check that you have entered a valid http: URL for the endpoint.",
    //69: CONN_WIZ_DETAILS_BADPUB_TITLE
    "Invalid Publishing Endpoint",
    //70: CONN_WIZ_AUTH_TITLE
    "Authentication",
    //71: CONN_WIZ_AUTH_HINT
    "Provide HTTP basic authentication details for the publishing endpoint of this UDDI registry. You can choose whether the password is remembered by JDeveloper.",
    //72: CONN_WIZ_AUTH_USERNAME_LABEL
    "User Name:",
    //73: CONN_WIZ_AUTH_USERNAME_MNEMONIC
    "U",
    //74: CONN_WIZ_AUTH_PASSWORD_LABEL
    "Password:",
    //75: CONN_WIZ_AUTH_PASSWORD_MNEMONIC
    "P",
    //76: CONN_WIZ_AUTH_REM_PASSWORD_LABEL
    "Remember Password",
    //77: CONN_WIZ_AUTH_REM_PASSWORD_MNEMONIC
    "R",
    //78: CONN_WIZ_TEST_TITLE
    "Test",
    //79: CONN_WIZ_TEST_HINT
    "Click Test Connection to determine if the information supplied successfully establishes a connection with the UDDI registry.",
    //80: CONN_WIZ_TEST_BUTTON_LABEL
    "Test Connection",
    //81: CONN_WIZ_TEST_BUTTON_MNEMONIC
    "T",
    //82: CONN_WIZ_ICON
    "connwiz.gif",
    //83: CONN_WIZ_TEST_STATUS_LABEL
    "Status:",
    //84: CONN_WIZ_TEST_STATUS_LABEL_MNEMONIC
    "S",
    //85: FAILED_TO_PERSIST
    "An error has occurred while trying to save the list of UDDI registry connections. The connections have not been saved.",
    //86: FAILED_TO_PERSIST_TITLE
    "Save Connections Failed",
    //87: FAILED_TO_LOAD
    "An error has occurred while trying to load the list of UDDI registry connections.",
    //88: FAILED_TO_LOAD_TITLE
    "Load Connections Failed",
    //89: TESTING_WITH_PROXY
    "Testing connection with proxy {0}...",
    //90: TESTING_WITHOUT_PROXY
    "Testing connection with no proxy...",
    //91: TESTING_CONTACTING
    "Contacting {0}...",
    //92: TESTING_INQ_SUCC
    "Successfully contacted UDDI inquiry endpoint",
    //93: TESTING_PUB_SUCC
    "Successfully contacted UDDI publishing endpoint",
    //94: TESTING_INQ_FAIL
    "The inquiry endpoint could not be contacted. Test failed.",
    //95: TESTING_PUB_FAIL
    "The publishing endpoint could not be contacted. Test failed.",
    //96: DELETE_CONFIRM_ONE
    "Are you sure you want to delete the ''{0}'' UDDI registry connection?",
    //97: DELETE_CONFIRM_MULTIPLE
    "Are you sure you want to delete these {0} connections?",
    //98: ACTIVE_PROJECT_NOT_FOUND_TITLE
    "No Active Project",
    //99: ACTIVE_PROJECT_NOT_FOUND
    "There is currently no active project. Generation of stub code for a service requires an active project.\n\nDo you want to return and select a project in the navigator?",
    //100: FIND_WIZ_ICON
    "connwiz.gif",
    //101: FIND_WIZ_REGISTRY_TITLE
    "UDDI Registry",
    //102: FIND_WIZ_WELCOME_TITLE
    "Welcome to the Find Web Services Wizard",
    //103: FIND_WIZ_WELCOME_HINT
    "This wizard will help you to locate web services in a UDDI registry.\n\nYou will be able to specify search criteria to find tModels describing the interface of services. You will then be able to choose a service implementing your required tModel.",
    //104: FIND_WIZ_NAME
    "Find Web Services Wizard",
    //105: FIND_WIZ_REG_HINT
    "A UDDI registry is a central source of information about businesses and the services they provide. Select a UDDI registry from the list below, or click Create to define a new connection to a registry.",
    //106: FIND_WIZ_REG_REG_LABEL
    "UDDI Registry:",
    //107: FIND_WIZ_REG_REG_MNEMONIC
    "U",
    //108: FIND_WIZ_REG_CREATE_LABEL
    "Create...",
    //109: FIND_WIZ_REG_CREATE_MNEMONIC
    "C",
    //110: FIND_WIZ_REG_NO_CONNS
    "No connections have been defined. To define a new one, click Create below.",
    //111: FIND_WIZ_KIND_TITLE
    "Search Kind",
    //112: FIND_WIZ_KIND_HINT
    "A tModel provides information about the interface of a web service. You can find a tModel by specifying all or part of its name, or by choosing categories the tModel is classified under.",
    //113: FIND_WIZ_KIND_KIND
    "Search By:",
    //114: FIND_WIZ_KIND_KIND_MNEMONIC
    "K",
    //115: FIND_WIZ_KIND_SERVICE_NAME
    "Name",
    //116: FIND_WIZ_KIND_SERVICE_NAME_MNEMONIC
    "a",
    //117: FIND_WIZ_KIND_SERVICE_TYPE
    "Type",
    //118: FIND_WIZ_KIND_SERVICE_TYPE_MNEMONIC
    "T",
    //119: FIND_WIZ_KIND_SERVICE_CATEGORY
    "Category",
    //120: FIND_WIZ_KIND_SERVICE_CATEGORY_MNEMONIC
    "C",
    //121: FIND_WIZ_CRITERIA_TITLE
    "Search Criteria",
    //122: FIND_WIZ_CRIT_HINT
    "Use this page to find tModels by name. You can specify whether an exact match is performed and whether the search is case sensitive. The % character can be used as a wildcard.",
    //123: FIND_WIZ_CRIT_SEARCH_LABEL
    "Search For:",
    //124: FIND_WIZ_CRIT_SEARCH_MNEMONIC
    "S",
    //125: FIND_WIZ_CRIT_EXACT_LABEL
    "Exact Match",
    //126: FIND_WIZ_CRIT_EXACT_MNEMONIC
    "E",
    //127: FIND_WIZ_CRIT_SENSITIVE_LABEL
    "Case Sensitive",
    //128: FIND_WIZ_CRIT_SENSITIVE_MNEMONIC
    "C",
    //129: FIND_WIZ_CAT_TITLE
    "Categories",
    //130: FIND_WIZ_CAT_HINT
    "Categories are taxonomic classifications of tModels, for instance geographical locators or standard industry classifications. Select a taxonomy and a category to search for tModels. Add more categories to the list to make the search criteria narrower.",
    //131: FIND_WIZ_ADA_RESPONSE_TRUE
    "yes",
    //132: FIND_WIZ_ADA_RESPONSE_FALSE
    "no",
    //133: FIND_WIZ_ADA_TMODEL_IS_LOADING
    "tModel is still loading",
    //134: FIND_WIZ_ADA_TMODEL_IS_WSDL
    "Is tModel associated with a WSDL definition?",
    //135: TAXONOMY_CHOOSER_UDDI
    "UDDI Types",
    //136: TAXONOMY_CHOOSER_NAICS
    "NAICS",
    //137: TAXONOMY_CHOOSER_ISO
    "ISO 3166",
    //138: TAXONOMY_CHOOSER_UNSPSC
    "UNSPSC",
    //139: FIND_WIZ_TMODEL_TITLE
    "tModel",
    //140: SERVICE_MODEL_COL
    "tModel Name",
    //141: WSDL_COL
    "Is WSDL?",
    //142: SERVICE_DESCRIPTION_COL
    "Description",
    //143: BUSINESS_COL
    "Business Name",
    //144: BUSINESS_SERVICE_COL
    "Service Name",
    //145: UNKNOWN_HOST_TITLE
    "Host Unknown",
    //146: UNKNOWN_HOST
    "Unable to resolve host name {0}. Check that the settings in Preferences->Web Browser/Proxy are correct.",
    //147: NO_ROUTE_TO_HOST
    "Unable to find a route to the specified host. Check that the settings in Preferences->Web Browser/Proxy are correct.",
    //148: CONNECT_FAIL
    "Unable to connect to remote host. Check that the settings in Preferences->Web Browser/Proxy are correct. Additional information: {0}",
    //149: FIND_WIZ_STOPPED
    "The find web services wizard was stopped while searching for tModels. Click back to change the search criteria and try again.",
    //150: FIND_WIZ_SEARCHING
    "The find web services wizard is searching for tModels matching the specified criteria. You can stop the search by clicking Stop or returning to the previous steps to change the search criteria.",
    //151: FIND_WIZ_FAIL_HINT
    "The find web services wizard was unable to find tModels in the UDDI registry because an error occurred. Click back to change the search criteria and try again.\n\n{0}",
    //152: FIND_WIZ_NORESULTS_HINT
    "The find web services wizard did not find any tModels matching the specified criteria. Click back to change the search criteria and try again.",
    //153: FIND_WIZ_RESULTS_HINT
    "The find web services wizard found the following tModels. Select a tModel and click next, or click back to change the search criteria and try again.",
    //154: FIND_WIZ_STOP
    "Stop",
    //155: FIND_WIZ_STOP_MNEMONIC
    "S",
    //156: FIND_WIZ_TMODEL_RESULTS
    "Search Results:",
    //157: FIND_WIZ_TMODEL_RESULTS_MNEMONIC
    "R",
    //158: FIND_WIZ_TMODEL_LOADING
    "Loading...",
    //159: FIND_WIZ_SERVICES_BUSINESSES
    "Services:",
    //160: FIND_WIZ_SERVICES_BUSINESSES_MNEMONIC
    "B",
    //161: FIND_WIZ_SERVICES_HINT
    "The following services provide an implementation of the tModel you selected. Select a service and click Next to continue, or click Back to choose a different tModel.",
    //162: FIND_WIZ_SERVICE_TITLE
    "Service",
    //163: FIND_WIZ_SERVICES_NO_PROVIDERS
    "No service implements the selected tModel. Click Back to select a different tModel",
    //164: FIND_WIZ_SERVICES_BAD_REGISTRY
    "This registry does not provide a means for a wildcard search for services. This wizard cannot be used to find services from this registry.\n\nNOTE: At the time of JDeveloper's release, an ERRATA to make such wildcard searches for services part of the UDDI standard v2 was awaiting ratification.",
    //165: FIND_WIZ_NO_BUSINESS
    "The business providing the {0} service could not be found in this registry. Try a different service.",
    //166: FIND_WIZ_SUMMARY_CAPTION
    "Finish",
    //167: FIND_WIZ_SUMMARY_TITLE
    "You have finished the Find Web Services wizard",
    //168: FIND_WIZ_SUMMARY_HINT
    "When you click Finish, you will be able to choose what to do next with this web service.",
    //169: FIND_WIZ_SUMMARY_SERVICE
    "{0} Service",
    //170: FIND_WIZ_SUMMARY_SERVICE_DESC
    "Service Description: {0}",
    //171: FIND_WIZ_SUMMARY_SERVICE_NO_DESCRIPTION
    "(This service does not have a description)",
    //172: FIND_WIZ_SUMMARY_BUSINESS
    "Business: {0}",
    //173: FIND_WIZ_SUMMARY_BUSINESS_DESC
    "Business Description: {0}",
    //174: FIND_WIZ_SUMMARY_BINDINGS
    "Bindings",
    //175: FIND_WIZ_SUMMARY_NO_BINDINGS
    "There are no published access points for this service",
    //176: FIND_WIZ_SUMMARY_NO_DESCRIPTION
    "(This access point does not have a description)",
    //177: FIND_WIZ_SUMMARY_DESCRIPTION
    "Description: {0}",
    //178: FIND_WIZ_SUMMARY_TYPE
    "Type: {0}",
    //179: FIND_WIZ_SUMMARY_TMODELS
    "tModels",
    //180: FIND_WIZ_SUMMARY_OVERVIEW_URL
    "Overview URL: {0}",
    //181: FIND_WIZ_SUMMARY_OVERVIEW_DESCRIPTION
    "Overview Description: {0}",
    //182: FIND_WIZ_NEXT_TITLE
    "Find Web Services Wizard",
    //183: FIND_WIZ_NEXT_HINT
    "You have successfully located a web service in the UDDI registry. The business providing this service will be automatically added to the UDDI browser in the navigator.\n\nWhat would you like to do next?",
    //184: FIND_WIZ_NEXT_STUB
    "Generate stub code into project {0} to invoke this service",
    //185: FIND_WIZ_NEXT_STUB_MNEMONIC
    "s",
    //186: FIND_WIZ_NEXT_LAUNCH
    "Open the endpoint of this service in a web browser",
    //187: FIND_WIZ_NEXT_LAUNCH_MNEMONIC
    "o",
    //188: FIND_WIZ_NEXT_REPORT
    "Display a report describing this service",
    //189: FIND_WIZ_NEXT_REPORT_MNEMONIC
    "r",
    //190: FIND_WIZ_NEXT_NOTHING
    "Just add the business providing this service to the UDDI browser",
    //191: FIND_WIZ_NEXT_NOTHING_MNEMONIC
    "j",
    //192: FIND_WIZ_NEXT_VALIDATING_WSDL
    "Validating WSDL...",
    //193: FIND_WIZ_NEXT_WSDL_VALID
    "WSDL valid for stub generation",
    //194: FIND_WIZ_NEXT_WSDL_INVALID
    "WSDL invalid - not suitable for stub generation",
    //195: FIND_WIZ_FETCHING_WSDL_TITLE
    "Fetching WSDL",
    //196: FIND_WIZ_CHOOSE_A_TMI_HINT
    "This service provides an implementation of more than one tModel. Select the tModel to generate a stub for.",
    //197: FIND_WIZ_CHOOSE_A_TMI_LABEL
    "Interface",
    //198: FIND_WIZ_CHOOSE_A_TMI_MNEMONIC
    "I",
    //199: FIND_WIZ_CHOOSE_A_TMI_TITLE
    "Interface Selector",
    //200: FIND_WIZ_CHOOSE_ENDPOINT_HINT
    "This service provides more than one binding endpoint. Select the endpoint to open in your browser.",
    //201: FIND_WIZ_CHOOSE_ENDPOINT_LABEL
    "Endpoint",
    //202: FIND_WIZ_CHOOSE_ENDPOINT_MNEMONIC
    "E",
    //203: FIND_WIZ_CHOOSE_ENDPOINT_TITLE
    "Endpoint Selector",
    //204: CONTACT_TITLE
    "Contact",
    //205: CONTACT_DETAILS
    "Details",
    //206: CONTACT_DETAILS_NAME_LABEL
    "Name:",
    //207: CONTACT_DETAILS_NAME_MNEMONIC
    "N",
    //208: CONTACT_DETAILS_USETYPE_LABEL
    "Use Type:",
    //209: CONTACT_DETAILS_USETYPE_MNEMONIC
    "U",
    //210: CONTACT_DETAILS_DESCRIPTION_LABEL
    "Description:",
    //211: CONTACT_DETAILS_DESCRIPTION_MNEMONIC
    "D",
    //212: CONTACT_TELEPHONE
    "Telephone",
    //213: CONTACT_TELEPHONE_LABEL
    "Telephone Numbers:",
    //214: CONTACT_TELEPHONE_MNEMONIC
    "T",
    //215: CONTACT_EMAIL
    "Email",
    //216: CONTACT_EMAIL_LABEL
    "Email Addresses:",
    //217: CONTACT_EMAIL_MNEMONIC
    "m",
    //218: COMMON_ADD_LABEL
    "Add...",
    //219: COMMON_ADD_MNEMONIC
    "A",
    //220: COMMON_EDIT_LABEL
    "Edit...",
    //221: COMMON_EDIT_MNEMONIC
    "E",
    //222: COMMON_REMOVE_LABEL
    "Remove",
    //223: COMMON_REMOVE_MNEMONIC
    "R",
    //224: APT_FAX_NLS
    "FAX Number",
    //225: APT_FTP_NLS
    "FTP URL",
    //226: APT_HTTP_NLS
    "HTTP URL",
    //227: APT_HTTPS_NLS
    "Secure HTTP URL",
    //228: APT_MAILTO_NLS
    "Email Address",
    //229: APT_OTHER_NLS
    "Other URL",
    //230: APT_PHONE_NLS
    "Telephone Number",
    //231: BT_BAD_APT
    "The access point for the service is of type {0}. Only http or https access points are supported.",
    //232: BT_NOT_WSDL
    "The tModel for this binding is not a WSDL tModel.",
    //233: BT_NO_OVERVIEW
    "The registration for this service is incomplete. The tModel for this binding has no overview URL as suggested by the UDDI Best Practices for WSDL document.\n\nThis problem should be reported to the service provider.",
    //234: BT_BAD_BINDING
    "The registration for this service is incomplete. The tModel for this binding refers to the ''{0}'' binding, but this binding is not defined in the WSDL document at {1}.\n\nThis problem should be reported to the service provider.",
    //235: BT_NO_BINDINGS
    "The WSDL document at {0} does not define any bindings. At least one binding must be provided to use this service.\n\nThis problem should be reported to the service provider.",
    //236: BT_TOO_MANY_BINDINGS
    "The WSDL document at {0} defines more than one binding but no binding is selected by the overview URL of the tModel. The correct binding to use cannot be determined from the registered information.\n\nThis problem should be reported to the service provider.",
    //237: BT_WSDL_PROBLEM
    "An error occurred parsing the WSDL document at {0}: \n\n{1}",
    //238: BT_MKWSDL_PROBLEM
    "An error occurred generating WSDL:\n\n{1}",
    //239: SER_RPT_WEBSERVICE
    "Web Service:",
    //240: SER_RPT_SERDETS
    "Service Details",
    //241: SER_RPT_SERVICE_NAME
    "Service Name:",
    //242: SER_RPT_SERVICE_KEY
    "Service Key:",
    //243: SER_RPT_UDDI_REGISTRY
    "UDDI Registry:",
    //244: SER_RPT_SERVICE_PROVIDER
    "Business Entity",
    //245: SER_RPT_BUSINESS_NAME
    "Business Name:",
    //246: SER_RPT_BUSINESS_KEY
    "Business Key:",
    //247: SER_RPT_BINDINGS
    "Service Bindings",
    //248: SER_RPT_BINDING
    "Binding Details",
    //249: SER_RPT_ACCESS_POINT
    "Access Point:",
    //250: SER_RPT_ACCESS_POINT_TYPE
    "Access Point Type:",
    //251: SER_RPT_BINDING_KEY
    "Binding Key:",
    //252: SER_RPT_TMIS
    "tModel Instances",
    //253: SER_RPT_DESCRIPTION_COLON
    "Description:",
    //254: SER_RPT_TMODEL_KEY
    "tModel Key:",
    //255: SER_RPT_OVERVIEW_DOC
    "Overview Doc:",
    //256: SER_RPT_OVERVIEW_DESCRIPTION
    "Overview Description:",
    //257: SER_RPT_INST_OVERVIEW_DOC
    "Instance Overview Doc:",
    //258: SER_RPT_INST_PARM
    "Instance Parameters:",
    //259: SER_RPT_NO_DESCRIPTION
    "(no description)",
    //260: NO_PROJECTS_AVAILABLE_STUB_TITLE
    "Project Required",
    //261: NO_PROJECTS_AVAILABLE_STUB
    "You can only generate a stub/skeleton for this web service if a project has been opened in JDeveloper first.",
    //262: XMETHODS_REGISTRY
    "XMethods Public UDDI Registry"
  };

  /**
   * Returns the one bundle created during class initialization. Repeated calls always yield the
   * same object.
   */
  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  /**
   * Forwards the key to the shared bundle's string lookup. The result is the raw entry, with no
   * placeholder substitution, so for keys whose text contains {0} use a format overload instead.
   */
  public static String getString(int key) {
    return resources.getStringImpl(key);
  }

  /**
   * Forwards the key to the shared bundle's character lookup. The entries most suited to this are
   * the one-letter mnemonic slots.
   */
  public static char getChar(int key) {
    return resources.getCharImpl(key);
  }

  /**
   * Forwards the key to the shared bundle's integer lookup, which returns a boxed Integer.
   */
  public static Integer getInteger(int key) {
    return resources.getIntegerImpl(key);
  }

  /**
   * The one instance-level hook: the base class obtains the table through this method. It hands
   * back the static array itself rather than a copy, so anything that writes into the returned
   * array changes the text for every user of the bundle.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Array form of format for any number of arguments. Each element fills the placeholder with the
   * same index, so args[0] goes to {0} and args[1] to {1}.
   */
  public static String format(int key, Object[] args) {
    return resources.formatImpl(key, args);
  }


  /**
   * Performs a MessageFormat.format on the msg with the given args.
   * @return the formatted String.
   */
  public static String format(int key, Object arg0) {
    // Single-argument convenience form that fills {0}, for example the host name in UNKNOWN_HOST.
    return resources.formatImpl(key, arg0);
  }

  /**
   * Performs a MessageFormat.format on the msg with the given args.
   * @return the formatted String.
   */
  public static String format(int key, Object arg0, Object arg1) {
    // Two-argument form; arg0 fills {0} and arg1 fills {1}, as BT_BAD_BINDING and BT_WSDL_PROBLEM
    // require.
    return resources.formatImpl(key, arg0, arg1);
  }

  /**
   * Performs a MessageFormat.format on the msg with the given args.
   * @return the formatted String.
   */
  public static String format(int key, Object arg0, Object arg1, Object arg2) {
    // Three-argument form. No entry in this table uses {2}, so the third argument currently finds
    // no placeholder.
    return resources.formatImpl(key, arg0, arg1, arg2);
  }

  /**
   * Forwards the key to the shared bundle's icon lookup. The matching entries store path strings,
   * and turning them into an Icon happens inside getIconImpl.
   */
  public static Icon getIcon(int key) {
    return resources.getIconImpl(key);
  }

  /**
   * Same path-string entries as getIcon, but returned as an AWT Image through the shared bundle.
   */
  public static Image getImage(int key) {
    return resources.getImageImpl(key);
  }

  /**
   * Forwards the key to the shared bundle's mnemonic lookup. It is meant for the one-character
   * MNEMONIC entries that follow each label key.
   */
  public static char getMnemonic(int key) {
    return resources.getMnemonicImpl(key);
  }

  /**
   * Package-private helper used only by the resources initializer. It resolves a class by name and
   * turns the checked ClassNotFoundException into an unchecked Error, because a static field
   * initializer cannot throw checked exceptions.
   */
  static Class loadClass(String className) {
    try {
      // Called while this same class is still initializing. Java returns the class to the
      // initializing thread without starting initialization again, so this lookup does not
      // recurse.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Only the message is kept, not the original exception as a cause. The error thrown during
      // static initialization surfaces to the first caller as ExceptionInInitializerError, and
      // later uses of the class fail with NoClassDefFoundError.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
