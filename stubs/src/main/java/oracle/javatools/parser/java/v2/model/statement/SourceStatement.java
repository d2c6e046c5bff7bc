// Stand-in for the IDE's Java statement (oracle.javatools.parser.java.v2.model.statement.SourceStatement), over a JavaParser Statement.
package oracle.javatools.parser.java.v2.model.statement;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceStatement extends SourceElement implements oracle.javatools.parser.java.v2.model.SourceBlockElement // a block holds it
{
  public SourceStatement(Node node, SourceFile file)
  {
    super(node, file);
  }

  public Node getNode()
  {
    return node;
  }

  /** Appends the statement to the block. */
  public void addSelf(oracle.javatools.parser.java.v2.model.SourceBlock block)
  {
    block.getBlockStmt().addStatement((com.github.javaparser.ast.stmt.Statement) node);
    getOwningSourceFile().regenerate();
  }

  // the labels of the statement (label: statement), outermost first
  public java.util.List getStatementLabels()
  {
    java.util.LinkedList labels = new java.util.LinkedList();
    for (Node p = node.getParentNode().orElse(null); p instanceof com.github.javaparser.ast.stmt.LabeledStmt; p = p.getParentNode().orElse(null))
      labels.addFirst(getOwningSourceFile().wrap(p));
    return labels;
  }
}
