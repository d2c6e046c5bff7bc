/*
 * Converts a workbench MWProject model into a runtime Project. convert() runs the superclass
 * conversion, then copies project-level login and sequencing settings, then builds one runtime
 * Descriptor per active descriptor, then builds and attaches the mappings. Each new Descriptor is
 * cached under its Java class name in namesToRTDescriptors before it is converted, and later steps
 * look descriptors up there by name, so convertDescriptors must finish before convertMappings.
 * runtimeMappingFromMWMapping instantiates the runtime mapping class that matches each workbench
 * mapping and passes it to a type-specific convert method. A second pass then fills aggregate
 * field-name translation dictionaries from each aggregate mapping's paths to fields.
 */
package oracle.toplink.workbench.persistence;

import java.io.PrintWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.toplink.exceptions.ConversionException;
import oracle.toplink.internal.helper.ConversionManager;
import oracle.toplink.internal.helper.DatabaseField;
import oracle.toplink.internal.indirection.BasicIndirectionPolicy;
import oracle.toplink.internal.indirection.NoIndirectionPolicy;
import oracle.toplink.internal.indirection.TransparentIndirectionPolicy;
import oracle.toplink.mappings.AggregateMapping;
import oracle.toplink.mappings.AggregateObjectMapping;
import oracle.toplink.mappings.CollectionMapping;
import oracle.toplink.mappings.DatabaseMapping;
import oracle.toplink.mappings.DirectCollectionMapping;
import oracle.toplink.mappings.DirectToFieldMapping;
import oracle.toplink.mappings.ForeignReferenceMapping;
import oracle.toplink.mappings.ManyToManyMapping;
import oracle.toplink.mappings.ObjectTypeMapping;
import oracle.toplink.mappings.OneToManyMapping;
import oracle.toplink.mappings.OneToOneMapping;
import oracle.toplink.mappings.SerializedObjectMapping;
import oracle.toplink.mappings.TransformationMapping;
import oracle.toplink.mappings.TypeConversionMapping;
import oracle.toplink.mappings.VariableOneToOneMapping;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.publicinterface.DescriptorEventManager;
import oracle.toplink.publicinterface.InheritancePolicy;
import oracle.toplink.querykeys.QueryKey;
import oracle.toplink.sessions.DatabaseLogin;
import oracle.toplink.sessions.Project;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.MWQueryKey;
import oracle.toplink.workbench.model.MWSequencingPolicy;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWFieldFieldAssociation;
import oracle.toplink.workbench.model.db.MWFieldQueryKeyAssociation;
import oracle.toplink.workbench.model.db.MWLoginInfo;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.db.MWTableAssociation;
import oracle.toplink.workbench.model.desc.MWAggregateDescriptor;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWClassIndicatorPolicy;
import oracle.toplink.workbench.model.desc.MWClassIndicatorValue;
import oracle.toplink.workbench.model.desc.MWCopyPolicy;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptorEventsPolicy;
import oracle.toplink.workbench.model.desc.MWDescriptorLockingPolicy;
import oracle.toplink.workbench.model.desc.MWIdentityPolicy;
import oracle.toplink.workbench.model.desc.MWInheritancePolicy;
import oracle.toplink.workbench.model.desc.MWInstantiationPolicy;
import oracle.toplink.workbench.model.desc.MWInterfaceDescriptor;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.desc.MWMultiTableInfoPolicy;
import oracle.toplink.workbench.model.desc.MWPackage;
import oracle.toplink.workbench.model.desc.MWUserDefinedQueryKey;
import oracle.toplink.workbench.model.mappings.MWAggregateMapping;
import oracle.toplink.workbench.model.mappings.MWAggregatePathToField;
import oracle.toplink.workbench.model.mappings.MWCollectionMapping;
import oracle.toplink.workbench.model.mappings.MWCollectionOrderingCriteria;
import oracle.toplink.workbench.model.mappings.MWDirectCollectionMapping;
import oracle.toplink.workbench.model.mappings.MWDirectMapping;
import oracle.toplink.workbench.model.mappings.MWDirectToFieldMapping;
import oracle.toplink.workbench.model.mappings.MWFieldMethodPair;
import oracle.toplink.workbench.model.mappings.MWManyToManyMapping;
import oracle.toplink.workbench.model.mappings.MWMappedMapping;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWObjectTypeMapping;
import oracle.toplink.workbench.model.mappings.MWOneToManyMapping;
import oracle.toplink.workbench.model.mappings.MWOneToOneMapping;
import oracle.toplink.workbench.model.mappings.MWReferenceMapping;
import oracle.toplink.workbench.model.mappings.MWSerializedMapping;
import oracle.toplink.workbench.model.mappings.MWTableReferenceMapping;
import oracle.toplink.workbench.model.mappings.MWTransformationMapping;
import oracle.toplink.workbench.model.mappings.MWTypeConversionMapping;
import oracle.toplink.workbench.model.mappings.MWVariableOneToOneMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.tools.CollectionTools;

/**
 * Holds per-conversion state, so a fresh instance is expected per project conversion; the
 * descriptor cache below is only ever added to.
 */
public class MWProjectToRuntimeProjectConverter extends ProjectConverter {

	/**
	 * Loaded once in the constructor from the persistence bundle.
	 */
	private ResourceBundle resBundle;
    /**
     * Maps a Java class name to the runtime Descriptor created for it; written by
     * cacheRuntimeDescriptor and read by getRtDescriptor. A second descriptor with the same class
     * name replaces the earlier entry, because HashMap.put overwrites.
     */
    private Map namesToRTDescriptors;
	
	public MWProjectToRuntimeProjectConverter() {
		// ResourceBundle.getBundle throws MissingResourceException when the bundle cannot be
		// found, so construction fails in that case.
		this.resBundle = ResourceBundle.getBundle("oracle.toplink.workbench.persistence.PersistenceBundle");
        namesToRTDescriptors = new HashMap();
	}
	
	// **************** runtime project *********************
	
	public Project getRuntimeProject() {
		// Creates the Project lazily and registers it through setRuntimeProject, so the superclass
		// and every method here share one instance from the first call on.
		Project project = super.getRuntimeProject();
		if (project == null) {
			project = new Project();
			setRuntimeProject(project);
		}
		return project;
	}
	
	
	// **************** update *********************
	
	public void convert() {
		// The order matters: descriptors must exist and be cached before convertMappings looks
		// them up by class name to attach mappings.
		super.convert();
		convertProjectAttributes();
		convertDescriptors();
		convertMappings();
		
	}
	
	// **************** initialize *********************
	
	protected void convertAfterLoadingPolicy(
									Descriptor runtimeDescriptor, 
									MWMappingDescriptor bldrDescriptor) {
		
		// Only a policy that uses a post-load method changes anything; the descriptor records that
		// method's name and its declaring type's name as the amendment method and amendment class.
		if (bldrDescriptor.getAfterLoadingPolicy() != null) {
			if (bldrDescriptor.getAfterLoadingPolicy().usesPostLoadMethod()) {
				MWMethod amendmentMethod = bldrDescriptor.getAfterLoadingPolicy().getPostLoadMethod();
				
				runtimeDescriptor.setAmendmentMethodName(amendmentMethod.getName());
				runtimeDescriptor.setAmendmentClassName(amendmentMethod.getDeclaringType().getName());
			}
		}
	}
								 		 	
