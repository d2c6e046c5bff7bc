// Stand-in for the mapping runtime's relation expression (oracle.toplink.internal.expressions.RelationExpression).
package oracle.toplink.internal.expressions;

import oracle.toplink.expressions.Expression;
import oracle.toplink.publicinterface.Session;

/**
 * Two expressions joined by a comparison (=, &lt;&gt;, &lt;, &lt;=, &gt;, &gt;=, LIKE,
 * NOT LIKE) or a logical operator (AND, OR).
 */
public class RelationExpression extends Expression
{
	private final String operator;
	private final Expression firstChild;
	private final Expression secondChild;

	public RelationExpression(String operator, Expression firstChild, Expression secondChild)
	{
		this.operator = operator;
		this.firstChild = firstChild;
		this.secondChild = secondChild;
	}

	public String getOperator()
	{
		return this.operator;
	}

	public Expression getFirstChild()
	{
		return this.firstChild;
	}

	public Expression getSecondChild()
	{
		return this.secondChild;
	}

	public boolean isRelationExpression()
	{
		return true;
	}

	public Object valueFor(Object object, Session session)
	{
		Object first = this.firstChild.valueFor(object, session);
		if (this.operator.equals("AND")) {
			return Boolean.valueOf(Boolean.TRUE.equals(first) && Boolean.TRUE.equals(this.secondChild.valueFor(object, session)));
		}
		if (this.operator.equals("OR")) {
			return Boolean.valueOf(Boolean.TRUE.equals(first) || Boolean.TRUE.equals(this.secondChild.valueFor(object, session)));
		}
		Object second = this.secondChild.valueFor(object, session);
		if (first == null || second == null) {
			return Boolean.valueOf(this.operator.equals("=") ? first == second : (this.operator.equals("<>") && first != second));
		}
		if (this.operator.equals("LIKE") || this.operator.equals("NOT LIKE")) {
			String regex = second.toString().replace(".", "\\.").replace("%", ".*").replace("_", ".");
			boolean matches = first.toString().matches(regex);
			return Boolean.valueOf(this.operator.equals("LIKE") == matches);
		}
		int comparison = compare(first, second);
		if (this.operator.equals("=")) return Boolean.valueOf(comparison == 0);
		if (this.operator.equals("<>")) return Boolean.valueOf(comparison != 0);
		if (this.operator.equals("<")) return Boolean.valueOf(comparison < 0);
		if (this.operator.equals("<=")) return Boolean.valueOf(comparison <= 0);
		if (this.operator.equals(">")) return Boolean.valueOf(comparison > 0);
		return Boolean.valueOf(comparison >= 0);
	}

	private static int compare(Object first, Object second)
	{
		if (first instanceof Comparable && first.getClass().isInstance(second)) {
			return ((Comparable) first).compareTo(second);
		}
		return first.toString().compareTo(second.toString());
	}

	public String toString()
	{
		return "(" + this.firstChild + " " + this.operator + " " + this.secondChild + ")";
	}
}
