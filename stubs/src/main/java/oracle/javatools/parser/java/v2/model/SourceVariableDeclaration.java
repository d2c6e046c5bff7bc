// Stand-in for the IDE's Java model variable declaration (oracle.javatools.parser.java.v2.model.SourceVariableDeclaration): a field or local declaration with all its variables (int a, b = 2;), over a JavaParser FieldDeclaration or VariableDeclarationExpr.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;

public class SourceVariableDeclaration extends SourceMember // a field declaration (its subclass) is a member of its class
{
  public SourceVariableDeclaration(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** The declaration's name is that of its first variable. */
  public String getName()
  {
    return declaration().getVariable(0).getNameAsString();
  }

  // the field declaration, or the local variables' declaration (of the statement that holds it)
  private com.github.javaparser.ast.nodeTypes.NodeWithVariables<?> declaration()
  {
    return (com.github.javaparser.ast.nodeTypes.NodeWithVariables<?>) (node instanceof com.github.javaparser.ast.stmt.ExpressionStmt
      ? ((com.github.javaparser.ast.stmt.ExpressionStmt) node).getExpression() : node);
  }

  // the variables it declares, in order
  public java.util.List getVariables()
  {
    java.util.List variables = new java.util.ArrayList();
    for (Object v : declaration().getVariables())
      variables.add(getOwningSourceFile().wrap((com.github.javaparser.ast.Node) v));
    return variables;
  }
}
