/*
 * Stores which descriptor a mapping points to and keeps that link consistent as descriptors are
 * copied, replaced or removed. Every change goes through setReferenceDescriptor, which fires a
 * property change and then asks a project's expressions to recalculate their queryables.
 * resetReferenceDescriptor accepts only class descriptors and clears the link otherwise; it serves
 * both copying from another reference mapping and descriptor replacement. Removal clears the link
 * directly.
 */
package oracle.toplink.workbench.model.mappings;

import java.io.PrintWriter;

import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.meta.MWClassAttribute;

/**
 * Common super-class for mappings that contain a reference
 * descriptor.
 */
public abstract class MWReferenceMapping
	extends MWMappedMapping
{
	/**
	 * Null means no descriptor has been chosen; testReferenceDescriptorChosen,
	 * isPossiblyACMRMapping and toString all treat null as unset.
	 */
	MWDescriptor referenceDescriptor;
	public static final String REFERENCE_DESCRIPTOR_PROPERTY = "referenceDescriptor";


	// ********** constructors **********

	protected MWReferenceMapping() {
	    super();
	}

	protected MWReferenceMapping(MWMappingDescriptor parent, MWClassAttribute attribute) {
		super(parent, attribute);
	}


	// ********** behavior **********

	/**
	 * A reference mapping always references a class descriptor.
	 */
	public MWClassDescriptor getReferenceClassDescriptor() {
		// Casts without a type check; a null field comes back as null.
		return (MWClassDescriptor) this.getReferenceDescriptor();
	}

	/**
	 * A reference mapping always references a descriptor.
	 */
	public MWDescriptor getReferenceDescriptor() {
		return referenceDescriptor;
	}

	/**
	 * A reference mapping always references a class descriptor,
	 * which is a mapping descriptor.
	 */
	public MWMappingDescriptor getReferenceMappingDescriptor() {
		return (MWMappingDescriptor) this.getReferenceDescriptor();
	}

	protected void initializeFromMWReferenceMapping(MWReferenceMapping oldMapping) {
		super.initializeFromMWReferenceMapping(oldMapping);
		// The null guard is needed because resetReferenceDescriptor calls isClassDescriptor on its
		// argument.
		if (oldMapping.getReferenceDescriptor() != null) {
			resetReferenceDescriptor(oldMapping.getReferenceDescriptor());
		}
	}

	public boolean isReferenceMapping() {
		return true;
	}

	/**
	 * Reference the specified descriptor if it is a class descriptor;
	 * otherwise clear the reference.
	 */
	protected void resetReferenceDescriptor(MWDescriptor newDescriptor) {
		// The argument must be non-null, since it is dereferenced before any check.
		if (newDescriptor.isClassDescriptor()) {
			this.setReferenceDescriptor(newDescriptor);
		} else {
			this.setReferenceDescriptor(null);
		}
	}

	public void replacedDescriptor(MWDescriptor oldDescriptor, MWDescriptor newDescriptor) {
		super.replacedDescriptor(oldDescriptor, newDescriptor);
		// Identity comparison, so only the very object being replaced triggers the reset.
		if (this.getReferenceDescriptor() == oldDescriptor) {
			this.resetReferenceDescriptor(newDescriptor);
		}
	}

	protected void removedDescriptor(MWDescriptor descriptor) {
		super.removedDescriptor(descriptor);
		if (this.getReferenceDescriptor() == descriptor) {
			this.setReferenceDescriptor(null);
		}
	}

	public void setReferenceDescriptor(MWDescriptor newValue) {
		Object oldValue = this.referenceDescriptor;
		this.referenceDescriptor = newValue;
		// Fired after the field is assigned, so listeners that call the getter see the new value.
		this.firePropertyChange(REFERENCE_DESCRIPTOR_PROPERTY, oldValue, newValue);
		// have the affected project's expressions recalculate their queryables
		if( newValue != null) {
			newValue.getProject().notifyExpressionsToRecalculateQueryables();
		} else {
			// With no new descriptor to ask, this mapping's own project is notified instead.
			this.getProject().notifyExpressionsToRecalculateQueryables();
		}
	}

	/**
	 * Prints the attribute and target, for example "address -> Address", with placeholders for
	 * either missing part.
	 */
	protected void toString(PrintWriter pw) {
		if (this.getInstanceVariable() != null) {
			pw.print(this.getInstanceVariable().getName());
		} else {
			pw.print("<no instance variable>");
		}
		pw.print(" -> ");
		if (this.getReferenceDescriptor() != null) {
			pw.print(this.getReferenceDescriptor().getShortName());
		} else {
			pw.print("<no reference descriptor selected>");
		}
	}


	// ********** problem handling **********

	public boolean isPossiblyACMRMapping() {
		// The null check comes before isEjbDescriptor so that an unset reference yields false
		// rather than failing.
		return ( this.hasEntryInEjbJarXML()
						&& (this.getReferenceDescriptor() != null)
						&& this.getReferenceDescriptor().isEjbDescriptor());
	}


	// ********** problem support **********

	public boolean testReferenceDescriptorChosen() {
		return this.getReferenceDescriptor() != null;
	}
}
