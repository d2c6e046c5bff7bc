package oracle.jdeveloper.ejb.cmp;

import java.util.Collection;

import oracle.ide.util.Namespace;
import oracle.jdeveloper.ejb.NewEjbState;

/**
 * An interface to generate CMP Beans from a relational database model. The
 * instantiated implementation must be placed in the Namespace under the key
 * "CMP_GENERATOR".  The properties of the generator must be pre-loaded into
 * the Namespace before method calls.
 */
public interface CmpGenerator {
    // Namespace Keys
    public static final String DATABASE_METADATA = "databaseMetadata";
    /**
     * These key strings equal those in CmpConstants; changing one side splits the Namespace entry
     * the two names share.
     */
    public static final String CHOSEN_TABLES = "chosenTables";
    public static final String CURR_CONN_NAME = "currConnName";

    public static final String PROJECT                       = "PROJECT";     //Project
    public static final String EJBJAR                        = "EJBJAR";      //EjbJar
    /**
     * The stored key is "ORIONEJBJAR", not the constant's name; lookups by literal string must use
     * that value.
     */
    public static final String OC4JEJBJAR                    = "ORIONEJBJAR";
    /**
     * Same string as CmpProperties.EJB_STATES, so both classes read and write one list.
     */
    public static final String EJB_STATES                    = "EJB_STATES";                    //List of beans to generate
    public static final String CMP_GENERATOR                 = "CMP_GENERATOR";                 //This CmpGenerator
    public static final String EJB_VERSION                   = "EJB_VERSION";                   //String
    public static final String BASE_PACKAGE                  = "BASE_PACKAGE";                  //String package name
    public static final String USE_SUB_PACKAGE               = "USE_SUB_PACKAGE";
    /**
     * The constant is named PERSISTENCE_MANAGER but the stored key is "PERSISTENCE_MANAGER_NAME",
     * matching CmpProperties.PERSISTENCE_MANAGER_NAME.
     */
    public static final String PERSISTENCE_MANAGER           = "PERSISTENCE_MANAGER_NAME";      //String
    public static final String GENERATE_REMOTE_INTERFACES    = "GENERATE_REMOTE_INTERFACES";    //Boolean
    public static final String GENERATE_LOCAL_INTERFACES     = "GENERATE_LOCAL_INTERFACES";     //Boolean
    public static final String GENERATE_DEFAULT_RELATIONSHIPS= "GENERATE_DEFAULT_RELATIONSHIPS";//Boolean
    public static final String LOG_TO_SYSTEM_OUT             = "LOG_TO_SYSTEM_OUT";
    public static final String DISABLE_XDOCLET               = "DISABLE_XDOCLET";               //Boolean

    /**
     * Sets the current namespace
     * @param namespace The current namespace
     */
    public void    setNamespace(Namespace namespace);

    /**
     * Generates the generation state objects required for the EJBs to
     * be generated.
     */
    public void    generateEjbStates();

    /**
     * Generates a single generation state object for the bean specified.
     *
     * @param tableName The name of the database table
     * @return The NewEjbState object for the bean
     */
    public NewEjbState generateEjbState(String tableName);

    /**
     * @return The EJBs generated.
     */
    public Collection   generateEjbs();

    /**
     * Generates the beans the user selected to be generated.
     *
     * @param genRemote True if remote interfaces should be generated
     * @param genLocal  True if local interfaces should be generated
     */
    public Collection   generateEjbs(boolean genRemote, boolean genLocal);
}
