/*
 * Holds the Japanese texts, icon file names and mnemonic letters for the UDDI registry connection
 * and web-service search features, each reached through a fixed int key. The static initializer
 * first resolves the base bundle class by name and loads a bundle under that class's name through
 * BundleLoader. It then fills a 262-slot array whose position i holds the value for the key
 * constant equal to i. The static accessors forward every lookup to the loaded bundle. getContents
 * hands the positional array to the bundle machinery, so the key constants and the array order
 * must stay in step.
 */
package oracle.jdevimpl.webservices.uddi.res;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Final bundle class whose public int constants are the only lookup keys. Each constant is simply
 * the index of its value in the contents array, so callers pass one of these numbers to the static
 * getters instead of a string key.
 */
public final class UDDIArb_ja extends ArrayResourceBundle {
    /**
     * Bundle object that every static accessor delegates to. It is set once in the static
     * initializer from BundleLoader.getBundle, using the base class name rather than this class's
     * name, so lookups go to whatever bundle the loader returns for that name and not necessarily
     * to this class's own array.
     */
    private static final ArrayResourceBundle resources;
    /**
     * Keys run from 0 upward without gaps, and each value must equal the slot that holds its text
     * in the initializer. For example, UDDI_ERROR is 0 and values[0] is its message. Inserting a
     * key in the middle means renumbering every later constant and shifting the array entries with
     * it.
     */
    public static final int UDDI_ERROR      = 0;
    public static final int UPDATE_CENTER_ERROR      = 1;
    public static final int DELETE_CONN_CONFIRM_TITLE      = 2;
    public static final int UDDI_CONNECTIONS_MIGRATION_DESC      = 3;
    public static final int FAILED_TO_LOAD_TAXONOMY      = 4;
    public static final int FAILED_TO_LOAD_TAXONOMY_TITLE      = 5;
    /**
     * From here to key 36, the menu actions come in groups of three consecutive keys: label,
     * mnemonic and icon. For example, 19, 20 and 21 hold a label ending in an ellipsis, the letter
     * "C" and the icon entry for the create action.
     */
    public static final int CONNECTION_NODE_LABEL      = 6;
    public static final int CONNECTION_NODE_ICON      = 7;
    public static final int CONNECTION_DEFAULT_NAME      = 8;
    public static final int CONNECTION_INSTANCE_ICON      = 9;
    public static final int BUSINESS_ENTITY_ICON      = 10;
    public static final int CONTACT_ICON      = 11;
    public static final int CONTACTS_FOLDER_ICON      = 12;
    public static final int CONTACTS_FOLDER_LABEL      = 13;
    public static final int TMODEL_ICON      = 14;
    public static final int ENDPOINT_ICON      = 15;
    public static final int SERVICES_FOLDER_ICON      = 16;
    public static final int SERVICES_FOLDER_LABEL      = 17;
    public static final int SERVICE_ICON      = 18;
    public static final int NEW_CONNECTION_LABEL      = 19;
    public static final int NEW_CONNECTION_MNEMONIC      = 20;
    public static final int NEW_CONNECTION_ICON      = 21;
    public static final int NEW_CONNECTION_GLOBAL_LABEL      = 22;
    public static final int NEW_CONNECTION_GLOBAL_MNEMONIC      = 23;
    public static final int NEW_CONNECTION_GLOBAL_ICON      = 24;
    /**
     * Keys 38 to 41 hold display names for four public registries, each marked as version 2 of the
     * registry standard.
     */
    public static final int EDIT_CONNECTION_LABEL      = 25;
    public static final int EDIT_CONNECTION_MNEMONIC      = 26;
    public static final int EDIT_CONNECTION_ICON      = 27;
    public static final int FIND_SERVICES_LABEL      = 28;
    public static final int FIND_SERVICES_MNEMONIC      = 29;
    public static final int FIND_SERVICES_ICON      = 30;
    public static final int EDIT_CONTACT_LABEL      = 31;
    public static final int EDIT_CONTACT_MNEMONIC      = 32;
    public static final int EDIT_CONTACT_ICON      = 33;
    public static final int SERVICE_REPORT_LABEL      = 34;
    /**
     * The connection wizard keys start here and run to 84. Within them, keys 60 to 69 pair a
     * validation message with the title of its dialog: even keys hold the message and the
     * following odd keys hold the title.
     */
    public static final int SERVICE_REPORT_MNEMONIC      = 35;
    public static final int SERVICE_REPORT_ICON      = 36;
    public static final int NEW_CONNECTION_GALLERY_LABEL      = 37;
    public static final int MICROSOFT_REGISTRY      = 38;
    public static final int IBM_REGISTRY      = 39;
    public static final int HP_REGISTRY      = 40;
    public static final int ORACLE_REGISTRY      = 41;
    public static final int OPEN_BUSINESS_ENTITIES_TITLE      = 42;
    public static final int OPEN_BUSINESS_ENTITIES_MESSAGE      = 43;
    public static final int RUNTIME_EXCEPTION_DIALOG_TITLE      = 44;
    public static final int RUNTIME_EXCEPTION_DIALOG_MESSAGE      = 45;
    public static final int SOAP_EXCEPTION_DIALOG_TITLE      = 46;
    public static final int SOAP_EXCEPTION_DIALOG_MESSAGE      = 47;
    public static final int CONN_WIZ_NAME_CREATE      = 48;
    /**
     * This message takes one argument, the duplicate connection name, placed where {0} appears in
     * the text.
     */
    public static final int CONN_WIZ_NAME_EDIT      = 49;
    public static final int CONN_WIZ_WELCOME_TITLE      = 50;
    public static final int CONN_WIZ_WELCOME_HINT      = 51;
    public static final int CONN_WIZ_DETAILS_TITLE      = 52;
    public static final int CONN_WIZ_DETAILS_HINT      = 53;
    public static final int CONN_WIZ_DETAILS_NAME_LABEL      = 54;
    public static final int CONN_WIZ_DETAILS_NAME_MNEMONIC      = 55;
    public static final int CONN_WIZ_DETAILS_INQUIRY_LABEL      = 56;
    public static final int CONN_WIZ_DETAILS_INQUIRY_MNEMONIC      = 57;
    public static final int CONN_WIZ_DETAILS_PUBLISH_LABEL      = 58;
    public static final int CONN_WIZ_DETAILS_PUBLISH_MNEMONIC      = 59;
    public static final int CONN_WIZ_DETAILS_NONAME      = 60;
    public static final int CONN_WIZ_DETAILS_NONAME_TITLE      = 61;
    public static final int CONN_WIZ_DETAILS_DUPNAME      = 62;
    public static final int CONN_WIZ_DETAILS_DUPNAME_TITLE      = 63;
    public static final int CONN_WIZ_DETAILS_NOINQ      = 64;
    public static final int CONN_WIZ_DETAILS_NOINQ_TITLE      = 65;
    public static final int CONN_WIZ_DETAILS_BADINQ      = 66;
    public static final int CONN_WIZ_DETAILS_BADINQ_TITLE      = 67;
    public static final int CONN_WIZ_DETAILS_BADPUB      = 68;
    public static final int CONN_WIZ_DETAILS_BADPUB_TITLE      = 69;
    public static final int CONN_WIZ_AUTH_TITLE      = 70;
    public static final int CONN_WIZ_AUTH_HINT      = 71;
    public static final int CONN_WIZ_AUTH_USERNAME_LABEL      = 72;
    public static final int CONN_WIZ_AUTH_USERNAME_MNEMONIC      = 73;
    public static final int CONN_WIZ_AUTH_PASSWORD_LABEL      = 74;
    public static final int CONN_WIZ_AUTH_PASSWORD_MNEMONIC      = 75;
    /**
     * Keys 89 to 95 are progress and result lines for the connection test. Keys 89 and 91 each
     * carry one {0} placeholder, for the proxy and the target respectively.
     */
    public static final int CONN_WIZ_AUTH_REM_PASSWORD_LABEL      = 76;
    public static final int CONN_WIZ_AUTH_REM_PASSWORD_MNEMONIC      = 77;
    public static final int CONN_WIZ_TEST_TITLE      = 78;
    public static final int CONN_WIZ_TEST_HINT      = 79;
    public static final int CONN_WIZ_TEST_BUTTON_LABEL      = 80;
    public static final int CONN_WIZ_TEST_BUTTON_MNEMONIC      = 81;
    public static final int CONN_WIZ_ICON      = 82;
    /**
     * DELETE_CONFIRM_ONE quotes a single connection name. DELETE_CONFIRM_MULTIPLE takes a count as
     * {0}.
     */
    public static final int CONN_WIZ_TEST_STATUS_LABEL      = 83;
    public static final int CONN_WIZ_TEST_STATUS_LABEL_MNEMONIC      = 84;
    public static final int FAILED_TO_PERSIST      = 85;
    public static final int FAILED_TO_PERSIST_TITLE      = 86;
    /**
     * The find-service wizard keys span 100 to 203. They hold page titles, hint paragraphs, label
     * and mnemonic pairs, and search-status messages.
     */
    public static final int FAILED_TO_LOAD      = 87;
    public static final int FAILED_TO_LOAD_TITLE      = 88;
    public static final int TESTING_WITH_PROXY      = 89;
    public static final int TESTING_WITHOUT_PROXY      = 90;
    public static final int TESTING_CONTACTING      = 91;
    public static final int TESTING_INQ_SUCC      = 92;
    public static final int TESTING_PUB_SUCC      = 93;
    public static final int TESTING_INQ_FAIL      = 94;
    public static final int TESTING_PUB_FAIL      = 95;
    public static final int DELETE_CONFIRM_ONE      = 96;
    public static final int DELETE_CONFIRM_MULTIPLE      = 97;
    public static final int ACTIVE_PROJECT_NOT_FOUND_TITLE      = 98;
    public static final int ACTIVE_PROJECT_NOT_FOUND      = 99;
    public static final int FIND_WIZ_ICON      = 100;
    public static final int FIND_WIZ_REGISTRY_TITLE      = 101;
    public static final int FIND_WIZ_WELCOME_TITLE      = 102;
    public static final int FIND_WIZ_WELCOME_HINT      = 103;
    public static final int FIND_WIZ_NAME      = 104;
    public static final int FIND_WIZ_REG_HINT      = 105;
    public static final int FIND_WIZ_REG_REG_LABEL      = 106;
    public static final int FIND_WIZ_REG_REG_MNEMONIC      = 107;
    public static final int FIND_WIZ_REG_CREATE_LABEL      = 108;
    public static final int FIND_WIZ_REG_CREATE_MNEMONIC      = 109;
    public static final int FIND_WIZ_REG_NO_CONNS      = 110;
    public static final int FIND_WIZ_KIND_TITLE      = 111;
    public static final int FIND_WIZ_KIND_HINT      = 112;
    public static final int FIND_WIZ_KIND_KIND      = 113;
    public static final int FIND_WIZ_KIND_KIND_MNEMONIC      = 114;
    public static final int FIND_WIZ_KIND_SERVICE_NAME      = 115;
    public static final int FIND_WIZ_KIND_SERVICE_NAME_MNEMONIC      = 116;
    public static final int FIND_WIZ_KIND_SERVICE_TYPE      = 117;
    /**
     * Keys 131 to 134 are the yes and no answers and the prompts used for the WSDL column of
     * tModel results.
     */
    public static final int FIND_WIZ_KIND_SERVICE_TYPE_MNEMONIC      = 118;
    public static final int FIND_WIZ_KIND_SERVICE_CATEGORY      = 119;
    public static final int FIND_WIZ_KIND_SERVICE_CATEGORY_MNEMONIC      = 120;
    public static final int FIND_WIZ_CRITERIA_TITLE      = 121;
    /**
     * Keys 135 to 138 hold the names of the taxonomy choices offered in the category search.
     */
    public static final int FIND_WIZ_CRIT_HINT      = 122;
    public static final int FIND_WIZ_CRIT_SEARCH_LABEL      = 123;
    public static final int FIND_WIZ_CRIT_SEARCH_MNEMONIC      = 124;
    public static final int FIND_WIZ_CRIT_EXACT_LABEL      = 125;
    public static final int FIND_WIZ_CRIT_EXACT_MNEMONIC      = 126;
    /**
     * Keys 140 to 144 are column headings for the tModel and service result tables.
     */
    public static final int FIND_WIZ_CRIT_SENSITIVE_LABEL      = 127;
    public static final int FIND_WIZ_CRIT_SENSITIVE_MNEMONIC      = 128;
    public static final int FIND_WIZ_CAT_TITLE      = 129;
    public static final int FIND_WIZ_CAT_HINT      = 130;
    public static final int FIND_WIZ_ADA_RESPONSE_TRUE      = 131;
    /**
     * Keys 145 to 148 report network failures. UNKNOWN_HOST takes the host name as {0}, and
     * CONNECT_FAIL takes extra detail as {0}.
     */
    public static final int FIND_WIZ_ADA_RESPONSE_FALSE      = 132;
    public static final int FIND_WIZ_ADA_TMODEL_IS_LOADING      = 133;
    public static final int FIND_WIZ_ADA_TMODEL_IS_WSDL      = 134;
    public static final int TAXONOMY_CHOOSER_UDDI      = 135;
    public static final int TAXONOMY_CHOOSER_NAICS      = 136;
    public static final int TAXONOMY_CHOOSER_ISO      = 137;
    public static final int TAXONOMY_CHOOSER_UNSPSC      = 138;
    public static final int FIND_WIZ_TMODEL_TITLE      = 139;
    public static final int SERVICE_MODEL_COL      = 140;
    public static final int WSDL_COL      = 141;
    public static final int SERVICE_DESCRIPTION_COL      = 142;
    public static final int BUSINESS_COL      = 143;
    public static final int BUSINESS_SERVICE_COL      = 144;
    public static final int UNKNOWN_HOST_TITLE      = 145;
    public static final int UNKNOWN_HOST      = 146;
    public static final int NO_ROUTE_TO_HOST      = 147;
    public static final int CONNECT_FAIL      = 148;
    public static final int FIND_WIZ_STOPPED      = 149;
    public static final int FIND_WIZ_SEARCHING      = 150;
    public static final int FIND_WIZ_FAIL_HINT      = 151;
    public static final int FIND_WIZ_NORESULTS_HINT      = 152;
    public static final int FIND_WIZ_RESULTS_HINT      = 153;
    public static final int FIND_WIZ_STOP      = 154;
    public static final int FIND_WIZ_STOP_MNEMONIC      = 155;
    public static final int FIND_WIZ_TMODEL_RESULTS      = 156;
    public static final int FIND_WIZ_TMODEL_RESULTS_MNEMONIC      = 157;
    public static final int FIND_WIZ_TMODEL_LOADING      = 158;
    public static final int FIND_WIZ_SERVICES_BUSINESSES      = 159;
    public static final int FIND_WIZ_SERVICES_BUSINESSES_MNEMONIC      = 160;
    public static final int FIND_WIZ_SERVICES_HINT      = 161;
    public static final int FIND_WIZ_SERVICE_TITLE      = 162;
    public static final int FIND_WIZ_SERVICES_NO_PROVIDERS      = 163;
    public static final int FIND_WIZ_SERVICES_BAD_REGISTRY      = 164;
    public static final int FIND_WIZ_NO_BUSINESS      = 165;
    public static final int FIND_WIZ_SUMMARY_CAPTION      = 166;
    public static final int FIND_WIZ_SUMMARY_TITLE      = 167;
    public static final int FIND_WIZ_SUMMARY_HINT      = 168;
    public static final int FIND_WIZ_SUMMARY_SERVICE      = 169;
    public static final int FIND_WIZ_SUMMARY_SERVICE_DESC      = 170;
    public static final int FIND_WIZ_SUMMARY_SERVICE_NO_DESCRIPTION      = 171;
    public static final int FIND_WIZ_SUMMARY_BUSINESS      = 172;
    public static final int FIND_WIZ_SUMMARY_BUSINESS_DESC      = 173;
    public static final int FIND_WIZ_SUMMARY_BINDINGS      = 174;
    public static final int FIND_WIZ_SUMMARY_NO_BINDINGS      = 175;
    public static final int FIND_WIZ_SUMMARY_NO_DESCRIPTION      = 176;
    public static final int FIND_WIZ_SUMMARY_DESCRIPTION      = 177;
    public static final int FIND_WIZ_SUMMARY_TYPE      = 178;
    public static final int FIND_WIZ_SUMMARY_TMODELS      = 179;
    public static final int FIND_WIZ_SUMMARY_OVERVIEW_URL      = 180;
    public static final int FIND_WIZ_SUMMARY_OVERVIEW_DESCRIPTION      = 181;
    public static final int FIND_WIZ_NEXT_TITLE      = 182;
    public static final int FIND_WIZ_NEXT_HINT      = 183;
    public static final int FIND_WIZ_NEXT_STUB      = 184;
    public static final int FIND_WIZ_NEXT_STUB_MNEMONIC      = 185;
    public static final int FIND_WIZ_NEXT_LAUNCH      = 186;
    public static final int FIND_WIZ_NEXT_LAUNCH_MNEMONIC      = 187;
    public static final int FIND_WIZ_NEXT_REPORT      = 188;
    public static final int FIND_WIZ_NEXT_REPORT_MNEMONIC      = 189;
    public static final int FIND_WIZ_NEXT_NOTHING      = 190;
    /**
     * Keys 204 to 217 belong to the contact editor: section titles, followed by label and mnemonic
     * pairs for the name, use type, description, phone and e-mail fields.
     */
    public static final int FIND_WIZ_NEXT_NOTHING_MNEMONIC      = 191;
    public static final int FIND_WIZ_NEXT_VALIDATING_WSDL      = 192;
    public static final int FIND_WIZ_NEXT_WSDL_VALID      = 193;
    public static final int FIND_WIZ_NEXT_WSDL_INVALID      = 194;
    public static final int FIND_WIZ_FETCHING_WSDL_TITLE      = 195;
    public static final int FIND_WIZ_CHOOSE_A_TMI_HINT      = 196;
    public static final int FIND_WIZ_CHOOSE_A_TMI_LABEL      = 197;
    public static final int FIND_WIZ_CHOOSE_A_TMI_MNEMONIC      = 198;
    public static final int FIND_WIZ_CHOOSE_A_TMI_TITLE      = 199;
    public static final int FIND_WIZ_CHOOSE_ENDPOINT_HINT      = 200;
    public static final int FIND_WIZ_CHOOSE_ENDPOINT_LABEL      = 201;
    public static final int FIND_WIZ_CHOOSE_ENDPOINT_MNEMONIC      = 202;
    public static final int FIND_WIZ_CHOOSE_ENDPOINT_TITLE      = 203;
    public static final int CONTACT_TITLE      = 204;
    /**
     * These add, edit and remove button label and mnemonic pairs are shared among several dialogs.
     */
    public static final int CONTACT_DETAILS      = 205;
    public static final int CONTACT_DETAILS_NAME_LABEL      = 206;
    public static final int CONTACT_DETAILS_NAME_MNEMONIC      = 207;
    public static final int CONTACT_DETAILS_USETYPE_LABEL      = 208;
    public static final int CONTACT_DETAILS_USETYPE_MNEMONIC      = 209;
    public static final int CONTACT_DETAILS_DESCRIPTION_LABEL      = 210;
    /**
     * Keys 224 to 230 are display names for the kinds of access point, such as fax, ftp, http,
     * https, mailto, phone and other.
     */
    public static final int CONTACT_DETAILS_DESCRIPTION_MNEMONIC      = 211;
    public static final int CONTACT_TELEPHONE      = 212;
    public static final int CONTACT_TELEPHONE_LABEL      = 213;
    public static final int CONTACT_TELEPHONE_MNEMONIC      = 214;
    public static final int CONTACT_EMAIL      = 215;
    public static final int CONTACT_EMAIL_LABEL      = 216;
    public static final int CONTACT_EMAIL_MNEMONIC      = 217;
    /**
     * The BT_ keys are errors raised while binding a found service to its WSDL. Several of them
     * take {0} for a URL or type and {1} for a binding name or parser detail.
     */
    public static final int COMMON_ADD_LABEL      = 218;
    public static final int COMMON_ADD_MNEMONIC      = 219;
    public static final int COMMON_EDIT_LABEL      = 220;
    public static final int COMMON_EDIT_MNEMONIC      = 221;
    public static final int COMMON_REMOVE_LABEL      = 222;
    public static final int COMMON_REMOVE_MNEMONIC      = 223;
    public static final int APT_FAX_NLS      = 224;
    public static final int APT_FTP_NLS      = 225;
    /**
     * Keys 239 to 259 are the headings and field labels used when the service report is built.
     */
    public static final int APT_HTTP_NLS      = 226;
    public static final int APT_HTTPS_NLS      = 227;
    public static final int APT_MAILTO_NLS      = 228;
    public static final int APT_OTHER_NLS      = 229;
    public static final int APT_PHONE_NLS      = 230;
    public static final int BT_BAD_APT      = 231;
    public static final int BT_NOT_WSDL      = 232;
    public static final int BT_NO_OVERVIEW      = 233;
    public static final int BT_BAD_BINDING      = 234;
    public static final int BT_NO_BINDINGS      = 235;
    public static final int BT_TOO_MANY_BINDINGS      = 236;
    public static final int BT_WSDL_PROBLEM      = 237;
    public static final int BT_MKWSDL_PROBLEM      = 238;
    public static final int SER_RPT_WEBSERVICE      = 239;
    public static final int SER_RPT_SERDETS      = 240;
    public static final int SER_RPT_SERVICE_NAME      = 241;
    public static final int SER_RPT_SERVICE_KEY      = 242;
    public static final int SER_RPT_UDDI_REGISTRY      = 243;
    public static final int SER_RPT_SERVICE_PROVIDER      = 244;
    public static final int SER_RPT_BUSINESS_NAME      = 245;
    public static final int SER_RPT_BUSINESS_KEY      = 246;
    /**
     * This is the highest key. It must stay equal to the array size used in the initializer minus
     * one, or the last lookup falls outside the array.
     */
    public static final int SER_RPT_BINDINGS      = 247;
    public static final int SER_RPT_BINDING      = 248;
    public static final int SER_RPT_ACCESS_POINT      = 249;
    public static final int SER_RPT_ACCESS_POINT_TYPE      = 250;
    public static final int SER_RPT_BINDING_KEY      = 251;
    public static final int SER_RPT_TMIS      = 252;
    public static final int SER_RPT_DESCRIPTION_COLON      = 253;
    public static final int SER_RPT_TMODEL_KEY      = 254;
    public static final int SER_RPT_OVERVIEW_DOC      = 255;
    public static final int SER_RPT_OVERVIEW_DESCRIPTION      = 256;
    public static final int SER_RPT_INST_OVERVIEW_DOC      = 257;
    public static final int SER_RPT_INST_PARM      = 258;
    public static final int SER_RPT_NO_DESCRIPTION      = 259;
    public static final int NO_PROJECTS_AVAILABLE_STUB_TITLE      = 260;
    public static final int NO_PROJECTS_AVAILABLE_STUB      = 261;
    /**
     * Positional value table shared by all instances. It is assigned only at the very end of the
     * static initializer, after all 262 slots are filled.
     */
    private static final Object[] contents;
    /**
     * This caches the resolved base bundle class so that repeated resolution in the initializer
     * does not look it up by name again. It starts out null because it has no initializer.
     */
    private static Class uddiArbClass;

