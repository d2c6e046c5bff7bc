/*
 * Wraps a formal parameter list so that its individual parameters can be fetched as tree nodes.
 * The wrapper holds no list of its own, and each call to getParameters converts the parser
 * element's current parameters with symsToTrees.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.List;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.FormalParameterListT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class FormalParameterListTImpl extends TreeImpl
  implements    FormalParameterListT
{

  FormalParameterListTImpl(JavaModelImpl model,
                           SourceElement sym)
  {
    super(model, sym);
  }

  //----------------------------------------------------
  // FormalParameterListT interface
  //----------------------------------------------------

  public List/*<FormalParameterT>*/ getParameters()
  {
    // The cast requires the wrapped element to be a SourceFormalParameterList; any other element
    // throws ClassCastException.
    SourceFormalParameterList sym = (SourceFormalParameterList) tSym;
    return symsToTrees(sym.getSourceParameters());
  }

  //----------------------------------------------------
  // Tree interface
  //----------------------------------------------------

  public TreeKind getTreeKind()
  {
    return TreeKind.TREE_FORMAL_PARAMETER_LIST;
  }

  public void accept(TreeVisitor v)
  {
    // Visitors receive the list node itself and can descend to the parameter nodes from it.
    v.visitFormalParameterList(this);
  }

}
