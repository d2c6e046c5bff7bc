package oracle.jdeveloper.el;

import java.util.List;

import oracle.ide.model.Displayable;

/**
 * A Property represents either a variable or property object, for example "x" or "x.y".
 */
public abstract class Property implements Displayable
{
    /**
     * Get the signature for this property. For example "java.lang.String", "boolean", "
     * java.lang.Object[]", etc.
     */
    public abstract String getType();

    /**
     * Get a one-word representation of this property type. This may be something like
     * "String", "Integer", etc.
     */
    public abstract String getComponentType();

    /**
     * Return a list that provides custom properties about this property.
     * This is intended for environments that have custom subclasses of EL that want to
     * communicate additional properties about this element to consumers. The default
     * implementation of this method returns null.
     *
     * @return a List of extra properties, or null if there are none.
     */
    public List getComponentTypeExtraProperties()
    {
        // Null means there are no extra properties, so callers must check for it before use.
        // Subclasses override this to supply a list.
        return null;
    }
}
