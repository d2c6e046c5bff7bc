/*
 * Provides Japanese texts for the EJB descriptor editors, the deployment profiles and the
 * deployer's console messages as one positional array, where each public int constant is the
 * offset of its entry. The static initializer resolves the base EjbArb class through classForName.
 * It then asks BundleLoader for the bundle registered under that class's name, using that class's
 * loader, and keeps the result in resources. Every static accessor passes its id to the matching
 * Impl method of that one shared bundle, while getContents is the instance hook through which the
 * ArrayResourceBundle base reaches the array. Many entries carry {0}-style slots and are meant for
 * the format overloads.
 */
package oracle.jdevimpl.deploy.res;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Has no instance fields of its own; all state is static, set once during class initialization and
 * shared by every caller of the static accessors.
 */
public final class EjbArb_ja extends ArrayResourceBundle {
  /**
   * Assigned exactly once, in the static initializer, and final afterwards. It holds whatever
   * BundleLoader returned for the base EjbArb name, which need not be an instance of this class,
   * so the static accessors read that bundle rather than this class's contents directly.
   */
  private static final ArrayResourceBundle resources;
  
  /**
   * Caches the Class used for the base bundle name. It is null until the static initializer's
   * first conditional calls classForName; the second conditional then finds it set and reuses it
   * instead of loading the class again.
   */
  private static Class ejbArbClass;
  
  // Resolves the base EjbArb class lazily and loads its bundle with that class's loader.
  static {
    // Trace on first use: ejbArbClass is null, so the first conditional loads the class, stores it
    // and uses getName as the bundle name. The second conditional sees a non-null field and passes
    // its getClassLoader. If the class is missing, classForName throws NoClassDefFoundError; as an
    // Error it propagates unchanged, the class is left unusable and later accesses fail with
    // NoClassDefFoundError. A result of another type makes the cast throw ClassCastException,
    // which the JVM wraps in ExceptionInInitializerError.
    resources = 
      (ArrayResourceBundle)BundleLoader.getBundle((ejbArbClass != null) ? ejbArbClass
                .getName() : (ejbArbClass = 
                classForName("oracle.jdevimpl.deploy.res.EjbArb")).getName(), 
            ((ejbArbClass != null) ? ejbArbClass : (ejbArbClass = 
            classForName("oracle.jdevimpl.deploy.res.EjbArb"))).getClassLoader());
  }
  
  /**
   * Ids 0 to 4 hold five separate entries with the same base text. They differ only in the
   * mnemonic suffix, which is &R, &O, &W, &S and &E in that order, so each id picks a different
   * letter for the same label.
   */
  public static final int B_ROWSE = 0;
  
  public static final int BR_OWSE = 1;
  
  public static final int BRO_WSE = 2;
  
  public static final int BROW_SE = 3;
  
  public static final int BROWS_E = 4;
  
  /**
   * Ids 5 and 6 are plain texts with no argument slot, so getString returns them complete and the
   * format overloads are not needed for them.
   */
  public static final int EJB_EDITOR_ALERT_DLG = 5;
  
  public static final int EJB_DEPS_PANEL_PROMPT = 6;
  
  /**
   * Ids 7 to 12 are messages with different slot counts. Entry 7 has none; 8 and 12 take one
   * argument; 9 and 10 take two; 11 takes three. For example,
   * format(ERROR_APP_SERVER_UNSUPPORTED_EJB_VERSION, a, b, c) fills {0}, {1} and {2} with a, b and
   * c in that order.
   */
  public static final int TRANSIENT_PROFILE_REQUIRES_APP_NAME = 7;
  
  public static final int WARNING_COULD_NOT_CREATE_TEMP_EAR_FILE = 8;
  
  /**
   * Entry 9 wraps its second slot as ''{1}''. In MessageFormat pattern syntax the doubled quote
   * becomes one literal quote on each side of the value. The entry also contains \n escapes, which
   * put real line breaks into the message.
   */
  public static final int OC4J_EJB_DEPLOYER_CMP_DATASOURCE_BINDING_ERROR = 9;
  
  public static final int OC4J_EJB_DEPLOYER_NON_NATIVE_PM_ERROR = 10;
  
  public static final int ERROR_APP_SERVER_UNSUPPORTED_EJB_VERSION = 11;
  
  public static final int INTERNAL_INVALID_TRANSACTION_ATTRIBUTE = 12;
  
  /**
   * Ids 13 to 20 are short navigation labels. Entry 13 has the same text as 335 and 349, and entry
   * 14 the same as 186 and 366, but each is its own slot, so changing one text leaves the others
   * as they are.
   */
  public static final int NAV_GENERAL = 13;
  
  public static final int NAV_PREVIEW_XML = 14;
  
  public static final int EJB_DEPLOYMENT_DESCRIPTOR_DIALOG_TITLE = 15;
  
  public static final int NAV_ENTERPRISE_JAVABEANS = 16;
  
  /**
   * Worked position check: counting from 0, with the five browse entries at 0 to 4, id 17 lands on
   * the literal that follows the "Enterprise JavaBean" entry at 16. Any insertion earlier in
   * contents would move that text away from 17.
   */
  public static final int EJB_NAV_DESTINATION = 17;
  
  public static final int EJB_EDITOR_SECURITY_IDENTITY = 18;
  
  public static final int EJB_EDITOR_RESOURCE_ENV_REFS = 19;
  
  public static final int EJB_EDITOR_MESSAGE_DESTINATION_REFS = 20;
  
  /**
   * Ids 21 to 25 are field labels ending in a colon, with mnemonics D, C, M, L and E in that
   * order. No two of these five share a letter.
   */
  public static final int EJBJAR_DISPLAY_NAME_FIELD = 21;
  
  public static final int EJBJAR_CLIENT_JAR_FIELD = 22;
  
  public static final int EJBJAR_SMALL_ICON_FIELD = 23;
  
  public static final int EJBJAR_LARGE_ICON_FIELD = 24;
  
  public static final int EJBJAR_DESCRIPTION_FIELD = 25;
  
  /**
   * Ids 26 and 27 form a pair with the same leading text. Entry 26 takes two arguments and 27
   * takes one, so the caller picks the id by how many values it has. The same two-and-one pair
   * recurs at 46/47, 69/70 and 84/85.
   */
  public static final int VALIDATION_ERROR_WHILE_ASSIGNING_FIELD_EXCEPTION = 26;
  
  public static final int VALIDATION_ERROR_WHILE_ASSIGNING_FIELD = 27;
  
  public static final int EJB_DD_HEADING = 28;
  
  /**
   * Ids 29 to 33 are chooser titles and filter names. None has a mnemonic suffix or a slot.
   */
  public static final int ARCHIVE_FILTER_NAME = 29;
  
  public static final int CLIENT_JAR_URLCHOOSER_TITLE = 30;
  
  public static final int ICON_FILTER_NAME = 31;
  
  public static final int SMALL_ICON_URLCHOOSER_TITLE = 32;
  
  public static final int LARGE_ICON_URLCHOOSER_TITLE = 33;
  
  /**
   * Entry 34 is a preview label. Entries 35 to 38 each take one argument, the offending value, in
   * {0}.
   */
  public static final int EJB_DD_PREVIEW_LABEL = 34;
  
  public static final int INTERNAL_INVALID_ENTERPRISE_BEANS_TAG = 35;
  
  public static final int INTERNAL_INVALID_PERSISTENCE_TYPE = 36;
  
