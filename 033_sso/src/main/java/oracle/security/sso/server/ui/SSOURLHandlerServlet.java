package oracle.security.sso.server.ui;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.sso.util.CSSUtil;
import oracle.security.sso.util.NlsUtil;
import oracle.security.sso.util.SSOUtil;

/** 
 * SSOURLHandlerServlet is responsible for providing the functionality 
 * of handling the old SSO Server Urls and redirecting them appropriately. 
 *
 */

public class SSOURLHandlerServlet extends HttpServlet {
    
    /*
     * The following fields are the urlhandler URLs.
     */
    private HashMap m_legacyMap = new HashMap(); 
    private HashMap m_newMap = new HashMap();    
    
    private static final String GENERIC_URL = "/sso" ;
    private static final String LOGIN_URL = "1001" ;
    private static final String LOGOUT_URL = "1002";
    private static final String SVRCFG_URL = "1003";
    private static final String PAPPMGT_URL = "1004";
    private static final String EAPPMGT_URL = "1005";
    private static final String EALOGIN_URL = "1006";
    private static final String EALCHNG_URL = "1007";
    private static final String EALIST_URL = "1008";
    private static final String SETLANG_URL = "1009";
    /*
     * Constructor which initializes the legacyMap with the legacy urls 
     * and their corresponding codes & newMap with the codes and 
     * their corresponding new urls.
     */
    
    public SSOURLHandlerServlet() {
        m_legacyMap.put("/pls/orasso/orasso.wwsso_app_admin.ls_login", 
                                        LOGIN_URL);
        m_newMap.put(LOGIN_URL, "/sso/auth" );

        m_legacyMap.put("/pls/orasso/orasso.wwsso_app_admin.ls_logout", 
                                        LOGOUT_URL);
        m_newMap.put(LOGOUT_URL, "/sso/logout" );

        m_legacyMap.put("/pls/orasso/orasso.wwsso_app_admin.edit_ls_configuration", 
                                        SVRCFG_URL);
        m_newMap.put(SVRCFG_URL, "/sso/pages/ssocfg.jsp");

        m_legacyMap.put("/pls/orasso/orasso.wwsso_app_admin.papp_list", 
                                        PAPPMGT_URL);
        m_newMap.put(PAPPMGT_URL, "/sso/pages/papp.jsp");
        
        m_legacyMap.put("/pls/orasso/orasso.wwsso_app_admin.fapp_list", 
                                        EAPPMGT_URL);
        m_newMap.put(EAPPMGT_URL, "/sso/pages/eapp.jsp");

        m_legacyMap.put("/pls/orasso/orasso.wwsso_app_admin.fapp_process_login",
                                        EALOGIN_URL);
        m_newMap.put(EALOGIN_URL, "/sso/ealogin");

        m_legacyMap.put("/pls/orasso/orasso.wwsso_app_admin.edit_fappuser",
                                        EALCHNG_URL);
        m_newMap.put(EALCHNG_URL, "/sso/ealogin");

        m_legacyMap.put("/pls/orasso/orasso.wwsso_app_admin.external_apps_list",
                                        EALIST_URL);
        m_newMap.put(EALIST_URL, "/sso/eappslist");

        m_legacyMap.put("/pls/orasso/orasso.wwctx_app_language.set_language",
                                        SETLANG_URL);
        m_newMap.put(SETLANG_URL, "/sso");
    }

    public void doGet(HttpServletRequest req, HttpServletResponse res)
                                           throws IOException{   
        doPost(req,res);
    }

   /**
    * Services the requests of both get and post calls.
    */
    public void doPost(HttpServletRequest req, HttpServletResponse res)
                                           throws IOException{
        
        String reqUri = null;
        String urlCode = null;

        reqUri = req.getRequestURI();
        if (reqUri == null) {
            sendRedirect(res, GENERIC_URL);
            return;
        }
        urlCode = (String)m_legacyMap.get(reqUri);
        if (urlCode == null) {
            sendRedirect(res, GENERIC_URL);
            return;
        }

        // Process different urls.
        if (urlCode.equals(LOGIN_URL)) {
            handleLoginRedirect(req, res, (String)m_newMap.get(urlCode));
        }
        else if (urlCode.equals(LOGOUT_URL)) {
            handleLogoutRedirect(req, res, (String)m_newMap.get(urlCode));
        }
        else if (urlCode.equals(EALIST_URL)) {
            handleExtAppsListRedirect(req, res, (String)m_newMap.get(urlCode));
        }
        else if (urlCode.equals(EALCHNG_URL)) {
            handleExtAppsModifyPwdRedirect
                (req, res, (String)m_newMap.get(urlCode));
        }
        else if (urlCode.equals(SVRCFG_URL) || urlCode.equals(PAPPMGT_URL)
                                || urlCode.equals(EAPPMGT_URL)) {
            handleDoneRedirect(req, res, (String)m_newMap.get(urlCode));
        }
        else if (urlCode.equals(EALOGIN_URL)) {
            handleExtAppLoginRedirect(req, res, (String)m_newMap.get(urlCode));
        }
        else if (urlCode.equals(SETLANG_URL)) {
            handleSetLocaleRedirect(req, res);
        }
        else {
            sendRedirect(res, GENERIC_URL);
        }

    }

    /*
     * This method is responsible for redirecting to the new URL with an 
     * encoded Done Url.
     *
     * @param req - HttpServletRequest for incoming redirected link.
     * @param res - HttpServletResponse for redirect to the new URL.
     * @param baseUrl - The base URL to which we need to redirect 
     *                  after processing this legacy url.
     */
    private void handleDoneRedirect(HttpServletRequest req, 
                HttpServletResponse res, String baseUrl) {

        String url = baseUrl;

        String doneUrl = getParameter(req, "p_back");
        if (doneUrl != null) {
            url = baseUrl + "?" + "done" 
                                    + "=" + URLEncoder.encode(doneUrl);
        }
        sendRedirect(res, url);
    }

