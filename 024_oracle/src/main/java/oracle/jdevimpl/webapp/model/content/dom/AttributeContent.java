package oracle.jdevimpl.webapp.model.content.dom;

import oracle.jdevimpl.webapp.model.content.ContentInfoManager;
import oracle.jdevimpl.webapp.model.content.Location;
import oracle.jdevimpl.webapp.model.events.AttributeEvent;
import oracle.jdevimpl.webapp.util.StaticLocator;

/**
 * This class implements the <code>OAttribute</code> interface.
 *
 */
public class AttributeContent extends GenericContent implements Cloneable, OAttribute {

    private ContentInfoManager.AttributeContentInfo _mContentInfo;

    //
    // Data
    //
    private GenericNode _mOwner;
    private GenericNode _mValue;
    private String _mStringValue;
    private boolean _mSpecified;
    
    private Location _mNameLocation;
    private Location _mValueLocation;

    // OContent

    /**
     * The content type.
     */
    public short getOContentType() {
        return 4;
    }

    /**
     * Set the <code>ContentInfo</code> for this content.
     *
     * @param contentInfo the <code>ContentInfo</code> for this content
     */
    protected void init (ContentInfoManager.AttributeContentInfo contentInfo) {
        _mContentInfo = contentInfo;
    }

    /**
     * Returns the <code>ContentInfo</code> for this content.
     * <p>
     * @return the <code>ContentInfo</code> for this content
     */
    public OContentInfo getContentInfo() {
        return _mContentInfo;
    }

    /**
     * Returns this attribute's owner.
     * <p>
     * @return this attribute's owner
     */
    public ONode getOwner() {
        return _mOwner;
    }

    /**
     * Indicates if this attribute's value is node or text.
     */
    public boolean isString() {
        return (_mStringValue != null);
    }
    
    /**
     * Returns name location in underlying source
     */
    public Location getNameLocation() {
        return _mNameLocation;
    }

    /**
     * Returns value location in underlying source
     */
    public Location getValueLocation() {
        return _mValueLocation;
    }

    /**
     * Returns start location in underlying source
     */
    public Location getStartLocation() {
        if (_mNameLocation == null)
            return null;

        // A zero-length location at the start of the name.
        return StaticLocator.INSTANCE.getLocation(_mNameLocation.getStartOffset(), _mNameLocation.getStartOffset());
    }
    
    /**
     * Returns end location in underlying source
     */
    public Location getEndLocation() {
        if (_mValueLocation == null)
            if (_mNameLocation == null) {
                return null;
            } else {
                // no value location: end of the name
                return StaticLocator.INSTANCE.getLocation(_mNameLocation.getEndOffset(), _mNameLocation.getEndOffset());
            }

        return StaticLocator.INSTANCE.getLocation(_mValueLocation.getEndOffset(), _mValueLocation.getEndOffset());
    }
    
    /**
     * Sets name location info
     */
    public void setNameLocation(Location nameLocation) {
        // The attribute owns its locations. The previous one is destroyed when replaced, so
        // callers must not keep using it.
        if (_mNameLocation != null)
            _mNameLocation.destroy();
        _mNameLocation = nameLocation;
    }

    /**
     * Sets value location info
     */
    public void setValueLocation(Location valueLocation) {
        if (_mValueLocation != null)
            _mValueLocation.destroy();
        _mValueLocation = valueLocation;
    }

    // OAttribute

    /**
     * Returns the attribute's string value.
     * <p>
     * @return the attribute's string value
     */
    public String getValue() {
        return _mStringValue;
    }

    /**
     * Sets the attribute's string value. This also marks this
     * attribute as specified.
     * <p>
     *
     * @param value the attribute's string value
     */
    public void setValue(String value) {
        setValue(value, true);
    }

