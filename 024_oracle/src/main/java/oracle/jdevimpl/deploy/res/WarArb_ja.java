/*
 * Supplies the localized text for the WAR deployment profile, the web.xml editor and the OC4J
 * web-app settings. The strings are kept as one ordered array, and each int constant below is a
 * position in that array. The static initializer loads a shared ArrayResourceBundle under the name
 * of the WarArb class. Every static accessor then forwards its key to that shared bundle. Callers
 * pass a constant such as ENV_ENTRY_TITLE to getString, or to format when the text has {0}-style
 * placeholders.
 */
package oracle.jdevimpl.deploy.res;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Declared final, so no subclass can replace getContents; the class is at once a bundle subclass
 * and a holder of static key constants and accessors.
 */
public final class WarArb_ja extends ArrayResourceBundle {
    /**
     * The bundle every static accessor uses, fixed once during class initialization. BundleLoader
     * chooses the object from the WarArb name and class loader, so it need not be an instance of
     * this class. The text callers get comes from whichever bundle was returned.
     */
    private static final ArrayResourceBundle resources;

    /**
     * Keys run from 0 to 440 with no gaps or repeats, in the same order as the entries of
     * contents. Inserting or removing a string in the middle of the array shifts every later entry
     * against its constant, so the two lists must be edited together. Example:
     * WAR_PROFILE_DEFAULT_PROFILE_NAME is 224 and lines up with the literal "webapp" in contents.
     */
    public static final int WEB_FILES_FILE_GROUP = 0;
    /**
     * The text at 1 begins with the four-asterisk prefix used by several deployment log lines. The
     * prefix is part of the stored value, so callers print it verbatim.
     */
    public static final int WARNING_NO_ENTERPRISE_APPLICATION_NAME = 1;
    /**
     * Its text ends with a {0} placeholder for the file that could not be created, so it is meant
     * for format rather than getString.
     */
    public static final int WARNING_CANT_CREATE_TEMP_EAR_FILE = 2;
    /**
     * Keys 3 to 5 serve the authorization-constraint page: a long prompt followed by two labels.
     */
    public static final int AUTH_CONSTRAINT_PROMPT = 3;
    public static final int AUTH_CONSTRAINT_SECURITY_ROLES_LABEL = 4;
    public static final int AUTH_CONSTRAINT_DESCRIPTION_LABEL = 5;
    /**
     * Takes one argument: the text ends in ": {0}", so format(INTERNAL_INVALID_ENV_ENTRY_TYPE,
     * type) places the rejected type after the colon.
     */
    public static final int INTERNAL_INVALID_ENV_ENTRY_TYPE = 6;
    /**
     * Keys 7 to 15 make up the environment-entry dialog in field order: title, name, Java type,
     * value and description labels, two missing-value errors, then the validation and create
     * titles.
     */
    public static final int ENV_ENTRY_TITLE = 7;
    public static final int ENV_ENTRY_NAME_LABEL = 8;
    public static final int ENV_ENTRY_JAVA_TYPE_LABEL = 9;
    public static final int ENV_ENTRY_VALUE_LABEL = 10;
    public static final int ENV_ENTRY_DESCRIPTION_LABEL = 11;
    public static final int ENV_ENTRY_NO_ENV_ENTRY_NAME_ERROR = 12;
    public static final int ENV_ENTRY_NO_ENV_ENTRY_TYPE_ERROR = 13;
    public static final int ENV_ENTRY_VALIDATION_TITLE = 14;
    public static final int CREATE_ENV_ENTRY_TITLE = 15;
    /**
     * The filter prompt mentions the web.xml <filter> element as literal text. Because the angle
     * brackets are stored in the string, a caller rendering it as HTML would need to escape them.
     */
    public static final int FILTER_MAPPING_TITLE = 16;
    public static final int FILTER_MAPPING_FILTER_NAME_LABEL = 17;
    public static final int FILTER_MAPPING_URL_PATTERN_LABEL = 18;
    public static final int FILTER_MAPPING_SERVLET_NAME_LABEL = 19;
    public static final int FILTER_MAPPING_NO_FILTER_NAME_ERROR = 20;
    /**
     * Wraps {0} in doubled apostrophes. Under java.text.MessageFormat quoting, '' produces one
     * literal apostrophe, so the filter name appears in single quotes. A lone apostrophe would
     * instead start a quoted section and stop {0} from being replaced.
     */
    public static final int FILTER_MAPPING_NO_URL_PATTERN_ERROR = 21;
    public static final int FILTER_MAPPING_NO_SERVLET_NAME_ERROR = 22;
    public static final int FILTER_MAPPING_VALIDATION = 23;
    public static final int CREATE_FILTER_MAPPING = 24;
    public static final int FILTER_MAPPING_FORWARD_LABEL = 25;
    public static final int FILTER_MAPPING_INCLUDE_LABEL = 26;
    public static final int FILTER_MAPPING_REQUEST_LABEL = 27;
    public static final int FILTER_MAPPING_ERROR_LABEL = 28;
    /**
     * Navigation labels for the filter dialog: 43 and 44 name its two pages, and 45 labels the
     * init-parameter list on the second.
     */
    public static final int FILTER_MAPPING_DISPATCHER_TYPE_LABEL = 29;
    public static final int FILTER_PANEL_PROMPT = 30;
    public static final int FILTER_PANEL_TITLE = 31;
    /**
     * Entries 46 and 47 are short texts, and 48 and 49 are the same pair with ampersand-letter
     * mnemonics added for radio buttons. Editing one pair without the other makes the list view
     * and the radio buttons disagree.
     */
    public static final int FILTER_PARAMS_BUTTON = 32;
    public static final int FILTER_INIT_PARAMS_TAB_LABEL = 33;
    public static final int FILTER_INIT_PARAMS_TITLE = 34;
    public static final int FILTER_DETAILED_SETTINGS_TITLE = 35;
    /**
     * Keys 50 to 54 make up the HTTP-method entry dialog for security constraints, in the same
     * title, label, error, validation and create order as the other entry dialogs.
     */
    public static final int FILTER_FILTER_NAME_LABEL = 36;
    public static final int FILTER_FILTER_CLASS_LABEL = 37;
    public static final int FILTER_DISPLAY_NAME_LABEL = 38;
    public static final int FILTER_DESCRIPTION_LABEL = 39;
    public static final int FILTER_NO_FILTER_NAME_ERROR = 40;
    /**
     * Keys 55 to 65 cover the listener page. The two icon browse buttons at 63 and 65 carry
     * different mnemonic letters because both appear on the same panel.
     */
    public static final int FILTER_NO_FILTER_CLASS_ERROR = 41;
    public static final int CREATE_FILTER_TITLE = 42;
    public static final int FILTER_PANEL_NAV_GENERAL = 43;
    public static final int FILTER_PANEL_NAV_INIT_PARAMS = 44;
    public static final int FILTER_PANEL_INIT_PARAMS_LIST_LABEL = 45;
    public static final int HTTP_METHODS_ALL_METHODS = 46;
    public static final int HTTP_METHODS_CHOOSE_METHODS = 47;
    public static final int HTTP_METHODS_ALL_METHODS_RADIO = 48;
    public static final int HTTP_METHODS_CHOOSE_METHODS_RADIO = 49;
    public static final int SECURITY_CONSTRAINT_HTTP_METHODS_TITLE = 50;
    public static final int SECURITY_CONSTRAINT_HTTP_METHODS_NAME_LABEL = 51;
    /**
     * Like key 6, this ends in ": {0}" and takes the unrecognized authentication method as its
     * single argument.
     */
    public static final int SECURITY_CONSTRAINT_HTTP_METHODS_NO_HTTP_METHOD_NAME_ERROR = 52;
    /**
     * Login-configuration choices from 67 to 75. The realm label is stored twice, at 69 for Basic
     * and at 71 for Digest, so each radio has its own field label.
     */
    public static final int SECURITY_CONSTRAINT_HTTP_METHODS_VALIDATION_TITLE = 53;
    public static final int SECURITY_CONSTRAINT_CREATE_HTTP_METHODS_TITLE = 54;
    public static final int LISTENER_PANEL_TITLE = 55;
    public static final int LISTENER_LISTENER_CLASS_LABEL = 56;
    public static final int LISTENER_NO_LISTENER_CLASS_ERROR = 57;
    public static final int LISTENER_VALIDATION = 58;
    public static final int CREATE_LISTENER_TITLE = 59;
    public static final int LISTENER_DISPLAY_NAME_LABEL = 60;
    public static final int LISTENER_DESCRIPTION_LABEL = 61;
    public static final int LISTENER_SMALL_ICON_LABEL = 62;
    /**
     * Keys 77 and 78 are the errors raised when form-based authentication lacks a login page or an
     * error page, matching the labels at 73 and 74.
     */
    public static final int LISTENER_SMALL_ICON_BROWSE_BUTTON_LABEL = 63;
    public static final int LISTENER_LARGE_ICON_LABEL = 64;
    /**
     * MIME mapping dialog: extension and MIME type labels, one missing-value error for each, then
     * validation and create titles.
     */
    public static final int LISTENER_LARGE_ICON_BROWSE_BUTTON_LABEL = 65;
    public static final int INTERNAL_INVALID_AUTH_METHOD = 66;
    public static final int LOGIN_CONFIG_NONE_RADIO = 67;
    public static final int LOGIN_CONFIG_HTTP_BASIC_AUTH_RADIO = 68;
    public static final int LOGIN_CONFIG_HTTP_BASIC_REALM_LABEL = 69;
    public static final int LOGIN_CONFIG_HTTP_DIGEST_AUTH_RADIO = 70;
    public static final int LOGIN_CONFIG_HTTP_DIGEST_REALM_LABEL = 71;
    /**
     * Generic name/value/description parameter dialog, 86 to 92. Only the name has a missing-value
     * error here.
     */
    public static final int LOGIN_CONFIG_FORM_AUTH_RADIO = 72;
    public static final int LOGIN_CONFIG_FORM_AUTH_LOGIN_PAGE_LABEL = 73;
    public static final int LOGIN_CONFIG_FORM_AUTH_ERROR_PAGE_LABEL = 74;
    public static final int LOGIN_CONFIG_HTTPS_CLIENT_AUTH_RADIO = 75;
    public static final int LOGIN_CONFIG_HEADING = 76;
    public static final int LOGIN_CONFIG_NO_LOGIN_PAGE_ERROR = 77;
    public static final int LOGIN_CONFIG_NO_ERROR_PAGE_ERROR = 78;
    /**
     * Unlike keys 6 and 66, this text ends in a colon and space with no placeholder. format has
     * nothing to substitute, so any detail must be appended to the returned string.
     */
    public static final int MIME_MAPPING_TITLE = 79;
    /**
     * Resource-reference dialog from 94 to 105. The Servlet and Container radio labels at 98 and
     * 99 choose the res-auth value, and 103 is the error when neither is set.
     */
    public static final int MIME_MAPPING_EXTENSION_LABEL = 80;
    public static final int MIME_MAPPING_MIME_TYPE_LABEL = 81;
    public static final int MIME_MAPPING_NO_EXTENSION_ERROR = 82;
    public static final int MIME_MAPPING_NO_MIME_TYPE_ERROR = 83;
    public static final int MIME_MAPPING_VALIDATION_TITLE = 84;
    public static final int CREATE_MIME_MAPPING_TITLE = 85;
    public static final int PARAM_TITLE = 86;
    public static final int PARAM_NAME_LABEL = 87;
    public static final int PARAM_VALUE_LABEL = 88;
    public static final int PARAM_DESCRIPTION_LABEL = 89;
    public static final int PARAM_NO_PARAM_NAME_ERROR = 90;
    public static final int PARAM_VALIDATION_TITLE = 91;
    /**
     * Message-destination dialog, 106 to 110. Its missing-name error constant reuses the
     * RESOURCE_REF wording in its name but holds its own text at 108.
     */
    public static final int CREATE_PARAM_TITLE = 92;
    public static final int INTERNAL_INVALID_RES_AUTH = 93;
    public static final int RESOURCE_REF_TITLE = 94;
    public static final int RESOURCE_REF_NAME_LABEL = 95;
    public static final int RESOURCE_REF_RESOURCE_TYPE_LABEL = 96;
    /**
     * Navigation for the security-constraints page: the group label, a prompt for the New button,
     * and the three sub-pages for web resources, authorization and user data.
     */
    public static final int RESOURCE_REF_AUTHENTICATION_LABEL = 97;
    public static final int RESOURCE_REF_SERVLET_RADIO = 98;
    public static final int RESOURCE_REF_CONTAINER_RADIO = 99;
    public static final int RESOURCE_REF_DESCRIPTION_LABEL = 100;
    public static final int RESOURCE_REF_NO_RESOURCE_REF_NAME_ERROR = 101;
    /**
     * Takes two arguments. The stored text has {0}/{1} inside parentheses, so
     * format(SECURITY_CONSTRAINT_X_OF_Y, 2, 5) fills it with "2/5", giving the current
     * constraint's position out of the total.
     */
    public static final int RESOURCE_REF_NO_RESOURCE_TYPE_ERROR = 102;
    public static final int RESOURCE_REF_NO_RESOURCE_AUTH_ERROR = 103;
    public static final int RESOURCE_REF_VALIDATION_TITLE = 104;
    /**
     * The load-order label asks for a positive integer and is optional. Key 122 is the error shown
     * when the entered load order is not numeric.
     */
    public static final int CREATE_RESOURCE_REF_TITLE = 105;
    public static final int MESSAGE_DESTINATION_TITLE = 106;
    public static final int MESSAGE_DESTINATION_NAME_LABEL = 107;
    public static final int MESSAGE_DESTINATION_NO_RESOURCE_REF_NAME_ERROR = 108;
    /**
     * Servlet-mapping dialog keys 123 to 129. The URL-pattern and servlet-name labels repeat
     * filter-mapping text but are separate entries, so either can change independently.
     */
    public static final int MESSAGE_DESTINATION_VALIDATION_TITLE = 109;
    public static final int CREATE_MESSAGE_DESTINATION_TITLE = 110;
    public static final int CONSTRAINT_NAV = 111;
    public static final int SECURITY_CONSTRAINTS_PANEL_PROMPT = 112;
    public static final int SECURITY_CONSTRAINT_WEB_RESOURCES_NAV = 113;
    public static final int SECURITY_CONSTRAINT_AUTHORIZATION_NAV = 114;
    public static final int SECURITY_CONSTRAINT_USER_DATA_NAV = 115;
    /**
     * The prompt stores the literal <servlet> element name, as key 30 does for <filter>.
     */
    public static final int SECURITY_CONSTRAINT_X_OF_Y = 116;
    public static final int SERVLET_GENERAL_DISPLAY_NAME_LABEL = 117;
    public static final int SERVLET_GENERAL_DESCRIPTION_LABEL = 118;
    public static final int SERVLET_GENERAL_LOAD_ON_STARTUP_CHECKBOX = 119;
    public static final int SERVLET_GENERAL_LOAD_ORDER_LABEL = 120;
    /**
     * Labels for the servlet/JSP list and its detail fields: name, class and JSP file, each with
     * its own missing-value error at 140 to 142.
     */
    public static final int SERVLET_GENERAL_TOOL_SUPPORT_TITLE = 121;
    public static final int SERVLET_GENERAL_LOAD_ORDER_MUST_BE_A_NUMBER_ERROR = 122;
    public static final int SERVLET_MAPPING_TITLE = 123;
    public static final int SERVLET_MAPPING_URL_PATTERN_LABEL = 124;
    public static final int SERVLET_MAPPING_SERVLET_NAME_LABEL = 125;
    public static final int SERVLET_MAPPING_NO_URL_PATTERN_ERROR = 126;
    public static final int SERVLET_MAPPING_NO_SERVLET_NAME_ERROR = 127;
    public static final int SERVLET_MAPPING_VALIDATION_TITLE = 128;
    public static final int CREATE_SERVLET_MAPPING_TITLE = 129;
    public static final int SERVLET_PANEL_PROMPT = 130;
    /**
     * Takes the servlet name as {0}, quoted with doubled apostrophes in the same way as key 35.
     */
    public static final int SERVLET_PANEL_DETAILS_BUTTON = 131;
    /**
     * Tag-library page keys 146 to 156. Key 150 labels the TLD file-chooser filter, and 151 and
     * 152 are the title and long explanation shown when the chosen TLD is not relative to the
     * web-app root.
     */
    public static final int SERVLET_PANEL_NAV_SECURITY = 132;
    public static final int SERVLET_PANEL_NAV_GENERAL = 133;
    public static final int SERVLET_PANEL_NAV_INIT_PARAMS = 134;
    public static final int SERVLET_JSP_LIST_TITLE = 135;
    public static final int SERVLET_PANEL_SERVLET_NAME_LABEL = 136;
    public static final int SERVLET_PANEL_SERVLET_CLASS_LABEL = 137;
    public static final int SERVLET_PANEL_JSP_FILE_LABEL = 138;
    public static final int CREATE_SERVLET_TITLE = 139;
    public static final int SERVLET_PANEL_NO_SERVLET_NAME_ERRORB = 140;
    public static final int SERVLET_PANEL_NO_SERVLET_CALSS_ERROR = 141;
    public static final int SERVLET_PANEL_NO_JSP_FILE_ERROR = 142;
    /**
     * Ends in ": " with no placeholder, the same shape as key 93, so the rejected value has to be
     * appended by the caller.
     */
    public static final int SERVLET_VALIDATION = 143;
    /**
     * The three radio labels begin with the literal words NONE, INTEGRAL and CONFIDENTIAL. These
     * match the servlet transport-guarantee values, so the visible choice and the value written to
     * web.xml share a spelling.
     */
    public static final int SERVLET_PANEL_INIT_PARAMS_LIST_LABEL = 144;
    public static final int SERVLET_PANEL_SETTINGS_DIALOG_TITLE = 145;
    public static final int TAGLIB_LIST_LABEL = 146;
    public static final int TAGLIB_TAGLIB_URI_LABEL = 147;
    /**
     * Description text for a freshly generated web.xml.
     */
    public static final int TAGLIB_TAGLIB_LOCATION_LABEL = 148;
    /**
     * Keys 163 and 164 hold the untranslated file names "index.jsp" and "index.html". They are
     * file names rather than labels, so they must stay exact in any locale.
     */
    public static final int TAGLIB_BROWSE_BUTTON = 149;
    public static final int TAGLIB_TLD_URLCHOOSER_FILTER_NAME = 150;
    /**
     * Navigation labels for the web.xml editor, 165 to 187, one per page. Key 167 holds the
     * untranslated "Servlet/JSP", and 184 is the editor dialog title.
     */
    public static final int TAGLIB_NO_TLD_IN_WEB_APP_TITLE = 151;
    public static final int TAGLIB_NO_TLD_IN_WEB_APP_ERROR = 152;
    public static final int TAGLIB_NO_TAGLIB_URI_ERROR = 153;
    public static final int TAGLIB_NO_TAGLIB_LOCATION_ERROR = 154;
    public static final int TAGLIB_VALIDATION_TITLE = 155;
    public static final int CREATE_TAGLIB_TITLE = 156;
    public static final int INTERNAL_INVALID_TRANSPORT_GUARANTEE = 157;
    public static final int USER_DATA_CONSTRAINT_PROMPT = 158;
    public static final int USER_DATA_CONSTRAINT_NONE_RADIO = 159;
    public static final int USER_DATA_CONSTRAINT_INTEGRAL_RADIO = 160;
    public static final int USER_DATA_CONSTRAINT_CONFIDENTIAL_RADIO = 161;
    public static final int WEBAPP_DEFAULT_DESCRIPTION_TEXT = 162;
    public static final int WEBAPP_DEFAULT_INDEX_JSP_FILE_NAME = 163;
    public static final int WEBAPP_DEFAULT_INDEX_HTML_FILE_NAME = 164;
    public static final int WEBAPP_NAV_SECURITY_CONSTRAINTS = 165;
    public static final int WEBAPP_NAV_LOGIN_CONFIG = 166;
    public static final int WEBAPP_NAV_SERVLETS_JSPS = 167;
    public static final int WEBAPP_NAV_SERVLET_MAPPINGS = 168;
    public static final int WEBAPP_NAV_CONTEXT_INIT = 169;
    public static final int WEBAPP_CONTEXT_INIT_LIST_LABEL = 170;
    public static final int WEBAPP_NAV_FILTERS = 171;
    public static final int WEBAPP_NAV_FILTER_MAPPINGS = 172;
    public static final int WEBAPP_NAV_LISTENERS = 173;
    /**
     * General-page labels. The three buttons at 192 to 195 end in an ellipsis to mark that they
     * open further dialogs; 192 is the untranslated "MIME...".
     */
    public static final int WEBAPP_NAV_MIME_MAPPINGS = 174;
    public static final int WEBAPP_NAV_TAG_LIBRARIES = 175;
    public static final int WEBAPP_NAV_SECURITY_ROLES = 176;
    public static final int WEBAPP_NAV_EJB_REFS = 177;
    public static final int WEBAPP_NAV_EJB_LOCAL_REFS = 178;
    public static final int WEBAPP_NAV_RESOURCE_REFS = 179;
    public static final int WEBAPP_NAV_RESOURCE_ENV_REFS = 180;
    public static final int WEBAPP_NAV_ENV_ENTRIES = 181;
    /**
     * The error text states the accepted range as 0 to 2147483647, which is Integer.MAX_VALUE.
     * This is the largest value a Java int session timeout can hold.
     */
    public static final int WEBAPP_NAV_PREVIEW = 182;
    public static final int WEBAPP_NAV_GENERAL = 183;
    /**
     * Web-resource-collection chooser and dialog, 198 to 206. Labels 200 to 203 have no mnemonics,
     * unlike most field labels in this array.
     */
    public static final int WEBAPP_DIALOG_TITLE = 184;
    public static final int WEBAPP_NAV_JSP_PROPERTY_GROUPS = 185;
    public static final int WEBAPP_NAV_MESSAGE_DESTINATIONS = 186;
    public static final int WEBAPP_NAV_MESSAGE_DESTINATION_REFS = 187;
    public static final int WEBAPP_PANEL_DISPLAY_NAME_LABEL = 188;
    public static final int WEBAPP_PANEL_DESCRIPTION_LABEL = 189;
    public static final int WEBAPP_PANEL_DISTRIBUTABLE_CHECKBOX = 190;
    public static final int WEBAPP_PANEL_SESSION_TIMEOUT_CHECKBOX = 191;
    public static final int WEBAPP_PANEL_MIME_BUTTON = 192;
    /**
     * Keys 207 and 208 each take one argument, quoted with doubled apostrophes. Both begin with
     * the four-asterisk prefix marking a deployment log error.
     */
    public static final int WEBAPP_PANEL_ERROR_PAGES_BUTTON = 193;
    public static final int WEBAPP_PANEL_WELCOME_FILES_BUTTON = 194;
    /**
     * Holds the untranslated word "Generic", used as an application-server name.
     */
    public static final int WEBAPP_PANEL_ICONS_BUTTON = 195;
    /**
     * Keys 210 and 211 also start with four asterisks and take no arguments.
     */
    public static final int WEBAPP_PANEL_SESSION_TIMEOUT_MUST_BE_A_NUMBER_ERROR = 196;
    public static final int WEBAPP_PREVIEW_LABEL = 197;
    /**
     * Starts with a two-asterisk prefix and takes the class whose full name could not be found as
     * {0}.
     */
    public static final int WEB_RESOURCE_COLLECTION_LIST_LABEL = 198;
    /**
     * Takes the written WAR location as {0}, which callers fill with format.
     */
    public static final int WEB_RESOURCE_COLLECTION_SELECT_BUTTON = 199;
    /**
     * Starts with a four-hash prefix rather than asterisks and takes no arguments.
     */
    public static final int WEB_RESOURCE_COLLECTION_RESOURCE_NAME_LABEL = 200;
    /**
     * Keys 215 to 217 each take one argument: the up-to-date WAR, or the written temporary or
     * final EAR location.
     */
    public static final int WEB_RESOURCE_COLLECTION_URL_PATTERNS_LABEL = 201;
    public static final int WEB_RESOURCE_COLLECTION_HTTP_METHODS_LABEL = 202;
    public static final int WEB_RESOURCE_COLLECTION_DESCRIPTION_LABEL = 203;
    /**
     * Keys 218 and 219 are fixed progress lines ending in an ellipsis. Key 220 inserts the target
     * server name as {0} before its ellipsis.
     */
    public static final int WEB_RESOURCE_COLLECTION_NO_NAME_ERROR = 204;
    public static final int WEB_RESOURCE_COLLECTION_VALIDATION_TITLE = 205;
    public static final int CREATE_WEB_RESOURCE_COLLECTION_TITLE = 206;
    /**
     * Menu items for deploying to a WAR or an EAR file, each with its own mnemonic letter.
     */
    public static final int DEPLOYER_DIRECT_DEPLOYMENT_NOT_SUPPORTED = 207;
    public static final int DEPLOYER_PROFILE_DEPLOYMENT_NOT_SUPPORTED = 208;
    /**
     * Key 223 is the profile type's display name. Key 224 is the untranslated default profile name
     * "webapp", a value rather than a label.
     */
    public static final int DEPLOYER_GENERIC_APP_SERVER_NAME = 209;
    public static final int DEPLOYER_WARNING_NO_WEB_XML_IN_PROJECT = 210;
    /**
     * Explains that profiles chosen as dependencies are packaged into the same EAR file as this
     * web module.
     */
    public static final int DEPLOYER_WARNING_VERIFY_PROJECT_HAS_WEB_COMPONENTS = 211;
    /**
     * WAR profile editor navigation. Entries 227 and 228 are the literal paths "WEB-INF/classes"
     * and "WEB-INF/lib", shown as page names, so they must keep the exact archive folder spelling.
     */
    public static final int DEPLOYER_WARNING_COULD_NOT_DETERMINE_FULL_CLASS_NAME = 212;
    public static final int DEPLOYER_WROTE_WAR_FILE_TO_URL = 213;
    public static final int DEPLOYER_NO_OUTPUT_WAR_SPECIFIED = 214;
    public static final int WAR_FILE_ALREADY_UP_TO_DATE = 215;
    public static final int WROTE_TEMP_EAR_FILE_TO_URL = 216;
    public static final int WROTE_WEB_EAR_FILE_TO_URL = 217;
    public static final int BEGINNING_TO_DEPLOY_TO_WAR_FILE = 218;
    /**
     * Applet navigation pages, 233 to 235: applet options, classes and archives.
     */
    public static final int BEGINNING_TO_DEPLOY_TO_EAR_FILE = 219;
    public static final int BEGINNING_TO_DEPLOY_TO_APP_SERVER = 220;
    public static final int DEPLOY_TO_WAR_FILE_MENU_ITEM = 221;
    /**
     * WAR file page: two view names, the rules list label, the two rule kinds at 239 and 240, and
     * the rule-type and pattern fields. Key 244 titles the HTML root contents view.
     */
    public static final int DEPLOY_TO_EAR_FILE_MENU_ITEM = 222;
    public static final int WAR_PROFILE_DISPLAY_NAME = 223;
    public static final int WAR_PROFILE_DEFAULT_PROFILE_NAME = 224;
    public static final int WAR_DEPS_PANEL_PROMPT = 225;
    public static final int WAR_EDITOR_NAV_WAR_OPTIONS = 226;
    public static final int WAR_EDITOR_NAV_WEB_INF_CLASSES = 227;
    public static final int WAR_EDITOR_NAV_WEB_INF_LIB = 228;
    public static final int WAR_EDITOR_NAV_GENERAL = 229;
    public static final int WAR_EDITOR_NAV_WAR_FILE = 230;
    /**
     * General page for the WAR and EAR file fields. The two browse buttons at 246 and 248 share
     * text but use different mnemonic letters, since both sit on one panel.
     */
    public static final int WAR_EDITOR_NAV_PROFILE_DEPS = 231;
    public static final int WAR_EDITOR_DIALOG_TITLE = 232;
    public static final int WAR_EDITOR_NAV_APPLET = 233;
    public static final int WAR_EDITOR_NAV_APPLET_CLASSES = 234;
    public static final int WAR_EDITOR_NAV_APPLET_ARCHIVES = 235;
    /**
     * Keys 250 and 251 report a missing '.war' or '.ear' extension. Their single apostrophes are
     * literal text, with no placeholder in these strings.
     */
    public static final int WAR_FILE_NAV_DIRECTORY_VIEW = 236;
    public static final int WAR_FILE_NAV_RULES_VIEW = 237;
    /**
     * Confirmation text and title shown when the chosen context root would take over the server's
     * default web context.
     */
    public static final int WAR_FILE_RULES_LIST_LABEL = 238;
    public static final int WAR_FILE_RULES_INCLUDE_ITEM = 239;
    /**
     * Enterprise application and web-context choices: a use-project option and a specify option,
     * each followed by its field label.
     */
    public static final int WAR_FILE_RULES_EXCLUDE_ITEM = 240;
    public static final int WAR_FILE_RULES_RULE_TYPE_COMBOBOX = 241;
    public static final int WAR_FILE_RULES_PATTERN_TEXT_FIELD = 242;
    public static final int WAR_FILE_RULES_TITLE = 243;
    public static final int WAR_FILE_PANEL_CONTENTS_OF_HTML_ROOT_DIR = 244;
    /**
     * The deployment heap size label states its unit in megabytes. Key 260 is the word offered as
     * the automatic choice.
     */
    public static final int WAR_GENERAL_WAR_FILE_LABEL = 245;
    public static final int WAR_GENERAL_BROWSE_BUTTON_1 = 246;
    /**
     * Display name and hint text for the web application gallery item.
     */
    public static final int WAR_GENERAL_EAR_FILE_LABEL = 247;
    public static final int WAR_GENERAL_BROWSE_BUTTON_2 = 248;
    /**
     * Applet options, 263 to 268: include checkbox, deployed location, the archive and class-file
     * choice, and two prompts.
     */
    public static final int WAR_GENERAL_CONTEXT_ROOT_LABEL = 249;
    public static final int WAR_GENERAL_WAR_FILE_MUST_HAVE_WAR_EXT_ERROR = 250;
    public static final int WAR_GENERAL_EAR_FILE_MUST_HAVE_EAR_EXT_ERROR = 251;
    public static final int WAR_GENERAL_CONFIRM_USE_OF_ROOT_CONTEXT_ROOT = 252;
    public static final int WAR_GENERAL_CONTEXT_ROOT_WARNING_TITLE = 253;
    public static final int WAR_GENERAL_ENTERPRISE_APP_LABEL = 254;
    /**
     * WL_WAR messages. Keys 270 and 271 begin with a four-angle-bracket prefix, which is part of
     * the stored warning text.
     */
    public static final int WAR_GENERAL_USE_PROJECT_APP_NAME_LABEL = 255;
    public static final int WAR_GENERAL_SPECIFY_APP_NAME_LABEL = 256;
    public static final int WAR_GENERAL_USE_PROJECT_WEB_CONTEXT_LABEL = 257;
    /**
     * Tooltips for the six toolbar buttons on the security-constraint root page, ordered next,
     * previous, insert, delete, up and down.
     */
    public static final int WAR_GENERAL_SPECIFY_WEB_CONTEXT_LABEL = 258;
    public static final int WAR_GENERAL_DEPLOYMENT_HEAP_SIZE_LABEL = 259;
    public static final int WAR_GENERAL_AUTO_MAX_HEAP = 260;
    public static final int WEB_APP_WIZARD_DISPLAY_NAME = 261;
    public static final int WEB_APP_WIZARD_HINT_TEXT = 262;
    public static final int WAR_APPLET_INCLUDE_APPLET = 263;
    /**
     * Title of the add-constraint dialog and the web-resource list controls on the WL_WAR pages,
     * 278 to 285.
     */
    public static final int WAR_APPLET_DEPLOYED_LOCATION = 264;
    public static final int WAR_APPLET_ARCHIVE_OPTION = 265;
    public static final int WAR_APPLET_CLASSES_OPTION = 266;
    public static final int WAR_APPLET_TYPE_PROMPT = 267;
    public static final int WAR_APPLET_ARCHIVES_PROMPT = 268;
    public static final int WL_WAR_CHECKING_WEBLOGIC_XML_FOR_COMPLETENESS = 269;
    public static final int WL_WAR_UNABLE_TO_FIND_WEB_XML = 270;
    public static final int WL_WAR_EXCEPTION_WHILE_TRAVERSING_DEPENDENCIES = 271;
    /**
     * List label followed by the two tab titles, URL patterns and HTTP methods.
     */
    public static final int WL_WAR_SECURITY_CONSTRAINT_ROOT_NEXT_BUTTON_TOOLTIP = 272;
    public static final int WL_WAR_SECURITY_CONSTRAINT_ROOT_PREVIOUS_BUTTON_TOOLTIP = 273;
    public static final int WL_WAR_SECURITY_CONSTRAINT_ROOT_INSERT_BUTTON_TOOLTIP = 274;
    /**
     * URL-pattern entry dialog for security constraints, with the same five-part layout as the
     * HTTP-method dialog at 50.
     */
    public static final int WL_WAR_SECURITY_CONSTRAINT_ROOT_DELETE_BUTTON_TOOLTIP = 275;
    public static final int WL_WAR_SECURITY_CONSTRAINT_ROOT_UP_BUTTON_TOOLTIP = 276;
    public static final int WL_WAR_SECURITY_CONSTRAINT_ROOT_DOWN_BUTTON_TOOLTIP = 277;
    public static final int WL_WAR_SECURITY_CONSTRAINT_ADD_SECURITY_CONSTRAINT_TITLE = 278;
    public static final int WL_WAR_SECURITY_CONSTRAINT_WEB_RESOURCE_ADD_BUTTON = 279;
    /**
     * OC4J_ navigation pages, 294 to 302. Key 301 is the untranslated "JAZN" page name.
     */
    public static final int WL_WAR_SECURITY_CONSTRAINT_WEB_RESOURCE_DELETE_BUTTON = 280;
    public static final int WL_WAR_SECURITY_CONSTRAINT_WEB_RESOURCE_UP_BUTTON_TOOLTIP = 281;
    public static final int WL_WAR_SECURITY_CONSTRAINT_WEB_RESOURCE_DOWN_BUTTON_TOOLTIP = 282;
    public static final int WL_WAR_SECURITY_CONSTRAINT_WEB_RESOURCE_LIST_LABEL = 283;
    public static final int WL_WAR_SECURITY_CONSTRAINT_WEB_RESOURCE_NAME = 284;
    public static final int WL_WAR_SECURITY_CONSTRAINT_ADD_WEB_RESOURCE_TITLE = 285;
    public static final int WEB_RESOURCE_COLLECTIONS_LABEL = 286;
    public static final int WL_WAR_SECURITY_CONSTRAINT_URL_PATTERNS_TAB_TITLE = 287;
    public static final int WL_WAR_SECURITY_CONSTRAINT_HTTP_METHODS_TAB_TITLE = 288;
    /**
     * Titles for the general and JSP/servlet settings groups, followed by their checkbox and field
     * labels up to 317.
     */
    public static final int SECURITY_CONSTRAINT_URL_PATTERN_TITLE = 289;
    public static final int SECURITY_CONSTRAINT_URL_PATTERN_NAME_LABEL = 290;
    public static final int SECURITY_CONSTRAINT_URL_PATTERN_NO_URL_PATTERN_NAME_ERROR = 291;
    public static final int SECURITY_CONSTRAINT_URL_PATTERN_VALIDATION_TITLE = 292;
    public static final int SECURITY_CONSTRAINT_CREATE_URL_PATTERN_TITLE = 293;
    public static final int OC4J_WEBAPP_GENERAL = 294;
    public static final int OC4J_WEBAPP_MIME_MAPPINGS = 295;
    public static final int OC4J_WEBAPP_CONTEXT_PARAM_MAPPING = 296;
    public static final int OC4J_WEBAPP_SECURITY_ROLE_MAPPING = 297;
    public static final int OC4J_WEBAPP_RESOURCE_REF_MAPPING = 298;
    public static final int OC4J_WEBAPP_ENV_ENTRY_MAPPING = 299;
    public static final int OC4J_WEBAPP_EJB_REF_MAPPING = 300;
    public static final int OC4J_WEBAPP_JAZN = 301;
    public static final int OC4J_WEBAPP_PREVIEW = 302;
    public static final int OC4J_GENERAL_SETTINGS_TITLE = 303;
    /**
     * Keys 318 and 319 are the errors for a non-numeric file-modification interval or default
     * buffer size. Key 320 titles the validation dialog that shows them.
     */
    public static final int OC4J_JSP_SERVLET_SETTINGS_TITLE = 304;
    public static final int OC4J_AUTORELOAD_JSP_BEANS = 305;
    public static final int OC4J_AUTORELOAD_JSP_PAGES = 306;
    /**
     * Class-loader options: search local classes first and include the WAR manifest class path,
     * followed by the panel title.
     */
    public static final int OC4J_JSP_CACHE_DIRECTORY = 307;
    public static final int OC4J_JSP_TIMEOUT = 308;
    public static final int OC4J_SERVLET_WEB_DIRECTORY = 309;
    /**
     * Context-parameter mapping list, name field, create title, missing-name error and validation
     * title.
     */
    public static final int OC4J_CACHE_TAG_LIBRARY_DESCRIPTORS = 310;
    public static final int OC4J_JSP_TAG_LIBRARY_LOCATIONS = 311;
    public static final int OC4J_DEFAULT_BUFFER_SIZE = 312;
    public static final int OC4J_DEVELOPMENT = 313;
    public static final int OC4J_DIRECTORY_BROWSING = 314;
    /**
     * EJB reference mapping keys, 329 to 334. Key 333 names the ejb-ref-name element literally in
     * its text.
     */
    public static final int OC4J_GET_LOCALE_FROM_USER = 315;
    public static final int OC4J_FILE_MODIFICATION_CHECK_INTERVAL = 316;
    public static final int OC4J_PERSISTENCE_PATH = 317;
    public static final int OC4J_SETTINGS_NO_FILE_MODIFICATION_CHECK_INTERVAL_ERROR = 318;
    public static final int OC4J_SETTINGS_NO_DEFAULT_BUFFER_SIZE_ERROR = 319;
    public static final int OC4J_SETTINGS_VALIDATION_TITLE = 320;
    /**
     * Environment-entry mapping keys, 335 to 339, with the same list, name, create, error and
     * validation shape as the context-parameter block.
     */
    public static final int OC4J_SEARCH_LOCAL_CLASSES_FIRST = 321;
    public static final int OC4J_INCLUDE_WAR_MANIFEST_CLASSPATH = 322;
    public static final int OC4J_CLASS_LOADER_PANEL_TITLE = 323;
    public static final int OC4J_CONTEXT_PARAM_LIST_LABEL = 324;
    public static final int OC4J_CONTEXT_PARAM_NAME_LABEL = 325;
    /**
     * Group dialog labels, 340 to 346: list title, column heading, name and value fields,
     * missing-name error, validation title and create title.
     */
    public static final int OC4J_CONTEXT_PARAM_CREATE_TITLE = 326;
    public static final int OC4J_CONTEXT_PARAM_NO_NAME_ERROR = 327;
    public static final int OC4J_CONTEXT_PARAM_VALIDATION_TITLE = 328;
    public static final int OC4J_EJB_REF_MAPPING_LIST_LABEL = 329;
    public static final int OC4J_EJB_REF_MAPPING_NAME_LABEL = 330;
    public static final int OC4J_EJB_REF_MAPPING_LOCATION_LABEL = 331;
    public static final int OC4J_EJB_REF_MAPPING_CREATE_TITLE = 332;
    /**
     * Keys 347 and 348 hold the literal four-question-mark strings. The same pair recurs at 359
     * and 360, and at 371 and 372, for the user and lookup-context blocks.
     */
    public static final int OC4J_EJB_REF_MAPPING_NO_NAME_ERROR = 333;
    public static final int OC4J_EJB_REF_MAPPING_VALIDATION_TITLE = 334;
    /**
     * JAZN page labels: authentication method, then the run-as and do-as-privileged modes.
     */
    public static final int OC4J_ENV_ENTRY_MAPPING_LIST_LABEL = 335;
    public static final int OC4J_ENV_ENTRY_MAPPING_NAME_LABEL = 336;
    public static final int OC4J_ENV_ENTRY_MAPPING_CREATE_TITLE = 337;
    /**
     * User list dialog keys 352 to 358, with separate missing-name and missing-value errors at 355
     * and 356.
     */
    public static final int OC4J_ENV_ENTRY_MAPPING_NO_NAME_ERROR = 338;
    public static final int OC4J_ENV_ENTRY_MAPPING_VALIDATION_TITLE = 339;
    public static final int OC4J_GROUP_TITLE = 340;
    public static final int OC4J_GROUP_NAMES_HEADING = 341;
    public static final int OC4J_GROUP_NAME_LABEL = 342;
    public static final int OC4J_GROUP_VALUE_LABEL = 343;
    public static final int OC4J_GROUP_NO_NAME_ERROR = 344;
    /**
     * The user block's unknown heading and value, both stored as four question marks like keys 347
     * and 348.
     */
    public static final int OC4J_GROUP_VALIDATION_TITLE = 345;
    public static final int OC4J_CREATE_GROUP_TITLE = 346;
    /**
     * Lookup-context attribute dialog. Key 366 is an OC4J_USER constant placed among these keys,
     * and its text sits at that position in contents.
     */
    public static final int OC4J_UNKNOWN_GROUP_NAME_HEADING = 347;
    public static final int OC4J_UNKNOWN_GROUP_VALUE = 348;
    public static final int OC4J_JAZN_AUTH_METHOD_LABEL = 349;
    public static final int OC4J_JAZN_RUN_AS_MODE_LABEL = 350;
    public static final int OC4J_JAZN_DO_AS_PRIVILEGED_MODE_LABEL = 351;
    public static final int OC4J_USER_LIST_TITLE = 352;
    public static final int OC4J_USER_NAMES_HEADING = 353;
    public static final int OC4J_USER_NAME_LABEL = 354;
    /**
     * Column headings for name and value, then at 371 and 372 the lookup-context unknown heading
     * and value pair of question marks.
     */
    public static final int OC4J_USER_NO_NAME_ERROR = 355;
    public static final int OC4J_USER_NO_VALUE_ERROR = 356;
    public static final int OC4J_USER_VALIDATION_TITLE = 357;
    public static final int OC4J_CREATE_USER_TITLE = 358;
    /**
     * Resource-reference mapping navigation and dialog, 373 to 381. Key 381 is the details button
     * that opens the dialog titled by 382.
     */
    public static final int OC4J_USER_UNKNOWN_HEADING = 359;
    public static final int OC4J_USER_UNKNOWN_VALUE = 360;
    public static final int OC4J_LOOKUP_CONTEXT_LIST_LABEL = 361;
    public static final int OC4J_LOOKUP_CONTEXT_ATTRIBUTE_NAME_LABEL = 362;
    public static final int OC4J_LOOKUP_CONTEXT_ATTRIBUTE_VALUE_LABEL = 363;
    public static final int OC4J_LOOKUP_CONTEXT_NO_ATTRIBUTE_NAME_ERROR = 364;
    public static final int OC4J_LOOKUP_CONTEXT_NO_ATTRIBUTE_VALUE_ERROR = 365;
    public static final int OC4J_USER_NO_ATTRIBUTE_VALUE_ERROR = 366;
    public static final int OC4J_LOOKUP_CONTEXT_ATTRIBUTE_VALIDATION_TITLE = 367;
    /**
     * Takes the mapping name as {0}, quoted with doubled apostrophes, like the other details
     * titles.
     */
    public static final int OC4J_CREATE_LOOKUP_CONTEXT_ATTRIBUTE_TITLE = 368;
    /**
     * Security-role mapping keys 383 to 396. The users and groups page names appear twice, at
     * 384–385 and again at 388–389, in opposite order.
     */
    public static final int OC4J_LOOKUP_CONTEXT_NAME_HEADING = 369;
    public static final int OC4J_LOOKUP_CONTEXT_VALUE_HEADING = 370;
    public static final int OC4J_LOOKUP_CONTEXT_UNKNOWN_HEADING = 371;
    public static final int OC4J_LOOKUP_CONTEXT_UNKNOWN_VALUE = 372;
    public static final int OC4J_RESOURCE_REF_MAPPING_GENERAL_NAV = 373;
    public static final int OC4J_RESOURCE_REF_MAPPING_LOOKUP_CONTEXT_ATTRIBUTES_NAV = 374;
    public static final int OC4J_RESOURCE_REF_MAPPING_LIST_LABEL = 375;
    /**
     * Details title with the role name as {0} in doubled apostrophes, the same form as key 382.
     */
    public static final int OC4J_RESOURCE_REF_MAPPING_NAME_LABEL = 376;
    public static final int OC4J_RESOURCE_REF_MAPPING_LOCATION_LABEL = 377;
    public static final int OC4J_RESOURCE_REF_MAPPING_CREATE_TITLE = 378;
    public static final int OC4J_RESOURCE_REF_MAPPING_NO_NAME_ERROR = 379;
    public static final int OC4J_RESOURCE_REF_MAPPING_VALIDATION_TITLE = 380;
    public static final int OC4J_RESOURCE_REF_MAPPING_DETAILS_BUTTON = 381;
    public static final int OC4J_RESOURCE_REF_ROLE_MAPPING_DETAILS_TITLE = 382;
    /**
     * Path field and missing-path error for MIME mappings, kept apart from the extension-based
     * labels at 80 and 82.
     */
    public static final int OC4J_SECURITY_ROLE_MAPPING_GENERAL_NAV = 383;
    public static final int OC4J_SECURITY_ROLE_MAPPING_USERS_NAV = 384;
    /**
     * Keys 399 and 400 are the OC4J descriptor editor title and its preview label, and 401 labels
     * the application name.
     */
    public static final int OC4J_SECURITY_ROLE_MAPPING_GROUPS_NAV = 385;
    public static final int OC4J_SECURITY_ROLE_MAPPING_LIST_LABEL = 386;
    public static final int OC4J_SECURITY_ROLE_MAPPING_DETAILS_BUTTON = 387;
    /**
     * JSP property group page, 402 to 413. The prompt names <jsp-property-group> literally, and
     * key 411 is the untranslated "XML" label for the is-xml setting.
     */
    public static final int OC4J_SECURITY_ROLE_MAPPING_NAV_GROUPS = 388;
    public static final int OC4J_SECURITY_ROLE_MAPPING_NAV_USERS = 389;
    public static final int OC4J_SECURITY_ROLE_MAPPING_DETAILS_TITLE = 390;
    public static final int OC4J_SECURITY_ROLE_MAPPING_NAME_LABEL = 391;
    public static final int OC4J_SECURITY_ROLE_MAPPING_DESCRIPTION_LABEL = 392;
    public static final int OC4J_SECURITY_ROLE_MAPPING_IMPLIES_ALL_CHECKBOX = 393;
    public static final int OC4J_SECURITY_ROLE_MAPPING_NO_NAME_ERROR = 394;
    public static final int OC4J_SECURITY_ROLE_MAPPING_VALIDATION = 395;
    public static final int OC4J_CREATE_SECURITY_ROLE_MAPPING_TITLE = 396;
    public static final int MIME_MAPPING_PATH_LABEL = 397;
    public static final int MIME_MAPPING_NO_PATH_ERROR = 398;
    public static final int OC4J_WEBAPP_EDITOR_TITLE = 399;
    /**
     * Create titles for prelude and coda entries, followed by their path label, missing-path error
     * and validation title.
     */
    public static final int WEBAPP_WAR_PREVIEW_LABEL = 400;
    public static final int EAR_APPLICATION_NAME_LABEL = 401;
    public static final int JSP_PROPERTY_GROUP_PANEL_PROMPT = 402;
    public static final int JSP_PROPERTY_GROUP_URL_PATTERN_LABEL = 403;
    public static final int JSP_PROPERTY_GROUP_DISPLAY_NAME_LABEL = 404;
    /**
     * URL-pattern tab and list for a property group, its create dialog title, and the URL path
     * label.
     */
    public static final int JSP_PROPERTY_GROUP_DESCRIPTION_LABEL = 405;
    public static final int JSP_PROPERTY_GROUP_SMALL_ICON_LABEL = 406;
    public static final int JSP_PROPERTY_GROUP_LARGE_ICON_LABEL = 407;
    public static final int JSP_PROPERTY_GROUP_EL_IGNORED_LABEL = 408;
    public static final int JSP_PROPERTY_GROUP_PAGE_ENCODING_LABEL = 409;
    public static final int JSP_PROPERTY_GROUP_SCRIPTING_INVALID_LABEL = 410;
    /**
     * Welcome-file list page, 425 to 431. Its prompt names the <welcome-file-list> element
     * literally.
     */
    public static final int JSP_PROPERTY_GROUP_IS_XML_LABEL = 411;
    public static final int CREATE_JSP_PROPERTY_GROUP_TITLE = 412;
    public static final int JSP_PROPERTY_GROUP_NO_URL_PATTERN_ERROR = 413;
    public static final int CREATE_PRELUDE_TITLE = 414;
    public static final int CREATE_CODA_TITLE = 415;
    public static final int JSP_PROPERTY_GROUP_PANEL_PATHS_LABEL = 416;
    public static final int JSP_PROPERTY_NO_PATH_ERROR = 417;
    /**
     * Locale-encoding mapping list page. Key 440 is the last key, so the final entry in contents
     * must stay its create title.
     */
    public static final int JSP_PROPERTY_IMPLICIT_INCLUDE_VALIDATION = 418;
    public static final int JSP_PROPERTY_GROUP_PANEL_URL_PATTERNS_TAB_TITLE = 419;
    public static final int JSP_PROPERTY_GROUP_PANEL_URL_PATTERNS_LIST_LABEL = 420;
    public static final int CREATE_URL_PATTERN_TITLE = 421;
    public static final int JSP_PROPERTY_GROUP_PANEL_URL_PATH_LABEL = 422;
    public static final int JSP_PROPERTY_GROUP_PANEL_NAV_GENERAL = 423;
    public static final int JSP_PROPERTY_GROUP_IMPLICIT_INCLUDE_FILTER_LABEL = 424;
    public static final int WEBAPP_NAV_WELCOME_FILE_LISTS = 425;
    public static final int WELCOME_FILE_LIST_PANEL_PROMPT = 426;
    public static final int WELCOME_FILE_LIST_WELCOME_FILES_TAB_TITLE = 427;
    public static final int WELCOME_FILE_LIST_WELCOME_FILE_NAME_LABEL = 428;
    public static final int WELCOME_FILE_LIST_WELCOME_FILE_NO_WELCOME_FILE_NAME_ERROR = 429;
    public static final int WELCOME_FILE_LIST_WELCOME_FILE_VALIDATION_TITLE = 430;
    public static final int WELCOME_FILE_LIST_CREATE_WELCOME_FILE_TITLE = 431;
    public static final int WEBAPP_NAV_LOCALE_ENCODING_MAPPING_LISTS = 432;
    public static final int LOCALE_ENCODING_MAPPING_LIST_PANEL_PROMPT = 433;
    public static final int LOCALE_ENCODING_MAPPING_LIST_LOCALE_LABEL = 434;
    public static final int LOCALE_ENCODING_MAPPING_LIST_ENCODING_LABEL = 435;
    public static final int LOCALE_ENCODING_MAPPING_LIST_NO_LOCALE_ERROR = 436;
    public static final int LOCALE_ENCODING_MAPPING_LIST_NO_ENCODING_ERROR = 437;
    public static final int LOCALE_ENCODING_MAPPING_LIST_VALIDATION_TITLE = 438;
    public static final int LOCALE_ENCODING_MAPPING_LIST_MAPPINGS_LABEL = 439;
    public static final int CREATE_LOCALE_ENCODING_MAPPING_LIST_TITLE = 440;

