// Stand-in for the IDE's Java for statement (oracle.javatools.parser.java.v2.model.statement.SourceForStatement), over a JavaParser ForStmt or ForEachStmt.
package oracle.javatools.parser.java.v2.model.statement;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceForStatement extends SourceCompoundStatement // a compound statement
{
  public SourceForStatement(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** Its kind of for: 1 when its initialization declares variables, 2 for an enhanced for, 0 otherwise. */
  public int getForType()
  {
    if (node instanceof com.github.javaparser.ast.stmt.ForEachStmt)
      return 2;
    for (com.github.javaparser.ast.expr.Expression init : ((com.github.javaparser.ast.stmt.ForStmt) node).getInitialization())
      if (init.isVariableDeclarationExpr())
        return 1;
    return 0;
  }

  /** The variables it declares (SourceVariable), in order. */
  public java.util.List getForVariables() // in order, a list
  {
    java.util.List vars = new java.util.ArrayList();
    java.util.List<com.github.javaparser.ast.expr.Expression> inits = node instanceof com.github.javaparser.ast.stmt.ForEachStmt
      ? java.util.Collections.singletonList(((com.github.javaparser.ast.stmt.ForEachStmt) node).getVariable())
      : ((com.github.javaparser.ast.stmt.ForStmt) node).getInitialization();
    for (com.github.javaparser.ast.expr.Expression init : inits)
      if (init.isVariableDeclarationExpr())
        for (com.github.javaparser.ast.body.VariableDeclarator v : init.asVariableDeclarationExpr().getVariables())
          vars.add(getOwningSourceFile().wrap(v));
    return vars;
  }

  // the declaration of the variables it declares (int i = 0, j: the whole), or null
  public oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration getForVariableDeclaration()
  {
    Node declaration = null;
    if (node instanceof com.github.javaparser.ast.stmt.ForEachStmt)
      declaration = ((com.github.javaparser.ast.stmt.ForEachStmt) node).getVariable();
    else
      for (com.github.javaparser.ast.expr.Expression init : ((com.github.javaparser.ast.stmt.ForStmt) node).getInitialization())
        if (init.isVariableDeclarationExpr())
          declaration = init;
    return declaration == null ? null : new oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration(declaration, getOwningSourceFile());
  }

  // its initialization expressions as a list expression, or null for an enhanced for
  public oracle.javatools.parser.java.v2.model.expression.SourceListExpression getForInitializationList()
  {
    return node instanceof com.github.javaparser.ast.stmt.ForStmt
      ? new oracle.javatools.parser.java.v2.model.expression.SourceListExpression(((com.github.javaparser.ast.stmt.ForStmt) node).getInitialization(), getOwningSourceFile())
      : null;
  }

  // its initialization expressions (none for an enhanced for)
  public java.util.List getForInitializations()
  {
    oracle.javatools.parser.java.v2.model.expression.SourceListExpression list = getForInitializationList();
    return list == null ? new java.util.ArrayList() : list.getChildren();
  }

  // its condition, or null
  public oracle.javatools.parser.java.v2.model.expression.SourceExpression getForConditional()
  {
    return node instanceof com.github.javaparser.ast.stmt.ForStmt ? getControlExpression() : null;
  }

  // its update expressions as a list expression, or null for an enhanced for
  public oracle.javatools.parser.java.v2.model.expression.SourceListExpression getForUpdateList()
  {
    return node instanceof com.github.javaparser.ast.stmt.ForStmt
      ? new oracle.javatools.parser.java.v2.model.expression.SourceListExpression(((com.github.javaparser.ast.stmt.ForStmt) node).getUpdate(), getOwningSourceFile())
      : null;
  }

  // its update expressions
  public java.util.List getForUpdates()
  {
    oracle.javatools.parser.java.v2.model.expression.SourceListExpression list = getForUpdateList();
    return list == null ? new java.util.ArrayList() : list.getChildren();
  }

  // the collection an enhanced for runs over, or null
  public oracle.javatools.parser.java.v2.model.expression.SourceExpression getForCollection()
  {
    return node instanceof com.github.javaparser.ast.stmt.ForEachStmt
      ? (oracle.javatools.parser.java.v2.model.expression.SourceExpression) getOwningSourceFile().wrap(((com.github.javaparser.ast.stmt.ForEachStmt) node).getIterable())
      : null;
  }
}
