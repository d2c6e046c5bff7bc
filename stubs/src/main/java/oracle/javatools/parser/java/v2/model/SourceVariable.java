// Stand-in for the IDE's Java variable declaration (oracle.javatools.parser.java.v2.model.SourceVariable), over a JavaParser parameter or local variable declarator.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.nodeTypes.NodeWithSimpleName;
import com.github.javaparser.ast.nodeTypes.NodeWithType;

public class SourceVariable extends SourceMember implements JavaHasType, SourceHasType, JavaHasName, JavaVariable // a member (a field variable is one); a named element; a variable of the model
{
  public SourceVariable(Node node, SourceFile file)
  {
    super(node, file);
  }

  public String getName()
  {
    return ((NodeWithSimpleName<?>) node).getNameAsString();
  }

  /** Its type as written. */
  public SourceTypeReference getSourceType()
  {
    return new SourceTypeReference(((NodeWithType<?, ?>) node).getType(), getOwningSourceFile());
  }

  // the element naming the variable (its text is the name as written)
  public SourceName getNameElement()
  {
    return (SourceName) getOwningSourceFile().wrap(((NodeWithSimpleName<?>) node).getName());
  }

  /** 7, a local variable's (a parameter is one too), as the model's users test it. */
  public int getElementKind()
  {
    return 7;
  }

  /** Its type, resolved as javac would. */
  public JavaType getResolvedType()
  {
    // a variable-arity parameter's type is an array of its element type
    boolean varArgs = node instanceof com.github.javaparser.ast.body.Parameter && ((com.github.javaparser.ast.body.Parameter) node).isVarArgs();
    return CompiledJavaFile.type(getOwningSourceFile(), ((NodeWithType<?, ?>) node).getType(), varArgs ? 1 : 0);
  }

  /** A source variable is its own source element. */
  public SourceElement getSourceElement()
  {
    return this;
  }

  // its initial value as written (int i = 3: the 3), or null; an array creation is a SourceNewArrayExpression
  public oracle.javatools.parser.java.v2.model.expression.SourceExpression getInitializer()
  {
    if (!(node instanceof com.github.javaparser.ast.body.VariableDeclarator))
      return null;
    java.util.Optional<com.github.javaparser.ast.expr.Expression> init = ((com.github.javaparser.ast.body.VariableDeclarator) node).getInitializer();
    if (!init.isPresent())
      return null;
    Node e = init.get();
    SourceElement wrapped = getOwningSourceFile().wrap(e);
    if (e instanceof com.github.javaparser.ast.expr.ArrayCreationExpr || e instanceof com.github.javaparser.ast.expr.ArrayInitializerExpr)
      return new oracle.javatools.parser.java.v2.model.expression.SourceNewArrayExpression(e, getOwningSourceFile());
    return wrapped instanceof oracle.javatools.parser.java.v2.model.expression.SourceExpression
      ? (oracle.javatools.parser.java.v2.model.expression.SourceExpression) wrapped
      : new oracle.javatools.parser.java.v2.model.expression.SourceExpression(e, getOwningSourceFile());
  }

  // the declaration it is part of (int a, b = 2;: all of it), or null for a parameter
  public SourceVariableDeclaration getOwningDeclaration()
  {
    Node parent = node.getParentNode().orElse(null);
    if (parent instanceof com.github.javaparser.ast.body.FieldDeclaration) // a field's is a SourceFieldDeclaration
      return new SourceFieldDeclaration(parent, getOwningSourceFile());
    if (parent instanceof com.github.javaparser.ast.expr.VariableDeclarationExpr
        && parent.getParentNode().orElse(null) instanceof com.github.javaparser.ast.stmt.ExpressionStmt) // a local's is its statement in the block
      return new SourceLocalVariableDeclaration(parent.getParentNode().get(), getOwningSourceFile());
    return parent instanceof com.github.javaparser.ast.expr.VariableDeclarationExpr // a for's
      ? new SourceLocalVariableDeclaration(parent, getOwningSourceFile()) : null;
  }

  /** Removes the variable: with its declaration (a statement, a field declaration) when that declares no other. */
  public void removeSelf()
  {
    Node parent = node.getParentNode().orElse(null);
    if (parent instanceof com.github.javaparser.ast.nodeTypes.NodeWithVariables
        && ((com.github.javaparser.ast.nodeTypes.NodeWithVariables<?>) parent).getVariables().size() == 1)
      getOwningSourceFile().wrap(parent instanceof com.github.javaparser.ast.expr.VariableDeclarationExpr
                                 && parent.getParentNode().orElse(null) instanceof com.github.javaparser.ast.stmt.ExpressionStmt
                                 ? parent.getParentNode().get() : parent).removeSelf();
    else
      super.removeSelf();
  }

