/*
 * Wraps a for statement in any of its forms: a variable-declaring loop, an expression-initialized
 * loop, or an enhanced for over a collection. getForKind maps the parser's for type onto ForKind,
 * and the other getters read the matching parts. The three setters replace a part only if it
 * already exists, by calling replaceSelf on the current element, so they cannot add a part the
 * loop lacks.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.List;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ExpressionT;
import javax.ide.model.java.source.tree.ForStatementT;
import javax.ide.model.java.source.tree.ListExpressionT;
import javax.ide.model.java.source.tree.LocalVariableDeclT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceForStatement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class ForStatementTImpl extends StatementTImpl
  implements ForStatementT
{
  ForStatementTImpl(JavaModelImpl model,
                    SourceElement sym)
  {
    super(model, sym);
  }

  //----------------------------------------------------
  // ForStatementT interface
  //----------------------------------------------------

  public ForStatementT.ForKind getForKind()
  {
    SourceForStatement sym = (SourceForStatement) tSym;
    // Example: a for type of 1 gives VARIABLE_D and 2 gives ENHANCED. 0 or any other value falls
    // to default and reports EXPRESSION, so an unknown code is never rejected.
    switch (sym.getForType())
    {
      case 1:
        return ForStatementT.ForKind.VARIABLE_D;
      case 2:
        return ForStatementT.ForKind.ENHANCED;
      default:
        return ForStatementT.ForKind.EXPRESSION;
    }
  }

  public LocalVariableDeclT getForVariableDeclaration()
  {
    SourceForStatement sym = (SourceForStatement) tSym;
    return (LocalVariableDeclT) symToTree(sym.getForVariableDeclaration());
  }

  public void setForVariableDeclaration(LocalVariableDeclT that)
  {
    SourceForStatement             sym   = (SourceForStatement) tSym;
    // The incoming node is unwrapped before the existence check, so a wrong node type fails with
    // ClassCastException even when there is nothing to replace.
    SourceLocalVariableDeclaration inSym =
      (SourceLocalVariableDeclaration)treeToSym(that);
    // The declaration is replaced in place inside the parser tree; if the parser reports none,
    // this method cannot create one.
    SourceLocalVariableDeclaration d     = sym.getForVariableDeclaration();
    if (d == null)
      throw new UnsupportedOperationException("No declaration to replace");
    d.replaceSelf(inSym);
  }

  public List/*<LocalVariableDeclT>*/ getForVariables()
  {
    SourceForStatement sym = (SourceForStatement) tSym;
    // Declared loop variables come back as a list of tree nodes converted with symsToTrees.
    return symsToTrees(sym.getForVariables());
  }

  public ListExpressionT getForInitializationList()
  {
    SourceForStatement sym = (SourceForStatement) tSym;
    // Initializers come in two forms: this getter returns the single list-expression node, while
    // getForInitializations returns the separate items as tree nodes.
    return (ListExpressionT) symToTree(sym.getForInitializationList());
  }

  public List/*<ExpressionT>*/ getForInitializations()
  {
    SourceForStatement sym = (SourceForStatement) tSym;
    return symsToTrees(sym.getForInitializations());
  }

  public ExpressionT getForConditional()
  {
    SourceForStatement sym = (SourceForStatement) tSym;
    return (ExpressionT) symToTree(sym.getForConditional());
  }

  public void setForConditional(ExpressionT that)
  {
    SourceForStatement sym   = (SourceForStatement) tSym;
    SourceExpression   inSym = (SourceExpression) treeToSym(that);
    // The condition follows the same replace-in-place rule: if the parser reports no condition,
    // this throws UnsupportedOperationException rather than inserting one.
    SourceExpression   cond  = sym.getForConditional();
    if (cond == null)
      throw new UnsupportedOperationException("No condition to replace");
    cond.replaceSelf(inSym);
  }

  public ListExpressionT getForUpdateList()
  {
    SourceForStatement sym = (SourceForStatement) tSym;
    // Updates come in two forms, as with initializers: this returns the list-expression node, and
    // getForUpdates returns the separate items.
    return (ListExpressionT) symToTree(sym.getForUpdateList());
  }

  public List/*<ExpressionT>*/ getForUpdates()
  {
    SourceForStatement sym = (SourceForStatement) tSym;
    return symsToTrees(sym.getForUpdates());
  }

  public ExpressionT getForCollection()
  {
    SourceForStatement sym = (SourceForStatement) tSym;
    return (ExpressionT) symToTree(sym.getForCollection());
  }

  public void setForCollection(ExpressionT that)
  {
    SourceForStatement sym   = (SourceForStatement) tSym;
    SourceExpression   inSym = (SourceExpression) treeToSym(that);
    // Only a loop whose parser element reports a collection can be changed here; otherwise the
    // exception states it is not an enhanced for loop.
    SourceExpression   coll  = sym.getForCollection();
    if (coll == null)
      throw new UnsupportedOperationException("Not an enhanced for loop");
    coll.replaceSelf(inSym);
  }

  //----------------------------------------------------
  // Tree interface
  //----------------------------------------------------

  public TreeKind getTreeKind()
  {
    return TreeKind.TREE_STMT_FOR;
  }

  public void accept(TreeVisitor v)
  {
    v.visitForStatement(this);
  }

}
