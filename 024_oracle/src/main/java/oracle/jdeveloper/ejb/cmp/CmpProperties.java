/*
 * Static accessors that store and read typed settings for generating CMP EJBs in a shared
 * Namespace, each pair using one string key. Setters put a value under the key and the matching
 * getter casts it back, so all state lives in the Namespace passed in and a getter only sees what
 * an earlier setter or other code put there. Flag getters differ in their default when no Boolean
 * is stored: some read as false, others as true.
 */
package oracle.jdeveloper.ejb.cmp;

import java.util.List;

import oracle.ide.dialogs.ProgressBar;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.engine.db.DBRevEngineProps;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;

/**
 * Defines a constants class for accessing data in the Namespace for
 * generating CMP EJBs from the relational table details
 */
public class CmpProperties extends DBRevEngineProps {
    ///////////////////////////////////////////////////////
    // Namespace Keys
    ///////////////////////////////////////////////////////
    static final String EJBJAR                        = "EJBJAR";       //EjbJar
    static final String EJB_STATES                    = "EJB_STATES";                    //List of beans to generate
    static final String CMP_GENERATOR                 = "CMP_GENERATOR";                 //CmpGenerator
    static final String EJB_VERSION                   = "EJB_VERSION";                   //String
    /**
     * The value matches the key CmpGenerator.PERSISTENCE_MANAGER, so both constants reach the same
     * Namespace entry.
     */
    static final String PERSISTENCE_MANAGER_NAME      = "PERSISTENCE_MANAGER_NAME";      //String
    static final String GENERATE_REMOTE_INTERFACES    = "GENERATE_REMOTE_INTERFACES";    //Boolean
    static final String GENERATE_LOCAL_INTERFACES     = "GENERATE_LOCAL_INTERFACES";     //Boolean
    static final String GENERATE_DEFAULT_RELATIONSHIPS= "GENERATE_DEFAULT_RELATIONSHIPS";//Boolean
    static final String DISABLE_XDOCLET               = "DISABLE_XDOCLET";               //Boolean
    /**
     * Read by getCmp30ImplSerializable, which treats anything but an explicit Boolean.FALSE as
     * true.
     */
    static final String CMP30_IMPL_SERIALIZABLE       = "CMP30_IMPL_SERIALIZABLE";       //Boolean
    static final String CMP30_ACCESS_TYPE             = "CMP30_ACCESS_TYPE";             //String
    static final String GENERATE_DATA_TRANSFER_OBJECTS= "GENERATE_DATA_TRANSFER_OBJECTS";//Boolean
    /**
     * Holds a ProgressBar object rather than a setting; only the cast in getProgressBar ties the
     * entry to that type.
     */
    static final String PROGRESS_BAR                  = "PROGRESS_BAR";

    public static EjbJar getEjbJar(Namespace namespace) {
        // The cast throws ClassCastException if something other than an EjbJar was stored under
        // this key.
        return (EjbJar)namespace.get(EJBJAR);
    }

    public static void setEjbJar(Namespace namespace, EjbJar value) {
        namespace.put(EJBJAR, value);
    }

    public static List getEjbStates(Namespace namespace) {
        // The list is returned raw and untyped, so callers must know what element type was stored.
        return (List)namespace.get(EJB_STATES);
    }

    public static void setEjbStates(Namespace namespace, List value) {
        namespace.put(EJB_STATES, value);
    }

    public static CmpGenerator getCmpGenerator(Namespace namespace) {
        return (CmpGenerator)namespace.get(CMP_GENERATOR);
    }

    public static void setCmpGenerator(Namespace namespace, CmpGenerator value) {
        namespace.put(CMP_GENERATOR, value);
    }

    public static String getEjbVersion(Namespace namespace) {
        return (String)namespace.get(EJB_VERSION);
    }

    public static void setEjbVersion(Namespace namespace, String value) {
        namespace.put(EJB_VERSION, value);
    }

    public static String getPersistenceManagerName(Namespace namespace) {
        return (String)namespace.get(PERSISTENCE_MANAGER_NAME);
    }

