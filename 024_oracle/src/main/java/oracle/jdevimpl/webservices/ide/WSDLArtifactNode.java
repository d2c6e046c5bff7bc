package oracle.jdevimpl.webservices.ide;

import java.net.URL;

import oracle.bali.xml.addin.XMLSourceNode;

/**
 * The node of a WSDL document generated for (or copied into) a web service
 * or proxy; it opens in the WSDL editor.
 */
public class WSDLArtifactNode extends XMLSourceNode
{
  public WSDLArtifactNode()
  {
    super();
  }

  public WSDLArtifactNode(URL url)
  {
    super(url);
  }
}
