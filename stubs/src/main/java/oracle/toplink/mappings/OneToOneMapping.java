// Stand-in for the mapping runtime's one-to-one mapping (oracle.toplink.mappings.OneToOneMapping).
package oracle.toplink.mappings;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.toplink.publicinterface.DatabaseRow;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.publicinterface.Session;

/**
 * Maps an attribute referencing one object of another class. In the XML file
 * store the single foreign key field holds the referenced object's key, and
 * writing the holder writes the referenced object too.
 */
public class OneToOneMapping extends ForeignReferenceMapping
{
	private String foreignKeyFieldName;
	/** source foreign key field -> target primary key field */
	private final Map foreignKeyFields = new LinkedHashMap();
	/** target foreign key field -> source primary key field */
	private final Map targetForeignKeyFields = new LinkedHashMap();
	private boolean usesJoining;

	public void setForeignKeyFieldName(String fieldName)
	{
		this.foreignKeyFieldName = fieldName;
	}

	public void addForeignKeyFieldName(String sourceFieldName, String targetFieldName)
	{
		this.foreignKeyFields.put(sourceFieldName, targetFieldName);
	}

	public void addTargetForeignKeyFieldName(String targetFieldName, String sourceFieldName)
	{
		this.targetForeignKeyFields.put(targetFieldName, sourceFieldName);
	}

	public Map getForeignKeyFields()
	{
		return this.foreignKeyFields;
	}

	public Map getTargetForeignKeyFields()
	{
		return this.targetForeignKeyFields;
	}

	public void useJoining()
	{
		this.usesJoining = true;
	}

	public boolean usesJoining()
	{
		return this.usesJoining;
	}

	/** The objects whose rows are being built for their keys on this thread (a reference back to one is left out). */
	private static final ThreadLocal keyed = ThreadLocal.withInitial(() -> java.util.Collections.newSetFromMap(new java.util.IdentityHashMap()));

	public void writeFromObjectIntoRow(Object object, DatabaseRow row, Session session)
	{
		Object value = this.getAttributeValueFromObject(object);
		if (value == null || ! ((java.util.Set) keyed.get()).add(value)) {
			return;
		}
		try {
			Descriptor descriptor = session.getDescriptor(value.getClass());
			row.put(this.foreignKeyFieldName, descriptor.buildPrimaryKeyString(descriptor.buildRow(value, session)));
		} finally {
			((java.util.Set) keyed.get()).remove(value);
		}
		session.writeReferencedObject(value);
	}

	public void readFromRowIntoObject(DatabaseRow row, Object object, Session session)
	{
		Object key = row.get(this.foreignKeyFieldName);
		Object value = null;
		if (key != null) {
			value = session.readObjectByKey(session.getDescriptor(this.referenceClass), key.toString());
		}
		this.setAttributeValueInObject(object, value);
	}

	public void setUsesJoining(boolean usesJoining)
	{
		this.usesJoining = usesJoining;
	}
}
