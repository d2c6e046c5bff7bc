// Stand-in for the mapping runtime's direct-to-field mapping (oracle.toplink.mappings.DirectToFieldMapping).
package oracle.toplink.mappings;

import oracle.toplink.internal.helper.ConversionManager;
import oracle.toplink.publicinterface.DatabaseRow;
import oracle.toplink.publicinterface.Session;

/**
 * Maps a simple attribute to one field, stored as its string form. The null
 * value stands for a missing field: an attribute equal to it is not written,
 * and a missing field reads back as it.
 */
public class DirectToFieldMapping extends DatabaseMapping
{
	protected String fieldName;
	protected Object nullValue;

	public void setFieldName(String fieldName)
	{
		this.fieldName = fieldName;
	}

	public String getFieldName()
	{
		return this.fieldName;
	}

	public void setNullValue(Object nullValue)
	{
		this.nullValue = nullValue;
	}

	public Object getNullValue()
	{
		return this.nullValue;
	}

	/** The value written to the field for the attribute value. */
	protected Object getFieldValue(Object attributeValue, Session session)
	{
		return ConversionManager.getDefaultManager().convertObject(attributeValue, String.class);
	}

	/** The attribute value for the value read from the field. */
	protected Object getAttributeValue(Object fieldValue, Class attributeClass, Session session)
	{
		if (attributeClass == null || attributeClass == Object.class) {
			return fieldValue;
		}
		return ConversionManager.getDefaultManager().convertObject(fieldValue, attributeClass);
	}

	public void writeFromObjectIntoRow(Object object, DatabaseRow row, Session session)
	{
		Object value = this.getAttributeValueFromObject(object);
		if (value == null || value.equals(this.nullValue)) {
			return;
		}
		row.put(this.fieldName, this.getFieldValue(value, session));
	}

	public void readFromRowIntoObject(DatabaseRow row, Object object, Session session)
	{
		Object fieldValue = row.get(this.fieldName);
		Class attributeClass = this.getAttributeClassIn(object.getClass());
		Object value;
		if (fieldValue == null) {
			value = this.nullValue;
			if (value == null && attributeClass.isPrimitive()) {
				value = session.getDefaultNullValue(attributeClass);
			}
		} else {
			value = this.getAttributeValue(fieldValue, attributeClass, session);
		}
		this.setAttributeValueInObject(object, value);
	}
}
