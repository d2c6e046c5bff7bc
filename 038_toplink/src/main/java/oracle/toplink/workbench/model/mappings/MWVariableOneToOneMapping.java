package oracle.toplink.workbench.model.mappings;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import oracle.toplink.workbench.model.MWQueryKey;
import oracle.toplink.workbench.model.db.MWFieldQueryKeyAssociation;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.desc.MWClassIndicatorPolicy;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWInterfaceDescriptor;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.meta.MWClassAttribute;

/**
 * Maps an attribute that references one object of any class implementing an
 * interface: its fields are tied to query keys the implementors share, and
 * a class indicator field tells which implementor is referenced.
 */
public class MWVariableOneToOneMapping
	extends MWReferenceMapping
	implements MWIndirectableMapping
{
	private boolean privateOwned;
	private boolean usesBatchReading;
	/** the field to query key associations (a reference with no target table) */
	private MWReference reference;
	private MWClassIndicatorPolicy classIndicatorPolicy;
	private MWIndirectionPolicy indirectionPolicy;

	public static final String MAPPING_ID = "mapping.variableOneToOne";

	private MWVariableOneToOneMapping() {
		super();
	}

	MWVariableOneToOneMapping(MWMappingDescriptor descriptor, MWClassAttribute attribute) {
		super(descriptor, attribute);
		this.reference = new MWReference(this, this.getName());
		this.classIndicatorPolicy = new MWClassIndicatorPolicy(this);
		this.indirectionPolicy = new MWIndirectionPolicy(this);
	}

	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		if (this.reference != null) children.add(this.reference);
		if (this.classIndicatorPolicy != null) children.add(this.classIndicatorPolicy);
		if (this.indirectionPolicy != null) children.add(this.indirectionPolicy);
	}

	public String getMappingType() {
		return MAPPING_ID;
	}

	public String iconKey() {
		return MAPPING_ID;
	}

	public MWVariableOneToOneMapping asMWVariableOneToOneMapping() {
		return this;
	}

	protected void initializeOn(MWMapping newMapping) {
		newMapping.initializeFromMWVariableOneToOneMapping(this);
	}

	protected void initializeFromMWVariableOneToOneMapping(MWVariableOneToOneMapping oldMapping) {
		super.initializeFromMWVariableOneToOneMapping(oldMapping);
		this.privateOwned = oldMapping.privateOwned;
		this.usesBatchReading = oldMapping.usesBatchReading;
		this.indirectionPolicy.setUsesIndirection(oldMapping.usesIndirection());
	}

	public MWReference getReference() {
		return this.reference;
	}

	public MWClassIndicatorPolicy getClassIndicatorPolicy() {
		return this.classIndicatorPolicy;
	}

	public MWIndirectionPolicy getIndirectionPolicy() {
		return this.indirectionPolicy;
	}

	public boolean usesIndirection() {
		return this.indirectionPolicy.usesIndirection();
	}

	public void setUsesIndirection(boolean usesIndirection) {
		boolean old = this.usesIndirection();
		this.indirectionPolicy.setUsesIndirection(usesIndirection);
		this.firePropertyChange(USES_INDIRECTION_PROPERTY, old, usesIndirection);
	}

	public boolean isPrivateOwned() {
		return this.privateOwned;
	}

	public void setPrivateOwned(boolean privateOwned) {
		boolean old = this.privateOwned;
		this.privateOwned = privateOwned;
		this.firePropertyChange("privateOwned", old, privateOwned);
	}

	public boolean usesBatchReading() {
		return this.usesBatchReading;
	}

	public void setUsesBatchReading(boolean usesBatchReading) {
		boolean old = this.usesBatchReading;
		this.usesBatchReading = usesBatchReading;
		this.firePropertyChange("usesBatchReading", old, usesBatchReading);
	}

	public boolean isValidRelationshipPartner() {
		return false;
	}

	/** The interface descriptor referenced, or null. */
	public MWInterfaceDescriptor getReferenceInterfaceDescriptor() {
		MWDescriptor descriptor = this.getReferenceDescriptor();
		return (descriptor instanceof MWInterfaceDescriptor) ? (MWInterfaceDescriptor) descriptor : null;
	}

	/** The query key names of the associations that the referenced interface does not have. */
	public Vector getNamesOfInvalidQueryKeys() {
		Vector result = new Vector();
		MWInterfaceDescriptor interfaceDescriptor = this.getReferenceInterfaceDescriptor();
		for (Iterator stream = this.reference.fieldQueryKeyAssociations(); stream.hasNext(); ) {
			String queryKeyName = ((MWFieldQueryKeyAssociation) stream.next()).getQueryKeyName();
			if (interfaceDescriptor == null || interfaceDescriptor.getQueryKeyNamed(queryKeyName) == null) {
				result.add(queryKeyName);
			}
		}
		return result;
	}

	/** A new association, with no field and no query key yet, for the user to fill in. */
	public MWFieldQueryKeyAssociation createDefaultFieldQueryKeyAssociation() {
		return this.reference.addFieldQueryKeyAssociation(null, null);
	}

	/** The fields the associations may use: those of the descriptor's tables (none in an aggregate). */
	public Collection getFieldChoices() {
		if ( ! this.isInClassDescriptor()) {
			return java.util.Collections.EMPTY_LIST;
		}
		return this.getClassDescriptor().getAllFields();
	}

	/** The query keys the associations may use: those all implementors of the referenced interface share. */
	public Collection queryKeyNameChoices() {
		MWInterfaceDescriptor interfaceDescriptor = this.getReferenceInterfaceDescriptor();
		return (interfaceDescriptor == null) ? java.util.Collections.EMPTY_LIST : interfaceDescriptor.allQueryKeyNames();
	}
}
