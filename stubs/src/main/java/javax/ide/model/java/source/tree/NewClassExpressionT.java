// Stand-in for the JSR-198 extension API's NewClassExpressionT (javax.ide.model.java.source.tree): the members the IDE's bridge implements.
package javax.ide.model.java.source.tree;

import javax.ide.model.java.source.TreeVisitor;

public interface NewClassExpressionT
  extends ExpressionT
{
  ClassT getAnonymousClass();
  TreeKind getTreeKind();
  void accept(TreeVisitor v);
}
