package oracle.toplink.workbench.model.query;

import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.queryframework.ObjectLevelReadQuery;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.persistence.ProjectConverter;

/**
 * A parameter of a query: its name and type.
 */
public final class MWQueryParameter
	extends MWModelObject
{
	private String name;
	private String typeName;

	public static Descriptor buildDescriptor() {
		Descriptor descriptor = buildStandardDescriptor();
		descriptor.descriptorIsAggregate();
		descriptor.setJavaClass(MWQueryParameter.class);
		descriptor.setTableName("query-parameter");
		descriptor.addDirectMapping("name", "name");
		descriptor.addDirectMapping("typeName", "type");
		return descriptor;
	}

	private MWQueryParameter() {
		super();
	}

	MWQueryParameter(MWModelObject query, String name, MWClass type) {
		super(query);
		this.name = name;
		this.typeName = type.getName();
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		Object old = this.name;
		this.name = name;
		this.firePropertyChange("name", old, name);
	}

	/** The name of the parameter's type. */
	public String getType() {
		return this.typeName;
	}

	public void setType(MWClass type) {
		this.setType(type.getName());
	}

	/** Add the parameter, with its type, to the runtime query. */
	public void convertToRuntime(ProjectConverter converter, ObjectLevelReadQuery runtimeQuery) {
		Class type = Object.class;
		try {
			type = Class.forName(this.typeName, false, converter.getClassLoader());
		} catch (ClassNotFoundException ex) {
			// an unknown type is an object
		}
		runtimeQuery.addArgument(this.name, type);
	}

	public String displayString() {
		return this.name;
	}

	/** Set the type by its name (as the parameters table edits it). */
	public void setType(String typeName) {
		Object old = this.typeName;
		this.typeName = typeName;
		this.firePropertyChange("type", old, typeName);
	}
}
