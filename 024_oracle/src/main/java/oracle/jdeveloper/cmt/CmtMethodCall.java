package oracle.jdeveloper.cmt;

import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;

/**
 * A call made on a subcomponent in an init method (<code>button.setText("OK")</code>,
 * <code>this.add(button, null)</code>).
 */
public interface CmtMethodCall
{
  /** The subcomponent the call is made on. */
  CmtSubcomponent getSubcomponent();

  /** The called method's name. */
  String getMethodName();

  CmtValue[] getArguments();

  /**
   * Adds an argument after the given one (null: first) and returns it.
   *
   * @param isSubcomponent true when the text names a subcomponent
   */
  CmtValue addArgument(CmtValue after, boolean isSubcomponent, String text);

  /** The call in the Java model. */
  SourceMethodCallExpression getJotMethodCall();
}
