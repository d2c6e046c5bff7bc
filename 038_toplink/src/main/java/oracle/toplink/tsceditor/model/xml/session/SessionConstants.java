/*
 * Holds the XML tag names and boolean text values of the session configuration grammar as shared
 * strings; interface fields are implicitly public static final, so callers qualify them, as
 * SessionBrokerNode and TopLinkConfigurationNode do with SESSIONBROKER_NAME,
 * SESSIONBROKER_SESSIONNAMES, SESSION and SESSIONBROKER. Each group starts with an element's own
 * tag, followed by the tags of its children. Writers in this package pass literals instead, so
 * changing a value here also needs the matching literal changed, or written files stop loading
 * back.
 */
package oracle.toplink.tsceditor.model.xml.session;

/**
 *	<b>Purpose</b>:<p>
 *		An interface to define all constants used by the TopLink Session Configuration
 *		schema which is defined in classes of this package.<p>
 *
 */
public interface SessionConstants
{
	/**
	 * Text forms for boolean element content, in the lowercase spelling XML Schema booleans use.
	 */
	String TRUE = "true";
	String FALSE = "false";

	/**
	 * Child tags of cache-synchronization-manager, spelled exactly as they appear in the
	 * configuration file.
	 */
	String CACHESYNCHMGR = "cache-synchronization-manager";
	String CACHESYNCHMGR_CLUSTERING_SERVICE = "clustering-service";
	String CACHESYNCHMGR_IS_ASYNCHRONOUS = "is-asynchronous";
	String CACHESYNCHMGR_JMS_TOPIC_CONN_FACTORY = "jms-topic-connection-factory-name";
	String CACHESYNCHMGR_JMS_TOPIC_NAME = "jms-topic-name";
	String CACHESYNCHMGR_JNDI_PASSWORD = "jndi-password";
	String CACHESYNCHMGR_JNDI_USERNAME = "jndi-user-name";
	String CACHESYNCHMGR_MULTICAST_GROUP_ADDRESS = "multicast-group-address";
	String CACHESYNCHMGR_MULTICAST_PORT = "multicast-port";
	String CACHESYNCHMGR_NAMING_SERVICE_URL = "naming-service-url";
	String CACHESYNCHMGR_NAMING_SVC_INITIALCTXT_FACTORY = "naming-service-initial-context-factory-name";
	String CACHESYNCHMGR_PACKET_TTL = "packet-time-to-live";
	String CACHESYNCHMGR_REMOVE_CONN_ON_ERROR = "should-remove-connection-on-error";

	/**
	 * CONNECTIONPOOL and SESSION_CONNECTION_POOL share the value connection-pool, and
	 * CONNECTIONPOOL_LOGIN equals LOGIN; they are separate constants, so editing one leaves the
	 * other unchanged.
	 */
	String CONNECTIONPOOL = "connection-pool";
	String CONNECTIONPOOL_IS_READ_POOL = "is-read-connection-pool";
	String CONNECTIONPOOL_LOGIN = "login";
	String CONNECTIONPOOL_NAME = "name";
	String CONNECTIONPOOL_MAX_CONNECTIONS = "max-connections";
	String CONNECTIONPOOL_MIN_CONNECTIONS = "min-connections";

	String LOGGINGOPTIONS = "logging-options";
	String LOGGINGOPTIONS_LOG_DEBUG = "log-debug";
	String LOGGINGOPTIONS_LOG_EXCEPTIONS = "log-exceptions";
	String LOGGINGOPTIONS_LOG_EXCEPTION_STACKTRACE = "log-exception-stacktrace";
	String LOGGINGOPTIONS_PRINT_CONNECTION = "print-connection";
	String LOGGINGOPTIONS_PRINT_DATE = "print-date";
	String LOGGINGOPTIONS_PRINT_SESSION = "print-session";
	String LOGGINGOPTIONS_PRINT_THREAD = "print-thread";

