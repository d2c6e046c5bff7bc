/*
 * Adapts a parsed code block to BlockT, turning the block's code elements, local classes and local
 * variables into tree nodes with symsToTrees.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.Collection;
import java.util.List;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.BlockT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class BlockTImpl
  extends TreeImpl
  implements BlockT {

  BlockTImpl(JavaModelImpl model, SourceElement sym) {
    super(model, sym);
  }

  public List getBlockElements() {
    SourceBlock sym = (SourceBlock)tSym;
    return symsToTrees(sym.getCodeElements());
  }

  public Collection getLocalClasses() {
    SourceBlock sym = (SourceBlock)tSym;
    // Here the cast to Collection is applied to the result of symsToTrees, whereas
    // getLocalVariables casts its input before converting.
    return (Collection)symsToTrees(sym.getLocalClasses());
  }

  public Collection getLocalVariables() {
    SourceBlock sym = (SourceBlock)tSym;
    // The source's local variables are cast to Collection so that symsToTrees can take them.
    return symsToTrees((Collection)sym.getLocalVariables());
  }

  public TreeKind getTreeKind() {
    return TreeKind.TREE_BLOCK;
  }

  public void accept(TreeVisitor v) {
    v.visitBlock(this);
  }
}
