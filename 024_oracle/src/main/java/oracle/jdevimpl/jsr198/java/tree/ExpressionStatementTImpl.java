/*
 * Wraps an expression used as a statement, such as a method call followed by a semicolon. All
 * behavior comes from StatementTImpl; this class supplies only the statement kind and the visitor
 * entry point.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ExpressionStatementT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class ExpressionStatementTImpl extends StatementTImpl
  implements ExpressionStatementT
{
  ExpressionStatementTImpl(JavaModelImpl model,
                           SourceElement  sym)
  {
    super(model, sym);
  }

  //----------------------------------------------------
  // Tree interface
  //----------------------------------------------------

  public TreeKind getTreeKind()
  {
    return TreeKind.TREE_STMT_EXPRESSION;
  }

  public void accept(TreeVisitor v)
  {
    // Visitors reach this node through visitExpressionStatement rather than an expression
    // callback, because the node is a statement.
    v.visitExpressionStatement(this);
  }

}
