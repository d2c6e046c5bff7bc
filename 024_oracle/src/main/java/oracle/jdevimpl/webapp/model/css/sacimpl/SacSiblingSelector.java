/*
 * Matches the CSS direct-adjacent combinator, held as a subject selector plus a simple sibling
 * selector, against either the editor's own content nodes or plain DOM nodes. Both match paths
 * first ask the cascading context whether the subject matches the node. They then walk back past
 * non-element siblings to the nearest preceding element and ask the context to match that element
 * against the sibling selector. Element id and pseudo-element come from the subject alone, while
 * specificity adds both parts.
 */
package oracle.jdevimpl.webapp.model.css.sacimpl;

import oracle.jdevimpl.webapp.model.content.dom.OContent;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelQueryUtils;
import oracle.jdevimpl.webapp.model.css.CSSMetadata;
import oracle.jdevimpl.webapp.model.css.CSSValues;
import oracle.jdevimpl.webapp.model.css.CascadingContext;
import oracle.jdevimpl.webapp.model.css.ContentSelector;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.Selector;
import org.w3c.css.sac.SiblingSelector;
import org.w3c.css.sac.SimpleSelector;
import org.w3c.dom.Node;

class SacSiblingSelector extends AbstractSacSelector implements SiblingSelector {

	// Private (final) Members
	private final AbstractSacSelector selector;
	/**
	 * A null value makes every match fail and makes toString print only the subject.
	 */
	private final SacSimpleSelector sibling;

	// Construction
	SacSiblingSelector(short aNodeType, SacSimpleSelector aSibling, AbstractSacSelector aSelector)
	{
		// a subject followed by a pseudo-element is invalid
		if (aSelector.getPseudoElement() != null)
			throw new CSSException(CSSException.SAC_SYNTAX_ERR, "Pseudo-elements may only appear after the subject of the selector", null);
		// make sure aNodeType is correct
		if (aNodeType != SiblingSelector.ANY_NODE)
			throw new CSSException(CSSException.SAC_NOT_SUPPORTED_ERR);
		// ok
		selector = aSelector;
		sibling = aSibling;
	}

	// SAC Implementation
	public final short getSelectorType() {
		return SAC_DIRECT_ADJACENT_SELECTOR;
	}
	public final short getNodeType() {
		return SiblingSelector.ANY_NODE;
	}
	public final Selector getSelector() {
		return selector;
	}
	public final SimpleSelector getSiblingSelector() {
		return sibling;
	}
	/**
	 * Attribute nodes are rejected because they have no siblings in the tree. The subject is
	 * tested first, so a failing subject skips the sibling walk.
	 */
	public final boolean match(OContent node, CSSValues currentlyMatchedValues, CascadingContext cascadingContext) {
		// match selector
		if (cascadingContext.match(node, selector, currentlyMatchedValues) == false)
			return false;
		// out of DOM stuff
		if (ModelQueryUtils.isAttributeNode(node))
			return false;
		// move back to the previous element sibling
		ONode left = (ONode)node;
		while (left != null) {
			// Assigns and tests in one step: text or comment siblings keep the loop going, an
			// element breaks out, and running off the start leaves left null so the loop ends. For
			// siblings A, text, B with node B, the walk skips the text and stops at A.
			if ((left = left.previous()) != null) {
				if (left.getOContentType() == Node.ELEMENT_NODE)
					break;
			}
		}
		// found an element?
		if (left == null)
			return false;
		// lastly, match the left against the sibling
		if (sibling == null)
			return false;
		else
			return cascadingContext.match(left, sibling, currentlyMatchedValues);
	}
	/**
	 * Same algorithm as the content-node overload, using the standard DOM sibling links instead of
	 * previous().
	 */
	public final boolean match(Node node, CSSValues currentlyMatchedValues, CascadingContext cascadingContext) {
		// match selector
		if (cascadingContext.match(node, selector, currentlyMatchedValues) == false)
			return false;
		// out of DOM stuff
		if (node.getNodeType() == Node.ATTRIBUTE_NODE)
			return false;
		// move back to the previous element sibling
		Node left = node;
		while (left != null) {
			if ((left = left.getPreviousSibling()) != null) {
				if (left.getNodeType() == Node.ELEMENT_NODE)
					break;
			}
		}
		// found an element?
		if (left == null)
			return false;
		// lastly, match the left against the sibling
		if (sibling == null)
			return false;
		else
			return cascadingContext.match(left, sibling, currentlyMatchedValues);
	}

	// Internals
	public final Object getElementId() {
		return selector.getElementId();
	}
	public final CSSMetadata.PseudoElement getPseudoElement() {
		return selector.getPseudoElement();
	}
	public final String toString() {
		if (sibling == null)
			return selector.toString();
		else
			return selector.toString() + " + " + sibling.toString();
	}
	/**
	 * Hashes only the subject, so selectors that differ only in their sibling share a hash code,
	 * which still agrees with equalsImpl.
	 */
	protected int getHashCode() {
		return selector.hashCode();
	}
	protected final boolean equalsImpl(ContentSelector other) {
		SacSiblingSelector it = (SacSiblingSelector)other;
		return selector.equals(it.selector) && sibling.equals(it.sibling);
	}
	final int calculateSpecificity() {
		// Sums the specificity of the subject and the sibling, so the combinator itself adds
		// nothing.
		return selector.getSpecificity() + sibling.getSpecificity();
	}
}
