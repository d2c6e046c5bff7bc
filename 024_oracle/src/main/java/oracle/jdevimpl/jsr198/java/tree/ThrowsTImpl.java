/*
 * Wraps a parser throws clause as a tree node that reports the throws kind, sends visitors to
 * visitThrowsClause and exposes the declared exceptions as trees.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.List;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ThrowsT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceThrowsClause;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class ThrowsTImpl extends TreeImpl implements ThrowsT
{
  ThrowsTImpl(JavaModelImpl model, SourceElement sym)
  {
    super(model, sym);
  }
 
  public List getExceptions()
  {
    // The cast assumes the wrapped element is a SourceThrowsClause and throws ClassCastException
    // otherwise; its exception elements are then converted to trees.
    SourceThrowsClause sym = (SourceThrowsClause) tSym;
    return symsToTrees(sym.getSourceExceptions());
  }
  
  public TreeKind getTreeKind()
  {
    return TreeKind.TREE_THROWS;
  }

  public void accept(TreeVisitor v)
  {
    v.visitThrowsClause(this);
  }
}
