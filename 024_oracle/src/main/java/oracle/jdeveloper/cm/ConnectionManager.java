package oracle.jdeveloper.cm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds the named connection definitions, the connection types and the open connections. The
 * shared instance serves the IDE; a private instance reads another store (an import file)
 * without touching the shared list. Names compare case-insensitively.
 */
public class ConnectionManager
{
    private static ConnectionManager _instance;

    private final Map _descriptors = new LinkedHashMap();
    private final Map _wrappers = new LinkedHashMap();
    private final Map _types = new LinkedHashMap();
    private final List _listeners = new ArrayList();
    private ConnectionStore _store;

    protected ConnectionManager()
    {
        addConnectionType(new JdbcConnectionType());
        addConnectionType(new OracleAS10g10122UnixConnectionType());
        addConnectionType(new OracleAS10gConnectionType());
        addConnectionType(new LocalConnectionType("Tomcat_5.x_Local"));
        addConnectionType(new LocalConnectionType("JBoss_4.0.x_Local"));
    }

    public static synchronized ConnectionManager getInstance()
    {
        if (_instance == null)
            _instance = new ConnectionManager();
        return _instance;
    }

    /**
     * A manager of its own, not the shared one.
     */
    public static ConnectionManager getPrivateInstance()
    {
        return new ConnectionManager();
    }

    public void addConnectionType(ConnectionType type)
    {
        _types.put(type.getTypeName(), type);
    }

    public ConnectionType getConnectionType(String typeName)
    {
        return (ConnectionType) _types.get(typeName);
    }

    /**
     * Replaces the definitions with those the store holds.
     */
    public synchronized void setConnectionStore(ConnectionStore store)
    {
        _store = store;
        _descriptors.clear();
        closeAll();
        try
        {
            for (Iterator it = store.read().iterator(); it.hasNext();)
            {
                ConnectionDescriptor desc = (ConnectionDescriptor) it.next();
                _descriptors.put(key(desc.getConnectionName()), desc);
            }
        }
        catch (CMException e)
        {
            // an unreadable store leaves the list empty
        }
    }

    public ConnectionStore getConnectionStore()
    {
        return _store;
    }

    public synchronized String[] getConnectionNames()
    {
        List names = new ArrayList();
        for (Iterator it = _descriptors.values().iterator(); it.hasNext();)
            names.add(((ConnectionDescriptor) it.next()).getConnectionName());
        return (String[]) names.toArray(new String[names.size()]);
    }

    public synchronized ConnectionDescriptor getConnectionDescriptor(String name)
    {
        return name == null ? null : (ConnectionDescriptor) _descriptors.get(key(name));
    }

    /**
     * Adds the definition, or replaces the one of that name (closing its open connection).
     */
    public void putConnectionDescriptor(String name, ConnectionDescriptor desc)
    {
        ConnectionDescriptor old;
        synchronized (this)
        {
            desc.setProperty("ConnectionName", name);
            old = (ConnectionDescriptor) _descriptors.put(key(name), desc);
            if (old != null)
                closeConnection(name);
        }
        if (old == null)
            fire(0, desc, null);
        else
            fire(2, old, desc);
    }

    public void removeConnectionDescriptor(String name)
    {
        ConnectionDescriptor old;
        synchronized (this)
        {
            old = (ConnectionDescriptor) _descriptors.remove(key(name));
            closeConnection(name);
        }
        if (old != null)
            fire(1, old, null);
    }

    /**
     * A new descriptor named baseName followed by the first number no definition uses yet.
     */
    public synchronized ConnectionDescriptor getUniqueConnectionDescriptor(String baseName)
    {
        int i = 1;
        while (_descriptors.containsKey(key(baseName + i)))
            i++;
        ConnectionDescriptor desc = new ConnectionDescriptor();
        desc.setProperty("ConnectionName", baseName + i);
        return desc;
    }

    /**
     * The connection of that name, made by its type's factory on first use; null for an
     * unknown name.
     */
    public ConnectionWrapper getConnection(String name) throws CMException, java.io.IOException
    {
        return connection(name);
    }

    private ConnectionWrapper connection(String name) throws CMException
    {
        ConnectionWrapper cw;
        synchronized (this)
        {
            cw = (ConnectionWrapper) _wrappers.get(key(name));
            if (cw != null)
                return cw;
            ConnectionDescriptor desc = getConnectionDescriptor(name);
            if (desc == null)
                return null;
            ConnectionType type = getConnectionType(desc.getConnectionType());
            if (type == null)
                throw new CMException("Unknown connection type " + desc.getConnectionType());
            try
            {
                ConnectionFactory factory =
                    (ConnectionFactory) Class.forName(type.getFactoryClass()).getDeclaredConstructor().newInstance();
                cw = factory.createConnectionWrapper(desc);
            }
            catch (CMException e)
            {
                throw e;
            }
            catch (Exception e)
            {
                throw new CMException(e);
            }
            _wrappers.put(key(name), cw);
        }
        fire(3, cw.getDescriptor(), null);
        return cw;
    }

