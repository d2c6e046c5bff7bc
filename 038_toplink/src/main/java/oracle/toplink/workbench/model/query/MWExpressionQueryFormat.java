/*
 * Holds a query's selection as one root compound expression, which buildDescriptor stores as an
 * aggregate under "main-compound-expression". Conversion to and from the runtime query and both
 * checks for unchosen parameters and queryables are delegated to that root. addChildrenTo lists
 * the root as a child.
 */
package oracle.toplink.workbench.model.query;

import java.util.Collection;

import oracle.toplink.expressions.ExpressionBuilder;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.queryframework.ObjectLevelReadQuery;
import oracle.toplink.sdk.SDKAggregateObjectMapping;

/**
 * A query whose selection is an expression (a compound expression of basic
 * ones) built in the workbench.
 */
public final class MWExpressionQueryFormat
	extends MWQueryFormat
{
	/**
	 * Created by the public constructor. The private constructor leaves it null until reading
	 * fills it in.
	 */
	private MWCompoundExpression expression;

	public static Descriptor buildDescriptor() {
		Descriptor descriptor = buildStandardDescriptor();
		descriptor.descriptorIsAggregate();
		descriptor.setJavaClass(MWExpressionQueryFormat.class);
		descriptor.getInheritancePolicy().setParentClass(MWQueryFormat.class);
		SDKAggregateObjectMapping expressionMapping = new SDKAggregateObjectMapping();
		expressionMapping.setAttributeName("expression");
		// The reference class is the abstract MWExpression, so the stored "expression-class"
		// indicator decides which subclass is built.
		expressionMapping.setReferenceClass(MWExpression.class);
		expressionMapping.setFieldName("main-compound-expression");
		descriptor.addMapping(expressionMapping);
		return descriptor;
	}

	private MWExpressionQueryFormat() {
		super();
	}

	MWExpressionQueryFormat(MWQuery query) {
		super(query);
		this.expression = new MWCompoundExpression(this);
	}

	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		// Guards against the null left by the private constructor before reading completes.
		if (this.expression != null) {
			children.add(this.expression);
		}
	}

	public MWCompoundExpression getExpression() {
		return this.expression;
	}

	public MWBasicExpression checkIfParameterNotChosenForParameterBasedExpression() {
		return this.expression.checkIfParameterNotChosenForParameterBasedExpression();
	}

	public MWBasicExpression checkIfQueryableNotChosenForQueryableBasedExpression() {
		return this.expression.checkIfQueryableNotChosenForQueryableBasedExpression();
	}

	void convertToRuntime(ObjectLevelReadQuery runtimeQuery) {
		// A root with no sub-expressions leaves the runtime selection criteria as they were,
		// instead of setting an empty expression.
		if (this.expression.expressionsSize() > 0) {
			runtimeQuery.setSelectionCriteria(this.expression.convertToRuntime(new ExpressionBuilder()));
		}
	}

	void convertFromRuntime(ObjectLevelReadQuery runtimeQuery) {
		// If the runtime query has no criteria, the root compound expression is left unchanged.
		if (runtimeQuery.getSelectionCriteria() != null) {
			this.expression.convertFromRuntime(runtimeQuery.getSelectionCriteria());
		}
	}
}
