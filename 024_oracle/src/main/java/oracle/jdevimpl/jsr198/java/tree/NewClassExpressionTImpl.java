/*
 * Wraps an object-creation expression as a tree node, adding access to the anonymous class body
 * that the expression may declare.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ClassT;
import javax.ide.model.java.source.tree.NewClassExpressionT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class NewClassExpressionTImpl extends ExpressionTImpl
  implements NewClassExpressionT
{
  NewClassExpressionTImpl(JavaModelImpl  model,
                          SourceElement  sym)
  {
    super(model, sym);
  }

  public ClassT
  getAnonymousClass()
  {
    // The anonymous class is looked up on the SourceNewClassExpression, converted with symToTree,
    // and cast to ClassT for the caller.
    SourceNewClassExpression  sym = (SourceNewClassExpression)tSym;
    return (ClassT)symToTree(sym.getAnonymousClass());
  }

  public TreeKind
  getTreeKind()
  {
    return TreeKind.TREE_EXPR_NEW_CLASS;
  }

  public void
  accept(TreeVisitor  v)
  {
    v.visitNewClassExpression(this);
  }
}
