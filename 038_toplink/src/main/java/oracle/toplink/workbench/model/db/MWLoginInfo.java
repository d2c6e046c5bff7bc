/*
 * Holds the connection settings for one database login (driver class, URL, user name, password and
 * whether the password is stored) and reports every public change as a property change. The static
 * buildDescriptor methods describe how TopLink writes and reads an instance as an aggregate, one
 * variant per persisted layout. The password goes through the private
 * getPasswordForTopLink/setPasswordForTopLink pair, which encrypts on write and decrypts on read
 * only when savePassword is true. These use the shared encryptor from MWEncryptionManager, and the
 * Class object they need is cached in a static field that is loaded on first use.
 */
package oracle.toplink.workbench.model.db;

import oracle.toplink.internal.security.JCEEncryptor;
import oracle.toplink.mappings.DirectToFieldMapping;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.MWPersistentObject;

public class MWLoginInfo extends MWPersistentObject {

    /**
     * Each String field is paired with the property name that its setter passes to
     * firePropertyChange, so listeners should match on those constants.
     */
    private String driverClass;
        public static final String DRIVER_CLASS_PROPERTY = "driverClass";
    private String url;
        public static final String URL_PROPERTY = "url";
    private String userName;
        public static final String USER_NAME_PROPERTY = "userName";
    private String password;
        public static final String PASSWORD_PROPERTY = "password";
    private boolean savePassword;
        public static final String SAVE_PASSWORD_PROPERTY = "savePassword";

    private JCEEncryptor encryptor;

    /**
     * Default constructor - disallow.
     */
    private MWLoginInfo() {
        super();
    }

    /**
     * Copies a login into a new one under the same database and name; each value goes through its
     * setter, so each fires a change and a null password arrives as "".
     */
    MWLoginInfo(MWLoginInfo template) {
        this(template.getDatabase(), template.getName());
        this.setDriverClass(template.getDriverClass());
        this.setPassword(template.getPassword());
        this.setSavePassword(template.shouldSavePassword());
        this.setUrl(template.getUrl());
        this.setUserName(template.getUserName());
    }
    public MWLoginInfo(MWDatabase database, String name) {
        super(database, name);
    }

    public String displayString() {
        return this.getName();
    }
    public String getDriverClass() {
        return driverClass;
    }
    public String getPassword() {
        return password;
    }
    /**
     * Value that TopLink writes for the password. When savePassword is false it returns null, so
     * no password is written at all; otherwise the plain password is encrypted first.
     */
    private String getPasswordForTopLink() {
        if( ! savePassword) {
            return null;
        }
        return this.getEncryptor().encryptPassword(password);
    }
    public String getUrl() {
        return url;
    }
    public String getUserName() {
        return userName;
    }
    /**
     * Defaults for a new login: the name "NewLogin", empty strings rather than null for the text
     * fields, and the password not saved.
     */
    protected void initialize(MWModelObject parent) {
        super.initialize(parent);
        this.setName("NewLogin");
        this.url = "";
        this.driverClass = "";
        this.userName = "";
        this.password = "";
        this.savePassword = false;
    }
    protected void initialize() {
        super.initialize();
    }
    public void setDriverClass(String newDriverClass) {
        String oldDriverClass = driverClass;
        driverClass = newDriverClass;
        this.firePropertyChange(DRIVER_CLASS_PROPERTY, oldDriverClass, driverClass);
    }
    /**
     * A null password is stored as "", so getPassword never returns null after this call;
     * listeners see the stored value, not the argument.
     */
    public void setPassword(String newPassword) {
        String oldPassword = password;
        if (newPassword == null) {
            this.password = "";
        } else {
            this.password = newPassword;
        }
        this.firePropertyChange(PASSWORD_PROPERTY, oldPassword, this.password);
    }
    /**
     * Read side of the password mapping. Decryption happens only if savePassword already holds the
     * loaded value when TopLink calls this; otherwise the stored text is kept as is, including
     * null. No property change is fired.
     */
    private void setPasswordForTopLink(String newPassword) {
        if (savePassword) {
            this.password = this.getEncryptor().decryptPassword(newPassword);
        } else {
            this.password = newPassword;
        }
    }
    public void setSavePassword(boolean newSavePassword) {
        boolean oldSavePassword = savePassword;
        savePassword = newSavePassword;
        this.firePropertyChange(SAVE_PASSWORD_PROPERTY, oldSavePassword, savePassword);
    }
    public void setUrl(String newUrl) {
        String oldUrl = url;
        url = newUrl;
        this.firePropertyChange(URL_PROPERTY, oldUrl, url);
    }
    public void setUserName(String newUserName) {
        String oldUserName = userName;
        userName = newUserName;
        this.firePropertyChange(USER_NAME_PROPERTY, oldUserName, userName);
    }
    public boolean shouldSavePassword() {
        return savePassword;
    }
    /**
     * Clears the login: user name, URL and driver class become null, while the password becomes ""
     * because setPassword maps null to an empty string.
     */
    public void reset() {
        this.setUserName(null);
        this.setPassword(null);
        this.setUrl(null);
        this.setDriverClass(null);
    }


    // **************** TopLink methods ***************************************