	String LOGIN = "login";
	String LOGIN_BIND_ALL_PARMS = "should-bind-all-parameters";
	String LOGIN_CACHE_ALL_STMTS = "should-cache-all-statements";
	String LOGIN_CONNECTION_URL = "connection-url";
	String LOGIN_DATASOURCE = "datasource";
	String LOGIN_DRIVER_CLASS = "driver-class";
	String LOGIN_ENCRYPTED_PASSWORD = "encrypted-password";
	String LOGIN_ENCRYPTION_CLASS_NAME = "encryption-class-name";
	String LOGIN_FORCE_FIELD_NAMES_TO_UPPERCASE = "should-force-field-names-to-uppercase";
	String LOGIN_NONJTS_CONNECTION_URL = "non-jts-connection-url";
	String LOGIN_NONJTS_DATASOURCE = "non-jts-datasource";
	String LOGIN_OPTIMIZE_DATA_CONVERSION = "should-optimize-data-conversion";
	String LOGIN_PASSWORD = "password";
	String LOGIN_PLATFORM_CLASS = "platform-class";
	String LOGIN_SEQUENCE_COUNTER_FIELD = "sequence-counter-field";
	String LOGIN_SEQUENCE_NAME_FIELD = "sequence-name-field";
	String LOGIN_SEQUENCE_PREALLOCATION_SIZE = "sequence-preallocation-size";
	String LOGIN_SEQUENCE_TABLE = "sequence-table";
	String LOGIN_TRIM_STRINGS = "should-trim-strings";
	String LOGIN_USERNAME = "user-name";
	String LOGIN_USES_BATCH_WRITING = "uses-batch-writing";
	String LOGIN_USES_BYTE_ARRAY_BINDING = "uses-byte-array-binding";
	String LOGIN_USES_EXTERNAL_CONN_POOL = "uses-external-connection-pool";
	String LOGIN_USES_EXTERNAL_TRANSACTION_CONTROLLER = "uses-external-transaction-controller";
	String LOGIN_USES_JDBC20_BATCH_WRITING = "uses-jdbc20-batch-writing";
	String LOGIN_USES_NATIVE_SEQUENCING = "uses-native-sequencing";
	String LOGIN_USES_NATIVE_SQL = "uses-native-sql";
	String LOGIN_USES_STREAMS_FOR_BINDING = "uses-streams-for-binding";
	String LOGIN_USES_STRING_BINDING = "uses-string-binding";

	String SESSION = "session";
	String SESSION_CONNECTION_POOL = "connection-pool";
	String SESSION_EVENT_LISTENER_CLASS = "event-listener-class";
	String SESSION_EXCEPTION_HANDLER_CLASS = "exception-handler-class";
	String SESSION_EXTERNAL_TRANSACTION_CTRLR_CLASS = "external-transaction-controller-class";
	String SESSION_LOGGING_ENABLED = "enable-logging";
	/**
	 * The same tag name also appears as CONNECTIONPOOL_NAME and SESSIONBROKER_NAME.
	 */
	String SESSION_NAME = "name";
	String SESSION_PROFILER_CLASS = "profiler-class";
	String SESSION_PROJECT_CLASS = "project-class";
	String SESSION_PROJECT_XML = "project-xml";

	/**
	 * SessionBrokerNode.loadFromElement reads with SESSIONBROKER_NAME and
	 * SESSIONBROKER_SESSIONNAMES, while its toElement writes the literals name and session-name,
	 * so these values must stay equal to those literals for a broker to round-trip.
	 */
	String SESSIONBROKER = "session-broker";
	String SESSIONBROKER_NAME = "name";
	String SESSIONBROKER_SESSIONNAMES = "session-name";

	/**
	 * SessionTypeNode, ServerSessionNode and DatabaseSessionNode create these tags from literals
	 * with the same spelling.
	 */
	String SESSIONTYPE = "session-type";
	String SESSIONTYPE_SERVER = "server-session";
	String SESSIONTYPE_DATABASE = "database-session";

	/**
	 * Root tag written by TopLinkConfigurationNode.toElement; its loadFromDocument reads from the
	 * document element without checking this name.
	 */
	String TOPLINKCONFIGURATION = "toplink-configuration";
}
