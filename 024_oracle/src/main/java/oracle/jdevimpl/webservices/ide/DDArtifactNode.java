package oracle.jdevimpl.webservices.ide;

import java.net.URL;

import oracle.bali.xml.addin.XMLSourceNode;

/**
 * The node of the deployment descriptor (.dd) of a web service of the earlier SOAP kind: the XML
 * document the SOAP server registers the service from.
 */
public class DDArtifactNode extends XMLSourceNode
{
  public DDArtifactNode()
  {
    super();
  }

  public DDArtifactNode(URL url)
  {
    super(url);
  }
}
