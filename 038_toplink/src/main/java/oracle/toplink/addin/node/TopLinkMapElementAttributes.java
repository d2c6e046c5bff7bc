/*
 * Defines the attribute set for TopLink map nodes.
 */
package oracle.toplink.addin.node;

import oracle.ide.model.Attributes;

final class TopLinkMapElementAttributes extends TopLinkElementAttributes {
    TopLinkMapElementAttributes() {
	// These bits become the fixed floor that the parent's set, unset and clear always keep.
	super(CLOSEABLE |
	      DELETEABLE |
	      ERASEABLE |
	      RENAMEABLE |
	      SAVEABLE |
	      BUILDABLE
	);
    }

    TopLinkMapElementAttributes(TopLinkMapElementAttributes attributes) {
	super(attributes);
    }

  // ElementAttributes
    public Attributes duplicate() {
        return new TopLinkMapElementAttributes(this);
    }
}
