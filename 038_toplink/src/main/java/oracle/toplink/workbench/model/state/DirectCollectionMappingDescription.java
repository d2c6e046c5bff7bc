/*
 * Describes a direct collection mapping by a table reference and a direct field, and caches the
 * references and fields that are suitable choices. Both sets are built lazily and sorted by the
 * model object comparator. stateChanged clears them so they are rebuilt against the descriptor
 * state's current associated tables. Choosing a reference recomputes the suitable fields and drops
 * a direct field that no longer fits, and updateMapping morphs the mapping before writing the
 * direct field into it.
 */
package oracle.toplink.workbench.model.state;

import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import oracle.toplink.utility.StringUtility;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.mappings.MWDirectCollectionMapping;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.ModelObjectTools;

/**
 * A direct collection mapping requires the following attributes:
 * 
 * 	reference
 * 		There must be a reference.
 * 
 * 	direct field
 * 		There must be a field associated with the specified reference.
 */
public class DirectCollectionMappingDescription
	extends TableReferenceMappingDescription
{
	private MWDatabaseField directField;
	/**
	 * Null means either not yet computed or no reference. When set, it holds the fields of the
	 * reference's source table.
	 */
	private Set suitableDirectFields;
	private Set suitableReferences;

	// ****************** Constructor *******************************************

	public DirectCollectionMappingDescription(MappingState mappingState) {
		super(mappingState, "mapping.directCollection");
	}

	// ****************** MappingDescription implementation ***************************

	public void automap() {
		super.automap();
		// The reference must come first, because automapDirectField does nothing without one.
		this.automapTableReference();
		this.automapDirectField();
	}

	private void automapDirectField() {
		if (this.getDirectField() != null
				|| this.getReference() == null) {
			return;
		}

		Collection databaseFields = this.retrieveSuitableDirectFields();
		Hashtable databaseFieldTable = new Hashtable(databaseFields.size());
		for (Iterator iter = databaseFields.iterator(); iter.hasNext();) {
			MWDatabaseField databaseField = (MWDatabaseField) iter.next();
			// Keys are lower-cased names, so two fields that differ only in case keep just the
			// later one.
			databaseFieldTable.put(databaseField.getName().toLowerCase(), databaseField);
		}
		// The mapping name, lower-cased too, is matched against the lower-cased field-name keys
		// with '_' as the separator.
		String fieldName = StringUtility.findHighestMatch(this.getMapping().getName().toLowerCase(), databaseFieldTable.keySet(), '_');
		if (fieldName != null) {
			MWDatabaseField field = (MWDatabaseField) databaseFieldTable.get(fieldName);
			this.setDirectField(field);
		}
	}

	void automapTableReference() {
		if (this.getMapping().getDescriptor().isAggregateDescriptor()
				|| (this.getReference() != null)) {
			return;
		}

		Set references = this.retrieveSuitableReferences();

		if (! references.isEmpty()) {
			// Takes the first reference in comparator order, not a best name match.
			this.setReference((MWReference) references.iterator().next());
		}
	}

	public MWDatabaseField getDirectField() {
		return this.directField;
	}

	public boolean isFullyMapped() {
		MWMapping mapping = this.getMapping();
		// Reads the model mapping, not this description, so values held here but not yet written
		// by updateMapping do not count.
		if (mapping.isUnmapped()) {
			return false;
		}
		MWDirectCollectionMapping directCollectionMapping = (MWDirectCollectionMapping) mapping;
		return (directCollectionMapping.getReference() != null)
				&& (directCollectionMapping.getDirectField() != null);
	}

	private void populateSuitableDirectFields() {
		MWReference reference = this.getReference();
		if (reference == null) {
			// With no reference there are no candidates. The null also makes
			// retrieveSuitableDirectFields try again on its next call.
			this.suitableDirectFields = null;
			return;
		}
		
		this.suitableDirectFields = new TreeSet(ModelObjectTools.getModelObjectComparator());
		this.suitableDirectFields.addAll(reference.getSourceTable().getDatabaseFieldsCopy());
	}
	
	/**
	 * In a class descriptor, all the references from any table to the tables
	 * associated with the descriptor; otherwise all the references of all
	 * the project's tables.
	 */
	private void populateSuitableReferences() {
		
		this.suitableReferences = new TreeSet(ModelObjectTools.getModelObjectComparator());
		
		Collection tables = this.getMapping().getProject().getAllTables();
		boolean inClassDescriptor = this.getMapping().isInClassDescriptor();
		for (Iterator tableIter = tables.iterator(); tableIter.hasNext();) {
			MWTable table = (MWTable) tableIter.next();
			// The associated tables come from this description's descriptor state rather than the
			// model descriptor, so table changes not yet written to the model are already
			// reflected.
			if (inClassDescriptor) {
				ClassDescriptorState descriptorState = (ClassDescriptorState) this.getMappingState().getDescriptorState();
				for (Iterator iter = descriptorState.associatedTables(); iter.hasNext();) {
					MWTable anotherTable = (MWTable) iter.next();
					this.suitableReferences.addAll(table.getReferencesTo(anotherTable));
				}
			} else {
				CollectionTools.addAll(this.suitableReferences, table.references());
			}
		}
	}
	
	public Set retrieveSuitableDirectFields() {
		if (this.suitableDirectFields == null) {
			this.populateSuitableDirectFields();
		}
		// With no reference, the empty set is returned and the cache stays null, so it is
		// recomputed on every call.
		return (this.suitableDirectFields == null) ? Collections.EMPTY_SET : this.suitableDirectFields;

	}
	
	public Set retrieveSuitableReferences() {
		if (this.suitableReferences == null) {
			this.populateSuitableReferences();
		}
		return this.suitableReferences;

	}
	
	public void setDirectField(MWDatabaseField field) {
		this.directField = field;
	}

	public void setReference(MWReference reference) {
		super.setReference(reference);
		// Example: with field F chosen from table A, a new reference whose source table lacks F
		// clears F. A null reference clears the field in every case.
		this.populateSuitableDirectFields();
		// null out the direct field if it does not apply
		if ((reference == null)
				|| ((this.directField != null)
					&& (this.suitableDirectFields != null)
					&& ! this.suitableDirectFields.contains(this.directField)
				   )
			) {
			this.directField = null;
		}
	}
	
	public void stateChanged() {
		super.stateChanged();
		// if the table, reference, etc is removed from the set of associated tables, clear it
		this.suitableDirectFields = null;
		this.suitableReferences = null;
		if (this.getReference() != null) {
			if (this.getMapping().isInClassDescriptor()) {
				ClassDescriptorState descriptorState = (ClassDescriptorState) this.getDescriptorState();
				MWTable table = this.getReference().getTargetTable();
				// Example: if the reference targets table T and T has been removed from the
				// descriptor state's associated tables, both the direct field and the reference
				// are cleared.
				if (! descriptorState.getAssociatedTables().contains(table)) {
					this.setDirectField(null);
					this.setReference(null);
				}
			}
		}
	}

	void updateDescription() {
		super.updateDescription();
		
		MWMapping mapping = this.getMapping();
		// The mapping may still be of another type, and only an existing direct collection mapping
		// supplies a direct field.
		if (mapping.isDirectCollectionMapping()) {
			MWDirectCollectionMapping dirCMapping = (MWDirectCollectionMapping) this.getMapping();
			this.setDirectField(dirCMapping.getDirectField());
		}
	}

	public MWMapping updateMapping() {
		MWDirectCollectionMapping mapping = (MWDirectCollectionMapping) super.updateMapping();
		// Writes only on change, so an unchanged field is not set again.
		if (mapping.getDirectField() != this.directField) {
			mapping.setDirectField(this.directField);
		}
		return mapping;
	}
}
