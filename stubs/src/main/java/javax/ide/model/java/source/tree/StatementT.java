// Stand-in for the JSR-198 extension API's StatementT (javax.ide.model.java.source.tree): the members the IDE's bridge implements.
package javax.ide.model.java.source.tree;

import java.util.List;

public interface StatementT
  extends Tree, BlockElementT
{
  List getStatementLabels();
  NameT getExpressionName();
  ExpressionT getExpression();
  ExpressionT getControlExpression();
  StatementT getPrimaryClause();
  StatementT getEndClause();
}
