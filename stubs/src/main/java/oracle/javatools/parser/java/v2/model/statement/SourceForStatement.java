// Stand-in for the IDE's Java for statement (oracle.javatools.parser.java.v2.model.statement.SourceForStatement), over a JavaParser ForStmt or ForEachStmt.
package oracle.javatools.parser.java.v2.model.statement;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceForStatement extends SourceCompoundStatement // S5-H5: a compound statement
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
  public java.util.Collection getForVariables()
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
}
