// Stand-in for the mapping runtime's aggregate mapping base (oracle.toplink.mappings.AggregateMapping).
package oracle.toplink.mappings;

import oracle.toplink.exceptions.DescriptorException;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.publicinterface.Session;

/**
 * Maps an attribute holding objects that are stored inside the holder's row,
 * described by the descriptor of the reference class.
 */
public abstract class AggregateMapping extends DatabaseMapping
{
	protected Class referenceClass;
	protected String referenceClassName;

	public void setReferenceClass(Class referenceClass)
	{
		this.referenceClass = referenceClass;
		this.referenceClassName = referenceClass.getName();
	}

	public Class getReferenceClass()
	{
		return this.referenceClass;
	}

	public void setReferenceClassName(String name)
	{
		this.referenceClassName = name;
	}

	public String getReferenceClassName()
	{
		return this.referenceClassName;
	}

	public Descriptor getReferenceDescriptor(Session session)
	{
		Descriptor descriptor = session.getDescriptor(this.referenceClass);
		if (descriptor == null) {
			throw new DescriptorException("No descriptor for " + this.referenceClassName + " (" + this.attributeName + ")");
		}
		return descriptor;
	}
}
