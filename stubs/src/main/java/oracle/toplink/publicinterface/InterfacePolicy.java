// Stand-in for the mapping runtime's interface policy (oracle.toplink.publicinterface.InterfacePolicy).
package oracle.toplink.publicinterface;

import java.util.Vector;

public class InterfacePolicy implements java.io.Serializable
{
	private final Vector parentInterfaceNames = new Vector();
	private Class implementorDescriptor;

	public void addParentInterfaceName(String name)
	{
		this.parentInterfaceNames.add(name);
	}

	public Vector getParentInterfaceNames()
	{
		return this.parentInterfaceNames;
	}

	public void setImplementorDescriptor(Class implementor)
	{
		this.implementorDescriptor = implementor;
	}

	public Class getImplementorDescriptor()
	{
		return this.implementorDescriptor;
	}
}
