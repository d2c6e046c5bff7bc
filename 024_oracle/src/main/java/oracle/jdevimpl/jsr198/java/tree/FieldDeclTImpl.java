/*
 * Represents a field declaration as a VariableDeclTImpl. This class adds only the
 * field-declaration kind and routes visitors to visitFieldDeclaration.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.FieldDeclT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class FieldDeclTImpl extends VariableDeclTImpl
  implements FieldDeclT
{
  FieldDeclTImpl(JavaModelImpl model,
                 SourceElement sym)
  {
    super(model, sym);
  }

  //----------------------------------------------------
  // Tree interface
  //----------------------------------------------------

  public TreeKind getTreeKind()
  {
    // This kind separates a field declaration from other variable declarations that share
    // VariableDeclTImpl.
    return TreeKind.TREE_FIELD_D;
  }

  public void accept(TreeVisitor v)
  {
    v.visitFieldDeclaration(this);
  }
  
}
