/*
 * Holds the fixed English label, title and message strings for the session editor screens as a
 * Java ListResourceBundle, keyed by short dotted names such as login.useDataSource. The
 * constructor fills a private two-column array through initContents, and getContents hands that
 * array to the inherited lookup machinery. ListResourceBundle reads getContents lazily and builds
 * its own key map on the first lookup, so the array must be filled before any string is requested.
 * Several texts hold {0} and {1} placeholders, so callers need to supply arguments when formatting
 * them.
 */
package oracle.toplink.tsceditor.ui.view.session;

import java.util.ListResourceBundle;

/**
 * <p>The resource bundle containing the strings used by the session views.
 */
public final class SessionViewListResourceBundle extends ListResourceBundle {

	/** Constructor. */
	public SessionViewListResourceBundle() {
		// Runs the ListResourceBundle constructor before the contents exist, which is fine because
		// the parent class only calls getContents on the first getObject, getString or getKeys,
		// not while constructing.
		super();

		// Initialize the contents
		initContents();
	}

	/** Initialize the contents. */
	void initContents() {
		// Rebuilds the array with one row per key, key in column zero and text in column one;
		// ListResourceBundle rejects a null key or value with a NullPointerException when it
		// builds its map, so every row needs two non-null entries. The array is only read once
		// into the cached map, so reassigning it after the first lookup changes nothing that
		// callers see. The ampersands are part of the stored text, so any code that shows these
		// strings has to deal with them. The message texts follow java.text.MessageFormat pattern
		// rules: a doubled apostrophe gives one literal apostrophe, so renameSessionBroker.title
		// formatted with the argument Broker1 reads Rename 'Broker1', and
		// removeSelectedSession.message uses {0} for the container and {1} for the session.
		// Identical texts under different keys, such as General for connectionPool.general,
		// login.general and session.general, let each screen change its wording without affecting
		// the others.
		contents = new Object[][] {
	      {"session.newName", "MySessionName"},
	      {"sessionBroker.newName", "MySessionBroker"},
	      {"<default>", "<default>"},
	      {"add", "Add&..."},
	      {"add.title", "Add"},
	      {"edit.title", "Edit"},
	      {"new.title", "New"},
	      {"rename", "Rename"},
	      {"rename.title", "Rename"},
	      {"remove", "Re&move"},
	      {"remove.title", "Remove"},
	      {"asynchronous", "As&ynchronous:"},
	      {"clusteringService", "&Clustering Service:"},
	      {"externalTransactionController", "E&xternal Transaction Controller:"},
	      {"jmsTopic", "JMS Topic"},
	      {"jmsTopicName", "Na&me:"},
	      {"jmsTopicConnectionFactoryName", "Connect&ion Factory Name:"},
	      {"multicastGroupAddress", "Multicast &Group Address:"},
	      {"multicastPort", "Multica&st Port:"},
	      {"namingService", "Naming Service"},
	      {"namingServiceURL", "&URL:"},
	      {"namingServiceInitialContextFactoryName", "&Initial Context Factory Name:"},
	      {"packetTimeToLive", "Pac&ket Time to Live:"},
	      {"password", "&Password:"},
	      {"removeConnectionOnError", "&Remove Connection on Error:"},
	      {"useJNDILogin", "Use &JNDI Login"},
	      {"username", "Usern&ame:"},
	      {"connectionCount", "Connection Count"},
	      {"connectionPool", "Connection Pool"},
	      {"connectionPool.general", "General"},
	      {"readConnectionPool", "Read &Connection Pool"},
	      {"maximumConnectionCount", "Ma&ximum:"},
	      {"minimumConnectionCount", "&Minimum:"},
	      {"login.general", "General"},
	      {"login.options", "Options"},
	      {"login.sequencing", "Sequencing"},
	      {"login.encryptionClassName", "Encr&yption Class Name:"},
	      {"login.dataSource.location", "Data Source Location"},
	      {"login.useConnectionUrl", "Connection &URL:"},
	      {"login.useDataSource", "D&ata Source:"},
	      {"login.useDriverClass", "Database Dri&ver:"},
	      {"login.useEncryptedPassword", "Encry&pted Password:"},
	      {"login.useLicensePath", "&License Path:"},
	      {"login.useNonJTSConnectionUrl", "C&onnection URL:"},
	      {"login.useNonJTSDataSource", "Data Sour&ce:"},
	      {"login.useNonJTS", "Use Non-&JTS for"},
	      {"login.usePlatformClass", "Data&base Platform:"},
	      {"login.useUsername", "Userna&me"},
	      {"login.usesBatchWritingState", "B&atch Writing:"},
	      {"login.shouldBindAllParametersState", "Q&ueries Should Bind All Parameters:"},
	      {"login.usesByteArrayBindingState", "&Byte Array Binding:"},
	      {"login.shouldCacheAllStatementsState", "&Cache All Statements:"},
	      {"login.usesExternalConnectionPoolState", "E&xternal Connection Pool:"},
	      {"login.usesExternalTransactionControllerState", "Exter&nal Transaction Controller:"},
	      {"login.shouldForceFieldNamesToUppercaseState", "Force Field Name to U&ppercase:"},
	      {"login.usesJdbc20BatchWritingState", "&JDBC 2.0 Batch Writing:"},
	      {"login.usesNativeSqlState", "Native S&QL:"},
	      {"login.shouldOptimizeDataConversionState", "&Optimize Data Conversion:"},
	      {"login.usesStringBinding", "String B&inding:"},
	      {"login.usesStreamsForBindingState", "Streams for Bindin&g:"},
	      {"login.shouldTrimStringsState", "Tri&m Strings:"},
	      {"parameterizedSQL", "Parameterized SQL"},
	      {"advancedOptions", "Advanced Options"},
	      {"use", "Use"},
	      {"login.useSequenceCounterField", "&Counter Field:"},
	      {"login.useSequenceNameField", "Name F&ield:"},
	      {"login.useSequencePreallocationSize", "&Preallocation Size:"},
	      {"login.useSequenceTable", "Ta&ble:"},
	      {"login.usesNativeSequencingState", "&Use Native Sequencing:"},
	      {"add.existingSession", "Add E&xisting"},
	      {"add.session", "Add&..."},
	      {"add.sessionBroker", "A&dd..."},
	      {"remove.session", "Re&move"},
	      {"remove.sessionBroker", "Remo&ve"},
	      {"rename.sessionBroker", "Re&name"},
	      {"sessionBrokers", "Session Brokers"},
	      {"noSessionBrokerSelected", "No Session &Broker is Selected"},
	      {"sessionBrokerList", "Session Bro&kers:"},
	      {"addExistingSessions.message", "The list contains all the sessions contained in the TopLink Session Configuration file but were not added to ''{0}''. Select the sessions to add to ''{0}'' and click on OK."},
	      {"addExistingSessions.title", "Add Existing Sessions"},
	      {"createSessionBroker.message", "Enter the name of the session broker to create."},
	      {"createSessionBroker.title", "New Session Broker"},
	      {"newSession.message", "Enter the name of the session to create. The session will be added to the TopLink Session Configuration file as well."},
	      {"newSession.title", "New Session"},
	      {"removeNonExistentSession.message", "Are you sure you want to remove ''{1}'' from ''{0}''?"},
	      {"removeNonExistentSessions.message", "Are you sure you want to remove the selected sessions from ''{0}''?"},
	      {"removeSelectedSession.message", "Are you sure you want to remove ''{1}'' from ''{0}''?"},
	      {"removeSelectedSessions.message", "Are you sure you want to remove the selected sessions from ''{0}''?"},
	      {"removeSelectedSessionBroker.message", "Are you sure you want to remove ''{1}'' from ''{0}''?"},
	      {"removeSelectedSessionBrokers.message", "Are you sure you want to remove the selected session brokers from ''{0}''?"},
	      {"removeSessionFromTopLinkConfiguration", "&Remove ''{1}'' from ''{0}''"},
	      {"removeSessionsFromTopLinkConfiguration", "&Remove the Selected Sessions from ''{0}''"},
	      {"renameSessionBroker.message", "Enter the new name of the session broker."},
	      {"renameSessionBroker.title", "Rename ''{0}''"},
	      {"listOfSessionNames", "Sess&ions for ''{0}'':"},
	      {"sessions", "Sessions"},
	      {"session.cacheSynchronizationManager", "Clustering"},
	      {"session.logging", "Logging"},
	      {"session.general", "General"},
	      {"login", "Login"},
	      {"edit", "Ed&it"},
	      {"exceptionHandler", "Exceptio&n Handler:"},
	      {"profiler", "&Profiler:"},
	      {"add.eventListener.message", "Enter the fully qualified class name of the event listener to add."},
	      {"add.eventListener.title", "Add Event Listener Class"},
	      {"edit.eventListener.message", "Enter the fully qualified class name of the new event listener."},
	      {"edit.eventListener.title", "Edit Event Listener Class"},
	      {"remove.eventListener.message", "Are you sure you want to remove the selected event listener classes from ''{0}''?"},
	      {"sessionEventListeners", "Sess&ion Event Listeners:"},
	      {"sessionEventListeners.add", "Add&..."},
	      {"sessionEventListeners.remove", "Re&move"},
	      {"sessionEventListeners.edit", "E&dit..."},
	      {"classes", "Options"},
	      {"projectType", "TopLink Map Type"},
	      {"projectType.class", "&Class:"},
	      {"projectType.xml", "X&ML:"},
	      {"projectType.deploymentDescriptor", "&TopLink Project:"},
	      {"sessionType", "Session Type"},
	      {"sessionType.database", "D&atabase"},
	      {"sessionType.server", "Ser&ver"},
	      {"session.new.topLinkProjectContext.none.selected", "<none selected>"},
	      {"enableLogging", "Enable Lo&gging:"},
	      {"loggingOptions.logDebug", "Log De&bug:"},
	      {"loggingOptions.logExceptions", "Log E&xceptions:"},
	      {"loggingOptions.logExceptionStackTrace", "Log Exception St&ack Trace:"},
	      {"loggingOptions.printConnection", "&Print Connection:"},
	      {"loggingOptions.printDate", "Print Da&te:"},
	      {"loggingOptions.printSession", "Print Sess&ion:"},
	      {"loggingOptions.printThread", "Print T&hread:"}
		};
	}

	/**
	 * Returns the resource bundle contents that maps a sessions key to its
	 * value.
	 *
	 * @return Returns the resource bundle contents that maps a session key to
	 * its value.
	 */
	public Object[][] getContents() {
		// Returns the array built in initContents, which the constructor always calls, so the
		// result is non-null for any instance made through the constructor. ListResourceBundle
		// calls this once when it first needs a string and copies the pairs into its own map, so
		// later reads come from that map rather than from this array.
		return contents;
	}

	/**
	 * The key/value pairs used by the session views.
	 */
	private Object[][] contents;
}