	protected void convertAggregateDescriptor(
				Descriptor runtimeDescriptor, 
				MWAggregateDescriptor bldrDescriptor) {
		
		// Marks the descriptor as an aggregate. Each user-defined query key is copied by name only
		// into a bare QueryKey; no field is attached, unlike the direct query keys built for class
		// descriptors.
		runtimeDescriptor.descriptorIsAggregate();
		Iterator it = bldrDescriptor.userDefinedQueryKeys();
		while (it.hasNext()) {
			MWUserDefinedQueryKey bldrQueryKey = (MWUserDefinedQueryKey) it.next();
			QueryKey queryKey = new QueryKey();
			queryKey.setName(bldrQueryKey.getName());
			runtimeDescriptor.addQueryKey(queryKey);
		}
	}
	
		
	protected void convertAggregateMapping(
						AggregateObjectMapping runtimeMapping,
						MWAggregateMapping bldrMapping) {
		
		// Hands the runtime mapping's aggregate-to-source field-name table to
		// addMappingTranslationDictionary for this workbench mapping.
		// convertAggregatePathToFieldIntoTranslationDictionaries later fetches per-mapping
		// dictionaries through getMappingTranslationDictionary during the second pass of
		// convertMappings.
		addMappingTranslationDictionary(bldrMapping, runtimeMapping.getAggregateToSourceFieldNames());
							
		if (bldrMapping.getReferenceDescriptor() != null) {
			runtimeMapping.setReferenceClassName(bldrMapping.getReferenceDescriptor().getMWClass().getName());
						
			String classIndicatorFieldDescription = "Class Indicator Field";
			
			//if the referenced descriptor is the inheritance root and has a class indicator policy,
			//use its default field name as the runtime class indicator field
			MWInheritancePolicy referenceDescriptorInheritancePolicy = bldrMapping.getReferenceAggregateDescriptor().getInheritancePolicy();
			// Only an inheritance root that has a class indicator policy is handled. The runtime
			// descriptor is looked up in the cache by reference class name, which relies on
			// convertDescriptors having cached it, and it receives the policy's default field name
			// as its class indicator field.
			if (referenceDescriptorInheritancePolicy != null && referenceDescriptorInheritancePolicy.isRoot()) {// no parent descriptor
				MWClassIndicatorPolicy indicatorPolicy = referenceDescriptorInheritancePolicy.getClassIndicatorPolicy();
				if (indicatorPolicy != null) {
					Descriptor referenceDescriptor = getRtDescriptor(runtimeMapping.getReferenceClassName());
					InheritancePolicy runtimeInheritancePolicy = referenceDescriptor.getInheritancePolicy();
					runtimeInheritancePolicy.setClassIndicatorFieldName(indicatorPolicy.getDefaultFieldName());
				}
			}
		}
		
		// Copies the null setting onto the runtime mapping, choosing allowNull or dontAllowNull.
		if (bldrMapping.allowsNull()) {
			runtimeMapping.allowNull();
		}
		else {
			runtimeMapping.dontAllowNull();
		}
	}
	
