package oracle.jdevimpl.webapp.refinfo;

import java.io.IOException;
import java.util.Iterator;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.refinfo.uri.DocumentURIInfo;
import oracle.bali.xml.model.metadata.refinfo.uri.ExternalURLInfo;
import oracle.bali.xml.model.metadata.refinfo.uri.HTMLRootURIInfo;
import oracle.bali.xml.model.metadata.refinfo.uri.MultiplexingURIInfo;
import oracle.bali.xml.model.metadata.refinfo.uri.URIInfo;
import oracle.bali.xml.validator.ValidationException;
import oracle.ide.model.Project;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.war.ServletMapping;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webapp.util.WebAppNodeObserver;

import org.w3c.dom.Node;

/**
 * This RefInfo indicates that a node referenced
 * refers to a  documents, HTML root attribute,
 * a mapped servlet or a URL.
 *<p>It suppresses validation if a &lt;servlet-mapping&gt;
 * with an extension-based or path-based url-pattern matches
 * the value.
 * @see URIInfo
 */
public class WebAppURIInfo
    extends MultiplexingURIInfo
{
    /**
     * Delegates, in this order: document, HTML root, external URL.
     */
    private final URIInfo[] m_Infos;

    public WebAppURIInfo()
    {
        // Error level 1 by default.
        this(1);
    }

    public WebAppURIInfo(int errorLevel)
    {
        super(errorLevel);
        m_Infos = new URIInfo[]{new DocumentURIInfo(errorLevel),
                                new HTMLRootURIInfo(errorLevel),
                                new ExternalURLInfo(errorLevel)};
    }

    protected URIInfo[] getURIInfos()
    {
        return m_Infos;
    }

    public void validate(XmlContext xmlContext, Node N)
        throws ValidationException
    {
        // If there's no way to check, just return.
        if(noWaytoCheck(xmlContext, N.getNodeValue())) 
            return;
        
        super.validate(xmlContext, N);
    }

    public void validate(XmlContext xmlContext, Node N, Object newValue)
        throws ValidationException
    {
        if(noWaytoCheck(xmlContext, (String)newValue) == true)
            return;
        
        super.validate(xmlContext, N, newValue);
    }

    public boolean canGoToDeclaration(XmlContext xmlContext, Node N)
    {
        if(noWaytoCheck(xmlContext, N.getNodeValue()) != true)
            return super.canGoToDeclaration(xmlContext, N);

        return false;
    }

    /**
     * Returns true only when some servlet mapping's url-pattern matches uriString. With no web
     * app, no mappings or an IOException, it returns false, so normal checks run.
     */
    private boolean noWaytoCheck(XmlContext xmlContext, String uriString)
    {
        JDevXmlContext ctx = (JDevXmlContext)xmlContext;
        Project p = ctx.getProject();
        WebAppNodeObserver obs = WebAppNodeObserver.getObserver(p);
        WebAppNode  wan = obs.getWebAppNode();
        if(wan == null)
            return false;

        WebApp wa = null;
        try {
            wa = wan.getWebApp();
        } catch(IOException e) {
            return false;
        }
        if(wa == null)
            return false;

        String uriStringCopy = uriString;

        ElementList servletMappings= wa.getServletMappings();
        if(servletMappings.isEmpty())
            return false;

        String smarr;
        Iterator mappingsIter = servletMappings.iterator();
        while(mappingsIter.hasNext()) {
            ServletMapping sm= (ServletMapping) mappingsIter.next();
            // Extension example: "*.jsf" matches any value ending in ".jsf".
            smarr= sm.getUrlPattern();

            // There are two types of servlet mappings, extention-based
            // and path-based.
            // Here, '*.' means the url-pattern is extension-based.
            if(smarr.startsWith("*.") &&
            uriStringCopy.endsWith(smarr.substring(1)))
                return true;

            // Here, '*' means the url-pattern is path-based.
            if(smarr.endsWith("*")) {
                // Skip a leading '/'.
                int start= 0;
                if(smarr.charAt(start)== '/') start++;

                // Get the substring that represents the path.
                smarr= smarr.substring(start,smarr.length()-1);
                if(uriStringCopy.startsWith(smarr))
                    return true;
            }
        }

        return false;
    }
}
