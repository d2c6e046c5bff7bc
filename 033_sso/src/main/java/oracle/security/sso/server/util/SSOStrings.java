package oracle.security.sso.server.util;

/**
 * The fields are public and not final, so any class can replace a message at run time, and every
 * later reader sees the new text.
 */
public class SSOStrings {
  /** Access is only via the login service */
  public static String NO_DIRECT_ACCESS = "Are you trying to access this URL directly? If not then please contact server administrator otherwise visit an application site first"; //$NON-NLS-$

  /** Generic error message */
  public static String LOGIN_ERROR_GENERIC = "Error: Login request processing failed";                           //$NON-NLS-$

  /** Auth Failed */
  public static String AUTH_FAILED = "Error: Authentication failed. Please try again.";                          //$NON-NLS-$

  /** Directory Setup Problem */
  public static String DIR_SETUP_PROBLEM = "Error: Directory setup error. Please notify administrator";          //$NON-NLS-$

  /** User Mapping Problem */
  public static String NO_USER_MAPPING = "Error: User mapping not found";                                        //$NON-NLS-$

  /** TP SSO Adapter not found or configured properly */
  public static String TP_SSO_ADAPTER_NOT_FOUND =
      "Error: Third Party SSO Authentication Adapter Not Found";                                                 //$NON-NLS-$

}
