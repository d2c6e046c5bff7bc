/*
 * Reads and writes JavaBean properties by reflection for design-time JSP pages. Every method
 * introspects the bean's class and scans its property descriptors for a name match. getProperty
 * invokes the getter it finds, getReadMethod flushes the Introspector cache first and returns the
 * getter itself, and setProperty converts string values to the setter's parameter type before
 * invoking it. The request form of setProperty passes each request parameter through the
 * single-property form. Reflection failures are printed and rethrown as JspException.
 */
package oracle.jdevimpl.webapp.design.support.jsp;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;

/**
 * Reflection helpers for reading and writing bean properties at design time.
 * <p>
 * Property names are matched case sensitively against the names reported
 * by the Introspector.
 * <p>
 * You will find that this class does not do alot of validation and it is
 * your responsibility to make sure you have a valid Bean in order to use
 * these methods properly.
 */
public class DesignTimeBeanUtil {
	/**
	 * Cached java.lang wrapper class objects, loaded on first use.
	 */
	private static Class booleanClass = null;
	/**
	 * Like booleanClass, each wrapper field is filled inside setProperty's chain of type tests the
	 * first time that branch's test is reached, and later calls reuse it.
	 */
	private static Class byteClass = null;
	private static Class characterClass = null;
	private static Class doubleClass = null;
	private static Class longClass = null;
	private static Class integerClass = null;
	private static Class floatClass = null;

	/**
	 * Returns the getter's result for the first descriptor whose name equals property exactly, or
	 * null if none does; name only labels the bean in error messages. For a getter getTitle the
	 * descriptor is "title", so asking for "Title" returns null.
	 */
	public static Object getProperty(Object bean, String property,
									 String name)
			throws JspException {
				Object obj = null;
		try {
			PropertyDescriptor[] pd =
				Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors();

			for (int i = 0; i < pd.length; i++) {
				if (pd[i].getName().equals(property)) {
					Method m = pd[i].getReadMethod();
					// A write-only property has a descriptor but no getter, and this is an error
					// rather than a null result.
					if (m == null)
						throw new JspException("Bean " + name + ": Unable to " +
											   "get Read method");
					// A null argument array calls the no-argument getter; a primitive result comes
					// back boxed.
					obj = m.invoke(bean, (Object[])null);
					return obj;
				}
			}
		} catch (IntrospectionException e) {
			e.printStackTrace();
			throw new JspException("Error occurred during introspection: " +
								   e.getMessage());
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new JspException("Underlying set method is inaccessible");
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			throw new JspException("Number of actual and formal parameters " +
								   "for set differ or, an unwrapping " +
								   "conversion failed");
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			throw new JspException("The underlying method threw an " +
								   "exception");
		} catch (NullPointerException e) {
			// Raised when bean is null, at bean.getClass(); a NullPointerException thrown by the
			// getter itself arrives wrapped in InvocationTargetException instead.
			e.printStackTrace();
			throw new JspException("The specified object is null");
		}
		return obj;
	}
	
	/**
	 * False both for an unknown name and for a write-only property, since only a getter counts.
	 */
	public static boolean propertyExists(Object bean, String property) throws JspException {
		return getReadMethod(bean, property) != null;
	}
	
	public static Method getReadMethod(Object bean, String property)
			throws JspException {
		try {
			// flush the bean so we get a good property list
			Introspector.flushFromCaches(bean.getClass());
			// With the cache just flushed, this introspects the class afresh on every call,
			// whereas getProperty and setProperty reuse the cached BeanInfo.
			PropertyDescriptor[] pd =
				Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors();

			for (int i = 0; i < pd.length; i++) {
				// get methods are case sensitive
				if (pd[i].getName().equals(property)) {
					// Returns at the first match, giving null when that property has no getter.
					return pd[i].getReadMethod(); 
				}
				
			}
		} catch (IntrospectionException e) {
			e.printStackTrace();
			throw new JspException("Error occurred during introspection: " +
								   e.getMessage());
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			throw new JspException("Number of actual and formal parameters " +
								   "for set differ or, an unwrapping " +
								   "conversion failed");
		} catch (NullPointerException e) {
			e.printStackTrace();
			throw new JspException("The specified object is null");
		}
		return null;
	}


