// Stand-in for the IDE host's provider of the expressions of a source range (the debugger's smart data window shows their values).
package oracle.ide.runner;

import java.util.List;

import oracle.ide.model.Node;
import oracle.javatools.buffer.TextBuffer;

public interface SmartDataProvider
{
  boolean canUnderstand(Node node);

  /** Adds to expressions the expressions found in text between start and end. */
  void getExpressions(TextBuffer text, int start, int end, List expressions);
}
