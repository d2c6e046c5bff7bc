/*
 * Describes an editing position relative to a DOM node as a set of modifier bits. ON positions sit
 * on the node itself and may name one of its attributes plus a character offset in that
 * attribute's value. IN positions sit at an offset inside the node, flagged as before or after.
 * Subclasses supply the node, the offset, detaching and copying, while this class decodes the
 * modifier bits and compares positions through those abstract methods. At most one observer can be
 * registered at a time.
 */
package oracle.jdevimpl.webapp.model.content;

import java.util.TooManyListenersException;

import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.range.PositionObserver;

public abstract class EditPosition {
    private int _mModifiers;
    protected String _mAttrName;
    protected int _mAttrOffset;
    /**
     * Holds the single observer; setObsever refuses a second one until removeObsever clears this
     * field.
     */
    protected PositionObserver _mObserver;

    // accessability
    public static final int POSITION_ON = 0x00000001;
    public static final int POSITION_IN = 0x00000002;

    // setter modifiers
    public static final int POSITION_BEFORE = 0x00000004;
    public static final int POSITION_AFTER = 0x00000008;
    /**
     * CENTER and TOP reuse the bit values of BEFORE and AFTER; they are told apart only because
     * the CENTER/TOP/BOTTOM/LEFT/RIGHT tests require the ON bit and the BEFORE/AFTER tests require
     * the IN bit.
     */
    public static final int POSITION_CENTER = 0x00000004;
    public static final int POSITION_TOP = 0x00000008;
    public static final int POSITION_BOTTOM = 0x00000010;
    public static final int POSITION_LEFT = 0x00000020;
    public static final int POSITION_RIGHT = 0x00000040;

    protected EditPosition(int iModifiers) {
        setModifiers(iModifiers);
    }
    
    protected void setModifiers(int iModifiers) {
        _mModifiers = iModifiers;
    }

    public void setObsever(PositionObserver observer) throws TooManyListenersException {
        // Registering while an observer is set throws instead of replacing it, even when the same
        // observer is passed again.
        if ( _mObserver != null)
            throw new TooManyListenersException();
        _mObserver = observer;
    }

    public void removeObsever() {
        _mObserver = null;
    }

    public abstract ONode getNode();

    public String getAttributeName() {
        if (!hasAttributeName())
            throw new IllegalStateException("no attribute position"); //$NON-NLS-1$
        
        return _mAttrName;
    }

    public int getAttributeOffset() {
        if (!hasAttributeName())
            throw new IllegalStateException("no attribute position"); //$NON-NLS-1$

        // keep the stored offset within the current value length
        String value = getNode().getAttributeValue(_mAttrName);
        int valueLength = (value == null) ? 0 : value.length();
        // The clamp is written back, so a shrink of the value is remembered: a stored offset of 10
        // on the value "abc" becomes 3 and stays 3 even if the value later grows again.
        _mAttrOffset = Math.min(_mAttrOffset, valueLength);
        return _mAttrOffset;
    }

    public abstract int getOffset() throws IllegalStateException;

    public int getModifiers() {
        return _mModifiers;
    }

    public boolean isOn() {
        return (_mModifiers & POSITION_ON) != 0;
    }
    
    public boolean hasAttributeName() {
        // An attribute position exists only for ON positions whose stored name still names an
        // attribute present on the node, so removing that attribute makes getAttributeName and
        // getAttributeOffset throw.
        return isOn() && (_mAttrName != null && getNode().getAttribute(_mAttrName) != null);
    }
    
    
    public boolean isCenter() {
        return isOn() && (_mModifiers & POSITION_CENTER) != 0;
    }

    public boolean isTop() {
        return isOn() && (_mModifiers & POSITION_TOP) != 0;
    }

    public boolean isBottom() {
        return isOn() && (_mModifiers & POSITION_BOTTOM) != 0;
    }

