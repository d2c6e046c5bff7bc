/*
 * Declares the shared set of message keys for the single sign-on server's user-facing text. Each
 * constant is the string key that a locale bundle such as GenericMsg_ar maps to translated text,
 * and classes that implement the interface, as GenericMsg_ar does, can use the constants by simple
 * name. Interface fields are implicitly public, static and final, so every value is a compile-time
 * constant copied into the classes that use it. Changing a value therefore means recompiling those
 * classes and updating the matching row in each bundle.
 */
package oracle.security.sso.server.mesg;

public interface GenericMsgID {
    /**
     * Not a message key but a version label kept beside the keys; no bundle row needs to translate
     * it.
     */
    final static String VERSION               = "9.0.4";
    /**
     * Base name in the form ResourceBundle.getBundle expects; for an Arabic locale the loader
     * appends the _ar suffix and finds GenericMsg_ar in this package, then consults bundles for
     * broader locales, ending at this base name.
     */
    final static String MESSAGE_BUNDLE_NAME   = "oracle.security.sso.server.mesg.GenericMsg";

    /**
     * The Arabic table translates home, login and logout but has no sso row, so a lookup of sso
     * there is answered by a parent bundle or fails with MissingResourceException.
     */
    final static String SSO                   = "sso";
    final static String HOME                  = "home";
    final static String LOGIN                 = "login";
    final static String LOGOUT                = "logout";

    /**
     * Keys are matched exactly and case-sensitively, so each value here must equal the first
     * element of a row in every bundle that translates it.
     */
    final static String EDIT                  = "edit";
    final static String DELETE                = "delete";
    final static String RETURN                = "return";

    final static String CLOSE                 = "close";
    final static String OK                    = "ok";
    final static String APPLY                 = "apply";
    final static String CANCEL                = "cancel";
    final static String ERROR                 = "error";

    /**
     * WELCOME and WELCOME_STRING are distinct keys with distinct values, so a bundle must supply
     * each one separately.
     */
    final static String NOSCRIPT              = "noscript";
    final static String HOME_TITLE            = "home_title";
    final static String INDEX_TITLE           = "index_title";
    final static String WELCOME               = "welcome";
    final static String WELCOME_STRING        = "welcome_string";

    /**
     * The three paragraph keys differ only by their numeric suffix; a fourth paragraph needs a new
     * constant here and a row in each bundle.
     */
    final static String OVERVIEW              = "overview";
    final static String OVERVIEW_DESC_PARA1   = "overview_desc_para1";
    final static String OVERVIEW_DESC_PARA2   = "overview_desc_para2";
    final static String OVERVIEW_DESC_PARA3   = "overview_desc_para3";

    final static String DEL_MSG               = "del_msg";
    final static String DEL_CONFIRM           = "del_confirm";
    /**
     * The constant name and its value differ (unknown_err), so search the bundles by the value,
     * not by the name.
     */
    final static String UNKNOWN_ERROR         = "unknown_err";

    final static String ADMIN_TITLE           = "admin_title";        // page title
    final static String ADMIN_TITLE_DESC      = "admin_title_desc";   // page description

    final static String EDIT_SERVER_CFG       = "edit_server_cfg";
    final static String EDIT_SERVER_CFG_DESC  = "edit_server_cfg_desc";

    final static String SESSION_POLICY        = "session_policy";
    final static String SESSION_POLICY_DESC   = "session_policy_desc";
    /**
     * All five session-policy keys have rows in the Arabic table, so that page resolves fully from
     * GenericMsg_ar.
     */
    final static String SESSION_DURATION_LBL  = "session_duration_lbl";
    final static String HOUR_LBL              = "hour_lbl";
    /**
     * VERIFY_IPADDRESS resolves to the shorter key verify_ip.
     */
    final static String VERIFY_IPADDRESS      = "verify_ip";

    final static String TERRITORY_SEL         = "territory_sel";
    final static String TERRITORY_SEL_DESC    = "territory_sel_desc";
    final static String TERRITORY_SEL_CHK     = "territory_sel_chk";
    /**
     * Language keys use the lang_ prefix in their values while the constants spell out LANGUAGE.
     */
    final static String LANGUAGE_SEL          = "lang_sel";
    final static String LANGUAGE_SEL_DESC     = "lang_sel_desc";
    final static String LANGUAGE_SEL_CHK      = "lang_sel_chk";

    /**
     * ERROR_SSO_SESSION resolves to err_sso_session, with the words in a different order than the
     * constant name.
     */
    final static String ERROR_SSO_SESSION     = "err_sso_session";

