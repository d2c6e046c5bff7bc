// Stand-in for the JSR-198 extension API's ForStatementT (javax.ide.model.java.source.tree): the members the IDE's bridge implements.
package javax.ide.model.java.source.tree;

import java.util.List;
import javax.ide.model.java.source.TreeVisitor;

/**
 * Declares a for statement tree, whose nested ForKind has three constants for the loop's form.
 */
public interface ForStatementT
  extends StatementT
{
  ForStatementT.ForKind getForKind();
  LocalVariableDeclT getForVariableDeclaration();
  void setForVariableDeclaration(LocalVariableDeclT that);
  List getForVariables();
  ListExpressionT getForInitializationList();
  List getForInitializations();
  ExpressionT getForConditional();
  void setForConditional(ExpressionT that);
  ListExpressionT getForUpdateList();
  List getForUpdates();
  ExpressionT getForCollection();
  void setForCollection(ExpressionT that);
  TreeKind getTreeKind();
  void accept(TreeVisitor v);

  enum ForKind
  {
    EXPRESSION, VARIABLE_D, ENHANCED
  }
}
