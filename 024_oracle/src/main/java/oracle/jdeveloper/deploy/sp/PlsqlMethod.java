package oracle.jdeveloper.deploy.sp;

import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.deploy.dt.DeployElement;

/**
 * Represents a method in a PL/SQL wrapper.
 */

public class PlsqlMethod extends DeployElement
{
    /**
     * May be null after copying from a method with no signature, and getShortLabel and equalsImpl
     * handle that.
     */
    private MethodSignature _methodSignature;

    /**
     * The action identifier for displaying a dialog to edit the method
     * signature.
     */
    
    public static final String ACTION_EDIT_METHOD_SIGNATURE =
        "PlsqlMethod.editMethodSignature";

    /**
     * The action identifier for previewing the SQL statement for a method.
     */
    
    public static final String ACTION_PREVIEW_SQL_STATEMENT =
        "PlsqlMethod.previewSqlStatement";
    
    /**
     * The action identifier for deleting a method.
     */
    
    public static final String ACTION_DELETE = "PlsqlMethod.delete";

    /**
     * Constructs a new uninitialized PlsqlMethod element.
     */

    public PlsqlMethod()
    {
        // Uses the Impl setter so a new element starts out not dirty while still linking the
        // signature.
        setMethodSignatureImpl(new MethodSignature());
    }

    /**
     * Copies the state of the receiver to the destination object.
     *
     * @param dest The destination object, or null if none.
     * @return The destination object.
     */

    public Object copyTo(Object dest)
    {
        PlsqlMethod destination =
            (dest != null) ? (PlsqlMethod) dest : new PlsqlMethod();
        copyToImpl(destination);
        return destination;
    }

    protected final void copyToImpl(PlsqlMethod destination)
    {
        // copyTo(null) gives the destination its own signature object instead of sharing this one.
        // The Impl setter does not mark the destination dirty.
        destination.setMethodSignatureImpl(
            _methodSignature == null ?
            null :
            (MethodSignature) _methodSignature.copyTo(null));
    }

    /**
     * Returns the method signature for the PL/SQL method.
     * 
     * @return The method signature for the PL/SQL method.
     */
    
    public MethodSignature getMethodSignature()
    {
        return _methodSignature;
    }
    
    /**
     * Sets the method signature for the PL/SQL method.
     * 
     * @param signature The new signature.
     */
     
    public void setMethodSignature(MethodSignature signature)
    {
        // The element is marked dirty only when ModelUtil reports the signatures differ.
        if (ModelUtil.areDifferent(_methodSignature, signature))
        {
            setMethodSignatureImpl(signature);
            markDirty(true);
        }
    }
    
    private void setMethodSignatureImpl(MethodSignature signature)
    {
        // The old signature must be unlinked before the field is overwritten, otherwise its dirty
        // changes would keep reaching this element. The new signature is linked only after it is
        // assigned.
        unlinkEmbeddedDirtyable(_methodSignature);

        _methodSignature = signature;

        linkEmbeddedDirtyable(_methodSignature);
    }
  
    /**
     * Returns a short label for the PL/SQL method element.
     * 
     * @return A short label for the PL/SQL method element.
     */
     
    public String getShortLabel()
    {
        if (_methodSignature == null)
        {
            // A missing signature or a missing name both show as "<null>".
            return "<null>";
        }
        else
        {
            String plsqlMethodName = _methodSignature.getPlsqlMethodName();

            return plsqlMethodName == null ? "<null>" : plsqlMethodName;
        }
    }

    /**
     * Returns a long label for the PL/SQL method element.
     * 
     * @return A long label for the PL/SQL method element.
     */
     
    public String getLongLabel()
    {
        return getShortLabel();
    }

    /**
     * Compares two objects for equality.
     *
     * @param target The other object.
     * @return true if the two objects are equal; false otherwise.
     */
    
    public boolean equals(Object target)
    {
        // Requires the exact same class, as PlsqlDatatype does.
        if (target == null || target.getClass() != getClass())
        {
            return false;
        }
        else
        {
            return equalsImpl((PlsqlMethod) target);
        }
    }

    protected final boolean equalsImpl(PlsqlMethod target)
    {
        // Equality depends only on the signature, and two null signatures compare equal.
        return
            ModelUtil.areEqual(this._methodSignature, target._methodSignature);
    }
}
