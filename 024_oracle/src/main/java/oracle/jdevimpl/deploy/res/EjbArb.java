/*
 * Supplies the display text and messages for EJB deployment tooling: the deployment descriptor
 * editors, profile dialogs and deployer log output. Each text is stored by position in one Object
 * array, and a public int constant names each position. One shared bundle is loaded when the class
 * initializes, and every static getter and format overload passes its key to that bundle's
 * matching Impl method. Callers never read the array directly. They pass a constant, and the
 * bundle reaches the array through getContents.
 */
package oracle.jdevimpl.deploy.res;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Keys are small ints rather than strings. An int key is the zero-based index of its text in
 * contents, so lookup is positional. The class is final, so the table of constants and the array
 * can only change here, and they must change together.
 */
public final class EjbArb extends ArrayResourceBundle {

  /**
   * Static initializers run in textual order, so this runs before contents at the end of the class
   * is assigned. BundleLoader receives this class's name and its own class loader. The result is
   * cast to ArrayResourceBundle. If the load or the cast throws, class initialization fails, and
   * every later use of EjbArb fails with it. All static accessors below read this one field, so
   * they return whatever the loaded bundle holds for a key.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)
    BundleLoader.getBundle( EjbArb.class.getName(), EjbArb.class.getClassLoader() );

  /**
   * Construct an instance of this resource bundle.
   */
  public EjbArb() {
  }

  /**
   * Returns the single bundle held in resources, so every call yields the same object. Code that
   * needs an ArrayResourceBundle reference, rather than the static helpers, can use it.
   */
  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  /**
   * Looks up the text at index key in the loaded bundle through getStringImpl. Valid keys are the
   * constants below, 0 through 530. For example, getString(NAV_GENERAL) asks for index 13. Any
   * placeholders such as {0} are left as they are; use a format overload to fill them.
   */
  public static String getString( int key ) {
    return resources.getStringImpl( key );
  }

  /**
   * Passes the key to getCharImpl on the shared bundle. Every entry in contents is a String
   * literal or a concatenation of literals, so no entry here is stored as a character value.
   */
  public static char getChar( int key ) {
    return resources.getCharImpl( key );
  }

  /**
   * Passes the key to getIntegerImpl on the shared bundle. No entry in contents is an Integer
   * object; every entry is text.
   */
  public static Integer getInteger( int key ) {
    return resources.getIntegerImpl( key );
  }

  /**
   * Passes the key to getIconImpl on the shared bundle. None of the 531 entries in contents is an
   * Icon object; all are strings.
   */
  public static Icon getIcon( int key ) {
    return resources.getIconImpl( key );
  }

  /**
   * Passes the key to getImageImpl on the shared bundle. As with the other typed getters, contents
   * here holds only strings.
   */
  public static Image getImage( int key ) {
    return resources.getImageImpl( key );
  }

  /**
   * The array form takes any number of arguments for the placeholders in the entry at key. The
   * highest placeholder in contents is {2}, in entry 11
   * (ERROR_APP_SERVER_UNSUPPORTED_EJB_VERSION). So the fixed-arity overloads below cover every
   * entry here, and this one is needed only when arguments are already in an array.
   */
  public static String format( int key, Object args[] ) {
    return resources.formatImpl( key, args );
  }

  /**
   * Matches entries with the single placeholder {0}, such as entry 8
   * (WARNING_COULD_NOT_CREATE_TEMP_EAR_FILE) or entry 12 (INTERNAL_INVALID_TRANSACTION_ATTRIBUTE).
   * It passes arg0 to formatImpl for the entry at key.
   */
  public static String format( int key, Object arg0 ) {
    return resources.formatImpl( key, arg0 );
  }

  /**
   * Matches entries with {0} and {1}, such as entry 9 (CMP data-source binding error), entry 10
   * and entry 528 (EJB_REDEPLOY_CONN_CHOOSER_HINT). arg0 fills {0} and arg1 fills {1}.
   */
  public static String format( int key, Object arg0, Object arg1 ) {
    return resources.formatImpl( key, arg0, arg1 );
  }

  /**
   * Matches entries with {0}, {1} and {2}. In contents only entry 11
   * (ERROR_APP_SERVER_UNSUPPORTED_EJB_VERSION) uses all three. Its arguments fill, in order, the
   * server name, the supported version and the project.
   */
  public static String format( int key, Object arg0, Object arg1, Object arg2 ) {
    return resources.formatImpl( key, arg0, arg1, arg2 );
  }

