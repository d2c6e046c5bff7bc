package oracle.jdevimpl.webapp.model.content.dom.view.proxy;

import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.model.Attributes;
import oracle.jdevimpl.webapp.model.content.dom.InternalNode;
import oracle.jdevimpl.webapp.model.content.dom.OAttribute;
import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.range.PositionImpl;

/**
 * Abstract class for all ONode 'Content' proxies.
 */
 
public abstract class ONodeProxy extends OContentProxy implements InternalNode, ONode {
	
	/**
	 * Held locally and set only by setParent; it is null once detached, and it is not read from
	 * the proxied content.
	 */
	private OElement m_Parent;
	
	/**
	 * Head of a singly linked chain of positions, kept sorted by index as described at link.
	 */
	protected PositionImpl _mFirstPosition;

	public ONodeProxy(ONode content) {
		super(content);
	}
	/**
	 * Get the parent of this node.
	 * @return Parent of this node.
	 */
	public OElement getParent() {
		return m_Parent;
	}
	/**
	 * Get the previous sibling of this node in its parent's children list.
	 * @return Previous sibling of this node.
	 */
	public ONode previous() {
		if(m_Parent == null)
		  return null;
		
		// -1 means the parent's child list and setParent have gone out of sync, which is treated
		// as an error.
		int idx = m_Parent.indexOf(this);
		if(idx == -1)
			throw new IllegalStateException("Node has a parent, but the parent does not contain that child.");
		if(idx == 0)
		  return null;
		
		return m_Parent.getChildAt(idx - 1);
	}
	/**
	 * Get the next sibling of this node in its parent's children list.
	 * @return Next sibling of this node.
	 */
	public ONode next() {
		if(m_Parent == null)
		  return null;
		
		int idx = m_Parent.indexOf(this);
		if(idx == -1)
		  throw new IllegalStateException("Node has a parent, but the parent does not contain that child.");
		
		int count = m_Parent.getChildCount();
		if(idx == (count - 1))
		  return null;
		
		return m_Parent.getChildAt(idx + 1);
	}
	/**
	 * Set the value of the specified Attribute on the proxied node.
	 * @param name       the name in a qualified form.
	 * @param value      the value of the Attribute.
	 */
	public void setAttribute(String name, String value) {
		((ONode) m_Content).setAttribute(name,value);
	}
	/**
	 * Set the value of the specified Attribute on the proxied node.
	 * @param name       the name in a qualified form.
	 * @param value      the ONode value of the Attribute.
	 */
	public void setAttribute(String name, ONode value) {
		((ONode) m_Content).setAttribute(name,value);
	}
	/**
	 * Set the value of the specified Attribute on the proxied node.
	 * @param namespace  the namespace for the Attribute.
	 * @param name       the name.
	 * @param value      the value of the Attribute.
	 */
	public void setAttribute(String namespace, String name, String value) {
		((ONode) m_Content).setAttribute(namespace,name,value);
	}
	/**
	 * Set the value of the specified Attribute on the proxied node.
	 * @param namespace  the namespace for the Attribute.
	 * @param name       the name.
	 * @param value      the ONode value of the Attribute.
	 */
	public void setAttribute(String namespace, String name, ONode value) {
		((ONode) m_Content).setAttribute(namespace,name,value);
	}
	/**
	 * Get the Attribute corresponding to the specified name.
	 * @param name   the object name.
	 * @return       the corresponding Attribute object of the proxied node.
	 */
	public OAttribute getAttribute(String name) {
		return ((ONode) m_Content).getAttribute(name);
	}
	/**
	 * Get the Attribute corresponding to the specified name and namespace.
	 * @return       the corresponding Attribute object of the proxied node.
	 */
	public OAttribute getAttribute(String namespace, String name) {
		return ((ONode) m_Content).getAttribute(namespace,name);
	}
	/**
	 * Get the Attribute's value corresponding to the specified name.
	 * @param name   the object name.
	 * @return       the corresponding Attribute value of the proxied node.
	 */
	public String getAttributeValue(String name) {
		return ((ONode) m_Content).getAttributeValue(name);
	}
	/**
	 * Get the Attribute's value corresponding to the specified name and namespace.
	 * @return       the corresponding Attribute value of the proxied node.
	 */
	public String getAttributeValue(String namespace, String name) {
		return ((ONode) m_Content).getAttributeValue(namespace,name);
	}
	/**
	 * Remove the Attribute associated with the name from the proxied node.
	 * @param name   the name in a qualified form.
	 */
	public void removeAttribute(String name) {
		((ONode) m_Content).removeAttribute(name);
	}
	/**
	 * Remove the Attribute associated with the name and namespace from the
	 * proxied node.
	 * @param name   the name in a qualified form.
	 */
	public void removeAttribute(String namespace, String name) {
		((ONode) m_Content).removeAttribute(namespace,name);
	}
	/**
	 * Get the number of Attributes of the proxied node.
	 * @return the number of Attributes.
	 */
	public int getAttributeCount() {
		return((ONode) m_Content).getAttributeCount();
	}
	/**
	 * Get an iterator over the element attributes of the proxied node.
	 */
	public Iterator getElementAttributes() {
		return ((ONode) m_Content).getElementAttributes();
	}
	/**
	 * Not supported by this proxy.
	 */
	public int getChildCount() {
		// Every child operation in this class throws, while mayHaveChildren and getChildren
		// delegate to the content. A subclass whose content may have children must override
		// getChildCount, because moveNestedPositions calls it.
		throw new UnsupportedOperationException();
	}
	/**
	 * Not supported by this proxy.
	 */
	public ONode getChildAt(int idx) {
		throw new UnsupportedOperationException();
	}
	/**
	 * Not supported by this proxy.
	 */
	public int indexOf(ONode child) {
		throw new UnsupportedOperationException();
	}
	/**
	 * Not supported by this proxy.
	 */
	public void insertChildAt(ONode child, int index) {
		throw new UnsupportedOperationException();
	}
	/**
	 * Not supported by this proxy.
	 */
	public ONode replaceChildAt(ONode newChild, int index) {
		throw new UnsupportedOperationException();
	}
	/**
	 * Not supported by this proxy.
	 */
	public void replaceChild(ONode oldChild, ONode newChild) {
		throw new UnsupportedOperationException();
	}
	/**
	 * Not supported by this proxy.
	 */
	public ONode removeChildAt(int idx) {
		throw new UnsupportedOperationException();
	}
	/**
	 * Not supported by this proxy.
	 */
	public ONode removeChild(ONode child) {
		throw new UnsupportedOperationException();
	}
	
