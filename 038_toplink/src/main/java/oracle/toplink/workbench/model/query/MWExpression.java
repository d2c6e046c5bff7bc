package oracle.toplink.workbench.model.query;

import oracle.toplink.expressions.Expression;
import oracle.toplink.expressions.ExpressionBuilder;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.publicinterface.InheritancePolicy;
import oracle.toplink.workbench.model.MWModelObject;

/**
 * A node of a query's expression: a compound of expressions joined by an
 * operator (AND, OR, NAND, NOR), or a basic comparison. Changes are reported
 * to the root compound expression, which keeps them for undo.
 */
public abstract class MWExpression
	extends MWModelObject
	implements Undoable
{
	protected String operatorType;

	public static final String OPERATOR_TYPE_PROPERTY = "operatorType";

	public static Descriptor buildDescriptor() {
		Descriptor descriptor = buildStandardDescriptor();
		descriptor.descriptorIsAggregate();
		descriptor.setJavaClass(MWExpression.class);
		descriptor.setTableName("expression");
		InheritancePolicy inheritancePolicy = descriptor.getInheritancePolicy();
		inheritancePolicy.setClassIndicatorFieldName("expression-class");
		inheritancePolicy.addClassIndicator(MWCompoundExpression.class, "MWCompoundExpression");
		inheritancePolicy.addClassIndicator(MWBinaryExpression.class, "MWBinaryExpression");
		inheritancePolicy.addClassIndicator(MWUnaryExpression.class, "MWUnaryExpression");
		descriptor.addDirectMapping("operatorType", "getOperatorType", "setOperatorTypeForTopLink", "operator-type");
		return descriptor;
	}

	protected MWExpression() {
		super();
	}

	protected MWExpression(MWModelObject parent, String operatorType) {
		super(parent);
		this.operatorType = operatorType;
	}

	public String getOperatorType() {
		return this.operatorType;
	}

	/** The operator read back is interned, as the expressions compare it with their constants by identity. */
	private void setOperatorTypeForTopLink(String operatorType) {
		this.operatorType = (operatorType == null) ? null : operatorType.intern();
	}

	public void setOperatorType(String operatorType) {
		String old = this.operatorType;
		this.operatorType = operatorType;
		this.firePropertyChange(OPERATOR_TYPE_PROPERTY, old, operatorType);
		this.getRootCompoundExpression().propertyChanged(this, OPERATOR_TYPE_PROPERTY, old, operatorType);
	}

	/** The query the expression belongs to. */
	public MWQuery getParentQuery() {
		MWModelObject parent = this.getParent();
		while (parent != null && ! (parent instanceof MWQuery)) {
			parent = parent.getParent();
		}
		return (MWQuery) parent;
	}

	/** The outermost compound expression. */
	public MWCompoundExpression getRootCompoundExpression() {
		MWExpression root = this;
		while (root.getParent() instanceof MWExpression) {
			root = (MWExpression) root.getParent();
		}
		return (MWCompoundExpression) root;
	}

	public void undoChange(String propertyName, Object oldValue, Object newValue) {
		if (propertyName == OPERATOR_TYPE_PROPERTY) {
			this.operatorType = (String) oldValue;
		}
	}

	abstract Expression convertToRuntime(ExpressionBuilder builder);

	abstract void convertFromRuntime(Expression expression);

	abstract MWBasicExpression checkIfParameterNotChosenForParameterBasedExpression();

	abstract MWBasicExpression checkIfQueryableNotChosenForQueryableBasedExpression();

	/** The queryables may have changed; look them up again. */
	void recalculateQueryables() {
		// leaves override
	}

	/** The position of the expression in its root, as "1.2.1". */
	public String getIndex() {
		if ( ! (this.getParent() instanceof MWCompoundExpression)) {
			return "";
		}
		MWCompoundExpression parent = (MWCompoundExpression) this.getParent();
		String parentIndex = parent.getIndex();
		return ((parentIndex.length() == 0) ? "" : parentIndex + ".") + (parent.indexOf(this) + 1);
	}

	public String displayString() {
		return this.operatorType;
	}
}
