package oracle.toplink.addin.node;

import oracle.ide.model.ElementAttributes;

/**
 * Packaged private to prevent numerous alternate subclasses from being
 * implemented, creating a maintenance problem (the super.set(x) policy
 * must be maintained by all derived classes!).
 */
abstract class TopLinkElementAttributes extends ElementAttributes {

    TopLinkElementAttributes(int initialAttributes) {
        super();
        // The initial bits are recorded so that set, unset and clear can keep them.
        initialize(initialAttributes);
    }

    TopLinkElementAttributes(TopLinkElementAttributes other) {
        super(other);
        // A copy keeps the same initial bits as the original.
        initialize( other.attributes );
    }

  // ElementAttributes
    public final void clear() {
	super.set(0); // "or" won't do, we want it gone!
	// After clear, exactly the initial bits are set again.
	super.set(attributes);
    }

    private void initialize(int initialAttributes ) {

  // Need to save the initial value, because
  // ElementAttributes only supports "set",
  // not "unset" + "get".
	attributes = initialAttributes;

        super.set(initialAttributes);
    }

  // ElementAttributes
    public final void set(int attribute) {
        // The initial bits are always included, so they cannot be lost through set.
        attribute |= attributes;
        super.set(attribute);
    }

  // ElementAttributes
    public final void unset(int attribute) {
	// Ignored when every requested bit is an initial bit.
	if (( attributes & attribute ) != attribute )
	{
            super.unset(attribute & ~attributes);
        }
    }

  private int attributes;
}
