/*
 * Holds an ordered list of child expressions joined by one operator, and converts between this
 * tree and runtime Expression objects. convertToRuntime folds the children left to right with
 * and/or, then negates the result for NAND and NOR. convertFromRuntime walks a runtime tree the
 * other way: nested AND/OR groups become sub-compounds, and other nodes become unary or binary
 * children. The changes list, filled by propertyChanged, acts as a stack that undoLastChange pops.
 * The two check methods return the first child, searched depth first, that is still missing a
 * parameter or a queryable.
 */
package oracle.toplink.workbench.model.query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.toplink.expressions.Expression;
import oracle.toplink.expressions.ExpressionBuilder;
import oracle.toplink.internal.expressions.FunctionExpression;
import oracle.toplink.internal.expressions.RelationExpression;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.sdk.SDKAggregateCollectionMapping;
import oracle.toplink.workbench.model.MWModelObject;

/**
 * Expressions joined by AND, OR, NAND or NOR. The root compound expression
 * of a query keeps the changes made below it so the last one can be undone.
 */
public final class MWCompoundExpression
	extends MWExpression
{
	/**
	 * Order matters here: convertToRuntime folds the children in list order, and
	 * convertFromRuntime appends a relation's first child before its second.
	 */
	private List expressions;
	/**
	 * Not mapped in buildDescriptor, so recorded changes are never stored. The null checks below
	 * cover an instance whose list was never set.
	 */
	private transient List changes;

	public static final String AND = "AND";
	public static final String OR = "OR";
	public static final String NAND = "NAND";
	public static final String NOR = "NOR";
	public static final String EXPRESSIONS_LIST = "expressions";

	public static Descriptor buildDescriptor() {
		Descriptor descriptor = buildStandardDescriptor();
		descriptor.descriptorIsAggregate();
		descriptor.setJavaClass(MWCompoundExpression.class);
		descriptor.getInheritancePolicy().setParentClass(MWExpression.class);
		SDKAggregateCollectionMapping expressionsMapping = new SDKAggregateCollectionMapping();
		expressionsMapping.setAttributeName("expressions");
		expressionsMapping.setReferenceClass(MWExpression.class);
		expressionsMapping.setFieldName("expression-list");
		expressionsMapping.useCollectionClass(ArrayList.class);
		descriptor.addMapping(expressionsMapping);
		return descriptor;
	}

	private MWCompoundExpression() {
		super();
	}

	MWCompoundExpression(MWModelObject parent) {
		// A new compound defaults to AND.
		this(parent, AND);
	}

	MWCompoundExpression(MWModelObject parent, String operatorType) {
		super(parent, operatorType);
	}

	protected void initialize() {
		super.initialize();
		this.expressions = new ArrayList();
		this.changes = new ArrayList();
	}

	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		children.addAll(this.expressions);
	}

	public Iterator expressions() {
		// The iterator runs over a copy, so callers may add or remove children while iterating.
		return new ArrayList(this.expressions).iterator();
	}

	public int expressionsSize() {
		return this.expressions.size();
	}

	int indexOf(MWExpression expression) {
		return this.expressions.indexOf(expression);
	}

	public MWBinaryExpression addBasicExpression() {
		MWBinaryExpression expression = new MWBinaryExpression(this);
		this.addExpression(expression);
		return expression;
	}

	public MWCompoundExpression addSubCompoundExpression() {
		MWCompoundExpression expression = new MWCompoundExpression(this);
		this.addExpression(expression);
		return expression;
	}

	private void addExpression(MWExpression expression) {
		// Every addition goes through here, so each one fires an item-added event on
		// "expressions".
		this.expressions.add(expression);
		this.fireItemAdded(EXPRESSIONS_LIST, expression);
	}

	public void removeExpression(MWExpression expression) {
		// The event fires only if the child was actually in the list.
		if (this.expressions.remove(expression)) {
			this.fireItemRemoved(EXPRESSIONS_LIST, expression);
		}
	}

	/** Keep the change so it can be undone. */
	void propertyChanged(Undoable source, String propertyName, Object oldValue, Object newValue) {
		if (this.changes == null) {
			this.changes = new ArrayList();
		}
		// Each entry is {source, property, old, new}.
		this.changes.add(new Object[] {source, propertyName, oldValue, newValue});
	}

	/** Undo the last change made in the expression. */
	public void undoLastChange() {
		if (this.changes != null && ! this.changes.isEmpty()) {
			// Changes are undone newest first: after A and then B, B is undone first. The entry is
			// removed, so repeated calls walk back through the history.
			Object[] change = (Object[]) this.changes.remove(this.changes.size() - 1);
			((Undoable) change[0]).undoChange((String) change[1], change[2], change[3]);
		}
	}

	MWBasicExpression checkIfParameterNotChosenForParameterBasedExpression() {
		// The search goes depth first in list order and returns the first basic expression found,
		// or null if there is none.
		for (Iterator stream = this.expressions.iterator(); stream.hasNext(); ) {
			MWBasicExpression result = ((MWExpression) stream.next()).checkIfParameterNotChosenForParameterBasedExpression();
			if (result != null) {
				return result;
			}
		}
		return null;
	}

	MWBasicExpression checkIfQueryableNotChosenForQueryableBasedExpression() {
		for (Iterator stream = this.expressions.iterator(); stream.hasNext(); ) {
			MWBasicExpression result = ((MWExpression) stream.next()).checkIfQueryableNotChosenForQueryableBasedExpression();
			if (result != null) {
				return result;
			}
		}
		return null;
	}

	public void recalculateQueryables() {
		for (Iterator stream = this.expressions.iterator(); stream.hasNext(); ) {
			((MWExpression) stream.next()).recalculateQueryables();
		}
	}

	/** The expressions joined by the operator; NAND and NOR negate the AND and OR. */
	Expression convertToRuntime(ExpressionBuilder builder) {
		Expression result = null;
		// NOR joins the children with or and NAND joins them with and; the negation is applied
		// only after folding.
		boolean or = this.operatorType == OR || this.operatorType == NOR;
		for (Iterator stream = this.expressions.iterator(); stream.hasNext(); ) {
			Expression each = ((MWExpression) stream.next()).convertToRuntime(builder);
			// A left fold, so children a, b and c under OR give (a or b) or c. A single child is
			// returned as it is.
			result = (result == null) ? each : (or ? result.or(each) : result.and(each));
		}
		// With no children the result stays null and no negation is applied, so an empty NAND or
		// NOR also returns null.
		if (result != null && (this.operatorType == NAND || this.operatorType == NOR)) {
			result = result.not();
		}
		return result;
	}

	void convertFromRuntime(Expression expression) {
		// A leading NOT is stripped and the operator becomes NAND. If the node inside is an OR,
		// the check below turns NAND into NOR.
		if (expression.isFunctionExpression() && ((FunctionExpression) expression).getOperator().equals("NOT")) {
			expression = ((FunctionExpression) expression).getBaseExpression();
			this.operatorType = NAND;
		}
		if (expression.isRelationExpression()) {
			RelationExpression relation = (RelationExpression) expression;
			// Only the two direct children are split off here. An AND leaves the current operator
			// as it is, either AND or NAND.
			if (relation.getOperator().equals("AND") || relation.getOperator().equals("OR")) {
				if (relation.getOperator().equals("OR")) {
					this.operatorType = (this.operatorType == NAND) ? NOR : OR;
				}
				this.convertChildFromRuntime(relation.getFirstChild());
				this.convertChildFromRuntime(relation.getSecondChild());
				return;
			}
		}
		// Any other expression becomes the only child of this compound.
		this.convertChildFromRuntime(expression);
	}

	private void convertChildFromRuntime(Expression expression) {
		MWExpression child;
		// A NOT over an AND/OR group also becomes a sub-compound, whose own convertFromRuntime
		// then reads that NOT as NAND or NOR.
		if (isAndOrGroup(expression) || (expression.isFunctionExpression() && ((FunctionExpression) expression).getOperator().equals("NOT") && isAndOrGroup(((FunctionExpression) expression).getBaseExpression()))) {
			child = new MWCompoundExpression(this);
		} else if (expression.isFunctionExpression() && ! ((FunctionExpression) expression).getOperator().equals("UPPER")) {
			// The remaining function expressions are read as null checks: "NOT NULL" maps to
			// NOT_NULL and every other operator maps to IS_NULL.
			String operator = ((FunctionExpression) expression).getOperator();
			child = new MWUnaryExpression(this, operator.equals("NOT NULL") ? MWUnaryExpression.NOT_NULL : MWUnaryExpression.IS_NULL);
		} else {
			// Everything else is read as a relation and becomes a binary child, with its operator
			// mapped by binaryOperatorFor.
			child = new MWBinaryExpression(this, binaryOperatorFor(((RelationExpression) expression).getOperator()));
		}
		child.convertFromRuntime(expression);
		this.addExpression(child);
	}

	private static boolean isAndOrGroup(Expression expression) {
		return expression.isRelationExpression() && (((RelationExpression) expression).getOperator().equals("AND") || ((RelationExpression) expression).getOperator().equals("OR"));
	}

	private static String binaryOperatorFor(String runtimeOperator) {
		if (runtimeOperator.equals(">")) return MWBinaryExpression.GREATER_THAN;
		if (runtimeOperator.equals(">=")) return MWBinaryExpression.GREATER_THAN_EQUAL;
		if (runtimeOperator.equals("<")) return MWBinaryExpression.LESS_THAN;
		if (runtimeOperator.equals("<=")) return MWBinaryExpression.LESS_THAN_EQUAL;
		if (runtimeOperator.equals("<>")) return MWBinaryExpression.NOT_EQUAL;
		if (runtimeOperator.equals("LIKE")) return MWBinaryExpression.LIKE;
		if (runtimeOperator.equals("NOT LIKE")) return MWBinaryExpression.NOT_LIKE;
		// Any operator not listed above, such as "=", falls back to EQUAL.
		return MWBinaryExpression.EQUAL;
	}

	public void undoChange(String propertyName, Object oldValue, Object newValue) {
		// Only the superclass's undo runs, because this class records no undoable property of its
		// own.
		super.undoChange(propertyName, oldValue, newValue);
	}
}
