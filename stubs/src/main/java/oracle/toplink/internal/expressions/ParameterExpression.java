// Stand-in for the mapping runtime's parameter expression (oracle.toplink.internal.expressions.ParameterExpression).
package oracle.toplink.internal.expressions;

import oracle.toplink.exceptions.TopLinkException;
import oracle.toplink.expressions.Expression;
import oracle.toplink.publicinterface.Session;

public class ParameterExpression extends Expression
{
	private final String name;

	public ParameterExpression(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}

	public boolean isParameterExpression()
	{
		return true;
	}

	public Object valueFor(Object object, Session session)
	{
		throw new TopLinkException("The parameter " + this.name + " has no value");
	}

	public String toString()
	{
		return "?" + this.name;
	}
}
