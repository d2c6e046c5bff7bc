package oracle.toplink.utility;

/**
 * A boolean with a third, undefined state: the value is <code>Boolean.TRUE</code>,
 * <code>Boolean.FALSE</code> or <code>null</code> (undefined).
 */
public class TriStateBoolean
{
	public static final TriStateBoolean TRUE = new TriStateBoolean(Boolean.TRUE);
	public static final TriStateBoolean FALSE = new TriStateBoolean(Boolean.FALSE);
	public static final TriStateBoolean UNDEFINED = new TriStateBoolean((Boolean) null);

	private final Boolean value;

public TriStateBoolean(boolean value)
{
	this(Boolean.valueOf(value));
}

public TriStateBoolean(Boolean value)
{
	super();
	this.value = value;
}

public TriStateBoolean(TriStateBoolean value)
{
	this((value == null) ? null : value.getValue());
}

/**
 * "true" and "false" (any case) give the boolean states; any other text,
 * or null, the undefined state.
 */
public TriStateBoolean(String value)
{
	this("true".equalsIgnoreCase(value) ? Boolean.TRUE : "false".equalsIgnoreCase(value) ? Boolean.FALSE : null);
}

/**
 * False when undefined.
 */
public boolean booleanValue()
{
	return Boolean.TRUE.equals(value);
}

public boolean equals(Object object)
{
	if (!(object instanceof TriStateBoolean))
		return false;
	Boolean other = ((TriStateBoolean) object).getValue();
	return (value == null) ? (other == null) : value.equals(other);
}

public Boolean getValue()
{
	return value;
}

public int hashCode()
{
	return (value == null) ? 0 : value.hashCode();
}

public boolean isFalse()
{
	return Boolean.FALSE.equals(value);
}

public boolean isTrue()
{
	return Boolean.TRUE.equals(value);
}

public boolean isUndefined()
{
	return value == null;
}

public String toString()
{
	return (value == null) ? "undefined" : value.toString();
}

/**
 * The value as a Boolean; null when undefined.
 */
public Boolean getBoolean()
{
	return getValue();
}
}
