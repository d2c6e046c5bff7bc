package oracle.jdevimpl.cm.dt.sqlplus;

import java.net.URL;

import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;

/**
 * What SQL*Plus is started with for a named connection: the executable, the login (user, the
 * database as host:port/SID, the role) and the script to run.
 */
public class SqlPlusInfo
{
    private final String _sqlPlusPath;
    private final ConnectionDescriptor _descriptor;

    public SqlPlusInfo(String sqlPlusPath, String connectionName)
    {
        _sqlPlusPath = sqlPlusPath;
        _descriptor = ConnectionManager.getInstance().getConnectionDescriptor(connectionName);
    }

    public String getSQLPlusPath()
    {
        return _sqlPlusPath;
    }

    /**
     * Built from a connection name alone, SQL*Plus starts without a script.
     */
    public URL getScriptName()
    {
        return null;
    }

    public String getUserName()
    {
        return _descriptor != null ? _descriptor.getUsername() : null;
    }

    /**
     * The database as SQL*Plus names it without a TNS entry: host[:port]/SID (or service name).
     */
    public String getConnectionString()
    {
        if (_descriptor == null || !ModelUtil.hasLength(_descriptor.getHostname()))
            return null;
        String sid = _descriptor.getSid();
        if (!ModelUtil.hasLength(sid))
            sid = _descriptor.getProperty("ServiceName");
        StringBuffer buf = new StringBuffer(_descriptor.getHostname());
        if (ModelUtil.hasLength(_descriptor.getPort()))
            buf.append(':').append(_descriptor.getPort());
        if (ModelUtil.hasLength(sid))
            buf.append('/').append(sid);
        return buf.toString();
    }

    public String getRole()
    {
        return _descriptor != null ? _descriptor.getProperty("role") : null;
    }

    /**
     * A connection that exists and has a user to log in with.
     */
    public boolean isComplete()
    {
        return _descriptor != null && ModelUtil.hasLength(getUserName());
    }
}