    /**
     * Caches the Class for WarArb so the static initializer resolves the name at most once. It is
     * written only inside that initializer, which the JVM runs once under its class-initialization
     * lock.
     */
    private static Class warArbClass;
    /**
     * The ordered strings that getContents hands to the bundle machinery. It is assigned once and
     * indexed by the key constants above.
     */
    private static final Object[] contents;

    static {
        // Reads the cache first; the field starts null on class load, so the first pass always
        // resolves the name through classForName.
        Class clazz = warArbClass;
        if (clazz == null) {
            // If the WarArb class is missing, classForName throws NoClassDefFoundError. Being an
            // Error, it is not wrapped and aborts initialization of this class, so later uses of
            // it fail too.
            clazz = classForName("oracle.jdevimpl.deploy.res.WarArb");
            warArbClass = clazz;
        }
        // The bundle base name is the WarArb class name, not this class's, so the loader resolves
        // the base family and its locale variants.
        String bundleName = clazz.getName();
        // Second read of the same cache. The field was filled just above, so this branch finds it
        // set and reuses the same Class for its loader.
        Class loaderClass = warArbClass;
        if (loaderClass == null) {
            loaderClass = classForName("oracle.jdevimpl.deploy.res.WarArb");
            warArbClass = loaderClass;
        }
        // Passes WarArb's class loader so lookup searches where that class was found. The cast
        // requires the returned bundle to be an ArrayResourceBundle; any other type raises
        // ClassCastException during class initialization.
        resources = (ArrayResourceBundle) BundleLoader.getBundle(bundleName, loaderClass.getClassLoader());
        // The entries must stay in constant order. Doubled apostrophes around {0} quote the
        // argument under MessageFormat rules, and the ampersand-letter pairs in labels are part of
        // the stored text, so keep both when editing a translation.
        contents = new Object[] { "Web\u30d5\u30a1\u30a4\u30eb",
                "****  \u30a8\u30f3\u30bf\u30fc\u30d7\u30e9\u30a4\u30ba\u30fb\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u540d\u306f\u6307\u5b9a\u3057\u306a\u3051\u308c\u3070\u306a\u308a\u307e\u305b\u3093\u3002",
                "****  \u4e00\u6642\u7684\u306aEAR\u30d5\u30a1\u30a4\u30eb\u3092\u4f5c\u6210\u3067\u304d\u307e\u305b\u3093: {0}",
                "\u3053\u3053\u306b\u8868\u793a\u3055\u308c\u3066\u3044\u308b\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u30fb\u30ed\u30fc\u30eb\u306f\u30011\u3064\u4ee5\u4e0a\u306e\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u307e\u305f\u306fJSP\u306b\u3088\u3063\u3066\u3053\u306eWeb\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3067\u5ba3\u8a00\u3055\u308c\u3066\u3044\u308b\"\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u30fb\u30ed\u30fc\u30eb\u30fb\u30ea\u30f3\u30af\"\u3067\u3059\u3002\u3053\u308c\u3089\u306eWeb\u30ea\u30bd\u30fc\u30b9\u30fb\u30b3\u30ec\u30af\u30b7\u30e7\u30f3\u306e\u4f7f\u7528\u6a29\u9650\u3092\u4e0e\u3048\u308b\u30ed\u30fc\u30eb\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002",
                "\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u30fb\u30ed\u30fc\u30eb(&S):", "\u8aac\u660e(&E):",
                "\u7121\u52b9\u306a\u74b0\u5883\u30a8\u30f3\u30c8\u30ea\u30fb\u30bf\u30a4\u30d7: {0}",
                "\u74b0\u5883\u30a8\u30f3\u30c8\u30ea(&E):", "\u540d\u524d(&N):", "Java\u578b(&T):", "\u5024(&V):",
                "\u8aac\u660e(&E):",
                "\u74b0\u5883\u30a8\u30f3\u30c8\u30ea\u540d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "\u74b0\u5883\u30a8\u30f3\u30c8\u30ea\u30fb\u30bf\u30a4\u30d7\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "\u74b0\u5883\u30a8\u30f3\u30c8\u30ea\u306e\u691c\u8a3c", "\u74b0\u5883\u30a8\u30f3\u30c8\u30ea\u306e\u4f5c\u6210",
                "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30d5\u30a3\u30eb\u30bf\u30fb\u30de\u30c3\u30d4\u30f3\u30b0(&W):",
                "\u30d5\u30a3\u30eb\u30bf\u540d(&F):", "URL\u30d1\u30bf\u30fc\u30f3(&U):",
                "\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u540d(&S):",
                "\u30d5\u30a3\u30eb\u30bf\u540d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "URL\u30d1\u30bf\u30fc\u30f3\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u540d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30d5\u30a3\u30eb\u30bf\u30fb\u30de\u30c3\u30d4\u30f3\u30b0\u306e\u691c\u8a3c",
                "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30d5\u30a3\u30eb\u30bf\u30fb\u30de\u30c3\u30d4\u30f3\u30b0\u306e\u4f5c\u6210",
                "\u30d5\u30a9\u30ef\u30fc\u30c9(&O)", "\u30a4\u30f3\u30af\u30eb\u30fc\u30c9(&I)",
                "\u30ea\u30af\u30a8\u30b9\u30c8(&Q)", "\u30a8\u30e9\u30fc(&E)",
                "\u30c7\u30a3\u30b9\u30d1\u30c3\u30c1\u30e3\u30fb\u30bf\u30a4\u30d7:",
                "\u300c\u65b0\u898f\u300d\u30dc\u30bf\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u3001web.xml\u5185\u306b<filter>\u8981\u7d20\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002",
                "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30d5\u30a3\u30eb\u30bf(&W):",
                "\u30d1\u30e9\u30e1\u30fc\u30bf(&P)...", "\u521d\u671f\u5316\u30d1\u30e9\u30e1\u30fc\u30bf",
                "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30d5\u30a3\u30eb\u30bf\u521d\u671f\u5316\u30d1\u30e9\u30e1\u30fc\u30bf",
                "''{0}''\u30d5\u30a3\u30eb\u30bf\u306e\u8a73\u7d30\u306a\u30d7\u30ed\u30d1\u30c6\u30a3",
                "\u30d5\u30a3\u30eb\u30bf\u540d(&N):", "\u30d5\u30a3\u30eb\u30bf\u30fb\u30af\u30e9\u30b9(&C):",
                "\u8868\u793a\u540d(&I):", "\u8aac\u660e(&E):",
                "\u30d5\u30a3\u30eb\u30bf\u540d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "\u30d5\u30a3\u30eb\u30bf\u30fb\u30af\u30e9\u30b9\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30d5\u30a3\u30eb\u30bf\u306e\u4f5c\u6210",
                "\u4e00\u822c", "\u521d\u671f\u5316\u30d1\u30e9\u30e1\u30fc\u30bf",
                "\u30d5\u30a3\u30eb\u30bf\u521d\u671f\u5316\u30d1\u30e9\u30e1\u30fc\u30bf(&F):",
                "\u3059\u3079\u3066\u306e\u30e1\u30bd\u30c3\u30c9", "\u9078\u629e",
                "\u3059\u3079\u3066\u306e\u30e1\u30bd\u30c3\u30c9(&M)", "\u9078\u629e(&C)",
                "HTTP\u30e1\u30bd\u30c3\u30c9(&H)", "HTTP\u30e1\u30bd\u30c3\u30c9(&H):",
                "HTTP\u30e1\u30bd\u30c3\u30c9\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "HTTP\u30e1\u30bd\u30c3\u30c9\u306e\u691c\u8a3c", "HTTP\u30e1\u30bd\u30c3\u30c9\u306e\u4f5c\u6210",
                "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30ea\u30b9\u30ca\u30fc(&W):",
                "\u30ea\u30b9\u30ca\u30fc\u30fb\u30af\u30e9\u30b9(&L):",
                "\u30ea\u30b9\u30ca\u30fc\u30fb\u30af\u30e9\u30b9\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30ea\u30b9\u30ca\u30fc\u306e\u691c\u8a3c",
                "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30ea\u30b9\u30ca\u30fc\u306e\u4f5c\u6210",
                "\u8868\u793a\u540d(&D):", "\u8aac\u660e(&E):", "\u5c0f\u3055\u3044\u30a2\u30a4\u30b3\u30f3(&S):",
                "\u53c2\u7167(&O)...", "\u5927\u304d\u3044\u30a2\u30a4\u30b3\u30f3(&L):", "\u53c2\u7167(&W)...",
                "\u7121\u52b9\u306a\u8a8d\u8a3c\u65b9\u5f0f: {0}", "\u306a\u3057(&N)",
                "HTTP Basic\u8a8d\u8a3c(RFC 2617)(&B)", "\u30ec\u30eb\u30e0(&R):",
                "HTTP Digest\u8a8d\u8a3c(RFC 2617)(&D)", "\u30ec\u30eb\u30e0(&R):",
                "\u30d5\u30a9\u30fc\u30e0\u30d9\u30fc\u30b9\u8a8d\u8a3c(&F)",
                "\u30ed\u30b0\u30a4\u30f3\u30fb\u30da\u30fc\u30b8(&L):",
                "\u30a8\u30e9\u30fc\u30fb\u30da\u30fc\u30b8(&E):",
                "HTTPS \u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u8a8d\u8a3c(\u516c\u958b\u30ad\u30fc\u8a3c\u660e\u66f8)(&C)",
                "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30ed\u30b0\u30a4\u30f3\u8a8d\u8a3c:",
                "\u30ed\u30b0\u30a4\u30f3\u30fb\u30da\u30fc\u30b8\u306f\u30d5\u30a9\u30fc\u30e0\u30d9\u30fc\u30b9\u8a8d\u8a3c\u3067\u6307\u5b9a\u3055\u308c\u306a\u3051\u308c\u3070\u306a\u308a\u307e\u305b\u3093\u3002",
                "\u30a8\u30e9\u30fc\u30fb\u30da\u30fc\u30b8\u306f\u30d5\u30a9\u30fc\u30e0\u30d9\u30fc\u30b9\u8a8d\u8a3c\u3067\u6307\u5b9a\u3055\u308c\u306a\u3051\u308c\u3070\u306a\u308a\u307e\u305b\u3093\u3002",
                "MIME\u30de\u30c3\u30d4\u30f3\u30b0(&M):", "\u62e1\u5f35\u5b50(&E):", "MIME\u30bf\u30a4\u30d7(&T):",
                "\u62e1\u5f35\u5b50\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "MIME\u30bf\u30a4\u30d7\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "MIME\u30de\u30c3\u30d4\u30f3\u30b0\u306e\u691c\u8a3c",
                "MIME\u30de\u30c3\u30d4\u30f3\u30b0\u306e\u4f5c\u6210", "\u30d1\u30e9\u30e1\u30fc\u30bf(&P)",
                "\u540d\u524d(&N):", "\u5024(&V):", "\u8aac\u660e(&E):",
                "\u30d1\u30e9\u30e1\u30fc\u30bf\u540d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "\u30d1\u30e9\u30e1\u30fc\u30bf\u306e\u691c\u8a3c", "\u30d1\u30e9\u30e1\u30fc\u30bf\u306e\u5b9a\u7fa9",
                "\u7121\u52b9\u306a\u30ea\u30bd\u30fc\u30b9\u8a8d\u8a3c: ", "\u30ea\u30bd\u30fc\u30b9\u53c2\u7167(&R):",
                "\u540d\u524d(&N):", "\u30ea\u30bd\u30fc\u30b9\u30fb\u30bf\u30a4\u30d7(&T):", "\u8a8d\u8a3c",
                "\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8(&S)", "\u30b3\u30f3\u30c6\u30ca(&C)", "\u8aac\u660e(&E):",
                "\u30ea\u30bd\u30fc\u30b9\u53c2\u7167\u540d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "\u30ea\u30bd\u30fc\u30b9\u30fb\u30bf\u30a4\u30d7\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "\u30ea\u30bd\u30fc\u30b9\u8a8d\u8a3c\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "\u30ea\u30bd\u30fc\u30b9\u53c2\u7167\u306e\u691c\u8a3c",
                "\u30ea\u30bd\u30fc\u30b9\u53c2\u7167\u306e\u4f5c\u6210",
                "\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u5b9b\u5148(&M):", "\u540d\u524d(&N):",
                "\u30e1\u30c3\u30bb\u30fc\u30b8\u5b9b\u5148\u540d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u5b9b\u5148\u691c\u8a3c",
                "\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u5b9b\u5148\u306e\u4f5c\u6210", "\u5236\u7d04",
                "\u300c\u65b0\u898f\u300d\u30dc\u30bf\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u3001\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u5236\u7d04\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002",
                "Web\u30ea\u30bd\u30fc\u30b9", "\u8a8d\u53ef", "\u30e6\u30fc\u30b6\u30fc\u30fb\u30c7\u30fc\u30bf",
                "\u5236\u7d04({0}/{1})", "\u8868\u793a\u540d(&I):", "\u8aac\u660e(&E):",
                "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u8d77\u52d5\u6642\u306b\u3053\u306e\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u3092\u30ed\u30fc\u30c9(&L)",
                "\u30ed\u30fc\u30c9\u9806\u5e8f\u3092\u6b63\u306e\u6574\u6570\u3067\u6307\u5b9a(\u30aa\u30d7\u30b7\u30e7\u30f3)(&O):",
                "\u30c4\u30fc\u30eb\u30fb\u30b5\u30dd\u30fc\u30c8",
                "\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u306e\u30ed\u30fc\u30c9\u9806\u5e8f\u306f\u6570\u5024\u3068\u3057\u3066\u6307\u5b9a\u3057\u306a\u3051\u308c\u3070\u306a\u308a\u307e\u305b\u3093\u3002",
                "\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u30fb\u30de\u30c3\u30d4\u30f3\u30b0(&S):",
                "URL\u30d1\u30bf\u30fc\u30f3(&U):", "\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u540d(&N):",
                "URL\u30d1\u30bf\u30fc\u30f3\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u540d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u30fb\u30de\u30c3\u30d4\u30f3\u30b0\u306e\u691c\u8a3c",
                "\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u30fb\u30de\u30c3\u30d4\u30f3\u30b0\u306e\u4f5c\u6210",
                "\u300c\u65b0\u898f\u300d\u30dc\u30bf\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u3001web.xml\u5185\u306b<servlet>\u8981\u7d20\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002",
                "\u8a73\u7d30(&T)...", "\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3", "\u4e00\u822c",
                "\u521d\u671f\u5316\u30d1\u30e9\u30e1\u30fc\u30bf", "Servlet/JSP(&S):",
                "\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u540d(&N):",
                "\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u30fb\u30af\u30e9\u30b9(&C):", "JSP\u30d5\u30a1\u30a4\u30eb(&J):",
                "\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u306e\u4f5c\u6210",
                "\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u540d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u30fb\u30af\u30e9\u30b9\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "JSP\u30d5\u30a1\u30a4\u30eb\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u306e\u691c\u8a3c",
                "\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u521d\u671f\u5316\u30d1\u30e9\u30e1\u30fc\u30bf(&S):",
                "''{0}''\u306e\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u30fb\u30d7\u30ed\u30d1\u30c6\u30a3",
                "\u30bf\u30b0\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea(&T):",
                "\u30bf\u30b0\u30fb\u30e9\u30a4\u30d6\u30e9\u30eaURI(&U):",
                "\u30bf\u30b0\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea\u306e\u5834\u6240(&L):", "\u53c2\u7167(&B)...",
                "\u30bf\u30b0\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf",
                "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306b\u30bf\u30b0\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea\u8a18\u8ff0\u5b50\u304c\u3042\u308a\u307e\u305b\u3093\u3002",
                "\u9078\u629e\u3055\u308c\u305f\u30bf\u30b0\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf(TLD)\u30d5\u30a1\u30a4\u30eb\u306fWeb\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u30eb\u30fc\u30c8\u306b\u5bfe\u3057\u3066\u76f8\u5bfe\u7684\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002\u305d\u306e\u305f\u3081\u3001\u30bf\u30b0\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea\u306f\u30ed\u30fc\u30ab\u30eb\u30fb\u30de\u30b7\u30f3\u4e0a\u306e\u30c6\u30b9\u30c8\u6642\u306e\u307f\u52d5\u4f5c\u3057\u307e\u3059\u3002\u30ea\u30e2\u30fc\u30c8\u914d\u5e03\u3092\u6b63\u3057\u304f\u52d5\u4f5c\u3055\u305b\u308b\u306b\u306f\u3001TLD\u30d5\u30a1\u30a4\u30eb\u3092Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306b\u8ffd\u52a0\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
                "\u30bf\u30b0\u30fb\u30e9\u30a4\u30d6\u30e9\u30eaURI\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "taglib\u5b9a\u7fa9\u30d5\u30a1\u30a4\u30eb\u306e\u4f4d\u7f6e\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "\u30bf\u30b0\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea\u306e\u691c\u8a3c",
                "\u30bf\u30b0\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea\u306e\u5ba3\u8a00",
                "\u7121\u52b9\u306a\u8ee2\u9001\u6642\u306e\u4fdd\u8a3c: ",
                "\u3053\u306e\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u5236\u7d04\u306b\u5fc5\u9808\u306e\u8ee2\u9001\u4fdd\u8a3c\u30bf\u30a4\u30d7\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002",
                "NONE(\u4fdd\u8a3c\u306f\u4e0d\u8981)(&N)",
                "INTEGRAL(\u9077\u79fb\u4e2d\u306e\u6539\u3056\u3093\u3092\u9632\u6b62)(&I)",
                "CONFIDENTIAL(\u9077\u79fb\u4e2d\u306e\u8aad\u53d6\u308a\u3092\u9632\u6b62)(&C)",
                "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306b\u5bfe\u3059\u308b\u521d\u671f\u306eweb.xml\u3067\u3059\u3002",
                "index.jsp", "index.html", "\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u5236\u7d04",
                "\u30ed\u30b0\u30a4\u30f3\u69cb\u6210", "Servlet/JSP",
                "\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u30fb\u30de\u30c3\u30d4\u30f3\u30b0",
                "\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u306e\u521d\u671f\u5316",
                "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u306e\u521d\u671f\u5316\u30d1\u30e9\u30e1\u30fc\u30bf(&W):",
                "\u30d5\u30a3\u30eb\u30bf", "\u30d5\u30a3\u30eb\u30bf\u30fb\u30de\u30c3\u30d4\u30f3\u30b0",
                "\u30ea\u30b9\u30ca\u30fc", "MIME\u30de\u30c3\u30d4\u30f3\u30b0",
                "\u30bf\u30b0\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea",
                "\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u30fb\u30ed\u30fc\u30eb", "EJB\u53c2\u7167",
                "EJB\u30ed\u30fc\u30ab\u30eb\u53c2\u7167", "\u30ea\u30bd\u30fc\u30b9\u53c2\u7167",
                "\u30ea\u30bd\u30fc\u30b9\u74b0\u5883\u53c2\u7167", "\u74b0\u5883\u30a8\u30f3\u30c8\u30ea",
                "\u30d7\u30ec\u30d3\u30e5\u30fc", "\u4e00\u822c",
                "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u30fb\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf",
                "JSP\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30b0\u30eb\u30fc\u30d7",
                "\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u5b9b\u5148",
                "\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u5b9b\u5148\u53c2\u7167", "\u8868\u793a\u540d(&D):",
                "\u8aac\u660e(&E):",
                "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u5206\u6563\u914d\u7f6e(&W)",
                "\u30bb\u30c3\u30b7\u30e7\u30f3\u30fb\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8\u3092\u6307\u5b9a(\u5206)(&T)",
                "MIME...", "\u30a8\u30e9\u30fc\u30fb\u30da\u30fc\u30b8...", "Welcome\u30d5\u30a1\u30a4\u30eb",
                "\u30a2\u30a4\u30b3\u30f3...",
                "\u30bb\u30c3\u30b7\u30e7\u30f3\u30fb\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8\u30920\u304b\u30892147483647\u306e\u9593\u306e\u6574\u6570\u3067\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
                "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u30fb\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf\u306e\u30d7\u30ec\u30d3\u30e5\u30fc(&P):",
                "Web\u30ea\u30bd\u30fc\u30b9\u30fb\u30b3\u30ec\u30af\u30b7\u30e7\u30f3(&W)", "\u9078\u629e...",
                "\u30ea\u30bd\u30fc\u30b9\u540d:", "URL\u30d1\u30bf\u30fc\u30f3:", "HTTP\u30e1\u30bd\u30c3\u30c9:",
                "\u8aac\u660e:",
                "Web\u30ea\u30bd\u30fc\u30b9\u30fb\u30b3\u30ec\u30af\u30b7\u30e7\u30f3\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "Web\u30ea\u30bd\u30fc\u30b9\u30fb\u30b3\u30ec\u30af\u30b7\u30e7\u30f3\u306e\u691c\u8a3c",
                "Web\u30ea\u30bd\u30fc\u30b9\u30fb\u30b3\u30ec\u30af\u30b7\u30e7\u30f3\u306e\u4f5c\u6210",
                "****  WAR\u30d5\u30a1\u30a4\u30eb\u306e\u76f4\u63a5\u30c7\u30d7\u30ed\u30a4\u306f''{0}''\u63a5\u7d9a\u3067\u306f\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "****  WAR\u914d\u5e03\u306f''{0}''\u63a5\u7d9a\u3067\u306f\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "Generic",
                "****  \u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306bweb.xml\u30d5\u30a1\u30a4\u30eb\u304c\u898b\u3064\u304b\u3089\u306a\u3044\u305f\u3081\u3001WAR\u30d5\u30a1\u30a4\u30eb\u3092\u30c7\u30d7\u30ed\u30a4\u3067\u304d\u307e\u305b\u3093\u3002",
                "****  \u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306bWeb\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u304c\u542b\u307e\u308c\u3066\u3044\u308b\u3053\u3068\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
                "** \u8b66\u544a: {0}\u306e\u5b8c\u5168\u306a\u30af\u30e9\u30b9\u540d\u304c\u5224\u65ad\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002",
                "WAR\u30d5\u30a1\u30a4\u30eb\u3092{0}\u306b\u4f5c\u6210\u3057\u307e\u3057\u305f\u3002",
                "####  \u51fa\u529bWAR\u30d5\u30a1\u30a4\u30eb\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "WAR\u30d5\u30a1\u30a4\u30eb\u306f\u3059\u3067\u306b\u6700\u65b0\u306e\u72b6\u614b\u3067\u3059: {0}",
                "\u4e00\u6642\u7684\u306aWeb EAR\u30d5\u30a1\u30a4\u30eb\u3092{0}\u306b\u4f5c\u6210\u3057\u307e\u3057\u305f\u3002",
                "Web EAR\u30d5\u30a1\u30a4\u30eb\u3092{0}\u306b\u4f5c\u6210\u3057\u307e\u3057\u305f\u3002",
                "WAR\u30d5\u30a1\u30a4\u30eb\u3078\u306e\u30c7\u30d7\u30ed\u30a4\u3092\u958b\u59cb\u3057\u307e\u3059...",
                "EAR\u30d5\u30a1\u30a4\u30eb\u3078\u306e\u30c7\u30d7\u30ed\u30a4\u3092\u958b\u59cb\u3057\u307e\u3059...",
                "{0}\u3078\u306e\u30c7\u30d7\u30ed\u30a4\u3092\u958b\u59cb\u3057\u307e\u3059...",
                "WAR\u30d5\u30a1\u30a4\u30eb\u3078\u30c7\u30d7\u30ed\u30a4(&W)",
                "EAR\u30d5\u30a1\u30a4\u30eb\u3078\u30c7\u30d7\u30ed\u30a4(&E)", "WAR\u30d5\u30a1\u30a4\u30eb",
                "webapp",
                "\u4ed6\u306eEJB\u3001WAR\u3001JAR\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u30fb\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb\u3067\u4f9d\u5b58\u3059\u308b\u3082\u306e\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002\u4f9d\u5b58\u3059\u308b\u3082\u306e\u3068\u3057\u3066\u9078\u629e\u3055\u308c\u305f\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb\u306f\u3001\u3053\u306eWeb\u30e2\u30b8\u30e5\u30fc\u30eb\u3068\u3057\u3066\u540c\u3058EAR\u30d5\u30a1\u30a4\u30eb\u306b\u30d1\u30c3\u30b1\u30fc\u30b8\u3055\u308c\u307e\u3059\u3002",
                "WAR\u30aa\u30d7\u30b7\u30e7\u30f3", "WEB-INF/classes", "WEB-INF/lib", "\u4e00\u822c",
                "WAR\u30d5\u30a1\u30a4\u30eb", "\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb\u306e\u4f9d\u5b58\u6027",
                "WAR\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u30fb\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb\u306e\u30d7\u30ed\u30d1\u30c6\u30a3",
                "\u30a2\u30d7\u30ec\u30c3\u30c8\u30fb\u30aa\u30d7\u30b7\u30e7\u30f3",
                "\u30a2\u30d7\u30ec\u30c3\u30c8\u30fb\u30af\u30e9\u30b9",
                "\u30a2\u30d7\u30ec\u30c3\u30c8\u30fb\u30a2\u30fc\u30ab\u30a4\u30d6",
                "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306e\u8868\u793a", "\u898f\u5247\u306e\u8868\u793a",
                "HTML\u30eb\u30fc\u30c8\u5185\u306e\u9078\u629e\u898f\u5247(\u4e0a\u4f4d\u898f\u5247\u3092\u512a\u5148)(&S):",
                "\u5bfe\u8c61", "\u5bfe\u8c61\u5916", "\u898f\u5247\u30bf\u30a4\u30d7(&R):",
                "\u30d1\u30bf\u30fc\u30f3(&P):", "\u9078\u629e\u30d1\u30bf\u30fc\u30f3\u306e\u4f5c\u6210",
                "HTML\u30eb\u30fc\u30c8\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306e\u5185\u5bb9",
                "WAR\u30d5\u30a1\u30a4\u30eb(&W):", "\u53c2\u7167(&B)...", "EAR\u30d5\u30a1\u30a4\u30eb(&E):",
                "\u53c2\u7167(&R)...",
                "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u30fb\u30eb\u30fc\u30c8:",
                "WAR\u30d5\u30a1\u30a4\u30eb\u306e\u540d\u524d\u306b\u306f\u62e1\u5f35\u5b50'.war'\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
                "EAR\u30d5\u30a1\u30a4\u30eb\u306e\u540d\u524d\u306b\u306f\u62e1\u5f35\u5b50'.ear'\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
                "\u6307\u5b9a\u3057\u305f\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u30fb\u30eb\u30fc\u30c8\u306b\u3088\u308a\u3001OC4J\u306e\u30c7\u30d5\u30a9\u30eb\u30c8\u306eWeb\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u304c\u4f7f\u7528\u3067\u304d\u306a\u304f\u306a\u308a\u307e\u3059\u3002\u3053\u306e\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u30fb\u30eb\u30fc\u30c8\u3092\u4f7f\u7528\u3057\u307e\u3059\u304b\u3002",
                "\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u30fb\u30eb\u30fc\u30c8\u306e\u8b66\u544a",
                "\u30a8\u30f3\u30bf\u30fc\u30d7\u30e9\u30a4\u30ba\u30fb\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u540d(&A):",
                "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306eJ2EE\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u540d\u3092\u4f7f\u7528(&U)",
                "J2EE\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u540d\u3092\u6307\u5b9a(&S):",
                "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306eJ2EE Web\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u30fb\u30eb\u30fc\u30c8\u3092\u4f7f\u7528(&P)",
                "J2EE Web\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u30fb\u30eb\u30fc\u30c8\u3092\u6307\u5b9a(&J):",
                "\u914d\u5e03\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u306e\u6700\u5927\u30d2\u30fc\u30d7\u30fb\u30b5\u30a4\u30ba[\u5358\u4f4d:MB](&X):",
                "\u81ea\u52d5", "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3",
                "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3092Web\u30b5\u30fc\u30d0\u30fc\u306b\u914d\u5e03\u3059\u308b\u5834\u5408\u3001\u3053\u306e\u30aa\u30d7\u30b7\u30e7\u30f3\u3092\u9078\u629e\u3057\u307e\u3059\u3002Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306b\u306f\u3001\u30a2\u30d7\u30ec\u30c3\u30c8\u3001\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u3001JSP\u3001\u3059\u3079\u3066\u306e\u30b5\u30dd\u30fc\u30c8\u30d5\u30a1\u30a4\u30eb(HTML\u3001CSS\u3001\u30a4\u30e1\u30fc\u30b8\u306a\u3069)\u304c\u542b\u307e\u308c\u307e\u3059\u3002",
                "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306b\u30a2\u30d7\u30ec\u30c3\u30c8\u3092\u542b\u3081\u308b(&I)",
                "\u30a2\u30d7\u30ec\u30c3\u30c8\u306e\u914d\u5e03\u30d1\u30b9(&D)",
                "\u30a2\u30fc\u30ab\u30a4\u30d6(&A):", "\u30af\u30e9\u30b9\u30fb\u30d5\u30a1\u30a4\u30eb(&C)",
                "\u30a2\u30d7\u30ec\u30c3\u30c8\u914d\u5e03\u30d1\u30c3\u30b1\u30fc\u30b8",
                "\u3053\u306e\u30a2\u30d7\u30ec\u30c3\u30c8\u3068\u4e00\u7dd2\u306b\u914d\u5e03\u3059\u308b\u30e9\u30a4\u30d6\u30e9\u30ea\u3092\u6307\u5b9a(&W)",
                "\u5b8c\u5168\u6027\u3092\u671f\u3059\u305f\u3081\u306bweblogic.xml\u3092\u78ba\u8a8d\u4e2d...",
                ">>>> \u8b66\u544a: web.xml\u306e\u30ce\u30fc\u30c9\u3092\u767a\u898b\u3067\u304d\u307e\u305b\u3093\u3002",
                ">>>> \u8b66\u544a: ejb-jar.xml\u304a\u3088\u3073weblogic-ejb-jar.xml\u30d5\u30a1\u30a4\u30eb\u3092\u691c\u7d22\u3059\u308b\u4f9d\u5b58\u6027\u306e\u8d70\u67fb\u4e2d\u306b\u4f8b\u5916\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002",
                "\u6b21\u3078", "\u524d\u3078", "\u633f\u5165", "\u524a\u9664", "\u4e0a\u3078\u79fb\u52d5",
                "\u4e0b\u3078\u79fb\u52d5", "\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u5236\u7d04\u306e\u4f5c\u6210",
                "\u8ffd\u52a0(&A)...", "\u524a\u9664(&D)", "\u4e0a\u3078\u79fb\u52d5", "\u4e0b\u3078\u79fb\u52d5",
                "\u30c8\u30c3\u30d7\u30ec\u30d9\u30eb\u306eWeb\u30ea\u30bd\u30fc\u30b9\u30fb\u30b3\u30ec\u30af\u30b7\u30e7\u30f3(&T)",
                "Web\u30ea\u30bd\u30fc\u30b9\u540d(&W):",
                "Web\u30ea\u30bd\u30fc\u30b9\u30fb\u30b3\u30ec\u30af\u30b7\u30e7\u30f3\u306e\u4f5c\u6210",
                "Web\u30ea\u30bd\u30fc\u30b9\u30fb\u30b3\u30ec\u30af\u30b7\u30e7\u30f3(&W):",
                "URL\u30d1\u30bf\u30fc\u30f3", "HTTP\u30e1\u30bd\u30c3\u30c9", "URL\u30d1\u30bf\u30fc\u30f3(&U)",
                "URL\u30d1\u30bf\u30fc\u30f3(&U):",
                "URL\u30d1\u30bf\u30fc\u30f3\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "URL\u30d1\u30bf\u30fc\u30f3\u306e\u691c\u8a3c", "URL\u30d1\u30bf\u30fc\u30f3\u306e\u4f5c\u6210",
                "\u4e00\u822c", "MIME\u30de\u30c3\u30d4\u30f3\u30b0",
                "\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u30fb\u30d1\u30e9\u30e1\u30fc\u30bf\u30fb\u30de\u30c3\u30d4\u30f3\u30b0",
                "\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u30fb\u30ed\u30fc\u30eb\u30fb\u30de\u30c3\u30d4\u30f3\u30b0",
                "\u30ea\u30bd\u30fc\u30b9\u53c2\u7167\u30de\u30c3\u30d4\u30f3\u30b0",
                "\u74b0\u5883\u30a8\u30f3\u30c8\u30ea\u30fb\u30de\u30c3\u30d4\u30f3\u30b0",
                "EJB\u53c2\u7167\u30de\u30c3\u30d4\u30f3\u30b0", "JAZN", "\u30d7\u30ec\u30d3\u30e5\u30fc",
                "\u30d7\u30ed\u30d1\u30c6\u30a3", "JSP\u30d7\u30ed\u30d1\u30c6\u30a3",
                "JSP Bean\u306e\u81ea\u52d5\u30ea\u30ed\u30fc\u30c9(&B)",
                "JSP\u30da\u30fc\u30b8\u306e\u81ea\u52d5\u30ea\u30ed\u30fc\u30c9(&P)",
                "JSP\u30ad\u30e3\u30c3\u30b7\u30e5\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea(&J):",
                "JSP\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8(&T):",
                "\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8Web\u30c7\u30a3\u30ec\u30af\u30c8\u30ea(&S):",
                "\u30ad\u30e3\u30c3\u30b7\u30e5\u30fb\u30bf\u30b0\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf(&C)",
                "JSP\u30bf\u30b0\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea\u306e\u4f4d\u7f6e(&L):",
                "\u30c7\u30d5\u30a9\u30eb\u30c8\u30fb\u30d0\u30c3\u30d5\u30a1\u30fb\u30b5\u30a4\u30ba(&S):",
                "\u958b\u767a\u30e2\u30fc\u30c9(&D)",
                "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u53c2\u7167\u306e\u8a31\u53ef(&B)",
                "\u30e6\u30fc\u30b6\u30fc\u304b\u3089\u306e\u30ed\u30b1\u30fc\u30eb\u306e\u53d6\u5f97(&G)",
                "\u30d5\u30a1\u30a4\u30eb\u5909\u66f4\u78ba\u8a8d\u306e\u9593\u9694(&F):",
                "\u6c38\u7d9a\u6027\u60c5\u5831\u306e\u683c\u7d0d\u30d1\u30b9(&P):",
                "\u30d5\u30a1\u30a4\u30eb\u5909\u66f4\u78ba\u8a8d\u306e\u9593\u9694\u306e\u5024\u304c\u6570\u5024\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002",
                "\u30c7\u30d5\u30a9\u30eb\u30c8\u30fb\u30d0\u30c3\u30d5\u30a1\u30fb\u30b5\u30a4\u30ba\u306e\u5024\u304c\u6570\u5024\u3067\u306f\u3042\u308a\u307e\u305b\u3093",
                "\u30d7\u30ed\u30d1\u30c6\u30a3\u306e\u691c\u8a3c",
                "\u307e\u305a\u30ed\u30fc\u30ab\u30eb\u30fb\u30af\u30e9\u30b9\u3092\u691c\u7d22(&L)",
                "WAR manifest\u306e\u30af\u30e9\u30b9\u30d1\u30b9\u3092\u542b\u3081\u308b(&W)",
                "\u30af\u30e9\u30b9\u30fb\u30ed\u30fc\u30c0\u30fc(&C)",
                "\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u30fb\u30d1\u30e9\u30e1\u30fc\u30bf\u30fb\u30de\u30c3\u30d4\u30f3\u30b0(&C)",
                "\u540d\u524d(&N):",
                "\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u30fb\u30d1\u30e9\u30e1\u30fc\u30bf\u30fb\u30de\u30c3\u30d4\u30f3\u30b0\u306e\u4f5c\u6210",
                "\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u30fb\u30d1\u30e9\u30e1\u30fc\u30bf\u540d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u30fb\u30d1\u30e9\u30e1\u30fc\u30bf\u30fb\u30de\u30c3\u30d4\u30f3\u30b0\u306e\u691c\u8a3c",
                "EJB\u53c2\u7167\u30de\u30c3\u30d4\u30f3\u30b0(&E)", "\u540d\u524d(&N):", "\u5834\u6240(&L):",
                "EJB\u53c2\u7167\u30de\u30c3\u30d4\u30f3\u30b0\u306e\u4f5c\u6210",
                "ejb-ref-name\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "EJB\u53c2\u7167\u30de\u30c3\u30d4\u30f3\u30b0\u306e\u691c\u8a3c",
                "\u74b0\u5883\u30a8\u30f3\u30c8\u30ea\u30fb\u30de\u30c3\u30d4\u30f3\u30b0(&E)", "\u540d\u524d(&N):",
                "\u74b0\u5883\u30a8\u30f3\u30c8\u30ea\u30fb\u30de\u30c3\u30d4\u30f3\u30b0\u306e\u4f5c\u6210",
                "\u74b0\u5883\u30a8\u30f3\u30c8\u30ea\u30fb\u30de\u30c3\u30d4\u30f3\u30b0\u540d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "\u74b0\u5883\u30a8\u30f3\u30c8\u30ea\u30fb\u30de\u30c3\u30d4\u30f3\u30b0\u306e\u691c\u8a3c",
                "\u30b0\u30eb\u30fc\u30d7(&G)", "\u30b0\u30eb\u30fc\u30d7\u540d", "\u30b0\u30eb\u30fc\u30d7\u540d(&G):",
                "\u5024(&V):", "\u540d\u524d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "\u30b0\u30eb\u30fc\u30d7\u306e\u691c\u8a3c", "\u30b0\u30eb\u30fc\u30d7", "????", "????",
                "\u8a8d\u8a3c\u65b9\u5f0f(&A):", "Run as\u30e2\u30fc\u30c9(&R)",
                "\u6a29\u9650\u30e2\u30fc\u30c9\u3068\u3057\u3066\u5b9f\u884c(&D)", "\u30e6\u30fc\u30b6\u30fc(&U)",
                "\u30e6\u30fc\u30b6\u30fc\u540d", "\u30e6\u30fc\u30b6\u30fc\u540d(&U):",
                "\u540d\u524d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "\u5024\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "\u30e6\u30fc\u30b6\u30fc\u306e\u691c\u8a3c", "\u30e6\u30fc\u30b6\u30fc", "????", "????",
                "\u30eb\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u5c5e\u6027(&L)",
                "\u540d\u524d(&N):", "\u5024(&V):",
                "\u540d\u524d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "\u5024\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "\u5024\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "\u30eb\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u5c5e\u6027\u306e\u691c\u8a3c",
                "\u5c5e\u6027\u306e\u4f5c\u6210", "\u540d\u524d", "\u5024", "????", "????", "\u4e00\u822c",
                "\u30eb\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u5c5e\u6027",
                "\u30ea\u30bd\u30fc\u30b9\u53c2\u7167\u30de\u30c3\u30d4\u30f3\u30b0(&R)", "\u540d\u524d(&N):",
                "\u5834\u6240(&L):",
                "\u30ea\u30bd\u30fc\u30b9\u53c2\u7167\u30de\u30c3\u30d4\u30f3\u30b0\u306e\u4f5c\u6210",
                "\u30ea\u30bd\u30fc\u30b9\u53c2\u7167\u540d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "\u30ea\u30bd\u30fc\u30b9\u53c2\u7167\u30de\u30c3\u30d4\u30f3\u30b0\u306e\u691c\u8a3c",
                "\u8a73\u7d30(&D)...", "''{0}''\u306e\u8a73\u7d30", "\u4e00\u822c", "\u30e6\u30fc\u30b6\u30fc",
                "\u30b0\u30eb\u30fc\u30d7",
                "\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u30fb\u30ed\u30fc\u30eb\u30fb\u30de\u30c3\u30d4\u30f3\u30b0(&S)",
                "\u8a73\u7d30(&D)...", "\u30b0\u30eb\u30fc\u30d7", "\u30e6\u30fc\u30b6\u30fc",
                "''{0}''\u306e\u8a73\u7d30", "\u540d\u524d(&N):", "\u8aac\u660e(&D):",
                "\u3059\u3079\u3066\u9069\u7528(&M)",
                "\u540d\u524d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u30fb\u30ed\u30fc\u30eb\u30fb\u30de\u30c3\u30d4\u30f3\u30b0\u306e\u691c\u8a3c",
                "\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u30fb\u30ed\u30fc\u30eb\u30fb\u30de\u30c3\u30d4\u30f3\u30b0\u306e\u4f5c\u6210",
                "\u30d1\u30b9(&P):", "\u30d1\u30b9\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "OC4J Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u30fb\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf",
                "OC4J Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u30fb\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf\u306e\u30d7\u30ec\u30d3\u30e5\u30fc(&P)",
                "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u540d(&A):",
                "\u300c\u65b0\u898f\u300d\u30dc\u30bf\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u3001web.xml\u5185\u306b<jsp-property-group>\u8981\u7d20\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002",
                "URL\u30d1\u30bf\u30fc\u30f3:", "\u8868\u793a\u540d(&I):", "\u8aac\u660e(&E):",
                "\u5c0f\u3055\u3044\u30a2\u30a4\u30b3\u30f3:", "\u5927\u304d\u3044\u30a2\u30a4\u30b3\u30f3:",
                "EL\u3092\u7121\u8996", "\u30da\u30fc\u30b8\u30fb\u30a8\u30f3\u30b3\u30fc\u30c9:",
                "\u30b9\u30af\u30ea\u30d7\u30c8\u3092\u7121\u52b9\u5316", "XML",
                "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3JSP\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30b0\u30eb\u30fc\u30d7\u306e\u4f5c\u6210",
                "URL\u30d1\u30bf\u30fc\u30f3\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "JSP\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30b0\u30eb\u30fc\u30d7 - Prelude\u306e\u4f5c\u6210",
                "JSP\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30b0\u30eb\u30fc\u30d7 - Coda\u306e\u4f5c\u6210",
                "\u30d1\u30b9:", "\u30d1\u30b9\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306ePrelude/Coda\u306e\u691c\u8a3c",
                "URL\u30d1\u30bf\u30fc\u30f3",
                "JSP\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30b0\u30eb\u30fc\u30d7URL\u30d1\u30bf\u30fc\u30f3",
                "JSP\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30b0\u30eb\u30fc\u30d7URL\u30d1\u30bf\u30fc\u30f3\u306e\u4f5c\u6210",
                "URL\u30d1\u30b9:", "\u4e00\u822c", "JSP\u30d5\u30a1\u30a4\u30eb",
                "Welcome\u30d5\u30a1\u30a4\u30eb\u30fb\u30ea\u30b9\u30c8",
                "\u300c\u65b0\u898f\u300d\u30dc\u30bf\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u3001web.xml\u5185\u306b<welcome-file-list>\u8981\u7d20\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002",
                "Welcome\u30d5\u30a1\u30a4\u30eb", "Welcome\u30d5\u30a1\u30a4\u30eb(&W):",
                "Welcome\u30d5\u30a1\u30a4\u30eb\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "Welcome\u30d5\u30a1\u30a4\u30eb\u306e\u691c\u8a3c",
                "Welcome\u30d5\u30a1\u30a4\u30eb\u306e\u4f5c\u6210",
                "\u30ed\u30b1\u30fc\u30eb\u30fb\u30a8\u30f3\u30b3\u30fc\u30c7\u30a3\u30f3\u30b0\u30fb\u30de\u30c3\u30d4\u30f3\u30b0\u30fb\u30ea\u30b9\u30c8",
                "\u300c\u65b0\u898f\u300d\u30dc\u30bf\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u3001web.xml\u5185\u306b<locale-encoding-mapping-list>\u8981\u7d20\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002",
                "\u30ed\u30b1\u30fc\u30eb(&L)", "\u30a8\u30f3\u30b3\u30fc\u30c7\u30a3\u30f3\u30b0(&E)",
                "\u30ed\u30b1\u30fc\u30eb\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "\u30a8\u30f3\u30b3\u30fc\u30c7\u30a3\u30f3\u30b0\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
                "\u30ed\u30b1\u30fc\u30eb\u30fb\u30a8\u30f3\u30b3\u30fc\u30c7\u30a3\u30f3\u30b0\u30fb\u30ea\u30b9\u30c8\u30fb\u30de\u30c3\u30d4\u30f3\u30b0\u691c\u8a3c",
                "\u30ed\u30b1\u30fc\u30eb\u30fb\u30a8\u30f3\u30b3\u30fc\u30c7\u30a3\u30f3\u30b0\u30fb\u30de\u30c3\u30d4\u30f3\u30b0(&L):",
                "\u30ed\u30b1\u30fc\u30eb\u30fb\u30a8\u30f3\u30b3\u30fc\u30c7\u30a3\u30f3\u30b0\u30fb\u30ea\u30b9\u30c8\u30fb\u30de\u30c3\u30d4\u30f3\u30b0\u306e\u4f5c\u6210" };
    }