  public static final int INTERNAL_INVALID_REENTRANT_VALUE = 37;
  
  public static final int INTERNAL_INVALID_CMP_VERSION = 38;
  
  /**
   * Ids 39 to 45 label the entity bean panel. Entry 40 ends in a plain colon without a mnemonic.
   * Entry 41 has a mnemonic but no colon, and 43 ends in an ellipsis.
   */
  public static final int ENTITY_BEAN_INFO_HEADING = 39;
  
  public static final int ENTITY_PERSISTENCE_TYPE_LABEL = 40;
  
  public static final int ENTITY_REENTRANT_CHECK = 41;
  
  public static final int ENTITY_PK_CLASS_LABEL = 42;
  
  public static final int ENTITY_PK_CLASS_NEW_BUTTON = 43;
  
  public static final int ENTITY_PK_FIELD_LABEL = 44;
  
  public static final int ENTITY_ABSTRACT_SCHEMA_LABEL = 45;
  
  /**
   * Ids 46 to 48 repeat the two-and-one argument pair at 46/47. Entry 48 is a title with no slot.
   */
  public static final int ENTITY_VALIDATION_ERROR_WHILE_ASSIGNING_FIELD_EXCEPTION = 46;
  
  public static final int ENTITY_VALIDATION_ERROR_WHILE_ASSIGNING_FIELD = 47;
  
  public static final int ENTITY_VALIDATION_EXCEPTION = 48;
  
  /**
   * Ids 49 to 51 are alert texts with no slots, each starting with the same prefix text followed
   * by two spaces.
   */
  public static final int ENTITY_ALERT_PK_CLASS_EXISTS = 49;
  
  public static final int ENTITY_ALERT_PK_CLASS_NULL = 50;
  
  public static final int ENTITY_ALERT_PK_CLASS_INVALID = 51;
  
  public static final int ENTITY_NEW_CUSTOM_PK_CLASS_TITLE = 52;
  
  public static final int ENTITY_NEW_CUSTOM_PK_CLASS_LABEL = 53;
  
  /**
   * Ids 54 to 57 are add, edit, remove and description labels. Their remove entry at 56 carries a
   * mnemonic, unlike the remove text at 155.
   */
  public static final int DESCRIPTION_PANEL_BUTTON_ADD = 54;
  
  public static final int DESCRIPTION_PANEL_BUTTON_EDIT = 55;
  
  public static final int DESCRIPTION_PANEL_BUTTON_REMOVE = 56;
  
  public static final int DESCRIPTION_PANEL_DESCRIPTION_FIELD = 57;
  
  /**
   * Entries 58 to 60 each take one argument in {0}.
   */
  public static final int INTERNAL_INVALID_METHOD_INTF_VALUE = 58;
  
  public static final int INTERNAL_INVALID_SESSION_TYPE = 59;
  
  public static final int INTERNAL_INVALID_TRANSACTION_TYPE = 60;
  
  /**
   * Ids 61 to 68 come in two title, label and option groups. 61 and 65 are titles, 62 and 66 the
   * colon-ended labels, and 63/64 and 67/68 the choices, each with its own letter (T, U, C, N).
   */
  public static final int SESSION_TYPE = 61;
  
  public static final int SESSION_TYPE_LABEL = 62;
  
  public static final int SESSION_TYPE_STATELESS = 63;
  
  public static final int SESSION_TYPE_STATEFUL = 64;
  
  public static final int SESSION_TRANSACTION_TYPE = 65;
  
  public static final int SESSION_TRANSACTION_TYPE_LABEL = 66;
  
  public static final int SESSION_TRANSACTION_TYPE_CONTAINER = 67;
  
  public static final int SESSION_TRANSACTION_TYPE_BEAN = 68;
  
  public static final int SESSION_VALIDATION_ERROR_ASSIGNING_FIELD_EXCEPTION = 69;
  
  public static final int SESSION_VALIDATION_ERROR_ASSIGNING_FIELD = 70;
  
  /**
   * Ids 71 to 85 give the message-driven panel the same layout as the session panel. Note that 75
   * uses A where the session counterpart 68 uses N, so mnemonics differ between the two blocks.
   */
  public static final int MD_PANEL_BEAN_INFO = 71;
  
  public static final int MD_PANEL_TRANSACTION_TYPE = 72;
  
  public static final int MD_PANEL_TRANSACTION_TYPE_LABEL = 73;
  
  public static final int MD_PANEL_TRANSACTION_TYPE_CONTAINER = 74;
  
  public static final int MD_PANEL_TRANSACTION_TYPE_BEAN = 75;
  
  public static final int MD_PANEL_ACKNOWLEDGE_MODE = 76;
  
  /**
   * Ids 77 to 79 are the acknowledge label and its two choices (letters K and D). Entry 80 has a
   * mnemonic and a colon.
   */
  public static final int MD_PANEL_ACKNOWLEDGE_MODE_LABEL = 77;
  
  public static final int MD_PANEL_ACKNOWLEDGE_MODE_AUTO = 78;
  
  public static final int MD_PANEL_ACKNOWLEDGE_MODE_DUPS_OK = 79;
  
  public static final int MD_PANEL_MESSAGING_TYPE = 80;
  
  /**
   * Ids 81 to 83 are a checkbox label and two combo labels, each with a mnemonic but without a
   * colon.
   */
  public static final int MD_PANEL_DESTINATION_CHECK = 81;
  
  public static final int MD_PANEL_DESTINATION_TYPE_COMBO = 82;
  
  public static final int MD_PANEL_SUBSCRIPTION_DURABILITY_COMBO = 83;
  
  public static final int MD_PANEL_VALIDATION_ERROR_ASSIGNING_FIELD_EXCEPTION = 84;
  
  public static final int MD_PANEL_VALIDATION_ERROR_ASSIGNING_FIELD = 85;
  
  /**
   * Ids 86 to 93 are internal validation messages. Every one of them except 87 takes a single {0}
   * argument; 87 has no slot.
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
   * Ids 94 to 98 label the security identity panel. 95 to 98 carry mnemonics U, R, S and D.
   */
  public static final int SI_PANEL_SI_INFO = 94;
  
  public static final int SI_PANEL_USE_CALLER_IDENTITY = 95;
  
  public static final int SI_PANEL_RUN_AS = 96;
  
  public static final int SI_PANEL_RUN_AS_ROLE = 97;
  
  public static final int SI_PANEL_UNDEFINED = 98;
  
  /**
   * Entries 99 and 100 have identical text but stay separate slots, so either can change without
   * affecting the other.
   */
  public static final int EJB_LOCAL_REF_PANEL_EJB_NAMES_LABEL = 99;
  
  public static final int EJB_REF_PANEL_EJB_NAMES_LABEL = 100;
  
  /**
   * Ids 101 to 110 are deployer progress and error lines. 102 and 103 put their {0} inside doubled
   * quotes; 106, 107 and 110 take one plain {0}; the rest have no slot.
   */
  public static final int DEPLYER_ERROR_NO_EJB_JAR_SPECIFIED = 101;
  
  public static final int DIRECT_EJB_JAR_DEPLOYMENT_NOT_SUPPORTED_FOR_CONNECTION = 102;
  
  public static final int EJB_DEPLOYMENT_NOT_SUPPORTED_FOR_CONNECTION = 103;
  
  /**
   * Entry 104 is a short ASCII name, not Japanese text.
   */
  public static final int GENERIC_APP_SERVER_NAME = 104;
  