	/**
	 * Builds the chain of field-name renamings that lead from a leaf field inside nested
	 * aggregates out to a real column. Each intermediate aggregate mapping gets one entry, and the
	 * root mapping gets the final entry that points at the real field.
	 */
	protected void convertAggregatePathToFieldIntoTranslationDictionaries(MWAggregateMapping rootMapping,
			MWAggregatePathToField pathToField) {
		
		MWMapping leafMapping = pathToField.getLeafMapping();
		String fieldDescription = pathToField.getFieldDescription();
		String defaultFieldName = leafMapping.getDefaultFieldName(fieldDescription);
		
		List mappings = pathToField.getMappingNodes();
		// Reversing and then dropping the head leaves the mappings between the leaf and the root;
		// the path must hold at least one mapping node, because remove(0) on an empty list throws
		// IndexOutOfBoundsException.
		Collections.reverse(mappings);
		mappings.remove(0); //get rid of the first mapping, since we will add that one to the root

		//build up the translations dictionaries for the "leaf field"
		//the "locally qualified name", and the mappings in between
		Iterator i = mappings.iterator();
		// Worked trace: a leaf default name "street" and remaining nodes named "home" then "addr"
		// store "street"->"homestreet" in home's dictionary, then "homestreet"->"addrhomestreet"
		// in addr's. The names are joined with no separator, and defaultFieldName ends as the
		// fully prefixed name.
		while (i.hasNext()) {
			MWAggregateMapping parentMapping  = (MWAggregateMapping) i.next();
			Hashtable translations = getMappingTranslationDictionary(parentMapping);
			String parentDefaultFieldName = parentMapping.getName() + defaultFieldName;
			translations.put(defaultFieldName, parentDefaultFieldName);
			defaultFieldName = parentDefaultFieldName;
		}
		
		//now add the junction information to the dictionary for the root mapping (non-inclusive)
		Hashtable translations = getMappingTranslationDictionary(rootMapping);
		
		//if the field is non-null, translate the junction to the written
		//out field name of the MWField
		if (pathToField.getField() != null) {
			// Continuing the trace, with a field whose runtime name is "EMP.STREET", the root
			// dictionary gets "addrhomestreet"->"EMP.STREET". When the path has no field, or the
			// names already match, the root dictionary gets no entry.
			String realFieldName = getRuntimeName(pathToField.getField());
			// only add to the dictionary when the default name differs
			if (!defaultFieldName.equals(realFieldName)) {
				translations.put(defaultFieldName, realFieldName);
			}
		}
	}
	
	
	protected void convertClassDescriptor(
				Descriptor runtimeDescriptor,
				MWClassDescriptor bldrDescriptor) {

		Project runtimeProject = getRuntimeProject();
		getMWProject();
		
		// Copies the caching and read-only flags straight across; these do not depend on tables or
		// fields being set.
		runtimeDescriptor.setShouldBeReadOnly(bldrDescriptor.isReadOnly());
		runtimeDescriptor.setShouldAlwaysConformResultsInUnitOfWork(bldrDescriptor.isConformResultsInUnitOfWork());		
		runtimeDescriptor.setShouldAlwaysRefreshCache(bldrDescriptor.shouldAlwaysRefreshCache());
		runtimeDescriptor.setShouldDisableCacheHits(bldrDescriptor.shouldDisableCacheHits());
		runtimeDescriptor.setShouldOnlyRefreshCacheIfNewerVersion(bldrDescriptor.shouldOnlyRefreshIfNewerVersion());
		
		MWTable primaryTable = bldrDescriptor.getPrimaryTable();
		if (primaryTable != null) {
			// Table names come from getRuntimeName, so a subclass that overrides it changes every
			// table reference built here.
			runtimeDescriptor.setTableName(getRuntimeName(primaryTable));
		}
		
		if (bldrDescriptor.getMultiTableInfoPolicy() != null) {
			runtimeDescriptor.getAdditionalTablePrimaryKeyFields();
			
			MWMultiTableInfoPolicy multiTablePolicy = bldrDescriptor.getMultiTableInfoPolicy();
			Iterator it = bldrDescriptor.secondaryTables();
			// Each secondary table is added by runtime name, in the iteration order of
			// secondaryTables().
			while (it.hasNext()) {
				MWTable secondaryTable = (MWTable) it.next();
				runtimeDescriptor.addTableName(getRuntimeName(secondaryTable));
			}
			
			it = multiTablePolicy.secondaryTableAssociations();
			while (it.hasNext()) {
				MWTableAssociation assoc = (MWTableAssociation) it.next();
				MWTable targetTable = assoc.getTargetTable();
				// Only associations that are MWReference instances contribute key pairs. Within a
				// reference, a field pair is skipped unless both fields are set. A primary-key
				// reference is tested first, so it wins when both flags are true, and a reference
				// that is neither adds nothing.
				if(assoc instanceof MWReference) {
					MWReference ref = (MWReference) assoc;
					boolean isPrimaryKeyReference = ref.isPrimaryKeyReference();
					boolean isForeignKeyReference = ref.isForeignKeyReference();
					
					Iterator it2 = ref.fieldFieldAssociations();
					while (it2.hasNext()) {
						MWFieldFieldAssociation fieldAssoc = (MWFieldFieldAssociation) it2.next();
						if (fieldAssoc.getSourceField() != null && fieldAssoc.getTargetField() != null) {
							String sourceFieldName = getRuntimeName(fieldAssoc.getSourceField());
							String targetFieldName = getRuntimeName(fieldAssoc.getTargetField());
						
							if (isPrimaryKeyReference) {
								runtimeDescriptor.addMultipleTablePrimaryKeyFieldName(sourceFieldName, targetFieldName);
							}
							else if (isForeignKeyReference) {
								runtimeDescriptor.addMultipleTableForeignKeyFieldName(sourceFieldName, targetFieldName);
							}
						}
					}
				}
			}
		}
				
		// Primary key fields are added in the order primaryKeyFields() returns them.
		Iterator it = bldrDescriptor.primaryKeyFields();
		while (it.hasNext()) {
			MWDatabaseField primaryKeyField = (MWDatabaseField) it.next();
			runtimeDescriptor.addPrimaryKeyFieldName(getRuntimeName(primaryKeyField));
		}

		
		// Only query keys with a field become direct query keys; those without a field are skipped
		// here.
		it = bldrDescriptor.userDefinedQueryKeys();
		while (it.hasNext()) {
			MWUserDefinedQueryKey bldrQueryKey = (MWUserDefinedQueryKey) it.next();
			if (bldrQueryKey.getField() != null) {
				runtimeDescriptor.addDirectQueryKey(bldrQueryKey.getName(), getRuntimeName(bldrQueryKey.getField()));
			}
		}
		

		MWIdentityPolicy identityPolicy = bldrDescriptor.getIdentityPolicy();
		// When the descriptor has no identity policy, a new MWIdentityPolicy built for it supplies
		// the existence-checking mode and the identity map class and size.
		if (identityPolicy == null) {
			identityPolicy = new MWIdentityPolicy(bldrDescriptor);
		}
		// The modes are matched with ==, which relies on the policy returning these same interned
		// constant strings. A value matching none of the four leaves the does-exist query as it
		// was.
		if (identityPolicy.getExistenceChecking() == "Assume existence") {
			runtimeDescriptor.getQueryManager().getDoesExistQuery().assumeExistenceForDoesExist();
		}
		else if (identityPolicy.getExistenceChecking() == "Assume non-existence") {
			runtimeDescriptor.getQueryManager().getDoesExistQuery().assumeNonExistenceForDoesExist();
		}
		else if (identityPolicy.getExistenceChecking() == "Check cache") {
			runtimeDescriptor.getQueryManager().getDoesExistQuery().checkCacheForDoesExist();
		}
		else if (identityPolicy.getExistenceChecking() == "Check database") {
			runtimeDescriptor.getQueryManager().getDoesExistQuery().checkDatabaseForDoesExist();
		}
		
		runtimeDescriptor.setIdentityMapClass(identityPolicy.getIdentityMapClass());
		runtimeDescriptor.setIdentityMapSize(identityPolicy.getIdentityMapSize());
		
		MWDescriptorLockingPolicy lockingPolicy = bldrDescriptor.getLockingPolicy();
		// Locking is configured only when a lock field is chosen, and only for the two locking
		// types named; the store-in-cache flag passes through unchanged.
		if (lockingPolicy != null) {
			MWDatabaseField lockField = lockingPolicy.getLockField();
			if (lockField != null) {
				if (lockingPolicy.getLockingType() == "Version Locking") {
					runtimeDescriptor.useVersionLocking(getRuntimeName(lockField), lockingPolicy.isStoreInCache());
				}
				else if (lockingPolicy.getLockingType() == "Timestamp Locking") {
					runtimeDescriptor.useTimestampLocking(getRuntimeName(lockField), lockingPolicy.isStoreInCache());
				}
			}
		}
		
		if (bldrDescriptor.usesSequencing()) {
			// The sequence field and sequence name are set together, and only when sequencing is
			// on and a field is chosen.
			if (bldrDescriptor.getSequenceNumberField() != null) {
				runtimeDescriptor.setSequenceNumberField(
					new DatabaseField(getRuntimeName(bldrDescriptor.getSequenceNumberField())));
				runtimeDescriptor.setSequenceNumberName(bldrDescriptor.getSequenceNumberName());
			}
		}
		
		//interface descriptors
		if (bldrDescriptor.getInterfaceAliasPolicy() != null) {
			MWClass interfaceAlias = bldrDescriptor.getInterfaceAliasPolicy().getInterfaceAlias();
			// An interface alias yields a second runtime Descriptor for the interface, whose
			// implementor is this descriptor's class. It is added to the project but not to
			// namesToRTDescriptors, so getRtDescriptor cannot find it by the alias name. The class
			// descriptor also lists the alias as a parent interface.
			if (interfaceAlias != null) {
								
				Descriptor interfaceDescriptor = new Descriptor();
				interfaceDescriptor.setJavaInterfaceName(interfaceAlias.getName());
				interfaceDescriptor.getInterfacePolicy().setImplementorDescriptor(runtimeDescriptor.getJavaClass());
				runtimeProject.addDescriptor(interfaceDescriptor);

				runtimeDescriptor.getInterfacePolicy().addParentInterfaceName(interfaceAlias.getName());
			}
		}
		
		// Called after all the settings above, so anything the builder descriptor sets on the
		// runtime descriptor takes effect over them.
		bldrDescriptor.convertToRuntime(this, runtimeDescriptor);
	}
	
	protected void convertCopyPolicy(Descriptor runtimeDescriptor, MWMappingDescriptor bldrDescriptor) {
		MWCopyPolicy copyPolicy = bldrDescriptor.getCopyPolicy();
		
		if (copyPolicy != null) {
			// Only "instantiation" and "clone" change the runtime copy policy; a clone policy with
			// no method selected, or any other type, leaves the runtime default in place.
			String policyType = copyPolicy.getPolicyType();
			if (policyType == "instantiation") {
				runtimeDescriptor.useInstantiationCopyPolicy();
			}
			else if (policyType == "clone") {
				MWMethod method = copyPolicy.getMethod();
				if (method != null) {
					runtimeDescriptor.useCloneCopyPolicy(method.getName());
				}
			}
		}
	}
																					
	protected void convertCollectionMapping(
							CollectionMapping runtimeMapping,
							MWCollectionMapping bldrMapping) {

		// Transparent indirection is tested before basic indirection, so it wins when both report
		// true. Because convertReferenceMapping runs first, the policy set here replaces its
		// earlier indirection choice.
		if (bldrMapping.usesTransparentIndirection()) {
			runtimeMapping.setIndirectionPolicy(new TransparentIndirectionPolicy());
		}
		else if (bldrMapping.usesIndirection()) {
			runtimeMapping.setIndirectionPolicy(new BasicIndirectionPolicy());
		}
		else {
			runtimeMapping.setIndirectionPolicy(new NoIndirectionPolicy());
		}
		
		// The container class must be set. A map container uses the key method name, or an empty
		// string when no key method is chosen.
		String containerClassName = bldrMapping.getContainerClass().getName();
		if (bldrMapping.usesCollectionContainerType()) {
			runtimeMapping.useCollectionClassName(containerClassName);
		}
		else {// map container
			if (bldrMapping.getKeyMethod() != null) {
				runtimeMapping.useMapClassName(containerClassName, bldrMapping.getKeyMethod().getName());
			}
			else {
				runtimeMapping.useMapClassName(containerClassName, "");
			}
		}
		
		//ordering criteria
		MWCollectionOrderingCriteria orderingCriteria = bldrMapping.getOrderingCriteria();
		// At most one ordering is added, taking its direction from the criteria's ascending flag.
		if (orderingCriteria.usesOrdering()) {
			if (orderingCriteria.isAscending()) {
				runtimeMapping.addAscendingOrdering(orderingCriteria.getQueryKeyName());
			}
			else {
				runtimeMapping.addDescendingOrdering(orderingCriteria.getQueryKeyName());
			}
		}
		
		// Anything that is not many-to-many is cast to one-to-many, so any other collection
		// mapping type would fail with ClassCastException here.
		if (bldrMapping instanceof MWManyToManyMapping) {
			convertManyToManyMapping((ManyToManyMapping) runtimeMapping, (MWManyToManyMapping) bldrMapping);
		}
		else {
			convertOneToManyMapping((OneToManyMapping) runtimeMapping, (MWOneToManyMapping) bldrMapping);
		}
	}
		
