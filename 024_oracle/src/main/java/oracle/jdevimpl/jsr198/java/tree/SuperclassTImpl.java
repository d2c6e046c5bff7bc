/*
 * Wraps a superclass clause as a plain tree node that reports the superclass kind and sends
 * visitors to visitSuperclassClause, with all other behaviour inherited from TreeImpl.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.SuperclassT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class SuperclassTImpl extends TreeImpl
  implements SuperclassT
{
  SuperclassTImpl(JavaModelImpl  model,
            SourceElement  sym)
  {
    super(model, sym);
  }

  public TreeKind
  getTreeKind()
  {
    return TreeKind.TREE_SUPERCLASS;
  }

  public void
  accept(TreeVisitor  v)
  {
    v.visitSuperclassClause(this);
  }
}
