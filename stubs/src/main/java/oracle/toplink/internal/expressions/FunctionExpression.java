// Stand-in for the mapping runtime's function expression (oracle.toplink.internal.expressions.FunctionExpression).
package oracle.toplink.internal.expressions;

import oracle.toplink.expressions.Expression;
import oracle.toplink.publicinterface.Session;

/**
 * An operator applied to a base expression: UPPER, NOT, IS NULL, NOT NULL.
 */
public class FunctionExpression extends Expression
{
	private final String operator;
	private final Expression baseExpression;

	public FunctionExpression(String operator, Expression baseExpression)
	{
		this.operator = operator;
		this.baseExpression = baseExpression;
	}

	public String getOperator()
	{
		return this.operator;
	}

	public Expression getBaseExpression()
	{
		return this.baseExpression;
	}

	public boolean isFunctionExpression()
	{
		return true;
	}

	public Object valueFor(Object object, Session session)
	{
		Object value = this.baseExpression.valueFor(object, session);
		if (this.operator.equals("UPPER")) return (value == null) ? null : value.toString().toUpperCase();
		if (this.operator.equals("IS NULL")) return Boolean.valueOf(value == null);
		if (this.operator.equals("NOT NULL")) return Boolean.valueOf(value != null);
		if (this.operator.equals("NOT")) return Boolean.valueOf( ! Boolean.TRUE.equals(value));
		return value;
	}

	public String toString()
	{
		if (this.operator.equals("IS NULL") || this.operator.equals("NOT NULL")) {
			return this.baseExpression + " " + this.operator;
		}
		return this.operator + "(" + this.baseExpression + ")";
	}
}