	protected void convertDescriptor(MWDescriptor bldrDescriptor, Descriptor runtimeDescriptor) {		
		Project runtimeProject = getRuntimeProject();
		// Non-mapping descriptors are treated as interface descriptors through the cast.
		if (bldrDescriptor.isMappingDescriptor()) {
			convertMappingDescriptor(runtimeDescriptor, (MWMappingDescriptor) bldrDescriptor);
		}
		else {
			convertInterfaceDescriptor(runtimeDescriptor, (MWInterfaceDescriptor) bldrDescriptor);
		}
	}
					
	protected void convertDescriptors() {
		MWProject bldrProject = getMWProject();
		Iterator packages = bldrProject.packages();
		while (packages.hasNext()) {
			MWPackage pkg = (MWPackage) packages.next();
			// Descriptors are taken package by package, in the order packages() and
			// getActiveDescriptors() return them.
			Iterator descriptors = pkg.getActiveDescriptors().iterator();
			while (descriptors.hasNext()) {
				Descriptor runtimeDescriptor = new Descriptor();
				MWDescriptor bldrDescriptor = (MWDescriptor) descriptors.next();
				
				String descName = bldrDescriptor.getMWClass().getName();
				
				// The class name is set, the descriptor is added to the project and cached before
				// conversion. As a result, during conversion only descriptors from earlier
				// iterations, or this one, can be found through getRtDescriptor.
				runtimeDescriptor.setJavaClassName(descName);
				getRuntimeProject().addDescriptor(runtimeDescriptor);
				cacheRuntimeDescriptor(descName, runtimeDescriptor);
				
				convertDescriptor(bldrDescriptor, runtimeDescriptor);
			}
		}
	}

	protected void convertDirectCollectionMapping(
							DirectCollectionMapping runtimeMapping,
							MWDirectCollectionMapping bldrMapping) {
		
		// Without a direct field the runtime direct field name is left unset.
		if (bldrMapping.getDirectField() != null) {
			runtimeMapping.setDirectFieldName(getRuntimeName(bldrMapping.getDirectField()));
		}
		
		runtimeMapping.useCollectionClassName(bldrMapping.getContainerClass().getName());
		// When no indirection is in use, indirection is turned off. Otherwise transparent
		// indirection is chosen when the collection indirection policy reports it, and basic
		// indirection is used when it does not.
		if (!bldrMapping.getIndirectionPolicy().usesIndirection()) {
			runtimeMapping.dontUseIndirection();
		}
		else if (bldrMapping.getCollectionIndirectionPolicy().usesTransparentIndirection()) {
			runtimeMapping.useTransparentCollection();
		}
		else if (bldrMapping.getIndirectionPolicy().usesIndirection()) {
			runtimeMapping.useBasicIndirection();
		}
		
		runtimeMapping.setIsPrivateOwned(bldrMapping.isPrivateOwned());
		runtimeMapping.setUsesBatchReading(bldrMapping.usesBatchReading());
		
		MWReference ref = bldrMapping.getReference();
		// Without a reference the method returns here, after the container, indirection, ownership
		// and batch settings above have been applied, so no reference table or key fields are set.
		if (ref == null) return;
		// The reference table comes from the reference's source table, and each field pair with
		// both ends set becomes a reference key pair of source name then target name.
		runtimeMapping.setReferenceTableName(getRuntimeName(ref.getSourceTable()));
		Iterator it = ref.fieldFieldAssociations();
		while (it.hasNext()) {
			MWFieldFieldAssociation assoc = (MWFieldFieldAssociation) it.next();
			if (assoc.getSourceField() != null && assoc.getTargetField() != null) {
				runtimeMapping.addReferenceKeyFieldName(
					getRuntimeName(assoc.getSourceField()), getRuntimeName(assoc.getTargetField()));
			}
		}
		
		return;
		
	}
	
	protected void convertDirectMapping(
							DirectToFieldMapping runtimeMapping,
							MWDirectMapping bldrMapping) {
		
		// Mappings inside an aggregate descriptor use the default "direct field" name, because the
		// real column is resolved later through the aggregate translation dictionaries. Elsewhere
		// the real field name is used, or an empty string when there is no field.
		if (bldrMapping.isInAggregateDescriptor() 
				&& bldrMapping.getDefaultFieldName("direct field") != null) {
			runtimeMapping.setFieldName(bldrMapping.getDefaultFieldName("direct field"));
		}
		else {	
			if (bldrMapping.getField() != null) {
				runtimeMapping.setFieldName(getRuntimeName(bldrMapping.getField()));
			}
			else {
				runtimeMapping.setFieldName("");
			}
		}
		
		// The use-when-null text is converted by ConversionManager into an instance of the class
		// named by its type, which Class.forName loads; for example, "0" with type
		// java.lang.Integer becomes an Integer. If the class cannot be loaded or the conversion
		// fails, the null value is left unset.
		if (bldrMapping.getUseWhenNull() != null && bldrMapping.getUseWhenNullType() != null) {
			ConversionManager conversionManager = new ConversionManager();
			try {
			Object nullValue = conversionManager.convertObject(
									bldrMapping.getUseWhenNull(), 
									Class.forName(bldrMapping.getUseWhenNullType()));
			
			runtimeMapping.setNullValue(nullValue);
		
			}
			catch (ClassNotFoundException cnfe) {}
			catch (ConversionException ce) {}
		}
		
		// Subtype-specific settings are applied after the common direct-field settings.
		// runtimeMappingFromMWMapping created the matching runtime subclass, so each cast holds.
		if (bldrMapping instanceof MWObjectTypeMapping) {
			convertObjectTypeMapping((ObjectTypeMapping) runtimeMapping, (MWObjectTypeMapping) bldrMapping);
		}
		else if (bldrMapping instanceof MWSerializedMapping) {
			convertSerializedMapping((SerializedObjectMapping) runtimeMapping, (MWSerializedMapping) bldrMapping);
		}
		else if (bldrMapping instanceof MWTypeConversionMapping) {
			convertTypeConversionMapping((TypeConversionMapping) runtimeMapping, (MWTypeConversionMapping) bldrMapping);
		}	
	}
	
