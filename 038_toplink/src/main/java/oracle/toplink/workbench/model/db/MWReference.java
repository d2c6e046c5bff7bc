package oracle.toplink.workbench.model.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.toplink.workbench.model.MWModelObject;

/**
 * A reference (foreign key) from a source table to a target table, made of
 * field associations: source field to target field. It may or may not be a
 * constraint on the database.
 */
public final class MWReference
	extends MWTableAssociation
{
	private List fieldAssociations;
	private boolean onDatabase;

	public static final String FIELD_ASSOCIATIONS_COLLECTION = "fieldAssociations";
	/** Property events the association tables listen to. */
	public static final String ASSOCIATION_ADDED_PROPERTY = "associationAdded";
	public static final String ASSOCIATION_REMOVED_PROPERTY = "associationRemoved";
	public static final String ASSOCIATIONS_CLEARED_PROPERTY = "associationsCleared";
	public static final String ON_DATABASE_PROPERTY = "onDatabase";

	private MWReference() {
		super();
	}

	public MWReference(String name, MWTable sourceTable, MWTable targetTable) {
		super(sourceTable, name, sourceTable, targetTable);
	}

	/** A reference held by the model object (a variable one-to-one mapping's query key associations). */
	public MWReference(MWModelObject parent, String name) {
		super(parent, name, null, null);
	}

	protected void initialize() {
		super.initialize();
		this.fieldAssociations = new ArrayList();
	}

	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		children.addAll(this.fieldAssociations);
	}

	public boolean isOnDatabase() {
		return this.onDatabase;
	}

	public void setOnDatabase(boolean onDatabase) {
		boolean old = this.onDatabase;
		this.onDatabase = onDatabase;
		this.firePropertyChange(ON_DATABASE_PROPERTY, old, onDatabase);
	}

	// ********** field associations **********

	public Iterator fieldAssociations() {
		return new ArrayList(this.fieldAssociations).iterator();
	}

	public Collection getFieldAssociationsCopy() {
		return new ArrayList(this.fieldAssociations);
	}

	public MWFieldAssociation getFieldAssociationAt(int index) {
		return (MWFieldAssociation) this.fieldAssociations.get(index);
	}

	public int getAssociationCount() {
		return this.fieldAssociations.size();
	}

	public Iterator fieldFieldAssociations() {
		return this.getFieldFieldAssociations().iterator();
	}

	public Collection getFieldFieldAssociations() {
		Collection result = new ArrayList();
		for (Iterator stream = this.fieldAssociations.iterator(); stream.hasNext(); ) {
			Object association = stream.next();
			if (association instanceof MWFieldFieldAssociation) {
				result.add(association);
			}
		}
		return result;
	}

	public Iterator fieldQueryKeyAssociations() {
		Collection result = new ArrayList();
		for (Iterator stream = this.fieldAssociations.iterator(); stream.hasNext(); ) {
			Object association = stream.next();
			if (association instanceof MWFieldQueryKeyAssociation) {
				result.add(association);
			}
		}
		return result.iterator();
	}

	public MWFieldFieldAssociation addFieldAssociation(MWDatabaseField sourceField, MWDatabaseField targetField) {
		MWFieldFieldAssociation association = new MWFieldFieldAssociation(this, sourceField, targetField);
		this.fieldAssociations.add(association);
		this.fireItemAdded(FIELD_ASSOCIATIONS_COLLECTION, association);
		this.firePropertyChange(ASSOCIATION_ADDED_PROPERTY, null, association);
		return association;
	}

	public void removeFieldAssociation(MWFieldAssociation association) {
		if (this.fieldAssociations.remove(association)) {
			this.fireItemRemoved(FIELD_ASSOCIATIONS_COLLECTION, association);
			this.firePropertyChange(ASSOCIATION_REMOVED_PROPERTY, association, null);
		}
	}

	/** Whether the target fields are all primary keys of the target table. */
	private boolean targetFieldsArePrimaryKeys() {
		if (this.fieldAssociations.isEmpty()) {
			return false;
		}
		for (Iterator stream = this.fieldFieldAssociations(); stream.hasNext(); ) {
			MWDatabaseField target = ((MWFieldFieldAssociation) stream.next()).getTargetField();
			if (target == null || ! target.isPrimaryKey()) {
				return false;
			}
		}
		return true;
	}

	/** Whether the reference joins the primary keys of both tables (a table extending another). */
	public boolean isPrimaryKeyReference() {
		if ( ! this.targetFieldsArePrimaryKeys()) {
			return false;
		}
		for (Iterator stream = this.fieldFieldAssociations(); stream.hasNext(); ) {
			MWDatabaseField source = ((MWFieldFieldAssociation) stream.next()).getSourceField();
			if (source == null || ! source.isPrimaryKey()) {
				return false;
			}
		}
		return true;
	}

	/** Whether the source fields point at the target's primary key without being the source's own. */
	public boolean isForeignKeyReference() {
		return this.targetFieldsArePrimaryKeys() && ! this.isPrimaryKeyReference();
	}

	/** Put each source field's qualified name with the field (the fields a mapping writes). */
	public void addSourceFieldDescriptionsTo(Map descriptions) {
		for (Iterator stream = this.fieldFieldAssociations(); stream.hasNext(); ) {
			MWDatabaseField field = ((MWFieldFieldAssociation) stream.next()).getSourceField();
			if (field != null) {
				descriptions.put(field.getQualifiedName(), field);
			}
		}
	}

	public void addTargetFieldDescriptionsTo(Map descriptions) {
		for (Iterator stream = this.fieldFieldAssociations(); stream.hasNext(); ) {
			MWDatabaseField field = ((MWFieldFieldAssociation) stream.next()).getTargetField();
			if (field != null) {
				descriptions.put(field.getQualifiedName(), field);
			}
		}
	}

	public void removedField(MWDatabaseField removedField) {
		super.removedField(removedField);
		for (Iterator stream = this.fieldAssociations(); stream.hasNext(); ) {
			MWFieldAssociation association = (MWFieldAssociation) stream.next();
			if (association.getSourceField() == removedField
					|| (association instanceof MWFieldFieldAssociation && ((MWFieldFieldAssociation) association).getTargetField() == removedField)) {
				this.removeFieldAssociation(association);
			}
		}
	}

	public Collection getFieldQueryKeyAssociations() {
		Collection result = new ArrayList();
		for (Iterator stream = this.fieldQueryKeyAssociations(); stream.hasNext(); ) {
			result.add(stream.next());
		}
		return result;
	}

	/** Remove the association at the index (in the order they were added). */
	public void removeAssociationAt(int index) {
		this.removeFieldAssociation((MWFieldAssociation) this.fieldAssociations.get(index));
	}

	/** Add an association of the field to the query key of the name (either may be set later). */
	public MWFieldQueryKeyAssociation addFieldQueryKeyAssociation(MWDatabaseField sourceField, String queryKeyName) {
		MWFieldQueryKeyAssociation association = new MWFieldQueryKeyAssociation(this, sourceField, queryKeyName);
		this.fieldAssociations.add(association);
		this.fireItemAdded(FIELD_ASSOCIATIONS_COLLECTION, association);
		this.firePropertyChange(ASSOCIATION_ADDED_PROPERTY, null, association);
		return association;
	}

	public MWFieldFieldAssociation addAssociation(MWDatabaseField sourceField, MWDatabaseField targetField) {
		return this.addFieldAssociation(sourceField, targetField);
	}

	public void removeAssociation(MWFieldFieldAssociation association) {
		this.removeFieldAssociation(association);
	}

	/** The association of the two fields, or null. */
	public MWFieldFieldAssociation getAssociationFor(MWDatabaseField sourceField, MWDatabaseField targetField) {
		for (Iterator stream = this.fieldFieldAssociations(); stream.hasNext(); ) {
			MWFieldFieldAssociation association = (MWFieldFieldAssociation) stream.next();
			if (association.getSourceField() == sourceField && association.getTargetField() == targetField) {
				return association;
			}
		}
		return null;
	}

	/** The source fields of the field-to-field associations, in order. */
	public Collection getSourceFields() {
		Collection result = new ArrayList();
		for (Iterator stream = this.fieldFieldAssociations(); stream.hasNext(); ) {
			result.add(((MWFieldFieldAssociation) stream.next()).getSourceField());
		}
		return result;
	}

	/** The target fields of the field-to-field associations, in order. */
	public Collection getTargetFields() {
		Collection result = new ArrayList();
		for (Iterator stream = this.fieldFieldAssociations(); stream.hasNext(); ) {
			result.add(((MWFieldFieldAssociation) stream.next()).getTargetField());
		}
		return result;
	}
}
