/*
 * Describes what the IDE may do with the Sessions folder node as one fixed set of
 * ElementAttributes flags. A copy constructor lets duplicate return a separate instance.
 */
package oracle.toplink.addin.node;

import oracle.ide.model.Attributes;
import oracle.ide.model.ElementAttributes;

/**
 * IDE attributes for the Sessions folder for TopLink project.
 * Used by the IDE's projects navigator
 */
final class TopLinkSessionsElementAttributes extends TopLinkElementAttributes {

    /**
     * The flags are OR-ed into a single bit mask, so adding or dropping a capability means editing
     * this one expression.
     */
    TopLinkSessionsElementAttributes() {
        super(
            ElementAttributes.BUILDABLE |
            ElementAttributes.CLOSEABLE |
            ElementAttributes.DELETEABLE |
            ElementAttributes.DEPLOYABLE |
            ElementAttributes.ERASEABLE |
            ElementAttributes.NON_EDITABLE |
            ElementAttributes.PRINTABLE |
            ElementAttributes.RENAMEABLE |
            ElementAttributes.SAVEABLE |
            ElementAttributes.SAVEABLE_AS |
            ElementAttributes.EDITOR_SAVEABLE_AS
        );
    }

    private TopLinkSessionsElementAttributes(TopLinkSessionsElementAttributes source) {
        super(source);
    }

    /**
     * Builds a new instance through the private constructor, which hands this object to the
     * superclass copy constructor.
     */
    public Attributes duplicate() {
        return new TopLinkSessionsElementAttributes(this);
    }
}
