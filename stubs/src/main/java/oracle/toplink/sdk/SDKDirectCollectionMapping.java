// Stand-in for the mapping runtime's SDK direct-collection mapping (oracle.toplink.sdk.SDKDirectCollectionMapping).
package oracle.toplink.sdk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import oracle.toplink.internal.helper.ConversionManager;
import oracle.toplink.internal.queryframework.ContainerPolicy;
import oracle.toplink.mappings.DatabaseMapping;
import oracle.toplink.publicinterface.DatabaseRow;
import oracle.toplink.publicinterface.Session;

/**
 * Maps an attribute holding a collection of simple values (read back as
 * strings), each stored as a nested element of the given name.
 */
public class SDKDirectCollectionMapping extends DatabaseMapping
{
	private String fieldName;
	private String elementDataTypeName;
	private final ContainerPolicy containerPolicy = new ContainerPolicy();

	public void setFieldName(String fieldName)
	{
		this.fieldName = fieldName;
	}

	public String getFieldName()
	{
		return this.fieldName;
	}

	public void setElementDataTypeName(String name)
	{
		this.elementDataTypeName = name;
	}

	public void useCollectionClass(Class containerClass)
	{
		this.containerPolicy.useCollectionClass(containerClass);
	}

	public void writeFromObjectIntoRow(Object object, DatabaseRow row, Session session)
	{
		Vector values = new Vector();
		for (Iterator stream = this.containerPolicy.iteratorFor(this.getAttributeValueFromObject(object)); stream.hasNext(); ) {
			values.add(ConversionManager.getDefaultManager().convertObject(stream.next(), String.class));
		}
		row.put(this.fieldName, new SDKFieldValue(values, this.elementDataTypeName, true));
	}

	public void readFromRowIntoObject(DatabaseRow row, Object object, Session session)
	{
		Collection values = new ArrayList();
		Object fieldValue = row.get(this.fieldName);
		if (fieldValue instanceof SDKFieldValue) {
			for (Iterator stream = ((SDKFieldValue) fieldValue).getElements().iterator(); stream.hasNext(); ) {
				Object element = stream.next();
				values.add((element instanceof DatabaseRow) ? "" : element);
			}
		}
		this.setAttributeValueInObject(object, this.containerPolicy.buildContainer(values));
	}
}
