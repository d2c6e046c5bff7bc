package oracle.toplink.workbench.model.state;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import oracle.toplink.utility.StringUtility;
import oracle.toplink.utility.Utility;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;

/**
 * Holds an editable copy of the descriptor's primary table and associated tables. updateState
 * loads it from the descriptor, and updateModelObject writes it back. setPrimaryTable, updateState
 * and updateAssociatedTables keep a non-null primary table inside the associated set.
 */
public class ClassDescriptorState extends MappingDescriptorState {
	private MWTable primaryTable;

	// These are all tables that are associated to this descriptor (ie those deemed
	// suitable for mapping attributes.)
	private HashSet associatedTables;


	/**
	 * Create a tree node for the specified class descriptor.
	 */
	public ClassDescriptorState(MWClassDescriptor descriptor) {
		super(descriptor);
		this.setAccessibleName(Resources.getResourceBundle().
										getString("class-descriptor.accessible", descriptor.displayString()));
	}


	// ****************** Public methods ****************************************

	public void addAssociatedTable(MWTable table) {
		this.getAssociatedTablesImp().add(table);
		// Every change to the associated tables notifies the child mapping states so they can drop
		// cached candidates.
		this.updateMappingStates();
	}

	public void addAssociatedTables(Collection tables) {
		this.getAssociatedTablesImp().addAll(tables);
		this.updateMappingStates();
	}

	public Iterator associatedTables() {
		return this.getAssociatedTables().iterator();
	}

	public void automap() {
		super.automap();
		// The superclass automap runs first, then a primary table is guessed.
		this.automapPrimaryTable();
	}

	public boolean isFullyMapped() {
		return (this.getClassDescriptor().getPrimaryTable() != null);
	}

	// ****************** local methods ****************************************

	private void automapPrimaryTable() {
		// Never replaces a chosen primary table, and does nothing while updates are refused.
		if (this.getPrimaryTable() != null
				|| this.isUpdateAllowed().isFalse()) {
			return;
		}
		
		ProjectState projectState = this.getProjectState();
		Collection tableStates = ModelObjectStateUtility.tableStates(projectState.databaseStates());
		Collection tables = getModelObjects(tableStates);
		if (tables.isEmpty()) {
			return;
		}
		
		HashMap tableMap = new HashMap(tables.size());
		for (Iterator iter = tables.iterator(); iter.hasNext();) {
			MWTable mwTable = (MWTable) iter.next();
			// Keys are lower-cased short names. Tables differing only in case collide, and the
			// later one wins.
			tableMap.put(mwTable.getShortName().toLowerCase(), mwTable);
		}
		Vector tableNames = new Vector(tableMap.keySet());
		// Drops table names that equal another descriptor's name. For example, for descriptor
		// Employee with tables employee and address and a descriptor Address, only employee stays
		// a candidate.
		tableNames.removeAll(this.retrieveClassDescriptorNames());
		
		// allow 5 spaces difference when matching a table with a descriptor
		String tableName = StringUtility.findHighestMatch(this.getDescriptor().getShortName().toLowerCase(), tableNames, '_', 5);
		if (tableName != null) {
			// With no match the primary table stays null.
			this.setPrimaryTable((MWTable) tableMap.get(tableName));
		}
	}
	
	/**
	 * Return the number of associated tables.
	 */
	public int getAssociatedTableCount() {
		return this.getAssociatedTablesImp().size();
	}

	/**
	 * Return a copy.
	 */
	public Set getAssociatedTables() {
		// Callers get a clone and may modify it without affecting this state.
		return (Set) this.getAssociatedTablesImp().clone();
	}

	protected HashSet getAssociatedTablesImp() {
		if (this.associatedTables == null) {
			this.associatedTables = new HashSet();
		}
		return this.associatedTables;
	}
	
	/**
	 * return the associated tables sorted by name
	 */
	public List getAssociatedTableStates() {

		// Returns the shared immutable empty list, so callers must not add to the result.
		if (this.getAssociatedTableCount() == 0) {
			return Collections.EMPTY_LIST;
		}

		Vector tableStates = new Vector(this.getAssociatedTableCount());

		Iterator iter = this.associatedTables();

		ProjectState projectState = this.getProjectState();
		// Table states are looked up in the state of the descriptor's own database.
		DatabaseState databaseState = projectState.getDatabaseState(this.getDescriptor().getDatabase());
		while (iter.hasNext()) {
			MWTable table = (MWTable) iter.next();
			TableState tableState = databaseState.getTableState(table);
			tableStates.add(tableState);
		}

		Collections.sort(tableStates, Utility.getComparator());

		return tableStates;
	}

	public MWClassDescriptor getClassDescriptor() {
		return (MWClassDescriptor) this.getDescriptor();
	}

	/**
	 * Return the primary table or null if there is none.
	 */
	public MWTable getPrimaryTable() {
		return this.primaryTable;
	}

