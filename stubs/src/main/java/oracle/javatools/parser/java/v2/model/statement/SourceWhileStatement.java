// Stand-in for the IDE's while statement (oracle.javatools.parser.java.v2.model.statement.SourceWhileStatement), over a JavaParser WhileStmt.
package oracle.javatools.parser.java.v2.model.statement;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceWhileStatement extends SourceCompoundStatement // a compound statement
{
  public SourceWhileStatement(Node node, SourceFile file)
  {
    super(node, file);
  }
}
