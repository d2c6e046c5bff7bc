package oracle.jdeveloper.webservices.model.plsql;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.xml.namespace.QName;

import oracle.javatools.data.HashStructure;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.webservices.model.JavaDependentPortType;
import oracle.jdeveloper.webservices.model.Operation;
import oracle.jdeveloper.webservices.model.Validator;
import oracle.jdeveloper.webservices.model.WebService;

/**
 * port type model.
 */
public class PLSQLPortType extends JavaDependentPortType {
    /**
     * connection name of this given PL/SQL port type
     */
    public static final String PT_PLSQL_CONNECTION = "PT_PLSQL_CONNECTION";    

    /**
     * database package name of this given PL/SQL port type
     */
    public static final String PT_PLSQL_PACKAGE = "PT_PLSQL_PACKAGE";    

    /**
     * java package name of this given PL/SQL port type
     */
    public static final String PT_JAVA_PACKAGE = "PT_JAVA_PACKAGE";        

    /**
     * generated java wrapper class name of this given PL/SQL port type
     */
    private static final String PT_JAVA_WRAPPER = "PT_JAVA_WRAPPER";        
    
    /**
     * java type for Oracle user defined types (structs)
     */
    public static final String PT_USER_DEFINED_TYPES = "PT_USER_DEFINED_TYPES";
    
    /**
     * java type for Oracle numeric types
     */
    public static final String PT_NUMERIC_TYPES = "PT_NUMERIC_TYPES";
    
    /**
     * java type for SQL LOB types
     */
    public static final String PT_LOB_TYPES = "PT_LOB_TYPES";
    
    /**
     * java type for SQL builtin types
     */
    public static final String PT_BUILTIN_TYPES = "PT_BUILTIN_TYPES";
    
    /**
     * SQL to java data mapping list
     */
    public static final String PT_SQL_TO_JAVA_DATA_MAPS = "PT_SQL_TO_JAVA_DATA_MAPS";
    
    /**
     * SQL user defined type list
     */
    public static final String PT_SQL_USER_TYPE_MAPS = "PT_SQL_USER_TYPE_MAPS";
    
    /**
     * key word for type map
     */
    public static final String ADDTYPEMAP = "addtypemap";
    
    /**
     * Shared by all instances and created on first request in getDefaultValidator.
     */
    private static Validator s_validator;
    
    /**
     * Set by setOwner; getBeansFound dereferences it, so an owner must be set before that call.
     */
    protected PLSQLWebService m_owner;
    
    /**
     * Cache filled by getJDBCDriver.
     */
    private String m_driver;
    
    /**
     * Construct a new PortType model.
     */
    public PLSQLPortType() {
    }
    
    /**
     * Construct a new PortType model with the given QName.
     */
    public PLSQLPortType(QName name) {
        super(name);
    }
    
    /**
     * Construct a new PortType model with the given hash structure storage.
     */
    public PLSQLPortType(HashStructure storage) {
        super(storage);
    }
    
    /**
     * <p>
     * sets the connection name.
     * </p>
     * 
     * @param dbConnection the connection name
     */
    public void setDBConnection(String dbConnection) {
        // getJNDILocation, getJDBCDriver and the validator all read this stored name.
        m_storage.putString(PT_PLSQL_CONNECTION, WebService.trim(dbConnection));
        m_driver = null;
    }
    
    /**
     * <p>
     * gets the connection name.
     * </p>
     * 
     * @return the connection name
     */
    public String getDBConnection() {
        return m_storage.getString(PT_PLSQL_CONNECTION);
    }
    
    /**
     * <p>
     * sets the database package name.
     * </p>
     * 
     * @param dbPackage the database package name
     */
    public void setDBPackage(String dbPackage) {
        m_storage.putString(PT_PLSQL_PACKAGE, WebService.trim(dbPackage));
    }
    
    /**
     * <p>
     * gets the database package name.
     * </p>
     * 
     * @return the database package name
     */
    public String getDBPackage() {
        return m_storage.getString(PT_PLSQL_PACKAGE);
    }    
    
    /**
     * <p>
     * sets the java package name.
     * </p>
     * 
     * @param javaPackage the java package name
     */
    public void setJavaPackage(String javaPackage) {
        m_storage.putString(PT_JAVA_PACKAGE, WebService.trim(javaPackage));
    }
    
    /**
     * <p>
     * gets the Java package name.
     * </p>
     * 
     * @return Java package name
     */
    public String getJavaPackage() {
        return m_storage.getString(PT_JAVA_PACKAGE);
    } 
    
