/*
 * Synchronizes a workbench project with an ejb-jar document in both directions. updateProject
 * reads the document: it clears the error map, sets the project's persistence type, then updates
 * descriptors in three passes (basic data and queries, cmp-field mappings, relationships).
 * writeToDOM writes the project back: entities (basic data, cmp-fields, queries) and then
 * relationships, adding and removing document elements so they follow the EJB descriptors. Both
 * directions share the project, the document and a resource bundle of message patterns, and
 * problems are collected as MWError entries rather than thrown. The EJB QL format class is
 * resolved once and kept in a static field shared by all instances.
 */
package oracle.toplink.workbench.model.ejbjar;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.workbench.external.meta.ExternalClassNotFoundException;
import oracle.toplink.workbench.model.MWError;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWEjbDescriptor;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWTableReferenceMapping;
import oracle.toplink.workbench.model.mappings.MWUnmappedMapping;
import oracle.toplink.workbench.model.meta.DefaultMWClassRefreshPolicy;
import oracle.toplink.workbench.model.meta.Ejb20MWClassRefreshPolicy;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.meta.MWClassRefreshPolicy;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.model.meta.MWTypeDeclaration;
import oracle.toplink.workbench.model.query.MWQuery;
import oracle.toplink.workbench.model.query.MWQueryManager;
import oracle.toplink.workbench.model.query.MWQueryParameter;
import oracle.toplink.workbench.model.query.MWStringQueryFormat;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.ListMap;

public class MWEjbXmlTranslator {
	protected MWProject project;
	
	protected EjbJarXMLDocument ejbJarXmlDocument;
	
	/**
	 * Maps each MWError to itself, so addError keys entries by the error; updateProject replaces
	 * it with an empty map at the start of every read.
	 */
	protected ListMap errors;
	
	private ResourceBundle resourceBundle;
	
