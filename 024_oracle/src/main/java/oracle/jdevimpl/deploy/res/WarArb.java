/*
 * Holds the English text for the web application, WAR deployment and related editor screens as one
 * array of 441 strings, and names each string with a public int key equal to its position in that
 * array. When the class initializes, the static resources field loads the bundle once through
 * BundleLoader, using this class's name and its class loader. Every static getter and format
 * method passes its key straight to the matching Impl method of that loaded bundle. getContents
 * exposes the array through the ArrayResourceBundle override, so key values and array order must
 * move together: the key with value n names element n.
 */
package oracle.jdevimpl.deploy.res;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Callers never need an instance of their own. Each static method reads the single bundle held in
 * resources, which is whatever ArrayResourceBundle the loader returned for this class's name. The
 * class is final, so no subclass can replace getContents or add keys in the middle of the
 * numbering.
 */
public final class WarArb extends ArrayResourceBundle {

    /**
     * Assigned once during class initialization and shared by every accessor below. Static fields
     * initialize in textual order, so this runs before contents is assigned further down; any code
     * that reached contents during this call would see null. The cast throws ClassCastException if
     * the loader hands back a bundle that is not an ArrayResourceBundle.
     */
    private static final ArrayResourceBundle resources = (ArrayResourceBundle)BundleLoader.getBundle(WarArb.class.getName(), WarArb.class.getClassLoader());