  public static final int NO_EJB_MODULE_TO_DEPLOY = 105;
  
  public static final int WROTE_EJB_JAR_FILE_TO = 106;
  
  public static final int EJB_JAR_ALREADY_UP_TO_DATE = 107;
  
  public static final int MESG_BEGINNING_TO_DEPLOY_EJB_JAR_FILE = 108;
  
  public static final int MESG_BEGINNING_TO_DEPLOY_EAR_FILE = 109;
  
  public static final int MESG_BEGINNING_TO_DEPLOY_TO_APP_SERVER = 110;
  
  /**
   * Entry 111 is a display name, and 112 is the short lowercase ASCII text used as the default
   * profile name. Entries 113 to 115 are menu labels with mnemonics J, E and R; 115 ends in an
   * ellipsis.
   */
  public static final int EJB_PROFILE_DISPLAY_NAME = 111;
  
  public static final int EJB_PROFILE_DEFAULT_PROFILE_NAME = 112;
  
  public static final int DEPLOY_TO_JAR_FILE_MENU_ITEM = 113;
  
  public static final int DEPLOY_TO_EAR_FILE_MENU_ITEM = 114;
  
  public static final int REDEPLOY_EJB_MENU_ITEM = 115;
  
  public static final int WROTE_TEMP_EJB_EAR_FILE_TO = 116;
  
  public static final int WROTE_EJB_EAR_FILE_TO = 117;
  
  /**
   * Entries 118 and 119 are server names kept in ASCII.
   */
  public static final int ORACLE9IAS_APP_SERVER_NAME = 118;
  
  public static final int WEBLOGIC_APP_SERVER_NAME = 119;
  
  /**
   * Ids 120 to 131 are console lines for that server type. 122, 128 and 130 take one {0}. Entry
   * 125 ends after a colon and a space with no slot, while its sibling 130 has a {0} in that
   * place.
   */
  public static final int WEBLOGIC_UNABLE_TO_CREATE_TEMP_EJB_JAR = 120;
  
  public static final int WEBLOGIC_GENERATING_EJB_CONTAINER_CLASSES = 121;
  
  public static final int WARNING_UNABLE_TO_FIND_WEBLOGIC_JAR = 122;
  
  public static final int WARNING_VERIFY_WEBLOGIC_INSTALL = 123;
  
  public static final int WARNING_UNABLE_TO_DEPLOY_TO_WEBLOGIC = 124;
  
  public static final int WARNING_EJBC_RETURNED_ERROR_STATUS = 125;
  
  public static final int WEBLOGIC_UNABLE_TO_REPLACE_EXISTING_EJB_JAR = 126;
  
  public static final int WEBLOGIC_UNABLE_TO_SAVE_WEBLOGIC_EJB_JAR = 127;
  
  public static final int WEBLOGIC_SUCCESSFUL_EJB_JAR_GENERATION = 128;
  
  public static final int WEBLOGIC_SENDING_EJB_JAR_TO_SERVER = 129;
  
  public static final int WARNING_WEBLOGIC_DEPLOY_RETURNED_ERROR_STATUS = 130;
  
  public static final int WARNING_CANT_CREATE_TEMP_WEBLOGIC_EJB_JAR_XML = 131;
  
  /**
   * Ids 132 to 135 cover CMP and CMR mapping navigation and connection errors. Entry 135 wraps its
   * {0} in doubled quotes.
   */
  public static final int OC4J_CMP_FIELD_MAPPINGS_NAV = 132;
  
  public static final int OC4J_RELATIONSHIP_MAPPINGS_NAV = 133;
  
  public static final int OC4J_CMP_CMR_MUST_SPECIFY_DATABASE_CONNECTION = 134;
  
  public static final int OC4J_CMP_CMR_CANT_CONNECT_TO_DATABASE = 135;
  
  /**
   * Ids 136 to 147 serve the CMP field mapping dialog. Entries 141 to 144 are colon-only labels
   * whose words reappear with mnemonics P, T and E (and N for the name) at 165 to 168.
   */
  public static final int OC4J_CMP_FIELD_MAPPINGS_NAME_FIELD = 136;
  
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
   * Ids 157 to 164 are eight consecutive mapping-type names. Their order in contents follows the
   * ids, so a caller that walks 157 to 164 gets them in this sequence.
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
   * Entries 169 to 172 are hyphenated ASCII tokens rather than Japanese text. They serve as
   * default names, so changing them changes the default name, not only a label.
   */
  public static final int OC4J_CMP_DEFAULT_ENTITY_REF_NAME = 169;
  
  public static final int OC4J_CMP_DEFAULT_PRIMKEY_MAPPING_NAME = 170;
  
  public static final int OC4J_CMP_DEFAULT_MAP_KEY_MAPPING_NAME = 171;
  
  public static final int OC4J_CMP_DEFAULT_VALUE_MAPPING_NAME = 172;
  
  public static final int OC4J_CMP_ADD_MAPPING_PROMPT = 173;
  
  public static final int OC4J_CMP_ADD_MAPPING_TITLE = 174;
  
  public static final int OC4J_CMP_CMP_FIELD_MAPPINGS_NAV = 175;
  
  public static final int OC4J_CMP_ROOT_PERSISTENCE_LABEL = 176;
  
  /**
   * Ids 177 to 183 label the default method access editor. Entry 183 takes one argument, wrapped
   * in doubled quotes.
   */
  public static final int OC4J_DEFAULT_METHOD_ACCESS_ATTRS_TITLE = 177;
  
  public static final int OC4J_DEFAULT_METHOD_ACCESS_ATTRS_NAME_LABEL = 178;
  
  public static final int OC4J_DEFAULT_METHOD_ACCESS_IMPLIES_ALL_CHECKBOX = 179;
  
  public static final int OC4J_DEFAULT_METHOD_ACCESS_DETAILS_BUTTON = 180;
  
  public static final int OC4J_DEFAULT_METHOD_ACCESS_GROUPS_NODE = 181;
  
  public static final int OC4J_DEFAULT_METHOD_ACCESS_USERS_NODE = 182;
  
  public static final int OC4J_DEFAULT_METHOD_ACCESS_DETAILS_TITLE = 183;
  
  /**
   * Ids 184 to 199 are the navigation labels of the second descriptor editor. Entry 188 is the
   * only one in this range with a {0} slot.
   */
  public static final int OC4J_NAV_SECURITY_ROLE_MAPPING = 184;
  
  public static final int OC4J_NAV_DEFAULT_METHOD_ACCESS = 185;
  
  public static final int OC4J_NAV_PREVIEW_XML = 186;
  
  public static final int OC4J_EJB_DD_DIALOG_TITLE = 187;
  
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
   * Ids 201 to 215 label the persistence manager panel. Each has a mnemonic, and all but 201 to
   * 203 and 215 end in a colon.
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
   * Ids 216 to 223 follow an eight-entry layout: list label, name, value, location, missing value,
   * missing name, validation title and create title. The same layout, in the same order, recurs at
   * 283 to 290 and 308 to 315.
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
   * Entries 224 and 225 each take one argument in {0}.
   */
  public static final int INTERNAL_INVALID_OC4J_ENTERPRISE_BEANS_TAG = 224;
  
  public static final int INTERNAL_INVALID_PERSISTENCE_MANAGER = 225;
  
