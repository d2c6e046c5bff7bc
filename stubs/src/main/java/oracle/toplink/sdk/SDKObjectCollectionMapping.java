// Stand-in for the mapping runtime's SDK object-collection mapping (oracle.toplink.sdk.SDKObjectCollectionMapping).
package oracle.toplink.sdk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import oracle.toplink.exceptions.DescriptorException;
import oracle.toplink.internal.queryframework.ContainerPolicy;
import oracle.toplink.mappings.DatabaseMapping;
import oracle.toplink.publicinterface.DatabaseRow;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.publicinterface.Session;
import oracle.toplink.queryframework.ReadAllQuery;

/**
 * Maps an attribute holding a collection of objects that are stored on their
 * own (in their own documents). The holder's row keeps one element per
 * object holding the object's key field; reading runs the selection query
 * with that element as its translation row. Writing the holder writes the
 * objects too.
 */
public class SDKObjectCollectionMapping extends DatabaseMapping
{
	private Class referenceClass;
	private String fieldName;
	private String referenceDataTypeName;
	private String sourceForeignKeyFieldName;
	private ReadAllQuery customSelectionQuery;
	private final ContainerPolicy containerPolicy = new ContainerPolicy();

	public void setReferenceClass(Class referenceClass)
	{
		this.referenceClass = referenceClass;
	}

	public Class getReferenceClass()
	{
		return this.referenceClass;
	}

	public void setFieldName(String fieldName)
	{
		this.fieldName = fieldName;
	}

	public void setReferenceDataTypeName(String name)
	{
		this.referenceDataTypeName = name;
	}

	public void setSourceForeignKeyFieldName(String name)
	{
		this.sourceForeignKeyFieldName = name;
	}

	public void setCustomSelectionQuery(ReadAllQuery query)
	{
		this.customSelectionQuery = query;
	}

	public void useCollectionClass(Class containerClass)
	{
		this.containerPolicy.useCollectionClass(containerClass);
	}

	public void dontUseIndirection()
	{
		// the collection is always read when its holder is
	}

	public Descriptor getReferenceDescriptor(Session session)
	{
		Descriptor descriptor = session.getDescriptor(this.referenceClass);
		if (descriptor == null) {
			throw new DescriptorException("No descriptor for " + this.referenceClass + " (" + this.attributeName + ")");
		}
		return descriptor;
	}

	public void writeFromObjectIntoRow(Object object, DatabaseRow row, Session session)
	{
		Vector keys = new Vector();
		for (Iterator stream = this.containerPolicy.iteratorFor(this.getAttributeValueFromObject(object)); stream.hasNext(); ) {
			Object element = stream.next();
			DatabaseRow elementRow = session.getDescriptor(element.getClass()).buildRow(element, session);
			DatabaseRow keyRow = new DatabaseRow();
			keyRow.put(this.sourceForeignKeyFieldName, elementRow.get(this.sourceForeignKeyFieldName));
			keys.add(keyRow);
			session.writeReferencedObject(element);
		}
		row.put(this.fieldName, new SDKFieldValue(keys, this.referenceDataTypeName, false));
	}

	public void readFromRowIntoObject(DatabaseRow row, Object object, Session session)
	{
		Descriptor descriptor = this.getReferenceDescriptor(session);
		Collection elements = new ArrayList();
		for (Iterator stream = SDKAggregateCollectionMapping.rowsIn(row.get(this.fieldName)).iterator(); stream.hasNext(); ) {
			DatabaseRow keyRow = (DatabaseRow) stream.next();
			Vector rows = session.executeSelection(descriptor, this.customSelectionQuery, keyRow);
			for (Iterator rowStream = rows.iterator(); rowStream.hasNext(); ) {
				elements.add(session.buildRootObject(descriptor, (DatabaseRow) rowStream.next()));
			}
		}
		this.setAttributeValueInObject(object, this.containerPolicy.buildContainer(elements));
	}
}