    /**
     * Each key is the zero-based index of its text in contents, and the values run without gaps
     * from 0 to 440. These are compile-time int constants, so the compiler copies their values
     * into every calling class; renumbering a key means recompiling all callers, or they keep
     * reading the old slot. Key 0 reads Web Files.
     */
    public static final int WEB_FILES_FILE_GROUP                        =   0;
    /**
     * Both WARNING keys begin their text with a run of asterisks that is part of the stored value.
     * WARNING_CANT_CREATE_TEMP_EAR_FILE contains one {0} placeholder, so it is meant for the
     * one-argument format method, for example format(WARNING_CANT_CREATE_TEMP_EAR_FILE, path).
     */
    public static final int WARNING_NO_ENTERPRISE_APPLICATION_NAME      =   1;
    public static final int WARNING_CANT_CREATE_TEMP_EAR_FILE           =   2;
    /**
     * Keys 3 to 5 serve one panel. Key 3 is a long prompt whose inner double quotes are escaped in
     * the Java literal. Keys 4 and 5 are field labels. As throughout this table, labels put an
     * ampersand before one letter, while prompts, headings and titles carry none.
     */
    public static final int AUTH_CONSTRAINT_PROMPT                      =   3;
    public static final int AUTH_CONSTRAINT_SECURITY_ROLES_LABEL        =   4;
    public static final int AUTH_CONSTRAINT_DESCRIPTION_LABEL           =   5;
    /**
     * The INTERNAL_INVALID_ keys carry a {0} slot for the value that was rejected, so they are
     * read through format rather than getString. Keys 7 to 15 then follow the layout that most
     * list editors below repeat: a list heading, the field labels, one missing-field error per
     * required field, a validation dialog title, and a create dialog title.
     */
    public static final int INTERNAL_INVALID_ENV_ENTRY_TYPE             =   6;
    public static final int ENV_ENTRY_TITLE                             =   7;
    public static final int ENV_ENTRY_NAME_LABEL                        =   8;
    public static final int ENV_ENTRY_JAVA_TYPE_LABEL                   =   9;
    public static final int ENV_ENTRY_VALUE_LABEL                       =  10;
    public static final int ENV_ENTRY_DESCRIPTION_LABEL                 =  11;
    public static final int ENV_ENTRY_NO_ENV_ENTRY_NAME_ERROR           =  12;
    public static final int ENV_ENTRY_NO_ENV_ENTRY_TYPE_ERROR           =  13;
    public static final int ENV_ENTRY_VALIDATION_TITLE                  =  14;
    public static final int CREATE_ENV_ENTRY_TITLE                      =  15;
    /**
     * Filter mapping texts span keys 16 to 29. Keys 20 to 22 report a missing filter name, URL
     * pattern or servlet name. Key 23 is the title shown with those messages and key 24 the create
     * dialog title. Keys 25 to 28 are the four dispatcher choices that key 29 heads.
     */
    public static final int FILTER_MAPPING_TITLE                        =  16;
    public static final int FILTER_MAPPING_FILTER_NAME_LABEL            =  17;
    public static final int FILTER_MAPPING_URL_PATTERN_LABEL            =  18;
    public static final int FILTER_MAPPING_SERVLET_NAME_LABEL           =  19;
    public static final int FILTER_MAPPING_NO_FILTER_NAME_ERROR         =  20;
    public static final int FILTER_MAPPING_NO_URL_PATTERN_ERROR         =  21;
    public static final int FILTER_MAPPING_NO_SERVLET_NAME_ERROR        =  22;
    public static final int FILTER_MAPPING_VALIDATION                   =  23;
    public static final int CREATE_FILTER_MAPPING                       =  24;
    /**
     * The four dispatcher labels mark the letters o, I, q and E, so no two of them share a marked
     * letter. An edit that makes two of them start with the same marked letter would leave the
     * group with a duplicate.
     */
    public static final int FILTER_MAPPING_FORWARD_LABEL                =  25;
    public static final int FILTER_MAPPING_INCLUDE_LABEL                =  26;
    public static final int FILTER_MAPPING_REQUEST_LABEL                =  27;
    public static final int FILTER_MAPPING_ERROR_LABEL                  =  28;
    public static final int FILTER_MAPPING_DISPATCHER_TYPE_LABEL        =  29;
    /**
     * Keys 30 to 45 cover the filter list and its detail dialog. The prompt at 30 names the filter
     * element of web.xml with literal angle brackets inside the string.
     * FILTER_INIT_PARAMS_TAB_LABEL and FILTER_PANEL_NAV_INIT_PARAMS hold the same words but are
     * separate slots, so editing one leaves the other unchanged.
     */
    public static final int FILTER_PANEL_PROMPT                         =  30;
    public static final int FILTER_PANEL_TITLE                          =  31;
    public static final int FILTER_PARAMS_BUTTON                        =  32;
    public static final int FILTER_INIT_PARAMS_TAB_LABEL                =  33;
    public static final int FILTER_INIT_PARAMS_TITLE                    =  34;
    /**
     * The text wraps {0} in doubled apostrophes. In java.text.MessageFormat pattern syntax, which
     * these placeholders follow, two apostrophes stand for one literal apostrophe. A filter named
     * Audit would therefore read: Detailed Properties for the 'Audit' Filter. A single apostrophe
     * in this position would instead start a quoted section and hide the placeholder.
     */
    public static final int FILTER_DETAILED_SETTINGS_TITLE              =  35;
    public static final int FILTER_FILTER_NAME_LABEL                    =  36;
    public static final int FILTER_FILTER_CLASS_LABEL                   =  37;
    public static final int FILTER_DISPLAY_NAME_LABEL                   =  38;
    public static final int FILTER_DESCRIPTION_LABEL                    =  39;
    /**
     * The text is identical to FILTER_MAPPING_NO_FILTER_NAME_ERROR at 20 but sits in its own slot.
     * Changing the wording here leaves the filter mapping dialog's message as it was.
     */
    public static final int FILTER_NO_FILTER_NAME_ERROR                 =  40;
    public static final int FILTER_NO_FILTER_CLASS_ERROR                =  41;
    public static final int CREATE_FILTER_TITLE                         =  42;
    public static final int FILTER_PANEL_NAV_GENERAL                    =  43;
    public static final int FILTER_PANEL_NAV_INIT_PARAMS                =  44;
    public static final int FILTER_PANEL_INIT_PARAMS_LIST_LABEL         =  45;
    /**
     * Keys 46 and 47 hold the bare words. Keys 48 and 49 hold the same words with an ampersand
     * before one letter. Use the bare pair wherever the text is shown as data rather than as a
     * button label, so that no marker character shows up in the output.
     */
    public static final int HTTP_METHODS_ALL_METHODS                    =  46;
    public static final int HTTP_METHODS_CHOOSE_METHODS                 =  47;
    public static final int HTTP_METHODS_ALL_METHODS_RADIO              =  48;
    public static final int HTTP_METHODS_CHOOSE_METHODS_RADIO           =  49;
    /**
     * Keys 50 to 54 follow the list editor layout for the HTTP methods of a security constraint.
     * Key 52 is the missing-method error and key 53 the title that goes with it.
     */
    public static final int SECURITY_CONSTRAINT_HTTP_METHODS_TITLE      =  50;
    public static final int SECURITY_CONSTRAINT_HTTP_METHODS_NAME_LABEL =  51;
    public static final int SECURITY_CONSTRAINT_HTTP_METHODS_NO_HTTP_METHOD_NAME_ERROR =  52;
    public static final int SECURITY_CONSTRAINT_HTTP_METHODS_VALIDATION_TITLE =  53;
    public static final int SECURITY_CONSTRAINT_CREATE_HTTP_METHODS_TITLE =  54;
    /**
     * Listener texts span keys 55 to 65. The two Browse labels differ only in their marked letter,
     * o for the small icon row and w for the large one, so the two buttons on the same panel never
     * share a marked letter.
     */
    public static final int LISTENER_PANEL_TITLE                        =  55;
    public static final int LISTENER_LISTENER_CLASS_LABEL               =  56;
    public static final int LISTENER_NO_LISTENER_CLASS_ERROR            =  57;
    public static final int LISTENER_VALIDATION                         =  58;
    public static final int CREATE_LISTENER_TITLE                       =  59;
    public static final int LISTENER_DISPLAY_NAME_LABEL                 =  60;
    public static final int LISTENER_DESCRIPTION_LABEL                  =  61;
    public static final int LISTENER_SMALL_ICON_LABEL                   =  62;
    public static final int LISTENER_SMALL_ICON_BROWSE_BUTTON_LABEL     =  63;
    public static final int LISTENER_LARGE_ICON_LABEL                   =  64;
    public static final int LISTENER_LARGE_ICON_BROWSE_BUTTON_LABEL     =  65;
    /**
     * Takes the rejected authentication method as {0}. Like the other INTERNAL_ keys, it is read
     * through format with one argument.
     */
    public static final int INTERNAL_INVALID_AUTH_METHOD                =  66;
    /**
     * Keys 67 to 75 are the login choices together with their dependent fields. Both realm labels,
     * 69 and 71, read Realm but stay separate so that each radio choice keeps its own slot. Key 76
     * is the heading of the group.
     */
    public static final int LOGIN_CONFIG_NONE_RADIO                     =  67;
    public static final int LOGIN_CONFIG_HTTP_BASIC_AUTH_RADIO          =  68;
    public static final int LOGIN_CONFIG_HTTP_BASIC_REALM_LABEL         =  69;
    public static final int LOGIN_CONFIG_HTTP_DIGEST_AUTH_RADIO         =  70;
    public static final int LOGIN_CONFIG_HTTP_DIGEST_REALM_LABEL        =  71;
    public static final int LOGIN_CONFIG_FORM_AUTH_RADIO                =  72;
    public static final int LOGIN_CONFIG_FORM_AUTH_LOGIN_PAGE_LABEL     =  73;
    public static final int LOGIN_CONFIG_FORM_AUTH_ERROR_PAGE_LABEL     =  74;
    public static final int LOGIN_CONFIG_HTTPS_CLIENT_AUTH_RADIO        =  75;
    public static final int LOGIN_CONFIG_HEADING                        =  76;
    /**
     * These two errors name form-based authentication in their text, which ties them to the login
     * and error page fields at 73 and 74.
     */
    public static final int LOGIN_CONFIG_NO_LOGIN_PAGE_ERROR            =  77;
    public static final int LOGIN_CONFIG_NO_ERROR_PAGE_ERROR            =  78;
    /**
     * MIME mapping texts span keys 79 to 85. Two related keys, MIME_MAPPING_PATH_LABEL and
     * MIME_MAPPING_NO_PATH_ERROR, were added later at 397 and 398, so the MIME keys are not one
     * contiguous range.
     */
    public static final int MIME_MAPPING_TITLE                          =  79;
    public static final int MIME_MAPPING_EXTENSION_LABEL                =  80;
    public static final int MIME_MAPPING_MIME_TYPE_LABEL                =  81;
    public static final int MIME_MAPPING_NO_EXTENSION_ERROR             =  82;
    public static final int MIME_MAPPING_NO_MIME_TYPE_ERROR             =  83;
    public static final int MIME_MAPPING_VALIDATION_TITLE               =  84;
    public static final int CREATE_MIME_MAPPING_TITLE                   =  85;
    /**
     * Generic name and value parameter editor, keys 86 to 92. Only a missing name has an error
     * text here (key 90); there is no matching key for a missing value. Key 92 reads Define
     * Parameter rather than Create.
     */
    public static final int PARAM_TITLE                                 =  86;
    public static final int PARAM_NAME_LABEL                            =  87;
    public static final int PARAM_VALUE_LABEL                           =  88;
    public static final int PARAM_DESCRIPTION_LABEL                     =  89;
    public static final int PARAM_NO_PARAM_NAME_ERROR                   =  90;
    public static final int PARAM_VALIDATION_TITLE                      =  91;
    public static final int CREATE_PARAM_TITLE                          =  92;
    /**
     * The text ends with a colon and a space and has no placeholder. Under MessageFormat rules, an
     * argument with no matching placeholder is not shown, so the bad value has to be appended to
     * getString's result, as in getString(INTERNAL_INVALID_RES_AUTH) + value.
     * INTERNAL_INVALID_TRANSPORT_GUARANTEE at 157 has the same shape.
     */
    public static final int INTERNAL_INVALID_RES_AUTH                   =  93;
    /**
     * Resource reference texts span keys 94 to 105. Key 97 is a heading without an ampersand, and
     * the two radio choices under it follow at 98 and 99. Keys 101 to 103 cover a missing name, a
     * missing type and an unselected authentication.
     */
    public static final int RESOURCE_REF_TITLE                          =  94;
    public static final int RESOURCE_REF_NAME_LABEL                     =  95;
    public static final int RESOURCE_REF_RESOURCE_TYPE_LABEL            =  96;
    public static final int RESOURCE_REF_AUTHENTICATION_LABEL           =  97;
    public static final int RESOURCE_REF_SERVLET_RADIO                  =  98;
    public static final int RESOURCE_REF_CONTAINER_RADIO                =  99;
    public static final int RESOURCE_REF_DESCRIPTION_LABEL              = 100;
    public static final int RESOURCE_REF_NO_RESOURCE_REF_NAME_ERROR     = 101;
    public static final int RESOURCE_REF_NO_RESOURCE_TYPE_ERROR         = 102;
    public static final int RESOURCE_REF_NO_RESOURCE_AUTH_ERROR         = 103;
    public static final int RESOURCE_REF_VALIDATION_TITLE               = 104;
    public static final int CREATE_RESOURCE_REF_TITLE                   = 105;
    /**
     * Message destination texts span keys 106 to 110. Key 108 holds the message for a missing
     * message destination name, whatever its key name says.
     */
    public static final int MESSAGE_DESTINATION_TITLE                   = 106;
    public static final int MESSAGE_DESTINATION_NAME_LABEL              = 107;
    public static final int MESSAGE_DESTINATION_NO_RESOURCE_REF_NAME_ERROR = 108;
    public static final int MESSAGE_DESTINATION_VALIDATION_TITLE        = 109;
    public static final int CREATE_MESSAGE_DESTINATION_TITLE            = 110;
    /**
     * Keys 111 to 115 label the security constraint navigator and its three pages. None of them
     * carries an ampersand.
     */
    public static final int CONSTRAINT_NAV                              = 111;
    public static final int SECURITY_CONSTRAINTS_PANEL_PROMPT           = 112;
    public static final int SECURITY_CONSTRAINT_WEB_RESOURCES_NAV       = 113;
    public static final int SECURITY_CONSTRAINT_AUTHORIZATION_NAV       = 114;
    public static final int SECURITY_CONSTRAINT_USER_DATA_NAV           = 115;
    /**
     * Has two placeholders, so it goes through the two-argument format. For example,
     * format(SECURITY_CONSTRAINT_X_OF_Y, 3, 7) fills {0} with 3 and {1} with 7, giving Constraint
     * 3 of 7.
     */
    public static final int SECURITY_CONSTRAINT_X_OF_Y                  = 116;
    /**
     * Servlet general page, keys 117 to 122. The load order label at 120 comes after the startup
     * checkbox at 119. Key 122 contains a single apostrophe and no placeholder, so it is meant to
     * be read with getString; under MessageFormat a lone apostrophe would start a quoted section.
     */
    public static final int SERVLET_GENERAL_DISPLAY_NAME_LABEL          = 117;
    public static final int SERVLET_GENERAL_DESCRIPTION_LABEL           = 118;
    public static final int SERVLET_GENERAL_LOAD_ON_STARTUP_CHECKBOX    = 119;
    public static final int SERVLET_GENERAL_LOAD_ORDER_LABEL            = 120;
    public static final int SERVLET_GENERAL_TOOL_SUPPORT_TITLE          = 121;
    public static final int SERVLET_GENERAL_LOAD_ORDER_MUST_BE_A_NUMBER_ERROR = 122;
    /**
     * Servlet mapping texts span keys 123 to 129 and follow the list editor layout. Keys 126 and
     * 127 report a missing URL pattern and a missing servlet name.
     */
    public static final int SERVLET_MAPPING_TITLE                       = 123;
    public static final int SERVLET_MAPPING_URL_PATTERN_LABEL           = 124;
    public static final int SERVLET_MAPPING_SERVLET_NAME_LABEL          = 125;
    public static final int SERVLET_MAPPING_NO_URL_PATTERN_ERROR        = 126;
    public static final int SERVLET_MAPPING_NO_SERVLET_NAME_ERROR       = 127;
    public static final int SERVLET_MAPPING_VALIDATION_TITLE            = 128;
    public static final int CREATE_SERVLET_MAPPING_TITLE                = 129;
    /**
     * Servlet panel texts span keys 130 to 145. As with filters, the prompt at 130 names the
     * servlet element of web.xml with literal angle brackets, and key 134 repeats the words of
     * FILTER_PANEL_NAV_INIT_PARAMS in its own slot.
     */
    public static final int SERVLET_PANEL_PROMPT                        = 130;
    public static final int SERVLET_PANEL_DETAILS_BUTTON                = 131;
    public static final int SERVLET_PANEL_NAV_SECURITY                  = 132;
    public static final int SERVLET_PANEL_NAV_GENERAL                   = 133;
    public static final int SERVLET_PANEL_NAV_INIT_PARAMS               = 134;
    public static final int SERVLET_JSP_LIST_TITLE                      = 135;
    public static final int SERVLET_PANEL_SERVLET_NAME_LABEL            = 136;
    public static final int SERVLET_PANEL_SERVLET_CLASS_LABEL           = 137;
    public static final int SERVLET_PANEL_JSP_FILE_LABEL                = 138;
    public static final int CREATE_SERVLET_TITLE                        = 139;
    /**
     * The key names SERVLET_PANEL_NO_SERVLET_NAME_ERRORB and SERVLET_PANEL_NO_SERVLET_CALSS_ERROR
     * must be used exactly as spelled here. Renaming either one breaks every caller that refers to
     * it. Key 142 covers a missing JSP file.
     */
    public static final int SERVLET_PANEL_NO_SERVLET_NAME_ERRORB        = 140;
    public static final int SERVLET_PANEL_NO_SERVLET_CALSS_ERROR        = 141;
    public static final int SERVLET_PANEL_NO_JSP_FILE_ERROR             = 142;
    public static final int SERVLET_VALIDATION                          = 143;
    public static final int SERVLET_PANEL_INIT_PARAMS_LIST_LABEL        = 144;
    /**
     * Takes the servlet name as {0} inside doubled apostrophes. Under MessageFormat these render
     * as single quotes, so a servlet named Hello gives Servlet Properties for 'Hello'.
     */
    public static final int SERVLET_PANEL_SETTINGS_DIALOG_TITLE         = 145;
    /**
     * Tag library texts span keys 146 to 156. Key 150 is the filter name for the descriptor file
     * chooser. The long warning at 152 pairs with the title at 151. Key 156 reads Declare Tag
     * Library rather than Create.
     */
    public static final int TAGLIB_LIST_LABEL                           = 146;
    public static final int TAGLIB_TAGLIB_URI_LABEL                     = 147;
    public static final int TAGLIB_TAGLIB_LOCATION_LABEL                = 148;
    public static final int TAGLIB_BROWSE_BUTTON                        = 149;
    public static final int TAGLIB_TLD_URLCHOOSER_FILTER_NAME           = 150;
    public static final int TAGLIB_NO_TLD_IN_WEB_APP_TITLE              = 151;
    public static final int TAGLIB_NO_TLD_IN_WEB_APP_ERROR              = 152;
    public static final int TAGLIB_NO_TAGLIB_URI_ERROR                  = 153;
    public static final int TAGLIB_NO_TAGLIB_LOCATION_ERROR             = 154;
    public static final int TAGLIB_VALIDATION_TITLE                     = 155;
    public static final int CREATE_TAGLIB_TITLE                         = 156;
    /**
     * The text ends with a colon and a space and has no placeholder, so the offending guarantee
     * value has to be concatenated after getString's result rather than passed to format.
     */
    public static final int INTERNAL_INVALID_TRANSPORT_GUARANTEE        = 157;
    /**
     * Keys 158 to 161 hold a prompt and three radio choices. Each choice ends with two trailing
     * spaces, which are part of the stored value and appear wherever the string is shown.
     */
    public static final int USER_DATA_CONSTRAINT_PROMPT                 = 158;
    public static final int USER_DATA_CONSTRAINT_NONE_RADIO             = 159;
    public static final int USER_DATA_CONSTRAINT_INTEGRAL_RADIO         = 160;
    public static final int USER_DATA_CONSTRAINT_CONFIDENTIAL_RADIO     = 161;
    /**
     * Key 162 is default description text. Keys 163 and 164 hold file names rather than prose, so
     * a bundle that changes them changes the actual names returned to callers, not just the
     * wording shown on screen.
     */
    public static final int WEBAPP_DEFAULT_DESCRIPTION_TEXT             = 162;
    public static final int WEBAPP_DEFAULT_INDEX_JSP_FILE_NAME          = 163;
    public static final int WEBAPP_DEFAULT_INDEX_HTML_FILE_NAME         = 164;
    /**
     * Navigation labels for the web application editor fill keys 165 to 187, apart from the list
     * label at 170 and the dialog title at 184. Keys 185 to 187 come after the title, so numeric
     * order reflects when a key was added, not how the keys are grouped.
     */
    public static final int WEBAPP_NAV_SECURITY_CONSTRAINTS             = 165;
    public static final int WEBAPP_NAV_LOGIN_CONFIG                     = 166;
    public static final int WEBAPP_NAV_SERVLETS_JSPS                    = 167;
    public static final int WEBAPP_NAV_SERVLET_MAPPINGS                 = 168;
    public static final int WEBAPP_NAV_CONTEXT_INIT                     = 169;
    public static final int WEBAPP_CONTEXT_INIT_LIST_LABEL              = 170;
    public static final int WEBAPP_NAV_FILTERS                          = 171;
    public static final int WEBAPP_NAV_FILTER_MAPPINGS                  = 172;
    public static final int WEBAPP_NAV_LISTENERS                        = 173;
    public static final int WEBAPP_NAV_MIME_MAPPINGS                    = 174;
    public static final int WEBAPP_NAV_TAG_LIBRARIES                    = 175;
    public static final int WEBAPP_NAV_SECURITY_ROLES                   = 176;
    public static final int WEBAPP_NAV_EJB_REFS                         = 177;
    public static final int WEBAPP_NAV_EJB_LOCAL_REFS                   = 178;
    public static final int WEBAPP_NAV_RESOURCE_REFS                    = 179;
    public static final int WEBAPP_NAV_RESOURCE_ENV_REFS                = 180;
    public static final int WEBAPP_NAV_ENV_ENTRIES                      = 181;
    public static final int WEBAPP_NAV_PREVIEW                          = 182;
    public static final int WEBAPP_NAV_GENERAL                          = 183;
    public static final int WEBAPP_DIALOG_TITLE                         = 184;
    public static final int WEBAPP_NAV_JSP_PROPERTY_GROUPS              = 185;
    public static final int WEBAPP_NAV_MESSAGE_DESTINATIONS             = 186;
    public static final int WEBAPP_NAV_MESSAGE_DESTINATION_REFS         = 187;
    /**
     * General page of the web application editor, keys 188 to 197. The four button labels at 192
     * to 195 carry no ampersand, unlike the checkboxes at 190 and 191.
     */
    public static final int WEBAPP_PANEL_DISPLAY_NAME_LABEL             = 188;
    public static final int WEBAPP_PANEL_DESCRIPTION_LABEL              = 189;
    public static final int WEBAPP_PANEL_DISTRIBUTABLE_CHECKBOX         = 190;
    public static final int WEBAPP_PANEL_SESSION_TIMEOUT_CHECKBOX       = 191;
    public static final int WEBAPP_PANEL_MIME_BUTTON                    = 192;
    public static final int WEBAPP_PANEL_ERROR_PAGES_BUTTON             = 193;
    public static final int WEBAPP_PANEL_WELCOME_FILES_BUTTON           = 194;
    public static final int WEBAPP_PANEL_ICONS_BUTTON                   = 195;
    /**
     * The upper bound written in this text, 2147483647, is Integer.MAX_VALUE, the largest int
     * value. The message itself has no placeholder and is read with getString.
     */
    public static final int WEBAPP_PANEL_SESSION_TIMEOUT_MUST_BE_A_NUMBER_ERROR = 196;
    public static final int WEBAPP_PREVIEW_LABEL                        = 197;
    /**
     * Web resource collection texts span keys 198 to 206. The detail labels at 200 to 203 carry no
     * ampersand. Key 198 has no trailing colon, unlike the similar WEB_RESOURCE_COLLECTIONS_LABEL
     * at 286.
     */
    public static final int WEB_RESOURCE_COLLECTION_LIST_LABEL          = 198;
    public static final int WEB_RESOURCE_COLLECTION_SELECT_BUTTON       = 199;
    public static final int WEB_RESOURCE_COLLECTION_RESOURCE_NAME_LABEL = 200;
    public static final int WEB_RESOURCE_COLLECTION_URL_PATTERNS_LABEL  = 201;
    public static final int WEB_RESOURCE_COLLECTION_HTTP_METHODS_LABEL  = 202;
    public static final int WEB_RESOURCE_COLLECTION_DESCRIPTION_LABEL   = 203;
    public static final int WEB_RESOURCE_COLLECTION_NO_NAME_ERROR       = 204;
    public static final int WEB_RESOURCE_COLLECTION_VALIDATION_TITLE    = 205;
    public static final int CREATE_WEB_RESOURCE_COLLECTION_TITLE        = 206;
    /**
     * Deployer messages span keys 207 to 214 and carry their prefixes, four asterisks or four
     * hashes, inside the stored text. Keys 207 and 208 take a connection name as {0} in doubled
     * apostrophes. Key 209 is a bare name, Generic.
     */
    public static final int DEPLOYER_DIRECT_DEPLOYMENT_NOT_SUPPORTED    = 207;
    public static final int DEPLOYER_PROFILE_DEPLOYMENT_NOT_SUPPORTED   = 208;
    public static final int DEPLOYER_GENERIC_APP_SERVER_NAME            = 209;
    public static final int DEPLOYER_WARNING_NO_WEB_XML_IN_PROJECT      = 210;
    public static final int DEPLOYER_WARNING_VERIFY_PROJECT_HAS_WEB_COMPONENTS = 211;
    public static final int DEPLOYER_WARNING_COULD_NOT_DETERMINE_FULL_CLASS_NAME = 212;
    /**
     * Takes the destination of the written WAR file as {0} through the one-argument format. The
     * value is inserted as given, with no quoting around it.
     */
    public static final int DEPLOYER_WROTE_WAR_FILE_TO_URL              = 213;
    public static final int DEPLOYER_NO_OUTPUT_WAR_SPECIFIED            = 214;
    /**
     * Keys 215 to 217 each take one {0} for the file location and are read through the
     * one-argument format.
     */
    public static final int WAR_FILE_ALREADY_UP_TO_DATE                 = 215;
    public static final int WROTE_TEMP_EAR_FILE_TO_URL                  = 216;
    public static final int WROTE_WEB_EAR_FILE_TO_URL                   = 217;
    /**
     * Keys 218 and 219 have no placeholder and are read with getString. Key 220 takes the
     * deployment target as {0}, so format(BEGINNING_TO_DEPLOY_TO_APP_SERVER, name) yields the name
     * followed by three dots.
     */
    public static final int BEGINNING_TO_DEPLOY_TO_WAR_FILE             = 218;
    public static final int BEGINNING_TO_DEPLOY_TO_EAR_FILE             = 219;
    public static final int BEGINNING_TO_DEPLOY_TO_APP_SERVER           = 220;
    /**
     * Menu item texts. The marked letters W and E differ, so the two items do not share a marked
     * letter.
     */
    public static final int DEPLOY_TO_WAR_FILE_MENU_ITEM                = 221;
    public static final int DEPLOY_TO_EAR_FILE_MENU_ITEM                = 222;
    /**
     * Key 223 is the display name of the profile type. Key 224 holds the plain word webapp, a
     * default profile name returned as a value rather than shown as a label.
     */
    public static final int WAR_PROFILE_DISPLAY_NAME                    = 223;
    public static final int WAR_PROFILE_DEFAULT_PROFILE_NAME            = 224;
    /**
     * One long prompt with no placeholder, read with getString.
     */
    public static final int WAR_DEPS_PANEL_PROMPT                       = 225;
    /**
     * WAR profile editor navigation, keys 226 to 235. Keys 227 and 228 hold directory paths,
     * WEB-INF/classes and WEB-INF/lib, rather than prose.
     */
    public static final int WAR_EDITOR_NAV_WAR_OPTIONS                  = 226;
    public static final int WAR_EDITOR_NAV_WEB_INF_CLASSES              = 227;
    public static final int WAR_EDITOR_NAV_WEB_INF_LIB                  = 228;
    public static final int WAR_EDITOR_NAV_GENERAL                      = 229;
    public static final int WAR_EDITOR_NAV_WAR_FILE                     = 230;
    public static final int WAR_EDITOR_NAV_PROFILE_DEPS                 = 231;
    public static final int WAR_EDITOR_DIALOG_TITLE                     = 232;
    public static final int WAR_EDITOR_NAV_APPLET                       = 233;
    public static final int WAR_EDITOR_NAV_APPLET_CLASSES               = 234;
    public static final int WAR_EDITOR_NAV_APPLET_ARCHIVES              = 235;
    /**
     * Keys 236 to 244 serve the file selection views. The list label at 238 states in its own text
     * that the first matching rule wins. Keys 239 and 240 are the two items offered by the rule
     * type combo box labeled at 241.
     */
    public static final int WAR_FILE_NAV_DIRECTORY_VIEW                 = 236;
    public static final int WAR_FILE_NAV_RULES_VIEW                     = 237;
    public static final int WAR_FILE_RULES_LIST_LABEL                   = 238;
    public static final int WAR_FILE_RULES_INCLUDE_ITEM                 = 239;
    public static final int WAR_FILE_RULES_EXCLUDE_ITEM                 = 240;
    public static final int WAR_FILE_RULES_RULE_TYPE_COMBOBOX           = 241;
    public static final int WAR_FILE_RULES_PATTERN_TEXT_FIELD           = 242;
    public static final int WAR_FILE_RULES_TITLE                        = 243;
    public static final int WAR_FILE_PANEL_CONTENTS_OF_HTML_ROOT_DIR    = 244;
    /**
     * Keys 245 to 258 belong to the WAR general page. The two Browse buttons at 246 and 248 mark
     * different letters, B and r, so both can sit on one page.
     */
    public static final int WAR_GENERAL_WAR_FILE_LABEL                  = 245;
    public static final int WAR_GENERAL_BROWSE_BUTTON_1                 = 246;
    public static final int WAR_GENERAL_EAR_FILE_LABEL                  = 247;
    public static final int WAR_GENERAL_BROWSE_BUTTON_2                 = 248;
    public static final int WAR_GENERAL_CONTEXT_ROOT_LABEL              = 249;
    /**
     * The two extension errors quote the extension in single apostrophes and have no placeholder.
     * They are read with getString, so the apostrophes appear exactly as stored.
     */
    public static final int WAR_GENERAL_WAR_FILE_MUST_HAVE_WAR_EXT_ERROR = 250;
    public static final int WAR_GENERAL_EAR_FILE_MUST_HAVE_EAR_EXT_ERROR = 251;
    /**
     * A confirmation question at 252 paired with its dialog title at 253. The question contains no
     * placeholder.
     */
    public static final int WAR_GENERAL_CONFIRM_USE_OF_ROOT_CONTEXT_ROOT = 252;
    public static final int WAR_GENERAL_CONTEXT_ROOT_WARNING_TITLE      = 253;
    /**
     * Keys 254 to 258: one enterprise application label, then two pairs of choices. Each pair
     * offers the project's value or a value typed in by the user, one pair for the application
     * name and one for the web context root.
     */
    public static final int WAR_GENERAL_ENTERPRISE_APP_LABEL            = 254;
    public static final int WAR_GENERAL_USE_PROJECT_APP_NAME_LABEL      = 255;
    public static final int WAR_GENERAL_SPECIFY_APP_NAME_LABEL          = 256;
    public static final int WAR_GENERAL_USE_PROJECT_WEB_CONTEXT_LABEL   = 257;
    public static final int WAR_GENERAL_SPECIFY_WEB_CONTEXT_LABEL       = 258;
    /**
     * The heap size label at 259 gives its unit, megabytes, in its own text. Key 260 is the word
     * Auto, offered next to it.
     */
    public static final int WAR_GENERAL_DEPLOYMENT_HEAP_SIZE_LABEL      = 259;
    public static final int WAR_GENERAL_AUTO_MAX_HEAP                   = 260;
    /**
     * Keys 261 and 262 are the name and hint text for the web application choice. The hint
     * contains no placeholder.
     */
    public static final int WEB_APP_WIZARD_DISPLAY_NAME                 = 261;
    public static final int WEB_APP_WIZARD_HINT_TEXT                    = 262;
    /**
     * Applet packaging options, keys 263 to 268. The archive and class file choices at 265 and 266
     * sit under the heading at 267.
     */
    public static final int WAR_APPLET_INCLUDE_APPLET                   = 263;
    public static final int WAR_APPLET_DEPLOYED_LOCATION                = 264;
    public static final int WAR_APPLET_ARCHIVE_OPTION                   = 265;
    public static final int WAR_APPLET_CLASSES_OPTION                   = 266;
    public static final int WAR_APPLET_TYPE_PROMPT                      = 267;
    public static final int WAR_APPLET_ARCHIVES_PROMPT                  = 268;
    /**
     * Keys 269 to 271 are log messages. Keys 270 and 271 carry a prefix of four greater-than signs
     * and the word Warning inside their text.
     */
    public static final int WL_WAR_CHECKING_WEBLOGIC_XML_FOR_COMPLETENESS = 269;
    public static final int WL_WAR_UNABLE_TO_FIND_WEB_XML               = 270;
    public static final int WL_WAR_EXCEPTION_WHILE_TRAVERSING_DEPENDENCIES = 271;
    /**
     * Tooltip texts for the six root buttons, keys 272 to 277. Unlike button labels, they carry no
     * ampersand.
     */
    public static final int WL_WAR_SECURITY_CONSTRAINT_ROOT_NEXT_BUTTON_TOOLTIP = 272;
    public static final int WL_WAR_SECURITY_CONSTRAINT_ROOT_PREVIOUS_BUTTON_TOOLTIP = 273;
    public static final int WL_WAR_SECURITY_CONSTRAINT_ROOT_INSERT_BUTTON_TOOLTIP = 274;
    public static final int WL_WAR_SECURITY_CONSTRAINT_ROOT_DELETE_BUTTON_TOOLTIP = 275;
    public static final int WL_WAR_SECURITY_CONSTRAINT_ROOT_UP_BUTTON_TOOLTIP = 276;
    public static final int WL_WAR_SECURITY_CONSTRAINT_ROOT_DOWN_BUTTON_TOOLTIP = 277;
    /**
     * Key 278 is the title of the dialog that creates a security constraint.
     */
    public static final int WL_WAR_SECURITY_CONSTRAINT_ADD_SECURITY_CONSTRAINT_TITLE = 278;
    /**
     * Keys 279 to 285 serve the web resource part of the security constraint editor. The up and
     * down tooltips repeat the words of keys 276 and 277 in their own slots.
     */
    public static final int WL_WAR_SECURITY_CONSTRAINT_WEB_RESOURCE_ADD_BUTTON = 279;
    public static final int WL_WAR_SECURITY_CONSTRAINT_WEB_RESOURCE_DELETE_BUTTON = 280;
    public static final int WL_WAR_SECURITY_CONSTRAINT_WEB_RESOURCE_UP_BUTTON_TOOLTIP = 281;
    public static final int WL_WAR_SECURITY_CONSTRAINT_WEB_RESOURCE_DOWN_BUTTON_TOOLTIP = 282;
    public static final int WL_WAR_SECURITY_CONSTRAINT_WEB_RESOURCE_LIST_LABEL = 283;
    public static final int WL_WAR_SECURITY_CONSTRAINT_WEB_RESOURCE_NAME = 284;
    public static final int WL_WAR_SECURITY_CONSTRAINT_ADD_WEB_RESOURCE_TITLE = 285;
    /**
     * Has the same words as WEB_RESOURCE_COLLECTION_LIST_LABEL at 198, but with a trailing colon.
     * The two are kept as separate slots.
     */
    public static final int WEB_RESOURCE_COLLECTIONS_LABEL              = 286;
    /**
     * Tab titles at 287 and 288. The list title at 289 repeats the words of 287 with an ampersand
     * added.
     */
    public static final int WL_WAR_SECURITY_CONSTRAINT_URL_PATTERNS_TAB_TITLE = 287;
    public static final int WL_WAR_SECURITY_CONSTRAINT_HTTP_METHODS_TAB_TITLE = 288;
    /**
     * URL pattern list editor for security constraints, keys 289 to 293. A different dialog title
     * for JSP property group URL patterns sits at 421.
     */
    public static final int SECURITY_CONSTRAINT_URL_PATTERN_TITLE       = 289;
    public static final int SECURITY_CONSTRAINT_URL_PATTERN_NAME_LABEL  = 290;
    public static final int SECURITY_CONSTRAINT_URL_PATTERN_NO_URL_PATTERN_NAME_ERROR = 291;
    public static final int SECURITY_CONSTRAINT_URL_PATTERN_VALIDATION_TITLE = 292;
    public static final int SECURITY_CONSTRAINT_CREATE_URL_PATTERN_TITLE = 293;
    /**
     * The OC4J_WEBAPP_ keys from 294 to 302 are navigation labels with no ampersand. Key 301 is
     * the bare word JAZN.
     */
    public static final int OC4J_WEBAPP_GENERAL                         = 294;
    public static final int OC4J_WEBAPP_MIME_MAPPINGS                   = 295;
    public static final int OC4J_WEBAPP_CONTEXT_PARAM_MAPPING           = 296;
    public static final int OC4J_WEBAPP_SECURITY_ROLE_MAPPING           = 297;
    public static final int OC4J_WEBAPP_RESOURCE_REF_MAPPING            = 298;
    public static final int OC4J_WEBAPP_ENV_ENTRY_MAPPING               = 299;
    public static final int OC4J_WEBAPP_EJB_REF_MAPPING                 = 300;
    public static final int OC4J_WEBAPP_JAZN                            = 301;
    public static final int OC4J_WEBAPP_PREVIEW                         = 302;
    /**
     * Keys 303 to 322 are property page labels for the OC4J_ settings. Keys 318 and 319 report
     * values that are not numbers, and key 320 is the title shown with them.
     */
    public static final int OC4J_GENERAL_SETTINGS_TITLE                 = 303;
    public static final int OC4J_JSP_SERVLET_SETTINGS_TITLE             = 304;
    public static final int OC4J_AUTORELOAD_JSP_BEANS                   = 305;
    public static final int OC4J_AUTORELOAD_JSP_PAGES                   = 306;
    public static final int OC4J_JSP_CACHE_DIRECTORY                    = 307;
    public static final int OC4J_JSP_TIMEOUT                            = 308;
    public static final int OC4J_SERVLET_WEB_DIRECTORY                  = 309;
    public static final int OC4J_CACHE_TAG_LIBRARY_DESCRIPTORS          = 310;
    public static final int OC4J_JSP_TAG_LIBRARY_LOCATIONS              = 311;
    public static final int OC4J_DEFAULT_BUFFER_SIZE                    = 312;
    public static final int OC4J_DEVELOPMENT                            = 313;
    public static final int OC4J_DIRECTORY_BROWSING                     = 314;
    public static final int OC4J_GET_LOCALE_FROM_USER                   = 315;
    public static final int OC4J_FILE_MODIFICATION_CHECK_INTERVAL       = 316;
    public static final int OC4J_PERSISTENCE_PATH                       = 317;
    public static final int OC4J_SETTINGS_NO_FILE_MODIFICATION_CHECK_INTERVAL_ERROR = 318;
    public static final int OC4J_SETTINGS_NO_DEFAULT_BUFFER_SIZE_ERROR  = 319;
    public static final int OC4J_SETTINGS_VALIDATION_TITLE              = 320;
    public static final int OC4J_SEARCH_LOCAL_CLASSES_FIRST             = 321;
    /**
     * This is the only label here that has a doubled apostrophe and no placeholder. Read through
     * format, MessageFormat collapses the pair to one apostrophe; read through getString, both
     * apostrophes stay in the text.
     */
    public static final int OC4J_INCLUDE_WAR_MANIFEST_CLASSPATH         = 322;
    /**
     * Key 323 is a panel title with an ampersand before its first letter.
     */
    public static final int OC4J_CLASS_LOADER_PANEL_TITLE              = 323;
    /**
     * Context parameter mapping editor, keys 324 to 328. It has a single name field, with its
     * error at 327.
     */
    public static final int OC4J_CONTEXT_PARAM_LIST_LABEL               = 324;
    public static final int OC4J_CONTEXT_PARAM_NAME_LABEL               = 325;
    public static final int OC4J_CONTEXT_PARAM_CREATE_TITLE             = 326;
    public static final int OC4J_CONTEXT_PARAM_NO_NAME_ERROR            = 327;
    public static final int OC4J_CONTEXT_PARAM_VALIDATION_TITLE         = 328;
    /**
     * EJB reference mapping editor, keys 329 to 334. There is a name and a location field, but
     * only the name has an error text, at 333.
     */
    public static final int OC4J_EJB_REF_MAPPING_LIST_LABEL             = 329;
    public static final int OC4J_EJB_REF_MAPPING_NAME_LABEL             = 330;
    public static final int OC4J_EJB_REF_MAPPING_LOCATION_LABEL         = 331;
    public static final int OC4J_EJB_REF_MAPPING_CREATE_TITLE           = 332;
    public static final int OC4J_EJB_REF_MAPPING_NO_NAME_ERROR          = 333;
    public static final int OC4J_EJB_REF_MAPPING_VALIDATION_TITLE       = 334;
    /**
     * Environment entry mapping editor, keys 335 to 339, with a single name field whose error is
     * at 338.
     */
    public static final int OC4J_ENV_ENTRY_MAPPING_LIST_LABEL           = 335;
    public static final int OC4J_ENV_ENTRY_MAPPING_NAME_LABEL           = 336;
    public static final int OC4J_ENV_ENTRY_MAPPING_CREATE_TITLE         = 337;
    public static final int OC4J_ENV_ENTRY_MAPPING_NO_NAME_ERROR        = 338;
    public static final int OC4J_ENV_ENTRY_MAPPING_VALIDATION_TITLE     = 339;
    /**
     * Group editor, keys 340 to 346. The create title at 346 is the single word Group, with no
     * verb.
     */
    public static final int OC4J_GROUP_TITLE                            = 340;
    public static final int OC4J_GROUP_NAMES_HEADING                    = 341;
    public static final int OC4J_GROUP_NAME_LABEL                       = 342;
    public static final int OC4J_GROUP_VALUE_LABEL                      = 343;
    public static final int OC4J_GROUP_NO_NAME_ERROR                    = 344;
    public static final int OC4J_GROUP_VALIDATION_TITLE                 = 345;
    public static final int OC4J_CREATE_GROUP_TITLE                     = 346;
    /**
     * Keys 347 and 348 hold four question marks. The same text recurs at 359, 360, 371 and 372,
     * six slots in all, each separately replaceable.
     */
    public static final int OC4J_UNKNOWN_GROUP_NAME_HEADING             = 347;
    public static final int OC4J_UNKNOWN_GROUP_VALUE                    = 348;
    /**
     * JAZN page labels, keys 349 to 351. Key 349 ends in a colon, while the two mode labels do
     * not.
     */
    public static final int OC4J_JAZN_AUTH_METHOD_LABEL                 = 349;
    public static final int OC4J_JAZN_RUN_AS_MODE_LABEL                 = 350;
    public static final int OC4J_JAZN_DO_AS_PRIVILEGED_MODE_LABEL       = 351;
    /**
     * User editor, keys 352 to 360. Key 358 ends with a trailing space that is part of the value.
     */
    public static final int OC4J_USER_LIST_TITLE                        = 352;
    public static final int OC4J_USER_NAMES_HEADING                     = 353;
    public static final int OC4J_USER_NAME_LABEL                        = 354;
    public static final int OC4J_USER_NO_NAME_ERROR                     = 355;
    public static final int OC4J_USER_NO_VALUE_ERROR                    = 356;
    public static final int OC4J_USER_VALIDATION_TITLE                  = 357;
    public static final int OC4J_CREATE_USER_TITLE                      = 358;
    public static final int OC4J_USER_UNKNOWN_HEADING                   = 359;
    public static final int OC4J_USER_UNKNOWN_VALUE                     = 360;
    /**
     * Lookup context attribute editor, keys 361 to 372. Key 366 carries the OC4J_USER_ prefix but
     * sits inside this run, with the same text as 365.
     */
    public static final int OC4J_LOOKUP_CONTEXT_LIST_LABEL              = 361;
    public static final int OC4J_LOOKUP_CONTEXT_ATTRIBUTE_NAME_LABEL    = 362;
    public static final int OC4J_LOOKUP_CONTEXT_ATTRIBUTE_VALUE_LABEL   = 363;
    public static final int OC4J_LOOKUP_CONTEXT_NO_ATTRIBUTE_NAME_ERROR = 364;
    public static final int OC4J_LOOKUP_CONTEXT_NO_ATTRIBUTE_VALUE_ERROR = 365;
    public static final int OC4J_USER_NO_ATTRIBUTE_VALUE_ERROR          = 366;
    public static final int OC4J_LOOKUP_CONTEXT_ATTRIBUTE_VALIDATION_TITLE = 367;
    public static final int OC4J_CREATE_LOOKUP_CONTEXT_ATTRIBUTE_TITLE  = 368;
    public static final int OC4J_LOOKUP_CONTEXT_NAME_HEADING            = 369;
    public static final int OC4J_LOOKUP_CONTEXT_VALUE_HEADING           = 370;
    public static final int OC4J_LOOKUP_CONTEXT_UNKNOWN_HEADING         = 371;
    public static final int OC4J_LOOKUP_CONTEXT_UNKNOWN_VALUE           = 372;
    /**
     * Resource reference mapping editor, keys 373 to 382. The navigator labels at 373 and 374
     * carry no ampersand.
     */
    public static final int OC4J_RESOURCE_REF_MAPPING_GENERAL_NAV       = 373;
    public static final int OC4J_RESOURCE_REF_MAPPING_LOOKUP_CONTEXT_ATTRIBUTES_NAV = 374;
    public static final int OC4J_RESOURCE_REF_MAPPING_LIST_LABEL        = 375;
    public static final int OC4J_RESOURCE_REF_MAPPING_NAME_LABEL        = 376;
    public static final int OC4J_RESOURCE_REF_MAPPING_LOCATION_LABEL    = 377;
    public static final int OC4J_RESOURCE_REF_MAPPING_CREATE_TITLE      = 378;
    public static final int OC4J_RESOURCE_REF_MAPPING_NO_NAME_ERROR     = 379;
    public static final int OC4J_RESOURCE_REF_MAPPING_VALIDATION_TITLE  = 380;
    public static final int OC4J_RESOURCE_REF_MAPPING_DETAILS_BUTTON    = 381;
    /**
     * Takes the item name as {0} in doubled apostrophes, the same pattern as
     * OC4J_SECURITY_ROLE_MAPPING_DETAILS_TITLE at 390. Under MessageFormat these render as single
     * quotes, so admin gives Details for 'admin'.
     */
    public static final int OC4J_RESOURCE_REF_ROLE_MAPPING_DETAILS_TITLE = 382;
    /**
     * Security role mapping editor, keys 383 to 396. Keys 388 and 389 repeat the words of 385 and
     * 384 in the opposite order, each in its own slot.
     */
    public static final int OC4J_SECURITY_ROLE_MAPPING_GENERAL_NAV      = 383;
    public static final int OC4J_SECURITY_ROLE_MAPPING_USERS_NAV        = 384;
    public static final int OC4J_SECURITY_ROLE_MAPPING_GROUPS_NAV       = 385;
    public static final int OC4J_SECURITY_ROLE_MAPPING_LIST_LABEL       = 386;
    public static final int OC4J_SECURITY_ROLE_MAPPING_DETAILS_BUTTON   = 387;
    public static final int OC4J_SECURITY_ROLE_MAPPING_NAV_GROUPS       = 388;
    public static final int OC4J_SECURITY_ROLE_MAPPING_NAV_USERS        = 389;
    public static final int OC4J_SECURITY_ROLE_MAPPING_DETAILS_TITLE    = 390;
    public static final int OC4J_SECURITY_ROLE_MAPPING_NAME_LABEL       = 391;
    public static final int OC4J_SECURITY_ROLE_MAPPING_DESCRIPTION_LABEL = 392;
    public static final int OC4J_SECURITY_ROLE_MAPPING_IMPLIES_ALL_CHECKBOX = 393;
    public static final int OC4J_SECURITY_ROLE_MAPPING_NO_NAME_ERROR    = 394;
    public static final int OC4J_SECURITY_ROLE_MAPPING_VALIDATION       = 395;
    public static final int OC4J_CREATE_SECURITY_ROLE_MAPPING_TITLE     = 396;
    /**
     * These two keys extend the MIME mapping group from 79 to 85 with a path field and its
     * missing-path error.
     */
    public static final int MIME_MAPPING_PATH_LABEL                      = 397;
    public static final int MIME_MAPPING_NO_PATH_ERROR                  = 398;
    /**
     * Key 399 is an editor title and key 400 a preview label. Key 401 labels the application name
     * field for an EAR.
     */
    public static final int OC4J_WEBAPP_EDITOR_TITLE                    = 399;
    public static final int WEBAPP_WAR_PREVIEW_LABEL                    = 400;
    public static final int EAR_APPLICATION_NAME_LABEL                  = 401;
    /**
     * JSP property group texts, keys 402 to 413. The prompt names the jsp-property-group element
     * of web.xml with literal angle brackets. Key 413 is the only missing-field error for the
     * group itself.
     */
    public static final int JSP_PROPERTY_GROUP_PANEL_PROMPT             = 402;
    public static final int JSP_PROPERTY_GROUP_URL_PATTERN_LABEL        = 403;
    public static final int JSP_PROPERTY_GROUP_DISPLAY_NAME_LABEL       = 404;
    public static final int JSP_PROPERTY_GROUP_DESCRIPTION_LABEL        = 405;
    public static final int JSP_PROPERTY_GROUP_SMALL_ICON_LABEL         = 406;
    public static final int JSP_PROPERTY_GROUP_LARGE_ICON_LABEL         = 407;
    public static final int JSP_PROPERTY_GROUP_EL_IGNORED_LABEL         = 408;
    public static final int JSP_PROPERTY_GROUP_PAGE_ENCODING_LABEL      = 409;
    public static final int JSP_PROPERTY_GROUP_SCRIPTING_INVALID_LABEL  = 410;
    public static final int JSP_PROPERTY_GROUP_IS_XML_LABEL             = 411;
    public static final int CREATE_JSP_PROPERTY_GROUP_TITLE             = 412;
    public static final int JSP_PROPERTY_GROUP_NO_URL_PATTERN_ERROR     = 413;
    /**
     * Prelude and coda dialogs, keys 414 to 418, share one path label at 416, one missing-path
     * error at 417 and one validation title at 418.
     */
    public static final int CREATE_PRELUDE_TITLE                        = 414;
    public static final int CREATE_CODA_TITLE                           = 415;
    public static final int JSP_PROPERTY_GROUP_PANEL_PATHS_LABEL        = 416;
    public static final int JSP_PROPERTY_NO_PATH_ERROR                  = 417;
    public static final int JSP_PROPERTY_IMPLICIT_INCLUDE_VALIDATION    = 418;
    /**
     * URL pattern and path texts for a JSP property group, keys 419 to 424. Key 424 is the filter
     * name JSP Files.
     */
    public static final int JSP_PROPERTY_GROUP_PANEL_URL_PATTERNS_TAB_TITLE = 419;
    public static final int JSP_PROPERTY_GROUP_PANEL_URL_PATTERNS_LIST_LABEL = 420;
    /**
     * Kept separate from SECURITY_CONSTRAINT_CREATE_URL_PATTERN_TITLE at 293, so the two create
     * dialogs show different titles.
     */
    public static final int CREATE_URL_PATTERN_TITLE                    = 421;
    public static final int JSP_PROPERTY_GROUP_PANEL_URL_PATH_LABEL     = 422;
    public static final int JSP_PROPERTY_GROUP_PANEL_NAV_GENERAL        = 423;
    public static final int JSP_PROPERTY_GROUP_IMPLICIT_INCLUDE_FILTER_LABEL = 424;
    /**
     * Welcome file list texts, keys 425 to 431. The prompt at 426 names the welcome-file-list
     * element of web.xml. The validation error and its title are at 429 and 430.
     */
    public static final int WEBAPP_NAV_WELCOME_FILE_LISTS               = 425;
    public static final int WELCOME_FILE_LIST_PANEL_PROMPT              = 426;
    public static final int WELCOME_FILE_LIST_WELCOME_FILES_TAB_TITLE   = 427;
    public static final int WELCOME_FILE_LIST_WELCOME_FILE_NAME_LABEL   = 428;
    public static final int WELCOME_FILE_LIST_WELCOME_FILE_NO_WELCOME_FILE_NAME_ERROR = 429;
    public static final int WELCOME_FILE_LIST_WELCOME_FILE_VALIDATION_TITLE = 430;
    public static final int WELCOME_FILE_LIST_CREATE_WELCOME_FILE_TITLE = 431;
    /**
     * Locale encoding mapping list texts, keys 432 to 440. Keys 434 and 435 have no trailing
     * colon, unlike most field labels in this table.
     */
    public static final int WEBAPP_NAV_LOCALE_ENCODING_MAPPING_LISTS    = 432;
    public static final int LOCALE_ENCODING_MAPPING_LIST_PANEL_PROMPT   = 433;
    public static final int LOCALE_ENCODING_MAPPING_LIST_LOCALE_LABEL   = 434;
    public static final int LOCALE_ENCODING_MAPPING_LIST_ENCODING_LABEL = 435;
    public static final int LOCALE_ENCODING_MAPPING_LIST_NO_LOCALE_ERROR = 436;
    public static final int LOCALE_ENCODING_MAPPING_LIST_NO_ENCODING_ERROR = 437;
    public static final int LOCALE_ENCODING_MAPPING_LIST_VALIDATION_TITLE = 438;
    public static final int LOCALE_ENCODING_MAPPING_LIST_MAPPINGS_LABEL = 439;
    /**
     * Highest key in use. A new text takes key 441 here and goes in as the last array element, so
     * no existing key shifts.
     */
    public static final int CREATE_LOCALE_ENCODING_MAPPING_LIST_TITLE   = 440;
    /**
     * Element n is the text for the key whose value is n, and the block comment before each
     * element repeats that key's name so the two lists can be checked side by side. The array
     * holds 441 Strings and nothing else. Inserting or deleting an element anywhere but the end
     * shifts every later entry, and each later key then quietly returns its neighbour's text, with
     * no compile error.
     */
    private static final Object[] contents = new Object[] {

/*  WEB_FILES_FILE_GROUP                        */  "Web Files",
/*  WARNING_NO_ENTERPRISE_APPLICATION_NAME      */  "****  Enterprise application name must be specified.",
/*  WARNING_CANT_CREATE_TEMP_EAR_FILE           */  "****  Unable to create temporary EAR file: {0}",
/*  AUTH_CONSTRAINT_PROMPT                      */  "The security roles shown here are the \"security role links\" that are declared by one or more of the servlets or JSPs in this web application.  Which of these roles are authorized to use these web resource collections?",
/*  AUTH_CONSTRAINT_SECURITY_ROLES_LABEL        */  "&Security Roles:",
/*  AUTH_CONSTRAINT_DESCRIPTION_LABEL           */  "D&escription:",
/*  INTERNAL_INVALID_ENV_ENTRY_TYPE             */  "Invalid environment entry type: {0}",
/*  ENV_ENTRY_TITLE                             */  "&Environment Entries:",
/*  ENV_ENTRY_NAME_LABEL                        */  "&Name:",
/*  ENV_ENTRY_JAVA_TYPE_LABEL                   */  "Java &Type:",
/*  ENV_ENTRY_VALUE_LABEL                       */  "&Value:",
/*  ENV_ENTRY_DESCRIPTION_LABEL                 */  "D&escription:",
/*  ENV_ENTRY_NO_ENV_ENTRY_NAME_ERROR           */  "No environment entry name is specified.",
/*  ENV_ENTRY_NO_ENV_ENTRY_TYPE_ERROR           */  "No environment entry type is selected.",
/*  ENV_ENTRY_VALIDATION_TITLE                  */  "Environment Entry Validation",
/*  CREATE_ENV_ENTRY_TITLE                      */  "Create Environment Entry",
/*  FILTER_MAPPING_TITLE                        */  "&Web Application Filter Mappings:",
/*  FILTER_MAPPING_FILTER_NAME_LABEL            */  "&Filter Name:",
/*  FILTER_MAPPING_URL_PATTERN_LABEL            */  "&URL Pattern:",
/*  FILTER_MAPPING_SERVLET_NAME_LABEL           */  "&Servlet Name:",
/*  FILTER_MAPPING_NO_FILTER_NAME_ERROR         */  "No filter name specified.",
/*  FILTER_MAPPING_NO_URL_PATTERN_ERROR         */  "No URL pattern specified.",
/*  FILTER_MAPPING_NO_SERVLET_NAME_ERROR        */  "No servlet name specified.",
/*  FILTER_MAPPING_VALIDATION                   */  "Web Application Filter Mapping Validation",
/*  CREATE_FILTER_MAPPING                       */  "Create Web Application Filter Mapping",
/*  FILTER_MAPPING_FORWARD_LABEL                */  "F&orward",
/*  FILTER_MAPPING_INCLUDE_LABEL                */  "&Include",
/*  FILTER_MAPPING_REQUEST_LABEL                */  "Re&quest",
/*  FILTER_MAPPING_ERROR_LABEL                  */  "&Error",
/*  FILTER_MAPPING_DISPATCHER_TYPE_LABEL        */  "Dispatcher Type:",
/*  FILTER_PANEL_PROMPT                         */  "Click the New button to create a <filter> element in web.xml.",
/*  FILTER_PANEL_TITLE                          */  "&Web Application Filters:",
/*  FILTER_PARAMS_BUTTON                        */  "&Parameters...",
/*  FILTER_INIT_PARAMS_TAB_LABEL                */  "Initialization Parameters",
/*  FILTER_INIT_PARAMS_TITLE                    */  "Web Application Filter Init Params",
/*  FILTER_DETAILED_SETTINGS_TITLE              */  "Detailed Properties for the ''{0}'' Filter",
/*  FILTER_FILTER_NAME_LABEL                    */  "Filter &Name:",
/*  FILTER_FILTER_CLASS_LABEL                   */  "Filter &Class:",
/*  FILTER_DISPLAY_NAME_LABEL                   */  "D&isplay Name:",
/*  FILTER_DESCRIPTION_LABEL                    */  "D&escription:",
/*  FILTER_NO_FILTER_NAME_ERROR                 */  "No filter name specified.",
/*  FILTER_NO_FILTER_CLASS_ERROR                */  "No filter class specified.",
/*  CREATE_FILTER_TITLE                         */  "Create Web Application Filter",
/*  FILTER_PANEL_NAV_GENERAL                    */  "General",
/*  FILTER_PANEL_NAV_INIT_PARAMS                */  "Initialization Parameters",
/*  FILTER_PANEL_INIT_PARAMS_LIST_LABEL         */  "&Filter Initialization Parameters:",
/*  HTTP_METHODS_ALL_METHODS                    */  "All Methods",
/*  HTTP_METHODS_CHOOSE_METHODS                 */  "Choose",
/*  HTTP_METHODS_ALL_METHODS_RADIO              */  "All &Methods",
/*  HTTP_METHODS_CHOOSE_METHODS_RADIO           */  "&Choose",
/*  SECURITY_CONSTRAINT_HTTP_METHODS_TITLE      */  "&HTTP Methods",
/*  SECURITY_CONSTRAINT_HTTP_METHODS_NAME_LABEL */  "&HTTP Method:",
/*  SECURITY_CONSTRAINT_HTTP_METHODS_NO_HTTP_METHOD_NAME_ERROR */ "No HTTP method is specified.",
/*  SECURITY_CONSTRAINT_HTTP_METHODS_VALIDATION_TITLE */ "HTTP Method Validation",
/*  SECURITY_CONSTRAINT_CREATE_HTTP_METHODS_TITLE */ "Create HTTP Method",
/*  LISTENER_PANEL_TITLE                        */  "&Web Application Listeners:",
/*  LISTENER_LISTENER_CLASS_LABEL               */  "&Listener Class:",
/*  LISTENER_NO_LISTENER_CLASS_ERROR            */  "No listener class specified.",
/*  LISTENER_VALIDATION                         */  "Web Application Listener Validation",
/*  CREATE_LISTENER_TITLE                       */  "Create Web Application Listener",
/*  LISTENER_DISPLAY_NAME_LABEL                 */  "&Display Name:",
/*  LISTENER_DESCRIPTION_LABEL                  */  "D&escription:",
/*  LISTENER_SMALL_ICON_LABEL                   */  "&Small Icon:",
/*  LISTENER_SMALL_ICON_BROWSE_BUTTON_LABEL     */  "Br&owse...",
/*  LISTENER_LARGE_ICON_LABEL                   */  "&Large Icon:",
/*  LISTENER_LARGE_ICON_BROWSE_BUTTON_LABEL     */  "Bro&wse...",
/*  INTERNAL_INVALID_AUTH_METHOD                */  "Invalid authentication method: {0}",
/*  LOGIN_CONFIG_NONE_RADIO                     */  "&None",
/*  LOGIN_CONFIG_HTTP_BASIC_AUTH_RADIO          */  "HTTP &Basic Authentication (RFC 2617)",
/*  LOGIN_CONFIG_HTTP_BASIC_REALM_LABEL         */  "&Realm:",
/*  LOGIN_CONFIG_HTTP_DIGEST_AUTH_RADIO         */  "HTTP &Digest Authentication (RFC 2617)",
/*  LOGIN_CONFIG_HTTP_DIGEST_REALM_LABEL        */  "&Realm:",
/*  LOGIN_CONFIG_FORM_AUTH_RADIO                */  "&Form-Based Authentication",
/*  LOGIN_CONFIG_FORM_AUTH_LOGIN_PAGE_LABEL     */  "&Login Page:",
/*  LOGIN_CONFIG_FORM_AUTH_ERROR_PAGE_LABEL     */  "&Error Page:",
/*  LOGIN_CONFIG_HTTPS_CLIENT_AUTH_RADIO        */  "HTTPS &Client Authentication (Public Key Certificate)",
/*  LOGIN_CONFIG_HEADING                        */  "Web Application Login Authentication:",
/*  LOGIN_CONFIG_NO_LOGIN_PAGE_ERROR            */  "A login page must be specified for form-based authentication.",
/*  LOGIN_CONFIG_NO_ERROR_PAGE_ERROR            */  "An error page must be specified for form-based authentication.",
/*  MIME_MAPPING_TITLE                          */  "&MIME Mappings:",
/*  MIME_MAPPING_EXTENSION_LABEL                */  "&Extension:",
/*  MIME_MAPPING_MIME_TYPE_LABEL                */  "MIME &Type:",
/*  MIME_MAPPING_NO_EXTENSION_ERROR             */  "No extension is specified.",
/*  MIME_MAPPING_NO_MIME_TYPE_ERROR             */  "No MIME type is specified.",
/*  MIME_MAPPING_VALIDATION_TITLE               */  "MIME Mapping Validation",
/*  CREATE_MIME_MAPPING_TITLE                   */  "Create MIME Mapping",
/*  PARAM_TITLE                                 */  "&Parameters",
/*  PARAM_NAME_LABEL                            */  "&Name:",
/*  PARAM_VALUE_LABEL                           */  "&Value:",
/*  PARAM_DESCRIPTION_LABEL                     */  "D&escription:",
/*  PARAM_NO_PARAM_NAME_ERROR                   */  "No parameter name is specified.",
/*  PARAM_VALIDATION_TITLE                      */  "Parameter Validation",
/*  CREATE_PARAM_TITLE                          */  "Define Parameter",
/*  INTERNAL_INVALID_RES_AUTH                   */  "Invalid resource authentication: ",
/*  RESOURCE_REF_TITLE                          */  "&Resource References:",
/*  RESOURCE_REF_NAME_LABEL                     */  "&Name:",
/*  RESOURCE_REF_RESOURCE_TYPE_LABEL            */  "Resource &Type:",
/*  RESOURCE_REF_AUTHENTICATION_LABEL           */  "Authentication",
/*  RESOURCE_REF_SERVLET_RADIO                  */  "&Servlet",
/*  RESOURCE_REF_CONTAINER_RADIO                */  "&Container",
/*  RESOURCE_REF_DESCRIPTION_LABEL              */  "D&escription:",
/*  RESOURCE_REF_NO_RESOURCE_REF_NAME_ERROR     */  "No resource reference name is specified.",
/*  RESOURCE_REF_NO_RESOURCE_TYPE_ERROR         */  "No resource type is specified.",
/*  RESOURCE_REF_NO_RESOURCE_AUTH_ERROR         */  "No resource authentication is selected.",
/*  RESOURCE_REF_VALIDATION_TITLE               */  "Resource Reference Validation",
/*  CREATE_RESOURCE_REF_TITLE                   */  "Create Resource Reference",
/*  MESSAGE_DESTINATION_TITLE                   */  "&Message Destinations:",
/*  MESSAGE_DESTINATION_NAME_LABEL              */  "&Name:",
/*  MESSAGE_DESTINATION_NO_RESOURCE_REF_NAME_ERROR */ "No message destination name is specified.",
/*  MESSAGE_DESTINATION_VALIDATION_TITLE        */  "Message Destination Validation",
/*  CREATE_MESSAGE_DESTINATION_TITLE            */  "Create Message Destination",
/*  CONSTRAINT_NAV                              */  "Constraint",
/*  SECURITY_CONSTRAINTS_PANEL_PROMPT           */  "Click the New button to create a security constraint.",
/*  SECURITY_CONSTRAINT_WEB_RESOURCES_NAV       */  "Web Resources",
/*  SECURITY_CONSTRAINT_AUTHORIZATION_NAV       */  "Authorization",
/*  SECURITY_CONSTRAINT_USER_DATA_NAV           */  "User Data",
/*  SECURITY_CONSTRAINT_X_OF_Y                  */  "Constraint {0} of {1}",
/*  SERVLET_GENERAL_DISPLAY_NAME_LABEL          */  "D&isplay Name:",
/*  SERVLET_GENERAL_DESCRIPTION_LABEL           */  "D&escription:",
/*  SERVLET_GENERAL_LOAD_ON_STARTUP_CHECKBOX    */  "&Load This Servlet When the Web Application is Started",
/*  SERVLET_GENERAL_LOAD_ORDER_LABEL            */  "P&ositive Integer Specifying Load Order (Optional):",
/*  SERVLET_GENERAL_TOOL_SUPPORT_TITLE          */  "Tool Support",
/*  SERVLET_GENERAL_LOAD_ORDER_MUST_BE_A_NUMBER_ERROR */ "The servlet's load order must be specified as a number.",
/*  SERVLET_MAPPING_TITLE                       */  "&Servlet Mappings:",
/*  SERVLET_MAPPING_URL_PATTERN_LABEL           */  "&URL Pattern:",
/*  SERVLET_MAPPING_SERVLET_NAME_LABEL          */  "Servlet &Name:",
/*  SERVLET_MAPPING_NO_URL_PATTERN_ERROR        */  "No URL pattern is specified.",
/*  SERVLET_MAPPING_NO_SERVLET_NAME_ERROR       */  "No servlet name is specified.",
/*  SERVLET_MAPPING_VALIDATION_TITLE            */  "Servlet Mapping Validation",
/*  CREATE_SERVLET_MAPPING_TITLE                */  "Create Servlet Mapping",
/*  SERVLET_PANEL_PROMPT                        */  "Click the New button to create a <servlet> element in web.xml.",
/*  SERVLET_PANEL_DETAILS_BUTTON                */  "De&tails...",
/*  SERVLET_PANEL_NAV_SECURITY                  */  "Security",
/*  SERVLET_PANEL_NAV_GENERAL                   */  "General",
/*  SERVLET_PANEL_NAV_INIT_PARAMS               */  "Initialization Parameters",
/*  SERVLET_JSP_LIST_TITLE                      */  "&Servlets/JSPs:",
/*  SERVLET_PANEL_SERVLET_NAME_LABEL            */  "Servlet &Name:",
/*  SERVLET_PANEL_SERVLET_CLASS_LABEL           */  "Servlet &Class:",
/*  SERVLET_PANEL_JSP_FILE_LABEL                */  "&JSP File:",
/*  CREATE_SERVLET_TITLE                        */  "Create Servlet",
/*  SERVLET_PANEL_NO_SERVLET_NAME_ERRORB        */  "No servlet name is specified.",
/*  SERVLET_PANEL_NO_SERVLET_CALSS_ERROR        */  "No servlet class is specified.",
/*  SERVLET_PANEL_NO_JSP_FILE_ERROR             */  "No JSP File is specified.",
/*  SERVLET_VALIDATION                          */  "Web Application Servlet Validation",
/*  SERVLET_PANEL_INIT_PARAMS_LIST_LABEL        */  "&Servlet Initialization Parameters:",
/*  SERVLET_PANEL_SETTINGS_DIALOG_TITLE         */  "Servlet Properties for ''{0}''",
/*  TAGLIB_LIST_LABEL                           */  "&Tag Libraries:",
/*  TAGLIB_TAGLIB_URI_LABEL                     */  "Tag Library &URI:",
/*  TAGLIB_TAGLIB_LOCATION_LABEL                */  "Tag Library &Location:",
/*  TAGLIB_BROWSE_BUTTON                        */  "&Browse...",
/*  TAGLIB_TLD_URLCHOOSER_FILTER_NAME           */  "Tag Library Descriptor",
/*  TAGLIB_NO_TLD_IN_WEB_APP_TITLE              */  "TLD Not in Web Application",
/*  TAGLIB_NO_TLD_IN_WEB_APP_ERROR              */  "The selected Tag Library Descriptor (TLD) file is not relative to the root of the web application.  Therefore the tag library will only work when testing on the local machine.  For remote deployment to work properly, the TLD file will need to be added to the web application.",
/*  TAGLIB_NO_TAGLIB_URI_ERROR                  */  "No tag library URI is specified.",
/*  TAGLIB_NO_TAGLIB_LOCATION_ERROR             */  "No location is specified for the taglib definition file.",
/*  TAGLIB_VALIDATION_TITLE                     */  "Tag Library Validation",
/*  CREATE_TAGLIB_TITLE                         */  "Declare Tag Library",
/*  INTERNAL_INVALID_TRANSPORT_GUARANTEE        */  "Invalid transport guarantee: ",
/*  USER_DATA_CONSTRAINT_PROMPT                 */  "What type of transport guarantee is required for this security constraint?",
/*  USER_DATA_CONSTRAINT_NONE_RADIO             */  "&NONE (No Guarantee Is Required.)  ",
/*  USER_DATA_CONSTRAINT_INTEGRAL_RADIO         */  "&INTEGRAL (Prevent Tampering While in Transit.)  ",
/*  USER_DATA_CONSTRAINT_CONFIDENTIAL_RADIO     */  "&CONFIDENTIAL (Prevent Reading While in Transit.)  ",
/*  WEBAPP_DEFAULT_DESCRIPTION_TEXT             */  "Empty web.xml file for Web Application",
/*  WEBAPP_DEFAULT_INDEX_JSP_FILE_NAME          */  "index.jsp",
/*  WEBAPP_DEFAULT_INDEX_HTML_FILE_NAME         */  "index.html",
/*  WEBAPP_NAV_SECURITY_CONSTRAINTS             */  "Security Constraints",
/*  WEBAPP_NAV_LOGIN_CONFIG                     */  "Login Configuration",
/*  WEBAPP_NAV_SERVLETS_JSPS                    */  "Servlets/JSPs",
/*  WEBAPP_NAV_SERVLET_MAPPINGS                 */  "Servlet Mappings",
/*  WEBAPP_NAV_CONTEXT_INIT                     */  "Context Initialization",
/*  WEBAPP_CONTEXT_INIT_LIST_LABEL              */  "&Web Application Context Initialization Parameters:",
/*  WEBAPP_NAV_FILTERS                          */  "Filters",
/*  WEBAPP_NAV_FILTER_MAPPINGS                  */  "Filter Mappings",
/*  WEBAPP_NAV_LISTENERS                        */  "Listeners",
/*  WEBAPP_NAV_MIME_MAPPINGS                    */  "MIME Mappings",
/*  WEBAPP_NAV_TAG_LIBRARIES                    */  "Tag Libraries",
/*  WEBAPP_NAV_SECURITY_ROLES                   */  "Security Roles",
/*  WEBAPP_NAV_EJB_REFS                         */  "EJB References",
/*  WEBAPP_NAV_EJB_LOCAL_REFS                   */  "EJB Local References",
/*  WEBAPP_NAV_RESOURCE_REFS                    */  "Resource References",
/*  WEBAPP_NAV_RESOURCE_ENV_REFS                */  "Resource Environment References",
/*  WEBAPP_NAV_ENV_ENTRIES                      */  "Environment Entries",
/*  WEBAPP_NAV_PREVIEW                          */  "Preview",
/*  WEBAPP_NAV_GENERAL                          */  "General",
/*  WEBAPP_DIALOG_TITLE                         */  "Web Application Deployment Descriptor",
/*  WEBAPP_NAV_JSP_PROPERTY_GROUPS              */  "JSP Property Groups",
/*  WEBAPP_NAV_MESSAGE_DESTINATIONS             */  "Message Destinations",
/*  WEBAPP_NAV_MESSAGE_DESTINATION_REFS         */  "Message Destination Refs",
/*  WEBAPP_PANEL_DISPLAY_NAME_LABEL             */  "&Display Name:",
/*  WEBAPP_PANEL_DESCRIPTION_LABEL              */  "D&escription:",
/*  WEBAPP_PANEL_DISTRIBUTABLE_CHECKBOX         */  "&Web Application is Distributable",
/*  WEBAPP_PANEL_SESSION_TIMEOUT_CHECKBOX       */  "Specify Session &Timeout (in Minutes):",
/*  WEBAPP_PANEL_MIME_BUTTON                    */  "MIME...",
/*  WEBAPP_PANEL_ERROR_PAGES_BUTTON             */  "Error Pages...",
/*  WEBAPP_PANEL_WELCOME_FILES_BUTTON           */  "Welcome Files...",
/*  WEBAPP_PANEL_ICONS_BUTTON                   */  "Icons...",
/*  WEBAPP_PANEL_SESSION_TIMEOUT_MUST_BE_A_NUMBER_ERROR */ "The session timeout must be specified as a whole number between (0 and 2147483647).",
/*  WEBAPP_PREVIEW_LABEL                        */  "&Preview of the Web Application Deployment Descriptor:",
/*  WEB_RESOURCE_COLLECTION_LIST_LABEL          */  "&Web Resource Collections",
/*  WEB_RESOURCE_COLLECTION_SELECT_BUTTON       */  "Select...",
/*  WEB_RESOURCE_COLLECTION_RESOURCE_NAME_LABEL */  "Resource Name:",
/*  WEB_RESOURCE_COLLECTION_URL_PATTERNS_LABEL  */  "URL Patterns:",
/*  WEB_RESOURCE_COLLECTION_HTTP_METHODS_LABEL  */  "HTTP Methods:",
/*  WEB_RESOURCE_COLLECTION_DESCRIPTION_LABEL   */  "Description:",
/*  WEB_RESOURCE_COLLECTION_NO_NAME_ERROR       */  "No web resource collection name is specified.",
/*  WEB_RESOURCE_COLLECTION_VALIDATION_TITLE    */  "Web Resource Collection Validation",
/*  CREATE_WEB_RESOURCE_COLLECTION_TITLE        */  "Create Web Resource Collection",
/*  DEPLOYER_DIRECT_DEPLOYMENT_NOT_SUPPORTED    */  "****  Direct deployment of a WAR file is not supported for the ''{0}'' connection.",
/*  DEPLOYER_PROFILE_DEPLOYMENT_NOT_SUPPORTED   */  "****  WAR deployment is not supported for the ''{0}'' connection.",
/*  DEPLOYER_GENERIC_APP_SERVER_NAME            */  "Generic",
/*  DEPLOYER_WARNING_NO_WEB_XML_IN_PROJECT      */  "****  Unable to deploy to a WAR file because no web.xml file could be found in the project.",
/*  DEPLOYER_WARNING_VERIFY_PROJECT_HAS_WEB_COMPONENTS */ "****  Please verify that your project contains web components.",
/*  DEPLOYER_WARNING_COULD_NOT_DETERMINE_FULL_CLASS_NAME */ "**** Warning: Could not determine full class name for {0}.",
/*  DEPLOYER_WROTE_WAR_FILE_TO_URL              */  "Wrote WAR file to {0}",
/*  DEPLOYER_NO_OUTPUT_WAR_SPECIFIED            */  "####  No output WAR file is specified.",
/*  WAR_FILE_ALREADY_UP_TO_DATE                 */  "The WAR file is already up to date: {0}",
/*  WROTE_TEMP_EAR_FILE_TO_URL                  */  "Wrote temporary web EAR file to {0}",
/*  WROTE_WEB_EAR_FILE_TO_URL                   */  "Wrote web EAR file to {0}",
/*  BEGINNING_TO_DEPLOY_TO_WAR_FILE             */  "Beginning to deploy to the WAR file...",
/*  BEGINNING_TO_DEPLOY_TO_EAR_FILE             */  "Beginning to deploy to the EAR file...",
/*  BEGINNING_TO_DEPLOY_TO_APP_SERVER           */  "Beginning to deploy to {0}...",
/*  DEPLOY_TO_WAR_FILE_MENU_ITEM                */  "Deploy to &WAR file",
/*  DEPLOY_TO_EAR_FILE_MENU_ITEM                */  "Deploy to &EAR file",
/*  WAR_PROFILE_DISPLAY_NAME                    */  "WAR File",
/*  WAR_PROFILE_DEFAULT_PROFILE_NAME            */  "webapp",
/*  WAR_DEPS_PANEL_PROMPT                       */  "Specify dependencies on other EJB, WAR, or JAR deployment profiles.  The selected dependencies will be packaged in the same EAR file as this Web Module.",
/*  WAR_EDITOR_NAV_WAR_OPTIONS                  */  "WAR Options",
/*  WAR_EDITOR_NAV_WEB_INF_CLASSES              */  "WEB-INF/classes",
/*  WAR_EDITOR_NAV_WEB_INF_LIB                  */  "WEB-INF/lib",
/*  WAR_EDITOR_NAV_GENERAL                      */  "General",
/*  WAR_EDITOR_NAV_WAR_FILE                     */  "WAR File",
/*  WAR_EDITOR_NAV_PROFILE_DEPS                 */  "Profile Dependencies",
/*  WAR_EDITOR_DIALOG_TITLE                     */  "WAR Deployment Profile Properties",
/*  WAR_EDITOR_NAV_APPLET                       */  "Applet Options",
/*  WAR_EDITOR_NAV_APPLET_CLASSES               */  "Applet Classes",
/*  WAR_EDITOR_NAV_APPLET_ARCHIVES              */  "Applet Archives",
/*  WAR_FILE_NAV_DIRECTORY_VIEW                 */  "Directory View",
/*  WAR_FILE_NAV_RULES_VIEW                     */  "Rules View",
/*  WAR_FILE_RULES_LIST_LABEL                   */  "&Selection Rules for HTML Root Directory (First Match Wins):",
/*  WAR_FILE_RULES_INCLUDE_ITEM                 */  "Include",
/*  WAR_FILE_RULES_EXCLUDE_ITEM                 */  "Exclude",
/*  WAR_FILE_RULES_RULE_TYPE_COMBOBOX           */  "&Rule Type:",
/*  WAR_FILE_RULES_PATTERN_TEXT_FIELD           */  "&Pattern:",
/*  WAR_FILE_RULES_TITLE                        */  "Create Selection Pattern",
/*  WAR_FILE_PANEL_CONTENTS_OF_HTML_ROOT_DIR    */  "Contents of HTML Root Directory",
/*  WAR_GENERAL_WAR_FILE_LABEL                  */  "&WAR File:",
/*  WAR_GENERAL_BROWSE_BUTTON_1                 */  "&Browse...",
/*  WAR_GENERAL_EAR_FILE_LABEL                  */  "&EAR File:",
/*  WAR_GENERAL_BROWSE_BUTTON_2                 */  "B&rowse...",
/*  WAR_GENERAL_CONTEXT_ROOT_LABEL              */  "Web Application's Context Root:",
/*  WAR_GENERAL_WAR_FILE_MUST_HAVE_WAR_EXT_ERROR */ "The name of the WAR file must end with the '.war' extension.",
/*  WAR_GENERAL_EAR_FILE_MUST_HAVE_EAR_EXT_ERROR */ "The name of the EAR file must end with the '.ear' extension.",
/*  WAR_GENERAL_CONFIRM_USE_OF_ROOT_CONTEXT_ROOT  */ "The context root that you specified will cause the default web application context in OC4J to be disabled.  Are you sure you want to use this context root?",
/*  WAR_GENERAL_CONTEXT_ROOT_WARNING_TITLE      */  "Context Root Warning",
/*  WAR_GENERAL_ENTERPRISE_APP_LABEL            */  "Enterprise &Application Name:",
/*  WAR_GENERAL_USE_PROJECT_APP_NAME_LABEL      */  "&Use Project's J2EE Application Name",
/*  WAR_GENERAL_SPECIFY_APP_NAME_LABEL          */  "&Specify J2EE Application Name:",
/*  WAR_GENERAL_USE_PROJECT_WEB_CONTEXT_LABEL   */  "Use &Project's J2EE Web Context Root",
/*  WAR_GENERAL_SPECIFY_WEB_CONTEXT_LABEL       */  "Specify &J2EE Web Context Root:",
/*  WAR_GENERAL_DEPLOYMENT_HEAP_SIZE_LABEL      */  "Deployment Client Ma&ximum Heap Size (in Megabytes):",
/*  WAR_GENERAL_AUTO_MAX_HEAP                   */  "Auto",
/*  WEB_APP_WIZARD_DISPLAY_NAME                 */  "Web Application",
/*  WEB_APP_WIZARD_HINT_TEXT                    */  "Select this option if you are deploying a Web Application into a web server.  A Web Application includes any combination of applets, servlets, Java Server Pages, and all supporting files (e.g. HTML, CSS, images, etc.).",
/*  WAR_APPLET_INCLUDE_APPLET                   */  "&Include Applet in Web Application",
/*  WAR_APPLET_DEPLOYED_LOCATION                */  "Applet &Deployment Path",
/*  WAR_APPLET_ARCHIVE_OPTION                   */  "&Archive:",
/*  WAR_APPLET_CLASSES_OPTION                   */  "&Class Files",
/*  WAR_APPLET_TYPE_PROMPT                      */  "Applet Deployment Packaging",
/*  WAR_APPLET_ARCHIVES_PROMPT                  */  "&Which libraries should be deployed with this applet?",
/*  WL_WAR_CHECKING_WEBLOGIC_XML_FOR_COMPLETENESS */ "Checking weblogic.xml for completeness...",
/*  WL_WAR_UNABLE_TO_FIND_WEB_XML               */  ">>>>  Warning:  Unable to find Node for web.xml",
/*  WL_WAR_EXCEPTION_WHILE_TRAVERSING_DEPENDENCIES */ ">>>>  Warning:  An exception occurred while traversing dependencies looking for ejb-jar.xml and weblogic-ejb-jar.xml files.",
/*  WL_WAR_SECURITY_CONSTRAINT_ROOT_NEXT_BUTTON_TOOLTIP */ "Next",
/*  WL_WAR_SECURITY_CONSTRAINT_ROOT_PREVIOUS_BUTTON_TOOLTIP */ "Previous",
/*  WL_WAR_SECURITY_CONSTRAINT_ROOT_INSERT_BUTTON_TOOLTIP */ "Insert",
/*  WL_WAR_SECURITY_CONSTRAINT_ROOT_DELETE_BUTTON_TOOLTIP */ "Delete",
/*  WL_WAR_SECURITY_CONSTRAINT_ROOT_UP_BUTTON_TOOLTIP */ "Move Up",
/*  WL_WAR_SECURITY_CONSTRAINT_ROOT_DOWN_BUTTON_TOOLTIP */ "Move Down",
/*  WL_WAR_SECURITY_CONSTRAINT_ADD_SECURITY_CONSTRAINT_TITLE */ "Create Security Constraint",
/*  WL_WAR_SECURITY_CONSTRAINT_WEB_RESOURCE_ADD_BUTTON */ "&Add...",
/*  WL_WAR_SECURITY_CONSTRAINT_WEB_RESOURCE_DELETE_BUTTON */ "&Delete",
/*  WL_WAR_SECURITY_CONSTRAINT_WEB_RESOURCE_UP_BUTTON_TOOLTIP */ "Move Up",
/*  WL_WAR_SECURITY_CONSTRAINT_WEB_RESOURCE_DOWN_BUTTON_TOOLTIP */ "Move Down",
/*  WL_WAR_SECURITY_CONSTRAINT_WEB_RESOURCE_LIST_LABEL */ "&Top Level Web Resources Collection",
/*  WL_WAR_SECURITY_CONSTRAINT_WEB_RESOURCE_NAME */ "&Web Resource Name:",
/*  WL_WAR_SECURITY_CONSTRAINT_ADD_WEB_RESOURCE_TITLE */ "Create Web Resource Collection",
/*  WEB_RESOURCE_COLLECTIONS_LABEL              */  "&Web Resource Collections:",
/*  WL_WAR_SECURITY_CONSTRAINT_URL_PATTERNS_TAB_TITLE */ "URL Patterns",
/*  WL_WAR_SECURITY_CONSTRAINT_HTTP_METHODS_TAB_TITLE */ "HTTP Methods",
/*  SECURITY_CONSTRAINT_URL_PATTERN_TITLE       */  "&URL Patterns",
/*  SECURITY_CONSTRAINT_URL_PATTERN_NAME_LABEL  */  "&URL Pattern:",
/*  SECURITY_CONSTRAINT_URL_PATTERN_NO_URL_PATTERN_NAME_ERROR */ "No URL pattern is specified.",
/*  SECURITY_CONSTRAINT_URL_PATTERN_VALIDATION_TITLE */ "URL Pattern Validation",
/*  SECURITY_CONSTRAINT_CREATE_URL_PATTERN_TITLE */ "Create URL Pattern",
/*  OC4J_WEBAPP_GENERAL                         */  "General",
/*  OC4J_WEBAPP_MIME_MAPPINGS                   */  "MIME Mappings",
/*  OC4J_WEBAPP_CONTEXT_PARAM_MAPPING           */  "Context Parameter Mappings",
/*  OC4J_WEBAPP_SECURITY_ROLE_MAPPING           */  "Security Role Mappings",
/*  OC4J_WEBAPP_RESOURCE_REF_MAPPING            */  "Resource Reference Mappings",
/*  OC4J_WEBAPP_ENV_ENTRY_MAPPING               */  "Environment Entry Mappings",
/*  OC4J_WEBAPP_EJB_REF_MAPPING                 */  "EJB Reference Mappings",
/*  OC4J_WEBAPP_JAZN                            */  "JAZN",
/*  OC4J_WEBAPP_PREVIEW                         */  "Preview Panel",
/*  OC4J_GENERAL_SETTINGS_TITLE                 */  "Properties",
/*  OC4J_JSP_SERVLET_SETTINGS_TITLE             */  "JSP Properties",
/*  OC4J_AUTORELOAD_JSP_BEANS                   */  "Autoreload JSP &Beans",
/*  OC4J_AUTORELOAD_JSP_PAGES                   */  "Autoreload JSP &Pages",
/*  OC4J_JSP_CACHE_DIRECTORY                    */  "&JSP Cache Directory:",
/*  OC4J_JSP_TIMEOUT                            */  "JSP &Timeout:",
/*  OC4J_SERVLET_WEB_DIRECTORY                  */  "&Servlet Web Directory:",
/*  OC4J_CACHE_TAG_LIBRARY_DESCRIPTORS          */  "&Cache Tag Library Descriptors",
/*  OC4J_JSP_TAG_LIBRARY_LOCATIONS              */  "JSP Tag &Library Locations:",
/*  OC4J_DEFAULT_BUFFER_SIZE                    */  "Default Buffer &Size:",
/*  OC4J_DEVELOPMENT                            */  "&Development",
/*  OC4J_DIRECTORY_BROWSING                     */  "Directory &Browsing",
/*  OC4J_GET_LOCALE_FROM_USER                   */  "&Get Locale from User",
/*  OC4J_FILE_MODIFICATION_CHECK_INTERVAL       */  "&File Modification Check Interval:",
/*  OC4J_PERSISTENCE_PATH                       */  "&Persistence Path:",
/*  OC4J_SETTINGS_NO_FILE_MODIFICATION_CHECK_INTERVAL_ERROR */ "File modification check interval value is not a number.",
/*  OC4J_SETTINGS_NO_DEFAULT_BUFFER_SIZE_ERROR  */  "Default buffer size value is not a number",
/*  OC4J_SETTINGS_VALIDATION_TITLE              */  "Properties Validation",
/*  OC4J_SEARCH_LOCAL_CLASSES_FIRST             */  "Search &Local Classes First",
/*  OC4J_INCLUDE_WAR_MANIFEST_CLASSPATH         */  "Include &WAR Manifest''s Classpath",
/*  OC4J_CLASS_LOADER_PANEL_TITLE               */  "&Class Loader",
/*  OC4J_CONTEXT_PARAM_LIST_LABEL               */  "&Context Parameter Mappings",
/*  OC4J_CONTEXT_PARAM_NAME_LABEL               */  "&Name:",
/*  OC4J_CONTEXT_PARAM_CREATE_TITLE             */  "Create Context Parameter Mapping",
/*  OC4J_CONTEXT_PARAM_NO_NAME_ERROR            */  "No context parameter name is specified.",
/*  OC4J_CONTEXT_PARAM_VALIDATION_TITLE         */  "Context Parameter Mapping Validation",
/*  OC4J_EJB_REF_MAPPING_LIST_LABEL             */  "&EJB Reference Mappings",
/*  OC4J_EJB_REF_MAPPING_NAME_LABEL             */  "&Name:",
/*  OC4J_EJB_REF_MAPPING_LOCATION_LABEL         */  "&Location:",
/*  OC4J_EJB_REF_MAPPING_CREATE_TITLE           */  "Create EJB Reference Mapping",
/*  OC4J_EJB_REF_MAPPING_NO_NAME_ERROR          */  "No ejb-ref-name is specified.",
/*  OC4J_EJB_REF_MAPPING_VALIDATION_TITLE       */  "EJB Reference Mapping Validation",
/*  OC4J_ENV_ENTRY_MAPPING_LIST_LABEL           */  "&Environment Entry Mappings",
/*  OC4J_ENV_ENTRY_MAPPING_NAME_LABEL           */  "&Name:",
/*  OC4J_ENV_ENTRY_MAPPING_CREATE_TITLE         */  "Create Environment Entry Mapping",
/*  OC4J_ENV_ENTRY_MAPPING_NO_NAME_ERROR        */  "No environment entry mapping name is specified.",
/*  OC4J_ENV_ENTRY_MAPPING_VALIDATION_TITLE     */  "Environment Entry Mapping Validation",
/*  OC4J_GROUP_TITLE                            */  "&Group",
/*  OC4J_GROUP_NAMES_HEADING                    */  "Group Names",
/*  OC4J_GROUP_NAME_LABEL                       */  "&Group Name:",
/*  OC4J_GROUP_VALUE_LABEL                      */  "&Value:",
/*  OC4J_GROUP_NO_NAME_ERROR                    */  "No name is specified.",
/*  OC4J_GROUP_VALIDATION_TITLE                 */  "Group Validation",
/*  OC4J_CREATE_GROUP_TITLE                     */  "Group",
/*  OC4J_UNKNOWN_GROUP_NAME_HEADING             */  "????",
/*  OC4J_UNKNOWN_GROUP_VALUE                    */  "????",
/*  OC4J_JAZN_AUTH_METHOD_LABEL                 */  "&Authentication Method:",
/*  OC4J_JAZN_RUN_AS_MODE_LABEL                 */  "&Run as Mode",
/*  OC4J_JAZN_DO_AS_PRIVILEGED_MODE_LABEL       */  "&Do as Privileged Mode",
/*  OC4J_USER_LIST_TITLE                        */  "&User",
/*  OC4J_USER_NAMES_HEADING                     */  "User Names",
/*  OC4J_USER_NAME_LABEL                        */  "&User Name:",
/*  OC4J_USER_NO_NAME_ERROR                     */  "No name is specified.",
/*  OC4J_USER_NO_VALUE_ERROR                    */  "No value is specified.",
/*  OC4J_USER_VALIDATION_TITLE                  */  "User Validation",
/*  OC4J_CREATE_USER_TITLE                      */  "User ",
/*  OC4J_USER_UNKNOWN_HEADING                   */  "????",
/*  OC4J_USER_UNKNOWN_VALUE                     */  "????",
/*  OC4J_LOOKUP_CONTEXT_LIST_LABEL              */  "&Lookup Context Attributes",
/*  OC4J_LOOKUP_CONTEXT_ATTRIBUTE_NAME_LABEL    */  "&Name:",
/*  OC4J_LOOKUP_CONTEXT_ATTRIBUTE_VALUE_LABEL   */  "&Value:",
/*  OC4J_LOOKUP_CONTEXT_NO_ATTRIBUTE_NAME_ERROR */  "No name is specified.",
/*  OC4J_LOOKUP_CONTEXT_NO_ATTRIBUTE_VALUE_ERROR */ "No value is specified.",
/*  OC4J_USER_NO_ATTRIBUTE_VALUE_ERROR          */  "No value is specified.",
/*  OC4J_LOOKUP_CONTEXT_ATTRIBUTE_VALIDATION_TITLE */ "Lookup Context Attribute Validation",
/*  OC4J_CREATE_LOOKUP_CONTEXT_ATTRIBUTE_TITLE  */  "Create Attribute",
/*  OC4J_LOOKUP_CONTEXT_NAME_HEADING            */  "Name",
/*  OC4J_LOOKUP_CONTEXT_VALUE_HEADING           */  "Value",
/*  OC4J_LOOKUP_CONTEXT_UNKNOWN_HEADING         */  "????",
/*  OC4J_LOOKUP_CONTEXT_UNKNOWN_VALUE           */  "????",
/*  OC4J_RESOURCE_REF_MAPPING_GENERAL_NAV       */  "General",
/*  OC4J_RESOURCE_REF_MAPPING_LOOKUP_CONTEXT_ATTRIBUTES_NAV */ "Lookup Context Attributes",
/*  OC4J_RESOURCE_REF_MAPPING_LIST_LABEL        */  "&Resource Reference Mappings",
/*  OC4J_RESOURCE_REF_MAPPING_NAME_LABEL        */  "&Name:",
/*  OC4J_RESOURCE_REF_MAPPING_LOCATION_LABEL    */  "&Location:",
/*  OC4J_RESOURCE_REF_MAPPING_CREATE_TITLE      */  "Create Resource Reference Mapping",
/*  OC4J_RESOURCE_REF_MAPPING_NO_NAME_ERROR     */  "No resource reference name is specified.",
/*  OC4J_RESOURCE_REF_MAPPING_VALIDATION_TITLE  */  "Resource Reference Mapping Validation",
/*  OC4J_RESOURCE_REF_MAPPING_DETAILS_BUTTON    */  "&Details...",
/*  OC4J_RESOURCE_REF_ROLE_MAPPING_DETAILS_TITLE */ "Details for ''{0}''",
/*  OC4J_SECURITY_ROLE_MAPPING_GENERAL_NAV      */  "General",
/*  OC4J_SECURITY_ROLE_MAPPING_USERS_NAV        */  "Users",
/*  OC4J_SECURITY_ROLE_MAPPING_GROUPS_NAV       */  "Groups",
/*  OC4J_SECURITY_ROLE_MAPPING_LIST_LABEL       */  "&Security Role Mappings",
/*  OC4J_SECURITY_ROLE_MAPPING_DETAILS_BUTTON   */  "&Details...",
/*  OC4J_SECURITY_ROLE_MAPPING_NAV_GROUPS       */  "Groups",
/*  OC4J_SECURITY_ROLE_MAPPING_NAV_USERS        */  "Users",
/*  OC4J_SECURITY_ROLE_MAPPING_DETAILS_TITLE    */  "Details for ''{0}''",
/*  OC4J_SECURITY_ROLE_MAPPING_NAME_LABEL       */  "&Name:",
/*  OC4J_SECURITY_ROLE_MAPPING_DESCRIPTION_LABEL */ "&Description:",
/*  OC4J_SECURITY_ROLE_MAPPING_IMPLIES_ALL_CHECKBOX */ "I&mplies All",
/*  OC4J_SECURITY_ROLE_MAPPING_NO_NAME_ERROR    */  "No name is specified.",
/*  OC4J_SECURITY_ROLE_MAPPING_VALIDATION       */  "Security Role Mapping Validation",
/*  OC4J_CREATE_SECURITY_ROLE_MAPPING_TITLE     */  "Create Security Role Mapping",
/*  MIME_MAPPING_PATH_LABEL                     */  "&Path:",
/*  MIME_MAPPING_NO_PATH_ERROR                  */  "No path is specified.",
/*  OC4J_WEBAPP_EDITOR_TITLE                    */  "OC4J Web Application Deployment Descriptor",
/*  WEBAPP_WAR_PREVIEW_LABEL                    */  "&Preview of the OC4J Web Application Deployment Descriptor",
/*  EAR_APPLICATION_NAME_LABEL                  */  "&Application Name:",
/*  JSP_PROPERTY_GROUP_PANEL_PROMPT             */  "Click the New button to create a <jsp-property-group> element in web.xml.",
/*  JSP_PROPERTY_GROUP_URL_PATTERN_LABEL        */  "URL Pattern:",
/*  JSP_PROPERTY_GROUP_DISPLAY_NAME_LABEL       */  "D&isplay Name:",
/*  JSP_PROPERTY_GROUP_DESCRIPTION_LABEL        */  "D&escription:",
/*  JSP_PROPERTY_GROUP_SMALL_ICON_LABEL         */  "Small Icon:",
/*  JSP_PROPERTY_GROUP_LARGE_ICON_LABEL         */  "Large Icon:",
/*  JSP_PROPERTY_GROUP_EL_IGNORED_LABEL         */  "EL Ignored",
/*  JSP_PROPERTY_GROUP_PAGE_ENCODING_LABEL      */  "Page Encoding:",
/*  JSP_PROPERTY_GROUP_SCRIPTING_INVALID_LABEL  */  "Scripting Invalid",
/*  JSP_PROPERTY_GROUP_IS_XML_LABEL             */  "Is XML",
/*  CREATE_JSP_PROPERTY_GROUP_TITLE             */  "Create Web Application JSP Property Group",
/*  JSP_PROPERTY_GROUP_NO_URL_PATTERN_ERROR     */  "No URL pattern specified.",
/*  CREATE_PRELUDE_TITLE                        */  "Create JSP Property Group Prelude",
/*  CREATE_CODA_TITLE                           */  "Create JSP Property Group Coda",
/*  JSP_PROPERTY_GROUP_PANEL_PATHS_LABEL        */  "Paths:",
/*  JSP_PROPERTY_NO_PATH_ERROR                  */  "No path specified.",
/*  JSP_PROPERTY_IMPLICIT_INCLUDE_VALIDATION    */  "Web Application PrecludeCoda Validation",
/*  JSP_PROPERTY_GROUP_PANEL_URL_PATTERNS_TAB_TITLE */ "URL Patterns",
/*  JSP_PROPERTY_GROUP_PANEL_URL_PATTERNS_LIST_LABEL */ "JSP Property Group URL Patterns",
/*  CREATE_URL_PATTERN_TITLE                    */  "Create JSP Property Group URL Pattern",
/*  JSP_PROPERTY_GROUP_PANEL_URL_PATH_LABEL     */  "URL Path:",
/*  JSP_PROPERTY_GROUP_PANEL_NAV_GENERAL        */  "General",
/*  JSP_PROPERTY_GROUP_IMPLICIT_INCLUDE_FILTER_LABEL */ "JSP Files",
/*  WEBAPP_NAV_WELCOME_FILE_LISTS               */  "Welcome File Lists",
/*  WELCOME_FILE_LIST_PANEL_PROMPT              */  "Click the New button to create a <welcome-file-list> element in web.xml.",
/*  WELCOME_FILE_LIST_WELCOME_FILES_TAB_TITLE   */  "Welcome Files",
/*  WELCOME_FILE_LIST_WELCOME_FILE_NAME_LABEL   */  "&Welcome File:",
/*  WELCOME_FILE_LIST_WELCOME_FILE_NO_WELCOME_FILE_NAME_ERROR */ "No welcome file is specified.",
/*  WELCOME_FILE_LIST_WELCOME_FILE_VALIDATION_TITLE */ "Welcome File Validation",
/*  WELCOME_FILE_LIST_CREATE_WELCOME_FILE_TITLE */  "Create Welcome File",
/*  WEBAPP_NAV_LOCALE_ENCODING_MAPPING_LISTS    */  "Locale Encoding Mapping Lists",
/*  LOCALE_ENCODING_MAPPING_LIST_PANEL_PROMPT   */  "Click the New button to create a <locale-encoding-mapping-list> element in web.xml.",
/*  LOCALE_ENCODING_MAPPING_LIST_LOCALE_LABEL   */  "&Locale",
/*  LOCALE_ENCODING_MAPPING_LIST_ENCODING_LABEL */  "&Encoding",
/*  LOCALE_ENCODING_MAPPING_LIST_NO_LOCALE_ERROR */ "No locale is specified.",
/*  LOCALE_ENCODING_MAPPING_LIST_NO_ENCODING_ERROR */ "No encoding is specified.",
/*  LOCALE_ENCODING_MAPPING_LIST_VALIDATION_TITLE */ "Locale Encoding List Mapping Validation",
/*  LOCALE_ENCODING_MAPPING_LIST_MAPPINGS_LABEL */  "&Locale Encoding Mappings:",
/*  CREATE_LOCALE_ENCODING_MAPPING_LIST_TITLE   */  "Create Locale Encoding List Mapping"
    };

