package oracle.jdevimpl.runner.debug;

import com.github.javaparser.ParseProblemException;
import com.github.javaparser.StaticJavaParser;

/**
 * The evaluator the debugger's windows, tool tips and breakpoint conditions use: Java expressions
 * in the debug context of the stopped program.
 */
final class Evaluator extends JavaEvaluator
{
  Evaluator(boolean forCondition)
  {
    super(forCondition);
  }

  /** Whether exp is a well-formed expression. */
  static boolean validate(String exp)
  {
    if (exp == null || exp.trim().length() == 0)
      return false;
    try
    {
      StaticJavaParser.parseExpression(exp);
      return true;
    }
    catch (ParseProblemException e)
    {
      return false;
    }
  }
}
