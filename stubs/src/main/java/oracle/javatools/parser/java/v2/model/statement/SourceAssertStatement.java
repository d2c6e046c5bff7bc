// Stand-in for the IDE's Java source model an assert statement (oracle.javatools.parser.java.v2.model.statement.SourceAssertStatement), over a JavaParser node.
package oracle.javatools.parser.java.v2.model.statement;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceAssertStatement extends SourceStatement
{
  public SourceAssertStatement(Node node, SourceFile file)
  {
    super(node, file);
  }

  // the condition it asserts
  public oracle.javatools.parser.java.v2.model.expression.SourceExpression getExpression()
  {
    return (oracle.javatools.parser.java.v2.model.expression.SourceExpression)
      getOwningSourceFile().wrap(((com.github.javaparser.ast.stmt.AssertStmt) node).getCheck());
  }

  /** The message an assert gives when it fails, or null. */
  public oracle.javatools.parser.java.v2.model.expression.SourceExpression getOutputExpression()
  {
    Node message = ((com.github.javaparser.ast.stmt.AssertStmt) node).getMessage().orElse(null);
    return message == null ? null : (oracle.javatools.parser.java.v2.model.expression.SourceExpression) getOwningSourceFile().wrap(message);
  }
}