	protected void convertEventsPolicy(Descriptor runtimeDescriptor, MWMappingDescriptor bldrDescriptor) {
		MWDescriptorEventsPolicy eventsPolicy = bldrDescriptor.getEventsPolicy();
		
		if (eventsPolicy != null) {
			// Each event selector is set only when its method is chosen. Only the method name is
			// stored, and unchosen events keep the event manager's defaults.
			DescriptorEventManager manager = runtimeDescriptor.getEventManager();
			if (eventsPolicy.getAboutToInsertMethod() != null) {
				manager.setAboutToInsertSelector(eventsPolicy.getAboutToInsertMethod().getName());
			}
			if (eventsPolicy.getAboutToUpdateMethod() != null) {
				manager.setAboutToUpdateSelector(eventsPolicy.getAboutToUpdateMethod().getName());
			}
			if (eventsPolicy.getPostBuildMethod() != null) {
				manager.setPostBuildSelector(eventsPolicy.getPostBuildMethod().getName());
			}
			if (eventsPolicy.getPostCloneMethod() != null) {
				manager.setPostCloneSelector(eventsPolicy.getPostCloneMethod().getName());
			}
			if (eventsPolicy.getPostDeletingMethod() != null) {
				manager.setPostDeleteSelector(eventsPolicy.getPostDeletingMethod().getName());
			}
			if (eventsPolicy.getPostInsertMethod() != null) {
				manager.setPostInsertSelector(eventsPolicy.getPostInsertMethod().getName());
			}
			if (eventsPolicy.getPostMergeMethod() != null) {
				manager.setPostMergeSelector(eventsPolicy.getPostMergeMethod().getName());
			}
			if (eventsPolicy.getPostRefreshMethod() != null) {
				manager.setPostRefreshSelector(eventsPolicy.getPostRefreshMethod().getName());
			}
			if (eventsPolicy.getPostUpdateMethod() != null) {
				manager.setPostUpdateSelector(eventsPolicy.getPostUpdateMethod().getName());
			}
			if (eventsPolicy.getPostWritingMethod() != null) {
				manager.setPostWriteSelector(eventsPolicy.getPostWritingMethod().getName());
			}
			if (eventsPolicy.getPreInsertMethod() != null) {
				manager.setPreInsertSelector(eventsPolicy.getPreInsertMethod().getName());
			}
			if (eventsPolicy.getPreDeletingMethod() != null) {
				manager.setPreDeleteSelector(eventsPolicy.getPreDeletingMethod().getName());
			}
			if (eventsPolicy.getPreUpdateMethod() != null) {
				manager.setPreUpdateSelector(eventsPolicy.getPreUpdateMethod().getName());
			}
			if (eventsPolicy.getPreWritingMethod() != null) {
				manager.setPreWriteSelector(eventsPolicy.getPreWritingMethod().getName());
			}
		}
	}
											
	protected void convertInterfaceDescriptor(
								Descriptor runtimeDescriptor,
								MWInterfaceDescriptor bldrDescriptor) {

		Iterator implementors = bldrDescriptor.implementors();
		// Sets the descriptor type to the fixed value 1 before implementors are processed.
		runtimeDescriptor.setDescriptorType(1);
		// Each implementor found in the cache gets this interface's class name as a parent
		// interface. An implementor not yet cached is skipped, which happens when it is converted
		// later in convertDescriptors' loop.
		while (implementors.hasNext()) {
			MWMappingDescriptor implementor = (MWMappingDescriptor) implementors.next();
			String implementorJavaClassName = implementor.getMWClass().getName();
			
			Descriptor implementorDescriptor = getRtDescriptor(implementorJavaClassName);
			
			if (implementorDescriptor != null) {
				implementorDescriptor.getInterfacePolicy().addParentInterfaceName(runtimeDescriptor.getJavaClassName());
			}			
		}
		
		// Query keys are copied by name only, as for aggregate descriptors.
		Iterator queryKeys = bldrDescriptor.userDefinedQueryKeys();
		while (queryKeys.hasNext()) {
			MWQueryKey bldrQueryKey = (MWQueryKey) queryKeys.next();
			QueryKey queryKey = new QueryKey();
			queryKey.setName(bldrQueryKey.getName());
			runtimeDescriptor.addQueryKey(queryKey);
		}
	}
	
	
	protected void convertInstantiationPolicy(Descriptor runtimeDescriptor, MWMappingDescriptor bldrDescriptor) {
		MWInstantiationPolicy instantiationPolicy = bldrDescriptor.getInstantiationPolicy();
		
		// A missing instantiation policy leaves the runtime default unchanged.
		if (instantiationPolicy == null) {
			return;
		}
		
		// Types are matched with ==. A type that matches none of the three branches, including
		// null, throws IllegalStateException carrying the type as its message.
		String policyType = instantiationPolicy.getPolicyType();
		if (policyType == "Default constructor") {
			runtimeDescriptor.useDefaultConstructorInstantiationPolicy();
		}
		else if (policyType == "Method") {
			MWMethod instantiationMethod = instantiationPolicy.getUseMethod();
			if (instantiationMethod != null) {
				runtimeDescriptor.useMethodInstantiationPolicy(instantiationMethod.getName());
			}
		}
		else if (policyType == "Factory") {
			MWClass factoryType = instantiationPolicy.getFactoryType();
			if (factoryType == null) return;
			MWMethod instantiationMethod = instantiationPolicy.getInstantiationMethod();
			if (instantiationMethod == null) return;
			
			String factoryClassName = factoryType.getName();
			MWMethod factoryMethod = instantiationPolicy.getFactoryMethod();
			if (factoryMethod == null) {
				runtimeDescriptor.useFactoryInstantiationPolicy(factoryClassName, instantiationMethod.getName());
			}
			else {
				runtimeDescriptor.useFactoryInstantiationPolicy(factoryClassName, instantiationMethod.getName(), factoryMethod.getName());
			}
		}
		else {
			throw new IllegalStateException(policyType);
		}
	}

	
	protected void convertManyToManyMapping(
							ManyToManyMapping runtimeMapping,
							MWManyToManyMapping bldrMapping) {
									
		MWTable relationTable = bldrMapping.getRelationTable();	
		// The relation table name is set only when a relation table is chosen.
		if (relationTable != null) {
			runtimeMapping.setRelationTableName(getRuntimeName(relationTable));
		}

		// The source reference's pairs become source relation keys, and the target reference's
		// pairs become target relation keys; each is added as source field name then target field
		// name, and pairs missing either field are skipped.
		if (bldrMapping.getSourceReference() != null) {
			Iterator sourceAssociations = bldrMapping.getSourceReference().fieldFieldAssociations();
			while (sourceAssociations.hasNext()) {
				MWFieldFieldAssociation association = (MWFieldFieldAssociation) sourceAssociations.next();
								
				MWDatabaseField sourceField = association.getSourceField();
				MWDatabaseField targetField = association.getTargetField();
				if (sourceField != null && targetField != null) {
					runtimeMapping.addSourceRelationKeyFieldName(getRuntimeName(sourceField), getRuntimeName(targetField));
				}
			}
		}	
		
		if (bldrMapping.getTargetReference() != null) {
			Iterator targetAssociations = bldrMapping.getTargetReference().fieldAssociations();
			while (targetAssociations.hasNext()) {
				MWFieldFieldAssociation association = (MWFieldFieldAssociation) targetAssociations.next();
				
				MWDatabaseField sourceField = association.getSourceField();
				MWDatabaseField targetField = association.getTargetField();
				if (sourceField != null && targetField != null) {
					runtimeMapping.addTargetRelationKeyFieldName(getRuntimeName(sourceField), getRuntimeName(targetField));
				}
			}
		}
	}
	
						
	protected void convertMappingDescriptor(Descriptor runtimeDescriptor, MWMappingDescriptor bldrDescriptor) {
		
		// A present inheritance policy is expected to carry a class indicator policy, since its
		// methods are called without a null check.
		MWInheritancePolicy bldrInheritancePolicy = bldrDescriptor.getInheritancePolicy();
		if (bldrInheritancePolicy != null) {
			MWClassIndicatorPolicy classIndicatorPolicy = 
				bldrInheritancePolicy.getClassIndicatorPolicy();
			InheritancePolicy runtimeInheritancePolicy = runtimeDescriptor.getInheritancePolicy();
			
			if (classIndicatorPolicy.getClassExtractionMethod() != null) {
				runtimeInheritancePolicy.setClassExtractionMethodName(classIndicatorPolicy.getClassExtractionMethod().getName());
			}
			
			// An explicit indicator field takes precedence; otherwise a non-null, non-empty
			// default field name is used, and with neither the runtime indicator field stays
			// unset.
			if (classIndicatorPolicy.getField() != null) {
				runtimeInheritancePolicy.setClassIndicatorFieldName(getRuntimeName(classIndicatorPolicy.getField()));
			}
			else {// use the default field name
				String defaultFieldName = classIndicatorPolicy.getDefaultFieldName();
				if (defaultFieldName != null && !defaultFieldName.equals("")) {
					runtimeInheritancePolicy.setClassIndicatorFieldName(defaultFieldName);
				}
			}
			
			// Each non-null indicator value maps the class name of the descriptor that owns it to
			// that value; null values are skipped.
			Iterator indicatorValues = classIndicatorPolicy.includedClassIndicatorValues();
			while (indicatorValues.hasNext()) {
				
				 Object value = ((MWClassIndicatorValue) indicatorValues.next()).getIndicatorValue();
				 if (value != null) {
					 runtimeInheritancePolicy.addClassNameIndicator(classIndicatorPolicy.getDescriptorForIndicator(value).getMWClass().getName(), value);
				 }
			}

			if (bldrInheritancePolicy.getParentDescriptor() != null) {
				runtimeInheritancePolicy.setParentClassName(bldrInheritancePolicy.getParentDescriptor().getMWClass().getName());
			}

			if (bldrInheritancePolicy.getReadAllSubclassesView() != null) {
				runtimeInheritancePolicy.setReadAllSubclassesViewName(bldrInheritancePolicy.getReadAllSubclassesView().getName());
			}
			
			// Subclass reading is copied only when the policy holds an explicit value, so a null
			// leaves the runtime default.
			if (bldrInheritancePolicy.getDefaultReadSubclassesOnQuery() != null) {
				runtimeInheritancePolicy.setShouldReadSubclasses(bldrInheritancePolicy.getDefaultReadSubclassesOnQuery());
			}
			
			runtimeInheritancePolicy.setShouldUseClassNameAsIndicator(classIndicatorPolicy.classNameIsIndicator());
		}
		
		// Mapping descriptors that are not class descriptors are cast to aggregates. The
		// after-loading, events, copy and instantiation policies then apply to both kinds, in that
		// order.
		if (bldrDescriptor.isClassDescriptor()) {
			convertClassDescriptor(runtimeDescriptor, (MWClassDescriptor) bldrDescriptor);
		}
		else {
			convertAggregateDescriptor(runtimeDescriptor, (MWAggregateDescriptor) bldrDescriptor);
		}
		
		convertAfterLoadingPolicy(runtimeDescriptor, bldrDescriptor);
		convertEventsPolicy(runtimeDescriptor, bldrDescriptor);
		convertCopyPolicy(runtimeDescriptor, bldrDescriptor);
		convertInstantiationPolicy(runtimeDescriptor, bldrDescriptor);
	}
	
