/*
 * Connects a signed-in single sign-on user to an external web application, which is picked by the
 * ID request parameter. On GET it looks up the user's stored credentials for that application. If
 * it finds none, it redirects to a credential entry page; otherwise it logs in. POST goes straight
 * to the login path, which can still send the user back to the entry page with an error code. For
 * auth type 3 the login path embeds user:password in the login URL and opens it in a popup page.
 * For other types it writes an auto-submitting hidden form. In mode=modify, the entry page is
 * prefilled and submitted values are saved before returning to the done URL. init must run first,
 * because it sets the entry page location, the provider and the content type that every request
 * uses.
 */
package oracle.security.sso.server.ui;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.UnavailableException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.sso.server.common.ExtAppConfig;
import oracle.security.sso.server.common.ExtAppUserInfo;
import oracle.security.sso.server.common.ExtraField;
import oracle.security.sso.server.common.ServerException;
import oracle.security.sso.server.policy.FilePolicyManager;
import oracle.security.sso.server.provider.GenericExtAppProvider;
import oracle.security.sso.server.provider.ProviderManager;
import oracle.security.sso.server.util.DBUtil;
import oracle.security.sso.server.util.SSODebug;
import oracle.security.sso.util.CSSUtil;
import oracle.security.sso.util.NlsUtil;
import oracle.security.sso.util.SSOResourceFactory;
import oracle.security.sso.util.SSOUtil;

public class SSOExtAppLoginController extends HttpServlet {

	/**
	 * Entry page location from the policy property, set in init. If it contains "http" it is used
	 * as is; otherwise it is appended to the server URL.
	 */
	private String EALOGIN_PAGE                = "";

	/**
	 * Provider set in init and used for every credential lookup, application lookup and save.
	 */
	private GenericExtAppProvider m_extappProv = null;
	private static final String REALM_HEADER = "Osso-Subscriber";
	private static final String STRING_EMPTY = "";
	/**
	 * Static and created lazily in init, so all instances share one factory; getResourceBundle
	 * depends on it.
	 */
	private static SSOResourceFactory m_msgFactory = null;
	public static final String STRING_UNAVILABLE = "Unavilable";
	/**
	 * doGet resets this field. The error code shown on the entry page travels instead in the
	 * request attribute SSOExtAppLoginController.errorID, read into local variables of the same
	 * name.
	 */
	private String errorID = "";
	/**
	 * Static value built in init from the chosen charset, for example "text/html; charset=UTF-8",
	 * and set on every page and redirect this servlet produces.
	 */
	private static String m_extAppContentType = null;

