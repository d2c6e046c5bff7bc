/*
 * Holds the shared values for the SASSO code: the cookie name and version, separator and padding
 * characters, authentication mechanism identifiers, request parameter and attribute names,
 * configuration property keys, and plugin class names paired with mode keys. The class has only
 * static fields and no methods or state, so other code reads these values directly.
 */
package oracle.security.sso.sasso.util;

/**
 * This is a const file that handles the constants that are used. Any constants value can
 * be modified/added/deleted here.
 *
 */

public class SASSOConst
{

   // Debugging constants
   public static final String CLASS_NAME   = "SASSOConst: ";

   // SASSO Cookie Constants.
   public static final String  SSO_COOKIE_NAME      = "SASSO";

   /* All globals field names will start with being Global
    * This part include global characters.
    */

   static public final char GLOBAL_SEPARATOR_CHAR  = '~';
   /**
    * The char and String forms hold the same character, so text joined with one can be split with
    * the other; changing one of them without the other breaks that match.
    */
   static public final String GLOBAL_SEPARATOR_STRING = "~";

   /**
    * The padding pair follows the same rule as the separator pair: both forms must name the same
    * character.
    */
   static public final char   GLOBAL_PADDING_CHAR   = '@';
   static public final String GLOBAL_PADDING_STRING  = "@";

   // Define the AuthN mechanisms.
   public final static String AUTHN_PASSWORD                     = "oracle:fed:authentication:password";
   /**
    * The mechanism identifiers are compared as plain strings, so a value matches only if it is
    * exactly equal, including case.
    */
   public final static String AUTHN_PASSWORD_PROTECTED_TRANSPORT = "oracle:fed:authentication:password-protected";
   public final static String AUTHN_KERBEROS                     = "oracle:fed:authentication:kerberos";

   /**
    * Constants for the SASSO Cookie versions.
    */

   public static final String VER_0_9 = "v0.9";
   /**
    * The latest version is an alias of VER_0_9, so pointing it at a new version string leaves
    * VER_0_9 usable for older cookies.
    */
   public static final String LATEST_SASSO_COOKIE_VERSION = VER_0_9;

   public static final String REFID_STRING = "refID";
   public static final String UID_STRING = "uid";
   public static final String AUTHNINST_STRING = "authnInst";
   public static final String AUTHNMECH_STRING = "authnMech";
   /**
    * The short name and the package-qualified attribute name are different strings, so a value
    * stored under one is not found under the other.
    */
   public static final String DONEURL_STRING = "doneURL";
   public static final String DONEURL_ATTR_STRING = "oracle.security.sso.sasso.doneURL";

   /**
    * The target URL has the same pair of short and qualified names as the done URL, and neither
    * can stand in for the other.
    */
   public static final String TARGETURL_STRING = "targetURL";
   public static final String TARGETURL_ATTR_STRING = "oracle.security.sso.sasso.targetURL";


   /**
    * The two session names differ only by the get prefix, and each is a separate key.
    */
   public static final String USER_SESSION_STRING = "usrSess";
   public static final String GET_USER_SESSION_STRING = "getUsrSess";

   public static final String SSOUSERNAME_STRING="ssousername";
   public static final String PASSWORD_STRING="password";
   public static final String SUBSCRIBERNAME_STRING = "subscribername";
   public static final String PARTNERTOKEN_STRING = "osso_spToken";
   static public final String SITE2PSTOKEN_STRING         = "site2pstoretoken";
   static public final String SASSOTOKEN_STRING           = "osso_sassoToken";
   public static final String AUTHN_MODE_PARAM_STRING = "authn_mode";
   public static final String SP_MODE_VALUE_STRING = "sp";
   public static final String IDP_MODE_VALUE_STRING = "idp";
   public static final String OISSO_ACCESSED_STRING = "oisso_accessed";
   public static final String LOCAL_AUTHN_STRING = "local_authn";

   public static final String OISSO_INTEGRATED = "OISSO_INTEGRATION_ENABLED";
   public static final String EXPIRATION_TIME = "expiration_time";
   /**
    * This is a sentinel string, so a property whose real value is the literal PROPERTY_NOT_SET
    * cannot be told apart from an unset one by comparing against it.
    */
   public static final String UNDEFINED_PROPERTY_VALUE = "PROPERTY_NOT_SET";

   public static final String ACTIVE_MODE = "ACTIVE_AUTHN_MODE";

   public static final String AUTHN_CONFIG_ROOT = "AuthnConfiguration";
   public static final String AUTHN_MODE = "AuthnMode";

   public static final String OISSO_LOGIN_URL = "OISSO_LOGIN_URL";
   public static final String OISSO_LOGOUT_URL = "OISSO_LOGOUT_URL";

   public static final String OSFS_LOGIN_URL_PATH = "OSFS_LOGIN_URL_PATH";
   public static final String OSFS_LOGIN_URL_BASE = "OSFS_LOGIN_URL_BASE";
   public static final String OSFS_LOGOUT_SUCC_URL = "OSFS_LOGOUT_SUCC_URL";

   public static final String MODOSSO_LOGOUT_SUCC_URL = "MODOSSO_LOGOUT_SUCC_URL";

   // Start of COREid / SM URL
   public static final String COREID_PROTECTED_URL = "COREid_Protected_URL";
   public static final String SM_PROTECTED_URL = "SM_Protected_URL";
   // end of COREid / SM URL

   public static final String MAPPING_NAME = "MAPPING_NAME";

   // Initialization parameters
   public static String  KEY_FILE_LOCATION				= "SASSOConfigFile";
   public static String  ROLLOVER_INTERVAL=	"ROLLOVER_INTERVAL";
   public static String PROTO_HOST_PORT="ProtoHostPort";
   public static String OSFS_SERVER="OSFSServer";

   // Cookie attributes
   public static String COOKIE_LIFETIME="COOKIE_LIFETIME";
   /**
    * The default lifetime is held as a String, so it must be parsed before any numeric use.
    */
   public static String DEFAULT_COOKIE_LIFETIME="480";

    // Params from the Module configuration file

    public static String NAME_ATTR = "name";
    public static String AUTHN_OISSO_IDP_MODE = "oisso_authn_mode";
    /**
     * Plugin names are fully qualified class names held as strings, so renaming or moving those
     * classes is not caught at compile time.
     */
    public static String OISSO_IDP_ModePluginName = "oracle.security.sso.sasso.authn.OISSOAuthnPlugin";
    public static String AUTHN_SASSO_IDP_MODE = "sasso_authn_mode";
    public static String SASSO_IDP_ModePluginName = "oracle.security.sso.sasso.authn.SASSOAuthnPlugin";

    public static String AUTHN_OISSO_SP_MODE = "sp_authn_mode";
    public static String OISSO_SP_ModePluginName = "oracle.security.sso.sasso.authn.SPAuthnPlugin";
    /**
     * The SASSO IDP and SASSO SP mode keys map to the same class name, so both modes resolve to
     * one plugin.
     */
    public static String AUTHN_SASSO_SP_MODE = "sasso_sp_mode";
    public static String SASSO_SP_ModePluginName = "oracle.security.sso.sasso.authn.SASSOAuthnPlugin";


}
