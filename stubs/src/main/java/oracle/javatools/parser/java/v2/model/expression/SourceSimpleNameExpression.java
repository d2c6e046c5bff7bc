// Stand-in for the IDE's simple name expression (oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression), over a JavaParser NameExpr.
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.body.CallableDeclaration;
import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.body.TypeDeclaration;
import com.github.javaparser.ast.body.VariableDeclarator;
import com.github.javaparser.ast.expr.LambdaExpr;
import com.github.javaparser.ast.expr.NameExpr;
import com.github.javaparser.ast.expr.VariableDeclarationExpr;
import com.github.javaparser.ast.stmt.BlockStmt;
import com.github.javaparser.ast.stmt.CatchClause;
import com.github.javaparser.ast.stmt.ExpressionStmt;
import com.github.javaparser.ast.stmt.ForEachStmt;
import com.github.javaparser.ast.stmt.ForStmt;
import com.github.javaparser.ast.stmt.Statement;
import com.github.javaparser.ast.stmt.SwitchEntry;
import com.github.javaparser.ast.stmt.TryStmt;

import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceSimpleNameExpression extends SourceExpression
{
  public SourceSimpleNameExpression(Node node, SourceFile file)
  {
    super(node, file);
  }

  public String getName()
  {
    return ((NameExpr) node).getNameAsString();
  }

  /**
   * The variable the name stands for, found as javac scopes it: a local variable declared before it in an enclosing
   * block, a parameter (method, lambda, catch, for), a resource, or a field of an enclosing class; else what the
   * expression resolves to from its context (a class).
   */
  public JavaHasType getResolvedObject()
  {
    JavaHasType variable = variableNamed(node, getName(), getOwningSourceFile()); // the lookup is shared with the caller context
    if (variable != null)
      return variable;
    return super.getResolvedObject();
  }

  private static Node declaredBefore(NodeList<Statement> statements, Node child, String name)
  {
    Node found = null;
    for (Statement s : statements)
    {
      if (s == child)
        break;
      if (s instanceof ExpressionStmt && ((ExpressionStmt) s).getExpression() instanceof VariableDeclarationExpr)
      {
        Node v = declarator((VariableDeclarationExpr) ((ExpressionStmt) s).getExpression(), name);
        if (v != null)
          found = v;
      }
    }
    return found;
  }

  private static Node declarator(VariableDeclarationExpr declaration, String name)
  {
    for (VariableDeclarator v : declaration.getVariables())
      if (v.getNameAsString().equals(name))
        return v;
    return null;
  }

  private static Node parameter(NodeList<Parameter> parameters, String name)
  {
    for (Parameter p : parameters)
      if (p.getNameAsString().equals(name))
        return p;
    return null;
  }

  // the variable name stands for at place (as getResolvedObject finds it), or null
  public static JavaHasType variableNamed(Node place, String name, SourceFile file)
  {
    Node child = place;
    for (Node parent = place.getParentNode().orElse(null); parent != null; child = parent, parent = parent.getParentNode().orElse(null))
    {
      Node found = null;
      if (parent instanceof BlockStmt)
        found = declaredBefore(((BlockStmt) parent).getStatements(), child, name);
      else if (parent instanceof SwitchEntry)
        found = declaredBefore(((SwitchEntry) parent).getStatements(), child, name);
      else if (parent instanceof CallableDeclaration)
        found = parameter(((CallableDeclaration<?>) parent).getParameters(), name);
      else if (parent instanceof LambdaExpr)
        found = parameter(((LambdaExpr) parent).getParameters(), name);
      else if (parent instanceof CatchClause)
        found = parameter(new NodeList<Parameter>(((CatchClause) parent).getParameter()), name);
      else if (parent instanceof ForEachStmt)
        found = declarator(((ForEachStmt) parent).getVariable(), name);
      else if (parent instanceof ForStmt)
      {
        for (Object init : ((ForStmt) parent).getInitialization())
          if (found == null && init instanceof VariableDeclarationExpr)
            found = declarator((VariableDeclarationExpr) init, name);
      }
      else if (parent instanceof TryStmt)
      {
        for (Object resource : ((TryStmt) parent).getResources())
          if (found == null && resource instanceof VariableDeclarationExpr)
            found = declarator((VariableDeclarationExpr) resource, name);
      }
      else if (parent instanceof TypeDeclaration)
      {
        for (FieldDeclaration field : ((TypeDeclaration<?>) parent).getFields())
          for (VariableDeclarator v : field.getVariables())
            if (found == null && v.getNameAsString().equals(name))
              found = v;
      }
      if (found != null)
        return (JavaHasType) file.wrap(found);
    }
    return null;
  }

  // renames the name (in its file)
  public void setName(String name)
  {
    ((NameExpr) node).setName(name);
    getOwningSourceFile().regenerate();
  }

  // the element writing the name
  public oracle.javatools.parser.java.v2.model.SourceName getNameElement()
  {
    return (oracle.javatools.parser.java.v2.model.SourceName) getOwningSourceFile().wrap(((NameExpr) node).getName());
  }
}