  // the modifiers of its declaration (java.lang.reflect.Modifier bits)
  public int getModifiers()
  {
    Node owner = node instanceof com.github.javaparser.ast.body.Parameter ? node : node.getParentNode().orElse(null);
    return owner instanceof com.github.javaparser.ast.nodeTypes.NodeWithModifiers
      ? CompiledJavaFile.modifiers((com.github.javaparser.ast.nodeTypes.NodeWithModifiers<?>) owner) : 0;
  }

  // sets the modifiers of its declaration (public, protected, private, static, final, transient, volatile)
  public void setModifiers(int modifiers)
  {
    Node owner = node instanceof com.github.javaparser.ast.body.Parameter ? node : node.getParentNode().orElse(null);
    if (!(owner instanceof com.github.javaparser.ast.nodeTypes.NodeWithModifiers))
      return;
    java.util.List<com.github.javaparser.ast.Modifier.Keyword> keywords = new java.util.ArrayList<com.github.javaparser.ast.Modifier.Keyword>();
    if (java.lang.reflect.Modifier.isPublic(modifiers)) keywords.add(com.github.javaparser.ast.Modifier.Keyword.PUBLIC);
    if (java.lang.reflect.Modifier.isProtected(modifiers)) keywords.add(com.github.javaparser.ast.Modifier.Keyword.PROTECTED);
    if (java.lang.reflect.Modifier.isPrivate(modifiers)) keywords.add(com.github.javaparser.ast.Modifier.Keyword.PRIVATE);
    if (java.lang.reflect.Modifier.isStatic(modifiers)) keywords.add(com.github.javaparser.ast.Modifier.Keyword.STATIC);
    if (java.lang.reflect.Modifier.isFinal(modifiers)) keywords.add(com.github.javaparser.ast.Modifier.Keyword.FINAL);
    if (java.lang.reflect.Modifier.isTransient(modifiers)) keywords.add(com.github.javaparser.ast.Modifier.Keyword.TRANSIENT);
    if (java.lang.reflect.Modifier.isVolatile(modifiers)) keywords.add(com.github.javaparser.ast.Modifier.Keyword.VOLATILE);
    ((com.github.javaparser.ast.nodeTypes.NodeWithModifiers<?>) owner).setModifiers(keywords.toArray(new com.github.javaparser.ast.Modifier.Keyword[0]));
  }

  // gives the variable the initial value (int i = 3: the 3)
  public void setInitializer(oracle.javatools.parser.java.v2.model.expression.SourceExpression initializer)
  {
    ((com.github.javaparser.ast.body.VariableDeclarator) node).setInitializer((com.github.javaparser.ast.expr.Expression) initializer.getNode());
    getOwningSourceFile().regenerate();
  }

  // renames the variable (the generators name the parameters they add)
  public void setName(String name)
  {
    ((NodeWithSimpleName<?>) node).setName(name);
    getOwningSourceFile().regenerate();
  }

  // gives the variable another type (a parameter's or a declarator's declaration)
  public void setSourceType(SourceTypeReference type)
  {
    ((NodeWithType<?, com.github.javaparser.ast.type.Type>) node).setType(((com.github.javaparser.ast.type.Type) type.getNode()).clone());
    getOwningSourceFile().regenerate();
  }

  // whether it is declared final
  public boolean isFinal()
  {
    return node instanceof com.github.javaparser.ast.nodeTypes.modifiers.NodeWithFinalModifier
      ? ((com.github.javaparser.ast.nodeTypes.modifiers.NodeWithFinalModifier<?>) node).isFinal()
      : node.getParentNode().orElse(null) instanceof com.github.javaparser.ast.nodeTypes.modifiers.NodeWithFinalModifier
        && ((com.github.javaparser.ast.nodeTypes.modifiers.NodeWithFinalModifier<?>) node.getParentNode().get()).isFinal();
  }

  // the method's view of a parameter (JavaVariable) read from this source parameter is the same variable
  public boolean equals(Object object)
  {
    if (object instanceof JavaVariable && ((JavaVariable) object).getSourceElement() != null)
      return super.equals(((JavaVariable) object).getSourceElement());
    return super.equals(object);
  }

  public int hashCode()
  {
    return super.hashCode();
  }
}
