package oracle.security.sso.server.mesg;

/**
 * Definition of the resource keys in the ServerMsg
 * bundle.
 */
public interface ServerMsgID
{
  /**
   * Bundle and version info
   */
  public static final String VERSION = "9.0.4";

  /**
   * The bundle name for the Server Messages.
   */
  public static final String MESSAGE_BUNDLE_NAME 
    = "oracle.security.sso.server.mesg.ServerMsg";

  /**
   * SSO General Messages
   */
  public static final String SSO = "sso";
  /**
   * Each value here is the lookup key, and only the string matters, not the constant's name;
   * ServerMsg pairs each one with its text. Values must stay unique across the interface, since
   * two constants sharing a string would share one message. As compile-time constants they are
   * copied into the classes that use them, so changing a value means rebuilding those classes too.
   */
  public static final String SSO_SERVER = "sso_server";
  public static final String TRY_AGAIN = "try_again";
  /**
   * Key strings do not follow the constant names; ERROR_PAGE, for example, maps to "err_page_msg".
   * Lookups must use the string exactly as written.
   */
  public static final String ERROR_PAGE = "err_page_msg";
  /**
   * Defines the key in the message bundle for the button label 
   * "OK"
   */
  public static final String OK = "ok";
  /**
   * Defines the key in the message bundle for the button label 
   * "Login"
   */
  public static final String LOGIN = "login";
  /**
   * Defines the key in the message bundle for the button label 
   * "Cancel"
   */
  public static final String CANCEL = "cancel";
  /**
   * Defines the key in the message bundle for the label 
   * "Remember Me"
   */
  public static final String REMME = "remme";
  /**
   * Defines the key in the message bundle for the button label 
   * "Help"
   */
  public static final String HELP = "help";
  /**
   * Defines the key in the message bundle for the label 
   * "Context Help"
   */
  public static final String CONTEXT_HELP = "ctx_help";
  /**
   * Defines the key in the message bundle for the label 
   * "Error"
   */
  public static final String ERROR = "error";
  /**
   * Defines the key in the message bundle for the label
   * "ERROR:"
   */
  public static final String ERROR_CAP = "error_cap";
  /**
   * Defines the key in the message bundle for the label 
   * "Warning"
   */
  public static final String WARN = "warn";
  /**
   * Defines the key in the message bundle for the label
   * "Notice"
   */
  public static final String NOTICE = "notice";
  /**
   * Defines the key in the message bundle for the label 
   * "Hint"
   */
  public static final String HINT = "hint";
  /**
   * Defines the key in the message bundle for the button label 
   * "Return"
   */
  public static final String RETURN = "return";
  /**
   * Defines the key in the message bundle for the Copyright Notice
   */
  public static final String COPYRIGHT_NOTICE = "copyright";
  /**
   * Defines the key in the message bundle for the legal notice
   * "Unauthorized use of this site is prohibited and may subject 
   * you to civil and criminal prosecution."
   */
  public static final String LEGAL_NOTICE = "legale_notice";

  /**
   * Sign-in Messages
   */
  public static final String SIGN_IN = "sign_in";
  public static final String SIGN_OUT = "sign_out";
  public static final String USERNAME_LBL = "usrname";
  public static final String PASSWORD_LBL = "passwd";
  public static final String SUBSCRIBER_LBL = "subscriber";
  public static final String COMPANY_LBL = "company";
  public static final String ENTER_USER_PASSWORD_LBL = "enter_uname_pwd";
  public static final String SIGN_OUT_HINT = "sign_out_hint";
  public static final String NULL_USERNAME = "null_uname_pwd_err";
  public static final String NULL_COMPANY = "null_company_err";
  public static final String NULL_PASSWORD = "null_password_err";
  public static final String INVALID_USERNAME = "invalid_user";
  public static final String AUTH_FAILED = "auth_fail_exception";
  /**
   * There are three separate expiry keys: a general one, a fixed session length
   * (SESSION_EXPIRED_ERR) and an inactivity limit (GITO_SESSION_EXP_ERR). Each has its own wording
   * in ServerMsg, so pick the one that matches the cause.
   */
  public static final String SSO_SESSION_EXPIRED_ERR = "sso_cookie_expired_err";
  public static final String PARA_LOGIN_ERROR = "sso_forced_auth";
  public static final String GITO_SESSION_EXP_ERR = "gito_err";
  public static final String SESSION_EXPIRED_ERR = "session_exp_err";
  public static final String ACCOUNT_LOCKED_ERR = "acct_lock_err";
  public static final String ACCT_DISABLED_ERR = "account_deactivated_err";
  public static final String SITE_NOT_FOUND = "no_papp_err";
  public static final String NO_COOKIE_ERROR = "cookies_disabled_err";
  public static final String DIR_SETUP_ERROR = "ext_auth_unknown_err";
  public static final String UNEXPECTED_ERROR = "unexpected_exception";
  public static final String GENERIC_ERROR = "value_error_exception";
  public static final String AUTH_NOT_ALLOWED = "ext_not_supported_err";
  public static final String NO_DIRECT_ACCESS = "no_direct_access";
  public static final String CERT_AUTH_FAILED = "cert_auth_err";
  public static final String USERID_MISMATCH = "userid_mismatch";

