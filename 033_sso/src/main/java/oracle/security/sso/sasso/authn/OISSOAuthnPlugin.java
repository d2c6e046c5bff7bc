/*
 * Authenticates a request from identity data already placed on it: the remote user plus user and
 * subscriber DN and GUID headers, returned together as a SASSOIPASUserInfo. A request without a
 * remote user is rejected with IPASInsufficientCredException, and the caller can then send the
 * user to a credentials page. That page's URL is the configured credentials path with every
 * request parameter copied onto it. The LDAPBridge built in the constructor is used only when the
 * request asks for a user session token.
 */
package oracle.security.sso.sasso.authn;

import com.oblix.shareid.idmbridge.GenUserSession;
import com.oblix.shareid.idmbridge.LDAPBridge;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.sso.ias904.toolkit.IPASAuthException;
import oracle.security.sso.ias904.toolkit.IPASInsufficientCredException;
import oracle.security.sso.sasso.SASSOIPASAuthInterface;
import oracle.security.sso.sasso.SASSOIPASUserInfo;
import oracle.security.sso.sasso.SSOCookie;
import oracle.security.sso.sasso.conf.ServerConfiguration;
import oracle.security.sso.sasso.util.SASSOLogger;
import oracle.security.sso.sasso.util.SASSOUtil;
import oracle.security.sso.util.CSSUtil;
import oracle.security.sso.util.SSOUtil;

/**
 * OISSO authentication plugin
 */


public class OISSOAuthnPlugin implements SASSOIPASAuthInterface 
{
  public static String CLASS_NAME = "OISSOAuthnPlugin" ;
  /**
   * Stays null if construction or initialize throws; the exception is printed and not rethrown, so
   * the plugin object is still created.
   */
  LDAPBridge m_bridge = null;

  public  OISSOAuthnPlugin() 
  {
    try
    {
      m_bridge = new LDAPBridge();
      m_bridge.initialize();
    }
    catch(Exception e)
    {
      e.printStackTrace();
      m_bridge = null;
    }
  }

  public SASSOIPASUserInfo authenticate(HttpServletRequest hsreq,
                                        HttpServletResponse hsres)
      throws IPASAuthException,IPASInsufficientCredException 
  {
        String lUserDn = "";
        String lUserGuid = "";
        String lSubscriber = "";
        String lSubscriberDn = "";
        String lSubscriberGuid = "";
        String lLang = "";

      // Authenticate The user .
      String lRuser = "";

      try
      {
          // A null or empty remote user falls to the else branch below and throws
          // IPASInsufficientCredException.
          lRuser = hsreq.getRemoteUser() ;
      }
      catch(Exception e)
      {
          SASSOLogger.error("Headervar RemoteUser not found");
          throw new IPASInsufficientCredException(null);
      }

      // proceed only if a remote user is present
      if(lRuser != null && !lRuser.equals(""))
      {
        // get mapped users dn/guid and the subscriber info from
        // OISSO apache module, and return them in the user info
            try
            {
                // getHeader returns null for an absent header, and that null is passed into the
                // user info unchanged; the same holds for the other headers.
                lUserDn = hsreq.getHeader("Osso-User-Dn") ;
            }
            catch(Exception e)
            {
                SASSOLogger.error("Headervar Osso-User-Dn not found");
                throw new IPASInsufficientCredException(null);
            }

            try
            {
                lUserGuid = hsreq.getHeader("Osso-User-Guid") ;
            }
            catch(Exception e)
            {
                SASSOLogger.error("Headervar Osso-User-Guid not found");
                throw new IPASInsufficientCredException(null);
            }

            try
            {
                lSubscriber = hsreq.getHeader("Osso-Subscriber") ;
            }
            catch(Exception e)
            {
                SASSOLogger.error("Headervar Osso-Subscriber not found");
                throw new IPASInsufficientCredException(null);
            }

            try
            {
                lSubscriberDn = hsreq.getHeader("Osso-Subscriber-Dn") ;
            }
            catch(Exception e)
            {
                SASSOLogger.error("Headervar Osso-Subscriber-Dn not found");
                throw new IPASInsufficientCredException(null);
            }

            try
            {
                lSubscriberGuid = hsreq.getHeader("Osso-Subscriber-Guid") ;
            }
            catch(Exception e)
            {
                SASSOLogger.error("Headervar Osso-Subscriber-Guid not found");
                throw new IPASInsufficientCredException(null);
            }

            try
            {
                // The language is only logged; a failure here is not fatal and the value is not
                // part of the result.
                lLang = hsreq.getHeader("Accept-Language") ;
            }
            catch(Exception e)
            {
              SASSOLogger.error("Headervar Accept-Language not found");
            }

            SASSOLogger.debug(" Remote user: "+lRuser+
                "\n Osso-User-Dn: "+lUserDn+
                "\n Osso-User-Guid: "+lUserGuid+
                "\n Osso-Subscriber: "+lSubscriber+
                "\n Osso-Subscriber-Dn: "+lSubscriberDn+
                "\n Osso-Subscriber-Guid: "+lSubscriberGuid+
                "\n Lang/Territory: "+lLang);

            String getUserSession = "";
            String userToken = "";

            try
            {
               String[] lParamValArr = null ;
               // Only the first getUsrSess value is used. A missing parameter makes the array
               // null, so indexing throws and the catch sets the value to ""; a value flagged by
               // isCSSPresent is also cleared, so only "true" in any case reaches the session
               // step.
               lParamValArr = hsreq.getParameterValues("getUsrSess") ;
               getUserSession = lParamValArr[0].trim();
               //Filter the getUserSession for CSS malicious characters
               if (CSSUtil.isCSSPresent(getUserSession))
               {
                  getUserSession = "";
               }

            }
            catch(Exception e)
            {
                getUserSession = "";
            }

            // generate the user session 
            if(getUserSession.equalsIgnoreCase("true"))
            {
                // The token comes from a session carrying the user DN and client IP with start and
                // touch times set; otherwise userToken stays "".
                GenUserSession oSess = new GenUserSession(m_bridge);
                String strRemoteIp = hsreq.getRemoteAddr();
		oSess.setProperty("dn",lUserDn);
		oSess.setProperty("ip",strRemoteIp);
		oSess.setStartTime();	
		oSess.setTouchTime();	
		userToken = oSess.getToken();
            }


         return new SASSOIPASUserInfo(lRuser,  // the user name
                                     lUserDn,
                                     lUserGuid,
                                     lSubscriber,
                                     lSubscriberDn,
                                     lSubscriberGuid,
                                     userToken);
      }
      else // if headervar remote user is not found
      {
            throw new IPASInsufficientCredException(null);
      }
  } // end of method