	protected void convertMappings() {
		// First pass: each active mapping descriptor's runtime descriptor is fetched from the
		// cache by class name, which requires convertDescriptors to have run. Its mapped mappings
		// are converted and attached, and null results are skipped.
		Iterator descriptors = getMWProject().getAllActiveMappingDescriptors().iterator();
		while (descriptors.hasNext()) {
			MWMappingDescriptor bldrDescriptor = (MWMappingDescriptor) descriptors.next();
			Descriptor runtimeDescriptor = null;
			runtimeDescriptor = getRtDescriptor(bldrDescriptor.getMWClass().getName());
			Iterator mappedMappings = bldrDescriptor.mappedMappings(); 
			while (mappedMappings.hasNext()) {
				MWMappedMapping mapping = (MWMappedMapping) mappedMappings.next();
				DatabaseMapping runtimeMapping = runtimeMappingFromMWMapping(mapping); 
				if (runtimeMapping != null) {
					runtimeDescriptor.addMapping(runtimeMapping);
				}
			}
		}
		
		// Second pass, run once every aggregate mapping has been converted and has registered its
		// translation dictionary in the first pass. Only aggregate mappings of class descriptors
		// have their paths to fields walked.
		descriptors = getMWProject().getAllActiveMappingDescriptors().iterator();
		while(descriptors.hasNext()) {
			MWMappingDescriptor nextMappingDescriptor = (MWMappingDescriptor)descriptors.next();
			if(nextMappingDescriptor.isClassDescriptor()) {
				Iterator mappings = nextMappingDescriptor.mappings();
				while(mappings.hasNext()) {
					MWMapping nextMapping = (MWMapping)mappings.next();
					if(nextMapping instanceof MWAggregateMapping) {
						Iterator pathsToFields = ((MWAggregateMapping)nextMapping).pathsToFields();
						while(pathsToFields.hasNext()) {
							convertAggregatePathToFieldIntoTranslationDictionaries(
								(MWAggregateMapping)nextMapping, (MWAggregatePathToField)pathsToFields.next());
						}
					}
				}
			}
		}
	}
						
	/**
	 * Both classifications are loaded with Class.forName; a class that cannot be loaded leaves
	 * that classification unset while the other and the conversion values still apply.
	 */
	protected void convertObjectTypeMapping(oracle.toplink.mappings.ObjectTypeMapping runtimeMapping, MWObjectTypeMapping bldrMapping) {
		try {
			if (bldrMapping.getObjectType() != null) {
				runtimeMapping.setAttributeClassification(Class.forName(bldrMapping.getObjectType().getName()));
			}
		}
		catch (ClassNotFoundException cnfe) {}
		try {
			if (bldrMapping.getDatabaseType() != null) {
				runtimeMapping.setFieldClassification(Class.forName(bldrMapping.getDatabaseType().getName()));
			}
		}
		catch (ClassNotFoundException cnfe) {}
		
		// Each database value is paired with the object value the workbench mapping returns for
		// it.
		Iterator stream = bldrMapping.databaseValues();
		while (stream.hasNext()) {
			Object dbValue = stream.next();
			runtimeMapping.addConversionValue(dbValue, bldrMapping.getObjectValue(dbValue));
		}
	}
		
	protected void convertOneToManyMapping(OneToManyMapping runtimeMapping, MWOneToManyMapping bldrMapping) {
		// Without a reference no foreign keys are added.
		if (bldrMapping.getReference() == null) {
			return;
		}
		Iterator fieldAssociations = bldrMapping.getReference().fieldFieldAssociations();
		while (fieldAssociations.hasNext()) {
			MWFieldFieldAssociation association = (MWFieldFieldAssociation) fieldAssociations.next();
			
			MWDatabaseField sourceField = association.getSourceField();
			MWDatabaseField targetField = association.getTargetField();
			// Each complete pair is added as a target foreign key, with the source field name
			// first and the target field name second.
			if (sourceField != null && targetField != null) {
				runtimeMapping.addTargetForeignKeyFieldName(getRuntimeName(sourceField), getRuntimeName(targetField));
			}		
		}
	}
	
