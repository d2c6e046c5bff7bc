package oracle.jdevimpl.webservices.ide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.net.URLFactory;
import oracle.jdevimpl.webservices.util.JDevServiceManager;
import oracle.jdevimpl.webservices.wizard.connection.SOAPServerConnectionModel;

/**
 * The navigator's folder of SOAP server connections (one in the IDE): the connections a service
 * can be registered with.
 */
public class SOAPServerConnectionsNode
{
  private static SOAPServerConnectionsNode s_instance;

  private final List m_connections = new ArrayList();
  private final Map m_nodes = new HashMap();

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

  /** Keeps the connections' edited settings: the folder holds the edited models themselves for this IDE session, so nothing is left to write. */
  public synchronized void saveConnections()
  {
  }

  /** The SOAP servlet URL of the named connection; null when there is none. */
  public synchronized String getConnectionURL(String name)
  {
    for (int i = 0; i < m_connections.size(); i++)
    {
      SOAPServerConnectionModel model = (SOAPServerConnectionModel) m_connections.get(i);
      if (model.getConnectionName().equals(name))
        return model.getSoapServletURL();
    }
    return null;
  }

  /** The node of the connection to that SOAP servlet URL, with the server's services listed; null when there is none. */
  public synchronized SOAPConnectionNode getSOAPConnectionNode(String soapServletURL)
  {
    for (int i = 0; i < m_connections.size(); i++)
    {
      SOAPServerConnectionModel model = (SOAPServerConnectionModel) m_connections.get(i);
      if (!model.getSoapServletURL().equals(soapServletURL))
        continue;
      SOAPConnectionNode node = (SOAPConnectionNode) m_nodes.get(model);
      if (node == null)
      {
        node = new SOAPConnectionNode(model);
        m_nodes.put(model, node);
        refreshConnection(node);
      }
      return node;
    }
    return null;
  }

  /** Lists the server's services again; a server that can't be reached lists none. */
  public void refreshConnection(SOAPConnectionNode node)
  {
    SOAPServerConnectionModel model = node.getModel();
    try
    {
      node.setServices(newServiceManager(model).list());
    }
    catch (Exception e)
    {
      node.setServices(null);
    }
  }

  /** Removes the service from its server and lists the server's services again. */
  public void unregisterService(SOAPServiceNode service)
  {
    SOAPConnectionNode node = service.getConnectionNode();
    try
    {
      newServiceManager(node.getModel()).undeploy(service.getURN());
    }
    catch (Exception e)
    {
      // the service stays listed when the server refuses
    }
    refreshConnection(node);
  }

  private static JDevServiceManager newServiceManager(SOAPServerConnectionModel model)
  {
    JDevServiceManager manager = new JDevServiceManager(URLFactory.newURL(model.getSoapServletURL()), model);
    manager.setDeploymentPlatform(model.getSOAPServerType());
    return manager;
  }
}
