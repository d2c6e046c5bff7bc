package oracle.jdevimpl.runner.debug;

import java.util.Objects;

import com.github.javaparser.ParseProblemException;
import com.github.javaparser.StaticJavaParser;
import com.github.javaparser.ast.expr.BinaryExpr;
import com.github.javaparser.ast.expr.Expression;
import com.github.javaparser.ast.expr.UnaryExpr;

import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDataCompositeInfo;
import oracle.jdevimpl.debugger.support.DebugDataInfo;

/**
 * The evaluator of Java expressions: literals (numbers, characters, strings, true, false, null)
 * are wrapped as they are; names, field paths and array elements are looked up in the stopped
 * frame through the base evaluator; the operators of the conditions, + - * / % and unary minus
 * on numbers, + joining a String, and parentheses give the value they compute, wrapped with its
 * type.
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
    Expression x;
    try
    {
      x = StaticJavaParser.parseExpression(e);
    }
    catch (ParseProblemException notParsed)
    {
      return evaluateSimple(e);
    }
    if (!x.isBinaryExpr() && !x.isUnaryExpr() && !x.isEnclosedExpr())
      return evaluateSimple(e);
    try
    {
      Object v = valueOf(x);
      return v instanceof DebugDataInfo ? v : new EvaluationInfo(v, v == null ? null : findPrimitive(typeOf(v)));
    }
    catch (IllegalArgumentException notEvaluated)
    {
      return null;
    }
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
   * Whether the condition holds: a boolean of names, literals and what the operators compute from them,
   * compared (==, !=, <, <=, >, >=) and joined (!, &&, ||). An IllegalArgumentException says why it
   * can't be evaluated.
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
    Object v = valueOf(e);
    if (!(v instanceof Boolean))
      throw new IllegalArgumentException(e + " is no boolean");
    return (Boolean) v;
  }

  /**
   * The value of e: a Boolean, Integer, Long, Float, Double, Character or String, null for the
   * null reference, the VM's data for any other object.
   */
  private Object valueOf(Expression e)
  {
    if (e.isEnclosedExpr())
      return valueOf(e.asEnclosedExpr().getInner());
    if (e.isUnaryExpr() && e.asUnaryExpr().getOperator() == UnaryExpr.Operator.LOGICAL_COMPLEMENT)
      return !isTrue(e.asUnaryExpr().getExpression());
    if (e.isUnaryExpr() && e.asUnaryExpr().getOperator() == UnaryExpr.Operator.MINUS)
      return arithmetic(e, BinaryExpr.Operator.MINUS, 0, valueOf(e.asUnaryExpr().getExpression()));
    if (e.isBinaryExpr())
    {
      BinaryExpr b = e.asBinaryExpr();
      BinaryExpr.Operator op = b.getOperator();
      if (op == BinaryExpr.Operator.AND)
        return isTrue(b.getLeft()) && isTrue(b.getRight());
      if (op == BinaryExpr.Operator.OR)
        return isTrue(b.getLeft()) || isTrue(b.getRight());
      Object left = valueOf(b.getLeft());
      Object right = valueOf(b.getRight());
      switch (op)
      {
        case PLUS: case MINUS: case MULTIPLY: case DIVIDE: case REMAINDER:
          return arithmetic(e, op, left, right);
        default:
      }
      Number x = number(left);
      Number y = number(right);
      int c;
      if (x != null && y != null)
        c = Double.compare(x.doubleValue(), y.doubleValue());
      else
      {
        c = Objects.equals(left, right) ? 0 : 1;
        if (op != BinaryExpr.Operator.EQUALS && op != BinaryExpr.Operator.NOT_EQUALS)
          throw new IllegalArgumentException(e + ": " + op.asString() + " compares numbers only");
      }
      switch (op)
      {
        case EQUALS: return c == 0;
        case NOT_EQUALS: return c != 0;
        case LESS: return c < 0;
        case LESS_EQUALS: return c <= 0;
        case GREATER: return c > 0;
        case GREATER_EQUALS: return c >= 0;
        default: throw new IllegalArgumentException(e + ": " + op.asString() + " is not evaluated");
      }
    }
    if (e.isUnaryExpr())
      throw new IllegalArgumentException(e + ": " + e.asUnaryExpr().getOperator().asString() + " is not evaluated");
    Object o = evaluate(e.toString());
    if (o instanceof EvaluationInfo && ((EvaluationInfo) o).getDataInfo() == null)
      return ((EvaluationInfo) o).getWrappedValue();
    DebugDataInfo data = getDataInfo(o instanceof EvaluationInfo ? ((EvaluationInfo) o).getDataInfo() : o);
    if (data == null)
      throw new IllegalArgumentException(e + " is not known here");
    String text = data.getValue();
    String type = data.getClassInfo() == null ? "" : data.getClassInfo().getName();
    if (data instanceof DebugDataCompositeInfo)
    {
      if (((DebugDataCompositeInfo) data).isNull())
        return null;
      return type.equals("java.lang.String") ? text.substring(1, text.length() - 1) : data;
    }
    switch (type)
    {
      case "boolean": return Boolean.valueOf(text);
      case "char": return Character.valueOf(text.charAt(0));
      case "byte": case "short": case "int": return Integer.valueOf(text);
      case "long": return Long.valueOf(text);
      case "float": return Float.valueOf(text);
      case "double": return Double.valueOf(text);
      default: return data;
    }
  }

  /**
   * left op right for + - * / %: a String joined with the other value (no object but a String),
   * else numbers in Java's type of the result (double, long or int; a char counts as an int).
   */
  private static Object arithmetic(Expression e, BinaryExpr.Operator op, Object left, Object right)
  {
    if (op == BinaryExpr.Operator.PLUS && (left instanceof String || right instanceof String))
    {
      if (left instanceof DebugDataInfo || right instanceof DebugDataInfo)
        throw new IllegalArgumentException(e + ": an object's text is not evaluated");
      return String.valueOf(left) + right;
    }
    Number x = number(left);
    Number y = number(right);
    if (x == null || y == null)
      throw new IllegalArgumentException(e + ": " + op.asString() + " takes numbers");
    if (x instanceof Double || x instanceof Float || y instanceof Double || y instanceof Float)
    {
      double p = x.doubleValue(), q = y.doubleValue();
      switch (op)
      {
        case PLUS: return p + q;
        case MINUS: return p - q;
        case MULTIPLY: return p * q;
        case DIVIDE: return p / q;
        default: return p % q;
      }
    }
    long p = x.longValue(), q = y.longValue(), r;
    if (q == 0 && (op == BinaryExpr.Operator.DIVIDE || op == BinaryExpr.Operator.REMAINDER))
      throw new IllegalArgumentException(e + ": division by zero");
    switch (op)
    {
      case PLUS: r = p + q; break;
      case MINUS: r = p - q; break;
      case MULTIPLY: r = p * q; break;
      case DIVIDE: r = p / q; break;
      default: r = p % q;
    }
    // int operands give the low 32 bits of the long result, as int arithmetic does
    if (x instanceof Long || y instanceof Long)
      return r;
    return (int) r;
  }

  /** v as a number (a char as its code), null when it is none. */
  private static Number number(Object v)
  {
    if (v instanceof Character)
      return Integer.valueOf((Character) v);
    return v instanceof Number ? (Number) v : null;
  }

  /** The type of a value valueOf gives (int for an Integer, char for a Character, long for a Long ...). */
  private static String typeOf(Object v)
  {
    if (v instanceof String)
      return "java.lang.String";
    if (v instanceof Integer)
      return "int";
    if (v instanceof Character)
      return "char";
    return v.getClass().getSimpleName().toLowerCase();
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