    /*
     * This method is responsible for redirecting to the new LOGIN URL with all 
     * the login parameters.
     *
     * @param req - HttpServletRequest for incoming redirected link.
     * @param res - HttpServletResponse for redirect to the new URL.
     * @param baseUrl - The base URL to which we need to redirect 
     *                  after processing this legacy url.
     */
    private void handleLoginRedirect(HttpServletRequest req, 
                HttpServletResponse res, String baseUrl) {

        String url = baseUrl;
        String site2pstoretoken =getParameter(req, "site2pstoretoken");
        // fall back to the legacy parameter name.
        if (site2pstoretoken == null || "".equals(site2pstoretoken))
            site2pstoretoken = getParameter(req, "Site2pstoreToken");

        url = url + "?" + "site2pstoretoken" + "="
                  + URLEncoder.encode(String.valueOf(site2pstoretoken)).replace("%7E", "~");
        String appctx = getParameter(req, "appctx");
        if (appctx != null) {
            url = url + "&" + "appctx" + "=" + URLEncoder.encode(appctx);
        }
        String locale  = getParameter(req, "locale");
        if (locale != null) {
            url = url + "&" + "locale" + "=" + URLEncoder.encode(locale);
        }
        String ver = getParameter(req, "v");
        if (ver != null) {
            url = url + "&v=" + URLEncoder.encode(ver);
        }
        sendRedirect(res, url);
    }


    /*
     * This method is responsible for redirecting to the new LOGOUT URL 
     * with all the logout parameters.
     *
     * @param req - HttpServletRequest for incoming redirected link.
     * @param res - HttpServletResponse for redirect to the new URL.
     * @param url - The base URL to which we need to redirect 
     *                  after processing this legacy url.
     */

    private void handleLogoutRedirect(HttpServletRequest req, 
                HttpServletResponse res, String url) throws IOException {
        sendRedirect(res, url);
    }

    /*
     * This method is responsible for redirecting to the new external 
     * application listing URL with all the parameters.
     *
     * @param req - HttpServletRequest for incoming redirected link.
     * @param res - HttpServletResponse for redirect to the new URL.
     * @param url - The base URL to which we need to redirect 
     *                  after processing this legacy url.
     */

    private void handleExtAppsListRedirect(HttpServletRequest req, 
                HttpServletResponse res, String url) throws IOException {
        sendRedirect(res, url);
    }

    /*
     * This method is responsible for redirecting to the new external 
     * application change password URL with all the parameters.
     *
     * @param req - HttpServletRequest for incoming redirected link.
     * @param res - HttpServletResponse for redirect to the new URL.
     * @param url - The base URL to which we need to redirect 
     *                  after processing this legacy url.
     */

    private void handleExtAppsModifyPwdRedirect(HttpServletRequest req, 
                HttpServletResponse res, String url) throws IOException {

        url += "?ID=" + getParameter(req, "p_app_id");
        url += "&mode=modify";
        String doneUrl = getParameter(req, "p_done_url");
        if (doneUrl != null) {
            url += "&done=" + URLEncoder.encode(doneUrl);
        }

        sendRedirect(res, url);
    }

    /*
     * This method is responsible for redirecting to the new external 
     * application login URL with all the parameters.
     *
     * @param req - HttpServletRequest for incoming redirected link.
     * @param res - HttpServletResponse for redirect to the new URL.
     * @param baseUrl - The base URL to which we need to redirect 
     *                  after processing this legacy url.
     */

    private void handleExtAppLoginRedirect
                (HttpServletRequest req, HttpServletResponse res, String baseUrl) {
        
        String url = baseUrl;
        String appID = getParameter(req, "p_app_id");
        if (appID != null) {
            url = baseUrl + "?" + "ID" + "=" + appID; 
        }

        sendRedirect(res, url);
    }

    /*
     * This method is responsible for redirecting to the new login page with 
     * all the locale settings passed to it.
     *
     * @param req - HttpServletRequest for incoming redirected link.
     * @param res - HttpServletResponse for redirect to the new URL.
     */
    private void handleSetLocaleRedirect
                (HttpServletRequest req, HttpServletResponse res) {

        String lang = getParameter(req, "p_http_language");
        if (lang != null) {
            NlsUtil.setLocaleCookie(res, lang);            
        }
        String returnURL = getParameter(req, "p_requested_url");
        if (returnURL == null || !SSOUtil.isTrustedURL(req, returnURL)) returnURL = GENERIC_URL;
        sendRedirect(res, returnURL);
    }


     /* This Method retrieves the value for a parameter and checks it for
      * CSS. Returns null if the value contains CSS.
      */
    public static String getParameter(HttpServletRequest req, String param) {

        String value = getParameterValue(req, param);
        boolean cssPresent = CSSUtil.isCSSPresent(value);
        if (!cssPresent) return value;
        else return null;
    }

    /* This Method retrieves the value for an paramter and returns the value.
     */
    public static String getParameterValue
        (HttpServletRequest req, String param) {

        String value = "";
        String[] params = req.getParameterValues(param);
        if (params == null) return value;
        value = params[0];
        return value;
    }

   /*
    * This Method resends the request to the new  URL loctaion as 
    * per the specified argument.
    * Note: We will not do anything in case of an invalid reference.
    */
    private static void sendRedirect(HttpServletResponse res, String url)
    {
        try {
            res.sendRedirect(url);
        }
        catch (Exception ex) {}
    }

}
