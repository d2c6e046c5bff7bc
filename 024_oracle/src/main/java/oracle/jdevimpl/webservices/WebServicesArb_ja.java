/*
 * Declares integer keys as public static final constants in two runs, plus a getContents method
 * that returns an empty array. The first run is computed from one shared base, and the second is
 * written as literals. Callers refer to a key by name and get a fixed int. Nothing changes after
 * class initialization, and there is no instance state. Each constant is a compile-time constant
 * expression, so its number is copied into every class that reads it. Renumbering here therefore
 * takes effect in those classes only after they are recompiled.
 */
package oracle.jdevimpl.webservices;

import oracle.ide.util.ArrayResourceBundle;

// Message-key constants for the web services resource bundle, numbered 311 through 621 and 913 through 1178.
public final class WebServicesArb_ja extends ArrayResourceBundle
{
  /**
   * Every key in the first run is CLIENT_PREFIX plus a positive offset, so changing this one value
   * moves 310 keys at once. The smallest offset is +1, so no other named key shares 311. A base
   * above 602 would push the top derived key (602+310 = 912) into the literal run that starts at
   * 913. For example, a base of 603 makes the last derived key 913, equal to
   * EDIT_OPTIONS_HINT_LABEL.
   */
  public static final int CLIENT_PREFIX = 311;
  /**
   * Offsets rise by exactly one per line, from +1 here to +310 on the last line of the run, with
   * no skips or repeats. A key's value is therefore 311 plus its position, so this one is 312.
   * Inserting a key mid-run and renumbering the later offsets shifts every following value up by
   * one.
   */
  public static final int READ_ONLY_FILES_SHORT = CLIENT_PREFIX+1;
  /**
   * This key is 313, directly after its _SHORT form at 312. The same short-then-full adjacency
   * holds for INVALID_URI_SHORT/INVALID_URI (338/339), NO_TIMEOUT_SPECIFIED_SHORT and its partner
   * (341/342), NOT_ALL_METHODS_STATIC_SHORT and its partner (353/354), TEMPURI_ORG_USED_SHORT
   * (390/391) and NO_EJB_APP_FOUND_SHORT (399/400).
   */
  public static final int READ_ONLY_FILES = CLIENT_PREFIX+2;
  public static final int READ_ONLY_FILE = CLIENT_PREFIX+3;
  /**
   * Offset 4 gives 315.
   */
  public static final int XML_SCHEMA_TYPES_NOT_RECOGNISED = CLIENT_PREFIX+4;
  public static final int LONG_FORM_QNAME = CLIENT_PREFIX+5;
  public static final int WEB_SERVICE_CLASS = CLIENT_PREFIX+6;
  public static final int WEB_SERVICE_URI = CLIENT_PREFIX+7;
  public static final int JAVA_PACKAGE_NAME = CLIENT_PREFIX+8;
  /**
   * The WSDL and DD location keys are adjacent at 320 and 321. The same WSDL-then-DD order recurs
   * for the malformed-URL keys (381/382) and the default-extension keys (384/385).
   */
  public static final int WSDL_FILE_LOCATION = CLIENT_PREFIX+9;
  public static final int DD_FILE_LOCATION = CLIENT_PREFIX+10;
  /**
   * The page-label keys are not contiguous. PUBLISH_WIZARD_PAGE1_LABEL is 322 and PAGE2 is 323,
   * but PAGE3 falls at 330. The EJB, JAX-RPC and SP page labels and three other keys take 324
   * through 329 in between.
   */
  public static final int PUBLISH_WIZARD_PAGE1_LABEL = CLIENT_PREFIX+11;
  public static final int PUBLISH_WIZARD_PAGE2_LABEL = CLIENT_PREFIX+12;
  public static final int EJB_WIZARD_PAGE2_LABEL = CLIENT_PREFIX+13;
  public static final int JAXRPC_WIZARD_PAGE2_LABEL = CLIENT_PREFIX+14;
  public static final int AVAILABLE_METHODS = CLIENT_PREFIX+15;
  public static final int METHODS_IN_INTERFACE = CLIENT_PREFIX+16;
  public static final int SP_PUBLISH_WIZARD_PAGE2_LABEL = CLIENT_PREFIX+17;
  public static final int AVAILABLE_UNITS = CLIENT_PREFIX+18;
  public static final int PUBLISH_WIZARD_PAGE3_LABEL = CLIENT_PREFIX+19;
  /**
   * INVALID_CLASS_NAME (331) through NO_PROGRAM_UNITS_SELECTED (346) form one unbroken stretch of
   * sixteen values.
   */
  public static final int INVALID_CLASS_NAME = CLIENT_PREFIX+20;
  public static final int COULDNT_FIND_CLASS = CLIENT_PREFIX+21;
  public static final int COULDNT_FIND_SERVICE_INTERFACE = CLIENT_PREFIX+22;
  public static final int CLASS_MUST_BE_PUBLIC = CLIENT_PREFIX+23;
  public static final int CLASS_CONTAINS_SYNTAX_ERRORS = CLIENT_PREFIX+24;
  /**
   * INVALID_URL_SHORT is 336 and has no unsuffixed partner in this class, since 337 belongs to
   * NO_URI_SPECIFIED. FILES_ALREADY_EXIST_SHORT (393) and VALIDATION_FAILED_SHORT (444) likewise
   * have no adjacent full form.
   */
  public static final int INVALID_URL_SHORT = CLIENT_PREFIX+25;
  public static final int NO_URI_SPECIFIED = CLIENT_PREFIX+26;
  public static final int INVALID_URI_SHORT = CLIENT_PREFIX+27;
  public static final int INVALID_URI = CLIENT_PREFIX+28;
  public static final int INVALID_URI_JAVA = CLIENT_PREFIX+29;
  public static final int NO_TIMEOUT_SPECIFIED_SHORT = CLIENT_PREFIX+30;
  public static final int NO_TIMEOUT_SPECIFIED = CLIENT_PREFIX+31;
  public static final int NO_PACKAGE_SPECIFIED = CLIENT_PREFIX+32;
  public static final int ILLEGAL_PACKAGE_NAME = CLIENT_PREFIX+33;
  public static final int NO_METHODS_SELECTED = CLIENT_PREFIX+34;
  public static final int NO_PROGRAM_UNITS_SELECTED = CLIENT_PREFIX+35;
  public static final int ENTER_SOAP_SERVLET_URL = CLIENT_PREFIX+36;
  /**
   * NEW_BUTTON_TEXT is 348 and NEW_TOOLTIP_TEXT follows at 349.
   */
  public static final int NEW_BUTTON_TEXT = CLIENT_PREFIX+37;
  public static final int NEW_TOOLTIP_TEXT = CLIENT_PREFIX+38;
  public static final int TNS_LABEL = CLIENT_PREFIX+39;
  public static final int TYPE_MAPPINGS_TITLE = CLIENT_PREFIX+40;
  public static final int INVOKE_STATICALLY = CLIENT_PREFIX+41;
  public static final int NOT_ALL_METHODS_STATIC_SHORT = CLIENT_PREFIX+42;
  public static final int NOT_ALL_METHODS_STATIC = CLIENT_PREFIX+43;
  public static final int SHOW_SUPERCLASS_METHS = CLIENT_PREFIX+44;
  /**
   * SCOPE is 356, and REQUEST, SESSION and APPLICATION take 357, 358 and 359 in that order.
   */
  public static final int SCOPE = CLIENT_PREFIX+45;
  public static final int REQUEST = CLIENT_PREFIX+46;
  public static final int SESSION = CLIENT_PREFIX+47;
  public static final int APPLICATION = CLIENT_PREFIX+48;
  public static final int TYPE_MAPPINGS = CLIENT_PREFIX+49;
  public static final int WHY_NOT_TITLE = CLIENT_PREFIX+50;
  public static final int WHY_NOT = CLIENT_PREFIX+51;
  public static final int SELECT_ALL = CLIENT_PREFIX+52;
  public static final int DESELECT_ALL = CLIENT_PREFIX+53;
  public static final int ORACLE_J2EE_WS = CLIENT_PREFIX+54;
  public static final int JAX_RPC_WS = CLIENT_PREFIX+55;
  public static final int SAVE_AS = CLIENT_PREFIX+56;
  /**
   * JAVA_TYPE through UNDEFINED are ten consecutive keys: 368 plus 9 gives 377.
   */
  public static final int JAVA_TYPE = CLIENT_PREFIX+57;
  public static final int XML_SCHEMA_TYPE = CLIENT_PREFIX+58;
  public static final int SERIALIZATION_SCHEME = CLIENT_PREFIX+59;
  public static final int SERIALIZER = CLIENT_PREFIX+60;
  public static final int DESERIALIZER = CLIENT_PREFIX+61;
  public static final int USE_BUILT_IN = CLIENT_PREFIX+62;
  public static final int USE_CUSTOM = CLIENT_PREFIX+63;
  public static final int PRE_DEFINED = CLIENT_PREFIX+64;
  public static final int USER_DEFINED = CLIENT_PREFIX+65;
  public static final int UNDEFINED = CLIENT_PREFIX+66;
  public static final int CANT_PUBLISH_THIS = CLIENT_PREFIX+67;
  public static final int DEPLOYMENT_PLATFORM = CLIENT_PREFIX+68;
  public static final int OPTIONS = CLIENT_PREFIX+69;
  /**
   * WSDL_URL_MALFORMED is 381 and DD_URL_MALFORMED is 382. INVALID_WEB_XML at 383 sits before the
   * default-extension pair at 384 and 385.
   */
  public static final int WSDL_URL_MALFORMED = CLIENT_PREFIX+70;
  public static final int DD_URL_MALFORMED = CLIENT_PREFIX+71;
  public static final int INVALID_WEB_XML = CLIENT_PREFIX+72;
  public static final int WSDL_NOT_DEFAULT_EXT = CLIENT_PREFIX+73;
  public static final int DD_NOT_DEFAULT_EXT = CLIENT_PREFIX+74;
  public static final int EJB_APP_NAME = CLIENT_PREFIX+75;
  public static final int CHOOSE_EJB_APP_NAME = CLIENT_PREFIX+76;
  public static final int GENERATE_HTTP_AUTH_CODE = CLIENT_PREFIX+77;
  public static final int GENERATE_PROXY_AUTH_CODE = CLIENT_PREFIX+78;
  public static final int TEMPURI_ORG_USED_SHORT = CLIENT_PREFIX+79;
  public static final int TEMPURI_ORG_USED = CLIENT_PREFIX+80;
  /**
   * WEB_SERVICE_ALREADY_EXISTS (392) through OVERWRITE_EXISTING_WSDL (397) are six consecutive
   * values.
   */
  public static final int WEB_SERVICE_ALREADY_EXISTS = CLIENT_PREFIX+81;
  public static final int FILES_ALREADY_EXIST_SHORT = CLIENT_PREFIX+82;
  public static final int DD_ALREADY_USED = CLIENT_PREFIX+83;
  public static final int DD_WSDL_ALREADY_USED = CLIENT_PREFIX+84;
  public static final int WSDL_ALREADY_USED = CLIENT_PREFIX+85;
  public static final int OVERWRITE_EXISTING_WSDL = CLIENT_PREFIX+86;
  public static final int UNEXPECTED_ERROR = CLIENT_PREFIX+87;
  public static final int NO_EJB_APP_FOUND_SHORT = CLIENT_PREFIX+88;
  public static final int NO_EJB_APP_FOUND = CLIENT_PREFIX+89;
  public static final int CHOOSE_APP_SERVER = CLIENT_PREFIX+90;
  public static final int WEB_SERVER_PORT_NO = CLIENT_PREFIX+91;
  /**
   * STATELESS is 403 and STATEFUL is 404, with TIMEOUT next at 405.
   */
  public static final int STATELESS = CLIENT_PREFIX+92;
  public static final int STATEFUL = CLIENT_PREFIX+93;
  public static final int TIMEOUT = CLIENT_PREFIX+94;
  public static final int CHOOSE_TARGET_PROJECT = CLIENT_PREFIX+95;
  public static final int CHOOSE_DB_CONN = CLIENT_PREFIX+96;
  public static final int CHOOSE_DB_PACK = CLIENT_PREFIX+97;
  /**
   * The digits in this name have no link to its value. SP_PUBLISH_WIZARD_STEP_2_4 is 409, and
   * SP_PUBLISH_WIZARD_STEP_3_4 is 412 because two page-label keys take 410 and 411 between them.
   */
  public static final int SP_PUBLISH_WIZARD_STEP_2_4 = CLIENT_PREFIX+98;
  public static final int SP_PUBLISH_WIZARD_PAGE1_LABEL = CLIENT_PREFIX+99;
  public static final int SP_EDIT_WIZARD_PAGE1_LABEL = CLIENT_PREFIX+100;
  public static final int SP_PUBLISH_WIZARD_STEP_3_4 = CLIENT_PREFIX+101;
  /**
   * CONNECTION_ERROR_TITLE (413) through PLSQL_TYPES_DONT_MAP (423) run without a gap.
   */
  public static final int CONNECTION_ERROR_TITLE = CLIENT_PREFIX+102;
  public static final int CONNECTION_ERROR_BODY = CLIENT_PREFIX+103;
  public static final int NO_CONNECTION_SUPPLIED = CLIENT_PREFIX+104;
  public static final int DB_ERROR_TITLE = CLIENT_PREFIX+105;
  public static final int PU_QUERY_ERROR = CLIENT_PREFIX+106;
  public static final int DB_ACCESS_ERROR = CLIENT_PREFIX+107;
  public static final int PKG_ACCESS_ERROR = CLIENT_PREFIX+108;
  public static final int PKG_DOESNT_EXIST = CLIENT_PREFIX+109;
  public static final int NO_PACKAGE_CHOSEN = CLIENT_PREFIX+110;
  public static final int PACKAGE_INVALID = CLIENT_PREFIX+111;
  public static final int PLSQL_TYPES_DONT_MAP = CLIENT_PREFIX+112;
  public static final int IN_BFILES_NOT_ALLOWED = CLIENT_PREFIX+113;
  public static final int OUT_XMLTYPE_NOT_ALLOWED = CLIENT_PREFIX+114;
  public static final int PROGRAM_UNIT_PARAMETER_NAME_IS_JAVA_RESERVED = CLIENT_PREFIX+115;
  public static final int PROGRAM_UNIT_REF_CURSOR_PARAMETER_UNSUPPORTED = CLIENT_PREFIX+116;
  public static final int PROGRAM_UNIT_REF_CURSOR_J2EE_1_3_UNSUPPORTED = CLIENT_PREFIX+117;
  public static final int SERVICE_NAME_ALREADY_USED = CLIENT_PREFIX+118;
  public static final int BROWSE_BUTTON_2_TEXT = CLIENT_PREFIX+119;
  public static final int DEFAULT_SERVICE_NAME = CLIENT_PREFIX+120;
  public static final int PARAMETER_POSITION = CLIENT_PREFIX+121;
  public static final int CHOOSE_SERVICE_INTERFACE = CLIENT_PREFIX+122;
  public static final int NO_SERVICE_INTERFACES = CLIENT_PREFIX+123;
  /**
   * COMPILATION_ERROR is 435, and the keys through INVALID_RETURN_TYPE end at 443.
   */
  public static final int COMPILATION_ERROR = CLIENT_PREFIX+124;
  public static final int CANT_PUBLISH_INTERFACES = CLIENT_PREFIX+125;
  public static final int NO_METHODS_ON_CLASS = CLIENT_PREFIX+126;
  public static final int NO_METHODS_ON_SERVICE_INTERFACE = CLIENT_PREFIX+127;
  public static final int NO_PUBLISHABLE_METHODS_ON_CLASS = CLIENT_PREFIX+128;
  public static final int INVALID_METHOD_NAME = CLIENT_PREFIX+129;
  public static final int INVALID_PARAMETER_NAME = CLIENT_PREFIX+130;
  public static final int INVALID_PARAMETER_TYPE = CLIENT_PREFIX+131;
  public static final int INVALID_RETURN_TYPE = CLIENT_PREFIX+132;
  public static final int VALIDATION_FAILED_SHORT = CLIENT_PREFIX+133;
  public static final int JAX_RPC_NOT_INSTALLED = CLIENT_PREFIX+134;
  public static final int JAX_RPC_LIBS_MISSING = CLIENT_PREFIX+135;
  /**
   * JMS_PUBLISH_WIZARD_TITLE_CREATE is 447 and the EDIT title is 448. The step keys STEP_2_5,
   * STEP_3_5 and STEP_4_5 take 451, 452 and 453.
   */
  public static final int JMS_PUBLISH_WIZARD_TITLE_CREATE = CLIENT_PREFIX+136;
  public static final int JMS_PUBLISH_WIZARD_TITLE_EDIT = CLIENT_PREFIX+137;
  public static final int JMS_PUBLISH_WELC_TITLE = CLIENT_PREFIX+138;
  public static final int JMS_PUBLISH_WELC_DESC = CLIENT_PREFIX+139;
  public static final int JMS_PUBLISH_WIZARD_STEP_2_5 = CLIENT_PREFIX+140;
  public static final int JMS_PUBLISH_WIZARD_STEP_3_5 = CLIENT_PREFIX+141;
  public static final int JMS_PUBLISH_WIZARD_STEP_4_5 = CLIENT_PREFIX+142;
  public static final int JMS_PUBLISH_WIZARD_PAGE1_LABEL = CLIENT_PREFIX+143;
  public static final int JMS_EDIT_WIZARD_PAGE1_LABEL = CLIENT_PREFIX+144;
  public static final int JMS_PUBLISH_WIZARD_PAGE2_LABEL = CLIENT_PREFIX+145;
  public static final int JMS_PUBLISH_WIZARD_PAGE3_LABEL = CLIENT_PREFIX+146;
  public static final int JMS_PUBLISH_FINISH_TITLE = CLIENT_PREFIX+147;
  public static final int JMS_OPERATIONS_AVAILABLE = CLIENT_PREFIX+148;
  /**
   * The send, receive and both operation keys are 460, 461 and 462.
   */
  public static final int JMS_OPERATION_SEND = CLIENT_PREFIX+149;
  public static final int JMS_OPERATION_RECEIVE = CLIENT_PREFIX+150;
  public static final int JMS_OPERATION_BOTH = CLIENT_PREFIX+151;
  public static final int SERVICE_HAS_SEND_OPERATION = CLIENT_PREFIX+152;
  public static final int CONNECTION_FACTORY = CLIENT_PREFIX+153;
  public static final int DESTINATION = CLIENT_PREFIX+154;
  public static final int DESTINATION_TYPE = CLIENT_PREFIX+155;
  public static final int JMS_PRIORITY = CLIENT_PREFIX+156;
  public static final int JMS_DELIVERY_MODE = CLIENT_PREFIX+157;
  public static final int JMS_EXPIRATION = CLIENT_PREFIX+158;
  public static final int JMS_TYPE = CLIENT_PREFIX+159;
  public static final int SERVICE_HAS_RECEIVE_OPERATION = CLIENT_PREFIX+160;
  /**
   * TYPE_TOPIC is 472 and TYPE_QUEUE is 473. After DEFAULT_VALUE at 474, the persistent and
   * non-persistent delivery keys take 475 and 476.
   */
  public static final int TYPE_TOPIC = CLIENT_PREFIX+161;
  public static final int TYPE_QUEUE = CLIENT_PREFIX+162;
  public static final int DEFAULT_VALUE = CLIENT_PREFIX+163;
  public static final int DELIVERY_PERSISTENT = CLIENT_PREFIX+164;
  public static final int DELIVERY_NONPERSISTENT = CLIENT_PREFIX+165;
  public static final int NO_OPERATIONS_CHOSEN = CLIENT_PREFIX+166;
  public static final int NO_CONNECTION_FACTORY_SPECIFIED = CLIENT_PREFIX+167;
  public static final int NO_DESTINATION_SPECIFIED = CLIENT_PREFIX+168;
  public static final int SEND_AND_REPLY_DESTINATION_THE_SAME = CLIENT_PREFIX+169;
  public static final int WSDL_DOCUMENT_NAME = CLIENT_PREFIX+170;
  public static final int WSDL_DOCUMENT_DIRECTORY = CLIENT_PREFIX+171;
  public static final int CHOOSE_DIRECTORY = CLIENT_PREFIX+172;
  public static final int DOCUMENT_NAME_FIELD_LEFT_EMPTY = CLIENT_PREFIX+173;
  public static final int DIRECTORY_FIELD_LEFT_EMPTY = CLIENT_PREFIX+174;
  /**
   * Three short-then-full pairs sit here: TARGET_NAMESPACE_LEFT_EMPTY at 486/487,
   * TARGET_NAMESPACE_INVALID at 488/489 and, after WSDL_LOC_INVALID at 490, WSDL_ALREADY_EXISTS at
   * 491/492.
   */
  public static final int TARGET_NAMESPACE_LEFT_EMPTY_SHORT = CLIENT_PREFIX+175;
  public static final int TARGET_NAMESPACE_LEFT_EMPTY = CLIENT_PREFIX+176;
  public static final int TARGET_NAMESPACE_INVALID_SHORT = CLIENT_PREFIX+177;
  public static final int TARGET_NAMESPACE_INVALID = CLIENT_PREFIX+178;
  public static final int WSDL_LOC_INVALID = CLIENT_PREFIX+179;
  public static final int WSDL_ALREADY_EXISTS_SHORT = CLIENT_PREFIX+180;
  public static final int WSDL_ALREADY_EXISTS = CLIENT_PREFIX+181;
  /**
   * The JAVA_PROGRESS_ keys take 493 through 496, and the PLSQL_PROGRESS_ keys continue from 497
   * to 502.
   */
  public static final int JAVA_PROGRESS_BAR_TITLE = CLIENT_PREFIX+182;
  public static final int JAVA_PROGRESS_GENERATING = CLIENT_PREFIX+183;
  public static final int JAVA_PROGRESS_COMPILING = CLIENT_PREFIX+184;
  public static final int JAVA_PROGRESS_ASSEMBLING = CLIENT_PREFIX+185;
  public static final int PLSQL_PROGRESS_BAR_TITLE = CLIENT_PREFIX+186;
  public static final int PLSQL_PROGRESS_GENERATING = CLIENT_PREFIX+187;
  public static final int PLSQL_PROGRESS_WRAPPERS = CLIENT_PREFIX+188;
  public static final int PLSQL_PROGRESS_WSDL = CLIENT_PREFIX+189;
  public static final int PLSQL_PROGRESS_WEB_XML = CLIENT_PREFIX+190;
  public static final int PLSQL_PROGRESS_WAR = CLIENT_PREFIX+191;
  /**
   * START_ICON through WSI_ICON are nine keys, 503 to 511.
   */
  public static final int START_ICON = CLIENT_PREFIX+192;
  public static final int STOP_ICON = CLIENT_PREFIX+193;
  public static final int SAVE_ICON = CLIENT_PREFIX+194;
  public static final int CLEAR_ICON = CLIENT_PREFIX+195;
  public static final int SWITCH_ICON = CLIENT_PREFIX+196;
  public static final int PREVIOUS_ICON = CLIENT_PREFIX+197;
  public static final int NEXT_ICON = CLIENT_PREFIX+198;
  public static final int RESEND_ICON = CLIENT_PREFIX+199;
  public static final int WSI_ICON = CLIENT_PREFIX+200;
  /**
   * TCP_PACKET_MON is 512 and its _MNEM form is 513. Every key from 514 up to TCPPM_ERROR_INTRO at
   * 603 carries the TCPPM_ prefix.
   */
  public static final int TCP_PACKET_MON = CLIENT_PREFIX+201;
  public static final int TCP_PACKET_MON_MNEM = CLIENT_PREFIX+202;
  public static final int TCPPM_REQUEST = CLIENT_PREFIX+203;
  public static final int TCPPM_RESPONSE = CLIENT_PREFIX+204;
  public static final int TCPPM_DONE = CLIENT_PREFIX+205;
  public static final int TCPPM_UNKNOWN = CLIENT_PREFIX+206;
  /**
   * The nine TCPPM_ keys from GET to WEBDAV are 518 through 526.
   */
  public static final int TCPPM_GET = CLIENT_PREFIX+207;
  public static final int TCPPM_POST = CLIENT_PREFIX+208;
  public static final int TCPPM_PUT = CLIENT_PREFIX+209;
  public static final int TCPPM_DELETE = CLIENT_PREFIX+210;
  public static final int TCPPM_HEAD = CLIENT_PREFIX+211;
  public static final int TCPPM_OPTIONS = CLIENT_PREFIX+212;
  public static final int TCPPM_TRACE = CLIENT_PREFIX+213;
  public static final int TCPPM_SOAP = CLIENT_PREFIX+214;
  public static final int TCPPM_WEBDAV = CLIENT_PREFIX+215;
  public static final int TCPPM_WAITING = CLIENT_PREFIX+216;
  public static final int TCPPM_LOCALHOST = CLIENT_PREFIX+217;
  public static final int TCPPM_PORT_NO_LABEL = CLIENT_PREFIX+218;
  public static final int TCPPM_FORMAT_XML = CLIENT_PREFIX+219;
  public static final int TCPPM_USE_WSI_LOG = CLIENT_PREFIX+220;
  public static final int TCPPM_LOG_FILE_LOC_LABEL = CLIENT_PREFIX+221;
  public static final int TCPPM_OVERWRITE_LOG_LABEL = CLIENT_PREFIX+222;
  public static final int TCPPM_HISTORY = CLIENT_PREFIX+223;
  public static final int TCPPM_HISTORY_TOOLTIP = CLIENT_PREFIX+224;
  public static final int TCPPM_DATA = CLIENT_PREFIX+225;
  public static final int TCPPM_DATA_TOOLTIP = CLIENT_PREFIX+226;
  /**
   * TCPPM_START is 538, with START_MENU at 539. The stop pair is in the other order: STOP_MENU is
   * 540 and STOP is 541.
   */
  public static final int TCPPM_START = CLIENT_PREFIX+227;
  public static final int TCPPM_START_MENU = CLIENT_PREFIX+228;
  public static final int TCPPM_STOP_MENU = CLIENT_PREFIX+229;
  public static final int TCPPM_STOP = CLIENT_PREFIX+230;
  public static final int TCPPM_SAVE = CLIENT_PREFIX+231;
  public static final int TCPPM_CLEAR = CLIENT_PREFIX+232;
  public static final int TCPPM_SWITCH = CLIENT_PREFIX+233;
  public static final int TCPPM_PREVIOUS = CLIENT_PREFIX+234;
  public static final int TCPPM_NEXT = CLIENT_PREFIX+235;
  public static final int TCPPM_RESEND = CLIENT_PREFIX+236;
  public static final int TCPPM_SAVE_AS = CLIENT_PREFIX+237;
  public static final int TCPPM_REQUEST_TEXT = CLIENT_PREFIX+238;
  public static final int TCPPM_RESPONSE_TEXT = CLIENT_PREFIX+239;
  public static final int TCPPM_STATUS = CLIENT_PREFIX+240;
  public static final int TCPPM_CALL_TIME = CLIENT_PREFIX+241;
  public static final int TCPPM_TIME = CLIENT_PREFIX+242;
  public static final int TCPPM_PACKET_TYPE = CLIENT_PREFIX+243;
  public static final int TCPPM_REQ_HOST = CLIENT_PREFIX+244;
  public static final int TCPPM_TAR_HOST = CLIENT_PREFIX+245;
  public static final int TCPPM_REQ_DATA = CLIENT_PREFIX+246;
  /**
   * TCPPM_PORT_CONFLICT is 558, its _2 variant is 559 and PORT_CONF_TITLE is 560.
   */
  public static final int TCPPM_PORT_CONFLICT = CLIENT_PREFIX+247;
  public static final int TCPPM_PORT_CONFLICT_2 = CLIENT_PREFIX+248;
  public static final int TCPPM_PORT_CONF_TITLE = CLIENT_PREFIX+249;
  public static final int TCPPM_OVERWRITE_LOG = CLIENT_PREFIX+250;
  public static final int TCPPM_OVERWRITE_LOG_TITLE = CLIENT_PREFIX+251;
  public static final int TCPPM_LOG_FILE_INVALID = CLIENT_PREFIX+252;
  public static final int TCPPM_LOG_FILE_INVALID_TITLE = CLIENT_PREFIX+253;
  /**
   * The fifteen TCPPM_PREFS_ keys run from 565 (TARGET_URL) to 579 (REMOVE).
   */
  public static final int TCPPM_PREFS_TARGET_URL = CLIENT_PREFIX+254;
  public static final int TCPPM_PREFS_HOST = CLIENT_PREFIX+255;
  public static final int TCPPM_PREFS_USE_IDE_PROXY = CLIENT_PREFIX+256;
  public static final int TCPPM_PREFS_SET_AS_DEFAULT_PROXY = CLIENT_PREFIX+257;
  public static final int TCPPM_PREFS_FORWARD_ALL_REQUESTS = CLIENT_PREFIX+258;
  public static final int TCPPM_PREFS_HINT = CLIENT_PREFIX+259;
  public static final int TCPPM_PREFS_DUPLICATE_PORT = CLIENT_PREFIX+260;
  public static final int TCPPM_PREFS_INVALID_PORT_NO = CLIENT_PREFIX+261;
  public static final int TCPPM_PREFS_EMPTY_HOST = CLIENT_PREFIX+262;
  public static final int TCPPM_PREFS_EMPTY_FORWARD_URL = CLIENT_PREFIX+263;
  public static final int TCPPM_PREFS_INVALID_FORWARD_URL = CLIENT_PREFIX+264;
  public static final int TCPPM_PREFS_EMPTY_PROXY_HOST = CLIENT_PREFIX+265;
  public static final int TCPPM_PREFS_INVALID_PROXY_PORT_NO = CLIENT_PREFIX+266;
  public static final int TCPPM_PREFS_ADD = CLIENT_PREFIX+267;
  public static final int TCPPM_PREFS_REMOVE = CLIENT_PREFIX+268;
  public static final int TCPPM_INSERT_HEADER = CLIENT_PREFIX+269;
  public static final int TCPPM_REMOVE_HEADER = CLIENT_PREFIX+270;
  public static final int TCPPM_NO_CONTENT = CLIENT_PREFIX+271;
  public static final int TCPPM_LOADING_IMAGE = CLIENT_PREFIX+272;
  public static final int TCPPM_CANNOT_DISPLAY = CLIENT_PREFIX+273;
  /**
   * The three TCPPM_CANNOT_BIND_TO_PORT keys are 585, 586 and 587.
   */
  public static final int TCPPM_CANNOT_BIND_TO_PORT = CLIENT_PREFIX+274;
  public static final int TCPPM_CANNOT_BIND_TO_PORT_DETAIL = CLIENT_PREFIX+275;
  public static final int TCPPM_CANNOT_BIND_TO_PORT_HINT = CLIENT_PREFIX+276;
  public static final int TCPPM_EXCEPTION_ON_STARTUP = CLIENT_PREFIX+277;
  public static final int TCPPM_EXCEPTION_SETTING_TIMEOUT = CLIENT_PREFIX+278;
  public static final int TCPPM_EXCEPTION_ON_SHUTDOWN = CLIENT_PREFIX+279;
  public static final int TCPPM_EXCEPTION_INVOKING_WSI = CLIENT_PREFIX+280;
  public static final int TCPPM_STOP_MONITOR_RESULT = CLIENT_PREFIX+281;
  public static final int TCPPM_STOP_MONITOR_HINT = CLIENT_PREFIX+282;
  public static final int TCPPM_COULD_NOT_SAVE_PACKET = CLIENT_PREFIX+283;
  public static final int TCPPM_EXCEPTIONS_WARNING_TITLE = CLIENT_PREFIX+284;
  public static final int TCPPM_EXCEPTIONS_WARNING_HINT = CLIENT_PREFIX+285;
  public static final int TCPPM_SHOW_HEADERS = CLIENT_PREFIX+286;
  public static final int TCPPM_SHOW_HEADERS_RESPONSE = CLIENT_PREFIX+287;
  public static final int TCPPM_REQ_VIEW_LABEL = CLIENT_PREFIX+288;
  public static final int TCPPM_RESP_VIEW_LABEL = CLIENT_PREFIX+289;
  public static final int TCPPM_ERROR_TEMPLATE = CLIENT_PREFIX+290;
  public static final int TCPPM_ERROR_MESSAGE = CLIENT_PREFIX+291;
  public static final int TCPPM_ERROR_INTRO = CLIENT_PREFIX+292;
  /**
   * The group name and description keys are 604 and 605. The DB_ prefixed pair at 610 and 611 is
   * in the same name-then-description order.
   */
  public static final int WEBSERVICE_GROUP_NAME = CLIENT_PREFIX+293;
  public static final int WEBSERVICE_GROUP_DESCRIPTION = CLIENT_PREFIX+294;
  public static final int NO_SERVICE_INTERFACE_SPECIFIED = CLIENT_PREFIX+295;
  public static final int CLASS_DOESNT_IMPLEMENT_ALL_METHODS = CLIENT_PREFIX+296;
  public static final int ACTIVE_PROJECT_NOT_FOUND = CLIENT_PREFIX+297;
  public static final int ACTIVE_PROJECT_NOT_FOUND_TITLE = CLIENT_PREFIX+298;
  public static final int DB_WEBSERVICE_GROUP_NAME = CLIENT_PREFIX+299;
  public static final int DB_WEBSERVICE_GROUP_DESCRIPTION = CLIENT_PREFIX+300;
  public static final int BROWSE_BUTTON_ALT_3_TEXT = CLIENT_PREFIX+301;
  public static final int WSI_CHOOSE_LOG_FILE = CLIENT_PREFIX+302;
  public static final int TARGET_NAMESPACE = CLIENT_PREFIX+303;
  /**
   * STATUS_LABEL_MNEM is 615 and has no unsuffixed partner among these constants.
   */
  public static final int STATUS_LABEL_MNEM = CLIENT_PREFIX+304;
  /**
   * The METHOD_SELECTION pair takes 616 and 617, and the METHOD_TAGGING pair takes 618 and 619.
   */
  public static final int METHOD_SELECTION_CHANGES_AFFECT_OTHER_SERVICES_SHORT = CLIENT_PREFIX+305;
  public static final int METHOD_SELECTION_CHANGES_AFFECT_OTHER_SERVICES = CLIENT_PREFIX+306;
  public static final int METHOD_TAGGING_CHANGES_AFFECT_OTHER_SERVICES_SHORT = CLIENT_PREFIX+307;
  public static final int METHOD_TAGGING_CHANGES_AFFECT_OTHER_SERVICES = CLIENT_PREFIX+308;
  public static final int NO_TAGGED_METHODS_PUBLISHABLE = CLIENT_PREFIX+309;
  /**
   * Offset 310 gives 621, the top of the derived run. The next constant is the literal 913, so the
   * 291 values from 622 through 912 have no named key in this class.
   */
  public static final int APACHE_DEPLOYMENT_DESCRIPTOR = CLIENT_PREFIX+310;

