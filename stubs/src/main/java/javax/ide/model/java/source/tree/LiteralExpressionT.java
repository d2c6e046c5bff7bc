// Stand-in for the JSR-198 extension API's LiteralExpressionT (javax.ide.model.java.source.tree): the members the IDE's bridge implements.
package javax.ide.model.java.source.tree;

import javax.ide.model.java.source.TreeVisitor;

public interface LiteralExpressionT
  extends ExpressionT
{
  LiteralKind getLiteralKind();
  TreeKind getTreeKind();
  void accept(TreeVisitor v);

  enum LiteralKind
  {
    INT, LONG, FLOAT, DOUBLE, BOOLEAN, CHAR, STRING, NULL
  }
}
