/*
 * Wraps one init-method statement whose expression is a method call, and reads and edits that call
 * in the parsed tree in place. Arguments are handed out as new JbValue objects built from the
 * current tree on each request, so they show every later edit. setArgument and addArgument parse
 * the given text into an expression and put it into the call. The outer component turns a bare
 * name among the arguments into its subcomponent; without an outer component no argument names
 * one.
 */
package oracle.jdevimpl.cmtimpl;

import java.util.List;

import com.github.javaparser.StaticJavaParser;
import com.github.javaparser.ast.expr.Expression;
import com.github.javaparser.ast.expr.MethodCallExpr;
import com.github.javaparser.ast.expr.NameExpr;
import com.github.javaparser.ast.stmt.ExpressionStmt;

import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.jdeveloper.cmt.CmtComponent;
import oracle.jdeveloper.cmt.CmtMethodCall;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.cmt.CmtValue;

/**
 * A call on a subcomponent, one statement of the init method (<code>jButton1.setText("OK");</code>,
 * <code>this.add(jButton1, null);</code>). Changing its arguments changes the source.
 */
final class JbMethodCall implements CmtMethodCall
{
  private final CmtComponent outer;
  private final CmtSubcomponent subcomponent;
  private final ExpressionStmt statement;
  private final SourceFile file;

  JbMethodCall(CmtComponent outer, CmtSubcomponent subcomponent, ExpressionStmt statement, SourceFile file)
  {
    this.outer = outer;
    this.subcomponent = subcomponent;
    this.statement = statement;
    this.file = file;
  }

  ExpressionStmt getStatement()
  {
    return statement;
  }

  MethodCallExpr getCall()
  {
    // JbMethod creates these only for statements whose expression is a MethodCallExpr (read from
    // the method, or built by its add methods), so this cast holds.
    return (MethodCallExpr) statement.getExpression();
  }

  public CmtSubcomponent getSubcomponent()
  {
    return subcomponent;
  }

  public String getMethodName()
  {
    return getCall().getNameAsString();
  }

  public CmtValue[] getArguments()
  {
    List<Expression> args = getCall().getArguments();
    CmtValue[] values = new CmtValue[args.size()];
    for (int i = 0; i < values.length; i++)
    {
      Expression a = args.get(i);
      // A bare name such as jButton1 is looked up among the outer component's subcomponents; a
      // literal, a longer expression or a name that is no subcomponent gives a value without one.
      CmtSubcomponent named = (a instanceof NameExpr && outer != null)
        ? outer.getSubcomponent(((NameExpr) a).getNameAsString()) : null;
      values[i] = new JbValue(a.toString(), named);
    }
    return values;
  }

  /** Replaces the index-th argument with the expression of the text. */
  void setArgument(int index, String text)
  {
    // Text that does not parse throws here, before the call is touched.
    Expression value = StaticJavaParser.parseExpression(text);
    getCall().setArgument(index, value);
  }

  public CmtValue addArgument(CmtValue after, boolean isSubcomponent, String text)
  {
    MethodCallExpr call = getCall();
    // With no anchor the new argument goes first, at index 0.
    int index = 0;
    if (after != null)
    {
      CmtValue[] values = getArguments();
      for (int i = 0; i < values.length; i++)
      {
        // Matched by text, and the last match wins: for arguments (jButton1, null) and an anchor
        // with text "null" the index is 2, so the new argument is appended; an anchor matching
        // nothing leaves the index at 0.
        if (values[i].getText().equals(after.getText()))
          index = i + 1;
      }
    }
    Expression value = StaticJavaParser.parseExpression(text);
    call.getArguments().add(index, value);
    // The value keeps the caller's text rather than the parsed expression's printed form, and a
    // subcomponent is looked up only when the caller says the text names one.
    return new JbValue(text, isSubcomponent && outer != null ? outer.getSubcomponent(text) : null);
  }

  public SourceMethodCallExpression getJotMethodCall()
  {
    // A new wrapper of the same call is made on each request.
    return new SourceMethodCallExpression(getCall(), file);
  }

  public String toString()
  {
    return statement.toString();
  }
}
