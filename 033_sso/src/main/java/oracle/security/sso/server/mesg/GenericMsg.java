package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle it only has to supply getContents, and the base class answers getString,
 * getObject and getKeys from that. Its name has no locale suffix, so it is the base bundle that
 * ResourceBundle.getBundle falls back to. Any locale-specific sibling the loader finds becomes a
 * child, and keys missing from that child are resolved here. A key absent here and in every child
 * makes getString throw MissingResourceException, so a misspelled key fails at lookup instead of
 * showing empty text.
 */
public class GenericMsg extends ListResourceBundle
  implements GenericMsgID
{
  /**
   * ListResourceBundle calls this lazily on the first key lookup for a bundle instance and copies
   * the pairs into its own map. The table is therefore read once per loaded bundle, and later
   * changes to the array do not reach that bundle's lookups. Each row must be a String key
   * followed by a non-null value, because a null in either slot makes that first lookup throw
   * NullPointerException. If a key appears twice, the later row overwrites the earlier one in the
   * map.
   */
  public Object [][] getContents() 
  {
    // Returns the shared static array itself rather than a copy, so the bundle's map and any
    // caller of getMsgBundle start from identical rows.
    return m_contents;
  }

  /**
   * Gives code outside the ResourceBundle machinery the whole table at once, for example to walk
   * every pair, without loading a bundle or going through locale fallback. It is static, so no
   * instance is needed. It always yields this class's English rows and never a locale-specific
   * sibling's, whatever the caller's locale.
   */
  public static Object [][] getMsgBundle() 
  {
    // Hands back the same array reference as getContents. Each element is an Object[] of length
    // two, with the key String at index 0 and the text at index 1. A caller reads row i as
    // getMsgBundle()[i][0] and getMsgBundle()[i][1]; for the first row these are "home" and
    // "Home".
    return m_contents;
  }

  /**
   * The array is declared after the methods that return it, but static initialisation finishes
   * before either method can run, so neither ever sees null. It is built once, when the class is
   * initialised. Row order does not matter for lookups, which go by key, and getKeys does not
   * promise it, but it is the order a caller of getMsgBundle walks. Multi-part values are joined
   * with + at compile time into single constant strings, so each piece must carry its own spaces
   * at the joins. Adding a text means adding one {key, value} row here with a key not already
   * used, since a repeated key replaces the earlier row.
   */
  private static final Object[][] m_contents = 
  {
    {"home","Home"},
    {"login","Login"},
    {"logout","Logout"},
    {"edit","Edit"},
    {"delete","Delete"},
    {"return","Return"},
    {"ok","OK"},
    {"cancel","Cancel"},
    {"apply","Apply"},
    {"close","Close"},
    {"error","Error:"},
    {"noscript","A script enabled browser is required for this page to function properly."},
    {"home_title","The Single Sign-On Server Home Page"},
    {"admin_title","Single Sign-On Server Administration"},
    {"admin_title_desc",
      "Configure partner and external applications for authentication " +
      "through the Single Sign-On Server, and edit the Single Sign-On " +
      "Server configuration"},
    {"index_title","Oracle Application Server Single Sign-On"},
    {"welcome","Welcome"},
    {"welcome_string","to Oracle Application Server Single Sign-On"},
    {"overview","Overview"},
    {"overview_desc_para1",
      "Oracle Application Server Single Sign-On supports single sign-on " +
      "for web applications, allowing web users who access Oracle " +
      "systems to sign in once, and be authenticated to multiple web " +
      "applications including Oracle and non-Oracle applications."},
    {"overview_desc_para2",
      "Oracle web applications delegate the login function to the " +
      "Oracle Application Server Single Sign-On. When a user first logs " +
      "into an Oracle application, the application redirects the user to the " +
      "Oracle Application Server Single Sign-On. The Oracle Application " +
      "Server Single Sign-On authenticates the user by verifying the " +
      "credentials entered by the user against those stored in Oracle " +
      "Internet Directory. After authenticating the user, and throughout " +
      "the rest of the session, the Oracle Application Server Single " +
      "Sign-On grants the user access to all the components the user " +
      "both seeks and is authorized to use."},
    {"overview_desc_para3",
      "Oracle Application Server Single Sign-On is a component of Oracle " +
      "Identity Management. A central component of Oracle Application " +
      "Server Security, Oracle Identity Management includes an LDAP V3 " +
      "directory service, directory synchronization service, identity " +
      "provisioning service, delegated administration service, " +
      "authentication and authorization services, and an X.509 V3 " +
      "certificate authority"},
    {"del_msg","You are about to delete"},
    {"del_confirm","Do you want to proceed?"},
    {"unknown_err","Unknown error."},
    {"edit_server_cfg","Edit Single Sign-On Server Configuration"},
    {"edit_server_cfg_desc",
      "Maintain the configuration information for the Single Sign-On Server."},
    {"session_policy","Single Sign-On Session Policy"},
    {"session_policy_desc",
      "Enter the Single Sign-On session duration and indicate whether " +
      "the Single Sign-On Server should do IP address verification. "},
    {"session_duration_lbl","Single Sign-On session duration"},
    {"hour_lbl","hours"},
    {"verify_ip",
      "Verify IP addresses for requests made to the Single Sign-On Server"},
    {"territory_sel","Territory Selection"},
    {"territory_sel_desc",
      "Select whether users can choose their geographical location " +
      "(territory) when they log on. Choosing a territory determines " +
      "localization settings such as date, currency, and decimal " +
      "formats. The list of territories offered to users depends on " +
      "the chosen language. " +
      "If you do not enable users to choose their territory, " +
      "the territory defaults to the most common for the chosen language"},
    {"territory_sel_chk","Enable Users To Choose Territory"},
    {"lang_sel","Language Selection"},
    {"lang_sel_desc",
      "Select whether users can choose their language when they log on"},
    {"lang_sel_chk","Enable Users To Choose Language"},
    {"err_sso_session",
      "Please enter a valid value for the Single Sign-On session duration field."},
    {"papp_access","Access Partner Applications"},
    {"papp_access_desc",
      "The following partner applications have delegated authentication " +
      "to the Single Sign-On Server. " +
      "Click on one of the links to access the corresponding application"},
    {"admin_papp","Administer Partner Applications"},
    {"admin_papp_desc",
      "Create or edit configuration information for partner " +
      "applications. Partner applications are applications that have " +
      "delegated authentication processing to the Single Sign-On Server."},
    {"papp_name","Partner Application Name"},
    {"admin","Administrator"},
    {"add_papp","Add Partner Application"},
    {"add_papp_desc",
      "Add a partner application that delegates authentication to the " +
      "Single Sign-On Server. The settings configured here include the " +
      "application URL, the valid login timeframe, and the application's " +
      "administrator contact information. "},
    {"modify_papp","Edit/Delete Partner Application"},
    {"modify_papp_desc",
      "Modify a partner application's configuration information or " +
      "delete it from the list of partner applications authenticated " +
      "through the Single Sign-On server. "},
    {"name", "Name"},
    {"home_url", "Home URL"},
    {"success_url", "Success URL"},
    {"logout_url", "Logout URL"},
    {"site_id", "Site ID"},
    {"site_token", "Site Token"},
    {"encr_key", "Encryption Key"},
    {"single_sign_on_url", "Single Sign-On URL"},
    {"single_sign_off_url", "Single Sign-Off URL"},
    {"add_papp_title", "Add Partner Applications"},
    {"edit_app_title", "Edit Partner Applications"},
    {"papp_login", "Partner Application Login"},
    {"papp_login_desc",
      "Enter the application name, the home URL and the success URL for this " +
      "application. The home URL is the application's home page. " +
      "The success URL refers to the URL to be redirected to upon successful login. " +
      "It must correspond to the procedure " +
      "that processes the user identification information from the Single Sign-On Server. " +
      "For administrative purposes, the application id, the application token, " +
      "and the encryption key used by the Single Sign-On Server to identify this " +
      "application are also displayed here. The application token must be used by the " +
      "partner application when requesting authentication."},
    {"valid_timeframe", "Valid Login Timeframe"},
    {"valid_timeframe_desc",
      "Enter the dates between which logins to the application will be allowed " +
      "through the Single Sign-On Server. " +
      "A null end date implies an indefinite login timeframe."},
    {"start_date", "Start Date"},
    {"end_date", "End Date"},
    {"date_format", "Use Format DD-MON-YYYY"},
    {"app_admin", "Application Administrator"},
    {"app_admin_desc",
      "Enter the email address and descriptive information " +
      "for the contact person or administrator of this partner application."},
    {"admin_info", "Administrator Information"},
    {"admin_email", "Administrator Email"},
    {"partner_app_table", "List of Partner Applications"},
    {"partner_app_del", "Delete Partner Application"},
    {"err_empty_site_name", "You must enter a valid value for the partner application name."},
    {"err_empty_home_url", "You must enter a valid value for the home URL."},
    {"err_empty_succ_url", "You must enter a valid value for the success URL."},
    {"err_empty_logout_url", "You must enter a valid value for the logout URL."},
    {"err_empty_start_date", "You must enter a valid value for the start date."},
    {"err_invalid_start_date", "You must enter a correct value for the start date."},
    {"err_invalid_end_date", "You must enter a correct value for the end date."},
    {"err_invalid_start_end_date",
      "Please enter a valid pair of dates. " +
      "The end date must come after the start date."},
    {"err_delete_papp", "Could not delete the specified Partner Application."},
    {"admin_ext_app", "Administer External Applications"},
    {"admin_ext_app_desc",
      "Create or edit configuration information for external " +
      "applications. External applications are web-based applications " +
      "that perform their own user name/password authentication through " +
      "HTML login forms. " +
      "The Single Sign-On Server will login to these applications on " +
      "behalf of the user."},
    {"add_ext_app", "Add External Application"},
    {"add_ext_app_desc",
      "Add an external application that supports HTML form-based " +
      "authentication. The settings configured here include the " +
      "application login URL, fieldnames used for the user name and " +
      "password fields, and the form submission method."},
    {"modify_ext_app", "Edit/Delete External Application"},
    {"modify_ext_app_desc",
      "Modify an external application's configuration or delete it " +
      "from the list of external applications. You may click on an " +
      "application link to test the login to that external application."},
    {"ext_app_name", "Application Name"},
    {"ext_app_id", "Application ID"},
    {"add_ext_app_title", "Add External Applications"},
    {"edit_ext_app_title", "Edit External Applications"},
    {"ext_app_login", "External Application Login"},
    {"ext_app_login_desc",
      "Enter the application name, the login URL, and the user " +
      "name and password HTML field names used by the application's " +
      "login form. " +
      "The login URL is typically the submit action of the application's " +
      "login form. It will be used in conjunction with the user " +
      "name and password field names to perform a single sign-on login " +
      "into this application. The login URL as well as the user " +
      "name and password field names should be determined by inspecting " +
      "the source of the application's standard login form." +
      "User name/id, password, additional field etc. values are not required " +
      "for Basic authentication and Login URL should be a URL that requires " +
      "authentication."},
    {"ext_app_login_ins",
      "Enter your user name (or other form of application " +
      "identification) and password for this application. You may " +
      "also enter custom values for and additional login parameters " +
      "shown. The Single Sign-On Server uses " +
      "this information to login on your behalf.\n" +
      "If you click Remember My Login Information For This Application, " +
      "you will then be logged in automatically each time you access " +
      "this application."},
    {"application_name", "Application Name"},
    {"application_id", "Application ID"},
    {"login_url", "Login URL"},
    {"username_field", "User Name/ID Field Name"},
    {"username", "User Name/ID"},
    {"password_field", "Password Field Name"},
    {"password", "Password"},
    {"rem_login_info", "Remember My Login Information for this Application"},
    {"auth_method", "Authentication Method"},
    {"auth_method_desc",
      "Select the authentication method used by this application. " +
      "The POST method submits the credentials with the body of the " +
      "form. The GET method submits the login credentials as part " +
      "of the login URL."},
    {"auth_type_used", "Type of Authentication Used"},
    {"additional_fields", "Additional Fields"},
   {"additional_fields_desc",
     "Type the names and values of any additional fields that are " +
      "submitted with the login form of the external application."},
    {"field_name", "Field Name"},
    {"field_value", "Field Value"},
    {"display_to_user", "Display to User"},
    {"ext_app_table", "List of External Applications"},
    {"ext_app_del", "Delete External Application"},
    {"eapp_err_delete", "Could not delete the specified External Application."},
    {"ext_app_not_found", "The specified External Application is not available."},
    {"ext_app_create_err", "Could not create the External Application."},
    {"ext_app_modify_err", "Could not modify the External Application."},
    {"ext_app_name_err", "You must specify a value for the Application Name field."},
    {"ext_app_loginurl_err1", "You must specify a value for the Login URL field."},
    {"ext_app_loginurl_err2", "You must enter a correct value for the Login URL field."},
    {"ext_app_usrfld_err", "You must specify a value for the User Name/ID Field Name."},
    {"ext_app_pwdfld_err", "You must specify a value for the Password Field Name."},
    {"ext_app_authtype_err", "You must specify a correct value for the application authentication type."},
    {"ext_app_extflds_err", "You have entered the additional fields incorrectly. In addition, you cannot reduce the existing extra fields."},
    {"eapp_name_null", "You must enter a correct value for the Username/ID field."},
    {"eapp_pwd_null", "You must enter a correct value for the Password Field."},
    {"single_sign_off", "Single Sign-Off"},
    {"sign_off_lbl", "You will see a checkmark image next to each application for successful logout. If you see any broken images please close all open browser windows to complete logout."},
    {"partner_app", "Partner Application Name"},
    {"logout_status", "Logout Status"},
    {"copyright", "Copyright &copy; 1999-2005, Oracle. All Rights Reserved."},
    {"legale_notice", "Unauthorized use of this site is prohibited and may subject you to civil and criminal prosecution."},
    {"right_click_disabled","Right Click Disabled."},
    {"basic_auth_wait_msg", "Authenticating with WebServer."},
    {"ext_app_username_null","UserName/ID cannot be null."},
    {"ext_app_pwd_null", "Password cannot be null."},
    {"sign_in","Sign In"},
    {"enter_uname_pwd","Enter your Single Sign-On user name and password to sign in." },
    {"usrname","User Name" },
    {"passwd","Password" },
    {"subscriber","Subscriber"},
    {"company","Company"},
    {"chng_pwd_lbl","Change Password"},
    {"old_pwd_lbl","Old Password"},
    {"new_pwd_lbl","New Password"},
    {"cnf_pwd_lbl","Confirm New Password"},
    {"sign_out_hint","Sign in as a different user."},
    {"oldcnf_pwd_lbl","Enter your old password and a new password. Confirm your new password to make sure you entered it correctly."}
  };
}
