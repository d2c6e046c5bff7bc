// Stand-in for the mapping runtime's mapping base (oracle.toplink.mappings.DatabaseMapping).
package oracle.toplink.mappings;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.toplink.exceptions.DescriptorException;
import oracle.toplink.publicinterface.DatabaseRow;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.publicinterface.Session;

/**
 * Maps one attribute of an object to its field(s). The attribute is read and
 * written through its get/set methods when they are named, else through the
 * instance variable of the attribute's name (of any visibility).
 */
public abstract class DatabaseMapping implements java.io.Serializable, Cloneable
{
	protected String attributeName;
	protected String getMethodName;
	protected String setMethodName;
	protected Descriptor descriptor;
	protected boolean isPrivateOwned;
	/** Deployment settings, by name, in the order set. */
	private final LinkedHashMap settings = new LinkedHashMap();

	public void setAttributeName(String attributeName)
	{
		this.attributeName = attributeName;
	}

	public String getAttributeName()
	{
		return this.attributeName;
	}

	public void setGetMethodName(String name)
	{
		this.getMethodName = name;
	}

	public String getGetMethodName()
	{
		return this.getMethodName;
	}

	public void setSetMethodName(String name)
	{
		this.setMethodName = name;
	}

	public String getSetMethodName()
	{
		return this.setMethodName;
	}

	public void setDescriptor(Descriptor descriptor)
	{
		this.descriptor = descriptor;
	}

	public Descriptor getDescriptor()
	{
		return this.descriptor;
	}

	public void setIsPrivateOwned(boolean value)
	{
		this.isPrivateOwned = value;
	}

	public void privateOwnedRelationship()
	{
		this.isPrivateOwned = true;
	}

	public boolean isPrivateOwned()
	{
		return this.isPrivateOwned;
	}

	protected void setSetting(String name, Object value)
	{
		this.settings.put(name, value);
	}

	/** Deployment settings, by name, in the order set. */
	public Map getSettings()
	{
		return this.settings;
	}

	// ********** reading and writing rows **********

	/** Write the attribute of the object into the row. */
	public abstract void writeFromObjectIntoRow(Object object, DatabaseRow row, Session session);

	/** Set the attribute of the object from the row. */
	public abstract void readFromRowIntoObject(DatabaseRow row, Object object, Session session);

	// ********** attribute access **********

	public Object getAttributeValueFromObject(Object object)
	{
		try {
			if (this.getMethodName != null) {
				Method method = findMethod(object.getClass(), this.getMethodName, 0);
				return method.invoke(object, new Object[0]);
			}
			return findField(object.getClass(), this.attributeName).get(object);
		} catch (InvocationTargetException ex) {
			throw this.wrap(ex.getTargetException());
		} catch (IllegalAccessException ex) {
			throw this.wrap(ex);
		}
	}

	public void setAttributeValueInObject(Object object, Object value)
	{
		try {
			if (this.setMethodName != null) {
				Method method = findMethod(object.getClass(), this.setMethodName, 1);
				method.invoke(object, new Object[] {this.nullForPrimitive(value, method.getParameterTypes()[0])});
				return;
			}
			Field field = findField(object.getClass(), this.attributeName);
			field.set(object, this.nullForPrimitive(value, field.getType()));
		} catch (InvocationTargetException ex) {
			throw this.wrap(ex.getTargetException());
		} catch (IllegalAccessException ex) {
			throw this.wrap(ex);
		}
	}

	/** The declared type of the attribute in the object's class. */
	public Class getAttributeClassIn(Class javaClass)
	{
		if (this.setMethodName != null) {
			return findMethod(javaClass, this.setMethodName, 1).getParameterTypes()[0];
		}
		if (this.getMethodName != null) {
			return findMethod(javaClass, this.getMethodName, 0).getReturnType();
		}
		return findField(javaClass, this.attributeName).getType();
	}

	private Object nullForPrimitive(Object value, Class type)
	{
		if (value != null || ! type.isPrimitive()) {
			return value;
		}
		if (type == boolean.class) return Boolean.FALSE;
		if (type == char.class) return new Character((char) 0);
		return oracle.toplink.internal.helper.ConversionManager.getDefaultManager().convertObject("0", type);
	}

	private RuntimeException wrap(Throwable t)
	{
		if (t instanceof RuntimeException) return (RuntimeException) t;
		if (t instanceof Error) throw (Error) t;
		return new DescriptorException("Attribute [" + this.attributeName + "] could not be accessed", (Exception) t);
	}

	private Method findMethod(Class javaClass, String name, int argumentCount)
	{
		for (Class c = javaClass; c != null; c = c.getSuperclass()) {
			Method[] methods = c.getDeclaredMethods();
			for (int i = 0; i < methods.length; i++) {
				if (methods[i].getName().equals(name) && methods[i].getParameterTypes().length == argumentCount) {
					methods[i].setAccessible(true);
					return methods[i];
				}
			}
		}
		throw new DescriptorException("No method " + name + " with " + argumentCount + " argument(s) in " + javaClass.getName());
	}

	private Field findField(Class javaClass, String name)
	{
		for (Class c = javaClass; c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException ex) {
				// look in the superclass
			}
		}
		throw new DescriptorException("No attribute " + name + " in " + javaClass.getName());
	}

	public String toString()
	{
		return this.getClass().getName() + "[" + this.attributeName + "]";
	}

	/**
	 * Unlike the library's mapping, which keeps read-only as a flag of its own and reports it
	 * through isReadOnly, this stub only records it as the "read-only" entry of getSettings, and
	 * no method here reads that entry back.
	 */
	public void setIsReadOnly(boolean readOnly)
	{
		this.setSetting("read-only", Boolean.valueOf(readOnly));
	}
}
