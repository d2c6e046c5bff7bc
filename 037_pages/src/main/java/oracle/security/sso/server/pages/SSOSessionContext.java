package oracle.security.sso.server.pages;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.security.sso.util.SSOResourceFactory;

/**
 * A java bean for holding the session context 
 * such as the translation resource.
 */
public class SSOSessionContext
{
    private static SSOResourceFactory m_msgFactory = null;

    public static final String STRING_UNAVILABLE="Unavilable";

    /**
     * Creates an object for holding a session context.
     */
    public SSOSessionContext()
    {
	if (m_msgFactory == null)
	{
	    m_msgFactory = new SSOResourceFactory();
	}
    }

    /**
     * Creates a new page context object.
     *
     * @return a page context object.
     */
    public SSOPageContext getPageContext()
    {
	return new SSOPageContext();
    }

    /**
     * Gets the translation resource for a language specified in the
     * HTTP request. 
     *
     * @param request the HTTP request information.
     * @return the translation resource.
     */
    public static ResourceBundle getResourceBundle(HttpServletRequest request)
    {
	try
	{
	return 
	    m_msgFactory.getResourceBundle(
		request,
		"oracle.security.sso.server.mesg.GenericMsg");
	} catch (Exception e)
	{
	    return null;
	}
    }

    /**
     * Checks if the language of the translation resource is
     * bi-directional.
     *
     * @param res the translation resource.
     * @return true if the language for the specified translation
     * resource is bi-directional;
     * false otherwise.
     */
    public static boolean isBidi(ResourceBundle res)
    {
	if (res == null)
	    return false;
	String language = res.getLocale().getLanguage();
	if (language != null &&
	    (language.equals("ar") || language.equals("iw")))
	    return true;
	else
	    return false;
    }
}