    /**
     * Returns the bundle loaded under the base name, not a new instance of this class.
     */
    public static final ArrayResourceBundle getInstance() {
      return resources;
    }

    /**
     * Forwards to the loaded bundle's string lookup. The key is expected to be one of the
     * constants above, that is, between 0 and 261.
     */
    public static String getString(int key) {
      return resources.getStringImpl(key);
    }

    /**
     * Returns a single character for the key through the bundle. It is intended for entries that
     * hold one letter, such as the mnemonic slots.
     */
    public static char getChar(int key) {
      return resources.getCharImpl(key);
    }

    /**
     * Forwards the key to the bundle's Integer lookup. No entry in this table is an Integer
     * object, so the conversion, if any, happens inside the bundle implementation.
     */
    public static Integer getInteger(int key) {
      return resources.getIntegerImpl(key);
    }

    /**
     * This instance method hands the bundle machinery the whole static array, so every instance
     * reports the same table. Position i in it is the value for key i.
     */
    protected Object[] getContents() {
      return contents;
    }

    /**
     * Fills the placeholders of the text at the given index from the params array, through the
     * loaded bundle. For example, index 146 with a host name produces the unknown-host message.
     */
    public static String format(int index, Object[] params) {
      return resources.formatImpl(index, params);
    }

    /**
     * One-argument convenience form. It suits keys whose text has only {0}, such as
     * CONN_WIZ_DETAILS_DUPNAME or FIND_WIZ_NO_BUSINESS.
     */
    public static String format(int index, Object param1) {
      return resources.formatImpl(index, param1);
    }