    /**
     * <p>
     * sets the java wrapper class name.
     * </p>
     * 
     * @param javaWrapper the java wrapper class name
     */
    void setJavaWrapper(String javaWrapper) {
        // Unlike the public setters, this value is stored exactly as given, without trim.
        m_storage.putString(PT_JAVA_WRAPPER, javaWrapper);
    }
    
    /**
     * <p>
     * gets the Java wrapper class name.
     * </p>
     * 
     * @return the java wrapper class name
     */
    String getJavaWrapper() {
        return m_storage.getString(PT_JAVA_WRAPPER);
    } 
    
    /**
     * @param userTypes the java type of oracle user defined types
     */
    public void setUserDefinedTypes(String userTypes) {
        m_storage.putString(PT_USER_DEFINED_TYPES, WebService.trim(userTypes));
    }
    
    /**
     * @return the java type of oracle user defined types
     */
    public String getUserDefinedTypes() {
        String ret = m_storage.getString(PT_USER_DEFINED_TYPES);
        
        // The default is written back on first read, so from then on it is a stored value; the
        // other type getters below behave the same way.
        if (ret == null) {
            ret = "oracle";
            m_storage.putString(PT_USER_DEFINED_TYPES, ret);
        }
        
        return ret;
    }
    
    /**
     * @param numericTypes the java type of oracle numeric types
     */
    public void setNumericTypes(String numericTypes) {
        m_storage.putString(PT_NUMERIC_TYPES, WebService.trim(numericTypes));
    }
    
    /**
     * @return the java type of Oracle numeric types
     */
    public String getNumericTypes() {
        String ret = m_storage.getString(PT_NUMERIC_TYPES);
        
        if (ret == null) {
            ret = "objectjdbc";
            m_storage.putString(PT_NUMERIC_TYPES, ret);
        }
        
        return ret;
    }
    
    /**
     * @param lobTypes the java type of SQL LOB types
     */
    public void setLOBTypes(String lobTypes) {
        m_storage.putString(PT_LOB_TYPES, WebService.trim(lobTypes));
    }
    
    /**
     * @return the java type of SQL LOB types
     */
    public String getLOBTypes() {
        String ret = m_storage.getString(PT_LOB_TYPES);
        
        if (ret == null) {
            ret = "oracle";
            m_storage.putString(PT_LOB_TYPES, ret);
        }
        
        return ret;
    }
    
    /**
     * @param builtinTypes the java type of SQL builtin types
     */
    public void setBuiltinTypes(String builtinTypes) {
        m_storage.putString(PT_BUILTIN_TYPES, WebService.trim(builtinTypes));
    }
    
    /**
     * @return the java type of SQL builtin types
     */
    public String getBuiltinTypes() {
        String ret = m_storage.getString(PT_BUILTIN_TYPES);
        
        if (ret == null) {
            ret = "jdbc";
            m_storage.putString(PT_BUILTIN_TYPES, ret);
        }
        
        return ret;
    }
    
    /**
     * @param dataMaps type mappings for SQL to Java data
     */
    public void setSqlToJavaDataMaps(String dataMaps) {
        m_storage.putString(PT_SQL_TO_JAVA_DATA_MAPS, WebService.trim(dataMaps));
    }
    
    /**
     * @return type mappings for SQL to Java data
     */
    public String getSqlToJavaDataMaps() {
        // No default here: an unset value reads as null, which the validator treats as nothing to
        // check.
        return m_storage.getString(PT_SQL_TO_JAVA_DATA_MAPS);
    }

    /**
     * @param userMaps user defined type mappings for SQL to Java data
     */
    public void setSqlUserTypeMaps(String userMaps) {
        m_storage.putString(PT_SQL_USER_TYPE_MAPS, WebService.trim(userMaps));
    }
    
    /**
     * @return user defined type mappings for SQL to Java data
     */
    public String getSqlUserTypeMaps() {
        return m_storage.getString(PT_SQL_USER_TYPE_MAPS);
    }

    
    /**
     * <p>
     * gets the default validator.
     * </p>
     * 
     * @return the default validator
     */
    protected Validator getDefaultValidator() {
        if (s_validator == null)
            s_validator = new PLSQLPortTypeValidator();
        
        return s_validator;
    }
        
    /**
     * <p>
     * adds the given PL/SQL operation.
     * </p>
     * 
     * @param operation the PL/SQL operation 
     */    
    public void addOperation(PLSQLOperation operation) {
        super.addOperation(operation);
    }
    
    /**
     * <p>
     * removes the given PL/SQL operation.
     * </p>
     * 
     * @param operation the PL/SQL operation 
     */
    public void removeOperation(PLSQLOperation operation) {
        super.removeOperation(operation);
    }
    
