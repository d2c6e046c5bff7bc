/*
 * A selector condition that ignores the node and holds only while none of the named properties has
 * been specified in the values matched so far. A null values object never matches, and with an
 * empty name list it matches whenever values are present. Equality is by identity, so two
 * instances with the same names are distinct.
 */
package oracle.jdevimpl.webapp.model.css.sacimpl;

import oracle.jdevimpl.webapp.model.content.dom.OContent;
import oracle.jdevimpl.webapp.model.css.CSSValues;
import oracle.jdevimpl.webapp.model.css.CascadingContext;
import oracle.jdevimpl.webapp.model.css.ContentCondition;

import org.w3c.dom.Node;

class UndefinedPropertyCondition extends ContentCondition {


// ------------------ METHODS ------------------

	// Construction
    UndefinedPropertyCondition(final String[] properties) {
		m_PropertyNames = properties;
    }
	public boolean match(final Node node, final CSSValues currentlyMatchedValues, final CascadingContext context) {
		return match(currentlyMatchedValues);
	}
	public boolean match(final OContent node, final CSSValues currentlyMatchedValues, final CascadingContext context)  {
		return match(currentlyMatchedValues);
	}
	public int getDynamicPseudoClasses() {
		return 0;
	}
	public int getConditionSpecificity() {
		// A fixed specificity that applies whatever property names are held.
		return 40000;
	}
	public final short getConditionType() {
		// -1 lies outside the SAC condition type codes, which are all non-negative, so it marks
		// this as a custom condition kind.
		return -1;
	}

// ------------------ IMPLEMENTATION ------------------

	private final boolean match(final CSSValues currentlyMatchedValues) {
		// not match if we encountered a NULL
		if (currentlyMatchedValues == null)
			return false;
		// must be property undefined
		for (int i = 0 ; i < m_PropertyNames.length ; i++)
			if (currentlyMatchedValues.isSpecified(m_PropertyNames[i]) ==  true)
				return false;
		// ok
		return true;
	}
	protected int getHashCode() {
		// Arrays use identity hash codes, which agrees with the identity test in equalsImpl.
		return m_PropertyNames.hashCode();
	}
	protected final boolean equalsImpl(ContentCondition condition) {
		return condition == this;
	}


// ------------------ FIELDS ------------------

	private final String[] m_PropertyNames;

}
