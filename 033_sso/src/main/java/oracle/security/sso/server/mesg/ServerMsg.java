package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * The message bundle for the SSO Server.
 */
public class ServerMsg extends ListResourceBundle
                       implements ServerMsgID
{
  /**
   * @return The contents of this bundle.
   */
  public Object[][] getContents() {
    // ListResourceBundle calls this the first time a bundle instance needs a lookup and copies the
    // rows into its own key map, so the array is read once per instance. A null key or value in
    // any row makes that load throw NullPointerException, and if two rows shared a key the later
    // row would win. For example, getString(OK) looks up "ok" and returns "OK". Asking for a key
    // that has no row here, and that no parent bundle supplies, throws MissingResourceException
    // rather than returning null, so every key constant that pages use needs a row.
    return m_contents;
  }

  /**
   * @return The contents of this bundle.
   */
  public static Object[][] getMsgBundle() {
    // Returns the very array that getContents returns, not a copy, so callers can read the key and
    // text pairs without building a ResourceBundle. Only the field reference is final, so a caller
    // that replaced a row or a value would change what any bundle instance loads afterwards.
    // Bundles that have already loaded keep their own map. Treat the result as read-only. Example:
    // getMsgBundle()[0] is the row with key SSO, whose value is "sso", and text "Single Sign-On".
    return m_contents;
  }

  /**
   * The contents of this bundle.
   */
  private static final Object[][] m_contents = {
    { SSO, "Single Sign-On" },
    { SSO_SERVER, "Single Sign-On Server" },
    { TRY_AGAIN, "Please try again." },
    { ERROR_PAGE, "An unexpected error occured." },
    { OK, "OK" },
    { LOGIN, "Login" },
    { CANCEL, "Cancel" },
    { REMME, "Remember Me" },
    { HELP, "Help" },
    { CONTEXT_HELP, "Context Help" },
    { ERROR, "Error" },
    { ERROR_CAP, "ERROR:" },
    { WARN, "Warning" },
    { NOTICE, "Notice" },
    { HINT, "Hint" },
    { RETURN, "Return" },
    { COPYRIGHT_NOTICE, "Copyright &copy; 1999-2005, Sample Vendor Ltd. All Rights Reserved." },
    { LEGAL_NOTICE, "Unauthorized use of this site is prohibited and may subject you to civil and criminal prosecution." },
    { SIGN_IN, "Sign In" },
    { SIGN_OUT, "Sign Out" },
    { USERNAME_LBL, "User Name" },
    { PASSWORD_LBL, "Password" },
    { SUBSCRIBER_LBL, "Subscriber" },
    { COMPANY_LBL, "Company" },
    { ENTER_USER_PASSWORD_LBL, "Enter your Single Sign-On user name and password to sign in." },
    { SIGN_OUT_HINT, "Sign in as a different user." },
    { NULL_USERNAME, "You must enter a valid user name." },
    { NULL_COMPANY, "You must enter a valid company name." },
    { NULL_PASSWORD, "You must enter your logon password." },
    { INVALID_USERNAME, "You have entered an invalid user name. Please try again." },
    { AUTH_FAILED, "Authentication failed. Please try again." },
    { SSO_SESSION_EXPIRED_ERR, "Your Single Sign-On session has expired for your security. Please sign in again." },
    { SESSION_EXPIRED_ERR, "Your Single Sign-On session has expired. For your security, your session expires after the specified amount of time. Please sign in again." },
    { GITO_SESSION_EXP_ERR, "Your Single Sign-On session has expired. For your security, your session expires after some duration of inactivity. Please sign in again." },
    { PARA_LOGIN_ERROR, "The application you are trying to access requires you to sign in again even if you have signed in previously." },
    { ACCOUNT_LOCKED_ERR, "Your account is locked. Please notify the system administrator." },
    { ACCT_DISABLED_ERR, "Your account has been disabled. Please contact the system administrator." },
    { SITE_NOT_FOUND, "The partner application cannot be found or has expired. Please notify the system administrator." },
    { NO_COOKIE_ERROR, "Your browser is not accepting cookies. Please enable all cookies for your browser and try again." },
    { DIR_SETUP_ERROR, "There is an error in the setup of the directory used for authentication. Please notify the system administrator." },
    { UNEXPECTED_ERROR, "An unexpected error occured. Please try again." },
    { GENERIC_ERROR, "Sign in request processing failed. Please notify the system administrator." },
    { AUTH_NOT_ALLOWED, "This operation is not supported by the current authentication mechanism." },
    { NO_DIRECT_ACCESS, "Direct access not allowed." },
    { CERT_AUTH_FAILED, "Certificate-based sign in failed. Please ensure that you have a valid certificate or contact the administrator." },
    { USERID_MISMATCH, "The user name submitted for authentication does not match the user name present in the existing Single Sign-On session." },
    { SSO_CHANGE_PASSWORD_LBL, "Single Sign-On Change Password" },
    { CHANGE_PASSWORD_LBL, "Change Password" },
    { CHNG_EXP_PASSSWORD_LBL, "Change Expired Password" },
    { CHANGE_PASSWORD_FOR_LBL, "Change Password for " },// Add trailing space
    { CHANGE_PASSWD_URL, "Change Password URL"},
    { OLD_PASSWORD_LBL, "Old Password" },
    { NEW_PASSWORD_LBL, "New Password" },
    { CNF_PASSWORD_LBL, "Confirm New Password" },
    { NEWCNF_PASSWORD_LBL, "Enter your current logon password, a new password and new password confirmation in the fields below." },
    { OLDNEWCNF_PASSWORD_LBL, "Enter your old password and a new password. Confirm your new password to make sure you entered it correctly." },
    { NULL_OLD_PASSWORD_ERR, "You must enter a value for the Old Password." },
    { NULL_NEW_PASSWORD_ERR, "You must enter a value for the New Password." },
    { NULL_CNF_PASSWORD_ERR, "You must confirm your new Password." },
    { CONF_PASSWORD_ERR, "The new passwords you typed did not match." },
    { OLD_PASSWORD_ERR, "The Old Password you have entered is invalid. Please check your old password and try again." },
    { USR_PASSWORD_ERR, "Password cannot be identical to User name." },
    { NEWOLD_PASSWORD_ERR, "New Password cannot be identical to Old Password." },
    { NUM_PASSWORD_ERR, "Password must contain at least one numeric value." },
    { CHAR_PASSWORD_ERR, "Password must contain at least one character." },
    { ANUM_PASSWORD_REQ, "New password should contain numeric character(s)." },
    { MIN_LEN_PASSWROD_ERR, "Password does not meet minimum length requirement." },
    { HIST_PASSSWORD_ERR, "New password entered is part of password history." },
    { ILLEGAL_PASSWORD_ERR, "Your password contains an illegal value." },
    { PASSWORD_RULE_ERR, "You have entered a password that does not meet the password rule requirements." },
    { UPDATE_PASSOWRD_ERR, "The old password was incorrect or the user does not have the privilege to perform this operation." },
    { UNEXP_PASSWORD_ERR, "An unexpected error occurred while updating this user's password." },
    { EXP_CHNG_PASSWORD_ERR, "Your password will expire soon. Please change your password and click 'OK' or click 'Cancel' to login." },
    { CHNG_PASSWORD_ERR, "Change Password failed. Please try again." },
    { EXP_PASSWORD_ERR, "Your password has expired. Please contact administrator to reset it." },
    { EXP_PASSWORD_WARN, "Your password is about to expire. Please change it." },
    { EXP_PASSWORD_LOCK_ERR, "Your password is expired. Please notify administrator." },
    { FORCE_CHNG_PASSWORD_ERR, "You must change your password before you can continue." },
    { GRACE_CHNG_PASSWORD_ERR, "Your password has expired. You are now in the grace login period. Please change your password." },
    { SINGLE_SIGN_OFF, "Single Sign-Off" },
    { SIGN_OFF_LBL, "You will see a checkmark image next to each application for successful logout. If you see any broken images please close all open browser windows to complete logout." },
    { PARTNER_APP, "Partner Application Name" },
    { LOGOUT_STATUS, "Logout Status" },
    { SUB_NOT_FOUND_ERR, "Subscriber Entry not found in Oracle Internet Directory server." },
    { USER_NOT_FOUND_ERR, "User Entry not found in OID Server." },
    { UNEXP_ERR, "Unexpected Error. Please contact Administrator." },
    { INTERNAL_SERVER_ERR, "Internal Server Error. Please contact Administrator." },
    { INT_SER_TRY_LATER_ERR, "Internal Server Error. Please try the operation later." },
    { INT_SER_TRY_AGAIN_ERR, "Internal Server Error. Please retry the operation." },
  };
}
