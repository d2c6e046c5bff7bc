package oracle.jdevimpl.webservices;

import oracle.ide.util.ArrayResourceBundle;

// Message-key constants for the web services resource bundle, numbered 311 through 621.
public final class WebServicesArb_ja extends ArrayResourceBundle
{
  /**
   * Every other key is CLIENT_PREFIX plus a fixed offset, so changing this one value moves the
   * whole block together. CLIENT_PREFIX counts as key 311 itself. The last key,
   * APACHE_DEPLOYMENT_DESCRIPTOR, is 311+310 = 621. Each field is a static final int set from a
   * constant expression, so javac copies the number into every class that reads it. A changed
   * value only reaches callers that are recompiled.
   */
  public static final int CLIENT_PREFIX = 311;
  /**
   * Offsets rise in steps of one with no gaps and no repeats. Two names with the same offset would
   * resolve to the same entry. Inserting a key in the middle renumbers every key after it, while
   * appending after +310 leaves existing numbers as they are. Most _SHORT keys sit one below their
   * full form, e.g. READ_ONLY_FILES_SHORT is 312 and READ_ONLY_FILES is 313.
   */
  public static final int READ_ONLY_FILES_SHORT = CLIENT_PREFIX+1;
  public static final int READ_ONLY_FILES = CLIENT_PREFIX+2;
  public static final int READ_ONLY_FILE = CLIENT_PREFIX+3;
  public static final int XML_SCHEMA_TYPES_NOT_RECOGNISED = CLIENT_PREFIX+4;
  public static final int LONG_FORM_QNAME = CLIENT_PREFIX+5;
  public static final int WEB_SERVICE_CLASS = CLIENT_PREFIX+6;
  public static final int WEB_SERVICE_URI = CLIENT_PREFIX+7;
  public static final int JAVA_PACKAGE_NAME = CLIENT_PREFIX+8;
  public static final int WSDL_FILE_LOCATION = CLIENT_PREFIX+9;
  public static final int DD_FILE_LOCATION = CLIENT_PREFIX+10;
  public static final int PUBLISH_WIZARD_PAGE1_LABEL = CLIENT_PREFIX+11;
  public static final int PUBLISH_WIZARD_PAGE2_LABEL = CLIENT_PREFIX+12;
  public static final int EJB_WIZARD_PAGE2_LABEL = CLIENT_PREFIX+13;
  public static final int JAXRPC_WIZARD_PAGE2_LABEL = CLIENT_PREFIX+14;
  public static final int AVAILABLE_METHODS = CLIENT_PREFIX+15;
  public static final int METHODS_IN_INTERFACE = CLIENT_PREFIX+16;
  public static final int SP_PUBLISH_WIZARD_PAGE2_LABEL = CLIENT_PREFIX+17;
  public static final int AVAILABLE_UNITS = CLIENT_PREFIX+18;
  public static final int PUBLISH_WIZARD_PAGE3_LABEL = CLIENT_PREFIX+19;
  public static final int INVALID_CLASS_NAME = CLIENT_PREFIX+20;
  public static final int COULDNT_FIND_CLASS = CLIENT_PREFIX+21;
  public static final int COULDNT_FIND_SERVICE_INTERFACE = CLIENT_PREFIX+22;
  public static final int CLASS_MUST_BE_PUBLIC = CLIENT_PREFIX+23;
  public static final int CLASS_CONTAINS_SYNTAX_ERRORS = CLIENT_PREFIX+24;
  /**
   * INVALID_URL_SHORT has no full-length partner right after it. Offset +26 is NO_URI_SPECIFIED,
   * so the short/long pairing is a habit, not a rule.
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
  public static final int NEW_BUTTON_TEXT = CLIENT_PREFIX+37;
  public static final int NEW_TOOLTIP_TEXT = CLIENT_PREFIX+38;
  public static final int TNS_LABEL = CLIENT_PREFIX+39;
  public static final int TYPE_MAPPINGS_TITLE = CLIENT_PREFIX+40;
  public static final int INVOKE_STATICALLY = CLIENT_PREFIX+41;
  public static final int NOT_ALL_METHODS_STATIC_SHORT = CLIENT_PREFIX+42;
  public static final int NOT_ALL_METHODS_STATIC = CLIENT_PREFIX+43;
  public static final int SHOW_SUPERCLASS_METHS = CLIENT_PREFIX+44;
  public static final int SCOPE = CLIENT_PREFIX+45;
  /**
   * The three scope choices are consecutive: REQUEST is 357, SESSION 358 and APPLICATION 359.
   */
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
  public static final int WEB_SERVICE_ALREADY_EXISTS = CLIENT_PREFIX+81;
  /**
   * FILES_ALREADY_EXIST_SHORT (393) is followed by DD_ALREADY_USED (394), not by a matching long
   * form.
   */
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
  public static final int STATELESS = CLIENT_PREFIX+92;
  public static final int STATEFUL = CLIENT_PREFIX+93;
  public static final int TIMEOUT = CLIENT_PREFIX+94;
  public static final int CHOOSE_TARGET_PROJECT = CLIENT_PREFIX+95;
  public static final int CHOOSE_DB_CONN = CLIENT_PREFIX+96;
  public static final int CHOOSE_DB_PACK = CLIENT_PREFIX+97;
  /**
   * The digits in the name are not part of the number. SP_PUBLISH_WIZARD_STEP_2_4 is 311+98 = 409,
   * while SP_PUBLISH_WIZARD_STEP_3_4 is 311+101 = 412.
   */
  public static final int SP_PUBLISH_WIZARD_STEP_2_4 = CLIENT_PREFIX+98;
  public static final int SP_PUBLISH_WIZARD_PAGE1_LABEL = CLIENT_PREFIX+99;
  public static final int SP_EDIT_WIZARD_PAGE1_LABEL = CLIENT_PREFIX+100;
  public static final int SP_PUBLISH_WIZARD_STEP_3_4 = CLIENT_PREFIX+101;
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
  public static final int COMPILATION_ERROR = CLIENT_PREFIX+124;
  public static final int CANT_PUBLISH_INTERFACES = CLIENT_PREFIX+125;
  public static final int NO_METHODS_ON_CLASS = CLIENT_PREFIX+126;
  public static final int NO_METHODS_ON_SERVICE_INTERFACE = CLIENT_PREFIX+127;
  public static final int NO_PUBLISHABLE_METHODS_ON_CLASS = CLIENT_PREFIX+128;
  public static final int INVALID_METHOD_NAME = CLIENT_PREFIX+129;
  public static final int INVALID_PARAMETER_NAME = CLIENT_PREFIX+130;
  public static final int INVALID_PARAMETER_TYPE = CLIENT_PREFIX+131;
  public static final int INVALID_RETURN_TYPE = CLIENT_PREFIX+132;
  /**
   * VALIDATION_FAILED_SHORT (444) stands alone, and the next key starts an unrelated message.
   */
  public static final int VALIDATION_FAILED_SHORT = CLIENT_PREFIX+133;
  public static final int JAX_RPC_NOT_INSTALLED = CLIENT_PREFIX+134;
  public static final int JAX_RPC_LIBS_MISSING = CLIENT_PREFIX+135;
  public static final int JMS_PUBLISH_WIZARD_TITLE_CREATE = CLIENT_PREFIX+136;
  public static final int JMS_PUBLISH_WIZARD_TITLE_EDIT = CLIENT_PREFIX+137;
  public static final int JMS_PUBLISH_WELC_TITLE = CLIENT_PREFIX+138;
  public static final int JMS_PUBLISH_WELC_DESC = CLIENT_PREFIX+139;
  /**
   * The JMS wizard step keys are adjacent: STEP_2_5 is 451, STEP_3_5 452 and STEP_4_5 453.
   */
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
   * The JMS operation choices run 460 (send), 461 (receive) and 462 (both).
   * SERVICE_HAS_SEND_OPERATION follows at 463, but its receive counterpart is at 471.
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
   * The target-namespace messages form two short/long pairs: LEFT_EMPTY at 486/487 and INVALID at
   * 488/489.
   */
  public static final int TARGET_NAMESPACE_LEFT_EMPTY_SHORT = CLIENT_PREFIX+175;
  public static final int TARGET_NAMESPACE_LEFT_EMPTY = CLIENT_PREFIX+176;
  public static final int TARGET_NAMESPACE_INVALID_SHORT = CLIENT_PREFIX+177;
  public static final int TARGET_NAMESPACE_INVALID = CLIENT_PREFIX+178;
  public static final int WSDL_LOC_INVALID = CLIENT_PREFIX+179;
  public static final int WSDL_ALREADY_EXISTS_SHORT = CLIENT_PREFIX+180;
  public static final int WSDL_ALREADY_EXISTS = CLIENT_PREFIX+181;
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
   * The icon keys occupy 311+192 = 503 through WSI_ICON at 311+200 = 511. They are numbered
   * separately from the TCPPM_ button keys that follow.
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
   * TCP_PACKET_MON is 512 and its mnemonic 513. All TCPPM_ keys lie between TCPPM_REQUEST at
   * 311+203 = 514 and TCPPM_ERROR_INTRO at 311+292 = 603.
   */
  public static final int TCP_PACKET_MON = CLIENT_PREFIX+201;
  public static final int TCP_PACKET_MON_MNEM = CLIENT_PREFIX+202;
  public static final int TCPPM_REQUEST = CLIENT_PREFIX+203;
  public static final int TCPPM_RESPONSE = CLIENT_PREFIX+204;
  public static final int TCPPM_DONE = CLIENT_PREFIX+205;
  public static final int TCPPM_UNKNOWN = CLIENT_PREFIX+206;
  /**
   * The request-method keys run from TCPPM_GET at 518 to TCPPM_WEBDAV at 526.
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
  public static final int TCPPM_START = CLIENT_PREFIX+227;
  /**
   * The order here is START, START_MENU, STOP_MENU, STOP, so the menu keys are 539 and 540. The
   * start and stop pairs do not mirror each other.
   */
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
   * TCPPM_PORT_CONFLICT (558) and TCPPM_PORT_CONFLICT_2 (559) are separate entries. The suffix is
   * only part of the name.
   */
  public static final int TCPPM_PORT_CONFLICT = CLIENT_PREFIX+247;
  public static final int TCPPM_PORT_CONFLICT_2 = CLIENT_PREFIX+248;
  public static final int TCPPM_PORT_CONF_TITLE = CLIENT_PREFIX+249;
  public static final int TCPPM_OVERWRITE_LOG = CLIENT_PREFIX+250;
  public static final int TCPPM_OVERWRITE_LOG_TITLE = CLIENT_PREFIX+251;
  public static final int TCPPM_LOG_FILE_INVALID = CLIENT_PREFIX+252;
  public static final int TCPPM_LOG_FILE_INVALID_TITLE = CLIENT_PREFIX+253;
  /**
   * The TCPPM_PREFS_ keys run from 565 to 579. The validation messages DUPLICATE_PORT through
   * INVALID_PROXY_PORT_NO are 571 to 577.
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
   * The three CANNOT_BIND_TO_PORT keys are 585 (base), 586 (DETAIL) and 587 (HINT).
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
   * WEBSERVICE_GROUP_NAME and its description are 604 and 605. The DB_ variants are at 610 and
   * 611, with four other keys between them.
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
  public static final int STATUS_LABEL_MNEM = CLIENT_PREFIX+304;
  /**
   * The two "affect other services" messages each have a short form one below the long one:
   * selection is 616/617 and tagging 618/619.
   */
  public static final int METHOD_SELECTION_CHANGES_AFFECT_OTHER_SERVICES_SHORT = CLIENT_PREFIX+305;
  public static final int METHOD_SELECTION_CHANGES_AFFECT_OTHER_SERVICES = CLIENT_PREFIX+306;
  public static final int METHOD_TAGGING_CHANGES_AFFECT_OTHER_SERVICES_SHORT = CLIENT_PREFIX+307;
  public static final int METHOD_TAGGING_CHANGES_AFFECT_OTHER_SERVICES = CLIENT_PREFIX+308;
  public static final int NO_TAGGED_METHODS_PUBLISHABLE = CLIENT_PREFIX+309;
  /**
   * This is offset +310, the highest key at 621, which matches the range in the class comment. A
   * key added after it takes 622, and the class comment would then need a new upper bound.
   */
  public static final int APACHE_DEPLOYMENT_DESCRIPTOR = CLIENT_PREFIX+310;
}
