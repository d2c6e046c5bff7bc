// Stand-in for the JSR-198 extension API's AnnotationT (javax.ide.model.java.source.tree): the members the IDE's bridge implements.
package javax.ide.model.java.source.tree;

import javax.ide.model.java.source.TreeVisitor;

public interface AnnotationT
  extends Tree
{
  ListExpressionT getArgumentList();
  int getArgumentCount();
  ExpressionT getArgumentAt(int i);
  TreeKind getTreeKind();
  void accept(TreeVisitor v);
}
