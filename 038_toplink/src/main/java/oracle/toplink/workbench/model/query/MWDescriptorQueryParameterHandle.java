/*
 * Keeps a reference to a query parameter that is stored by name, because buildDescriptor maps only
 * the name. When the handle is written, getQueryParameterName takes the name from the live
 * parameter. When it is read, setQueryParameterName keeps the raw name until postProjectBuild
 * walks up the parents to the enclosing MWQuery, resolves the name to a parameter object and
 * clears the name. removedQueryParameter drops the reference once its parameter is removed.
 */
package oracle.toplink.workbench.model.query;

import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.workbench.model.MWModelObject;

/**
 * A reference to a parameter of the query an expression belongs to, stored
 * as the parameter's name.
 */
public final class MWDescriptorQueryParameterHandle
	extends MWModelObject
{
	/**
	 * The resolved parameter. It is null before postProjectBuild resolves it, when no parameter
	 * matches the stored name, or after the parameter is removed.
	 */
	private MWQueryParameter queryParameter;
	private String queryParameterName;

	public static Descriptor buildDescriptor() {
		Descriptor descriptor = buildStandardDescriptor();
		descriptor.descriptorIsAggregate();
		descriptor.setJavaClass(MWDescriptorQueryParameterHandle.class);
		descriptor.setTableName("query-parameter-handle");
		descriptor.addDirectMapping("queryParameterName", "getQueryParameterName", "setQueryParameterName", "query-parameter-name");
		return descriptor;
	}

	private MWDescriptorQueryParameterHandle() {
		super();
	}

	MWDescriptorQueryParameterHandle(MWModelObject parent) {
		super(parent);
	}

	public MWQueryParameter getQueryParameter() {
		return this.queryParameter;
	}

	public void setQueryParameter(MWQueryParameter queryParameter) {
		this.queryParameter = queryParameter;
	}

	/**
	 * The stored name is non-null only between reading and postProjectBuild. At any other time the
	 * name comes from the parameter itself, so a later rename is what gets written, and a handle
	 * with no parameter writes null.
	 */
	private String getQueryParameterName() {
		if (this.queryParameterName != null) {
			return this.queryParameterName;
		}
		return (this.queryParameter == null) ? null : this.queryParameter.getName();
	}

	private void setQueryParameterName(String name) {
		this.queryParameterName = name;
	}

	public void removedQueryParameter(MWQueryParameter parameter) {
		super.removedQueryParameter(parameter);
		// The check is by identity, so a different parameter that has the same name keeps its
		// reference.
		if (this.queryParameter == parameter) {
			this.queryParameter = null;
		}
	}

	protected void postProjectBuild() {
		super.postProjectBuild();
		if (this.queryParameterName != null) {
			MWModelObject parent = this.getParent();
			// If no MWQuery ancestor is found, the loop ends at null and the parameter stays
			// unresolved. getParameterNamed may also find no parameter for the name.
			while (parent != null && ! (parent instanceof MWQuery)) {
				parent = parent.getParent();
			}
			if (parent != null) {
				this.queryParameter = ((MWQuery) parent).getParameterNamed(this.queryParameterName);
			}
			// The name is cleared even when resolution fails, so the name is derived from the
			// parameter from now on.
			this.queryParameterName = null;
		}
	}
}
