// Stand-in for the IDE's Java local variable or parameter declaration (oracle.javatools.parser.java.v2.model.SourceLocalVariable), over a JavaParser parameter until it is placed in a block.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.body.VariableDeclarator;
import com.github.javaparser.ast.expr.VariableDeclarationExpr;
import com.github.javaparser.ast.stmt.ExpressionStmt;

import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;

public class SourceLocalVariable extends SourceVariable implements JavaLocalVariable // a local variable of the model
{
  private final SourceExpression initializer;

  public SourceLocalVariable(Node node, SourceFile file, SourceExpression initializer)
  {
    super(node, file);
    this.initializer = initializer;
  }

  /** Appends the variable to the parameter list. */
  public void addSelf(SourceFormalParameterList params)
  {
    params.getSourceParameters().add(this);
    getOwningSourceFile().regenerate();
  }

  /** Appends the declaration (with its initializer, if any) to the block as a statement. */
  public void addSelf(SourceBlock block)
  {
    Parameter p = (Parameter) node;
    VariableDeclarator v = new VariableDeclarator(p.getType().clone(), p.getNameAsString());
    if (initializer != null)
      v.setInitializer(initializer.getExpression());
    new SourceStatement(new ExpressionStmt(new VariableDeclarationExpr(v)), getOwningSourceFile()).addSelf(block);
  }

  // the block it is declared in (a parameter: its method's body), or null
  public SourceBlock getOwningBlock()
  {
    for (Node n = node.getParentNode().orElse(null); n != null; n = n.getParentNode().orElse(null))
      if (n instanceof com.github.javaparser.ast.stmt.BlockStmt)
        return (SourceBlock) getOwningSourceFile().wrap(n);
      else if (n instanceof com.github.javaparser.ast.body.CallableDeclaration)
        return n instanceof com.github.javaparser.ast.body.MethodDeclaration
          ? ((com.github.javaparser.ast.body.MethodDeclaration) n).getBody().map(b -> (SourceBlock) getOwningSourceFile().wrap(b)).orElse(null)
          : (SourceBlock) getOwningSourceFile().wrap(((com.github.javaparser.ast.body.ConstructorDeclaration) n).getBody());
    return null;
  }
}
