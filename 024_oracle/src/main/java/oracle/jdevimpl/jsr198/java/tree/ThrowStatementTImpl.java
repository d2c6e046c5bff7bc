/*
 * Wraps a parser source element as a throw-statement node that reports the throw-statement tree
 * kind and sends visitors to visitThrowStatement, leaving all other behavior to StatementTImpl.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ThrowStatementT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class ThrowStatementTImpl extends StatementTImpl implements ThrowStatementT
{
  ThrowStatementTImpl(JavaModelImpl model, SourceElement sym)
  {
    super(model, sym);
  }

  public TreeKind getTreeKind()
  {
    return TreeKind.TREE_STMT_THROW;
  }

  public void accept(TreeVisitor v)
  {
   v.visitThrowStatement(this);
  }
}
