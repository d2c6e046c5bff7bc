package oracle.toplink.workbench.model.generation;

import oracle.toplink.workbench.model.MWProject;

/**
 * The settings of generating descriptors (and their classes) from tables:
 * the project they go into, the package of the classes, and for EJB
 * descriptors whether local and remote interfaces are made.
 */
public class MWDescriptorGenerator
{
	private MWProject project;
	private String packageName;
	private boolean generateLocalInterfaces;
	private boolean generateRemoteInterfaces;

	public MWDescriptorGenerator() {
		super();
	}

	public MWDescriptorGenerator(MWProject project, String packageName, boolean generateLocalInterfaces, boolean generateRemoteInterfaces) {
		super();
		this.project = project;
		this.packageName = packageName;
		this.generateLocalInterfaces = generateLocalInterfaces;
		this.generateRemoteInterfaces = generateRemoteInterfaces;
	}

	public MWProject getProject() {
		return this.project;
	}

	public String getPackageName() {
		return this.packageName;
	}

	public boolean shouldGenerateLocalInterfaces() {
		return this.generateLocalInterfaces;
	}

	public boolean shouldGenerateRemoteInterfaces() {
		return this.generateRemoteInterfaces;
	}

	// ********** generating classes and descriptors from tables **********

	private java.util.Collection tables = new java.util.Vector();
	private final java.util.Map classNames = new java.util.HashMap();
	private boolean generateEjbs;
	private boolean generateMethodAccessors;
	private boolean generateBidirectionalRelationships;
	private java.util.Collection relationshipsToCreate = new java.util.Vector();

