// Stand-in for the IDE's Java return statement (oracle.javatools.parser.java.v2.model.statement.SourceReturnStatement), over a JavaParser ReturnStmt.
package oracle.javatools.parser.java.v2.model.statement;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceReturnStatement extends SourceSimpleStatement // a simple statement
{
  public SourceReturnStatement(Node node, SourceFile file)
  {
    super(node, file);
  }
}
