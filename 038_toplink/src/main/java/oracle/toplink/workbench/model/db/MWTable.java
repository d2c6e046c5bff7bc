package oracle.toplink.workbench.model.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.toplink.workbench.model.MWPersistentObject;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;

/**
 * A database table: catalog, schema, name, fields and the references from
 * it to other tables. A table is fully populated once its fields are known:
 * given by the user, or read through the database's meta adapter. The project
 * keeps the names of its fully populated tables only; a table read back by
 * name is populated again through the meta adapter, and until then it answers
 * each field asked for by name (so references to it keep their fields).
 */
public final class MWTable
	extends MWPersistentObject
{
	private String catalog;
	private String schema;
	private String shortName;
	private List fields;
	private List references;
	private boolean fullyPopulated;

	public static final String DATABASE_FIELDS_PROPERTY = "fields";
	public static final String REFERENCES_PROPERTY = "references";
	public static final String TABLE_REPLACED_PROPERTY = "tableReplaced";

	private MWTable() {
		super();
	}

	/** A table of the (possibly schema-qualified) name, made by the user and so fully populated. */
	public MWTable(MWDatabase database, String name) {
		super(database, name);
		int dot = name.indexOf('.');
		if (dot == -1) {
			this.shortName = name;
		} else {
			this.schema = name.substring(0, dot);
			this.shortName = name.substring(dot + 1);
		}
	}

	public MWTable(MWDatabase database, String schema, String shortName) {
		this(database, ((schema == null || schema.length() == 0) ? "" : schema + ".") + shortName);
	}

	/** A table of the catalog and schema read from a database: its fields are read when first asked for. */
	public MWTable(MWDatabase database, String catalog, String schema, String shortName) {
		this(database, schema, shortName);
		this.catalog = catalog;
	}

	protected void initialize() {
		super.initialize();
		this.fields = new ArrayList();
		this.references = new ArrayList();
	}

	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		children.addAll(this.fields);
		children.addAll(this.references);
	}

	public MWDatabasePlatform getDatabasePlatform() {
		return this.getDatabase().getPlatform();
	}

	// ********** names **********

	public String getCatalog() {
		return this.catalog;
	}

	public void setCatalog(String catalog) {
		this.catalog = catalog;
	}

	public String getSchema() {
		return this.schema;
	}

	public void setSchema(String schema) {
		this.schema = schema;
		this.setName(this.getFullyQualifiedName());
	}

	public String getShortName() {
		return this.shortName;
	}

	public String getQualifier() {
		return this.schema;
	}

	public boolean isFullyQualified() {
		return this.schema != null && this.schema.length() > 0;
	}

	public String getFullyQualifiedName() {
		return this.isFullyQualified() ? this.schema + "." + this.shortName : this.shortName;
	}

	// ********** population **********

	public boolean isFullyPopulated() {
		return this.fullyPopulated;
	}

	public void setIsFullyPopulated(boolean fullyPopulated) {
		boolean old = this.fullyPopulated;
		this.fullyPopulated = fullyPopulated;
		this.firePropertyChange("fullyPopulated", old, fullyPopulated);
	}

	/**
	 * Read the table's fields and references through the database, once. The table counts as
	 * populated while they are read, so a reference the database has is added with its target.
	 */
	public void fullyPopulateTableIfNecessary() {
		if ( ! this.fullyPopulated && this.getDatabase().getDatabaseMetaAdapter() != null) {
			this.setIsFullyPopulated(true);
			this.getDatabase().fullyPopulateTable(this);
		}
	}

	/** The table copied from the other one (the fields and references), keeping this object. */
	public MWTable reInitializeFrom(MWTable otherTable) {
		this.catalog = otherTable.catalog;
		this.schema = otherTable.schema;
		this.shortName = otherTable.shortName;
		this.setName(otherTable.getName());
		this.fields = new ArrayList();
		for (Iterator stream = otherTable.fields.iterator(); stream.hasNext(); ) {
			MWDatabaseField field = (MWDatabaseField) stream.next();
			MWDatabaseField copy = new MWDatabaseField(field);
			copy.setParent(this);
			this.fields.add(copy);
		}
		this.references = new ArrayList(otherTable.references);
		this.setChildBackpointers();
		return this;
	}

	public void fireTableReplacedEvent(MWTable newTable) {
		this.firePropertyChange(TABLE_REPLACED_PROPERTY, this, newTable);
	}

	// ********** fields **********

	/** The table's fields, read first through the database where they are not yet. */
	public Iterator fields() {
		this.fullyPopulateTableIfNecessary();
		return new ArrayList(this.fields).iterator();
	}

	public Iterator databaseFields() {
		return this.fields();
	}

	public List getDatabaseFieldsCopy() {
		this.fullyPopulateTableIfNecessary();
		return new ArrayList(this.fields);
	}

	public int getDatabaseFieldCount() {
		return this.fields.size();
	}

	/** Add the field the user defines; the table is then fully populated. */
	public MWDatabaseField addField(MWDatabaseField field) {
		this.fullyPopulated = true;
		return this.addFieldInternal(field);
	}

	private MWDatabaseField addFieldInternal(MWDatabaseField field) {
		this.fields.add(field);
		field.setParent(this);
		this.fireItemAdded(DATABASE_FIELDS_PROPERTY, field);
		return field;
	}

	/** A new field of the name and of the platform's default type. */
	public MWDatabaseField addField(String name) {
		return this.addField(new MWDatabaseField(this, name, this.getDatabasePlatform().defaultDatabaseType()));
	}

	public void removeField(MWDatabaseField field) {
		if (this.fields.remove(field)) {
			this.fireItemRemoved(DATABASE_FIELDS_PROPERTY, field);
			this.getProject().removedField(field);
		}
	}

	/**
	 * The field of the name; a table that is not fully populated adds it, as
	 * the references to it tell that it has it.
	 */
	public MWDatabaseField getFieldNamed(String name) {
		return this.getFieldNamed(name, ! this.fullyPopulated);
	}

	public MWDatabaseField getFieldNamed(String name, boolean createIfAbsent) {
		for (Iterator stream = this.fields.iterator(); stream.hasNext(); ) {
			MWDatabaseField field = (MWDatabaseField) stream.next();
			if (field.getName().equals(name)) {
				return field;
			}
		}
		return createIfAbsent ? this.addFieldInternal(new MWDatabaseField(this, name, this.getDatabasePlatform().defaultDatabaseType())) : null;
	}

	public Iterator primaryKeys() {
		return this.getPrimaryKeys().iterator();
	}

	public Collection getPrimaryKeys() {
		Collection result = new ArrayList();
		for (Iterator stream = this.fields.iterator(); stream.hasNext(); ) {
			MWDatabaseField field = (MWDatabaseField) stream.next();
			if (field.isPrimaryKey()) {
				result.add(field);
			}
		}
		return result;
	}

	// ********** references **********

	/** The table's references, read first through the database where they are not yet. */
	public Iterator references() {
		this.fullyPopulateTableIfNecessary();
		return new ArrayList(this.references).iterator();
	}

	public MWReference addReference(MWReference reference) {
		this.fullyPopulated = true;
		this.references.add(reference);
		reference.setParent(this);
		this.fireItemAdded(REFERENCES_PROPERTY, reference);
		return reference;
	}

	/** A reference kept with the project, for a table not read from the database again. */
	void addReferenceRead(MWReference reference) {
		this.references.add(reference);
		reference.setParent(this);
	}

	/** A new reference of the name from this table to the target table. */
	public MWReference addReference(String name, MWTable targetTable) {
		return this.addReference(new MWReference(name, this, targetTable));
	}

	public void removeReference(MWReference reference) {
		if (this.references.remove(reference)) {
			this.fireItemRemoved(REFERENCES_PROPERTY, reference);
			this.getProject().removedReference(reference);
		}
	}

	/**
	 * The reference of the name; a table that is not fully populated adds it
	 * (with no target until the table is populated), as the mappings that use
	 * it tell that it has it.
	 */
	public MWReference getReferenceNamed(String name) {
		for (Iterator stream = this.references.iterator(); stream.hasNext(); ) {
			MWReference reference = (MWReference) stream.next();
			if (reference.getName().equals(name)) {
				return reference;
			}
		}
		if (this.fullyPopulated) {
			return null;
		}
		MWReference reference = new MWReference(name, this, null);
		this.references.add(reference);
		return reference;
	}

	/** The references from this table to the other one. */
	public Set getReferencesTo(MWTable otherTable) {
		Set result = new HashSet();
		for (Iterator stream = this.references.iterator(); stream.hasNext(); ) {
			MWReference reference = (MWReference) stream.next();
			if (reference.getTargetTable() == otherTable) {
				result.add(reference);
			}
		}
		return result;
	}

	/** The references either way between this table and the other one. */
	public HashSet getReferencesBetweenSelfAnd(MWTable otherTable) {
		HashSet result = new HashSet(this.getReferencesTo(otherTable));
		result.addAll(otherTable.getReferencesTo(this));
		return result;
	}

	/** The first reference from the one table to the other that joins their primary keys, or null. */
	public static MWReference getPrimaryKeyReferenceFromOneTableToAnother(MWTable sourceTable, MWTable targetTable) {
		if (sourceTable == null || targetTable == null) {
			return null;
		}
		for (Iterator stream = sourceTable.getReferencesTo(targetTable).iterator(); stream.hasNext(); ) {
			MWReference reference = (MWReference) stream.next();
			if (reference.isPrimaryKeyReference()) {
				return reference;
			}
		}
		return null;
	}

	public void removedTable(MWTable removedTable) {
		super.removedTable(removedTable);
		for (Iterator stream = this.references(); stream.hasNext(); ) {
			MWReference reference = (MWReference) stream.next();
			if (reference.getTargetTable() == removedTable) {
				this.removeReference(reference);
			}
		}
	}

	// ********** descriptors **********

	/**
	 * When several of the descriptors have this table as their primary table,
	 * keep it for the one whose class name matches the table name best and
	 * take it from the others.
	 */
	public void resolveDescriptorConflicts(Collection descriptors) {
		List claimants = new ArrayList();
		for (Iterator stream = descriptors.iterator(); stream.hasNext(); ) {
			Object descriptor = stream.next();
			if (descriptor instanceof MWClassDescriptor && ((MWClassDescriptor) descriptor).getPrimaryTable() == this) {
				claimants.add(descriptor);
			}
		}
		if (claimants.size() < 2) {
			return;
		}
		MWClassDescriptor best = null;
		double bestWeight = -1;
		for (Iterator stream = claimants.iterator(); stream.hasNext(); ) {
			MWClassDescriptor descriptor = (MWClassDescriptor) stream.next();
			double weight = oracle.toplink.utility.StringUtility.calculateMatchWeight(descriptor.getShortName(), this.shortName, '_');
			if (weight > bestWeight) {
				bestWeight = weight;
				best = descriptor;
			}
		}
		for (Iterator stream = claimants.iterator(); stream.hasNext(); ) {
			MWClassDescriptor descriptor = (MWClassDescriptor) stream.next();
			if (descriptor != best) {
				descriptor.setPrimaryTable(null);
			}
		}
	}

	public String displayString() {
		return this.getFullyQualifiedName();
	}

	/**
	 * A table like this one under another catalog, schema and name (its fields and
	 * references copied); the database replaces this table with it.
	 */
	public MWTable rename(String newCatalog, String newSchema, String newShortName) {
		MWTable table = new MWTable(this.getDatabase(), newCatalog, newSchema, newShortName);
		for (Iterator stream = this.fields.iterator(); stream.hasNext(); ) {
			MWDatabaseField copy = new MWDatabaseField((MWDatabaseField) stream.next());
			copy.setParent(table);
			table.fields.add(copy);
		}
		table.references = new ArrayList(this.references);
		table.setChildBackpointers();
		table.fullyPopulated = this.fullyPopulated;
		return table;
	}
}
