/*
 * Represents one import declaration, the node type listed by FileTImpl.getImports. It adds only
 * the import tree kind and the visitImportDeclaration callback to TreeImpl's shared behavior.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ImportT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class ImportTImpl extends TreeImpl
  implements ImportT
{
  ImportTImpl(JavaModelImpl model,
            SourceElement sym)
  {
    super(model, sym);
  }

  //----------------------------------------------------
  // Tree interface
  //----------------------------------------------------

  public TreeKind getTreeKind()
  {
    return TreeKind.TREE_IMPORT_D;
  }

  public void accept(TreeVisitor v)
  {
    v.visitImportDeclaration(this);
  }

}
