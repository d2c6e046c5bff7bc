// Stand-in for the JSP engine's EL expression evaluator (oracle.jsp.el), handing on to the commons-el JSP 2.0 evaluator.
package oracle.jsp.el;

import javax.servlet.jsp.el.ELException;
import javax.servlet.jsp.el.ExpressionEvaluator;
import javax.servlet.jsp.el.FunctionMapper;
import javax.servlet.jsp.el.VariableResolver;

import org.apache.commons.el.ExpressionEvaluatorImpl;

public class OracleExpressionEvaluator extends ExpressionEvaluator
{
  private final ExpressionEvaluatorImpl evaluator = new ExpressionEvaluatorImpl();

  /** Parses expression (EL text such as "${a.b}") into an expression to evaluate later. */
  public javax.servlet.jsp.el.Expression parseExpression(String expression, Class expectedType, FunctionMapper functions)
      throws ELException
  {
    return new OracleExpression(evaluator.parseExpression(expression, expectedType, functions));
  }

  public Object evaluate(String expression, Class expectedType, VariableResolver resolver, FunctionMapper functions)
      throws ELException
  {
    return evaluator.evaluate(expression, expectedType, resolver, functions);
  }
}
