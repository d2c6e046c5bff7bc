package oracle.jdevimpl.runner.debug;

/**
 * An expression dragged out of a data window (DataPanel.getExpressionFlavor): its text and the
 * name its row showed.
 */
final class Expression
{
  private final String expression;
  private final String name;

  Expression(String expression, String name)
  {
    this.expression = expression;
    this.name = name;
  }

  String getExpression()
  {
    return expression;
  }

  String getName()
  {
    return name;
  }
}
