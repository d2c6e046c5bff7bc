// Stand-in for the mapping runtime's query key expression (oracle.toplink.internal.expressions.QueryKeyExpression).
package oracle.toplink.internal.expressions;

import oracle.toplink.exceptions.TopLinkException;
import oracle.toplink.expressions.Expression;
import oracle.toplink.mappings.DatabaseMapping;
import oracle.toplink.publicinterface.Session;

/**
 * An attribute of the base's value, read through the mapping of that name.
 */
public class QueryKeyExpression extends Expression
{
	private final String name;
	private final Expression baseExpression;

	public QueryKeyExpression(String name, Expression baseExpression)
	{
		this.name = name;
		this.baseExpression = baseExpression;
	}

	public String getName()
	{
		return this.name;
	}

	public Expression getBaseExpression()
	{
		return this.baseExpression;
	}

	public boolean isQueryKeyExpression()
	{
		return true;
	}

	public Object valueFor(Object object, Session session)
	{
		Object base = this.baseExpression.valueFor(object, session);
		if (base == null) {
			return null;
		}
		DatabaseMapping mapping = session.getDescriptor(base.getClass()).getMappingForAttributeName(this.name);
		if (mapping == null) {
			throw new TopLinkException("No mapping for the query key " + this.name + " in " + base.getClass().getName());
		}
		return mapping.getAttributeValueFromObject(base);
	}

	public String toString()
	{
		String base = this.baseExpression.toString();
		return (base.length() == 0) ? this.name : base + "." + this.name;
	}
}
