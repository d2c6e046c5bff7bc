/*
 * Gives member tree nodes shared access to their enclosing class and doc comment by reading and
 * writing the wrapped SourceMember. Block access is refused here through
 * CommonUtilities.unsupported, so a subclass whose members own a block, such as MethodTImpl, must
 * override both getBlock and setBlock.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.tree.BlockT;
import javax.ide.model.java.source.tree.ClassT;
import javax.ide.model.java.source.tree.DocCommentT;

import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

abstract class MemberTImpl extends TreeImpl
{
  MemberTImpl(JavaModelImpl  model,
              SourceElement  sym)
  {
    super(model, sym);
  }

  public ClassT
  getDeclaringClass()
  {
    SourceMember  sym = (SourceMember)tSym;
    return (ClassT)symToTree(sym.getEnclosingClass());
  }

  public DocCommentT
  getDocComment()
  {
    SourceMember  sym = (SourceMember)tSym;
    return (DocCommentT)symToTree(sym.getDocComment());
  }

  public void
  setDocComment(DocCommentT  that)
  {
    SourceMember  sym = (SourceMember)tSym;
    // treeToSym converts the incoming tree back to its SourceDocComment, and the member's source
    // element is then updated, so the change is made in the parser model.
    SourceDocComment  inSym = (SourceDocComment)treeToSym(that);
    sym.setDocComment(inSym);
  }

  public BlockT
  getBlock()
  {
    CommonUtilities.unsupported("This member cannot have BlockTs:" +
                                getClass().getName());
    // Callers get null here only if unsupported returns normally.
    return null;
  }

  public void
  setBlock(BlockT  that)
  {
    CommonUtilities.unsupported("This member cannot have BlockTs:" +
                                getClass().getName());
  }
}