    final static String ACCESS_PARTNER_APP    = "papp_access";        // page Title
    final static String ACCESS_PARTNER_APP_DESC = "papp_access_desc";
    final static String ADMIN_PARTNER_APP     = "admin_papp";         // page Title
    final static String ADMIN_PARTNER_APP_DESC= "admin_papp_desc";
    /**
     * PARTNER_APP_NAME and NAME are separate keys: papp_name is translated in the Arabic table,
     * while name needs its own row.
     */
    final static String PARTNER_APP_NAME      = "papp_name";
    /**
     * ADMINISTRATOR resolves to the bare key admin, which the Arabic table translates; it has
     * nothing to do with the admin_ prefix on other keys.
     */
    final static String ADMINISTRATOR         = "admin";
    final static String ADD_PARTNER_APP       = "add_papp";
    final static String ADD_PARTNER_APP_DESC  = "add_papp_desc";

    final static String MODIFY_PARTNER_APP     = "modify_papp";
    final static String MODIFY_PARTNER_APP_DESC= "modify_papp_desc";
    final static String NAME                   = "name";                    // partner app name
    final static String HOME_URL               = "home_url";
    final static String SUCCESS_URL            = "success_url";
    final static String LOGOUT_URL             = "logout_url";
    final static String SITE_ID                = "site_id";
    final static String SITE_TOKEN             = "site_token";
    final static String ENCR_KEY               = "encr_key";
    final static String SINGLE_SIGN_ON_URL     = "single_sign_on_url";
    final static String SINGLE_SIGN_OFF_URL    = "single_sign_off_url";
    final static String ADD_PARTNER_APP_TITLE  = "add_papp_title";
    /**
     * EDIT_PARTNER_APP_TITLE uses edit_app_title, without the papp part that ADD_PARTNER_APP_TITLE
     * carries, so bundles must use that exact form.
     */
    final static String EDIT_PARTNER_APP_TITLE = "edit_app_title";
    final static String PARTNER_APP_LOGIN      = "papp_login";
    final static String PARTNER_APP_LOGIN_DESC = "papp_login_desc";

    final static String VALID_TIMEFRAME        = "valid_timeframe";
    final static String VALID_TIMEFRAME_DESC   = "valid_timeframe_desc";
    final static String START_DATE             = "start_date";
    final static String END_DATE               = "end_date";
    final static String DATE_FORMAT            = "date_format";

    /**
     * These partner-app validation keys carry an err_ prefix in their values while the constants
     * use PAPP_. The date keys tell an empty start date apart from an invalid start date, an
     * invalid end date, and an invalid start-end combination.
     */
    final static String PAPP_EMPTY_SITE_NAME   = "err_empty_site_name";
    final static String PAPP_EMPTY_HOME_URL    = "err_empty_home_url";
    final static String PAPP_EMPTY_SUCCESS_URL = "err_empty_succ_url";
    final static String PAPP_EMPTY_LOGOUT_URL  = "err_empty_logout_url";
    final static String PAPP_EMPTY_START_DATE  = "err_empty_start_date";
    final static String PAPP_INVALID_START_DATE= "err_invalid_start_date";
    final static String PAPP_INVALID_END_DATE  = "err_invalid_end_date";
    final static String PAPP_INVALID_START_END_DATE = "err_invalid_start_end_date";
    /**
     * PAPP_ERR_DELETE resolves to err_delete_papp, with the word order reversed from the constant
     * name.
     */
    final static String PAPP_ERR_DELETE        = "err_delete_papp";

    final static String APP_ADMIN              = "app_admin";               // Application Admin
    final static String APP_ADMIN_DESC         = "app_admin_desc";
    final static String ADMIN_INFO             = "admin_info";
    final static String ADMIN_EMAIL            = "admin_email";
    final static String PARTNER_APP_TABLE      = "partner_app_table";       // Title and description of the table
    final static String PARTNER_APP_DELETE     = "partner_app_del";         // message displayed after deletion.

    final static String ADMIN_EXT_APP          = "admin_ext_app";           // External Apps
    final static String ADMIN_EXT_APP_DESC     = "admin_ext_app_desc";      // External Apps description
    final static String ADD_EXT_APP            = "add_ext_app";
    final static String ADD_EXT_APP_DESC       = "add_ext_app_desc";
    final static String MODIFY_EXT_APP         = "modify_ext_app";
    final static String MODIFY_EXT_APP_DESC    = "modify_ext_app_desc";

    final static String EXT_APP_NAME           = "ext_app_name";        // ExtApp Name
    final static String EXT_APP_ID             = "ext_app_id";          // External App Id
    final static String ADD_EXT_APP_TITLE      = "add_ext_app_title";
    final static String EDIT_EXT_APP_TITLE     = "edit_ext_app_title";
    final static String EXT_APP_LOGIN          = "ext_app_login";
    final static String EXT_APP_LOGIN_DESC     = "ext_app_login_desc";
    final static String EXT_APP_LOGIN_INS      = "ext_app_login_ins";
    final static String APPLICATION_NAME       = "application_name";     // Application Name
    final static String APPLICATION_ID         = "application_id";       // Application Id
    final static String LOGIN_URL              = "login_url";
    final static String USERNAME_FIELD         = "username_field";
    final static String USERNAME               = "username";
    final static String PASSWORD_FIELD         = "password_field";
    final static String PASSWORD               = "password";
    final static String REM_LOGIN_INFO         = "rem_login_info";       // remember login info
    final static String AUTH_METHOD            = "auth_method";          // Authentication Method
    final static String AUTH_METHOD_DESC       = "auth_method_desc";     // Authentication Method description
    final static String AUTH_TYPE_USED         = "auth_type_used";       // type of authentication used by the app
    final static String ADDITIONAL_FIELDS      = "additional_fields";
    final static String ADDITIONAL_FIELDS_DESC = "additional_fields_desc";
    final static String FIELD_NAME             = "field_name";
    final static String FIELD_VALUE            = "field_value";
    final static String DISPLAY_TO_USER        = "display_to_user";

