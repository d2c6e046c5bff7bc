/*
 * Wraps a local variable declaration as a tree node that reuses VariableDeclTImpl for its content
 * and sets only the tree kind and the visitor callback used for it.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.LocalVariableDeclT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class LocalVariableDeclTImpl extends VariableDeclTImpl
  implements LocalVariableDeclT
{
  LocalVariableDeclTImpl(JavaModelImpl  model,
                         SourceElement  sym)
  {
    super(model, sym);
  }

  public TreeKind
  getTreeKind()
  {
    return TreeKind.TREE_LOCAL_VARIABLE_D;
  }

  public void
  accept(TreeVisitor  v)
  {
    v.visitLocalVariableDeclaration(this);
  }
}
