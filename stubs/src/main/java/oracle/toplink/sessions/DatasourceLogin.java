// Stand-in for the mapping runtime's data source login (oracle.toplink.sessions.DatasourceLogin).
package oracle.toplink.sessions;

import java.util.HashMap;
import java.util.Map;

import oracle.toplink.internal.databaseaccess.Accessor;

/**
 * What a session needs to reach its data: the accessor it builds, the values
 * a missing field reads as for primitive attributes, and the deployment
 * settings of the platform.
 */
public class DatasourceLogin implements java.io.Serializable
{
	private Class accessorClass;
	private final Map defaultNullValues = new HashMap();
	private String platformClassName;
	private String userName;
	private String password;

	public void setAccessorClass(Class accessorClass)
	{
		this.accessorClass = accessorClass;
	}

	public Class getAccessorClass()
	{
		return this.accessorClass;
	}

	public void setDefaultNullValue(Class javaClass, Object value)
	{
		this.defaultNullValues.put(javaClass, value);
	}

	public Object getDefaultNullValue(Class javaClass)
	{
		return this.defaultNullValues.get(javaClass);
	}

	public void setPlatformClassName(String name)
	{
		this.platformClassName = name;
	}

	public String getPlatformClassName()
	{
		return this.platformClassName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public String getUserName()
	{
		return this.userName;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public String getPassword()
	{
		return this.password;
	}

	/** A new accessor of the login's accessor class, set up for this login. */
	public Accessor buildAccessor()
	{
		try {
			java.lang.reflect.Constructor constructor = this.accessorClass.getDeclaredConstructor(new Class[0]);
			constructor.setAccessible(true);
			Accessor accessor = (Accessor) constructor.newInstance(new Object[0]);
			accessor.initialize(this);
			return accessor;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new oracle.toplink.exceptions.DatabaseException("Could not build the accessor " + this.accessorClass, ex);
		}
	}

	private int cacheTransactionIsolation;

	/** How the session's cache is isolated from transactions (a runtime level code). */
	public void setCacheTransactionIsolation(int cacheTransactionIsolation)
	{
		this.cacheTransactionIsolation = cacheTransactionIsolation;
	}
}
