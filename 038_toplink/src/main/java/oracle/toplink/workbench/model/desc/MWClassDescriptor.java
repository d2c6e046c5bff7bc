/*
 * Holds the workbench model of a class descriptor: the class's primary table, the other tables it
 * spans, its primary key fields, sequencing settings, cache flags, four optional policies and a
 * query manager. Tables and fields are held through handle objects owned by this descriptor, and
 * setters fire a property or collection change named by one of the string constants so listeners
 * stay in step. Setting the primary table drives much of the other state: it clears the old key
 * fields and association, adds the new table to the associated set and copies its primary keys.
 * Removal callbacks such as removedTable, removedField and removedReference cascade through the
 * sequence field, policies, key fields and mappings so nothing keeps pointing at a deleted table
 * or field. Several methods walk up the inheritance chain to a parent class descriptor, each
 * guarded by inheritsInALoop so a cyclic parent chain ends the walk.
 */
package oracle.toplink.workbench.model.desc;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

import oracle.toplink.publicinterface.DatabaseRow;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.publicinterface.DescriptorEvent;
import oracle.toplink.sdk.SDKFieldValue;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.workbench.model.MWPersistentObject;
import oracle.toplink.workbench.model.MWQueryKey;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWFieldHandle;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.db.MWTableHandle;
import oracle.toplink.workbench.model.mappings.MWMappedMapping;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWUnmappedMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.query.MWQueryManager;
import oracle.toplink.workbench.model.query.MWQueryable;
import oracle.toplink.workbench.persistence.ProjectConverter;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.iterators.TransformationIterator;

/**
 * A class descriptor maps an in-memory Java class to one or
 * more database tables.
 */
