// Stand-in for the mapping runtime's aggregate-object mapping (oracle.toplink.mappings.AggregateObjectMapping).
package oracle.toplink.mappings;

import java.util.Hashtable;

import oracle.toplink.exceptions.DescriptorException;
import oracle.toplink.publicinterface.DatabaseRow;
import oracle.toplink.publicinterface.Session;

/**
 * Maps an attribute holding one aggregate object whose fields are stored in
 * the holder's own row (renamed through the aggregate-to-source translations).
 */
public class AggregateObjectMapping extends AggregateMapping
{
	private final Hashtable aggregateToSourceFieldNames = new Hashtable();
	private boolean allowsNull = true;

	public Hashtable getAggregateToSourceFieldNames()
	{
		return this.aggregateToSourceFieldNames;
	}

	public void allowNull()
	{
		this.allowsNull = true;
	}

	public void dontAllowNull()
	{
		this.allowsNull = false;
	}

	public boolean allowsNull()
	{
		return this.allowsNull;
	}

	public void writeFromObjectIntoRow(Object object, DatabaseRow row, Session session)
	{
		throw new DescriptorException("Relational aggregates are not stored by the XML file store (" + this.attributeName + ")");
	}

	public void readFromRowIntoObject(DatabaseRow row, Object object, Session session)
	{
		throw new DescriptorException("Relational aggregates are not stored by the XML file store (" + this.attributeName + ")");
	}
}
