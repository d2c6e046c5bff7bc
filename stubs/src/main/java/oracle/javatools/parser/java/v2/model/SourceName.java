// Stand-in for the IDE's source name (oracle.javatools.parser.java.v2.model.SourceName): the name of a declaration as written, over a JavaParser SimpleName.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;

public class SourceName extends SourceElement
{
  public SourceName(Node node, SourceFile file)
  {
    super(node, file);
  }
}
