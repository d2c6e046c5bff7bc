/*
 * Keeps one shared registry that maps connection names to ConnectionNode tree nodes and hangs each
 * node under the parent BaseConnections node registered for its connection class. Parents must be
 * registered through registerConnectionClass first, because addConnection quietly skips a
 * connection whose parent cannot be resolved. Nodes are loaded lazily the first time
 * getConnectionNode runs, from the names ConnectionManager knows; afterwards addConnection and
 * removeConnection keep the parent node, the name map and observers in step.
 */
package oracle.jdeveloper.cm.dt;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.ide.exception.SingletonClassException;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.UpdateMessage;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.ConnectionType;
import oracle.jdeveloper.cm.InSenHashtable;

public final class ConnectionsProvider 
{
    void initFields()
    {
	_open = false;
        // connNameMap maps connection name to node for find; connClassMap maps connection class
        // name to its parent node.
        connNameMap = new InSenHashtable(7);
	connClassMap = new HashMap(7);
    }

    public static ConnectionsProvider getInstance()
    {
        // The constructor itself stores the new object as the instance.
        if (_instance == null)
        {
            try 
            {
                _instance = new ConnectionsProvider();
            } 
            catch (SingletonClassException e) 
            {
            }
        }
        return ConnectionsProvider._instance;
    }

    public ConnectionsProvider() 
      throws SingletonClassException
    {
        initFields();
        // A second construction fails with the class name, so the first object made stays the
        // instance.
        if (_instance != null)
        {
            Class class1 = connectionsProviderClass;
            if(class1 == null)
            {
                class1 = loadClass("oracle.jdeveloper.cm.dt.ConnectionsProvider");
                connectionsProviderClass = class1;
            }
            throw new SingletonClassException(class1.getName());
        } else
        {
            _instance = this;
            return;
        }
    }


    public void addConnection(String connName) 
    {
        addConnection(connName, true);
    }

    public void addConnection(String connName, boolean notifyObs) 
    {
        BaseConnections parentNode = _getParentNode(connName);
        if (parentNode != null) 
        {
            // An existing node is reused, but its descriptor is fetched again on every call.
            ConnectionNode childNode = find(connName);
            if (childNode == null)
            {
                childNode = create(connName, parentNode);
                // Stops when the parent cannot create a node for the URL, leaving nothing
                // registered.
                if (childNode == null) return;
            }
	    try
            {
	      ConnectionManager cm = ConnectionManager.getInstance();
	      ConnectionDescriptor desc = cm.getConnectionDescriptor(connName);
	      childNode.setConnectionDescriptor(desc);
            }
            catch (IOException ex)
            { 
            } 
	    // The node is added to the parent even when the descriptor lookup failed.
	    parentNode.add(childNode);

            // Bulk loading passes false, so no child-added event fires per connection.
            if (notifyObs) 
            {
                UpdateMessage.fireChildAdded(parentNode, childNode);
            }
        }
    }

    public void addConnection(ConnectionDescriptor connDesc)
    {
	addConnection(connDesc.getConnectionName());
    }

    public void removeConnection(String connName) 
    {
        try
        {
            ConnectionNode childNode = find(connName);
            if (childNode != null)
            {
                BaseConnections parentNode = _findParentNode(childNode);
                if (parentNode != null)
                {
                    parentNode.remove(childNode);
                    UpdateMessage.fireChildRemoved(parentNode, childNode);
                }
                
                // The name entry is dropped even when no parent holds the node; any exception
                // along the way is swallowed.
                remove(connName);
            }
        }
        catch (Exception ex)
        {
        }
    }
    
    public void removeConnection(ConnectionDescriptor connDesc)
    {
	removeConnection(connDesc.getConnectionName());
    }

    public void loadConnections()
    {
        if (!_open)
        {
            try 
            {
		ConnectionManager cm = ConnectionManager.getInstance();
                String[] names = cm.getConnectionNames();
              
		// Set before the loop, so loading runs at most once even if it stops partway; connections
		// defined later must come in through addConnection.
		_open = true;
                for (int i = 0; i < names.length; i++) 
                {
                    this.addConnection(names[i], false);
		}
            } 
            catch (Exception opr) 
            {
            }
        }
    }
    
    public ConnectionNode getConnectionNode(String connName)
    {
        loadConnections();
        ConnectionNode childNode = find(connName);
        if (childNode == null)
        {
            return null;
        }
        return childNode;
    }
    
    private ConnectionNode find(String connName) 
    {
        return (ConnectionNode)connNameMap.get(connName); 
    }
    
    private ConnectionNode create(String connName, 
                                  BaseConnections parentNode) 
    {
	// The node URL is the bare connection name under jdev.cm, for example conn1, which
	// CmUtil.renameConnection replaces whole.
	URL url = CmUtil.newCmURL(connName);
        ConnectionNode cn = parentNode.create(url);
        if (cn != null)
        {
            // Only nodes actually created enter the name map.
            connNameMap.put(connName, cn);
	    // tell the file system about this child
	    NodeFactory.recache(null, url, cn, false);
        }
	return cn;
    }
    
    void remove(String connName) 
    {
        connNameMap.remove(connName);
    }
 
    BaseConnections _getParentNode(String connName)
    {
	// Resolves connection name to type name, type, connection class name and finally the
	// registered parent; any missing step yields null.
	String cTypeName = CmUtil.getConnectionTypeForConnName(connName);
	if (cTypeName == null) return null;
	ConnectionType cType  = 
	    ConnectionManager.getInstance().getConnectionType(cTypeName);
	if (cType == null) return null;
	String cClass = cType.getConnectionClassName();
	if (cClass == null) return null;
	return (BaseConnections)connClassMap.get(cClass);
    }
    
    BaseConnections _findParentNode(ConnectionNode node)
    {
        // Scans all registered parents and returns the first one that contains the node.
        Iterator iter = connClassMap.values().iterator();
        while (iter.hasNext()) 
        {
            BaseConnections parent = (BaseConnections)iter.next();
            if (parent.containsChild(node)) 
            {
                return parent;
            }
        }
        return null;
    }
    
    public void registerConnectionClass(String cClass, BaseConnections node) 
    {
        // A later registration under the same class name replaces the earlier parent.
        connClassMap.put(cClass, node);
    }

    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    private Map connNameMap;
    private Map connClassMap;
    
    private static ConnectionsProvider _instance;
    private boolean _open;

    private static Class connectionsProviderClass;
}
