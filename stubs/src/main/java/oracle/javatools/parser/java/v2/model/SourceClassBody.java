// Stand-in for the IDE's Java class body (oracle.javatools.parser.java.v2.model.SourceClassBody): the members of a JavaParser class declaration.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;

public class SourceClassBody extends SourceElement
{
  public SourceClassBody(Node node, SourceFile file)
  {
    super(node, file);
  }
}
