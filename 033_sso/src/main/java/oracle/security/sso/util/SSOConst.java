/*
 * Holds the constants shared across the sign-on server code: request parameter and cookie names,
 * servlet paths, version labels and session-time limits. The class is abstract and declares no
 * methods, so it cannot be instantiated directly and its values are read through static
 * references. Several limits appear twice, once as a double and once as a String with the same
 * digits, so each pair must be edited together. Some names also share one text value, which ties
 * those names to the same parameter.
 */
package oracle.security.sso.util;

/**
 * Server side service static constants
 *
 * @class: oracle.security.sso.util.SSOConst
 */

public abstract class SSOConst
{
  /**
   * Holds the same empty text as NULL_STRING below; both mean an empty value, not a Java null.
   */
  public static final String STRING_EMPTY    = "";
  public static final String STRING_UNUSED   = "UNUSED";
  public static final String STRING_NA       = "00";
  /**
   * Each version label has the form "v", major digit, dot, minor digit; for example, STRING_V24
   * reads v2.4.
   */
  public static final String STRING_V10      = "v1.0";
  public static final String STRING_V11      = "v1.1";
  public static final String STRING_V12      = "v1.2";
  public static final String STRING_V14      = "v1.4";
  public static final String STRING_V22      = "v2.2";
  public static final String STRING_V24      = "v2.4";

  public static final String CHARSET_UTF_8   = "UTF-8";
  public static final String APP_CTX_PARAM   = "appctx";
  /**
   * Built from APP_CTX_PARAM, so it reads "&appctx=" and can be appended to a query string that
   * already has a parameter; renaming APP_CTX_PARAM changes this value too.
   */
  public static final String AMP_APP_CTX_EQ  = "&" + APP_CTX_PARAM + "=";
  public static final int MAX_APP_CTX_LENGTH = 46;

  /* Number Formatting patterns */
  public static final String NUMBER_FORMAT_PATTERN = "#.###";

  /* Session settings */
  public static final double MAX_SSO_SESSION_LIFETIME_HOURS  = 9999.999;

  /**
   * Textual twin of the double above; both must carry the same digits, 9999.999.
   */
  public static final String  MAX_SSO_SESSION_LIFETIME_STRING = "9999.999";


  /**
   * This day limit is a separate literal, not computed from the hour limit, so changing one does
   * not change the other.
   */
  public static final double MAX_SSO_SESSION_TIME_DAYS = 416.999;
  public static final String MAX_SSO_SESSION_TIME_DAYS_STRING = "416.999";

  /**
   * 0.001 is the smallest step that the "#.###" pattern above can show, since that pattern keeps
   * at most three fraction digits.
   */
  public static final double MIN_ELAPSED_SESSION_TIME_HOURS = 0.001;
  public static final String MIN_ELAPSED_SESSION_TIME_HOURS_STRING = "0.001";

  public static final double MIN_SSO_SESSION_TIME_HOURS = 1.0;
  public static final String MIN_SSO_SESSION_TIME_HOURS_STRING = "1.0";

  public static final double MIN_REMAINING_SESSION_TIME_DAYS = 0.001;
  public static final String MIN_REMAINING_SESSION_TIME_STRING = "0.001";

  public static final String NULL_STRING           = "";
  /**
   * Same text as NlsUtil.LOCALE_PARAM, "locale".
   */
  public static final String LOCALE                = "locale";
  public static final String DONE                  = "done";
  public static final String MODIFY                = "modify";
  /**
   * Same text as ERROR_CODE below.
   */
  public static final String ERROR                 = "p_error_code";
  public static final String LOGIN_SUBMIT_URL      = "/sso/auth";
  public static final String PWD_SUBMIT_URL        = "/sso/ChangePwdServlet";
  /**
   * Begins with '?', so it opens a query string and the token value must follow it directly;
   * SITE2_PSTORE_TOKEN_L is the bare name without the '?'.
   */
  public static final String SITE2PSTORETOKEN      = "?site2pstoretoken=";
  public static final String SITE2_PSTORE_TOKEN_L  = "site2pstoretoken";
  /**
   * Differs from SITE2_PSTORE_TOKEN_L only in letter case, which matters because servlet request
   * parameter names are matched case-sensitively.
   */
  public static final String SITE2_PSTORE_TOKEN_U  = "Site2pstoreToken";

