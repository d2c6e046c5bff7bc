package oracle.jdevimpl.deploy;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;

import oracle.ide.Context;
import oracle.ide.nulls.NullPrintWriter;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.cm.CMException;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.deploy.dt.Deployment;

/**
 * DeployShell provides namespace for Deployers and DeployerFactories.
 *
 * @see DeployerFactory
 * @see Namespace
 */
public final class DeployShell extends Namespace 
{
    /**
     * <code>platformID</code> of the default {@link DeployerFactory}.
     */
    public static final String DEFAULT_FACTORY = "default";

    /**
     * DeployShell constructor uses the default {@link DeployerFactory}
     * and default <code>logWriter</code>
     *
     * @see #DEFAULT_FACTORY
     */
    public DeployShell()
    {
        // Looks up the factory registered under "default", so the default factory is used.
        this(DEFAULT_FACTORY);
    }

    /**
     * DeployShell constructor with this <code>platformID</code> and the
     * {@link DeployerFactory} with the same <code>platformID</code>
     * (or the default factory if there is no 
     * {@link DeployerFactory} with a matching <code>platformID</code>).
     * The default <code>logWriter</code> is used.
     *
     * @param platformID
     * @see #DeployShell(String, PrintWriter)
     */
    public DeployShell(String platformID)
    {
        // findFactory returns null when no factory is registered; the final constructor then puts
        // a NullDeployerFactory in its place.
        this(platformID, findFactory(platformID));
    }

    /**
     * DeployShell constructor with this <code>platformID</code> and the
     * {@link DeployerFactory} with the same <code>platformID</code>
     * (or the default factory if there is no 
     * {@link DeployerFactory} with a matching <code>platformID</code>).
     * The specified <code>log</code> is used instead of the default log.
     *
     * @param platformID
     * @param log
     * @see #DeployShell(String, PrintWriter)
     */
    public DeployShell(String platformID, PrintWriter log)
    {
        this(platformID, findFactory(platformID), log);
    }

    /**
     * DeployShell constructor uses this <code>factory</code> with the
     * default log. If <code>factory</code> is <code>null</code> then
     * a {@link NullDeployerFactory} is used.
     *
     * @param factory
     * @see #DeployShell(String, DeployerFactory, PrintWriter)
     */
    public DeployShell(String platformID, DeployerFactory factory)
    {
        // The IDE deployment log is used; a null log becomes a NullPrintWriter.
        this(platformID, factory, Deployment.getLogPrintWriter());
    }

    /**
     * This constructor allows custom <code>factory</code> and 
     * <code>log</code>. A <code>null</code> factory is replaced by a
     * {@link NullDeployerFactory} and a <code>null</code> log by a
     * {@link NullPrintWriter}.
     *
     * @param factory
     * @param log
     */
    public DeployShell(
        String         platformID, 
        DeployerFactory factory, 
        PrintWriter     log)
    {
        _platformID = platformID;
        // After construction getFactory() and getLog() never return null.
        _factory    = (factory != null) ? factory : new NullDeployerFactory();
        _log        = (log     != null) ? log     : new NullPrintWriter();
    }

    static DeployShell newDeployShellForConnection(String connectionName,
                                                    PrintWriter log)
    throws CMException, IOException
    {
        ConnectionManager cm = ConnectionManager.getInstance();
        ConnectionDescriptor cd =
                cm.getConnectionDescriptor(connectionName);
       // The connection type acts as the platform ID, so a factory registered under that type is
       // chosen, else the default one.
       String connType = cd.getConnectionType();
       DeployShell dsh = new DeployShell(connType, log);
       dsh.setConnectionName(connectionName);
        return dsh;
    }

    // connection name
    public String getConnectionName()
    {
        return this._connectionName;
    }

    public void setConnectionName(String connectionName)
    {
        this._connectionName = connectionName;
    }
    
    // Platform ID associated with this deploy shell
    public String getPlatformID()
    {
        return this._platformID;
    }

    public PrintWriter getLog()
    {
        return this._log;
    }

    public DeployerFactory getFactory()
    {
        return this._factory;
    }

    /**
     * Convenience method to check <code>Boolean.TRUE.equals(get(flag))</code>.
     *
     * @param flag
     * @return <code>true</code> if the flag is set to <code>Boolean.TRUE</code>
     */
    public boolean getFlag(String flag)
    {
        // Any other value yields false, including an absent flag or the string "true".
        return Boolean.TRUE.equals(get(flag));
    }

    public Context getContext()
    {
        return this._context;
    }

    // sets the context
    void setContext(Context context)
    {
        this._context = context;
    }

    // Factory Registry

    /**
     * Register a <code>factory</code> for the specified
     * <code>platformID</code>. Replaces any previously registered
     * factory for the specified <code>platformID</code>.
     *
     * @param platformID
     * @param factory
     * @see DeployShell#DEFAULT_FACTORY
     */
    public static final void registerFactory(
        String          platformID, 
        DeployerFactory factory)
    {
        // A null factory is ignored; the map is created on first registration.
        if (factory != null)
        {
            if (_factories == null)
                _factories = new HashMap();
            _factories.put(platformID, factory);
        }
    }

    /**
     * Unregister a factory for the specified <code>platformID</code>.
     *
     * @param platformID
     */
    public static final void unregisterFactory(String platformID)
    {
        if (_factories != null)
        {
            _factories.remove(platformID);
            // The map is dropped when empty; findFactory then returns null even for the default
            // ID.
            if (_factories.size() <= 0)
                _factories = null;
        }
    }

    /**
     * Findout a suitable factory for the specified platform.
     *
     * @param platformID
     * @return <code>DeployFactory</code> suitable for the specified platform.
     */
    public static final DeployerFactory findFactory(String platformID)
    {
        if (_factories != null)
        {
            DeployerFactory factory = (DeployerFactory)
                _factories.get(platformID);
            // Unknown platforms fall back to the default factory, which may itself be absent.
            if (factory == null)
                factory = (DeployerFactory)
                    _factories.get(DEFAULT_FACTORY);
            return factory;
        }
        return null;
    }

    // Registry

    private static HashMap _factories;

    static
    {
        // Registered when the class loads, so lookups find a default until someone unregisters it.
        registerFactory(DEFAULT_FACTORY, new DefaultDeployerFactory());
    }

    // Variables

    private       String          _connectionName;
    private final String          _platformID;
    private final PrintWriter     _log;
    private final DeployerFactory _factory;
    private       Context         _context;

} // class DeployShell
