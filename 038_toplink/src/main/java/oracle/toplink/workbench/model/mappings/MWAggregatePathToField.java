package oracle.toplink.workbench.model.mappings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWTable;

/**
 * One field of an aggregate mapping: the path of mappings from the aggregate
 * mapping down to the leaf mapping that describes the field (by its field
 * description), and the field of the owning descriptor's table it is stored
 * in.
 */
public final class MWAggregatePathToField
	extends MWModelObject
{
	private String fieldDescription;
	private MWDatabaseField field;
	private String fieldName;
	private String fieldTableName;
	/** MWMappingHandles, root first */
	private List mappingHandles;

	private MWAggregatePathToField() {
		super();
	}

	public MWAggregatePathToField(MWModelObject aggregateMapping) {
		super(aggregateMapping);
	}

	protected void initialize() {
		super.initialize();
		this.mappingHandles = new ArrayList();
	}

	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		children.addAll(this.mappingHandles);
	}

	public String getFieldDescription() {
		return this.fieldDescription;
	}

	public void setFieldDescription(String fieldDescription) {
		this.fieldDescription = fieldDescription;
	}

	public MWDatabaseField getField() {
		return this.field;
	}

	public void setField(MWDatabaseField field) {
		Object old = this.field;
		this.field = field;
		this.firePropertyChange("field", old, field);
	}

	/** The mappings of the path, root first. */
	public List getMappingNodes() {
		List result = new ArrayList();
		for (Iterator stream = this.mappingHandles.iterator(); stream.hasNext(); ) {
			result.add(((MWMappingHandle) stream.next()).getMapping());
		}
		return result;
	}

	public void addMappingNode(MWMapping mapping) {
		MWMappingHandle handle = new MWMappingHandle(this);
		handle.setMapping(mapping);
		this.mappingHandles.add(handle);
	}

	public void insertRootMappingNode(MWMapping mapping) {
		MWMappingHandle handle = new MWMappingHandle(this);
		handle.setMapping(mapping);
		this.mappingHandles.add(0, handle);
	}

	public MWMapping getLeafMapping() {
		return this.mappingHandles.isEmpty() ? null : ((MWMappingHandle) this.mappingHandles.get(this.mappingHandles.size() - 1)).getMapping();
	}

	/** Whether any mapping of the path is read-only. */
	public boolean isPathReadOnly() {
		for (Iterator stream = this.getMappingNodes().iterator(); stream.hasNext(); ) {
			MWMapping mapping = (MWMapping) stream.next();
			if (mapping != null && mapping.isReadOnly()) {
				return true;
			}
		}
		return false;
	}

	/** A copy with the same path, description and field. */
	public MWAggregatePathToField copy() {
		MWAggregatePathToField copy = new MWAggregatePathToField(this.getParent());
		copy.fieldDescription = this.fieldDescription;
		copy.field = this.field;
		for (Iterator stream = this.getMappingNodes().iterator(); stream.hasNext(); ) {
			copy.addMappingNode((MWMapping) stream.next());
		}
		return copy;
	}

	private String getFieldName() {
		if (this.fieldName != null) {
			return this.fieldName;
		}
		return (this.field == null) ? null : this.field.getName();
	}

	private void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	private String getFieldTableNameForTopLink() {
		if (this.fieldTableName != null) {
			return this.fieldTableName;
		}
		return (this.field == null) ? null : this.field.getTable().getName();
	}

	private void setFieldTableNameForTopLink(String fieldTableName) {
		this.fieldTableName = fieldTableName;
	}

	public void removedField(MWDatabaseField removedField) {
		super.removedField(removedField);
		if (this.field == removedField) {
			this.field = null;
		}
	}

	protected void postProjectBuild() {
		super.postProjectBuild();
		if (this.fieldTableName != null && this.fieldName != null) {
			MWTable table = this.getDatabase().getTableNamed(this.fieldTableName, true);
			this.field = table.getFieldNamed(this.fieldName);
		}
		this.fieldTableName = null;
		this.fieldName = null;
	}

	/**
	 * The path as the aggregate mapping editor lists it: the names of the path's mappings, root
	 * first, joined by dots, then the field description in parentheses, e.g.
	 * "address.city (ADDRESS.CITY)". When qualified, each mapping name is preceded by its
	 * descriptor's short name ("Employee.address.Address.city ...").
	 */
	public String getFullDescription(boolean qualified) {
		StringBuffer sb = new StringBuffer();
		for (Iterator stream = this.getMappingNodes().iterator(); stream.hasNext(); ) {
			MWMapping mapping = (MWMapping) stream.next();
			if (sb.length() > 0) {
				sb.append('.');
			}
			if (qualified && mapping != null && mapping.getDescriptor() != null) {
				sb.append(mapping.getDescriptor().getShortName());
				sb.append('.');
			}
			sb.append((mapping == null) ? "?" : mapping.getName());
		}
		if (this.fieldDescription != null) {
			sb.append(" (");
			sb.append(this.fieldDescription);
			sb.append(')');
		}
		return sb.toString();
	}
}
