/*
 * A field variable node. VariableTImpl supplies the variable accessors, and this class adds only
 * the TREE_FIELD_VARIABLE kind and dispatch to visitFieldVariable.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.FieldVariableT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class FieldVariableTImpl extends VariableTImpl
  implements FieldVariableT
{
  FieldVariableTImpl(JavaModelImpl model,
                     SourceElement  sym)
  {
    super(model, sym);
  }

  //----------------------------------------------------
  // Tree interface
  //----------------------------------------------------

  public TreeKind getTreeKind()
  {
    // Visitors and kind checks use this constant to tell field variables from other VariableTImpl
    // subclasses.
    return TreeKind.TREE_FIELD_VARIABLE;
  }

  public void accept(TreeVisitor v)
  {
    v.visitFieldVariable(this);
  }

}
