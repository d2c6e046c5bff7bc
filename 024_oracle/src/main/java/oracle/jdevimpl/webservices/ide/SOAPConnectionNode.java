package oracle.jdevimpl.webservices.ide;

import java.util.ArrayList;
import java.util.List;

import oracle.jdevimpl.webservices.wizard.connection.SOAPServerConnectionModel;

/**
 * The node of one SOAP server connection: the services registered with the server, as its
 * service manager last listed them.
 */
public class SOAPConnectionNode
{
  private final SOAPServerConnectionModel m_model;
  private final List m_services = new ArrayList();

  public SOAPConnectionNode(SOAPServerConnectionModel model)
  {
    m_model = model;
  }

  public SOAPServerConnectionModel getModel()
  {
    return m_model;
  }

  /** The node of the service of that URN; null when the server did not list it. */
  public synchronized SOAPServiceNode getSOAPServiceNode(String urn)
  {
    for (int i = 0; i < m_services.size(); i++)
      if (((SOAPServiceNode) m_services.get(i)).getURN().equals(urn))
        return (SOAPServiceNode) m_services.get(i);
    return null;
  }

  synchronized void setServices(String[] urns)
  {
    m_services.clear();
    for (int i = 0; urns != null && i < urns.length; i++)
      m_services.add(new SOAPServiceNode(this, urns[i]));
  }
}