	public void setProject(MWProject project) {
		this.project = project;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setGenerateLocalInterfaces(boolean generateLocalInterfaces) {
		this.generateLocalInterfaces = generateLocalInterfaces;
	}

	public void setGenerateRemoteInterfaces(boolean generateRemoteInterfaces) {
		this.generateRemoteInterfaces = generateRemoteInterfaces;
	}

	/** The tables a class and descriptor are made for. */
	public void setTables(java.util.Collection tables) {
		this.tables = tables;
	}

	public void setGenerateEjbs(boolean generateEjbs) {
		this.generateEjbs = generateEjbs;
	}

	/** Whether each attribute gets a get and a set method. */
	public void setGenerateMethodAccessors(boolean generateMethodAccessors) {
		this.generateMethodAccessors = generateMethodAccessors;
	}

	public void setGenerateBidirectionalRelationships(boolean generateBidirectionalRelationships) {
		this.generateBidirectionalRelationships = generateBidirectionalRelationships;
	}

	/** The relationships (MWRelationshipHolder) mapped between the generated classes. */
	public void setRelationshipsToCreate(java.util.Collection relationshipsToCreate) {
		this.relationshipsToCreate = relationshipsToCreate;
	}

	/** The class made for the table gets this name (else one made from the table's name). */
	public void assignClassNameToTable(oracle.toplink.workbench.model.db.MWTable table, String className) {
		this.classNames.put(table, className);
	}

	/**
	 * Makes, for each table, a class with an attribute per field (and its get and
	 * set methods when asked) and the class's descriptor: the table is its primary
	 * table, its primary key fields the descriptor's, and each attribute is mapped
	 * directly to its field. Then maps the relationships chosen: a one-to-one in the
	 * class of the reference's source table, to the class of its target table, along
	 * the reference; a one-to-many in the class of the target table, to the class of
	 * the source table. Answers the descriptors, in the order of the tables.
	 */
	public java.util.Vector generateClassesAndDescriptors() {
		java.util.Vector descriptors = new java.util.Vector();
		java.util.Map descriptorsByTable = new java.util.HashMap();
		oracle.toplink.workbench.model.desc.MWDescriptorFactory factory = oracle.toplink.workbench.model.desc.MWDescriptorFactory.instance();
		for (java.util.Iterator stream = this.tables.iterator(); stream.hasNext(); ) {
			oracle.toplink.workbench.model.db.MWTable table = (oracle.toplink.workbench.model.db.MWTable) stream.next();
			oracle.toplink.workbench.model.desc.MWMappingDescriptor descriptor;
			String className = (String) this.classNames.get(table);
			if (this.generateEjbs) {
				descriptor = factory.newMWEjbDescriptor(this, table);
			} else if (className != null) {
				descriptor = factory.newMWClassDescriptor(this.project, className);
				((oracle.toplink.workbench.model.desc.MWClassDescriptor) descriptor).setPrimaryTable(table);
			} else {
				descriptor = factory.newMWClassDescriptor(this, table);
			}
			this.mapFields(descriptor, table);
			descriptors.add(descriptor);
			descriptorsByTable.put(table, descriptor);
		}
		for (java.util.Iterator stream = this.relationshipsToCreate.iterator(); stream.hasNext(); ) {
			this.mapRelationship((MWRelationshipHolder) stream.next(), descriptorsByTable);
		}
		return descriptors;
	}

	private void mapFields(oracle.toplink.workbench.model.desc.MWMappingDescriptor descriptor, oracle.toplink.workbench.model.db.MWTable table) {
		oracle.toplink.workbench.model.meta.MWClass type = descriptor.getMWClass();
		for (java.util.Iterator stream = table.fields(); stream.hasNext(); ) {
			oracle.toplink.workbench.model.db.MWDatabaseField field = (oracle.toplink.workbench.model.db.MWDatabaseField) stream.next();
			String name = oracle.toplink.utility.StringUtility.uncapitalize(oracle.toplink.utility.StringUtility.generateJavaClassNameFromDatabaseName(field.getName()));
			oracle.toplink.workbench.model.meta.MWClassAttribute attribute = this.addAttribute(type, name, this.project.typeNamed(field.javaType().getName()));
			descriptor.addDirectToFieldMapping(attribute).setField(field);
			if (field.isPrimaryKey() && descriptor instanceof oracle.toplink.workbench.model.desc.MWClassDescriptor) {
				((oracle.toplink.workbench.model.desc.MWClassDescriptor) descriptor).addPrimaryKeyField(field);
			}
		}
	}

	private oracle.toplink.workbench.model.meta.MWClassAttribute addAttribute(oracle.toplink.workbench.model.meta.MWClass type, String name, oracle.toplink.workbench.model.meta.MWClass attributeType) {
		oracle.toplink.workbench.model.meta.MWClassAttribute attribute = type.addAttribute(name, attributeType);
		if (this.generateMethodAccessors) {
			String suffix = oracle.toplink.utility.StringUtility.capitalize(name);
			type.addMethod("get" + suffix, attributeType);
			type.addMethod("set" + suffix).addParameterTypeDeclaration(attributeType);
		}
		return attribute;
	}

	private void mapRelationship(MWRelationshipHolder relationship, java.util.Map descriptorsByTable) {
		oracle.toplink.workbench.model.db.MWReference reference = relationship.getReference();
		oracle.toplink.workbench.model.desc.MWMappingDescriptor source = (oracle.toplink.workbench.model.desc.MWMappingDescriptor) descriptorsByTable.get(reference.getSourceTable());
		oracle.toplink.workbench.model.desc.MWMappingDescriptor target = (oracle.toplink.workbench.model.desc.MWMappingDescriptor) descriptorsByTable.get(reference.getTargetTable());
		if (source == null || target == null) {
			return;
		}
		if (relationship.isOneToOne()) {
			String name = oracle.toplink.utility.StringUtility.uncapitalize(target.getMWClass().shortName());
			oracle.toplink.workbench.model.mappings.MWOneToOneMapping mapping =
				source.addOneToOneMapping(this.addAttribute(source.getMWClass(), this.uniqueAttributeName(source, name), target.getMWClass()));
			mapping.setReferenceDescriptor(target);
			mapping.setReference(reference);
			// the one-to-one writes the foreign key: the direct mappings of its fields only read them
			for (java.util.Iterator stream = reference.fieldFieldAssociations(); stream.hasNext(); ) {
				oracle.toplink.workbench.model.db.MWDatabaseField field = ((oracle.toplink.workbench.model.db.MWFieldFieldAssociation) stream.next()).getSourceField();
				for (java.util.Iterator mappings = ((oracle.toplink.workbench.model.desc.MWClassDescriptor) source).getMappingsForField(field).iterator(); mappings.hasNext(); ) {
					Object direct = mappings.next();
					if (direct instanceof oracle.toplink.workbench.model.mappings.MWDirectToFieldMapping) {
						((oracle.toplink.workbench.model.mappings.MWDirectToFieldMapping) direct).setReadOnly(true);
					}
				}
			}
		} else if (relationship.isOneToMany()) {
			String name = oracle.toplink.utility.StringUtility.uncapitalize(source.getMWClass().shortName()) + "s";
			oracle.toplink.workbench.model.mappings.MWOneToManyMapping mapping =
				target.addOneToManyMapping(this.addAttribute(target.getMWClass(), this.uniqueAttributeName(target, name), this.project.typeNamed("java.util.Collection")));
			// the collection is reached through the accessors made for it (their types follow the mapping's)
			mapping.setUsesMethodAccessing(this.generateMethodAccessors);
			mapping.setReferenceDescriptor(source);
			mapping.setReference(reference);
		}
	}

	/** The name, or the name with a number after it when the class already has an attribute of it. */
	private String uniqueAttributeName(oracle.toplink.workbench.model.desc.MWMappingDescriptor descriptor, String name) {
		java.util.Collection names = new java.util.ArrayList();
		for (java.util.Iterator stream = descriptor.getMWClass().attributes(); stream.hasNext(); ) {
			names.add(((oracle.toplink.workbench.model.meta.MWClassAttribute) stream.next()).getName());
		}
		return oracle.toplink.utility.StringUtility.uniqueNameFor(name, names, true);
	}
}