  /**
   * Ids 226 to 241 label the entity deployment panel. Entry 234 has the same text as 342 but is a
   * separate slot.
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
   * Entry 242 carries both a mnemonic suffix and a {0} slot, the suffix sitting just before the
   * colon.
   */
  public static final int INTERNAL_INVALID_PM_NAME = 242;
  
  /**
   * Ids 243 to 248 are a six-entry variant of the mapping layout, with no location or missing-name
   * entries.
   */
  public static final int OC4J_ENV_ENTRY_MAPPING_LIST_LABEL = 243;
  
  public static final int OC4J_ENV_ENTRY_MAPPING_NAME_LABEL = 244;
  
  public static final int OC4J_ENV_ENTRY_MAPPING_VALUE_LABEL = 245;
  
  public static final int OC4J_ENV_ENTRY_MAPPING_NO_VALUE_ERROR = 246;
  
  public static final int OC4J_ENV_ENTRY_MAPPING_VALIDATION_TITLE = 247;
  
  public static final int OC4J_CREATE_ENV_ENTRY_MAPPING_TITLE = 248;
  
  /**
   * Ids 249 to 263 serve the finder method editor. Entry 260 is angle-bracketed display text, not
   * an argument slot.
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
   * Ids 264 to 269 are the group editor's six entries. The user editor at 343 to 348 repeats the
   * same layout.
   */
  public static final int OC4J_GROUP_LIST_LABEL = 264;
  
  public static final int OC4J_GROUP_NAME_LABEL = 265;
  
  public static final int OC4J_GROUP_VALUE_LABEL = 266;
  
  public static final int OC4J_GROUP_NO_NAME_ERROR = 267;
  
  public static final int OC4J_GROUP_VALIDATION_TITLE = 268;
  
  public static final int OC4J_CREATE_GROUP_TITLE = 269;
  
  /**
   * Ids 270 to 277 label the lookup-context editor. Entry 275 is its only missing-value message;
   * there is no missing-name entry.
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
   * Ids 278 to 282 are a five-entry layout with only value, missing-value, validation and create
   * texts after the list label.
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
   * Ids 291 to 303 label the message-driven deployment panel. All but the title at 291 carry a
   * mnemonic and end in a colon.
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
   * Ids 304 to 307 are the primary-key mapping title, its two radio choices (N and P) and a root
   * label.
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
   * Ids 316 to 324 serve the resource reference editor. Entry 319 wraps its {0} in doubled quotes.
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
   * Ids 325 to 335 serve the security role mapping editor. Entry 329 takes a quoted {0}, and 335
   * is a plain navigation label.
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
   * Ids 336 to 342 label the session deployment panel, each with a distinct mnemonic.
   */
  public static final int OC4J_SESSION_DEPL_NAME_LABEL = 336;
  
  public static final int OC4J_SESSION_DEPL_LOCATION_LABEL = 337;
  
  public static final int OC4J_SESSION_DEPL_PERSISTENCE_FILENAME_LABEL = 338;
  
  public static final int OC4J_SESSION_DEPL_CALL_TIMEOUT_LABEL = 339;
  
  public static final int OC4J_SESSION_DEPL_TIMEOUT_LABEL = 340;
  
  public static final int OC4J_SESSION_DEPL_MAX_RETRIES_LABEL = 341;
  
  public static final int OC4J_SESSION_DEPL_COPY_BY_VALUE_CHECKBOX = 342;
  
  public static final int OC4J_USER_LIST_LABEL = 343;
  
  public static final int OC4J_USER_NAME_LABEL = 344;
  
  public static final int OC4J_USER_VALUE_LABEL = 345;
  
  public static final int OC4J_USER_NO_NAME_ERROR = 346;
  
  public static final int OC4J_USER_VALIDATION_TITLE = 347;
  
  public static final int OC4J_CREATE_USER_TITLE = 348;
  
  /**
   * Ids 349 to 358 serve the profile dialog. Entries 356 and 357 contain doubled quotes around the
   * extension but no slot; MessageFormat-style formatting would reduce them to single quotes,
   * while the raw text keeps them doubled.
   */
  public static final int EJB_PROFILE_NAV_GENERAL = 349;
  
  public static final int EJB_PROFILE_NAV_JAR_OPTIONS = 350;
  
  public static final int EJB_PROFILE_DIALOG_TITLE = 351;
  
  public static final int EJB_PROFILE_NAV_PROFILE_DEPENDENCIES = 352;
  
  public static final int EJB_PROFILE_GENERAL_EJB_JAR_FILE_LABEL = 353;
  
  public static final int EJB_PROFILE_GENERAL_BROWSE_BUTTON = 354;
  
  public static final int EJB_PROFILE_GENERAL_EAR_FILE_LABEL = 355;
  
  public static final int EJB_PROFILE_GENERAL_NOT_JAR_EXTENSION_ERROR = 356;
  
  public static final int EJB_PROFILE_GENERAL_NOT_EAR_EXTENSION_ERROR = 357;
  
  public static final int EJB_PROFILE_GENERAL_ENTERPRISE_APP_NAME = 358;
  
  /**
   * Entry 359 is a wizard display name and 360 its hint sentence.
   */
  public static final int EJB_WIZARD_DISPLAY_NAME = 359;
  
  public static final int EJB_WIZARD_HINT_TEXT = 360;
  
  /**
   * Ids 361 to 363 are console lines. Entry 362 starts with a >>>> marker, where the warnings
   * above use ****.
   */
  public static final int WL_MSG_RENAMING_TEMP_EJB_JAR_SUCCEEDED = 361;
  
  public static final int WL_WARNING_UNABLE_TO_RENAME_TEMP_EJB_JAR = 362;
  
  public static final int WL_MSG_CHECKING_WEBLOGIC_EJB_JAR_XML_FOR_COMPLETENESS = 363;
  
  /**
   * Ids 364 to 375 are the third editor's navigation and title labels. Entry 368 is
   * angle-bracketed default text with no slot.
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
   * Ids 376 to 381 are field labels and a message. Entry 381 ends after a colon and a space with
   * no {0} slot.
   */
  public static final int WL_JNDI_NAME_LABEL = 376;
  
  public static final int WL_LOCAL_JNDI_NAME_LABEL = 377;
  
  public static final int WL_EJB_NAME_LABEL = 378;
  
  public static final int WL_RUN_AS_IDENTITY_PRINCIPAL_LABEL = 379;
  
  public static final int WL_ENABLE_CALL_BY_REFERENCE_CHECKBOX = 380;
  
  public static final int ERROR_ASSIGNING_PROPERTY = 381;
  
  /**
   * Ids 382 to 391 label the stateless session tabs and fields. Entries 386 and 387 have no
   * trailing colon.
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
   * Ids 392 to 405 label the stateful session tabs, cache fields and clustering fields. Several
   * texts duplicate entries in the stateless and entity blocks.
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
   * Ids 422 to 428 are plain labels without mnemonics.
   */
  public static final int WL_MESSAGE_DRIVEN_BEAN_POOL_TITLE = 422;
  
  public static final int WL_MESSAGE_DRIVEN_PROVIDER_URL_LABEL = 423;
  
  public static final int WL_MESSAGE_DRIVEN_INITIAL_CONTEXT_FACTORY_NAME_LABEL = 424;
  
  public static final int WL_MESSAGE_DRIVEN_DESTINATION_JNDI_NAME_LABEL = 425;
  
  public static final int WL_MESSAGE_DRIVEN_JMS_CONNECTIONFACTORY_NAME_LABEL = 426;
  