	/**
	 * Applies each request parameter as a property of the same name and passes all of its values.
	 * Parameters without a matching property are skipped, because the single-property form just
	 * returns when nothing matches. A failure stops the loop, and the parameters handled before it
	 * stay set.
	 */
	public static void setProperty(Object bean, ServletRequest request,
									String name)
			throws JspException {
		Enumeration params = request.getParameterNames();
		while (params.hasMoreElements()) {
			String paramName = (String)params.nextElement();
			setProperty(bean, paramName, request.getParameterValues(paramName), name);
		}
	}

	/**
	 * Introspect over the properties and, once the matching property is
	 * found, convert the string values to the type of its write method's
	 * parameter. Primitive and wrapper types are converted; any other type
	 * receives the strings as they are.
	 */
	public static void setProperty(Object bean, String property, String[] value, String name)
			throws JspException {
		Object obj = null;
		try {
			PropertyDescriptor[] pd =
				Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors();

			// The requested name goes through Introspector.decapitalize, so "Title" finds property
			// "title", while "URL" stays "URL" because its first two letters are capitals. Hidden
			// descriptors never match.
			for (int i = 0; i < pd.length; i++) {
				// Property names are case sensitive; match against the
				// decapitalized form of the requested name.
				if (pd[i].getName().equals(Introspector.decapitalize(property)) && !pd[i].isHidden()) {
					Method m = pd[i].getWriteMethod();
					if (m == null)
						throw new JspException("Bean " + name + ": " +
											   "No Write Method for " +
											   "Property " + property);

					Class[] paramTypes = m.getParameterTypes();
					// For array setters the element type drives the conversion; setIds(int[])
					// gives type int.
					Class type = paramTypes[0].isArray() ? paramTypes[0].getComponentType() : paramTypes[0];
					// Each type is tested twice. The first test catches the primitive, because
					// isAssignableFrom with a primitive argument is true only for that exact
					// primitive. The second compares by identity with the wrapper class.
					if (type.isAssignableFrom(boolean.class))
						if (paramTypes[0].isArray()) {
							// Values are boxed, then copied by toArray into a primitive array,
							// since a Boolean[] cannot be passed where a boolean[] is expected.
							// Boolean.valueOf gives true only for "true" in any letter case.
							Boolean[] b = new Boolean[value.length];
							for(int j = 0; j < value.length; j++) {
								b[j] = Boolean.valueOf(value[j]);
							}
							m.invoke(bean, new Object[] {toArray(paramTypes[0], b)});
							return;
						} else {
							// Scalar setters use only value[0] and ignore any further values. An
							// empty value array throws ArrayIndexOutOfBoundsException, which
							// propagates unchanged because no catch clause here names it.
							m.invoke(bean, Boolean.valueOf(value[0]));
							return;
						}
				else if (type == ((booleanClass == null) ? booleanClass = loadClass("java.lang.Boolean")
                                                                          : booleanClass))
						if (paramTypes[0].isArray()) {
							Boolean[] b = new Boolean[value.length];
							for(int j = 0; j < value.length; j++) {
								b[j] = Boolean.valueOf(value[j]);
							}
							// A Boolean[] parameter takes the boxed array as is, with no toArray
							// copy.
							m.invoke(bean, new Object[] {b});
							return;
						} else {
							m.invoke(bean, Boolean.valueOf(value[0]));
							return;
						}
					else if (type.isAssignableFrom(byte.class))
						if (paramTypes[0].isArray()) {
							Byte[] b = new Byte[value.length];
							for(int j = 0; j < value.length; j++) {
								// Byte.valueOf throws NumberFormatException for text outside -128
								// to 127, such as "200". Since that is an
								// IllegalArgumentException, the matching catch reports it as a
								// JspException.
								b[j] = Byte.valueOf(value[j]);
							}
							m.invoke(bean, new Object[] {toArray(paramTypes[0], b)});
							return;
						} else {
							m.invoke(bean, Byte.valueOf(value[0]));
							return;
						}
					else if (type == ((byteClass == null) ? byteClass = loadClass("java.lang.Byte")
                                                                          : byteClass))
						if (paramTypes[0].isArray()) {
							Byte[] b = new Byte[value.length];
							for(int j = 0; j < value.length; j++) {
								b[j] = Byte.valueOf(value[j]);
							}
							m.invoke(bean, new Object[] {b});
							return;
						} else {
							m.invoke(bean, Byte.valueOf(value[0]));
							return;
						}
					else if (type.isAssignableFrom(char.class))
						if (paramTypes[0].isArray()) {
							Character[] c = new Character[value.length];
							for(int j = 0; j < value.length; j++) {
								// Only strings longer than one character are rejected: "a" becomes
								// 'a', while "ab" throws and is reported as a JspException.
								if (value[j].length() > 1)
									throw new IllegalArgumentException("Failed conversion from String " +
																	   " to Character");
								c[j] = new Character(value[j].charAt(0));
							}
							m.invoke(bean, new Object[] {toArray(paramTypes[0], c)});
							return;
						} else {
							if (value[0].length() > 1)
								throw new IllegalArgumentException("Failed conversion from String " +
																   " to Character");
							m.invoke(bean, new Character(value[0].charAt(0)));
							return;
						}
					else if (type == ((characterClass == null) ? characterClass = loadClass("java.lang.Character")
                                                                          : characterClass))
						if (paramTypes[0].isArray()) {
							Character[] c = new Character[value.length];
							for(int j = 0; j < value.length; j++) {
								if (value[j].length() > 1)
									throw new IllegalArgumentException("Failed conversion from String " +
																	   " to Character");
								c[j] = new Character(value[j].charAt(0));
							}
							m.invoke(bean, new Object[] {c});
							return;
						} else {
							if (value[0].length() > 1)
								throw new IllegalArgumentException("Failed conversion from String " +
																   " to Character");
							m.invoke(bean, new Character(value[0].charAt(0)));
							return;
						}
					else if (type.isAssignableFrom(double.class))
						if (paramTypes[0].isArray()) {
							Double[] d = new Double[value.length];
							for(int j = 0; j < value.length; j++) {
								// Double.valueOf also accepts forms like "1e3" and "NaN";
								// malformed text is reported as a conversion failure.
								d[j] = Double.valueOf(value[j]);
							}
							m.invoke(bean, new Object[] {toArray(paramTypes[0], d)});
							return;
						} else {
							m.invoke(bean, Double.valueOf(value[0]));
							return;
						}
					else if (type == ((doubleClass == null) ? doubleClass = loadClass("java.lang.Double")
                                                                          : doubleClass))
						if (paramTypes[0].isArray()) {
							Double[] d = new Double[value.length];
							for(int j = 0; j < value.length; j++) {
								d[j] = Double.valueOf(value[j]);
							}
							m.invoke(bean, new Object[] {d});
							return;
						} else {
							m.invoke(bean, Double.valueOf(value[0]));
							return;
						}
					else if (type.isAssignableFrom(long.class))
						if (paramTypes[0].isArray()) {
							Long[] l = new Long[value.length];
							for(int j = 0; j < value.length; j++) {
								l[j] = Long.valueOf(value[j]);
							}
							m.invoke(bean, new Object[] {toArray(paramTypes[0], l)});
							return;
						} else {
							m.invoke(bean, Long.valueOf(value[0]));
							return;
						}
					else if (type == ((longClass == null) ? longClass = loadClass("java.lang.Long")
                                                                          : longClass))
						if (paramTypes[0].isArray()) {
							Long[] l = new Long[value.length];
							for(int j = 0; j < value.length; j++) {
								l[j] = Long.valueOf(value[j]);
							}
							m.invoke(bean, new Object[] {l});
							return;
						} else {
							m.invoke(bean, Long.valueOf(value[0]));
							return;
						}
					else if (type.isAssignableFrom(int.class))
						if (paramTypes[0].isArray()) {
							Integer[] d = new Integer[value.length];
							for(int j = 0; j < value.length; j++) {
								// Integer.valueOf rejects "3.5" and out-of-range text such as
								// "3000000000" with NumberFormatException.
								d[j] = Integer.valueOf(value[j]);
							}
							m.invoke(bean, new Object[] {toArray(paramTypes[0], d)});
							return;
						} else {
							m.invoke(bean, Integer.valueOf(value[0]));
							return;
						}
					else if (type == ((integerClass == null) ? integerClass = loadClass("java.lang.Integer")
                                                                          : integerClass))
						if (paramTypes[0].isArray()) {
							Integer[] d = new Integer[value.length];
							for(int j = 0; j < value.length; j++) {
								d[j] = Integer.valueOf(value[j]);
							}
							m.invoke(bean, new Object[] {d});
							return;
						} else {
							m.invoke(bean, Integer.valueOf(value[0]));
							return;
						}
					else if (type.isAssignableFrom(float.class))
						if (paramTypes[0].isArray()) {
							Float[] f = new Float[value.length];
							for(int j = 0; j < value.length; j++) {
								f[j] = Float.valueOf(value[j]);
							}
							m.invoke(bean, new Object[] {toArray(paramTypes[0], f)});
							return;
						} else {
							m.invoke(bean, Float.valueOf(value[0]));
							return;
						}
					else if (type == ((floatClass == null) ? floatClass = loadClass("java.lang.Float")
                                                                          : floatClass))
						if (paramTypes[0].isArray()) {
							Float[] f = new Float[value.length];
							for(int j = 0; j < value.length; j++) {
								f[j] = Float.valueOf(value[j]);
							}
							m.invoke(bean, new Object[] {f});
							return;
						} else {
							m.invoke(bean, Float.valueOf(value[0]));
							return;
						}
					else {
						// this is for everything else we introspect that doesn't fall into any of
						// the above cases
						if(paramTypes[0].isArray()){
							// Wrapping value in an Object[] passes the whole String[] as the
							// single argument. Passed bare, invoke would take it as the argument
							// list and spread the strings out as separate arguments.
							m.invoke(bean, new Object[] {value}); 
						} else {
						// Any other scalar type, short or Date for instance, receives a String, so
						// invoke fails with an argument mismatch that is reported as a
						// JspException.
						m.invoke(bean, value[0]); // we are assuming we only need to pass a String
						}
						return;
					}

				}
			}
		} catch (IntrospectionException e) {
			e.printStackTrace();
			throw new JspException("Error occurred during introspection: " +
								   e.getMessage());
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new JspException("Underlying set method is inaccessible");
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			throw new JspException("Number of actual and formal parameters " +
								   "for set differ or, an unwrapping " +
								   "conversion failed");
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			throw new JspException("The underlying method threw an " +
								   "exception");
		} catch (NullPointerException e) {
			e.printStackTrace();
			throw new JspException("The specified object is null");
		}		
	}
	// private method to load a class definition
	private static Class loadClass(String name) {
		// Class.forName uses this class's loader. The checked ClassNotFoundException becomes
		// NoClassDefFoundError, an Error that setProperty's catch clauses let through.
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	// private method to copy converted values into an array of the given array type
	private static Object toArray(Class arrayType, Object[] values) {
		// The component type of a primitive array type is the primitive itself, so newInstance
		// builds, for example, an int[], and Array.set unboxes each wrapper into it: Integer 1 and
		// Integer 2 become int[]{1, 2}.
		Object array = Array.newInstance(arrayType.getComponentType(), values.length);
		for (int i = 0; i < values.length; i++) {
			Array.set(array, i, values[i]);
		}
		return array;
	}

}