    /**
     * Build and return the TopLink mapping descriptor that stores an instance of this
     * class in the database.
     */
    public static Descriptor buildDescriptor() {
        // Aggregate descriptor: the login is stored inside its owner's record under the
        // "login-info" element, not as a row of its own.
        Descriptor descriptor = MWPersistentObject.buildStandardDescriptor();
        descriptor.descriptorIsAggregate();

        Class javaClass;
        // The Class is loaded once through loadClass and then reused from the static cache by all
        // four descriptor builders.
        javaClass = mwLoginInfoClass;
        if (javaClass == null) {
            javaClass = loadClass("oracle.toplink.workbench.model.db.MWLoginInfo");
            mwLoginInfoClass = javaClass;
        }
        descriptor.setJavaClass(javaClass);
        descriptor.setTableName("login-info");

        descriptor.addDirectMapping("name", "name");
        descriptor.addDirectMapping("driverClass", "driver-class");
        DirectToFieldMapping savePasswordMapping = (DirectToFieldMapping) descriptor.addDirectMapping("savePassword", "save-password");
        // A missing save-password value reads back as false, so such a password is treated as
        // plain text on read.
        savePasswordMapping.setNullValue(Boolean.FALSE);
        // The password is mapped through accessor methods rather than the field, so the encrypting
        // getter and decrypting setter run on every write and read.
        descriptor.addDirectMapping("password", "getPasswordForTopLink", "setPasswordForTopLink", "password");
        descriptor.addDirectMapping("url", "url");
        descriptor.addDirectMapping("userName", "user-name");

        return descriptor;
    }

    /**
     * Build and return the TopLink mapping descriptor that stores an instance of this
     * class in the database.
     */
    public static Descriptor legacy45BuildDescriptor() {
        // Same mappings as buildDescriptor, but using the legacy45 standard descriptor, the table
        // name "LoginInfo" and camel-case field names.
        Descriptor descriptor = MWPersistentObject.legacy45BuildStandardDescriptor();
        descriptor.descriptorIsAggregate();

        Class javaClass;
        javaClass = mwLoginInfoClass;
        if (javaClass == null) {
            javaClass = loadClass("oracle.toplink.workbench.model.db.MWLoginInfo");
            mwLoginInfoClass = javaClass;
        }
        descriptor.setJavaClass(javaClass);
        descriptor.setTableName("LoginInfo");

        descriptor.addDirectMapping("name", "name");
        descriptor.addDirectMapping("driverClass", "driverClass");
        // On read this layout calls setPassword directly, so the loaded text is stored without
        // decryption, null becomes "", and a property change is fired.
        descriptor.addDirectMapping("password", "getPasswordForTopLink", "setPassword", "password");

        DirectToFieldMapping savePasswordMapping = (DirectToFieldMapping) descriptor.addDirectMapping("savePassword", "savePassword");
        savePasswordMapping.setNullValue(Boolean.FALSE);

        descriptor.addDirectMapping("url", "url");
        descriptor.addDirectMapping("userName", "userName");

        return descriptor;
    }

    /**
     * Build and return the TopLink mapping descriptor that stores an instance of this
     * class in the database.
     */
    public static Descriptor legacy40BuildDescriptor() {
        // Same content as legacy45BuildDescriptor, built on the legacy40 standard descriptor.
        Descriptor descriptor = MWPersistentObject.legacy40BuildStandardDescriptor();
        descriptor.descriptorIsAggregate();

        Class javaClass;
        javaClass = mwLoginInfoClass;
        if (javaClass == null) {
            javaClass = loadClass("oracle.toplink.workbench.model.db.MWLoginInfo");
            mwLoginInfoClass = javaClass;
        }
        descriptor.setJavaClass(javaClass);
        descriptor.setTableName("LoginInfo");

        descriptor.addDirectMapping("name", "name");
        descriptor.addDirectMapping("driverClass", "driverClass");
        descriptor.addDirectMapping("password", "getPasswordForTopLink", "setPassword", "password");

        DirectToFieldMapping savePasswordMapping = (DirectToFieldMapping) descriptor.addDirectMapping("savePassword", "savePassword");
        savePasswordMapping.setNullValue(Boolean.FALSE);

        descriptor.addDirectMapping("url", "url");
        descriptor.addDirectMapping("userName", "userName");

        return descriptor;
    }

    /**
     * Build and return the TopLink mapping descriptor that stores an instance of this
     * class in the database.
     */
    public static Descriptor legacy35BuildDescriptor() {
        // Same content as legacy45BuildDescriptor, built on the legacy35 standard descriptor.
        Descriptor descriptor = MWPersistentObject.legacy35BuildStandardDescriptor();
        descriptor.descriptorIsAggregate();

        Class javaClass;
        javaClass = mwLoginInfoClass;
        if (javaClass == null) {
            javaClass = loadClass("oracle.toplink.workbench.model.db.MWLoginInfo");
            mwLoginInfoClass = javaClass;
        }
        descriptor.setJavaClass(javaClass);
        descriptor.setTableName("LoginInfo");

        descriptor.addDirectMapping("name", "name");
        descriptor.addDirectMapping("driverClass", "driverClass");
        descriptor.addDirectMapping("password", "getPasswordForTopLink", "setPassword", "password");

        DirectToFieldMapping savePasswordMapping = (DirectToFieldMapping) descriptor.addDirectMapping("savePassword", "savePassword");
        savePasswordMapping.setNullValue(Boolean.FALSE);

        descriptor.addDirectMapping("url", "url");
        descriptor.addDirectMapping("userName", "userName");

        return descriptor;
    }

    /**
     * Fetched on every call from MWEncryptionManager, so all logins share one encryptor rather
     * than using the instance field.
     */
    private JCEEncryptor getEncryptor() {
        return MWEncryptionManager.getEncryptor();
    }


    // **************** Class methods ******************************************

    /** Cache for TopLink use */
    private static Class mwLoginInfoClass;

    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
     * static descriptor builders need no throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
