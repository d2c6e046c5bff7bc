package oracle.jdeveloper.deploy.sp;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.StringConversion;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;

/**
 * This class holds the invoker rights setting of the method wrapper,
 * specifying the "current user" or the "definer" value. "Current user" is the
 * default value.
 */
public class InvokerRights
    extends DefaultLinkedDirtyable
    implements StringConversion, Copyable
{
    /**
     * This field defines the possible enumerations for the element.
     */
    public static final String CURRENT_USER = "CURRENT_USER";
    /**
     * This field defines the possible enumerations for the element.
     */
    public static final String DEFINER = "DEFINER";

    /**
     * Default constructor.
     */
    public InvokerRights()
    {
        defaultInit();
    }

    /**
     * Alternative constructor.
     *
     * @param value the string representation
     */
    public InvokerRights(final String value)
    {
        // An unrecognized value is reported and replaced by CURRENT_USER instead of failing
        // construction. A null value throws NullPointerException from setValue, and this catch
        // does not handle it.
        try
        {
            setValue(value);
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
            defaultInit();
        }
    }

    /**
     * Part 1 of the copy constructor.
     *
     * @param ir the InvokerRights object to be copied.
     */
    public InvokerRights(InvokerRights ir)
    {
        if (ir == null)
            defaultInit();
        else
            ir.copyToImpl(this);
    }

    /**
     * Set default values in the fields.
     */
    private void defaultInit()
    {
        // init all fields to default values
        setValue(CURRENT_USER);
    }

    /**
     * Performs a deep copy of this object and returns it in the specified
     * parameter.
     *
     * @param copy either an InvokerRights object or null
     * @return <code>copy</code> if it is an InvokerRights object, otherwise
     *         a new InvokerRights
     */
    public Object copyTo(Object copy)
    {
        // create the destination if necessary
        InvokerRights ir = (copy != null ? (InvokerRights)copy : new InvokerRights());
        // The target's field is written directly, bypassing setValue, so the target is not marked
        // dirty. A non-null argument that is not an InvokerRights fails the cast with
        // ClassCastException.
        copyToImpl(ir);
        return ir;
    }

    /**
     * Part 2 of the copy constructor that copies the fields from this to the
     * destination.
     *
     * @param ir the InvokerRights that will be the target of the copy
     */
    protected final void copyToImpl(InvokerRights ir)
    {
        // copy all fields
        ir._value = _value;
    }

    /*
     *                             DOMAIN
     */

    private String _value;

    /**
     * Returns the current value.
     *
     * @return the current value
     */
    public String getValue()
    {
        return _value;
    }

    /**
     * Sets the new value.
     *
     * @param value the new value
     */
    public void setValue(String value)
    {
        // Only the exact, case-sensitive strings CURRENT_USER and DEFINER are accepted. A null
        // value throws NullPointerException here.
        if ( ! (value.equals(CURRENT_USER) || value.equals(DEFINER)))
            throw new IllegalArgumentException("Invalid argument: "+value);

        // The dirty flag is raised only on an actual change, so setting the current value again
        // has no effect.
        if (ModelUtil.areDifferent(_value,value))
        {
            _value = value;
            markDirty(true);
        }
    }

    /*
     *                         STANDARD METHODS
     */

    /**
     * @return true if <code>o</code> is equal to this object
     */
    public boolean equals(final Object o)
    {
        // The classes must match exactly, so a subclass instance never equals an InvokerRights.
        if (o == null || o.getClass() != getClass())
            return false;
        return equalsImpl((InvokerRights)o);
    }

    /**
     * Used to implement the <code>equals</code> method.
     *
     * @param ir the InvokerRights to compare this object to
     */
    protected final boolean equalsImpl(final InvokerRights ir)
    {
        return ModelUtil.areEqual(_value, ir._value);
    }

    /**
     * Returns the string representation of this object.
     *
     * @return the string representation.
     */
    public String toString()
    {
        // Returns the raw value, which the String constructor accepts back unchanged.
        return getValue();
    }
}
