/*
 * Wraps a return statement as a tree node. It takes its shared statement accessors from
 * StatementTImpl and adds only the return-statement kind and the visitReturnStatement callback.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ReturnStatementT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class ReturnStatementTImpl extends StatementTImpl
  implements ReturnStatementT
{
  ReturnStatementTImpl(JavaModelImpl  model,
                       SourceElement  sym)
  {
    super(model, sym);
  }

  public TreeKind
  getTreeKind()
  {
    return TreeKind.TREE_STMT_RETURN;
  }

  public void
  accept(TreeVisitor  v)
  {
    v.visitReturnStatement(this);
  }
}