	public void appendChildTo( ONode node ) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Check to see if the Element has foreign content.
	 * @return true if the Element has foreign content.
	 */
	public boolean isForeignContent() {
		return(((ONode) m_Content).isForeignContent());
	}
	/**
	 * Gets the ONode to which this ONode is tied.
	 * @return the proxied ONode.
	 */
	public ONode getSource() {
		return ((ONode) m_Content);
	}
    public void normalize() {
    }

	/**
	 * Return true if this node may have children; doesn't mean it actually has
	 * children.
	 * @return true if this node may have children; doesn't mean it actually has
	 *         children.
	 */
	public boolean mayHaveChildren() {
		return(((ONode) m_Content).mayHaveChildren());
	}
	/**
	 * Return an iterator over all the children.
	 */
	public Iterator getChildren() {
		return(((ONode) m_Content).getChildren());
	}
	/**
	 * Return the attributes attached to this node.
	 */
	public Attributes getAttributes() {
		return(((ONode) m_Content).getAttributes());
	}
	/**
	 * Get the object associated with this node.
	 */
	public Object getData() {
		return(((ONode) m_Content).getData());
	}
	/**
	 * Get the label associated with this node.
	 */
	public String getShortLabel() {
		return(((ONode) m_Content).getShortLabel());
	}
	/**
	 * Get a more verbose label associated with this node.
	 */
	public String getLongLabel() {
		return(((ONode) m_Content).getLongLabel());
	}
	/**
	 * Return the icon associated with the node.
	 */
	public Icon getIcon() {
		return(((ONode) m_Content).getIcon());
	}
	/**
	 * Proxies have no icon URI.
	 * @return null
	 */
	public String getIconURI()
	{
		return(null);
	}
	/**
	 * Return the tool tip for this node.
	 */
	public String getToolTipText() {
		return(((ONode) m_Content).getToolTipText());
	}
	/**
	 * Set the parent for this ONode. The parent will be null if this ONode
	 * has just been removed from the current parent.
	 * @param p
	 */
	public void setParent(OElement p) {
		m_Parent = p;
	}

