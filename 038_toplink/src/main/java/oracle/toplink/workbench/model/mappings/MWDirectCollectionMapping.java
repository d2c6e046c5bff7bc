/*
 * Models a mapping whose collection values are kept in the one database column held by its field
 * handle, and drives how that column is chosen, stored and cleared. The static build methods
 * describe how the mapping is persisted in the current format and three legacy ones. The 4.5 and
 * 4.0 formats store the handle under a different element name, and 3.5 stores the column name and
 * table separately through private forwarding accessors. The automap method chains
 * findTableAndField, findBestDirectFieldFromTable and a reference search, then may switch on
 * indirection. removedField and removedTable clear the handle when its column or table goes away.
 * Class objects are resolved once through classForName and cached in static fields.
 */
package oracle.toplink.workbench.model.mappings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.toplink.mappings.OneToOneMapping;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.publicinterface.DescriptorEvent;
import oracle.toplink.publicinterface.InheritancePolicy;
import oracle.toplink.sdk.SDKAggregateObjectMapping;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWFieldFieldAssociation;
import oracle.toplink.workbench.model.db.MWFieldHandle;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.model.query.MWQueryable;
import oracle.toplink.workbench.tools.CollectionTools;

/**
 *  Represents a direct collection mapping in Toplink and handles behavior 
 *  and state of direct collection mappings so that we can cleanly control the 
 *  behavior of an MWDirectCollectionMapping regardless of the user interface
 */

