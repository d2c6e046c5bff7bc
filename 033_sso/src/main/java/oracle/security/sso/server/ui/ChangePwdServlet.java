/*
 * Handles a change-password form submit. It reads the action, expiry flag, return URL, token, user
 * name and optional realm from request parameters. Then it cancels back to the return URL, sends
 * the user back to the form with an error code, or asks the directory repository to change the
 * password. A successful or failed directory change is audited before the redirect; if the audit
 * insert throws a DBException, the request ends with a server error instead. Every path back to
 * the form goes through constructPwdPageURL, so each one carries the same parameters.
 */
package oracle.security.sso.server.ui;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.sso.server.auth.AuthUtil;
import oracle.security.sso.server.ldap.DirectoryException;
import oracle.security.sso.server.ldap.OIDUserRepository;
import oracle.security.sso.server.util.AuditUtil;
import oracle.security.sso.server.util.SSODebug;
import oracle.security.sso.server.util.URLEncoder;
import oracle.security.sso.util.CSSUtil;
import oracle.security.sso.util.NlsUtil;
import oracle.security.sso.util.SSOUtil;

public class ChangePwdServlet extends HttpServlet
{
  /**
   * Used only as the prefix of debug messages.
   */
  private String CLASS_NAME = "ChangePwdServlet";
  /**
   * Initial value of the request fields, and the value an empty realm is compared against.
   */
  private static String STRING_EMPTY = "";

  public ChangePwdServlet() { }

  public void init() { }

  public void destroy() { }

    /**
     * Called from the servlet engine because of a GET request.
     * This servlet handles both POST and GET calls.
     *
     */
  public void doGet( HttpServletRequest req, HttpServletResponse res )
       throws ServletException, IOException
  {
    // GET is routed through doPost so both methods share the same parameter handling and
    // redirects.
    doPost(req, res);
  }

