package oracle.toplink.workbench.model.mappings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.MWQueryKey;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.desc.MWAggregateDescriptor;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWEjbDescriptor;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.model.meta.MWTypeDeclaration;
import oracle.toplink.workbench.rules.RuleSuite;
import oracle.toplink.workbench.tools.ClassTools;

/**
 * How one attribute of a descriptor's class is stored. A mapping belongs to
 * its descriptor, is named after its attribute (the instance variable), and
 * may be inherited from the parent descriptor. Changing the kind of a mapping
 * builds a new mapping of the other kind, initialized from this one, and puts
 * it in this one's place.
 * <p>
 * The default field names are the names the mapping gives its fields when it
 * is in an aggregate descriptor, by field description.
 */
public abstract class MWMapping
	extends MWModelObject
	implements java.beans.PropertyChangeListener
{
	private String name;
	private boolean inherited;
	private String instanceVariableName;
	private MWClassAttribute instanceVariable;
	/** field description -> default field name */
	private Map defaultFieldNames;
	private boolean needy;
	private String needinessMessage;
	/** set when the project was updated from ejb-jar.xml, where the field is declared (not stored) */
	private transient boolean entryInEjbJarXML;

	public static final String NAME_PROPERTY = "name";
	public static final String INSTANCE_VARIABLE_PROPERTY = "instanceVariable";
	public static final String INHERITED_PROPERTY = "inherited";

	protected MWMapping() {
		super();
	}

	protected MWMapping(MWMappingDescriptor descriptor, MWClassAttribute attribute) {
		super(descriptor);
		this.instanceVariable = attribute;
		this.name = (attribute == null) ? null : attribute.getName();
		this.initializeAttribute(attribute);
	}

	protected void initialize() {
		super.initialize();
		this.defaultFieldNames = new HashMap();
		this.needinessMessage = "";
	}

	/** Subclasses look at the attribute the mapping is built for. */
	protected void initializeAttribute(MWClassAttribute attribute) {
		// nothing by default
	}

	// ********** descriptor **********

	public MWMappingDescriptor getDescriptor() {
		return (MWMappingDescriptor) this.getParent();
	}

	public MWMappingDescriptor getParentDescriptor() {
		return this.getDescriptor();
	}

	public MWMappingDescriptor getOwningDescriptor() {
		return this.getDescriptor();
	}

	public MWClassDescriptor getClassDescriptor() {
		return this.isInClassDescriptor() ? (MWClassDescriptor) this.getDescriptor() : null;
	}

	public boolean isInClassDescriptor() {
		return this.getDescriptor() instanceof MWClassDescriptor;
	}

	public boolean isInAggregateDescriptor() {
		return this.getDescriptor() instanceof MWAggregateDescriptor;
	}

	public boolean isActive() {
		return this.getDescriptor() != null && this.getDescriptor().isActive();
	}

	// ********** name and attribute **********

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		Object old = this.name;
		this.name = name;
		this.firePropertyChange(NAME_PROPERTY, old, name);
	}

	public MWClassAttribute getInstanceVariable() {
		return this.instanceVariable;
	}

	public void setInstanceVariable(MWClassAttribute instanceVariable) {
		Object old = this.instanceVariable;
		this.instanceVariable = instanceVariable;
		if (instanceVariable != null) {
			this.setName(instanceVariable.getName());
		}
		this.firePropertyChange(INSTANCE_VARIABLE_PROPERTY, old, instanceVariable);
	}

	private String getInstanceVariableName() {
		if (this.instanceVariableName != null) {
			return this.instanceVariableName;
		}
		return (this.instanceVariable == null) ? null : this.instanceVariable.getName();
	}

	private void setInstanceVariableName(String instanceVariableName) {
		this.instanceVariableName = instanceVariableName;
	}

	public boolean isInherited() {
		return this.inherited;
	}

	public void setInherited(boolean inherited) {
		boolean old = this.inherited;
		this.inherited = inherited;
		this.firePropertyChange(INHERITED_PROPERTY, old, inherited);
	}

	// ********** kinds **********

	public abstract String getMappingType();

	public boolean isUnmapped() { return false; }
	public boolean isDirectMapping() { return false; }
	public boolean isReferenceMapping() { return false; }
	public boolean isTableReferenceMapping() { return false; }
	public boolean isCollectionMapping() { return this instanceof MWCollectionMapping; }
	public boolean isAggregateMapping() { return this instanceof MWAggregateMapping; }
	public boolean isDirectCollectionMapping() { return this instanceof MWDirectCollectionMapping; }
	public boolean isManyToManyMapping() { return this instanceof MWManyToManyMapping; }
	public boolean isOneToManyMapping() { return this instanceof MWOneToManyMapping; }
	public boolean isOneToOneMapping() { return this instanceof MWOneToOneMapping; }

	/** A mapping that writes nothing; unmapped and mapped mappings are not read-only unless told. */
	public boolean isReadOnly() {
		return false;
	}

	public boolean usesJoining() {
		return false;
	}

	public boolean usesMethodAccessing() {
		return false;
	}

	/** Whether the mapping can be the other side of a bidirectional relationship. */
	public boolean isValidRelationshipPartner() {
		return false;
	}

	/** The database fields the mapping writes. */
	public Set getFieldsUsed() {
		return Collections.EMPTY_SET;
	}

	/** The query key the mapping provides on its own, or null. */
	public MWQueryKey getAutoGeneratedQueryKey() {
		return null;
	}

	// ********** default field names **********

	protected Map getDefaultFieldNames() {
		return this.defaultFieldNames;
	}

	public Iterator fieldDescriptions() {
		return new TreeSet(this.defaultFieldNames.keySet()).iterator();
	}

	public String getDefaultFieldName(String fieldDescription) {
		return (String) this.defaultFieldNames.get(fieldDescription);
	}

	public void setDefaultFieldName(String fieldDescription, String defaultFieldName) {
		this.defaultFieldNames.put(fieldDescription, defaultFieldName);
		this.firePropertyChange("defaultFieldNames", fieldDescription);
	}

	public void removeDefaultFieldName(String fieldDescription) {
		this.defaultFieldNames.remove(fieldDescription);
		this.firePropertyChange("defaultFieldNames", fieldDescription);
	}

	protected void changeFieldDescription(String oldDescription, String newDescription) {
		Object fieldName = this.defaultFieldNames.remove(oldDescription);
		this.defaultFieldNames.put(newDescription, fieldName);
	}

	/** The default field names as "description=name" strings, for storing. */
	private SortedSet getDefaultFieldNamesAsSortedSet() {
		SortedSet result = new TreeSet();
		for (Iterator stream = this.defaultFieldNames.entrySet().iterator(); stream.hasNext(); ) {
			Map.Entry entry = (Map.Entry) stream.next();
			result.add(entry.getKey() + "=" + ((entry.getValue() == null) ? "" : entry.getValue()));
		}
		return result;
	}

	private void setDefaultNamesAsSortedSet(Collection names) {
		this.defaultFieldNames = new HashMap();
		for (Iterator stream = names.iterator(); stream.hasNext(); ) {
			String each = (String) stream.next();
			int index = each.lastIndexOf('=');
			this.defaultFieldNames.put(each.substring(0, index), each.substring(index + 1));
		}
	}

	// ********** neediness **********

	public boolean isNeedy() {
		return this.needy;
	}

	public String getNeedinessMessage() {
		return this.needinessMessage;
	}

	/** A mapping is needy when it breaks one of its rules; the first one gives the message. */
	public boolean recalculateNeediness() {
		oracle.toplink.workbench.rules.Rule firstError = RuleSuite.getRulesFor(this).firstError();
		boolean old = this.needy;
		this.needy = (firstError != null);
		this.needinessMessage = (firstError == null) ? "" : firstError.message();
		this.firePropertyChange("needy", old, this.needy);
		return this.needy;
	}

	/** Each problem its rules find, a line each after the mapping's name. */
	protected void printStatus(oracle.toplink.workbench.tools.IndentingPrintWriter ipw) {
		ipw.incrementIndentLevel();
		for (Iterator errors = RuleSuite.getRulesFor(this).getErrors(); errors.hasNext(); ) {
			ipw.write(oracle.toplink.utility.ResourceBundleManager.getManager().getString("oracle.toplink.workbench.model.mappings.ModelMappingsBundle", "mapping", this.getName()));
			ipw.write(((oracle.toplink.workbench.rules.Rule) errors.next()).message());
			ipw.println();
		}
		super.printStatus(ipw);
		ipw.decrementIndentLevel();
	}

	// ********** morphing **********

	/** Initialize the new mapping from this one (double dispatch on this mapping's kind). */
	protected abstract void initializeOn(MWMapping newMapping);

	private MWMapping morphInto(MWMapping newMapping) {
		this.initializeOn(newMapping);
		this.getDescriptor().replaceMapping(this, newMapping);
		return newMapping;
	}

	public MWDirectToFieldMapping asMWDirectToFieldMapping() {
		return (MWDirectToFieldMapping) this.morphInto(new MWDirectToFieldMapping(this.getDescriptor(), this.getInstanceVariable()));
	}

	public MWTypeConversionMapping asMWTypeConversionMapping() {
		return (MWTypeConversionMapping) this.morphInto(new MWTypeConversionMapping(this.getDescriptor(), this.getInstanceVariable()));
	}

	public MWObjectTypeMapping asMWObjectTypeMapping() {
		return (MWObjectTypeMapping) this.morphInto(new MWObjectTypeMapping(this.getDescriptor(), this.getInstanceVariable()));
	}

	public MWSerializedMapping asMWSerializedMapping() {
		return (MWSerializedMapping) this.morphInto(new MWSerializedMapping(this.getDescriptor(), this.getInstanceVariable()));
	}

	public MWTransformationMapping asMWTransformationMapping() {
		return (MWTransformationMapping) this.morphInto(new MWTransformationMapping(this.getDescriptor(), this.getInstanceVariable()));
	}

	public MWAggregateMapping asMWAggregateMapping() {
		return (MWAggregateMapping) this.morphInto(new MWAggregateMapping(this.getDescriptor(), this.getInstanceVariable()));
	}

	public MWOneToOneMapping asMWOneToOneMapping() {
		return (MWOneToOneMapping) this.morphInto(new MWOneToOneMapping(this.getDescriptor(), this.getInstanceVariable()));
	}

	public MWVariableOneToOneMapping asMWVariableOneToOneMapping() {
		return (MWVariableOneToOneMapping) this.morphInto(new MWVariableOneToOneMapping(this.getDescriptor(), this.getInstanceVariable()));
	}

	public MWOneToManyMapping asMWOneToManyMapping() {
		return (MWOneToManyMapping) this.morphInto(new MWOneToManyMapping(this.getDescriptor(), this.getInstanceVariable()));
	}

	public MWManyToManyMapping asMWManyToManyMapping() {
		return (MWManyToManyMapping) this.morphInto(new MWManyToManyMapping(this.getDescriptor(), this.getInstanceVariable()));
	}

	public MWDirectCollectionMapping asMWDirectCollectionMapping() {
		return (MWDirectCollectionMapping) this.morphInto(new MWDirectCollectionMapping(this.getDescriptor(), this.getInstanceVariable()));
	}

	public MWUnmappedMapping asMWUnmappedMapping() {
		return (MWUnmappedMapping) this.morphInto(new MWUnmappedMapping(this.getDescriptor(), this.getInstanceVariable()));
	}

	/**
	 * A copy of this mapping for the attribute in the (EJB) descriptor that
	 * inherits it, marked inherited.
	 */
	public MWMapping asInheritedMapping(MWEjbDescriptor descriptor, MWClassAttribute attribute) {
		MWMapping copy;
		try {
			java.lang.reflect.Constructor constructor = this.getClass().getDeclaredConstructor(new Class[] {MWMappingDescriptor.class, MWClassAttribute.class});
			constructor.setAccessible(true);
			copy = (MWMapping) constructor.newInstance(new Object[] {descriptor, attribute});
		} catch (Exception ex) {
			copy = new MWUnmappedMapping(descriptor, attribute);
		}
		this.initializeOn(copy);
		copy.setInherited(true);
		return copy;
	}

	/**
	 * Whether the ejb-jar.xml declares the mapped field: so marked when the project was updated
	 * from the file, or an EJB 2.0 attribute of an EJB 2.0 descriptor.
	 */
	public boolean hasEntryInEjbJarXML() {
		return this.entryInEjbJarXML || (this.getDescriptor() != null && this.getDescriptor().isEjb20Descriptor()
			&& this.instanceVariable != null && this.instanceVariable.isEjb20Attribute());
	}

	/** Mark the mapping as declared (a cmp or cmr field) by the ejb-jar.xml. */
	public void setHasEntryInEjbJarXML(boolean entryInEjbJarXML) {
		this.entryInEjbJarXML = entryInEjbJarXML;
	}

	/** Map the attribute as the names and types suggest; nothing by default. */
	public void automap() {
		// subclasses override
	}

	// the initialization chain: each kind initializes what it shares with the old mapping

	protected void initializeFromMWMapping(MWMapping oldMapping) {
		this.setName(oldMapping.getName());
		this.inherited = oldMapping.inherited;
		this.defaultFieldNames = new HashMap(oldMapping.defaultFieldNames);
	}

	protected void initializeFromMWUnmappedMapping(MWUnmappedMapping oldMapping) { this.initializeFromMWMapping(oldMapping); }
	protected void initializeFromMWMappedMapping(MWMappedMapping oldMapping) { this.initializeFromMWMapping(oldMapping); }
	protected void initializeFromMWDirectMapping(MWDirectMapping oldMapping) { this.initializeFromMWMappedMapping(oldMapping); }
	protected void initializeFromMWDirectToFieldMapping(MWDirectToFieldMapping oldMapping) { this.initializeFromMWDirectMapping(oldMapping); }
	protected void initializeFromMWTypeConversionMapping(MWTypeConversionMapping oldMapping) { this.initializeFromMWDirectMapping(oldMapping); }
	protected void initializeFromMWObjectTypeMapping(MWObjectTypeMapping oldMapping) { this.initializeFromMWDirectMapping(oldMapping); }
	protected void initializeFromMWSerializedMapping(MWSerializedMapping oldMapping) { this.initializeFromMWDirectMapping(oldMapping); }
	protected void initializeFromMWTransformationMapping(MWTransformationMapping oldMapping) { this.initializeFromMWMappedMapping(oldMapping); }
	protected void initializeFromMWReferenceMapping(MWReferenceMapping oldMapping) { this.initializeFromMWMappedMapping(oldMapping); }
	protected void initializeFromMWAggregateMapping(MWAggregateMapping oldMapping) { this.initializeFromMWReferenceMapping(oldMapping); }
	protected void initializeFromMWVariableOneToOneMapping(MWVariableOneToOneMapping oldMapping) { this.initializeFromMWReferenceMapping(oldMapping); }
	protected void initializeFromMWTableReferenceMapping(MWTableReferenceMapping oldMapping) { this.initializeFromMWReferenceMapping(oldMapping); }
	protected void initializeFromMWOneToOneMapping(MWOneToOneMapping oldMapping) { this.initializeFromMWTableReferenceMapping(oldMapping); }
	protected void initializeFromMWCollectionMapping(MWCollectionMapping oldMapping) { this.initializeFromMWTableReferenceMapping(oldMapping); }
	protected void initializeFromMWOneToManyMapping(MWOneToManyMapping oldMapping) { this.initializeFromMWCollectionMapping(oldMapping); }
	protected void initializeFromMWManyToManyMapping(MWManyToManyMapping oldMapping) { this.initializeFromMWCollectionMapping(oldMapping); }
	protected void initializeFromMWDirectCollectionMapping(MWDirectCollectionMapping oldMapping) { this.initializeFromMWCollectionMapping(oldMapping); }

	// ********** EJB and aggregates **********

	/** EJB 2.0 relationships use indirection; subclasses that have it turn it on. */
	protected void forceEjb20Indirection() {
		// nothing by default
	}

	/** The descriptor became an aggregate: a mapping there keeps default field names instead of fields. */
	public void parentDescriptorMorphedToAggregate() {
		// nothing by default
	}

	/** The initializer of the attribute in generated source; "" for none. */
	public String initialValue() {
		return "";
	}

	// ********** automap guesses **********

	/** The get method of the attribute, by the usual naming, or null. */
	protected MWMethod guessGetMethod() {
		return (this.instanceVariable == null) ? null : this.instanceVariable.standardGetMethod();
	}

	protected MWMethod guessSetMethod() {
		return (this.instanceVariable == null) ? null : this.instanceVariable.standardSetMethod();
	}

	/** The descriptor of the attribute's class among the descriptors, or null. */
	protected MWDescriptor guessDescriptor(Collection descriptors) {
		MWClass type = this.instanceVariable.getType();
		for (Iterator stream = descriptors.iterator(); stream.hasNext(); ) {
			MWDescriptor descriptor = (MWDescriptor) stream.next();
			if (descriptor.getMWClass() == type) {
				return descriptor;
			}
		}
		return null;
	}

	/**
	 * The descriptor whose class name best matches the attribute's name (an
	 * "employees" collection holds employees), or null.
	 */
	protected MWDescriptor guessDescriptorForCollection(Collection descriptors) {
		MWDescriptor best = null;
		double bestWeight = 0.5;
		for (Iterator stream = descriptors.iterator(); stream.hasNext(); ) {
			MWDescriptor descriptor = (MWDescriptor) stream.next();
			double weight = oracle.toplink.utility.StringUtility.calculateMatchWeight(this.getName(), ClassTools.shortNameForClassNamed(descriptor.getMWClass().getName()));
			if (weight > bestWeight) {
				bestWeight = weight;
				best = descriptor;
			}
		}
		return best;
	}

	protected void mapAsDirectCollectionMapping() {
		this.asMWDirectCollectionMapping();
	}

	protected void mapAsCollectionMapping(MWDescriptor referenceDescriptor) {
		MWOneToManyMapping mapping = this.asMWOneToManyMapping();
		mapping.setReferenceDescriptor(referenceDescriptor);
	}

	protected void mapAsReferenceMapping(MWDescriptor referenceDescriptor) {
		if (referenceDescriptor instanceof MWAggregateDescriptor) {
			MWAggregateMapping mapping = this.asMWAggregateMapping();
			mapping.setReferenceDescriptor(referenceDescriptor);
		} else {
			MWOneToOneMapping mapping = this.asMWOneToOneMapping();
			mapping.setReferenceDescriptor(referenceDescriptor);
		}
	}

	/** Map the attribute directly to the best matching field by name, if one matches well. */
	protected void findField(Collection fields) {
		MWDatabaseField best = null;
		double bestWeight = 0.5;
		for (Iterator stream = fields.iterator(); stream.hasNext(); ) {
			MWDatabaseField field = (MWDatabaseField) stream.next();
			double weight = oracle.toplink.utility.StringUtility.calculateMatchWeight(this.getName(), field.getName(), '_');
			if (weight > bestWeight) {
				bestWeight = weight;
				best = field;
			}
		}
		if (best != null) {
			this.asMWDirectToFieldMapping().setField(best);
		}
	}

	// ********** model events **********

	/** Mappings listen to the objects they use; nothing by default. */
	public void propertyChange(java.beans.PropertyChangeEvent event) {
		// subclasses override
	}

	/** The descriptor no longer has the table; a mapping that uses its fields lets them go. */
	public void tableRemovedFromDescriptor(oracle.toplink.workbench.model.db.MWTable table) {
		// subclasses override
	}

	protected void postProjectBuild() {
		super.postProjectBuild();
		if (this.instanceVariableName != null) {
			MWClass mwClass = this.getDescriptor().getMWClass();
			if (mwClass != null) {
				this.instanceVariable = mwClass.attributeNamed(this.instanceVariableName);
				if (this.instanceVariable == null) {
					for (Iterator stream = mwClass.allAttributes(); stream.hasNext(); ) {
						MWClassAttribute attribute = (MWClassAttribute) stream.next();
						if (attribute.getName().equals(this.instanceVariableName)) {
							this.instanceVariable = attribute;
						}
					}
				}
			}
			this.instanceVariableName = null;
		}
	}

	public String displayString() {
		return this.getName();
	}

	protected void toString(java.io.PrintWriter pw) {
		pw.print(this.getName());
	}

	/** The ids of all the kinds of mapping, in the order they are offered (a list of the caller's own, to change). */
	public Collection getAllMappingTypes() {
		return new ArrayList(java.util.Arrays.asList(new String[] {
			MWDirectToFieldMapping.MAPPING_ID, MWTypeConversionMapping.MAPPING_ID, MWObjectTypeMapping.MAPPING_ID,
			MWSerializedMapping.MAPPING_ID, MWTransformationMapping.MAPPING_ID, MWAggregateMapping.MAPPING_ID,
			MWOneToOneMapping.MAPPING_ID, MWVariableOneToOneMapping.MAPPING_ID, MWOneToManyMapping.MAPPING_ID,
			MWManyToManyMapping.MAPPING_ID, MWDirectCollectionMapping.MAPPING_ID, MWUnmappedMapping.MAPPING_ID}));
	}

	/**
	 * The kinds the attribute can be mapped as: a container attribute as a
	 * collection mapping (or transformation, serialized, unmapped), any other
	 * attribute as a single-valued mapping (a reference one where a descriptor
	 * describes its class).
	 */
	public Collection getLegalMappingTypes() {
		Collection result = new ArrayList(this.getAllMappingTypes());
		MWClassAttribute attribute = this.getInstanceVariable();
		if (attribute == null) {
			return result;
		}
		boolean container = attribute.getDimensionality() == 0
			&& (attribute.getType().isAssignableToCollection() || attribute.getType().isAssignableToMap());
		if (container) {
			result.removeAll(java.util.Arrays.asList(new String[] {
				MWDirectToFieldMapping.MAPPING_ID, MWTypeConversionMapping.MAPPING_ID, MWObjectTypeMapping.MAPPING_ID,
				MWAggregateMapping.MAPPING_ID, MWOneToOneMapping.MAPPING_ID, MWVariableOneToOneMapping.MAPPING_ID}));
		} else {
			result.removeAll(java.util.Arrays.asList(new String[] {
				MWOneToManyMapping.MAPPING_ID, MWManyToManyMapping.MAPPING_ID, MWDirectCollectionMapping.MAPPING_ID}));
		}
		// an attribute holding a described class refers to it: no direct mapping
		if (attribute.getDimensionality() == 0 && this.getProject().getDescriptorForTypeNamed(attribute.getType().getName()) != null) {
			result.removeAll(java.util.Arrays.asList(new String[] {
				MWDirectToFieldMapping.MAPPING_ID, MWTypeConversionMapping.MAPPING_ID, MWObjectTypeMapping.MAPPING_ID}));
		}
		return result;
	}

	/** This mapping turned into the kind of the id (itself when it is of that kind). */
	public MWMapping morph(String mappingType) {
		if (mappingType.equals(MWDirectToFieldMapping.MAPPING_ID)) return this.asMWDirectToFieldMapping();
		if (mappingType.equals(MWTypeConversionMapping.MAPPING_ID)) return this.asMWTypeConversionMapping();
		if (mappingType.equals(MWObjectTypeMapping.MAPPING_ID)) return this.asMWObjectTypeMapping();
		if (mappingType.equals(MWSerializedMapping.MAPPING_ID)) return this.asMWSerializedMapping();
		if (mappingType.equals(MWTransformationMapping.MAPPING_ID)) return this.asMWTransformationMapping();
		if (mappingType.equals(MWAggregateMapping.MAPPING_ID)) return this.asMWAggregateMapping();
		if (mappingType.equals(MWOneToOneMapping.MAPPING_ID)) return this.asMWOneToOneMapping();
		if (mappingType.equals(MWVariableOneToOneMapping.MAPPING_ID)) return this.asMWVariableOneToOneMapping();
		if (mappingType.equals(MWOneToManyMapping.MAPPING_ID)) return this.asMWOneToManyMapping();
		if (mappingType.equals(MWManyToManyMapping.MAPPING_ID)) return this.asMWManyToManyMapping();
		if (mappingType.equals(MWDirectCollectionMapping.MAPPING_ID)) return this.asMWDirectCollectionMapping();
		if (mappingType.equals(MWUnmappedMapping.MAPPING_ID)) return this.asMWUnmappedMapping();
		throw new IllegalArgumentException(mappingType);
	}

	/** Whether the attribute has a mapping (of any kind other than unmapped). */
	public boolean isMapped() {
		return ! this.isUnmapped();
	}

	/** The class the mapping editors are chosen by: the mapping's own class. */
	public Class getMappingClass() {
		return this.getClass();
	}

	/** Same as getDescriptor(). */
	public MWMappingDescriptor getMappingDescriptor() {
		return this.getDescriptor();
	}

	/** The aggregate descriptor holding this mapping, or null when it is in another kind. */
	public MWAggregateDescriptor getAggregateDescriptor() {
		return this.isInAggregateDescriptor() ? (MWAggregateDescriptor) this.getDescriptor() : null;
	}

	/**
	 * Whether the mapping may be a container-managed relationship of an EJB, whose reference
	 * descriptor then comes from ejb-jar.xml; only reference mappings can be.
	 */
	public boolean isPossiblyACMRMapping() {
		return false;
	}
}
