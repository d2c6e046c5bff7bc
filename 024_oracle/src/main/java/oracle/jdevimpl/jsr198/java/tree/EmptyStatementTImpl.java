/*
 * Represents an empty statement, a lone semicolon, in the tree API. StatementTImpl provides all
 * other behavior, and this class adds only its kind constant and the visitor callback it routes
 * to.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.EmptyStatementT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class EmptyStatementTImpl extends StatementTImpl
  implements EmptyStatementT
{
  EmptyStatementTImpl(JavaModelImpl model,
                      SourceElement  sym)
  {
    super(model, sym);
  }

  //----------------------------------------------------
  // Tree interface
  //----------------------------------------------------

  public TreeKind getTreeKind()
  {
    return TreeKind.TREE_STMT_EMPTY;
  }

  public void accept(TreeVisitor v)
  {
    // Routes to visitEmptyStatement, so a visitor can skip empty statements or handle them
    // separately.
    v.visitEmptyStatement(this);
  }

}