	/**
	 * Stays null until writeToQuery first resolves it through classForName, then is reused by
	 * every instance.
	 */
	static private Class ejbqlQueryFormatClass;
	
public MWEjbXmlTranslator(MWProject mwProject, EjbJarXMLDocument document) {
	super();
	this.project = mwProject;
	
	this.ejbJarXmlDocument = document;
	setErrors(new ListMap());
	
	// The bundle supplies the message patterns for every error this class records, looked up by
	// keys such as ejbClassNotFound.
	this.resourceBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.model.ejbjar.ModelEjbJarBundle");
}
public void addError(MWError error) {
	getErrors().put(error, error);
}
/**
 * Looks up a builder query named like the ejb-jar query method, ignoring parameters; when none
 * exists the query manager adds one built from the ejb query, so the caller gets either an
 * existing or a new query.
 */
public MWQuery getMWQueryForEjbQuery(MWQueryManager queryManager, Query ejbQuery) {
	ejbQuery.getQueryMethod().getMethodName();
	
	MWQuery bldrQuery = queryManager.getQueryNamed(ejbQuery.getQueryMethod().getMethodName());
	if(bldrQuery != null) {
		return bldrQuery;
	}
	
	//There is no Builder query with a name matching the query method name in the ejb-jar.
	//Add a new ejbql query to the Builder
	return queryManager.addEjbQuery(ejbQuery);
}
private MWEjbDescriptor getEjbDescriptorForEjbName(String ejbName) {
	return getEjbDescriptorForEntity(getEntityForEjbName(ejbName));
}
/**
 * Resolves the entity's ejb-class name to a project type and asks for its descriptor with false,
 * so a class without an EJB descriptor yields null, as does a null entity.
 */
protected MWEjbDescriptor getEjbDescriptorForEntity(Entity entity) {
	if(entity == null) {
		return null;
	}
	String ejbClassName = entity.getEjbClass();
	MWClass bldrClass = this.project.typeNamed(ejbClassName);
	return this.project.getMWEjbDescriptorForClass(bldrClass, false);
}
protected Iterator getEjbDescriptorIterator() {
	return this.project.getAllEjbDescriptors().iterator();
}
public EjbJarXMLDocument getEjbJarXmlDocument() {
	return ejbJarXmlDocument;
}
/**
 * Matches the descriptor's class name against each entity's ejb-class; null means no entity uses
 * that class.
 */
public Entity getEntityForDescriptor(MWDescriptor descriptor) {
	return ejbJarXmlDocument.getEjbJar().getEntityForEjbClass(descriptor.getMWClass().getName());
}
private Entity getEntityForEjbName(String ejbName) {
	return ejbJarXmlDocument.getEjbJar().getEntityForEjbName(ejbName);
}
protected Iterator getEntityIterator() {
	return ejbJarXmlDocument.getEjbJar().getEntities().iterator();
}
public ListMap getErrors() {
	return this.errors;
}
/**
 * Returns the first relationship where either role's source ejb name equals the mapping's
 * descriptor's ejb name and that role's cmr-field is named like the mapping. A role without a
 * cmr-field never matches, so a one-way relationship is found only through the mapping on its
 * navigable side.
 */
protected Relationship getRelationshipForTableReferenceMapping(MWTableReferenceMapping tableRefMapping) {
	MWEjbDescriptor ejbDescriptor = (MWEjbDescriptor)tableRefMapping.getDescriptor();
	Iterator relIt = getRelationshipIterator();
	while(relIt.hasNext()) {
        Relationship nextRel = (Relationship)relIt.next();
		RelationshipRole role1 = nextRel.getRole1();
		RelationshipRole role2 = nextRel.getRole2();
		if(
			(

				role1.getRelationshipRoleSource().getEjbName().equals(ejbDescriptor.getEjbName())
				&& role1.getCmrField() != null
				&& role1.getCmrField().getName().equals(tableRefMapping.getName())
			)

				|| 
				(
				role2.getRelationshipRoleSource().getEjbName().equals(ejbDescriptor.getEjbName())
				&& role2.getCmrField() != null
				&& role2.getCmrField().getName().equals(tableRefMapping.getName())
				)
			
		) {
			return nextRel;
		}
	}
	return null;
}
/**
 * A document without a relationships element yields an empty iterator, so callers loop zero times
 * instead of handling null.
 */
private Iterator getRelationshipIterator() {
    Relationships rels = ejbJarXmlDocument.getEjbJar().getRelationships();
    if(rels == null) {
        return new Vector().iterator();
    }
	return rels.getRelationships().iterator();
}
/**
 * Builds the signature shown in error messages; method findByName with params java.lang.String and
 * int gives findByName(java.lang.String, int), and with no params findByName().
 */
protected String getQuerySignature(Query ejbQuery) {
	ejbQuery.getQueryMethod().getMethodName();
	String querySignature = ejbQuery.getQueryMethod().getMethodName() + "(";
	Iterator params = ejbQuery.getQueryMethod().getParams().iterator();
	while(params.hasNext()) {
		querySignature += params.next();
		if(params.hasNext()) {
			querySignature += ", ";
		}
	}
	querySignature += ")";
	return querySignature;
}
/**
 * True when any method of the class passes the three-argument check; a class with no methods gives
 * false.
 */
protected boolean hasMatchingMethodParam(MWClass remoteHomeOrLocalHomeInterfaceClass, Query query) {
	Iterator stream = remoteHomeOrLocalHomeInterfaceClass.methods();
	while(stream.hasNext()) {
		if(hasMatchingMethodParam(remoteHomeOrLocalHomeInterfaceClass, query, (MWMethod)stream.next())) { 
			return true; 
		}
	}
	return false;
}
/**
 * A method matches when its name equals the query method name, its parameter count equals the
 * query's, and each parameter's display string equals the ejb-jar param at the same position. A
 * method findByAge(int) matches params [int] but not [java.lang.Integer], since the comparison is
 * plain string equality.
 */
protected boolean hasMatchingMethodParam(MWClass remoteHomeOrLocalHomeInterfaceClass, Query query, MWMethod method) {
	if(!method.getName().equals(query.getQueryMethod().getMethodName())) {
		return false;
	}
	List remoteHomeMethodParamList = CollectionTools.list(method.parameterTypeDeclarations());
	Vector ejbMethodParamList = query.getQueryMethod().getParams();
	int index = 0;
	// The size check comes first so the positional get below never reads past the end of the
	// ejb-jar list.
	if(remoteHomeMethodParamList.size() != ejbMethodParamList.size()) {
		return false;
	}
	Iterator rList = remoteHomeMethodParamList.iterator();
	while(rList.hasNext()) {
		MWTypeDeclaration methodParam = (MWTypeDeclaration)rList.next();
		String bldrMethodType = methodParam.displayString();
		String ejbMethodType = (String)ejbMethodParamList.get(index);
		if(!bldrMethodType.equals(ejbMethodType)) {
			return false;
		}
		index++;
	}
	return true;
}
/**
 * Returns false for every attribute; updateDescriptorCMFieldMapping consults it before reporting a
 * concrete instance variable, so that report is not made here.
 */
public boolean attributeHasEntryInEjbJar(MWClassAttribute attributeAdded) {
    return false;
}
/**
 * Returns true for every mapping, so writeToEntityCmpFields decides on the attribute kind and
 * mapping state alone.
 */
protected boolean mappingHasEntryInEjbJar(MWMapping mapping) {
    return true;
}
public void setErrors(ListMap newErrors) {
	errors = newErrors;
}
/**
 * Copies the entity's ejb name, interface names and primary key class onto the descriptor; query
 * syncing runs after the interface names are set, since it reaches the home interfaces through the
 * descriptor.
 */
protected void updateDescriptorBasic(MWEjbDescriptor ejbDescriptor, Entity entity) {
	ejbDescriptor.setEjbName(entity.getEjbName());

	ejbDescriptor.setLocalInterfaceName(entity.getLocal());
	ejbDescriptor.setLocalHomeInterfaceName(entity.getLocalHome());
	ejbDescriptor.setRemoteInterfaceName(entity.getRemote());
	ejbDescriptor.setRemoteHomeInterfaceName(entity.getRemoteHome());
	ejbDescriptor.setPrimaryKeyClassName(entity.getPrimaryKeyClass());
	updateQueryManager(ejbDescriptor, entity);
}
/**
 * A cmp-field whose attribute cannot be found is reported and skipped. Otherwise the attribute's
 * mapping is reused, or an inherited unmapped mapping is added, and flagged as having an ejb-jar
 * entry; relationship cmr-fields pass through here too.
 */
protected void updateDescriptorCMFieldMapping(MWEjbDescriptor ejbDescriptor, CmpField cmpField) {
    MWClass ejbClass = ejbDescriptor.getMWClass();
    MWClassAttribute attribute = this.attributeForCMField(ejbClass, cmpField);
    if(attribute == null) {
        String errorDescription = MessageFormat.format(this.resourceBundle.getString("ejb20AttributeDoesNotExist"), cmpField.getName(), ejbClass.getName()); 
        this.addError(new MWError(errorDescription));
    }else {
        if(!attribute.isEjb20Attribute() && attributeHasEntryInEjbJar(attribute)) {
            String errorDescription = MessageFormat.format(this.resourceBundle.getString("concreteInstanceVariableExists"), cmpField.getName(), ejbClass.getName());
            this.addError(new MWError(errorDescription));
            return;
        }
        MWMapping mapping = ejbDescriptor.mappingFor(attribute);
        if(mapping == null) {
            mapping = buildUmappedMapping(ejbDescriptor, attribute);
			ejbDescriptor.addMapping(mapping);
        }
        mapping.setHasEntryInEjbJarXML(true);
    }
}
/**
 * Searches the class's attributes, then its EJB 2.0 attributes, then the superclass chain
 * recursively, refreshing each superclass before searching it; null when the top of the chain has
 * no match.
 */
protected MWClassAttribute attributeForCMField(MWClass ejbClass, CmpField cmField) {
    MWClassAttribute attribute = ejbClass.attributeNamed(cmField.getName());
    if(attribute == null) {
        attribute = ejbClass.ejb20AttributeNamed(cmField.getName());
    }
    if(attribute == null && ejbClass.getSuperclass() != null) {
        refreshEntityBeanClass(ejbClass.getSuperclass());
        attribute = attributeForCMField(ejbClass.getSuperclass(), cmField);
    }
    return attribute;
}
protected MWMapping buildUmappedMapping(MWEjbDescriptor ejbDescriptor, MWClassAttribute attribute) {
    MWMapping mapping = new MWUnmappedMapping(ejbDescriptor, attribute);
    mapping.setInherited(true);
    return mapping;
}
/**
 * Only EJB 2.0 descriptors get cmp-field mappings; any other descriptor has its class's EJB 2.0
 * attributes cleared and the entity's cmp-fields are ignored.
 */
protected void updateDescriptorCmpFieldMappings(MWEjbDescriptor ejbDescriptor, Entity entity) {
    //Remove all EJB 2.0 attributes from the class of a descriptor that is not an EJB 2.0 descriptor.
    if(!ejbDescriptor.isEjb20Descriptor()) {
        ejbDescriptor.getMWClass().clearEjb20Attributes();
        return;
    }
    	
    Iterator cmpFieldIt = entity.getCmpFields().iterator();
    while(cmpFieldIt.hasNext()) {
        this.updateDescriptorCMFieldMapping(ejbDescriptor, (CmpField)cmpFieldIt.next());
    }
}
/**
 * Looks up each role's cmr-field mapping on its own descriptor, converts it by multiplicity, then
 * points each found mapping at the other descriptor. A mapping whose opposite role has no
 * cmr-field gets a null partner and is marked not bidirectional.
 */
protected void updateDescriptorRelationship(MWEjbDescriptor ejbDescriptor1, MWEjbDescriptor ejbDescriptor2, Relationship relationship) {
	RelationshipRole role1 = relationship.getRole1();
	RelationshipRole role2 = relationship.getRole2();
	MWMapping mapping1 = null;
	MWTableReferenceMapping trefMapping1 = null;
	if(role1.getCmrField() != null) {
		mapping1 = ejbDescriptor1.getMappingNamed(role1.getCmrField().getName());
	}
	
	if(mapping1 != null) {
		updateMappingMultiplicity(mapping1, role1, role2);
		// Fetched again after the conversion instead of reusing mapping1, so the cast applies to
		// whatever mapping the descriptor holds under that name afterwards.
		trefMapping1 = (MWTableReferenceMapping)ejbDescriptor1.getMappingNamed(role1.getCmrField().getName());
	}
	MWMapping mapping2 = null;
	MWTableReferenceMapping trefMapping2 = null;
	if(role2.getCmrField() != null) {
		mapping2 = ejbDescriptor2.getMappingNamed(role2.getCmrField().getName());
	}
	if(mapping2 != null) {	
		updateMappingMultiplicity(mapping2, role2, role1);
		trefMapping2 = (MWTableReferenceMapping)ejbDescriptor2.getMappingNamed(role2.getCmrField().getName());
	}
	if(trefMapping1 != null) {
		trefMapping1.setReferenceDescriptor(ejbDescriptor2);
		trefMapping1.setRelationshipPartnerMapping(trefMapping2);
		trefMapping1.setMaintainsBidirectionalRelationship(trefMapping2 != null);
	}
	if(trefMapping2 != null) {
		trefMapping2.setReferenceDescriptor(ejbDescriptor1);
		trefMapping2.setRelationshipPartnerMapping(trefMapping1);
		trefMapping2.setMaintainsBidirectionalRelationship(trefMapping1 != null);
	}
}
/**
 * Descriptors must exist and have refreshed classes before cmp-field mappings are built, and those
 * mappings must exist before relationships convert and link them.
 */
protected void updateDescriptors() {
	this.updateDescriptorsBasic();
	this.updateDescriptorsCmpFieldMappings();
	this.updateDescriptorsRelationships();
}
protected void updateDescriptorsBasic() {
	// Refreshing all external types first lets the per-entity lookups below see current attributes
	// and methods.
	this.project.getRepository().refreshExternalTypes();//update all external classes to get fresh attributes
	
	Iterator entityIt = getEntityIterator();
	while(entityIt.hasNext()) {
		Entity nextEntity = (Entity)entityIt.next();
		String ejbClassName = nextEntity.getEjbClass();
		MWClass ejbClass = this.project.typeNamed(ejbClassName);
		// Passes true here, where getEjbDescriptorForEntity passes false; a null result skips the
		// entity's basic update.
		MWEjbDescriptor ejbDescriptor = this.project.getMWEjbDescriptorForClass(ejbClass, true);
		refreshEntityBeanClass(ejbClass);
		if(ejbDescriptor != null) {
			updateDescriptorBasic(ejbDescriptor,  nextEntity);
		}
	}
	// Second pass: each EJB descriptor whose class has no entity in the document has
	// asMWClassDescriptor called on it.
	Iterator ejbDescIt = this.project.getAllEjbDescriptors().iterator();
	while(ejbDescIt.hasNext()) {
		MWEjbDescriptor nextEjbDescriptor = (MWEjbDescriptor)ejbDescIt.next();
		if(getEntityForDescriptor(nextEjbDescriptor) == null) {
			nextEjbDescriptor.asMWClassDescriptor();
		}
	}
}
/**
 * Uses the EJB 2.0 refresh policy for EJB 2.0 projects and the default policy otherwise; a class
 * that cannot be found is recorded as an error and the update continues.
 */
private void refreshEntityBeanClass(MWClass beanClass) {
	MWClassRefreshPolicy refreshPolicy;
	if(this.project.isEjb20Project()) {
		refreshPolicy = new Ejb20MWClassRefreshPolicy();
	}else {
		refreshPolicy = new DefaultMWClassRefreshPolicy();
	}
	try {
		beanClass.refresh(refreshPolicy);
	} catch (ExternalClassNotFoundException cnfe) {
		String errorDescription = MessageFormat.format(this.resourceBundle.getString("ejbClassNotFound"), beanClass.getName()); 
		this.addError(new MWError(errorDescription));
	}
}
protected void updateDescriptorsCmpFieldMappings() {
	Iterator entityIt = getEntityIterator();
	while(entityIt.hasNext()) {
		Entity nextEntity = (Entity)entityIt.next();
		MWEjbDescriptor ejbDescriptor = getEjbDescriptorForEntity(nextEntity);
		if(ejbDescriptor != null) {
			updateDescriptorCmpFieldMappings(ejbDescriptor,  nextEntity);
		}
	}
}
/**
 * For each relationship, each role's cmr-field is first handled like a cmp-field so its mapping
 * exists; linking then needs both descriptors, since each becomes the other's reference
 * descriptor.
 */
protected void updateDescriptorsRelationships() {
	Iterator relIt = getRelationshipIterator();
	while(relIt.hasNext()) {
		Relationship nextRelationship = (Relationship)relIt.next();
		RelationshipRole role1 = nextRelationship.getRole1();
		MWEjbDescriptor relationshipDesc1 = this.getEjbDescriptorForEjbName(role1.getRelationshipRoleSource().getEjbName());
		RelationshipRole role2 = nextRelationship.getRole2();
		MWEjbDescriptor relationshipDesc2 = this.getEjbDescriptorForEjbName(role2.getRelationshipRoleSource().getEjbName());
		if(relationshipDesc1 != null && role1.getCmrField() != null) {
			updateDescriptorCMFieldMapping(relationshipDesc1, role1.getCmrField());
		}
		if(relationshipDesc2 != null && role2.getCmrField() != null) {
			updateDescriptorCMFieldMapping(relationshipDesc2, role2.getCmrField());
		}
		
		//Both Ejb descriptors must exist before each one can add a table reference mapping to the other as a reference descriptor
		if(relationshipDesc1 != null && relationshipDesc2 != null) {
			updateDescriptorRelationship(relationshipDesc1, relationshipDesc2, nextRelationship);
		}
	}
}
/**
 * Many/Many becomes many-to-many, One/Many becomes one-to-many, and any One target becomes
 * one-to-one, so source Many with target One is one-to-one too. A target multiplicity other than
 * One or Many, with no Many/Many or One/Many match, leaves the mapping unchanged.
 */
protected void updateMappingMultiplicity(MWMapping mapping, RelationshipRole sourceRole, RelationshipRole targetRole) {
	if("Many".equals(sourceRole.getMultiplicity()) && "Many".equals(targetRole.getMultiplicity())) {
		mapping.asMWManyToManyMapping();
	}else if("One".equals(sourceRole.getMultiplicity()) && "Many".equals(targetRole.getMultiplicity())) {
		mapping.asMWOneToManyMapping();
	}else if("One".equals(targetRole.getMultiplicity())) {
		mapping.asMWOneToOneMapping();
	}
}
/**
 * The persistence type is set before descriptors are updated, since refreshEntityBeanClass checks
 * isEjb20Project while refreshing bean classes.
 */
public void updateProject() {
	this.errors = new ListMap();
	this.updateProjectPersistence();
	this.updateDescriptors();
}
/**
 * Collects the distinct persistence kinds: Bean gives EJB BMP, Container with cmp-version 1.x or
 * 2.x gives the CMP kinds, and a Container entity with any other version adds nothing. One kind is
 * stored; several are reported and the first found is used; none is reported and the project is
 * left as is. Entities Bean then Container 2.x give two kinds, an error, and EJB BMP.
 */
protected void updateProjectPersistence() {
    Vector entityPersistenceVector = new Vector();
    Iterator entityIt = this.getEntityIterator();
    while(entityIt .hasNext()) {
        Entity nextEntity = (Entity)entityIt.next();
        String entityPersistenceType = nextEntity.getPersistenceType();
        String entityPersistence = null;
        if("Bean".equals(entityPersistenceType)) {
            entityPersistence = "EJB BMP";
        }else if("Container".equals(entityPersistenceType)) {
            if(this.entityIsCmpVersion1(nextEntity)) {
                entityPersistence = "EJB 1.1 CMP";
            }else if (this.entityIsCmpVersion2(nextEntity)) {
                entityPersistence = "EJB 2.0 CMP";
            }
        }
        if(entityPersistence != null && !entityPersistenceVector.contains(entityPersistence)) {
            entityPersistenceVector.add(entityPersistence);
        }
    }
    //if entity beans of different persistence types exist, report it and use the first type found
    if(entityPersistenceVector.size() > 1) {
        String errorDescription = this.resourceBundle.getString("notSinglePersistenceType");
        this.addError(new MWError(errorDescription));
        this.project.getEjbPolicy().setEjbPersistenceType((String)entityPersistenceVector.firstElement());
    }else if(entityPersistenceVector.size() == 0) {
        String errorDescription = this.resourceBundle.getString("noPersistenceTypeSpecified");
        this.addError(new MWError(errorDescription));
    }else {
        this.project.setEjbPersistenceType((String)entityPersistenceVector.firstElement());
    }
}
protected boolean entityIsCmpVersion2(Entity entity) {
    return "2.x".equals(entity.getCmpVersion());
}
protected boolean entityIsCmpVersion1(Entity entity) {
    return "1.x".equals(entity.getCmpVersion());
}
/**
 * Returns the first method with the given name regardless of parameters; overloads are told apart
 * only by hasMatchingMethodParam.
 */
private MWMethod getMethodNamed(MWClass type, String methodName) {
	Iterator stream = type.methods();
	while(stream.hasNext()) {
		MWMethod method = (MWMethod)stream.next();
		if(method.getName().equals(methodName)) {
			return method;
		}
	}
	return null;
}
/**
 * Sets the descriptor alias from the abstract schema name, then matches each ejb-jar query to a
 * method: finders on the remote and local home interfaces, selectors on the bean class. A match
 * updates or creates the builder query with that method's return type and flags it as present in
 * the ejb-jar; an unmatched query is recorded as an error.
 */
public void updateQueryManager(MWEjbDescriptor ejbDescriptor, Entity entity) {
	MWQueryManager queryManager = ejbDescriptor.getQueryManager();
	List currentEjbQueries = new Vector();

	queryManager.setDescriptorAlias(entity.getAbstractSchemaName());

	MWClass remoteHomeInterfaceClass = null;
	MWClass localHomeInterfaceClass = null;
	// A missing remote home is not reported on its own; it is reported only together with a
	// missing local home below.
	try {
			remoteHomeInterfaceClass = ejbDescriptor.refreshedRemoteHomeInterface();
	}catch(ExternalClassNotFoundException cnfe) {
	}
	try {
			localHomeInterfaceClass = ejbDescriptor.refreshedLocalHomeInterface();
	}catch(ExternalClassNotFoundException cnfe) {
		if(remoteHomeInterfaceClass == null) {
			String errorDescription = this.resourceBundle.getString("neitherHomeNorRemoteInterfaceFound", new Object[]{ejbDescriptor.getMWClass().getName()} );
			addError(new MWError(errorDescription));
		}

	}

	// With neither home interface available no query is examined, selectors included.
	if(localHomeInterfaceClass != null || remoteHomeInterfaceClass != null) {
		if(entity.getQueries() != null) {
			Iterator queryIt = entity.getQueries().iterator();
			while(queryIt.hasNext()) {
				Query nextQuery = (Query)queryIt.next();
				String methodName = nextQuery.getQueryMethod().getMethodName();
				if(nextQuery.isFinder()) {
					boolean foundFinderOnRemoteHome = false;
					boolean foundFinderOnLocalHome = false;
					// A finder matched on both homes is updated twice, local home last, so the
					// local home method's return type is the one that remains.
					if(remoteHomeInterfaceClass != null && getMethodNamed(remoteHomeInterfaceClass, methodName) != null) {
						if(hasMatchingMethodParam(remoteHomeInterfaceClass, nextQuery)) {
							MWQuery finder = getMWQueryForEjbQuery(queryManager, nextQuery);
							if(finder != null) {
								// The return type comes from the first method named like the
								// builder query, which getMWQueryForEjbQuery found or created
								// under the query method name.
								MWClass queryReturnType = getMethodNamed(remoteHomeInterfaceClass, finder.getName()).getReturnTypeDeclaration().getType();
								finder.updateQuery(nextQuery, queryReturnType);
								finder.setHasEntryInEjbJarXML(true);
								currentEjbQueries.add(finder);
								foundFinderOnRemoteHome = true;
							}
						}
					}
					if(localHomeInterfaceClass != null && getMethodNamed(localHomeInterfaceClass, methodName) != null) {
						if(hasMatchingMethodParam(localHomeInterfaceClass, nextQuery)) {
							MWQuery finder = getMWQueryForEjbQuery(queryManager, nextQuery);
							if(finder != null) {
								MWClass queryReturnType = getMethodNamed(localHomeInterfaceClass, finder.getName()).getReturnTypeDeclaration().getType();
								finder.updateQuery(nextQuery, queryReturnType);
								finder.setHasEntryInEjbJarXML(true);
								currentEjbQueries.add(finder);
								foundFinderOnLocalHome = true;
							}
						}
					}
					// Reported only when neither home matched; a finder matched on one home is not
					// an error for the other.
					if(!foundFinderOnRemoteHome && !foundFinderOnLocalHome) {
						//No matching method was found in the Home or Local home interfaces
						String querySignature = this.getQuerySignature(nextQuery);
						String errorDescription = this.resourceBundle.getString("finderDoesNotExistOnRemoteHomeAndLocalHome", new Object[] {querySignature, entity.getEjbName()});
						addError(new MWError(errorDescription));
					}
				}else if(nextQuery.isSelector()) {
					MWClass beanClass = ejbDescriptor.getMWClass();
					// A selector must be declared on the bean class with exactly matching
					// parameter type strings; otherwise its signature is reported.
					if(beanClass != null && getMethodNamed(beanClass, methodName) != null && hasMatchingMethodParam(beanClass, nextQuery)) {
						MWQuery selector = getMWQueryForEjbQuery(queryManager, nextQuery);	
						if(selector != null) {
							MWClass queryReturnType = getMethodNamed(beanClass, selector.getName()).getReturnTypeDeclaration().getType();
							selector.updateQuery(nextQuery, queryReturnType);
							selector.setHasEntryInEjbJarXML(true);
							currentEjbQueries.add(selector);
						}
					}else {
						//No matching method was found in the bean class
						String querySignature = this.getQuerySignature(nextQuery);
						String errorDescription = this.resourceBundle.getString("selectorNotDefinedInBeanClass", querySignature);
						addError(new MWError(errorDescription));
					}
				}
			}
		}
	}
}
/**
 * A null argument keeps the current document, creating an empty one only when there is none; a
 * non-null argument replaces it before the project is written.
 */
public void writeToDOM(EjbJarXMLDocument doc) {
	if(doc == null) {
		if(ejbJarXmlDocument == null) {
			ejbJarXmlDocument = new EjbJarXMLDocument();
		}
	}else {
		this.ejbJarXmlDocument = doc;
	}
	this.writeToEjbJar();
}
protected void writeToEjbJar() {
	this.writeToEntities();
	this.writeToRelationships();
}
/**
 * The basic pass adds any missing entity, so the cmp-field and query passes can look up an entity
 * for every descriptor.
 */
protected void writeToEntities() {
	this.writeToEntitiesBasic();
	this.writeToEntitiesCmpFields();
	this.writeToEntitiesQueries();
}
/**
 * Updates or adds one entity per EJB descriptor, then removes entities whose class has no EJB
 * descriptor; removal runs after the additions, so newly added entities already match a
 * descriptor.
 */
protected void writeToEntitiesBasic() {
		Iterator ejbDescIt = this.getEjbDescriptorIterator();
		while(ejbDescIt.hasNext()) {
			MWEjbDescriptor ejbDescriptor = (MWEjbDescriptor)ejbDescIt.next();
			Entity entity = getEntityForDescriptor(ejbDescriptor);
			if(entity == null) {
				entity = new Entity();
				ejbJarXmlDocument.getEjbJar().addEntity(entity);
			}
			this.writeToEntityBasic(entity, ejbDescriptor);
		}
		//Remove any extraneous Entities left over from before
		Iterator entityIt = this.getEntityIterator();
		while(entityIt.hasNext()) {
			Entity entity = (Entity)entityIt.next();
			if(this.getEjbDescriptorForEntity(entity) == null) {
				ejbJarXmlDocument.getEjbJar().removeEntity(entity);
			}
		}

}
protected void writeToEntitiesCmpFields() {
		Iterator ejbDescIt = this.getEjbDescriptorIterator();
		while(ejbDescIt.hasNext()) {
			MWEjbDescriptor ejbDescriptor = (MWEjbDescriptor)ejbDescIt.next();
			Entity entity = getEntityForDescriptor(ejbDescriptor);
			this.writeToEntityCmpFields(entity, ejbDescriptor);
		}

}
protected void writeToEntitiesQueries() {
		Iterator ejbDescIt = this.getEjbDescriptorIterator();
		while(ejbDescIt.hasNext()) {
			MWEjbDescriptor ejbDescriptor = (MWEjbDescriptor)ejbDescIt.next();
			Entity entity = getEntityForDescriptor(ejbDescriptor);
			entity.setQueries(null);
			this.writeToEntityQueries(entity, ejbDescriptor);
		}
}

/**
 * Local interfaces and the abstract schema name are written for every persistence type except EJB
 * 1.1 CMP. EJB BMP writes persistence type Bean and clears cmp-version; anything else writes
 * Container with 1.x for EJB 1.1 CMP and 2.x otherwise.
 */
protected void writeToEntityBasic(Entity entity, MWEjbDescriptor ejbDescriptor) {
	String persistenceType = this.project.getEjbPolicy().getEjbPersistenceType();

	entity.setEjbName(ejbDescriptor.getEjbName());
	entity.setHome(ejbDescriptor.getRemoteHomeInterfaceName());
	entity.setRemote(ejbDescriptor.getRemoteInterfaceName());
	if(persistenceType != "EJB 1.1 CMP") {
		entity.setLocalHome(ejbDescriptor.getLocalHomeInterfaceName());
		entity.setLocal(ejbDescriptor.getLocalInterfaceName());
		entity.setAbstractSchemaName(ejbDescriptor.getQueryManager().getDescriptorAlias());
	}
	entity.setEjbClass(ejbDescriptor.getMWClass().getName());


	entity.setPrimaryKeyClass(ejbDescriptor.getPrimaryKeyClassName());
	
	
	if(this.project.getEjbPolicy().getEjbPersistenceType() == "EJB BMP") {
		entity.setPersistenceType("Bean");
		entity.setCmpVersion(null);
	}else {
		entity.setPersistenceType("Container");
		if(this.project.getEjbPolicy().getEjbPersistenceType() == "EJB 1.1 CMP") {
			entity.setCmpVersion("1.x");
		}else {
			entity.setCmpVersion("2.x");
		}
	}
}
/**
 * Rebuilds cmp-fields from scratch: a mapping is listed when its attribute is an EJB 2.0 attribute
 * not referring to an EJB descriptor, or a concrete attribute that is mapped; then each primary
 * key mapping is added if not yet listed.
 */
protected void writeToEntityCmpFields(Entity entity, MWEjbDescriptor ejbDescriptor) {
	entity.setCmpFields(null);
    Iterator mappingIt = ejbDescriptor.mappings();
    while(mappingIt.hasNext()) {
        MWMapping mapping = (MWMapping)mappingIt.next();
        // True only for a table reference mapping whose reference descriptor is set and is an EJB
        // descriptor; writeToRelationships writes those as relationships instead of cmp-fields.
        boolean mappingIsReferenceToEjbDescriptor = mapping.isTableReferenceMapping() && ((MWTableReferenceMapping)mapping).getReferenceDescriptor() != null && ((MWTableReferenceMapping)mapping).getReferenceDescriptor().isEjbDescriptor();
        if( this.mappingHasEntryInEjbJar(mapping) && (
             (mapping.getInstanceVariable().isEjb20Attribute() && !mappingIsReferenceToEjbDescriptor)
        
			|| (!mapping.getInstanceVariable().isEjb20Attribute() && !mapping.isUnmapped())
			)
        ) {
            entity.addCmpField(mapping.getName());
        }
    }
    Iterator pkMappingIt = ejbDescriptor.getPrimaryKeyMappings().iterator();
    while(pkMappingIt.hasNext()) {
        MWMapping mapping = (MWMapping)pkMappingIt.next();
        if(entity.getCmpFieldNamed(mapping.getName()) == null) {
            entity.addCmpField(mapping.getName());
        }
        // Each primary key mapping overwrites prim-key-field, so the last one decides: its name
        // when its attribute type equals the primary key class, otherwise null. A single key
        // mapping of type java.lang.Integer with primary key class java.lang.Integer names that
        // mapping.
        if(mapping.getInstanceVariable().getType().getName().equals(entity.getPrimaryKeyClass())) {
            entity.setPrimaryKeyField(mapping.getName());
        }else {
            entity.setPrimaryKeyField(null);
        }
	}
}
/**
 * Queries are cleared first, and EJB 1.1 CMP projects get none; others get one query element per
 * finder or ejbSelect, findByPrimaryKey excepted.
 */
protected void writeToEntityQueries(Entity entity, MWEjbDescriptor ejbDescriptor) {
	entity.setQueries(null);
	if(this.project.getEjbPolicy().getEjbPersistenceType() == "EJB 1.1 CMP") {
		return;
	}
	Iterator queryIt = ejbDescriptor.getQueryManager().queries();
	while(queryIt.hasNext()) {
		MWQuery bldrQuery = (MWQuery)queryIt.next();
		//Only finders and ejbSelects are written, findByPrimaryKey excepted
		if(bldrQuery.isFinder() || bldrQuery.isEjbSelect()) {
			if(!bldrQuery.isFindByPrimaryKey()) {
				Query query = new Query();
				entity.addQuery(query);
				writeToQuery(query, bldrQuery);
			}
		}
	}
}
/**
 * Writes the method name and each parameter's type, then the EJB QL text: a query whose format is
 * the EJB QL format or a subclass writes its string, or a fixed marker when that string is empty;
 * any other format writes the marker.
 */
protected void writeToQuery(Query query, MWQuery bldrQuery) {
	QueryMethod queryMethod = query.getQueryMethod();
	
	//Write QueryMethod
	queryMethod.setMethodName(bldrQuery.getName());
	Iterator paramIt = bldrQuery.parameters();
	while(paramIt.hasNext()) {
		queryMethod.addParam(((MWQueryParameter)paramIt.next()).getType());
	}
	
	//Write EJBQL
	Class formatClass = ejbqlQueryFormatClass;
	if(formatClass == null) {
		formatClass = classForName("oracle.toplink.workbench.model.query.MWEJBQLQueryFormat");
		ejbqlQueryFormatClass = formatClass;
	}
	if(formatClass.isAssignableFrom(bldrQuery.getQueryFormat().getClass())) {
		String ejbql = ((MWStringQueryFormat)bldrQuery.getQueryFormat()).getQueryString();
		query.setEjbql((StringUtility.isEmptyString(ejbql) ? "TopLink_Implemented_Query" : ejbql));
	}else {
		query.setEjbql("TopLink_Implemented_Query");
	}
}
/**
 * Treats role2 as the source when its source ejb name matches the owning descriptor, otherwise
 * role1. The name is computed after the roles are written, so a new relationship joins the written
 * ejb names, such as Order-LineItem.
 */
protected void writeToRelationship(Relationship relationship, MWTableReferenceMapping tableRefMapping) {
		RelationshipRole role1 = relationship.getRole1();
		RelationshipRole role2 = relationship.getRole2();
		MWEjbDescriptor owningEjbDescriptor = (MWEjbDescriptor)tableRefMapping.getDescriptor();
		//the role whose source is the descriptor owning the mapping is written as the source role
		if(role2.getRelationshipRoleSource().getEjbName().equals(owningEjbDescriptor.getEjbName())) {
			writeToRelationshipRoles(role2, role1, tableRefMapping);
		}else {
			writeToRelationshipRoles(role1, role2, tableRefMapping);
		}
		if(relationship.getRelationshipName() == null) {
			relationship.setRelationshipName(role1.getRelationshipRoleSource().getEjbName() + "-" + role2.getRelationshipRoleSource().getEjbName());
		}
}
/**
 * Sets both source ejb names from the mapping and its reference descriptor, and uses the partner
 * mapping only when the mapping maintains a bidirectional relationship. Many-to-many writes
 * Many/Many, one-to-many writes One/Many, and anything else writes target One with source Many
 * only when the partner is one-to-many.
 */
protected void writeToRelationshipRoles(RelationshipRole sourceRole, RelationshipRole targetRole, MWTableReferenceMapping sourceTableRefMapping) {
	MWEjbDescriptor sourceDescriptor = (MWEjbDescriptor)sourceTableRefMapping.getDescriptor();
	MWEjbDescriptor targetDescriptor = (MWEjbDescriptor)sourceTableRefMapping.getReferenceDescriptor();
	sourceRole.getRelationshipRoleSource().setEjbName(sourceDescriptor.getEjbName());
	targetRole.getRelationshipRoleSource().setEjbName(targetDescriptor.getEjbName());
	
	MWTableReferenceMapping targetTableRefMapping = null;
	if(sourceTableRefMapping.isMaintainsBidirectionalRelationship()) {
		if(sourceTableRefMapping.getRelationshipPartnerMapping() != null && sourceTableRefMapping.getRelationshipPartnerMapping().isTableReferenceMapping()) {
			targetTableRefMapping = (MWTableReferenceMapping)sourceTableRefMapping.getRelationshipPartnerMapping();
		}
	}

	if(sourceTableRefMapping.isManyToManyMapping()) {
		sourceRole.setMultiplicity("Many");
		targetRole.setMultiplicity("Many");
	}else if(sourceTableRefMapping.isOneToManyMapping()) {
		sourceRole.setMultiplicity("One");
		targetRole.setMultiplicity("Many");
	}else {
		if(targetTableRefMapping != null && targetTableRefMapping.isOneToManyMapping()) {
			sourceRole.setMultiplicity("Many");
		}else {
			sourceRole.setMultiplicity("One");
		}
		targetRole.setMultiplicity("One");
	}

	writeToRelationshipRoleCmrField(sourceRole, sourceTableRefMapping);
	writeToRelationshipRoleCmrField(targetRole, targetTableRefMapping);

	// Each role cascades when the mapping on the opposite side is private owned; without a partner
	// the source role never cascades.
	sourceRole.setCascadeDelete(targetTableRefMapping != null && targetTableRefMapping.isPrivateOwned());
	targetRole.setCascadeDelete(sourceTableRefMapping.isPrivateOwned());
}
/**
 * A null mapping removes the cmr-field, making that side unnavigable. Otherwise the cmr-field is
 * created if absent and named after the mapping; its type is written only for java.util.Collection
 * or java.util.Set attributes and cleared for any other type.
 */
protected void writeToRelationshipRoleCmrField(RelationshipRole role, MWTableReferenceMapping tableRefMapping) {
	if(tableRefMapping == null) {
		role.setCmrField(null);
		return; 
	}
	if(role.getCmrField() == null) {
		role.setCmrField(new CmrField());
	}
	role.getCmrField().setName(tableRefMapping.getName());
	if(tableRefMapping.getInstanceVariable().getType().getName().equals("java.util.Collection")) {
		role.getCmrField().setFieldType("java.util.Collection");
	}else if(tableRefMapping.getInstanceVariable().getType().getName().equals("java.util.Set")) {
		role.getCmrField().setFieldType("java.util.Set");
	}else {
		role.getCmrField().setFieldType(null);
	}
}
/**
 * Non-EJB 2.0 projects lose all relationships. Otherwise each existing relationship starts as a
 * removal candidate; each table reference mapping pointing at an EJB descriptor finds or creates
 * its relationship, which is kept and rewritten, so a bidirectional pair rewrites the same element
 * from each side. Candidates never matched are removed at the end.
 */
protected void writeToRelationships() {
	if(!this.project.isEjb20Project()) {
		this.ejbJarXmlDocument.getEjbJar().setRelationships(null);
		return;
	}

	//Mark all current relationships as eligible for removal.  Relationships in the document that correspond to an existing Table reference mapping will be marked as ineligible.
	Collection deletedRelationships = new ArrayList();
	if(this.ejbJarXmlDocument.getEjbJar().getRelationships() != null) {
		deletedRelationships.addAll(this.ejbJarXmlDocument.getEjbJar().getRelationships().getRelationships());
	}
	Iterator ejbDescIt = this.getEjbDescriptorIterator();
	while(ejbDescIt.hasNext()) {
		MWEjbDescriptor ejbDescriptor = (MWEjbDescriptor)ejbDescIt.next();
		Iterator tableRefMapIt = ejbDescriptor.tableReferenceMappings();
		while(tableRefMapIt.hasNext()) {
			MWTableReferenceMapping tableRefMapping = (MWTableReferenceMapping)tableRefMapIt.next();
			if(tableRefMapping.getReferenceDescriptor() != null && tableRefMappingHasEntryInEjbJar(tableRefMapping)) {
				Relationship relationship = getRelationshipForTableReferenceMapping(tableRefMapping);
				if(relationship == null) {
					relationship = new Relationship();
					this.ejbJarXmlDocument.getEjbJar().addRelationship(relationship);
				}
				deletedRelationships.remove(relationship);//the relationship has matched with an existing table ref mapping.  
				writeToRelationship(relationship, tableRefMapping);
			}
		}
	}
	this.ejbJarXmlDocument.getEjbJar().removeRelationships(deletedRelationships);
}
/**
 * Only mappings whose reference descriptor is an EJB descriptor get relationship entries; the
 * caller checks that descriptor for null first.
 */
protected boolean tableRefMappingHasEntryInEjbJar(MWTableReferenceMapping tableRefMapping) {
    return tableRefMapping.getReferenceDescriptor().isEjbDescriptor();
}
/**
 * Return the Class for the given name.  Throw a NoClassDefFoundError if the class does not exist.
 */
static Class classForName(String className) {
	// Wraps the checked ClassNotFoundException in an error carrying the same message, so callers
	// need no throws clause.
	try {
		return Class.forName(className);

	} catch (ClassNotFoundException ex) {
		throw new NoClassDefFoundError(ex.getMessage());
	}
}
}