public class MWClassDescriptor
	extends MWMappingDescriptor
{
	// tables and fields
	private MWTableHandle primaryTableHandle;
	/**
	 * Handles to the primary key fields in insertion order; initialize and clear make it a Vector,
	 * which removePrimaryKeyField relies on when it casts to find the removal index.
	 */
	private Collection primaryKeyFieldHandles;
	/**
	 * Handles to the tables the descriptor spans, the primary table included; initialize and clear
	 * make it a TreeSet with no comparator, so the handles are kept in their natural order.
	 */
	private Collection associatedTablesHandles;

	// sequencing
	private boolean usesSequencing;
	/**
	 * Sequence name, kept only while sequencing is on; legacy35PostBuild nulls it when
	 * usesSequencing is false.
	 */
	private String sequenceNumberName;
	/**
	 * Handle to the field holding the sequence number; created in initialize and recreated in
	 * postBuild if reading left it null, so getSequenceNumberField reads it without a null check.
	 */
	private MWFieldHandle sequenceNumberFieldHandle;

	// "miscellaneous" class descriptor attributes
	private boolean readOnly;
	/**
	 * These flags have setters that fire the matching property change, and unmap resets all five
	 * to false.
	 */
	private boolean conformResultsInUnitOfWork;
		private boolean shouldAlwaysRefreshCache;
	private boolean shouldDisableCacheHits;
	private boolean shouldOnlyRefreshIfNewerVersion;

	// "policies"
	private MWIdentityPolicy identityPolicy;
	/**
	 * The four policy fields stay null until an AddIfAbsent getter or applyPolicy supplies one;
	 * clear sets them back to null, and getPolicies and isPolicyAdded report only the non-null
	 * ones.
	 */
	private MWInterfaceAliasPolicy interfaceAliasPolicy;
	private MWDescriptorLockingPolicy lockingPolicy;
	private MWMultiTableInfoPolicy multiTableInfoPolicy;

	// multiple queries on same object
	private MWQueryManager queryManager;


	// **************** Constants ****************

	/** The primary table for the descriptor. */
	public static final String PRIMARY_TABLE_PROPERTY = "primaryTable";

	/** The primary key field for the primary table. */
	public static final String PRIMARY_KEY_FIELDS_COLLECTION = "primaryKeyFields";

	/** All tables associated with the descriptor. */
	public static final String ASSOCIATED_TABLES_COLLECTION = "associatedTables";

	/** Does the descriptor use sequencing? */
	public static final String USES_SEQUENCING_PROPERTY = "usesSequencing";

	/** The name of the sequence. */
	public static final String SEQUENCE_NUMBER_NAME_PROPERTY = "sequenceNumberName";

	/** The database field which is used to store the object's sequence number. */
	public static final String SEQUENCE_NUMBER_FIELD_PROPERTY = "sequenceNumberField";

	/** Is the descriptor read-only? */
	public static final String READ_ONLY_PROPERTY = "readOnly";

	/** Should results be conformed in the parent unit of work? */
	public static final String CONFORM_RESULTS_IN_UNIT_OF_WORK_PROPERTY = "conformResultsInUnitOfWork";

	/** Should every read always refresh the cache? */
	public static final String SHOULD_ALWAYS_REFRESH_CACHE_PROPERTY = "shouldAlwaysRefreshCache";

	/** Should every read ignore cache hits? */
	public static final String SHOULD_DISABLE_CACHE_HITS_PROPERTY = "shouldDisableCacheHits";

	/** Should every read only refresh the cache if TopLink determines a newer version? */
	public static final String SHOULD_ONLY_REFRESH_IF_NEWER_VERSION_PROPERTY = "shouldOnlyRefreshIfNewerVersion";

	/** The identity policy, used during object comparisons. */
	public static final String IDENTITY_POLICY_PROPERTY = "identityPolicy";

	/** The interface alias policy, used to specify an interface instead of a concrete class. */
	public static final String INTERFACE_ALIAS_POLICY_PROPERTY = "interfaceAliasPolicy";

	/** The locking policy, used to ensure data integrity in a multi-user
	 * environment. */
	public static final String LOCKING_POLICY_PROPERTY = "lockingPolicy";

	/** The multiple table info policy, used to specify anything extra the
	 * descriptor should know about the secondary tables. */
	public static final String MULTI_TABLE_INFO_POLICY_PROPERTY = "multiTableInfoPolicy";

	/** The queries generated for specific query keys. */
	public static final String QUERY_MANAGER_PROPERTY = "queryManager";


	// **************** Constructors *****************************************

	/**
	 * Default constructor.
	 */
	protected MWClassDescriptor() {
		super();
	}

	/**
	 * Construct a descriptor with the specified type.
	 */
	protected MWClassDescriptor(MWClass type) {
		super(type);
	}


	// **************** Commands *********************************************

	/**
	 * Add the specified table to our collection of associated tables.
	 */
	public void addAssociatedTable(MWTable table) {
		// The table is wrapped in a new handle owned by this descriptor, and the handle is what
		// the collection stores; no check for an existing handle to the same table is made here.
		MWTableHandle newHandle = new MWTableHandle(this);
		newHandle.setTable(table);
		this.associatedTablesHandles.add(newHandle);
		// Two notifications go out: a whole-collection change carrying a fresh sorted copy of the
		// tables, then an item-added event for the table itself.
		this.firePropertyChange(ASSOCIATED_TABLES_COLLECTION, this.getAssociatedTables());
		this.fireItemAdded(ASSOCIATED_TABLES_COLLECTION, table);
	}

	/**
	 * Reports the objects this descriptor owns as children: the table and field handles, the query
	 * manager and whatever the superclass adds; the primary table and sequence handles are added
	 * even when they point at nothing.
	 */
	public void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		children.add(this.primaryTableHandle);
		children.addAll(this.associatedTablesHandles);
		children.add(this.sequenceNumberFieldHandle);
		children.add(this.queryManager);
		children.addAll(this.primaryKeyFieldHandles);
	}

	public void addPolicy(String policyType) {
		// Policy names are matched with ==, so only these constants, or equal string literals,
		// select one of the four local policies; any other string goes to the superclass.
		if(policyType == IDENTITY_POLICY_PROPERTY) {
			this.getIdentityPolicyAddIfAbsent();
		} else if(policyType == INTERFACE_ALIAS_POLICY_PROPERTY) {
			this.getInterfaceAliasPolicyAddIfAbsent();
		} else if(policyType == LOCKING_POLICY_PROPERTY) {
			this.getLockingPolicyAddIfAbsent();
		} else if(policyType == MULTI_TABLE_INFO_POLICY_PROPERTY) {
			this.getMultiTableInfoPolicyAddIfAbsent();
		} else {
			super.addPolicy(policyType);
		}
	}

	/**
	 * Add the specified field to our collection of primary keys.
	 */
	public void addPrimaryKeyField(MWDatabaseField primaryKeyField) {
		// A field already among the keys returns without events, so setPrimaryKeyFields and
		// initializePrimaryKeysFromTable can replay fields without doubling them.
		if(this.getPrimaryKeyFields().contains(primaryKeyField)) {
			return;
		}

		MWFieldHandle newFieldHandle = new MWFieldHandle(this);
		newFieldHandle.setField(primaryKeyField);
		this.primaryKeyFieldHandles.add(newFieldHandle);

		this.firePropertyChange(PRIMARY_KEY_FIELDS_COLLECTION, this.getPrimaryKeyFields());
		// The insert index is the new last position; with two keys already held, the third is
		// reported at index 2.
		this.fireItemInserted(PRIMARY_KEY_FIELDS_COLLECTION, primaryKeyField, primaryKeyFieldHandles.size()-1);
	}

	public MWClassDescriptor asMWClassDescriptor() {
		return this;
	}

	public void initializeOn(MWDescriptor newDescriptor) {
		// Double dispatch: the new descriptor's initializeFromMWClassDescriptor receives this one,
		// so the receiving descriptor type decides how much of a class descriptor to copy.
		newDescriptor.initializeFromMWClassDescriptor(this);
	}

	/**
	 * Extend to copy settings from the old descriptor.
	 */
	protected void initializeFromMWClassDescriptor(MWClassDescriptor oldDescriptor) {
		super.initializeFromMWClassDescriptor(oldDescriptor);
		// Order matters: setPrimaryTable runs first and itself adds the table to the associated
		// set and loads the table's own keys; setPrimaryKeyFields then adds the old descriptor's
		// keys, skipping those present, and setAssociatedTables replaces the set with the old
		// descriptor's tables.
		this.setPrimaryTable(oldDescriptor.getPrimaryTable());
		this.setPrimaryKeyFields(oldDescriptor.getPrimaryKeyFields());
		this.setAssociatedTables(oldDescriptor.getAssociatedTables());
		this.setConformResultsInUnitOfWork(oldDescriptor.isConformResultsInUnitOfWork());

		this.applyPolicy(oldDescriptor.getIdentityPolicy());
		this.applyPolicy(oldDescriptor.getInterfaceAliasPolicy());
		this.applyPolicy(oldDescriptor.getLockingPolicy());
		this.applyPolicy(oldDescriptor.getMultiTableInfoPolicy());

		this.setQueryManager(oldDescriptor.getQueryManager());
		this.setReadOnly(oldDescriptor.isReadOnly());
		this.setSequenceNumberField(oldDescriptor.getSequenceNumberField());
		this.setSequenceNumberName(oldDescriptor.getSequenceNumberName());
		this.setShouldAlwaysRefreshCache(oldDescriptor.shouldAlwaysRefreshCache());
		this.setShouldDisableCacheHits(oldDescriptor.shouldDisableCacheHits());
		this.setShouldOnlyRefreshIfNewerVersion(oldDescriptor.shouldOnlyRefreshIfNewerVersion());
		// usesSequencing is copied last; when it is true and key fields exist, setUsesSequencing
		// overwrites the sequence field copied just before with the first primary key field.
		this.setUsesSequencing(oldDescriptor.usesSequencing());
	}

	/**
	 * Gathers the fields of each associated table in table iteration order, unsorted; getAllFields
	 * returns the same fields as a sorted list.
	 */
	public Iterator allFields() {
		Collection fields = new ArrayList();

		Iterator tables = this.associatedTables();
		while(tables.hasNext()) {
			MWTable table = (MWTable) tables.next();
			fields.addAll(CollectionTools.collection(table.databaseFields()));
		}
		return fields.iterator();

	}

	/**
	 * Create mappings for all the unmapped, mappable database fields
	 * in the descriptor's associated tables.
	 */
	public void automap() {
		if (this.getPrimaryTable() == null) { // no tables have been set yet
			return;
		}

		// The unmapped mappings are collected into a separate list first, so the loop walks a
		// snapshot rather than the live mappings iterator.
		Collection unmappedMappings= this.getAllUnmappedMappings();

		Iterator it= unmappedMappings.iterator();
		while (it.hasNext()) {
			((MWUnmappedMapping)it.next()).automap();
		}
		//attempts to discover a class indicator field based on a field from each child descriptor
		if (this.getInheritancePolicy() != null) {
			this.getInheritancePolicy().findClassIndicatorField();
		}
	}

	public void clear() {
		// Resets to an empty descriptor: the primary table handle is kept but emptied, the
		// collections and query manager are replaced with fresh ones, and the four policies are
		// dropped without firing change events.
		super.clear();

		this.primaryTableHandle.setTable(null);
		this.associatedTablesHandles = new TreeSet();
		this.primaryKeyFieldHandles = new Vector();

		this.identityPolicy = null;
		this.interfaceAliasPolicy = null;
		this.lockingPolicy = null;
		this.multiTableInfoPolicy = null;
		this.queryManager = new MWQueryManager(this);
	}

	/**
	 * Remove all the primary key fields.
	 */
	public void clearPrimaryKeyFields() {
		// Works over a copy so each removal, which edits the handle Vector and fires an indexed
		// event, does not disturb the loop.
		for (Iterator pkFieldIterator = new ArrayList(this.getPrimaryKeyFields()).iterator(); pkFieldIterator.hasNext();) {
			this.removePrimaryKeyField((MWDatabaseField) pkFieldIterator.next());
		}
	}

	protected MWDescriptor createNewDescriptor(MWClass type) {
		// The new descriptor comes from this descriptor's package factory rather than a
		// constructor.
		return this.getPackage().createMWClassDescriptor(type);
	}

	public void notifyExpressionsToRecalculateQueryables() {
		this.getQueryManager().notifyExpressionsToRecalculateQueryables();
	}

	/**
	 * Append the interface alias, if any, to the display string.
	 */
	public String displayString() {
		String displayString = super.displayString();

		if ((this.getInterfaceAliasPolicy() != null) && (this.getInterfaceAliasPolicy().getInterfaceAlias() != null)) {
			// For a descriptor shown as Employee with alias IEmployee the result is
			// Employee/IEmployee; an alias policy holding no alias adds nothing.
			displayString += "/" + this.getInterfaceAliasPolicy().getInterfaceAlias().displayString();
		}
		return displayString;
	}

	public static MWClassDescriptor example() {
		return new MWClassDescriptor();
	}

	static public MWClassDescriptor exampleDescriptor(MWClass bldrClass) {
		return new MWClassDescriptor(bldrClass);
	}


	// ************************ Inquiries  ************************************

	public void findTable(Collection tableCollection) {
		//only attempt to match a primary table if one was not assigned during table initialization
		if (this.getPrimaryTable() != null) {
			// An assigned primary table is never replaced by name matching.
			return;
		}

		// The guess is the class's short name passed through StringUtility.convertToDatabaseName,
		// then matched against the available table names by findHighestMatch.
		String possibleTableName = StringUtility.convertToDatabaseName(this.getShortName());

		Iterator tables = tableCollection.iterator();

		// Tables are keyed by name, so when two tables share a name the later one in the
		// collection wins.
		Hashtable tableNames = new Hashtable(tableCollection.size());

		while (tables.hasNext()) {
			MWTable nextTable = (MWTable) tables.next();
			tableNames.put(nextTable.getName(), nextTable);
		}

		String tableName = StringUtility.findHighestMatch(possibleTableName, tableNames.keySet());

		// A null result leaves the primary table unset; a match goes through setPrimaryTable,
		// which also adds the table to the associated set and loads its primary keys.
		if (tableName != null) {
			MWTable table = (MWTable) tableNames.get(tableName);
			this.setPrimaryTable(table);
		}
	}

	/**
	 * Same walk as allFields but returns a sorted List, so the fields must be Comparable for
	 * Collections.sort to succeed.
	 */
	public List getAllFields() {
		List allFields = new ArrayList();

		Iterator i = this.associatedTables();
		while (i.hasNext()) {
			MWTable table = (MWTable)i.next();
			allFields.addAll(CollectionTools.collection(table.databaseFields()));
		}
		Collections.sort(allFields);
		return allFields;
	}

	public Collection getAllQueryKeyNames() {
		ArrayList result = new ArrayList();
		// Names follow the order of the sorted set from getAllQueryKeys.
		for(Iterator stream = this.getAllQueryKeys().iterator(); stream.hasNext();) {
			result.add(((MWPersistentObject)stream.next()).getName());
		}
		return result;
	}

	public Collection getAllQueryKeyNamesIncludingInherited() {
		ArrayList result = new ArrayList();
		// Order follows whatever collection getAllQueryKeysIncludingInherited returns, not a sort.
		for(Iterator stream = this.getAllQueryKeysIncludingInherited().iterator(); stream.hasNext();) {
			result.add(((MWPersistentObject)stream.next()).getName());
		}
		return result;
	}

	public SortedSet getAllQueryKeys() {
		// Merges the superclass's keys with those generated by mappings into one TreeSet, so a key
		// that compares equal to one already present is kept once.
		SortedSet result = new TreeSet(super.getAllQueryKeys());
		result.addAll(this.getAutoGeneratedQueryKeys());
		return result;
	}

	public Collection getAllQueryKeysIncludingInherited() {
		// Root or non-inheriting descriptors add only their own generated keys; a non-root child
		// adds its own plus its ancestors', and a non-root child whose parent is not set adds
		// none.
		Collection allQueryKeys = super.getAllQueryKeysIncludingInherited();
		if (this.getInheritancePolicy() != null && !this.getInheritancePolicy().isRoot()) {
			if (this.getInheritancePolicy().getParentDescriptor() != null) {
				allQueryKeys.addAll(this.getAutoGeneratedQueryKeysIncludingInherited());
			}
		} else {
			allQueryKeys.addAll(this.getAutoGeneratedQueryKeys());
		}
		return allQueryKeys;
	}

	public Collection getAllUnmappedFields() {
		// Starts from every field of every associated table, then strips each field any mapping
		// uses; removeAll drops all copies, so a field used by two mappings simply disappears.
		Collection unfields= new ArrayList();

		Iterator tables= this.associatedTables();

		while (tables.hasNext()) {
			Iterator fields= ((MWTable)tables.next()).databaseFields();

			while (fields.hasNext()) {
				unfields.add(fields.next());
			}
		}

		Iterator mappings= this.mappings();

		while (mappings.hasNext()) {
			MWMapping currentMapping= (MWMapping)mappings.next();
			unfields.removeAll(currentMapping.getFieldsUsed());
		}
		return unfields;
	}

	public Collection getAllUnmappedMappings() {
		// Picks out mappings by instanceof, so subclasses of MWUnmappedMapping count as unmapped
		// too.
		Collection unmappings= new ArrayList();
		Iterator it= this.mappings();

		while (it.hasNext()) {
			MWMapping currentMapping= (MWMapping)it.next();
			if (currentMapping instanceof MWUnmappedMapping) {
				unmappings.add(currentMapping);
			}
		}
		return unmappings;
	}

	/**
	 * Return the first table that has the specified name.
	 */
	public MWTable getAssociatedTableNamed(String tableName) {
		// Names are compared case-sensitively with equals; null comes back when no associated
		// table has that name.
		Iterator i = this.associatedTables();
		while (i.hasNext()) {
			MWTable table = (MWTable) i.next();
			if (table.getName().equals(tableName)) {
				return table;
			}
		}
		return null;
	}

	protected Collection getAssociatedTables() {
		// Returns a fresh sorted copy, never the live handle set, so callers such as
		// getSecondaryTables may edit it.
		return this.getAssociatedTablesCopy();
	}

	/**
	 * Return a sorted set of the descriptor's associated tables.
	 * (The primary table is automatically included.)
	 */
	public SortedSet getAssociatedTablesCopy() {
		// Builds a new sorted set from the table iterator on each call, so edits to the result do
		// not reach the descriptor.
		return CollectionTools.sortedSet(this.associatedTables());
	}

	public Iterator associatedTables() {
		// A live view over the handle set: each next() unwraps a handle to whatever table it
		// holds, which may be null.
		return new TransformationIterator(this.associatedTablesHandles.iterator()) {
			protected Object transform(Object next) {
				MWTableHandle handle = (MWTableHandle) next;
				return handle.getTable();
			}
		};
	}

	/**
	 * Convenience method that will return all the associated tables for
	 * the receiver as well as any that are associated with the parent
	 * descriptor.
	 */
	protected Collection getAssociatedTablesIncludingInherited() {
		// Adds the parent's tables recursively, only when the parent is a class descriptor;
		// inheritsInALoop stops the recursion when the chain cycles, for example A to B and back
		// to A.
		Collection allTables = this.getAssociatedTablesCopy();

		if (this.getInheritancePolicy() != null) {
			MWMappingDescriptor parentDescriptor = this.getInheritancePolicy().getParentDescriptor();
			if ((parentDescriptor != null) && (parentDescriptor.isClassDescriptor()) && ! this.inheritsInALoop()) {
				allTables.addAll(((MWClassDescriptor) parentDescriptor).getAssociatedTablesIncludingInherited());
			}
		}
		return allTables;
	}

	/**
	 * Return a collection of all of the query keys defined by the mappings.
	 */
	public Collection getAutoGeneratedQueryKeys() {
		// One entry per mapping that reports a generated key; mappings returning null are skipped.
		Collection queryKeys = new ArrayList();

		Iterator i = this.mappings();
		while (i.hasNext()) {
			MWMapping mapping = (MWMapping) i.next();
			MWQueryKey bldrQueryKey = mapping.getAutoGeneratedQueryKey();

			if (bldrQueryKey != null) {
				queryKeys.add(bldrQueryKey);
			}
		}

		return queryKeys;
	}

	/**
	 * Return a collection of all of the query keys defined by the mappings,
	 * including those of any inherited.
	 */
	public Collection getAutoGeneratedQueryKeysIncludingInherited() {
		Collection autoQueryKeys = new ArrayList();
		// A non-root child fetches its parent's list recursively and appends its own keys; if the
		// parent is not a class descriptor or the chain loops, only its own keys are returned. A
		// non-root child with no parent gets an empty list, and root or non-inheriting descriptors
		// get their own keys.
		if (this.getInheritancePolicy() != null && !this.getInheritancePolicy().isRoot()) {
			if (this.getInheritancePolicy().getParentDescriptor() != null) {
				MWMappingDescriptor parentDescriptor = this.getInheritancePolicy().getParentDescriptor();
				if (parentDescriptor.isClassDescriptor() && ! this.inheritsInALoop()) {
					// The recursive call always builds a new ArrayList, so appending to it leaves
					// the parent untouched.
					autoQueryKeys = ((MWClassDescriptor)parentDescriptor).getAutoGeneratedQueryKeysIncludingInherited();
				}
				autoQueryKeys.addAll(this.getAutoGeneratedQueryKeys());
			}
		} else {
			autoQueryKeys = this.getAutoGeneratedQueryKeys();
		}
		return autoQueryKeys;
	}

	public MWDatabaseField getFieldNamed(String name) {
		MWDatabaseField foundField = null;

		// Only the field part of a possibly qualified name is matched, so any table prefix does
		// not steer which table is searched.
		String unqualifiedName = MWDatabaseField.getFieldNameFromQualifiedName(name);
		//check the primary table first.
		if (this.getPrimaryTable() != null) {
			foundField = this.getPrimaryTable().getFieldNamed(unqualifiedName);
			if (foundField != null) {
				return foundField;
			}
		}

		// Ancestors' tables are searched too, so a child resolves a field that lives only in a
		// parent's table.
		Vector associatedTables = new Vector(this.getAssociatedTablesIncludingInherited());

		//take the primary table out of the equation since we've already checked there
		if (this.getPrimaryTable() != null) {
			associatedTables.remove(this.getPrimaryTable());
		}

		// The first table holding the name wins, in the combined sorted order of this descriptor's
		// and its ancestors' tables.
		for (Iterator tables = associatedTables.iterator(); tables.hasNext();) {
			MWTable table = (MWTable) tables.next();

			foundField = table.getFieldNamed(unqualifiedName);
			if (foundField != null) {
				return foundField;
			}
		}

		return null;
	}

	public MWDatabaseField getFieldNamed(String name, boolean createIfAbsent) {
		// The search runs first; only when no table has the field does the primary table's
		// two-argument getFieldNamed run, which may create it there, so that path needs a primary
		// table to be set.
		MWDatabaseField foundField = this.getFieldNamed(name);

		if (foundField != null) {
			return foundField;
		}
		// fall back to the primary table, which may create the field
		return this.getPrimaryTable().getFieldNamed(MWDatabaseField.getFieldNameFromQualifiedName(name), createIfAbsent);
	}

	/**
	 * Return a queryable that can be used to construct expressions.
	 */
	public MWQueryable getFirstQueryable() {
		// Returns the first leaf in getQueryables order, where user-defined keys come first; null
		// when none is a leaf.
		List queryables = this.getQueryables();
		for (Iterator i = queryables.iterator(); i.hasNext();) {
			MWQueryable queryable = (MWQueryable) i.next();
			if (queryable.isLeaf()) {
				return queryable;
			}
		}
		return null;
	}

	public MWIdentityPolicy getIdentityPolicy() {
		return this.identityPolicy;
	}

	/**
	 * Lazily creates the identity policy; project defaults are applied only when getPackage is
	 * non-null, so a descriptor outside a package gets a policy without them.
	 */
	public MWIdentityPolicy getIdentityPolicyAddIfAbsent() {
		MWIdentityPolicy policy = this.getIdentityPolicy();
		if (policy == null) {
			MWIdentityPolicy newIdentityPolicy = new MWIdentityPolicy(this);
			if (this.getPackage() != null) {
				this.getProject().applyDefaults(newIdentityPolicy);
			}

			this.applyPolicy(newIdentityPolicy);
			return newIdentityPolicy;
		}
		return policy;
	}

	public MWInterfaceAliasPolicy getInterfaceAliasPolicy() {
		return this.interfaceAliasPolicy;
	}

	/**
	 * Same lazy creation as the identity policy but without project defaults.
	 */
	public MWInterfaceAliasPolicy getInterfaceAliasPolicyAddIfAbsent() {
		MWInterfaceAliasPolicy policy = this.getInterfaceAliasPolicy();
		if (policy == null) {
			policy = new MWInterfaceAliasPolicy(this);
			this.applyPolicy(policy);
		}
		return policy;
	}

	public MWDescriptorLockingPolicy getLockingPolicy() {
		return this.lockingPolicy;
	}

	public MWDescriptorLockingPolicy getLockingPolicyAddIfAbsent() {
		MWDescriptorLockingPolicy policy = this.getLockingPolicy();
		if (policy == null) {
			MWDescriptorLockingPolicy newLockingPolicy = new MWDescriptorLockingPolicy(this);
			this.applyPolicy(newLockingPolicy);
			return newLockingPolicy;
		}
		return policy;
	}

	/**
	 * Return the mappings that map the specified field.
	 */
	public Collection getMappingsForField(MWDatabaseField field) {
		// A mapping is included when its getFieldsUsed contains the field.
		Collection mappingsForField = new ArrayList();

		Iterator mappings = this.mappings();
		while (mappings.hasNext()) {
			MWMapping mapping = (MWMapping) mappings.next();
			if (mapping.getFieldsUsed().contains(field)) {
				mappingsForField.add(mapping);
			}
		}
		return mappingsForField;
	}

	public MWMultiTableInfoPolicy getMultiTableInfoPolicy() {
		return this.multiTableInfoPolicy;
	}

	public MWMultiTableInfoPolicy getMultiTableInfoPolicyAddIfAbsent() {
		MWMultiTableInfoPolicy policy = this.getMultiTableInfoPolicy();
		if (policy == null) {
			MWMultiTableInfoPolicy tablesPolicy = new MWMultiTableInfoPolicy(this);
			this.applyPolicy(tablesPolicy);
			return tablesPolicy;
		}
		return policy;
	}

	/** Whether the chain of parents from this descriptor comes back to one already in it. */
	private boolean inheritsInALoop() {
		// Walks this descriptor, its parent, its grandparent and so on, adding each to a HashSet;
		// a failed add means a descriptor was met twice. For A with parent B whose parent is A,
		// the walk sees A, B, then A again and returns true; it returns false at a descriptor with
		// no inheritance policy or no parent.
		Set seen = new java.util.HashSet();
		for (MWMappingDescriptor descriptor = this; descriptor != null; descriptor = (descriptor.getInheritancePolicy() == null) ? null : descriptor.getInheritancePolicy().getParentDescriptor()) {
			if ( ! seen.add(descriptor)) {
				return true;
			}
		}
		return false;
	}

	public MWMappingDescriptor getParentDescriptor() {
		// Null both when there is no inheritance policy and when the policy has no parent.
		return (this.getInheritancePolicy() == null) ? null : this.getInheritancePolicy().getParentDescriptor();
	}

	public Set getPolicies() {
		// Adds the non-null local policies to the set returned by the superclass.
		Set policies = super.getPolicies();
		if (this.getIdentityPolicy() != null) {
			policies.add(this.getIdentityPolicy());
		}
		if (this.getInterfaceAliasPolicy() != null) {
			policies.add(this.getInterfaceAliasPolicy());
		}
		if (this.getLockingPolicy() != null) {
			policies.add(this.getLockingPolicy());
		}
		if (this.getMultiTableInfoPolicy() != null) {
			policies.add(this.getMultiTableInfoPolicy());
		}
		return policies;
	}

	/**
	 * Returns the attributes that are part of the primary key of the object.
	 */
	public Collection getPrimaryKeyAttributes() {
		// One entry per primary key mapping, so a mapping reached through several key fields, or
		// again through the parent, yields its variable more than once.
		Collection pkAttributes = new Vector();
		Iterator it = this.getPrimaryKeyMappings().iterator();

		while (it.hasNext()) {
			pkAttributes.add(((MWMapping)it.next()).getInstanceVariable());
		}

		return pkAttributes;
	}

	public Collection getPrimaryKeyFieldNames() {
		// Names are read straight from the handles in key order.
		Vector names = new Vector();
		Iterator pKItr = this.primaryKeyFieldHandles.iterator();
		while(pKItr.hasNext()) {
			names.add(((MWFieldHandle)pKItr.next()).getField().getName());
		}

		return names;
	}

	/**
	 * Returns the primary key fields.
	 */
	private Collection getPrimaryKeyFields() {
		// Unwraps each handle to its field and leaves out handles whose field is null, so the
		// result can be shorter than primaryKeyFieldHandles; a new Vector is built on each call.
		Vector primaryKeyFields = new Vector();

		if (!this.primaryKeyFieldHandles.isEmpty()) {
			Iterator fieldHandles = this.primaryKeyFieldHandles.iterator();
			while (fieldHandles.hasNext()) {
				MWFieldHandle handle = (MWFieldHandle)fieldHandles.next();
				if (handle.getField() != null) {
					primaryKeyFields.add(handle.getField());
				}
			}
			return primaryKeyFields;
		}

		return primaryKeyFields;
	}

	/**
	 * Return a copy of the the primary key fields
	 * for the primary table.
	 */
	public Collection getPrimaryKeyFieldsCopy() {
		return new Vector(this.getPrimaryKeyFields());
	}

	/**
	 * Return the number of primary key fields.
	 */
	public int getPrimaryKeyFieldsCount() {
		// Counts only handles whose field is set.
		return this.getPrimaryKeyFields().size();
	}

	/**
	 * Return the primary key mappings for this object.
	 */
	public Collection getPrimaryKeyMappings() {
		// For each key field, every mapping using it is collected; the parent's key mappings are
		// appended unless the chain loops, and duplicates are kept.
		Collection pkMappings = new Vector();
		Iterator pkFieldIt = this.primaryKeyFields();
		while (pkFieldIt.hasNext()) {
			pkMappings.addAll(this.getMappingsForField((MWDatabaseField) pkFieldIt.next()));
		}
		if (this.getParentDescriptor() != null && ! this.inheritsInALoop()) {
			pkMappings.addAll(this.getParentDescriptor().getPrimaryKeyMappings());
		}
		return pkMappings;
	}

	public MWTable getPrimaryTable() {
		// Reads through the handle; null when no table is set.
		return this.primaryTableHandle.getTable();
	}

	/**
	 * Return a list of queryables that can be used
	 * when constructing path based expressions.
	 */
	public List getQueryables() {
		// User-defined query keys come before the superclass's queryables, which is why
		// getFirstQueryable prefers them.
		List queryables = new ArrayList(this.getUserDefinedQueryKeys());
		queryables.addAll(super.getQueryables());
		return queryables;
	}

	public MWQueryManager getQueryManager() {
		return this.queryManager;
	}

	/**
	 * Return the reference from the primary table
	 * to secondary table, if any.
	 */
	public MWReference getReferenceFromPrimaryTableToAnotherTable(MWTable secondaryTable) {
		// Passes the current primary table, which is null when none is set.
		return MWTable.getPrimaryKeyReferenceFromOneTableToAnother(
				this.getPrimaryTable(),
				secondaryTable);
	}

	/**
	 * Return the references from all the descriptor tables.
	 */
	public Collection getReferencesFromAllTables() {
		// Every reference of every associated table, the primary table included, in sorted table
		// order.
		Iterator tables = this.getAssociatedTables().iterator();
		Collection references = new ArrayList();

		while (tables.hasNext()) {
			MWTable table = (MWTable) tables.next();
			CollectionTools.addAll(references, table.references());
		}
		return references;
	}

	/**
	 * Return the secondary tables.
	 */
	protected Collection getSecondaryTables() {
		// Takes the primary table out of a fresh copy, so the result is every associated table
		// except the primary one and callers may edit it.
		Collection secondaryTables = this.getAssociatedTables();

		if (this.getPrimaryTable() != null && secondaryTables.contains(this.getPrimaryTable())) {
			secondaryTables.remove(this.getPrimaryTable());
		}

		return secondaryTables;
	}

	/**
	 * Use this method if you intend to update the contents of the collection
	 */
	public Collection getSecondaryTablesCopy() {
		// Gives the same result as getSecondaryTables, since both start from a new copy.
		Collection secondaryTables = this.getAssociatedTablesCopy();

		if (this.getPrimaryTable() != null && secondaryTables.contains(this.getPrimaryTable())) {
			secondaryTables.remove(this.getPrimaryTable());
		}

		return secondaryTables;
	}

	public MWDatabaseField getSequenceNumberField() {
		// Null when the handle holds no field.
		return this.sequenceNumberFieldHandle.getField();
	}

	public String getSequenceNumberName() {
		return this.sequenceNumberName;
	}

	protected String getUniqueFilenameExtension() {
		return "ClassDescriptor";
	}

	public Collection getUnmappedAttributes() {
		// Lists the instance variables of unmapped mappings, skipping those with none set.
		Collection unmappedAttributes = new ArrayList();

		Iterator mappings = this.mappings();

		while (mappings.hasNext()) {
			MWMapping mapping = (MWMapping)mappings.next();

			if (mapping instanceof MWUnmappedMapping) {
				MWUnmappedMapping unmappedMapping = (MWUnmappedMapping)mapping;
				if (unmappedMapping.getInstanceVariable() != null) {
					unmappedAttributes.add(unmappedMapping.getInstanceVariable());
				}
			}
		}

		return unmappedAttributes;
	}

	/**
	 * Return the mappings that map the specified field that are NOT read-only.
	 */
	public Collection getWritableMappingsForField(MWDatabaseField field) {
		Collection mappingsForField = new ArrayList();

		// Only mapped mappings are scanned here, kept when not read-only and using the field.
		Iterator mappings = this.mappedMappings();
		while (mappings.hasNext()) {
			MWMappedMapping mapping = (MWMappedMapping) mappings.next();
			if (!mapping.isReadOnly() && mapping.getFieldsUsed().contains(field)) {
				mappingsForField.add(mapping);
			}
		}

		//for child descriptors that also map the field, include the parent's writable mappings
		if (!this.getMappingsForField(field).isEmpty() && this.getInheritancePolicy() != null && !this.getInheritancePolicy().isRoot()) {
			// Parent mappings are added only when this descriptor also maps the field, the parent
			// is a class descriptor and the chain does not loop; the recursion climbs one level
			// per call.
			if (this.getInheritancePolicy().getParentDescriptor() != null && this.getInheritancePolicy().getParentDescriptor().isClassDescriptor() && ! this.inheritsInALoop()) {
				Iterator inheritedMappingIt = ((MWClassDescriptor)this.getInheritancePolicy().getParentDescriptor()).getWritableMappingsForField(field).iterator();
				while (inheritedMappingIt.hasNext()) {
					MWMapping nextInheritedMapping = (MWMapping)inheritedMappingIt.next();
					// A parent mapping is reported when this descriptor has no mapping of that
					// name or only an unmapped one; a mapped same-named mapping here takes its
					// place.
					MWMapping inheritedMappingInThisDescriptor = this.getMappingNamed(nextInheritedMapping.getName());
					//Sometimes the mapping name is populated into a child descriptor that is not using it directly
					if (inheritedMappingInThisDescriptor == null || inheritedMappingInThisDescriptor.isUnmapped()) {
						mappingsForField.add(nextInheritedMapping);
					}
				}

			}
		}
		return mappingsForField;
	}

	public boolean hasMappingToSecondaryTables() {
		// True as soon as any field of any secondary table is used by a mapping; the tables come
		// from a copy.
		for (Iterator iter = this.secondaryTables(); iter.hasNext();) {
			MWTable table = (MWTable) iter.next();
			if (this.hasMappingToTable(table)) {
				return true;
			}
		}
		return false;
	}

	public boolean hasMappingToTable(MWTable table) {
		Iterator fields = table.databaseFields();
		while (fields.hasNext()) {
			MWDatabaseField field = (MWDatabaseField)fields.next();
			// Stops at the first field that has a mapping; a table with no fields gives false.
			if (this.getMappingsForField(field).size() != 0) {
				return true;
			}
		}

		return false;

	}

	public boolean hasMultipleTables() {
		// True when at least one associated table other than the primary exists.
		return !this.getSecondaryTablesCopy().isEmpty();
	}

	protected void initialize() {
		// Creates the owned handles, collections and query manager after the superclass setup; the
		// Vector and TreeSet chosen here are the types the rest of the class works with.
		super.initialize();
		this.primaryTableHandle = new MWTableHandle(this);
		this.sequenceNumberFieldHandle = new MWFieldHandle(this);
		this.associatedTablesHandles = new TreeSet();
		this.primaryKeyFieldHandles = new Vector();
		this.queryManager = new MWQueryManager(this);
	}

	protected void initialize(MWClass bldrClass) {
		super.initialize(bldrClass);
		// An alias already set is kept; otherwise the class's short name becomes the alias.
		if (this.getQueryManager().getDescriptorAlias() == null) {
			this.getQueryManager().setDescriptorAlias(bldrClass.shortName());
		}
		if ( ! this.isEjbDescriptor()) {
			// Non-EJB descriptors get a default query named findAll plus the alias; for alias
			// Employee that is findAllEmployee.
			this.getQueryManager().addQuery("findAll" + this.getQueryManager().getDescriptorAlias());
		}
	}

	protected void initializePrimaryKeysFromTable() {
		// Requires a primary table; each key it reports goes through addPrimaryKeyField, which
		// skips ones already present.
		Iterator primaryKeys = this.getPrimaryTable().primaryKeys();
		while (primaryKeys.hasNext()) {
			this.addPrimaryKeyField((MWDatabaseField) primaryKeys.next());
		}
	}

	public boolean isClassDescriptor() {
		return true;
	}

	public boolean isConformResultsInUnitOfWork() {
		return this.conformResultsInUnitOfWork;
	}

	public boolean isFieldLegitimate(MWDatabaseField field) {
		Iterator associatedTables = this.associatedTables();

		boolean legitimate = false;

		while (associatedTables.hasNext()) {
			MWTable table = (MWTable) associatedTables.next();
			// A field counts only if some associated table returns that very object for its name;
			// an equal but different object does not. The flag is ORed, so the loop visits every
			// table even after a match.
			legitimate |= (table.getFieldNamed(field.getName()) == field);
		}

		return legitimate;
	}

	public boolean isPolicyAdded(String policyType) {
		// Same == matching on the constants as addPolicy.
		if(policyType == IDENTITY_POLICY_PROPERTY) {
			return this.getIdentityPolicy() != null;
		} else if(policyType == INTERFACE_ALIAS_POLICY_PROPERTY) {
			return this.getInterfaceAliasPolicy() != null;
		} else if(policyType == LOCKING_POLICY_PROPERTY) {
			return this.getLockingPolicy() != null;
		} else if(policyType == MULTI_TABLE_INFO_POLICY_PROPERTY) {
			return this.getMultiTableInfoPolicy() != null;
		} else {
			return super.isPolicyAdded(policyType);
		}
	}

	public boolean isPolicyAllowed(String policyType) {
		// Allows the four local policies in addition to whatever the superclass allows.
		return super.isPolicyAllowed(policyType)
			|| policyType == IDENTITY_POLICY_PROPERTY
			|| policyType == INTERFACE_ALIAS_POLICY_PROPERTY
			|| policyType == LOCKING_POLICY_PROPERTY
			|| policyType == MULTI_TABLE_INFO_POLICY_PROPERTY;
	}

	/**
	 * Return whether the specified field is
	 * one of the descriptor's primary key fields.
	 */
	public boolean isPrimaryKeyField(MWDatabaseField field) {
		// Checks against the non-null fields behind the handles.
		return this.getPrimaryKeyFields().contains(field);
	}

	public boolean isReadOnly() {
		return this.readOnly;
	}

	private void legacy3XInitializeQueryManager() {
		// Builds a query manager whose alias is the class's short name; legacy35PostBuild calls
		// this when a legacy read left none.
		this.setQueryManager(new MWQueryManager(this));
		this.getQueryManager().setDescriptorAlias(this.getMWClass().shortName());
	}

	private void legacy35SetRefreshingCacheOptions(Map cacheOptions) {
		// Only keys present in the map are applied; true in any letter case sets the flag, any
		// other string clears it, and a missing key leaves it unchanged. Values must be Strings
		// for the cast.
		if (!cacheOptions.isEmpty() ) {
			if (cacheOptions.get(SHOULD_ALWAYS_REFRESH_CACHE_PROPERTY) != null) {
				if (((String)cacheOptions.get(SHOULD_ALWAYS_REFRESH_CACHE_PROPERTY)).equalsIgnoreCase("true")) {
					this.setShouldAlwaysRefreshCache(true);
				} else {
					this.setShouldAlwaysRefreshCache(false);
				}
			}

			if (cacheOptions.get(SHOULD_DISABLE_CACHE_HITS_PROPERTY) != null) {
				if (((String)cacheOptions.get(SHOULD_DISABLE_CACHE_HITS_PROPERTY)).equalsIgnoreCase("true")) {
					this.setShouldDisableCacheHits(true);
				} else {
					this.setShouldDisableCacheHits(false);
				 }
			}
			if (cacheOptions.get(SHOULD_ONLY_REFRESH_IF_NEWER_VERSION_PROPERTY) != null) {
				if (((String)cacheOptions.get(SHOULD_ONLY_REFRESH_IF_NEWER_VERSION_PROPERTY)).equalsIgnoreCase("true")) {
					this.setShouldOnlyRefreshIfNewerVersion(true);
				} else {
					this.setShouldOnlyRefreshIfNewerVersion(false);
				}
			}
		}
	}

	private Map legacy35GetRefreshingCacheOptions() {
		Map cacheOptions = new HashMap();

		// Writes each flag as the string true or false, the shape
		// legacy35SetRefreshingCacheOptions reads back.
		cacheOptions.put(SHOULD_ALWAYS_REFRESH_CACHE_PROPERTY, this.shouldAlwaysRefreshCache() ? "true" : "false");
		cacheOptions.put(SHOULD_DISABLE_CACHE_HITS_PROPERTY, this.shouldDisableCacheHits() ? "true" : "false");
		cacheOptions.put(SHOULD_ONLY_REFRESH_IF_NEWER_VERSION_PROPERTY, this.shouldOnlyRefreshIfNewerVersion() ? "true" : "false");

		return cacheOptions;
	}


	public oracle.toplink.sdk.SDKFieldValue legacy35BuildRefreshingCachePolicyField() {
		// Packs the three flags into a single row wrapped in an SDKFieldValue named
		// RefreshingCachePolicy.
		Vector rows = new Vector();
		DatabaseRow row = new DatabaseRow();
		Map cacheOptions = this.legacy35GetRefreshingCacheOptions();

		row.put(SHOULD_ALWAYS_REFRESH_CACHE_PROPERTY,cacheOptions.get(SHOULD_ALWAYS_REFRESH_CACHE_PROPERTY));
		row.put(SHOULD_DISABLE_CACHE_HITS_PROPERTY,cacheOptions.get(SHOULD_DISABLE_CACHE_HITS_PROPERTY));
		row.put(SHOULD_ONLY_REFRESH_IF_NEWER_VERSION_PROPERTY,cacheOptions.get(SHOULD_ONLY_REFRESH_IF_NEWER_VERSION_PROPERTY));

		rows.addElement(row);
		SDKFieldValue result = new SDKFieldValue(rows, "RefreshingCachePolicy", false);

		return result;
	}

	public Object legacy35BuildRefreshingCacheOptions(DatabaseRow row) {
		Map cacheOptions = new HashMap();

		// Reads the value stored under refreshingCachePolicy and uses only its first row; an
		// absent value or empty row yields an empty map, which legacy35SetRefreshingCacheOptions
		// ignores.
		SDKFieldValue value = (SDKFieldValue) row.get("refreshingCachePolicy");
		if (value != null) {
			DatabaseRow policyRow = (DatabaseRow) value.getElements().firstElement();
			if (!policyRow.isEmpty()) {
				cacheOptions.put(SHOULD_ALWAYS_REFRESH_CACHE_PROPERTY, policyRow.get(SHOULD_ALWAYS_REFRESH_CACHE_PROPERTY));
				cacheOptions.put(SHOULD_DISABLE_CACHE_HITS_PROPERTY, policyRow.get(SHOULD_DISABLE_CACHE_HITS_PROPERTY));
				cacheOptions.put(SHOULD_ONLY_REFRESH_IF_NEWER_VERSION_PROPERTY, policyRow.get(SHOULD_ONLY_REFRESH_IF_NEWER_VERSION_PROPERTY));
			}
		}
		return cacheOptions;
	}

	private void legacy35SetPrimaryKeyFieldNames(Collection fieldNames) {
		// Adds one handle per name with no duplicate check and no events; the handles get their
		// table later in legacy35PostBuild.
		if(fieldNames != null ) {
			for(Iterator primaryKeyNames = fieldNames.iterator(); primaryKeyNames.hasNext(); ) {
				MWFieldHandle newHandle = new MWFieldHandle(this);
				newHandle.legacy35SetFieldName((String)primaryKeyNames.next());
				this.primaryKeyFieldHandles.add(newHandle);
			}
		}
	}

	private Collection legacy35GetPrimaryKeyFieldNames() {
		throw new UnsupportedOperationException();
	}

	private void legacy35SetSequenceNumberFieldTable(MWTable newFieldTable) {
		// During a legacy read the sequence field's table and name arrive separately and are both
		// set on the same handle.
		this.sequenceNumberFieldHandle.legacy35SetFieldTable(newFieldTable);
	}

	private void legacy35SetSequenceNumberFieldName(String newFieldName) {
		this.sequenceNumberFieldHandle.legacy35SetFieldName(newFieldName);
	}

	private MWTable legacy35GetSequenceNumberFieldTable() {
		throw new UnsupportedOperationException();
	}

	private String legacy35GetSequenceNumberFieldName() {
		throw new UnsupportedOperationException();
	}

	protected void legacy35PostBuild(DescriptorEvent event) {
		// A legacy file may lack a query manager, so one is created before the superclass's
		// post-build step runs.
		if (this.getQueryManager() == null) {
			this.legacy3XInitializeQueryManager();
		}
		super.legacy35PostBuild(event);
		// Key handles were read as bare names; each is now pointed at the primary table, so the
		// primary table must already be resolved here.
		for(Iterator stream = this.primaryKeyFieldHandles.iterator(); stream.hasNext(); ) {
			MWFieldHandle fieldHandle = (MWFieldHandle)stream.next();
			fieldHandle.legacy35SetFieldTable(this.getPrimaryTable());
		}
		// With sequencing off, any stored sequence name is dropped.
		if ( ! this.usesSequencing()) {
			this.setSequenceNumberName(null);
		}
	}

	protected void postBuild(DescriptorEvent event) {
		super.postBuild(event);
		// A read that left the sequence handle null gets a new empty one, so the sequence field
		// getter and setter can use it directly.
		if (this.sequenceNumberFieldHandle == null) {
			this.sequenceNumberFieldHandle = new MWFieldHandle(this);
		}
	}

	public Iterator primaryKeyFields() {
		// Iterates a fresh copy of the key fields that are set.
		return this.getPrimaryKeyFields().iterator();
	}

	public void removePolicy(String policyType) {
		if(policyType == IDENTITY_POLICY_PROPERTY) {
			// Each policy class is looked up by name on first use and cached in a static field,
			// which later calls reuse.
			this.removePolicyForClass(identityPolicyClass != null ? identityPolicyClass : (identityPolicyClass = loadClass("oracle.toplink.workbench.model.desc.MWIdentityPolicy")));
		} else if(policyType == INTERFACE_ALIAS_POLICY_PROPERTY) {
			this.removePolicyForClass(interfaceAliasPolicyClass != null ? interfaceAliasPolicyClass : (interfaceAliasPolicyClass = loadClass("oracle.toplink.workbench.model.desc.MWInterfaceAliasPolicy")));
		} else if(policyType == LOCKING_POLICY_PROPERTY) {
			this.removePolicyForClass(lockingPolicyClass != null ? lockingPolicyClass : (lockingPolicyClass = loadClass("oracle.toplink.workbench.model.desc.MWDescriptorLockingPolicy")));
		} else if(policyType == MULTI_TABLE_INFO_POLICY_PROPERTY) {
			this.removePolicyForClass(multiTableInfoPolicyClass != null ? multiTableInfoPolicyClass : (multiTableInfoPolicyClass = loadClass("oracle.toplink.workbench.model.desc.MWMultiTableInfoPolicy")));
		} else {
			super.removePolicy(policyType);
		}
	}

	public void removeAssociatedTable(MWTable table) {
		// Dependents such as the sequence field, policies and mappings are notified before the
		// handle goes; then every handle holding this exact table is removed through the iterator.
		this.notifyTableDependencies(table);
		for(Iterator tableHandles = this.associatedTablesHandles.iterator(); tableHandles.hasNext();) {
			MWTableHandle handle = (MWTableHandle)tableHandles.next();
			if(handle.getTable() == table) {
				tableHandles.remove();
			}
		}
		// Both events fire even when no handle matched.
		this.firePropertyChange(ASSOCIATED_TABLES_COLLECTION, this.getAssociatedTables());
		this.fireItemRemoved(ASSOCIATED_TABLES_COLLECTION, table);
	}

	public void removedField(MWDatabaseField field) {
		// Clears each use of the field: the sequence field, the locking and inheritance policies,
		// the primary keys and each mapping; removePrimaryKeyField ignores fields that are not
		// keys.
		super.removedField(field);

		if (this.getSequenceNumberField() == field) {
			this.setSequenceNumberField(null);
		}

		if (this.getLockingPolicy() != null) {
			this.getLockingPolicy().removedField(field);
		}

		if (this.getInheritancePolicy() != null) {
			this.getInheritancePolicy().removedField(field);
		}

		this.removePrimaryKeyField(field);

		Iterator mappings = this.mappings();
		while (mappings.hasNext()) {
			MWMapping mapping = (MWMapping) mappings.next();
			mapping.removedField(field);
		}
	}

	public void removedTable(MWTable table) {
		super.removedTable(table);

		if (table == this.getPrimaryTable()) {
			// The primary handle is emptied and the change fired here directly rather than through
			// setPrimaryTable, then the key fields are cleared.
			this.primaryTableHandle.setTable(null);
			firePropertyChange(PRIMARY_TABLE_PROPERTY, table, null);
			this.clearPrimaryKeyFields();
		}

		// When the table was associated, removeAssociatedTable runs the dependency cascade; the
		// call after it runs the cascade in every case, including tables this descriptor never
		// held.
		if (this.getAssociatedTables().contains(table)) {
			this.removeAssociatedTable(table);
		}

		this.notifyTableDependencies(table);
	}

	private void notifyTableDependencies(MWTable table) {
		// Clears the sequence field when it lives in the table, tells the locking and multi-table
		// policies, then treats every field and reference of the table as removed.
		if ((this.getSequenceNumberField() != null) && (this.getSequenceNumberField().getTable() == table)) {
			this.setSequenceNumberField(null);
		}

		if (this.getLockingPolicy() != null) {
			this.getLockingPolicy().removedTable(table);
		}

		if (this.getMultiTableInfoPolicy() != null) {
			this.getMultiTableInfoPolicy().removedTable(table);
		}

		Iterator fields = table.fields();
		while (fields.hasNext()) {
			this.removedField((MWDatabaseField) fields.next());
		}

		Iterator references = table.references();
		while (references.hasNext()) {
			this.removedReference((MWReference) references.next());
		}
	}

	public void replacedMapping(MWMapping oldMapping, MWMapping newMapping) {
		super.replacedMapping(oldMapping, newMapping);
		// The query manager also receives the old and new mapping.
		this.queryManager.replacedMapping(oldMapping, newMapping);
	}

	public void replacedTable(MWTable oldTable, MWTable newTable) {
		super.replacedTable(oldTable, newTable);

		// Iterates a copy because removeAssociatedTable and addAssociatedTable change the handle
		// set inside the loop; the primary table is read up front since the handle removal does
		// not touch primaryTableHandle.
		Iterator tablesCopy = this.getAssociatedTablesCopy().iterator();
		MWTable currentTable;
		MWTable originalPrimaryTable = this.getPrimaryTable();

		while (tablesCopy.hasNext()) {
			currentTable = (MWTable) tablesCopy.next();

			// Tables are matched by identity; when the old table was the primary one, the primary
			// handle is repointed directly rather than through setPrimaryTable, so no key reload
			// from the new table happens here.
			if (currentTable == oldTable) {
				this.removeAssociatedTable(currentTable);
				this.addAssociatedTable(newTable);

				if (currentTable == originalPrimaryTable) {
					this.primaryTableHandle.setTable(newTable);
				}
			}
		}

		if (this.getMultiTableInfoPolicy() != null) {
			this.getMultiTableInfoPolicy().replacedTable(oldTable, newTable);
		}
	}

	public void removedMapping(MWMapping mapping) {
		super.removedMapping(mapping);
		// The query manager is told of the removed mapping as well.
		this.getQueryManager().removedMapping(mapping);
	}

	public void removedQueryKey(MWQueryKey key) {
		super.removedQueryKey(key);
		this.getQueryManager().removedQueryKey(key);
	}

	public void removedReference(MWReference reference) {
		//clear the join fields if they reference a deleted foreign key
		if (this.getMultiTableInfoPolicy() != null) {
			// Only an association equal to the removed reference is dropped; each mapping is then
			// told of the removal.
			Collection assocs = this.getMultiTableInfoPolicy().getSecondaryTableAssociationsCopy();
			if (assocs.contains(reference)) {
					this.getMultiTableInfoPolicy().removeSecondaryTableAssociation(reference);
			}
		}

		Iterator mappings = this.mappings();
		while (mappings.hasNext()) {
			MWMapping mapping = (MWMapping) mappings.next();
			mapping.removedReference(reference);
		}
	}

	/**
	 * Remove the specified field from our collection of primary keys.
	 */
	public void removePrimaryKeyField(MWDatabaseField primaryKeyField) {
		// A null field or one not among the keys returns without events.
		if(primaryKeyField == null || !this.getPrimaryKeyFields().contains(primaryKeyField)) {
			return;
		}
		for(Iterator primaryKeys = this.primaryKeyFieldHandles.iterator(); primaryKeys.hasNext(); ) {
			MWFieldHandle fieldHandle = (MWFieldHandle)primaryKeys.next();
			if(fieldHandle.getField() == primaryKeyField) {
				primaryKeys = null;
				// The index is taken before removal so the item-removed event reports where the
				// handle was; the cast expects the Vector made by initialize or clear.
				int index = ((Vector) this.primaryKeyFieldHandles).indexOf(fieldHandle);
				this.primaryKeyFieldHandles.remove(fieldHandle);
				this.firePropertyChange(PRIMARY_KEY_FIELDS_COLLECTION, this.getPrimaryKeyFields());
				this.fireItemRemoved(PRIMARY_KEY_FIELDS_COLLECTION, index);
				return;
			}
		}
	}

	public Iterator secondaryTables() {
		return this.getSecondaryTablesCopy().iterator();
	}

	/**
	 * Set the descriptor's associated tables to be the specified collection.
	 */
	protected void setAssociatedTables(Collection newValue) {
		// Old tables are captured before clearing; each new table goes through addAssociatedTable,
		// which fires its own events, and a final change carries the old and new copies.
		Collection oldTables = this.getAssociatedTables();
		this.associatedTablesHandles.clear();

		for(Iterator newAssTables = newValue.iterator(); newAssTables.hasNext(); ) {
			this.addAssociatedTable((MWTable)newAssTables.next());
		}

		this.firePropertyChange(ASSOCIATED_TABLES_COLLECTION, oldTables, this.getAssociatedTables());
	}

	/**
	 * Set whether results should be conformed in the parent unit of work.
	 */
	public void setConformResultsInUnitOfWork(boolean newValue) {
		boolean oldValue = this.conformResultsInUnitOfWork;
		this.conformResultsInUnitOfWork = newValue;
		this.firePropertyChange(CONFORM_RESULTS_IN_UNIT_OF_WORK_PROPERTY, oldValue, newValue);
	}

	/**
	 * Set the descriptor's identity policy.
	 */
	public void setIdentityPolicy(MWIdentityPolicy newValue) {
		Object oldValue = this.identityPolicy;
		this.identityPolicy = newValue;
		this.firePropertyChange(IDENTITY_POLICY_PROPERTY, oldValue, newValue);
	}

	/**
	 * Set the descriptor's interface alias policy.
	 */
	public void setInterfaceAliasPolicy(MWInterfaceAliasPolicy newValue) {
		Object oldValue = this.interfaceAliasPolicy;
		this.interfaceAliasPolicy = newValue;
		this.firePropertyChange(INTERFACE_ALIAS_POLICY_PROPERTY, oldValue, newValue);
	}

	/**
	 * Set the descriptor's locking policy.
	 */
	public void setLockingPolicy(MWDescriptorLockingPolicy newValue) {
		Object oldValue = this.lockingPolicy;
		this.lockingPolicy = newValue;
		this.firePropertyChange(LOCKING_POLICY_PROPERTY, oldValue, newValue);
	}

	/**
	 * Set the descriptor's multiple table info policy.
	 */
	public void setMultiTableInfoPolicy(MWMultiTableInfoPolicy newValue) {
		Object oldValue = this.multiTableInfoPolicy;
		this.multiTableInfoPolicy = newValue;
		this.firePropertyChange(MULTI_TABLE_INFO_POLICY_PROPERTY, oldValue, newValue);
	}

	/**
	 * Set the primary key field for the primary table.
	 */
	private void setPrimaryKeyFields(Collection newPrimaryKeyFields) {
		if (newPrimaryKeyFields != null) {
			Iterator newKeys = newPrimaryKeyFields.iterator();
			while (newKeys.hasNext()) {
				this.addPrimaryKeyField((MWDatabaseField) newKeys.next());
			}
		}
	}

	/**
	 * Set the primary table; the old table's primary keys and association are
	 * dropped and the new table's primary keys are taken over.
	 */
	public void setPrimaryTable(MWTable newValue) {
		MWTable oldValue = this.getPrimaryTable();

		// Setting the same table again returns with no events.
		if (newValue == oldValue) {
			return;
		}

		// Before switching, the old table's key fields are cleared and it leaves the associated
		// set, which also runs the dependency cascade for it.
		if (oldValue != null) {
			this.clearPrimaryKeyFields();
			this.removeAssociatedTable(oldValue);
		}

		this.primaryTableHandle.setTable(newValue);
		this.firePropertyChange(PRIMARY_TABLE_PROPERTY, oldValue, newValue);

		// The new table joins the associated set and its primary keys become this descriptor's
		// keys; null leaves the descriptor with no primary table or keys.
		if (newValue != null) {
			this.addAssociatedTable(newValue);
			this.initializePrimaryKeysFromTable();
		}
	}

	public void setQueryManager(MWQueryManager newValue) {
		Object oldValue = this.queryManager;
		this.queryManager = newValue;
		this.firePropertyChange(QUERY_MANAGER_PROPERTY, oldValue, newValue);
	}

	public void setReadOnly(boolean newValue) {
		boolean oldValue = this.readOnly;
		this.readOnly = newValue;
		this.firePropertyChange(READ_ONLY_PROPERTY, oldValue, newValue);
	}

	public void setSequenceNumberField(MWDatabaseField newValue) {
		// The event carries the field held before the change, read through the handle.
		MWDatabaseField oldValue = this.getSequenceNumberField();

		this.sequenceNumberFieldHandle.setField(newValue);
		this.firePropertyChange(SEQUENCE_NUMBER_FIELD_PROPERTY, oldValue, newValue);
	}

	public void setSequenceNumberName(String newValue) {
		String oldValue = this.sequenceNumberName;
		this.sequenceNumberName = newValue;
		this.firePropertyChange(SEQUENCE_NUMBER_NAME_PROPERTY, oldValue, newValue);
	}

	public void setShouldAlwaysRefreshCache(boolean newValue) {
		boolean oldValue = this.shouldAlwaysRefreshCache;
		this.shouldAlwaysRefreshCache = newValue;
		this.firePropertyChange(SHOULD_ALWAYS_REFRESH_CACHE_PROPERTY, oldValue, newValue);
	}

	public void setShouldDisableCacheHits(boolean newValue) {
		boolean oldValue = this.shouldDisableCacheHits;
		this.shouldDisableCacheHits = newValue;
		this.firePropertyChange(SHOULD_DISABLE_CACHE_HITS_PROPERTY, oldValue, newValue);
	}

	public void setShouldOnlyRefreshIfNewerVersion(boolean newValue) {
		boolean oldValue = this.shouldOnlyRefreshIfNewerVersion;
		this.shouldOnlyRefreshIfNewerVersion = newValue;
		this.firePropertyChange(SHOULD_ONLY_REFRESH_IF_NEWER_VERSION_PROPERTY, oldValue, newValue);
	}

	public void setUsesSequencing(boolean newValue) {
		boolean oldValue = this.usesSequencing;
		this.usesSequencing = newValue;
		this.firePropertyChange(USES_SEQUENCING_PROPERTY, oldValue, newValue);

		// Turning sequencing on picks the first primary key field as the sequence field; turning
		// it off leaves the sequence field as it was. For keys ID then CODE, ID becomes the
		// sequence field.
		Collection primaryKeyFields = this.getPrimaryKeyFields();

		if (newValue && (!primaryKeyFields.isEmpty())) {
			this.setSequenceNumberField((MWDatabaseField) primaryKeyFields.iterator().next());
		}
	}

	public boolean shouldAlwaysRefreshCache() {
		return this.shouldAlwaysRefreshCache;
	}

	public boolean shouldDisableCacheHits() {
		return this.shouldDisableCacheHits;
	}

	public boolean shouldOnlyRefreshIfNewerVersion() {
		return this.shouldOnlyRefreshIfNewerVersion;
	}

	/**
	* Print the name of the object.
	*/
	protected void toString(PrintWriter pw) {
		super.toString(pw);
		pw.print(" -> ");
		// With more than one table handle the sorted table copy is printed, otherwise just the
		// primary table, which may print as null.
		if (this.associatedTablesHandles.size() > 1) {
			pw.print(this.getAssociatedTables());
		} else {
			pw.print(this.getPrimaryTable());
		}
	}

	/**
	 * Reset the primary table and the "miscellaneous" class descriptor
	 * properties to their default values.
	 */
	public void unmap() {
		super.unmap();
		// setPrimaryTable(null) also clears the key fields and drops the old table from the
		// associated set; policies and the query manager are left as they are.
		this.setPrimaryTable(null);
		this.setUsesSequencing(false);
		this.setReadOnly(false);
		this.setShouldAlwaysRefreshCache(false);
		this.setShouldDisableCacheHits(false);
		this.setShouldOnlyRefreshIfNewerVersion(false);
		this.setConformResultsInUnitOfWork(false);
	}

	/**
	 * Return true if the descriptor uses sequencing.
	 */
	public boolean usesSequencing() {
		return this.usesSequencing;
	}

	/**
	* Convert the query manager's settings into the runtime descriptor.
	*/
	public void convertToRuntime(ProjectConverter converter, Descriptor runtimeDescriptor) {
		// Only the query manager's settings are passed to the runtime descriptor by this method.
		this.queryManager.convertToRuntime(converter, runtimeDescriptor);
	}

	private void setAssociatedTableHandlesForTopLink(Collection associatedTablesHandles) {
		// Takes the handle collection as read, keeping whatever collection type the reader
		// supplies.
		this.associatedTablesHandles = associatedTablesHandles;
	}

	private Collection getAssociatedTableHandlesForTopLink() {
		return this.associatedTablesHandles;
	}

	private void setPrimaryTableNameForTopLink(String tableName) {
		// The primary table is read and written by name through its handle.
		this.primaryTableHandle.setTableName(tableName);
	}

	private String getPrimaryTableNameForTopLink() {
		return this.primaryTableHandle.getTableName();
	}

	// ********** implementation of Class.forName(String) **********
	private static Class identityPolicyClass;
	private static Class interfaceAliasPolicyClass;
	private static Class lockingPolicyClass;
	private static Class multiTableInfoPolicyClass;

	static Class loadClass(String className) {
		try {
			// A missing class becomes a NoClassDefFoundError carrying the original message, so
			// callers need not catch a checked exception.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
