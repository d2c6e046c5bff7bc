// Stand-in for the mapping runtime's foreign-reference mapping base (oracle.toplink.mappings.ForeignReferenceMapping).
package oracle.toplink.mappings;

import oracle.toplink.exceptions.DescriptorException;
import oracle.toplink.internal.indirection.BasicIndirectionPolicy;
import oracle.toplink.internal.indirection.NoIndirectionPolicy;
import oracle.toplink.publicinterface.DatabaseRow;
import oracle.toplink.publicinterface.Session;

/**
 * Maps an attribute referencing objects of another (non-aggregate) class
 * through foreign keys. In the XML file store only one-to-one references are
 * read and written; the relational kinds are described for deployment.
 */
public abstract class ForeignReferenceMapping extends DatabaseMapping
{
	protected Class referenceClass;
	protected String referenceClassName;
	protected Object indirectionPolicy = new BasicIndirectionPolicy();
	protected boolean usesBatchReading;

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

	public void dontUseIndirection()
	{
		this.indirectionPolicy = new NoIndirectionPolicy();
	}

	public void useBasicIndirection()
	{
		this.indirectionPolicy = new BasicIndirectionPolicy();
	}

	public void setIndirectionPolicy(Object indirectionPolicy)
	{
		this.indirectionPolicy = indirectionPolicy;
	}

	public Object getIndirectionPolicy()
	{
		return this.indirectionPolicy;
	}

	public void useBatchReading()
	{
		this.usesBatchReading = true;
	}

	public void setUsesBatchReading(boolean value)
	{
		this.usesBatchReading = value;
	}

	public boolean usesBatchReading()
	{
		return this.usesBatchReading;
	}

	/**
	 * In this stub, any reference mapping that does not override these methods throws as soon as
	 * its row is read or written, whereas the runtime's relational mappings read and write the
	 * related objects through their foreign keys.
	 */
	public void writeFromObjectIntoRow(Object object, DatabaseRow row, Session session)
	{
		throw new DescriptorException("Relational references are not stored by the XML file store (" + this.attributeName + ")");
	}

	public void readFromRowIntoObject(DatabaseRow row, Object object, Session session)
	{
		throw new DescriptorException("Relational references are not stored by the XML file store (" + this.attributeName + ")");
	}

	public void setRelationshipPartnerAttributeName(String name)
	{
		this.setSetting("bidirectional-target-attribute", name);
	}
}