  public void init() throws UnavailableException {

	String filePolicyMgrDirectory;
    FilePolicyManager filePolicyMgr;
    String extAppCharset;
    String oracleDbCharset;
    String ianaCharset = "UTF-8";

  	// Create message file factory.
    if (m_msgFactory == null) {
      m_msgFactory = new SSOResourceFactory();
    }

		/* obtain a Policy Mananger to read system wide policy parametes of SSO */
		filePolicyMgrDirectory = getServletConfig().getInitParameter("PolicyFileDir");
		// The directory comes from the PolicyFileDir init parameter. A null manager throws
		// UnavailableException, so the container does not put the servlet in service.
		filePolicyMgr = FilePolicyManager.getPolicyManager(filePolicyMgrDirectory);
		if(filePolicyMgr == null) {
		    System.out.println("SSO: Could not load the policy.properties file. Exiting the process ...");
			throw new UnavailableException(this, "Could not initialize SSOExtAppLoginController");
		}

      /* read the policy specific parameters of the SSO Server */
      EALOGIN_PAGE = filePolicyMgr.getProperty(SSOUtil.SSO_EALOGIN_PAGE);

      /* Obtain the Extapp Provider instance from Provider Manager */
      m_extappProv = ProviderManager.getExtAppProvider();

      /* Getting the extapp charset from the policy file */
      extAppCharset = filePolicyMgr.getProperty("extAppCharset");

      /* Otherwise the charset is derived from the one used by the oracle db */
      if (extAppCharset != null && !extAppCharset.equals("")) {
             // A non-empty extAppCharset policy property takes priority over the database charset.
             ianaCharset = extAppCharset;
             if (SSODebug.dbgMsg)
                 SSODebug.print(SSODebug.DEBUG, "Extapp charset from policy file: " + ianaCharset);
      } else {
             // Without a policy charset, the database charset name is mapped to an IANA name. A
             // null or empty mapping falls back to UTF-8 below.
             oracleDbCharset = DBUtil.getOracleDbCharset();
             ianaCharset = NlsUtil.getOracle2IANACharset(oracleDbCharset);
             if (SSODebug.dbgMsg)
                 SSODebug.print(SSODebug.DEBUG, "Mapped IANA charset : " + ianaCharset);
             if (ianaCharset == null || ianaCharset.equals(""))
                  ianaCharset = "UTF-8";
             if (SSODebug.dbgMsg)
                  SSODebug.print(SSODebug.DEBUG, "Mapped extapp charset from Oracle database: " + ianaCharset);
      }

    //Checking if the jdk supports the IANA charset
    try {
       // Decoding bytes with the name throws UnsupportedEncodingException when the JVM lacks that
       // charset, which forces UTF-8.
       String test = new String("some test string".getBytes(), ianaCharset);
    } catch (UnsupportedEncodingException ue) {
       ianaCharset = "UTF-8";
       if (SSODebug.dbgMsg)
           SSODebug.print(SSODebug.DEBUG, "Extapp charset " + ianaCharset + " is not supported by JDK");
    }
    m_extAppContentType = "text/html" + "; charset=" + ianaCharset ;
    if (SSODebug.dbgMsg) {
            SSODebug.print(SSODebug.DEBUG, "Ext app charset to be used: " + ianaCharset);
            SSODebug.print(SSODebug.DEBUG, "Content type to be used: " + m_extAppContentType);
    }
}


 public void destroy() {
}


//-----------------------------------------------------------------------------
// @method doGet(..) override the method in HttpServlet
//
// @desc Handles GET requests: shows the External Application login page when
//       no stored credentials are found, otherwise logs in to the application
//
// @param  req (HttpServletRequest) - contains the request from client
// @param  res (HttpServletResponse) - contains the response from the servlet
//-----------------------------------------------------------------------------

  protected void doGet (
  HttpServletRequest req,
  HttpServletResponse res
  )
  throws ServletException, IOException
  {
   errorID = "";
   ExtAppUserInfo extAppUserInfo = null;
   // In modify mode the lookup is skipped, so extAppUserInfo stays null and the entry page is
   // always shown; redirectToExtAppLoginPageURL then prefills it from the stored record.
   if (!isChangePassword(req)){
   	try {
       extAppUserInfo = m_extappProv.getExtAppUserInfo(getID(req), getSSOUserName(req), getRealmName(req));
	}
   	catch(ServerException e) {
		   // A failed lookup is treated like missing credentials and shows the entry page.
		   redirectToExtAppLoginPageURL(req, res);
           return;
   	}
   }
	if(extAppUserInfo == null) {
		redirectToExtAppLoginPageURL(req, res);
	}
	else
		redirectToExtAppURL(req, res);
  }

