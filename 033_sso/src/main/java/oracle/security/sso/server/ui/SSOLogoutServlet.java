/*
 * Ends a single sign-on session: a GET or POST reads the partner-site ids from the SSO_ID cookie,
 * loads each partner application's configuration, expires the SSO_ID and timeout cookies, and
 * returns a page carrying the partner logout URLs. init reads the logout page path from the policy
 * properties. doPost refreshes the server configuration into the l_svrcfg field, and logoutPapps
 * and clearCookies then read that field, so they must run after the refresh. logoutPapps passes
 * the locale it derives to the page-writing step through a request attribute. Mobile clients get
 * an XML result listing each partner, and other clients get an HTML form that submits itself on
 * load to the logout page.
 */
package oracle.security.sso.server.ui;

import java.io.PrintWriter;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.UnavailableException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.sso.server.auth.AuthUtil;
import oracle.security.sso.server.conf.ConfigurationException;
import oracle.security.sso.server.conf.DatabaseConfigReader;
import oracle.security.sso.server.conf.PartnerConfiguration;
import oracle.security.sso.server.conf.ServerConfiguration;
import oracle.security.sso.server.policy.FilePolicyManager;
import oracle.security.sso.server.token.InvalidTokenException;
import oracle.security.sso.server.token.ServerToken;
import oracle.security.sso.server.util.SSODebug;
import oracle.security.sso.util.SSOUtil;

public class SSOLogoutServlet extends HttpServlet {
	
/**
 * Path appended to the server URL to build the form's action; it is read from the policy
 * properties in init.
 */
private String	logout_page =	null;
/**
 * Set to the empty string in init; logoutPapps uses it as the starting locale before it looks at
 * the cookie.
 */
private String  locale;

  private static String MOBILE_CONTENT_TYPE = "text/vnd.oracle.mobilexml";
  private static final String STRING_EMPTY				= "";
  private static final String SITE_ID_SEP				= ",";
  private static final String SSO_COOKIE_NAME			=	"SSO_ID";
  /**
   * Request attribute key that logoutPapps uses to hand the locale to the HTML branch of doPost.
   */
  private static final String LOCALE_ATTR				=	"SSOLogoutServlet.locale";

  DatabaseConfigReader	dbConfigReader		= null;
  /**
   * Replaced on each doPost; if the configuration read throws, it keeps its previous value, which
   * is null before the first successful read.
   */
  ServerConfiguration	l_svrcfg			= null;

  public void init() throws UnavailableException{
		
      logout_page =	null;
      locale=	"";
    
      // A null manager means the policy properties could not be loaded, and the
      // UnavailableException tells the container the servlet cannot serve requests.
      FilePolicyManager policyManager = FilePolicyManager.getPolicyManager(
							this.getServletConfig().
							getInitParameter("PolicyFileDir"));
      if(null == policyManager) {
          System.out.println("SSO: Could not load the policy.properties file. Exiting the process ...");
          throw new 
              UnavailableException(this, "Could not initialize SSOLogoutServlet");
      }

      logout_page = 	policyManager.getProperty(SSOUtil.SSO_LOGOUT_PAGE);
      dbConfigReader =	new DatabaseConfigReader();
      l_svrcfg 		=	null;
  }

  public void destroy(){
      
  }
 
  public void doGet(HttpServletRequest req, HttpServletResponse res)
			 throws ServletException, java.io.IOException {

      if (oracle.security.sso.server.util.SSODebug.infoMsg)
        oracle.security.sso.server.util.SSODebug.print(
            oracle.security.sso.server.util.SSODebug.INFO, 
            "SSOLogoutServlet:: Entered doGet method ...");
            
      // GET requests take exactly the POST path.
      doPost(req,res);

      if (oracle.security.sso.server.util.SSODebug.infoMsg)
        oracle.security.sso.server.util.SSODebug.print(
            oracle.security.sso.server.util.SSODebug.INFO, 
            "SSOLogoutServlet:: Leaving doGet method");
			  
   }
 
