/*
 * Wraps a single local variable from the parser model as a tree node, adding access to the block
 * that owns it on top of the shared VariableTImpl behaviour.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.BlockT;
import javax.ide.model.java.source.tree.LocalVariableT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class LocalVariableTImpl extends VariableTImpl
  implements LocalVariableT
{
  LocalVariableTImpl(JavaModelImpl  model,
                     SourceElement  sym)
  {
    super(model, sym);
  }

  public BlockT
  getOwningBlock()
  {
    // The owning block is taken from the SourceLocalVariable, turned back into a tree with
    // symToTree and cast to BlockT for the caller.
    SourceLocalVariable  sym = (SourceLocalVariable)tSym;
    return (BlockT)symToTree(sym.getOwningBlock());
  }

  public TreeKind
  getTreeKind()
  {
    return TreeKind.TREE_LOCAL_VARIABLE;
  }

  public void
  accept(TreeVisitor  v)
  {
    v.visitLocalVariable(this);
  }
}
