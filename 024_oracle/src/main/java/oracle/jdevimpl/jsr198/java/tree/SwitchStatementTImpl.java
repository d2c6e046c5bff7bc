/*
 * Wraps a switch statement as a tree node. It takes its shared statement accessors from
 * StatementTImpl and adds only the switch-statement kind and the visitSwitchStatement callback.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.SwitchStatementT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class SwitchStatementTImpl extends StatementTImpl
  implements SwitchStatementT
{
  SwitchStatementTImpl(JavaModelImpl  model,
                       SourceElement  sym)
  {
    super(model, sym);
  }

  public TreeKind
  getTreeKind()
  {
    return TreeKind.TREE_STMT_SWITCH;
  }

  public void
  accept(TreeVisitor  v)
  {
    v.visitSwitchStatement(this);
  }
}
