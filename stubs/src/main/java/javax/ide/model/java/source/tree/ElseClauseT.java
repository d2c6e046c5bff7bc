// Stand-in for the JSR-198 extension API's ElseClauseT (javax.ide.model.java.source.tree): the members the IDE's bridge implements.
package javax.ide.model.java.source.tree;

import javax.ide.model.java.source.TreeVisitor;

public interface ElseClauseT
  extends StatementT
{
  IfStatementT getOwningIf();
  TreeKind getTreeKind();
  void accept(TreeVisitor v);
}
