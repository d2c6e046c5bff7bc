package oracle.jdeveloper.xml.oc4j.website;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.jdeveloper.xml.BindingIO;

import org.w3c.dom.Document;

/**
 * Reads and writes a web site's configuration (e.g. default-web-site.xml).
 */
public class WebSiteIO extends BindingIO
{
  /** The document element of a web site's configuration. */
  public static final String ROOT_ELEMENT = "web-site";

  protected XMLBinding getXMLBinding(Document d)
  {
    return new WebSiteBinding();
  }

  protected DoctypeInfo getDoctypeInfo(String descriptorVersion)
  {
    return new DoctypeInfo(ROOT_ELEMENT, null, null);
  }

  /** The model of the configuration. */
  public WebSite getWebSite()
  {
    return (WebSite) getRootProxy();
  }
}
