/*
 * Wraps a statement made of a block, letting callers read the block as a BlockT and replace it.
 * Reads go through symToTree and writes through treeToSym, so both directions act on the same
 * underlying SourceBlockStatement.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.BlockStatementT;
import javax.ide.model.java.source.tree.BlockT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class BlockStatementTImpl
  extends StatementTImpl
  implements BlockStatementT {

  BlockStatementTImpl(JavaModelImpl model, SourceElement sym) {
    super(model, sym);
  }

  public BlockT getBlock() {
    SourceBlockStatement sym = (SourceBlockStatement)tSym;
    return (BlockT)symToTree(sym.getBlock());
  }
  
  public void setBlock(BlockT that) {
    SourceBlockStatement sym = (SourceBlockStatement)tSym;
    // The given tree must map back to a SourceBlock; otherwise this cast throws ClassCastException
    // before the statement is changed.
    SourceBlock inSym = (SourceBlock)treeToSym(that);
    sym.setBlock(inSym);
  }

  public TreeKind getTreeKind() {
    return TreeKind.TREE_STMT_BLOCK;
  }

  public void accept(TreeVisitor v) {
    v.visitBlockStatement(this);
  }
}
