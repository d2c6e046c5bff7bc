package oracle.jdevimpl.runner.debug;

import com.github.javaparser.ParseProblemException;
import com.github.javaparser.StaticJavaParser;
import com.github.javaparser.ast.expr.BinaryExpr;
import com.github.javaparser.ast.expr.Expression;
import com.github.javaparser.ast.expr.UnaryExpr;

import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDataInfo;

/**
 * The evaluator of Java expressions: literals (numbers, characters, strings, true, false, null)
 * are wrapped as they are; names, field paths and array elements are looked up in the stopped
 * frame through the base evaluator.
 */
class JavaEvaluator extends BaseEvaluator
{
  /** Whether the evaluator serves breakpoint conditions (evaluateConditionResult). */
  protected final boolean forCondition;

  JavaEvaluator(boolean forCondition)
  {
    this.forCondition = forCondition;
  }

  Object evaluate(final String exp)
  {
    if (exp == null)
      return null;
    String e = exp.trim();
    if (e.length() == 0)
      return null;
    Object literal = evaluateLiteral(e);
    if (literal != null)
      return literal;
    if (vm == null)
      return null;
    return evaluateSimple(e);
  }

  /**
   * 1 when the condition is true, 0 when it is false, -1 when it can't be evaluated (a condition
   * that is no boolean counts as one that can't be evaluated).
   */
  int evaluateConditionResult(Object conditionEvaluator)
  {
    try
    {
      return isTrue(String.valueOf(conditionEvaluator)) ? 1 : 0;
    }
    catch (IllegalArgumentException e)
    {
      return -1;
    }
  }

  /**
   * Whether the condition holds: a boolean of names and literals, compared (==, !=, <, <=, >, >=)
   * and joined (!, &&, ||). An IllegalArgumentException says why it can't be evaluated.
   */
  boolean isTrue(String condition)
  {
    try
    {
      return isTrue(StaticJavaParser.parseExpression(condition));
    }
    catch (ParseProblemException e)
    {
      throw new IllegalArgumentException(condition + " is no expression");
    }
  }

  private boolean isTrue(Expression e)
  {
    String v = valueOf(e);
    if (!v.equals("true") && !v.equals("false"))
      throw new IllegalArgumentException(e + " is no boolean");
    return v.equals("true");
  }

  /** The value of e as the VM writes it (numbers, true, false, "text", null ...). */
  private String valueOf(Expression e)
  {
    if (e.isEnclosedExpr())
      return valueOf(e.asEnclosedExpr().getInner());
    if (e.isUnaryExpr() && e.asUnaryExpr().getOperator() == UnaryExpr.Operator.LOGICAL_COMPLEMENT)
      return String.valueOf(!isTrue(e.asUnaryExpr().getExpression()));
    if (e.isBinaryExpr())
    {
      BinaryExpr b = e.asBinaryExpr();
      BinaryExpr.Operator op = b.getOperator();
      if (op == BinaryExpr.Operator.AND)
        return String.valueOf(isTrue(b.getLeft()) && isTrue(b.getRight()));
      if (op == BinaryExpr.Operator.OR)
        return String.valueOf(isTrue(b.getLeft()) || isTrue(b.getRight()));
      String left = valueOf(b.getLeft());
      String right = valueOf(b.getRight());
      int c;
      try
      {
        c = Double.compare(Double.parseDouble(left), Double.parseDouble(right));
      }
      catch (NumberFormatException notNumbers)
      {
        c = left.equals(right) ? 0 : 1;
        if (op != BinaryExpr.Operator.EQUALS && op != BinaryExpr.Operator.NOT_EQUALS)
          throw new IllegalArgumentException(e + ": " + op.asString() + " compares numbers only");
      }
      switch (op)
      {
        case EQUALS: return String.valueOf(c == 0);
        case NOT_EQUALS: return String.valueOf(c != 0);
        case LESS: return String.valueOf(c < 0);
        case LESS_EQUALS: return String.valueOf(c <= 0);
        case GREATER: return String.valueOf(c > 0);
        case GREATER_EQUALS: return String.valueOf(c >= 0);
        default: throw new IllegalArgumentException(e + ": " + op.asString() + " is not evaluated in a condition");
      }
    }
    Object o = evaluate(e.toString());
    if (o instanceof EvaluationInfo && ((EvaluationInfo) o).getDataInfo() == null)
      return o.toString();
    DebugDataInfo data = getDataInfo(o instanceof EvaluationInfo ? ((EvaluationInfo) o).getDataInfo() : o);
    if (data == null)
      throw new IllegalArgumentException(e + " is not known here");
    return data.getValue();
  }

  private EvaluationInfo evaluateLiteral(String e)
  {
    char c = e.charAt(0);
    if (e.equals("true") || e.equals("false"))
      return new EvaluationInfo(Boolean.valueOf(e), findPrimitive("boolean"));
    if (e.equals("null"))
      return new EvaluationInfo(null, null);
    if (e.length() >= 2 && c == '"' && e.endsWith("\"") && e.indexOf('"', 1) == e.length() - 1)
      return new EvaluationInfo(e.substring(1, e.length() - 1), findPrimitive("java.lang.String"));
    if (e.length() == 3 && c == '\'' && e.charAt(2) == '\'')
      return new EvaluationInfo(Character.valueOf(e.charAt(1)), findPrimitive("char"));
    if (Character.isDigit(c) || ((c == '-' || c == '+' || c == '.') && e.length() > 1))
    {
      try
      {
        String n = e.replace("_", "");
        char last = Character.toLowerCase(n.charAt(n.length() - 1));
        if (last == 'l')
          return new EvaluationInfo(Long.decode(n.substring(0, n.length() - 1)), findPrimitive("long"));
        if (last == 'f' && !n.startsWith("0x"))
          return new EvaluationInfo(Float.valueOf(n), findPrimitive("float"));
        if (last == 'd' || n.indexOf('.') != -1 || (n.indexOf('e') != -1 && !n.startsWith("0x")))
          return new EvaluationInfo(Double.valueOf(n), findPrimitive("double"));
        long l = Long.decode(n).longValue();
        if (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE)
          return new EvaluationInfo((int) l, findPrimitive("int"));
        return new EvaluationInfo(Long.valueOf(l), findPrimitive("long"));
      }
      catch (NumberFormatException ex)
      {
        return null;
      }
    }
    return null;
  }

  private DebugClassInfo findPrimitive(String name)
  {
    return vm == null ? null : vm.findFirstClassByName(name);
  }

  protected DebugClassInfo findPrimitiveIntClass()
  {
    return findPrimitive("int");
  }
}
