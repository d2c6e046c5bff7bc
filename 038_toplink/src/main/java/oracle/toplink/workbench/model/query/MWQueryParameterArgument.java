/*
 * Represents an argument that names one of the query's parameters. The argument holds the
 * parameter through an MWDescriptorQueryParameterHandle child, so the reference is stored by name
 * and resolved again after reading. convertFromRuntime looks up the runtime parameter's name among
 * the enclosing query's parameters, and convertToRuntime turns the parameter back into a builder
 * parameter. A null parameter marks the argument as unchosen: checkIfParameterNotChosen reports
 * it, and displayString shows "?".
 */
package oracle.toplink.workbench.model.query;

import oracle.toplink.expressions.Expression;
import oracle.toplink.expressions.ExpressionBuilder;
import oracle.toplink.internal.expressions.ParameterExpression;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.sdk.SDKAggregateObjectMapping;
import oracle.toplink.workbench.model.MWModelObject;

/**
 * An argument that is one of the query's parameters.
 */
public final class MWQueryParameterArgument
	extends MWArgument
{
	private MWDescriptorQueryParameterHandle queryParameterHandle;

	public static Descriptor buildDescriptor() {
		Descriptor descriptor = buildStandardDescriptor();
		descriptor.descriptorIsAggregate();
		descriptor.setJavaClass(MWQueryParameterArgument.class);
		descriptor.getInheritancePolicy().setParentClass(MWArgument.class);
		SDKAggregateObjectMapping handleMapping = new SDKAggregateObjectMapping();
		handleMapping.setAttributeName("queryParameterHandle");
		handleMapping.setReferenceClass(MWDescriptorQueryParameterHandle.class);
		handleMapping.setFieldName("query-parameter-handle");
		descriptor.addMapping(handleMapping);
		return descriptor;
	}

	private MWQueryParameterArgument() {
		super();
	}

	MWQueryParameterArgument(MWModelObject parent, MWQueryParameter queryParameter) {
		super(parent);
		// The handle's parent is this argument, so the handle's parent walk in postProjectBuild
		// reaches the query through this argument.
		this.queryParameterHandle = new MWDescriptorQueryParameterHandle(this);
		this.queryParameterHandle.setQueryParameter(queryParameter);
	}

	protected void addChildrenTo(java.util.Collection children) {
		super.addChildrenTo(children);
		if (this.queryParameterHandle != null) {
			children.add(this.queryParameterHandle);
		}
	}

	static MWQueryParameterArgument convertFromRuntime(MWBasicExpression parent, ParameterExpression expression) {
		MWQuery query = parent.getParentQuery();
		// With no enclosing query, or no parameter of that name, the argument is built with a null
		// parameter.
		MWQueryParameter parameter = (query == null) ? null : query.getParameterNamed(expression.getName());
		return new MWQueryParameterArgument(parent, parameter);
	}

	public MWQueryParameter getQueryParameter() {
		return this.queryParameterHandle.getQueryParameter();
	}

	public void setQueryParameter(MWQueryParameter parameter) {
		Object old = this.getQueryParameter();
		this.queryParameterHandle.setQueryParameter(parameter);
		// The handle's own setter fires no event, so the change is announced here with the
		// previous parameter as the old value.
		this.firePropertyChange("queryParameter", old, parameter);
	}

	boolean checkIfParameterNotChosen() {
		return this.getQueryParameter() == null;
	}

	public void removedQueryParameter(MWQueryParameter parameter) {
		super.removedQueryParameter(parameter);
		// Compared by identity. The superclass is notified first, as in the handle.
		if (this.getQueryParameter() == parameter) {
			this.queryParameterHandle.setQueryParameter(null);
		}
	}

	Expression convertToRuntime(ExpressionBuilder builder) {
		// Needs a chosen parameter, because the parameter's name is read without a null check.
		return builder.getParameter(this.getQueryParameter().getName());
	}

	public String displayString() {
		return (this.getQueryParameter() == null) ? "?" : this.getQueryParameter().getName();
	}
}