  /**
   * Change Password Messages
   */
  public static final String SSO_CHANGE_PASSWORD_LBL = "sso_chng_pwd_lbl";
  public static final String CHANGE_PASSWORD_LBL = "chng_pwd_lbl";
  public static final String CHNG_EXP_PASSSWORD_LBL = "chng_exp_pwd_lbl";
  /**
   * The text for this key ends in a space, so callers can append the user name directly. Trimming
   * the value would run the words together.
   */
  public static final String CHANGE_PASSWORD_FOR_LBL = "chng_exp_pwd_for_lbl";
  public static final String CHANGE_PASSWD_URL = "chng_pwd_url";
  public static final String OLD_PASSWORD_LBL = "old_pwd_lbl";
  public static final String NEW_PASSWORD_LBL = "new_pwd_lbl";
  public static final String CNF_PASSWORD_LBL = "cnf_pwd_lbl";
  public static final String NEWCNF_PASSWORD_LBL = "newcnf_pwd_lbl";
  public static final String OLDNEWCNF_PASSWORD_LBL = "oldcnf_pwd_lbl";
  public static final String NULL_OLD_PASSWORD_ERR = "null_old_pwd_err";
  public static final String NULL_NEW_PASSWORD_ERR = "null_new_pwd_err";
  /**
   * The key "no_password_error" belongs to the empty confirm-field message, not to a general
   * missing-password case.
   */
  public static final String NULL_CNF_PASSWORD_ERR = "no_password_error";
  public static final String CONF_PASSWORD_ERR = "confirm_pwd_fail_txt";
  public static final String OLD_PASSWORD_ERR = "old_pwd_error";
  public static final String USR_PASSWORD_ERR = "pwd_usr_same_err";
  public static final String NEWOLD_PASSWORD_ERR = "old_new_pwd_same_err";
  public static final String NUM_PASSWORD_ERR = "pwd_numeric_err";
  public static final String CHAR_PASSWORD_ERR = "pwd_char_err";
  /**
   * ANUM_PASSWORD_REQ is worded as a requirement ("should contain"), while NUM_PASSWORD_ERR
   * reports a failed check. Both concern digits, so choose by whether the check has already
   * failed.
   */
  public static final String ANUM_PASSWORD_REQ = "pwd_achar_err";
  public static final String MIN_LEN_PASSWROD_ERR = "pwd_minlength_err";
  public static final String HIST_PASSSWORD_ERR = "pwd_inhistory_err";
  public static final String ILLEGAL_PASSWORD_ERR = "pwd_illegal_value";
  public static final String PASSWORD_RULE_ERR = "pwd_rule_err";
  public static final String UPDATE_PASSOWRD_ERR = "pwd_update_err";
  public static final String UNEXP_PASSWORD_ERR = "pwd_unexpected_err";
  public static final String EXP_CHNG_PASSWORD_ERR = "pwd_chng_exp_err";
  public static final String EXP_GRACE_EPASSWORD_WARN = "pwd_chng_grace_err";
  public static final String CHNG_PASSWORD_ERR = "pwd_hng_err";
  public static final String EXP_PASSWORD_ERR = "pwd_exp_err";
  public static final String EXP_PASSWORD_WARN = "pwd_expiry_warn_err";
  public static final String EXP_PASSWORD_LOCK_ERR = "pwd_expiry_lock_err";
  public static final String FORCE_CHNG_PASSWORD_ERR = "pwd_force_change_err";
  public static final String GRACE_CHNG_PASSWORD_ERR = "pwd_grace_login_err";

  /**
   * Logout Messages
   */
  public static final String SINGLE_SIGN_OFF = "single_sign_off";
  public static final String SIGN_OFF_LBL = "sign_off_lbl";
  public static final String PARTNER_APP = "partner_app";
  public static final String LOGOUT_STATUS = "logout_status";

  /**
   * Directory lookup and internal server error messages
   */
  public static final String SUB_NOT_FOUND_ERR = "sub_not_found_err";
  public static final String USER_NOT_FOUND_ERR = "user_not_found_err";
  /**
   * UNEXP_ERR and UNEXPECTED_ERROR are separate keys with different texts. The first tells the
   * user to contact the administrator, the second to try again.
   */
  public static final String UNEXP_ERR = "unexp_err";
  public static final String INTERNAL_SERVER_ERR = "internal_server_err";
  /**
   * These two messages differ only in their advice: retry later versus retry now.
   */
  public static final String INT_SER_TRY_LATER_ERR = "internal_server_try_later_err";
  public static final String INT_SER_TRY_AGAIN_ERR = "internal_server_try_again_err";
}
