package oracle.toplink.workbench.model.query;

import oracle.toplink.expressions.Expression;
import oracle.toplink.expressions.ExpressionBuilder;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.publicinterface.InheritancePolicy;
import oracle.toplink.workbench.model.MWModelObject;

/**
 * An argument of a basic expression: a literal, a query parameter or a
 * queryable (attribute path).
 */
public abstract class MWArgument
	extends MWModelObject
{
	public static Descriptor buildDescriptor() {
		Descriptor descriptor = buildStandardDescriptor();
		descriptor.descriptorIsAggregate();
		descriptor.setJavaClass(MWArgument.class);
		descriptor.setTableName("argument");
		InheritancePolicy inheritancePolicy = descriptor.getInheritancePolicy();
		inheritancePolicy.setClassIndicatorFieldName("argument-class");
		inheritancePolicy.addClassIndicator(MWLiteralArgument.class, "MWLiteralArgument");
		inheritancePolicy.addClassIndicator(MWQueryParameterArgument.class, "MWQueryParameterArgument");
		inheritancePolicy.addClassIndicator(MWQueryableArgument.class, "MWQueryableArgument");
		return descriptor;
	}

	protected MWArgument() {
		super();
	}

	protected MWArgument(MWModelObject parent) {
		super(parent);
	}

	public MWBasicExpression getBasicExpression() {
		return (MWBasicExpression) this.getParent();
	}

	abstract Expression convertToRuntime(ExpressionBuilder builder);

	/** Whether the argument needs a query parameter and has none. */
	boolean checkIfParameterNotChosen() {
		return false;
	}

	/** Whether the argument needs a queryable and has none. */
	boolean checkIfQueryableNotChosen() {
		return false;
	}

	/** The operator of the expression changed (to a string comparison, say). */
	void operatorTypeChanged() {
		// nothing by default
	}

	void recalculateQueryables() {
		// nothing by default
	}
}
