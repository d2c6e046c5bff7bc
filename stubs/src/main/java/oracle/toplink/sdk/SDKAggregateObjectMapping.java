// Stand-in for the mapping runtime's SDK aggregate-object mapping (oracle.toplink.sdk.SDKAggregateObjectMapping).
package oracle.toplink.sdk;

import java.util.Vector;

import oracle.toplink.mappings.AggregateObjectMapping;
import oracle.toplink.publicinterface.DatabaseRow;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.publicinterface.Session;

/**
 * Maps an attribute holding one aggregate object, stored as a nested element
 * of the holder's row. A null attribute is not written.
 */
public class SDKAggregateObjectMapping extends AggregateObjectMapping
{
	private String fieldName;

	public void setFieldName(String fieldName)
	{
		this.fieldName = fieldName;
	}

	public String getFieldName()
	{
		return this.fieldName;
	}

	public void writeFromObjectIntoRow(Object object, DatabaseRow row, Session session)
	{
		Object value = this.getAttributeValueFromObject(object);
		if (value == null) {
			return;
		}
		Descriptor descriptor = session.getDescriptor(value.getClass());
		Vector elements = new Vector(1);
		elements.add(descriptor.buildRow(value, session));
		row.put(this.fieldName, new SDKFieldValue(elements, descriptor.getRootElementName(), false));
	}

	public void readFromRowIntoObject(DatabaseRow row, Object object, Session session)
	{
		Object fieldValue = row.get(this.fieldName);
		if (fieldValue == null) {
			this.setAttributeValueInObject(object, null);
			return;
		}
		DatabaseRow nestedRow = SDKAggregateCollectionMapping.rowsIn(fieldValue).isEmpty()
			? new DatabaseRow()
			: (DatabaseRow) SDKAggregateCollectionMapping.rowsIn(fieldValue).get(0);
		this.setAttributeValueInObject(object, session.buildAggregateObject(this.getReferenceDescriptor(session), nestedRow));
	}
}
