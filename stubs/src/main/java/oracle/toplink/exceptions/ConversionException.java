// Stand-in for the mapping runtime's conversion exception (oracle.toplink.exceptions.ConversionException).
package oracle.toplink.exceptions;

public class ConversionException extends TopLinkException
{
	private final Object sourceObject;
	private final Class javaClass;

	protected ConversionException(String message, Object sourceObject, Class javaClass, Exception cause)
	{
		super(message, cause);
		this.sourceObject = sourceObject;
		this.javaClass = javaClass;
	}

	public static ConversionException couldNotBeConverted(Object object, Class javaClass)
	{
		return couldNotBeConverted(object, javaClass, null);
	}

	public static ConversionException couldNotBeConverted(Object object, Class javaClass, Exception cause)
	{
		return new ConversionException("The object [" + object + "] could not be converted to ["
				+ ((javaClass == null) ? "?" : javaClass.getName()) + "]", object, javaClass, cause);
	}

	public Object getSourceObject()
	{
		return this.sourceObject;
	}

	public Class getJavaClass()
	{
		return this.javaClass;
	}

	/**
	 * The class the value was to be converted to.
	 */
	public Class getClassToConvertTo()
	{
		return this.javaClass;
	}
}