   protected void doPost(
   	HttpServletRequest req,
   	HttpServletResponse res
   )
   throws ServletException, IOException
   {
   	// Entry page submissions arrive here. redirectToExtAppURL validates them and redirects back
   	// with an error code if the username or password is blank.
   	redirectToExtAppURL(req, res);
   }

/**
  This method redirects the client to the External Application Bridge Login page
  @param req  HttpServletRequest
  @param res  HttpServletResponse
  @return void
*/
   private void redirectToExtAppLoginPageURL(HttpServletRequest req, HttpServletResponse res)
   throws IOException
   {
   	String login_page_URL = "";
   	ExtAppConfig extapp = null;

   	try {
		    // For example, a page value without "http" such as "/ealogin" becomes whatever
		    // SSOUtil.getServerURL returns followed by "/ealogin".
		    if(EALOGIN_PAGE.indexOf("http") > -1 )
				login_page_URL = EALOGIN_PAGE;
			else
				login_page_URL = SSOUtil.getServerURL(req) + EALOGIN_PAGE;
			res.setContentType(m_extAppContentType);
		    // If this throws ServerException, extapp stays null and the catch appends an
		    // ext_app_not_found error code to the URL built so far.
		    extapp = m_extappProv.getExtApp(getID(req), getRealmName(req));
			// The query string carries the ID and application name. Each extra field then adds a
			// numbered name, value and display triple starting at 1, for example extappfieldname1,
			// extappfieldvalue1, extappfielddisplay1, then ...2.
			login_page_URL += "?ID=" + getID(req);
			login_page_URL += "&p_app_name=" + extapp.getName();
			ExtraField extraFields[] = extapp.getExtraFields();
			// In modify mode the user's stored field values replace the configured ones. On any
			// exception the configured fields remain and the error is only logged.
			if(isChangePassword(req)) {
				try {
                                   extraFields = m_extappProv.getExtAppUserInfo(getID(req), getSSOUserName(req), getRealmName(req)).getExtraFields();
                                  }
                                 catch (Exception e) {
                                       SSODebug.print(SSODebug.ERROR, "Error fetching user credentials: " + e);
                                 }
			}
			if (extraFields != null  && extraFields.length != 0) {
                          for (int i = 0; i < extraFields.length; i++) {
                                String fieldName = extraFields[i].getName();
								String fieldValue = extraFields[i].getValue();
								// A value in which CSSUtil detects CSS content is blanked. Only
								// values are URL-encoded; names and the display flag are appended
								// as they are.
								if(CSSUtil.isCSSPresent(fieldValue)) {
                                    fieldValue = STRING_EMPTY;
                                 }
								String fieldDisplay = (extraFields[i].isVisible() ? "true" : "false");
								login_page_URL += "&extappfieldname" + (i+1) +"=" +fieldName;
								login_page_URL += "&extappfieldvalue" + (i+1) +"=" +URLEncoder.encode(String.valueOf(fieldValue));
								login_page_URL += "&extappfielddisplay" +(i+1) +"=" +fieldDisplay;
                        }
			}
         if (isChangePassword(req)) {

        		// mode=modify and the done URL are carried to the page so its submission returns
        		// here in modify mode. getDoneURL gives an empty string for an untrusted URL.
        		login_page_URL +="&mode=modify";
 				login_page_URL += "&done=" + URLEncoder.encode(getDoneURL(req));
         }

                 // The whole URL is filtered before the error code is appended, so the code itself
                 // is not filtered.
                 login_page_URL = CSSUtil.filterCSSEx (login_page_URL);
			// This attribute is set by redirectToExtAppURL when the username or password is blank.
			String errorID = (String) req.getAttribute("SSOExtAppLoginController.errorID");
			if (errorID != null && !errorID.equals(""))
				 login_page_URL += "&p_error_code=" + errorID ;
			res.sendRedirect(login_page_URL);
    	}
		catch (ServerException e) {
			if (extapp == null )
				login_page_URL += "?p_error_code=" + SSOUtil.getGenericNLSMessage(req, "ext_app_not_found");
			res.sendRedirect(login_page_URL);
			e.printStackTrace();
		}

   }

/**
  This method redirects the client to the External Application Login page based on
  the Application's configured authentication mechanism
  @param req  HttpServletRequest
  @param res  HttpServletResponse
  @return void
*/
   private void redirectToExtAppURL(HttpServletRequest req, HttpServletResponse res)
   throws IOException
   {
		String user_name = null;
		String app_id = null;

        try{
            user_name = getSSOUserName(req);
            app_id = getID(req);
            // A ServerException from here, or from any later step in the try, ends in the catch
            // below, which sends a 500 only if nothing is committed yet.
            ExtAppConfig extapp = m_extappProv.getExtApp(app_id, getRealmName(req));
            int auth_type = 0;
            String uname_field = "";
            String pwd_field = "";
            String auth_url = "";
			boolean jpage = false;
			String destinationURL = "";

            auth_type = extapp.getAuthType();
            uname_field = extapp.getUserNameField();
            pwd_field = extapp.getPwdNameField();
            auth_url = extapp.getLoginURL();

            // Fields start as configured and are replaced by the stored ones when a record exists.
            // A missing record or a lookup failure yields an empty ExtAppUserInfo so the getters
            // below can still be called.
            ExtraField extraFields[] = extapp.getExtraFields();
            ExtAppUserInfo extAppUserInfo = null;
                    try {
                        extAppUserInfo = m_extappProv.getExtAppUserInfo(getID(req), getSSOUserName(req), getRealmName(req));
                        if (extAppUserInfo == null)
                            extAppUserInfo = new ExtAppUserInfo();
                        else
                            extraFields = extAppUserInfo.getExtraFields();
                    }
                    catch(ServerException e)
					{
                        extraFields = extapp.getExtraFields();
                        extAppUserInfo = new ExtAppUserInfo();
                        SSODebug.print(SSODebug.ERROR, "Error retrieving user credentials: " + e);
                    }
			String uname = getUname(req);
			String pwd = getPwd(req);

            // Outside modify mode, a blank submitted username or password falls back to the stored
            // value. In modify mode only submitted values count, so blanks are rejected.
            if (!isChangePassword(req)) {
			    if (uname == null || uname.equals("")){
				    uname = extAppUserInfo.getAppUserName();
			    }

			     if (pwd == null || pwd.equals("")){
				    pwd = extAppUserInfo.getAppPwd();
			     }
            }
			String errorID = "";
			// The username is checked first and whitespace-only counts as blank. If both are
			// blank, only eapp_name_null is reported.
			if (uname == null || uname.trim().equals("")) {
				errorID = SSOUtil.getGenericNLSMessage(req, "eapp_name_null");
			} else if (pwd == null || pwd.trim().equals("")) {
				errorID = SSOUtil.getGenericNLSMessage(req, "eapp_pwd_null");
            		}
			// auth type 3 is basic authentication
			if (extraFields != null && extraFields.length != 0
					&& extraFields[0].getName().equalsIgnoreCase("DestinationURL") && auth_type == 3) {
				jpage = true;
				destinationURL = extraFields[0].getValue();
			}

			// Submitted extappfieldnameN and extappfieldvalueN (N = i+1) are merged by position. A
			// visible field with a matching name takes the submitted value. A non-empty value is
			// cleared when the submitted value is empty, whatever the name or visibility. Any
			// exception for an index is swallowed and the loop continues.
			if (extraFields != null && extraFields.length != 0) {
                          for (int i = 0; i < extraFields.length; i++) {
                                try {
                                String name = SSOUtil.getParameterValue(req,"extappfieldname" + (i+1));
				String value = SSOUtil.getParameterValue(req,"extappfieldvalue" + (i+1));
				if (name.equalsIgnoreCase("DestinationURL") && auth_type == 3) {
					 jpage = true;
					 destinationURL = value;
				 }
				 if (name.equals(extraFields[i].getName()))
					if (extraFields[i].isVisible()) {
						extraFields[i].setValue(value);
					}
				if (!extraFields[i].getValue().equals("") && value.equals(""))
						extraFields[i].setValue(value);
				 }
				 catch (Exception e){
				  }
				    }
			}
			// The merged fields are set on the configuration object fetched for this request.
			extapp.setExtraFields(extraFields);

            		// The error code goes in a request attribute because
            		// redirectToExtAppLoginPageURL reads it from there and appends it as
            		// p_error_code.
            		if(!errorID.equals(""))
			{
				req.setAttribute("SSOExtAppLoginController.errorID", errorID);
				redirectToExtAppLoginPageURL(req, res);
				return;
			}

			// Unless p_action is CANCEL (any case), the submitted values are saved. saveCreds
			// sends a 500 on failure, so a committed response stops here. A done URL containing
			// CSS content gets a 500 instead of a redirect.
			if(isChangePassword(req)) {

			   //Changed While Saving the Credentials
            		   if (!(SSOUtil.getParameterValue(req,"p_action").equalsIgnoreCase("CANCEL"))){
				   saveCreds(req, res, extraFields);
				   if (res.isCommitted())
					   return;
			   }
			   String done = getDoneURL(req);
				   if ( CSSUtil.isCSSPresent(done)) {
					    res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, SSOUtil.getNLSMessage(req, "unexp_err"));
						SSODebug.print(SSODebug.ERROR,"XSS Checks for done URL failed");
						return;
			   }
			   else {
				try {
					res.sendRedirect(done);
					return;
				}
				catch (Exception e) {
					res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, SSOUtil.getNLSMessage(req, "unexp_err"));
					SSODebug.print(SSODebug.ERROR,"Unexpected server error" +e);
					return;
				}
			  }
			}

