package oracle.toplink.utility;

/**
 * A properties table with typed accessors for its values.
 */
public class Properties extends java.util.Properties {

public Properties() {
	super();
}
/**
 * Returns the boolean value of the value associated with the key.
 * <p>
 * @param	key	The key that distinguishes the value from the other values
 *
 * @return	The boolean value of the returned object if it is a boolean object, return false otherwise
 */
public boolean getBoolean(Object key) {
    Object value = get(key);

	try {
		return ((Boolean)value).booleanValue();
	} catch (ClassCastException cce) {//it is not a boolean
		return Boolean.valueOf(value.toString()).booleanValue();
	} catch (NullPointerException npe) {
		return false;
	}
}
/**
 * Returns the byte value of the value associated with the key.
 * <p>
 * @param	key	The key that distinguishes the value from the other values
 *
 * @return	The byte value of the returned object if it is a number, return (byte)0 otherwise
 */
public byte getByte(Object key) {
	Object value = get(key);

	try {
		return ((Number)value).byteValue();
	} catch (ClassCastException cce) {//it is not a byte
		return (byte)0;
	} catch (NullPointerException npe) {
		return (byte)0;
	}
}
/**
 * Returns the char value of the value associated with the key.
 * <p>
 * @param	key	The key that distinguishes the value from the other values
 *
 * @return	The char value of the returned object if it is a character object, return '\u0000' otherwise
 */
public char getChar(Object key) {
	Object value = get(key);

	try {
		return ((Character)value).charValue();
	} catch (ClassCastException cce) {//it is not a char
		return '\u0000';
	} catch (NullPointerException npe) {
		return '\u0000';
	}
}
/**
 * Creates the component whose class (or class name) is associated with the id.
 */
public java.awt.Component getComponent(String componentId) {
	Object componentClass = get(componentId);

	if (componentClass == null) return null;

	InstanceFactory factory;

	if (componentClass.getClass() == String.class) {
		factory = new InstanceFactory((String)componentClass);
	} else {
		factory = new InstanceFactory((Class)componentClass);
	}

	return (java.awt.Component)factory.getInstance();
}
/**
 * Returns the double value of the value associated with the key.
 * <p>
 * @param	key	The key that distinguishes the value from the other values
 *
 * @return	The double value of the returned object if it is a number, return (double)0 otherwise
 */
public double getDouble(Object key) {
	Object value = get(key);

	try {
		return ((Number)value).doubleValue();
	} catch (ClassCastException cce) {//it is not a double
		return 0.0;
	} catch (NullPointerException npe) {
		return 0.0;
	}
}
/**
 * Returns the icon associated with the key, or null if the value is not an icon.
 */
public javax.swing.Icon getIcon(String key) {
	javax.swing.Icon icon = null;

	if (key == null) return icon;

	try {
		icon = (javax.swing.Icon)get(key);
	} catch (ClassCastException cce) {//it is not an icon
		icon = null;
	}
	
	return icon;
}
/**
 * Returns the float value of the value associated with the key.
 * <p>
 * @param	key	The key that distinguishes the value from the other values
 *
 * @return	The float value of the returned object if it is a number, return (float)0 otherwise
 */
public float getFloat(Object key) {
	Object value = get(key);

	try {
		return ((Number)value).floatValue();
	} catch (ClassCastException cce) {//it is not a float
		return 0.0f;
	} catch (NullPointerException npe) {
		return 0.0f;
	}
}
/**
 * Returns the int value of the value associated with the key.
 * <p>
 * @param	key	The key that distinguishes the value from the other values
 *
 * @return	The int value of the returned object if it is a number, return 0 otherwise
 */
public int getInt(Object key) {
	Object value = get(key);

	try {
		return ((Number)value).intValue();
	} catch (ClassCastException cce) {//it is not a int
		return 0;
	} catch (NullPointerException npe) {
		return 0;
	}
}
/**
 * Returns the long value of the value associated with the key.
 * <p>
 * @param	key	The key that distinguishes the value from the other values
 *
 * @return	The long value of the returned object if it is a number, return (long)0 otherwise
 */
public long getLong(Object key) {
	Object value = get(key);

	try {
		return ((Number)value).longValue();
	} catch (ClassCastException cce) {//it is not a long
		return 0l;
	} catch (NullPointerException npe) {
		return 0l;
	}
}
/**
 * Returns the string value of the value associated with the key.
 * <p>
 * @param	key	The key that distinguishes the value from the other values
 *
 * @return	The returned object converted using toString(), or null if there is no value
 */
public String getString(Object key) {
	Object value = get(key);

	try {
		return value.toString();//toString() avoids the ClassCastException
	} catch (NullPointerException npe) {
		return null;
	}
}
/**
 * The key, value pairs are supplied in the following the format: 
 *		new Object[][] { 
 *			{	key,	value	}, 
 *			{	key,	value	}, 
 *			...
 *			{	key,	value	}
 *		};
 * If the value is null, then the key is removed rather then being set to null
 */
public synchronized void putAll(Object[][] keyValueList) {
	int limit = keyValueList.length;
	for (int index = limit; --index >= 0;) {
		Object key = keyValueList[index][0];
		Object value = keyValueList[index][1];

		if (value == null) {
			remove(key);
		} else {
			put(key, value);
		}
	}
}
}
