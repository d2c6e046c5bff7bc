/*
 * Descriptor state for an aggregate descriptor, with an accessible name built from the
 * descriptor's display string.
 */
package oracle.toplink.workbench.model.state;

import oracle.toplink.workbench.model.desc.MWAggregateDescriptor;

public class AggregateDescriptorState extends MappingDescriptorState {

	// ****************** Constructors ***************************

	public AggregateDescriptorState(MWAggregateDescriptor descriptor) {
		super(descriptor);
		this.setAccessibleName(Resources.getResourceBundle().
										getString("aggregate-descriptor.accessible", descriptor.displayString()));
	}

	// ****************** Public methods *************************

	public boolean isFullyMapped() {
		// Aggregates always report fully mapped, with no table check.
		return true;
	}
}
