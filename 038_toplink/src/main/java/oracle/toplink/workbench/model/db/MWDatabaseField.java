/*
 * Models a column whose parent is its table, with a database type, an optional size and sub-size,
 * and four boolean constraints. Each setter fires a property change with the old and new values;
 * the type and primary key events use public name constants. The qualified name is the table name,
 * a dot and the field name, and the static helpers split such a name at its last dot. javaType
 * asks the type for a Java class from the size and sub-size, and gives Object when there is no
 * type.
 */
package oracle.toplink.workbench.model.db;

import oracle.toplink.workbench.model.MWPersistentObject;

/**
 * A column of a table: its database type, size, and key, identity, unique
 * and null constraints. Its qualified name is "TABLE.FIELD".
 */
public final class MWDatabaseField
	extends MWPersistentObject
{
	private MWDatabaseType type;
	private Integer size;
	private Integer subSize;
	private boolean primaryKey;
	private boolean identity;
	private boolean unique;
	private boolean allowsNull;

	public static final String TYPE_PROPERTY = "type";
	public static final String PRIMARY_KEY_PROPERTY = "primaryKey";

	private MWDatabaseField() {
		super();
	}

	public MWDatabaseField(MWTable table, String name, MWDatabaseType type) {
		super(table, name);
		this.type = type;
	}

	/** A copy of the field, in the same table. */
	public MWDatabaseField(MWDatabaseField field) {
		// The copy gets the same parent table, but this constructor does not add it to that
		// table's field list.
		this(field.getTable(), field.getName(), field.getType());
		this.size = field.size;
		this.subSize = field.subSize;
		this.primaryKey = field.primaryKey;
		this.identity = field.identity;
		this.unique = field.unique;
		this.allowsNull = field.allowsNull;
	}

	protected void initialize() {
		super.initialize();
		// Nullable is the only constraint that starts true; the copy constructor overwrites it
		// afterwards with the source's value.
		this.allowsNull = true;
	}

	// ********** qualified names **********

	public static boolean isQualifiedName(String name) {
		// Any dot counts, so both "EMP.ID" and "HR.EMP.ID" are qualified, and "ID" is not.
		return name.lastIndexOf('.') != -1;
	}

	/** "TABLE" of "TABLE.FIELD" (or "SCHEMA.TABLE" of "SCHEMA.TABLE.FIELD"). */
	public static String getTableNameFromQualifiedName(String qualifiedName) {
		// For "HR.EMP.ID" the last dot is at index 6, giving "HR.EMP"; a name with no dot gives
		// "".
		int dot = qualifiedName.lastIndexOf('.');
		return (dot == -1) ? "" : qualifiedName.substring(0, dot);
	}

	public static String getFieldNameFromQualifiedName(String qualifiedName) {
		// With no dot, lastIndexOf gives -1, so the substring starts at 0 and the whole name comes
		// back: "ID" gives "ID", and "EMP.ID" gives "ID".
		return qualifiedName.substring(qualifiedName.lastIndexOf('.') + 1);
	}

	public MWTable getTable() {
		// The parent is cast to a table, so a field whose parent is something else fails here.
		return (MWTable) this.getParent();
	}

	public String getQualifiedName() {
		// A field ID in table EMP gives "EMP.ID".
		return this.getTable().getName() + "." + this.getName();
	}

	// ********** type **********

	public MWDatabaseType getType() {
		return this.type;
	}

	public void setType(MWDatabaseType type) {
		Object old = this.type;
		this.type = type;
		this.firePropertyChange(TYPE_PROPERTY, old, type);
	}

	public String getTypeName() {
		// A field with no type gives a null type name instead of failing.
		return (this.type == null) ? null : this.type.getName();
	}

	public Integer getSize() {
		return this.size;
	}

	public void setSize(Integer size) {
		Object old = this.size;
		this.size = size;
		this.firePropertyChange("size", old, size);
	}

	public Integer getSubSize() {
		return this.subSize;
	}

	public void setSubSize(Integer subSize) {
		Object old = this.subSize;
		this.subSize = subSize;
		this.firePropertyChange("subSize", old, subSize);
	}

	// ********** constraints **********

	public boolean isPrimaryKey() {
		return this.primaryKey;
	}

	public void setPrimaryKey(boolean primaryKey) {
		boolean old = this.primaryKey;
		this.primaryKey = primaryKey;
		this.firePropertyChange(PRIMARY_KEY_PROPERTY, old, primaryKey);
	}

	public boolean isIdentity() {
		return this.identity;
	}

	public void setIdentity(boolean identity) {
		boolean old = this.identity;
		this.identity = identity;
		this.firePropertyChange("identity", old, identity);
	}

	public boolean isUnique() {
		return this.unique;
	}

	public void setUnique(boolean unique) {
		boolean old = this.unique;
		this.unique = unique;
		this.firePropertyChange("unique", old, unique);
	}

	public boolean allowsNull() {
		return this.allowsNull;
	}

	public void setAllowsNull(boolean allowsNull) {
		boolean old = this.allowsNull;
		this.allowsNull = allowsNull;
		this.firePropertyChange("allowsNull", old, allowsNull);
	}

	public String displayString() {
		return this.getQualifiedName();
	}

	public void toString(java.io.PrintWriter pw) {
		pw.print(this.getQualifiedName());
	}

	/** The Java class a value of the field is read as. */
	public Class javaType() {
		// Size and sub-size may be null and are passed through to the type as they are.
		return (this.type == null) ? Object.class : this.type.javaType(this.size, this.subSize);
	}
}