    public void closeConnection(String name)
    {
        ConnectionWrapper cw;
        synchronized (this)
        {
            cw = (ConnectionWrapper) _wrappers.remove(key(name));
        }
        if (cw != null)
        {
            cw.closeConnection();
            fire(4, cw.getDescriptor(), null);
        }
    }

    private void closeAll()
    {
        for (Iterator it = new ArrayList(_wrappers.values()).iterator(); it.hasNext();)
            closeConnection(((ConnectionWrapper) it.next()).getDescriptor().getConnectionName());
    }

    /**
     * Writes every definition to the file, passwords left out when stripPasswords is set.
     */
    public void deployToFile(String fileName, boolean stripPasswords) throws CMException
    {
        List all;
        synchronized (this)
        {
            all = new ArrayList(_descriptors.values());
        }
        WritableConnectionStore wcs = _store instanceof WritableConnectionStore ?
            (WritableConnectionStore) _store : new DefaultConnectionStore(fileName, true);
        wcs.write(fileName, all, stripPasswords);
    }

    public synchronized void addConnectionListener(ConnectionListener l)
    {
        if (!_listeners.contains(l))
            _listeners.add(l);
    }

    public synchronized void removeConnectionListener(ConnectionListener l)
    {
        _listeners.remove(l);
    }

    private void fire(int what, ConnectionDescriptor source, ConnectionDescriptor data)
    {
        ConnectionListener[] ls;
        synchronized (this)
        {
            ls = (ConnectionListener[]) _listeners.toArray(new ConnectionListener[_listeners.size()]);
        }
        ConnectionEvent e = new ConnectionEvent(source, data);
        for (int i = 0; i < ls.length; i++)
        {
            switch (what)
            {
                case 0: ls[i].connectionAdded(e); break;
                case 1: ls[i].connectionRemoved(e); break;
                case 2: ls[i].connectionModified(e); break;
                case 3: ls[i].connectionOpened(e); break;
                default: ls[i].connectionClosed(e); break;
            }
        }
    }

    private static String key(String name)
    {
        return name.toUpperCase(Locale.ENGLISH);
    }

    /**
     * The names of the connections whose type belongs to the class (CLASS_DATABASE for JDBC
     * connections; an application-server type names its own class).
     */
    public synchronized String[] getConnectionNamesForClass(String connectionClass)
    {
        List names = new ArrayList();
        for (Iterator it = _descriptors.values().iterator(); it.hasNext();)
        {
            ConnectionDescriptor desc = (ConnectionDescriptor) it.next();
            ConnectionType type = getConnectionType(desc.getConnectionType());
            String cls = type instanceof DcmConnectionType ?
                ((DcmConnectionType) type).getConnectionClassName() : "CLASS_DATABASE";
            if (type != null && cls.equals(connectionClass))
                names.add(desc.getConnectionName());
        }
        return (String[]) names.toArray(new String[names.size()]);
    }

    /**
     * The names of the connection types of the class (CLASS_DATABASE for JDBC types; an
     * application-server type names its own class).
     */
    public synchronized String[] getConnectionTypeNamesForClass(String connectionClass) throws java.io.IOException
    {
        List names = new ArrayList();
        for (Iterator it = _types.values().iterator(); it.hasNext();)
        {
            ConnectionType type = (ConnectionType) it.next();
            String cls = type instanceof DcmConnectionType ?
                ((DcmConnectionType) type).getConnectionClassName() : "CLASS_DATABASE";
            if (cls.equals(connectionClass))
                names.add(type.getTypeName());
        }
        return (String[]) names.toArray(new String[names.size()]);
    }

    private Object _defaultPrompter;

    /** The prompter asked for missing sign-in details; null: the default one. */
    public void setDefaultPrompter(Object prompter)
    {
        _defaultPrompter = prompter;
    }

    /** The connection of the descriptor's name (see getConnection(String)). */
    public ConnectionWrapper getConnection(ConnectionDescriptor desc) throws CMException
    {
        return connection(desc.getConnectionName());
    }

    /** The names of the connections of that connection type ("JDBC" ...). */
    public synchronized String[] getConnectionNames(String connectionType)
        throws java.io.IOException
    {
        List names = new ArrayList();
        for (Iterator it = _descriptors.values().iterator(); it.hasNext();)
        {
            ConnectionDescriptor desc = (ConnectionDescriptor) it.next();
            if (connectionType.equals(desc.getConnectionType()))
                names.add(desc.getConnectionName());
        }
        return (String[]) names.toArray(new String[names.size()]);
    }

    /**
     * The names of the connections of that connection type (all types when null); with oracleOnly,
     * a database connection counts only when its JDBC driver is the vendor's (package "oracle.").
     */
    public synchronized String[] getConnectionNames(String connectionType, boolean oracleOnly)
        throws java.io.IOException
    {
        List names = new ArrayList();
        for (Iterator it = _descriptors.values().iterator(); it.hasNext();)
        {
            ConnectionDescriptor desc = (ConnectionDescriptor) it.next();
            String driver = desc.getJdbcDriver();
            if ((connectionType == null || connectionType.equals(desc.getConnectionType()))
                && (!oracleOnly || driver == null || driver.startsWith("oracle.")))
                names.add(desc.getConnectionName());
        }
        return (String[]) names.toArray(new String[names.size()]);
    }
}
