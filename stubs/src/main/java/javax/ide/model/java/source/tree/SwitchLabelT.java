// Stand-in for the JSR-198 extension API's SwitchLabelT (javax.ide.model.java.source.tree): the members the IDE's bridge implements.
package javax.ide.model.java.source.tree;

import javax.ide.model.java.source.TreeVisitor;

public interface SwitchLabelT
  extends Tree
{
  ExpressionT getExpression();
  SwitchStatementT getOwningSwitch();
  TreeKind getTreeKind();
  void accept(TreeVisitor v);
}
