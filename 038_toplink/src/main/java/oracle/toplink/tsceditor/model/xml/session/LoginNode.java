package oracle.toplink.tsceditor.model.xml.session;

import java.math.BigInteger;

import oracle.toplink.tsceditor.model.xml.DomObject;
import oracle.toplink.utility.TriStateBoolean;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *	<b>Purpose</b>:<p>
 *		Represents the <code>&lt;login&gt;</code>
 *		node of a sessions configuration file.<p>
 *		A session's (or a connection pool's) database login: platform, user, password (plain or encrypted), driver and URL or data source, sequencing and the runtime's flags.
 */
public class LoginNode extends DomObject implements SessionConstants {

	private String platformClass;
	private String username;
	private String password;
	private String encryptedPassword;
	private String encryptionClassName;
	private String driverClass;
	private String connectionURL;
	private String datasource;
	private String nonJTSConnectionURL;
	private String nonJTSDatasource;
	private String sequenceTable;
	private String sequenceNameField;
	private String sequenceCounterField;
	private BigInteger sequencePreallocationSize;
	private TriStateBoolean bindAllParameters = TriStateBoolean.UNDEFINED;
	private TriStateBoolean cacheAllStatements = TriStateBoolean.UNDEFINED;
	private TriStateBoolean forceFieldNamesToUppercase = TriStateBoolean.UNDEFINED;
	private TriStateBoolean optimizeDataConversion = TriStateBoolean.UNDEFINED;
	private TriStateBoolean trimStrings = TriStateBoolean.UNDEFINED;
	private TriStateBoolean batchWriting = TriStateBoolean.UNDEFINED;
	private TriStateBoolean byteArrayBinding = TriStateBoolean.UNDEFINED;
	private TriStateBoolean externalConnectionPool = TriStateBoolean.UNDEFINED;
	private TriStateBoolean externalTransactionController = TriStateBoolean.UNDEFINED;
	private TriStateBoolean jdbc20BatchWriting = TriStateBoolean.UNDEFINED;
	private TriStateBoolean nativeSequencing = TriStateBoolean.UNDEFINED;
	private TriStateBoolean nativeSQL = TriStateBoolean.UNDEFINED;
	private TriStateBoolean streamsForBinding = TriStateBoolean.UNDEFINED;
	private TriStateBoolean stringBinding = TriStateBoolean.UNDEFINED;

	// -----------------------------------------------------------------------
	// CLASS CONSTRUCTOR
	// -----------------------------------------------------------------------
	public LoginNode() {
		super();
	}

	public LoginNode(boolean verboseError) {
		super(verboseError);
	}

	// -----------------------------------------------------------------------
	// GET / SET METHODS
	// -----------------------------------------------------------------------
	public String getPlatformClass() {
		return platformClass;
	}