    /**
     * Returns the one bundle chosen in the static initializer; each call yields the same object.
     */
    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * Forwards the key to the shared bundle's getStringImpl. Use format instead for texts with {0}
     * placeholders such as key 213.
     */
    public static String getString(int key) {
        return resources.getStringImpl(key);
    }

    /**
     * Forwards the key unchanged to getCharImpl on the shared bundle.
     */
    public static char getChar(int key) {
        return resources.getCharImpl(key);
    }

    /**
     * Forwards the key to getIntegerImpl on the shared bundle; the result is a boxed Integer.
     */
    public static Integer getInteger(int key) {
        return resources.getIntegerImpl(key);
    }

    /**
     * Instance-level hook returning the shared static array, so every instance of this class
     * exposes the same entries in key order.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Array form for any number of arguments. Element 0 fills {0}, element 1 fills {1}, and so on,
     * as with key 116.
     */
    public static String format(int index, Object[] params) {
        return resources.formatImpl(index, params);
    }

    /**
     * One-argument form, suited to entries ending in {0} such as keys 2, 6 and 66.
     */
    public static String format(int index, Object param1) {
        return resources.formatImpl(index, param1);
    }

    /**
     * Two-argument form. format(SECURITY_CONSTRAINT_X_OF_Y, 3, 7) fills {0} with 3 and {1} with 7.
     */
    public static String format(int index, Object param1, Object param2) {
        return resources.formatImpl(index, param1, param2);
    }

    /**
     * Three-argument form, forwarded unchanged to the shared bundle's formatImpl.
     */
    public static String format(int index, Object param1, Object param2, Object param3) {
        return resources.formatImpl(index, param1, param2, param3);
    }

    /**
     * Forwards the key to getIconImpl on the shared bundle, returning a Swing Icon.
     */
    public static Icon getIcon(int key) {
        return resources.getIconImpl(key);
    }

    /**
     * Forwards the key to getImageImpl on the shared bundle, returning an AWT Image.
     */
    public static Image getImage(int key) {
        return resources.getImageImpl(key);
    }

    /**
     * Package-private helper used by the static initializer to turn a class name into a Class
     * object.
     */
    static Class classForName(String name) {
        try {
            // Class.forName loads and initializes the named class using the caller's class loader.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Rethrows as NoClassDefFoundError, an unchecked Error. This lets the static
            // initializer call the helper without a try block, and it keeps the missing class name
            // as the message.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
