package oracle.jdevimpl.runner.debug;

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
    Object o = evaluate(String.valueOf(conditionEvaluator));
    Object v = null;
    if (o instanceof EvaluationInfo)
      v = ((EvaluationInfo) o).getWrappedValue();
    else
    {
      DebugDataInfo data = getDataInfo(o);
      if (data != null)
        v = data.getValue();
    }
    if (v instanceof Boolean)
      return ((Boolean) v).booleanValue() ? 1 : 0;
    if ("true".equals(v))
      return 1;
    if ("false".equals(v))
      return 0;
    return -1;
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
