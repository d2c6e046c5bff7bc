/*
 * A single formal parameter node. VariableTImpl supplies the variable accessors, and this class
 * adds the TREE_FORMAL_PARAMETER kind and dispatch to visitFormalParameter, so visitors can tell
 * parameters from other variables.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.FormalParameterT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class FormalParameterTImpl extends VariableTImpl
  implements FormalParameterT
{
  FormalParameterTImpl(JavaModelImpl model,
                       SourceElement sym)
  {
    super(model, sym);
  }

  //----------------------------------------------------
  // Tree interface
  //----------------------------------------------------

  public TreeKind getTreeKind()
  {
    return TreeKind.TREE_FORMAL_PARAMETER;
  }

  public void accept(TreeVisitor v)
  {
    v.visitFormalParameter(this);
  }

}