    /**
     * Two-argument form for texts with {0} and {1}, such as BT_BAD_BINDING, which names a binding
     * and a document URL.
     */
    public static String format(int index, Object param1, Object param2) {
      return resources.formatImpl(index, param1, param2);
    }

    /**
     * Three-argument form. It forwards to the bundle exactly like the others.
     */
    public static String format(int index, Object param1, Object param2, Object param3) {
      return resources.formatImpl(index, param1, param2, param3);
    }

    /**
     * Asks the bundle for an icon for the key. The icon keys in this table hold GIF file names,
     * for example key 9 holds uddiconn.gif.
     */
    public static Icon getIcon(int key) {
      return resources.getIconImpl(key);
    }

    /**
     * Same lookup as getIcon but returns an Image. It is also meant for the icon keys that hold
     * GIF names.
     */
    public static Image getImage(int key) {
      return resources.getImageImpl(key);
    }

    /**
     * Forwards to the bundle's mnemonic lookup. It pairs with the _MNEMONIC keys, whose entries
     * are single letters such as "C" at key 20.
     */
    public static char getMnemonic(int key) {
      return resources.getMnemonicImpl(key);
    }

    static {
        // When this first runs, uddiArbClass is still null, so the base bundle class is resolved
        // by name and stored. A missing class ends class initialization here with the
        // NoClassDefFoundError thrown by classForName.
        Class loadingClass = (uddiArbClass != null) ? uddiArbClass :
            (uddiArbClass = classForName("oracle.jdevimpl.webservices.uddi.res.UDDIArb"));
        // The bundle name comes from the resolved base class, so the loader is asked for the base
        // bundle name even though this class carries the Japanese values.
        String bundleName = loadingClass.getName();
        // The cache is already filled by the first lookup, so this repeat of the same conditional
        // simply yields the stored class.
        loadingClass = (uddiArbClass != null) ? uddiArbClass :
            (uddiArbClass = classForName("oracle.jdevimpl.webservices.uddi.res.UDDIArb"));
        // The base class's class loader is passed so the loader can search where that class lives.
        // If the returned object is not an ArrayResourceBundle, the cast throws ClassCastException
        // and class initialization fails.
        resources = (ArrayResourceBundle)BundleLoader.getBundle(bundleName, loadingClass.getClassLoader());
        // The size 262 must cover keys 0 through 261. A key past the last slot would have no
        // value.
        Object[] values = new Object[262];
        // Each assignment below places a value at the index of its key constant. Moving a line
        // without renumbering the constant pairs text with the wrong key.
        values[0] = "UDDIエラー";
        values[1] = "更新センター・エラー";
        values[2] = "接続の削除の確認";
        values[3] = "UDDI接続";
        values[4] = "分類定義のロード中にエラーが発生しました。";
        values[5] = "分類のロードに失敗しました";
        values[6] = "UDDIレジストリ";
        // The icon keys hold image file names rather than display text, and these names are what
        // the icon and image getters receive.
        values[7] = "uddiconns.gif";
        values[8] = "UDDI Registry ";
        values[9] = "uddiconn.gif";
        values[10] = "uddibusentity.gif";
        values[11] = "uddicontact.gif";
        values[12] = "uddicontactsfolder.gif";
        values[13] = "コンタクト先";
        values[14] = "udditmodel.gif";
        values[15] = "uddiendpoint.gif";
        values[16] = "uddiservicesfolder.gif";
        values[17] = "サービス";
        values[18] = "uddiservice.gif";
        values[19] = "UDDIレジストリ接続の作成...";
        // Each mnemonic slot holds a one-letter string. The letter should appear in, or suit, the
        // label in the slot just before it.
        values[20] = "C";
        values[21] = "";
        values[22] = "UDDIレジストリ接続の作成...";
        values[23] = "U";
        values[24] = "";
        values[25] = "編集...";
        values[26] = "E";
        values[27] = "";
        values[28] = "Webサービスの検索...";
        values[29] = "F";
        values[30] = "";
        values[31] = "編集...";
        values[32] = "E";
        values[33] = "";
        values[34] = "レポートの表示";
        values[35] = "V";
        values[36] = "";
        values[37] = "UDDIレジストリ接続";
        values[38] = "Microsoft社のパブリックUDDIレジストリ(V2)";
        values[39] = "IBM社のパブリックUDDIレジストリ(V2)";
        values[40] = "HP社のパブリックUDDIレジストリ(V2)";
        values[41] = "オラクル社のパブリックUDDIレジストリ(V2)";
        values[42] = "ビジネス・エンティティの検索に失敗しました";
        values[43] = "このレジストリのビジネス・キーのビジネス・エンティティが見つかりませんでした。\n\nこのレジストリに問題がある可能性があります。";
        values[44] = "ランタイム例外";
        values[45] = "ランタイム例外が発生しました";
        values[46] = "SOAP例外";
        values[47] = "SOAP例外が発生しました。\n\nレジストリに問題が発生した可能性があります。";
        values[48] = "UDDIレジストリ接続の作成";
        values[49] = "UDDIレジストリ接続の編集";
        values[50] = "UDDIレジストリ接続作成ウィザードへようこそ";
        values[51] = "このウィザードでは、UDDIレジストリへの接続を作成します。この接続を介して、名前ベースまたはカテゴリベースのWebサービス検索を実行できます。接続名と、UDDIレジストリに対する問合せエンドポイントのURLを指定するよう求められます。また、入力した情報に基づいて接続を確立できるかどうか、テストすることもできます。";
        values[52] = "接続";
        values[53] = "UDDIレジストリおよびエンドポイントに一意の接続名を指定します。エンドポイントのURLはUDDIレジストリの問合せに必要です。";
        values[54] = "接続名:";
        values[55] = "C";
        values[56] = "エンドポイントのURL:";
        values[57] = "I";
        values[58] = "公開エンドポイントのURL:";
        values[59] = "P";
        values[60] = "このUDDIレジストリ接続に名前を指定する必要があります。";
        values[61] = "接続名は必須です";
        // The doubled apostrophes around {0}, here and in keys 96 and 234, are part of the pattern
        // text. Keep them exactly as written when editing these messages.
        values[62] = "''{0}''という名前のUDDIレジストリはすでに存在しています。別の名前を入力してください。";
        values[63] = "接続名の重複";
        values[64] = "このUDDIレジストリ接続にエンドポイントを指定する必要があります。";
        values[65] = "エンドポイントは必須です";
        values[66] = "指定したエンドポイントのURLは有効なURLではありません。エンドポイントに有効なhttp:のURLを入力したかどうか確認してください。";
        values[67] = "無効なエンドポイント";
        values[68] = "指定した公開エンドポイントのURLは有効なURLではありません。エンドポイントに有効なhttp:のURLを入力したかどうか確認してください。";
        values[69] = "無効な公開エンドポイント";
        values[70] = "認証";
        values[71] = "このUDDIレジストリの公開エンドポイントについてHTTP Basic認証の詳細を指定します。JDeveloperでパスワードを保存するかどうかを選択できます。";
        values[72] = "ユーザー名:";
        values[73] = "U";
        values[74] = "パスワード:";
        values[75] = "P";
        values[76] = "パスワードを保存する";
        values[77] = "R";
        values[78] = "テスト";
        values[79] = "指定された情報でUDDIレジストリとの接続を正常に確立できるかどうかを確認するには、「接続のテスト」をクリックします。";
        values[80] = "接続のテスト";
        values[81] = "T";
        values[82] = "connwiz.gif";
        values[83] = "ステータス:";
        values[84] = "S";
        values[85] = "UDDIレジストリ接続のリストを保存しようとした際に、エラーが発生しました。接続は保存されませんでした。";
        values[86] = "接続の保存に失敗しました";
        values[87] = "UDDIレジストリ接続のリストをロードしようとした際に、エラーが発生しました。";
        values[88] = "接続のロードに失敗しました";
        // The braces are numbered placeholders that the format methods fill. Changing a number
        // here also changes which argument callers must supply.
        values[89] = "プロキシ{0}との接続をテスト中...";
        values[90] = "プロキシなしの接続をテスト中...";
        values[91] = "{0}に接続中...";
        values[92] = "UDDIエンドポイントへの接続に成功しました。";
        values[93] = "UDDI公開エンドポイントへの接続に成功しました。";
        values[94] = "UDDIエンドポイントに接続できませんでした。テストは失敗しました。";
        values[95] = "UDDI公開エンドポイントに接続できませんでした。テストは失敗しました。";
        values[96] = "''{0}''UDDIレジストリ接続を削除しますか。";
        values[97] = "これらの{0}接続を削除しますか。";
        values[98] = "アクティブなプロジェクトがありません";
        values[99] = "現在アクティブなプロジェクトがありません。サービスのスタブ・コードの生成にはアクティブなプロジェクトが必要です。\n\nナビゲータに戻ってプロジェクトを選択しますか。";
        values[100] = "connwiz.gif";
        values[101] = "UDDIレジストリ";
        values[102] = "Webサービスの検索ウィザードへようこそ";
        values[103] = "このウィザードでは、UDDIレジストリのWebサービスを検索できます。\n\nサービスのインタフェースを説明するtModelの検索基準を指定できます。その後、必要なtModelを実装するサービスを選択できます。";
        values[104] = "Webサービスの検索ウィザード";
        values[105] = "UDDIレジストリは提供するビジネスおよびサービスに関する情報の中央ソースです。次のリストからUDDIレジストリを選択するか、「作成」をクリックしてレジストリへの新規接続を定義します。";
        values[106] = "UDDIレジストリ:";
        values[107] = "U";
        values[108] = "作成...";
        values[109] = "C";
        values[110] = "接続が定義されていません。新しく定義するには、下の「作成」をクリックしてください。";
        values[111] = "検索の種類";
        values[112] = "tModelは、Webサービスのインタフェースに関する情報を提供します。tModelは、その名前のすべてまたは一部を指定するか、tModelが分類されているカテゴリを選択することにより見つけることができます。";
        values[113] = "次の項目により検索:";
        values[114] = "K";
        values[115] = "名前";
        values[116] = "a";
        values[117] = "タイプ";
        values[118] = "T";
        values[119] = "カテゴリ";
        values[120] = "C";
        values[121] = "検索基準";
        values[122] = "このページでは名前によりtModelを検索します。完全一致、大/小文字の区別を適用するかどうかを指定できます。%文字をワイルドカードとして使用できます。";
        values[123] = "次を検索:";
        values[124] = "S";
        values[125] = "完全一致";
        values[126] = "E";
        values[127] = "大/小文字の区別";
        values[128] = "C";
        values[129] = "カテゴリ";
        values[130] = "カテゴリは、地理ロケータや標準産業分類などtModelの分類です。tModelで検索する分類およびカテゴリを選択します。検索基準を絞り込むには、リストにカテゴリを追加してください。";
        values[131] = "はい";
        values[132] = "いいえ";
        values[133] = "tModelはまだロード中です";
        values[134] = "tModelはWSDL定義に関連付けられていますか。";
        values[135] = "UDDIタイプ";
        values[136] = "NAICS";
        values[137] = "ISO 3166";
        values[138] = "UNSPSC";
        values[139] = "tModel";
        values[140] = "tModel名";
        values[141] = "WSDLかどうか";
        values[142] = "説明";
        values[143] = "ビジネス名";
        values[144] = "サービス名";
        values[145] = "不明なホスト";
        values[146] = "ホスト名{0}を解決できません。「設定」->「Webブラウザ/プロキシ」の設定が正しいことを確認してください。";
        values[147] = "指定したホストへのルートが見つかりません。「設定」->「Webブラウザ/プロキシ」の設定が正しいことを確認してください。";
        values[148] = "リモート・ホストに接続できません。「設定」->「Webブラウザ/プロキシ」の設定が正しいことを確認してください。追加情報: {0}";
        values[149] = "tModel検索中に、Webサービスの検索ウィザードが停止しました。「戻る」をクリックし、検索基準を変更して再試行してください。";
        values[150] = "Webサービスの検索ウィザードは、指定した基準に一致するtModelを検索しています。「停止」をクリックするか、前のステップに戻って検索基準を変更することにより、検索を中止できます。";
        values[151] = "エラーが発生したため、Webサービスの検索ウィザードでは、UDDIレジストリ内のtModelを見つけられませんでした。「戻る」をクリックし、検索基準を変更して再試行してください。\n\n{0}";
        values[152] = "Webサービスの検索ウィザードでは、指定した条件に一致するtModelが見つかりませんでした。「戻る」をクリックし、検索基準を変更して再試行してください。";
        values[153] = "Webサービスの検索ウィザードでは、次のtModelが見つかりました。tModelを選択して「次へ」をクリックするか、「戻る」をクリックし、検索基準を変更して再試行してください。";
        values[154] = "停止";
        values[155] = "S";
        values[156] = "検索結果:";
        values[157] = "R";
        values[158] = "ロード中...";
        values[159] = "サービス:";
        values[160] = "B";
        values[161] = "次のサービスにより、選択したtModelが実装されます。サービスを選択し、「次へ」をクリックして続行するか、「戻る」をクリックして別のtModelを選択します。";
        values[162] = "サービス";
        values[163] = "選択したtModelを実装するサービスがありません。「戻る」をクリックして別のtModelを選択してください";
        values[164] = "このレジストリでは、ワイルドカードを使用してサービスを検索できません。このウィザードは、このレジストリからサービスを検索することができません。\n\n注意: JDeveloperのリリース時点では、UDDI規格V2のサービスに対するワイルドカード検索を実行するための正誤表について、承認待ちの状態でした。";
        values[165] = "{0}サービスを提供するビジネスが、このレジストリに見つかりませんでした。別のサービスを試行してください。";
        values[166] = "終了";
        values[167] = "Webサービスの検索ウィザードが終了しました。";
        values[168] = "「終了」をクリックすると、このWebサービスに対する次の処理を選択できます。";
        values[169] = "{0}サービス";
        values[170] = "サービスの説明: {0}";
        values[171] = "(このサービスには説明はありません)";
        values[172] = "ビジネス: {0}";
        values[173] = "ビジネスの説明: {0}";
        values[174] = "バインディング";
        values[175] = "このサービスには公開されたアクセス・ポイントはありません";
        values[176] = "(このアクセス・ポイントには説明はありません)";
        values[177] = "説明: {0}";
        values[178] = "タイプ: {0}";
        values[179] = "tModel";
        values[180] = "サマリーのURL: {0}";
        values[181] = "サマリーの説明: {0}";
        values[182] = "Webサービスの検索ウィザード";
        values[183] = "UDDIレジストリにWebサービスが見つかりました。このサービスを提供するビジネスが、UDDIブラウザのナビゲータに自動的に追加されます。\n\n次の操作を指定してください。";
        values[184] = "このサービスを開始するスタブ・コードをプロジェクト{0}に生成";
        values[185] = "s";
        values[186] = "Webブラウザでこのサービスのエンドポイントを開く";
        values[187] = "o";
        values[188] = "このサービスを説明するレポートを表示";
        values[189] = "r";
        values[190] = "UDDIブラウザに、このサービスを提供するビジネスを追加するのみ";
        values[191] = "j";
        values[192] = "WSDLを検証中...";
        values[193] = "スタブの生成に有効なWSDL";
        values[194] = "無効なWSDL - スタブの生成に不適切";
        values[195] = "WSDLをフェッチ中";
        values[196] = "このサービスでは複数のtModelを実装します。スタブを生成するtModelを選択してください。";
        values[197] = "インタフェース";
        values[198] = "I";
        values[199] = "インタフェース・セレクタ";
        values[200] = "このサービスでは複数のバインディング・エンドポイントを提供します。ブラウザで開くエンドポイントを選択してください。";
        values[201] = "エンドポイント";
        values[202] = "E";
        values[203] = "エンドポイント・セレクタ";
        values[204] = "接続";
        values[205] = "詳細";
        values[206] = "名前:";
        values[207] = "N";
        values[208] = "使用タイプ:";
        values[209] = "U";
        values[210] = "説明:";
        values[211] = "D";
        values[212] = "電話";
        values[213] = "電話番号:";
        values[214] = "T";
        values[215] = "電子メール";
        values[216] = "電子メール・アドレス:";
        values[217] = "m";
        values[218] = "追加...";
        values[219] = "A";
        values[220] = "編集...";
        values[221] = "E";
        values[222] = "削除";
        values[223] = "R";
        values[224] = "FAX番号";
        values[225] = "FTP URL";
        values[226] = "HTTP URL";
        values[227] = "Secure HTTP URL";
        values[228] = "電子メール・アドレス";
        values[229] = "その他のURL";
        values[230] = "電話番号";
        values[231] = "このサービスのアクセス・ポイントのタイプは{0}です。httpまたはhttpsアクセス・ポイントのみサポートされています。";
        values[232] = "このバインディングのtModelはWSDL tModelではありません。";
        values[233] = "このサービスの登録が不完全です。このバインディングのtModelには、WSDLドキュメントのUDDIベスト・プラクティスで推奨されるようなサマリーのURLがありません。\n\nこの問題については、サービス・プロバイダに報告してください。";
        values[234] = "このサービスの登録が不完全です。このバインディングのtModelは''{0}''バインディングを参照していますが、このバインディングは{1}のWSDLドキュメントに定義されていません。\n\nこの問題については、サービス・プロバイダに報告してください。";
        values[235] = "{0}のWSDLドキュメントにはバインディングが定義されていません。このサービスを使用するには、少なくとも1つのバインディングが指定されている必要があります。\n\nこの問題については、サービス・プロバイダに報告してください。";
        values[236] = "{0}のWSDLドキュメントでは複数のバインディングが定義されていますが、tModelのサマリーのURLではバインディングが選択されていません。使用する適切なバインドは、登録済の情報から決定できません。\n\nこの問題については、サービス・プロバイダに報告してください。";
        values[237] = "{0}のWSDLドキュメント解析中にエラーが発生しました: \n\n{1}";
        values[238] = "WSDL生成中にエラーが発生しました:\n\n{1}";
        values[239] = "Webサービス:";
        values[240] = "サービスの詳細";
        values[241] = "サービス名:";
        values[242] = "サービス・キー:";
        values[243] = "UDDIレジストリ:";
        values[244] = "ビジネス・エンティティ";
        values[245] = "ビジネス名:";
        values[246] = "ビジネス・キー:";
        values[247] = "サービス・バインディング";
        values[248] = "バインディングの詳細";
        values[249] = "アクセス・ポイント:";
        values[250] = "アクセス・ポイント・タイプ:";
        values[251] = "バインディング・キー:";
        values[252] = "tModelインスタンス";
        values[253] = "説明:";
        values[254] = "tModelキー:";
        values[255] = "サマリー・ドキュメント:";
        values[256] = "サマリーの説明:";
        values[257] = "インスタンス・サマリー・ドキュメント:";
        values[258] = "インスタンス・パラメータ:";
        values[259] = "(説明なし)";
        values[260] = "プロジェクトは必須です";
        values[261] = "JDeveloperで最初にプロジェクトが開かれた場合、このWebサービスに対してスタブ/スケルトンのみ生成できます。";
        // Publishing the filled array only at the end means getContents never returns a partly
        // built table once class initialization has completed.
        contents = values;
    }

  /**
   * Resolves a class by its full name with Class.forName. It converts the checked
   * ClassNotFoundException into an unchecked error so that the initializer's expressions can call
   * it directly.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Because NoClassDefFoundError is an Error, the JVM rethrows it unwrapped from the static
      // initializer, and this class is then left unusable for the rest of the run.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
