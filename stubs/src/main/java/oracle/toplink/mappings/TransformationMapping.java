// Stand-in for the mapping runtime's transformation mapping (oracle.toplink.mappings.TransformationMapping).
package oracle.toplink.mappings;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.toplink.exceptions.DescriptorException;
import oracle.toplink.publicinterface.DatabaseRow;
import oracle.toplink.publicinterface.Session;

/**
 * Builds the attribute from the row through a method of the object (the
 * attribute transformation), and writes each field through a method of the
 * object (the field transformations).
 */
public class TransformationMapping extends DatabaseMapping
{
	private String attributeTransformation;
	/** field name -> method name */
	private final Map fieldTransformations = new LinkedHashMap();
	private boolean usesIndirection;

	public void setAttributeTransformation(String methodName)
	{
		this.attributeTransformation = methodName;
	}

	public String getAttributeTransformation()
	{
		return this.attributeTransformation;
	}

	public void addFieldTransformation(String fieldName, String methodName)
	{
		this.fieldTransformations.put(fieldName, methodName);
	}

	public Map getFieldTransformations()
	{
		return this.fieldTransformations;
	}

	public void useIndirection()
	{
		this.usesIndirection = true;
	}

	public void dontUseIndirection()
	{
		this.usesIndirection = false;
	}

	public boolean usesIndirection()
	{
		return this.usesIndirection;
	}

	public void writeFromObjectIntoRow(Object object, DatabaseRow row, Session session)
	{
		for (java.util.Iterator stream = this.fieldTransformations.entrySet().iterator(); stream.hasNext(); ) {
			Map.Entry entry = (Map.Entry) stream.next();
			// Only no-argument methods are looked up here; the runtime also accepts a session
			// argument.
			row.put(entry.getKey(), this.invoke(object, (String) entry.getValue(), new Class[0], new Object[0]));
		}
	}

	public void readFromRowIntoObject(DatabaseRow row, Object object, Session session)
	{
		if (this.attributeTransformation != null) {
			// Only a method taking the row is found, and indirection is ignored; the runtime also
			// accepts a session argument and sets a value holder under indirection.
			this.setAttributeValueInObject(object, this.invoke(object, this.attributeTransformation, new Class[] {DatabaseRow.class}, new Object[] {row}));
		}
	}

	private Object invoke(Object object, String methodName, Class[] types, Object[] arguments)
	{
		for (Class c = object.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Method method = c.getDeclaredMethod(methodName, types);
				method.setAccessible(true);
				return method.invoke(object, arguments);
			} catch (NoSuchMethodException ex) {
				// look in the superclass
			} catch (Exception ex) {
				throw new DescriptorException(methodName, ex);
			}
		}
		throw new DescriptorException("No transformation method " + methodName + " in " + object.getClass().getName());
	}
}
