// Stand-in for the JSR-198 extension API's MethodT (javax.ide.model.java.source.tree): the members the IDE's bridge implements.
package javax.ide.model.java.source.tree;

import java.util.List;
import javax.ide.model.java.source.TreeVisitor;

public interface MethodT
  extends MemberT
{
  boolean isConstructor();
  boolean isVarargs();
  List getTypeParameters();
  TypeReferenceT getReturnType();
  void setReturnType(TypeReferenceT that);
  List getParameters();
  List getExceptions();
  FormalParameterListT getFormalParameterList();
  ThrowsT getThrowsClause();
  BlockT getBlock();
  void setBlock(BlockT that);
  TreeKind getTreeKind();
  void accept(TreeVisitor v);
}
