// Stand-in for the mapping runtime's query (oracle.toplink.queryframework.DatabaseQuery).
package oracle.toplink.queryframework;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * A named query: its call (or selection criteria), its arguments and the
 * settings the deployment XML carries.
 */
public class DatabaseQuery implements java.io.Serializable
{
	private String name;
	/**
	 * The call, SQL string and EJBQL string are kept in separate fields here, and setting one
	 * leaves the others as they were; in the runtime each of these setters installs a new query
	 * mechanism in place of the one set before, so only the last one set is used.
	 */
	private Object call;
	private final Vector arguments = new Vector();
	private final Vector argumentTypes = new Vector();
	private String sqlString;
	private String ejbqlString;
	private boolean shouldBindAllParameters;
	private boolean ignoreBindAllParameters = true;
	private boolean shouldCacheStatement;
	private boolean ignoreCacheStatement = true;
	private boolean shouldPrepare = true;
	private int queryTimeout;
	/** Deployment settings, by name, in the order set. */
	private final Map settings = new LinkedHashMap();

	public void setName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}

	public void setCall(Object call)
	{
		this.call = call;
	}

	public Object getCall()
	{
		return this.call;
	}

	public void addArgument(String argumentName)
	{
		this.addArgument(argumentName, Object.class);
	}

	public void addArgument(String argumentName, Class type)
	{
		this.arguments.add(argumentName);
		this.argumentTypes.add(type);
	}

	public Vector getArguments()
	{
		return this.arguments;
	}

	public Vector getArgumentTypes()
	{
		return this.argumentTypes;
	}

	public void setSQLString(String sqlString)
	{
		this.sqlString = sqlString;
	}

	public String getSQLString()
	{
		return this.sqlString;
	}

	public void setEJBQLString(String ejbqlString)
	{
		this.ejbqlString = ejbqlString;
	}

	public String getEJBQLString()
	{
		return this.ejbqlString;
	}

	public void setShouldBindAllParameters(boolean value)
	{
		this.shouldBindAllParameters = value;
		this.ignoreBindAllParameters = false;
	}

	public boolean shouldBindAllParameters()
	{
		return this.shouldBindAllParameters;
	}

	public boolean shouldIgnoreBindAllParameters()
	{
		return this.ignoreBindAllParameters;
	}

	public void setShouldCacheStatement(boolean value)
	{
		this.shouldCacheStatement = value;
		this.ignoreCacheStatement = false;
	}

	public boolean shouldCacheStatement()
	{
		return this.shouldCacheStatement;
	}

	public boolean shouldIgnoreCacheStatement()
	{
		return this.ignoreCacheStatement;
	}

	public void setShouldPrepare(boolean value)
	{
		this.shouldPrepare = value;
	}

	public boolean shouldPrepare()
	{
		return this.shouldPrepare;
	}

	public void setQueryTimeout(int timeout)
	{
		this.queryTimeout = timeout;
	}

	public int getQueryTimeout()
	{
		return this.queryTimeout;
	}

	protected void setSetting(String name, Object value)
	{
		this.settings.put(name, value);
	}

	public Map getSettings()
	{
		return this.settings;
	}
}