  public void doPost(HttpServletRequest req, HttpServletResponse res)
			 throws ServletException,java.io.IOException {

      // Base logout URL; the encoded done URL may be added as a query below.
      String				logout_url			=	
              			SSOUtil.getServerURL(req) + logout_page;
      String p_done 	= 	null;
      String p_action	=null;
      
 	try{
      // getParameterValues returns null for an absent parameter, so indexing it throws and the
      // catch turns the value into null.
      p_done = req.getParameterValues("p_done_url")[0];
    } catch(Exception _ex){
    	p_done=null;
    }
    // A done URL that isTrustedURL rejects is dropped, so it is neither redirected to, nor
    // appended to the logout URL, nor used as the mobile Return target.
    if (!SSOUtil.isTrustedURL(req, p_done))
    	p_done=null;
    try {
      p_action =	req.getParameterValues("p_action")[0];
    } catch (Exception _ex){
    	p_action=null;
    }
 	
    // Process Return
    if (p_action != null && p_action.equals("RETURN") && p_done != null) {
		res.sendRedirect(p_done);
		return;
    }
	
    // First append the done url to the outgoing URL.
    if (p_done != null)
		logout_url	+= "?p_done_url="+java.net.URLEncoder.encode(p_done, "UTF-8");

    try{
   		// Must come before logoutPapps and clearCookies, because both read l_svrcfg.
   		l_svrcfg = AuthUtil.confReader.getServerConfiguration();
    } catch(ConfigurationException _cc){
   		_cc.printStackTrace();
    }
  
   	// Collect the partner applications to log out from.
    PartnerConfiguration[] configList;
    // Returns an empty array when there is no server configuration or the lookup throws.
    configList = logoutPapps(req, res);

    // Runs before the body is written, because cookies cannot be added once the writer has
    // committed the response.
    clearCookies(req, res);

    if (AuthUtil.isMobileClient(req)) {
      res.setHeader("x-oracle-sso-login", "succeeded");
      res.setHeader("x-oracle-mobile-redirect", "true");
      res.setContentType(MOBILE_CONTENT_TYPE);
      String        encoding        =       "UTF-8";
      PrintWriter   out             = res.getWriter();

      out.println("<?xml version = \"1.0\" encoding = \"" + encoding + 
          "\" standalone=\"yes\" ?>"                                            +
          "<!DOCTYPE SimpleResult "                                             + 
          "PUBLIC \"-//ORACLE//DTD SimpleResult 1.1.0//EN\" "           +
          "\"http://xmlns.oracle.com/ias/dtds/SimpleResult_1_1_0.dtd\">");
      out.println("<SimpleResult>");
      out.println(" <SimpleContainer>");
      out.println("  <SimpleTable>");
      out.println("   <SimpleTitle>Single Sign Off</SimpleTitle>");
      out.println("    <SimpleRow>");
      out.println("     <SimpleCol>Partner Application Name</SimpleCol>");
      out.println("     <SimpleCol>Logout Status</SimpleCol>");
      out.println("    </SimpleRow>");

        // Each partner becomes a row, and its logout URL is used as an image source, so loading
        // the image requests that URL.
        if (configList != null && configList.length > 0){
                for (int i = 0; i < configList.length; i++){
              out.println("    <SimpleRow>");
              out.println("     <SimpleCol>"+configList[i].getSiteName()
                  +"</SimpleCol>");
              out.println("     <SimpleCol>");
              out.println("      <SimpleImage src=\"" 
                    + escapeAttr(configList[i].getLogoutUrl())+ "\"/>");

      out.println("     </SimpleCol>");
      out.println("    </SimpleRow>");
           }
        }
      out.println("  </SimpleTable>");
      // The Return action targets the done URL that passed the trust check, or an empty target if
      // there is none.
      out.println("  <SimpleAction target=\""+escapeAttr(p_done == null ? STRING_EMPTY
            : p_done)+ "\" label=\"Return\"" + " task=\"GO\"/>");
      out.println(" </SimpleContainer>");
      out.println("</SimpleResult>");
    }
      
    else{
      // These three headers stop the logout page from being cached.
      res.setHeader("Cache-Control", "no-cache");
      res.setHeader("Pragma", "no-cache");
      res.setHeader("Expires", "0");
  	  res.setContentType("text/html; charset=UTF-8");
  	  java.io.PrintWriter out=res.getWriter();
  	  out.println("<HTML>");
	  // The onLoad handler submits the form immediately, posting the hidden fields to the logout
	  // page.
	  out.println("<BODY onLoad=document.SingleSignOff.submit();>");
  	  out.println("<FORM NAME=\"SingleSignOff\" METHOD=\"POST\" ACTION=\""+ escapeAttr(logout_url) +"\" >");
        // Locale left by logoutPapps; it is null when no usable SSO_ID cookie or token language
        // was found.
        String locale = (String) req.getAttribute(LOCALE_ATTR);
        if(locale != null)
    	   out.println("<INPUT TYPE=\"HIDDEN\" NAME=\"" + "locale"+ "\" VALUE=\"" + locale +  "\" >");
  	  // Field names are numbered from 1, so the partners at indexes 0 and 1 produce p_app_name1
  	  // and p_app_name2.
  	  if(configList.length > 0) {
    		for(int i=0;i < configList.length;i++) {
      		out.println("<INPUT TYPE=\"HIDDEN\" NAME=\"p_app_name"+(i+1)+ "\" VALUE=\"" +configList[i].getSiteName() + "\" >");
      	    out.println("<INPUT TYPE=\"HIDDEN\" NAME=\"p_app_logout_url"+(i+1)+ "\" VALUE=\"" +configList[i].getLogoutUrl() +         "\" >");
      	    out.println("<INPUT TYPE=\"HIDDEN\" NAME=\"p_home_url"+(i+1)+ "\" VALUE=\"" +configList[i].getHomeUrl() +      "\" >");
      	    out.println("<INPUT TYPE=\"HIDDEN\" NAME=\"p_success_url"+(i+1)+ "\" VALUE=\"" +configList[i].getSuccessUrl() +      
            "\" >");
    		}
      }

        // Check if req come with the invokeOSFSLogout parameter
        String invokeOSFSLogout = null;
        invokeOSFSLogout = req.getParameter("invokeOSFSLogout");
        // The parameter is forwarded only when present and not blank after trimming.
        if (null != invokeOSFSLogout && !invokeOSFSLogout.trim().equals("")) {
          out.println("<INPUT TYPE=\"HIDDEN\" NAME=\"" + "invokeOSFSLogout" + 
              "\" VALUE=\"" + escapeAttr(invokeOSFSLogout) +  "\" >");
        }

  	  out.println("</FORM>");
  	  out.println("</BODY>");
  	  out.println("</HTML>");
    }
   }

