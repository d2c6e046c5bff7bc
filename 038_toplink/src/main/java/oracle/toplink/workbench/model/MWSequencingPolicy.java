/*
 * Holds the project's sequencing settings: a type string, a preallocation size, and handles to a
 * table and two of that table's fields. Changes to the type and the preallocation size fire
 * property change events with the old and new values. The table and field accessors go through the
 * handles, which hold the actual references. The three handles are created in initialize and are
 * listed as children through addChildrenTo.
 */
package oracle.toplink.workbench.model;

import java.util.Collection;

import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWFieldHandle;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.db.MWTableHandle;

/**
 * How the project's sequence numbers are made: the default, the database's
 * native sequencing, or a sequence table (its name and counter fields), with
 * the number of values fetched at a time.
 */
public class MWSequencingPolicy extends MWModelObject
{
	private String sequencingType;
	private int preallocationSize;
	private MWTableHandle tableHandle;
	private MWFieldHandle nameFieldHandle;
	private MWFieldHandle counterFieldHandle;

	public static final String DEFAULT_SEQUENCING = "Use default sequencing";
	public static final String NATIVE_SEQUENCING = "Use native sequencing";
	public static final String SEQUENCE_TABLE = "Use sequencing table";

	private MWSequencingPolicy() {
		super();
	}

	public MWSequencingPolicy(MWProject project) {
		super(project);
	}

	protected void initialize() {
		super.initialize();
		this.sequencingType = DEFAULT_SEQUENCING;
		// The default is 50; setPreallocationSize stores any int as given, so zero or negative
		// values are kept unchanged.
		this.preallocationSize = 50;
		// Each handle is owned by this policy, and addChildrenTo adds all three without a null
		// check, so they must exist before children are gathered.
		this.tableHandle = new MWTableHandle(this);
		this.nameFieldHandle = new MWFieldHandle(this);
		this.counterFieldHandle = new MWFieldHandle(this);
	}

	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		children.add(this.tableHandle);
		children.add(this.nameFieldHandle);
		children.add(this.counterFieldHandle);
	}

	public String getSequencingType() {
		return this.sequencingType;
	}

	public void setSequencingType(String sequencingType) {
		Object old = this.sequencingType;
		// The value is not checked against the three constants, so any string, or null, is stored
		// and reported.
		this.sequencingType = sequencingType;
		this.firePropertyChange("sequencingType", old, sequencingType);
	}

	public int getPreallocationSize() {
		return this.preallocationSize;
	}

	public void setPreallocationSize(int size) {
		int old = this.preallocationSize;
		this.preallocationSize = size;
		this.firePropertyChange("preallocationSize", old, size);
	}

	public MWTable getTable() {
		// The table is read through the handle each time, so it follows whatever the handle
		// currently points at.
		return this.tableHandle.getTable();
	}

	public void setTable(MWTable table) {
		this.tableHandle.setTable(table);
	}

	private String getTableNameForTopLink() {
		return this.tableHandle.getTableName();
	}

	private void setTableNameForTopLink(String name) {
		this.tableHandle.setTableName(name);
	}

	public MWDatabaseField getNameField() {
		return this.nameFieldHandle.getField();
	}

	public void setNameField(MWDatabaseField field) {
		this.nameFieldHandle.setField(field);
	}

	public MWDatabaseField getCounterField() {
		return this.counterFieldHandle.getField();
	}

	public void setCounterField(MWDatabaseField field) {
		this.counterFieldHandle.setField(field);
	}
}
