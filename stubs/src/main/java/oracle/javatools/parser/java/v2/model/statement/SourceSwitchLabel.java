// Stand-in for the IDE's Java source model a case or default label of a switch (oracle.javatools.parser.java.v2.model.statement.SourceSwitchLabel), over a JavaParser node.
package oracle.javatools.parser.java.v2.model.statement;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceSwitchLabel extends SourceStatement
{
  public SourceSwitchLabel(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** The value of a case label, or null for default. */
  public oracle.javatools.parser.java.v2.model.expression.SourceExpression getExpression()
  {
    com.github.javaparser.ast.NodeList labels = ((com.github.javaparser.ast.stmt.SwitchEntry) node).getLabels();
    return labels.isEmpty() ? null : (oracle.javatools.parser.java.v2.model.expression.SourceExpression) getOwningSourceFile().wrap(labels.get(0));
  }

  /** The switch statement it belongs to. */
  public SourceStatement getOwningSwitch()
  {
    return (SourceStatement) getOwningSourceFile().wrap(node.getParentNode().get());
  }
}
