// Stand-in for the mapping runtime's constant expression (oracle.toplink.internal.expressions.ConstantExpression).
package oracle.toplink.internal.expressions;

import oracle.toplink.expressions.Expression;
import oracle.toplink.publicinterface.Session;

public class ConstantExpression extends Expression
{
	private final Object value;
	private final Expression localBase;

	public ConstantExpression(Object value, Expression localBase)
	{
		this.value = value;
		this.localBase = localBase;
	}

	public Object getValue()
	{
		return this.value;
	}

	public boolean isConstantExpression()
	{
		return true;
	}

	public Object valueFor(Object object, Session session)
	{
		return this.value;
	}

	public String toString()
	{
		return (this.value instanceof String) ? "'" + this.value + "'" : String.valueOf(this.value);
	}
}
