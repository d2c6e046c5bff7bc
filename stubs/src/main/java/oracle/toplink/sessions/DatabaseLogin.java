// Stand-in for the mapping runtime's JDBC login (oracle.toplink.sessions.DatabaseLogin).
package oracle.toplink.sessions;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A login to a relational database through JDBC: the driver, the URL (header
 * plus database URL) or a connector, and the sequencing and statement
 * settings the deployment XML carries.
 */
public class DatabaseLogin extends DatasourceLogin
{
	private String driverClassName;
	private String driverURLHeader = "";
	private String databaseURL;
	private Connector connector;
	/** Deployment settings, by name, in the order set. */
	private final Map settings = new LinkedHashMap();

	public DatabaseLogin()
	{
		super();
		this.setAccessorClass(oracle.toplink.internal.databaseaccess.DatabaseAccessor.class);
	}

	public void setDriverClassName(String name)
	{
		this.driverClassName = name;
	}

	public String getDriverClassName()
	{
		return this.driverClassName;
	}

	public void setDriverURLHeader(String header)
	{
		this.driverURLHeader = header;
	}

	public void setDatabaseURL(String url)
	{
		this.databaseURL = url;
	}

	public String getConnectionString()
	{
		return ((this.driverURLHeader == null) ? "" : this.driverURLHeader) + ((this.databaseURL == null) ? "" : this.databaseURL);
	}

	public void setConnector(Connector connector)
	{
		this.connector = connector;
	}

	public Connector getConnector()
	{
		return this.connector;
	}

	public Map getSettings()
	{
		return this.settings;
	}

	public void useNativeSequencing()
	{
		this.settings.put("native-sequencing", Boolean.TRUE);
	}

	public void setSequenceCounterFieldName(String name)
	{
		this.settings.put("sequence-counter-field", name);
	}

	public void setSequenceNameFieldName(String name)
	{
		this.settings.put("sequence-name-field", name);
	}

	public void setSequenceTableName(String name)
	{
		this.settings.put("sequence-table", name);
	}

	public void setSequencePreallocationSize(int size)
	{
		this.settings.put("sequence-preallocation-size", new Integer(size));
	}

	public void setShouldBindAllParameters(boolean value)
	{
		this.settings.put("bind-all-parameters", Boolean.valueOf(value));
	}

	public void setShouldCacheAllStatements(boolean value)
	{
		this.settings.put("cache-all-statements", Boolean.valueOf(value));
	}

	public String getSequenceCounterFieldName()
	{
		return (String) this.settings.get("sequence-counter-field");
	}

	public String getSequenceNameFieldName()
	{
		return (String) this.settings.get("sequence-name-field");
	}

	public String getSequenceTableName()
	{
		return (String) this.settings.get("sequence-table");
	}

	/** The size set, or 50 (the workbench's default preallocation). */
	public int getSequencePreallocationSize()
	{
		Integer size = (Integer) this.settings.get("sequence-preallocation-size");
		return (size == null) ? 50 : size.intValue();
	}
}