  // Escapes a value for use inside a double-quoted HTML attribute.
  private static String escapeAttr(String value) {
      // A null value comes back as null; for example, a"b<c becomes a&quot;b&lt;c.
      if (value == null) return null;
      StringBuffer buf = new StringBuffer(value.length());
      for (int i = 0; i < value.length(); i++) {
          char c = value.charAt(i);
          switch (c) {
              case '&': buf.append("&amp;"); break;
              case '<': buf.append("&lt;"); break;
              case '>': buf.append("&gt;"); break;
              case '"': buf.append("&quot;"); break;
              case '\'': buf.append("&#39;"); break;
              default: buf.append(c);
          }
      }
      return buf.toString();
  }
 
  /**
   * Scans the request cookies for SSO_ID and the timeout cookie, parses SSO_ID into a server
   * token, builds a locale from the token's language and territory, and loads the partner
   * configurations for the comma-separated site ids the token holds. It stores the locale in the
   * LOCALE_ATTR request attribute, and any exception during parsing or lookup yields an empty
   * array.
   */
  public PartnerConfiguration[] logoutPapps(HttpServletRequest req,
					    HttpServletResponse res){
      // Try to pre fetch all the goodies
      String	sso_cookie_str	=	null;
      ServerToken token = null;
      Cookie[]	cookies=	null;
      String	sso_session =null;
      String	timeOutCookieName = null;
      PartnerConfiguration[]  papp_config;
      String	locale = this.locale;
      // Set here so the attribute holds the field's locale even on the early return below.
      req.setAttribute(LOCALE_ATTR, locale);
  	
      if(l_svrcfg == null){
      	// Without server configuration the timeout cookie name is unknown, so no partners are
      	// looked up.
      	return new PartnerConfiguration[0];   
      }
      timeOutCookieName =	l_svrcfg.getTimeoutConfig().getName();
  	 
  	 
      cookies			=	null;
  	 
      try{
			cookies = req.getCookies();
			Cookie iterV = null;
		
			// getCookies returns null when the request has no cookies; the loop then throws, and
			// the catch clears the cookie values and the locale.
			for(int i = 0; i < cookies.length; i++) {
        iterV = cookies[i];
    
        // An SSO_ID cookie with an empty value counts as absent and also clears the locale.
        if(iterV.getName().equals(SSO_COOKIE_NAME)){
          sso_cookie_str	=	iterV.getValue();
          if((sso_cookie_str == null) 
              || (sso_cookie_str.equals(STRING_EMPTY))) {
            sso_cookie_str	=	null;
            locale  = null;
          }	
        }
        if(iterV.getName().equals(timeOutCookieName)){
          sso_session		=	iterV.getValue();
          if((sso_session == null) 
              || (sso_session.equals(STRING_EMPTY)))
            sso_session		=	null;
        }
			}
  	 
      } catch (Exception _br_ex){
			_br_ex.printStackTrace();
	  		sso_cookie_str		=	null;
            sso_session         =   null;
            locale              =   null;
  	
      }
  	
      try {	//Get the site ids and create the papp configuration
  			
  			// Language "en" with territory "US" gives the locale "en-US"; an empty territory
  			// leaves "en", and an empty language makes the locale null.
  			if (sso_cookie_str != null){
				token =	oracle.security.sso.server.token.SSOServerCookie.parseCookie(l_svrcfg,sso_cookie_str);
     			String	l_locale = 	null;
     			l_locale = token.getLanguage();
         		if(l_locale == null || l_locale.equals(STRING_EMPTY)){
            		locale = null ;
         		} else {
                    locale  = l_locale;
                	String l_territory = 	token.getTerritory();
                    if((l_territory != null) && (!l_territory.equals(STRING_EMPTY))){
							locale += "-"+l_territory ;   
                    }
                }
				String	site_id_string		=	token.getCompositPartnerSiteIds();
				
				// A site id string "12,34" yields app_ids {"12","34"}; an empty string yields a
				// zero-length array.
				StringTokenizer  st = new StringTokenizer(site_id_string, SITE_ID_SEP);
				String[] app_ids = new String[st.countTokens()];
				int iter =	0;
				while (st.hasMoreTokens()) {
		    		app_ids[iter++]=(st.nextToken());
		    		SSODebug.print(SSODebug.DEBUG, "SSOLoginServlet: site_id"+(iter)+":"+app_ids[iter-1]);
				}
				papp_config = dbConfigReader.getPartnerConfiguration(app_ids);
			} else {
				SSODebug.print(SSODebug.DEBUG, "SSOLoginServlet: sso cookie is null");
	     		locale = null;
				String[]	app_ids	=	null;
				// Without an SSO_ID cookie the reader is still queried, with a null id array.
				papp_config = dbConfigReader.getPartnerConfiguration(app_ids);
			}
  		} catch (InvalidTokenException _tk_ex){
			// A token that fails to parse produces no partners.
			_tk_ex.printStackTrace();
	  		papp_config =	new PartnerConfiguration[0];
  		} catch (Exception _ex){
			// Generic exception handler. Just in case ...
			_ex.printStackTrace();
	  		papp_config =	new PartnerConfiguration[0];
		}
        
  // Overwrites the earlier attribute with the locale derived from the cookie, or with null.
  req.setAttribute(LOCALE_ATTR, locale);
  return papp_config;
  }
 
