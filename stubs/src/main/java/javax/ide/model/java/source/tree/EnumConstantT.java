// Stand-in for the JSR-198 extension API's EnumConstantT (javax.ide.model.java.source.tree): the members the IDE's bridge implements.
package javax.ide.model.java.source.tree;

import javax.ide.model.java.source.TreeVisitor;

public interface EnumConstantT
  extends MemberVariableT
{
  ListExpressionT getArguments();
  void setArguments(ListExpressionT that);
  ClassT getAnonymousClass();
  void setAnonymousClass(ClassT that);
  TreeKind getTreeKind();
  void accept(TreeVisitor v);
}
