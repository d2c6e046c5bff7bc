package oracle.toplink.tsceditor.model.session;

import java.math.BigInteger;

import oracle.toplink.internal.helper.ConversionManager;
import oracle.toplink.internal.security.Securable;
import oracle.toplink.sessions.DatabaseLogin;
import oracle.toplink.tsceditor.exception.PasswordEncryptionException;
import oracle.toplink.tsceditor.exception.WorkbenchException;
import oracle.toplink.tsceditor.model.AbstractModelObject;
import oracle.toplink.tsceditor.model.ModelObject;
import oracle.toplink.tsceditor.model.xml.session.LoginNode;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.utility.Assertion;
import oracle.toplink.utility.TriStateBoolean;
import oracle.toplink.workbench.model.db.MWEncryptionManager;

/**
 * Editor model for one login, backed by a LoginNode. Each optional setting is a value field plus a
 * use flag. The field always keeps the last value, but the node holds it only while the flag is
 * on, so switching a flag off and on again restores the old value. The TriStateBoolean settings
 * have no field and live only in the node.
 */
public class Login extends AbstractModelObject {

    /** The driver class property */
    private String driverClass;

    /** The connection URL property. */
    private String connectionUrl;

    /** The data source property. */
    private String dataSource;

    /** The password property. */
    private String encryptedPassword;

    /** The encryption class property. */
    private String encryptionClassName;

    /** The node to this object. */
    private LoginNode node;

    /** The connection URL property when not using JTS. */
    private String nonJtsConnectionUrl;

    /** The data source property when not using JTS. */
    private String nonJtsDataSource;

    /** The password property read from the DOM. */
    private String password;

    /** The platform class property. */
    private String platformClass;

    /** The sequence counter field property. */
    private String sequenceCounterField;

    /** The sequence name field property. */
    private String sequenceNameField;

    /** The sequence preallocation size property. */
    private BigInteger sequencePreallocationSize;

    /** The sequence table property. */
    private String sequenceTable;

    /** The TopLink object that contains default values. */
    private static DatabaseLogin topLinkObject;

    /** The username property. */
    private String username;
    
    /** The use connection URL property. */
    private boolean useConnectionUrl;
    
    /** The use data source property. */
    private boolean useDataSource;
    
    /** The use driver class property. */
    private boolean useDriverClass;
    
    /** The use password property. */
    private boolean useEncryptedPassword;

    /**
     * The use non-JTS property indicates if there is separate connection
     * information for non-JTS applications.
     */
    private boolean useNonJts;
    
    /** The use non-JTS connection URL property. */
    private boolean useNonJtsConnectionUrl;
    
    /** The use non-JTS data source property. */
    private boolean useNonJtsDataSource;

    /** The use platform class property. */
    private boolean usePlatformClass;
    
    /** The use sequence counter field property. */
    private boolean useSequenceCounterField;
    
    /** The use sequence name field property. */
    private boolean useSequenceNameField;
    
    /** The use sequence preallocation size property. */
    private boolean useSequencePreallocationSize;
    
    /** The use sequence table property. */
    private boolean useSequenceTable;
    
    /** The use username property. */
    private boolean useUsername;

    public static final String DRIVER_CLASS_CHANGED_PROPERTY =
        "login.driverClass";
    
    public static final String CONNECTION_URL_CHANGED_PROPERTY =
        "login.connectionUrl";

    public static final String DATASOURCE_CHANGED_PROPERTY =
        "login.dataSource";

    public static final String ENCRYPTED_PASSWORD_CHANGED_PROPERTY =
        "login.encryptedPassword";

    public static final String ENCRYPTION_CLASS_NAME_CHANGED_PROPERTY =
        "login.encryptionClassName";

    /** 
     * NON_JTS_CONNECTION_URL_CHANGED_PROPERTY: when not using JTS, this is
     * the actual connection URL.
     */
    public static final String NON_JTS_CONNECTION_URL_CHANGED_PROPERTY =
        "login.nonJtsConnectionUrl";

    /** 
     * NON_JTS_DATASOURCE_CHANGED_PROPERTY: when not using JTS, this is the
     * actual datasource.
     */
    public static final String NON_JTS_DATASOURCE_CHANGED_PROPERTY =
        "login.nonJtsDataSource";

    public static final String PLATFORM_CLASS_CHANGED_PROPERTY =
        "login.platformClass";

    public static final String SEQUENCE_COUNTER_FIELD_CHANGED_PROPERTY =
        "login.sequenceCounterField";

    public static final String SEQUENCE_NAME_FIELD_CHANGED_PROPERTY =
        "login.sequenceNameField";

    public static final String SEQUENCE_PREALLOCATION_SIZE_CHANGED_PROPERTY =
        "login.sequencePreallocationSize";

    public static final String SEQUENCE_TABLE_CHANGED_PROPERTY =
        "login.sequenceTable";

    public static final String SHOULD_BIND_ALL_PARAMETERS_STATE_CHANGED_PROPERTY =
        "login.shouldBindAllParametersState";

    public static final String SHOULD_CACHE_ALL_STATEMENTS_STATE_CHANGED_PROPERTY =
        "login.shouldCacheAllStatementsState";

    public static final String SHOULD_FORCE_FIELD_NAMES_TO_UPPERCASE_STATE_CHANGED_PROPERTY =
        "login.shouldForceFieldNamesToUppercaseState";

    public static final String SHOULD_OPTIMIZE_DATA_CONVERSION_STATE_CHANGED_PROPERTY =
        "login.shouldOptimizeDataConversionState";

    public static final String SHOULD_TRIM_STRINGS_STATE_CHANGED_PROPERTY =
        "login.shouldTrimStringsState";

    public static final String USERNAME_CHANGED_PROPERTY =
        "login.username";

    public static final String USE_CONNECTION_URL_CHANGED_PROPERTY =
        "login.useConnectionUrl";
    
    public static final String USE_DATASOURCE_CHANGED_PROPERTY =
        "login.useDataSource";

    public static final String USE_DRIVER_CLASS_CHANGED_PROPERTY =
        "login.useDriverClass";

    public static final String USE_ENCRYPTED_PASSWORD_CHANGED_PROPERTY =
        "login.useEncryptedPassword";

    public static final String USE_NON_JTS_CHANGED_PROPERTY =
        "login.useNonJTS";

    public static final String USE_NON_JTS_CONNECTION_URL_CHANGED_PROPERTY =
        "login.useNonJTSConnectionUrl";

    public static final String USE_NON_JTS_DATASOURCE_CHANGED_PROPERTY =
        "login.useNonJTSDataSource";

    public static final String USE_PLATFORM_CLASS_CHANGED_PROPERTY =
        "login.usePlatformClass";

    public static final String USES_NATIVE_SEQUENCING_STATE_CHANGED_PROPERTY =
        "login.usesNativeSequencingState";
    
    public static final String USES_BATCH_WRITING_STATE_CHANGED_PROPERTY =
        "login.usesBatchWritingState";

    public static final String USES_BYTE_ARRAY_BINDING_STATE_CHANGED_PROPERTY =
        "login.usesByteArrayBindingState";

    public static final String USE_SEQUENCE_COUNTER_FIELD_CHANGED_PROPERTY =
        "login.useSequenceCounterField";

    public static final String USE_SEQUENCE_NAME_FIELD_CHANGED_PROPERTY =
        "login.useSequenceNameField";
    
    public static final String USE_SEQUENCE_PREALLOCATION_SIZE_CHANGED_PROPERTY =
        "login.useSequencePreallocationSize";
    
    public static final String USE_SEQUENCE_TABLE_CHANGED_PROPERTY =
        "login.useSequenceTable";

    public static final String USES_EXTERNAL_CONNECTION_POOL_STATE_CHANGED_PROPERTY =
        "login.usesExternalConnectionPoolState";

    public static final String USES_EXTERNAL_TRANSACTION_CONTROLLER_STATE_CHANGED_PROPERTY =
        "login.usesExternalTransactionControllerState";

    public static final String USES_JDBC_20_BATCH_WRITING_STATE_CHANGED_PROPERTY =
        "login.usesJdbc20BatchWritingState";

    public static final String USES_NATIVE_SQL_STATE_CHANGED_PROPERTY =
        "login.usesNativeSqlState";

    public static final String USES_STREAMS_FOR_BINGING_STATE_CHANGED_PROPERTY =
        "login.usesStreamsForBindingState";
    
    public static final String USES_STRING_BINDING_CHANGED_PROPERTY =
        "login.usesStringBinding";

    public static final String USE_USERNAME_CHANGED_PROPERTY =
        "login.useUsername";

    /** The lazily loaded Class representing JCEEncryptor. */
    private static Class jceEncryptorClass;

    /**
     * Creates a Login object with a new DOM and initializes it from that DOM.
     */
    Login() {
        // The empty node is read right away. A new Login therefore starts with the defaults chosen
        // in updateModelObject, such as the data source flag on and the default encryption class.
        this(new LoginNode());
        updateModelObject();
    }

    /**
     * Create a Login object with the specified DOM.
     */
    Login(LoginNode node) {
        super();
        setNode(node);
    }