  public void setSSOCookie(HttpServletRequest hSReq, HttpServletResponse hSRes, SSOCookie oCookie) throws Exception 
  {
    // A null cookie is ignored and nothing is written; otherwise both flags are set before the
    // cookie is written.
    if ( oCookie != null )
    { 
       oCookie.setOISSOAccessed(true);
       oCookie.setLocallyAuthenticated (true);
       SASSOUtil.setSSOCookie(hSReq, hSRes, oCookie);
    }
  }

  public void getUserCredentials(HttpServletRequest request,
				 HttpServletResponse hsRes,
				 ServletContext context,
				 String customURL) throws java.io.IOException
  {
    URL lCredPageUrl = getUserCredentialPage(request,customURL);
    // getUserCredentialPage returns null when the built string is not a valid URL; the user then
    // gets a 500 with a localized message.
    if(lCredPageUrl == null){
	SASSOLogger.error("A null URL object is passed as login page URL value");
        hsRes.sendError( HttpServletResponse.SC_INTERNAL_SERVER_ERROR , 
                         SSOUtil.getNLSMessage(request,"unexp_err") ) ;  
        return;
    }   
    // The redirect target is passed through filterCSSEx before sendRedirect.
    hsRes.sendRedirect(CSSUtil.filterCSSEx(lCredPageUrl.toString()));
  }  


  public URL getUserCredentialPage(HttpServletRequest request,
                                   String customURL)
   {
    StringBuffer lUrlBuffer = null;
    String lParamName = null;
    String lParamValue = "";
    String lUrlStr;
    Enumeration lParamEnum = null;
    String lDelim = "?" ;
    String lHostPort = null;
    ServerConfiguration lSrvCnf = null;

    //Get host and port for the given request
    lHostPort = SASSOUtil.getHostPort(request);

    //Get the location of the user credentials page.
    lSrvCnf=ServerConfiguration.getServerConfig();

    // The base is the host/port string taken from the request followed by the configured
    // credentials path.
    lUrlBuffer = new StringBuffer(lHostPort+lSrvCnf.getCredsUrl());

    lParamEnum = request.getParameterNames();

    SASSOLogger.debug(" Request Parameters : ");

    //Add the request parameters into the URL string buffer.
    while(lParamEnum.hasMoreElements())
    {
      // Each parameter is added in enumeration order, the first after "?" and the rest after "&",
      // with only its first value, trimmed. Names and values are UTF-8 encoded, so a="x y" and
      // b="1" add "?a=x+y&b=1".
      lParamName = (String) lParamEnum.nextElement();

      try{
        lParamValue = request.getParameterValues(lParamName)[0].trim();
      }catch(Exception e){
        SASSOLogger.error("ERROR: No value found for "+lParamName);
      }

      SASSOLogger.debug(" ParamName "+lParamName);
      SASSOLogger.debug(" ParamValue"+lParamValue);

      if(lParamName != "")
      {
          lUrlBuffer.append(lDelim + encodeParam(lParamName) +"="+ encodeParam(lParamValue));
          lDelim = "&";
      }
    }

    try
    {
      lUrlStr = lUrlBuffer.toString();
      System.out.println("lUrl " + lUrlStr);
      return (new URL(lUrlStr));
    }
    catch(MalformedURLException e)
    {
      SASSOLogger.error("User credential page URL error",e);
    }
    return null;
 }

 private static String encodeParam(String s)
 {
    try
    {
      // UTF-8 must be supported by every Java platform, so the raw-string fallback is not expected
      // to run.
      return URLEncoder.encode(s, "UTF-8");
    }
    catch(UnsupportedEncodingException e)
    {
      return s;
    }
 }

 /**
  * Writes nothing itself; the whole response is left to SASSOUtil.sendResponse.
  */
 public void sendResponse(HttpServletRequest hsreq, HttpServletResponse hsres,
                                    SSOCookie cookie, SASSOIPASUserInfo userInfo)
  {
        // let SASSOUtil.sendResponse do the work.
    SASSOUtil.sendResponse(hsreq, hsres, cookie, userInfo);
 }
}