	/**
	 * In general, given the choice between including or excluding an item,
	 * we will include it. This method should return false only if the user
	 * has explicitly indicated that he doesn't want the descriptor included.
	 */
	private boolean isDescriptorUsable(MWClassDescriptor descriptor) {
		// Needs the parent to be a PackageState that is already set.
		ProjectState projectState = this.getPackageState().getProjectState();
		DescriptorState descriptorState = ModelObjectStateUtility.getDescriptorState(descriptor, projectState);
		// A descriptor with no state counts as usable.
		return (descriptorState == null)
				? true
				: ! descriptorState.isUpdateAllowed().isFalse();
	}
	
	public void removeAssociatedTable(MWTable table) {
		boolean removed = this.getAssociatedTablesImp().remove(table);
		// only update if we really removed a table
		if (removed) {
			this.updateMappingStates();
		}
	}

	public void removeAssociatedTables(Collection tables) {
		boolean removed = this.getAssociatedTablesImp().removeAll(tables);
		// only update if we really removed a table
		if (removed) {
			this.updateMappingStates();
		}
	}

	private Vector retrieveClassDescriptorNames() {
		MWClassDescriptor classDescriptor = this.getClassDescriptor();
		String shortName = classDescriptor.getShortName();
		MWProject mwProject = classDescriptor.getProject();
		Collection descriptors = mwProject.getAllClassDescriptors();
		Vector names = new Vector(descriptors.size());
		for (Iterator iter = descriptors.iterator(); iter.hasNext();) {
			MWClassDescriptor descriptor = (MWClassDescriptor) iter.next();
			// Skips this descriptor and any with the same short name, so this descriptor's own
			// name is never removed from the candidates.
			if ((descriptor != classDescriptor)
					&& ! descriptor.getShortName().equals(shortName)
					&& isDescriptorUsable(descriptor)) {
				names.add(descriptor.getShortName().toLowerCase());
			}
		}
		return names;
	}

	public void setPrimaryTable(MWTable primaryTable) {
		MWTable oldPrimaryTable = this.getPrimaryTable();
		// Setting the same table again does nothing and sends no notification.
		if (oldPrimaryTable == primaryTable) {
			return;
		}

		if (oldPrimaryTable != null) {
			// The replaced primary table leaves the associated set, even if it was also added
			// there explicitly.
			this.getAssociatedTablesImp().remove(oldPrimaryTable);
		}
		this.primaryTable = primaryTable;
		if (primaryTable != null) {
			// HashSet is quietly ensuring this is not a duplicate
			this.getAssociatedTablesImp().add(primaryTable);
		}
		
		// Mapping states are notified even when the primary table is cleared to null.
		this.updateMappingStates();
	}

	public void updateAssociatedTables(Collection tables) {
		// Replaces the whole set. The primary table is added back so it stays associated.
		this.getAssociatedTablesImp().clear();
		this.getAssociatedTablesImp().addAll(tables);
		if (this.getPrimaryTable() != null) {
			this.getAssociatedTablesImp().add(this.getPrimaryTable());
		}
		this.updateMappingStates();
	}
	
	/**
	 * some mapping states need to update their cached information
	 * when we change the associated tables
	 */
	private void updateMappingStates() {
		for (Iterator iter = this.children(); iter.hasNext();) {
			MappingState mappingState = (MappingState) iter.next();
			mappingState.descriptorChanged();
		}
	}

	// ****************** ModelObjectState implementation ***********************

	public void updateModelObject() {
		if (this.isUpdateAllowed().isFalse()) {
			return;
		}
		super.updateModelObject();
		
		MWClassDescriptor descriptor = this.getClassDescriptor();
		// The descriptor's primary table is replaced only when it differs from this state's.
		if (descriptor.getPrimaryTable() != this.primaryTable) {
			descriptor.setPrimaryTable(this.primaryTable);
		}

		// First removes from the descriptor the tables no longer in this state's set.
		Collection tables = descriptor.getAssociatedTablesCopy();
		tables.removeAll(this.getAssociatedTablesImp());
		for (Iterator iter = tables.iterator(); iter.hasNext();) {
			MWTable table = (MWTable) iter.next();
			descriptor.removeAssociatedTable(table);
		}
		tables = this.getAssociatedTables();
		// Then adds the new ones. The primary table is excluded because the descriptor holds it
		// separately.
		tables.removeAll(descriptor.getAssociatedTablesCopy());
		tables.remove(this.primaryTable);
		for (Iterator iter = tables.iterator(); iter.hasNext();) {
			MWTable table = (MWTable) iter.next();
			descriptor.addAssociatedTable(table);
		}
		
		// if we are now a multi-table descriptor, set our multi table info policy
		if (descriptor.getAssociatedTablesCopy().size() > 1) {
			// This method never removes the policy if the tables later drop back to one.
			descriptor.addPolicy("multiTableInfoPolicy");
		}
	}

	// ****************** AbstractModelObjectState implementation ***************

	public void updateState() {
		super.updateState();
		
		MWClassDescriptor descriptor = this.getClassDescriptor();
		// Reloads from the descriptor and discards any unsaved edits in this state.
		this.primaryTable = descriptor.getPrimaryTable();
		this.getAssociatedTablesImp().clear();
		this.getAssociatedTablesImp().addAll(descriptor.getAssociatedTablesCopy());
		if (this.primaryTable != null) {
			this.getAssociatedTablesImp().add(this.primaryTable);
		}
	}
}
