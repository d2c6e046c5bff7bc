// Stand-in for the JSR-198 extension API's MemberT (javax.ide.model.java.source.tree): the members the IDE's bridge implements.
package javax.ide.model.java.source.tree;


public interface MemberT
  extends Tree
{
  ClassT getDeclaringClass();
  DocCommentT getDocComment();
  void setDocComment(DocCommentT that);
  BlockT getBlock();
  void setBlock(BlockT that);
}