    public boolean isLeft() {
        return isOn() && (_mModifiers & POSITION_LEFT) != 0;
    }

    public boolean isRight() {
        return isOn() && (_mModifiers & POSITION_RIGHT) != 0;
    }

    public boolean isIn() {
        return (_mModifiers & POSITION_IN) != 0;
    }
        
    public boolean isBefore() {
        return isIn() && (_mModifiers & POSITION_BEFORE) != 0;
    }

    public boolean isAfter() {
        return isIn() && (_mModifiers & POSITION_AFTER) != 0;
    }    

    public abstract void detach() throws IllegalStateException;
            
    public boolean equals(Object obj) {
        if (!(obj instanceof EditPosition))
            return false;

        EditPosition p = (EditPosition) obj;

        if( this == p )
            return true;
        
        // Modifiers must match exactly, so an AFTER position and a BEFORE position at the
        // neighbouring offset are not equal here, although similar treats them as the same place.
        if (p._mModifiers != _mModifiers)
            return false;

        // Nodes are compared by identity, and offsets only for IN positions.
        if (p.getNode() != getNode())
            return false;
       
        if(isIn() && (p.getOffset() != getOffset()) )
            return false;
        
        if(p.hasAttributeName() != hasAttributeName())
            return false;

        if(hasAttributeName() 
            && ((p.getAttributeOffset() != getAttributeOffset()) 
                || !p.getAttributeName().equals(getAttributeName())) )
            return false;

        return true;
    }
      
    public boolean equavalent(EditPosition p) {
        // Unlike equals, nodes count as the same when they share one source object, and attribute
        // name and offset are ignored.
        return (p._mModifiers == _mModifiers
            && (!isIn() || (isIn() && p.getOffset() == getOffset()))
            && isEquNode(p.getNode(), getNode()));
    }

    public boolean similar(EditPosition p) {
        if (p == this) {
            return true;
        } else if (p.getNode() != getNode()) {
            return false;
        } else if (isOn()) {
            if (!p.isOn()) 
                return false;
            
            // Two ON positions match when both lack an attribute, or both have one with the same
            // name and the same clamped offset.
            if (hasAttributeName() && p.hasAttributeName()) 
                return getAttributeName().equals(p.getAttributeName()) &&
                        getAttributeOffset() == p.getAttributeOffset();
            else
                return hasAttributeName() == p.hasAttributeName();
        } else if (!p.isIn()) {
            return false;
        }
        
        // Reached only when this is not ON and p is IN. An AFTER position is normalised to the
        // following BEFORE offset: with this BEFORE at 3 and p AFTER at 2, o1 is 3 and p's offset
        // plus one is 3, so they are similar.
        int o1 = getOffset();
        if (isAfter())
            o1++;

        if (p.isAfter())
            return (p.getOffset() + 1) == o1;
        else
            return p.getOffset() == o1;
    }

    public abstract EditPosition copy();
    
    public String toString() {
        if (isOn()) {
            String line = ""; //$NON-NLS-1$
               
            if (isLeft()) 
                line += " left"; //$NON-NLS-1$

            if (isRight()) 
                line += " right"; //$NON-NLS-1$

            if (isTop()) 
                line += " top"; //$NON-NLS-1$

            if (isBottom()) 
                line += " bottom"; //$NON-NLS-1$
                
            return "ON"+line+" " + getNode().getContentInfo().getName(); //$NON-NLS-1$ //$NON-NLS-2$
        } else if (isAfter())
            return "AFTER (" + getNode().getContentInfo().getName() + "," + getOffset() + ")";  //$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-1$
        else 
            return "BEFORE (" + getNode().getContentInfo().getName() + "," + getOffset() + ")";  //$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-1$

    }

    /**
     * Equivalence is identity of the source object returned by getSource, not of the nodes
     * themselves.
     */
    private static boolean isEquNode(ONode n1, ONode n2) {
        return n1.getSource() == n2.getSource();
    }
}
