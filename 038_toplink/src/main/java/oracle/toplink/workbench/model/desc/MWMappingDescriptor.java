package oracle.toplink.workbench.model.desc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.toplink.workbench.model.MWAbstractDescriptorPolicy;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.mappings.MWDirectToFieldMapping;
import oracle.toplink.workbench.model.mappings.MWMappedMapping;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWOneToOneMapping;
import oracle.toplink.workbench.model.mappings.MWTableReferenceMapping;
import oracle.toplink.workbench.model.mappings.MWUnmappedMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.query.MWQueryable;

/**
 * A descriptor with mappings (a class, EJB or aggregate descriptor): one
 * mapping per attribute of its class, and the policies (copy, inheritance,
 * instantiation, events, after-loading) it may have. A policy it does not
 * have is null.
 */
public abstract class MWMappingDescriptor
	extends MWDescriptor
{
	private Collection mappings;
	private MWCopyPolicy copyPolicy;
	private MWInheritancePolicy inheritancePolicy;
	private MWInstantiationPolicy instantiationPolicy;
	private MWDescriptorEventsPolicy eventsPolicy;
	private MWDescriptorAfterLoadingPolicy afterLoadingPolicy;

	public static final String MAPPINGS_COLLECTION = "mappings";
	public static final String INHERITANCE_POLICY_PROPERTY = "inheritancePolicy";
	public static final String COPY_POLICY_PROPERTY = "copyPolicy";
	public static final String INSTANTIATION_POLICY_PROPERTY = "instantiationPolicy";
	public static final String EVENTS_POLICY_PROPERTY = "eventsPolicy";
	public static final String AFTER_LOADING_POLICY_PROPERTY = "afterLoadingPolicy";

	protected MWMappingDescriptor() {
		super();
	}

	protected MWMappingDescriptor(MWClass type) {
		super(type);
		this.initializeMappings();
	}

	protected void initialize() {
		super.initialize();
		this.mappings = new java.util.TreeSet();
	}

	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		children.addAll(this.mappings);
		if (this.copyPolicy != null) children.add(this.copyPolicy);
		if (this.inheritancePolicy != null) children.add(this.inheritancePolicy);
		if (this.instantiationPolicy != null) children.add(this.instantiationPolicy);
		if (this.eventsPolicy != null) children.add(this.eventsPolicy);
		if (this.afterLoadingPolicy != null) children.add(this.afterLoadingPolicy);
	}

	// ********** mappings **********

	public boolean allowsMappings() {
		return true;
	}

	public boolean isMappingDescriptor() {
		return true;
	}

	public boolean hasMappings() {
		return ! this.mappings.isEmpty();
	}

	public Iterator mappings() {
		return new ArrayList(this.mappings).iterator();
	}

	public Collection getMappings() {
		return this.mappings;
	}

	public List getMappingsCopy() {
		return new ArrayList(this.mappings);
	}

	/** The mappings that store their attribute (not the unmapped ones). */
	public Iterator mappedMappings() {
		Collection result = new ArrayList();
		for (Iterator stream = this.mappings.iterator(); stream.hasNext(); ) {
			Object mapping = stream.next();
			if (mapping instanceof MWMappedMapping) {
				result.add(mapping);
			}
		}
		return result.iterator();
	}

	/** The mappings of this descriptor and those of its ancestors it does not map itself. */
	public Iterator mappingsIncludingInherited() {
		List result = new ArrayList(this.mappings);
		if (this.inheritancePolicy != null) {
			MWMappingDescriptor parent = this.inheritancePolicy.getParentDescriptor();
			java.util.Set seen = new java.util.HashSet();
			seen.add(this);
			while (parent != null && seen.add(parent)) {
				for (Iterator stream = parent.mappings(); stream.hasNext(); ) {
					MWMapping mapping = (MWMapping) stream.next();
					if (this.getMappingNamed(mapping.getName()) == null) {
						result.add(mapping);
					}
				}
				parent = (parent.getInheritancePolicy() == null) ? null : parent.getInheritancePolicy().getParentDescriptor();
			}
		}
		return result.iterator();
	}

	public MWMapping getMappingNamed(String name) {
		for (Iterator stream = this.mappings.iterator(); stream.hasNext(); ) {
			MWMapping mapping = (MWMapping) stream.next();
			if (mapping.getName() != null && mapping.getName().equals(name)) {
				return mapping;
			}
		}
		return null;
	}

	public MWMapping addMapping(MWMapping mapping) {
		MWMapping existing = this.getMappingNamed(mapping.getName());
		if (existing != null) {
			this.replaceMapping(existing, mapping);
			return mapping;
		}
		this.mappings.add(mapping);
		mapping.setParent(this);
		this.fireItemAdded(MAPPINGS_COLLECTION, mapping);
		return mapping;
	}

	public void removeMapping(MWMapping mapping) {
		if (this.mappings.remove(mapping)) {
			this.fireItemRemoved(MAPPINGS_COLLECTION, mapping);
			this.getProject().removedMapping(mapping);
		}
	}

	/** Put the new mapping in the old one's place, and tell the project. */
	public MWMapping replaceMapping(MWMapping oldMapping, MWMapping newMapping) {
		this.mappings.remove(oldMapping);
		newMapping.setParent(this);
		this.mappings.add(newMapping);
		this.fireItemRemoved(MAPPINGS_COLLECTION, oldMapping);
		this.fireItemAdded(MAPPINGS_COLLECTION, newMapping);
		this.getProject().replacedMapping(oldMapping, newMapping);
		return newMapping;
	}

	/** The queryables of the descriptor: its mappings that a query can name. */
	public List getQueryables() {
		List result = new ArrayList();
		for (Iterator stream = this.mappingsIncludingInherited(); stream.hasNext(); ) {
			Object mapping = stream.next();
			if (mapping instanceof MWQueryable) {
				result.add(mapping);
			}
		}
		return result;
	}

	/** A direct-to-field mapping of the attribute, replacing any mapping of it. */
	public MWDirectToFieldMapping addDirectToFieldMapping(MWClassAttribute attribute) {
		return this.addUnmappedMapping(attribute).asMWDirectToFieldMapping();
	}

	/** A one-to-one mapping of the attribute, replacing any mapping of it. */
	public MWOneToOneMapping addOneToOneMapping(MWClassAttribute attribute) {
		return this.addUnmappedMapping(attribute).asMWOneToOneMapping();
	}

	/** A one-to-many mapping of the attribute, replacing any mapping of it. */
	public oracle.toplink.workbench.model.mappings.MWOneToManyMapping addOneToManyMapping(MWClassAttribute attribute) {
		return this.addUnmappedMapping(attribute).asMWOneToManyMapping();
	}

	private MWUnmappedMapping addUnmappedMapping(MWClassAttribute attribute) {
		MWUnmappedMapping mapping = new MWUnmappedMapping(this, attribute);
		this.addMapping(mapping);
		return mapping;
	}

	public Collection getPrimaryKeyMappings() {
		Collection result = new ArrayList();
		for (Iterator stream = this.mappings.iterator(); stream.hasNext(); ) {
			MWMapping mapping = (MWMapping) stream.next();
			if (mapping instanceof oracle.toplink.workbench.model.mappings.MWDirectMapping
					&& ((oracle.toplink.workbench.model.mappings.MWDirectMapping) mapping).isPrimaryKeyMapping()) {
				result.add(mapping);
			}
		}
		return result;
	}

	/** The tables the descriptor's mappings may write; none by default. */
	public Iterator associatedTables() {
		return new ArrayList().iterator();
	}

	/** The mapping (or query key) of the name a query can use, or null. */
	public MWQueryable getQueryableNamed(String name) {
		for (Iterator stream = this.mappingsIncludingInherited(); stream.hasNext(); ) {
			MWMapping mapping = (MWMapping) stream.next();
			if (mapping instanceof MWQueryable && name.equals(mapping.getName())) {
				return (MWQueryable) mapping;
			}
		}
		return null;
	}

	/** The table reference mappings of the descriptor. */
	public Iterator tableReferenceMappings() {
		Collection result = new ArrayList();
		for (Iterator stream = this.mappings.iterator(); stream.hasNext(); ) {
			Object mapping = stream.next();
			if (mapping instanceof MWTableReferenceMapping) {
				result.add(mapping);
			}
		}
		return result.iterator();
	}

	// ********** policies **********

	/** Add the policy to this descriptor (a policy knows where it goes). */
	public void applyPolicy(MWAbstractDescriptorPolicy policy) {
		if (policy != null) {
			policy.applySelfToDescriptor(this);
		}
	}

	/** Remove the descriptor's policy of the class, if it has one. */
	public void removePolicyForClass(Class policyClass) {
		for (Iterator stream = this.children(); stream.hasNext(); ) {
			Object child = stream.next();
			if (policyClass.isInstance(child)) {
				((MWAbstractDescriptorPolicy) child).removeSelfFromDescriptor(this);
			}
		}
	}

	public MWCopyPolicy getCopyPolicy() {
		return this.copyPolicy;
	}

	public void setCopyPolicy(MWCopyPolicy policy) {
		Object old = this.copyPolicy;
		this.copyPolicy = policy;
		this.firePropertyChange(COPY_POLICY_PROPERTY, old, policy);
	}

	public MWInheritancePolicy getInheritancePolicy() {
		return this.inheritancePolicy;
	}

	public void setInheritancePolicy(MWInheritancePolicy policy) {
		Object old = this.inheritancePolicy;
		this.inheritancePolicy = policy;
		this.firePropertyChange(INHERITANCE_POLICY_PROPERTY, old, policy);
	}

	public MWInheritancePolicy getInheritancePolicyAddIfAbsent() {
		if (this.inheritancePolicy == null) {
			this.applyPolicy(new MWInheritancePolicy(this));
		}
		return this.inheritancePolicy;
	}

	public MWInstantiationPolicy getInstantiationPolicy() {
		return this.instantiationPolicy;
	}

	public void setInstantiationPolicy(MWInstantiationPolicy policy) {
		Object old = this.instantiationPolicy;
		this.instantiationPolicy = policy;
		this.firePropertyChange(INSTANTIATION_POLICY_PROPERTY, old, policy);
	}

	public MWDescriptorEventsPolicy getEventsPolicy() {
		return this.eventsPolicy;
	}

	public void setEventsPolicy(MWDescriptorEventsPolicy policy) {
		Object old = this.eventsPolicy;
		this.eventsPolicy = policy;
		this.firePropertyChange(EVENTS_POLICY_PROPERTY, old, policy);
	}

	public MWDescriptorAfterLoadingPolicy getAfterLoadingPolicy() {
		return this.afterLoadingPolicy;
	}

	public void setAfterLoadingPolicy(MWDescriptorAfterLoadingPolicy policy) {
		Object old = this.afterLoadingPolicy;
		this.afterLoadingPolicy = policy;
		this.firePropertyChange(AFTER_LOADING_POLICY_PROPERTY, old, policy);
	}

	// ********** inheritance **********

	/** A descriptor now names this one as its parent. */
	public void childDescriptorAddedToInheritanceHeirarchy(MWMappingDescriptor childDescriptor) {
		this.getInheritancePolicyAddIfAbsent();
		this.firePropertyChange("childDescriptors", childDescriptor);
	}

	public void childDescriptorRemovedFromInheritanceHeirarchy(MWMappingDescriptor childDescriptor) {
		this.firePropertyChange("childDescriptors", childDescriptor);
	}

	/**
	 * Take as parent the descriptor (among those given) of this class's
	 * superclass, if there is one.
	 */
	public void findParentDescriptor(Collection descriptors) {
		MWClass superclass = this.getMWClass().getSuperclass();
		if (superclass == null) {
			return;
		}
		for (Iterator stream = descriptors.iterator(); stream.hasNext(); ) {
			MWMappingDescriptor descriptor = (MWMappingDescriptor) stream.next();
			if (descriptor != this && descriptor.getMWClass() == superclass) {
				this.getInheritancePolicyAddIfAbsent().setParentDescriptor(descriptor);
				return;
			}
		}
	}

	// ********** copying from another descriptor **********

	protected void initializeFromMWMappingDescriptor(MWMappingDescriptor oldDescriptor) {
		super.initializeFromMWMappingDescriptor(oldDescriptor);
		for (Iterator stream = oldDescriptor.mappings(); stream.hasNext(); ) {
			MWMapping mapping = (MWMapping) stream.next();
			this.mappings.add(mapping);
			mapping.setParent(this);
		}
		this.applyPolicy(oldDescriptor.getCopyPolicy());
		this.applyPolicy(oldDescriptor.getInheritancePolicy());
		this.applyPolicy(oldDescriptor.getInstantiationPolicy());
		this.applyPolicy(oldDescriptor.getEventsPolicy());
		this.applyPolicy(oldDescriptor.getAfterLoadingPolicy());
	}

	// ********** model events **********

	public void removedField(MWDatabaseField field) {
		super.removedField(field);
	}

	public void removedTable(MWTable table) {
		super.removedTable(table);
	}

	// ********** policies by type **********

	/** Add the policy of the type (one of the *_POLICY_PROPERTY names). */
	public void addPolicy(String policyType) {
		if (policyType == COPY_POLICY_PROPERTY) {
			this.applyPolicy(new MWCopyPolicy(this));
		} else if (policyType == INHERITANCE_POLICY_PROPERTY) {
			this.getInheritancePolicyAddIfAbsent();
		} else if (policyType == INSTANTIATION_POLICY_PROPERTY) {
			this.applyPolicy(new MWInstantiationPolicy(this));
		} else if (policyType == EVENTS_POLICY_PROPERTY) {
			this.applyPolicy(new MWDescriptorEventsPolicy(this));
		} else if (policyType == AFTER_LOADING_POLICY_PROPERTY) {
			this.applyPolicy(new MWDescriptorAfterLoadingPolicy(this));
		}
	}

	public boolean isPolicyAdded(String policyType) {
		if (policyType == COPY_POLICY_PROPERTY) return this.copyPolicy != null;
		if (policyType == INHERITANCE_POLICY_PROPERTY) return this.inheritancePolicy != null;
		if (policyType == INSTANTIATION_POLICY_PROPERTY) return this.instantiationPolicy != null;
		if (policyType == EVENTS_POLICY_PROPERTY) return this.eventsPolicy != null;
		if (policyType == AFTER_LOADING_POLICY_PROPERTY) return this.afterLoadingPolicy != null;
		return false;
	}

	public boolean isPolicyAllowed(String policyType) {
		return policyType == COPY_POLICY_PROPERTY
			|| policyType == INHERITANCE_POLICY_PROPERTY
			|| policyType == INSTANTIATION_POLICY_PROPERTY
			|| policyType == EVENTS_POLICY_PROPERTY
			|| policyType == AFTER_LOADING_POLICY_PROPERTY;
	}

	public void removePolicy(String policyType) {
		if (policyType == COPY_POLICY_PROPERTY && this.copyPolicy != null) this.copyPolicy.removeSelfFromDescriptor(this);
		else if (policyType == INHERITANCE_POLICY_PROPERTY && this.inheritancePolicy != null) this.inheritancePolicy.removeSelfFromDescriptor(this);
		else if (policyType == INSTANTIATION_POLICY_PROPERTY && this.instantiationPolicy != null) this.instantiationPolicy.removeSelfFromDescriptor(this);
		else if (policyType == EVENTS_POLICY_PROPERTY && this.eventsPolicy != null) this.eventsPolicy.removeSelfFromDescriptor(this);
		else if (policyType == AFTER_LOADING_POLICY_PROPERTY && this.afterLoadingPolicy != null) this.afterLoadingPolicy.removeSelfFromDescriptor(this);
	}

	/** The policies the descriptor has. */
	public java.util.Set getPolicies() {
		java.util.Set result = new java.util.HashSet();
		if (this.copyPolicy != null) result.add(this.copyPolicy);
		if (this.inheritancePolicy != null) result.add(this.inheritancePolicy);
		if (this.instantiationPolicy != null) result.add(this.instantiationPolicy);
		if (this.eventsPolicy != null) result.add(this.eventsPolicy);
		if (this.afterLoadingPolicy != null) result.add(this.afterLoadingPolicy);
		return result;
	}

	// ********** query keys and references **********

	/** The query keys of this descriptor and of its ancestors. */
	public Collection getAllQueryKeysIncludingInherited() {
		Collection result = new ArrayList(this.getAllQueryKeys());
		MWMappingDescriptor parent = (this.inheritancePolicy == null) ? null : this.inheritancePolicy.getParentDescriptor();
		java.util.Set seen = new java.util.HashSet();
		seen.add(this);
		while (parent != null && seen.add(parent)) {
			result.addAll(parent.getAllQueryKeys());
			parent = (parent.getInheritancePolicy() == null) ? null : parent.getInheritancePolicy().getParentDescriptor();
		}
		return result;
	}

	/** Whether a reference mapping of one of the descriptors refers to this one. */
	public boolean isReferencedBy(Collection descriptors) {
		for (Iterator stream = descriptors.iterator(); stream.hasNext(); ) {
			Object descriptor = stream.next();
			if ( ! (descriptor instanceof MWMappingDescriptor)) {
				continue;
			}
			for (Iterator mappings = ((MWMappingDescriptor) descriptor).mappings(); mappings.hasNext(); ) {
				Object mapping = mappings.next();
				if (mapping instanceof oracle.toplink.workbench.model.mappings.MWReferenceMapping
						&& ((oracle.toplink.workbench.model.mappings.MWReferenceMapping) mapping).getReferenceDescriptor() == this) {
					return true;
				}
			}
		}
		return false;
	}

	// ********** mappings of the class's attributes **********

	/** An unmapped mapping for each mappable attribute of the class that has none. */
	protected void initializeMappings() {
		if (this.getMWClass() == null) {
			return;
		}
		for (Iterator stream = this.getMWClass().attributes(); stream.hasNext(); ) {
			MWClassAttribute attribute = (MWClassAttribute) stream.next();
			if (attribute.isMappable() && this.getMappingNamed(attribute.getName()) == null) {
				this.addMapping(new MWUnmappedMapping(this, attribute));
			}
		}
	}

	/** The mapping of the name in the ancestors, nearest first, or null. */
	protected MWMapping getInheritedMappingNamed(String name) {
		MWMappingDescriptor parent = (this.inheritancePolicy == null) ? null : this.inheritancePolicy.getParentDescriptor();
		java.util.Set seen = new java.util.HashSet();
		while (parent != null && seen.add(parent)) {
			MWMapping mapping = parent.getMappingNamed(name);
			if (mapping != null) {
				return mapping;
			}
			parent = (parent.getInheritancePolicy() == null) ? null : parent.getInheritancePolicy().getParentDescriptor();
		}
		return null;
	}

	/** Make the descriptor of the class (if the project has one) this descriptor's parent. */
	protected void intializeInheritancePolicy(MWClass parentClass) {
		MWDescriptor parent = this.getProject().getDescriptorForClassNamed(parentClass.getName());
		if (parent instanceof MWMappingDescriptor && parent != this) {
			this.getInheritancePolicyAddIfAbsent().setParentDescriptor((MWMappingDescriptor) parent);
		}
	}

	/** Map, as inherited, the attributes of the superclasses up to (and including) the class. */
	public void mapInheritedAttributesToClass(MWClass mwClass) throws ClassNotFoundException {
		for (MWClass superclass = this.getMWClass().getSuperclass(); superclass != null; superclass = superclass.getSuperclass()) {
			if (superclass.getName().equals("java.lang.Object")) {
				return;
			}
			this.mapInheritedAttributesOf(superclass);
			if (superclass == mwClass) {
				return;
			}
		}
	}

	/** Map, as inherited, the attributes of every superclass below java.lang.Object. */
	public void mapInheritedAttributesToRootMinusOne() throws ClassNotFoundException {
		this.mapInheritedAttributesToClass(null);
	}

	/** Map, as inherited, the attributes of the superclass. */
	public void mapInheritedAttributesToSuperclass() throws ClassNotFoundException {
		MWClass superclass = this.getMWClass().getSuperclass();
		if (superclass != null && ! superclass.getName().equals("java.lang.Object")) {
			this.mapInheritedAttributesOf(superclass);
		}
	}

	private void mapInheritedAttributesOf(MWClass superclass) {
		for (Iterator stream = superclass.attributes(); stream.hasNext(); ) {
			MWClassAttribute attribute = (MWClassAttribute) stream.next();
			if (attribute.isMappable() && this.getMappingNamed(attribute.getName()) == null) {
				MWUnmappedMapping mapping = new MWUnmappedMapping(this, attribute);
				mapping.setInherited(true);
				this.addMapping(mapping);
			}
		}
	}

	/** The database fields the descriptor's mappings may use; a class descriptor answers its tables' fields. */
	public Iterator allFields() {
		return java.util.Collections.EMPTY_LIST.iterator();
	}

	/** The mapping of the attribute, or null when it is not mapped here. */
	public MWMapping mappingFor(MWClassAttribute attribute) {
		for (Iterator stream = this.mappings(); stream.hasNext(); ) {
			MWMapping mapping = (MWMapping) stream.next();
			if (mapping.getInstanceVariable() == attribute) {
				return mapping;
			}
		}
		return null;
	}

	/** Whether any attribute of a superclass is mapped here (as inherited). */
	public boolean hasInheritedMappings() {
		for (Iterator stream = this.mappings(); stream.hasNext(); ) {
			if (((MWMapping) stream.next()).isInherited()) {
				return true;
			}
		}
		return false;
	}

	/** Remove the mappings of the superclasses' attributes (those mapped as inherited). */
	public void unmapInheritedAttributes() {
		for (Iterator stream = this.mappings(); stream.hasNext(); ) {
			MWMapping mapping = (MWMapping) stream.next();
			if (mapping.isInherited()) {
				this.removeMapping(mapping);
			}
		}
	}
}