public class MWDirectCollectionMapping
    extends MWCollectionMapping
{
    /**
     * Created in initialize() and listed as a child in addChildrenTo; the accessors below
     * dereference it with no null check, so initialize must have run before any of them is called.
     */
    private MWFieldHandle directField;
    /**
     * Property name carried by the change event that setDirectField fires, with the old and new
     * database field as values.
     */
    public static final String DIRECT_FIELD_PROPERTY = "directField";
    /**
     * Returned both by iconKey() and getMappingType(), so the icon and the type identifier are the
     * same string.
     */
    public static final String MAPPING_ID = "mapping.directCollection";
    // lazily resolved class references, see classForName(String)
    private static Class valueHolderInterfaceClass;
	private static Class ejbIndirectSetClass;
	private static Class ejbIndirectListClass;
    private static Class mwDirectCollectionMappingClass;
    private static Class mwCollectionMappingClass;
    private static Class mwTableClass;
    private static Class mwFieldHandleClass;
    
    /**
     * Builds the current-format descriptor: an aggregate whose Java class is this class,
     * registered under MWCollectionMapping in the inheritance tree, with directField stored as an
     * aggregate object under the element "direct-field-handle".
     */
    public static Descriptor buildDescriptor() {
        Descriptor descriptor = buildStandardDescriptor();
        descriptor.descriptorIsAggregate();
        // Reads the static cache into a local and resolves the class only when the cache is still
        // null, writing the result back to both; every class lookup in this file follows this
        // pattern.
        Class mwDirectCollectionMappingClass = MWDirectCollectionMapping.mwDirectCollectionMappingClass;
        if (mwDirectCollectionMappingClass == null) {
        		MWDirectCollectionMapping.mwDirectCollectionMappingClass = mwDirectCollectionMappingClass = classForName("oracle.toplink.workbench.model.mappings.MWDirectCollectionMapping");
        }
        descriptor.setJavaClass(mwDirectCollectionMappingClass);
        
        InheritancePolicy inheritance = descriptor.getInheritancePolicy();
        Class mwCollectionMappingClass = MWDirectCollectionMapping.mwCollectionMappingClass;
        if (mwCollectionMappingClass == null) {
        		MWDirectCollectionMapping.mwCollectionMappingClass = mwCollectionMappingClass = classForName("oracle.toplink.workbench.model.mappings.MWCollectionMapping");
        }
		inheritance.setParentClass(mwCollectionMappingClass);
		
        SDKAggregateObjectMapping directFieldMapping = new SDKAggregateObjectMapping();
        directFieldMapping.setAttributeName("directField");
        Class mwFieldHandleClass = MWDirectCollectionMapping.mwFieldHandleClass;
        if (mwFieldHandleClass == null) {
        		MWDirectCollectionMapping.mwFieldHandleClass = mwFieldHandleClass = classForName("oracle.toplink.workbench.model.db.MWFieldHandle");
        }
        directFieldMapping.setReferenceClass(mwFieldHandleClass);
        directFieldMapping.setFieldName("direct-field-handle");
        descriptor.addMapping(directFieldMapping);

        return descriptor;
    }
    
    /**
     * Same as buildDescriptor except that it starts from the 4.5 standard descriptor and stores
     * the handle under "fieldHandle" rather than "direct-field-handle".
     */
    public static Descriptor legacy45BuildDescriptor() {
        Descriptor descriptor = legacy45BuildStandardDescriptor();
        descriptor.descriptorIsAggregate();
        Class mwDirectCollectionMappingClass = MWDirectCollectionMapping.mwDirectCollectionMappingClass;
        if (mwDirectCollectionMappingClass == null) {
        		MWDirectCollectionMapping.mwDirectCollectionMappingClass = mwDirectCollectionMappingClass = classForName("oracle.toplink.workbench.model.mappings.MWDirectCollectionMapping");
        }
        descriptor.setJavaClass(mwDirectCollectionMappingClass);
        
        InheritancePolicy inheritance = descriptor.getInheritancePolicy();
        Class mwCollectionMappingClass = MWDirectCollectionMapping.mwCollectionMappingClass;
        if (mwCollectionMappingClass == null) {
        		MWDirectCollectionMapping.mwCollectionMappingClass = mwCollectionMappingClass = classForName("oracle.toplink.workbench.model.mappings.MWCollectionMapping");
        }
		inheritance.setParentClass(mwCollectionMappingClass);
		
        SDKAggregateObjectMapping directFieldMapping = new SDKAggregateObjectMapping();
        directFieldMapping.setAttributeName("directField");
        Class mwFieldHandleClass = MWDirectCollectionMapping.mwFieldHandleClass;
        if (mwFieldHandleClass == null) {
        		MWDirectCollectionMapping.mwFieldHandleClass = mwFieldHandleClass = classForName("oracle.toplink.workbench.model.db.MWFieldHandle");
        }
        directFieldMapping.setReferenceClass(mwFieldHandleClass);
        directFieldMapping.setFieldName("fieldHandle");
        descriptor.addMapping(directFieldMapping);

        return descriptor;
    }

    /**
     * Identical to the 4.5 builder apart from starting from legacy40BuildStandardDescriptor; the
     * handle element name is also "fieldHandle".
     */
    public static Descriptor legacy40BuildDescriptor() {
        Descriptor descriptor = legacy40BuildStandardDescriptor();
        descriptor.descriptorIsAggregate();
        Class mwDirectCollectionMappingClass = MWDirectCollectionMapping.mwDirectCollectionMappingClass;
        if (mwDirectCollectionMappingClass == null) {
        		MWDirectCollectionMapping.mwDirectCollectionMappingClass = mwDirectCollectionMappingClass = classForName("oracle.toplink.workbench.model.mappings.MWDirectCollectionMapping");
        }
        descriptor.setJavaClass(mwDirectCollectionMappingClass);
        
        InheritancePolicy inheritance = descriptor.getInheritancePolicy();
        Class mwCollectionMappingClass = MWDirectCollectionMapping.mwCollectionMappingClass;
        if (mwCollectionMappingClass == null) {
        		MWDirectCollectionMapping.mwCollectionMappingClass = mwCollectionMappingClass = classForName("oracle.toplink.workbench.model.mappings.MWCollectionMapping");
        }
		inheritance.setParentClass(mwCollectionMappingClass);
		
        SDKAggregateObjectMapping directFieldMapping = new SDKAggregateObjectMapping();
        directFieldMapping.setAttributeName("directField");
        Class mwFieldHandleClass = MWDirectCollectionMapping.mwFieldHandleClass;
        if (mwFieldHandleClass == null) {
        		MWDirectCollectionMapping.mwFieldHandleClass = mwFieldHandleClass = classForName("oracle.toplink.workbench.model.db.MWFieldHandle");
        }
        directFieldMapping.setReferenceClass(mwFieldHandleClass);
        directFieldMapping.setFieldName("fieldHandle");
        descriptor.addMapping(directFieldMapping);

        return descriptor;
    }

    /**
     * The 3.5 format has no handle aggregate. The column name is a direct mapping on
     * "directFieldName", and the table is a one-to-one to MWTable through the foreign key
     * "directFieldtable". Both go through the legacy35 accessors, whose getters throw, so this
     * descriptor can only feed values in.
     */
    public static Descriptor legacy35BuildDescriptor() {
        Descriptor descriptor = legacy35BuildStandardDescriptor();
        descriptor.descriptorIsAggregate();
        Class mwDirectCollectionMappingClass = MWDirectCollectionMapping.mwDirectCollectionMappingClass;
        if (mwDirectCollectionMappingClass == null) {
        		MWDirectCollectionMapping.mwDirectCollectionMappingClass = mwDirectCollectionMappingClass = classForName("oracle.toplink.workbench.model.mappings.MWDirectCollectionMapping");
        }
        descriptor.setJavaClass(mwDirectCollectionMappingClass);
        
        InheritancePolicy inheritance = descriptor.getInheritancePolicy();
        Class mwCollectionMappingClass = MWDirectCollectionMapping.mwCollectionMappingClass;
        if (mwCollectionMappingClass == null) {
        		MWDirectCollectionMapping.mwCollectionMappingClass = mwCollectionMappingClass = classForName("oracle.toplink.workbench.model.mappings.MWCollectionMapping");
        }
		inheritance.setParentClass(mwCollectionMappingClass);
		
		descriptor.addDirectMapping("directField", "legacy35GetFieldName", "legacy35SetFieldName", "directFieldName");
        
        OneToOneMapping directFieldTableMapping = new OneToOneMapping();
        directFieldTableMapping.setAttributeName("directFieldTable");
        directFieldTableMapping.setGetMethodName("legacy35GetFieldTable");
        directFieldTableMapping.setSetMethodName("legacy35SetFieldTable");
        Class mwTableClass = MWDirectCollectionMapping.mwTableClass;
        if (mwTableClass == null) {
        		MWDirectCollectionMapping.mwTableClass = mwTableClass = classForName("oracle.toplink.workbench.model.db.MWTable");
        }
        directFieldTableMapping.setReferenceClass(mwTableClass);
        directFieldTableMapping.setForeignKeyFieldName("directFieldtable");
        // Without indirection the set method receives the MWTable itself, which
        // legacy35SetFieldTable passes straight to the handle.
        directFieldTableMapping.dontUseIndirection();
        descriptor.addMapping(directFieldTableMapping);

        return descriptor;
    }

    private MWDirectCollectionMapping() {
        super();
    }

    /**
     * The descriptor and attribute go to the superclass; directField itself is created in
     * initialize().
     */
    MWDirectCollectionMapping(MWMappingDescriptor descriptor, MWClassAttribute instanceVariable) {
        super(descriptor, instanceVariable);
    }

    /**
     * super.initialize() runs first, then a new empty handle owned by this mapping replaces any
     * previous one.
     */
    protected void initialize() {
        super.initialize();
        this.directField = new MWFieldHandle(this);
    }

    /**
     * Adds the handle after the superclass children, so any walk over this mapping's children also
     * reaches the direct field handle.
     */
    protected void addChildrenTo(Collection children) {
        super.addChildrenTo(children);
        children.add(this.directField);
    }

    public MWDirectCollectionMapping asMWDirectCollectionMapping() {
        return this;
    }

    /**
     * Double dispatch: the replacement mapping copies whatever it needs from this direct
     * collection mapping.
     */
    protected void initializeOn(MWMapping newMapping) {
        newMapping.initializeFromMWDirectCollectionMapping(this);
    }

    /**
     * Returns null while the handle has no field; callers such as candidateReferences,
     * getFieldsUsed and automap test for that.
     */
    public MWDatabaseField getDirectField() {
        return directField.getField();
    }
    
    /**
     * The old value is read before the handle changes so the event carries the previous field;
     * passing null clears the selection and still fires.
     */
    public void setDirectField(MWDatabaseField newValue) {
        Object oldValue = this.directField.getField();
        this.directField.setField(newValue);
        firePropertyChange(DIRECT_FIELD_PROPERTY, oldValue, newValue);
    }

    /**
     * Empty body: this mapping keeps no reference descriptor, so the call changes nothing; the two
     * methods below are likewise empty.
     */
    public void setReferenceDescriptor(MWDescriptor descriptor) {

    }
    
    public void useMapContainerType() {

    }
    
    public void setKeyMethod(MWMethod keyMethod) {
        
    }

    public String iconKey() {
        return MAPPING_ID;
    }

    /**
     * The mapping is a leaf for queries: no children, outer join allowed only as allowsChildren()
     * is, and no sub-elements.
     */
    public boolean allowsChildren() {
        return false;
    }
    
    public boolean allowsOuterJoin() {
        return allowsChildren();
    }

    public boolean isLeaf() {
        return true;
    }

    public List subQueryableElements() {
        return new ArrayList();
    }
    
    /**
     * Returns null for every index, in line with the empty list from subQueryableElements.
     */
    public MWQueryable subQueryableElementAt(int index) {
        return null;
    }
    
    /**
     * With no direct field the result is empty. In a class descriptor, only references from the
     * field's table to the descriptor's associated tables are kept; for example, a field in PHONE
     * with associated tables EMPLOYEE and ADDRESS yields the PHONE references to those two.
     * Otherwise every reference of the field's table is returned. The HashSet drops duplicates.
     */
    public Collection candidateReferences() {
        HashSet refs = new HashSet(); 
        if (getDirectField() != null) {
            MWTable table = getDirectField().getTable();
            if (table != null) {
                if (isInClassDescriptor()) {
                    // Iterates a copy of the associated tables, and returns as soon as that loop
                    // ends.
                    Iterator iter = ((MWClassDescriptor)getDescriptor()).getAssociatedTablesCopy().iterator();
                    while (iter.hasNext()) {
                        refs.addAll(table.getReferencesTo((MWTable)iter.next()));
                    }
                    
                    return refs;
                }
            }
            CollectionTools.addAll(refs, table.references());
        }
        return refs;
    }

    /**
     * Copies the superclass map so the additions never touch it, then lets the chosen reference,
     * when set, add its target field descriptions.
     */
    protected Map getDefaultFieldNames() {
        Map copy = new HashMap(super.getDefaultFieldNames());
        if (getReference() != null) {
            getReference().addTargetFieldDescriptionsTo(copy);
        }
        return copy;        
    }
    
    /**
     * Holds at most one field, the direct field; empty while none is chosen.
     */
    public Set getFieldsUsed() {
        HashSet fieldsUsed = new HashSet();
        if (getDirectField() != null) {
            fieldsUsed.add(getDirectField());
        }
        return fieldsUsed;
    }

    public boolean isDirectCollectionMapping() {
        return true;
    }
    
    /**
     * Objects are always privately owned.
     */
    public boolean isPrivateOwned() {
        return true;
    }
    
    /**
     * A type assignable to Set gets EJBIndirectSet; otherwise a type assignable to Collection gets
     * EJBIndirectList; any other type leaves the container class unchanged. Set is tested first
     * because a Set type also passes the Collection test.
     */
    private void setEjb20CollectionType(MWMappingDescriptor descriptor) {
        MWClass collectionType = null;
        MWProject project = descriptor.getProject();
        if (this.getInstanceVariable().getType().isAssignableToSet()) {
            Class ejbIndirectSetClass = MWDirectCollectionMapping.ejbIndirectSetClass;
            if (ejbIndirectSetClass == null) {
            		MWDirectCollectionMapping.ejbIndirectSetClass = ejbIndirectSetClass = classForName("oracle.toplink.indirection.EJBIndirectSet");
            }
            this.setContainerClass(project.typeFor(ejbIndirectSetClass)); 
        } else if (this.getInstanceVariable().getType().isAssignableToCollection()) {
            Class ejbIndirectListClass = MWDirectCollectionMapping.ejbIndirectListClass;
            if (ejbIndirectListClass == null) {
            		MWDirectCollectionMapping.ejbIndirectListClass = ejbIndirectListClass = classForName("oracle.toplink.indirection.EJBIndirectList");
            }
            this.setContainerClass(project.typeFor(ejbIndirectListClass));
        }  
    }
    
    /**
     * Searches only tables the project reports as unassigned; if none matches by name, the direct
     * field keeps its previous value.
     */
    public void automap() {
        Collection tables = getDescriptor().getProject().getUnassignedTables();
        findTableAndField(tables);
        
        getClassDescriptor();
                
		// Links the direct field's table to the class descriptor's primary table. When several
		// references join them, the one taken depends on the set's iteration order.
		if (this.getDirectField() != null) {
			MWTable table1 = this.getDirectField().getTable();
			MWTable table2 = getClassDescriptor().getPrimaryTable();
			if (table2 != null) {
				Set refs = table1.getReferencesBetweenSelfAnd(table2);
				if ((refs != null) && !refs.isEmpty()) {
					setReference((MWReference) refs.iterator().next());
				}
			}
		}

        MWClass type = getInstanceVariable().getType();
        
		Class valueHolderInterfaceClass = MWDirectCollectionMapping.valueHolderInterfaceClass;
		if (valueHolderInterfaceClass == null) {
			MWDirectCollectionMapping.valueHolderInterfaceClass = valueHolderInterfaceClass = classForName(
							"oracle.toplink.indirection.ValueHolderInterface");
		}
		// The attribute type is compared by identity with the project type for
		// ValueHolderInterface; only an exact match turns indirection on, and otherwise the
		// setting is left unchanged.
		if (type == typeFor(valueHolderInterfaceClass)) {
        	getIndirectionPolicy().setUsesIndirection(true);
        }
    }
    
    /**
     * Prefers a field that is not the source field of a reference
     * pointing to another table; otherwise the table's first field.
     */
    public static MWDatabaseField findBestDirectFieldFromTable(MWTable table) {
        // For each reference and each association whose target table is not this table, returns
        // the first field that is not that association's source field. Example: PHONE with fields
        // EMP_ID, NUMBER and a reference EMP_ID to EMPLOYEE skips EMP_ID and returns NUMBER.
        Iterator references = table.references();
        MWReference reference;
        
        while (references.hasNext()) {
            reference = (MWReference)references.next();
            nextPair  : for (Iterator pairs = reference.fieldFieldAssociations(); pairs.hasNext();) {
                MWFieldFieldAssociation fieldFieldAssociation = (MWFieldFieldAssociation)pairs.next();
                if (fieldFieldAssociation.getTargetTable() != table) {
                    for (Iterator fields = table.databaseFields(); fields.hasNext(); ) {
                        MWDatabaseField databaseField = (MWDatabaseField)fields.next();
                        if (databaseField != fieldFieldAssociation.getSourceField()) {
                            return databaseField;
                        }
                    }
                }                
            }
        }
        
        // No qualifying reference: fall back to the table's first field, or null for a table with
        // no fields.
        if (table.getDatabaseFieldCount() > 0) {
            return (MWDatabaseField)table.databaseFields().next();
        } else {
            return null;
        }
    }
    
    /**
     * Tries three passes in falling strictness over the same collection: equality with the
     * upper-cased table name, then StringUtility.contains, then containsPartContinuous, each with
     * '_' as separator. The first table to match in the earliest pass wins and its best field is
     * set, which is null for a table without fields.
     */
    public void findTableAndField(Collection tableCollection) {
        
        String possibleTableName = StringUtility.convertToDatabaseName(getName());
        
        // exact match
        for(Iterator iter = tableCollection.iterator(); iter.hasNext(); )  {
            MWTable table = (MWTable)iter.next();
            if (possibleTableName.equals(table.getName().toUpperCase())) {
                setDirectField(findBestDirectFieldFromTable(table));
                return;
            }
        }
            
        // contains matching
        for(Iterator iter = tableCollection.iterator(); iter.hasNext(); ) {
            MWTable table = (MWTable)iter.next();
            if (StringUtility.contains(possibleTableName, table.getName(), '_')) {
                setDirectField(findBestDirectFieldFromTable(table));
                return;
            }
        }
        
        // part contains matching
        for(Iterator iter = tableCollection.iterator(); iter.hasNext(); ) {
            MWTable table = (MWTable)iter.next();
            if (StringUtility.containsPartContinuous(possibleTableName, table.getName(), '_')) {
                setDirectField(findBestDirectFieldFromTable(table));
                return;
            }
        }

    }
    
    public String getMappingType() {
        return MWDirectCollectionMapping.MAPPING_ID;
    }
    
    /**
     * The name is upper-cased and a trailing S is dropped for the singular form, so "PHONES" gives
     * "PHONE" and "ADDRESS" gives "ADDRES". Each pass tests both forms, and unlike
     * findTableAndField the table name is passed first to the StringUtility checks.
     */
    public MWTable guessTable() {
        String mappingName = getName().toUpperCase();
        String singularName = mappingName;
        if (mappingName.endsWith("S")) {
            singularName = mappingName.substring(0, mappingName.length() - 1);
        }
        Collection unassignedTables = getProject().getUnassignedTables();
        
        for (Iterator tables = unassignedTables.iterator();
            tables.hasNext();) {
                MWTable currentTable = (MWTable)tables.next();
                if (mappingName.equals(currentTable.getName().toUpperCase()) || singularName.equals(currentTable.getName().toUpperCase())) {
                    return currentTable;
                }
            }
            for (Iterator containingTables = unassignedTables.iterator();
                containingTables.hasNext();) {
                    MWTable currentContainingTable = (MWTable)containingTables.next();

                    if (StringUtility.contains(currentContainingTable.getName().toUpperCase(), mappingName, '_')  || StringUtility.contains(currentContainingTable.getName().toUpperCase(), singularName, '_')) {
                        return currentContainingTable;
                    }
                }
            
                for (Iterator partTables = unassignedTables.iterator();
                partTables.hasNext();) {
                    MWTable currentPartTable = (MWTable)partTables.next();
                    if (StringUtility.containsPartContinuous(currentPartTable.getName().toUpperCase(), mappingName, '_') || StringUtility.containsPartContinuous(currentPartTable.getName().toUpperCase(), singularName, '_')) {
                        return currentPartTable;
                    }
                }

    
                // Last resort: a table with exactly one field beyond its primary key, such as
                // three fields with a two-column key. Returns null when no pass matches.
                for (Iterator tablesWithKeys = unassignedTables.iterator();
                    tablesWithKeys.hasNext();) {
                        MWTable currentTable = (MWTable)tablesWithKeys.next();
                        if (currentTable.getDatabaseFieldCount() == (currentTable.getPrimaryKeys().size() + 1)) {
                            return currentTable;
                        }
                    }

                    return null;
    }
    
    /**
     * Identity comparison: only the very field instance held by the handle is cleared, which also
     * fires the property change.
     */
    public void removedField(MWDatabaseField field) {
        super.removedField(field);
        if (getDirectField() == field) {
            setDirectField((MWDatabaseField)null);
        }
    }
    
    /**
     * Clears the direct field when its own table is removed, even if the field object itself is
     * still present.
     */
    public void removedTable(MWTable table) {
        super.removedTable(table);
        if (getDirectField() != null) {
            if (getDirectField().getTable() == table) {
                setDirectField((MWDatabaseField)null);
            }
        }
    }

    /**
     * Always true, since this mapping needs no reference descriptor to be complete.
     */
    public boolean testReferenceDescriptorChosen() {
        return true;
    }

    
    /**
     * Called by the 3.5 descriptor's table mapping while reading; it passes the table straight
     * into the handle.
     */
    private void legacy35SetFieldTable(MWTable fieldTable) {
        directField.legacy35SetFieldTable(fieldTable);
    }
    
    
	/**
	 * Counterpart for the 3.5 column name, also forwarded to the handle.
	 */
	private void legacy35SetFieldName(String fieldName) {
        directField.legacy35SetFieldName(fieldName);
    }
	
	
	/**
	 * Throws on every call, so the 3.5 descriptor cannot be used to write this mapping out; the
	 * name getter below behaves the same way.
	 */
	private MWTable legacy35GetFieldTable() {
		throw new UnsupportedOperationException();
	}
    
	
	private String legacy35GetFieldName() {
		throw new UnsupportedOperationException();
	}
	
	
	/**
	 * The null-attribute fix-up runs before the superclass post-build, so the superclass works on
	 * the repaired state; the 4.0 and 4.5 hooks keep the same order.
	 */
	protected void legacy35PostBuild(DescriptorEvent de) {
        legacyFixDirectCollectionNullAttributes();
        super.legacy35PostBuild(de);
    }
    
    
    protected void legacy40PostBuild(DescriptorEvent de) {
        legacyFixDirectCollectionNullAttributes();
        super.legacy40PostBuild(de);
    }
    
    protected void legacy45PostBuild(DescriptorEvent de) {
        legacyFixDirectCollectionNullAttributes();
        super.legacy45PostBuild(de);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
     * so the static builders and lookups need no throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}