    final static String EXT_APP_TABLE          = "ext_app_table";
    final static String EXT_APP_DELETE         = "ext_app_del";

    /**
     * External-app error keys mix two value prefixes, eapp_ and ext_app_, so the constant prefix
     * does not predict the key.
     */
    final static String EAPP_ERR_DELETE        = "eapp_err_delete";
    final static String EXT_APP_NOTFOUND       = "ext_app_not_found";
    final static String EXT_APP_CREATE_ERR     = "ext_app_create_err";
    final static String EXT_APP_MODIFY_ERR     = "ext_app_modify_err";

    final static String EAPP_EMPTY_NAME        = "ext_app_name_err";    // Err msgs for invalid entry.
    /**
     * The two login URL keys differ only by suffix: EAPP_EMPTY_LOGINURL maps to err1 and
     * EAPP_INVALID_LOGINURL maps to err2.
     */
    final static String EAPP_EMPTY_LOGINURL    = "ext_app_loginurl_err1";
    final static String EAPP_INVALID_LOGINURL  = "ext_app_loginurl_err2";
    final static String EAPP_EMPTY_USERFIELD   = "ext_app_usrfld_err";
    final static String EAPP_EMPTY_PWDFIELD    = "ext_app_pwdfld_err";
    final static String EAPP_AUTHTYPE_ERR      = "ext_app_authtype_err";
    final static String EAPP_EXTRAFIELDS_ERR   = "ext_app_extflds_err";
    /**
     * EAPP_UNAME_NULL and EAPP_PWD_NULL are different keys from EXT_APP_USERNAME_NULL and
     * EXT_APP_PWD_NULL further down, so each pair needs its own bundle rows.
     */
    final static String EAPP_UNAME_NULL        = "eapp_name_null";
    final static String EAPP_PWD_NULL          = "eapp_pwd_null";

    final static String SINGLE_SIGN_OFF        = "single_sign_off";
    final static String SIGN_OFF_LBL           = "sign_off_lbl";

    final static String PARTNER_APP            = "partner_app";
    final static String LOGOUT_STATUS          = "logout_status";

    final static String COPYRIGHT_NOTICE       = "copyright";
    /**
     * Bundles must use the exact value legale_notice as the key for this text.
     */
    final static String LEGAL_NOTICE           = "legale_notice";
    final static String RIGHT_CLICK_DISABLED   = "right_click_disabled";

    final static String BASIC_AUTH_WAIT_MSG    = "basic_auth_wait_msg"; // for Basic Authentication
    final static String EXT_APP_USERNAME_NULL  = "ext_app_username_null";
    final static String EXT_APP_PWD_NULL       = "ext_app_pwd_null";
    final static String SIGN_IN                = "sign_in";

    /**
     * PARA_LOGIN_ERROR resolves to sso_forced_auth, a value that shares no words with the constant
     * name.
     */
    final static String PARA_LOGIN_ERROR       = "sso_forced_auth";
    /**
     * GITO_SESSION_EXP_ERR resolves to gito_err.
     */
    final static String GITO_SESSION_EXP_ERR   = "gito_err";

    final static String ENTER_USER_PASSWORD_LBL= "enter_uname_pwd";
    /**
     * USERNAME_LBL (usrname) and PASSWORD_LBL (passwd) are different keys from USERNAME (username)
     * and PASSWORD (password) above, so a bundle translating both forms needs four rows.
     */
    final static String USERNAME_LBL           = "usrname";
    final static String PASSWORD_LBL           = "passwd";
    final static String SUBSCRIBER_LBL         = "subscriber";
    final static String COMPANY_LBL            = "company";

    final static String CHANGE_PASSWORD_LBL    = "chng_pwd_lbl";
    final static String OLD_PASSWORD_LBL       = "old_pwd_lbl";
    final static String NEW_PASSWORD_LBL       = "new_pwd_lbl";
    final static String CNF_PASSWORD_LBL       = "cnf_pwd_lbl";

    final static String SIGN_OUT_HINT          = "sign_out_hint";

    /**
     * OLDNEWCNF_PASSWORD_LBL resolves to oldcnf_pwd_lbl, which has no new part, so search the
     * bundles by that exact value.
     */
    final static String OLDNEWCNF_PASSWORD_LBL = "oldcnf_pwd_lbl";
}
