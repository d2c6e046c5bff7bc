/*
 * Defines the attribute set for descriptor file nodes, fixing read-only, deletable and erasable as
 * bits that cannot be cleared.
 */
package oracle.toplink.addin.node;

import oracle.ide.model.Attributes;

public class DescriptorFileElementAttributes extends TopLinkElementAttributes {

    public DescriptorFileElementAttributes() {
        super(READ_ONLY |
              DELETEABLE |
              ERASEABLE);
            
        // These bits are outside the initial mask, so the parent's unset, which only clears bits
        // outside that mask, does clear them here.
        unset(BUILDABLE);
        unset(DEPLOYABLE);
    }

    public DescriptorFileElementAttributes(DescriptorFileElementAttributes attributes) {
        super( attributes );
    }

  // ElementAttributes
    public Attributes duplicate() {
        return new DescriptorFileElementAttributes(this);
    }
}
