// Stand-in for the mapping runtime's conversion manager (oracle.toplink.internal.helper.ConversionManager).
package oracle.toplink.internal.helper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import oracle.toplink.exceptions.ConversionException;

/**
 * Converts simple values (strings, numbers, booleans, characters, classes)
 * from one type to another. A value is first turned into its string form and
 * then parsed by the target type, so every type with a public String
 * constructor or a static valueOf(String) converts.
 */
public class ConversionManager
{
	private static ClassLoader defaultLoader;
	private static ConversionManager defaultManager;

	public ConversionManager()
	{
		super();
	}

	public static ConversionManager getDefaultManager()
	{
		if (defaultManager == null) {
			defaultManager = new ConversionManager();
		}
		return defaultManager;
	}

	/** The loader used to turn class names into classes. */
	public static void setDefaultLoader(ClassLoader loader)
	{
		defaultLoader = loader;
	}

	public static ClassLoader getDefaultLoader()
	{
		return (defaultLoader == null) ? ConversionManager.class.getClassLoader() : defaultLoader;
	}

	public Object convertObject(Object sourceObject, Class javaClass) throws ConversionException
	{
		if (sourceObject == null || javaClass == null) {
			return sourceObject;
		}
		Class target = wrapperFor(javaClass);
		if (target.isInstance(sourceObject)) {
			return sourceObject;
		}
		String string = (sourceObject instanceof Class) ? ((Class) sourceObject).getName() : sourceObject.toString();
		try {
			if (target == String.class) {
				return string;
			}
			if (target == Class.class) {
				return Class.forName(string, true, getDefaultLoader());
			}
			if (target == Character.class) {
				if (string.length() != 1) {
					throw ConversionException.couldNotBeConverted(sourceObject, javaClass);
				}
				return new Character(string.charAt(0));
			}
			if (target == Boolean.class) {
				if (string.equalsIgnoreCase("true")) return Boolean.TRUE;
				if (string.equalsIgnoreCase("false")) return Boolean.FALSE;
				throw ConversionException.couldNotBeConverted(sourceObject, javaClass);
			}
			if (target == java.math.BigDecimal.class || target == java.math.BigInteger.class || Number.class.isAssignableFrom(target)) {
				string = string.trim();
			}
			try {
				Method valueOf = target.getMethod("valueOf", new Class[] {String.class});
				if (java.lang.reflect.Modifier.isStatic(valueOf.getModifiers()) && target.isAssignableFrom(valueOf.getReturnType())) {
					return valueOf.invoke(null, new Object[] {string});
				}
			} catch (NoSuchMethodException ex) {
				// try a constructor
			}
			Constructor constructor = target.getConstructor(new Class[] {String.class});
			return constructor.newInstance(new Object[] {string});
		} catch (ConversionException ex) {
			throw ex;
		} catch (Exception ex) {
			throw ConversionException.couldNotBeConverted(sourceObject, javaClass, ex);
		}
	}

	/** The wrapper class of a primitive type, or the type itself. */
	public static Class wrapperFor(Class javaClass)
	{
		if ( ! javaClass.isPrimitive()) return javaClass;
		if (javaClass == int.class) return Integer.class;
		if (javaClass == boolean.class) return Boolean.class;
		if (javaClass == long.class) return Long.class;
		if (javaClass == short.class) return Short.class;
		if (javaClass == byte.class) return Byte.class;
		if (javaClass == char.class) return Character.class;
		if (javaClass == float.class) return Float.class;
		if (javaClass == double.class) return Double.class;
		return javaClass;
	}

	/** The class of the name, loaded through the default loader. */
	public Class convertObjectToClass(Object sourceObject) throws ConversionException
	{
		return (Class) convertObject(sourceObject, Class.class);
	}
}
