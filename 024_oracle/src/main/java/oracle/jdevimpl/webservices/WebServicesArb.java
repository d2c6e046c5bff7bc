package oracle.jdevimpl.webservices;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class WebServicesArb extends ArrayResourceBundle
{
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(
    WebServicesArb.class.getName(),
    WebServicesArb.class.getClassLoader());

  public static final int WIZARD_ICON = 0;
  public static final int GALLERY_ICON = 1;
  public static final int SERVICE_ICON = 2;
  public static final int SP_SERVICE_ICON = 3;
  public static final int JMS_SERVICE_ICON = 4;
  public static final int METHOD_ICON = 5;
  public static final int WSDL_ICON = 6;
  public static final int SD_ICON = 7;
  public static final int CONN_WIZARD_ICON = 8;
  public static final int SOAP_SERVER_ICON = 9;
  public static final int SOAP_CONN_APACHE_ICON = 10;
  public static final int SOAP_CONN_IAS20_ICON = 11;
  public static final int PLSQL_PROCEDURE_ICON = 12;
  public static final int PLSQL_FUNCTION_ICON = 13;
  public static final int PLSQL_WIZARD_ART = 14;
  public static final int TCP_MONITOR_VIEWMENU_ICON = 15;
  public static final int WEB_SERVICES = 16;
  public static final int STORED_PROC_WEB_SERVICES = 17;
  public static final int ERROR = 18;
  public static final int JAVA_PROXY_WIZARD_TITLE = 19;
  public static final int EMBEDDED_JAVA_PROXY_WIZARD_TITLE = 20;
  public static final int PUBLISH_WIZARD_TITLE_CREATE = 21;
  public static final int PUBLISH_WIZARD_TITLE_EDIT = 22;
  public static final int SP_PUBLISH_WIZARD_TITLE_CREATE = 23;
  public static final int SP_PUBLISH_WIZARD_TITLE_EDIT = 24;
  public static final int SOAP_SERVER_WIZARD_TITLE_CREATE = 25;
  public static final int SOAP_SERVER_WIZARD_TITLE_EDIT = 26;
  public static final int NO_CLASS_DEFINED = 27;
  public static final int NO_STUBS_OR_SKELS_SELECTED = 28;
  public static final int NO_STUBS_SELECTED = 29;
  public static final int NO_SKELS_SELECTED = 30;
  public static final int METHODS_WITH_SAME_SIGNATURES = 31;
  public static final int FAST_CREATE_SERVICE = 32;
  public static final int FAST_CREATE_SERVICE_MNEU = 33;
  public static final int SELECT_DESC_MESSAGE = 34;
  public static final int SELECT_WS_MESSAGE = 35;
  public static final int PUBLISH_WIZARD_STEP_2_4 = 36;
  public static final int PUBLISH_WIZARD_STEP_3_4 = 37;
  public static final int PUBLISH_WIZARD_STEP_4_4 = 38;
  public static final int CANT_OVERWRITE_INVALID_CLASS_SHORT = 39;
  public static final int CANT_OVERWRITE_INVALID_CLASS = 40;
  public static final int RESYNC_ARE_YOU_SURE = 41;
  public static final int NEW_CONNECTION_CMD = 42;
  public static final int NEW_CONNECTION_CMD_MNEU = 43;
  public static final int EDIT_CONNECTION_CMD = 44;
  public static final int EDIT_CONNECTION_CMD_MNEU = 45;
  public static final int EDIT_WSDL_CMD = 46;
  public static final int EDIT_WSDL_CMD_MNEN = 47;
  public static final int EDIT_DD_CMD = 48;
  public static final int EDIT_DD_CMD_MNEN = 49;
  public static final int EDIT_MAPPING_CMD = 50;
  public static final int EDIT_MAPPING_CMD_MNEM = 51;
  public static final int DELETE_WEBSERVICE_CMD = 52;
  public static final int DELETE_WEBSERVICE_CMD_MNEU = 53;
  public static final int REGENERATE_WS_CMD = 54;
  public static final int REGENERATE_WS_CMD_MNEU = 55;
  public static final int RESYNC_WS_FROM_SRC_CMD = 56;
  public static final int RESYNC_WS_FROM_SRC_CMD_MNEM = 57;
  public static final int RESYNC_WS_FROM_WSDL_CMD = 58;
  public static final int RESYNC_WS_FROM_WSDL_CMD_MNEM = 59;
  public static final int DEL_CONNECTION_CMD = 60;
  public static final int DEL_CONNECTION_CMD_MNEU = 61;
  public static final int GEN_WS_STUB_CMD = 62;
  public static final int GEN_WS_STUB_CMD_MNEN = 63;
  public static final int REFRESH_CONNECTION_CMD = 64;
  public static final int REFRESH_CONNECTION_CMD_MNEU = 65;
  public static final int UNREGISTER = 66;
  public static final int UNREGISTER_MNEU = 67;
  public static final int UNREGISTER_WEB_SERVICE = 68;
  public static final int UNREGISTER_WEB_SERVICE_TEXT = 69;
  public static final int RE_REGISTER = 70;
  public static final int RE_REGISTER_TEXT = 71;
  public static final int DELETE_CONNECTION = 72;
  public static final int DELETE_ARE_YOU_SURE = 73;
  public static final int NEW_SOAP_CONNECTION_CMD = 74;
  public static final int NEW_SOAP_CONNECTION_CMD_MNEU = 75;
  public static final int MODEL_NOT_FOUND_GUID = 76;
  public static final int MODEL_NOT_FOUND_CLASS = 77;
  public static final int MODEL_NOT_FOUND_SERVICE = 78;
  public static final int DELETE_WEB_SERVICE = 79;
  public static final int DELETE_SINGLE_WEB_SERVICE_FILE = 80;
  public static final int DELETE_WEB_SERVICE_FILES = 81;
  public static final int DELETE_PROXY = 82;
  public static final int DELETE_SINGLE_PROXY_FILE = 83;
  public static final int DELETE_PROXY_FILES = 84;
  public static final int PUBLISH_AS_WEB_SERVICE_CMD = 85;
  public static final int PUBLISH_AS_WEB_SERVICE_CMD_MNEM = 86;
  public static final int NO_PROJECTS_SHORT = 87;
  public static final int NO_PROJECTS_AVAILABLE_STUB = 88;
  public static final int NO_PROJECTS_AVAILABLE = 89;
  public static final int NO_PROJECT_SELECTED_SHORT = 90;
  public static final int NO_PROJECT_SELECTED = 91;
  public static final int MODEL_READ_ONLY = 92;
  public static final int MODEL_NOT_EDITED = 93;
  public static final int VALIDATE_WSDL_CMD = 94;
  public static final int VALIDATE_WSDL_CMD_MNEM = 95;
  public static final int VALIDATE_WSDL_MESSAGE = 96;
  public static final int VALIDATING = 97;
  public static final int VALIDATE_NO_ERRORS = 98;
  public static final int VALIDATE_HAS_ERRORS = 99;
  public static final int ANALYZE_WSI_LOG = 100;  
  public static final int ANALYZE_WSI_LOG_MNEM = 101;
  public static final int ANALYZE_WSI_LOG_TITLE = 102;
  public static final int WSI_CHOOSE_TEST_ASSERTION_DOC = 103;
  public static final int WSI_LOGGER_SETTINGS = 104;
  public static final int WSI_ANALYZER_SETTINGS = 105;
  public static final int WSI_ADVANCED_SETTINGS = 106;
  public static final int WSI_ADVANCED_SETTINGS_MNEM = 107;
  public static final int WSI_TEST_ASSERTIONS_DOC = 108;
  public static final int WSI_USE_ANALYZER_CONFIG_FILE = 109;
  public static final int WSI_CONFIG_FILE = 110;
  public static final int WSI_HOME_DIR_NOT_SET_TITLE = 111;
  public static final int WSI_HOME_DIR_NOT_SET = 112;
  public static final int WSI_HOME_DIR_INVALID_TITLE = 113;
  public static final int WSI_HOME_DIR_INVALID = 114;
  public static final int WSI_NO_TEST_ASSERTION_DOC = 115;
  public static final int DEPLOY_PROFILE_SETTINGS = 116;
  public static final int DEPLOY_TO_JAR = 117;
  public static final int REGISTER_WITH = 118;
  public static final int REGISTER_WITH_MNEU = 119;
  public static final int PREVIEW_MENU_ITEM = 120;
  public static final int SETTINGS = 121;
  public static final int SOAP_SERVER = 122;
  public static final int UNREGISTER_SERVICE = 123;
  public static final int UNREGISTER_FROM = 124;
  public static final int UNREGISTER_COMPLETE = 125;
  public static final int UNREGISTER_FAILED = 126;
  public static final int REGISTER_SERVICE = 127;
  public static final int REGISTERING_WITH = 128;
  public static final int USING_DD = 129;
  public static final int UNABLE_TO_PARSE_DD = 130;
  public static final int REGISTRATION_FAILED = 131;
  public static final int REGISTRATION_COMPLETE = 132;
  public static final int CONNECTION_ERROR_SHORT = 133;
  public static final int ERROR_DURING_CONNECT = 134;
  public static final int SOAP_CONNECTIONS_MIGRATION_DESC = 135;
  public static final int SOURCES_TEXT = 136;
  public static final int EMBEDDED_SERVICE_STARTED = 137;
  public static final int GENERATING_STUB_MESSAGE = 138;
  public static final int GENERATING_SKEL_MESSAGE = 139;
  public static final int TARGET_CLASS_MESSAGE = 140;
  public static final int WSDL_URL_MESSAGE = 141;
  public static final int STUB_METHOD_RENAMED = 142;  
  public static final int GENERATING_RPC_METHOD_MESSAGE = 143;  
  public static final int GENERATING_DOC_METHOD_MESSAGE = 144;
  public static final int GENERATING_WRAPPED_METHOD_MESSAGE = 145;
  public static final int CLASS_PARSE_ERROR_MESSAGE = 146;
  public static final int CLASS_ALREADY_EXISTS_MESSAGE = 147;
  public static final int GEN_COMPLETE_MESSAGE = 148;
  public static final int GEN_ABORTED_MESSAGE = 149;  
  public static final int GEN_ABORTED_INVALID_TITLE = 150;  
  public static final int GEN_ABORTED_ERROR_TITLE = 151;  
  public static final int PROXY_GEN_ABORTED_TITLE = 152;  
  public static final int PROXY_GEN_ABORTED_MESSAGE = 153;
  public static final int FILE_GENERATED_BY_MESSAGE = 154;  
  public static final int WSDL_GENERATED_BY_MESSAGE = 155;  
  public static final int IF_GENERATED_BY_MESSAGE = 156;  
  public static final int DD_GENERATED_BY_MESSAGE = 157;  
  public static final int JAVA_GENERATED_BY_MESSAGE = 158;
  public static final int STUB = 159;  
  public static final int EMBEDDED = 160;  
  public static final int SKELETON = 161;
  public static final int COULDNT_RESOLVE_TYPE = 162;  
  public static final int GENERATED_SD = 163;  
  public static final int NINEIAS_SOAP_SERVER = 164;  
  public static final int SD_FOR_USE_WITH = 165;  
  public static final int GENERATED_WSDL_DOC = 166;  
  public static final int NO_ENDPOINT = 167;  
  public static final int DATE_CREATED = 168;  
  public static final int SCHEMA_NOT_SUPPORTED = 169;     
  public static final int ERROR_PROCESSING_IMPORTS = 170;   
  public static final int UNKNOWN_TYPES_PRESENT = 171;
  public static final int WEB_XML_ENTRIES = 172;
  public static final int WEB_XML_GENERATED_BY = 173;
  public static final int INTERFACE_COMMENT = 174;
  public static final int PLSQL_WRAPPER_GENERATED_BY_MESSAGE = 175;
  public static final int PLSQL_WRAPPER_COMMENT = 176;  
  public static final int WSDL_URL = 177;
  public static final int GENERATED_INTERFACE = 178;  
  public static final int GENERATED_DP = 179;
  public static final int YOUR_CODE_GOES_HERE_COMMENT = 180;
  public static final int METHOD_VISIBILITY_CHANGED_COMMENT = 181;  
  public static final int TIMESTAMP_WRAPPED_COMMENT = 182;  
  public static final int REGENERATE_CONFIRMATION_DIALOG_TITLE = 183;  
  public static final int WSDL_NOT_FOUND_TITLE = 184;  
  public static final int WSDL_NOT_FOUND_MESSAGE = 185;  
  public static final int NO_OPS_AVAILABLE_SHORT = 186;  
  public static final int NO_OPS_AVAILABLE = 187; 
  public static final int NO_PROJECTS_AVAILABLE_WSDL = 188;
  public static final int DEFAULT_PROXY_USERNAME = 189;
  public static final int DEFAULT_PROXY_PASSWORD = 190;
  public static final int DEFAULT_PROXY_HOST = 191;
  public static final int SVC_DELETION_FAILED_TITLE = 192;
  public static final int SVC_DELETION_FAILED_MSG = 193;
  public static final int PROXY_GEN_WELC_TITLE = 194;
  public static final int PROXY_GEN_WELC_DESC = 195;
  public static final int EMBEDDED_PROXY_GEN_WELC_TITLE = 196;
  public static final int EMBEDDED_PROXY_GEN_WELC_DESC = 197;
  public static final int PUBLISH_WELC_TITLE = 198;
  public static final int PUBLISH_WELC_DESC = 199;
  public static final int PUBLISH_FINISH_TITLE = 200;
  public static final int WIZARD_FINISH_DESC = 201;
  public static final int WIZARD_FINISH_LABEL = 202;
  public static final int SP_PUBLISH_WELC_TITLE = 203;
  public static final int SP_PUBLISH_WELC_DESC = 204;
  public static final int SP_PUBLISH_FINISH_TITLE = 205;

  public static final int SOAP_SERVER_WELC_TITLE = 206;
  public static final int SOAP_SERVER_WELC_DESC = 207;
  public static final int GENERATION_COMPLETE = 208;
  public static final int NOT_PUBLIC = 209;  
  public static final int NO_SCHEMA_MAPPING = 210;  
  public static final int MIXING_ENC_AND_LIT = 211;  
  public static final int NO_CONSTRUCTOR = 212;  
  public static final int UNMAPPED_PARAMS = 213;  
  public static final int WRONG_TYPE_FOR_XML = 214;  
  public static final int DOESNT_THROW_REMOTE_EXCEPTION = 215;  
  public static final int THROWS_RUNTIME_EXCEPTION = 216;  
  public static final int NEW_WSDL_DOCUMENT = 217;
  public static final int WELCOME = 218;
  public static final int VALIDATION_FAILED = 219;
  public static final int OVERLOADED_METHOD = 220;
  public static final int OVERLOADED_PU = 221;
  public static final int CONNECTION_NOT_FOUND_SHORT = 222;
  public static final int CONNECTION_NOT_FOUND = 223;
  public static final int ILLDEFINED_WSDL_FILE = 224;
  public static final int ANALYZE_WELC_TITLE = 225;
  public static final int ANALYZE_WELC_DESC = 226;
  public static final int INVALID_COULD_NOT_INVOKE_WIZARD_TITLE = 227;
  public static final int INVALID_COULD_NOT_INVOKE_WIZARD = 228;
  public static final int INVALID_COULD_NOT_INVOKE_PROXY_WIZARD = 229;
  public static final int SELECT_PLAT_TITLE = 230;
  public static final int SELECT_PLAT_HINT_LABEL = 231;
  public static final int SELECT_PLAT_J2EE_13 = 232;
  public static final int SELECT_PLAT_J2EE_14 = 233;
  public static final int BOTH_SERVICE_TYPES_FOUND_TITLE = 234;
  public static final int BOTH_SERVICE_TYPES_FOUND = 235;
  public static final int SELECT_PATH_TITLE = 236;
  public static final int SELECT_SERVICE_ROOT_HINT_LABEL = 237;
  public static final int AVAILABLE_PATHS = 238;  
  public static final int WSI_ANALYZE_WSI_HOME = 239;
  public static final int WSI_ANALYZE_LOG_FILE_LABEL = 240;
  public static final int WSI_ANALYZE_PROFILE_FILE_LABEL = 241;
  public static final int WSI_CHECK_WSDL = 242;
  public static final int WSI_CHECK_WSDL_MNEM = 243;
  public static final int WSI_ANALYZE_WIZARD_1_1 = 244;
  public static final int WSI_SPECIFY_WSDL_LOCATION_LABEL = 245;
  public static final int WSI_WSDL_SERVICE_NAMES_LABEL = 246;
  public static final int WSI_WSDL_PORT_NAMES_LABEL = 247;
  public static final int WSI_WSDL_PAGE_DESC_TEXT = 248;
  public static final int WSI_WSDL_PAGE_DESC_TEXT_WSDL_ONLY = 249;
  public static final int WSI_NO_PROJECTS_AVAILABLE = 250;
  public static final int SOAP_CONN_WIZARD_STEP_1_3 = 251;
  public static final int SOAP_CONN_WIZARD_STEP_2_3 = 252;
  public static final int SOAP_CONN_WIZARD_STEP_3_3 = 253;
  public static final int DEFAULT_SOAP_CONN = 254;
  public static final int CONN_PAGE1_DESC = 255;
  public static final int CONN_WIZ_PAGE2_LABEL = 256;
  public static final int CONN_AUTHENTICATION_DESC = 257;
  public static final int TEST_SOAP_CONNECTION = 258;
  public static final int STATUS_LABEL = 259;
  public static final int TESTING_CONNECTION = 260;
  public static final int CONN_TEST_SUCCESS = 261;
  public static final int CONN_TEST_FAILED = 262;
  public static final int UNABLE_TO_CONNECT = 263;
  public static final int ENTER_SOAP_DETAILS_SHORT = 264;
  public static final int ENTER_SOAP_DETAILS = 265;
  public static final int PLEASE_USE_HTTP_SHORT = 266;
  public static final int PLEASE_USE_HTTP = 267;
  public static final int CONN_NAME_EXISTS_SHORT = 268;
  public static final int CONN_NAME_EXISTS = 269;
  public static final int CONN_WITH_SAME_URL_EXISTS = 270;
  public static final int CONN_TO_APACHE_2X_SERVER = 271;
  public static final int CONN_TO_ORACLE_IAS20_SERVER = 272;
  public static final int CONNECTION_NAME = 273;
  public static final int SOAP_SERVLET_URL = 274;
  public static final int USERNAME = 275;
  public static final int PASSWORD = 276;
  public static final int ONLY_STATELESS_EJBS = 277;
  public static final int USING_PROXY_SERVER = 278;
  public static final int NOT_USING_PROXY_SERVER = 279;
  public static final int COULDNT_LOCATE_URL = 280;
  public static final int NOT_VALID_XML_SHORT = 281;
  public static final int NOT_VALID_XML = 282;
  public static final int UNKNOWN_WSDL_ERROR = 283;
  public static final int BROWSE_BUTTON_TEXT = 284;
  public static final int BROWSE_ALT_BUTTON_TEXT = 285;
  public static final int BROWSE_TOOLTIP_TEXT = 286;
  public static final int UDDI_BUTTON_TEXT = 287;
  public static final int UDDI_TOOLTIP_TEXT = 288;
  public static final int WSDL_URL_FIELD_TEXT = 289;
  public static final int EMBEDDED_WSDL_URL_FIELD_TEXT = 290;
  public static final int WIZARD_PAGE1_LABEL = 291;
  public static final int EMBEDDED_PROXY_WIZARD_LABEL = 292;
  public static final int FILTER_NAME = 293;
  public static final int CHOOSE_A_WS_URL_TEXT = 294;
  public static final int SERVICE_NAME_LABEL = 295;
  public static final int SERVICE_PACKAGE_LABEL = 296;
  public static final int SERVICE_CLASS_LABEL = 297;
  public static final int IMPORT_WSDL_URL = 298;
  public static final int GENERATION_OPTIONS = 299;
  public static final int GENERATE_STUBS = 300;
  public static final int GENERATE_SKELS = 301;
  public static final int NO_STUB_OR_SKEL = 302;
  public static final int PACK_NAME_INVALID = 303;
  public static final int STUBS = 304;
  public static final int SKELETONS = 305;
  public static final int GENERATE_MAIN_METHOD = 306;
  public static final int CLASSES_ALREADY_EXIST = 307;
  public static final int NO_SERVICES_FOUND = 308;
  public static final int NO_METHODS_FOUND = 309;
  public static final int DEFAULT_PACKAGE = 310;
  public static final int CLIENT_PREFIX = 311;
  public static final int READ_ONLY_FILES_SHORT = 312;
  public static final int READ_ONLY_FILES = 313;
  public static final int READ_ONLY_FILE = 314;
  public static final int XML_SCHEMA_TYPES_NOT_RECOGNISED = 315;
  public static final int LONG_FORM_QNAME = 316;
  public static final int WEB_SERVICE_CLASS = 317;
  public static final int WEB_SERVICE_URI = 318;
  public static final int JAVA_PACKAGE_NAME = 319;
  public static final int WSDL_FILE_LOCATION = 320;
  public static final int DD_FILE_LOCATION = 321;
  public static final int PUBLISH_WIZARD_PAGE1_LABEL = 322;
  public static final int PUBLISH_WIZARD_PAGE2_LABEL = 323;
  public static final int EJB_WIZARD_PAGE2_LABEL = 324;
  public static final int JAXRPC_WIZARD_PAGE2_LABEL = 325;
  public static final int AVAILABLE_METHODS = 326;
  public static final int METHODS_IN_INTERFACE = 327;
  public static final int SP_PUBLISH_WIZARD_PAGE2_LABEL = 328;
  public static final int AVAILABLE_UNITS = 329;
  public static final int PUBLISH_WIZARD_PAGE3_LABEL = 330;
  public static final int INVALID_CLASS_NAME = 331;
  public static final int COULDNT_FIND_CLASS = 332;
  public static final int COULDNT_FIND_SERVICE_INTERFACE = 333;
  public static final int CLASS_MUST_BE_PUBLIC = 334;
  public static final int CLASS_CONTAINS_SYNTAX_ERRORS = 335;
  public static final int INVALID_URL_SHORT = 336;
  public static final int NO_URI_SPECIFIED = 337;
  public static final int INVALID_URI_SHORT = 338;
  public static final int INVALID_URI = 339;
  public static final int INVALID_URI_JAVA = 340;
  public static final int NO_TIMEOUT_SPECIFIED_SHORT = 341;
  public static final int NO_TIMEOUT_SPECIFIED = 342;
  public static final int NO_PACKAGE_SPECIFIED = 343;
  public static final int ILLEGAL_PACKAGE_NAME = 344;
  public static final int NO_METHODS_SELECTED = 345;
  public static final int NO_PROGRAM_UNITS_SELECTED = 346;
  public static final int ENTER_SOAP_SERVLET_URL = 347;
  public static final int NEW_BUTTON_TEXT = 348;
  public static final int NEW_TOOLTIP_TEXT = 349;
  public static final int TNS_LABEL = 350;
  public static final int TYPE_MAPPINGS_TITLE = 351;
  public static final int INVOKE_STATICALLY = 352;
  public static final int NOT_ALL_METHODS_STATIC_SHORT = 353;
  public static final int NOT_ALL_METHODS_STATIC = 354;
  public static final int SHOW_SUPERCLASS_METHS = 355;
  public static final int SCOPE = 356;
  public static final int REQUEST = 357;
  public static final int SESSION = 358;
  public static final int APPLICATION = 359;
  public static final int TYPE_MAPPINGS = 360;
  public static final int WHY_NOT_TITLE = 361;
  public static final int WHY_NOT = 362;
  public static final int SELECT_ALL = 363;
  public static final int DESELECT_ALL = 364;
  public static final int ORACLE_J2EE_WS = 365;
  public static final int JAX_RPC_WS = 366;
  public static final int SAVE_AS = 367;
  public static final int JAVA_TYPE = 368;
  public static final int XML_SCHEMA_TYPE = 369;
  public static final int SERIALIZATION_SCHEME = 370;
  public static final int SERIALIZER = 371;
  public static final int DESERIALIZER = 372;
  public static final int USE_BUILT_IN = 373;
  public static final int USE_CUSTOM = 374;
  public static final int PRE_DEFINED = 375;
  public static final int USER_DEFINED = 376;
  public static final int UNDEFINED = 377;
  public static final int CANT_PUBLISH_THIS = 378;
  public static final int DEPLOYMENT_PLATFORM = 379;
  public static final int OPTIONS = 380;
  public static final int WSDL_URL_MALFORMED = 381;
  public static final int DD_URL_MALFORMED = 382;
  public static final int INVALID_WEB_XML = 383;
  public static final int WSDL_NOT_DEFAULT_EXT = 384;
  public static final int DD_NOT_DEFAULT_EXT = 385;
  public static final int EJB_APP_NAME = 386;
  public static final int CHOOSE_EJB_APP_NAME = 387;
  public static final int GENERATE_HTTP_AUTH_CODE = 388;
  public static final int GENERATE_PROXY_AUTH_CODE = 389;
  public static final int TEMPURI_ORG_USED_SHORT = 390;
  public static final int TEMPURI_ORG_USED = 391;
  public static final int WEB_SERVICE_ALREADY_EXISTS = 392;
  public static final int FILES_ALREADY_EXIST_SHORT = 393;
  public static final int DD_ALREADY_USED = 394;
  public static final int DD_WSDL_ALREADY_USED = 395;
  public static final int WSDL_ALREADY_USED = 396;
  public static final int OVERWRITE_EXISTING_WSDL = 397;
  public static final int UNEXPECTED_ERROR = 398;
  public static final int NO_EJB_APP_FOUND_SHORT = 399;
  public static final int NO_EJB_APP_FOUND = 400;
  public static final int CHOOSE_APP_SERVER = 401;
  public static final int WEB_SERVER_PORT_NO = 402;
  public static final int STATELESS = 403;
  public static final int STATEFUL = 404;
  public static final int TIMEOUT = 405;
  public static final int CHOOSE_TARGET_PROJECT = 406;
  public static final int CHOOSE_DB_CONN = 407;
  public static final int CHOOSE_DB_PACK = 408;
  public static final int SP_PUBLISH_WIZARD_STEP_2_4 = 409;
  public static final int SP_PUBLISH_WIZARD_PAGE1_LABEL = 410;
  public static final int SP_EDIT_WIZARD_PAGE1_LABEL = 411;
  public static final int SP_PUBLISH_WIZARD_STEP_3_4 = 412;
  public static final int CONNECTION_ERROR_TITLE = 413;
  public static final int CONNECTION_ERROR_BODY = 414;
  public static final int NO_CONNECTION_SUPPLIED = 415;
  public static final int DB_ERROR_TITLE = 416;
  public static final int PU_QUERY_ERROR = 417;
  public static final int DB_ACCESS_ERROR = 418;
  public static final int PKG_ACCESS_ERROR = 419;
  public static final int PKG_DOESNT_EXIST = 420;
  public static final int NO_PACKAGE_CHOSEN = 421;
  public static final int PACKAGE_INVALID = 422;
  public static final int PLSQL_TYPES_DONT_MAP = 423;
  public static final int IN_BFILES_NOT_ALLOWED = 424;
  public static final int OUT_XMLTYPE_NOT_ALLOWED = 425;
  public static final int PROGRAM_UNIT_PARAMETER_NAME_IS_JAVA_RESERVED = 426;
  public static final int PROGRAM_UNIT_REF_CURSOR_PARAMETER_UNSUPPORTED = 427;
  public static final int PROGRAM_UNIT_REF_CURSOR_J2EE_1_3_UNSUPPORTED = 428;
  public static final int SERVICE_NAME_ALREADY_USED = 429;
  public static final int BROWSE_BUTTON_2_TEXT = 430;
  public static final int DEFAULT_SERVICE_NAME = 431;
  public static final int PARAMETER_POSITION = 432;
  public static final int CHOOSE_SERVICE_INTERFACE = 433;
  public static final int NO_SERVICE_INTERFACES = 434;
  public static final int COMPILATION_ERROR = 435;
  public static final int CANT_PUBLISH_INTERFACES = 436;
  public static final int NO_METHODS_ON_CLASS = 437;
  public static final int NO_METHODS_ON_SERVICE_INTERFACE = 438;
  public static final int NO_PUBLISHABLE_METHODS_ON_CLASS = 439;
  public static final int INVALID_METHOD_NAME = 440;
  public static final int INVALID_PARAMETER_NAME = 441;
  public static final int INVALID_PARAMETER_TYPE = 442;
  public static final int INVALID_RETURN_TYPE = 443;
  public static final int VALIDATION_FAILED_SHORT = 444;
  public static final int JAX_RPC_NOT_INSTALLED = 445;
  public static final int JAX_RPC_LIBS_MISSING = 446;
  public static final int JMS_PUBLISH_WIZARD_TITLE_CREATE = 447;
  public static final int JMS_PUBLISH_WIZARD_TITLE_EDIT = 448;
  public static final int JMS_PUBLISH_WELC_TITLE =449;
  public static final int JMS_PUBLISH_WELC_DESC =450;
  public static final int JMS_PUBLISH_WIZARD_STEP_2_5 =451;
  public static final int JMS_PUBLISH_WIZARD_STEP_3_5 =452;
  public static final int JMS_PUBLISH_WIZARD_STEP_4_5 =453;
  public static final int JMS_PUBLISH_WIZARD_PAGE1_LABEL =454;
  public static final int JMS_EDIT_WIZARD_PAGE1_LABEL =455;
  public static final int JMS_PUBLISH_WIZARD_PAGE2_LABEL =456;
  public static final int JMS_PUBLISH_WIZARD_PAGE3_LABEL =457;
  public static final int JMS_PUBLISH_FINISH_TITLE =458;
  public static final int JMS_OPERATIONS_AVAILABLE =459;
  public static final int JMS_OPERATION_SEND =460;
  public static final int JMS_OPERATION_RECEIVE =461;
  public static final int JMS_OPERATION_BOTH =462;
  public static final int SERVICE_HAS_SEND_OPERATION =463;
  public static final int CONNECTION_FACTORY =464;
  public static final int DESTINATION =465;
  public static final int DESTINATION_TYPE =466;
  public static final int JMS_PRIORITY =467;
  public static final int JMS_DELIVERY_MODE =468;
  public static final int JMS_EXPIRATION =469;
  public static final int JMS_TYPE =470;
  public static final int SERVICE_HAS_RECEIVE_OPERATION =471;
  public static final int TYPE_TOPIC = 472;
  public static final int TYPE_QUEUE = 473;
  public static final int DEFAULT_VALUE = 474;
  public static final int DELIVERY_PERSISTENT = 475;
  public static final int DELIVERY_NONPERSISTENT = 476;
  public static final int NO_OPERATIONS_CHOSEN = 477;
  public static final int NO_CONNECTION_FACTORY_SPECIFIED = 478;
  public static final int NO_DESTINATION_SPECIFIED = 479;
  public static final int SEND_AND_REPLY_DESTINATION_THE_SAME = 480;
  public static final int WSDL_DOCUMENT_NAME = 481;
  public static final int WSDL_DOCUMENT_DIRECTORY = 482;
  public static final int CHOOSE_DIRECTORY = 483;
  public static final int DOCUMENT_NAME_FIELD_LEFT_EMPTY = 484;
  public static final int DIRECTORY_FIELD_LEFT_EMPTY = 485;
  public static final int TARGET_NAMESPACE_LEFT_EMPTY_SHORT = 486;
  public static final int TARGET_NAMESPACE_LEFT_EMPTY = 487;
  public static final int TARGET_NAMESPACE_INVALID_SHORT = 488;
  public static final int TARGET_NAMESPACE_INVALID = 489;
  public static final int WSDL_LOC_INVALID = 490;
  public static final int WSDL_ALREADY_EXISTS_SHORT = 491;
  public static final int WSDL_ALREADY_EXISTS = 492;
  public static final int JAVA_PROGRESS_BAR_TITLE = 493;
  public static final int JAVA_PROGRESS_GENERATING = 494;
  public static final int JAVA_PROGRESS_COMPILING = 495;
  public static final int JAVA_PROGRESS_ASSEMBLING = 496;
  public static final int PLSQL_PROGRESS_BAR_TITLE = 497;
  public static final int PLSQL_PROGRESS_GENERATING = 498;
  public static final int PLSQL_PROGRESS_WRAPPERS = 499;
  public static final int PLSQL_PROGRESS_WSDL = 500;
  public static final int PLSQL_PROGRESS_WEB_XML = 501;
  public static final int PLSQL_PROGRESS_WAR = 502;
  public static final int START_ICON = 503;
  public static final int STOP_ICON = 504;
  public static final int SAVE_ICON = 505;
  public static final int CLEAR_ICON = 506;
  public static final int SWITCH_ICON = 507;
  public static final int PREVIOUS_ICON = 508;
  public static final int NEXT_ICON = 509;
  public static final int RESEND_ICON = 510;
  public static final int WSI_ICON = 511;
  public static final int TCP_PACKET_MON = 512;
  public static final int TCP_PACKET_MON_MNEM = 513;  
  public static final int TCPPM_REQUEST = 514;
  public static final int TCPPM_RESPONSE = 515;
  public static final int TCPPM_DONE = 516;
  public static final int TCPPM_UNKNOWN = 517;
  public static final int TCPPM_GET = 518;
  public static final int TCPPM_POST = 519;
  public static final int TCPPM_PUT = 520;
  public static final int TCPPM_DELETE = 521;
  public static final int TCPPM_HEAD = 522;
  public static final int TCPPM_OPTIONS = 523;
  public static final int TCPPM_TRACE = 524;
  public static final int TCPPM_SOAP = 525;
  public static final int TCPPM_WEBDAV = 526;
  public static final int TCPPM_WAITING = 527;
  public static final int TCPPM_LOCALHOST = 528;
  public static final int TCPPM_PORT_NO_LABEL = 529;
  public static final int TCPPM_FORMAT_XML = 530;
  public static final int TCPPM_USE_WSI_LOG = 531;
  public static final int TCPPM_LOG_FILE_LOC_LABEL = 532;
  public static final int TCPPM_OVERWRITE_LOG_LABEL = 533;
  public static final int TCPPM_HISTORY = 534;
  public static final int TCPPM_HISTORY_TOOLTIP = 535;
  public static final int TCPPM_DATA = 536;
  public static final int TCPPM_DATA_TOOLTIP = 537;
  public static final int TCPPM_START = 538;
  public static final int TCPPM_START_MENU = 539;
  public static final int TCPPM_STOP_MENU = 540;
  public static final int TCPPM_STOP = 541;
  public static final int TCPPM_SAVE = 542;
  public static final int TCPPM_CLEAR = 543;
  public static final int TCPPM_SWITCH = 544;
  public static final int TCPPM_PREVIOUS = 545;
  public static final int TCPPM_NEXT = 546;
  public static final int TCPPM_RESEND = 547;
  public static final int TCPPM_SAVE_AS = 548;
  public static final int TCPPM_REQUEST_TEXT = 549;
  public static final int TCPPM_RESPONSE_TEXT = 550;
  public static final int TCPPM_STATUS = 551;
  public static final int TCPPM_CALL_TIME = 552;
  public static final int TCPPM_TIME = 553;
  public static final int TCPPM_PACKET_TYPE = 554;
  public static final int TCPPM_REQ_HOST = 555;
  public static final int TCPPM_TAR_HOST = 556;
  public static final int TCPPM_REQ_DATA = 557;
  public static final int TCPPM_PORT_CONFLICT = 558;
  public static final int TCPPM_PORT_CONFLICT_2 = 559;
  public static final int TCPPM_PORT_CONF_TITLE = 560;
  public static final int TCPPM_OVERWRITE_LOG = 561;
  public static final int TCPPM_OVERWRITE_LOG_TITLE = 562;
  public static final int TCPPM_LOG_FILE_INVALID = 563;
  public static final int TCPPM_LOG_FILE_INVALID_TITLE = 564;
  public static final int TCPPM_PREFS_TARGET_URL = 565;
  public static final int TCPPM_PREFS_HOST = 566;
  public static final int TCPPM_PREFS_USE_IDE_PROXY = 567;
  public static final int TCPPM_PREFS_SET_AS_DEFAULT_PROXY = 568;
  public static final int TCPPM_PREFS_FORWARD_ALL_REQUESTS = 569;
  public static final int TCPPM_PREFS_HINT = 570;
  public static final int TCPPM_PREFS_DUPLICATE_PORT = 571;
  public static final int TCPPM_PREFS_INVALID_PORT_NO = 572;
  public static final int TCPPM_PREFS_EMPTY_HOST = 573;
  public static final int TCPPM_PREFS_EMPTY_FORWARD_URL = 574;
  public static final int TCPPM_PREFS_INVALID_FORWARD_URL = 575;
  public static final int TCPPM_PREFS_EMPTY_PROXY_HOST = 576;
  public static final int TCPPM_PREFS_INVALID_PROXY_PORT_NO = 577;
  public static final int TCPPM_PREFS_ADD = 578;
  public static final int TCPPM_PREFS_REMOVE = 579;
  public static final int TCPPM_INSERT_HEADER = 580;
  public static final int TCPPM_REMOVE_HEADER = 581;
  public static final int TCPPM_NO_CONTENT = 582;
  public static final int TCPPM_LOADING_IMAGE = 583;
  public static final int TCPPM_CANNOT_DISPLAY = 584;
  public static final int TCPPM_CANNOT_BIND_TO_PORT = 585;
  public static final int TCPPM_CANNOT_BIND_TO_PORT_DETAIL = 586;
  public static final int TCPPM_CANNOT_BIND_TO_PORT_HINT = 587;
  public static final int TCPPM_EXCEPTION_ON_STARTUP = 588;
  public static final int TCPPM_EXCEPTION_SETTING_TIMEOUT = 589;
  public static final int TCPPM_EXCEPTION_ON_SHUTDOWN = 590;
  public static final int TCPPM_EXCEPTION_INVOKING_WSI = 591;
  public static final int TCPPM_STOP_MONITOR_RESULT = 592;
  public static final int TCPPM_STOP_MONITOR_HINT = 593;
  public static final int TCPPM_COULD_NOT_SAVE_PACKET = 594;
  public static final int TCPPM_EXCEPTIONS_WARNING_TITLE = 595;
  public static final int TCPPM_EXCEPTIONS_WARNING_HINT  = 596;
  public static final int TCPPM_SHOW_HEADERS             = 597;
  public static final int TCPPM_SHOW_HEADERS_RESPONSE = 598;
  public static final int TCPPM_REQ_VIEW_LABEL = 599;
  public static final int TCPPM_RESP_VIEW_LABEL = 600;
  public static final int TCPPM_ERROR_TEMPLATE = 601;
  public static final int TCPPM_ERROR_MESSAGE = 602;
  public static final int TCPPM_ERROR_INTRO = 603;
  public static final int WEBSERVICE_GROUP_NAME = 604;
  public static final int WEBSERVICE_GROUP_DESCRIPTION = 605;
  public static final int NO_SERVICE_INTERFACE_SPECIFIED = 606;
  public static final int CLASS_DOESNT_IMPLEMENT_ALL_METHODS = 607;  
  public static final int ACTIVE_PROJECT_NOT_FOUND = 608;
  public static final int ACTIVE_PROJECT_NOT_FOUND_TITLE = 609;
  public static final int DB_WEBSERVICE_GROUP_NAME = 610;
  public static final int DB_WEBSERVICE_GROUP_DESCRIPTION = 611;
  public static final int BROWSE_BUTTON_ALT_3_TEXT = 612;
  public static final int WSI_CHOOSE_LOG_FILE = 613;
  public static final int TARGET_NAMESPACE = 614;
  public static final int STATUS_LABEL_MNEM = 615;
  public static final int METHOD_SELECTION_CHANGES_AFFECT_OTHER_SERVICES_SHORT = 616;
  public static final int METHOD_SELECTION_CHANGES_AFFECT_OTHER_SERVICES = 617;
  public static final int METHOD_TAGGING_CHANGES_AFFECT_OTHER_SERVICES_SHORT = 618;
  public static final int METHOD_TAGGING_CHANGES_AFFECT_OTHER_SERVICES = 619;
  public static final int NO_TAGGED_METHODS_PUBLISHABLE = 620;
  public static final int APACHE_DEPLOYMENT_DESCRIPTOR = 621;
  public static final int WSDL_DOCUMENT = 622;
  public static final int WEB_SERVICE_CONTAINER = 623;
  public static final int NO_VALID_PACKAGE_FOR_PROXY_CLASS = 624;
  public static final int SP_PUBLISH_WIZARD_PAGE2_NO_METHODS_LABEL = 625;
  public static final int ILLEGAL_PLSQL_SERVICE_NAME = 626;
  public static final int PARAMETERS_PASSED_AS_ATTACHMENTS = 627;
  public static final int METHOD_RETURN_VALUE = 628;
  public static final int CANNOT_READ_FILE_SHORT = 629;
  public static final int CANNOT_READ_FILE = 630;
  public static final int CLASS_MUST_BE_IN_PACKAGE = 631;
  public static final int SERVICE_INTERFACE_MUST_BE_IN_PACKAGE = 632;
  public static final int DATA_CONTROL_PROXY_PREFIX = 633;
  public static final int METHOD_RESULTS_RETURNED_IN_LIST = 634;
  public static final int CANT_INVOKE_WIZARD = 635;
  public static final int CLOSING_CONNECTIONS = 636;  
  public static final int JAXRPC_JAVA_PUBLISH_WIZARD_TITLE_CREATE = 637;
  public static final int JAXRPC_JAVA_PUBLISH_WIZARD_TITLE_EDIT = 638;
  public static final int JAXRPC_JAVA_PUBLISH_WELC_TITLE = 639;
  public static final int JAXRPC_JAVA_PUBLISH_WELC_DESC = 640;
  public static final int SERVICE_DETAILS_HINT_TEXT = 641;
  public static final int PORT_TYPE_DETAILS_HINT_TEXT = 642;
  public static final int SELECT_CLASS_HINT_TEXT = 643;
  public static final int EDIT_CLASS_HINT_TEXT = 644;
  public static final int SELECT_CLASS_AND_SEI = 645;
  public static final int CLASS_OR_EJB = 646;
  public static final int WEB_SERVICE_NAME = 647;
  public static final int SERVICE_ENDPOINT_INTERFACE = 648;
  public static final int AUTOGENERATE_SEI = 649;
  public static final int GENERATE_ANNOTATIONS = 650;
  public static final int SOAP_VERSION = 651;
  public static final int SOAP_VERSION_1_1 = 652;
  public static final int SOAP_VERSION_1_2 = 653;
  public static final int WSIF_BINDING = 654;
  public static final int NEED_AT_LEAST_ONE_BINDING = 655;
  public static final int BINDING_SELECTION_TITLE = 656;
  public static final int BINDING_SELECTION_CHECK = 657;
  public static final int PORT_TYPE_NAME = 658;
  public static final int SELECT_METHODS_PANEL_TITLE = 659;
  public static final int METHODS_ON_SEI_HINT_TEXT = 660;
  public static final int VALIDATING_METHODS = 661;
  public static final int VALIDATING_THIS_METHOD = 662;
  public static final int MAPPING_OPTIONS_PANEL_TITLE = 663;
  public static final int MAPPING_FILE_HINT_TEXT = 664;
  public static final int SPECIFY_MAPPING_FILE = 665;
  public static final int CREATE_MAPPING_FILE = 666;
  public static final int GENERATE_JAX_WEBSERVICE = 667;
  public static final int GENERATE_JAX_WEBSERVICE_MNEM = 668;
  public static final int DEFAULT_TARGET_NAMESPACE = 669;
  public static final int DEFAULT_TYPE_NAMESPACE = 670;
  public static final int INVALID_TARGET_NAMESPACE = 671;
  public static final int INVALID_TYPE_NAMESPACE = 672;
  public static final int NO_SEI_SELECTED = 673;
  public static final int CREATE_ONEWAY_OPERATIONS = 674;
  public static final int MSG_FMT_TITLE = 675;
  public static final int MSG_FMT_HINT_TEXT = 676;
  public static final int MESSAGE_FORMAT_PROMPT = 677;
  public static final int MESSAGE_FORMAT_RPC_LIT = 678;
  public static final int MESSAGE_FORMAT_RPC_ENC = 679;
  public static final int MESSAGE_FORMAT_DOC_LIT = 680;
  public static final int MESSAGE_FORMAT_DOC_WRAPPED = 681;
  public static final int ENABLE_REST_ACCESS = 682;
  public static final int STATE_PANEL_TITLE = 683;
  public static final int STATE_HINT_TEXT = 684;
  public static final int SERVICE_IS_STATEFUL = 685;
  public static final int STATE_SCOPE = 686;
  public static final int SCOPE_CALL = 687;
  public static final int SCOPE_SESSION = 688;
  public static final int SCOPE_ENDPOINT = 689;
  public static final int SESSION_TIMEOUT = 690;
  public static final int SESSION_TIMEOUT_OUT_OF_RANGE = 691;
  public static final int STATE_IS_RECOVERABLE = 692;
  public static final int WSIF_PANEL_TITLE = 693;
  public static final int WSIF_JAVA_HINT_TEXT = 694;
  public static final int WSIF_CLASS_LOADER = 695;
  public static final int WSIF_CLASS_PATH = 696;
  public static final int WSIF_EDIT_CLASS_PATH = 697;
  public static final int WSIF_EDIT_CLASS_PATH_TITLE = 698;
  public static final int WSIF_EJB_HINT_TEXT = 699;
  public static final int WSIF_INITIAL_CONTEXT_FACTORY = 700;
  public static final int WSIF_JNDI_PROVIDER_URL = 701;
  public static final int WSIF_JNDI_NAME = 702;
  public static final int WSIF_JNDI_PROVIDER_URL_MALFORMED = 703;
  public static final int DEPENDENT_VALUE_TYPES_TITLE = 704;
  public static final int DEPENDENT_VALUE_TYPES_HINT_TEXT = 705;
  public static final int DVT_ADDITIONAL_TYPES = 706;
  public static final int DVT_ADD_TYPE = 707;
  public static final int DVT_REMOVE_TYPE = 708;
  public static final int DVT_ADD_RELEVANT_TYPES = 709;
  public static final int DVT_FINDING_SUBCLASSES_TITLE = 710;
  public static final int DVT_FINDING_SUBCLASSES_OF = 711;
  public static final int TD_JAVA_WIZARD_TITLE_CREATE = 712;
  public static final int TD_JAVA_WIZARD_WELC_TITLE = 713;
  public static final int TD_JAVA_WIZARD_WELC_DESC = 714;
  public static final int TD_CHOOSE_WSDL_HINT_LABEL = 715;
  public static final int TD_PACKAGE_HINT_LABEL = 716;
  public static final int TD_WIZARD_FINISH_TITLE = 717;
  public static final int TD_WIZARD_FINISH_DESC = 718;
  public static final int TD_PORT_TYPE_DESC = 719;
  public static final int TD_PROJECT_CONTAINS_13_SERVICES_TITLE = 720;
  public static final int TD_PROJECT_CONTAINS_13_SERVICES = 721;
  public static final int PROXY_WIZARD_TITLE = 722;
  public static final int PROXY_WIZARD_WELC_TITLE = 723;
  public static final int PROXY_WIZARD_WELC_DESC = 724;
  public static final int PROXY_WIZARD_FINISH_TITLE = 725;
  public static final int PROXY_WIZARD_FINISH_DESC = 726;
  public static final int SELECT_WSDL_TITLE = 727;
  public static final int SPECIFY_PORT_ENDPOINTS_TITLE = 728;
  public static final int SPECIFY_DEFAULT_MAPPING_TITLE = 729;
  public static final int SPECIFY_CUSTOM_SERIALIZERS = 730;
  public static final int SPECIFY_TESTING_OPTIONS_TITLE = 731;
  public static final int GENERATE_JUNIT_TEXT = 732;
  public static final int TEST_AND_BUILD_HINT_LABEL = 733;
  public static final int PROXY_ENDPOINT_HINT_LABEL = 734;
  public static final int PROXY_PACKAGE_HINT_LABEL = 735;
  public static final int PACKAGE_NAME = 736;
  public static final int TYPES_PACKAGE_NAME = 737;
  public static final int PROXY_CHOOSE_WSDL_HINT_LABEL = 738;    
  public static final int WSDL_SERVICE_FIELD_TEXT = 739;
  public static final int GENERATE_DATA_BINDING_LABEL = 740;
  public static final int REUSE_EXISTING_CLASSES_LABEL = 741;
  public static final int UNWRAP_PARAMETERS_LABEL = 742;
  public static final int MAP_HEADERS_TO_PARAMS_LABEL = 743;
  public static final int MAPPING_URL_MALFORMED = 744;
  public static final int MAPPING_FILTER_NAME = 745;
  public static final int MYPACKAGE = 746;
  public static final int DEFAULT_PROXY_PACKAGE = 747;
  public static final int DEFAULT_PROXY_TYPES_PACKAGE = 748;
  public static final int INTERFACE_PREFIX = 749;
  public static final int BR_OWSE = 750;
  public static final int BROW_SE = 751;
  public static final int BROWS_E = 752;
  public static final int PORTS_ON_PROXY = 753;
  public static final int INVALID_WSDL = 754;
  public static final int WSDL_IS_NOT_CONCRETE_TITLE = 755;
  public static final int WSDL_IS_NOT_CONCRETE = 756;
  public static final int ENDPOINT_URL_MISSING = 757;
  public static final int ENDPOINT_URL_INVALID = 758;
  public static final int EMBEDDED_SERVER_ENDPOINTS = 759;
  public static final int EXTERNAL_SERVER_ENDPOINTS = 760;
  public static final int PORT_NAME_HEADING = 761;
  public static final int ENDPOINT_URL_HEADING = 762;
  public static final int FETCHING_WSDL_TITLE = 763;
  public static final int FETCHING_WSDL_TEXT = 764;
  public static final int INVALID_WSDL_URL = 765;
  public static final int CHOOSE_MAPPING_FILE = 766;
  public static final int ADD_MAPPING_BUTTON = 767;
  public static final int REMOVE_MAPPING_BUTTON = 768;
  public static final int CUSTOM_DATA_MAPPINGS = 769; 
  public static final int CUSTOM_DATA_MAPPINGS_TITLE = 770;
  public static final int CUSTOM_DATA_MAPPINGS_XML_TYPE = 771;
  public static final int CUSTOM_DATA_MAPPINGS_JAVA_CLASS = 772;
  public static final int CUSTOM_DATA_MAPPINGS_SERIALIZER_CLASS = 773;
  public static final int CUSTOM_DATA_MAPPINGS_HINT_TEXT = 774;
  public static final int CUSTOM_DATA_MAPPINGS_NO_CLASS = 775;
  public static final int CUSTOM_DATA_MAPPINGS_NO_QNAME = 776;
  public static final int AVAILABLE_PORTS = 777;
  public static final int SECURITY_ONLY_FOR_SOAP_PORTS = 778;
  public static final int SERVER_AUTHENTICATE_REQUEST = 779;
  public static final int SERVER_AUTHENTICATION_DETAILS = 780;
  public static final int EDIT_SERVER_AUTHENTICATION = 781;
  public static final int SERVER_AUTHENTICATION_DETAILS_HINT = 782;
  public static final int SERVER_VERIFY_SIGNED_CONTENT = 783;
  public static final int SERVER_SIGNED_CONTENT_DETAILS = 784;
  public static final int EDIT_SERVER_SIGNED_CONTENT = 785;
  public static final int SERVER_SIGNED_CONTENT_DETAILS_HINT = 786;
  public static final int SERVER_SIGN_RESPONSE_DETAILS_HINT = 787;
  public static final int SERVER_SIGN_RESPONSE_DETAILS = 788;
  public static final int EDIT_RESPONSE_SIGNATURE = 789;
  public static final int SERVER_SIGN_RESPONSE = 790;
  public static final int SERVER_ENCRYPT_RESPONSE = 791;
  public static final int EDIT_ENCRYPT_RESPONSE = 792;
  public static final int SERVER_ENCRYPT_RESPONSE_DETAILS = 793;
  public static final int SERVER_ENCRYPT_RESPONSE_DETAILS_HINT = 794;
  public static final int VERIFY_TIMESTAMP = 795;
  public static final int SERVER_DECRYPT_CONTENTS = 796;
  public static final int SERVER_DECRYPT_CONTENT_DETAILS = 797;
  public static final int EDIT_DECRYPT_CONTENT = 798;
  public static final int SERVER_DECRYPT_CONTENTS_HINT = 799;
  public static final int KEYSTORE_NAME = 800;
  public static final int SPECIFY_ENCRYPTION_ALIAS = 801;
  public static final int SPECIFY_SIGNATURE_ALIAS = 802;
  public static final int TRUSTSTORE = 803;
  public static final int PRIVATE_KEY_STORE = 804;
  public static final int KEYSTORE_LOCATION = 805;
  public static final int KEY_NAME = 806;
  public static final int SIGN_KEY_ALIAS = 807;
  public static final int SIGN_KEY_PASSWORD = 808;
  public static final int ENCRYPT_KEY_PASSWORD = 809;
  public static final int ENCRYPT_KEY_ALIAS = 810;
  public static final int KEY_PASSWORD_CONFIRM = 811;
  public static final int KEYSTORE_PASSWORD = 812;
  public static final int KEYSTORE_PASSWORD_CONFIRM = 813;
  public static final int INVALID_KEYSTORE_LOCATION_TITLE = 814;
  public static final int KEYSTORE_NOT_SPECIFIED = 815;
  public static final int INVALID_SERVER_KEYSTORE_LOCATION = 816;
  public static final int INVALID_PROXY_KEYSTORE_LOCATION = 817;
  public static final int KEYSTORE_DATA_PROBLEM = 818;
  public static final int KEYSTORE_ALG_PROBLEM = 819;
  public static final int KEYSTORE_CERT_PROBLEM = 820;
  public static final int KEYSTORE_INIT_PROBLEM = 821;
  public static final int KEYSTORE_NO_SIGN_PASSWORD = 822;
  public static final int KEYSTORE_NO_ENC_PASSWORD = 823;
  public static final int KEYSTORE_NO_SIGN_ALIAS = 824;
  public static final int KEYSTORE_NO_ENC_ALIAS = 825;
  public static final int USERNAME_TOKEN = 826;
  public static final int PASSWORD_REQUIRED = 827;
  public static final int NO_PROXY_USERNAME = 828;
  public static final int NO_PROXY_PASSWORD = 829;
  public static final int X509_TOKEN = 830;
  public static final int DIGEST_PASSWORD = 831;
  public static final int EXPECT_DIGEST_PASSWORD = 832;
  public static final int APPLY_SETTINGS_FOR_PORT = 833;
  public static final int PROXY_AUTHENTICATION = 834;
  public static final int PROXY_AUTHENTICATION_DETAILS = 835;
  public static final int PROXY_AUTHENTICATION_DETAILS_HINT = 836;
  public static final int PROXY_VERIFY_SIGNED_CONTENT = 837;  
  public static final int PROXY_SIGNED_CONTENT_DETAILS = 838;
  public static final int PROXY_SIGNED_CONTENT_DETAILS_HINT = 839;
  public static final int PROXY_SIGN_REQUEST_DETAILS_HINT = 840;
  public static final int PROXY_SIGN_REQUEST_DETAILS = 841;
  public static final int PROXY_SIGN_REQUEST = 842;
  public static final int PROXY_ENCRYPT_REQUEST = 843;
  public static final int PROXY_ENCRYPT_REQUEST_DETAILS = 844;
  public static final int PROXY_ENCRYPT_REQUEST_DETAILS_HINT = 845;
  public static final int ADD_TIMESTAMP = 846;
  public static final int PROXY_DECRYPT_CONTENTS = 847;
  public static final int PROXY_DECRYPT_CONTENT_DETAILS = 848;
  public static final int PROXY_DECRYPT_CONTENTS_HINT = 849;
  public static final int SEND_USERNAME_TOKEN = 850;
  public static final int SEND_X509_TOKEN = 851;   
  public static final int ENC_ALGORITHM_3DES = 852;
  public static final int ENC_ALGORITHM_AES_128 = 853;
  public static final int ENC_ALGORITHM_AES_256 = 854;
  public static final int COMBO_ENC_ALGORITHM_3DES = 855;
  public static final int COMBO_ENC_ALGORITHM_AES_128 = 856;
  public static final int COMBO_ENC_ALGORITHM_AES_256 = 857;
  public static final int VALIDATE_ENC_ALGORITHM = 858;
  public static final int SIG_ALGORITHM_RSA_SHA1 = 859;
  public static final int SIG_ALGORITHM_RSA_MD5 = 860;
  public static final int SIG_ALGORITHM_HMAC_SHA1 = 861;
  public static final int SIG_ALGORITHM_DSA_SHA1 = 862;
  public static final int COMBO_SIG_ALGORITHM_RSA_SHA1 = 863;
  public static final int COMBO_SIG_ALGORITHM_RSA_MD5 = 864;
  public static final int COMBO_SIG_ALGORITHM_HMAC_SHA1 = 865;
  public static final int COMBO_SIG_ALGORITHM_DSA_SHA1 = 866;
  public static final int VALIDATE_SIGN_ALGORITHM = 867;
  public static final int SIGNATURE_ALGORITHM = 868;
  public static final int ENCRYPTION_ALGORITHM = 869;
  public static final int USE_SUPPLIED_X509_CERT = 870;
  public static final int PROXY_SPECIFY_VALUES = 871;
  public static final int PROXY_SPECIFY_X509 = 872;
  public static final int PROXY_SPECIFY_KEYSTORE = 873;
  public static final int PASSWORD_TYPE = 874;
  public static final int NONCE_REQUIRED = 875;
  public static final int CREATION_TIME_REQUIRED = 876;   
  public static final int NONCE_CLOCKSKEW = 877;
  public static final int DIGEST = 878;
  public static final int PLAIN_TEXT = 879;
  public static final int SPECIFY_KEYSTORE = 880;
  public static final int ACCEPTABLE_SIGNATURE_ALGORITHM = 881;
  public static final int ACCEPTABLE_DECRYPTION_ALGORITHM = 882;
  public static final int SERVER_TIMEOUT = 883;
  public static final int SIG_CREATION_TIME_REQUIRED = 884;   
  public static final int SIGNING_KEY_KEYSTORE = 885;
  public static final int SIGNING_KEY_ALIAS = 886;
  public static final int ENCRYPTION_KEY_ALIAS = 887;
  public static final int AUTH_KEY_KEYSTORE = 888;
  public static final int KEYSTORE_LOCATIONS_HINT = 889;
  public static final int KEYSTORE_USE_OC4J_DEFAULT = 890;
  public static final int ADD_NONCE_TO_TOKEN = 891;
  public static final int ADD_CREATION_TIME_TO_TOKEN = 892; 
  public static final int SECURE_SERVICE = 893;
  public static final int SECURE_SERVICE_MNEM = 894;
  public static final int EDIT_WS_SECURITY = 895;
  public static final int EDIT_WS_SECURITY_MNEM = 896;
  public static final int SECURE_WEBSERVICE_WIZARD_TITLE = 897;
  public static final int SECURE_WELC_TITLE = 898;
  public static final int SECURE_WELC_WELC = 899;
  public static final int SECURE_WELC_DESC = 900;
  public static final int TIMESTAMP_EXPIRATION_TIME = 901;
  public static final int NO_EXPIRATION_TIME = 902;
  public static final int CHOOSE_KEYSTORE_FILE = 903;
  public static final int SECURE_FINISH_TITLE = 904;
  public static final int SECURE_FINSIH_DESC = 905;
  public static final int EDIT_OPTIONS_PANEL_ENABLE_SEC = 906;
  public static final int EDIT_OPTIONS_PANEL_TEXT_AUTH = 907;
  public static final int EDIT_OPTIONS_PANEL_X509 = 908;
  public static final int EDIT_OPTIONS_PANEL_ENCRYPT = 909;
  public static final int EDIT_OPTIONS_PANEL_SIGN = 910;  
  public static final int EDIT_OPTIONS_INTEG_CONF_LABEL = 911;
  public static final int EDIT_OPTIONS_AUTH_LABEL = 912;
  public static final int EDIT_OPTIONS_HINT_LABEL = 913;
  public static final int EDIT_OPTIONS_PANEL_SAML = 914;
  public static final int SECURE_PROXY = 915;
  public static final int SECURE_PROXY_MNEM = 916;
  public static final int EDIT_PROXY_SECURITY = 917;
  public static final int EDIT_PROXY_SECURITY_MNEM = 918;
  public static final int PROXY_SECURE_WELC_TITLE = 919;
  public static final int PROXY_SECURE_WELC_DESC = 920;
  public static final int SECURE_PROXY_FINISH_TITLE = 921;
  public static final int SECURE_PROXY_WIZARD_FINISH_DESC = 922;
  public static final int SECURE_WEBSERVICE_PROXY_WIZARD_TITLE = 923;
  public static final int SECURE_WEBSERVICE_PROXY_WIZARD_WELC = 924;
  public static final int EDIT_PROXY_AUTHENTICATION = 925;
  public static final int EDIT_PROXY_SIGNED_CONTENT = 926;
  public static final int EDIT_PROXY_REQUEST_SIGNATURE = 927;
  public static final int EDIT_PROXY_ENCRYPT_REQUEST = 928;
  public static final int EDIT_PROXY_DECRYPT_RESPONSE = 929;
  public static final int PROXY_WIZARD_TITLE_EDIT_SECURITY = 930;
  public static final int WS_ADD_SERVICE_MANAGEMENT = 931;
  public static final int WS_ADD_SERVICE_MANAGEMENT_MNEM = 932;
  public static final int WS_EDIT_SERVICE_MANAGEMENT = 933;
  public static final int WS_EDIT_SERVICE_MANAGEMENT_MNEM = 934;
  public static final int MANAGEMENT_WIZARD_TITLE = 935;  
  public static final int MANAGEMENT_WIZARD_EDIT_TITLE = 936;  
  public static final int MANAGEMENT_WELC_TITLE = 937;
  public static final int MANAGEMENT_WELC_DESC = 938;
  public static final int RELIABILITY_DETAILS = 939;
  public static final int MANAGEMENT_FINISH_TITLE = 940;
  public static final int MANAGEMENT_FINISH_DESC = 941;
  public static final int MANAGEMENT_FINISH_NOTHING_SELECTED_DESC = 942;
  public static final int RELIABILITY_HINT_LABEL = 943;
  public static final int RELIABLE_MESSAGING_USED = 944;
  public static final int MESSAGE_STORE = 945;
  public static final int IN_MEMORY_MESSAGE_STORE = 946;
  public static final int JNDI_MESSAGE_STORE = 947;
  public static final int MESSAGE_STORE_JNDI_LOCATION = 948;
  public static final int ACK_INTERVAL = 949;
  public static final int MAX_AGE = 950;
  public static final int ORDERING_INTERVAL = 951;
  public static final int CLEANUP_INTERVAL = 952;
  public static final int ACK_LIMIT = 953;
  public static final int ELIMINATE_DUPLICATES = 954;
  public static final int GUARANTEED_DELIVERY = 955;
  public static final int WSRM_NO_ACK_INTERVAL_SPECIFIED = 956;
  public static final int WSRM_ACK_INTERVAL_OUT_OF_RANGE = 957;
  public static final int WSRM_NO_MAX_AGE_SPECIFIED = 958;
  public static final int WSRM_MAX_AGE_OUT_OF_RANGE = 959;
  public static final int WSRM_NO_ORDERING_INTERVAL_SPECIFIED = 960;
  public static final int WSRM_ORDERING_INTERVAL_OUT_OF_RANGE = 961;
  public static final int WSRM_NO_CLEANUP_INTERVAL_SPECIFIED = 962;
  public static final int WSRM_CLEANUP_INTERVAL_OUT_OF_RANGE = 963;
  public static final int WSRM_NO_ACK_LIMIT_SPECIFIED = 964;
  public static final int WSRM_ACK_LIMIT_OUT_OF_RANGE = 965;
  public static final int AUDITING_DETAILS = 966;
  public static final int AUDITING_HINT_LABEL = 967;
  public static final int AUDITING_USED = 968;
  public static final int AUDITING_OP_TREE = 969;
  public static final int AUDIT_REQUESTS = 970;
  public static final int AUDIT_RESPONSES = 971;
  public static final int AUDIT_FAULTS = 972;
  public static final int LOGGING_DETAILS = 973;
  public static final int LOGGING_HINT_LABEL = 974;
  public static final int LOGGING_USED = 975;
  public static final int LOGGING_ADD_ATTR = 976;
  public static final int LOGGING_DEL_ATTR = 977;
  public static final int LOGGING_ATTR_TREE = 978;
  public static final int LOGGING_ATTR_NAME = 979;
  public static final int LOGGING_ATTR_WHERE = 980;
  public static final int LOGGING_ATTR_XPATH = 981;
  public static final int LOGGING_INVOKE_NS_DLG = 982;
  public static final int LOGGING_WHERE_REQUEST = 983;
  public static final int LOGGING_WHERE_RESPONSE = 984;
  public static final int LOGGING_WHERE_FAULT = 985;
  public static final int LOGGING_UNNAMED_ATTRIBUTE = 986;
  public static final int WSM_NS_DLG_TITLE = 987;
  public static final int WSM_NS_PREFIX = 988;
  public static final int WSM_NS_NAMESPACE = 989;
  public static final int WSM_NS_HINT_LABEL = 990;
  public static final int WSM_NS_TABLE_LABEL = 991;
  public static final int WSM_NS_ADD_MAPPING = 992;
  public static final int WSM_NS_REMOVE_MAPPING = 993;
  public static final int WS_ADD_RELIABLE_PROXY = 994;
  public static final int WS_ADD_RELIABLE_PROXY_MNEM = 995;
  public static final int WS_EDIT_RELIABLE_PROXY = 996;
  public static final int WS_EDIT_RELIABLE_PROXY_MNEM = 997;
  public static final int PROXY_WIDE_OPTIONS = 998;
  public static final int OPERATION_OPTIONS = 999;  
  public static final int RELIABILITY_PROXY_WIZARD_TITLE = 1000;
  public static final int RELIABILITY_PROXY_WIZARD_EDIT_TITLE = 1001;
  public static final int RELIABILITY_PROXY_WELC_TITLE = 1002;
  public static final int RELIABILITY_PROXY_WELC_DESC = 1003;
  public static final int RELIABILITY_PROXY_FINISH_TITLE = 1004;
  public static final int RELIABILITY_PROXY_FINISH_DESC = 1005;
  public static final int RELIABILITY_PROXY_HINT_LABEL = 1006;
  public static final int REPOSITORY_TYPE = 1007;
  public static final int REPOS_MEMORY = 1008;
  public static final int REPOS_JDBC_CONN = 1009;
  public static final int REPOS_JDBC_DATASOURCE = 1010;
  public static final int REPOSITORY_NAME = 1011;
  public static final int RETRY_LIMIT = 1012;
  public static final int RETRY_INTERVAL = 1013;
  public static final int POLL_INTERVAL = 1014;
  public static final int LISTENER_PORT = 1015;
  public static final int ASYNC_REPLY_TO_URL = 1016;
  public static final int RELIABILITY_PROXY_OPERATIONS_HINT_LABEL = 1017;
  public static final int EXPIRY = 1018; 
  public static final int GROUP_EXPIRY = 1019; 
  public static final int GROUP_MAX_IDLE_TIME = 1020; 
  public static final int REPLY_PATTERN = 1021;
  public static final int REPLY_TO_URL = 1022;
  public static final int PATTERN_CALLBACK = 1023;
  public static final int PATTERN_RESPONSE = 1024;
  public static final int PATTERN_POLL = 1025;
  public static final int WSRM_INVALID_LISTENER_PORT_NUMBER = 1026;
  public static final int WSRM_LISTENER_PORT_OUT_OF_RANGE = 1027;
  public static final int WSRM_NO_POLL_INTERVAL_SPECIFIED = 1028;
  public static final int WSRM_POLL_INTERVAL_OUT_OF_RANGE = 1029;
  public static final int WSRM_INVALID_REPLY_TO_URL = 1030;
  public static final int WSRM_NO_RETRY_INTERVAL_SPECIFIED = 1031;
  public static final int WSRM_RETRY_INTERVAL_OUT_OF_RANGE = 1032;
  public static final int WSRM_NO_RETRY_LIMIT_SPECIFIED = 1033;
  public static final int WSRM_RETRY_LIMIT_OUT_OF_RANGE = 1034;
  public static final int JAXRPC_JMS_PUBLISH_WIZARD_TITLE_CREATE = 1035;
  public static final int JAXRPC_JMS_PUBLISH_WIZARD_TITLE_EDIT = 1036;
  public static final int JAXRPC_JMS_PUBLISH_WELC_TITLE = 1037;
  public static final int JAXRPC_JMS_PUBLISH_WELC_DESC = 1038;
  public static final int JMS_HEADER_PROPERTIES_LABEL = 1039;
  public static final int SERVICE_HAS_REPLY_TO_OPERATION = 1040;
  public static final int SERIALIZE_JAVA_TYPE = 1041;
  public static final int TOPIC_DURABLE_SUBSCRIPTION = 1042;
  public static final int JMS_PUBLISH_WIZARD_STEP_REPLYTO = 1043;
  public static final int JMS_PUBLISH_WIZARD_REPLY_TO_PAGE_LABEL = 1044;
  public static final int LINK_RECEIVE_WITH_REPLYTO = 1045;
  public static final int JAX_MAPPING_FILE_EDITOR = 1046;
  public static final int WS_DEPLOYMENT_EDITOR = 1047;
  public static final int DEFAULT_MAPPING_FILE_NAME = 1048;
  public static final int MAPPING_FILE_NAME = 1049;
  public static final int MAPPING_FILE_DIRECTORY = 1050;
  public static final int MAPPING_LOC_INVALID = 1051;
  public static final int MAPPING_ALREADY_EXISTS_SHORT = 1052;
  public static final int MAPPING_ALREADY_EXISTS = 1053;
  public static final int NEW_MAPPING_DOCUMENT = 1054;
  public static final int WSDL_EDITOR = 1055;
  public static final int WSDL_HIGHLIGHT_MODE = 1056;
  public static final int WSDL_SWITCH_VIEW = 1057;
  public static final int WSDL_ACCESSIBILITY_HIGHLIGHT_MODE = 1058;
  public static final int WSDL_ACCESSIBILITY_SWITCH_VIEW = 1059;
  public static final int WSDL_DOC_INVALID = 1060;
  public static final int JAXRPC_PLSQL_PUBLISH_WIZARD_TITLE_CREATE = 1061;
  public static final int JAXRPC_PLSQL_PUBLISH_WIZARD_TITLE_EDIT = 1062;
  public static final int JAXRPC_PLSQL_PUBLISH_WELC_TITLE = 1063;
  public static final int JAXRPC_PLSQL_PUBLISH_WELC_DESC = 1064;
  public static final int JAXRPC_PLSQL_PUBLISH_WIZARD_PAGE3_LABEL = 1065;
  public static final int JAXRPC_PLSQL_PUBLISH_WIZARD_PAGE4_LABEL = 1066;
  public static final int JAXRPC_PLSQL_PUBLISH_USER_DEFINED_TYPE_LABEL = 1067;
  public static final int JAXRPC_PLSQL_PUBLISH_NUMERIC_TYPE_LABEL = 1068;
  public static final int JAXRPC_PLSQL_PUBLISH_LOB_TYPE_LABEL = 1069;
  public static final int JAXRPC_PLSQL_PUBLISH_BUILTIN_TYPE_LABEL = 1070;
  public static final int JAXRPC_PLSQL_PUBLISH_SQL_TO_JAVA_MAP_LABEL = 1071;
  public static final int JAXRPC_PLSQL_PUBLISH_SQL_TO_JAVA_MAP_LABEL1 = 1072;
  public static final int JAXRPC_PLSQL_PUBLISH_SQL_USER_TYPE_LABEL = 1073;
  public static final int JAXRPC_PLSQL_PUBLISH_SQL_USER_TYPE_LABEL1 = 1074;
  public static final int JAXRPC_PLSQL_PUBLISH_WIZARD_STEP_1_4 = 1075;
  public static final int JAXRPC_PLSQL_PUBLISH_WIZARD_STEP_2_4 = 1076;
  public static final int JAXRPC_PLSQL_PUBLISH_WIZARD_STEP_3_4 = 1077;
  public static final int JAXRPC_PLSQL_PUBLISH_WIZARD_STEP_4_4 = 1078;
  public static final int JAXRPC_PLSQL_PUBLISH_WIZARD_STEP_0_4 = 1079;
  public static final int PLSQL_NO_PACKAGES_FOR_CONN = 1080;
  public static final int PLSQL_PUBLISH_WIZARD_PROJECT_PAGE_LABEL = 1081;
  public static final int PLSQL_AUTOLOAD_SQL_SCRIPTS = 1082;
  public static final int EDITOR_SINGLE_PORT_TYPE_JAVA_CLASS = 1083;
  public static final int EDITOR_MULTI_PORT_TYPE_JAVA_GENERAL = 1084;
  public static final int EDITOR_PORT_TYPE_FOR_CLASS = 1085;
  public static final int EDITOR_PORT_TYPE_FOR_EJB = 1086;
  public static final int EDITOR_PORT_TYPE_DETAILS = 1087;
  public static final int EDITOR_METHODS = 1088;
  public static final int EDITOR_JAVA_MAPPING_OPTIONS = 1089;
  public static final int EDITOR_JAVA_STATE = 1090;
  public static final int EDITOR_SECURITY = 1091;
  public static final int EDITOR_MANAGEMENT = 1092;
  public static final int EDITOR_PLSQL_DB_PACKAGE = 1093;
  public static final int EDITOR_PLSQL_DB_METHODS = 1094;
  public static final int EDITOR_PLSQL_TYPE_MAPPINGS = 1095;
  public static final int EDITOR_PLSQL_TYPE_MAPPINGS2 = 1096;
  public static final int EDITOR_JMS_NAME = 1097;
  public static final int EDITOR_JMS_SEND_OPERATION = 1098;
  public static final int EDITOR_JMS_REPLY_TO = 1099;
  public static final int EDITOR_JMS_RECEIVE = 1100;
  public static final int EDITOR_MGMT_AUDITING = 1101;
  public static final int EDITOR_MGMT_LOGGING = 1102;
  public static final int EDITOR_MGMT_RELIABILITY = 1103;
  public static final int EDITOR_SEC_AUTH = 1104;
  public static final int EDITOR_SEC_IN_INTEG = 1105;
  public static final int EDITOR_SEC_OUT_INTEG = 1106;
  public static final int EDITOR_SEC_IN_CONF = 1107;
  public static final int EDITOR_SEC_OUT_CONF = 1108;
  public static final int EDITOR_SEC_KEYSTORE = 1109;
  public static final int JAX_HANDLERS_TITLE = 1110;
  public static final int JAX_HANDLERS = 1111;
  public static final int JAX_ADD_HANDLER = 1112;
  public static final int JAX_REMOVE_HANDLER = 1113;
  public static final int JAX_HANDLER_NAME = 1114;
  public static final int JAX_HANDLER_CLASS = 1115;
  public static final int JAX_HANDLER_INIT_PARAM_NAME = 1116;
  public static final int JAX_HANDLER_INIT_PARAM_VALUE = 1117;
  public static final int JAX_HANDLER_INIT_ADD_PARAM = 1118;
  public static final int JAX_HANDLER_INIT_REMOVE_PARAM = 1119;
  public static final int JAX_HANDLER_INIT_PARAMS = 1120;
  public static final int JAX_HANDLER_SOAP_HEADERS = 1121;
  public static final int JAX_HANDLER_SOAP_ROLES = 1122;
  public static final int JAX_HANDLER_SOAP_HEADER_QNAME = 1123;
  public static final int JAX_HANDLER_SOAP_HEADER_LOCAL_NAME = 1124;
  public static final int JAX_HANDLER_SOAP_ADD_HEADER = 1125;
  public static final int JAX_HANDLER_SOAP_ADD_ROLE = 1126;
  public static final int JAX_HANDLER_SOAP_REMOVE_HEADER = 1127;
  public static final int JAX_HANDLER_SOAP_REMOVE_ROLE = 1128;
  public static final int JAX_HANDLER_DETAILS = 1129;
  public static final int JAX_HANDLER_DETAILS_TAB = 1130;
  public static final int JAX_HANDLER_SOAP_ROLE_DETAILS = 1131;
  public static final int JAX_HANDLER_SOAP_HEADER_DETAILS = 1132;
  public static final int JAX_HANDLER_INIT_PARAM_DETAILS = 1133;
  public static final int JAX_HANDLER_INIT_PARAM_DESCRIPTION = 1134;
  public static final int JAX_HANDLER_SOAP_ROLE_NAME = 1135;
  public static final int JAX_HANDLER_SOAP_HEADER_NAMESPACE = 1136;
  public static final int JAX_HANDLER_SOAP_HEADER_LOCAL_NAME_SHORT = 1137;
  public static final int JAX_EDIT_HANDLERS_TITLE = 1138;
  public static final int JAX_EDIT_HANDLERS_AND_CUSTOM_TYPE_MAP = 1139;
  public static final int JAX_EDIT_HANDLERS_AND_CUSTOM_TYPE_MAP_MNEM = 1140;
  public static final int JAX_HANDLERS_NO_NAME = 1141;
  public static final int JAX_HANDLERS_NO_CLASS = 1142;
  public static final int JAX_HANDLERS_NO_PARAM_NAME = 1143;
  public static final int JAX_HANDLERS_NO_PARAM_VALUE = 1144;
  public static final int JAX_HANDLERS_NO_ROLE_NAME = 1145;
  public static final int JAX_HANDLERS_NO_HEADER_NAMESPACE = 1146;
  public static final int JAX_HANDLERS_NO_HEADER_LOCALNAME = 1147;
  public static final int JAX_HANDLERS_HINT_TEXT = 1148;
  public static final int JAX_HANDLERS_DUPE_PARAM_NAME = 1149;
  public static final int ENC_HINT_TEXT = 1150;
  public static final int PROXY_ENC_HINT_TEXT = 1151;
  public static final int PROXY_USE_DIME = 1152;
  public static final int QUALIFIED_SCHEMA_ELEMENTS = 1153;
  public static final int SCHEMA_LOCATION = 1154;
  public static final int SCHEMA_DEFINED_SCHEMAS = 1155;
  public static final int SCHEMA_NAMESPACE = 1156;
  public static final int SCHEMA_QNAME_TITLE = 1157;
  public static final int SCHEMA_ADD = 1158;
  public static final int SCHEMA_REMOVE = 1159;
  public static final int SCHEMA_INVALID_SCHEMAS = 1160;
  public static final int INVALID_SCHEMAS_TITLE = 1161;
  public static final int SCHEMA_INVALID_HINT_TEXT = 1162;
  public static final int SAML_USE_SAML = 1163;
  public static final int SAML_USE_SENDER_VOUCHES = 1164;
  public static final int SAML_INCLUDE_SIGNATURE = 1165;
  public static final int SAML_DEFAULT_SUBJECT_NAME = 1166;
  public static final int SAML_ISSUER_NAME = 1167;
  public static final int SAML_EXPECT_SAML = 1168;
  public static final int SAML_ENFORCE_SENDER_VC = 1169;
  public static final int SAML_ENFORCE_HOLDER_KEY_CONF = 1170;
  public static final int SAML_VERIFY_SIG = 1171;
  public static final int SAML_PROXY_AUTH_DETAILS = 1172;
  public static final int SAML_PROXY_DIALOG_HEADER = 1173;
  public static final int SAML_PROXY_DIALOG_HINT_TEXT = 1174;
  public static final int AUTH_NONE = 1175;
  public static final int REVIEW_SELECTION_CHANGES_SHORT = 1176;
  public static final int REVIEW_SELECTION_CHANGES = 1177;
  public static final int REVIEW_SELECTED_METHODS = 1178;
  public static final int QUERY_PROGRAM_UNITS_TITLE = 1179;
  public static final int QUERY_PROGRAM_UNITS_MSG = 1180;

  public WebServicesArb()
  {
    super();
  }

  private static final Object[] contents =
   {
    "images/WebServiceProxyWizard.gif",
    "images/WebServiceProxyIcon.gif",
    "/oracle/jdevimpl/icons/images/j2ee/webServiceIcon.png",
    "/oracle/jdevimpl/icons/images/j2ee/webServiceIcon.png",
    "/oracle/jdevimpl/icons/images/j2ee/webServiceIcon.png",
    "/oracle/jdevimpl/icons/images/j2ee/webMethodIcon.png",
    "/oracle/jdevimpl/icons/images/j2ee/wsdlDefinition.png",
    "/oracle/jdevimpl/icons/images/j2ee/WebServiceDescriptor.gif",
    "/oracle/jdevimpl/icons/images/j2ee/SOAPConnWizard.gif",
    "/oracle/jdevimpl/icons/images/j2ee/soapServer.png",
    "/oracle/jdevimpl/icons/images/j2ee/SOAPConnectionApache.gif",
    "/oracle/jdevimpl/icons/images/j2ee/soapConnectioniAS20.png",
    "/oracle/jdevimpl/icons/images/j2ee/PLSQLProcedureIcon.gif",
    "/oracle/jdevimpl/icons/images/j2ee/PLSQLFunctionIcon.gif",
    "/oracle/jdevimpl/icons/images/j2ee/PLSQLWebServiceWizard.gif",
    "",
    "Web Services",
    "PL/SQL Web Services",
    "Warning",
    "Generate Web Service Stub/Skeleton",
    "Embedded OC4J Web Service Stub Wizard",
    "Create Java J2EE 1.3 Web Service",
    "Edit Java J2EE 1.3 Web Service",
    "Create PL/SQL J2EE 1.3 Web Service",
    "Edit PL/SQL J2EE 1.3 Web Service",
    "Create SOAP Server Connection",
    "Edit SOAP Server Connection",
    "You must enter class names for stub and skeleton generation.",
    "No stubs or skeletons were selected for generation.",
    "No stubs were selected for generation.",
    "No skeletons were selected for generation.",
    "The combination of methods and classes you have chosen to generate would result in some classes having multiple methods with identical signatures.",
    "Create J2EE Web Service",
    "J",
    "Select Web Service Description",
    "Select Stubs/Skeletons to Generate",
    "Class",
    "Methods",
    "Endpoint",
    "Class Contains Errors",
    "You have chosen to generate a web service stub or skeleton to a class that contains parse errors. Generation cannot take place until these errors are corrected.",
    "Regenerating this web service stub or skeleton will overwrite any changes which you have made to the code. Do you wish to continue?",
    "New SOAP Server Connection...",
    "C",
    "Edit...",
    "E",
    "Go to WSDL",
    "W",
    "Go to SOAP Deployment Descriptor",
    "P",
    "Go to JSR-109 Mapping File",
    "M",
    "Delete Web Service",
    "L",
    "Regenerate Web Service",
    "N",
    "Regenerate Web Service from Source",
    "G",
    "Regenerate Web Service from WSDL",
    "L",
    "Delete Connection",
    "D",
    "Generate Web Service Proxy...",
    "X",
    "Refresh Connection",
    "R",
    "Unregister",
    "U",
    "Unregister Web Service?",
    "Are you sure that you want to unregister: ",
    "Service already exists",
    "A service with this URN already exists on this SOAP server. Do you want to unregister it and continue with registration?",
    "Delete Connection?",
    "Are you sure you want to delete connection \"{0}\"?",
    "New SOAP Server Connection...",
    "S",
    "Could not find WebServiceModel for ID: ",
    "Could not find WebServiceModel for class: ",
    "Could not find WebServiceModel for web service: ",
    "Delete Web Service?",
    "Do you wish to delete the web service {0}, and remove the relevant deployment descriptor entries?",
    "&About to delete the web service files below and remove the relevant web.xml entries.",
    "Delete Proxy?",
    "Do you wish to delete the proxy {0}?",
    "&About to delete the proxy files below.",
    "Publish as Web Service ...",
    "W",
    "No Projects Open",
    "You can only generate a stub/skeleton for this web service if a project has been opened in JDeveloper first.",
    "You can only publish a PL/SQL package as a web service if a project has been opened in JDeveloper first.",
    "No Project Selected",
    "Before publishing a PL/SQL package as a web service, you must select a target project to add the service to.",
    "Model is read only - this method cannot be executed",
    "Model is not being edited",
    "Validate WSDL",
    "V",
    "Validating WSDL...\n",
    "Validating {0}\n",
    "Validate WSDL: 0 errors.\n",
    "Validate WSDL: has errors.\n",
    "Analyze WS-I Log File...",
    "Z",
    "WS-I Analyze Web Service Wizard",
    "Choose Test Assertion Documents",
    "WS-I Logger Settings",
    "WS-I Testing Tools",
    "Advanced Settings",
    "V",
    "&Specify Test Assertions Document:",
    "Use Specific Configuration File",
    "Analyzer Configuration File:",
    "WS-I Home Not Set",
    "No directory has been set for the WS-I Analyzer Home in the preferences. Set this to the path of your WS-I tools reference implementation e.g. d:\\wsi-tools-1.0 or /home/username/wsi-tools-1.0",
    "Invalid WS-I Home Directory",
    "A invalid value has been specified for the WS-I Analyzer Home. Set this to the path of your WS-I tools reference implementation e.g. d:\\wsi-tools-1.0 or /home/username/wsi-tools-1.0",
    "A location for the test assertions document must be specified.",
    "Web Services Deployment Profile Settings",
    "&Deploy to JAR file...",
    "Register With",
    "E",
    "&Preview...",
    "&Settings...",
    "SOAP Server",
    "Unregistering service: ",
    "Unregistering from SOAP Server: ",
    "Unregistration complete.",
    "Unregistration failed.",
    "Registering service: ",
    "Registering with SOAP Server: ",
    "Using deployment descriptor: ",
    "Unable to parse deployment descriptor.",
    "Registration failed.",
    "Registration complete.",
    "Connection Error",
    "An exception occurred whilst contacting the SOAP server. Use the Test Connection button in the SOAP Server Connection Wizard to verify that the SOAP server servlet URL points to a valid SOAP server endpoint.",
    "SOAP Connections",
    "Sources",
    "{0} Web service {1} has been started on the embedded server",
    "Generating Java Stubs...",
    "Generating Java Skeletons...",
    "Target Class: ",
    "WSDL URL: ",
    "Service method {0} has been renamed to {1} in the stub to avoid a name clash with a method of the same name in java.lang.Object.",
    "Generating RPC Style Method: ",
    "Generating Document Style Method: ",
    "Generating \"Wrapped\" Document Style Method: ",
    "Class {0} contains parse errors. Skipping.",
    "Class already exists. Removing...",
    "Generation complete.",
    "Generation aborted.",
    "Validation Error",
    "Generation Error",
    "Proxy Generation Error",
    "Proxy Generation has failed with the error below:",
    "Generated by the Oracle JDeveloper 10g Web Services Stub/Skeleton Generator.",
    "Generated by the Oracle JDeveloper 10g Web Services WSDL Generator",
    "Generated by the Oracle JDeveloper 10g Web Services Interface Generator",
    "Generated by the Oracle JDeveloper 10g Web Services Deployment Descriptor Generator",
    "Generated by the Oracle JDeveloper 10g Web Services Java Generator",
    "Stub",
    "Embedded",
    "Skeleton",
    "Could not resolve type: ",
    "Generated Deployment Descriptor: {0}",
    "Oracle Application Server SOAP Server",
    "This Deployment Descriptor file is for use with the Oracle Application Server SOAP Server",
    "Generated WSDL document: ",
    "Warning: No endpoint URL was found. The stub cannot execute without a valid endpoint.",
    "Date Created:",
    "XML Schema version not supported.",
    "There was an error whilst processing the following WSDL imports:",
    "Note: One or more of the types described by the WSDL document was not understood. Refer to the help for a list of supported types.\nThe types that were not understood have been mapped to the \"UnknownType\" placeholder.\nUse the WSDL document which was used to generate this stub/skeleton to perform the type mapping manually.",
    "web.xml entries",
    "Generated by the Oracle JDeveloper 10g Web Services WebXML Generator",
    "This interface lists the subset of public methods that you\nselected for inclusion in your web service's public interface.\nIt is referenced in the web.xml deployment descriptor for this service.\n\nThis file should not be edited.",
    "Generated by the Oracle JDeveloper 10g PL/SQL Web Service Generator",
    "This class is a generated wrapper for the PL/SQL package {0}.\n\nDO NOT EDIT.",
    "WSDL URL:",
    "Generated Interface: ",
    "Generated Deployment Profile: ",
    "Add your own code here.",
    "The visibility of this method has been changed to package private, to stop it\nfrom interfering with runtime JavaBean serialization.",
    "The visibility and name of this method have been changed, in order to wrap the\njava.sql.Timestamp type with the SOAP-serializable java.util.Date type.",
    "Service Regeneration Confirmation",
    "WSDL File Not Found",
    "The WSDL file for the service could not be found. Generation aborted.",
    "No Operations in WSDL",
    "The WSDL document must contain operations before stub generation can occur.",
    "You can only generate a stub for this wsdl if a project has been opened in JDeveloper first.",
    "proxy_username",
    "proxy_password",
    "proxy_host",
    "Deletion Error",
    "Deletion of the service failed for the following reason:",
    "Welcome to the Generate Web Service Stub/Skeleton Wizard",
    "This will help you create stubs for calling web services and/or skeletons for implementing web services.\n\nYou will be asked to enter the URL of a WSDL document which describes a set of available services. You can then select the services which you want to generate and whether you want to generate stubs and/or skeletons.\nStubs that access web services on external application servers will be generated. If you want to generate a stub to access web services deployed to JDeveloper's embedded OC4J server, select the \"Generate Sample Java Client\" context menu item from the node of the web service for which you require a stub.",
    "Welcome to the Embedded OC4J Web Service Stub Wizard",
    "This wizard will help you create stubs for calling web services deployed to the Embedded OC4J Server.\n\nYou will be asked to choose a WSDL document from the current project, which describes a set of available services deployed to the Embedded OC4J Server.",
    "Welcome to the Create Java J2EE 1.3 Web Service Wizard.",
    "This wizard helps you to make methods on Java classes accessible as J2EE 1.3 web services. Once you have selected the class and methods you want to publish, it will generate a deployment descriptor and WSDL document that can be deployed to an application server.\n\n\nClick Next to continue.",
    "You have finished describing your Java web service",
    "When you click Finish, the wizard will create the web service.",
    "Finish",
    "Welcome to the Create PL/SQL J2EE 1.3 Web Service Wizard",
    "This wizard helps you to make PL/SQL stored procedures accessible as web services. Once you have selected the stored procedures you want to publish, it will generate a deployment descriptor and WSDL document that can be deployed to an application server.\n\n\nClick Next to continue.",
    "You have finished describing your PL/SQL web service",
    "Welcome to the Create SOAP Server Connection Wizard",
    "This wizard helps you construct a connection to a SOAP server. Through this connection you will be able to register SOAP web services. You will be asked for specific details about the server including its name and the URL of the SOAP servlet. You may then also choose to test that a connection can be established based on the entered information.",
    "Generation complete.",
    "Method {0}: This method is not public, so it cannot be published as a web service.",
    "Method {0}: The following parameter types do not have an XML Schema mapping and/or serializer specified:\n",
    "Method {0}: Cannot mix literal and encoded parameters. To transmit data with a literal encoding use a single org.w3c.dom.Element parameter.",
    "Method {0}: The following JavaBean parameters are missing a default no-argument constructor:\n",
    "Method {0}: The following JavaBean parameters have property descriptors using types that do not have an XML Schema mapping and/or serializer specified:\n",
    "Method {0}: This method attempts to use the following types to pass XML data. The only way to pass XML data is as the org.w3c.dom.Element type.\n",
    "Method {0}: This method doesn't include the mandatory java.rmi.RemoteException in its throws clause.",
    "Method {0}: This method includes a java.lang.RuntimeException in its throws clause.",
    "Create WSDL Document",
    "Welcome",
    "WSDL validation failed with the following exception:\n\n{0}",
    "Method {0}: Overloaded methods cannot be published in a web service.",
    "Overloaded program units cannot be published in a web service.",
    "Connection Not Found",
    "The database connection \"{0}\" could not be found.\n\nCheck that a connection named \"{0}\" is open in the Database Connections node of the navigator.",
    "The WSDL Document is ill defined or incomplete and cannot be used to generate a stub.",
    "Welcome to the WS-I Analyze Wizard",
    "The WS-I Analyzer may analyze three aspects of your webservices. These are : \n\n   Discovery\n   Description\n   Messages\n\nDepending on how you have invoked this Wizard one or more of these validation phases will be run. When analyzing a WSDL file only the description phase is run. When a logfile is analyzed both the messages and the correlating WSDL entries for the logfile's entries are analyzed.",
    "Could Not Invoke Wizard",
    "Service {0} could not be edited because of the following problem:\n\n{1}",
    "Proxy {0} could not be edited because of the following problem:\n\n{1}",
    "Select J2EE Web Service Version",
    "Choose the J2EE web service version you wish to create.",
    "J2EE 1.&3 (Oracle) Web Service",
    "J2EE 1.&4 (JAX-RPC) Web Service",
    "Multiple J2EE Versions Detected",
    "Artifacts belonging to both J2EE 1.3 and J2EE 1.4 web services have been found in the project. This inconsistency typically arises when the source path of one project containing one version of web service is incorporated into the source path of another project.\n\nNo new web services can be created in this project until this inconsistency is removed.",
    "Select Web Service Artifact Root",
    "The source path of this project contains more than one component. You must select the component that generated web service artifacts should be stored under.",
    "Available Path Components:",
    "Home &Location:",
    "Generated Log File URL",
    "Analyzer Profile File URL",
    "WS-I Analyze WSDL...",
    "Z",
    "Validate WSDL",
    "Specify WSDL &Location:",
    "&Service Name:",
    "&Port Name:",
    "<HTML>Choose the WSDL document location you wish to test the entries found in your log file. Also choose a service location from the retrieved WSDL document and a port name to provide the analyzer with the necessary parameters for testing.</HTML>",
    "<HTML>Choose the WSDL elements you wish to analyze from those listed in the combo boxes below</HTML>",
    "You can only run the WS-I analyzer if a project has been opened in JDeveloper first.",
    "Connection",
    "Authentication",
    "Test",
    "SOAPServerConnection",
    "Enter a unique connection name and the URL of the SOAP servlet.",
    "Click Test Connection to determine if the information specified successfully establishes a connection with the SOAP server.",
    "If the SOAP server you are connecting to is behind a web server which requires basic HTTP authentication, enter the username and password. Otherwise leave these fields blank.",
    "&Test Connection",
    "Status:",
    "Testing connection...\n",
    "Connection test successful\n",
    "Connection test failed: unable to connect\n",
    "Unable to connect to ",
    "Connection Information Incomplete",
    "Enter a connection name and a SOAP servlet URL.",
    "HTTP Servlets Only",
    "Enter a SOAP servlet URL which uses the HTTP protocol.",
    "Connection Name Already In Use",
    "A connection with this name already exists.",
    "Connection with same SOAP Servlet URL already exists\n",
    "This is an Apache 2.2 SOAP Server, not an Oracle Application Server SOAP Server\n",
    "Connected to an Oracle Application Server SOAP Server\n",
    "&Connection Name:",
    "&SOAP Servlet URL:",
    "&Username:",
    "&Password:",
    "Only stateless session EJBs can be published to the \"Oracle J2EE Web Services\" platform",
    "Using Proxy Server:",
    "Not using Proxy Server",
    "Could not locate the WSDL document. Check that the proxy server is set (via Tools->Preferences) if you are behind a firewall.",
    "XML Parsing Error",
    "The WSDL document is not well-formed XML.",
    "Could not locate the specified WSDL document.",
    "B&rowse...",
    "Br&owse...",
    "Find a WSDL document using the URL Browser",
    "&UDDI...",
    "Find a WSDL document using the Find Web Services wizard",
    "WSDL Document UR&L: (Press Tab to validate)",
    "&Choose the WSDL file to generate a stub from:",
    "Enter the WSDL document location and choose the files to be generated from it.",
    "The Embedded OC4J Web Service Stub Wizard can create Java stubs for calling a web service deployed to the Embedded OC4J Server.",
    "Web Service Description",
    "Select Web Service Description",
    "Service &Name:",
    "&Package:",
    "&Class Name:",
    "&Copy WSDL Into Project",
    "Generation Options",
    "Generate &Client-Side Stubs",
    "Generate Server-Side S&keletons",
    "Select whether you want to generate stubs and/or skeletons from the WSDL document.",
    "The default package name contains invalid characters.",
    "Client-Side Stubs",
    "Server-Side Skeletons",
    "Generate &Main Method Into Stub",
    "The following classes already exist in the current project, and will be overwritten. Do you want to proceed with generation?\n\n",
    "No services found",
    "No methods found",
    "&Default Package:",
    "Client",
    "Read-Only Files Found",
    "Files at the following URLs cannot be modified:\n\n{0}",
    "The file at URL {0} cannot be modified.",
    "The following XML Schema types could not be mapped to Java types:\n",
    "{1} in namespace {0}\n",
    "&Java Class:",
    "Web &Service Name:",
    "&Java Package:",
    "WSDL Document &URL:",
    "&Deployment Descriptor File URL:",
    "Select the Java class you want to publish and a unique name for the webservice.",
    "Select at least one method for the web service to expose.",
    "The list below shows the methods in the EJB remote interface.",
    "Select the service interface to be exposed by the web service.",
    "A&vailable Methods:",
    "Interface &Methods:",
    "Select the program units which you want to expose.",
    "Available &Units:",
    "Choose the endpoint and target namespace that should appear in the WSDL file generated for the service.",
    "The class name supplied is invalid.",
    "Could not find the specified class.",
    "Could not find the specified service interface.",
    "The specified class must be public.",
    "Class {0} contains syntax errors.",
    "Invalid URL",
    "Provide a unique name for the web service.",
    "Invalid URI",
    "The web service name contains invalid characters.",
    "The web service name must begin with a letter.",
    "No Timeout Specified",
    "Provide a timeout value for the stateful service.",
    "Provide a package name for generated Java files.",
    "The package name entered is not a valid Java package name.",
    "No methods were selected. Select one or more methods to publish as a web service.",
    "No program units were selected. Select one or more program units to publish as a web service.",
    "Web &Service Endpoint:",
    "Ne&w...",
    "Create a new SOAP Server connection.",
    "Target Namespac&e:",
    "Type Mappings",
    "&Invoke Methods Statically",
    "Static Invocation Not Allowed",
    "Not all of the selected methods are static. You can only use static invocation if every method you want to publish is static.",
    "Sh&ow Superclass Methods",
    "S&cope:",
    "Request",
    "Session",
    "Application",
    "Type Mappings...",
    "Why Not?",
    "&Why Not?",
    "S&elect All",
    "&Deselect All",
    "Oracle J2EE Web Services",
    "JAX-RPC Web Services",
    "Save As...",
    "Java type:",
    "XML Schema type:",
    "Serialization scheme:",
    "Serializer:",
    "Deserializer:",
    "Use built in serializer/deserializer classes",
    "Use custom serializer/deserializer classes",
    "Pre-defined",
    "User-defined",
    "Undefined",
    "Oracle JDeveloper 10g currently does not provide facilities for publishing:\n\n   Business Components for Java\n   Servlets\n\ndirectly as web services. You can however, publish Java classes and EJBs as web services using this wizard. Application Modules can be published as web services by choosing the remote node from the Application Module editor and selecting \"J2EE Web Service\" as one of the Remotable Application Module configurations to be supported.",
    "&Deployment Platform:",
    "Options",
    "The URL which specifies the location of the WSDL document is malformed. Correct this URL and click Finish to complete the wizard.",
    "The URL which specifies the location of the Deployment Descriptor is malformed. Correct this URL and click Finish to complete the wizard.",
    "The web.xml file in the target project contains syntax errors. Correct these errors and then try again.",
    "You have selected to save the WSDL document without the default .wsdl extension. XML syntax highlighting and schema driven editing features will not be available. Are you sure you want to continue?",
    "You have selected to save the Deployment Descriptor without the default .dd extension. XML syntax highlighting will not be available. Are you sure you want to continue?",
    "&EJB Application Name:",
    "Choose the EJB Application Name...",
    "Generate Basic H&TTP Authentication Code",
    "Generate Basic &Proxy Authentication Code",
    "Domain \"tempuri.org\" Used",
    "The domain tempuri.org has been detected as part of the targetNamespace URI. Replace this with a URI prefix which is unique to your organization. Do you want to proceed with generation?",
    "A web service for the chosen class already exists in the current project, and will be overwritten. Do you want to proceed with generation?",
    "Files Already Exist",
    "Another web service in the current project uses a deployment Descriptor file at the location specified for this web service. The file will be overwritten by the web services generator. Do you want to proceed with generation?",
    "Another web service in the current project uses the deployment descriptor and WSDL files at the locations specified for this web service. The files will be overwritten by the web services generator. Do you want to proceed with generation?",
    "Another web service in the current project uses a WSDL file at the location specified for this web service. The file will be overwritten by the web services generator. Do you want to proceed with generation?",
    "Any changes you have made to the WSDL file since the last time it was generated will be lost. Do you want to proceed with generation?",
    "An unexpected error was encountered. Generation aborted.\n",
    "No EJB Applications Found",
    "No EJB application was found. Replace the DeploymentName value in the deployment descriptor file with the correct EJB application name before registering this web service.",
    "&Application Server Endpoint:",
    "Web Server &Port:",
    "State&less",
    "State&ful",
    "&Timeout (seconds):",
    "&Target Project:",
    "&Database connection:",
    "Database &Package:",
    "Database Connection and Package",
    "Select the database package, a unique name and style of web service to generate.",
    "Modify the name or the bindings of PL/SQL web service.",
    "Program Units",
    "Invalid Connection",
    "An error occurred while accessing a database connection.",
    "A database connection was not specified.",
    "Database Access Error",
    "An error occurred while querying information from the database. No information on available program units could be found.",
    "An error occurred while accessing the database. Generation aborted.",
    "An error occurred while accessing the package to be published.",
    "The package to be published could not be found on the database.",
    "No database package has been chosen to publish.",
    "The package you have chosen is listed as being invalid. Recompile the package in the database, correct any compilation errors, and then try again.",
    "The following types used by the program unit do not have an XML Schema mapping and/or serializer specified:\n",
    "The type BFILE cannot be published when used as an IN or IN-OUT parameter of a program unit.",
    "The type XMLTYPE cannot be published when used as an OUT or IN-OUT parameter of a program unit.",
    "The PL/SQL program unit has an argument named {0} which is a Java reserved word.\n\nA PL/SQL program unit which contains an argument name that is a Java reserved word cannot be published.\n\nNote: This is case insensitive as the argument name is always forced to lower case during the Java wrapper class generation. ",
    "REF CURSOR type arguments are unsupported due to a jdbc limitation. REF CURSOR types are only supported for use as the return type.",
    "REF CURSOR types not supported for J2EE 1.3 style web services.",
    "The name of this web service is already used by another web service in this project.",
    "Br&owse...",
    "MyWebService",
    "param{0}",
    "&Service Interface:",
    "The selected class cannot be published as a JAX-RPC service because it does not implement any service endpoint interfaces.",
    "Compilation errors were found in the target project of the web service. These must be fixed before a JAX-RPC web service can be generated. See the compiler log window for details.",
    "Interfaces cannot be directly published as web services.",
    "The selected class doesn't contain any methods.",
    "The selected service endpoint interface doesn't contain any methods.",
    "The selected class doesn't contain any public methods publishable in a web service.",
    "Method {0} cannot be published as it has an invalid name.",
    "Method {0} cannot be published as one of its parameters has an invalid name.",
    "Method {0} cannot be published as one of its parameters has an invalid type.",
    "Method {0} cannot be published as it has an invalid return type.",
    "Validation Failed",
    "The JAX-RPC extension is not installed. Either install the extension or choose a different deployment platform for the service.",
    "The JAX-RPC libraries cannot be found. Check that the location in the JAX-RPC Web Services preference panel points to a JAX-RPC enabled application server.",
    "Create JMS J2EE 1.3 Web Service",
    "Edit JMS J2EE 1.3 Web Service",
    "Welcome to the Create JMS J2EE 1.3 Web Service Wizard",
    "This wizard helps you to make JMS destinations accessible as web services. Once you have selected the destinations you want to make available, it will generate a deployment descriptor and WSDL document that can be deployed to an application server.\n\nClick Next to continue.",
    "Name",
    "Send Operation",
    "Receive Operation",
    "Enter a unique name and the style of web service to generate.",
    "Modify the name or the bindings of the JMS web service.",
    "Choose the JMS objects to be used by the service for a send operation.",
    "Choose the JMS objects to be used by the service for a receive operation.",
    "You have finished describing your JMS web service",
    "&Available JMS operations:",
    "Send",
    "Receive",
    "Both",
    "&Service has send operation",
    "&Connection Factory:",
    "&Destination:",
    "Destination &Type:",
    "&Priority:",
    "Delivery &Mode:",
    "&Expiration:",
    "T&ype:",
    "&Service has receive operation",
    "Topic",
    "Queue",
    "Default",
    "Persistent",
    "Non-persistent",
    "The web service must expose at least one operation.",
    "A connection factory must be specified.",
    "A destination must be specified.",
    "The destination used to receive messages must be different to the one used to send messages.",
    "&WSDL Name:",
    "&Directory Name:",
    "Choose Directory...",
    "You must specify a file name.",
    "You must specify a directory.",
    "No Target Namespace",
    "You must specify a target namespace.",
    "Invalid Target Namespace",
    "The target namespace URI is invalid.",
    "The WSDL document location URL is invalid.",
    "WSDL Already Exists",
    "WSDL document already exists. Overwrite?",
    "JAX-RPC Java Web Service Generator",
    "Generating JAX-RPC Java Web Service",
    "Compiling Project",
    "Assembling Web Service",
    "PL/SQL Web Service Generator",
    "Generating PL/SQL Web Service",
    "Generating Java Wrapper Classes",
    "Generating WSDL",
    "Updating web.xml File",
    "Generating Deployment Profile",
    "/oracle/jdevimpl/runner/run/images/run.png",
    "/oracle/ide/icons/images/termnt.png",
    "/oracle/ide/icons/images/filesave.png",
    "/oracle/jdeveloper/vcs/icons/clear.png",
    "/oracle/jdevimpl/icons/images/j2ee/switchLayoutIcon.png",
    "/oracle/ide/icons/images/previous_message.png",
    "/oracle/ide/icons/images/next_message.png",
    "/oracle/jdevimpl/icons/images/j2ee/jsp_forward.png",
    "/oracle/jdevimpl/audit/resource/audit.png",
    "Http Analyzer",
    "Z",
    "Request:",
    "Response:",
    "Done",
    "unknown",
    "http-get",
    "http-post",
    "http-put",
    "http-delete",
    "http-head",
    "http-options",
    "http-trace",
    "(soap)",
    "(webdav)",
    "Waiting...",
    "localhost",
    "Anal&yzer Port:",
    "&Format and Analyze XML",
    "&Use the Http Analyzer to Write a WS-I Log ",
    "Lo&g File Name: ",
    "Overwrite Log &File",
    "History",
    "History",
    "Data",
    "Http Analyzer Data",
    "Start Http Analyzer",
    "&Start Http Analyzer",
    "S&top Http Analyzer",
    "Stop Http Analyzer",
    "Save Packet Data",
    "Clear History",
    "Switch Layout",
    "Previous Request/Response Pair",
    "Next Request/Response Pair",
    "Resend Request",
    "Save As",
    "--- Request ---",
    "--- Response ---",
    "Status",
    "Call Time",
    "Time",
    "Packet Type",
    "Request Host",
    "Target Host",
    "Request Data",
    "A port conflict has been detected, and the affected port has been automatically reassigned to an available port.  If you select \"Yes\", the Http Analyzer will be started up with this new port assignment.  Select \"No\" to revert the port assignment to its original value.  Do you want to continue?",
    "The Http Analyzer port will be reassigned to port ",
    "Port Conflict Detected",
    "The WS-I log file is not empty and the overwrite preference has not been set. A new timestamped wsi-file will be written instead and the preferences will be updated accordingly.",
    "Overwrite WS-I log file not specified",
    "The analyzer cannot start. The WS-I log file specified is not valid, check the given path and whether the file is writable.",
    "Invalid WS-I Log File Location Specified",
    "&Target URL",
    "H&ost",
    "Use IDE &Proxy",
    "Set As &Default Proxy",
    "&Forward All Requests",
    "<HTML>Here you can specify the settings for each configured proxy item. If you wish the proxy to operate as a forwarding proxy specify a target URL in the provided field. HTTP proxy details can be given for each configured proxy item or you can simply select the default IDE settings</HTML>",
    "You have specified a port number which is already chosen in another proxy configuration",
    "You have specified a port number which is invalid. Please specify a port number between 1 to 65535 inclusive.",
    "A host has not been specified. Please add the missing host information.",
    "You have checked a Forward All Requests checkbox, but the Target URL is empty.\n\nPlease specify a valid target URL for this missing value.",
    "You have specified an invalid target URL for a checked Forward All Requests option.\n\nTarget URL's must begin with http:// or https://.",
    "You have checked a Use HTTP Proxy Server checkbox, but the proxy host field is empty.\n\nPlease specify the missing proxy host.",
    "You have checked a Use HTTP Proxy Server checkbox, but the proxy port number is invalid.\n\nPlease specify a port number between 1 to 65535 inclusive.",
    "&Add",
    "&Remove",
    "&Insert",
    "&Delete",
    "No content to display",
    "Loading Image...",
    "Cannot Display Content",
    "Problem creating server socket",
    "Unable to bind analyzer to port :",
    "Please try a different port number for your Http Analyzer, or terminate the process listening on that port",
    "Exception occurred starting Http Analyzer on port :",
    "There was an error setting the socket timeout for the Http Analyzer on port :",
    "An error occurred when trying to stop the Http Analyzer on port :",
    "A WS-I Analyzer Wizard Error Occurred",
    "Stop Http Analyzer Result",
    "Unable to stop Http Analyzer at this time please try again",
    "Could not save packet contents an error occurred",
    "Proxy Exceptions Warning",
    "Proxy exceptions have been detected which will cause packets not to be captured for a program running within JDeveloper. They can be removed from the IDE Web Browser / Proxy Settings preferences : ",
    "Sh&ow Headers",
    "Show Heade&rs",
    "&View",
    "Vie&w",
    "<HTML><HEAD><TITLE>TCP Packet Monitor Error</TITLE></HEAD>",
    "JDeveloper TCP Packet Monitor encountered an error retrieving",
    "The error was :",
    "Web Services Development",
    "Develop and deploy web services, and use web services in your applications.",
    "A service interface has not been specified.",
    "The service class does not implement all methods on the selected service interface.",
    "There is currently no active project.\n\nGeneration of stub code for a service requires an active project.",
    "No Active Project",
    "Database Web Services Development",
    "Develop and deploy PL/SQL web services.",
    "Bro&wse...",
    "Choose WS-I Log File",
    "&Target Namespace:",
    "S",
    "Selected Methods Changed",
    "The changes you have made to the selected methods for this service will also affect other services which publish the same class, the next time they are regenerated.\n\nDo you want to continue?",
    "Class Will Be Updated",
    "The class published by this service has become writable since the last time it was generated, and the @webmethod comments in this class will be updated to be consistent with the methods published by this service. This change will affect other services which publish the same class, the next time they are generated.\n\nDo you want to continue?",
    "None of the public methods in this class containing @webmethod comments can be published in a web service.",
    "SOAP Deployment Descriptor",
    "WSDL",
    "Web Service Container",
    "A valid package name has not been specified for the class {0}.",
    "This package contains no program units.",
    "The service name chosen is a JPublisher reserved word, and cannot be used.",
    "The WSDL indicates that the following inputs and outputs must be sent as MIME\nattachments, which is not supported by JDeveloper web service stubs:\n",
    "Method return value",
    "Cannot Read File",
    "The persisted data for the node named {0} cannot be found on disk. This node will be removed from the project.",
    "Class {0} must be in a package before it can be published as a web service.",
    "Interface {0} must be in a package before it can be used as a service interface.",
    "P",
    "Method {0}: The return value of this method consists of multiple objects. These will be returned in a java.util.List object.",
    "Cannot Invoke Wizard",
    "Closing Http Analyzer Connections...",
    "Create Java J2EE 1.4 Web Service",
    "Edit Java J2EE 1.4 Web Service",
    "Welcome to the Create Java J2EE 1.4 Web Service Wizard.",
    "This wizard helps you to make methods on Java classes accessible as J2EE 1.4 web services. Once you have selected the class and methods you want to publish, it will generate deployment descriptors, a JAX-RPC mapping file, and a WSDL document that can be deployed to an application server.\n\n\nClick Next to continue.",
    "Select a unique name for the web service, and the style of service to generate.",
    "Edit the properties of the service related to the port type and the Java class or Stateless Session EJB which provides its implementation.",
    "Select the Java class or Stateless Session EJB you want to publish, a unique name for the webservice and the style of web service to generate.",
    "Modify the name or the bindings of the Java web service.",
    "&Class",
    "Component &To Publish:",
    "&Web Service Name:",
    "Service Endpoint &Interface:",
    "Auto&generate Service Endpoint Interface",
    "Gener&ate annotations into class",
    "SOAP &Version:",
    "SOAP 1.&1 Binding",
    "SOAP 1.&2 Binding",
    "WSI&F Binding",
    "A service must have at least one binding.",
    "Confirm Binding Selections",
    "You have chosen to add a SOAP 1.2 binding to the service. At the moment, source code annotations can only be used to define SOAP 1.1 bindings. Any source code annotations you have defined will be ignored.\n\nDo you want to continue?",
    "Port Type &Name:",
    "&Methods",
    "The endpoint interface for the service contains the methods below.",
    "Validating Methods",
    "Validating {0}",
    "M&apping",
    "You can optionally specify an already existing Mapping File or choose to create your own to control aspects of how the Java Web Service gets mapped to the corresponding WSDL elements after generation. These options will not be available if you have chosen to use web service annotations in your service, as the Java-to-WSDL mapping is controlled by the annotations.",
    "Ma&pping File:",
    "&Create...",
    "Create J2EE 1.4 Web Service",
    "S",
    "&Default Service Target Namespace:",
    "Default &Type Namespace:",
    "The default service target namespace URI is invalid.",
    "The default type namespace URI is invalid.",
    "No service endpoint interface has been selected. Either check the \"Autogenerate Service Endpoint Interface\" checkbox, or select a service endpoint interface to use.",
    "&Create One-way Operations From Void Methods",
    "Message Format",
    "<html>Use the controls on this page to change settings that control the structure of the SOAP messages transmitted to and from the web service.</html>",
    "SOAP Message Fo&rmat:",
    "RPC/Literal",
    "RPC/Encoded",
    "Document/Literal",
    "Document/Wrapped",
    "Enable RE&ST Access to SOAP Ports",
    "&State",
    "Choose whether you want the service to be stateful, and if so, how you wish the state of the service to be managed.",
    "S&tateful service",
    "State Sc&ope:",
    "Call",
    "Session",
    "Endpoint",
    "S&ession Timeout (s):",
    "The session timeout must be a value between 0 and {0}.",
    "&Recoverable state",
    "WSIF Binding",
    "You can optionally enter values to configure how the service implementation class is located by WSIF clients.",
    "C&lass Loader:",
    "Cla&ss Path:",
    "&Edit...",
    "WSIF Class Path",
    "In order to be accessible by WSIF clients, information on how to locate the EJB through JNDI must be supplied.",
    "&Initial Context Factory:",
    "JNDI Provider &URL:",
    "&JNDI Name:",
    "The JNDI provider URL is malformed.",
    "Additional Classes",
    "Use this step to specify any extra classes for which you wish to create XML schema definitions. The Find Subclasses button will search the project for subclasses of classes used as parameters or return types used by the service's operations.",
    "Additional Classes:",
    "&Add...",
    "&Remove",
    "Fin&d Subclasses",
    "Finding Subclasses",
    "Finding subclasses of {0}",
    "Create J2EE 1.4 Java Web Service from WSDL",
    "Welcome to the Create J2EE 1.4 Java Web Service from WSDL Wizard.",
    "This wizard helps you to create the deployment descriptors and Java files necessary to implement a service that follows the contract defined in a WSDL document. You can choose how the WSDL document is mapped to Java classes, and whether the service is stateful.\n\n\nClick Next to continue.",
    "Select a WSDL document containing service descriptions, and then choose the service in the document that you want to create. You can also optionally select a mapping file for use when mapping from WSDL to Java.",
    "Define default packages for implementation classes and value types. These packages will be used when generating classes for which no mapping exists in a mapping file.  You can also specify how you want headers, parameters and return types in your Java classes to be generated.",
    "You have finished creating your Java web service.",
    "The following implementation classes, service endpoint interfaces and methods will be generated when you click Finish.",
    "Class {0} implementing {1}",
    "Unsuitable Project Contents",
    "The project {0} already contains J2EE 1.3 (Oracle) web services, and J2EE 1.4 (JAX-RPC) web services cannot be added to it.\n\nPlease select another project.",
    "Create Web Service Proxy",
    "Welcome to the Create Web Service Proxy Wizard.",
    "This wizard helps you to create Java classes that can be used to access web services.\n\nClick Next to continue.",
    "You have finished creating your proxy.",
    "The following service endpoint interfaces and methods will be generated when you click Finish.",
    "Web Service Description",
    "Port Endpoints",
    "Default Mapping Options",
    "Specify Custom DataType Serializers",
    "Support Files",
    "Generate &JUnit Unit Test Code",
    "Choose whether you want to generate extra classes and files that can help you to develop and test your proxy.",
    "If you wish, you can change the endpoint URLs that the proxy will use to access the ports of the service. This is useful if you want your proxy to run against a service on Embedded OC4J, or a different external server.",
    "Define default packages for proxy classes and value types. These packages will be used when generating classes for which no mapping exists in a mapping file.  You can also specify how you want headers, parameters and return types in your Java classes to be generated.",
    "&Package Name:",
    "Root Package for &Generated Types:",
    "Select a WSDL document containing service descriptions, and then choose the service in the document to create a proxy for. You can also optionally select a mapping file for use when mapping from WSDL to Java.",
    "Ser&vice Name:",
    "G&enerate Data Binding Classes",
    "&Reuse Existing Type Classes",
    "Unwr&ap Wrapped Parameters",
    "Map Headers To Parame&ters",
    "The URL which specifies the location of the mapping file is malformed.",
    "JAX-RPC Mapping Descriptor",
    "mypackage",
    "{0}.proxy",
    "{0}.types",
    "Interface {0} ({1})",
    "Br&owse...",
    "Brow&se...",
    "Brows&e...",
    "Ports",
    "Invalid WSDL",
    "Incomplete WSDL File",
    "The WSDL document supplied does not contain a service element that specifies the endpoints at which bindings are exposed. If you proceed to generate a proxy from this WSDL document, a default service element will be created that exposes each SOAP binding defined in the document.\n\nDo you want to continue?",
    "No endpoint URL has been selected for port {0}.",
    "The endpoint URL {0} of port {1} is invalid.",
    "&Run against a service deployed to Embedded OC4J",
    "Run against a service deployed to an &external server",
    "Port Name",
    "Endpoint URL",
    "Fetching WSDL",
    "Fetching WSDL document from {0}",
    "The string {0} is not a valid URL.",
    "Choose a JAX-RPC Mapping File",
    "&Add",
    "&Remove",
    "Cus&tom Mappings",
    "Custom Mappings",
    "XML Type",
    "Java Class",
    "Serializer Class",
    "<html>Here you can specify a mapping between the XML types and their corresponding Java Class type. You can also optionally specify a Serializer class for the mapping.</html>",
    "You must specify a Java class for each mapping",
    "You must specify a QName for each mapping",
    "&Ports:",
    "Security settings can only be applied to SOAP ports",
    "Authenticate Inbound Messages",
    "Specify Web Service Authentication Details",
    "Inbound Authentication",
    "Here you can specify the authentication method which clients must use in order to invoke the webservice. You may choose username/password or X509 Certificates or both to secure your webservice.",
    "Verify Signed In&bound Message Body",
    "Specify Signature Verification Details",
    "Inbound Integrity",
    "Here you can specify that the signed body of an inbound web service message should be verified.",
    "Here you can specify that the outbound message body is to be digitally signed.",
    "Add Signature to Outbound Messages",
    "Outbound Integrity",
    "&Sign Outbound Messages",
    "&Encrypt Outbound Messages",
    "Encryption",
    "Outbound Message Encryption Details",
    "Here you can specify that outbound messages are to be encrypted. The supplied client's certificate from the inbound message or a specific key alias must be supplied in order to correctly encrypt the outbound message.",
    "Verify &Timestamp ",
    "&Decrypt Inbound Message Content",
    "Inbound Messages Decryption Details",
    "Decryption",
    "Here you can specify whether you want to decrypt the body of the incoming messages.",
    "Keystore Name",
    "Specify &Encryption Alias",
    "S&pecify Signature Alias",
    "Truststore",
    "Private Key ",
    "&Keystore Path",
    "Key N&ame",
    "Si&gnature Key Alias",
    "Signature Key P&assword",
    "Encryption Key Pa&ssword",
    "Encry&ption Key Alias",
    "Confirm Key Password",
    "Keysto&re Password",
    "Confirm Keystore Password",
    "Invalid Keystore Location ",
    "You must specify a keystore location to enable the security configuration you have chosen.",
    "The specified location for the Keystore is not part of your active project. The keystore and its location will be copied to the server upon deployment and will be relative to the application root directory in OC4J e.g. OC4J_HOME/applications/<your_app_name>",
    "The specified location for the Keystore does not exist on the file system.",
    "There is an problem opening the keystore. Please check the supplied password and whether the specified keystore is valid.",
    "The algorithm used to check the integrity of the keystore cannot be found ",
    "The certificates in the keystore could not be loaded",
    "The keystore has not been initialized",
    "A password must be specified for the given signing key",
    "A password must be specified for the given encryption key",
    "A signing key alias must be specified",
    "An encrypting key alias must be specified",
    "Expect &Username to Authenticate",
    "&Password Required",
    "A username must be specified for authentication",
    "A password must be specified for authentication",
    "Expect &X509 Certificate to Authenticate",
    "Use Password Digest",
    "Expect &Password as Digest Value",
    "Apply For &All Operations",
    "Authenticate Inbound Messages",
    "Specify Proxy Authentication Details",
    "Here you can specify the authentication method which you wish to use in order to invoke the webservice. Choose from either username/password or X509 Certificates. ",
    "Ver&ify Inbound Signed Request Body",
    "Specify Signature Verification Details",
    "Here you can specify the signed body validation details for inbound web service messages. ",
    "Here you can specify that the body of outbound messages are to be digitally signed. ",
    "Add Signature to Outbound Messages",
    "Si&gn Outbound Messages",
    "&Encrypt Outbound Messages",
    "Inbound Messages Encryption Details",
    "Here you can specify details pertaining to the encryption of the outbound messages sent to the web service. ",
    "Add Timestamp to &Outbound Messages",
    "Require Encryption of Inbound Message Body",
    "Inbound Messages Decryption Details",
    "Here you can specify that inbound messages are to be decrypted.",
    "Us&e Username to Authenticate",
    "Use &X509 to Authenticate",
    "&3DES",
    "&AES-128",
    "A&ES-256",
    "3DES",
    "AES-128",
    "AES-256",
    "You must specify at least one encryption algorithm.",
    "RSA-SHA&1",
    "R&SA-MD5",
    "&HMAC-SHA1",
    "DSA-SH&A1",
    "RSA-SHA1",
    "RSA-MD5",
    "HMAC-SHA1",
    "DSA-SHA1",
    "You must specify at least one signature algorithm.",
    "Algorith&m",
    "Algo&rithm",
    "Use &Client Supplied Certificate to Encrypt",
    "Specify &Default Username / Password",
    "Specify X509 location in Proxy Code",
    "Specify Keystore Location in Proxy Code",
    "Password T&ype",
    "Non&ce Required in Token",
    "Creation Time Required in &Token",
    "Nonce Clockskew (seconds)",
    "Digest",
    "Plain Text",
    "Use Public &Key To Encrypt",
    "Acceptable Signature Algorithms",
    "Acceptable Decryption Algorithms",
    "&Expiration Time (seconds)",
    "Creation Time &Required in Timestamp",
    "Signing Key Keystore",
    "Signature Key Alias",
    "Encryption Key A&lias",
    "Authentication Certificate Keystore",
    "Here you can specify the credential store locations of the various keys required to implement the chosen security operations.",
    "&Use OC4J default global keystore",
    "Add N&once",
    "Add Creation Ti&me",
    "Secure Web Service",
    "S",
    "Edit Security Properties",
    "R",
    "Secure Web Service Wizard",
    "Secure Web Service Wizard",
    "Welcome to the Secure Web Service Wizard",
    "This wizard enables you to add WS-Security to your defined web service such as authentication, confidentiality and integrity.",
    "&Expiration Time (seconds)",
    "You must specify an Expiration Time",
    "Choose a Keystore File",
    "You've finished securing your Web Service",
    "When you click finish the wizard will apply the security settings you selected to your Web Service",
    "E&nable Security",
    "&Text Password",
    "X509 &Digital Certificate",
    "&Encrypt and Decrypt",
    "&Sign and Verify Signature",
    "Integrity and Confidentiality Options",
    "Authentication Options",
    "<HTML>Here you can enable global security settings. The default options can be modified by choosing the relevant sub category under the security node</HTML>",
    "SAM&L",
    "Secure Proxy",
    "P",
    "Edit Proxy Security Properties",
    "S",
    "Secure Web Service Wizard",
    "This wizard enables you to add WS-Security to your web service proxy such as authentication, confidentiality and integrity.",
    "You have finished describing your WS-Security settings for the proxy",
    "When you click Finish, the wizard will create the chosen security settings",
    "Secure Web Service Proxy Wizard",
    "Welcome to the Secure Web Service Proxy Wizard",
    "Authentication",
    "Inbound Integrity",
    "Outbound Integrity",
    "Encrypt",
    "Decrypt",
    "Edit Proxy Security Details",
    "Enable Reliability and Management",
    "Y",
    "Edit Reliability and Management",
    "Y",
    "Enable Reliability and Management",
    "Edit Reliability and Management",
    "Welcome to the Reliability and Management Wizard.",
    "This wizard helps you to specify reliable message delivery policies for a web service, along with configuring logging and monitoring settings for the service.\n\nClick Next to continue.",
    "&Reliable Messaging",
    "You have finished configuring reliability and management.",
    "When you click Finish, the wizard will update the web service with the new reliability and management settings.",
    "You have chosen not to enable any reliability or management features. The Finish button will not be enabled until at least one feature is enabled.",
    "Configure the reliable messaging settings for the service, if required.",
    "&Reliable messaging required",
    "Message repo&sitory:",
    "In-memory",
    "JDBC datasource",
    "Repositor&y location:",
    "&ACK interval (s):",
    "&Maximum age (s):",
    "Or&dering interval (s):",
    "Cl&eanup interval (s):",
    "ACK &limit:",
    "El&iminate duplicates",
    "&Guaranteed delivery",
    "A value must be supplied for the acknowledgement interval.",
    "The acknowledgement interval must be a value between 0 and {0}.",
    "A value must be supplied for the maximum message age.",
    "The maximum message age must be a value between 0 and {0}.",
    "A value must be supplied for the ordering interval.",
    "The ordering interval must be a value between 0 and {0}.",
    "A value must be supplied for the cleanup interval.",
    "The cleanup interval must be a value between 0 and {0}.",
    "A value must be supplied for the acknowledgement limit.",
    "The acknowledgement limit must be a value between 0 and {0}.",
    "&Auditing",
    "Choose whether you wish the request, response and fault messages related to operations of this service to be stored in an audit log.",
    "&Enable auditing",
    "&Operations:",
    "Store re&quests",
    "Store res&ponses",
    "Store faul&ts",
    "&Logging",
    "Define logging attributes from request, response and fault messages, which will be extracted and stored in log files.",
    "&Enable logging",
    "A&dd",
    "Re&move",
    "Logging a&ttributes:",
    "Attrib&ute name:",
    "Appears &in:",
    "&XPath to attribute:",
    "Define name&spaces...",
    "Request",
    "Response",
    "Fault",
    "Unnamed attribute",
    "XML Namespaces",
    "Prefix",
    "Namespace",
    "Define mappings from prefixes for use in XPath expressions to namespace URIs.",
    "&Mappings:",
    "&Add",
    "&Remove",
    "Enable Reliability",
    "E",
    "Edit Reliability",
    "E",
    "&Proxy Settings",
    "Operation &Settings",
    "Configure Reliability",
    "Edit Reliability",
    "Welcome to the Proxy Reliability Wizard.",
    "This wizard helps you to specify reliable message delivery policies for a proxy that communicates with a reliable web service.",
    "You have finished configuring your reliable proxy.",
    "When you click Finish, the wizard will update your proxy to use reliable messaging.",
    "Configure the reliable messaging settings for use with the proxy.",
    "Message &repository:",
    "In-memory",
    "JDBC connection",
    "JDBC datasource",
    "Repository Loca&tion:",
    "Retr&y limit:",
    "Retry inter&val (s):",
    "Poll &interval (s):",
    "Standalone &listener port:",
    "Asynchronous reply-to &URL:",
    "Configure the reliable messaging settings for the operations of the service.",
    "Expiry &time (s):",
    "Group &expiry time (s):",
    "Group ma&x idle time (s):",
    "&Reply pattern:",
    "Reply-to &URL",
    "Callback",
    "Response",
    "Poll",
    "The standalone listener port number is invalid.",
    "The listener port must be a number between 0 and {0}.",
    "A value must be supplied for the poll interval.",
    "The poll interval must be a number between 0 and {0}.",
    "The asynchronous reply-to URL is invalid.",
    "A value must be supplied for the retry interval.",
    "The retry interval must be a number between 0 and {0}.",
    "A value must be supplied for the retry limit.",
    "The retry limit must be a number between 0 and {0}.",
    "Create JMS J2EE 1.4 Web Service",
    "Edit JMS J2EE 1.4 Web Service",
    "Welcome to the Create JMS J2EE 1.4 Web Service Wizard",
    "This wizard helps you to make JMS destinations accessible as J2EE 1.4 web services. Once you have selected the destinations you want to make available, it will generate deployment descriptors, a JAX-RPC mapping file, and a WSDL document that can be deployed to an application server.\n\nClick Next to continue.",
    "&Generate Oracle JMS header properties",
    "&Send operation has reply",
    "Serialize message to &Java type:",
    "Top&ic Durable Subscription Name:",
    "Reply To Information",
    "Choose the JMS objects to be provided by the send operation for a reply.",
    "&Generate receive operation for reply",
    "&JAX-RPC Mapping File Editor",
    "&Webservices DD Editor",
    "MappingFile",
    "Mapping File &Name:",
    "Mapping File &Directory:",
    "The mapping file document location URL is invalid.",
    "Mapping File Already Exists",
    "Mapping File document already exists. Overwrite?",
    "Create JAX-RPC Mapping File",
    "&WSDL Editor",
    "High&light Mode",
    "Swi&tch View",
    "Highlight Mode",
    "Switch View",
    "The WSDL editor cannot be displayed, the document is invalid. Check the displayed errors in the structure pane for more information",
    "Create PL/SQL J2EE 1.4 Web Service",
    "Edit PL/SQL J2EE 1.4 Web Service",
    "Welcome to the Create PL/SQL J2EE 1.4 Web Service Wizard",
    "This wizard allows you to make PL/SQL stored procedures and functions within a package accessible as J2EE 1.4 web services. Once you have selected the stored procedures you want to publish, it will generate deployment descriptors, a JAX-RPC mapping file, and a WSDL document that can be deployed to an application server.\n\n\nClick Next to continue.",
    "Choose the type mapping options you require for this web service.",
    "Add the user-defined type mappings you require for this web service.",
    "User &Defined Types:",
    "N&umeric Types:",
    "B&LOB and CLOB Types:",
    "Buil&t-in Types:",
    "&SQL and PL/SQL Datatype to Java Mappings:",
    "(Add each mapping on a new line with format: addtypemap=<sql opaque type>:<java wrapper class>)",
    "SQL and &PL/SQL User Type Map Options:",
    "(Add each mapping on a new line with format: addtypemap=<plsql type>:<java>:<sql type>:<sql2plsql>:<plsql2sql>)",
    "Database Connection and Package",
    "Program Units",
    "Type Mapping Options",
    "User Defined Type Mappings",
    "Project",
    "The chosen connection has no PL/SQL packages to publish.\n\nPlease choose another connection.",
    "Choose a project into which the web service will be generated.",
    "&Automatically load any generated sql scripts for wrapper packages",
    "Class",
    "General",
    "Class {0}",
    "Session EJB {0}",
    "Details",
    "Methods",
    "Mapping Options",
    "State",
    "Security",
    "Management",
    "DB Connection / Package",
    "Program Units",
    "Type Mapping Options",
    "User Defined Type Mappings",
    "Name",
    "Send Operation",
    "Reply To",
    "Receive Operation",
    "Auditing",
    "Logging",
    "Reliability",
    "Authentication",
    "Inbound Integrity",
    "Outbound Integrity",
    "Inbound Confidentiality",
    "Outbound Confidentiality",
    "Keystore Options",
    "Defined Handlers",
    "Defined Hand&lers",
    "&Add...",
    "&Remove",
    "Han&dler Name",
    "Handler &Class",
    "Param&eter Name",
    "Parameter &Value",
    "A&dd...",
    "Re&move",
    "Defined Initialization Parameters",
    "SOAP Header&s",
    "SOAP Roles",
    "Header &QName",
    "Header &Local Name",
    "A&dd...",
    "A&dd...",
    "Re&move",
    "R&emove",
    "Handler Details",
    "Details",
    "Roles",
    "Headers",
    "Init Params",
    "&Description",
    "R&ole Name",
    "Nam&espace",
    "&Local Name",
    "Edit Handlers",
    "Edit Handlers and Custom Mappings",
    "T",
    "You must specify a name for the handler",
    "You must specify a class for the handler",
    "You must specify a parameter name",
    "You must specify a parameter value",
    "You must specify a role name",
    "You must specify a namespace for the header",
    "You must specify a local name for the header",
    "<html>Specify any JAX-RPC handler classes you have which will deal with the web service message. The defined handlers may have associated initialization parameters, SOAP roles or SOAP headers.</html>",
    "The parameter name is already defined",
    "<html>Web service attachments are handled using MIME encoding by default. Specify below to override the default and have the web service handle attachments using DIME encoding.</html>",
    "<html>Web service attachments are handled using MIME encoding by default. Specify below to override the default and have the proxy class handle attachments using DIME encoding.</html>",
    "Use &DIME Encoding",
    "Generate Schema with &Qualified Elements",
    "Choose XML Schema Document",
    "Defined &Schemas",
    "Schema &Namespace",
    "Edit Schemas for Custom Type Mapping",
    "&Add...",
    "&Remove",
    "&Invalid Schemas...",
    "Invalid Schemas",
    "The schema documents in the list below are invalid. Click on a document URL to find out why the schema is invalid.",
    "U&se SAML Token",
    "Sender Vouches &Confirmation",
    "&Use Signature",
    "De&fault Subject Name",
    "Defaul&t Issuer Name",
    "Expect SAML To&ken ",
    "Enforce &Sender Vouches Confirmation",
    "En&force Holder Of Key Confirmation",
    "Verify Si&gnature",
    "SA&ML Details...",
    "SAML Details",
    "<html>Here you can specify details pertaining to the SAML Authentication Token sent by the Web Service Proxy</html>",
    "No &Authentication",
    "Review Selected Methods",
    "<html>The set of methods selected for inclusion in the service has been adjusted as a result of changes to other properties of the service. Please review the adjustments and click OK to accept the new set of methods.</html>",
    "&Selected Methods:",
    "Query Program Units",
    "Querying Program Units",
   };

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  protected Object[] getContents()
  {
    return contents;
  }

  public static String format(int key, Object[] args)
  {
    return resources.formatImpl(key, args);
  }

  public static String format(int key, Object arg0)
  {
    return resources.formatImpl(key, arg0);
  }

  public static String format(int key, Object arg0, Object arg1)
  {
    return resources.formatImpl(key, arg0, arg1);
  }

  public static String format(int key, Object arg0, Object arg1, Object arg2)
  {
    return resources.formatImpl(key, arg0, arg1, arg2);
  }

  public static Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }

  public static Image getImage(int key)
  {
    return resources.getImageImpl(key);
  }

  public static char getMnemonic(int key)
  {
    return resources.getMnemonicImpl(key);
  }
}
