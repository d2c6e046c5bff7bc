/*
 * Gives statement tree nodes a common set of accessors over the wrapped parser statement. Labels
 * work for any SourceStatement. The expression name and expression work only for simple
 * statements, and the control expression and clauses only for compound statements. Each result is
 * wrapped as a tree with symToTree or symsToTrees.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.List;

import javax.ide.model.java.source.tree.ExpressionT;
import javax.ide.model.java.source.tree.NameT;
import javax.ide.model.java.source.tree.StatementT;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.statement.SourceCompoundStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceSimpleStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

abstract class StatementTImpl extends TreeImpl
  implements StatementT
{
  StatementTImpl(JavaModelImpl  model,
                 SourceElement  sym)
  {
    super(model, sym);
  }

  public List
  getStatementLabels()
  {
    SourceStatement  sym = (SourceStatement)tSym;
    return symsToTrees(sym.getStatementLabels());
  }

  public NameT
  getExpressionName()
  {
    // If tSym is not a SourceSimpleStatement, the cast fails and the method returns null instead
    // of throwing; getExpression follows the same rule.
    try
    {
      SourceSimpleStatement  sym = (SourceSimpleStatement)tSym;
      return (NameT)symToTree(sym.getExpressionName());
    }
    catch(ClassCastException  cce)
    {
      return null;
    }
  }

  public ExpressionT
  getExpression()
  {
    try
    {
      SourceSimpleStatement  sym = (SourceSimpleStatement)tSym;
      return (ExpressionT)symToTree(sym.getExpression());
    }
    catch(ClassCastException  cce)
    {
      return null;
    }
  }

  public ExpressionT
  getControlExpression()
  {
    // This cast is not guarded, so it throws ClassCastException when tSym is not a
    // SourceCompoundStatement. getPrimaryClause and getEndClause behave the same way.
    SourceCompoundStatement  sym = (SourceCompoundStatement)tSym;
    return (ExpressionT)symToTree(sym.getControlExpression());
  }

  public StatementT
  getPrimaryClause()
  {
    SourceCompoundStatement  sym = (SourceCompoundStatement)tSym;
    return (StatementT)symToTree(sym.getPrimaryClause());
  }

  public StatementT
  getEndClause()
  {
    SourceCompoundStatement  sym = (SourceCompoundStatement)tSym;
    return (StatementT)symToTree(sym.getEndClause());
  }
}