 /**
  * For SSO_ID and the timeout cookie, adds a same-named empty cookie with max age 0 and path "/"
  * to the response. This tells the browser to delete the cookie, whereas editing the request's
  * Cookie object alone never reaches the browser.
  */
 public void clearCookies(HttpServletRequest req,HttpServletResponse res) {
 
  
    Cookie[]	cookies		=	null;
    cookies = req.getCookies();
    if (cookies == null) return;
    // With no server configuration the name is null and equals(null) is false, so only SSO_ID is
    // cleared.
    String	timeOutCookieName	=	(l_svrcfg == null) ? null : l_svrcfg.getTimeoutConfig().getName();
	Cookie temp_Cookie = null;

  for(int i=0;i < cookies.length;i++) {
    temp_Cookie	=	cookies[i];
    if(temp_Cookie.getName().equals(SSO_COOKIE_NAME)){
    	temp_Cookie.setValue(STRING_EMPTY);
		temp_Cookie.setMaxAge(0);
		Cookie permanent = new Cookie(temp_Cookie.getName(), STRING_EMPTY);
		permanent.setMaxAge(0);
		// On https requests the expiring cookie is marked secure.
		if (req.getScheme().equalsIgnoreCase("https")) {
			if (SSODebug.dbgMsg)
	  			SSODebug.print(SSODebug.DEBUG, 
						    	"setting cookie as secure");
			permanent.setSecure(true);
		}
		else 
			if (SSODebug.dbgMsg)
	  			SSODebug.print(SSODebug.DEBUG, 
								"setting cookie as non-secure");

		permanent.setPath("/");
		res.addCookie(permanent);
		temp_Cookie = permanent;
    }
    else if(temp_Cookie.getName().equals(timeOutCookieName)){
    	temp_Cookie.setValue(STRING_EMPTY);
		temp_Cookie.setMaxAge(0);
		Cookie permanent = new Cookie(temp_Cookie.getName(), STRING_EMPTY);
		permanent.setMaxAge(0);
		if (req.getScheme().equalsIgnoreCase("https")) {
			if (SSODebug.dbgMsg)
	  			SSODebug.print(SSODebug.DEBUG, 
							"setting cookie as secure");
			permanent.setSecure(true);
		}
		else 	 {
			if (SSODebug.dbgMsg)
	  			SSODebug.print(SSODebug.DEBUG, 
						"setting cookie as non-secure");
		}
		permanent.setPath("/");
		res.addCookie(permanent);
        temp_Cookie = permanent;
    }
  }
	}
}
