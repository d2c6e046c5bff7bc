/*
 * Presents an interfaces clause from the parser model as a tree node. Each call to getInterfaces
 * builds a fresh tree list from the clause's source interfaces.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.List;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.InterfacesT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceInterfacesClause;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class InterfacesTImpl extends TreeImpl
  implements InterfacesT
{
  InterfacesTImpl(JavaModelImpl  model,
                  SourceElement  sym)
  {
    super(model, sym);
  }

  public List
  getInterfaces()
  {
    // The cast assumes tSym is a SourceInterfacesClause; any other element kind throws
    // ClassCastException here.
    SourceInterfacesClause  sym = (SourceInterfacesClause)tSym;
    return symsToTrees(sym.getSourceInterfaces());
  }

  public TreeKind
  getTreeKind()
  {
    return TreeKind.TREE_INTERFACES_D;
  }

  public void
  accept(TreeVisitor  v)
  {
    v.visitInterfacesClause(this);
  }
}
