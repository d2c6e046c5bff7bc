// Stand-in for the IDE's XML reference information: a URI that is an absolute URL (with its scheme, e.g. http:), not checked further.
package oracle.bali.xml.model.metadata.refinfo.uri;

import java.net.URI;
import java.net.URISyntaxException;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.validator.ValidationException;

import org.w3c.dom.Node;

public class ExternalURLInfo extends URIInfo
{
  public ExternalURLInfo(int errorLevel)
  {
    super(errorLevel);
  }

  protected void check(XmlContext context, Node node, String uri)
    throws ValidationException
  {
    try
    {
      if (uri != null && new URI(uri).isAbsolute())
        return;
    }
    catch (URISyntaxException e)
    {
      // not a URL: reported below
    }
    throw error(node, uri + " is not an absolute URL.");
  }
}