    /**
     * Sets the attribute's string value. This also marks this
     * attribute as specified.
     * <p>
     *
     * @param value the attribute's string value
     * @param notify whether an attribute event is fired
     */
    public void setValue(String value, boolean notify) {
        // A string value takes precedence when reporting the old value, because isString looks
        // only at the string field.
        boolean wasSpecified = _mSpecified;
        Object oldValue = isString() ? (Object) _mStringValue : (Object) _mValue;
        _mStringValue = value;
        _mSpecified = true;

        // event
        if (notify && (_mOwner != null) && (_mOwner._mDocument != null)) {
            boolean isModification = true;
            if (wasSpecified) {
                if (_mStringValue != null) {
                    isModification = (oldValue == null || !_mStringValue.equals(oldValue));
                }
                else {
                    isModification = (oldValue != null);
                }
            }
            if (isModification) {
                _mOwner._mDocument.fireAttributeEvent(
                    new AttributeEvent(oldValue == null ? (short) 0 : (short) 2, 
                        _mOwner._mDocument, this, getContentInfo().getName(), oldValue, _mStringValue));
            }
        }
    }

    /**
     * Sets the attribute's node value. This also marks this
     * attribute as specified.
     * <p>
     *
     * @param value the attribute's node value
     */
    public void setValue(ONode value) {
        setValue(value, true);
    }

    /**
     * Sets the attribute's node value. This also marks this
     * attribute as specified.
     * <p>
     *
     * @param value the attribute's node value
     * @param notify whether an attribute event is fired
     */
    public void setValue(ONode value, boolean notify) {
        boolean wasSpecified = _mSpecified;
        Object oldValue = isString() ? (Object) _mStringValue : (Object) _mValue;
        _mValue = (GenericNode) value;
        _mStringValue = null;
        _mSpecified = true;

        // event
        if (notify && (_mOwner != null) && (_mOwner._mDocument != null)) {
            boolean isModification = true;
            if (wasSpecified) {
                if (_mValue != null) {
                    // Node values are compared with equals, not identity.
                    isModification = (oldValue == null || !_mValue.equals(oldValue));
                }
                else {
                    isModification = (oldValue != null);
                }
            }
            if (isModification) {
                _mOwner._mDocument.fireAttributeEvent(
                    new AttributeEvent(oldValue == null ? (short) 0 : (short) 2, 
                        _mOwner._mDocument, this, getContentInfo().getName(), oldValue, _mValue));
            }
        }
    }
    
    /**
     * Returns the attribute's node value.
     * <p>
     * @return the attribute's node value
     */
    public ONode getONodeValue() {
        return _mValue;
    }

    /**
     * Returns true if this attirbute has been assigned a value. 
     */
    public boolean getSpecified() {
        return _mSpecified;
    }

    /**
     * Returns a duplicate node, or <code>null</code> if cloning fails.
     *
     * @param iCloneType the clone depth
     */
    public OContent clone(int iCloneType){
        try {
            // clone the content
            AttributeContent content = (AttributeContent)clone();

            // the content info is always shared
            content._mContentInfo = _mContentInfo;

            // the replica is never attached to the tree
            content._mOwner = null;

            // inner clone
            cloneInner(content, iCloneType);

            return content;
        }
        catch (CloneNotSupportedException e) {
            // Returns null if the class does not support cloning.
            return null;
        }
    }

    /**
     * Utility method to clone inner content state.
     */
    protected void cloneInner(AttributeContent content, int iCloneType) {
        super.cloneInner(content, iCloneType);

        // no location information
        content._mNameLocation = null;
        content._mValueLocation = null;
    }

    public void setOwner(GenericNode owner){
        _mOwner = owner;
    }

    public void setDocument(GenericDocument document) {
        // An unchanged document returns early and is not pushed again to the value node.
        if (document == _mDocument) {
            return;
        }

	    // update this node
        super.setDocument(document);

	    // update value node child
	    if (_mValue != null) {
	        // The node value must follow this attribute into the new document.
	        _mValue.setDocument(document);
	    }
    }
        
    public void destroy(){
        super.destroy();

        if (_mNameLocation != null) {
            _mNameLocation.destroy(); 
            // Nulled so a second destroy does not destroy the same location twice.
            _mNameLocation = null;
        }
        
        if (_mValueLocation != null) {
            _mValueLocation.destroy(); 
            _mValueLocation = null;
        }
    }

    //
    // Visitor's pattern
    //

    public void preAccept(ContentVisitor visitor) {
        visitor.preVisit(this);
    }

    public void postAccept(ContentVisitor visitor) {
        visitor.postVisit(this);
    }

}
