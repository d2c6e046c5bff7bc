package oracle.jdevimpl.webservices;

import oracle.ide.util.ArrayResourceBundle;

/*
 * Message key constants for the Japanese web services resource bundle, covering
 * proxy security, reliable messaging, auditing, logging, JAX handlers, schemas,
 * SAML and related editors.
 */
public final class WebServicesArb_ja extends ArrayResourceBundle
{
  /**
   * Keys run as one unbroken sequence from 913 up to 1178, one number per name. No two names share
   * a value; a duplicate number would make both names fetch the same entry.
   */
  public static final int EDIT_OPTIONS_HINT_LABEL = 913;
  public static final int EDIT_OPTIONS_PANEL_SAML = 914;
  public static final int SECURE_PROXY = 915;
  /**
   * A name ending in _MNEM sits directly after the key it pairs with and is exactly one higher, as
   * 915 and 916 here. A key inserted between such a pair breaks that one-apart pattern for every
   * pair after it.
   */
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
  /**
   * The WSRM checks come in pairs per field. The "no value specified" key comes first and the "out
   * of range" key is one higher, as 956 and 957 for the acknowledgement interval.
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
  /**
   * For the listener port, the pair is "invalid number" then "out of range" (1026 and 1027), not
   * the "no value specified" form the other fields use.
   */
  public static final int WSRM_INVALID_LISTENER_PORT_NUMBER = 1026;
  public static final int WSRM_LISTENER_PORT_OUT_OF_RANGE = 1027;
  /**
   * The poll interval, retry interval and retry limit pairs follow the same order as above:
   * 1028/1029, 1031/1032 and 1033/1034. The reply-to URL key at 1030 stands alone between them.
   */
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
  /**
   * The _SHORT key is one below its full form (1052 and 1053). REVIEW_SELECTION_CHANGES_SHORT and
   * REVIEW_SELECTION_CHANGES (1176 and 1177) follow the same order.
   */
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
  /**
   * A key ending in 1 directly follows the key of the same name without it, as 1071 and 1072 here
   * and 1073 and 1074 below.
   */
  public static final int JAXRPC_PLSQL_PUBLISH_SQL_TO_JAVA_MAP_LABEL1 = 1072;
  public static final int JAXRPC_PLSQL_PUBLISH_SQL_USER_TYPE_LABEL = 1073;
  public static final int JAXRPC_PLSQL_PUBLISH_SQL_USER_TYPE_LABEL1 = 1074;
  /**
   * The four numbered step keys run from 1075 to 1078, so STEP_1_4 + 3 gives STEP_4_4 at 1078.
   * STEP_0_4 is the exception: it sits at 1079, after them, not at 1074. A step key computed as
   * 1074 + n would return the wrong entry for step 0.
   */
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
  /**
   * The second type-mapping editor key directly follows the first (1095 and 1096). Its name has a
   * 2 suffix rather than the 1 used by the labels above.
   */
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
  /**
   * The _MNEM key follows its base key by one (1139 and 1140), like the proxy and
   * service-management pairs above.
   */
  public static final int JAX_EDIT_HANDLERS_AND_CUSTOM_TYPE_MAP_MNEM = 1140;
  /**
   * The handler validation keys run from 1141 to 1147 in the order of the fields above: name,
   * class, parameter name and value, role name, header namespace and local name. The
   * duplicate-parameter key comes after the hint text, at 1149.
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
  /**
   * 1178 is the highest key. A new key appended as 1179 leaves every existing number, and the
   * entry each name fetches, untouched.
   */
  public static final int REVIEW_SELECTED_METHODS = 1178;

  // Key/value pairs of the bundle, filled in by the static initializer
  private final static Object[] contents;
}