    /**
     * This method checks if the encryption class is available.
     */
    private boolean checkEncryptorIntegrity() {
        try {
            // Only checks that the class can be loaded and instantiated; no password is encrypted.
            // Any exception gives false.
            EncryptionConverter.getEncryptor(getEncryptionClassName());
            return true;
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * A Login has no child model objects, so there is nothing to clear here and isChildrenModified
     * is always false.
     */
    protected void clearChildrenModifiedState() {}

    /**
     * This method is invoked when the native sequencing property is set to
     * true. It turns off all sequencing options.
     */
    private void clearSequencingOptions() {
        // Each call is a no-op for a flag that is already off. The field values stay, so the
        // options can be switched back on later.
        setUseSequenceCounterField(false);
        setUseSequenceNameField(false);
        setUseSequencePreallocationSize(false);
        setUseSequenceTable(false);
    }

    /**
     * Creates a Login object that contains the same state.
     * 
	 * @see oracle.toplink.tsceditor.model.ModelObject#copy()
     */
    public ModelObject copy() {
        // The copy gets its own new node, so changes to it never reach this object's node.
        Login copy = new Login();
        updateModelObject(copy);
        return copy;
    }

    /**
     * Returns the connection URL of this Login object.
     */
    public String getConnectionURL() {
        return connectionUrl;
    }

    /**
     * Returns the datasource of this Login object.
     */
    public String getDataSource() {
        return dataSource;
    }

    public String getDisplayString() {
        return Resources.getResourceBundle().getString("login");
    }

    /**
     * Returns the driver class of this Login object.
     */
    public String getDriverClass() {
        return driverClass;
    }

    /**
     * Returns the password of this Login object that is stored encrypted in
     * the DOM.
     */
    public String getEncryptedPassword() {
        return encryptedPassword;
    }


    /**
     * Returns the name of the encryption class.
     */
    public String getEncryptionClassName() {
        return encryptionClassName;
    }


    public LoginNode getNode() {
        return node;
    }

    /**
     * Returns the connection URL of this Login object. This points to the
     * database that is used when the application is not being run in a JTS
     * environment.
     */
    public String getNonJTSConnectionURL() {
        return nonJtsConnectionUrl;
    }


    /**
     * Returns the datasource of this Login object. This points to the
     * database that is used when the application is not being run in a JTS
     * environment.
     */
    public String getNonJTSDataSource() {
        return nonJtsDataSource;
    }

    /**
     * Returns the password.
     */
    private String getPassword() {
        return password;
    }

    /**
     * Returns the platform class.
     */
    public String getPlatformClass() {
        return platformClass;
    }

    /**
     * Returns the sequence counter field.
     */
    public String getSequenceCounterField() {
        return sequenceCounterField;
    }

    /**
     * Returns the sequence name field.
     */
    public String getSequenceNameField() {
        return sequenceNameField;
    }

    /**
     * Returns the sequence preallocation size.
     */
    public BigInteger getSequencePreallocationSize() {
        return sequencePreallocationSize;
    }

    /**
     * Returns the sequence table.
     */
    public String getSequenceTable() {
        return sequenceTable;
    }

    /**
     * Return the state of the should bind all parameters property.
     */
    public TriStateBoolean getShouldBindAllParametersState() {
        // The TriStateBoolean settings are read straight from the node; there is no field to fall
        // back on.
        return getNode().shouldBindAllParameters();
    }

    /**
     * Return the state of the should cache all statements property.
     */
    public TriStateBoolean getShouldCacheAllStatementsState() {
        return getNode().shouldCacheAllStatements();
    }
    
    /**
     * Return the state of the should force field names to uppercase property.
     */
    public TriStateBoolean getShouldForceFieldNamesToUppercaseState() {
        return getNode().shouldForceFieldNamesToUppercase();
    }

    /**
     * Return the state of the should optimize data conversion property.
     */
    public TriStateBoolean getShouldOptimizeDataConversionState() {
        return getNode().shouldOptimizeDataConversion();
    }

    /**
     * Return the state of the should trim strings property.
     */
    public TriStateBoolean getShouldTrimStringsState() {
        return getNode().shouldTrimStrings();
    }

    /**
     * Returns the TopLink object that contains default values.
     */
    public DatabaseLogin getTopLinkObject() {
        // Returns the shared static instance, the same one for every Login.
        return topLinkObject;
    }

    /**
     * Returns the username of this Login object.
     */
    public String getUsername() {
        return username;
    }
    /**
     * Return the state of the uses batch writing property.
     */
    public TriStateBoolean getUsesBatchWritingState() {
        return getNode().usesBatchWriting();
    }

    /**
     * Return the state of the uses byte array binding property.
     */
    public TriStateBoolean getUsesByteArrayBindingState() {
        return getNode().usesByteArrayBinding();
    }

    /**
     * Return the state of the uses external connection pool property.
     */
    public TriStateBoolean getUsesExternalConnectionPoolState() {
        return getNode().usesExternalConnectionPool();
    }

    /**
     * Return the state of the external transaction controller property.
     */
    public TriStateBoolean getUsesExternalTransactionControllerState() {
        return getNode().usesExternalTransactionController();
    }

    /**
     * Return the state of the uses jdbc2.0 batch writing property.
     */
    public TriStateBoolean getUsesJDBC20BatchWritingState() {
        return getNode().usesJDBC20BatchWriting();
    }

    /**
     * Return the state of the uses native sequencing property.
     */
    public TriStateBoolean getUsesNativeSequencingState() {
        return getNode().usesNativeSequencing();
    }

    /**
     * Return the tri-state boolean state of the native sql property.
     */
    public TriStateBoolean getUsesNativeSQLState() {
        return getNode().usesNativeSQL();
    }

    /**
     * Return the tri-state boolean state of the streams for binding property.
     */
    public TriStateBoolean getUsesStreamsForBindingState() {
        return getNode().usesStreamsForBinding();
    }

    public TriStateBoolean getUsesStringBindingState() {
        return getNode().usesStringBinding();
    }

    protected void initialize() {
        super.initialize();

        // Set the icon
        setIconKey("loginInfo");

        // topLinkObject is static: the first Login to initialize creates it, and every Login
        // shares it as the source of DatabaseLogin defaults.
        if (topLinkObject == null) {
            topLinkObject = new DatabaseLogin();
        }
    }

	/**
	 * @see oracle.toplink.tsceditor.model.ModelObject#isChildrenModified()
	 */
    public boolean isChildrenModified() {
        return false;
    }

    /**
     * Set the property that represents the connection URL.
     */
    public void setConnectionURL(String connectionUrl) {
        String oldConnectionUrl = getConnectionURL();
        // The field is always updated, so the value is kept while the flag is off; the node is
        // written only while the connection URL is in use.
        this.connectionUrl = connectionUrl;

        if (useConnectionURL()) {
            getNode().setConnectionURL(connectionUrl);
        }

        firePropertyChange(CONNECTION_URL_CHANGED_PROPERTY, oldConnectionUrl,
            connectionUrl);
        // The event fires before neediness is recomputed; neediness is read from the node, not
        // from the field.
        updateNeedinessState(CONNECTION_URL_CHANGED_PROPERTY);
    }

    /**
     * Set the property that represents the data source.
     */
    public void setDataSource(String dataSource) {
        String oldDataSource = getDataSource();
        this.dataSource = dataSource;

        if (useDataSource()) {
            getNode().setDatasource(dataSource);
        }

        firePropertyChange(DATASOURCE_CHANGED_PROPERTY, oldDataSource, dataSource);
        updateNeedinessState(DATASOURCE_CHANGED_PROPERTY);
    }
    /**
     * Set the property that represents the driver class.
     */
    public void setDriverClass(String driverClass) {
        String oldDriverClass = getDriverClass();
        this.driverClass = driverClass;

        if (useDriverClass()) {
            getNode().setDriverClass(driverClass);
        }

        firePropertyChange(DRIVER_CLASS_CHANGED_PROPERTY, oldDriverClass,
            driverClass);
        updateNeedinessState(DRIVER_CLASS_CHANGED_PROPERTY);
    }

    /**
     * Set the property that represents the encrypted password.
     */
    public void setEncryptedPassword(String encryptedPassword) {
        String oldEncryptedPassword = getEncryptedPassword();
        this.encryptedPassword = encryptedPassword;
        // A plain password read from the file is replaced, not written back.
        getNode().setPassword(null);

        if (useEncryptedPassword()) {
            updateEncryptedPassword();
        }

        firePropertyChange(ENCRYPTED_PASSWORD_CHANGED_PROPERTY,
            oldEncryptedPassword, encryptedPassword);
        // The encrypted password has no neediness key of its own. It is tracked under the
        // encryption class name, whose check depends on a password being present.
        updateNeedinessState(ENCRYPTION_CLASS_NAME_CHANGED_PROPERTY);
    }

    /**
     * Set the property that represents the encryption class.
     */
    public void setEncryptionClassName(String encryptionClassName) {
        String oldEncryptionClassName = getEncryptionClassName();
        this.encryptionClassName = encryptionClassName;

        if (useEncryptedPassword()) {
            getNode().setEncryptionClassName(encryptionClassName);
            // The field was already updated above, so the password is re-encrypted with the new
            // class; updateEncryptedPassword reads the class from the field, not from the node.
            updateEncryptedPassword();
        }

        firePropertyChange(ENCRYPTION_CLASS_NAME_CHANGED_PROPERTY,
            oldEncryptionClassName, encryptionClassName);
        updateNeedinessState(ENCRYPTION_CLASS_NAME_CHANGED_PROPERTY);
    }

    /**
     * Set the property that represents the node.
     */
    public void setNode(LoginNode node) {
        // A Login is bound to one node: a second call throws, even with the same node. null is
        // accepted and leaves the object unset, after which updateModelObject throws.
        if (getNode() != null) {
            throw new IllegalStateException(
                "The DOM object of this Login object has already been set:" +
                getNode());
        }

        this.node = node;
    }

    /**
     * Set the property that represents the connection URL that the application
     * server does not use.
     */
    public void setNonJTSConnectionURL(String nonJtsConnectionUrl) {
        String oldNonJtsConnectionUrl = getNonJTSConnectionURL();
        this.nonJtsConnectionUrl = nonJtsConnectionUrl;

        if (useNonJTS()) {
            getNode().setNonJTSConnectionURL(nonJtsConnectionUrl);
        }
        
        firePropertyChange(NON_JTS_CONNECTION_URL_CHANGED_PROPERTY,
            oldNonJtsConnectionUrl, nonJtsConnectionUrl);
        updateNeedinessState(NON_JTS_CONNECTION_URL_CHANGED_PROPERTY);
    }

    /**
     * Set the property that represents the data source that the application
     * server does not use.
     */
    public void setNonJTSDataSource(String nonJtsDataSource) {
        String oldNonJtsDataSource = getNonJTSDataSource();
        this.nonJtsDataSource = nonJtsDataSource;
        
        if (useNonJTS()) {
            getNode().setNonJTSDatasource(nonJtsDataSource);
        }
        
        firePropertyChange(NON_JTS_DATASOURCE_CHANGED_PROPERTY,
            oldNonJtsDataSource, nonJtsDataSource);
        updateNeedinessState(NON_JTS_DATASOURCE_CHANGED_PROPERTY);
    }

    /**
     * Sets the password to the specified value.
     */
    private void setPassword(String password) {
        this.password = password;
    }

    /**
     * Set the property that represents the platform class.
     */
    public void setPlatformClass(String platformClass) {
        String oldPlatformClass = getPlatformClass();
        this.platformClass = platformClass;
        
        if (usePlatformClass()) {
            getNode().setPlatformClass(platformClass);
        }
        
        firePropertyChange(PLATFORM_CLASS_CHANGED_PROPERTY, oldPlatformClass,
            platformClass);
        updateNeedinessState(PLATFORM_CLASS_CHANGED_PROPERTY);
    }

    /**
     * Set the property that represents the sequence counter field.
     */
    public void setSequenceCounterField(String sequenceCounterField) {
        String oldSequenceCounterField = getSequenceCounterField();
        this.sequenceCounterField = sequenceCounterField;
        
        if (useSequenceCounterField()) {
            getNode().setSequenceCounterField(sequenceCounterField);
        }
        
        firePropertyChange(SEQUENCE_COUNTER_FIELD_CHANGED_PROPERTY,
            oldSequenceCounterField, sequenceCounterField);
        updateNeedinessState(SEQUENCE_COUNTER_FIELD_CHANGED_PROPERTY);
    }

    /**
     * Set the property that represents the sequence name field.
     */
    public void setSequenceNameField(String sequenceNameField) {
        String oldSequenceNameField = getSequenceNameField();
        this.sequenceNameField = sequenceNameField;
        
        if (useSequenceNameField()) {
            getNode().setSequenceNameField(sequenceNameField);
        }
        
        firePropertyChange(SEQUENCE_NAME_FIELD_CHANGED_PROPERTY,
            oldSequenceNameField, sequenceNameField);
        updateNeedinessState(SEQUENCE_NAME_FIELD_CHANGED_PROPERTY);
    }

    /**
     * Set the property that represents the sequence preallocation size.
     */
    public void setSequencePreallocationSize(
        BigInteger sequencePreallocationSize) {
        BigInteger oldSequencePreallocationSize =
            getSequencePreallocationSize();
        this.sequencePreallocationSize = sequencePreallocationSize;
        
        if (useSequencePreallocationSize()) {
            getNode().setSequencePreallocationSize(sequencePreallocationSize);
        }
        
        firePropertyChange(SEQUENCE_PREALLOCATION_SIZE_CHANGED_PROPERTY,
            oldSequencePreallocationSize, sequencePreallocationSize);
        updateNeedinessState(SEQUENCE_PREALLOCATION_SIZE_CHANGED_PROPERTY);
    }

    /**
     * Set the property that represents the sequence table.
     */
    public void setSequenceTable(String sequenceTable) {
        String oldSequenceTable = getSequenceTable();
        this.sequenceTable = sequenceTable;
        
        if (useSequenceTable()) {
            getNode().setSequenceTable(sequenceTable);
        }
        
        firePropertyChange(SEQUENCE_TABLE_CHANGED_PROPERTY, oldSequenceTable,
            sequenceTable);
        updateNeedinessState(SEQUENCE_TABLE_CHANGED_PROPERTY);
    }

    /**
     * Set the property that represents the bind all parameters property
     * state.
     */
    public void setShouldBindAllParametersState(
        TriStateBoolean shouldBindAllParametersState) {
        // Unlike the uses* setters, the should* setters have no unchanged check; they always write
        // the node and fire.
        TriStateBoolean oldShouldBindAllParametersState = getShouldBindAllParametersState();
        getNode().shouldBindAllParameters(shouldBindAllParametersState);
        firePropertyChange(SHOULD_BIND_ALL_PARAMETERS_STATE_CHANGED_PROPERTY,
            oldShouldBindAllParametersState, shouldBindAllParametersState);
    }

    /**
     * Set the property that represents the cache all statements property.
     */
    public void setShouldCacheAllStatementsState(
        TriStateBoolean shouldCacheAllStatementsState) {
        TriStateBoolean oldShouldCacheAllStatementsState = getShouldCacheAllStatementsState();
        getNode().shouldCacheAllStatements(shouldCacheAllStatementsState);
        firePropertyChange(SHOULD_CACHE_ALL_STATEMENTS_STATE_CHANGED_PROPERTY,
            oldShouldCacheAllStatementsState, shouldCacheAllStatementsState);
    }

    /**
     * Set the property that represents the should force field names to
     * uppercase state.
     */
    public void setShouldForceFieldNamesToUppercaseState(
        TriStateBoolean shouldForceFieldNamesToUppercaseState) {
        TriStateBoolean oldShouldForceFieldNamesToUppercaseState = 
            getShouldForceFieldNamesToUppercaseState();
        getNode().shouldForceFieldNamesToUppercase(
            shouldForceFieldNamesToUppercaseState);
        firePropertyChange(SHOULD_FORCE_FIELD_NAMES_TO_UPPERCASE_STATE_CHANGED_PROPERTY,
            oldShouldForceFieldNamesToUppercaseState,
            shouldForceFieldNamesToUppercaseState);
    }

    /**
     * Set the property that represents the should optimize data conversion
     * state.
     */
    public void setShouldOptimizeDataConversionState(
        TriStateBoolean shouldOptimizeDataConversionState) {
        TriStateBoolean oldShouldOptimizeDataConversionState = 
            getShouldOptimizeDataConversionState();
        getNode().shouldOptimizeDataConversion(shouldOptimizeDataConversionState);
        firePropertyChange(SHOULD_OPTIMIZE_DATA_CONVERSION_STATE_CHANGED_PROPERTY,
            oldShouldOptimizeDataConversionState,
            shouldOptimizeDataConversionState);
    }

    /**
     * Set the property that represents the should trim strings property state.
     */
    public void setShouldTrimStringsState(
        TriStateBoolean shouldTrimStringsState) {
        TriStateBoolean oldShouldTrimStringsState = getShouldTrimStringsState();
        getNode().shouldTrimStrings(shouldTrimStringsState);
        firePropertyChange(SHOULD_TRIM_STRINGS_STATE_CHANGED_PROPERTY,
            oldShouldTrimStringsState, shouldTrimStringsState);
    }

    /**
     * Set the property that indicates if the connection URL is being used.
     */
    public void setUseConnectionURL(boolean useConnectionUrl) {
        boolean oldUseConnectionUrl = useConnectionURL();

        // Only perform this operation if the current value is different
        // than the value being set
        if (oldUseConnectionUrl == useConnectionUrl) {
            // This return also ends the mutual call with setUseDataSource. For example,
            // setUseConnectionURL(true) sets the flag and calls setUseDataSource(false), which
            // calls setUseConnectionURL(true) again and stops here. That leaves exactly one of the
            // pair on. Without this check the two setters would recurse without end.
            return;
        }

        this.useConnectionUrl = useConnectionUrl;

        // If the connection URL is used, then set it on the node, otherwise
        // clear it.
        if (useConnectionUrl) {
            getNode().setConnectionURL(getConnectionURL());
        }
        else {
            getNode().setConnectionURL(null);
        }

        // Notify of this change related to using the connection URL and
        // make sure that the connection URL neediness state is updated.
        firePropertyChange(
            USE_CONNECTION_URL_CHANGED_PROPERTY,
            oldUseConnectionUrl,
            useConnectionUrl);
        updateNeedinessState(CONNECTION_URL_CHANGED_PROPERTY);

        // The data source is used exactly when the connection URL is not
        setUseDataSource(!useConnectionUrl);
    }

    /**
     * Set the property that indicates if the datasource is being used.
     */
    public void setUseDataSource(boolean useDataSource) {
        boolean oldUseDataSource = useDataSource();

        // Only perform this operation if the current value is different
        // than the value being set
        if (oldUseDataSource == useDataSource) {
            // Same guard as in setUseConnectionURL; it ends the back-and-forth between the two
            // setters once the flags are opposite.
            return;
        }

        this.useDataSource = useDataSource;

        // If the data source is used, then set it on the node
        // otherwise clear it.
        if (useDataSource) {
            getNode().setDatasource(getDataSource());
        }
        else {
            getNode().setDatasource(null);
        }

        // Notify of this change related to using the data source and
        // make sure that the data source neediness state is updated.
        firePropertyChange(
            USE_DATASOURCE_CHANGED_PROPERTY,
            oldUseDataSource,
            useDataSource);
        updateNeedinessState(DATASOURCE_CHANGED_PROPERTY);

        // The connection URL is used exactly when the data source is not
        setUseConnectionURL(!useDataSource);
    }

    /**
     * Set the property that indicates if the driver class is being used.
     */
    public void setUseDriverClass(boolean useDriverClass) {
        boolean oldUseDriverClass = useDriverClass();

        // Only perform this operation if the current value is different
        // than the value being set
        if (oldUseDriverClass == useDriverClass) {
            return;
        }

        this.useDriverClass = useDriverClass;

        // If the driver class is used, then set it on the node
        // otherwise clear it.
        if (useDriverClass) {
            getNode().setDriverClass(getDriverClass());
        }
        else {
            getNode().setDriverClass(null);
        }

        // Notify of this change related to using the driver class and
        // make sure that the driver class neediness state is updated.
        firePropertyChange(
            USE_DRIVER_CLASS_CHANGED_PROPERTY,
            oldUseDriverClass,
            useDriverClass);
        updateNeedinessState(DRIVER_CLASS_CHANGED_PROPERTY);
    }

    /**
     * Set the property that indicates if this object uses the encrypted
     * password.
     */
    public void setUseEncryptedPassword(boolean useEncryptedPassword) {
        boolean oldUseEncryptedPassword = useEncryptedPassword();

        // Only perform this operation if the current value is different
        // than the value being set
        if (oldUseEncryptedPassword == useEncryptedPassword) {
            return;
        }

        this.useEncryptedPassword = useEncryptedPassword;

        // If the encrypter class is used, then set it on the node and
        // the encrypted password. Otherwise, clear it.
        LoginNode node = getNode();
        if (useEncryptedPassword) {
            // The class name goes to the node first; then the password is encrypted from the
            // readable field with that class.
            node.setEncryptionClassName(getEncryptionClassName());
            updateEncryptedPassword();
        }
        else {
            // Switching off removes the passwords and class name from the node. The readable
            // password and class name stay in the fields for when the flag is turned back on.
            node.setEncryptedPassword(null);
            node.setEncryptionClassName(null);
            node.setPassword(null);
        }

        // Notify of this change related to using the encrypted password and
        // make sure that the encrypted password neediness state is updated.
        firePropertyChange(
            USE_ENCRYPTED_PASSWORD_CHANGED_PROPERTY,
            oldUseEncryptedPassword,
            useEncryptedPassword);
        // Recomputed under the encryption class key, as in setEncryptedPassword.
        updateNeedinessState(ENCRYPTION_CLASS_NAME_CHANGED_PROPERTY);
    }

    /**
     * Set the property that indicates if this object uses non-JTS.
     * When not using non-JTS, the connection URL and datasource will also
     * be turned off.
     */
    public void setUseNonJTS(boolean useNonJts) {
        boolean olsUseNonJts = useNonJTS();

        // Only perform this operation if the current value is different
        // than the value being set
        if (olsUseNonJts == useNonJts) {
            return;
        }

        this.useNonJts = useNonJts;

        // If using non-JTS, then get the values from the non-JTS
        // override.
        LoginNode node = getNode();
        if (useNonJts) {
            // With the override on, only one of the two non-JTS values is written to the node,
            // chosen by the non-JTS connection URL flag.
            if (useNonJTSConnectionURL()) {
                node.setNonJTSConnectionURL(getNonJTSConnectionURL());
            }
            else {
                node.setNonJTSDatasource(getNonJTSDataSource());
            }
        }
        else {
            // Both node values are removed, but the fields and the pair's use flags are kept, so
            // turning the override back on restores them.
            node.setNonJTSConnectionURL((String) null);
            node.setNonJTSDatasource(null);
        }

        // Notify of this change related to using non-JTS and
        // make sure that the JTS dependent need state properties are updated.
        firePropertyChange(
            USE_NON_JTS_CHANGED_PROPERTY,
            olsUseNonJts,
            useNonJts);
        // Both non-JTS neediness checks depend on useNonJTS, so both are recomputed.
        updateNeedinessState(NON_JTS_CONNECTION_URL_CHANGED_PROPERTY);
        updateNeedinessState(NON_JTS_DATASOURCE_CHANGED_PROPERTY);
    }

    /**
     * Set the property that indicates if this object uses the non-JTS
     * connection URL.
     */
    public void setUseNonJTSConnectionURL(boolean useNonJtsConnectionUrl) {
        boolean oldUseNonJtsConnectionUrl = useNonJTSConnectionURL();

        // Only perform this operation if the current value is different
        // than the value being set
        if (oldUseNonJtsConnectionUrl == useNonJtsConnectionUrl) {
            // Ends the mutual call with setUseNonJTSDataSource once the two non-JTS flags are
            // opposite.
            return;
        }

        this.useNonJtsConnectionUrl = useNonJtsConnectionUrl;

        // If the non-JTS connection URL is used, then set it on the node,
        // otherwise clear it.
        if (useNonJtsConnectionUrl) {
            getNode().setNonJTSConnectionURL(getNonJTSConnectionURL());
        }
        else {
            getNode().setNonJTSConnectionURL(null);
        }

        // Notify of this change related to using non-JTS connection URL and
        // make sure that the non-JTS connection URL neediness state is
        // updated.
        firePropertyChange(
            USE_NON_JTS_CONNECTION_URL_CHANGED_PROPERTY,
            oldUseNonJtsConnectionUrl,
            useNonJtsConnectionUrl);
        updateNeedinessState(NON_JTS_CONNECTION_URL_CHANGED_PROPERTY);

        // The non-JTS data source is used exactly when the non-JTS
        // connection URL is not
        setUseNonJTSDataSource(!useNonJtsConnectionUrl);
    }

    /**
     * Set the property that indicates if this object uses the non-JTS
     * database datasource.
     */
    public void setUseNonJTSDataSource(boolean useNonJtsDataSource) {
        boolean oldUseNonJtsDataSource = useNonJTSDataSource();

        // Only perform this operation if the current value is different
        // than the value being set
        if (oldUseNonJtsDataSource == useNonJtsDataSource) {
            // Ends the mutual call with setUseNonJTSConnectionURL once the two non-JTS flags are
            // opposite.
            return;
        }

        this.useNonJtsDataSource = useNonJtsDataSource;

        // If the non-JTS data source is used, then set it on the node,
        // otherwise clear it.
        if (useNonJtsDataSource) {
            getNode().setNonJTSDatasource(getNonJTSDataSource());
        }
        else {
            getNode().setNonJTSDatasource(null);
        }

        // Notify of this change related to using non-JTS database datasource and
        // make sure that the non-JTS database datasource neediness state is
        // updated.
        firePropertyChange(
            USE_NON_JTS_DATASOURCE_CHANGED_PROPERTY,
            oldUseNonJtsDataSource,
            useNonJtsDataSource);
        updateNeedinessState(NON_JTS_DATASOURCE_CHANGED_PROPERTY);

        // The non-JTS connection URL is used exactly when the non-JTS
        // data source is not
        setUseNonJTSConnectionURL(!useNonJtsDataSource);
    }

    /**
     * Set the property that indicates if the platform class is being used.
     */
    public void setUsePlatformClass(boolean usePlatformClass) {
        boolean oldUsePlatformClass = usePlatformClass();

        // Only perform this operation if the current value is different
        // than the value being set
        if (oldUsePlatformClass == usePlatformClass) {
            return;
        }

        this.usePlatformClass = usePlatformClass;

        // If the platform class is used, then set it on the node
        // otherwise clear it.
        if (usePlatformClass) {
            getNode().setPlatformClass(getPlatformClass());
        }
        else {
            getNode().setPlatformClass(null);
        }

        // Notify of this change related to using the platform class and
        // make sure that the platform class neediness state is updated.
        firePropertyChange(
            USE_PLATFORM_CLASS_CHANGED_PROPERTY,
            oldUsePlatformClass,
            usePlatformClass);
        updateNeedinessState(PLATFORM_CLASS_CHANGED_PROPERTY);
    }

    /**
     * Set the property that represents the username.
     */
    public void setUsername(String username) {
        String oldUsername = getUsername();
        this.username = username;
        
        if (useUsername()) {
            getNode().setUsername(username);
        }
        
        firePropertyChange(USERNAME_CHANGED_PROPERTY, oldUsername, username);
        updateNeedinessState(USERNAME_CHANGED_PROPERTY);
    }

    /**
     * Sets the property that indicates if this object uses batch writing.
     */
    public void setUsesBatchWritingState(TriStateBoolean usesBatchWritingState) {
        // The unchanged check below compares TriStateBoolean references by identity, so an equal
        // but distinct instance is written and fired like a change. The argument must not be null:
        // isTrue() below would throw after the node has already been written and the event fired.
        TriStateBoolean oldUsesBatchWritingState = getUsesBatchWritingState();

        // Only perform this operation if the current value is different
        // than the value being set
        if (oldUsesBatchWritingState == usesBatchWritingState) {
            return;
        }

        // Set the value on the node and fire the change
        getNode().usesBatchWriting(usesBatchWritingState);
        firePropertyChange(USES_BATCH_WRITING_STATE_CHANGED_PROPERTY,
            oldUsesBatchWritingState, usesBatchWritingState);

        // Unless batch writing is on, the uses JDBC 2.0 batch writing is
        // set to undefined.
        if (!usesBatchWritingState.isTrue()) {
            // Any state but TRUE, including UNDEFINED, resets JDBC 2.0 batch writing to UNDEFINED.
            // This runs after the batch writing event, so listeners see that change first.
            setUsesJDBC20BatchWritingState(TriStateBoolean.UNDEFINED);
        }
    }

    /**
     * Sets the property that indicates if this object uses byte array
     * binding.
     */
    public void setUsesByteArrayBindingState(
        TriStateBoolean usesByteArrayBindingState) {
        TriStateBoolean oldUsesByteArrayBindingState =
            getUsesByteArrayBindingState();

        // Only perform this operation if the current value is different
        // than the value being set
        if (oldUsesByteArrayBindingState == usesByteArrayBindingState) {
            return;
        }

        // Set the value on the node and fire the state change.
        getNode().usesByteArrayBinding(usesByteArrayBindingState);
        firePropertyChange(USES_BYTE_ARRAY_BINDING_STATE_CHANGED_PROPERTY,
            oldUsesByteArrayBindingState, usesByteArrayBindingState);
    }

    /**
     * Set the property that indicates if this object uses the sequence
     * counter field.
     */
    public void setUseSequenceCounterField(boolean useSequenceCounterField) {
        boolean oldUseSequenceCounterField = useSequenceCounterField();

        // Only perform this operation if the current value is different
        // than the value being set
        if (oldUseSequenceCounterField == useSequenceCounterField) {
            return;
        }

        this.useSequenceCounterField = useSequenceCounterField;

        // If the sequence counter field is used, then set it on the node,
        // otherwise clear it.
        if (useSequenceCounterField) {
            getNode().setSequenceCounterField(getSequenceCounterField());
        }
        else {
            getNode().setSequenceCounterField(null);
        }

        // Notify of this change related to using the sequence counter field and
        // make sure that the sequence counter field neediness state is updated.
        firePropertyChange(
            USE_SEQUENCE_COUNTER_FIELD_CHANGED_PROPERTY,
            oldUseSequenceCounterField,
            useSequenceCounterField);
        updateNeedinessState(SEQUENCE_COUNTER_FIELD_CHANGED_PROPERTY);
    }

    /**
     * Set the property that indicates if this object uses the sequence
     * name field.
     */
    public void setUseSequenceNameField(boolean useSequenceNameField) {
        boolean oldUseSequenceNameField = useSequenceNameField();

        // Only perform this operation if the current value is different
        // than the value being set
        if (oldUseSequenceNameField == useSequenceNameField) {
            return;
        }

        this.useSequenceNameField = useSequenceNameField;

        // If the sequence name field is used, then set it on the node,
        // otherwise clear it.
        if (useSequenceNameField) {
            getNode().setSequenceNameField(getSequenceNameField());
        }
        else {
            getNode().setSequenceNameField(null);
        }

        // Notify of this change related to using the sequence name field and
        // make sure that the sequence name field neediness state is updated.
        firePropertyChange(
            USE_SEQUENCE_NAME_FIELD_CHANGED_PROPERTY,
            oldUseSequenceNameField,
            useSequenceNameField);
        updateNeedinessState(SEQUENCE_NAME_FIELD_CHANGED_PROPERTY);
    }

    /**
     * Set the property that indicates if this object uses the sequence
     * preallocation size.
     */
    public void setUseSequencePreallocationSize(
        boolean useSequencePreallocationSize) {
        boolean oldUseSequencePreallocationSize = useSequencePreallocationSize();

        // Only perform this operation if the current value is different
        // than the value being set
        if (oldUseSequencePreallocationSize == useSequencePreallocationSize) {
            return;
        }

        this.useSequencePreallocationSize = useSequencePreallocationSize;

        // If the sequence preallocation size is used, then set it on the node,
        // otherwise clear it.
        if (useSequencePreallocationSize) {
            getNode().setSequencePreallocationSize(getSequencePreallocationSize());
        }
        else {
            getNode().setSequencePreallocationSize((BigInteger) null);
        }

        // Notify of this change related to using the sequence preallocation
        // size and make sure that the sequence preallocation size neediness
        // state is updated.
        firePropertyChange(
            USE_SEQUENCE_PREALLOCATION_SIZE_CHANGED_PROPERTY,
            oldUseSequencePreallocationSize,
            useSequencePreallocationSize);

        updateNeedinessState(SEQUENCE_PREALLOCATION_SIZE_CHANGED_PROPERTY);
    }

    /**
     * Set the property that indicates if this object uses the sequence
     * table.
     */
    public void setUseSequenceTable(boolean useSequenceTable) {
        boolean oldUseSequenceTable = useSequenceTable();

        // Only perform this operation if the current value is different
        // than the value being set
        if (oldUseSequenceTable == useSequenceTable) {
            return;
        }

        this.useSequenceTable = useSequenceTable;

        // If the sequence table is used, then set it on the node,
        // otherwise clear it.
        if (useSequenceTable) {
            getNode().setSequenceTable(getSequenceTable());
        }
        else {
            getNode().setSequenceTable(null);
        }

        // Notify of this change related to using the sequence table and
        // make sure that the sequence table neediness state is updated.
        firePropertyChange(
            USE_SEQUENCE_TABLE_CHANGED_PROPERTY,
            oldUseSequenceTable,
            useSequenceTable);
        updateNeedinessState(SEQUENCE_TABLE_CHANGED_PROPERTY);
    }

    /**
     * Sets the property that indicates if this object uses an external
     * connection pool.
     */
    public void setUsesExternalConnectionPoolState(
        TriStateBoolean usesExternalConnectionPoolState) {
        TriStateBoolean oldUsesExternalConnectionPoolState =
            getUsesExternalConnectionPoolState();

        // Only perform this operation if the current value is different
        // than the value being set
        if (usesExternalConnectionPoolState == oldUsesExternalConnectionPoolState) {
            return;
        }

        // Set the value on the node and fire the change
        getNode().usesExternalConnectionPool(usesExternalConnectionPoolState);
        firePropertyChange(USES_EXTERNAL_CONNECTION_POOL_STATE_CHANGED_PROPERTY,
            oldUsesExternalConnectionPoolState,
            usesExternalConnectionPoolState);
    }

    /**
     * Sets the property that indicates if this object uses an external
     * transaction controller.
     */
    public void setUsesExternalTransactionControllerState(
        TriStateBoolean usesExternalTransactionControllerState) {
        TriStateBoolean oldUsesExternalTransactionControllerState =
            getUsesExternalTransactionControllerState();

        // Only perform this operation if the current value is different
        // than the value being set
        if (oldUsesExternalTransactionControllerState == usesExternalTransactionControllerState) {
            return;
        }

        // Set the value on the node and fire the change
        getNode().usesExternalTransactionController(
            usesExternalTransactionControllerState);
        firePropertyChange(USES_EXTERNAL_TRANSACTION_CONTROLLER_STATE_CHANGED_PROPERTY,
            oldUsesExternalTransactionControllerState,
            usesExternalTransactionControllerState);
    }

    /**
     * Sets the property that indicates if this object uses jdbc 2.0 batch
     * writing.
     */
    public void setUsesJDBC20BatchWritingState(
        TriStateBoolean usesJdbc20BatchWritingState) {
        TriStateBoolean oldUsesJDBC20BatchWritingState =
            getUsesJDBC20BatchWritingState();

        // Only perform this operation if the current value is different
        // than the value being set
        if (usesJdbc20BatchWritingState == oldUsesJDBC20BatchWritingState) {
            return;
        }

        // Set the value on the node and fire the change
        getNode().usesJDBC20BatchWriting(usesJdbc20BatchWritingState);
        firePropertyChange(USES_JDBC_20_BATCH_WRITING_STATE_CHANGED_PROPERTY,
            oldUsesJDBC20BatchWritingState, usesJdbc20BatchWritingState);
    }
    /**
     * Sets the property that indicates if this object uses native
     * sequencing.
     */
    public void setUsesNativeSequencingState(
        TriStateBoolean usesNativeSequencingState) {
        TriStateBoolean oldUsesNativeSequencingState =
            getUsesNativeSequencingState();

        // Only perform this operation if the current value is different
        // than the value being set
        if (usesNativeSequencingState == oldUsesNativeSequencingState) {
            return;
        }

        // Set the value on the node and fire the change
        getNode().usesNativeSequencing(usesNativeSequencingState);
        firePropertyChange(USES_NATIVE_SEQUENCING_STATE_CHANGED_PROPERTY,
            oldUsesNativeSequencingState, usesNativeSequencingState);

        // Updating TRUE is the only time that sequencing options need to be
        // cleared
        if (usesNativeSequencingState.isTrue()) {
            // TRUE turns off all four sequencing flags. That removes their values from the node
            // and fires one event per flag. FALSE and UNDEFINED leave them alone.
            clearSequencingOptions();
        }
    }

    /**
     * Sets the property that indicates if this object uses native SQL.
     */
    public void setUsesNativeSQLState(TriStateBoolean usesNativeSQLState) {
        TriStateBoolean oldUsesNativeSQLState = getUsesNativeSQLState();

        // Only perform this operation if the current value is different
        // than the value being set
        if (usesNativeSQLState == oldUsesNativeSQLState) {
            return;
        }

        // Set the value on the node, fire the model change
        getNode().usesNativeSQL(usesNativeSQLState);
        firePropertyChange(USES_NATIVE_SQL_STATE_CHANGED_PROPERTY,
            oldUsesNativeSQLState, usesNativeSQLState);
    }

    /**
     * Sets the property that indicates if this object uses streams for
     * binding.
     */
    public void setUsesStreamsForBindingState(
        TriStateBoolean usesStreamsForBindingState) {
        TriStateBoolean oldUsesStreamsForBindingState =
            getUsesStreamsForBindingState();

        // Only perform this operation if the current value is different
        // than the value being set
        if (usesStreamsForBindingState == oldUsesStreamsForBindingState) {
            return;
        }

        // Set the value on the node, fire the model change
        getNode().usesStreamsForBinding(usesStreamsForBindingState);
        firePropertyChange(USES_STREAMS_FOR_BINGING_STATE_CHANGED_PROPERTY,
            oldUsesStreamsForBindingState, usesStreamsForBindingState);
    }

    /**
     * Sets the property that indicates if this object uses string binding.
     */
    public void setUsesStringBindingState(TriStateBoolean usesStringBindingState)  {
        TriStateBoolean oldUsesStringBindingState = getUsesStringBindingState();
        
        // Only perform this operation if the current value is different
        // than the value being set
        if (usesStringBindingState == oldUsesStringBindingState)  {
            return;
        }
        
        // Set the value on the node, fire the model change
        getNode().usesStringBinding(usesStringBindingState);
        firePropertyChange(USES_STRING_BINDING_CHANGED_PROPERTY,
            oldUsesStringBindingState, usesStringBindingState);
    }
    
    /**
     * Set the property that indicates if this object uses a username.
     */
    public void setUseUsername(boolean useUsername) {
        boolean oldUseUsername = useUsername();

        // Only perform this operation if the current value is different
        // than the value being set
        if (oldUseUsername == useUsername) {
            return;
        }

        this.useUsername = useUsername;

        // If the username is used, then set it on the node,
        // otherwise clear it.
        if (useUsername) {
            getNode().setUsername(getUsername());
        }
        else {
            getNode().setUsername(null);
        }

        // Notify of this change related to using a username and
        // make sure that the username neediness state is updated.
        firePropertyChange(
            USE_USERNAME_CHANGED_PROPERTY,
            oldUseUsername,
            useUsername);
        updateNeedinessState(USERNAME_CHANGED_PROPERTY);
    }

    /**
     * Updates this Login object to match the contents of it's DOM.
     */
    public void updateModelObject() {
        LoginNode node = getNode();
        if (node == null) {
            throw new IllegalStateException(
                "The node has not yet been set");
        }

        connectionUrl = node.getConnectionURL();
        useConnectionUrl = connectionUrl != null;

        dataSource = node.getDatasource();
        useDataSource = dataSource != null;

        // Initialize the use data source and use connection URL if they
        // are both false.
        if (!useConnectionUrl && !useDataSource) {
            // An empty node has neither value, so the data source flag is turned on. With no data
            // source in the node, the data source then becomes needy. A node carrying both values
            // leaves both flags on.
            useDataSource = true;
        }

        String password = node.getPassword();
        this.password = password;
        // A plain password here, or an encrypted one read next, turns the encrypted password flag
        // on. The |= below keeps it on when only the plain form was found.
        useEncryptedPassword = password != null;

        String encryptionClassName = node.getEncryptionClassName();
        this.encryptionClassName = encryptionClassName;
        String encryptedPassword = node.getEncryptedPassword();
        useEncryptedPassword |= encryptedPassword != null;

        // If the DOM has no encryption class name, then set this value to
        // the default encrypter.
        if (SwingUtility.isEmptyString(encryptionClassName)) {
            // The default encryptor class is loaded once and kept in a static field shared by all
            // Login objects. If it cannot be found, classForName throws NoClassDefFoundError out
            // of updateModelObject.
            Class jceEncryptor = jceEncryptorClass;
            if (jceEncryptor == null)
                jceEncryptor = classForName(
                    "oracle.toplink.internal.security.JCEEncryptor");
            jceEncryptorClass = jceEncryptor;

            // getName gives the fully qualified name, which is the same string getEncryptor maps
            // to the MWEncryptionManager encryptor.
            encryptionClassName = jceEncryptor.getName();

            // Finish setting up the encryption info
            this.encryptionClassName = encryptionClassName;
        }

        // If the DOM only has the plain password, then encrypt it and store
        // the encrypted form in the DOM.
        if ((encryptedPassword == null) && (password != null)) {
            try {
                // Despite its name, this field holds the readable password in both branches below;
                // updateEncryptedPassword encrypts it each time it writes the node. It is assigned
                // before the encryption call so the readable value survives if encryption throws.
                this.encryptedPassword = password;
                encryptedPassword = EncryptionConverter.encryptPassword(
                    encryptionClassName, password);

                // Set the values on the node and mark this object as modified
                node.setEncryptedPassword(encryptedPassword);
                node.setEncryptionClassName(encryptionClassName);
                // The node was rewritten from plain to encrypted form, so the object is marked
                // modified although the user changed nothing. If encryption fails, the node keeps
                // only the plain password and nothing is marked.
                setModified();
            }
            catch (PasswordEncryptionException e) {}
        }
        // If the encrypted password is not null, then that is what has to be
        // converted back into the readable password.
        else if (encryptedPassword != null)
            try {
                // Only the field gets the readable text; the node keeps the encrypted form it
                // already had. If decryption fails, the field stays as it was and the node is not
                // touched.
                this.encryptedPassword = EncryptionConverter.decryptPassword(
                    encryptionClassName, encryptedPassword);
                
                // Set the encryption info back on the node
                node.setEncryptedPassword(encryptedPassword);
                // The class name is written back because it may just have been filled with the
                // default, which the node did not carry before.
                node.setEncryptionClassName(encryptionClassName);
            }
            catch (PasswordEncryptionException e) {}

        // Sync other data members
        driverClass = node.getDriverClass();
        // Driver and platform classes have no default: a missing node value leaves the field null
        // and the flag off.
        useDriverClass = driverClass != null;

        platformClass = node.getPlatformClass();
        usePlatformClass = platformClass != null;
        
        // Update and initialize the sequence counter field
        sequenceCounterField = node.getSequenceCounterField();
        useSequenceCounterField = sequenceCounterField != null;
        if (sequenceCounterField == null) {
            // When the node has no value, the flag stays off and the field takes the DatabaseLogin
            // default, so switching the flag on later writes that default to the node.
            sequenceCounterField = getTopLinkObject()
                .getSequenceCounterFieldName();
        }
        
        // Update and initialize the sequence name field
        sequenceNameField = node.getSequenceNameField();
        useSequenceNameField = sequenceNameField != null;
        if (sequenceNameField == null) {
            sequenceNameField = getTopLinkObject().getSequenceNameFieldName();
        }
        
        // Update and initialize the sequence preallocation size
        sequencePreallocationSize = node.getSequencePreallocationSize();
        useSequencePreallocationSize = sequencePreallocationSize != null;
        if (sequencePreallocationSize == null) {
            // The int default is turned into a BigInteger through its decimal text; a default of
            // 25 becomes "25" and then BigInteger 25.
            String value = Integer.toString(
                getTopLinkObject().getSequencePreallocationSize());
            sequencePreallocationSize = new BigInteger(value);
        }
        
        // Update and initialize the sequence table
        sequenceTable = node.getSequenceTable();
        useSequenceTable = sequenceTable != null;
        if (sequenceTable == null) {
            sequenceTable = getTopLinkObject().getSequenceTableName();
        }
        
        // Finish JTS properties
        nonJtsConnectionUrl = node.getNonJTSConnectionURL();
        useNonJtsConnectionUrl = nonJtsConnectionUrl != null;

        nonJtsDataSource = node.getNonJTSDatasource();
        useNonJtsDataSource = nonJtsDataSource != null;

        // The non-JTS override counts as on when the node carries either non-JTS value.
        useNonJts = useNonJtsConnectionUrl || useNonJtsDataSource;

        // Initialize the use non-JTS datasource and  non-JTS connection URL
        // if they are both false.
        if (!useNonJtsConnectionUrl && !useNonJtsDataSource) {
            // Same default for the non-JTS pair. Since useNonJts stays false here, neither non-JTS
            // property becomes needy.
            useNonJtsDataSource = true;
        }

        username = node.getUsername();
        useUsername = username != null;

        // Runs last because every neediness check reads both the use flags and the node values
        // loaded above.
        updateNeedinessState();
    }

    /**
     * Updates the value of the specified object with this object's
     * values.
     */
    protected void updateModelObject(ModelObject modelObject) {
        // The superclass copy runs before the type check. A non-Login argument is rejected with
        // IllegalArgumentException after that part has been applied.
        super.updateModelObject(modelObject);
        
        if (!(modelObject instanceof Login)) {
            throw new IllegalArgumentException(
                "The given model object is not an instance of Login");
        }
        
        Login object = (Login) modelObject;
        // Values are copied before their use flags. Each value setter writes the copy's node only
        // if the copy's flag is already on. A flag that turns on later writes the stored value
        // from its field, so the node ends up holding every value that is in use.
        object.setConnectionURL(getConnectionURL());
        object.setDataSource(getDataSource());
        object.setDriverClass(getDriverClass());
        object.setEncryptedPassword(getEncryptedPassword());
        object.setEncryptionClassName(getEncryptionClassName());
        object.setNonJTSConnectionURL(getNonJTSConnectionURL());
        object.setNonJTSDataSource(getNonJTSDataSource());
        // setPassword is private but reachable here because the copy is of the same class.
        object.setPassword(getPassword());
        object.setPlatformClass(getPlatformClass());
        object.setSequenceCounterField(getSequenceCounterField());
        object.setSequenceNameField(getSequenceNameField());
        object.setSequencePreallocationSize(getSequencePreallocationSize());
        object.setSequenceTable(getSequenceTable());
        object.setShouldBindAllParametersState(
            getShouldBindAllParametersState());
        object.setShouldCacheAllStatementsState(
            getShouldCacheAllStatementsState());
        object.setShouldForceFieldNamesToUppercaseState(
            getShouldForceFieldNamesToUppercaseState());
        object.setShouldOptimizeDataConversionState(
            getShouldOptimizeDataConversionState());
        object.setShouldTrimStringsState(getShouldTrimStringsState());
        // This also sets the copy's data source flag to the opposite value, so there is no
        // separate setUseDataSource call.
        object.setUseConnectionURL(useConnectionURL());
        object.setUseDriverClass(useDriverClass());
        object.setUseEncryptedPassword(useEncryptedPassword());
        object.setUseNonJTS(useNonJTS());
        // Setting one flag of the non-JTS pair sets the other to its opposite, so the next call is
        // normally a no-op.
        object.setUseNonJTSConnectionURL(useNonJTSConnectionURL());
        object.setUseNonJTSDataSource(useNonJTSDataSource());
        object.setUsePlatformClass(usePlatformClass());
        object.setUsername(getUsername());
        object.setUsesBatchWritingState(getUsesBatchWritingState());
        object.setUsesByteArrayBindingState(getUsesByteArrayBindingState());
        object.setUseSequenceCounterField(useSequenceCounterField());
        object.setUseSequenceNameField(useSequenceNameField());
        object.setUseSequencePreallocationSize(useSequencePreallocationSize());
        object.setUseSequenceTable(useSequenceTable());
        object.setUsesExternalConnectionPoolState(
            getUsesExternalConnectionPoolState());
        object.setUsesExternalTransactionControllerState(
            getUsesExternalTransactionControllerState());
        // Must come after setUsesBatchWritingState, which resets this state to UNDEFINED unless
        // batch writing is TRUE.
        object.setUsesJDBC20BatchWritingState(
            getUsesJDBC20BatchWritingState());
        // Comes after the sequencing flags; a TRUE state clears them on the copy again.
        object.setUsesNativeSequencingState(getUsesNativeSequencingState());
        object.setUsesNativeSQLState(getUsesNativeSQLState());
        object.setUsesStreamsForBindingState(getUsesStreamsForBindingState());
        object.setUsesStringBindingState(getUsesStringBindingState());
        object.setUseUsername(useUsername());
    }

    /**
     * getDisplayString reads a fixed resource entry, so there is nothing to recompute.
     */
    protected void updateDisplayString() {
        // Do nothing;
    }

    /**
     * Writes the encrypted form of the readable password held in this.encryptedPassword to the
     * node, using the current encryption class. On failure, the node's encrypted password is
     * removed rather than left encrypted with a previous class.
     */
    private void updateEncryptedPassword() {
        try {
            String encryptedPassword = EncryptionConverter.encryptPassword(
                getEncryptionClassName(), this.encryptedPassword);
            getNode().setEncryptedPassword(encryptedPassword);
        }
        catch (PasswordEncryptionException e) {
            // The password could not be encrypted, clear it from the node
            getNode().setEncryptedPassword(null);
        }
    }

    /**
     * Recomputes every property that has a neediness key; the encrypted password is covered by the
     * encryption class key.
     */
    public void updateNeedinessState() {
        updateNeedinessState(CONNECTION_URL_CHANGED_PROPERTY);
        updateNeedinessState(DATASOURCE_CHANGED_PROPERTY);
        updateNeedinessState(DRIVER_CLASS_CHANGED_PROPERTY);
        updateNeedinessState(ENCRYPTION_CLASS_NAME_CHANGED_PROPERTY);
        updateNeedinessState(NON_JTS_CONNECTION_URL_CHANGED_PROPERTY);
        updateNeedinessState(NON_JTS_DATASOURCE_CHANGED_PROPERTY);
        updateNeedinessState(PLATFORM_CLASS_CHANGED_PROPERTY);
        updateNeedinessState(SEQUENCE_COUNTER_FIELD_CHANGED_PROPERTY);
        updateNeedinessState(SEQUENCE_NAME_FIELD_CHANGED_PROPERTY);
        updateNeedinessState(SEQUENCE_PREALLOCATION_SIZE_CHANGED_PROPERTY);
        updateNeedinessState(SEQUENCE_TABLE_CHANGED_PROPERTY);
        updateNeedinessState(USERNAME_CHANGED_PROPERTY);
    }

    protected void updateNeedinessState(String propertyName) {
        // The branches below compare propertyName by identity, so callers must pass one of this
        // class's constants, not an equal string built elsewhere. Any other value reaches the
        // assertion at the end.
        LoginNode node = getNode();

        // For the connection URL property, see if it has to be changed
        if (propertyName == CONNECTION_URL_CHANGED_PROPERTY) {
            // A property is needy when its use flag is on but the node holds no value, for example
            // useConnectionURL() true with no connection URL in the node.
            boolean wasNeedy = getNeedinessState(CONNECTION_URL_CHANGED_PROPERTY);
            String value = node.getConnectionURL();
            boolean needy = useConnectionURL() && value == null;

            // If the needy state is unchanged, then return
            if (needy == wasNeedy) {
                // Returning here also skips updateNeedinessStates, so the object-wide state is
                // recomputed only when this property's state flips.
                return;
            }

            // Otherwise, set the needy state
            setNeedinessState(CONNECTION_URL_CHANGED_PROPERTY, needy);
        }
        // For the data source property, see if it has to be changed
        else if (propertyName == DATASOURCE_CHANGED_PROPERTY) {
            boolean wasNeedy = getNeedinessState(DATASOURCE_CHANGED_PROPERTY);
            String value = node.getDatasource();
            boolean needy = useDataSource() && value == null;

            // If the needy state is unchanged, then return
            if (needy == wasNeedy) {
                return;
            }

            // Otherwise, set the needy state
            setNeedinessState(DATASOURCE_CHANGED_PROPERTY, needy);
        }
        // For the driver class property, see if it has to be changed
        else if (propertyName == DRIVER_CLASS_CHANGED_PROPERTY) {
            boolean wasNeedy = getNeedinessState(DRIVER_CLASS_CHANGED_PROPERTY);
            String value = node.getDriverClass();
            boolean needy = useDriverClass() && value == null;

            // If the needy state is unchanged, then return
            if (needy == wasNeedy) {
                return;
            }

            // Otherwise, set the needy state
            setNeedinessState(DRIVER_CLASS_CHANGED_PROPERTY, needy);
        }
        // For the non-JTS connection URL property, see if it has to be changed
        else if (propertyName == NON_JTS_CONNECTION_URL_CHANGED_PROPERTY) {
            boolean wasNeedy = getNeedinessState(NON_JTS_CONNECTION_URL_CHANGED_PROPERTY);
            String value = node.getNonJTSConnectionURL();
            // The non-JTS properties can only be needy while the non-JTS override itself is on.
            boolean needy = useNonJTS() && useNonJTSConnectionURL() && 
                value == null;

            // If the needy state is unchanged, then return
            if (needy == wasNeedy) {
                return;
            }

            // Otherwise, set the needy state
            setNeedinessState(NON_JTS_CONNECTION_URL_CHANGED_PROPERTY, needy);
        }
        // For the non-JTS datasource property, see if it has to be changed
        else if (propertyName == NON_JTS_DATASOURCE_CHANGED_PROPERTY) {
            boolean wasNeedy = getNeedinessState(NON_JTS_DATASOURCE_CHANGED_PROPERTY);
            String value = node.getNonJTSDatasource();
            boolean needy = useNonJTS() && useNonJTSDataSource() && value == null;

            // If the needy state is unchanged, then return
            if (needy == wasNeedy) {
                return;
            }

            // Otherwise, set the needy state
            setNeedinessState(NON_JTS_DATASOURCE_CHANGED_PROPERTY, needy);
        }
        // For the encryption class property, see if it has to be changed
        else if (propertyName == ENCRYPTION_CLASS_NAME_CHANGED_PROPERTY) {
            boolean wasNeedy = getNeedinessState(ENCRYPTION_CLASS_NAME_CHANGED_PROPERTY);
            String value = node.getEncryptionClassName();
            boolean needy = false;
            // The encryption class is needy only when the node names a class, a readable password
            // is present, and that class cannot be loaded or instantiated.
            if ((value != null) && (getEncryptedPassword() != null)) {
                needy = !checkEncryptorIntegrity();
            }

            // If the needy state is unchanged, then return
            if (needy == wasNeedy) {
                return;
            }

            // Otherwise, set the needy state
            setNeedinessState(ENCRYPTION_CLASS_NAME_CHANGED_PROPERTY, needy);
        }
        // For the platform class property, see if it has to be changed
        else if (propertyName == PLATFORM_CLASS_CHANGED_PROPERTY) {
            boolean wasNeedy = getNeedinessState(PLATFORM_CLASS_CHANGED_PROPERTY);
            String value = node.getPlatformClass();
            boolean needy = usePlatformClass() && value == null;

            // If the needy state is unchanged, then return
            if (needy == wasNeedy) {
                return;
            }

            // Otherwise, set the needy state
            setNeedinessState(PLATFORM_CLASS_CHANGED_PROPERTY, needy);
        }
        // For the sequence counter field property, see if it has to be
        // changed
        else if (propertyName == SEQUENCE_COUNTER_FIELD_CHANGED_PROPERTY) {
            boolean wasNeedy = getNeedinessState(
                SEQUENCE_COUNTER_FIELD_CHANGED_PROPERTY);
            String value = node.getSequenceCounterField();
            boolean needy = useSequenceCounterField() && value == null;

            // If the needy state is unchanged, then return
            if (needy == wasNeedy) {
                return;
            }

            // Otherwise, set the needy state
            setNeedinessState(SEQUENCE_COUNTER_FIELD_CHANGED_PROPERTY, needy);
        }
        // For the sequence name field property, see if it has to be
        // changed
        else if (propertyName == SEQUENCE_NAME_FIELD_CHANGED_PROPERTY) {
            boolean wasNeedy = getNeedinessState(
                SEQUENCE_NAME_FIELD_CHANGED_PROPERTY);
            String value = node.getSequenceNameField();
            boolean needy = useSequenceNameField() && value == null;

            // If the needy state is unchanged, then return
            if (needy == wasNeedy) {
                return;
            }

            // Otherwise, set the needy state
            setNeedinessState(SEQUENCE_NAME_FIELD_CHANGED_PROPERTY, needy);
        }

        // For the sequence preallocation size property, see if it has to be
        // changed
        else if (propertyName == SEQUENCE_PREALLOCATION_SIZE_CHANGED_PROPERTY) {
            boolean wasNeedy = getNeedinessState(
                SEQUENCE_PREALLOCATION_SIZE_CHANGED_PROPERTY);
            BigInteger value = node.getSequencePreallocationSize();
            boolean needy = useSequencePreallocationSize() && value == null;

            // If the needy state is unchanged, then return
            if (needy == wasNeedy) {
                return;
            }

            // Otherwise, set the needy state
            setNeedinessState(
                SEQUENCE_PREALLOCATION_SIZE_CHANGED_PROPERTY,
                needy);
        }
        // For the sequence table property, see if it has to be changed
        else if (propertyName == SEQUENCE_TABLE_CHANGED_PROPERTY) {
            boolean wasNeedy = getNeedinessState(SEQUENCE_TABLE_CHANGED_PROPERTY);
            String value = node.getSequenceTable();
            boolean needy = useSequenceTable() && value == null;

            // If the needy state is unchanged, then return
            if (needy == wasNeedy) {
                return;
            }

            // Otherwise, set the needy state
            setNeedinessState(SEQUENCE_TABLE_CHANGED_PROPERTY, needy);
        }
        // For the username property, see if it has to be changed
        else if (propertyName == USERNAME_CHANGED_PROPERTY) {
            boolean wasNeedy = getNeedinessState(USERNAME_CHANGED_PROPERTY);
            String value = node.getUsername();
            boolean needy = useUsername() && value == null;

            // If the needy state is unchanged, then return
            if (needy == wasNeedy) {
                return;
            }

            // Otherwise, set the needy state
            setNeedinessState(USERNAME_CHANGED_PROPERTY, needy);
        }
        else {
            // An unknown name fails the assertion and returns without touching any neediness
            // state.
            Assertion.ASSERT(
                new WorkbenchException(),
                "updateNeedinessState(String) was invoked for " + propertyName +
                ", when that value is not a property name of this class");
            return;
        }

        // Make sure that this object's neediness state is updated.
        updateNeedinessStates();
    }

    /**
     * Returns true if the connection URL is used.
     */
    public boolean useConnectionURL() {
        return useConnectionUrl;
    }

    /**
     * Returns true if the datasource is used.
     */
    public boolean useDataSource() {
        return useDataSource;
    }

    /**
     * Returns true if the driver class is used.
     */
    public boolean useDriverClass() {
        return useDriverClass;
    }

    /**
     * Returns true if this uses the encrypted password.
     */
    public boolean useEncryptedPassword() {
        return useEncryptedPassword;
    }

    /**
     * Returns true if this uses the non-JTS override. When not using non-JTS,
     * the connection URL and datasource will also be turned off.
     */
    public boolean useNonJTS() {
        return useNonJts;
    }

    /**
     * Returns true if this uses the non-JTS connection URL.
     */
    public boolean useNonJTSConnectionURL() {
        return useNonJtsConnectionUrl;
    }

    /**
     * Returns true if this uses the non-JTS datasource.
     */
    public boolean useNonJTSDataSource() {
        return useNonJtsDataSource;
    }

    /**
     * Returns true if the platform class is used.
     */
    public boolean usePlatformClass() {
        return usePlatformClass;
    }

    /**
     * Returns true if the sequence counter field is used.
     */
    public boolean useSequenceCounterField() {
        return useSequenceCounterField;
    }

    /**
     * Returns true if the sequence name field is used.
     */
    public boolean useSequenceNameField() {
        return useSequenceNameField;
    }

    /**
     * Returns true if the sequence preallocation size is used.
     */
    public boolean useSequencePreallocationSize() {
        return useSequencePreallocationSize;
    }

    /**
     * Returns true if the sequence table is used.
     */
    public boolean useSequenceTable() {
        return useSequenceTable;
    }

    /**
     * Returns true if the username is used.
     */
    public boolean useUsername() {
        return useUsername;
    }

    /**
     * Loads the named class, turning a missing class into a
     * NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // Converting to an Error spares callers the checked exception. The cause's message is
            // kept, but the exception itself is not chained.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /** 
     * This class is used to create a class that can encrypt and
     * decrypt passwords.
     */
    private static class EncryptionConverter extends ConversionManager {

        /** This class instance is used for the class conversion. */
        private static final EncryptionConverter instance =
            new EncryptionConverter();

        /**
         * Returns the decrypted password that has been encrypted with the
         * given key.
         */
        public static String decryptPassword(String encryptionClassName,
                                             String encryptedPassword)
            throws PasswordEncryptionException {
            // A PasswordEncryptionException from getEncryptor passes through as is; only failures
            // inside the encryptor are wrapped below.
            Securable encryptor = getEncryptor(encryptionClassName);
            try {
                return encryptor.decryptPassword(encryptedPassword);
            }
            catch (Throwable t) {
                throw new PasswordEncryptionException(t);
            }
        }

        /**
         * Returns the encrypted password that has been encrypted with the
         * given key.
         */
        public static String encryptPassword(String encryptionClassName,
                                             String unencryptedPassword)
            throws PasswordEncryptionException {
            Securable encryptor = getEncryptor(encryptionClassName);
            try {
                return encryptor.encryptPassword(unencryptedPassword);
            }
            catch (Throwable t) {
                throw new PasswordEncryptionException(t);
            }
        }

        /**
         * Returns the encryption class.
         */
        public static Securable getEncryptor(String encryptionClassName)
            throws PasswordEncryptionException {
            Securable encryptor = null;
            // A null name or the JCEEncryptor name uses MWEncryptionManager's encryptor. Any other
            // name is loaded through ConversionManager and instantiated with its no-argument
            // constructor on every call.
            if ((encryptionClassName == null) ||
                ("oracle.toplink.internal.security.JCEEncryptor".equals(
                    encryptionClassName))) {
                encryptor = MWEncryptionManager.getEncryptor();
            }
            else {
                try {
                    Class classname = instance.convertObjectToClass(encryptionClassName);
                    encryptor = (Securable) classname.newInstance();
                }
                catch (Throwable t) {
                    // Catching Throwable also wraps errors such as a missing class or a class that
                    // is not a Securable, so callers only see PasswordEncryptionException.
                    throw new PasswordEncryptionException(t);
                }
            }

            return encryptor;
        }
    }

}
