package oracle.toplink.workbench.model.query;

import oracle.toplink.expressions.Expression;
import oracle.toplink.expressions.ExpressionBuilder;
import oracle.toplink.internal.expressions.FunctionExpression;
import oracle.toplink.internal.expressions.QueryKeyExpression;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.publicinterface.InheritancePolicy;
import oracle.toplink.workbench.model.MWModelObject;

/**
 * MWUnaryExpression is used to represent a "unary" query expression
 * (IS NULL or NOT NULL on one argument).
 *
 * Example: "Select all employees whose salary is not null"
 * readAllQuery
 * queryableArg1 = salary (mapping)
 * Exp1 
 *             	operatorString = "NOT NULL"
 * 				argument1 = queryArg1
 * 				node = exp2
 * exp2 = loc1.notNull() 
 * expressionBuilder = employee expressionBuilder
 * descriptor = employee descriptor
 */
public final class MWUnaryExpression extends MWBasicExpression {

	public static final String IS_NULL = "IS NULL";
	public static final String NOT_NULL = "NOT NULL";

	private static Class unaryExpressionClass;
	private static Class basicExpressionClass;

	private MWUnaryExpression() {
		super();
	}

	// ********** Constructors/initialization **********
	MWUnaryExpression(MWModelObject parent, String operatorType) {
		super(parent, operatorType);
	}

	/**
	 * The expression type defaults to IS NULL
	 * @see MWModelObject#initialize(MWModelObject)
	 */
	protected void initialize(MWModelObject parent) {
		super.initialize(parent);
		// This runs after the superclass initialization and overrides any operator it set, so a
		// new expression starts as IS NULL.
		operatorType = IS_NULL;
	}

	// ********** Descriptor-required methods **********

	/**
	 * Return a descriptor that can be used to read and write objects
	 * of this class using TopLink.
	 */
	public static Descriptor buildDescriptor() {
		
		Descriptor descriptor = buildStandardDescriptor();
		descriptor.descriptorIsAggregate();
		
		Class type = unaryExpressionClass;
		if (type  == null) {
			type  = loadClass("oracle.toplink.workbench.model.query.MWUnaryExpression");
			unaryExpressionClass = type;
		}		
		
		descriptor.setJavaClass(type);
		
		InheritancePolicy inheritancePolicy = descriptor.getInheritancePolicy();
		
		type = basicExpressionClass;
		if (type  == null) {
			type  = loadClass("oracle.toplink.workbench.model.query.MWBasicExpression");
			basicExpressionClass = type;
		}			
		
		// Declaring MWBasicExpression as the parent class makes TopLink treat this aggregate as
		// part of that inheritance hierarchy.
		inheritancePolicy.setParentClass(type);

		return descriptor;
	}

	// ********** ExpressionNode protocol for conversion to raw expressions **********

	/**
	 * @see MWBasicExpression#convertToRuntime(ExpressionBuilder)
	 */
	Expression convertToRuntime(ExpressionBuilder builder) {
		Expression qkExpression = this.getFirstArgument().convertToRuntime(builder);
		
		// IS NULL, otherwise NOT NULL
		if (this.getOperatorType() == IS_NULL) {
			return qkExpression.isNull();
		} else {
			return qkExpression.notNull();
		}
	}

	// ********** convert raw expressions into these model expressions **********

	/**
	 * Convert the specified raw expression to this TopLink expression node.
	 */
	void convertFromRuntime(Expression rawExpression) {
		// a unary expression only has a first argument
		Expression qkArg = ((FunctionExpression) rawExpression).getBaseExpression();
		// The casts require a FunctionExpression whose base is a QueryKeyExpression. Any other
		// shape throws ClassCastException.
		this.setFirstArgument(MWQueryableArgument.convertFromRuntime(this, (QueryKeyExpression) qkArg));
	}

	/**
	 * Same as the handle's helper: ClassNotFoundException becomes NoClassDefFoundError.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