    public static void setPersistenceManagerName(Namespace namespace, String value) {
        namespace.put(PERSISTENCE_MANAGER_NAME, value);
    }

    public static boolean getGenerateRemoteInterfaces(Namespace namespace) {
        // Returns false when the entry is absent, null or not exactly Boolean.TRUE, so remote
        // interfaces are off by default.
        return Boolean.TRUE.equals(namespace.get(GENERATE_REMOTE_INTERFACES));
    }

    /**
     * Stores the canonical Boolean constants, which the equals checks in the getters compare
     * against.
     */
    public static void setGenerateRemoteInterfaces(Namespace namespace, boolean value) {
        namespace.put(GENERATE_REMOTE_INTERFACES, (value ? Boolean.TRUE : Boolean.FALSE));
    }

    public static boolean getGenerateLocalInterfaces(Namespace namespace) {
        // Like the remote flag, local interfaces default to false unless explicitly set true.
        return Boolean.TRUE.equals(namespace.get(GENERATE_LOCAL_INTERFACES));
    }

    public static void setGenerateLocalInterfaces(Namespace namespace, boolean value) {
        namespace.put(GENERATE_LOCAL_INTERFACES, (value ? Boolean.TRUE : Boolean.FALSE));
    }

    public static boolean getGenerateDefaultRelationships(Namespace namespace) {
        // Defaults to true: only a stored Boolean.FALSE disables it, so an unset key yields !false
        // = true.
        return !Boolean.FALSE.equals(namespace.get(GENERATE_DEFAULT_RELATIONSHIPS));
    }

    public static void setGenerateDefaultRelationships(Namespace namespace, boolean value) {
        namespace.put(GENERATE_DEFAULT_RELATIONSHIPS, (value ? Boolean.TRUE : Boolean.FALSE));
    }

    public static boolean getDisableXDoclet(Namespace namespace) {
        // XDoclet stays enabled unless this flag was explicitly set to Boolean.TRUE.
        return Boolean.TRUE.equals(namespace.get(DISABLE_XDOCLET));
    }

    public static void setDisableXDoclet(Namespace namespace, boolean value) {
        namespace.put(DISABLE_XDOCLET, (value ? Boolean.TRUE : Boolean.FALSE));
    }

    public static boolean getCmp30ImplSerializable(Namespace namespace) {
        // Defaults to true; for an unset key, Boolean.FALSE.equals returns false and the negation
        // yields true.
        return !Boolean.FALSE.equals(namespace.get(CMP30_IMPL_SERIALIZABLE));
    }

    public static void setCmp30ImplSerializable(Namespace namespace, boolean value) {
        namespace.put(CMP30_IMPL_SERIALIZABLE, (value ? Boolean.TRUE : Boolean.FALSE));
    }

    public static String getCmp30AccessType(Namespace namespace) {
        // No default is applied here; callers get whatever the Namespace holds under this key.
        return (String)namespace.get(CMP30_ACCESS_TYPE);
    }

    public static void setCmp30AccessType(Namespace namespace, String value) {
        namespace.put(CMP30_ACCESS_TYPE, value);
    }

    public static boolean getGenerateDataTransferObjects(Namespace namespace) {
        // Defaults to true like the other negated checks, so data transfer objects are generated
        // unless explicitly turned off.
        return !Boolean.FALSE.equals(namespace.get(GENERATE_DATA_TRANSFER_OBJECTS));
    }

    /**
     * Takes its arguments in the reverse order of the other setters, value first and then
     * namespace.
     */
    public static void putGenerateDataTransferObjects(boolean value, Namespace namespace) {
        namespace.put(GENERATE_DATA_TRANSFER_OBJECTS, (value ? Boolean.TRUE : Boolean.FALSE));
    }

    public static ProgressBar getProgressBar(Namespace namespace) {
        // The cast throws ClassCastException if a non-ProgressBar value was stored under
        // PROGRESS_BAR.
        return (ProgressBar)namespace.get(PROGRESS_BAR);
    }

    public static void setProgressBar(Namespace namespace, ProgressBar value) {
        namespace.put(PROGRESS_BAR, value);
    }
}