	/**
	 * Link a position to this node.<br>
	 * Positions are linked in specific order according their index.<br>
	 * When a position is added, if its index is before the first position linked
	 * to the node, it becomes the first position.<br>
	 * Otherwise it is inserted before the first following position having a
	 * higher index, or an equal index where ordering by the on-state allows it.
	 * @param pos  the position to add.
	 */
	public void link(PositionImpl pos) {
		// Linking an already linked position is ignored. For equal indices, an off position goes
		// before the first equal one, and an on position goes before the first equal on one.
		// Example: [3, 5 off] plus 5 on gives [3, 5 off, 5 on].
		if(isLinked(pos))
			return;
		if(_mFirstPosition == null) {
		  _mFirstPosition = pos;
      return;
		}
		int idx = pos.getIndex();
		// At the head, an equal index goes first whenever the current head is on, regardless of
		// pos.
		if(idx < _mFirstPosition.getIndex() || (idx == _mFirstPosition.getIndex() && _mFirstPosition.isOn())) {
			pos.setNext(_mFirstPosition);
			_mFirstPosition = pos;
			return;
		}
		/* Look up for first pos of equal or higher index */
		for(PositionImpl cur = _mFirstPosition, next; cur != null; cur = next) {
			next = cur.getNext();
			boolean b = false;
			if(next == null || next.getIndex() > idx || (next.getIndex() == idx && (!pos.isOn() || next.isOn())))
				b = true;
			if(b) {
				pos.setNext(next);
				cur.setNext(pos);
				break;
			}
		}
		
		return;
	}
	/**
	 * Unlink a position from this node.
	 * @param pos
	 */
	public void unlink(PositionImpl pos) {
		// Unlinking a position that is not in the chain does nothing. A removed position always
		// has its next link cleared.
		if(_mFirstPosition != pos) {
			for(PositionImpl cur = _mFirstPosition; cur != null; cur = cur.getNext())
				if(cur.getNext() == pos) {
					cur.setNext(pos.getNext());
					pos.setNext(null);
					return;
				}
		} else {
			_mFirstPosition = pos.getNext();
			pos.setNext(null);
		}
		return;
	}
	/**
	 * Flags are ignored by proxies.
	 * @param index
	 */
	public void setFlag(short index) throws ArrayIndexOutOfBoundsException {
		return;
	}
	/**
	 * Flags are ignored by proxies.
	 * @param index
	 */
	public void unsetFlag(short index) throws ArrayIndexOutOfBoundsException {
		return;
	}

	/**
	 * Move all positions from this node to the specified node, going inside
	 * recursively.
	 * @param node
	 * @param sourceIndex - the source insertion index the positions are
	 * updated with.
	 */
	public void moveInsidePositions(InternalNode node, int sourceIndex) {
		// Positions of children are moved first, then this node's own, so node.link orders all of
		// them by index. This node ends with no positions.
		moveNestedPositions(node, sourceIndex);
		PositionImpl pos = _mFirstPosition;
		for(PositionImpl next; pos != null; pos = next) {
			next = pos.getNext();
			// next is cleared before linking so the moved position does not drag this node's chain
			// into node's list.
			pos.setNext(null);
			pos.updatePosition((ONode) node, sourceIndex, false);
			node.link(pos);
		}
		_mFirstPosition = null;
	}
	/**
	 * Destroy all positions inside this node going inside recursively.
	 */
	public void destroyPositions() {
		destroyLocalPositions();
		if(mayHaveChildren()) {
			Iterator iter = getChildren();
			while(iter.hasNext()) 
				((InternalNode) iter.next()).destroyPositions();
		}
	}
	
	/**
	 * Move all positions linked to nested nodes from this one
	 * to the node specified.
	 *
	 * @see #moveInsidePositions
	 */
	protected void moveNestedPositions(InternalNode internalnode, int i)
	{
			if (mayHaveChildren() && (getChildCount() > 0)) {
				Iterator iter = getChildren();
				while (iter.hasNext()) 
					((InternalNode) iter.next()).moveInsidePositions(internalnode, i);
			}
	}
	/**
	 * Return true if pos is a linked position on this node.
	 * @param pos
	 */
	protected boolean isLinked(PositionImpl pos) {
		for(PositionImpl cur = _mFirstPosition; cur != null; cur = cur.getNext())
			if(cur == pos)
			  return true;

		return false;
	}
	/**
	 * Destroy local linked positions.
	 * This operation unlinks all positions on the node level.
	 * @return the number of positions unlinked.
	 */
	protected int destroyLocalPositions() {
		if(_mFirstPosition != null) {
			// Only the links are cleared, and the count returned is the chain length; for example,
			// three linked positions return 3.
			int nb = 0;
			PositionImpl pos = _mFirstPosition;
			while(pos != null) {
				PositionImpl next = pos.getNext();
				pos.setNext(null);
				pos = next;
				nb++;
			}

			_mFirstPosition = null;
			return(nb);
		}
		return(0);
	}
	
}
