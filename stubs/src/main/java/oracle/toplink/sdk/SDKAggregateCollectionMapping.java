// Stand-in for the mapping runtime's SDK aggregate-collection mapping (oracle.toplink.sdk.SDKAggregateCollectionMapping).
package oracle.toplink.sdk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import oracle.toplink.internal.queryframework.ContainerPolicy;
import oracle.toplink.mappings.AggregateMapping;
import oracle.toplink.publicinterface.DatabaseRow;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.publicinterface.Session;

/**
 * Maps an attribute holding a collection (or map) of aggregate objects, each
 * stored as a nested element of the holder's row.
 */
public class SDKAggregateCollectionMapping extends AggregateMapping
{
	private String fieldName;
	private final ContainerPolicy containerPolicy = new ContainerPolicy();

	public void setFieldName(String fieldName)
	{
		this.fieldName = fieldName;
	}

	public String getFieldName()
	{
		return this.fieldName;
	}

	public void useCollectionClass(Class containerClass)
	{
		this.containerPolicy.useCollectionClass(containerClass);
	}

	public void useMapClass(Class mapClass, String keyMethodName)
	{
		this.containerPolicy.useMapClass(mapClass, keyMethodName);
	}

	public void writeFromObjectIntoRow(Object object, DatabaseRow row, Session session)
	{
		Object container = this.getAttributeValueFromObject(object);
		Vector rows = new Vector();
		String elementName = this.getReferenceDescriptor(session).getRootElementName();
		for (Iterator stream = this.containerPolicy.iteratorFor(container); stream.hasNext(); ) {
			Object element = stream.next();
			Descriptor descriptor = session.getDescriptor(element.getClass());
			rows.add(descriptor.buildRow(element, session));
		}
		row.put(this.fieldName, new SDKFieldValue(rows, elementName, false));
	}

	public void readFromRowIntoObject(DatabaseRow row, Object object, Session session)
	{
		Descriptor descriptor = this.getReferenceDescriptor(session);
		Collection elements = new ArrayList();
		for (Iterator stream = rowsIn(row.get(this.fieldName)).iterator(); stream.hasNext(); ) {
			elements.add(session.buildAggregateObject(descriptor, (DatabaseRow) stream.next()));
		}
		this.setAttributeValueInObject(object, this.containerPolicy.buildContainer(elements));
	}

	/** The nested rows of a field value; an empty element reads as nothing or as empty rows. */
	static Vector rowsIn(Object fieldValue)
	{
		Vector rows = new Vector();
		if (fieldValue instanceof SDKFieldValue) {
			for (Iterator stream = ((SDKFieldValue) fieldValue).getElements().iterator(); stream.hasNext(); ) {
				Object element = stream.next();
				rows.add((element instanceof DatabaseRow) ? element : new DatabaseRow());
			}
		}
		return rows;
	}
}
