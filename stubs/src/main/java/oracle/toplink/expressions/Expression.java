// Stand-in for the mapping runtime's query expression (oracle.toplink.expressions.Expression).
package oracle.toplink.expressions;

import oracle.toplink.internal.expressions.ConstantExpression;
import oracle.toplink.internal.expressions.FunctionExpression;
import oracle.toplink.internal.expressions.QueryKeyExpression;
import oracle.toplink.internal.expressions.RelationExpression;
import oracle.toplink.publicinterface.Session;

/**
 * A node of a query's selection criteria. Relations compare two nodes;
 * functions apply an operator to a base node. An object is selected when the
 * criteria evaluate to true against it.
 */
public abstract class Expression implements java.io.Serializable
{
	public Expression get(String attributeName)
	{
		return new QueryKeyExpression(attributeName, this);
	}

	protected Expression toExpression(Object value)
	{
		return (value instanceof Expression) ? (Expression) value : new ConstantExpression(value, this);
	}

	public Expression equal(Object value)
	{
		return new RelationExpression("=", this, this.toExpression(value));
	}

	public Expression notEqual(Object value)
	{
		return new RelationExpression("<>", this, this.toExpression(value));
	}

	public Expression greaterThan(Object value)
	{
		return new RelationExpression(">", this, this.toExpression(value));
	}

	public Expression greaterThanEqual(Object value)
	{
		return new RelationExpression(">=", this, this.toExpression(value));
	}

	public Expression lessThan(Object value)
	{
		return new RelationExpression("<", this, this.toExpression(value));
	}

	public Expression lessThanEqual(Object value)
	{
		return new RelationExpression("<=", this, this.toExpression(value));
	}

	public Expression like(Object value)
	{
		return new RelationExpression("LIKE", this, this.toExpression(value));
	}

	public Expression notLike(Object value)
	{
		return new RelationExpression("NOT LIKE", this, this.toExpression(value));
	}

	public Expression equalsIgnoreCase(Object value)
	{
		return new RelationExpression("=", new FunctionExpression("UPPER", this), new FunctionExpression("UPPER", this.toExpression(value)));
	}

	public Expression likeIgnoreCase(Object value)
	{
		return new RelationExpression("LIKE", new FunctionExpression("UPPER", this), new FunctionExpression("UPPER", this.toExpression(value)));
	}

	public Expression isNull()
	{
		return new FunctionExpression("IS NULL", this);
	}

	public Expression notNull()
	{
		return new FunctionExpression("NOT NULL", this);
	}

	public Expression and(Expression other)
	{
		return new RelationExpression("AND", this, other);
	}

	public Expression or(Expression other)
	{
		return new RelationExpression("OR", this, other);
	}

	public Expression not()
	{
		return new FunctionExpression("NOT", this);
	}

	public boolean isConstantExpression()
	{
		return false;
	}

	public boolean isFunctionExpression()
	{
		return false;
	}

	public boolean isParameterExpression()
	{
		return false;
	}

	public boolean isQueryKeyExpression()
	{
		return false;
	}

	public boolean isRelationExpression()
	{
		return false;
	}

	/** The value of this node for the object. */
	public abstract Object valueFor(Object object, Session session);

	public abstract String toString();
}