  /**
     * Called from the servlet engine because of a POST request.
     * This servlet handles both POST and GET calls.
     *
     */
  public void doPost( HttpServletRequest req, HttpServletResponse res )
       throws ServletException, IOException
  {
    final String METHOD = "doPost";
    if(SSODebug.infoMsg)
      SSODebug.print(SSODebug.INFO, "Entered " + CLASS_NAME + ":" + METHOD + " method");
    String old_password = null;

    res.setContentType("text/html; charset=UTF-8");
    // The request encoding has to be set before the first getParameterValues call, or parameters
    // may be decoded with the container default.
    req.setCharacterEncoding("UTF-8");
    res.getWriter();
    String psAction = STRING_EMPTY;
    String pwd_is_expired = STRING_EMPTY;
    String done_url = STRING_EMPTY;
    String psUserName = STRING_EMPTY;
    String secretToken = STRING_EMPTY;
    String pwdPage = STRING_EMPTY;
    String realm = null;
    String confirm_password = null;
    String j_initial_url = null;
    String chgPasswdPage = null;
    String locale = null;

    // These parameters have no guard; if one is absent, getParameterValues returns null and the
    // indexing throws out of doPost.
    psAction = req.getParameterValues("p_action")[0];
    pwd_is_expired = req.getParameterValues("p_pwd_is_exp")[0];
    
    try
    {
       // The submit URL is optional; any exception here, including an absent parameter, falls back
       // to SSO_CHG_PWD_URI.
       j_initial_url =
        req.getParameterValues("p_submit_url")[0];
    }
    catch (Exception e )
    {
        j_initial_url = SSOUtil.SSO_CHG_PWD_URI;
    }
    done_url = req.getParameterValues("p_done_url")[0];
    // Every later redirect built from done_url starts either from a value that passed isTrustedURL
    // or from SSO_PARTNER_URI.
    if (!SSOUtil.isTrustedURL(req, done_url))
        done_url = SSOUtil.SSO_PARTNER_URI;
    secretToken = req.getParameterValues("site2pstoretoken")[0];
    psUserName = req.getParameterValues("p_username")[0];
    confirm_password = null;
    old_password = null;

    try
    {
        // Trimmed, and an empty value or the literal "null" in any case becomes null; for example
        // " NULL " ends as null, as does an absent parameter.
        realm =
            req.getParameterValues("p_subscribername")[0];
        realm = realm.trim();
        if((realm.equals(STRING_EMPTY))||(realm.equalsIgnoreCase("null")))
          realm = null;
    }
    catch (Exception e )
    {
        realm = null;
    }

    pwdPage = null;
    // Mobile clients get the wireless page; otherwise the configured URL is used unless it holds
    // the "UNUSED" sentinel, in which case the built-in page is used.
    if(AuthUtil.isMobileClient(req))
    {
      chgPasswdPage = AuthUtil.wirelessChgPasswdPage;
      if(SSODebug.dbgMsg)
        SSODebug.print(SSODebug.DEBUG,
                             "Wireless chg password page: "+chgPasswdPage);
    }
    else
    {
      if(AuthUtil.chgPasswdUrl.equals("UNUSED"))
          chgPasswdPage = AuthUtil.chgPasswdPage;
      else
          chgPasswdPage = AuthUtil.chgPasswdUrl;
    }
    locale = null;
    // Locale is only looked up when the policy enables it, and is only appended to the success and
    // cancel redirects when non-null.
    if(AuthUtil.polManager.isChgPwdPageLocaleEnabled())
    {
        if(SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, CLASS_NAME + " Change Password page locale parameter enabled");
        locale = NlsUtil.getLocaleString(req,0);

    }

    // Only "CANCEL" and "OK" are handled; any other action gets a 400 response.
    if( psAction.equals("CANCEL") )
    {
        if(SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, "User entered CANCEL button on chg password page");

        // An expired password marked FORCE cannot be cancelled, so the user is sent back to the
        // form with pwd_force_change_err.
        if( pwd_is_expired.equals("FORCE") )
        {
            if(SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, "User is forced to change the password");

            pwdPage = constructPwdPageURL(done_url, secretToken, psUserName, realm,
                                          j_initial_url, pwd_is_expired,
                                          "pwd_force_change_err", chgPasswdPage, req);

            if(SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, "Forcing user to Change the password by " +
                                               "redirecting to: " + pwdPage);

            res.sendRedirect(CSSUtil.filterCSSEx(pwdPage));
            return;
        }

        // User name and realm are URL-encoded before they go into the query string; a null realm
        // is concatenated as the text "null".
        psUserName = URLEncoder.encode(psUserName);
        if ( realm != null && !realm.equals(STRING_EMPTY) )
        {
            realm = URLEncoder.encode( realm );
        }

        // The cancel redirect names the user p_username, while the success redirect below uses
        // ssousername.
        done_url = done_url + "?" + "site2pstoretoken" + "="+secretToken + "&" +  "p_username" + "=" + psUserName +
                "&" + "p_subscribername" +
          "=" + realm;
        if(locale != null)
        {
            done_url = done_url + "&" + "locale" + "=" + locale;
        }
        done_url = CSSUtil.filterCSSEx(done_url);


        if(SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, CLASS_NAME+ " Redirecting user to: " + done_url);
        res.sendRedirect(done_url);
        return;
    }
    else if(psAction.equals("OK"))
    {
        try
        {
          // An absent parameter, or a value of "" or "null", lands in the catch below. That catch
          // always sends null_old_pwd_err, whatever the exception message is.
          old_password = req.getParameterValues("p_old_password")[0];
          old_password.trim();
          if(old_password.equals("null") || old_password.equals(""))
          {
            if(SSODebug.dbgMsg)
              SSODebug.print(SSODebug.DEBUG, CLASS_NAME + " Old password value is null or empty.");
            throw new Exception("Please type in your old password");
          }
        }
        catch( Exception e )
        {
            if(SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, "Old Password was sent blank. Redirecting user to change password page ", e);

            pwdPage = constructPwdPageURL(done_url, secretToken, psUserName, realm,
                                          j_initial_url, pwd_is_expired,
                                          "null_old_pwd_err", chgPasswdPage, req );

            if(SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, "Redirecting user to Change the password by " +
                                               "redirecting to: " + pwdPage);

            res.sendRedirect(CSSUtil.filterCSSEx(pwdPage));
            return;
        }
        String newPassword1 = null;
        try
        {
          // Here the exception message becomes the error code, so an empty new password yields
          // null_new_pwd_err and an empty confirmation yields no_password_error.
          newPassword1 = req.getParameterValues("p_new_password")[0];
          newPassword1.trim();
          if(newPassword1.equals("null") || newPassword1.equals(""))
          {
            if(SSODebug.dbgMsg)
              SSODebug.print(SSODebug.DEBUG, CLASS_NAME + " New password value is null or empty.");
              throw new Exception("null_new_pwd_err");
          }

          confirm_password = req.getParameterValues("p_new_password_confirm")[0];
          confirm_password.trim();
          if(confirm_password.equals("null") || confirm_password.equals(""))
          {
            if(SSODebug.dbgMsg)
              SSODebug.print(SSODebug.DEBUG, CLASS_NAME + " New confirm password value is null or empty.");
              throw new Exception("no_password_error");
          }

          // A mismatch redirects right away with confirm_pwd_fail_txt instead of throwing, so the
          // catch below is skipped for this case.
          if( !newPassword1.equals(confirm_password) )
          {
            pwdPage = constructPwdPageURL(done_url, secretToken, psUserName, realm,
                                          j_initial_url, pwd_is_expired,
                                          "confirm_pwd_fail_txt",
                                          chgPasswdPage, req);

            if(SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, "Redirecting user to Change the password by " +
                                               "redirecting to: " + pwdPage);

            res.sendRedirect(CSSUtil.filterCSSEx(pwdPage));
            return;
          }
        }
        catch( Exception e )
        {
          if(SSODebug.dbgMsg)
              SSODebug.print(SSODebug.DEBUG, "New Password or confirm new password was sent blank ", e);

          // p_error_code is whatever message the caught exception carries.
          pwdPage = constructPwdPageURL(done_url, secretToken, psUserName, realm,
                                        j_initial_url, pwd_is_expired,
                                        e.getMessage(), chgPasswdPage, req );

            if(SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, "Redirecting user to Change the password by " +
                                               "redirecting to: " + pwdPage);

            res.sendRedirect(CSSUtil.filterCSSEx(pwdPage));
            return;
          }
    }
    else
    {
        // Nothing is read or changed for an unknown action; the response is a plain 400.
        res.sendError(res.SC_BAD_REQUEST);
        return;
    }


  // Reached only for "OK" with a non-empty old password and matching, non-empty new and confirm
  // values. confirm_password therefore equals newPassword1 when it is passed as the new password.
  try
  {
    //Call Change Password API
    OIDUserRepository.changeUserPwd(psUserName,
                                    realm,
                                    old_password,
                                    confirm_password);
    // If here implies the pwd was changed successfully
    if(SSODebug.dbgMsg)
      SSODebug.print(SSODebug.DEBUG, " Adding successful change password audit event");
    // The password has already changed at this point; if the success audit insert fails, the user
    // still gets a 500 with a localized message instead of the redirect.
    try
    {
      AuditUtil.addAuditLog( AuditUtil.getRealmID(realm),
                             AuditUtil.LOGIN_EVENT,
                             psUserName,
                             AuditUtil.ACTION_CHNG_PASSWD_OK,
                             AuditUtil.LOGIN_SUCCESS_ACTION,
                             req.getRemoteAddr(),
                             AuditUtil.SSO_SITE,
                             AuditUtil.CHPWD_SUCCESS_MESSAGE,
                             " ");
    }
    catch(oracle.security.sso.server.util.DBException dbe)
    {
      SSODebug.print(SSODebug.ERROR, "Audit event, CHPWD_SUCCESS_OK for user: " +
                                      psUserName + " could not be inserted.");
      res.sendError(res.SC_INTERNAL_SERVER_ERROR,SSOUtil.getNLSMessage(req,"internal_server_try_later_err"));
      return;
    }

  }
  catch(DirectoryException e)
  {
    // A DirectoryException is logged, audited as a failed change, and the user is returned to the
    // form with the exception message as the error code.
    if(SSODebug.warnMsg)
      SSODebug.print(SSODebug.WARN, "LDAP exception while changing the password: " +
                                    e.getMessage(),e);

    if(SSODebug.dbgMsg)
      SSODebug.print(SSODebug.DEBUG, " Adding Change Password failed audit event");
    // If the failure audit cannot be inserted, the response is a 500 rather than the form.
    try
    {
      AuditUtil.addAuditLog( AuditUtil.getRealmID(realm),
                             AuditUtil.LOGIN_EVENT,
                             psUserName,
                             AuditUtil.ACTION_CHANGE_PASSWD_FAILED,
                             AuditUtil.LOGIN_FAILED_ACTION,
                             req.getRemoteAddr(),
                             AuditUtil.SSO_SITE,
                             AuditUtil.CHPWD_FAILED_MESSAGE,
                             " ");
    }
    catch(oracle.security.sso.server.util.DBException dbe)
    {
      SSODebug.print(SSODebug.ERROR, "Audit event, CHGPWD_FAILED_MESSAGE for user: " +
                                      psUserName + " could not be inserted.");
      res.sendError(res.SC_INTERNAL_SERVER_ERROR,SSOUtil.getNLSMessage(req,"internal_server_try_later_err"));
      return;
    }

    pwdPage = constructPwdPageURL(done_url, secretToken, psUserName, realm,
                                  j_initial_url, pwd_is_expired,
                                  e.getMessage(), chgPasswdPage, req );

    if(SSODebug.dbgMsg)
        SSODebug.print(SSODebug.DEBUG, "Redirecting user to Change the password by " +
                                       "redirecting to: " + pwdPage);

    res.sendRedirect(CSSUtil.filterCSSEx(pwdPage));
    return;
  }

        // Same query building as the cancel path, except that the user name is sent as
        // ssousername.
        psUserName = URLEncoder.encode(psUserName);
        if ( realm != null && !realm.equals(STRING_EMPTY) )
        {
            realm = URLEncoder.encode( realm );
        }
        done_url = done_url + "?" + "site2pstoretoken" + "=" + secretToken +
                              "&" + "ssousername" + "=" + psUserName +
                              "&" + "p_subscribername" +
          "=" + realm;
        if(locale != null)
        {
            done_url = done_url + "&" + "locale" + "=" + locale;
        }
        done_url = CSSUtil.filterCSSEx(done_url);


        if(SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, CLASS_NAME + " Redirecting user to: " + done_url);
        if(SSODebug.infoMsg)
             SSODebug.print(SSODebug.INFO, "Exiting "+ CLASS_NAME+":"+METHOD+" method");
        // Success ends with a redirect to done_url carrying the token, user, realm and optional
        // locale.
        res.sendRedirect(done_url);
        return;
  }

