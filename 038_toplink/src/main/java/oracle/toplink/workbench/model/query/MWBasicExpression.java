/*
 * Base class for comparisons whose left side is a queryable argument, which the constructor
 * creates as a default MWQueryableArgument. Notices of removed or replaced mappings and query keys
 * go to the superclass first and then to the first argument. Replacing the first argument fires a
 * property change and also records the change on the root compound expression. undoChange can
 * later put the old argument back.
 */
package oracle.toplink.workbench.model.query;

import java.util.Collection;

import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.sdk.SDKAggregateObjectMapping;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.MWQueryKey;
import oracle.toplink.workbench.model.mappings.MWMapping;

/**
 * A comparison whose first argument is a queryable (an attribute path).
 */
public abstract class MWBasicExpression
	extends MWExpression
{
	private MWQueryableArgument firstArgument;

	public static final String FIRST_ARGUMENT_PROPERTY = "firstArgument";

	public static Descriptor buildDescriptor() {
		Descriptor descriptor = buildStandardDescriptor();
		descriptor.descriptorIsAggregate();
		// Stored as a subclass of MWExpression. The first argument is an aggregate whose concrete
		// class is picked by MWArgument's class indicator.
		descriptor.setJavaClass(MWBasicExpression.class);
		descriptor.getInheritancePolicy().setParentClass(MWExpression.class);
		SDKAggregateObjectMapping firstArgumentMapping = new SDKAggregateObjectMapping();
		firstArgumentMapping.setAttributeName("firstArgument");
		firstArgumentMapping.setReferenceClass(MWArgument.class);
		firstArgumentMapping.setFieldName("first-argument");
		descriptor.addMapping(firstArgumentMapping);
		return descriptor;
	}

	protected MWBasicExpression() {
		super();
	}

	protected MWBasicExpression(MWModelObject parent, String operatorType) {
		super(parent, operatorType);
		this.firstArgument = this.createDefaultQueryableArgument();
	}

	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		// The null check covers an expression built by the no-argument constructor, which sets no
		// first argument.
		if (this.firstArgument != null) {
			children.add(this.firstArgument);
		}
	}

	protected MWQueryableArgument createDefaultQueryableArgument() {
		return new MWQueryableArgument(this);
	}

	public MWQueryableArgument getFirstArgument() {
		return this.firstArgument;
	}

	void setFirstArgument(MWQueryableArgument argument) {
		Object old = this.firstArgument;
		this.firstArgument = argument;
		this.firePropertyChange(FIRST_ARGUMENT_PROPERTY, old, argument);
		// Recording the change on the root lets undoLastChange later call undoChange with these
		// old and new values.
		this.getRootCompoundExpression().propertyChanged(this, FIRST_ARGUMENT_PROPERTY, old, argument);
	}

	public void undoChange(String propertyName, Object oldValue, Object newValue) {
		super.undoChange(propertyName, oldValue, newValue);
		if (propertyName == FIRST_ARGUMENT_PROPERTY) {
			// The field is restored directly, without firing or recording, so an undo does not
			// itself become a new change.
			this.firstArgument = (MWQueryableArgument) oldValue;
		}
	}

	MWBasicExpression checkIfParameterNotChosenForParameterBasedExpression() {
		// Returns null because at this level the expression holds no parameter argument.
		return null;
	}

	MWBasicExpression checkIfQueryableNotChosenForQueryableBasedExpression() {
		// Returns this expression when its queryable is unset, so the compound search can stop
		// here and report it.
		return this.firstArgument.checkIfQueryableNotChosen() ? this : null;
	}

	void recalculateQueryables() {
		super.recalculateQueryables();
		this.firstArgument.recalculateQueryables();
	}

	public void removedMapping(MWMapping mapping) {
		super.removedMapping(mapping);
		this.firstArgument.removedMapping(mapping);
	}

	public void removedQueryKey(MWQueryKey key) {
		super.removedQueryKey(key);
		this.firstArgument.removedQueryKey(key);
	}

	public void removedQueryParameter(MWQueryParameter parameter) {
		// Only the superclass is told, because the first argument is a queryable and not a
		// parameter.
		super.removedQueryParameter(parameter);
	}

	public void replacedMapping(MWMapping oldMapping, MWMapping newMapping) {
		super.replacedMapping(oldMapping, newMapping);
		this.firstArgument.replacedMapping(oldMapping, newMapping);
	}

	public String displayString() {
		return this.firstArgument.displayString() + " " + this.getOperatorType();
	}

	protected void toString(java.io.PrintWriter pw) {
		pw.print("firstArgument = ");
		pw.print(this.firstArgument);
		pw.print(", operator = ");
		pw.print(this.getOperatorType());
	}
}
