// Stand-in for the IDE's Java local variable declaration (oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration): boolean a = x, b; in a block (a block element beside its statements) or a for's initialization, over a JavaParser ExpressionStmt of a VariableDeclarationExpr or that VariableDeclarationExpr.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.body.VariableDeclarator;
import com.github.javaparser.ast.expr.VariableDeclarationExpr;
import com.github.javaparser.ast.stmt.ExpressionStmt;

public class SourceLocalVariableDeclaration extends SourceVariableDeclaration implements SourceBlockElement // a variable declaration, held by a block
{
  public SourceLocalVariableDeclaration(Node node, SourceFile file)
  {
    super(node, file);
  }

  private VariableDeclarationExpr declaration()
  {
    return (VariableDeclarationExpr) (node instanceof ExpressionStmt ? ((ExpressionStmt) node).getExpression() : node); // or a for's declaration
  }

  /** The type it names (boolean a, b: the boolean). */
  public SourceTypeReference getSourceType()
  {
    return (SourceTypeReference) getOwningSourceFile().wrap(declaration().getElementType());
  }

  /** Its variables (SourceLocalVariable), in order. */
  public java.util.List getVariables()
  {
    java.util.List vars = new java.util.ArrayList();
    for (VariableDeclarator v : declaration().getVariables())
      vars.add(getOwningSourceFile().wrap(v));
    return vars;
  }

  /** Appends the declaration to the block, after its statements. */
  public void addSelf(SourceBlock block)
  {
    block.getBlockStmt().addStatement((com.github.javaparser.ast.stmt.Statement) node);
    getOwningSourceFile().regenerate();
  }

  // a local variable declaration's kind (a for's declaration is one too)
  public int getSymbolKind()
  {
    return 18;
  }
}