	protected void convertProjectAttributes() {
		Project rp = getRuntimeProject();
		MWProject bp = getMWProject();

		rp.setName(bp.getName());
		// A new DatabaseLogin replaces any earlier login on each call, so every login setting
		// below is rebuilt from the workbench project.
		rp.setLogin(new DatabaseLogin());
		rp.getLogin().setPlatformClassName(bp.getDatabase().getToplinkPlatformClassName());
		
		MWLoginInfo loginInfo = bp.getDatabase().getLoginInfo();
		if (loginInfo != null) {
			rp.getLogin().setDriverClassName(loginInfo.getDriverClass());
			// The password is copied only when the login info is marked to save it; otherwise the
			// runtime login keeps none.
			if (loginInfo.shouldSavePassword()) {
				rp.getLogin().setPassword(loginInfo.getPassword());
			}

			rp.getLogin().setUserName(loginInfo.getUserName());

			// The driver URL header is set to an empty string in both branches, and the whole URL
			// comes from the login info when there is one.
			rp.getLogin().setDriverURLHeader("");
			rp.getLogin().setDatabaseURL(loginInfo.getUrl());
		}
		else {
			rp.getLogin().setDriverURLHeader("");
		}
		
		MWSequencingPolicy sequencingPolicy = getMWProject().getSequencingPolicy();
		// Sequencing type is compared with equals, so it must not be null. Table sequencing sets
		// each of the counter field, name field and table only when that part is chosen.
		if (sequencingPolicy.getSequencingType().equals("Use native sequencing")) {
			rp.getLogin().useNativeSequencing();
		}
		else if (sequencingPolicy.getSequencingType().equals("Use sequencing table")) {
			if (sequencingPolicy.getCounterField() != null) {
				rp.getLogin().setSequenceCounterFieldName(getRuntimeName(sequencingPolicy.getCounterField()));
			}
			if (sequencingPolicy.getNameField() != null) {
				rp.getLogin().setSequenceNameFieldName(getRuntimeName(sequencingPolicy.getNameField()));
			}
			if (sequencingPolicy.getTable() != null) {
				rp.getLogin().setSequenceTableName(getRuntimeName(sequencingPolicy.getTable()));
			}
			
		
			
		}
		
		// The preallocation size is set on both the login and the project, so the two agree.
		rp.getLogin().setSequencePreallocationSize(sequencingPolicy.getPreallocationSize());	
		
		rp.setSequencePreallocationSize(sequencingPolicy.getPreallocationSize());
		
		// Parameter binding and statement caching come from the project's defaults policy.
		rp.getLogin().setShouldBindAllParameters(bp.getDefaultsPolicy().isBindAllParameters());
		rp.getLogin().setShouldCacheAllStatements(bp.getDefaultsPolicy().isCacheAllStatements());
		
	}
		
	protected void convertReferenceMapping(ForeignReferenceMapping runtimeMapping, MWTableReferenceMapping bldrMapping) {
		// The reference class name is set only when the reference descriptor and its class are
		// both present.
		if (bldrMapping.getReferenceDescriptor() != null && bldrMapping.getReferenceDescriptor().getMWClass() != null) {
			runtimeMapping.setReferenceClassName(bldrMapping.getReferenceDescriptor().getMWClass().getName());
		}
		
		// Basic indirection or none is chosen here; convertCollectionMapping, called below for
		// collections, replaces this with its own indirection policy.
		if (bldrMapping.getIndirectionPolicy().usesIndirection()) {
			runtimeMapping.useBasicIndirection();
		}
		else {
			runtimeMapping.dontUseIndirection();
		}
		
		if (bldrMapping.isPrivateOwned()) {
			runtimeMapping.privateOwnedRelationship();
		}
		if (bldrMapping.usesBatchReading()) {
			runtimeMapping.useBatchReading();
		}
		
		// The partner attribute is set only when the relationship is marked bidirectional and a
		// partner mapping is chosen.
		if (bldrMapping.isMaintainsBidirectionalRelationship() && bldrMapping.getRelationshipPartnerMapping() != null) {
			runtimeMapping.setRelationshipPartnerAttributeName((bldrMapping.getRelationshipPartnerMapping().getName()));
		}
		
		// Collection mappings are checked before one-to-one; a reference mapping that is neither
		// gets only the settings above.
		if (bldrMapping.isCollectionMapping()) {
			convertCollectionMapping((CollectionMapping)runtimeMapping, (MWCollectionMapping) bldrMapping);
		}
		else if (bldrMapping instanceof MWOneToOneMapping) {
			convertOneToOneMapping((OneToOneMapping)runtimeMapping, (MWOneToOneMapping) bldrMapping);
		}
	}

	protected void convertOneToOneMapping(OneToOneMapping runtimeMapping, MWOneToOneMapping mwMapping) {
		// Joining is copied before the reference check, so it applies even when no keys are added.
		runtimeMapping.setUsesJoining(mwMapping.usesJoining());

		if (mwMapping.getReference() == null) {
			return;	
		}

		// Find ff mappings and determine foreign key and primary key
		Iterator it = mwMapping.getReference().fieldFieldAssociations();
		while (it.hasNext()) {
			MWFieldFieldAssociation association = (MWFieldFieldAssociation) it.next();
			MWDatabaseField foreignKeyField = association.getSourceField();
			MWDatabaseField primaryKeyField = association.getTargetField();
			if (foreignKeyField == null || primaryKeyField == null) {
				continue;
			}
			
			// For a target-foreign-key association whose source table belongs to this descriptor
			// and whose target table does not, the fields swap roles. For example, source EMP.ID
			// and target ADDR.EMP_ID become foreign key ADDR.EMP_ID and primary key EMP.ID. Other
			// associations are added as plain foreign keys, source to target.
			if (mwMapping.containsTargetForeignKey(association)) {
				// if source table is owned 
				// and targetForeign, flip primary/foreign
				if (CollectionTools.contains(mwMapping.getDescriptor().
					associatedTables(), association.getSourceTable())
					&& !CollectionTools.contains(mwMapping.getDescriptor().
					associatedTables(), association.getTargetTable())){
					foreignKeyField = association.getTargetField();
					primaryKeyField = association.getSourceField();
				}
				runtimeMapping.addTargetForeignKeyFieldName(getRuntimeName(foreignKeyField), getRuntimeName(primaryKeyField));
			}
			else {
				runtimeMapping.addForeignKeyFieldName(getRuntimeName(foreignKeyField), getRuntimeName(primaryKeyField));
			}
		}
	}
					
	/**
	 * Adds nothing beyond the direct-field settings convertDirectMapping has already applied
	 * before it calls this method.
	 */
	protected void convertSerializedMapping(oracle.toplink.mappings.SerializedObjectMapping runtimeMapping, MWSerializedMapping bldrMapping) {
	}
				
