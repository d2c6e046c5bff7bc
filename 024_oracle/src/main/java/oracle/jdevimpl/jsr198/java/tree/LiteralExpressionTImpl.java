/*
 * Wraps a literal expression from the parser model as a tree node whose literal kind is worked out
 * from the parsed token rather than stored.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.LiteralExpressionT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.expression.SourceLiteralExpression;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class LiteralExpressionTImpl extends ExpressionTImpl
  implements LiteralExpressionT
{
  LiteralExpressionTImpl(JavaModelImpl  model,
                         SourceElement  sym)
  {
    super(model, sym);
  }

  public LiteralKind
  getLiteralKind()
  {
    // The inherited tk2literal helper maps the token value to a LiteralKind; a non-literal element
    // in tSym fails this cast with ClassCastException.
    SourceLiteralExpression  sym = (SourceLiteralExpression)tSym;
    return tk2literal(sym.getTokenValue());
  }

  public TreeKind
  getTreeKind()
  {
    return TreeKind.TREE_EXPR_LITERAL;
  }

  public void
  accept(TreeVisitor  v)
  {
    v.visitLiteralExpression(this);
  }
}
