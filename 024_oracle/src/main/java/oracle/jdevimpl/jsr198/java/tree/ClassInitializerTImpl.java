/*
 * Exposes a class initializer as ClassInitializerT, a member whose content is a block that can be
 * read and replaced. Reads convert the source block with symToTree, and writes convert the given
 * BlockT back with treeToSym before storing it on the same SourceClassInitializer.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.BlockT;
import javax.ide.model.java.source.tree.ClassInitializerT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClassInitializer;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class ClassInitializerTImpl
  extends MemberTImpl
  implements ClassInitializerT {

  ClassInitializerTImpl(JavaModelImpl model, SourceElement sym) {
    super(model, sym);
  }

  public BlockT getBlock() {
    SourceClassInitializer sym = (SourceClassInitializer)tSym;
    return (BlockT)symToTree(sym.getBlock());
  }
  
  public void setBlock(BlockT that) {
    SourceClassInitializer sym = (SourceClassInitializer)tSym;
    // A BlockT that does not map to a SourceBlock makes this cast throw, and the initializer is
    // left unchanged.
    SourceBlock inSym = (SourceBlock)treeToSym(that);
    sym.setBlock(inSym);
  }

  public TreeKind getTreeKind() {
    return TreeKind.TREE_CLASS_INITIALIZER;
  }

  public void accept(TreeVisitor v) {
    v.visitClassInitializer(this);
  }
}
