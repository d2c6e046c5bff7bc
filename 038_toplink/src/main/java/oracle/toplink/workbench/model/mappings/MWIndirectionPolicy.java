/*
 * Holds one flag for whether a mapping uses indirection and reports each change under
 * USES_INDIRECTION_PROPERTY. In this base class, value-holder indirection is the same as
 * indirection and transparent indirection is never used. MWCollectionIndirectionPolicy overrides
 * both answers.
 */
package oracle.toplink.workbench.model.mappings;

import oracle.toplink.workbench.model.MWModelObject;

/**
 * Whether a mapping reads its reference lazily, through a value holder.
 */
public class MWIndirectionPolicy
	extends MWModelObject
{
	private boolean usesIndirection;

	public static final String USES_INDIRECTION_PROPERTY = "usesIndirection";

	protected MWIndirectionPolicy() {
		super();
	}

	public MWIndirectionPolicy(MWModelObject mapping) {
		super(mapping);
	}

	public boolean usesIndirection() {
		return this.usesIndirection;
	}

	public void setUsesIndirection(boolean usesIndirection) {
		// The old value is read before the assignment so the change event carries both values.
		boolean old = this.usesIndirection;
		this.usesIndirection = usesIndirection;
		this.firePropertyChange(USES_INDIRECTION_PROPERTY, old, usesIndirection);
	}

	public boolean usesValueHolderIndirection() {
		return this.usesIndirection;
	}

	public boolean usesTransparentIndirection() {
		return false;
	}
}
