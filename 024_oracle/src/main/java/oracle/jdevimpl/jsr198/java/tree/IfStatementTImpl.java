/*
 * Wraps an if statement and links it to its optional else clause. The link is read from the parser
 * element, and ElseClauseTImpl.getOwningIf follows it in the opposite direction.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ElseClauseT;
import javax.ide.model.java.source.tree.IfStatementT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.statement.SourceIfStatement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class IfStatementTImpl extends StatementTImpl
  implements IfStatementT
{
  IfStatementTImpl(JavaModelImpl model,
                   SourceElement sym)
  {
    super(model, sym);
  }

  //----------------------------------------------------
  // IfStatementT interface
  //----------------------------------------------------

  public ElseClauseT getElseClause()
  {
    SourceIfStatement sym = (SourceIfStatement) tSym;
    // The else clause is read from the SourceIfStatement on each call, so a change in the parser
    // model shows at the next call; the cast requires symToTree to produce an ElseClauseT.
    return (ElseClauseT) symToTree(sym.getElseClause());
  }

  //----------------------------------------------------
  // Tree interface
  //----------------------------------------------------

  public TreeKind getTreeKind()
  {
    return TreeKind.TREE_STMT_IF;
  }

  public void accept(TreeVisitor v)
  {
    v.visitIfStatement(this);
  }

}