  public static final int WL_MESSAGE_DRIVEN_INITIAL_NUMBER_OF_BEANS_LABEL = 427;
  
  public static final int WL_MESSAGE_DRIVEN_MAX_NUMBER_OF_BEANS_LABEL = 428;
  
  /**
   * Ids 429 to 445 serve the persistence editor. 436 and 437 are colon-ended forms of the short
   * texts at 434 and 433. 439 and 440 are example hints, not values.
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
  
  public static final int WL_PERSISTENCE_TYPE_IDENTIFIER_EXAMPLE = 439;
  
  public static final int WL_PERSISTENCE_STORAGE_TYPE_DEFAULT = 440;
  
  public static final int WL_PERSISTENCE_MODIFIED_METHOD_NAME_LABEL = 441;
  
  public static final int WL_PERSISTENCE_LOAD_BEAN_AT_FINDERS_LABEL = 442;
  
  public static final int WL_PERSISTENCE_DATABASE_SHARED_LABEL = 443;
  
  public static final int WL_PERSISTENCE_TAB = 444;
  
  public static final int WL_PERSISTENCE_TYPES_TAB = 445;
  
  /**
   * Ids 446 to 452 put the create title before the validation title, the reverse of the order in
   * the 216 to 223 blocks. The blocks at 453, 472 and 479 keep this reversed order.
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
   * Ids 460 to 471 serve role assignment. Entries 466 and 467 hold identical text in separate
   * slots.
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
  
  /**
   * Ids 472 to 478 are the EJB reference description editor's texts. 479 to 485 repeat the layout
   * for local references.
   */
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
   * Ids 486 to 496 label the transaction isolation editor. Only 494 has no ellipsis or colon,
   * apart from the title and the radio labels.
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
   * Ids 497 to 503 serve the container transaction editor. 498 is a full hint sentence and 502 an
   * alert sentence.
   */
  public static final int EJB_CONT_TRANS_PANEL_TITLE = 497;
  
  public static final int EJB_CONT_TRANS_PANEL_HINT = 498;
  
  public static final int EJB_CONT_TRANS_PANEL_TRANS_ATTR_LABEL = 499;
  
  public static final int EJB_CONT_TRANS_PANEL_METHODS_LABEL = 500;
  
  public static final int EJB_CONT_TRANS_PANEL_DESCRIPTION_LABEL = 501;
  
  public static final int EJB_CONT_TRANS_PANEL_NO_METHODS_ALERT = 502;
  
  public static final int EJB_CONT_TRANS_PANEL_DETAIL_DLG_TITLE = 503;
  
  /**
   * Ids 504 to 517 serve the method permission editor. Entry 508 is wrapped in braces;
   * MessageFormat would read braces as an argument slot, so this text is only meant to be read as
   * is.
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
   * Entries 515 and 516 contain doubled quotes around element names without any slot. Whether the
   * quotes show doubled depends on whether the text is formatted.
   */
  public static final int EJB_METH_PERM_PANEL_NO_ROLES_ALERT2 = 515;
  
  public static final int EJB_METH_PERM_PANEL_NO_METHODS_ALERT = 516;
  
  public static final int EJB_METH_PERM_PANEL_DETAILS_DLG_TITLE = 517;
  
  /**
   * Ids 518 to 525 serve the method entry editor. Entry 525 is angle-bracketed display text, not
   * an argument slot.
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
   * Ids 526 to 530 serve the redeploy dialog. Entry 528 takes two arguments, {0} and {1}, so it
   * needs format with two values or the array overload.
   */
  public static final int EJB_REDEPLOY_TITLE = 526;
  
  public static final int EJB_REDEPLOY_APP_NAME = 527;
  
  public static final int EJB_REDEPLOY_CONN_CHOOSER_HINT = 528;
  
  public static final int EJB_REDEPLOY_ERROR_NO_APPNAME = 529;
  
  public static final int EJB_REDEPLOY_ERROR_NO_CONN = 530;
  
