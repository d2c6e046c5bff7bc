// Stand-in for the JSP engine's parsed EL expression (oracle.jsp.el), over a commons-el parsed expression.
package oracle.jsp.el;

import javax.servlet.jsp.el.ELException;
import javax.servlet.jsp.el.Expression;
import javax.servlet.jsp.el.VariableResolver;

public class OracleExpression extends Expression
{
  private final Expression expression;

  OracleExpression(Expression expression)
  {
    this.expression = expression;
  }

  /** Evaluates the expression, taking its variables from resolver. */
  public Object evaluate(VariableResolver resolver) throws ELException
  {
    return expression.evaluate(resolver);
  }
}
