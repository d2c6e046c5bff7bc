// Stand-in for the IDE's Java statement (oracle.javatools.parser.java.v2.model.statement.SourceStatement), over a JavaParser Statement.
package oracle.javatools.parser.java.v2.model.statement;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceStatement extends SourceElement
{
  public SourceStatement(Node node, SourceFile file)
  {
    super(node, file);
  }

  public Node getNode()
  {
    return node;
  }
}