  /**
   * The order of this array is the contract with the id constants: entry n belongs to the constant
   * whose value is n. Inserting or removing a literal shifts every later entry, so every following
   * constant must be renumbered to match. Every element is a String literal.
   */
  private static final Object[] contents = new Object[] { 
      "参照(&R)...", "参照(&O)...", "参照(&W)...", "参照(&S)...", "参照(&E)...", 
      "EJBエディタ警告", 
      "その他のEJBまたはJARデプロイメント・プロファイルの依存性を指定します。選択する依存性は、このEJBモジュールと同じEARファイルにパッケージされます。", 
      "****  エンタープライズ・アプリケーション名は指定しなければなりません。", 
      "****  一時的なEARファイルを作成できません: {0}", 
      "プロジェクト''{1}''のCMPエンティティBean''{0}''は、OC4Jのデータソースにバインドされていません。\n\nバインドさせるには、このプロジェクトのorion-ejb-jar.xmlファイルで「プロパティ...」を選択し、各CMPエンティティのデプロイごとに「データソース:」を指定します(通常、jdbc/xxxDSという形式で、xxxは有効なJDeveloperデータベース接続の名前)。", 
      "プロジェクト{1}のCMPエンティティBean {0}は、永続性マネージャとしてTopLinkを使用するよう構成されています。このリリースでは、ネイティブOC4J永続性マネージャで保存されているCMPエンティティBeanのみがOC4J埋込みサーバーで実行されます。このEJBモジュールをスタンドアロンOC4J 10.0.3にデプロイするにはリリース・ノートを参照してください。", 
      "**** {0}はejbバージョン{1}のみをサポートします。プロジェクト{2}は異なるバージョンを使用するため、サポートされません。", 
      "無効なトランザクション属性: {0}", "一般", "XMLのプレビュー", 
      "EJBデプロイメント・ディスクリプタ", "Enterprise JavaBean", "宛先", "セキュリティの識別", 
      "リソース環境参照", "メッセージ宛先参照", "表示名(&D):", "EJBクライアントJAR(&C):", 
      "小さいアイコン(&M):", "大きいアイコン(&L):", "説明(&E):", 
      "{0}を割当て中にエラーが発生しました: {1}", "{0}を割当て中にエラーが発生しました。", 
      "EJBデプロイメント・ディスクリプタ", "JAR/ZIPファイル", "クライアントJARファイル", 
      "アイコン・ファイル", "小さいアイコン・ファイル", "大きいアイコン・ファイル", 
      "EJBデプロイメント・ディスクリプタのプレビュー(&P):", 
      "無効なenterprise-beansタグ: {0}", "無効なpersistenceタイプ: {0}", 
      "無効なreentrantプロパティ: {0}", "無効なcmp-version: {0}", "エンティティBean情報", 
      "永続性タイプ:", "リエントラント(&R)", "主キー・クラス(&K):", "新規(&N)...", 
      "主キー・フィールド(&F):", "抽象スキーマ名(&A):", 
      "{0}を割当て中にエラーが発生しました: {1}", "{0}を割当て中にエラーが発生しました。", 
      "エンティティ検証例外", "アラート:  クラスはすでに存在しています。", 
      "アラート:  クラス名はNULLにできません。", "アラート:  無効なJavaクラス名です。", 
      "新規カスタム主キー・クラス", "主キー・クラス:", "追加(&A)", "編集(&E)", "削除(&R)", 
      "説明(&D)", "無効なmethod-intf値: {0}", "無効なセッション・タイプ: {0}", 
      "このセッションBeanの無効なtransaction-type {0}", "セッション・タイプ", 
      "セッション・タイプ:", "ステートレス(&T)", "ステートフル(&U)", 
      "トランザクション・タイプ", "トランザクション・タイプ:", "コンテナ(&C)", "Bean(&N)", 
      "{0}を割当て中にエラーが発生しました: {1}", "{0}を割当て中にエラーが発生しました。", 
      "メッセージドリブンBean情報", "トランザクション・タイプ", 
      "トランザクション・タイプ:", "コンテナ(&C)", "Bean(&A)", "認識モード", 
      "認識モード:", "自動認識(&K)", "重複OK認識(&D)", "メッセージ・タイプ(&T):", 
      "メッセージドリブンの宛先を指定(&P)", "宛先タイプ(&D)", "受信(Subscription)の永続性(&S)", 
      "次のものを割当て中にエラーが発生しました{0}: {1}", 
      "{0}を割当て中にエラーが発生しました。", "無効なcmr-fieldタイプ: {0}", 
      "無効な関係ロール。ejb-relationには、2つのejb-relationship-role要素が必要です。", 
      "無効な多重度: {0}", "このメッセージドリブンBeanの無効なtransaction-type {0}", 
      "無効なacknowledge-mode: {0}", "無効なdestination-type: {0}", 
      "無効なsubscription-durability: {0}", "無効なresult-type-mapping: {0}", "セキュリティ認証情報", 
      "コール元の認証を使用(&U)", "別名実行(&R)", "セキュリティ・ロール(&S)", "未定義(&D)", 
      "EJBへの参照の自動作成(&A):", "EJBへの参照の自動作成(&A):", 
      "####  出力EJB JARファイルが指定されていません。", 
      "****  EJB JARファイルの直接デプロイは''{0}''接続ではサポートされていません。", 
      "****  EJBデプロイは''{0}''接続ではサポートされていません。", "Generic", 
      "****  現在のプロジェクトにはデプロイするEJBモジュールが含まれていません。", 
      "EJB JARファイルを{0}に作成しました。", "EJB JARファイルはすでに最新の状態です: {0}", 
      "EJB JARファイルへのデプロイを開始します...", "EARファイルへのデプロイを開始します...", 
      "{0}へのデプロイを開始します...", "EJB JARファイル", "ejb", 
      "JARファイルにデプロイ(&J)", "EARファイルにデプロイ(&E)", "EJBの再デプロイ(&R)...", 
      "一時的なEJB JARファイルを{0}に作成しました。", "EJB EARファイルを{0}に作成しました。", 
      "OC4J", "BEA WebLogic", "****  一時的なEJB JARファイルを作成できません。", 
      "WebLogic EJBコンテナ・クラスを生成中...", 
      "****  weblogic.jarファイルが{0}で見つかりません。", 
      "****  指定した接続が、有効なローカルなWebLogicインストール・ディレクトリを指していることを確認してください。", 
      "****  指定されたWebLogic接続にデプロイできません。", 
      "****  weblogic.ejbcがゼロ以外の終了ステータスを返しました: ", 
      "****  既存のEJB JARファイルを上書きできません。", 
      "****  WebLogic EJB JARファイルを保存できません。", 
      "WebLogic EJB JARファイルが正常に生成されました -- {0}", 
      "WebLogic EJB JARファイルをサーバーに送信中...", 
      "****  weblogic.deployがゼロ以外の終了ステータスを返しました: {0}", 
      "****  一時的なweblogic-ejb-jar.xmlファイルを作成できません。", "CMPフィールドのマッピング", "関係マッピング", 
      "データベース接続は、CMP/CMRフィールドがマップされる前に指定する必要があります。", 
      "データベース接続''{0}''を使用して接続できませんでした。データベース接続は、CMP/CMRフィールドがマップされる前に指定する必要があります。", 
      "名前(&N):", "CMPフィールドのマッピングの作成", "CMPフィールドのマッピング(&C)", "詳細(&D)...", 
      "CMPマッピングの詳細", "名前:", "永続名:", "永続性タイプ:", "EJB参照ホーム:", "名前が指定されていません。", 
      "CMPフィールド・マッピングの検証", "CMPフィールドのマッピングの作成", "サブストラクチャなし", 
      "ホーム:", "表:", "値のマッピングの詳細", "値のマッピングのタイプ:", "不変の値のマッピング:", 
      "追加...", "削除", "サブストラクチャ:", "なし", "フィールド", "プロパティ", "エンティティ参照", 
      "リスト・マッピング", "コレクション・マッピング", "セット・マッピング", "マップ・マッピング", 
      "名前(&N):", "永続名(&P):", "永続性タイプ(&T):", "EJB参照ホーム(&E):", "entity-ref", "primkey-mapping", 
      "map-key-mapping", "value-mapping", "CMPフィールドのマッピング名:", "新規サブマッピングの追加", 
      "CMPフィールドのマッピング", "トップレベルのCMPフィールド・マッピング:", "セキュリティ・ロールのマッピング属性", 
      "名前(&N):", "すべてのユーザーに適用(&I)", "詳細(&D)...", "グループ", "ユーザー", 
      "''{0}''の詳細", "セキュリティ・ロール・マッピング", "デフォルトのメソッド呼出し権限", 
      "XMLのプレビュー", "OC4J EJBデプロイメント・ディスクリプタ", 
      "EjbJarNodeからのEjbJarの取得に失敗しました: {0}", "永続性マネージャ", 
      "メッセージ宛先マッピング", "Enterprise JavaBean", "環境エントリ・マッピング", 
      "EJB参照マッピング", "リソース参照マッピング", "リソース環境参照マッピング", 
      "メッセージ宛先参照マッピング", "CMPフィールド・マッピング", 
      "主キー・マッピング", "finderメソッド", "OC4J EJBデプロイメント・ディスクリプタのプレビュー(&P):", 
      "Toplinkプロパティ", "キャッシュの同期化", "デフォルト・マッピング", "名前(&N):", 
      "クラス名(&C):", "識別子(&D):", "セッション名(&S):", "プロジェクト・クラス(&P):", 
      "DBプラットフォーム・クラス(&B):", "リモートの関係(&R):", 
      "キャッシュ同期化モード(&M):", "サーバーのURL(&V):", "サーバーのユーザー(&U):", 
      "DB表の生成(&T):", "拡張された表名の使用(&E)", "EJB参照マッピング(&E)", "名前(&N):", 
      "値(&V):", "JNDI位置(&J):", "値が指定されていません。", "名前が指定されていません。", 
      "EJB参照マッピングの検証", "EJB参照マッピングの作成", 
      "無効なoc4j enterprise-beansタグ: {0}", 
      "無効な永続性マネージャ: {0}", 
      "名前(&N):", 
      "コール・タイムアウト(&C):", 
      "クラスタ化スキーマ(&U):", 
      "データソース(&O):", 
      "インスタンス・キャッシュのタイムアウト(&I):", 
      "場所(&L):", 
      "インスタンスの最大数(&M):", 
      "トランザクション再試行の最大数(&X):", 
      "パラメータ値のコピーを実施(&V)", 
      "プール・キャッシュのタイムアウト(&P):", 
      "表(&T):", 
      "排他的書込みアクセス(&E)", 
      "有効性のタイムアウト(&A):", 
      "保存済セッション・ファイル(&S)", 
      "永続性ファイル(&F)", 
      "永続性マネージャ(&G):", 
      "無効な永続性マネージャ名(&R): {0}", 
      "環境エントリ・マッピング(&E)", 
      "名前(&N):", 
      "値(&V):", 
      "値が指定されていません。", 
      "環境エントリ・マッピングの検証", 
      "環境エントリ・マッピングの作成", 
      "finderメソッド(&F)", 
      "パラメータ(&P)...", 
      "EJB名(&E):", 
      "メソッド名(&M):", 
      "メソッド・インタフェース(&I):", 
      "ホーム(&H)", 
      "リモート(&R)", 
      "部分(&P):", 
      "問合せ(&Q):", 
      "説明(&S):", 
      "EJB名が指定されていません。", 
      "<no method>", 
      "メソッド名が指定されていません。", 
      "finderメソッドの検証", 
      "finderメソッドの追加", 
      "グループ(&G)", 
      "名前(&N):", 
      "値(&V):", 
      "名前が指定されていません。", 
      "グループの検証", 
      "グループ", 
      "コンテキスト属性(&C)", 
      "ルックアップ・コンテキストの場所(&L):", 
      "コンテキスト属性(&C):", 
      "名前(&N):", 
      "値(&V):", 
      "コンテキスト属性が指定されていません。", 
      "コンテキスト属性の検証", 
      "コンテキスト属性の定義", 
      "メッセージ宛先マッピング(&M)", 
      "値(&V):", 
      "値が指定されていません。", 
      "メッセージ宛先マッピングの検証", 
      "メッセージ宛先マッピングの作成", 
      "メッセージ宛先参照マッピング(&M)", 
      "名前(&N):", 
      "値(&V):", 
      "JNDI位置(&J):", 
      "値が指定されていません。", 
      "名前が指定されていません。", 
      "メッセージ宛先参照マッピングの検証", 
      "メッセージ宛先参照マッピングの作成", 
      "メッセージドリブンBeanデプロイメント属性", 
      "名前(&N):", 
      "キャッシュ・タイムアウト(&C):", 
      "コネクション・ファクトリの位置(&O):", 
      "宛先の位置(&D):", 
      "リソース・アダプタ(&R):", 
      "受信ラベル(&S):", 
      "リスナー・スレッド(&L):", 
      "トランザクション・タイムアウト(&T):", 
      "最大インスタンス数(&X):", 
      "最小インスタンス数(&M):", 
      "デキュー再試行カウント(&Q):", 
      "デキュー再試行間隔(&I):", 
      "主キー・マッピング", 
      "主キー・マッピングがありません(&N)", 
      "主キー・マッピング(&P):", 
      "CMP主キー・マッピング:", 
      "リソース環境参照マッピング(&R)", 
      "名前(&N):", 
      "値(&V):", 
      "JNDI位置(&J):", 
      "値が指定されていません。", 
      "名前が指定されていません。", 
      "リソース環境参照マッピング検証", 
      "リソース環境参照マッピングの作成", 
      "リソース参照マッピング(&R)", 
      "詳細(&E)...", 
      "ルックアップ・コンテキスト", 
      "''{0}''の詳細", 
      "名前(&N):", 
      "JNDI位置(&J):", 
      "名前が指定されていません。", 
      "リソース参照マッピングの検証", 
      "リソース参照マッピングの作成", 
      "セキュリティ・ロール・マッピング(&S)", 
      "詳細(&E)...", 
      "グループ", 
      "ユーザー", 
      "''{0}''の詳細", 
      "名前(&N):", 
      "すべてのユーザーに適用(&I)", 
      "名前が指定されていません。", 
      "セキュリティ・ロール・マッピングの検証", 
      "セキュリティ・ロール・マッピングの作成", 
      "一般", 
      "セッションEJB名(&S):", 
      "JNDI位置(&J):", 
      "永続性管理ファイル名(&P):", 
      "コール・タイムアウト(&A):", 
      "タイムアウト(&T):", 
      "再試行の最大数(&M):", 
      "パラメータ値のコピーを実施(&V)", 
      "ユーザー(&U)", 
      "名前(&N):", 
      "値(&V):", 
      "名前が指定されていません。", 
      "ユーザーの検証", 
      "ユーザー", 
      "一般", 
      "JARオプション", 
      "EJB JARデプロイメント・プロファイルのプロパティ", 
      "プロファイルの依存性", 
      "EJB JARファイル(&J):", 
      "参照...", 
      "EARファイル(&E):", 
      "EJB JARファイルの名前には拡張子''.jar''を指定してください。", 
      "EARファイルの名前には拡張子''.ear''を指定してください。", 
      "エンタープライズ・アプリケーション名(&A):", 
      "Enterprise JavaBean", 
      "Enterprise JavaBeanをEJBサーバーにデプロイする場合、このオプションを選択します。", 
      "一時EJB JARファイルから実際のEJB JARファイルへの名前の変更が成功しました。", 
      ">>>>  警告:  一時EJB JARファイルの名前を変更できません; かわりにコピーしています...", 
      "完全性を期すためにweblogic-ejb-jar.xmlを確認中...", "セキュリティ・ロールの割当て", 
      "トランザクション分離", "XMLのプレビュー", "BEA WebLogic EJBデプロイメント・ディスクリプタ", 
      "<default>", "Enterprise JavaBean", "リソース記述", "リソース環境記述", 
      "EJB参照マッピング", "EJBローカル参照記述", "永続性", 
      "BEA WebLogic EJBデプロイメント・ディスクリプタのプレビュー(&P)", "JNDI名(&J):", 
      "ローカルJNDI名(&L):", "EJB名(&E):", "プリンシパルの識別(&P):", 
      "パラメータ値の参照呼出しを実施(&C)", "次のものを割当て中にエラーが発生しました: ", 
      "EJB", "ステートレス", "クラスタリング", "空きプール", "クラスタ化可能(&C)", 
      "Beanの初期数(&N)", "Beanの最大数(&M):", 
      "Beanのロード・アルゴリズム(&B):", 
      "ルーターのクラス名(&R):", 
      "同等のメソッド(&I):", 
      "EJB", "ステートフル", 
      "クラスタリング", 
      "キャッシュ", 
      "Beanの最大数(&M):", 
      "アイドル・インスタンスのタイムアウト[秒](&T):", 
      "キャッシュ・タイプ(&C):", 
      "同時呼出しを許可(&A)", 
      "永続ストア・ディレクトリ(&P):", 
      "受動化方針(&S):", 
      "クラスタ化可能(&C)", 
      "Beanのロード・アルゴリズム(&B):", 
      "ルーターのクラス名(&R):", 
      "レプリケーション・タイプ(&T):", 
      "EJB", 
      "エンティティ", 
      "クラスタリング", 
      "キャッシュ", 
      "プール", 
      "空きプール", 
      "同時アクセス方針(&C):", 
      "アイドル・インスタンスのタイムアウト[秒](&T):", 
      "読取専用インスタンスのタイムアウト[秒](&R):", 
      "Beanの最大数(&M):", 
      "受動化方針(&P):", 
      "Beanの初期数(&I)", 
      "Beanの最大数(&N):", 
      "クラスタ化可能(&C)", 
      "Beanのロード・アルゴリズム(&B):", 
      "ルーターのクラス名(&R):", 
      "Beanのプール", 
      "プロバイダのURL:", 
      "初期コンテキスト・ファクトリ名:", 
      "接続先JNDI名:", 
      "JMS ConnectionFactory名:", 
      "Beanの初期数:", 
      "Beanの最大数:", 
      "永続性の使用方法", 
      "なし", 
      "追加", 
      "削除", 
      "バージョン", 
      "タイプ", 
      "トランザクションの終了まで更新を遅延:", 
      "タイプ:", 
      "バージョン:", 
      "記憶域のタイプ:", 
      "例: WebLogic_CMP_RDBMS", 
      "例: weblogic-cmp-rdbms-jar.xml", 
      "変更済メソッド名:", 
      "ファインダ呼出しでBeanのロード:", 
      "共有データベース:", 
      "永続性", 
      "永続性タイプ", 
      "リソース記述(&R)", 
      "リソース参照名(&R):", 
      "JNDI名(&J):", 
      "参照名が指定されていません。", 
      "JNDI名が指定されていません。", 
      "リソース記述の作成", 
      "リソース記述の検証", 
      "リソース環境記述(&R)", 
      "リソース環境参照名(&E):", 
      "JNDI名(&J):", 
      "参照名が指定されていません。", 
      "JNDI名が指定されていません。", 
      "リソース環境記述の作成", 
      "リソース環境記述の検証", 
      "セキュリティ・ロールの割当て(&S)", 
      "ロール名(&N):", 
      "一般", 
      "プリンシパル", 
      "ロール名が指定されていません。", 
      "セキュリティ・ロールの割当てを作成", 
      "セキュリティ・ロールの割当てロール名の検証", 
      "セキュリティ・ロールの割当てロール名の検証", 
      "プリンシパル(&P)", 
      "プリンシパル名(&P):", 
      "プリンシパル名が指定されていません。", 
      "プリンシパルの作成", 
      "EJB参照記述(&E)", 
      "EJB参照名(&R):", 
      "JNDI名(&J):", 
      "参照名が指定されていません。", 
      "JNDI名が指定されていません。", 
      "EJB参照記述の作成", 
      "EJB参照記述の検証", 
      "EJBローカル参照記述(&E)", 
      "EJB参照名(&R):", 
      "JNDI名(&J):", 
      "参照名が指定されていません。", 
      "JNDI名が指定されていません。", 
      "EJBローカル参照記述の作成", 
      "EJBローカル参照記述の検証", 
      "セッション・キャッシュ", 
      "分離レベル:", 
      "メソッド名:", 
      "EJB名:", 
      "ホーム", 
      "リモート", 
      "インタフェース:", 
      "追加...", 
      "削除", 
      "パラメータ...", 
      "説明:", 
      "コンテナ・トランザクション・エントリ(&C)", 
      "コンテナ・トランザクション要素は、指定されたメソッドが実行されると、EJBコンテナで指定されたトランザクションの動作を定義します。", 
      "トランザクション属性(&N)", 
      "メソッド(&M)", 
      "説明(&S)", 
      "コンテナ・トランザクション・エントリには、少なくとも1つのメソッド要素が含まれている必要があります。", 
      "コンテナ・トランザクション・エントリの作成", 
      "メソッド呼出しの権限エントリ(&M)", 
      "メソッド呼出しの権限要素では、指定されたメソッドを実行できるセキュリティ・ロールを定義します。", 
      "セキュリティ・ロール要素が定義されていません", 
      "メソッド呼出しの権限の作成", 
      "{Unchecked}", 
      "未チェック(&U)", 
      "セキュリティ・ロール名", 
      "メソッド(&O)", 
      "説明(&S)", 
      "使用可能なセキュリティ・ロール名(&V)", 
      "セキュリティ・ロール名の選択(&C)", 
      "''method-permission''エントリは''unchecked''であるか、少なくとも1つの''role-name''が含まれている必要があります。", 
      "''method-permission''エントリには、少なくとも1つの''method''が含まれている必要があります。", 
      "メソッド呼出しの権限エントリの作成", 
      "メソッドの追加(&D)...", 
      "メソッドの削除(&E)", 
      "EJB名(&N):", 
      "インタフェース・タイプ(&I):", 
      "メソッド(&M):", 
      "メソッド要素には、少なくとも1つのJavaメソッドが含まれている必要があります。", 
      "メソッド・エントリの定義", 
      "<すべてのインタフェース>", 
      "EJB再デプロイ情報", 
      "アプリケーション名(&A):", 
      "EJBを含んでいるアプリケーションの名前とアプリケーション・サーバーへの接続を指定してください。EJB再デプロイメントは、{0}および{1}接続でのみサポートされます。", 
      "アプリケーション名は必須です。", "有効な接続が必要です。"
       };
  