    /**
     * <p>
     * overrides the <code>PortType</code>'s method.
     * </p>
     * 
     * @return the derived qname of the PL/SQL port type.
     */
    protected QName derivePortTypeName() {
        // With a database package set, the local part comes from plsqlToJava on the package name
        // under the fixed namespace string "USE_OWNER_TNS"; otherwise the inherited derivation
        // applies.
        if (getDBPackage() != null)
            return new QName("USE_OWNER_TNS", PLSQLWebService.plsqlToJava(getDBPackage(), true));
        else
            return super.derivePortTypeName();
    }

    /**
     * <p>
     * overrides the <code>PortType</code>'s method. Creates a new
     * PLSQLOperation model for this PLSQLPortType.
     * </p>
     * @param storage  the hash structure
     * 
     * @return a new <code>PLSQLOperation</code>
     */
    protected Operation newOperation(HashStructure storage) {
        // Makes every operation built from storage a PLSQLOperation, which
        // findOperationByPLSQLName relies on when it casts.
        return new PLSQLOperation(storage);
    }
    
    
    protected void setOwner(WebService owner) {
        super.setOwner(owner);
        // The owner must be a PLSQLWebService or this cast throws.
        m_owner = (PLSQLWebService) owner;
    }
    
    /**
     * <p>
     * gets the JNDI location for the PL/SQL service.
     * </p>
     * 
     * @return the jndi location
     */
    public String getJNDILocation(){
        // Connection "hr" gives "jdbc/hrDS"; an unset connection gives "jdbc/nullDS".
        StringBuffer jndiLoc = new StringBuffer("jdbc/");
        jndiLoc.append(getDBConnection());
        jndiLoc.append("DS");
        
        return jndiLoc.toString();
    }
    
    /**
     * Gets the types this model refers to.
     * 
     * @return the Java types this model refers to
     */
    public String[] getBeansFound() {
        // With no wrapper class found the result is an empty array. The set drops duplicates among
        // the wrapper, its superclass, its interfaces and the method type dependencies.
        JavaClass wrapper = m_owner.getJavaManager().getClass(getJavaWrapper());
        Set beans = new HashSet();
        
        if (wrapper != null) {
            beans.add(wrapper.getQualifiedName());
            beans.add(wrapper.getSuperclass().getQualifiedName());
        
            // Add all interfaces for this class
            Iterator intfs = wrapper.getInterfaces().iterator();
            
            while (intfs.hasNext()) {
                JavaType intf = (JavaType) intfs.next();
                beans.add(intf.getQualifiedName());
            }
        
            // Get all type dependencies for declared methods
            Iterator methods = wrapper.getDeclaredMethods().iterator();
            
            while (methods.hasNext()) {
                JavaMethod next = (JavaMethod) methods.next();
                beans.addAll(getTypeDependencies(next));
            }
        }
        
        return (String[])beans.toArray(new String[beans.size()]);
    }    
    
    /**
     * <p>
     * gets the JDBC driver name.
     * </p>
     * 
     * @return the driver
     */
    public String getJDBCDriver() {
        // Once found, the driver is returned from this cache on later calls. An empty connection
        // name or any lookup failure leaves it null, so the lookup is tried again on the next
        // call.
        if (m_driver == null) {
            String conn = getDBConnection();
            
            if (conn != null && conn.length() > 0) {
                try {
                    ConnectionDescriptor cd = ConnectionManager.getInstance().getConnectionDescriptor(conn);
                    m_driver = cd.getJdbcDriver();
                }
                catch(Exception ex) {
                }
            }
        }
        
        return m_driver;
    }    
    
    /**
     * <p>
     * finds PL/SQL operation by its PL/SQL name.
     * </p>
     * 
     * @param plsqlName the PL/SQL name
     * @return the PL/SQL operation; null, if no operation found
     */
    public PLSQLOperation findOperationByPLSQLName(String plsqlName) {
        // Called only for its effect; the loop then reads m_operations directly.
        getOperations();
        
        for (int i = 0; i < m_operations.size(); i++) {
            PLSQLOperation next = (PLSQLOperation)m_operations.get(i);
            
            // Exact, case-sensitive match; the first matching operation is returned.
            if (next.getPLSQLName().equals(plsqlName))
                return next;
        }
        
        return null;
    }
    
    /** 
     * Creates a new PortType model marked as created from WSDL
     * 
     * @param name - QName
     * 
     * @return PLSQLPortType
     */
    static PLSQLPortType createFromWSDL(QName name) {
        PLSQLPortType pt = new PLSQLPortType(name);
        // Marks the port type as created from WSDL rather than from a database package.
        pt.m_createdFromWSDL = true;
    
        return pt;
    }
}