    /**
     * Returns the one bundle loaded when the class initialized. Every call gives the same object,
     * not a new WarArb.
     */
    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * Passes the key to getStringImpl of the loaded bundle. For example,
     * getString(WAR_PROFILE_DEFAULT_PROFILE_NAME) asks for slot 224, which this table fills with
     * webapp. Valid keys are the constants above, 0 through 440.
     */
    public static String getString(int key) {
        return resources.getStringImpl(key);
    }

    /**
     * Passes the key to getCharImpl. Every slot in this table holds a String, so the char that
     * comes back is whatever getCharImpl derives from that String.
     */
    public static char getChar(int key) {
        return resources.getCharImpl(key);
    }

    /**
     * Passes the key to getIntegerImpl. No slot in this table holds a number, so the result rests
     * on how getIntegerImpl treats a String entry.
     */
    public static Integer getInteger(int key) {
        return resources.getIntegerImpl(key);
    }

    /**
     * Overrides ArrayResourceBundle's content method. It returns the array itself, not a copy, so
     * writing into the returned array would change the text seen by every later lookup that reads
     * it.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * General form for any number of arguments: args[0] fills {0}, args[1] fills {1}, and so on.
     * The fixed-arity overloads below cover one, two or three values without building an array.
     */
    public static String format(int index, Object[] args) {
        return resources.formatImpl(index, args);
    }

