// Stand-in for the IDE host's provider of the expression under the mouse in a source line (the debugger shows its value as a tool tip).
package oracle.ide.runner;

import oracle.ide.model.Node;

public interface ToolTipExpressionProvider
{
  boolean canUnderstand(Node node);

  boolean isLanguageCaseInsensitive();

  String getExpression(String lineText, int offset);
}
