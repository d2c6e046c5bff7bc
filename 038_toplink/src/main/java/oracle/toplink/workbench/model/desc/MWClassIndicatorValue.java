/*
 * Pairs a descriptor with the value its indicator field holds and an include flag, and a new entry
 * starts out included. Setting the value or the flag fires a property change that carries the old
 * and new values. When the model replaces a descriptor, an entry that points at the old one moves
 * to the replacement.
 */
package oracle.toplink.workbench.model.desc;

import oracle.toplink.workbench.model.MWModelObject;

/**
 * One entry of a class indicator policy: the value the indicator field holds
 * for a descriptor, and whether the descriptor is included.
 */
public final class MWClassIndicatorValue
	extends MWModelObject
{
	private Object indicatorValue;
	private MWDescriptor descriptorValue;
	private boolean include;

	private MWClassIndicatorValue() {
		super();
	}

	MWClassIndicatorValue(MWModelObject parent, MWDescriptor descriptor, Object indicatorValue) {
		super(parent);
		this.descriptorValue = descriptor;
		this.indicatorValue = indicatorValue;
		this.include = true;
	}

	public Object getIndicatorValue() {
		return this.indicatorValue;
	}

	public void setIndicatorValue(Object indicatorValue) {
		Object old = this.indicatorValue;
		this.indicatorValue = indicatorValue;
		this.firePropertyChange("indicatorValue", old, indicatorValue);
	}

	public MWDescriptor getDescriptorValue() {
		return this.descriptorValue;
	}

	public boolean isInclude() {
		return this.include;
	}

	public void setInclude(boolean include) {
		boolean old = this.include;
		this.include = include;
		this.firePropertyChange("include", old, include);
	}

	/**
	 * The superclass is told first; after that, only an entry whose descriptor is the old one is
	 * moved to the new one.
	 */
	public void replacedDescriptor(MWDescriptor oldDescriptor, MWDescriptor newDescriptor) {
		super.replacedDescriptor(oldDescriptor, newDescriptor);
		if (this.descriptorValue == oldDescriptor) {
			this.descriptorValue = newDescriptor;
		}
	}
}
