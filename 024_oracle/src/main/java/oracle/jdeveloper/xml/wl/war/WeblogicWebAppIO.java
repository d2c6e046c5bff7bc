package oracle.jdeveloper.xml.wl.war;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.jdeveloper.xml.BindingIO;

import org.w3c.dom.Document;

/**
 * This class provides read/write access to a <code>weblogic.xml</code> file.
 * The doctype declaration in the newly-created file is the following:
 * <pre>
 *   &lt;!DOCTYPE weblogic-web-app
 *    PUBLIC "-//BEA Systems, Inc.//DTD Web Application 8.1//EN"
 *    "http://www.bea.com/servers/wls810/dtd/weblogic810-web-jar.dtd"&gt;
 * </pre>
 * @see WeblogicWebApp
 */
public class WeblogicWebAppIO extends BindingIO
{

    /**
     * The root XML element.
     */
    public static final String ROOT_ELEMENT = "weblogic-web-app";
    /**
     * These public and system identifiers go into the doctype of every file this class writes.
     */
    public static final String PUBLIC_ID =
        "-//BEA Systems, Inc.//DTD Web Application 8.1//EN";
    public static final String SYSTEM_ID =
        "http://www.bea.com/servers/wls810/dtd/weblogic810-web-jar.dtd";

    /**
     * The document is not used. Each call returns a new binding.
     */
    protected XMLBinding getXMLBinding(Document document)
    {
        return new WeblogicWebAppBinding();
    }

    /**
     * Every version gets the same doctype. A non-null version other than SYSTEM_ID also logs a
     * warning naming weblogic.xml. A null version is accepted silently.
     */
    protected DoctypeInfo getDoctypeInfo(String version)
    {
        DoctypeInfo doctype;
        if (SYSTEM_ID.equals(version))
        {
            doctype = new DoctypeInfo(ROOT_ELEMENT,
                                      SYSTEM_ID,
                                      PUBLIC_ID);
        }
        else
        {
            doctype = new DoctypeInfo(ROOT_ELEMENT,
                                      SYSTEM_ID,
                                      PUBLIC_ID);
            if (version != null)
            {
                warnVersionNotRecognized(version,
                        "weblogic.xml");
            }
        }
        return doctype;
    }

    /**
     * Returns the abstract weblogic.xml instance.
     */
    public WeblogicWebApp getWeblogicWebApp()
    {
        // The root proxy is cast to the interface that WeblogicWebAppBinding declares as its root.
        return (WeblogicWebApp)getRootProxy();
    }
}
