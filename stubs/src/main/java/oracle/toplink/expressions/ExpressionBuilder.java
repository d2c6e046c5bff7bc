// Stand-in for the mapping runtime's expression builder (oracle.toplink.expressions.ExpressionBuilder).
package oracle.toplink.expressions;

import oracle.toplink.publicinterface.Session;

/**
 * The root of an expression: the object being selected.
 */
public class ExpressionBuilder extends Expression
{
	public ExpressionBuilder()
	{
		super();
	}

	public Expression getParameter(String name)
	{
		return new oracle.toplink.internal.expressions.ParameterExpression(name);
	}

	public Object valueFor(Object object, Session session)
	{
		return object;
	}

	public String toString()
	{
		return "";
	}
}