  /**
   * From here each value is a literal equal to 913 plus the key's position, ending at 1178 for 266
   * keys in all. Changing CLIENT_PREFIX does not move them. A key added at the end of the derived
   * run would take 622, which is free.
   */
  public static final int EDIT_OPTIONS_HINT_LABEL = 913;
  public static final int EDIT_OPTIONS_PANEL_SAML = 914;
  /**
   * SECURE_PROXY is 915 with its _MNEM at 916, and EDIT_PROXY_SECURITY is 917 with its _MNEM at
   * 918. The same base-then-MNEM adjacency recurs at 931/932, 933/934, 994/995, 996/997 and
   * 1139/1140.
   */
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
  /**
   * The five EDIT_PROXY_ keys for authentication, signing, encryption and decryption are 925
   * through 929.
   */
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
  /**
   * MESSAGE_STORE is 945, followed by its in-memory option (946), its JNDI option (947) and the
   * JNDI location (948).
   */
  public static final int MESSAGE_STORE = 945;
  public static final int IN_MEMORY_MESSAGE_STORE = 946;
  public static final int JNDI_MESSAGE_STORE = 947;
  public static final int MESSAGE_STORE_JNDI_LOCATION = 948;
  /**
   * The five settings ACK_INTERVAL, MAX_AGE, ORDERING_INTERVAL, CLEANUP_INTERVAL and ACK_LIMIT
   * take 949 through 953. Their validation keys below follow the same order in pairs. The
   * NO_..._SPECIFIED key for the setting at 949+k is 956+2k, and the OUT_OF_RANGE key is one above
   * it. For MAX_AGE, k is 1, giving 958 and 959.
   */
  public static final int ACK_INTERVAL = 949;
  public static final int MAX_AGE = 950;
  public static final int ORDERING_INTERVAL = 951;
  public static final int CLEANUP_INTERVAL = 952;
  public static final int ACK_LIMIT = 953;
  /**
   * ELIMINATE_DUPLICATES (954) and GUARANTEED_DELIVERY (955) sit between the settings and the
   * validation pairs and have no pair of their own.
   */
  public static final int ELIMINATE_DUPLICATES = 954;
  public static final int GUARANTEED_DELIVERY = 955;
  /**
   * The ten WSRM_ validation keys are 956 through 965: NO_ACK_INTERVAL_SPECIFIED is 956, and the
   * last, WSRM_ACK_LIMIT_OUT_OF_RANGE, is 965.
   */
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
  /**
   * The AUDITING and AUDIT_ keys take 966 through 972. The LOGGING_ keys continue from 973 to 986.
   */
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
  /**
   * LOGGING_WHERE_REQUEST, LOGGING_WHERE_RESPONSE and LOGGING_WHERE_FAULT are 983, 984 and 985.
   * They follow the same order as AUDIT_REQUESTS, AUDIT_RESPONSES and AUDIT_FAULTS, each 13 above:
   * 970+13 gives 983.
   */
  public static final int LOGGING_WHERE_REQUEST = 983;
  public static final int LOGGING_WHERE_RESPONSE = 984;
  public static final int LOGGING_WHERE_FAULT = 985;
  public static final int LOGGING_UNNAMED_ATTRIBUTE = 986;
  /**
   * The seven WSM_NS_ keys are 987 through 993.
   */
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
  /**
   * The RELIABILITY_PROXY_ wizard keys run from 1000 to 1006.
   */
  public static final int RELIABILITY_PROXY_WIZARD_TITLE = 1000;
  public static final int RELIABILITY_PROXY_WIZARD_EDIT_TITLE = 1001;
  public static final int RELIABILITY_PROXY_WELC_TITLE = 1002;
  public static final int RELIABILITY_PROXY_WELC_DESC = 1003;
  public static final int RELIABILITY_PROXY_FINISH_TITLE = 1004;
  public static final int RELIABILITY_PROXY_FINISH_DESC = 1005;
  public static final int RELIABILITY_PROXY_HINT_LABEL = 1006;
  /**
   * REPOSITORY_TYPE is 1007, its three options take 1008 to 1010, and REPOSITORY_NAME is 1011.
   */
  public static final int REPOSITORY_TYPE = 1007;
  public static final int REPOS_MEMORY = 1008;
  public static final int REPOS_JDBC_CONN = 1009;
  public static final int REPOS_JDBC_DATASOURCE = 1010;
  public static final int REPOSITORY_NAME = 1011;
  /**
   * RETRY_LIMIT, RETRY_INTERVAL, POLL_INTERVAL, LISTENER_PORT and ASYNC_REPLY_TO_URL take 1012 to
   * 1016. Their validation keys at 1026 to 1034 come in a different order, so no fixed offset
   * links a setting to its checks.
   */
  public static final int RETRY_LIMIT = 1012;
  public static final int RETRY_INTERVAL = 1013;
  public static final int POLL_INTERVAL = 1014;
  public static final int LISTENER_PORT = 1015;
  public static final int ASYNC_REPLY_TO_URL = 1016;
  public static final int RELIABILITY_PROXY_OPERATIONS_HINT_LABEL = 1017;
  public static final int EXPIRY = 1018;
  public static final int GROUP_EXPIRY = 1019;
  public static final int GROUP_MAX_IDLE_TIME = 1020;
  /**
   * REPLY_PATTERN is 1021 and REPLY_TO_URL is 1022. The three PATTERN_ options follow at 1023,
   * 1024 and 1025.
   */
  public static final int REPLY_PATTERN = 1021;
  public static final int REPLY_TO_URL = 1022;
  public static final int PATTERN_CALLBACK = 1023;
  public static final int PATTERN_RESPONSE = 1024;
  public static final int PATTERN_POLL = 1025;
  /**
   * This run is ordered as the listener port pair (1026/1027), then the poll interval pair
   * (1028/1029), then the single reply URL key (1030). The retry interval pair (1031/1032) and the
   * retry limit pair (1033/1034) come last.
   */
  public static final int WSRM_INVALID_LISTENER_PORT_NUMBER = 1026;
  public static final int WSRM_LISTENER_PORT_OUT_OF_RANGE = 1027;
  public static final int WSRM_NO_POLL_INTERVAL_SPECIFIED = 1028;
  public static final int WSRM_POLL_INTERVAL_OUT_OF_RANGE = 1029;
  public static final int WSRM_INVALID_REPLY_TO_URL = 1030;
  public static final int WSRM_NO_RETRY_INTERVAL_SPECIFIED = 1031;
  public static final int WSRM_RETRY_INTERVAL_OUT_OF_RANGE = 1032;
  public static final int WSRM_NO_RETRY_LIMIT_SPECIFIED = 1033;
  public static final int WSRM_RETRY_LIMIT_OUT_OF_RANGE = 1034;
  /**
   * The four JAXRPC_JMS_ wizard keys are 1035 to 1038.
   */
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
  /**
   * The mapping keys take 1046 to 1054. MAPPING_ALREADY_EXISTS_SHORT is 1052, directly before its
   * full form at 1053.
   */
  public static final int JAX_MAPPING_FILE_EDITOR = 1046;
  public static final int WS_DEPLOYMENT_EDITOR = 1047;
  public static final int DEFAULT_MAPPING_FILE_NAME = 1048;
  public static final int MAPPING_FILE_NAME = 1049;
  public static final int MAPPING_FILE_DIRECTORY = 1050;
  public static final int MAPPING_LOC_INVALID = 1051;
  public static final int MAPPING_ALREADY_EXISTS_SHORT = 1052;
  public static final int MAPPING_ALREADY_EXISTS = 1053;
  public static final int NEW_MAPPING_DOCUMENT = 1054;
  /**
   * The WSDL_ keys run from 1055 to 1060. Each accessibility key is two above its plain
   * counterpart: WSDL_HIGHLIGHT_MODE is 1056 and the accessibility highlight key is 1058.
   */
  public static final int WSDL_EDITOR = 1055;
  public static final int WSDL_HIGHLIGHT_MODE = 1056;
  public static final int WSDL_SWITCH_VIEW = 1057;
  public static final int WSDL_ACCESSIBILITY_HIGHLIGHT_MODE = 1058;
  public static final int WSDL_ACCESSIBILITY_SWITCH_VIEW = 1059;
  public static final int WSDL_DOC_INVALID = 1060;
  /**
   * The JAXRPC_PLSQL_ keys run unbroken from 1061 to 1079.
   */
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
  /**
   * STEP_1_4 through STEP_4_4 are 1075 to 1078, and STEP_0_4 is 1079. Sorting these keys by value
   * gives step digits 1, 2, 3, 4, 0.
   */
  public static final int JAXRPC_PLSQL_PUBLISH_WIZARD_STEP_1_4 = 1075;
  public static final int JAXRPC_PLSQL_PUBLISH_WIZARD_STEP_2_4 = 1076;
  public static final int JAXRPC_PLSQL_PUBLISH_WIZARD_STEP_3_4 = 1077;
  public static final int JAXRPC_PLSQL_PUBLISH_WIZARD_STEP_4_4 = 1078;
  public static final int JAXRPC_PLSQL_PUBLISH_WIZARD_STEP_0_4 = 1079;
  /**
   * The three PLSQL_ keys that follow are 1080, 1081 and 1082.
   */
  public static final int PLSQL_NO_PACKAGES_FOR_CONN = 1080;
  public static final int PLSQL_PUBLISH_WIZARD_PROJECT_PAGE_LABEL = 1081;
  public static final int PLSQL_AUTOLOAD_SQL_SCRIPTS = 1082;
  /**
   * The EDITOR_ keys are 27 consecutive values, 1083 through 1109. The EDITOR_SEC_ subset starts
   * at 1104.
   */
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
  /**
   * The JAX_ prefixed handler keys fill 40 values, 1110 through 1149.
   */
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
  /**
   * JAX_HANDLER_SOAP_HEADER_LOCAL_NAME is 1124 and its _SHORT form is 1137. These are 13 apart,
   * unlike the adjacent short-and-full pairs elsewhere in this class.
   */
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
  /**
   * The seven JAX_HANDLERS_NO_ keys take 1141 to 1147.
   */
  public static final int JAX_HANDLERS_NO_NAME = 1141;
  public static final int JAX_HANDLERS_NO_CLASS = 1142;
  public static final int JAX_HANDLERS_NO_PARAM_NAME = 1143;
  public static final int JAX_HANDLERS_NO_PARAM_VALUE = 1144;
  public static final int JAX_HANDLERS_NO_ROLE_NAME = 1145;
  public static final int JAX_HANDLERS_NO_HEADER_NAMESPACE = 1146;
  public static final int JAX_HANDLERS_NO_HEADER_LOCALNAME = 1147;
  public static final int JAX_HANDLERS_HINT_TEXT = 1148;
  public static final int JAX_HANDLERS_DUPE_PARAM_NAME = 1149;
  /**
   * ENC_HINT_TEXT is 1150, PROXY_ENC_HINT_TEXT is 1151 and PROXY_USE_DIME is 1152.
   */
  public static final int ENC_HINT_TEXT = 1150;
  public static final int PROXY_ENC_HINT_TEXT = 1151;
  public static final int PROXY_USE_DIME = 1152;
  /**
   * The schema keys run from 1153 to 1162.
   */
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
  /**
   * The twelve SAML_ keys are 1163 through 1174.
   */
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
  /**
   * REVIEW_SELECTION_CHANGES_SHORT is 1176, directly before its full form at 1177.
   */
  public static final int REVIEW_SELECTION_CHANGES_SHORT = 1176;
  public static final int REVIEW_SELECTION_CHANGES = 1177;
  /**
   * 1178 is the highest value in this class, so the next key appended to this run would take 1179.
   */
  public static final int REVIEW_SELECTED_METHODS = 1178;

  // No translated entries: every key is looked up in the base bundle WebServicesArb
  private final static Object[] contents = {};

  /**
   * Returns the static contents field, an array of length zero, so no index falls inside it,
   * including any of the key values above. Because the class is final, no subclass can replace
   * this body.
   */
  protected Object[] getContents()
  {
    // Hands back the field itself on every call. With zero elements, the shared instance has no
    // slot a caller could overwrite.
    return contents;
  }
}
