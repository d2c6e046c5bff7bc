// Stand-in for the JSR-198 extension API's AnnotationExpressionT (javax.ide.model.java.source.tree): the members the IDE's bridge implements.
package javax.ide.model.java.source.tree;

import javax.ide.model.java.source.TreeVisitor;

public interface AnnotationExpressionT
  extends ExpressionT
{
  AnnotationT getAnnotation();
  TreeKind getTreeKind();
  void accept(TreeVisitor v);
}
