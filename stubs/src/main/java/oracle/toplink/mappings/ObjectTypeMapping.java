// Stand-in for the mapping runtime's object-type mapping (oracle.toplink.mappings.ObjectTypeMapping).
package oracle.toplink.mappings;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import oracle.toplink.exceptions.DescriptorException;
import oracle.toplink.publicinterface.Session;

/**
 * Maps an attribute whose values stand for fixed field values: each pair
 * (field value, attribute value) converts one way and back. A field value with
 * no pair reads as the default attribute value.
 */
public class ObjectTypeMapping extends DirectToFieldMapping
{
	/** field value -> attribute value */
	private final Map fieldToAttributeValues = new LinkedHashMap();
	private Object defaultAttributeValue;
	private Class attributeClassification;
	private Class fieldClassification;

	public void addConversionValue(Object fieldValue, Object attributeValue)
	{
		this.fieldToAttributeValues.put(fieldValue, attributeValue);
	}

	public Map getFieldToAttributeValues()
	{
		return this.fieldToAttributeValues;
	}

	/** Add one pair for each association (key: field value, value: attribute value). */
	public void setFieldToAttributeValueAssociations(Vector associations)
	{
		this.fieldToAttributeValues.clear();
		for (Iterator stream = associations.iterator(); stream.hasNext(); ) {
			Association association = (Association) stream.next();
			this.addConversionValue(association.getKey(), association.getValue());
		}
	}

	public void setDefaultAttributeValue(Object value)
	{
		this.defaultAttributeValue = value;
	}

	public void setAttributeClassification(Class javaClass)
	{
		this.attributeClassification = javaClass;
	}

	public void setFieldClassification(Class javaClass)
	{
		this.fieldClassification = javaClass;
	}

	protected Object getFieldValue(Object attributeValue, Session session)
	{
		for (Iterator stream = this.fieldToAttributeValues.entrySet().iterator(); stream.hasNext(); ) {
			Map.Entry entry = (Map.Entry) stream.next();
			if (attributeValue.equals(entry.getValue())) {
				return super.getFieldValue(entry.getKey(), session);
			}
		}
		throw new DescriptorException("No field value for [" + attributeValue + "] in the mapping of " + this.attributeName);
	}

	protected Object getAttributeValue(Object fieldValue, Class attributeClass, Session session)
	{
		for (Iterator stream = this.fieldToAttributeValues.entrySet().iterator(); stream.hasNext(); ) {
			Map.Entry entry = (Map.Entry) stream.next();
			if (fieldValue.toString().equals(entry.getKey().toString())) {
				return entry.getValue();
			}
		}
		return this.defaultAttributeValue;
	}
}