    /**
     * One-argument form, used by texts with a single {0}. For example,
     * format(DEPLOYER_WROTE_WAR_FILE_TO_URL, "out.war") puts out.war where {0} stands.
     */
    public static String format(int index, Object arg0) {
        return resources.formatImpl(index, arg0);
    }

    /**
     * Two-argument form. SECURITY_CONSTRAINT_X_OF_Y is the only text in this table with both {0}
     * and {1}.
     */
    public static String format(int index, Object arg0, Object arg1) {
        return resources.formatImpl(index, arg0, arg1);
    }

    /**
     * Three-argument form. No text in this table uses a {2} placeholder; any third value passes to
     * formatImpl unchanged.
     */
    public static String format(int index, Object arg0, Object arg1,
                                Object arg2) {
        return resources.formatImpl(index, arg0, arg1, arg2);
    }

    /**
     * Passes the key to getIconImpl. This table holds only Strings and no Icon objects, so the
     * result for these keys rests entirely on getIconImpl.
     */
    public static Icon getIcon(int key) {
        return resources.getIconImpl(key);
    }

    /**
     * Passes the key to getImageImpl. As with getIcon, every slot here is a String, so what comes
     * back depends wholly on getImageImpl.
     */
    public static Image getImage(int key) {
        return resources.getImageImpl(key);
    }

}
