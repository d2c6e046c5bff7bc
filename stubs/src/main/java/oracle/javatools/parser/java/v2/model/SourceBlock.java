// Stand-in for the IDE's Java block (oracle.javatools.parser.java.v2.model.SourceBlock), over a JavaParser BlockStmt.
package oracle.javatools.parser.java.v2.model;

import java.util.AbstractList;
import java.util.List;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.stmt.BlockStmt;
import com.github.javaparser.ast.stmt.Statement;

import oracle.javatools.parser.java.v2.model.statement.SourceStatement;

public class SourceBlock extends SourceElement
{
  public SourceBlock(Node node, SourceFile file)
  {
    super(node, file);
  }

  public BlockStmt getBlockStmt()
  {
    return (BlockStmt) node;
  }

  /** Its statements, live: removing or adding changes the block. */
  public List getCodeElements()
  {
    final BlockStmt block = (BlockStmt) node;
    return new AbstractList()
    {
      public Object get(int index)
      {
        return statement(block.getStatement(index), getOwningSourceFile());
      }

      public int size()
      {
        return block.getStatements().size();
      }

      public Object remove(int index)
      {
        return new SourceStatement(block.getStatements().remove(index), getOwningSourceFile());
      }

      public void add(int index, Object element)
      {
        Statement s = (Statement) ((SourceElement) element).node;
        s.remove();
        block.getStatements().add(index, s);
      }
    };
  }

  /** The JavaParser block (for the source factory). */
  public com.github.javaparser.ast.stmt.BlockStmt getBlockStatement()
  {
    return (com.github.javaparser.ast.stmt.BlockStmt) node;
  }

  // a statement of the block as the model reads it: an if, a nested block, a local variable declaration or another statement
  static SourceElement statement(Statement s, SourceFile file)
  {
    if (s instanceof com.github.javaparser.ast.stmt.IfStmt)
      return new oracle.javatools.parser.java.v2.model.statement.SourceIfStatement(s, file);
    if (s instanceof BlockStmt)
      return new oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement(s, file);
    if (s instanceof com.github.javaparser.ast.stmt.ExpressionStmt
        && ((com.github.javaparser.ast.stmt.ExpressionStmt) s).getExpression() instanceof com.github.javaparser.ast.expr.VariableDeclarationExpr)
      return new SourceLocalVariableDeclaration(s, file);
    return new SourceStatement(s, file);
  }

  // the classes declared in the block
  public java.util.List getLocalClasses()
  {
    java.util.List classes = new java.util.ArrayList();
    for (com.github.javaparser.ast.stmt.Statement s : ((BlockStmt) node).getStatements())
      if (s.isLocalClassDeclarationStmt())
        classes.add(getOwningSourceFile().wrap(s.asLocalClassDeclarationStmt().getClassDeclaration()));
    return classes;
  }

  // the variables the block's own declarations declare, in order
  public java.util.List getLocalVariables()
  {
    java.util.List variables = new java.util.ArrayList();
    for (com.github.javaparser.ast.stmt.Statement s : ((BlockStmt) node).getStatements())
      if (s.isExpressionStmt() && s.asExpressionStmt().getExpression().isVariableDeclarationExpr())
        for (Node v : s.asExpressionStmt().getExpression().asVariableDeclarationExpr().getVariables())
          variables.add(getOwningSourceFile().wrap(v));
    return variables;
  }
}
