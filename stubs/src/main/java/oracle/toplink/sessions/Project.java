// Stand-in for the mapping runtime's project (oracle.toplink.sessions.Project).
package oracle.toplink.sessions;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.toplink.internal.sessions.DatabaseSessionImpl;
import oracle.toplink.publicinterface.Descriptor;

/**
 * The descriptors of a set of classes (keyed by class, or by class name when
 * the descriptor names its class only) and the login of their data.
 */
public class Project implements java.io.Serializable
{
	private String name;
	private final Map descriptors = new LinkedHashMap();
	private DatasourceLogin login;
	private int sequencePreallocationSize = 50;

	public Project()
	{
		super();
	}

	public Project(DatasourceLogin login)
	{
		this();
		this.login = login;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}

	public void addDescriptor(Descriptor descriptor)
	{
		descriptor.setProject(this);
		Object key = (descriptor.getJavaClass() == null) ? (Object) descriptor.getJavaClassName() : descriptor.getJavaClass();
		this.descriptors.put(key, descriptor);
	}

	public Map getDescriptors()
	{
		return this.descriptors;
	}

	public Descriptor getDescriptor(Class javaClass)
	{
		for (Class c = javaClass; c != null; c = c.getSuperclass()) {
			Descriptor descriptor = (Descriptor) this.descriptors.get(c);
			if (descriptor != null) {
				return descriptor;
			}
		}
		return null;
	}

	public Descriptor getDescriptorForClassName(String className)
	{
		for (Iterator stream = this.descriptors.values().iterator(); stream.hasNext(); ) {
			Descriptor descriptor = (Descriptor) stream.next();
			if (className.equals(descriptor.getJavaClassName())) {
				return descriptor;
			}
		}
		return null;
	}

	public void setLogin(DatasourceLogin login)
	{
		this.login = login;
	}

	public DatasourceLogin getDatasourceLogin()
	{
		return this.login;
	}

	/** The login, as the JDBC login a relational project has. */
	public DatabaseLogin getLogin()
	{
		return (DatabaseLogin) this.login;
	}

	public void setSequencePreallocationSize(int size)
	{
		this.sequencePreallocationSize = size;
	}

	public int getSequencePreallocationSize()
	{
		return this.sequencePreallocationSize;
	}

	public DatabaseSession createDatabaseSession()
	{
		return new DatabaseSessionImpl(this);
	}
}