	public void setPlatformClass(String platformClass) {
		this.platformClass = platformClass;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getEncryptedPassword() {
		return encryptedPassword;
	}

	public void setEncryptedPassword(String encryptedPassword) {
		this.encryptedPassword = encryptedPassword;
	}

	public String getEncryptionClassName() {
		return encryptionClassName;
	}

	public void setEncryptionClassName(String encryptionClassName) {
		this.encryptionClassName = encryptionClassName;
	}

	public String getDriverClass() {
		return driverClass;
	}

	public void setDriverClass(String driverClass) {
		this.driverClass = driverClass;
	}

	public String getConnectionURL() {
		return connectionURL;
	}

	public void setConnectionURL(String connectionURL) {
		this.connectionURL = connectionURL;
	}

	public String getDatasource() {
		return datasource;
	}

	public void setDatasource(String datasource) {
		this.datasource = datasource;
	}

	public String getNonJTSConnectionURL() {
		return nonJTSConnectionURL;
	}

	public void setNonJTSConnectionURL(String nonJTSConnectionURL) {
		this.nonJTSConnectionURL = nonJTSConnectionURL;
	}

	public String getNonJTSDatasource() {
		return nonJTSDatasource;
	}

	public void setNonJTSDatasource(String nonJTSDatasource) {
		this.nonJTSDatasource = nonJTSDatasource;
	}

	public String getSequenceTable() {
		return sequenceTable;
	}

	public void setSequenceTable(String sequenceTable) {
		this.sequenceTable = sequenceTable;
	}

	public String getSequenceNameField() {
		return sequenceNameField;
	}

	public void setSequenceNameField(String sequenceNameField) {
		this.sequenceNameField = sequenceNameField;
	}

	public String getSequenceCounterField() {
		return sequenceCounterField;
	}

	public void setSequenceCounterField(String sequenceCounterField) {
		this.sequenceCounterField = sequenceCounterField;
	}

	public BigInteger getSequencePreallocationSize() {
		return sequencePreallocationSize;
	}

	public void setSequencePreallocationSize(BigInteger sequencePreallocationSize) {
		this.sequencePreallocationSize = sequencePreallocationSize;
	}

	public TriStateBoolean shouldBindAllParameters() {
		return bindAllParameters;
	}

	/**
	 * A null value is kept as UNDEFINED: the element is then left out.
	 */
	public void shouldBindAllParameters(TriStateBoolean bindAllParameters) {
		this.bindAllParameters = (bindAllParameters == null) ? TriStateBoolean.UNDEFINED : bindAllParameters;
	}

	public TriStateBoolean shouldCacheAllStatements() {
		return cacheAllStatements;
	}

	/**
	 * A null value is kept as UNDEFINED: the element is then left out.
	 */
	public void shouldCacheAllStatements(TriStateBoolean cacheAllStatements) {
		this.cacheAllStatements = (cacheAllStatements == null) ? TriStateBoolean.UNDEFINED : cacheAllStatements;
	}

	public TriStateBoolean shouldForceFieldNamesToUppercase() {
		return forceFieldNamesToUppercase;
	}

	/**
	 * A null value is kept as UNDEFINED: the element is then left out.
	 */
	public void shouldForceFieldNamesToUppercase(TriStateBoolean forceFieldNamesToUppercase) {
		this.forceFieldNamesToUppercase = (forceFieldNamesToUppercase == null) ? TriStateBoolean.UNDEFINED : forceFieldNamesToUppercase;
	}

	public TriStateBoolean shouldOptimizeDataConversion() {
		return optimizeDataConversion;
	}

	/**
	 * A null value is kept as UNDEFINED: the element is then left out.
	 */
	public void shouldOptimizeDataConversion(TriStateBoolean optimizeDataConversion) {
		this.optimizeDataConversion = (optimizeDataConversion == null) ? TriStateBoolean.UNDEFINED : optimizeDataConversion;
	}

	public TriStateBoolean shouldTrimStrings() {
		return trimStrings;
	}

	/**
	 * A null value is kept as UNDEFINED: the element is then left out.
	 */
	public void shouldTrimStrings(TriStateBoolean trimStrings) {
		this.trimStrings = (trimStrings == null) ? TriStateBoolean.UNDEFINED : trimStrings;
	}

	public TriStateBoolean usesBatchWriting() {
		return batchWriting;
	}

	/**
	 * A null value is kept as UNDEFINED: the element is then left out.
	 */
	public void usesBatchWriting(TriStateBoolean batchWriting) {
		this.batchWriting = (batchWriting == null) ? TriStateBoolean.UNDEFINED : batchWriting;
	}

	public TriStateBoolean usesByteArrayBinding() {
		return byteArrayBinding;
	}

	/**
	 * A null value is kept as UNDEFINED: the element is then left out.
	 */
	public void usesByteArrayBinding(TriStateBoolean byteArrayBinding) {
		this.byteArrayBinding = (byteArrayBinding == null) ? TriStateBoolean.UNDEFINED : byteArrayBinding;
	}

	public TriStateBoolean usesExternalConnectionPool() {
		return externalConnectionPool;
	}

	/**
	 * A null value is kept as UNDEFINED: the element is then left out.
	 */
	public void usesExternalConnectionPool(TriStateBoolean externalConnectionPool) {
		this.externalConnectionPool = (externalConnectionPool == null) ? TriStateBoolean.UNDEFINED : externalConnectionPool;
	}

	public TriStateBoolean usesExternalTransactionController() {
		return externalTransactionController;
	}

	/**
	 * A null value is kept as UNDEFINED: the element is then left out.
	 */
	public void usesExternalTransactionController(TriStateBoolean externalTransactionController) {
		this.externalTransactionController = (externalTransactionController == null) ? TriStateBoolean.UNDEFINED : externalTransactionController;
	}

	public TriStateBoolean usesJDBC20BatchWriting() {
		return jdbc20BatchWriting;
	}

	/**
	 * A null value is kept as UNDEFINED: the element is then left out.
	 */
	public void usesJDBC20BatchWriting(TriStateBoolean jdbc20BatchWriting) {
		this.jdbc20BatchWriting = (jdbc20BatchWriting == null) ? TriStateBoolean.UNDEFINED : jdbc20BatchWriting;
	}

	public TriStateBoolean usesNativeSequencing() {
		return nativeSequencing;
	}

	/**
	 * A null value is kept as UNDEFINED: the element is then left out.
	 */
	public void usesNativeSequencing(TriStateBoolean nativeSequencing) {
		this.nativeSequencing = (nativeSequencing == null) ? TriStateBoolean.UNDEFINED : nativeSequencing;
	}

	public TriStateBoolean usesNativeSQL() {
		return nativeSQL;
	}

	/**
	 * A null value is kept as UNDEFINED: the element is then left out.
	 */
	public void usesNativeSQL(TriStateBoolean nativeSQL) {
		this.nativeSQL = (nativeSQL == null) ? TriStateBoolean.UNDEFINED : nativeSQL;
	}

	public TriStateBoolean usesStreamsForBinding() {
		return streamsForBinding;
	}

	/**
	 * A null value is kept as UNDEFINED: the element is then left out.
	 */
	public void usesStreamsForBinding(TriStateBoolean streamsForBinding) {
		this.streamsForBinding = (streamsForBinding == null) ? TriStateBoolean.UNDEFINED : streamsForBinding;
	}

	public TriStateBoolean usesStringBinding() {
		return stringBinding;
	}

	/**
	 * A null value is kept as UNDEFINED: the element is then left out.
	 */
	public void usesStringBinding(TriStateBoolean stringBinding) {
		this.stringBinding = (stringBinding == null) ? TriStateBoolean.UNDEFINED : stringBinding;
	}

	// -----------------------------------------------------------------------
	// INTERFACE OBLIGATIONS : DomObject
	// -----------------------------------------------------------------------
	/**
	 *	Load this DomObject from the supplied Element. Only direct children are read, so a
	 *	nested element of the same tag (for example a connection pool's login or name) is
	 *	never taken for this node's own.
	 */
	public void loadFromElement(Element e) {
		platformClass = optionalChildStringFromElement(e, LOGIN_PLATFORM_CLASS);
		username = optionalChildStringFromElement(e, LOGIN_USERNAME);
		password = optionalChildStringFromElement(e, LOGIN_PASSWORD);
		encryptedPassword = optionalChildStringFromElement(e, LOGIN_ENCRYPTED_PASSWORD);
		encryptionClassName = optionalChildStringFromElement(e, LOGIN_ENCRYPTION_CLASS_NAME);
		driverClass = optionalChildStringFromElement(e, LOGIN_DRIVER_CLASS);
		connectionURL = optionalChildStringFromElement(e, LOGIN_CONNECTION_URL);
		datasource = optionalChildStringFromElement(e, LOGIN_DATASOURCE);
		nonJTSConnectionURL = optionalChildStringFromElement(e, LOGIN_NONJTS_CONNECTION_URL);
		nonJTSDatasource = optionalChildStringFromElement(e, LOGIN_NONJTS_DATASOURCE);
		sequenceTable = optionalChildStringFromElement(e, LOGIN_SEQUENCE_TABLE);
		sequenceNameField = optionalChildStringFromElement(e, LOGIN_SEQUENCE_NAME_FIELD);
		sequenceCounterField = optionalChildStringFromElement(e, LOGIN_SEQUENCE_COUNTER_FIELD);
		sequencePreallocationSize = bigIntegerFromText(optionalChildStringFromElement(e, LOGIN_SEQUENCE_PREALLOCATION_SIZE));
		bindAllParameters = optionalChildTriStateBooleanFromElement(e, LOGIN_BIND_ALL_PARMS);
		cacheAllStatements = optionalChildTriStateBooleanFromElement(e, LOGIN_CACHE_ALL_STMTS);
		forceFieldNamesToUppercase = optionalChildTriStateBooleanFromElement(e, LOGIN_FORCE_FIELD_NAMES_TO_UPPERCASE);
		optimizeDataConversion = optionalChildTriStateBooleanFromElement(e, LOGIN_OPTIMIZE_DATA_CONVERSION);
		trimStrings = optionalChildTriStateBooleanFromElement(e, LOGIN_TRIM_STRINGS);
		batchWriting = optionalChildTriStateBooleanFromElement(e, LOGIN_USES_BATCH_WRITING);
		byteArrayBinding = optionalChildTriStateBooleanFromElement(e, LOGIN_USES_BYTE_ARRAY_BINDING);
		externalConnectionPool = optionalChildTriStateBooleanFromElement(e, LOGIN_USES_EXTERNAL_CONN_POOL);
		externalTransactionController = optionalChildTriStateBooleanFromElement(e, LOGIN_USES_EXTERNAL_TRANSACTION_CONTROLLER);
		jdbc20BatchWriting = optionalChildTriStateBooleanFromElement(e, LOGIN_USES_JDBC20_BATCH_WRITING);
		nativeSequencing = optionalChildTriStateBooleanFromElement(e, LOGIN_USES_NATIVE_SEQUENCING);
		nativeSQL = optionalChildTriStateBooleanFromElement(e, LOGIN_USES_NATIVE_SQL);
		streamsForBinding = optionalChildTriStateBooleanFromElement(e, LOGIN_USES_STREAMS_FOR_BINDING);
		stringBinding = optionalChildTriStateBooleanFromElement(e, LOGIN_USES_STRING_BINDING);
	}

	/**
	 *	Return an Element representation of this DomObject. Unset values are left out.
	 */
	public Element toElement(Document doc) {
		Element e = doc.createElement("login");

		optionallyAddText(doc, e, LOGIN_PLATFORM_CLASS, platformClass);
		optionallyAddText(doc, e, LOGIN_USERNAME, username);
		optionallyAddText(doc, e, LOGIN_PASSWORD, password);
		optionallyAddText(doc, e, LOGIN_ENCRYPTED_PASSWORD, encryptedPassword);
		optionallyAddText(doc, e, LOGIN_ENCRYPTION_CLASS_NAME, encryptionClassName);
		optionallyAddText(doc, e, LOGIN_DRIVER_CLASS, driverClass);
		optionallyAddText(doc, e, LOGIN_CONNECTION_URL, connectionURL);
		optionallyAddText(doc, e, LOGIN_DATASOURCE, datasource);
		optionallyAddText(doc, e, LOGIN_NONJTS_CONNECTION_URL, nonJTSConnectionURL);
		optionallyAddText(doc, e, LOGIN_NONJTS_DATASOURCE, nonJTSDatasource);
		optionallyAddText(doc, e, LOGIN_SEQUENCE_TABLE, sequenceTable);
		optionallyAddText(doc, e, LOGIN_SEQUENCE_NAME_FIELD, sequenceNameField);
		optionallyAddText(doc, e, LOGIN_SEQUENCE_COUNTER_FIELD, sequenceCounterField);
		optionallyAddText(doc, e, LOGIN_SEQUENCE_PREALLOCATION_SIZE, (sequencePreallocationSize == null) ? null : sequencePreallocationSize.toString());
		optionallyAddTriStateBoolean(doc, e, LOGIN_BIND_ALL_PARMS, bindAllParameters);
		optionallyAddTriStateBoolean(doc, e, LOGIN_CACHE_ALL_STMTS, cacheAllStatements);
		optionallyAddTriStateBoolean(doc, e, LOGIN_FORCE_FIELD_NAMES_TO_UPPERCASE, forceFieldNamesToUppercase);
		optionallyAddTriStateBoolean(doc, e, LOGIN_OPTIMIZE_DATA_CONVERSION, optimizeDataConversion);
		optionallyAddTriStateBoolean(doc, e, LOGIN_TRIM_STRINGS, trimStrings);
		optionallyAddTriStateBoolean(doc, e, LOGIN_USES_BATCH_WRITING, batchWriting);
		optionallyAddTriStateBoolean(doc, e, LOGIN_USES_BYTE_ARRAY_BINDING, byteArrayBinding);
		optionallyAddTriStateBoolean(doc, e, LOGIN_USES_EXTERNAL_CONN_POOL, externalConnectionPool);
		optionallyAddTriStateBoolean(doc, e, LOGIN_USES_EXTERNAL_TRANSACTION_CONTROLLER, externalTransactionController);
		optionallyAddTriStateBoolean(doc, e, LOGIN_USES_JDBC20_BATCH_WRITING, jdbc20BatchWriting);
		optionallyAddTriStateBoolean(doc, e, LOGIN_USES_NATIVE_SEQUENCING, nativeSequencing);
		optionallyAddTriStateBoolean(doc, e, LOGIN_USES_NATIVE_SQL, nativeSQL);
		optionallyAddTriStateBoolean(doc, e, LOGIN_USES_STREAMS_FOR_BINDING, streamsForBinding);
		optionallyAddTriStateBoolean(doc, e, LOGIN_USES_STRING_BINDING, stringBinding);
		return e;
	}

	/**
	 *	A missing or empty value gives null.
	 */
	private static BigInteger bigIntegerFromText(String text) {
		return (text == null || text.length() == 0) ? null : new BigInteger(text);
	}

}