	protected void convertTransformationMapping(oracle.toplink.mappings.TransformationMapping runtimeMapping, MWTransformationMapping bldrMapping) {
		if (bldrMapping.getFieldsToAttributeMethod() != null) {
			runtimeMapping.setAttributeTransformation(bldrMapping.getFieldsToAttributeMethod().getName());
		}
		// The transformation mapping's indirection is on or off according to the workbench flag,
		// with no transparent option.
		if (bldrMapping.usesIndirection()) {
			runtimeMapping.useIndirection();
		}
		else {
			runtimeMapping.dontUseIndirection();
		}
		
		Iterator fieldMethodPairs = bldrMapping.fieldMethodPairs();
		while (fieldMethodPairs.hasNext()) {
			MWFieldMethodPair methodPair = (MWFieldMethodPair) fieldMethodPairs.next();
			MWMethod method = methodPair.getMethod();
			String fieldName = "";
			
			// Inside an aggregate descriptor the field name is the default name derived from the
			// method's signature description, or an empty string when there is none. Elsewhere it
			// is the real field's runtime name, or an empty string when no field is chosen.
			if (bldrMapping.isInAggregateDescriptor()) {
				fieldName = bldrMapping.getDefaultFieldName(
					bldrMapping.getDescriptionForMethodSignature(methodPair.getMethod()));
				if (fieldName == null) {
					fieldName = "";
				}
			}
			else {
				MWDatabaseField field = methodPair.getField();
				if (field != null) {
					fieldName = getRuntimeName(field);
				}
			}
			
			// A pair is added only when its method is set, so a field without a method contributes
			// nothing.
			if (method != null) {
				runtimeMapping.addFieldTransformation(fieldName, method.getName());
			}
		}
	}
	
					
	protected void convertTypeConversionMapping(oracle.toplink.mappings.TypeConversionMapping runtimeMapping, MWTypeConversionMapping bldrMapping) {
		// Only the class name is recorded here; unlike the object type conversion, no class is
		// loaded.
		if (bldrMapping.getDatabaseType() != null) {
			runtimeMapping.setFieldClassificationName(bldrMapping.getDatabaseType().getName());
		}
	}
	
						
	protected void convertVariableOneToOneMapping(VariableOneToOneMapping runtimeMapping, MWVariableOneToOneMapping bldrMapping) {
		if (bldrMapping.getReferenceDescriptor() != null && bldrMapping.getReferenceDescriptor().getMWClass() != null) {
			runtimeMapping.setReferenceClassName(bldrMapping.getReferenceDescriptor().getMWClass().getName());
		}
		
		runtimeMapping.setUsesBatchReading(bldrMapping.usesBatchReading());
		runtimeMapping.setIsPrivateOwned(bldrMapping.isPrivateOwned());
		
		if (bldrMapping.usesIndirection()) {
			runtimeMapping.useBasicIndirection();
		}
		else {
			runtimeMapping.dontUseIndirection();
		}
		
		// The reference is used without a null check, so a variable one-to-one mapping must have
		// one.
		Iterator fieldQueryKeyAssociations = bldrMapping.getReference().fieldQueryKeyAssociations();
		while (fieldQueryKeyAssociations.hasNext()) {
			MWFieldQueryKeyAssociation assoc = (MWFieldQueryKeyAssociation) fieldQueryKeyAssociations.next();
			// Each association uses the real source field name when set, otherwise the default
			// field name for its description. It is skipped when both are missing.
			if (assoc.getSourceField() != null) {
				runtimeMapping.addForeignQueryKeyName(getRuntimeName(assoc.getSourceField()), assoc.getQueryKeyName());
			}
			else {
				String defaultFieldName = bldrMapping.getDefaultFieldName(assoc.getFieldDescription());
				if (defaultFieldName != null) {
					runtimeMapping.addForeignQueryKeyName(defaultFieldName, assoc.getQueryKeyName());
				}
			}
		}
		
		// The class indicator policy is expected to be present. An explicit field takes precedence
		// over the default name.
		MWClassIndicatorPolicy classIndicatorPolicy = bldrMapping.getClassIndicatorPolicy();
		
		String classIndicatorFieldName = null;
		if (classIndicatorPolicy.getField() != null) {
			classIndicatorFieldName = getRuntimeName(classIndicatorPolicy.getField());
		}
		else {//if the field is null, use the default field name
			classIndicatorFieldName = classIndicatorPolicy.getDefaultFieldName();
		}
		
		// A non-empty indicator field sets the type field and maps every included indicator value
		// to its descriptor's class name; null values are not filtered here, unlike inheritance
		// indicators. An empty or null field name sets the type field to an empty string.
		if (classIndicatorFieldName != null && !classIndicatorFieldName.equals("")) {
			runtimeMapping.setTypeFieldName(classIndicatorFieldName);
			Iterator indicatorValues = classIndicatorPolicy.includedClassIndicatorValues();
			while (indicatorValues.hasNext()) {
				Object value = ((MWClassIndicatorValue) indicatorValues.next()).getIndicatorValue();
				runtimeMapping.addClassNameIndicator(
					bldrMapping.getClassIndicatorPolicy().getDescriptorForIndicator(value).getMWClass().getName(), value);
			}
		}
		else {
			runtimeMapping.setTypeFieldName("");
		}
		
	}

												
	protected DatabaseMapping runtimeMappingFromMWMapping(MWMappedMapping bldrMapping) {
		DatabaseMapping o = null;
		
		// The instanceof tests run in order and the first match wins, so a workbench mapping
		// matching several tests gets the runtime class of the earliest one.
		if (bldrMapping instanceof MWDirectCollectionMapping) {
			o = new DirectCollectionMapping();
		}
		else if (bldrMapping instanceof MWObjectTypeMapping) {
			o = new ObjectTypeMapping();
		}
		else if (bldrMapping instanceof MWSerializedMapping) {
			o = new SerializedObjectMapping();
		}
		else if (bldrMapping instanceof MWTypeConversionMapping) {
			o = new TypeConversionMapping();
		}
		else if (bldrMapping instanceof MWDirectToFieldMapping) {
			o = new DirectToFieldMapping();
		}
		else if (bldrMapping instanceof MWTransformationMapping) {
			o = new TransformationMapping();
		}
		else if (bldrMapping instanceof MWAggregateMapping) {
			o = new AggregateObjectMapping();
		}
		else if (bldrMapping instanceof MWManyToManyMapping) {
			o = new ManyToManyMapping();
		}
		else if (bldrMapping instanceof MWOneToManyMapping) {
			o = new OneToManyMapping();
		}	
		else if (bldrMapping instanceof MWVariableOneToOneMapping) {
			o = new VariableOneToOneMapping();
		}
		else if (bldrMapping instanceof MWOneToOneMapping) {
			o = new OneToOneMapping();
		}
		
		// Attribute name, accessor methods and read-only flag are common to every mapping type and
		// are set before the type-specific conversion. Accessor names are copied only when method
		// accessing is on.
		if (bldrMapping.getInstanceVariable() != null) {
			o.setAttributeName(bldrMapping.getInstanceVariable().getName());
		}
		
		if (bldrMapping.usesMethodAccessing()) {
			if (bldrMapping.getGetMethod() != null) {
				o.setGetMethodName(bldrMapping.getGetMethod().getName());
			}
			if (bldrMapping.getSetMethod() != null) {
				o.setSetMethodName(bldrMapping.getSetMethod().getName());
			}
		}
		
		o.setIsReadOnly(bldrMapping.isReadOnly());
		
		// Direct collection is tested before the general direct case, and convertDirectMapping
		// dispatches further by subtype.
		if (bldrMapping instanceof MWDirectCollectionMapping) {
			convertDirectCollectionMapping((DirectCollectionMapping)o, (MWDirectCollectionMapping)bldrMapping);
		}
		else if (bldrMapping instanceof MWDirectMapping) {
			convertDirectMapping((DirectToFieldMapping)o, (MWDirectMapping)bldrMapping);
		}
		else if (bldrMapping instanceof MWTransformationMapping) {
			convertTransformationMapping((TransformationMapping)o, (MWTransformationMapping)bldrMapping);
		}
		
		else if (bldrMapping instanceof MWVariableOneToOneMapping) {
			convertVariableOneToOneMapping((VariableOneToOneMapping) o, (MWVariableOneToOneMapping)bldrMapping);
		}
		else if (bldrMapping instanceof MWReferenceMapping && !(o instanceof AggregateMapping)) {
			convertReferenceMapping((ForeignReferenceMapping)o, (MWTableReferenceMapping)bldrMapping);
		}
		else if (bldrMapping instanceof MWReferenceMapping) {
			convertAggregateMapping((AggregateObjectMapping)o, (MWAggregateMapping) bldrMapping);
		}
		
				
		return o;
	}
	
	
	
	// **************** printing *********************
	
	protected void toString(PrintWriter pw) {
		// Calling getRuntimeProject here creates and registers an empty Project if none exists
		// yet.
		pw.print(getMWProject() + " -> " + getRuntimeProject());
	}
	
	
	
	// **************** utility methods *********************
	
	protected String getRuntimeName(MWTable table) {
		return table.getName();
	}
	
	/**
	 * Fields are written with their qualified name, which is also what aggregate translations
	 * compare default names against.
	 */
	protected String getRuntimeName(MWDatabaseField field) {
		return field.getQualifiedName();
	}	
	
	private void cacheRuntimeDescriptor(String descName, Descriptor rtDesc) {
		this.namesToRTDescriptors.put(descName, rtDesc);
	}
	
	/**
	 * Returns null when nothing has been cached under the name yet.
	 */
	private Descriptor getRtDescriptor(String descName) {
		return (Descriptor) this.namesToRTDescriptors.get(descName);
	}	
}