  /**
   * Returns the single bundle set during class initialization; every call returns the same object.
   */
  public static final ArrayResourceBundle getInstance() {
    return resources;
  }
  
  /**
   * Resolves the text in two stages: the bundle was chosen once at class load, and each call only
   * passes the id to that bundle's getStringImpl.
   */
  public static String getString(int id) {
    return resources.getStringImpl(id);
  }
  
  /**
   * Passes the id to getCharImpl of the shared bundle. Every entry in this class's array is a
   * String, so what comes back for these ids is decided by ArrayResourceBundle.
   */
  public static char getChar(int id) {
    return resources.getCharImpl(id);
  }
  
  /**
   * Passes the id to getIntegerImpl of the shared bundle. Like getChar, it has no Integer entries
   * in this class's array to draw on.
   */
  public static Integer getInteger(int id) {
    return resources.getIntegerImpl(id);
  }
  
  /**
   * Instance hook for the ArrayResourceBundle base. It returns the same static array reference on
   * each call, not a copy, so all instances share it.
   */
  protected Object[] getContents() {
    return contents;
  }
  
  /**
   * Array form for any number of arguments, needed for an entry with more than three slots.
   * Element i of arguments fills slot {i}.
   */
  public static String format(int id, Object arguments[]) {
    return resources.formatImpl(id, arguments);
  }
  