  /**
   * Same text as LOGOUT_DONE_URL; likewise DONE_URL_REDIR below repeats the value of DONE.
   */
  public static final String DONE_URL              = "p_done_url";
  public static final String USER_NAME             = "p_username";
  public static final String SSO_USER_NAME         = "ssousername";
  public static final String PWD                   = "password";
  public static final String SUBSCRIBER_NAME       = "p_subscribername";
  public static final String SUBMIT_URL            = "p_submit_url";
  public static final String CANCEL              = "CANCEL";
  public static final String CANCEL_URL            = "p_cancel_url";
  public static final String ACTION                = "p_action";
  public static final String PWD_IS_EXP           = "p_pwd_is_exp";
  public static final String OLD_PWD           = "p_old_password";
  public static final String NEW_PWD           = "p_new_password";
  public static final String NEW_PWD_CONFIRM           = "p_new_password_confirm";
  public static final String ERROR_CODE            = "p_error_code";
  /**
   * Same text as APP_CTX_PARAM.
   */
  public static final String APPCTX                = "appctx";
  public static final String SUB_NAME              = "subscribername";
  public static final String REQUEST               = "p_request";
  public static final String TYPE                  = "type";
  public static final String MODE                  = "mode";
  public static final String ID                    = "id";
  public static final String NAME                  = "name";
  public static final String EXT_APP_NAME          = "eappName";
  public static final String EXT_APP_LOGIN_URL     = "loginURL";
  public static final String EXT_APP_AUTH_TYPE     = "authType";
  public static final String EXT_APP_USR_FIELD     = "usrField";
  public static final String EXT_APP_PWD_FIELD     = "pwdField";
  public static final String EXT_APP_EF_NAME       = "exfName";
  public static final String EXT_APP_EF_VALUE      = "exfValue";
  public static final String EXT_APP_EF_VISIBLE    = "exfVisible";

  public static final String DONE_URL_REDIR        = "done";
  public static final String BACK_URL              = "p_back";

  public static final String EALOGIN_PAPPID        = "p_app_id";
  public static final String EALOGIN_CTRLLER       = "/sso/ealogin";
  /**
   * Same text as LOGOUT_PAPP_NAME.
   */
  public static final String EALOGIN_PAPP_NAME     = "p_app_name";
  public static final String EALOGIN_USERNAME      = "p_app_username";
  public static final String EALOGIN_PWD           = "p_app_pwd";
  public static final String EALOGIN_EXNAME        = "extappfieldname";
  public static final String EALOGIN_EXVALUE       = "extappfieldvalue";
  public static final String EALOGIN_EXDISPLAY     = "extappfielddisplay";
  public static final String EALOGIN_REMCREDS      = "p_remember_credentials";
  public static final String EALOGIN_ID            = "ID";
  public static final String EALOGIN_DESTURL       = "DestinationURL";
  public static final String EALOGIN_CHARSET       = "extAppCharset";


  public static final String LOGOUT_DONE_URL       = "p_done_url";
  public static final String LOGOUT_PAPP_NAME      = "p_app_name";
  public static final String LOGOUT_PAPP_URL       = "p_app_logout_url";

  public static final String PAPP_NAME             = "p_site_name";
  public static final String PAPP_SITE_TOKEN       = "p_site_token";
  public static final String PAPP_HOME_URL         = "p_home_url";
  public static final String PAPP_SUCCESS_URL      = "p_success_url";
  public static final String PAPP_LOGOUT_URL       = "p_logout_url";
  public static final String PAPP_START_DATE       = "p_start_date";
  public static final String PAPP_END_DATE         = "p_end_date";
  public static final String PAPP_ADMIN_INFO       = "p_admin_info";
  public static final String PAPP_ADMIN_ID         = "p_admin_id";
  public static final String SVR_COOKIE_LIFE       = "p_cookie_life";
  public static final String SVR_IP_CHECK          = "p_cookie_ip_check";

  public static final String SASSO_AUTHN_URL       = "SASSOAuthnUrl";
  public static final String SASSO_LOGOUT_URL      = "SASSOLogoutUrl";

  public static final String SETLANG_CODE          = "p_http_language";
  public static final String SETLANG_URL           = "p_requested_url";

  public static final String SSO_ADMIN_ROLE_DN     = "ssoAdministratorGroupDN";

  /* Name of the connectionIdleTimeout parameter */
  public static final String CONN_IDLE_TIMEOUT_PARAM = "connectionIdleTimeout";

  /**
   * The idle timeout value is twice POOL_CHECK_INTERVAL: 120 against 60.
   */
  public static final int CONN_IDLE_TIMEOUT_PERIOD = 120;

  public static final int POOL_CHECK_INTERVAL = 60;

}// public abstract class SSOConst
