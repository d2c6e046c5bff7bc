package oracle.jdevimpl.webservices.ide;

import java.util.ArrayList;
import java.util.List;

import oracle.jdevimpl.webservices.wizard.connection.SOAPServerConnectionModel;

/**
 * The navigator's folder of SOAP server connections (one in the IDE): the connections a service
 * can be registered with.
 */
public class SOAPServerConnectionsNode
{
  private static SOAPServerConnectionsNode s_instance;

  private final List m_connections = new ArrayList();

  public static synchronized SOAPServerConnectionsNode getInstance()
  {
    if (s_instance == null)
      s_instance = new SOAPServerConnectionsNode();
    return s_instance;
  }

  /** The connections to servers of a kind (SOAPServerConnectionModel.ALL_SERVERS: every one). */
  public synchronized SOAPServerConnectionModel[] getConnections(int serverType)
  {
    List result = new ArrayList();
    for (int i = 0; i < m_connections.size(); i++)
    {
      SOAPServerConnectionModel model = (SOAPServerConnectionModel) m_connections.get(i);
      if (serverType == SOAPServerConnectionModel.ALL_SERVERS || model.getSOAPServerType() == serverType)
        result.add(model);
    }
    return (SOAPServerConnectionModel[]) result.toArray(new SOAPServerConnectionModel[result.size()]);
  }

  public synchronized boolean existsConnection(String name)
  {
    for (int i = 0; i < m_connections.size(); i++)
      if (((SOAPServerConnectionModel) m_connections.get(i)).getConnectionName().equals(name))
        return true;
    return false;
  }

  /** Adds a connection (the folder is kept for this IDE session). */
  public synchronized void addConnection(SOAPServerConnectionModel model, boolean save)
  {
    m_connections.add(model);
  }
}