  /**
   * One-argument form. For example, format(WROTE_EJB_JAR_FILE_TO, path) puts path into the single
   * {0} slot of entry 106.
   */
  public static String format(int id, Object argument1) {
    return resources.formatImpl(id, argument1);
  }
  
  /**
   * Two-argument form, matching entries such as 9, 10 or 528 whose texts hold both {0} and {1}.
   */
  public static String format(int id, Object argument1, Object argument2) {
    return resources.formatImpl(id, argument1, argument2);
  }
  
  /**
   * Three-argument form, matching entry 11, whose text holds {0}, {1} and {2}.
   */
  public static String format(int id, Object argument1, Object argument2, 
      Object argument3) {
    return resources.formatImpl(id, argument1, argument2, argument3);
  }
  
  /**
   * Passes the id to getIconImpl of the shared bundle. This class's own array holds only Strings,
   * so any icon comes from how ArrayResourceBundle treats the entry.
   */
  public static Icon getIcon(int id) {
    return resources.getIconImpl(id);
  }
  
  /**
   * Passes the id to getImageImpl of the shared bundle, on the same terms as getIcon.
   */
  public static Image getImage(int id) {
    return resources.getImageImpl(id);
  }
  
  /**
   * Package-private helper used by the static initializer. Class.forName with one argument loads
   * through the loader that defined this class and also initializes the named class.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Turns the checked ClassNotFoundException into an Error, because an expression inside a
      // static initializer cannot throw a checked exception. Only the message is carried over, not
      // the original exception as cause.
      throw new NoClassDefFoundError(e.getMessage());
    } 
  }
}
