/*
 * Adds a transparent-collection choice to the inherited indirection switch. The flag kept here
 * counts only while usesIndirection() is true. When it counts, it splits the indirect case so that
 * at most one of the two usesXIndirection answers is true.
 */
package oracle.toplink.workbench.model.mappings;

import oracle.toplink.workbench.model.MWModelObject;

/**
 * The indirection of a collection mapping: a value holder, or a transparent
 * (indirect) collection.
 */
public class MWCollectionIndirectionPolicy
	extends MWIndirectionPolicy
{
	private boolean usesTransparentIndirection;

	private MWCollectionIndirectionPolicy() {
		super();
	}

	public MWCollectionIndirectionPolicy(MWModelObject mapping) {
		super(mapping);
	}

	public boolean usesTransparentIndirection() {
		// The flag is masked here, not cleared, when indirection is switched off, so turning
		// indirection back on restores the earlier choice.
		return this.usesIndirection() && this.usesTransparentIndirection;
	}

	public void setUsesTransparentIndirection(boolean usesTransparentIndirection) {
		boolean old = this.usesTransparentIndirection;
		this.usesTransparentIndirection = usesTransparentIndirection;
		this.firePropertyChange("usesTransparentIndirection", old, usesTransparentIndirection);
	}

	public boolean usesValueHolderIndirection() {
		return this.usesIndirection() && ! this.usesTransparentIndirection;
	}
}
