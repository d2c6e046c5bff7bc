/*
 * Supports the login page. It saves nothing, sends form handling to the fixed /sso/auth path, and
 * provides the lookups the page needs for error messages, hosting mode and locale.
 */
package oracle.security.sso.server.pages;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.security.sso.server.provider.ProviderManager;
import oracle.security.sso.util.NlsUtil;
import oracle.security.sso.util.SSOResourceFactory;

public class LoginPageBean extends GenericPageBean {
    /**
     * The factory is shared by all instances and is created lazily by the constructor.
     * getErrorString is static and reads it, so that method depends on at least one bean having
     * been constructed.
     */
    private static SSOResourceFactory m_msgFactory        = null;
    private static ResourceBundle     m_msgBundle         = null;

    public LoginPageBean() {
        if (m_msgFactory == null)
            m_msgFactory = new SSOResourceFactory();
    }

    protected SSOPageData readConfiguration(HttpServletRequest req) {
        debugLog("Getting ext app user info");

        int action = getButtonSelection(req);

        if (action == BUTTON_NONE)
            return (new SSOPageData());
        else
            return (readWebInputs(req));
    }

    protected SSOPageData readWebInputs(HttpServletRequest req) {
        SSOPageData pageData = new SSOPageData();

        return (pageData);
    }

    protected SSOPageData saveConfiguration(HttpServletRequest req, SSOPageData pageData) {
        return (pageData);
    }

    /**
     * Returns the URL for the page to render next.
     */
    public String getNextURL(HttpServletRequest req) {
        String nextURL = "/sso/auth";

        return (nextURL);
    }

    public String getErrorCode(HttpServletRequest req) {
        return (getParameterValue(req, "p_error_code"));
    }

    /**
     * Any failure reaching the server configuration provider is treated as hosting being disabled.
     */
    public boolean isHostingEnabled(HttpServletRequest req) {
        try {
            return (ProviderManager.getServerConfigProvider().isHostingEnabled());
        } catch (Exception e) {
            debugLog("Error in isRealmEnabled" + e);
            return false;
        }
    }

    /**
     * Resolves an error code to a localized message from the ServerMsg bundle chosen for the
     * request. Any failure, whether loading the bundle or a missing key, yields null.
     */
    public static String getErrorString(HttpServletRequest req, String ec) {
        ResourceBundle msgBundle = null;
        try {
            msgBundle = m_msgFactory.getResourceBundle(req, "oracle.security.sso.server.mesg.ServerMsg");
        } catch (Exception ex) {
            msgBundle = null;
        }

        // If the bundle could not be loaded, msgBundle is null and the resulting exception is also
        // swallowed here, so the method still returns null.
        try {
            return (msgBundle.getString(ec));
        } catch (Exception ex) {
        }

        return null;
    }    
    
    public String getPreferredLocale(HttpServletRequest req)
    {
        /* Try locale source 0 first, then fall back to source 1 */
        String val = NlsUtil.getLocaleString(req, 0);
        
        if(isNull(val))
        {
            val = NlsUtil.getLocaleString(req, 1);
        }

        // isNull treats whitespace-only values as absent, and the result is never null: at worst
        // it is the empty string.
        if(isNull(val))
            val = STRING_EMPTY;
        
        return(val);
    }        
}
