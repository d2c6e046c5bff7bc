/*
 * Maintains a hint cookie recording that the browser has passed through the authentication path.
 * init may override the cookie name, domain, path and lifetime from filter init parameters and
 * stores them in static fields, so every instance shares them. For each request, doFilter compares
 * a container request attribute with two fixed paths. On the auth path it adds a session cookie
 * whose value holds a version and an expiry date; on the login page it adds an empty zero-age
 * cookie to remove it. The request then continues down the chain.
 */
package oracle.security.sso.server.util;

import java.io.IOException;
import java.util.Calendar;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

import oracle.security.sso.util.SSOUtil;

/**
 * Servlet Filter implementation class HintCookieFilter
 */
public class HintCookieFilter implements Filter{

  // Cookie properties
  private static String hintCookieName = "ORASSO_AUTH_HINT";
  private static String hintCookieVersion = "v1.0";
  private static String hintCookieDomain = ".login.example";
  private static String hintCookiePath = "/";
  /**
   * Seconds added to the current time to build the expiry date stored inside the cookie value; the
   * default 28800 gives eight hours. It is not used as the cookie's max age.
   */
  private static int hintCookieExpiry = 28800; // Seconds
  private static final String HINT_COOKIE_VALID_VALUE = "MAYBE";
  private static final String HINT_COOKIE_INVALID_VALUE = "";

  // Property names
  private static final String PARAM_NAME_FOR_URL = "OC4J_UNPARSED_URI";
  /**
   * Init parameter names read by init; a missing or empty parameter keeps the default above.
   */
  private static final String COOKIE_NAME_PARAM = "HintCookieName";
  private static final String COOKIE_TIMEOUT_PARAM = "HintCookieTimeout";
  private static final String COOKIE_DOMAIN_PARAM = "HintCookieDomain";
  private static final String COOKIE_PATH_PARAM = "HintCookiePath";

  // URLs
  private static String URL_TO_SET_COOKIE = "/sso/auth";
  /**
   * Both paths are matched by exact string equality, so any variation such as a trailing slash
   * does not match.
   */
  private static String URL_TO_UNSET_COOKIE = "/sso/jsp/login.jsp";

  private static final String EMPTY_STR = "";
  private static final String SEP_STR = "~";

  /**
   * Default constructor.
   */
  public HintCookieFilter() {
  }

  /**
   * see Filter.init(FilterConfig)
   */
  public void init(FilterConfig filterConfig) throws ServletException {
    try {
      this.debug("init: " + filterConfig);
      // Because the fields are static, a later init of another instance overwrites these values
      // for all instances.
      String fName = filterConfig.getInitParameter(COOKIE_NAME_PARAM);
      if (fName != null && !EMPTY_STR.equals(fName)) {
        hintCookieName = fName;
        this.debug("init: hintCookieName " + hintCookieName);
      }
      String int_hintCookieDomain = filterConfig.getInitParameter(COOKIE_DOMAIN_PARAM);
      if (int_hintCookieDomain != null && !EMPTY_STR.equals(int_hintCookieDomain)) {
        hintCookieDomain = int_hintCookieDomain;
        this.debug("init: hintCookieDomain " + hintCookieDomain);
      }
      String int_hintCookiePath = filterConfig.getInitParameter(COOKIE_PATH_PARAM);
      if (int_hintCookiePath != null && !EMPTY_STR.equals(int_hintCookiePath)) {
        hintCookiePath = int_hintCookiePath;
        this.debug("init: hintCookiePath " + hintCookiePath);
      }
      String toStr = filterConfig.getInitParameter(COOKIE_TIMEOUT_PARAM);
      if (toStr != null && !EMPTY_STR.equals(toStr)) {
        try {
          // A non-numeric value such as 8h makes parseInt throw; the earlier expiry stays in
          // place, and the parameters read before it are already applied.
          int to = Integer.parseInt(toStr);
          hintCookieExpiry = to;
          this.debug("init: hintCookieExpiry " + hintCookieExpiry);
        } catch (NumberFormatException ne) {
          this.debug("init: exception getting hint cookie expiry " + ne);
          this.debug("init: using default value " + hintCookieExpiry);
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      this.debug("init: exception " + ex);
    }

    this.debug("exit:init");
  }

  /**
   * see Filter.doFilter(ServletRequest, ServletResponse, FilterChain)
   */
  public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse,
                       FilterChain filterChain) throws IOException,
                                                       ServletException {
    // IO and servlet exceptions, including any thrown down the chain, reach the container; other
    // exceptions are caught here.
    try {
      this.debug("entry: doFilter");
      // A missing attribute yields null, so neither cookie branch runs and the request only passes
      // down the chain.
      String context = (String)servletRequest.getAttribute(PARAM_NAME_FOR_URL);
      if (context != null && context.equals(URL_TO_SET_COOKIE)) {
        if (servletResponse instanceof HttpServletResponse) {
          HttpServletResponse response = (HttpServletResponse)servletResponse;

          // Create a new cookie to store server visit hint
          Calendar cal = Calendar.getInstance();
          // With the default 28800, a request at 10:00 produces an 18:00 date, which is appended
          // after the version and the tilde separator.
          cal.add(Calendar.SECOND, hintCookieExpiry);
          String expdate = SSOUtil.getUtcDateString(cal.getTime());
          String cookieVal = hintCookieVersion + SEP_STR + expdate;
          Cookie visitedCookie = new Cookie(hintCookieName, cookieVal);
          visitedCookie.setDomain(hintCookieDomain);
          // A negative max age makes this a browser-session cookie, so the expiry exists only as
          // text inside the value.
          visitedCookie.setMaxAge(-1);
          visitedCookie.setPath(hintCookiePath);
          response.addCookie(visitedCookie);

        } // endif response
      } // endif context is sso/auth

      // on the login page, unset the cookie
      if (context != null && context.equals(URL_TO_UNSET_COOKIE)) {
        if (servletResponse instanceof HttpServletResponse) {
          HttpServletResponse response = (HttpServletResponse)servletResponse;

          // Create a new invalid cookie to store server visit hint
          Cookie visitedCookie = new Cookie(hintCookieName, HINT_COOKIE_INVALID_VALUE);
          // Max age 0 asks the browser to delete the cookie. Domain and path repeat the set branch
          // because a browser removes only a cookie whose name, domain and path all match.
          visitedCookie.setMaxAge(0);
          visitedCookie.setDomain(hintCookieDomain);
          visitedCookie.setPath(hintCookiePath);
          response.addCookie(visitedCookie);

        } // endif response
      } // endif context is sso/jsp/login
      // Cookies are added before the chain runs, since headers cannot be added once a downstream
      // component commits the response.
      if (filterChain != null) {
        filterChain.doFilter(servletRequest, servletResponse);
      }
    } catch (IOException ioe) {
      throw ioe;
    } catch (ServletException se) {
      throw se;
    } catch (Exception ex) {
      ex.printStackTrace();
      this.debug("exit: doFilter exception " + ex);
    }
    this.debug("exit: doFilter");
  }

  /**
   * see Filter.destroy()
   */
  public void destroy() {
    this.debug("destroy: ");
  }

  void debug(String message) {
    // Writes only if dbgMsg is true and the current SSODebug level is DEBUG, because print(DEBUG,
    // ...) outputs only when the current level is at most 10.
    if (SSODebug.dbgMsg) {
      SSODebug.print(SSODebug.DEBUG, "HintCookieFilter:" + message);
    }
  }
}