  /**
   * The base class calls this hook to reach the key-to-text table. It returns the array itself, so
   * position i of the returned array is the text for key i. That is why each constant value below
   * must equal its entry's position.
   */
  protected Object[] getContents() {
    return contents;
  }
  /**
   * Keys 0 through 4 are five "Browse..." texts that differ only in which letter the ampersand
   * precedes. Key 0 is "B&rowse...", key 4 is "Brows&e...". Every constant in this class must
   * equal the zero-based position of its text in contents. Inserting a text in the middle shifts
   * every later entry, so all later constants must be renumbered. These are compile-time constants
   * that Java copies into calling classes, so callers must be recompiled after any renumbering.
   */
  public static final int B_ROWSE = 0;
  public static final int BR_OWSE = 1;
  public static final int BRO_WSE = 2;
  public static final int BROW_SE = 3;
  public static final int BROWS_E = 4;
  /**
   * Index 5 is a plain dialog title with no placeholder, so getString returns it unchanged.
   */
  public static final int EJB_EDITOR_ALERT_DLG = 5;
  /**
   * Index 6 is a two-sentence prompt with no placeholders, stored as one string.
   */
  public static final int EJB_DEPS_PANEL_PROMPT = 6;
  /**
   * Index 7 begins with four asterisks and two spaces. Several deployer messages share that
   * prefix, for example indices 8, 11, 102, 103 and 105.
   */
  public static final int TRANSIENT_PROFILE_REQUIRES_APP_NAME = 7;
  /**
   * Index 8 has one placeholder, {0}, so the single-argument format overload fits it.
   */
  public static final int WARNING_COULD_NOT_CREATE_TEMP_EAR_FILE = 8;
  /**
   * Index 9 is built by joining literals at compile time. Tracing the start: "The CMP Entity bean
   * '" + "'{0}'" + "' in project '" joins to "The CMP Entity bean ''{0}'' in project ''". Every
   * quoted part ends up between doubled single quotes. The ".\n" + "\nTo fix this" step puts two
   * newlines in a row, which leaves a blank line between the sentences. It has placeholders {0}
   * and {1}.
   */
  public static final int OC4J_EJB_DEPLOYER_CMP_DATASOURCE_BINDING_ERROR = 9;
  /**
   * Index 10 has {0} and {1} written directly, without the quote concatenation used for index 9,
   * so it pairs with the two-argument format overload.
   */
  public static final int OC4J_EJB_DEPLOYER_NON_NATIVE_PM_ERROR = 10;
  /**
   * Index 11 holds {0}, {1} and {2}. It is the only entry that needs the three-argument format
   * overload.
   */
  public static final int ERROR_APP_SERVER_UNSUPPORTED_EJB_VERSION = 11;
  /**
   * Index 12 starts the "Invalid ...: {0}" style of messages. Each takes the offending value as
   * its one argument.
   */
  public static final int INTERNAL_INVALID_TRANSACTION_ATTRIBUTE = 12;
  /**
   * Index 13 holds "General". Indices 335 and 349 hold the same text, but they are separate
   * entries, so editing one leaves the others unchanged.
   */
  public static final int NAV_GENERAL = 13;
  public static final int NAV_PREVIEW_XML = 14;
  /**
   * Index 15 has the same text as index 28 (EJB_DD_HEADING). They stay independent entries.
   */
  public static final int EJB_DEPLOYMENT_DESCRIPTOR_DIALOG_TITLE = 15;
  public static final int NAV_ENTERPRISE_JAVABEANS = 16;
  public static final int EJB_NAV_DESTINATION = 17;
  public static final int EJB_EDITOR_SECURITY_IDENTITY = 18;
  public static final int EJB_EDITOR_RESOURCE_ENV_REFS = 19;
  public static final int EJB_EDITOR_MESSAGE_DESTINATION_REFS = 20;
  /**
   * Indices 21 through 25 are form field labels. Each contains an ampersand before one letter and
   * ends with a colon.
   */
  public static final int EJBJAR_DISPLAY_NAME_FIELD = 21;
  public static final int EJBJAR_CLIENT_JAR_FIELD = 22;
  public static final int EJBJAR_SMALL_ICON_FIELD = 23;
  public static final int EJBJAR_LARGE_ICON_FIELD = 24;
  public static final int EJBJAR_DESCRIPTION_FIELD = 25;
  /**
   * Indices 26 and 27 are a pair. The first takes two arguments, the field name for {0} and the
   * detail for {1}. The second takes only {0}. The same pair of texts repeats at 46/47, 69/70 and
   * 84/85 under different keys.
   */
  public static final int VALIDATION_ERROR_WHILE_ASSIGNING_FIELD_EXCEPTION = 26;
  public static final int VALIDATION_ERROR_WHILE_ASSIGNING_FIELD = 27;
  public static final int EJB_DD_HEADING = 28;
  public static final int ARCHIVE_FILTER_NAME = 29;
  public static final int CLIENT_JAR_URLCHOOSER_TITLE = 30;
  public static final int ICON_FILTER_NAME = 31;
  public static final int SMALL_ICON_URLCHOOSER_TITLE = 32;
  public static final int LARGE_ICON_URLCHOOSER_TITLE = 33;
  /**
   * Index 34 is the label above the descriptor preview. OC4J and WebLogic have their own preview
   * labels at 200 and 375.
   */
  public static final int EJB_DD_PREVIEW_LABEL = 34;
  /**
   * Indices 35 through 38 each report one invalid descriptor value through {0}.
   */
  public static final int INTERNAL_INVALID_ENTERPRISE_BEANS_TAG = 35;
  public static final int INTERNAL_INVALID_PERSISTENCE_TYPE = 36;
  public static final int INTERNAL_INVALID_REENTRANT_VALUE = 37;
  public static final int INTERNAL_INVALID_CMP_VERSION = 38;
  /**
   * Indices 39 through 53 serve the entity bean panel, running from the section heading through
   * alerts to the new primary key class dialog.
   */
  public static final int ENTITY_BEAN_INFO_HEADING = 39;
  public static final int ENTITY_PERSISTENCE_TYPE_LABEL = 40;
  public static final int ENTITY_REENTRANT_CHECK = 41;
  public static final int ENTITY_PK_CLASS_LABEL = 42;
  public static final int ENTITY_PK_CLASS_NEW_BUTTON = 43;
  public static final int ENTITY_PK_FIELD_LABEL = 44;
  public static final int ENTITY_ABSTRACT_SCHEMA_LABEL = 45;
  public static final int ENTITY_VALIDATION_ERROR_WHILE_ASSIGNING_FIELD_EXCEPTION = 46;
  public static final int ENTITY_VALIDATION_ERROR_WHILE_ASSIGNING_FIELD = 47;
  public static final int ENTITY_VALIDATION_EXCEPTION = 48;
  /**
   * Indices 49 through 51 all begin with "Alert:" followed by two spaces, and none has a
   * placeholder.
   */
  public static final int ENTITY_ALERT_PK_CLASS_EXISTS = 49;
  public static final int ENTITY_ALERT_PK_CLASS_NULL = 50;
  public static final int ENTITY_ALERT_PK_CLASS_INVALID = 51;
  /**
   * Indices 52 and 53 are the title and label of the custom primary key class dialog. Index 53 has
   * the same text as index 42 without the ampersand.
   */
  public static final int ENTITY_NEW_CUSTOM_PK_CLASS_TITLE = 52;
  public static final int ENTITY_NEW_CUSTOM_PK_CLASS_LABEL = 53;
  /**
   * Indices 54 through 57 are the description panel's button and field texts, each with one
   * ampersand.
   */
  public static final int DESCRIPTION_PANEL_BUTTON_ADD = 54;
  public static final int DESCRIPTION_PANEL_BUTTON_EDIT = 55;
  public static final int DESCRIPTION_PANEL_BUTTON_REMOVE = 56;
  public static final int DESCRIPTION_PANEL_DESCRIPTION_FIELD = 57;
  /**
   * Indices 58 through 60 each take one argument. In index 60 the {0} sits mid-sentence, not at
   * the end.
   */
  public static final int INTERNAL_INVALID_METHOD_INTF_VALUE = 58;
  public static final int INTERNAL_INVALID_SESSION_TYPE = 59;
  public static final int INTERNAL_INVALID_TRANSACTION_TYPE = 60;
  /**
   * Indices 61 through 70 serve the session bean panel: two group titles, their labels, and radio
   * texts for stateless/stateful and container/bean.
   */
  public static final int SESSION_TYPE = 61;
  public static final int SESSION_TYPE_LABEL = 62;
  public static final int SESSION_TYPE_STATELESS = 63;
  public static final int SESSION_TYPE_STATEFUL = 64;
  public static final int SESSION_TRANSACTION_TYPE = 65;
  public static final int SESSION_TRANSACTION_TYPE_LABEL = 66;
  public static final int SESSION_TRANSACTION_TYPE_CONTAINER = 67;
  /**
   * Index 68 reads "Bea&n", while index 75 for the message-driven panel reads "Be&an". The
   * ampersand precedes a different letter in each.
   */
  public static final int SESSION_TRANSACTION_TYPE_BEAN = 68;
  public static final int SESSION_VALIDATION_ERROR_ASSIGNING_FIELD_EXCEPTION = 69;
  public static final int SESSION_VALIDATION_ERROR_ASSIGNING_FIELD = 70;
  /**
   * Indices 71 through 85 serve the message-driven bean panel: transaction type, acknowledge mode,
   * messaging type and destination options.
   */
  public static final int MD_PANEL_BEAN_INFO = 71;
  public static final int MD_PANEL_TRANSACTION_TYPE = 72;
  public static final int MD_PANEL_TRANSACTION_TYPE_LABEL = 73;
  public static final int MD_PANEL_TRANSACTION_TYPE_CONTAINER = 74;
  public static final int MD_PANEL_TRANSACTION_TYPE_BEAN = 75;
  public static final int MD_PANEL_ACKNOWLEDGE_MODE = 76;
  public static final int MD_PANEL_ACKNOWLEDGE_MODE_LABEL = 77;
  public static final int MD_PANEL_ACKNOWLEDGE_MODE_AUTO = 78;
  public static final int MD_PANEL_ACKNOWLEDGE_MODE_DUPS_OK = 79;
  public static final int MD_PANEL_MESSAGING_TYPE = 80;
  public static final int MD_PANEL_DESTINATION_CHECK = 81;
  public static final int MD_PANEL_DESTINATION_TYPE_COMBO = 82;
  public static final int MD_PANEL_SUBSCRIPTION_DURABILITY_COMBO = 83;
  public static final int MD_PANEL_VALIDATION_ERROR_ASSIGNING_FIELD_EXCEPTION = 84;
  public static final int MD_PANEL_VALIDATION_ERROR_ASSIGNING_FIELD = 85;
  /**
   * Indices 86 through 93 are further "Invalid" messages. Index 87 alone has no placeholder, so
   * getString returns it complete.
   */
  public static final int INTERNAL_INVALID_CMR_FIELD_TYPE = 86;
  public static final int INTERNAL_INVALID_RELATIONSHIP_ROLES = 87;
  public static final int INTERNAL_INVALID_MULTIPLICITY = 88;
  public static final int INTERNAL_INVALID_METHOD_DRIVEN_TRANSACTION_TYPE = 89;
  public static final int INTERNAL_INVALID_ACKNOWLEDGE_MODE = 90;
  public static final int INTERNAL_INVALID_DESTINATION_TYPE = 91;
  public static final int INTERNAL_INVALID_SUBSCRIPTION_DURABILITY = 92;
  public static final int INTERNAL_INVALID_RESULT_TYPE_MAPPING = 93;
  /**
   * Indices 94 through 98 serve the security identity panel: one heading and four choices.
   */
  public static final int SI_PANEL_SI_INFO = 94;
  public static final int SI_PANEL_USE_CALLER_IDENTITY = 95;
  public static final int SI_PANEL_RUN_AS = 96;
  public static final int SI_PANEL_RUN_AS_ROLE = 97;
  public static final int SI_PANEL_UNDEFINED = 98;
  /**
   * Indices 99 and 100 hold identical text for the local and remote reference panels. They remain
   * separate keys.
   */
  public static final int EJB_LOCAL_REF_PANEL_EJB_NAMES_LABEL = 99;
  public static final int EJB_REF_PANEL_EJB_NAMES_LABEL = 100;
  /**
   * Index 101 begins with "####" rather than the "****" prefix used by nearby deployer messages.
   */
  public static final int DEPLYER_ERROR_NO_EJB_JAR_SPECIFIED = 101;
  /**
   * Indices 102 and 103 use the same concatenation as index 9. "'" + "'{0}'" + "'" joins to
   * "''{0}''", so the connection name appears between doubled quotes in the stored text.
   */
  public static final int DIRECT_EJB_JAR_DEPLOYMENT_NOT_SUPPORTED_FOR_CONNECTION = 102;
  public static final int EJB_DEPLOYMENT_NOT_SUPPORTED_FOR_CONNECTION = 103;
  /**
   * Index 104 is the bare server name "Generic", used alongside the names at 118 and 119.
   */
  public static final int GENERIC_APP_SERVER_NAME = 104;
  public static final int NO_EJB_MODULE_TO_DEPLOY = 105;
  /**
   * Indices 106 through 110 are progress messages. 106, 107 and 110 take one argument each; 108
   * and 109 take none.
   */
  public static final int WROTE_EJB_JAR_FILE_TO = 106;
  public static final int EJB_JAR_ALREADY_UP_TO_DATE = 107;
  public static final int MESG_BEGINNING_TO_DEPLOY_EJB_JAR_FILE = 108;
  public static final int MESG_BEGINNING_TO_DEPLOY_EAR_FILE = 109;
  public static final int MESG_BEGINNING_TO_DEPLOY_TO_APP_SERVER = 110;
  /**
   * Index 111 is the profile's display name, and index 112 is the lowercase default profile name
   * "ejb".
   */
  public static final int EJB_PROFILE_DISPLAY_NAME = 111;
  public static final int EJB_PROFILE_DEFAULT_PROFILE_NAME = 112;
  /**
   * Indices 113 through 115 are menu item texts with ampersands. Index 115 ends with an ellipsis.
   */
  public static final int DEPLOY_TO_JAR_FILE_MENU_ITEM = 113;
  public static final int DEPLOY_TO_EAR_FILE_MENU_ITEM = 114;
  public static final int REDEPLOY_EJB_MENU_ITEM = 115;
  /**
   * Indices 116 and 117 differ only by the word "temporary". Each takes the output path as {0}.
   */
  public static final int WROTE_TEMP_EJB_EAR_FILE_TO = 116;
  public static final int WROTE_EJB_EAR_FILE_TO = 117;
  /**
   * Indices 118 and 119 hold the two server display names.
   */
  public static final int ORACLE9IAS_APP_SERVER_NAME = 118;
  public static final int WEBLOGIC_APP_SERVER_NAME = 119;
  /**
   * Indices 120 through 131 are WebLogic deployment messages. Most begin with "****", and only
   * 122, 128 and 130 have a placeholder.
   */
  public static final int WEBLOGIC_UNABLE_TO_CREATE_TEMP_EJB_JAR = 120;
  public static final int WEBLOGIC_GENERATING_EJB_CONTAINER_CLASSES = 121;
  public static final int WARNING_UNABLE_TO_FIND_WEBLOGIC_JAR = 122;
  public static final int WARNING_VERIFY_WEBLOGIC_INSTALL = 123;
  public static final int WARNING_UNABLE_TO_DEPLOY_TO_WEBLOGIC = 124;
  /**
   * Index 125 ends with ": " and has no placeholder. Index 130 states a similar status with {0}
   * inside the text.
   */
  public static final int WARNING_EJBC_RETURNED_ERROR_STATUS = 125;
  public static final int WEBLOGIC_UNABLE_TO_REPLACE_EXISTING_EJB_JAR = 126;
  public static final int WEBLOGIC_UNABLE_TO_SAVE_WEBLOGIC_EJB_JAR = 127;
  public static final int WEBLOGIC_SUCCESSFUL_EJB_JAR_GENERATION = 128;
  public static final int WEBLOGIC_SENDING_EJB_JAR_TO_SERVER = 129;
  public static final int WARNING_WEBLOGIC_DEPLOY_RETURNED_ERROR_STATUS = 130;
  public static final int WARNING_CANT_CREATE_TEMP_WEBLOGIC_EJB_JAR_XML = 131;
  /**
   * Indices 132 through 176 serve OC4J CMP field mapping screens: navigation titles, connection
   * errors, mapping dialogs and type names.
   */
  public static final int OC4J_CMP_FIELD_MAPPINGS_NAV = 132;
  public static final int OC4J_RELATIONSHIP_MAPPINGS_NAV = 133;
  public static final int OC4J_CMP_CMR_MUST_SPECIFY_DATABASE_CONNECTION = 134;
  /**
   * Index 135 uses the doubled-quote concatenation around {0}, just as index 134's text repeats
   * after it. It takes the connection name as its one argument.
   */
  public static final int OC4J_CMP_CMR_CANT_CONNECT_TO_DATABASE = 135;
  public static final int OC4J_CMP_FIELD_MAPPINGS_NAME_FIELD = 136;
  /**
   * Index 137 and index 147 both read "Create CMP Field Mapping". They are separate keys with
   * equal text.
   */
  public static final int OC4J_CREATE_CMP_FIELD_MAPPING_DIALOG_TITLE = 137;
  public static final int OC4J_CMP_FIELD_MAPPING_TITLE = 138;
  public static final int OC4J_CMP_FIELD_MAPPING_DETAILS_BUTTON = 139;
  public static final int OC4J_CMP_FIELD_MAPPING_DETAILED_VIEW_TITLE = 140;
  public static final int OC4J_CMP_FIELD_MAPPING_NAME_LABEL = 141;
  public static final int OC4J_CMP_FIELD_MAPPING_PERSISTENCE_NAME_LABEL = 142;
  public static final int OC4J_CMP_FIELD_MAPPING_PERSISTENCE_TYPE_LABEL = 143;
  public static final int OC4J_CMP_FIELD_MAPPING_EJB_REFERENCE_HOME_LABEL = 144;
  public static final int OC4J_CMP_FIELD_MAPPING_NO_NAME_ERROR = 145;
  public static final int OC4J_CMP_FIELD_MAPPING_VALIDATION = 146;
  public static final int OC4J_CREATE_CMP_FIELD_MAPPING_TITLE = 147;
  public static final int OC4J_CMP_NO_SUBSTRUCTURE_LABEL = 148;
  public static final int OC4J_CMP_ENTITY_REF_HOME_LABEL = 149;
  public static final int OC4J_CMP_COLLECTION_MAPPING_TABLE_LABEL = 150;
  public static final int OC4J_CMP_COLLECTION_MAPPING_VALUE_MAPPING_DETAILS = 151;
  public static final int OC4J_CMP_COLLECTION_MAPPING_VALUE_MAPPING_TYPE_LABEL = 152;
  public static final int OC4J_CMP_COLLECTION_MAPPING_VALUE_MAPPING_IMMUTABLE_LABEL = 153;
  public static final int OC4J_CMP_PROPERTIES_ADD_BUTTON = 154;
  public static final int OC4J_CMP_PROPERTIES_DELETE_BUTTON = 155;
  public static final int OC4J_CMP_SUBSTRUCTURE_LABEL = 156;
  /**
   * Indices 157 through 164 are eight consecutive mapping type names, from "None" to "Map
   * mapping". Any list built from them in key order shows them in this order.
   */
  public static final int OC4J_CMP_TYPE_NONE = 157;
  public static final int OC4J_CMP_TYPE_FIELDS = 158;
  public static final int OC4J_CMP_TYPE_PROPERTIES = 159;
  public static final int OC4J_CMP_TYPE_ENTITY_REFERENCE = 160;
  public static final int OC4J_CMP_TYPE_LIST_MAPPING = 161;
  public static final int OC4J_CMP_TYPE_COLLECTION_MAPPING = 162;
  public static final int OC4J_CMP_TYPE_SET_MAPPING = 163;
  public static final int OC4J_CMP_TYPE_MAP_MAPPING = 164;
  public static final int OC4J_CMP_NAME_LABEL = 165;
  public static final int OC4J_CMP_PERSISTENCE_NAME_LABEL = 166;
  public static final int OC4J_CMP_PERSISTENCE_TYPE_LABEL = 167;
  public static final int OC4J_CMP_EJB_REFERENCE_HOME_LABEL = 168;
  /**
   * Indices 169 through 172 are lowercase, hyphenated default names with no placeholders.
   */
  public static final int OC4J_CMP_DEFAULT_ENTITY_REF_NAME = 169;
  public static final int OC4J_CMP_DEFAULT_PRIMKEY_MAPPING_NAME = 170;
  public static final int OC4J_CMP_DEFAULT_MAP_KEY_MAPPING_NAME = 171;
  public static final int OC4J_CMP_DEFAULT_VALUE_MAPPING_NAME = 172;
  /**
   * Indices 173 and 174 are the prompt and title of the add-submapping dialog.
   */
  public static final int OC4J_CMP_ADD_MAPPING_PROMPT = 173;
  public static final int OC4J_CMP_ADD_MAPPING_TITLE = 174;
  public static final int OC4J_CMP_CMP_FIELD_MAPPINGS_NAV = 175;
  public static final int OC4J_CMP_ROOT_PERSISTENCE_LABEL = 176;
  /**
   * Indices 177 through 183 serve the default method access panel. Index 183 writes ''{0}''
   * directly with doubled quotes instead of building it by concatenation.
   */
  public static final int OC4J_DEFAULT_METHOD_ACCESS_ATTRS_TITLE = 177;
  public static final int OC4J_DEFAULT_METHOD_ACCESS_ATTRS_NAME_LABEL = 178;
  public static final int OC4J_DEFAULT_METHOD_ACCESS_IMPLIES_ALL_CHECKBOX = 179;
  public static final int OC4J_DEFAULT_METHOD_ACCESS_DETAILS_BUTTON = 180;
  public static final int OC4J_DEFAULT_METHOD_ACCESS_GROUPS_NODE = 181;
  public static final int OC4J_DEFAULT_METHOD_ACCESS_USERS_NODE = 182;
  public static final int OC4J_DEFAULT_METHOD_ACCESS_DETAILS_TITLE = 183;
  /**
   * Indices 184 through 199 are navigation titles for the OC4J descriptor editor. Index 186
   * repeats index 14's "Preview XML".
   */
  public static final int OC4J_NAV_SECURITY_ROLE_MAPPING = 184;
  public static final int OC4J_NAV_DEFAULT_METHOD_ACCESS = 185;
  public static final int OC4J_NAV_PREVIEW_XML = 186;
  public static final int OC4J_EJB_DD_DIALOG_TITLE = 187;
  /**
   * Index 188 takes one argument, the node value, as {0}.
   */
  public static final int INTERNAL_NO_EJBJAR_FOUND = 188;
  public static final int OC4J_NAV_PERSISTENCE_MANAGER = 189;
  public static final int OC4J_NAV_MESSAGE_DESTINATION_MAPPING = 190;
  public static final int OC4J_NAV_ENTERPRISE_JAVABEANS = 191;
  public static final int OC4J_NAV_ENV_ENTRY_MAPPING = 192;
  public static final int OC4J_NAV_EJB_REF_MAPPING = 193;
  public static final int OC4J_NAV_RESOURCE_REF_MAPPING = 194;
  public static final int OC4J_NAV_RESOURCE_ENV_REF_MAPPING = 195;
  public static final int OC4J_NAV_MESSAGE_DESTINATION_REF_MAPPING = 196;
  public static final int OC4J_NAV_CMP_FIELD_MAPPING = 197;
  public static final int OC4J_NAV_PRIMARY_KEY_MAPPING = 198;
  public static final int OC4J_NAV_FINDER_METHODS = 199;
  public static final int OC4J_EJB_DD_PREVIEW_PANEL_LABEL = 200;
  /**
   * Indices 201 through 215 label the persistence manager panel: three section titles followed by
   * twelve field labels.
   */
  public static final int OC4J_PM_PANEL_PM_PROPERTIES = 201;
  public static final int OC4J_PM_PANEL_CACHE_SYNCHRONIZATION = 202;
  public static final int OC4J_PM_PANEL_DEFAULT_MAPPING = 203;
  public static final int OC4J_PM_PANEL_NAME_LABEL = 204;
  public static final int OC4J_PM_PANEL_CLASS_NAME_LABEL = 205;
  public static final int OC4J_PM_PANEL_DESCRIPTOR_LABEL = 206;
  public static final int OC4J_PM_PANEL_SESSION_NAME_LABEL = 207;
  public static final int OC4J_PM_PANEL_PROJECT_CLASS_LABEL = 208;
  public static final int OC4J_PM_PANEL_DB_PLATFORM_CLASS_LABEL = 209;
  public static final int OC4J_PM_PANEL_REMOTE_RELATIONSHIPS_LABEL = 210;
  public static final int OC4J_PM_PANEL_MODE_LABEL = 211;
  public static final int OC4J_PM_PANEL_SERVER_URL_LABEL = 212;
  public static final int OC4J_PM_PANEL_SERVER_USER_LABEL = 213;
  public static final int OC4J_PM_PANEL_DB_TABLE_GEN_LABEL = 214;
  public static final int OC4J_PM_PANEL_EXTENDED_TABLE_NAMES_LABEL = 215;
  /**
   * Indices 216 through 223 follow a pattern of list label, name, value, location, two "No ...
   * specified." errors, validation title and create title. The message destination reference group
   * (283–290) and the resource env reference group (308–315) follow the same pattern.
   */
  public static final int OC4J_EJB_REF_MAPPING_LIST_LABEL = 216;
  public static final int OC4J_EJB_REF_MAPPING_NAME_LABEL = 217;
  public static final int OC4J_EJB_REF_MAPPING_VALUE_LABEL = 218;
  public static final int OC4J_EJB_REF_MAPPING_LOCATION_LABEL = 219;
  public static final int OC4J_EJB_REF_MAPPING_NO_VALUE_ERROR = 220;
  public static final int OC4J_EJB_REF_MAPPING_NO_NAME_ERROR = 221;
  public static final int OC4J_EJB_REF_MAPPING_VALIDATION_ERROR_TITLE = 222;
  public static final int OC4J_CREATE_EJB_REF_MAPPING_TITLE = 223;
  /**
   * Indices 224 and 225 each take one argument naming the invalid tag or manager.
   */
  public static final int INTERNAL_INVALID_OC4J_ENTERPRISE_BEANS_TAG = 224;
  public static final int INTERNAL_INVALID_PERSISTENCE_MANAGER = 225;
  /**
   * Indices 226 through 241 label the OC4J entity deployment panel, each with one ampersand.
   */
  public static final int OC4J_ENTITY_DEPL_NAME_LABEL = 226;
  public static final int OC4J_ENTITY_DEPL_CALL_TIMEOUT_LABEL = 227;
  public static final int OC4J_ENTITY_DEPL_CLUSTERING_SCHEME_LABEL = 228;
  public static final int OC4J_ENTITY_DEPL_DATA_SOURCE_LABEL = 229;
  public static final int OC4J_ENTITY_DEPL_INSTANCE_CACHE_TIMEOUT_LABEL = 230;
  public static final int OC4J_ENTITY_DEPL_LOCATION_LABEL = 231;
  public static final int OC4J_ENTITY_DEPL_MAXIMUM_INSTANCES_LABEL = 232;
  public static final int OC4J_ENTITY_DEPL_MAXIMUM_NUMBER_OF_RETRIES_LABEL = 233;
  public static final int OC4J_ENTITY_DEPL_COPY_BY_VALUE_CHECKBOX = 234;
  public static final int OC4J_ENTITY_DEPL_POOL_CACHE_TIMEOUT_LABEL = 235;
  public static final int OC4J_ENTITY_DEPL_TABLE_LABEL = 236;
  public static final int OC4J_ENTITY_DEPL_EXCLUSIVE_WRITE_ACCESS_LABEL = 237;
  public static final int OC4J_ENTITY_DEPL_VALIDITY_TIMEOUT_LABEL = 238;
  public static final int OC4J_ENTITY_DEPL_SAVED_SESSION_FILE = 239;
  public static final int OC4J_ENTITY_DEPL_PERSISTENCE_FILENAME = 240;
  public static final int OC4J_ENTITY_DEPL_PM_NAME_LABEL = 241;
  /**
   * Index 242 takes one argument, {0}. Its text also contains an ampersand.
   */
  public static final int INTERNAL_INVALID_PM_NAME = 242;
  /**
   * Indices 243 through 248 serve environment entry mapping. This group has a no-value error but
   * no no-name error.
   */
  public static final int OC4J_ENV_ENTRY_MAPPING_LIST_LABEL = 243;
  public static final int OC4J_ENV_ENTRY_MAPPING_NAME_LABEL = 244;
  public static final int OC4J_ENV_ENTRY_MAPPING_VALUE_LABEL = 245;
  public static final int OC4J_ENV_ENTRY_MAPPING_NO_VALUE_ERROR = 246;
  public static final int OC4J_ENV_ENTRY_MAPPING_VALIDATION_TITLE = 247;
  public static final int OC4J_CREATE_ENV_ENTRY_MAPPING_TITLE = 248;
  /**
   * Indices 249 through 263 serve finder methods. Index 260, "<no method>", is display text rather
   * than an error.
   */
  public static final int OC4J_FINDER_METHOD_LIST_LABEL = 249;
  public static final int OC4J_FINDER_METHOD_PARAMS_BUTTON = 250;
  public static final int OC4J_FINDER_METHOD_EJB_NAME_LABEL = 251;
  public static final int OC4J_FINDER_METHOD_METHOD_NAME_LABEL = 252;
  public static final int OC4J_FINDER_METHOD_METHOD_INTERFACE_LABEL = 253;
  public static final int OC4J_FINDER_METHOD_HOME_INTERFACE_LABEL = 254;
  public static final int OC4J_FINDER_METHOD_REMOTE_INTERFACE_LABEL = 255;
  public static final int OC4J_FINDER_METHOD_PARTIAL_LABEL = 256;
  public static final int OC4J_FINDER_METHOD_QUERY_LABEL = 257;
  public static final int OC4J_FINDER_METHOD_DESCRIPTION_LABEL = 258;
  public static final int OC4J_FINDER_METHOD_NO_EJB_NAME_ERROR = 259;
  public static final int OC4J_FINDER_METHOD_NO_METHOD_DISPLAY_NAME = 260;
  public static final int OC4J_FINDER_METHOD_NO_METHOD_NAME_ERROR = 261;
  public static final int OC4J_FINDER_METHOD_VALIDATION_TITLE = 262;
  public static final int OC4J_CREATE_FINDER_METHOD_TITLE = 263;
  /**
   * Indices 264 through 269 serve groups. Index 269's create title is just "Group".
   */
  public static final int OC4J_GROUP_LIST_LABEL = 264;
  public static final int OC4J_GROUP_NAME_LABEL = 265;
  public static final int OC4J_GROUP_VALUE_LABEL = 266;
  public static final int OC4J_GROUP_NO_NAME_ERROR = 267;
  public static final int OC4J_GROUP_VALIDATION_TITLE = 268;
  public static final int OC4J_CREATE_GROUP_TITLE = 269;
  /**
   * Indices 270 through 277 serve lookup context attributes. Index 275 is the only error text in
   * the group.
   */
  public static final int OC4J_LOOKUP_CONTEXT_LIST_LABEL = 270;
  public static final int OC4J_LOOKUP_CONTEXT_LOCATION_LABEL = 271;
  public static final int OC4J_LOOKUP_CONTEXT_CONTEXT_ATTRIBUTE_LABEL = 272;
  public static final int OC4J_LOOKUP_CONTEXT_NAME_LABEL = 273;
  public static final int OC4J_LOOKUP_CONTEXT_VALUE_LABEL = 274;
  public static final int OC4J_LOOKUP_CONTEXT_NO_CONTEXT_ATTRIBUTE_ERROR = 275;
  public static final int OC4J_LOOKUP_CONTEXT_VALIDATION_TITLE = 276;
  public static final int OC4J_CREATE_LOOKUP_CONTEXT_TITLE = 277;
  /**
   * Indices 278 through 282 serve message destination mapping. This group has no name or location
   * label.
   */
  public static final int OC4J_MESSAGE_DESTINATION_MAPPING_LIST_LABEL = 278;
  public static final int OC4J_MESSAGE_DESTINATION_MAPPING_VALUE_LABEL = 279;
  public static final int OC4J_MESSAGE_DESTINATION_MAPPING_NO_VALUE_ERROR = 280;
  public static final int OC4J_MESSAGE_DESTINATION_MAPPING_VALIDATION_TITLE = 281;
  public static final int OC4J_CREATE_MESSAGE_DESTINATION_MAPPING_TITLE = 282;
  public static final int OC4J_MESSAGE_DESTINATION_REF_MAPPING_LIST_LABEL = 283;
  public static final int OC4J_MESSAGE_DESTINATION_REF_MAPPING_NAME_LABEL = 284;
  public static final int OC4J_MESSAGE_DESTINATION_REF_MAPPING_VALUE_LABEL = 285;
  public static final int OC4J_MESSAGE_DESTINATION_REF_MAPPING_LOCATION_LABEL = 286;
  public static final int OC4J_MESSAGE_DESTINATION_REF_MAPPING_NO_VALUE_ERROR = 287;
  public static final int OC4J_MESSAGE_DESTINATION_REF_MAPPING_NO_NAME_ERROR = 288;
  public static final int OC4J_MESSAGE_DESTINATION_REF_MAPPING_VALIDATION_ERROR_TITLE = 289;
  public static final int OC4J_CREATE_MESSAGE_DESTINATION_REF_MAPPING_TITLE = 290;
  /**
   * Indices 291 through 303 label the OC4J message-driven deployment panel. None has a
   * placeholder.
   */
  public static final int OC4J_MESSAGE_DRIVEN_DEPL_TITLE = 291;
  public static final int OC4J_MESSAGE_DRIVEN_DEPL_NAME_LABEL = 292;
  public static final int OC4J_MESSAGE_DRIVEN_DEPL_CACHE_TIMEOUT_LABEL = 293;
  public static final int OC4J_MESSAGE_DRIVEN_DEPL_CONNECTION_FACTORY_LOCATION_LABEL = 294;
  public static final int OC4J_MESSAGE_DRIVEN_DEPL_DESTINATION_LOCATION_LABEL = 295;
  public static final int OC4J_MESSAGE_DRIVEN_DEPL_RESOURCE_ADAPTER_LABEL = 296;
  public static final int OC4J_MESSAGE_DRIVEN_DEPL_SUBSCRIPTION_NAME_LABEL = 297;
  public static final int OC4J_MESSAGE_DRIVEN_DEPL_LISTENER_THREADS_LABEL = 298;
  public static final int OC4J_MESSAGE_DRIVEN_DEPL_TRANSACTION_TIMEOUT_LABEL = 299;
  public static final int OC4J_MESSAGE_DRIVEN_DEPL_MAX_INSTANCES_LABEL = 300;
  public static final int OC4J_MESSAGE_DRIVEN_DEPL_MIN_INSTANCES_LABEL = 301;
  public static final int OC4J_MESSAGE_DRIVEN_DEPL_DEQUEUE_RETRY_COUNT_LABEL = 302;
  public static final int OC4J_MESSAGE_DRIVEN_DEPL_DEQUEUE_RETRY_INTERVAL_LABEL = 303;
  /**
   * Indices 304 through 307 serve primary key mapping: a title, two radio texts and a root label.
   */
  public static final int OC4J_PRIMKEY_MAPPING_TITLE = 304;
  public static final int OC4J_PRIMKEY_MAPPING_NO_MAPPING_RADIO_BUTTON = 305;
  public static final int OC4J_PRIMKEY_MAPPING_PRIMARY_KEY_MAPPING_RADIO_BUTTON = 306;
  public static final int OC4J_PRIMKEY_ROOT_PERSISTENCE_LABEL = 307;
  public static final int OC4J_RESOURCE_ENV_REF_MAPPING_LIST_LABEL = 308;
  public static final int OC4J_RESOURCE_ENV_REF_MAPPING_NAME_LABEL = 309;
  public static final int OC4J_RESOURCE_ENV_REF_MAPPING_VALUE_LABEL = 310;
  public static final int OC4J_RESOURCE_ENV_REF_MAPPING_LOCATION_LABEL = 311;
  public static final int OC4J_RESOURCE_ENV_REF_MAPPING_NO_VALUE_ERROR = 312;
  public static final int OC4J_RESOURCE_ENV_REF_MAPPING_NO_NAME_ERROR = 313;
  public static final int OC4J_RESOURCE_ENV_REF_MAPPING_VALIDATION_ERROR_TITLE = 314;
  public static final int OC4J_CREATE_RESOURCE_ENV_REF_MAPPING_TITLE = 315;
  /**
   * Indices 316 through 324 serve resource reference mapping. Index 319 has the same "Details for
   * ''{0}''" text as 183 and 329.
   */
  public static final int OC4J_RESOURCE_REF_MAPPING_TITLE = 316;
  public static final int OC4J_RESOURCE_REF_MAPPING_DETAILS_BUTTON = 317;
  public static final int OC4J_RESOURCE_REF_MAPPING_NAV_LOOKUP_CONTEXT = 318;
  public static final int OC4J_RESOURCE_REF_MAPPING_DETAILS_TITLE = 319;
  public static final int OC4J_RESOURCE_REF_MAPPING_NAME_LABEL = 320;
  public static final int OC4J_RESOURCE_REF_MAPPING_RESOURCE_FACTORY_LOCATION_LABEL = 321;
  public static final int OC4J_RESOURCE_REF_MAPPING_NO_NAME_ERROR = 322;
  public static final int OC4J_RESOURCE_REF_MAPPING_VALIDATION_TITLE = 323;
  public static final int OC4J_CREATE_RESOURCE_REF_MAPPING_TITLE = 324;
  /**
   * Indices 325 through 335 serve security role mapping. Index 335 repeats "General".
   */
  public static final int OC4J_SECURITY_ROLE_MAPPING_TITLE = 325;
  public static final int OC4J_SECURITY_ROLE_MAPPING_DETAILS_BUTTON = 326;
  public static final int OC4J_SECURITY_ROLE_MAPPING_NAV_GROUPS = 327;
  public static final int OC4J_SECURITY_ROLE_MAPPING_NAV_USERS = 328;
  public static final int OC4J_SECURITY_ROLE_MAPPING_DETAILS_TITLE = 329;
  public static final int OC4J_SECURITY_ROLE_MAPPING_NAME_LABEL = 330;
  public static final int OC4J_SECURITY_ROLE_MAPPING_IMPLIES_ALL_CHECKBOX = 331;
  public static final int OC4J_SECURITY_ROLE_MAPPING_NO_NAME_ERROR = 332;
  public static final int OC4J_SECURITY_ROLE_MAPPING_VALIDATION = 333;
  public static final int OC4J_CREATE_SECURITY_ROLE_MAPPING_TITLE = 334;
  public static final int OC4J_SECURITY_ROLE_MAPPING_GENERAL_NAV = 335;
  /**
   * Indices 336 through 342 label the OC4J session deployment panel.
   */
  public static final int OC4J_SESSION_DEPL_NAME_LABEL = 336;
  public static final int OC4J_SESSION_DEPL_LOCATION_LABEL = 337;
  public static final int OC4J_SESSION_DEPL_PERSISTENCE_FILENAME_LABEL = 338;
  public static final int OC4J_SESSION_DEPL_CALL_TIMEOUT_LABEL = 339;
  public static final int OC4J_SESSION_DEPL_TIMEOUT_LABEL = 340;
  public static final int OC4J_SESSION_DEPL_MAX_RETRIES_LABEL = 341;
  public static final int OC4J_SESSION_DEPL_COPY_BY_VALUE_CHECKBOX = 342;
  /**
   * Indices 343 through 348 serve users and mirror the group entries at 264–269.
   */
  public static final int OC4J_USER_LIST_LABEL = 343;
  public static final int OC4J_USER_NAME_LABEL = 344;
  public static final int OC4J_USER_VALUE_LABEL = 345;
  public static final int OC4J_USER_NO_NAME_ERROR = 346;
  public static final int OC4J_USER_VALIDATION_TITLE = 347;
  public static final int OC4J_CREATE_USER_TITLE = 348;
  /**
   * Indices 349 through 358 serve the EJB JAR profile dialog, from its navigation titles to the
   * application name label.
   */
  public static final int EJB_PROFILE_NAV_GENERAL = 349;
  public static final int EJB_PROFILE_NAV_JAR_OPTIONS = 350;
  public static final int EJB_PROFILE_DIALOG_TITLE = 351;
  public static final int EJB_PROFILE_NAV_PROFILE_DEPENDENCIES = 352;
  public static final int EJB_PROFILE_GENERAL_EJB_JAR_FILE_LABEL = 353;
  public static final int EJB_PROFILE_GENERAL_BROWSE_BUTTON = 354;
  public static final int EJB_PROFILE_GENERAL_EAR_FILE_LABEL = 355;
  /**
   * Indices 356 and 357 use the same concatenation as index 9. "'" + "'.jar'" + "'" joins to
   * "''.jar''", so the stored text holds the extension between doubled quotes. Neither entry has a
   * numbered placeholder.
   */
  public static final int EJB_PROFILE_GENERAL_NOT_JAR_EXTENSION_ERROR = 356;
  public static final int EJB_PROFILE_GENERAL_NOT_EAR_EXTENSION_ERROR = 357;
  public static final int EJB_PROFILE_GENERAL_ENTERPRISE_APP_NAME = 358;
  /**
   * Indices 359 and 360 are the wizard's display name and hint text.
   */
  public static final int EJB_WIZARD_DISPLAY_NAME = 359;
  public static final int EJB_WIZARD_HINT_TEXT = 360;
  /**
   * Indices 361 through 363 are WebLogic JAR handling messages. Index 362 begins with ">>>>"
   * instead of "****".
   */
  public static final int WL_MSG_RENAMING_TEMP_EJB_JAR_SUCCEEDED = 361;
  public static final int WL_WARNING_UNABLE_TO_RENAME_TEMP_EJB_JAR = 362;
  public static final int WL_MSG_CHECKING_WEBLOGIC_EJB_JAR_XML_FOR_COMPLETENESS = 363;
  /**
   * Indices 364 through 375 are the WebLogic descriptor editor's titles and navigation names.
   * Index 368 is the literal "<default>".
   */
  public static final int WL_NAV_SECURITY_ROLE_ASSIGNMENT = 364;
  public static final int WL_NAV_TRANSACTION_ISOLATION = 365;
  public static final int WL_NAV_PREVIEW_XML = 366;
  public static final int WL_EJB_DD_DIALOG_TITLE = 367;
  public static final int WL_EJB_SETTIGNS_DEFAULT_STRING = 368;
  public static final int WL_NAV_ENTERPRISE_JAVABEANS = 369;
  public static final int WL_NAV_RESOURCE_DESCRIPTION = 370;
  public static final int WL_NAV_RESOURCE_ENV_DESCRIPTION = 371;
  public static final int WL_NAV_EJB_REF_MAPPING = 372;
  public static final int WL_NAV_EJB_LOCAL_REF_MAPPING = 373;
  public static final int WL_NAV_PERSISTENCE = 374;
  public static final int WL_EJB_DD_PREVIEW_PANEL_LABEL = 375;
  /**
   * Indices 376 through 380 are shared WebLogic bean labels for JNDI names, EJB name, principal
   * and call-by-reference.
   */
  public static final int WL_JNDI_NAME_LABEL = 376;
  public static final int WL_LOCAL_JNDI_NAME_LABEL = 377;
  public static final int WL_EJB_NAME_LABEL = 378;
  public static final int WL_RUN_AS_IDENTITY_PRINCIPAL_LABEL = 379;
  public static final int WL_ENABLE_CALL_BY_REFERENCE_CHECKBOX = 380;
  /**
   * Index 381 ends with a trailing space and has no placeholder. It differs from indices 27 and
   * 47, which put {0} after the same words.
   */
  public static final int ERROR_ASSIGNING_PROPERTY = 381;
  /**
   * Indices 382 through 391 serve the WebLogic stateless session bean tabs.
   */
  public static final int WL_STATELESS_SESSION_EJB_TAB = 382;
  public static final int WL_STATELESS_SESSION_STATELESS_TAB = 383;
  public static final int WL_STATELESS_SESSION_CLUSTERING_BORDER_TITLE = 384;
  public static final int WL_STATELESS_SESSION_FREE_POOL_BORDER_TITLE = 385;
  public static final int WL_STATELESS_BEAN_IS_CLUSTEREABLE_CHECKBOX = 386;
  public static final int WL_STATELESS_INITIAL_BEANS_IN_FREE_POOL_LABEL = 387;
  public static final int WL_STATELESS_MAX_BEANS_IN_FREE_POOL_LABEL = 388;
  public static final int WL_STATELESS_BEAN_LOAD_ALGORITHM_LABEL = 389;
  public static final int WL_STATELESS_BEAN_CALL_ROUTER_NAME_LABEL = 390;
  public static final int WL_STATELESS_BEAN_MENTHODS_ARE_IDEMPOTENT_LABE = 391;
  /**
   * Indices 392 through 405 serve the WebLogic stateful session bean tabs.
   */
  public static final int WL_STATEFUL_SESSION_EJB_TAB = 392;
  public static final int WL_STATEFUL_SESSION_STATEFUL_TAB = 393;
  public static final int WL_STATEFUL_SESSION_CLUSTERING_TAB = 394;
  public static final int WL_STATEFUL_SESSION_CACHE_BORDER_TITLE = 395;
  public static final int WL_STATEFUL_SESSION_MAX_BEANS_IN_CACHE_LABEL = 396;
  public static final int WL_STATEFUL_SESSION_IDLE_TIMEOUT_SECONDS_LABEL = 397;
  public static final int WL_STATEFUL_SESSION_CACHE_TYPE_LABEL = 398;
  public static final int WL_STATEFUL_SESSION_ALLOW_CONCURRENT_CALLS_CHECKBOX = 399;
  public static final int WL_STATEFUL_SESSION_PERSISTENCE_STORE_DIR_LABEL = 400;
  public static final int WL_STATEFUL_SESSION_PASSIVATION_STRATEGY_LABEL = 401;
  public static final int WL_STATEFUL_CLUSTERING_HOME_IS_CLUSTEREABLE_CHECKBOX = 402;
  public static final int WL_STATEFUL_CLUSTERING_HOME_LOAD_ALGORITHM_LABEL = 403;
  public static final int WL_STATEFUL_CLUSTERING_HOME_CALL_ROUTER_NAME_LABEL = 404;
  public static final int WL_STATEFUL_CLUSTERING_HOME_REPLICATION_TYPE_LBALE = 405;
  /**
   * Indices 406 through 421 serve the WebLogic entity bean tabs.
   */
  public static final int WL_ENTITY_EJB_TAB = 406;
  public static final int WL_ENTITY_ENTITY_TAB = 407;
  public static final int WL_ENTITY_CLUSTERING_TAB = 408;
  public static final int WL_ENTITY_CACHE_BORDER_TITLE = 409;
  public static final int WL_ENTITY_POOL_BORDER_TITLE = 410;
  public static final int WL_ENTITY_FREE_POOL_BORDER_TITLE = 411;
  public static final int WL_ENTITY_CONCURRENCY_STRATEGY_LABEL = 412;
  public static final int WL_ENTITY_IDLE_TIMEOUT_SECONDS_LABEL = 413;
  public static final int WL_ENTITY_READ_TIMEOUT_SECONDS_LABEL = 414;
  public static final int WL_ENTITY_MAX_BEANS_IN_CAHCE_LABEL = 415;
  public static final int WL_ENTITY_PASSIVATION_STRATEGY_LABEL = 416;
  public static final int WL_ENTITY_INITIAL_BEANS_IN_FREE_POOL_LABEL = 417;
  public static final int WL_ENTITY_MAX_BEANS_IN_FREE_POOL_LABEL = 418;
  public static final int WL_ENTITY_CLUSTERING_HOME_IS_CLUSTEREABLE_CHECKBOX = 419;
  public static final int WL_ENTITY_CLUSTERING_HOME_LOAD_ALGORITHM_LABEL = 420;
  public static final int WL_ENTITY_CLUSTERING_HOME_CALL_ROUTER_NAME_LABEL = 421;
  /**
   * Indices 422 through 428 label WebLogic message-driven settings. None has an ampersand.
   */
  public static final int WL_MESSAGE_DRIVEN_BEAN_POOL_TITLE = 422;
  public static final int WL_MESSAGE_DRIVEN_PROVIDER_URL_LABEL = 423;
  public static final int WL_MESSAGE_DRIVEN_INITIAL_CONTEXT_FACTORY_NAME_LABEL = 424;
  public static final int WL_MESSAGE_DRIVEN_DESTINATION_JNDI_NAME_LABEL = 425;
  public static final int WL_MESSAGE_DRIVEN_JMS_CONNECTIONFACTORY_NAME_LABEL = 426;
  public static final int WL_MESSAGE_DRIVEN_INITIAL_NUMBER_OF_BEANS_LABEL = 427;
  public static final int WL_MESSAGE_DRIVEN_MAX_NUMBER_OF_BEANS_LABEL = 428;
  /**
   * Indices 429 through 445 serve the WebLogic persistence panel. Indices 433 and 434 have no
   * colon, while 437 and 436 hold the same words with a colon.
   */
  public static final int WL_PERSISTENCE_USE_TITLE = 429;
  public static final int WL_PERSISTENCE_NONE = 430;
  public static final int WL_PERSISTENCE_ADD_BUTTON = 431;
  public static final int WL_PERSISTENCE_DELETE_BUTTON = 432;
  public static final int WL_PERSISTENCE_VERSION_LABEL = 433;
  public static final int WL_PERSISTENCE_TYPE_LABEL = 434;
  public static final int WL_PERSISTENCE_DELAY_UPDATES_LABEL = 435;
  public static final int WL_PERSISTENCE_TYPE_LABEL_2 = 436;
  public static final int WL_PERSISTENCE_VERSION_LABEL_2 = 437;
  public static final int WL_PERSISTENCE_STORAGE_TYPE_LABEL = 438;
  /**
   * Indices 439 and 440 both begin with "Ex: " and show a sample value rather than a label.
   */
  public static final int WL_PERSISTENCE_TYPE_IDENTIFIER_EXAMPLE = 439;
  public static final int WL_PERSISTENCE_STORAGE_TYPE_DEFAULT = 440;
  public static final int WL_PERSISTENCE_MODIFIED_METHOD_NAME_LABEL = 441;
  public static final int WL_PERSISTENCE_LOAD_BEAN_AT_FINDERS_LABEL = 442;
  public static final int WL_PERSISTENCE_DATABASE_SHARED_LABEL = 443;
  public static final int WL_PERSISTENCE_TAB = 444;
  public static final int WL_PERSISTENCE_TYPES_TAB = 445;
  /**
   * Indices 446 through 452 serve resource descriptions. The resource env (453–459), EJB reference
   * (472–478) and EJB local reference (479–485) groups follow the same order.
   */
  public static final int WL_RESOURCE_DESCRIPTION_TITLE = 446;
  public static final int WL_RESOURCE_DESCRIPTION_REFERENCE_NAME_LABEL = 447;
  public static final int WL_RESOURCE_DESCRIPTION_JNDI_NAME_LABEL = 448;
  public static final int WL_RESOURCE_DESCRIPTION_NO_REFERENCE_NAME_ERROR = 449;
  public static final int WL_RESOURCE_DESCRIPTION_NO_JNDI_NAME_ERROR = 450;
  public static final int WL_CREATE_RESOURCE_DESCRIPTION_TITLE = 451;
  public static final int WL_RESOURCE_DESCRIPTION_VALIDATION = 452;
  public static final int WL_RESOURCE_ENV_DESCRIPTION_TITLE = 453;
  public static final int WL_RESOURCE_ENV_DESCRIPTION_REFERENCE_NAME_LABEL = 454;
  public static final int WL_RESOURCE_ENV_DESCRIPTION_JNDI_NAME_LABEL = 455;
  public static final int WL_RESOURCE_ENV_DESCRIPTION_NO_REFERENCE_NAME_ERROR = 456;
  public static final int WL_RESOURCE_ENV_DESCRIPTION_NO_JNDI_NAME_ERROR = 457;
  public static final int WL_CREATE_RESOURCE_ENV_DESCRIPTION_TITLE = 458;
  public static final int WL_RESOURCE_ENV_DESCRIPTION_VALIDATION = 459;
  /**
   * Indices 460 through 471 serve security role assignment: roles first, then principals.
   */
  public static final int WL_SECURITY_ROLE_ASSIGNMENT_ROLES_TITLE = 460;
  public static final int WL_SECURITY_ROLE_ASSIGNMENT_ROLE_NAME_LABEL = 461;
  public static final int WL_SECURITY_ROLE_ASSIGNMENT_GENERAL_TAB = 462;
  public static final int WL_SECURITY_ROLE_ASSIGNMENT_PRINCIPALS_TAB = 463;
  public static final int WL_SECURITY_ROLE_ASSIGNMENT_NO_ROLE_NAME_ERROR = 464;
  public static final int WL_CREATE_SECURITY_ROLE_ASSIGNMENT_ROLE_NAME_TITLE = 465;
  public static final int WL_SECURITY_ROLE_ASSIGNMENT_ROLE_NAME_VALIDATION = 466;
  public static final int WL_SECURITY_ROLE_ASSIGNMENT_PRINCIPAL_NAME_VALIDATION = 467;
  public static final int WL_SECURITY_ROLE_ASSIGNMENT_PRINCIPAL_TITLE = 468;
  public static final int WL_SECURITY_ROLE_ASSIGNMENT_PRINCIPAL_NAME_LABEL = 469;
  public static final int WL_SECURITY_ROLE_ASSIGNMENT_NO_PRINCIPAL_NAME_ERROR = 470;
  public static final int WL_CREATE_SECURITY_ROLE_ASSIGNMENT_PRINCIPAL_NAME_TITLE = 471;
  public static final int WL_EJB_REFERENCE_DESCRIPTION_TITLE = 472;
  public static final int WL_EJB_REFERENCE_DESCRIPTION_REFERENCE_NAME_LABEL = 473;
  public static final int WL_EJB_REFERENCE_DESCRIPTION_JNDI_NAME_LABEL = 474;
  public static final int WL_EJB_REFERENCE_DESCRIPTION_NO_REFERENCE_NAME_ERROR = 475;
  public static final int WL_EJB_REFERENCE_DESCRIPTION_NO_JNDI_NAME_ERROR = 476;
  public static final int WL_CREATE_EJB_REFERENCE_DESCRIPTION_TITLE = 477;
  public static final int WL_EJB_REFERENCE_DESCRIPTION_VALIDATION = 478;
  public static final int WL_EJB_LOCAL_REFERENCE_DESCRIPTION_TITLE = 479;
  public static final int WL_EJB_LOCAL_REFERENCE_DESCRIPTION_REFERENCE_NAME_LABEL = 480;
  public static final int WL_EJB_LOCAL_REFERENCE_DESCRIPTION_JNDI_NAME_LABEL = 481;
  public static final int WL_EJB_LOCAL_REFERENCE_DESCRIPTION_NO_REFERENCE_NAME_ERROR = 482;
  public static final int WL_EJB_LOCAL_REFERENCE_DESCRIPTION_NO_JNDI_NAME_ERROR = 483;
  public static final int WL_CREATE_EJB_LOCAL_REFERENCE_DESCRIPTION_TITLE = 484;
  public static final int WL_EJB_LOCAL_REFERENCE_DESCRIPTION_VALIDATION = 485;
  /**
   * Indices 486 through 496 serve the WebLogic transaction isolation panel.
   */
  public static final int WL_TXN_ISOLATION_SESSION_CACHE_TITLE = 486;
  public static final int WL_TXN_ISOLATION_ISOLATION_LEVEL_LABEL = 487;
  public static final int WL_TXN_ISOLATION_METHOD_NAME_LABEL = 488;
  public static final int WL_TXN_ISOLATION_EJB_NAME_LABEL = 489;
  public static final int WL_TXN_ISOLATION_HOME_RADIO_BUTTON = 490;
  public static final int WL_TXN_ISOLATION_REMOTE_RADIO_BUTTON = 491;
  public static final int WL_TXN_ISOLATION_INTERFACE_LABEL = 492;
  public static final int WL_TXN_ISOLATION_ADD_BUTTON = 493;
  public static final int WL_TXN_ISOLATION_DELETE_BUTTON = 494;
  public static final int WL_TXN_ISOLATION_PARAMS_BUTTON = 495;
  public static final int WL_TXN_ISOLATION_DESCRIPTION_LABEL = 496;
  /**
   * Indices 497 through 503 serve container transaction entries. Index 502 is the only alert in
   * the group.
   */
  public static final int EJB_CONT_TRANS_PANEL_TITLE = 497;
  public static final int EJB_CONT_TRANS_PANEL_HINT = 498;
  public static final int EJB_CONT_TRANS_PANEL_TRANS_ATTR_LABEL = 499;
  public static final int EJB_CONT_TRANS_PANEL_METHODS_LABEL = 500;
  public static final int EJB_CONT_TRANS_PANEL_DESCRIPTION_LABEL = 501;
  public static final int EJB_CONT_TRANS_PANEL_NO_METHODS_ALERT = 502;
  public static final int EJB_CONT_TRANS_PANEL_DETAIL_DLG_TITLE = 503;
  /**
   * Indices 504 through 517 serve method permission entries. Index 508 holds a word between braces
   * rather than a numbered placeholder.
   */
  public static final int EJB_METH_PERM_PANEL_TITLE = 504;
  public static final int EJB_METH_PERM_PANEL_HINT = 505;
  public static final int EJB_METH_PERM_PANEL_NO_ROLES_ALERT = 506;
  public static final int EJB_METH_PERM_PANEL_ALERT_TITLE = 507;
  public static final int EJB_METH_PERM_PANEL_UNCHECKED_TEXT = 508;
  public static final int EJB_METH_PERM_PANEL_UNCHECKED_LABEL = 509;
  public static final int EJB_METH_PERM_PANEL_ROLE_NAMES_LABEL = 510;
  public static final int EJB_METH_PERM_PANEL_METHODS_LABEL = 511;
  public static final int EJB_METH_PERM_PANEL_DESCRIPTION_LABEL = 512;
  public static final int EJB_METH_PERM_PANEL_AVAILABLE_LABEL = 513;
  public static final int EJB_METH_PERM_PANEL_CHOSEN_LABEL = 514;
  /**
   * Indices 515 and 516 write doubled single quotes directly in the literal, without
   * concatenation.
   */
  public static final int EJB_METH_PERM_PANEL_NO_ROLES_ALERT2 = 515;
  public static final int EJB_METH_PERM_PANEL_NO_METHODS_ALERT = 516;
  public static final int EJB_METH_PERM_PANEL_DETAILS_DLG_TITLE = 517;
  /**
   * Indices 518 through 525 serve the method entry panel. Index 525 is the literal "<All
   * Interfaces>".
   */
  public static final int EJB_METHOD_PANEL_ADD_LABEL = 518;
  public static final int EJB_METHOD_PANEL_REMOVE_LABEL = 519;
  public static final int EJB_METHOD_PANEL_EJB_NAME_LABEL = 520;
  public static final int EJB_METHOD_PANEL_METH_INTF_LABEL = 521;
  public static final int EJB_METHOD_PANEL_METHODS_LABEL = 522;
  public static final int EJB_METHOD_PANEL_NO_METHOD_ALERT = 523;
  public static final int EJB_METHOD_PANEL_DETAILS_DLG_TITLE = 524;
  public static final int EJB_METHOD_PANEL_ALL_INTF_LABEL = 525;
  /**
   * Indices 526 through 530 serve the redeploy dialog. Index 528 takes two connection type names
   * as {0} and {1}, so it pairs with the two-argument format overload.
   */
  public static final int EJB_REDEPLOY_TITLE = 526;
  public static final int EJB_REDEPLOY_APP_NAME = 527;
  public static final int EJB_REDEPLOY_CONN_CHOOSER_HINT = 528;
  public static final int EJB_REDEPLOY_ERROR_NO_APPNAME = 529;
  /**
   * Index 530 is the last key, and contents holds 531 entries, 0 through 530. A new text goes at
   * the end of the array with constant 531, which leaves every existing key valid.
   */
  public static final int EJB_REDEPLOY_ERROR_NO_CONN = 530;
  private static final Object[] contents = {
      /* B_ROWSE */ "B&rowse...", /* BR_OWSE */ "Br&owse...", /* BRO_WSE */ "Bro&wse...", /* BROW_SE */ "Brow&se...", /* BROWS_E */
      "Brows&e...",
      /* EJB_EDITOR_ALERT_DLG */ "EJB Editor Alert",
      /* EJB_DEPS_PANEL_PROMPT */ "Specify dependencies on other EJB or JAR deployment profiles.  The selected dependencies will be packaged in the same EAR file as this EJB Module.",
      /* TRANSIENT_PROFILE_REQUIRES_APP_NAME */ "****  Enterprise application name must be specified.",
      /* WARNING_COULD_NOT_CREATE_TEMP_EAR_FILE */ "****  Unable to create temporary EAR file: {0}",
      /* OC4J_EJB_DEPLOYER_CMP_DATASOURCE_BINDING_ERROR */ "The CMP Entity bean '"
    + "'{0}'"
    + "' in project '"
    + "'{1}'"
    + "' has not been bound to an OC4J '"
    + "'data-source'"
    + "'.\n"
    + "\nTo fix this, open the '"
    + "'Properties...'"
    + "' editor on the '"
    + "'orion-ejb-jar.xml'"
    + "' file in this project and specify a '"
    + "'Data Source:'"
    + "' value (typically in the form '"
    + "'jdbc/xxxDS'"
    + "', where '"
    + "'xxx'"
    + "' is the name of a valid JDeveloper database connection) for each CMP Entity deployment.",
      /* OC4J_EJB_DEPLOYER_NON_NATIVE_PM_ERROR */ "The CMP Entity bean {0} in project {1} is configured to use TopLink as its persistence manager.  In this release, only CMP Entity beans persisted by the native OC4J persistence manager may be run in the OC4J embedded server.  Please refer to the release notes to deploy this EJB module to standalone OC4J 10.0.3.",
      /* ERROR_APP_SERVER_UNSUPPORTED_EJB_VERSION */ "**** {0} only supports ejb version {1}. Project {2} makes use of a different version and is therefore not supported.",
      /* INTERNAL_INVALID_TRANSACTION_ATTRIBUTE */ "Invalid transaction attribute: {0}",
      /* NAV_GENERAL */ "General",
      /* NAV_PREVIEW_XML */ "Preview XML",
      /* EJB_DEPLOYMENT_DESCRIPTOR_DIALOG_TITLE */ "EJB Deployment Descriptor",
      /* NAV_ENTERPRISE_JAVABEANS */ "Enterprise JavaBeans",
      /* EJB_NAV_DESTINATION */ "Destination",
      /* EJB_EDITOR_SECURITY_IDENTITY */ "Security Identity",
      /* EJB_EDITOR_RESOURCE_ENV_REFS */ "Resource Environment References",
      /* EJB_EDITOR_MESSAGE_DESTINATION_REFS */ "Message Destination References",
      /* EJBJAR_DISPLAY_NAME_FIELD */ "&Display Name:",
      /* EJBJAR_CLIENT_JAR_FIELD */ "EJB &Client JAR:",
      /* EJBJAR_SMALL_ICON_FIELD */ "S&mall Icon:",
      /* EJBJAR_LARGE_ICON_FIELD */ "&Large Icon:",
      /* EJBJAR_DESCRIPTION_FIELD */ "D&escription:",
      /* VALIDATION_ERROR_WHILE_ASSIGNING_FIELD_EXCEPTION */ "Error occurred while assigning the {0}: {1}",
      /* VALIDATION_ERROR_WHILE_ASSIGNING_FIELD */ "Error occurred while assigning the {0}.",
      /* EJB_DD_HEADING */ "EJB Deployment Descriptor",
      /* ARCHIVE_FILTER_NAME */ "JAR/ZIP file",
      /* CLIENT_JAR_URLCHOOSER_TITLE */ "Client JAR File",
      /* ICON_FILTER_NAME */ "Icon file",
      /* SMALL_ICON_URLCHOOSER_TITLE */ "Small Icon File",
      /* LARGE_ICON_URLCHOOSER_TITLE */ "Large Icon File",
      /* EJB_DD_PREVIEW_LABEL */ "&Preview of the EJB Deployment Descriptor:",
      /* INTERNAL_INVALID_ENTERPRISE_BEANS_TAG */ "Invalid enterprise-beans tag: {0}",
      /* INTERNAL_INVALID_PERSISTENCE_TYPE */ "Invalid persistence type: {0}",
      /* INTERNAL_INVALID_REENTRANT_VALUE */ "Invalid reentrant property: {0}",
      /* INTERNAL_INVALID_CMP_VERSION */ "Invalid cmp-version: {0}",
      /* ENTITY_BEAN_INFO_HEADING */ "Entity Bean Information",
      /* ENTITY_PERSISTENCE_TYPE_LABEL */ "Persistence Type:",
      /* ENTITY_REENTRANT_CHECK */ "&Re-entrant",
      /* ENTITY_PK_CLASS_LABEL */ "Primary &Key Class:",
      /* ENTITY_PK_CLASS_NEW_BUTTON */ "&New...",
      /* ENTITY_PK_FIELD_LABEL */ "Primary Key &Field:",
      /* ENTITY_ABSTRACT_SCHEMA_LABEL */ "&Abstract Schema Name:",
      /* ENTITY_VALIDATION_ERROR_WHILE_ASSIGNING_FIELD_EXCEPTION */ "Error occurred while assigning the {0}: {1}",
      /* ENTITY_VALIDATION_ERROR_WHILE_ASSIGNING_FIELD */ "Error occurred while assigning the {0}.",
      /* ENTITY_VALIDATION_EXCEPTION */ "Entity Validation Exception",
      /* ENTITY_ALERT_PK_CLASS_EXISTS */ "Alert:  Class already exists",
      /* ENTITY_ALERT_PK_CLASS_NULL */ "Alert:  Class name cannot be null",
      /* ENTITY_ALERT_PK_CLASS_INVALID */ "Alert:  Invalid Java class name",
      /* ENTITY_NEW_CUSTOM_PK_CLASS_TITLE */ "New Custom Primary Key Class",
      /* ENTITY_NEW_CUSTOM_PK_CLASS_LABEL */ "Primary Key Class:",
      /* DESCRIPTION_PANEL_BUTTON_ADD */ "&Add",
      /* DESCRIPTION_PANEL_BUTTON_EDIT */ "&Edit",
      /* DESCRIPTION_PANEL_BUTTON_REMOVE */ "&Remove",
      /* DESCRIPTION_PANEL_DESCRIPTION_FIELD */ "&Description",
      /* INTERNAL_INVALID_METHOD_INTF_VALUE */ "Invalid method-intf value: {0}",
      /* INTERNAL_INVALID_SESSION_TYPE */ "Invalid session type: {0}",
      /* INTERNAL_INVALID_TRANSACTION_TYPE */ "Invalid transaction-type {0} for this session bean",
      /* SESSION_TYPE */ "Session Type",
      /* SESSION_TYPE_LABEL */ "Session Type:",
      /* SESSION_TYPE_STATELESS */ "S&tateless",
      /* SESSION_TYPE_STATEFUL */ "Statef&ul",
      /* SESSION_TRANSACTION_TYPE */ "Transaction Type",
      /* SESSION_TRANSACTION_TYPE_LABEL */ "Transaction Type:",
      /* SESSION_TRANSACTION_TYPE_CONTAINER */ "&Container",
      /* SESSION_TRANSACTION_TYPE_BEAN */ "Bea&n",
      /* SESSION_VALIDATION_ERROR_ASSIGNING_FIELD_EXCEPTION */ "Error occurred while assigning the {0}: {1}",
      /* SESSION_VALIDATION_ERROR_ASSIGNING_FIELD */ "Error occurred while assigning the {0}.",
      /* MD_PANEL_BEAN_INFO */ "Message Driven Bean Information",
      /* MD_PANEL_TRANSACTION_TYPE */ "Transaction Type",
      /* MD_PANEL_TRANSACTION_TYPE_LABEL */ "Transaction Type:",
      /* MD_PANEL_TRANSACTION_TYPE_CONTAINER */ "&Container",
      /* MD_PANEL_TRANSACTION_TYPE_BEAN */ "Be&an",
      /* MD_PANEL_ACKNOWLEDGE_MODE */ "Acknowledge Mode",
      /* MD_PANEL_ACKNOWLEDGE_MODE_LABEL */ "Acknowledge Mode:",
      /* MD_PANEL_ACKNOWLEDGE_MODE_AUTO */ "Auto-ac&knowledge",
      /* MD_PANEL_ACKNOWLEDGE_MODE_DUPS_OK */ "&Dups-ok-acknowledge",
      /* MD_PANEL_MESSAGING_TYPE */ "Messaging &Type:",
      /* MD_PANEL_DESTINATION_CHECK */ "S&pecify Message Driven Destination",
      /* MD_PANEL_DESTINATION_TYPE_COMBO */ "&Destination Type",
      /* MD_PANEL_SUBSCRIPTION_DURABILITY_COMBO */ "&Subscription Durability",
      /* MD_PANEL_VALIDATION_ERROR_ASSIGNING_FIELD_EXCEPTION */ "Error occurred while assigning the {0}: {1}",
      /* MD_PANEL_VALIDATION_ERROR_ASSIGNING_FIELD */ "Error occurred while assigning the {0}.",
      /* INTERNAL_INVALID_CMR_FIELD_TYPE */ "Invalid cmr-field type: {0}",
      /* INTERNAL_INVALID_RELATIONSHIP_ROLES */ "Invalid relationship roles.  An ejb-relation must have exactly two ejb-relationship-role elements.",
      /* INTERNAL_INVALID_MULTIPLICITY */ "Invalid multiplicity: {0}",
      /* INTERNAL_INVALID_METHOD_DRIVEN_TRANSACTION_TYPE */ "Invalid transaction-type {0} for this message-driven bean",
      /* INTERNAL_INVALID_ACKNOWLEDGE_MODE */ "Invalid acknowledge-mode: {0}",
      /* INTERNAL_INVALID_DESTINATION_TYPE */ "Invalid destination-type: {0}",
      /* INTERNAL_INVALID_SUBSCRIPTION_DURABILITY */ "Invalid subscription-durability: {0}",
      /* INTERNAL_INVALID_RESULT_TYPE_MAPPING */ "Invalid result-type-mapping: {0}",
      /* SI_PANEL_SI_INFO */ "Security Identity Information",
      /* SI_PANEL_USE_CALLER_IDENTITY */ "&Use Caller Identity",
      /* SI_PANEL_RUN_AS */ "&Run As",
      /* SI_PANEL_RUN_AS_ROLE */ "&Security Role",
      /* SI_PANEL_UNDEFINED */ "Un&defined",
      /* EJB_LOCAL_REF_PANEL_EJB_NAMES_LABEL */ "&Auto-create Reference to EJB:",
      /* EJB_REF_PANEL_EJB_NAMES_LABEL */ "&Auto-create Reference to EJB:",
      /* DEPLYER_ERROR_NO_EJB_JAR_SPECIFIED */ "####  No output EJB JAR file is specified.",
      /* DIRECT_EJB_JAR_DEPLOYMENT_NOT_SUPPORTED_FOR_CONNECTION */ "****  Direct deployment of an EJB JAR file is not supported for the '"
    + "'{0}'"
    + "' connection.",
      /* EJB_DEPLOYMENT_NOT_SUPPORTED_FOR_CONNECTION */ "****  EJB deployment is not supported for the '"
    + "'{0}'"
    + "' connection.",
      /* GENERIC_APP_SERVER_NAME */ "Generic",
      /* NO_EJB_MODULE_TO_DEPLOY */ "****  The current project does not contain an EJB Module to deploy.",
      /* WROTE_EJB_JAR_FILE_TO */ "Wrote EJB JAR file to {0}",
      /* EJB_JAR_ALREADY_UP_TO_DATE */ "The EJB JAR file is already up to date: {0}",
      /* MESG_BEGINNING_TO_DEPLOY_EJB_JAR_FILE */ "Beginning to deploy to the EJB JAR file...",
      /* MESG_BEGINNING_TO_DEPLOY_EAR_FILE */ "Beginning to deploy to the EAR file...",
      /* MESG_BEGINNING_TO_DEPLOY_TO_APP_SERVER */ "Beginning to deploy to {0}...",
      /* EJB_PROFILE_DISPLAY_NAME */ "EJB JAR File",
      /* EJB_PROFILE_DEFAULT_PROFILE_NAME */ "ejb",
      /* DEPLOY_TO_JAR_FILE_MENU_ITEM */ "Deploy to &JAR file",
      /* DEPLOY_TO_EAR_FILE_MENU_ITEM */ "Deploy to &EAR file",
      /* REDEPLOY_EJB_MENU_ITEM */ "&Redeploy EJB...",
      /* WROTE_TEMP_EJB_EAR_FILE_TO */ "Wrote temporary EJB EAR file to {0}",
      /* WROTE_EJB_EAR_FILE_TO */ "Wrote EJB EAR file to {0}",
      /* ORACLE9IAS_APP_SERVER_NAME */ "OC4J",
      /* WEBLOGIC_APP_SERVER_NAME */ "BEA WebLogic",
      /* WEBLOGIC_UNABLE_TO_CREATE_TEMP_EJB_JAR */ "****  Unable to create temporary EJB JAR file.",
      /* WEBLOGIC_GENERATING_EJB_CONTAINER_CLASSES */ "Generating WebLogic EJB container classes...",
      /* WARNING_UNABLE_TO_FIND_WEBLOGIC_JAR */ "****  Unable to find the weblogic.jar file at {0}",
      /* WARNING_VERIFY_WEBLOGIC_INSTALL */ "****  Please verify that the specified connection points to a valid local WebLogic installation directory.",
      /* WARNING_UNABLE_TO_DEPLOY_TO_WEBLOGIC */ "****  Unable to deploy to the specified WebLogic connection.",
      /* WARNING_EJBC_RETURNED_ERROR_STATUS */ "****  weblogic.ejbc returned with a non-zero exit status: ",
      /* WEBLOGIC_UNABLE_TO_REPLACE_EXISTING_EJB_JAR */ "****  Unable to overwrite existing EJB JAR file.",
      /* WEBLOGIC_UNABLE_TO_SAVE_WEBLOGIC_EJB_JAR */ "****  Unable to save WebLogic EJB JAR file.",
      /* WEBLOGIC_SUCCESSFUL_EJB_JAR_GENERATION */ "Successfully generated WebLogic EJB JAR file -- {0}",
      /* WEBLOGIC_SENDING_EJB_JAR_TO_SERVER */ "Sending the WebLogic EJB JAR file to the server...",
      /* WARNING_WEBLOGIC_DEPLOY_RETURNED_ERROR_STATUS */ "****  weblogic.deploy returned with non-zero exit status: {0}",
      /* WARNING_CANT_CREATE_TEMP_WEBLOGIC_EJB_JAR_XML */ "****  Unable to create temporary weblogic-ejb-jar.xml file.",
      /* OC4J_CMP_FIELD_MAPPINGS_NAV */ "CMP Field Mappings",
      /* OC4J_RELATIONSHIP_MAPPINGS_NAV */ "Relationship Mappings",
      /* OC4J_CMP_CMR_MUST_SPECIFY_DATABASE_CONNECTION */ "A database connection must be specified before CMP/CMR fields can be mapped.",
      /* OC4J_CMP_CMR_CANT_CONNECT_TO_DATABASE */ "Unable to connect using database connection '"
    + "'{0}'"
    + "'.  A database connection must be specified before CMP/CMR fields can be mapped.",
      /* OC4J_CMP_FIELD_MAPPINGS_NAME_FIELD */ "&Name:",
      /* OC4J_CREATE_CMP_FIELD_MAPPING_DIALOG_TITLE */ "Create CMP Field Mapping",
      /* OC4J_CMP_FIELD_MAPPING_TITLE */ "&CMP Field Mapping",
      /* OC4J_CMP_FIELD_MAPPING_DETAILS_BUTTON */ "&Details...",
      /* OC4J_CMP_FIELD_MAPPING_DETAILED_VIEW_TITLE */ "Detailed View of CMP Mappings",
      /* OC4J_CMP_FIELD_MAPPING_NAME_LABEL */ "Name:",
      /* OC4J_CMP_FIELD_MAPPING_PERSISTENCE_NAME_LABEL */ "Persistence Name:",
      /* OC4J_CMP_FIELD_MAPPING_PERSISTENCE_TYPE_LABEL */ "Persistence Type:",
      /* OC4J_CMP_FIELD_MAPPING_EJB_REFERENCE_HOME_LABEL */ "EJB Reference Home:",
      /* OC4J_CMP_FIELD_MAPPING_NO_NAME_ERROR */ "No name is specified.",
      /* OC4J_CMP_FIELD_MAPPING_VALIDATION */ "CMP Field Mapping Validation",
      /* OC4J_CREATE_CMP_FIELD_MAPPING_TITLE */ "Create CMP Field Mapping",
      /* OC4J_CMP_NO_SUBSTRUCTURE_LABEL */ "No Substructure",
      /* OC4J_CMP_ENTITY_REF_HOME_LABEL */ "Home:",
      /* OC4J_CMP_COLLECTION_MAPPING_TABLE_LABEL */ "Table:",
      /* OC4J_CMP_COLLECTION_MAPPING_VALUE_MAPPING_DETAILS */ "Value Mapping Details",
      /* OC4J_CMP_COLLECTION_MAPPING_VALUE_MAPPING_TYPE_LABEL */ "Value Mapping Type:",
      /* OC4J_CMP_COLLECTION_MAPPING_VALUE_MAPPING_IMMUTABLE_LABEL */ "Value Mapping Immutable:",
      /* OC4J_CMP_PROPERTIES_ADD_BUTTON */ "Add...",
      /* OC4J_CMP_PROPERTIES_DELETE_BUTTON */ "Delete",
      /* OC4J_CMP_SUBSTRUCTURE_LABEL */ "Substructure:",
      /* OC4J_CMP_TYPE_NONE */ "None",
      /* OC4J_CMP_TYPE_FIELDS */ "Fields",
      /* OC4J_CMP_TYPE_PROPERTIES */ "Properties",
      /* OC4J_CMP_TYPE_ENTITY_REFERENCE */ "Entity reference",
      /* OC4J_CMP_TYPE_LIST_MAPPING */ "List mapping",
      /* OC4J_CMP_TYPE_COLLECTION_MAPPING */ "Collection mapping",
      /* OC4J_CMP_TYPE_SET_MAPPING */ "Set mapping",
      /* OC4J_CMP_TYPE_MAP_MAPPING */ "Map mapping",
      /* OC4J_CMP_NAME_LABEL */ "&Name:",
      /* OC4J_CMP_PERSISTENCE_NAME_LABEL */ "&Persistence Name:",
      /* OC4J_CMP_PERSISTENCE_TYPE_LABEL */ "Persistence &Type:",
      /* OC4J_CMP_EJB_REFERENCE_HOME_LABEL */ "&EJB Reference Home:",
      /* OC4J_CMP_DEFAULT_ENTITY_REF_NAME */ "entity-ref",
      /* OC4J_CMP_DEFAULT_PRIMKEY_MAPPING_NAME */ "primkey-mapping",
      /* OC4J_CMP_DEFAULT_MAP_KEY_MAPPING_NAME */ "map-key-mapping",
      /* OC4J_CMP_DEFAULT_VALUE_MAPPING_NAME */ "value-mapping",
      /* OC4J_CMP_ADD_MAPPING_PROMPT */ "CMP Field Mapping Name:",
      /* OC4J_CMP_ADD_MAPPING_TITLE */ "Add New Submapping",
      /* OC4J_CMP_CMP_FIELD_MAPPINGS_NAV */ "CMP Field Mappings",
      /* OC4J_CMP_ROOT_PERSISTENCE_LABEL */ "Top-level CMP Field Mappings:",
      /* OC4J_DEFAULT_METHOD_ACCESS_ATTRS_TITLE */ "Security Role Mapping Attributes",
      /* OC4J_DEFAULT_METHOD_ACCESS_ATTRS_NAME_LABEL */ "&Name:",
      /* OC4J_DEFAULT_METHOD_ACCESS_IMPLIES_ALL_CHECKBOX */ "&Implies All",
      /* OC4J_DEFAULT_METHOD_ACCESS_DETAILS_BUTTON */ "&Details...",
      /* OC4J_DEFAULT_METHOD_ACCESS_GROUPS_NODE */ "Groups",
      /* OC4J_DEFAULT_METHOD_ACCESS_USERS_NODE */ "Users",
      /* OC4J_DEFAULT_METHOD_ACCESS_DETAILS_TITLE */ "Details for ''{0}''",
      /* OC4J_NAV_SECURITY_ROLE_MAPPING */ "Security Role Mapping",
      /* OC4J_NAV_DEFAULT_METHOD_ACCESS */ "Default Method Access",
      /* OC4J_NAV_PREVIEW_XML */ "Preview XML",
      /* OC4J_EJB_DD_DIALOG_TITLE */ "OC4J EJB Deployment Descriptor",
      /* INTERNAL_NO_EJBJAR_FOUND */ "Failed to retrieve EjbJar from EjbJarNode: {0}",
      /* OC4J_NAV_PERSISTENCE_MANAGER */ "Persistence Manager",
      /* OC4J_NAV_MESSAGE_DESTINATION_MAPPING */ "Message Destination Mapping",
      /* OC4J_NAV_ENTERPRISE_JAVABEANS */ "Enterprise JavaBeans",
      /* OC4J_NAV_ENV_ENTRY_MAPPING */ "Environment Entry Mapping",
      /* OC4J_NAV_EJB_REF_MAPPING */ "EJB Reference Mapping",
      /* OC4J_NAV_RESOURCE_REF_MAPPING */ "Resource Reference Mapping",
      /* OC4J_NAV_RESOURCE_ENV_REF_MAPPING */ "Resource Env Reference Mapping",
      /* OC4J_NAV_MESSAGE_DESTINATION_REF_MAPPING */ "Message Destination Reference Mapping",
      /* OC4J_NAV_CMP_FIELD_MAPPING */ "CMP Field Mapping",
      /* OC4J_NAV_PRIMARY_KEY_MAPPING */ "Primary Key Mapping",
      /* OC4J_NAV_FINDER_METHODS */ "Finder Methods",
      /* OC4J_EJB_DD_PREVIEW_PANEL_LABEL */ "&Preview of the OC4J EJB Deployment Descriptor:",
      /* OC4J_PM_PANEL_PM_PROPERTIES */ "Toplink Properties",
      /* OC4J_PM_PANEL_CACHE_SYNCHRONIZATION */ "Cache Synchronization",
      /* OC4J_PM_PANEL_DEFAULT_MAPPING */ "Default Mapping",
      /* OC4J_PM_PANEL_NAME_LABEL */ "&Name:",
      /* OC4J_PM_PANEL_CLASS_NAME_LABEL */ "&Class Name:",
      /* OC4J_PM_PANEL_DESCRIPTOR_LABEL */ "&Descriptor:",
      /* OC4J_PM_PANEL_SESSION_NAME_LABEL */ "&Session Name:",
      /* OC4J_PM_PANEL_PROJECT_CLASS_LABEL */ "&Project Class:",
      /* OC4J_PM_PANEL_DB_PLATFORM_CLASS_LABEL */ "D&B Platform Class:",
      /* OC4J_PM_PANEL_REMOTE_RELATIONSHIPS_LABEL */ "&Remote Relationships:",
      /* OC4J_PM_PANEL_MODE_LABEL */ "Cache Synchronization &Mode:",
      /* OC4J_PM_PANEL_SERVER_URL_LABEL */ "Ser&ver URL:",
      /* OC4J_PM_PANEL_SERVER_USER_LABEL */ "Server &User:",
      /* OC4J_PM_PANEL_DB_TABLE_GEN_LABEL */ "DB &Table Generation:",
      /* OC4J_PM_PANEL_EXTENDED_TABLE_NAMES_LABEL */ "Use &Extended Table Names",
      /* OC4J_EJB_REF_MAPPING_LIST_LABEL */ "&EJB Reference Mapping",
      /* OC4J_EJB_REF_MAPPING_NAME_LABEL */ "&Name:",
      /* OC4J_EJB_REF_MAPPING_VALUE_LABEL */ "&Value:",
      /* OC4J_EJB_REF_MAPPING_LOCATION_LABEL */ "&JNDI Location:",
      /* OC4J_EJB_REF_MAPPING_NO_VALUE_ERROR */ "No value is specified.",
      /* OC4J_EJB_REF_MAPPING_NO_NAME_ERROR */ "No name is specified.",
      /* OC4J_EJB_REF_MAPPING_VALIDATION_ERROR_TITLE */ "EJB Reference Mapping Validation",
      /* OC4J_CREATE_EJB_REF_MAPPING_TITLE */ "Create EJB Reference Mapping",
      /* INTERNAL_INVALID_OC4J_ENTERPRISE_BEANS_TAG */ "Invalid OC4J enterprise-beans tag: {0}",
      /* INTERNAL_INVALID_PERSISTENCE_MANAGER */ "Invalid persistence manager: {0}",
      /* OC4J_ENTITY_DEPL_NAME_LABEL */ "&Name:",
      /* OC4J_ENTITY_DEPL_CALL_TIMEOUT_LABEL */ "&Call Timeout:",
      /* OC4J_ENTITY_DEPL_CLUSTERING_SCHEME_LABEL */ "Cl&ustering Scheme:",
      /* OC4J_ENTITY_DEPL_DATA_SOURCE_LABEL */ "Data S&ource:",
      /* OC4J_ENTITY_DEPL_INSTANCE_CACHE_TIMEOUT_LABEL */ "&Instance Cache Timeout:",
      /* OC4J_ENTITY_DEPL_LOCATION_LABEL */ "&Location:",
      /* OC4J_ENTITY_DEPL_MAXIMUM_INSTANCES_LABEL */ "&Maximum Instances:",
      /* OC4J_ENTITY_DEPL_MAXIMUM_NUMBER_OF_RETRIES_LABEL */ "Ma&x Transaction Retries:",
      /* OC4J_ENTITY_DEPL_COPY_BY_VALUE_CHECKBOX */ "Copy by &Value",
      /* OC4J_ENTITY_DEPL_POOL_CACHE_TIMEOUT_LABEL */ "&Pool Cache Timeout:",
      /* OC4J_ENTITY_DEPL_TABLE_LABEL */ "&Table:",
      /* OC4J_ENTITY_DEPL_EXCLUSIVE_WRITE_ACCESS_LABEL */ "&Exclusive Write Access",
      /* OC4J_ENTITY_DEPL_VALIDITY_TIMEOUT_LABEL */ "V&alidity Timeout:",
      /* OC4J_ENTITY_DEPL_SAVED_SESSION_FILE */ "&Saved session file",
      /* OC4J_ENTITY_DEPL_PERSISTENCE_FILENAME */ "Persistence &Filename",
      /* OC4J_ENTITY_DEPL_PM_NAME_LABEL */ "Persistence Mana&ger:",
      /* INTERNAL_INVALID_PM_NAME */ "Invalid pe&rsistence manager name: {0}",
      /* OC4J_ENV_ENTRY_MAPPING_LIST_LABEL */ "&Environment Entry Mapping",
      /* OC4J_ENV_ENTRY_MAPPING_NAME_LABEL */ "&Name:",
      /* OC4J_ENV_ENTRY_MAPPING_VALUE_LABEL */ "&Value:",
      /* OC4J_ENV_ENTRY_MAPPING_NO_VALUE_ERROR */ "No value is specified.",
      /* OC4J_ENV_ENTRY_MAPPING_VALIDATION_TITLE */ "Environment Entry Mapping Validation",
      /* OC4J_CREATE_ENV_ENTRY_MAPPING_TITLE */ "Create Environment Entry Mapping",
      /* OC4J_FINDER_METHOD_LIST_LABEL */ "&Finder Method",
      /* OC4J_FINDER_METHOD_PARAMS_BUTTON */ "&Parameters...",
      /* OC4J_FINDER_METHOD_EJB_NAME_LABEL */ "&EJB Name:",
      /* OC4J_FINDER_METHOD_METHOD_NAME_LABEL */ "&Method Name:",
      /* OC4J_FINDER_METHOD_METHOD_INTERFACE_LABEL */ "Method &Interface:",
      /* OC4J_FINDER_METHOD_HOME_INTERFACE_LABEL */ "&Home",
      /* OC4J_FINDER_METHOD_REMOTE_INTERFACE_LABEL */ "&Remote",
      /* OC4J_FINDER_METHOD_PARTIAL_LABEL */ "&Partial:",
      /* OC4J_FINDER_METHOD_QUERY_LABEL */ "&Query:",
      /* OC4J_FINDER_METHOD_DESCRIPTION_LABEL */ "De&scription:",
      /* OC4J_FINDER_METHOD_NO_EJB_NAME_ERROR */ "No EJB name is specified.",
      /* OC4J_FINDER_METHOD_NO_METHOD_DISPLAY_NAME */ "<no method>",
      /* OC4J_FINDER_METHOD_NO_METHOD_NAME_ERROR */ "No method name is specified.",
      /* OC4J_FINDER_METHOD_VALIDATION_TITLE */ "Finder Method Validation",
      /* OC4J_CREATE_FINDER_METHOD_TITLE */ "Add Finder Method",
      /* OC4J_GROUP_LIST_LABEL */ "&Group",
      /* OC4J_GROUP_NAME_LABEL */ "&Name:",
      /* OC4J_GROUP_VALUE_LABEL */ "&Value:",
      /* OC4J_GROUP_NO_NAME_ERROR */ "No name is specified.",
      /* OC4J_GROUP_VALIDATION_TITLE */ "Group Validation",
      /* OC4J_CREATE_GROUP_TITLE */ "Group",
      /* OC4J_LOOKUP_CONTEXT_LIST_LABEL */ "&Context Attributes",
      /* OC4J_LOOKUP_CONTEXT_LOCATION_LABEL */ "&Lookup Context Location:",
      /* OC4J_LOOKUP_CONTEXT_CONTEXT_ATTRIBUTE_LABEL */ "&Context Attribute:",
      /* OC4J_LOOKUP_CONTEXT_NAME_LABEL */ "&Name:",
      /* OC4J_LOOKUP_CONTEXT_VALUE_LABEL */ "&Value:",
      /* OC4J_LOOKUP_CONTEXT_NO_CONTEXT_ATTRIBUTE_ERROR */ "Context attribute not specified.",
      /* OC4J_LOOKUP_CONTEXT_VALIDATION_TITLE */ "Context Attribute Validation",
      /* OC4J_CREATE_LOOKUP_CONTEXT_TITLE */ "Define Context Attribute",
      /* OC4J_MESSAGE_DESTINATION_MAPPING_LIST_LABEL */ "&Message Destination Mapping",
      /* OC4J_MESSAGE_DESTINATION_MAPPING_VALUE_LABEL */ "&Value:",
      /* OC4J_MESSAGE_DESTINATION_MAPPING_NO_VALUE_ERROR */ "No value is specified.",
      /* OC4J_MESSAGE_DESTINATION_MAPPING_VALIDATION_TITLE */ "Message Destination Mapping Validation",
      /* OC4J_CREATE_MESSAGE_DESTINATION_MAPPING_TITLE */ "Create Message Destination Mapping",
      /* OC4J_MESSAGE_DESTINATION_REF_MAPPING_LIST_LABEL */ "&Message Destination Reference Mapping",
      /* OC4J_MESSAGE_DESTINATION_REF_MAPPING_NAME_LABEL */ "&Name:",
      /* OC4J_MESSAGE_DESTINATION_REF_MAPPING_VALUE_LABEL */ "&Value:",
      /* OC4J_MESSAGE_DESTINATION_REF_MAPPING_LOCATION_LABEL */ "&JNDI Location:",
      /* OC4J_MESSAGE_DESTINATION_REF_MAPPING_NO_VALUE_ERROR */ "No value is specified.",
      /* OC4J_MESSAGE_DESTINATION_REF_MAPPING_NO_NAME_ERROR */ "No name is specified.",
      /* OC4J_MESSAGE_DESTINATION_REF_MAPPING_VALIDATION_ERROR_TITLE */ "Message Destination Reference Mapping Validation",
      /* OC4J_CREATE_MESSAGE_DESTINATION_REF_MAPPING_TITLE */ "Create Message Destination Reference Mapping",
      /* OC4J_MESSAGE_DRIVEN_DEPL_TITLE */ "Message Driven Deployment Attributes",
      /* OC4J_MESSAGE_DRIVEN_DEPL_NAME_LABEL */ "&Name:",
      /* OC4J_MESSAGE_DRIVEN_DEPL_CACHE_TIMEOUT_LABEL */ "&Cache Timeout:",
      /* OC4J_MESSAGE_DRIVEN_DEPL_CONNECTION_FACTORY_LOCATION_LABEL */ "C&onnection Factory Location:",
      /* OC4J_MESSAGE_DRIVEN_DEPL_DESTINATION_LOCATION_LABEL */ "&Destination Location:",
      /* OC4J_MESSAGE_DRIVEN_DEPL_RESOURCE_ADAPTER_LABEL */ "&Resource Adapter:",
      /* OC4J_MESSAGE_DRIVEN_DEPL_SUBSCRIPTION_NAME_LABEL */ "&Subscription Label:",
      /* OC4J_MESSAGE_DRIVEN_DEPL_LISTENER_THREADS_LABEL */ "&Listener Threads:",
      /* OC4J_MESSAGE_DRIVEN_DEPL_TRANSACTION_TIMEOUT_LABEL */ "&Transaction Timeout:",
      /* OC4J_MESSAGE_DRIVEN_DEPL_MAX_INSTANCES_LABEL */ "Ma&x Instances:",
      /* OC4J_MESSAGE_DRIVEN_DEPL_MIN_INSTANCES_LABEL */ "&Min Instances:",
      /* OC4J_MESSAGE_DRIVEN_DEPL_DEQUEUE_RETRY_COUNT_LABEL */ "De&queue Retry Count:",
      /* OC4J_MESSAGE_DRIVEN_DEPL_DEQUEUE_RETRY_INTERVAL_LABEL */ "Dequeue Retry &Interval:",
      /* OC4J_PRIMKEY_MAPPING_TITLE */ "Primary Key Mapping",
      /* OC4J_PRIMKEY_MAPPING_NO_MAPPING_RADIO_BUTTON */ "&No Primary Key Mapping",
      /* OC4J_PRIMKEY_MAPPING_PRIMARY_KEY_MAPPING_RADIO_BUTTON */ "&Primary Key Mapping:",
      /* OC4J_PRIMKEY_ROOT_PERSISTENCE_LABEL */ "CMP Primary Key Mapping:",
      /* OC4J_RESOURCE_ENV_REF_MAPPING_LIST_LABEL */ "&Resource Env Reference Mapping",
      /* OC4J_RESOURCE_ENV_REF_MAPPING_NAME_LABEL */ "&Name:",
      /* OC4J_RESOURCE_ENV_REF_MAPPING_VALUE_LABEL */ "&Value:",
      /* OC4J_RESOURCE_ENV_REF_MAPPING_LOCATION_LABEL */ "&JNDI Location:",
      /* OC4J_RESOURCE_ENV_REF_MAPPING_NO_VALUE_ERROR */ "No value is specified.",
      /* OC4J_RESOURCE_ENV_REF_MAPPING_NO_NAME_ERROR */ "No name is specified.",
      /* OC4J_RESOURCE_ENV_REF_MAPPING_VALIDATION_ERROR_TITLE */ "Resource Env Reference Mapping Validation",
      /* OC4J_CREATE_RESOURCE_ENV_REF_MAPPING_TITLE */ "Create Resource Env Reference Mapping",
      /* OC4J_RESOURCE_REF_MAPPING_TITLE */ "&Resource Reference Mapping",
      /* OC4J_RESOURCE_REF_MAPPING_DETAILS_BUTTON */ "D&etails...",
      /* OC4J_RESOURCE_REF_MAPPING_NAV_LOOKUP_CONTEXT */ "Lookup context",
      /* OC4J_RESOURCE_REF_MAPPING_DETAILS_TITLE */ "Details for ''{0}''",
      /* OC4J_RESOURCE_REF_MAPPING_NAME_LABEL */ "&Name:",
      /* OC4J_RESOURCE_REF_MAPPING_RESOURCE_FACTORY_LOCATION_LABEL */ "&JNDI Location:",
      /* OC4J_RESOURCE_REF_MAPPING_NO_NAME_ERROR */ "No name is specified.",
      /* OC4J_RESOURCE_REF_MAPPING_VALIDATION_TITLE */ "Resource Reference Mapping Validation",
      /* OC4J_CREATE_RESOURCE_REF_MAPPING_TITLE */ "Create Resource Reference Mapping",
      /* OC4J_SECURITY_ROLE_MAPPING_TITLE */ "&Security Role Mapping",
      /* OC4J_SECURITY_ROLE_MAPPING_DETAILS_BUTTON */ "D&etails...",
      /* OC4J_SECURITY_ROLE_MAPPING_NAV_GROUPS */ "Groups",
      /* OC4J_SECURITY_ROLE_MAPPING_NAV_USERS */ "Users",
      /* OC4J_SECURITY_ROLE_MAPPING_DETAILS_TITLE */ "Details for ''{0}''",
      /* OC4J_SECURITY_ROLE_MAPPING_NAME_LABEL */ "&Name:",
      /* OC4J_SECURITY_ROLE_MAPPING_IMPLIES_ALL_CHECKBOX */ "&Implies All",
      /* OC4J_SECURITY_ROLE_MAPPING_NO_NAME_ERROR */ "No name is specified.",
      /* OC4J_SECURITY_ROLE_MAPPING_VALIDATION */ "Security Role Mapping Validation",
      /* OC4J_CREATE_SECURITY_ROLE_MAPPING_TITLE */ "Create Security Role Mapping",
      /* OC4J_SECURITY_ROLE_MAPPING_GENERAL_NAV */ "General",
      /* OC4J_SESSION_DEPL_NAME_LABEL */ "&Session EJB Name:",
      /* OC4J_SESSION_DEPL_LOCATION_LABEL */ "&JNDI Location:",
      /* OC4J_SESSION_DEPL_PERSISTENCE_FILENAME_LABEL */ "&Persistence Filename:",
      /* OC4J_SESSION_DEPL_CALL_TIMEOUT_LABEL */ "C&all Timeout:",
      /* OC4J_SESSION_DEPL_TIMEOUT_LABEL */ "&Timeout:",
      /* OC4J_SESSION_DEPL_MAX_RETRIES_LABEL */ "&Maximum Number of Retries:",
      /* OC4J_SESSION_DEPL_COPY_BY_VALUE_CHECKBOX */ "Copy by &Value",
      /* OC4J_USER_LIST_LABEL */ "&User",
      /* OC4J_USER_NAME_LABEL */ "&Name:",
      /* OC4J_USER_VALUE_LABEL */ "&Value:",
      /* OC4J_USER_NO_NAME_ERROR */ "No name is specified.",
      /* OC4J_USER_VALIDATION_TITLE */ "User Validation",
      /* OC4J_CREATE_USER_TITLE */ "User",
      /* EJB_PROFILE_NAV_GENERAL */ "General",
      /* EJB_PROFILE_NAV_JAR_OPTIONS */ "JAR Options",
      /* EJB_PROFILE_DIALOG_TITLE */ "EJB JAR Deployment Profile Properties",
      /* EJB_PROFILE_NAV_PROFILE_DEPENDENCIES */ "Profile Dependencies",
      /* EJB_PROFILE_GENERAL_EJB_JAR_FILE_LABEL */ "EJB &JAR File:",
      /* EJB_PROFILE_GENERAL_BROWSE_BUTTON */ "Browse...",
      /* EJB_PROFILE_GENERAL_EAR_FILE_LABEL */ "&EAR File:",
      /* EJB_PROFILE_GENERAL_NOT_JAR_EXTENSION_ERROR */ "The name of the EJB JAR file must end with the '"
    + "'.jar'"
    + "' extension.",
      /* EJB_PROFILE_GENERAL_NOT_EAR_EXTENSION_ERROR */ "The name of the EAR file must end with the '"
    + "'.ear'"
    + "' extension.",
      /* EJB_PROFILE_GENERAL_ENTERPRISE_APP_NAME */ "Enterprise &Application Name:",
      /* EJB_WIZARD_DISPLAY_NAME */ "Enterprise JavaBeans",
      /* EJB_WIZARD_HINT_TEXT */ "Select this option if you are deploying Enterprise JavaBeans into an EJB Server.",
      /* WL_MSG_RENAMING_TEMP_EJB_JAR_SUCCEEDED */ "Renaming temp EJB JAR file to real EJB JAR file succeeded.",
      /* WL_WARNING_UNABLE_TO_RENAME_TEMP_EJB_JAR */ ">>>>  Warning:  Unable to rename the temp EJB JAR file; attempting to copy instead...",
      /* WL_MSG_CHECKING_WEBLOGIC_EJB_JAR_XML_FOR_COMPLETENESS */ "Checking weblogic-ejb-jar.xml for completeness...",
      /* WL_NAV_SECURITY_ROLE_ASSIGNMENT */ "Security Role Assignments",
      /* WL_NAV_TRANSACTION_ISOLATION */ "Transaction Isolation",
      /* WL_NAV_PREVIEW_XML */ "Preview XML",
      /* WL_EJB_DD_DIALOG_TITLE */ "BEA WebLogic EJB Deployment Descriptor",
      /* WL_EJB_SETTIGNS_DEFAULT_STRING */ "<default>",
      /* WL_NAV_ENTERPRISE_JAVABEANS */ "Enterprise JavaBeans",
      /* WL_NAV_RESOURCE_DESCRIPTION */ "Resource Description",
      /* WL_NAV_RESOURCE_ENV_DESCRIPTION */ "Resource Environment Description",
      /* WL_NAV_EJB_REF_MAPPING */ "EJB Reference Mapping",
      /* WL_NAV_EJB_LOCAL_REF_MAPPING */ "EJB Local Reference Description",
      /* WL_NAV_PERSISTENCE */ "Persistence",
      /* WL_EJB_DD_PREVIEW_PANEL_LABEL */ "&Preview of the BEA WebLogic EJB Deployment Descriptor",
      /* WL_JNDI_NAME_LABEL */ "&JNDI Name:",
      /* WL_LOCAL_JNDI_NAME_LABEL */ "&Local JNDI Name:",
      /* WL_EJB_NAME_LABEL */ "&EJB Name:",
      /* WL_RUN_AS_IDENTITY_PRINCIPAL_LABEL */ "Identity &Principal:",
      /* WL_ENABLE_CALL_BY_REFERENCE_CHECKBOX */ "Enable &Call By Reference",
      /* ERROR_ASSIGNING_PROPERTY */ "Error occurred while assigning the ",
      /* WL_STATELESS_SESSION_EJB_TAB */ "EJB",
      /* WL_STATELESS_SESSION_STATELESS_TAB */ "Stateless",
      /* WL_STATELESS_SESSION_CLUSTERING_BORDER_TITLE */ "Clustering",
      /* WL_STATELESS_SESSION_FREE_POOL_BORDER_TITLE */ "Free Pool",
      /* WL_STATELESS_BEAN_IS_CLUSTEREABLE_CHECKBOX */ "&Clusterable",
      /* WL_STATELESS_INITIAL_BEANS_IN_FREE_POOL_LABEL */ "Initial &Number of Beans:",
      /* WL_STATELESS_MAX_BEANS_IN_FREE_POOL_LABEL */ "&Maximum Number of Beans:",
      /* WL_STATELESS_BEAN_LOAD_ALGORITHM_LABEL */ "&Bean Load Algorithm:",
      /* WL_STATELESS_BEAN_CALL_ROUTER_NAME_LABEL */ "&Router Class Name:",
      /* WL_STATELESS_BEAN_MENTHODS_ARE_IDEMPOTENT_LABE */ "Methods &Idempotent:",
      /* WL_STATEFUL_SESSION_EJB_TAB */ "EJB",
      /* WL_STATEFUL_SESSION_STATEFUL_TAB */ "Stateful",
      /* WL_STATEFUL_SESSION_CLUSTERING_TAB */ "Clustering",
      /* WL_STATEFUL_SESSION_CACHE_BORDER_TITLE */ "Cache",
      /* WL_STATEFUL_SESSION_MAX_BEANS_IN_CACHE_LABEL */ "&Maximum Number of Beans:",
      /* WL_STATEFUL_SESSION_IDLE_TIMEOUT_SECONDS_LABEL */ "Idle &Timeout Seconds:",
      /* WL_STATEFUL_SESSION_CACHE_TYPE_LABEL */ "&Cache Type:",
      /* WL_STATEFUL_SESSION_ALLOW_CONCURRENT_CALLS_CHECKBOX */ "&Allow Concurrent Calls",
      /* WL_STATEFUL_SESSION_PERSISTENCE_STORE_DIR_LABEL */ "&Persistent Store Directory:",
      /* WL_STATEFUL_SESSION_PASSIVATION_STRATEGY_LABEL */ "Passivation &Strategy:",
      /* WL_STATEFUL_CLUSTERING_HOME_IS_CLUSTEREABLE_CHECKBOX */ "&Clusterable",
      /* WL_STATEFUL_CLUSTERING_HOME_LOAD_ALGORITHM_LABEL */ "&Bean Load Algorithm:",
      /* WL_STATEFUL_CLUSTERING_HOME_CALL_ROUTER_NAME_LABEL */ "&Router Class name:",
      /* WL_STATEFUL_CLUSTERING_HOME_REPLICATION_TYPE_LBALE */ "Replication &Type:",
      /* WL_ENTITY_EJB_TAB */ "EJB",
      /* WL_ENTITY_ENTITY_TAB */ "Entity",
      /* WL_ENTITY_CLUSTERING_TAB */ "Clustering",
      /* WL_ENTITY_CACHE_BORDER_TITLE */ "Cache",
      /* WL_ENTITY_POOL_BORDER_TITLE */ "Pool",
      /* WL_ENTITY_FREE_POOL_BORDER_TITLE */ "Free Pool",
      /* WL_ENTITY_CONCURRENCY_STRATEGY_LABEL */ "&Concurrency Strategy:",
      /* WL_ENTITY_IDLE_TIMEOUT_SECONDS_LABEL */ "Idle &Timeout Seconds:",
      /* WL_ENTITY_READ_TIMEOUT_SECONDS_LABEL */ "&Read Timeout Seconds:",
      /* WL_ENTITY_MAX_BEANS_IN_CAHCE_LABEL */ "&Maximum Number of Beans:",
      /* WL_ENTITY_PASSIVATION_STRATEGY_LABEL */ "&Passivation Strategy:",
      /* WL_ENTITY_INITIAL_BEANS_IN_FREE_POOL_LABEL */ "&Initial Number of Beans:",
      /* WL_ENTITY_MAX_BEANS_IN_FREE_POOL_LABEL */ "Maximum &Number of Beans:",
      /* WL_ENTITY_CLUSTERING_HOME_IS_CLUSTEREABLE_CHECKBOX */ "&Clusterable",
      /* WL_ENTITY_CLUSTERING_HOME_LOAD_ALGORITHM_LABEL */ "&Bean Load Algorithm:",
      /* WL_ENTITY_CLUSTERING_HOME_CALL_ROUTER_NAME_LABEL */ "&Router Class Name:",
      /* WL_MESSAGE_DRIVEN_BEAN_POOL_TITLE */ "Bean Pool",
      /* WL_MESSAGE_DRIVEN_PROVIDER_URL_LABEL */ "Provider URL:",
      /* WL_MESSAGE_DRIVEN_INITIAL_CONTEXT_FACTORY_NAME_LABEL */ "Initial Context Factory Name:",
      /* WL_MESSAGE_DRIVEN_DESTINATION_JNDI_NAME_LABEL */ "Destination JNDI Name:",
      /* WL_MESSAGE_DRIVEN_JMS_CONNECTIONFACTORY_NAME_LABEL */ "JMS ConnectionFactory Name:",
      /* WL_MESSAGE_DRIVEN_INITIAL_NUMBER_OF_BEANS_LABEL */ "Initial Number of Beans:",
      /* WL_MESSAGE_DRIVEN_MAX_NUMBER_OF_BEANS_LABEL */ "Maximum Number of Beans:",
      /* WL_PERSISTENCE_USE_TITLE */ "Persistence Use",
      /* WL_PERSISTENCE_NONE */ "None",
      /* WL_PERSISTENCE_ADD_BUTTON */ "Add",
      /* WL_PERSISTENCE_DELETE_BUTTON */ "Delete",
      /* WL_PERSISTENCE_VERSION_LABEL */ "Version",
      /* WL_PERSISTENCE_TYPE_LABEL */ "Type",
      /* WL_PERSISTENCE_DELAY_UPDATES_LABEL */ "Delay Updates Until End Of Transaction:",
      /* WL_PERSISTENCE_TYPE_LABEL_2 */ "Type:",
      /* WL_PERSISTENCE_VERSION_LABEL_2 */ "Version:",
      /* WL_PERSISTENCE_STORAGE_TYPE_LABEL */ "Storage Type:",
      /* WL_PERSISTENCE_TYPE_IDENTIFIER_EXAMPLE */ "Ex: WebLogic_CMP_RDBMS",
      /* WL_PERSISTENCE_STORAGE_TYPE_DEFAULT */ "Ex: weblogic-cmp-rdbms-jar.xml",
      /* WL_PERSISTENCE_MODIFIED_METHOD_NAME_LABEL */ "Modified Method Name:",
      /* WL_PERSISTENCE_LOAD_BEAN_AT_FINDERS_LABEL */ "Load Bean at Finders Call:",
      /* WL_PERSISTENCE_DATABASE_SHARED_LABEL */ "Database Shared:",
      /* WL_PERSISTENCE_TAB */ "Persistence",
      /* WL_PERSISTENCE_TYPES_TAB */ "Persistence Types",
      /* WL_RESOURCE_DESCRIPTION_TITLE */ "&Resource Description",
      /* WL_RESOURCE_DESCRIPTION_REFERENCE_NAME_LABEL */ "&Resource Reference Name:",
      /* WL_RESOURCE_DESCRIPTION_JNDI_NAME_LABEL */ "&JNDI Name:",
      /* WL_RESOURCE_DESCRIPTION_NO_REFERENCE_NAME_ERROR */ "No reference name is specified.",
      /* WL_RESOURCE_DESCRIPTION_NO_JNDI_NAME_ERROR */ "No JNDI name is specified.",
      /* WL_CREATE_RESOURCE_DESCRIPTION_TITLE */ "Create Resource Description",
      /* WL_RESOURCE_DESCRIPTION_VALIDATION */ "Resource Description Validation",
      /* WL_RESOURCE_ENV_DESCRIPTION_TITLE */ "&Resource Environment Description",
      /* WL_RESOURCE_ENV_DESCRIPTION_REFERENCE_NAME_LABEL */ "Resource &Environment Reference Name:",
      /* WL_RESOURCE_ENV_DESCRIPTION_JNDI_NAME_LABEL */ "&JNDI Name:",
      /* WL_RESOURCE_ENV_DESCRIPTION_NO_REFERENCE_NAME_ERROR */ "No reference name is specified.",
      /* WL_RESOURCE_ENV_DESCRIPTION_NO_JNDI_NAME_ERROR */ "No JNDI name is specified.",
      /* WL_CREATE_RESOURCE_ENV_DESCRIPTION_TITLE */ "Create Resource Environment Description",
      /* WL_RESOURCE_ENV_DESCRIPTION_VALIDATION */ "Resource Environment Description Validation",
      /* WL_SECURITY_ROLE_ASSIGNMENT_ROLES_TITLE */ "&Security Role Assignment",
      /* WL_SECURITY_ROLE_ASSIGNMENT_ROLE_NAME_LABEL */ "Role &Name:",
      /* WL_SECURITY_ROLE_ASSIGNMENT_GENERAL_TAB */ "General",
      /* WL_SECURITY_ROLE_ASSIGNMENT_PRINCIPALS_TAB */ "Principals",
      /* WL_SECURITY_ROLE_ASSIGNMENT_NO_ROLE_NAME_ERROR */ "No role name is specified.",
      /* WL_CREATE_SECURITY_ROLE_ASSIGNMENT_ROLE_NAME_TITLE */ "Create Security Role Assignment",
      /* WL_SECURITY_ROLE_ASSIGNMENT_ROLE_NAME_VALIDATION */ "Security Role Assignment Role Name Validation",
      /* WL_SECURITY_ROLE_ASSIGNMENT_PRINCIPAL_NAME_VALIDATION */ "Security Role Assignment Role Name Validation",
      /* WL_SECURITY_ROLE_ASSIGNMENT_PRINCIPAL_TITLE */ "&Principals",
      /* WL_SECURITY_ROLE_ASSIGNMENT_PRINCIPAL_NAME_LABEL */ "&Principal Name:",
      /* WL_SECURITY_ROLE_ASSIGNMENT_NO_PRINCIPAL_NAME_ERROR */ "No Principal name is specified.",
      /* WL_CREATE_SECURITY_ROLE_ASSIGNMENT_PRINCIPAL_NAME_TITLE */ "Create Principal",
      /* WL_EJB_REFERENCE_DESCRIPTION_TITLE */ "&EJB Reference Description",
      /* WL_EJB_REFERENCE_DESCRIPTION_REFERENCE_NAME_LABEL */ "EJB &Reference Name:",
      /* WL_EJB_REFERENCE_DESCRIPTION_JNDI_NAME_LABEL */ "&JNDI Name:",
      /* WL_EJB_REFERENCE_DESCRIPTION_NO_REFERENCE_NAME_ERROR */ "No reference name is specified.",
      /* WL_EJB_REFERENCE_DESCRIPTION_NO_JNDI_NAME_ERROR */ "No JNDI name is specified.",
      /* WL_CREATE_EJB_REFERENCE_DESCRIPTION_TITLE */ "Create EJB Reference Description",
      /* WL_EJB_REFERENCE_DESCRIPTION_VALIDATION */ "EJB Reference Description Validation",
      /* WL_EJB_LOCAL_REFERENCE_DESCRIPTION_TITLE */ "&EJB Local Reference Description",
      /* WL_EJB_LOCAL_REFERENCE_DESCRIPTION_REFERENCE_NAME_LABEL */ "EJB &Reference Name:",
      /* WL_EJB_LOCAL_REFERENCE_DESCRIPTION_JNDI_NAME_LABEL */ "&JNDI Name:",
      /* WL_EJB_LOCAL_REFERENCE_DESCRIPTION_NO_REFERENCE_NAME_ERROR */ "No reference name is specified.",
      /* WL_EJB_LOCAL_REFERENCE_DESCRIPTION_NO_JNDI_NAME_ERROR */ "No JNDI name is specified.",
      /* WL_CREATE_EJB_LOCAL_REFERENCE_DESCRIPTION_TITLE */ "Create EJB Local Reference Description",
      /* WL_EJB_LOCAL_REFERENCE_DESCRIPTION_VALIDATION */ "EJB Local Reference Description Validation",
      /* WL_TXN_ISOLATION_SESSION_CACHE_TITLE */ "Session Cache",
      /* WL_TXN_ISOLATION_ISOLATION_LEVEL_LABEL */ "Isolation Level:",
      /* WL_TXN_ISOLATION_METHOD_NAME_LABEL */ "Method Name:",
      /* WL_TXN_ISOLATION_EJB_NAME_LABEL */ "EJB Name:",
      /* WL_TXN_ISOLATION_HOME_RADIO_BUTTON */ "Home",
      /* WL_TXN_ISOLATION_REMOTE_RADIO_BUTTON */ "Remote",
      /* WL_TXN_ISOLATION_INTERFACE_LABEL */ "Interface:",
      /* WL_TXN_ISOLATION_ADD_BUTTON */ "Add...",
      /* WL_TXN_ISOLATION_DELETE_BUTTON */ "Delete",
      /* WL_TXN_ISOLATION_PARAMS_BUTTON */ "Parameters...",
      /* WL_TXN_ISOLATION_DESCRIPTION_LABEL */ "Description:",
      /* EJB_CONT_TRANS_PANEL_TITLE */ "&Container Transaction Entries",
      /* EJB_CONT_TRANS_PANEL_HINT */ "Container Transaction elements define the transaction behavior provided by the EJB container when the specified methods are executed.",
      /* EJB_CONT_TRANS_PANEL_TRANS_ATTR_LABEL */ "Tra&ns Attribute",
      /* EJB_CONT_TRANS_PANEL_METHODS_LABEL */ "&Methods",
      /* EJB_CONT_TRANS_PANEL_DESCRIPTION_LABEL */ "De&scription",
      /* EJB_CONT_TRANS_PANEL_NO_METHODS_ALERT */ "A container-transaction entry must contain at least one method element.",
      /* EJB_CONT_TRANS_PANEL_DETAIL_DLG_TITLE */ "Create Container Transaction Entry",
      /* EJB_METH_PERM_PANEL_TITLE */ "&Method Permission Entries",
      /* EJB_METH_PERM_PANEL_HINT */ "Method Permission elements define the security roles that are allowed to execute the specified methods.",
      /* EJB_METH_PERM_PANEL_NO_ROLES_ALERT */ "No Security Role elements have been defined",
      /* EJB_METH_PERM_PANEL_ALERT_TITLE */ "Create Method Permission",
      /* EJB_METH_PERM_PANEL_UNCHECKED_TEXT */ "{Unchecked}",
      /* EJB_METH_PERM_PANEL_UNCHECKED_LABEL */ "&Unchecked",
      /* EJB_METH_PERM_PANEL_ROLE_NAMES_LABEL */ "Security Role Names",
      /* EJB_METH_PERM_PANEL_METHODS_LABEL */ "Meth&ods",
      /* EJB_METH_PERM_PANEL_DESCRIPTION_LABEL */ "De&scription",
      /* EJB_METH_PERM_PANEL_AVAILABLE_LABEL */ "A&vailable Security Role Names",
      /* EJB_METH_PERM_PANEL_CHOSEN_LABEL */ "&Chosen Security Role Names",
      /* EJB_METH_PERM_PANEL_NO_ROLES_ALERT2 */ "A ''method-permission'' entry must either be ''unchecked'' or contain at least one ''role-name''.",
      /* EJB_METH_PERM_PANEL_NO_METHODS_ALERT */ "A ''method-permission'' entry must contain at least one ''method''.",
      /* EJB_METH_PERM_PANEL_DETAILS_DLG_TITLE */ "Create Method Permission Entry",
      /* EJB_METHOD_PANEL_ADD_LABEL */ "A&dd Method...",
      /* EJB_METHOD_PANEL_REMOVE_LABEL */ "R&emove Method",
      /* EJB_METHOD_PANEL_EJB_NAME_LABEL */ "EJB &Name:",
      /* EJB_METHOD_PANEL_METH_INTF_LABEL */ "&Interface Type:",
      /* EJB_METHOD_PANEL_METHODS_LABEL */ "&Methods:",
      /* EJB_METHOD_PANEL_NO_METHOD_ALERT */ "A method element must include at least one Java method.",
      /* EJB_METHOD_PANEL_DETAILS_DLG_TITLE */ "Define Method Entry",
      /* EJB_METHOD_PANEL_ALL_INTF_LABEL */ "<All Interfaces>",
      /* EJB_REDEPLOY_TITLE */ "EJB Redeployment Information",
      /* EJB_REDEPLOY_APP_NAME */ "&Application Name:",
      /* EJB_REDEPLOY_CONN_CHOOSER_HINT */ "Specify the name of the application containing the EJB and the connection to the application server. EJB redeployment is only supported with {0} and {1} connections.",
      /* EJB_REDEPLOY_ERROR_NO_APPNAME */ "The application name is required.",
      /* EJB_REDEPLOY_ERROR_NO_CONN */ "A valid connection is required." };
}