            // Outside modify mode, p_remember_credentials=Y saves the submitted values before
            // logging in.
            if(isSave(req)) {
                saveCreds(req, res, extraFields);
                if (res.isCommitted())
                    return;
            }

            if (auth_type == 3) {
                StringBuffer  urlBuf = new StringBuffer(auth_url);
				StringBuffer unamebuf = new StringBuffer(uname);

				// Only the first backslash is rewritten. It becomes %5C when the User-Agent
				// contains the checked marker in either case; otherwise it is doubled, so
				// "corp\bob" becomes "corp\\bob".
				int pos = unamebuf.indexOf("\\");
				if (pos > -1) {
					String useragent = req.getHeader("User-Agent");
					if (useragent.indexOf("MSIE") > -1 || useragent.indexOf("msie") > -1) {
						unamebuf.replace(pos,pos+1,"%5C");
					}
					else {
					unamebuf.replace(pos,pos+1,"\\\\");
					}
				}
				uname = unamebuf.toString();
                int pos1 = urlBuf.indexOf("://");

                urlBuf.replace(pos1, pos1 + 3, "://" + uname + ":" + pwd + "@");
                auth_url = urlBuf.toString();

                res.setContentType(m_extAppContentType);
		/* Applications whose ID contains _osso are redirected directly */
		if (getID(req).indexOf("_osso") != -1)
		{
			res.sendRedirect(auth_url);
			return;
		}
                // These three headers tell the browser not to cache a page that carries the
                // credential URL.
                res.setHeader("Cache-Control", "no-cache");
                res.setHeader("Pragma", "no-cache");
				res.setHeader("Expires", "0");
				res.setContentType(m_extAppContentType);
				//Open another window with Basic Auth and Close this window..
                PrintWriter out = res.getWriter();
                out.println("<HTML>");
                out.println("<BODY>");
                out.println("<H2> <center>" + SSOUtil.getGenericNLSMessage(req, "basic_auth_wait_msg") + "</center> </H2>");
                out.println("<SCRIPT TYPE=\"text/javascript\">");
                out.println("<!-- Comment out script for old browsers");
                out.println("message = \"" + SSOUtil.getGenericNLSMessage(req, "right_click_disabled") + "\"; ");
                out.println("function disableRightClick(e) {");
                out.println("if(((navigator.appName==\"Microsoft Internet Explorer\")&&(event.button > 1)) ");
                out.println("||((navigator.appName==\"Netscape\")&&(e.which > 1))){ ");
                out.println("alert(message);");
                out.println("return false; ");
                out.println("}");
                out.println("}");
                out.println("document.onmousedown = disableRightClick;");
                out.println("myWin2='nothing';");
                out.println("myWin= window.open('" + escapeScriptString(auth_url) + "','tinywin" + escapeScriptString(getID(req)) + "',\"'resizable=no,menubar=no,status=no,toolbar=no,location=no,scrollbars=no,width=50,height=50'\");");
                out.println("setTimeout(\"check_first_load();\", 2000);");
                out.println("function check_first_load() { ");
                out.println("myWin.close();");
                out.println("myWin='';");
				// The target is p_url_value when p_url_name is non-empty. Otherwise it is the
				// DestinationURL found above, or the application login URL when none was found.
				String target_url_name = SSOUtil.getParameterValue(req,"p_url_name");
				String target_url_value = SSOUtil.getParameterValue(req,"p_url_value");
				String target_url = "";

                if(target_url_name != null && !target_url_name.equals("")){
                    target_url = target_url_value;
				}
				else{
					if (jpage == false)
						target_url = extapp.getLoginURL();
					else
						target_url = destinationURL;
				}
               				
				target_url = CSSUtil.filterCSSEx(target_url);
                out.println("myWin2= window.open('" + escapeScriptString(target_url) + "','tinywin" + escapeScriptString(getID(req)) + "',\"'resizable=yes,menubar=yes,status=yes,toolbar=yes,location=yes,scrollbars=yes'\");");
				out.println("myWin2.focus();");
                out.println("self.blur();");
                out.println("self.close();");
                out.println("return true;");
                out.println("}");
                out.println("//-->");
                out.println("</SCRIPT>");
                out.println("</BODY>");
                out.println("</HTML>");
            } else {
			// For other auth types the filtered login URL is the form action; type 2 uses POST and
			// all others use GET. The username and password input names come from the application
			// configuration.
			auth_url = CSSUtil.filterCSSEx(extapp.getLoginURL());
			String requestMethod = (auth_type == 2 ? "POST" : "GET");

                res.setHeader("Cache-Control", "no-cache");
                res.setHeader("Pragma", "no-cache");
			 	res.setHeader("Expires", "0");
				res.setContentType(m_extAppContentType);
                PrintWriter out = res.getWriter();
                out.println("<HTML>");
                out.println("<BODY onLoad=document.ExtAppLogin.submit();>");
                out.println("<FORM NAME=\"ExtAppLogin\" METHOD=\""+requestMethod+"\" ACTION=\"" + auth_url + "\" >");
                out.println("<INPUT TYPE=\"HIDDEN\" NAME=\""+uname_field+"\" VALUE=\""+escapeAttribute(uname)+"\" >");
                out.println("<INPUT TYPE=\"HIDDEN\" NAME=\""+pwd_field+"\" VALUE=\""+escapeAttribute(pwd)+"\" >");
		if (extraFields != null) {
			if (extraFields.length != 0) {
                                  for (int i = 0; i < extraFields.length; i++) {
                                       String name = extraFields[i].getName();
                                        String value = extraFields[i].getValue();
                                        // Fields with blank names are skipped, since a nameless
                                        // input would not be submitted.
                                        if (name == null || name.trim().equals(""))
                                            continue;
                        out.println("<INPUT TYPE=\"HIDDEN\" NAME=\""+name+"\" VALUE=\""+escapeAttribute(value)+"\" >");
                                    }
                              }
                        }
                out.println("</FORM>");
                out.println("</BODY>");
                out.println("</HTML>");
            }
        }
         catch (ServerException e) {
                e.printStackTrace();
                if (!res.isCommitted())
                        res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
         }
   }

   /* Escapes a value for use inside a double-quoted HTML attribute */
   private static String escapeAttribute(String value) {
		if (value == null)
			return null;
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&': buf.append("&amp;"); break;
				case '"': buf.append("&quot;"); break;
				case '<': buf.append("&lt;"); break;
				case '>': buf.append("&gt;"); break;
				default: buf.append(c);
			}
		}
		return buf.toString();
   }

   /* Escapes a value for use inside a quoted JavaScript string within an HTML script block */
   private static String escapeScriptString(String value) {
		if (value == null)
			return "";
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&'
					|| c < 0x20 || c == '\u2028' || c == '\u2029') {
				String hex = Integer.toHexString(c);
				buf.append("\\u");
				for (int j = hex.length(); j < 4; j++)
					buf.append('0');
				buf.append(hex);
			} else {
				buf.append(c);
			}
		}
		return buf.toString();
   }

   public String getSSOUserName(HttpServletRequest req) {
		return req.getRemoteUser();
   }

   public String getRealmName(HttpServletRequest req) {
		// The Osso-Subscriber header selects the realm; getHeader returns null when the header is
		// absent.
		return req.getHeader(REALM_HEADER);
   }

   /**
    * Any exception while reading the ID parameter yields an empty string; getUname, getPwd and
    * getDoneURL follow the same pattern for their parameters.
    */
   public String getID(HttpServletRequest req) {
		String value = "";
		try {
			value = SSOUtil.getParameterValue(req, "ID");
		}
		catch (Exception e) {
			value = STRING_EMPTY;
		}
		return value;
   }

   public String getUname(HttpServletRequest req) {
		String value = "";
		try {
			value = SSOUtil.getParameterValue(req, "p_app_username");
		}
		catch (Exception e) {
			value = STRING_EMPTY;
      }
		return value;
   }

   public String getPwd(HttpServletRequest req) {
		String value = "";
		try {
			value = SSOUtil.getParameterValue(req, "p_app_pwd");
      }
		catch (Exception e) {
			value = STRING_EMPTY;
		}
		return value;
   }

   public String getDoneURL(HttpServletRequest req) {

		String value = "";
		try {
			  value = SSOUtil.getParameterValue(req, "done");
		}
		catch (Exception e) {
			value = STRING_EMPTY;
		}
		// A done URL that SSOUtil.isTrustedURL rejects is replaced by an empty string.
		return SSOUtil.isTrustedURL(req, value) ? value : STRING_EMPTY;
	}
	/**
	 * True only for p_remember_credentials equal to Y in any case; an exception while reading
	 * counts as N.
	 */
	public boolean isSave(HttpServletRequest req) {
		String value = "";
		try {
			value = SSOUtil.getParameterValue(req, "p_remember_credentials");
		}
		catch (Exception e) {

			value = "N";
		}
		return value.equalsIgnoreCase("Y");
   }

   /**
    * True only for mode equal to modify in any case; both redirect methods branch on this.
    */
   public boolean isChangePassword(HttpServletRequest req) {
		String value = "";
		try {
			value = SSOUtil.getParameterValue(req,"mode");
		}
		catch (Exception e) {
			value = "N";
		}
		return value.equalsIgnoreCase("modify");
   }

   /**
    * Builds the record from the raw submitted username and password, not the stored fallbacks, and
    * stores it under the SSO user, ID and realm. On failure it sends a 500 instead of throwing, so
    * callers check isCommitted afterwards.
    */
   public void saveCreds(HttpServletRequest req, HttpServletResponse res, ExtraField[] extraFields) {
                ExtAppUserInfo extAppUserInfo = new ExtAppUserInfo();
                try {
                        extAppUserInfo.setUser(getSSOUserName(req));
                        extAppUserInfo.setAppID(getID(req));
                        extAppUserInfo.setAppUserName(getUname(req));
                        extAppUserInfo.setAppPwd(getPwd(req));
                        extAppUserInfo.setExtraFields(extraFields);
                        m_extappProv.setExtAppUserInfo(getID(req), extAppUserInfo, getSSOUserName(req), getRealmName(req));
                        }
                        catch (ServerException e) {
                                e.printStackTrace();
                                SSODebug.print(SSODebug.ERROR, "Error Saving credentials to the repository: " + e);
                                try {
                                        res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                                }
                                catch (IOException ioe) {
                                        SSODebug.print(SSODebug.ERROR, "Error sending error response: " + ioe);
                                }
                        }
	}
	/**
	 * Returns the GenericMsg bundle from the shared factory. Any exception, including the factory
	 * not yet being created by init, returns null.
	 */
	public static ResourceBundle getResourceBundle(HttpServletRequest request) {


		 try {
			return m_msgFactory.getResourceBundle(request, "oracle.security.sso.server.mesg.GenericMsg");
		}
        catch (Exception e) {
			return null;
		}

	}
}
