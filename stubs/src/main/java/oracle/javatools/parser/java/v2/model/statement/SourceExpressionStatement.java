// Stand-in for the IDE's Java expression statement (oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement), over a JavaParser ExpressionStmt.
package oracle.javatools.parser.java.v2.model.statement;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceExpressionStatement extends SourceStatement
{
  public SourceExpressionStatement(Node node, SourceFile file)
  {
    super(node, file);
  }
}
