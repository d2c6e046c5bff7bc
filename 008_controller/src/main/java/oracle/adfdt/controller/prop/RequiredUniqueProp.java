package oracle.adfdt.controller.prop;

import java.beans.PropertyVetoException;
import java.util.List;

import oracle.adfdt.controller.util.CommonUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.util.JDevXmlContextVetoableChangeAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A JDevXmlContext vetoable change adapter for validating a property
 * as a required and unique attribute of a given set of peers.
 */
public abstract class RequiredUniqueProp extends JDevXmlContextVetoableChangeAdapter
{
    /**
     * This stays null until its setter runs, and the veto then carries a null message.
     */
    private String _emptyAttrException;
    private String _uniqueAttrException;
    
    /**
     * Validate the property relative to a parent XML node.
     * @param context context for the DOM element.
     * @param vetoer node whose attribute is being validated
     * @param parent parent node used to look up the siblings
     * @param attrName name of attribute being validated
     * @param oldValue old value for the attribute
     * @param newValue new value for the attribute
     * @throws PropertyVetoException if the property cannot be changed
     */
    public void validate(JDevXmlContext context, Node vetoer, Node parent, String attrName, Object oldValue, Object newValue)
        throws PropertyVetoException
    {
        // The parent must be set before vetoableChange, because getSiblings depends on it. The
        // base setParent does nothing; subclasses decide what to keep.
        setParent(context, parent);
        vetoableChange(context, vetoer, attrName, oldValue, newValue);
    }
    
    /**
     * Fetches the siblings of this element.
     * @param context context for the DOM element.
     * @return siblings of this element.
     */
    protected abstract List getSiblings(JDevXmlContext context);
    
    /**
     * Get the element associated with this siblings object.
     * @param sibling element to extract the value from 
     * @return element associated with sibling
     */
    protected abstract Element getElement(Object sibling);
    
    /**
     * Get the attribute value being validated.
     * @param object object from the sibling list to get the value from
     * @return value along the path 
     */
    protected abstract String getAttributeValue(Object object);
    
    /**
     * Set the parent
     * @param context context for the DOM element.
     * @param parent parent node
     */
    protected void setParent(JDevXmlContext context, Node parent)
    {
    }
    
    /**
     * Sets the exception message to use when the attribute is empty.
     * @param emptyAttrException message used when the attribute is empty
     */
    protected void setEmptyAttrException(String emptyAttrException)
    {
        _emptyAttrException = emptyAttrException;
    }
    
    /**
     * Sets the exception message to use when the attribute is not unique.
     * @param uniqueAttrException message used when the attribute is not unique
     */
    protected void setUniqueAttrException(String uniqueAttrException)
    {
        _uniqueAttrException = uniqueAttrException;
    }
    
    /**
     * This is invoked when the property is about to change. It validates
     * that the new value is defined and unique amongst its siblings.
     * If not an exception is raised to cancel the change.
     *  
     * @param context This is the DOM UI Context which contains the DOM Node.
     * @param prop This is the DOM Node that is vetoing the change.
     * @param discString This is the name of the attribute being changed.
     * @param oldValue This is the attribute's old value.
     * @param newValue This is the attribute's new value
     * @throws PropertyVetoException if the change is not allowed
     */
    protected void vetoableChange(JDevXmlContext context, Node prop, String discString, Object oldValue, Object newValue)
        throws PropertyVetoException
    {
        // newValue must be a String or null, or the cast throws ClassCastException. A value
        // rejected by isDefined is vetoed before any sibling is examined.
        if (!CommonUtils.isDefined((String)newValue))
            throw new PropertyVetoException(_emptyAttrException, null);
        
        // An attached node replaces the parent with its real one. A detached node keeps whatever
        // parent was set earlier, for example by validate.
        if(prop.getParentNode() != null)
            setParent(context, prop.getParentNode());

        List siblings = getSiblings(context);
        // A null list skips the uniqueness check, so any defined value passes.
        if (siblings != null) 
        {
            // The size is read once, so the list must not change during the loop.
            int size = siblings.size();
            for (int i=0; i<size; i++) 
            {
                Object sibling = siblings.get(i); 
                // This is an identity comparison, so the node being edited is skipped and keeping
                // its own value is not a clash. It works only if getElement returns that same Node
                // instance.
                if (getElement(sibling) != prop) 
                {
                    String value = getAttributeValue(sibling); 
                    // The match is exact and case-sensitive: "Home" does not clash with "home". A
                    // sibling whose value is null never clashes.
                    if (value != null && value.equals((String)newValue))
                        throw new PropertyVetoException(_uniqueAttrException, null);
                }
            }
        }        
    }
}
