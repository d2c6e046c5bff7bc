package oracle.toplink.workbench.model.db;

import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.workbench.model.MWModelObject;

/**
 * A reference to a table that survives storing: it is stored as the table's
 * fully qualified name and resolved again, through the database, once the
 * project is built.
 */
public final class MWTableHandle
	extends MWModelObject
{
	private MWTable table;
	private String tableName;

	public static Descriptor buildDescriptor() {
		Descriptor descriptor = buildStandardDescriptor();
		descriptor.descriptorIsAggregate();
		descriptor.setJavaClass(MWTableHandle.class);
		descriptor.setTableName("table-handle");
		descriptor.addDirectMapping("tableName", "getTableName", "setTableName", "table-name");
		return descriptor;
	}

	private MWTableHandle() {
		super();
	}

	public MWTableHandle(MWModelObject parent) {
		super(parent);
	}

	public MWTable getTable() {
		return this.table;
	}

	public void setTable(MWTable table) {
		this.table = table;
		this.tableName = null;
	}

	/** The name of the table, or the name stored until the table is resolved. */
	public String getTableName() {
		if (this.tableName != null) {
			return this.tableName;
		}
		return (this.table == null) ? null : this.table.getFullyQualifiedName();
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public void removedTable(MWTable removedTable) {
		super.removedTable(removedTable);
		if (this.table == removedTable) {
			this.table = null;
		}
	}

	public void replacedTable(MWTable oldTable, MWTable newTable) {
		super.replacedTable(oldTable, newTable);
		if (this.table == oldTable) {
			this.table = newTable;
		}
	}

	protected void postProjectBuild() {
		super.postProjectBuild();
		if (this.tableName != null) {
			this.table = this.getDatabase().getTableNamed(this.tableName, true);
			this.tableName = null;
		}
	}

	protected void toString(java.io.PrintWriter pw) {
		pw.print(this.getTableName());
	}
}