    /*** Subroutines ***/
  private String constructPwdPageURL(String done_url,
                                     String secretToken,
                                     String psUserName,
                                     String realm,
                                     String j_initial_url,
                                     String pwd_is_expired,
                                     String error_time,
                                     String pwdPage,
                                     HttpServletRequest req )
  {
    // done_url, the user name, a non-empty realm and the submit URL are URL-encoded; the token,
    // expiry flag and error code are appended as given.
    String locale = null;
    done_url = URLEncoder.encode(done_url);
    psUserName = URLEncoder.encode(psUserName);
    if ( realm != null && !realm.equals(STRING_EMPTY) )
    {
        realm = URLEncoder.encode(realm);
    }
    // For example, with pwdPage "/chgpwd", an expiry flag of FORCE, a null realm and error
    // pwd_force_change_err, the result is
    // "/chgpwd?p_done_url=…&site2pstoretoken=…&p_username=…&p_subscribername=null&p_submit_url=…&p_pwd_is_exp=FORCE&p_error_code=pwd_force_change_err".
    pwdPage = pwdPage + "?" + "p_done_url" + "=" + done_url +
                          "&" + "site2pstoretoken" + "=" + secretToken +
                          "&" + "p_username"  + "=" + psUserName +
                          "&" + "p_subscribername" + "=" + realm +
                          "&" + "p_submit_url" + "=" +
                          URLEncoder.encode(j_initial_url) + "&" +
                          "p_pwd_is_exp" + "=" +
                          pwd_is_expired + "&" +
                          "p_error_code" + "=" + error_time;
    // The locale is looked up again from the request here rather than taken from doPost, under the
    // same policy check.
    if(AuthUtil.polManager.isChgPwdPageLocaleEnabled())
    {
        if(SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, CLASS_NAME + " Change Password page locale parameter enabled");
        locale = NlsUtil.getLocaleString(req,0);
        if(locale != null)
        {
            pwdPage = pwdPage + "&" + "locale" + "=" + locale;
        }
    }

    try
    {
      if(SSODebug.dbgMsg)
        SSODebug.print(SSODebug.DEBUG, "constructPwdPageURL: Retrieving appctx value.");
      // appctx is passed through only when present and accepted by AuthUtil.isValidAppctx; an
      // absent parameter throws, and the catch just logs it.
      String appctx = req.getParameterValues("appctx")[0];
      if((appctx != null) && AuthUtil.isValidAppctx(appctx))
      {
        if(SSODebug.dbgMsg)
          SSODebug.print(SSODebug.DEBUG, "constructPwdPageURL: appctx value is " + appctx);
        pwdPage = pwdPage + "&appctx=" + appctx;
      }
    }
    catch(Exception ex)
    {
      if(SSODebug.dbgMsg)
        SSODebug.print(SSODebug.DEBUG, "constructPwdPageURL: Exception occured while attempting to get appctx value.", ex);
    }

    // The URL is returned unfiltered; each caller applies CSSUtil.filterCSSEx before redirecting.
    return pwdPage;
  }
}
