/*
 * Wraps one model mapping together with the MappingDescription for its currently chosen mapping
 * type. Descriptions come from a lazily filled static table that maps each type key to an
 * InstanceFactory for the matching description class, and each description receives this state as
 * its constructor argument. updateState rebuilds the description from the model mapping's type.
 * automap may switch an unmapped mapping to a guessed type, and updateModelObject writes the
 * description back as the model mapping. A description must exist before automap or the type
 * queries run, because they dereference it.
 */
package oracle.toplink.workbench.model.state;

import java.util.Collection;
import java.util.Hashtable;

import oracle.toplink.utility.InstanceFactory;
import oracle.toplink.utility.TriStateBoolean;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassAttribute;

public class MappingState
	extends AbstractModelObjectState
{
	private Collection legalMappingTypes;
	
	private MappingDescription mappingDescription;
	/**
	 * TRUE after updateState reads the model, FALSE after updateModelObject writes it, and null
	 * before either runs.
	 */
	private TriStateBoolean originalMapping;
	
	/**
	 * True only when an explicit setMappingDescription choice was unmapped; automapMappingType
	 * then leaves that choice alone.
	 */
	private boolean unmappedForced;
	/**
	 * Type key to InstanceFactory table, built on first use; the class fields below cache each
	 * loaded description class.
	 */
	private static Hashtable mappingDescriptions;
	private static Class aggregateMappingDescriptionClass;
	private static Class directCollectionMappingDescriptionClass;
	private static Class directToFieldMappingDescriptionClass;
	private static Class manyToManyMappingDescriptionClass;
	private static Class objectTypeMappingDescriptionClass;
	private static Class oneToManyMappingDescriptionClass;
	private static Class oneToOneMappingDescriptionClass;
	private static Class serializedMappingDescriptionClass;
	private static Class transformationMappingDescriptionClass;
	private static Class typeConversionMappingDescriptionClass;
	private static Class variableOneToOneMappingDescriptionClass;
	private static Class unmappedMappingDescriptionClass;	
public MappingState(MWMapping mapping) {
	super(mapping);
	// The resource key is the model mapping's type plus .accessible, with the mapping's display
	// string as argument.
	setAccessibleName(Resources.getResourceBundle().getString(mapping.getMappingType() + ".accessible", mapping.displayString()));
}
private static Hashtable getMappingDescriptions() {
	if (mappingDescriptions == null)
		initializeFactory();
	
	return mappingDescriptions;
}
/**
 * Registers twelve keys, one per description class, each loaded by name only while its cached
 * class field is still null.
 */
private static void initializeFactory() {
	
	mappingDescriptions = new Hashtable();
	mappingDescriptions.put(
		"mapping.aggregate", 
		new InstanceFactory(
			aggregateMappingDescriptionClass == null ?
				(aggregateMappingDescriptionClass = loadClass("oracle.toplink.workbench.model.state.AggregateMappingDescription")) :
				aggregateMappingDescriptionClass));
	mappingDescriptions.put(
		"mapping.directCollection", 
		new InstanceFactory(
			directCollectionMappingDescriptionClass == null ?
				(directCollectionMappingDescriptionClass = loadClass("oracle.toplink.workbench.model.state.DirectCollectionMappingDescription")) :
				directCollectionMappingDescriptionClass));
	mappingDescriptions.put(
		"mapping.directToField", 
		new InstanceFactory(
			directToFieldMappingDescriptionClass == null ?
				(directToFieldMappingDescriptionClass = loadClass("oracle.toplink.workbench.model.state.DirectToFieldMappingDescription")) :
				directToFieldMappingDescriptionClass));
	mappingDescriptions.put(
		"mapping.manyToMany", 
		new InstanceFactory(
			manyToManyMappingDescriptionClass == null ?
				(manyToManyMappingDescriptionClass = loadClass("oracle.toplink.workbench.model.state.ManyToManyMappingDescription")) :
				manyToManyMappingDescriptionClass));
	mappingDescriptions.put(
		"mapping.objectType", 
		new InstanceFactory(
			objectTypeMappingDescriptionClass == null ?
				(objectTypeMappingDescriptionClass = loadClass("oracle.toplink.workbench.model.state.ObjectTypeMappingDescription")) :
				objectTypeMappingDescriptionClass));
	mappingDescriptions.put(
		"mapping.oneToMany", 
		new InstanceFactory(
			oneToManyMappingDescriptionClass == null ?
				(oneToManyMappingDescriptionClass = loadClass("oracle.toplink.workbench.model.state.OneToManyMappingDescription")) :
				oneToManyMappingDescriptionClass));
	mappingDescriptions.put(
		"mapping.oneToOne", 
		new InstanceFactory(
			oneToOneMappingDescriptionClass == null ?
				(oneToOneMappingDescriptionClass = loadClass("oracle.toplink.workbench.model.state.OneToOneMappingDescription")) :
				oneToOneMappingDescriptionClass));
	mappingDescriptions.put(
		"mapping.serialized", 
		new InstanceFactory(
			serializedMappingDescriptionClass == null ?
				(serializedMappingDescriptionClass = loadClass("oracle.toplink.workbench.model.state.SerializedMappingDescription")) :
				serializedMappingDescriptionClass));
	mappingDescriptions.put(
		"mapping.transformation", 
		new InstanceFactory(
			transformationMappingDescriptionClass == null ?
				(transformationMappingDescriptionClass = loadClass("oracle.toplink.workbench.model.state.TransformationMappingDescription")) :
				transformationMappingDescriptionClass));
	mappingDescriptions.put(
		"mapping.typeConversion", 
		new InstanceFactory(
			typeConversionMappingDescriptionClass == null ?
				(typeConversionMappingDescriptionClass = loadClass("oracle.toplink.workbench.model.state.TypeConversionMappingDescription")) :
				typeConversionMappingDescriptionClass));
	mappingDescriptions.put(
		"mapping.variableOneToOne", 
		new InstanceFactory(
			variableOneToOneMappingDescriptionClass == null ?
				(variableOneToOneMappingDescriptionClass = loadClass("oracle.toplink.workbench.model.state.VariableOneToOneMappingDescription")) :
				variableOneToOneMappingDescriptionClass));
	mappingDescriptions.put(
		"mapping.unmapped", 
		new InstanceFactory(
			unmappedMappingDescriptionClass == null ?
				(unmappedMappingDescriptionClass = loadClass("oracle.toplink.workbench.model.state.UnmappedMappingDescription")) :
				unmappedMappingDescriptionClass));
}
/**
 * The type is settled first so that the newly chosen description is the one automapped.
 */
public void automap() {
	super.automap();
	
	automapMappingType();
	getMappingDescription().automap();
}
/**
 * Acts only on an unmapped, unforced description. A non-collection attribute gets directToField,
 * else oneToOne, and a Map or Collection attribute gets oneToMany, each only if the mapping lists
 * it as legal. E.g. a List attribute with oneToMany legal becomes oneToMany, and if no rule
 * applies the description stays unmapped. Assignment is direct, so unmappedForced is untouched.
 */
void automapMappingType() {
	
	
	
	
	if (! this.isUnmapped() || unmappedForced)
		return;
	
	Collection mappingTypes = this.getMapping().getLegalMappingTypes();
	MWClassAttribute attribute = this.getMapping().getInstanceVariable();
	MWClass type = attribute.getType();
	boolean typeCollection = type.isAssignableToMap() || type.isAssignableToCollection();
	
	
	if (!typeCollection && mappingTypes.contains("mapping.directToField"))
		
		mappingDescription = this.createMappingDescription("mapping.directToField");
	else
		
		if (!typeCollection && mappingTypes.contains("mapping.oneToOne"))
		
		mappingDescription = this.createMappingDescription("mapping.oneToOne");
	
	if (typeCollection && mappingTypes.contains("mapping.oneToMany"))
		
		mappingDescription = this.createMappingDescription("mapping.oneToMany");
	
}
/**
 * An unregistered type key makes get return null, and the clone call then fails with
 * NullPointerException.
 */
private MappingDescription createMappingDescription(String mappingType) {
	
	
	InstanceFactory factory = (InstanceFactory) getMappingDescriptions().get(mappingType);
	// Arguments are set on a clone, not on the factory stored in the static table.
	factory = (InstanceFactory) factory.clone();
	// This state's runtime class is the constructor parameter type, with this state as the
	// argument.
	factory.setArgumentTypes(new Class[] { getClass() });
	factory.setArguments(new Object[] { this });
	
	return (MappingDescription) factory.getInstance();
}
protected void descriptorChanged() {
	mappingDescription.stateChanged();
}
/**
 * Uses the description's type rather than the mapping's, so it reflects a type chosen after
 * construction.
 */
public String getAccessibleNameWithNewMappingType() {
	return Resources.getResourceBundle().getString(getMappingType() + ".accessible", getMapping().displayString());
}
public DescriptorState getDescriptorState() {
	return (DescriptorState) getParent();
}
public MWMapping getMapping() {
	return (MWMapping) getModelObject();
}
public MappingDescription getMappingDescription() {
	return mappingDescription;
}
public String getMappingType() {
	return getMappingDescription().getMappingType();
}
public boolean isDirectMapping() {
	return getMappingDescription().isDirectMapping();
}
/**
 * Asks the model mapping, while isMappingComplete asks the description, which may not be written
 * back yet.
 */
public boolean isFullyMapped() {
	return ! getMapping().isUnmapped();
}
public boolean isMappingComplete() {
	return getMappingDescription().isFullyMapped();
}
public TriStateBoolean isOriginalMapping() {
	return originalMapping;
}
public boolean isReferenceMapping() {
	return getMappingDescription().isReferenceMapping();
}
public boolean isTableReferenceMapping() {
	return getMappingDescription().isTableReferenceMapping();
}
public boolean isUnmapped() {
	return getMappingDescription().isUnmapped();
}
public Collection retrieveLegalMappingTypes() {
	if (legalMappingTypes == null)
		legalMappingTypes = getMapping().getAllMappingTypes();
	
	return legalMappingTypes;
}
private void setMappingDescription(MappingDescription mappingDescription) {
	this.mappingDescription = mappingDescription;
	unmappedForced = mappingDescription.isUnmapped();
}
public void setMappingDescription(String mappingType) {
	MappingDescription description = createMappingDescription(mappingType);
	setMappingDescription(description);
}
protected void setOriginalMapping(TriStateBoolean originalMapping) {
	this.originalMapping = originalMapping;
}
public void updateModelObject() {
	// Only FALSE blocks the update; any other value proceeds.
	if (this.isUpdateAllowed().isFalse())
		return;
	setModelObject(getMappingDescription().updateMapping());
	setOriginalMapping(TriStateBoolean.FALSE);
}
public void updateState() {
	super.updateState();
	setOriginalMapping(TriStateBoolean.TRUE);
	// Assigned directly, so unmappedForced keeps its earlier value.
	mappingDescription = createMappingDescription(getMapping().getMappingType());
}
/**
 * A missing class surfaces as an unchecked NoClassDefFoundError carrying the original message, so
 * callers declare no exception.
 */
static Class loadClass(String className) {
	try {
		return Class.forName(className);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
}
}
