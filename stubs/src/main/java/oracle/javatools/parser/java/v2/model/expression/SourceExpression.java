// Stand-in for the IDE's Java expression (oracle.javatools.parser.java.v2.model.expression.SourceExpression), over a JavaParser Expression.
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceExpression extends SourceElement
{
  public SourceExpression(Node node, SourceFile file)
  {
    super(node, file);
  }

  public Node getNode()
  {
    return node;
  }

  /** The JavaParser expression (for the source factory). */
  public com.github.javaparser.ast.expr.Expression getExpression()
  {
    return (com.github.javaparser.ast.expr.Expression) node;
  }

  /** Appends the expression to the block as a statement. */
  public void addSelf(oracle.javatools.parser.java.v2.model.SourceBlock block)
  {
    com.github.javaparser.ast.stmt.Statement s = node instanceof com.github.javaparser.ast.stmt.Statement
      ? (com.github.javaparser.ast.stmt.Statement) node  // this(...) or super(...)
      : new com.github.javaparser.ast.stmt.ExpressionStmt(getExpression());
    new oracle.javatools.parser.java.v2.model.statement.SourceStatement(s, getOwningSourceFile()).addSelf(block);
  }

  private oracle.javatools.parser.java.v2.CallerContext context;

  /** The place the expression is resolved from. */
  public void setContext(oracle.javatools.parser.java.v2.CallerContext context)
  {
    this.context = context;
  }

  /**
   * What the expression stands for, resolved from its context: a class it names (a class of the context's
   * file, an imported one, one of java.lang), or the method a call on such a class names (the first with that
   * name); null for anything else or without a context.
   */
  public oracle.javatools.parser.java.v2.model.JavaHasType getResolvedObject()
  {
    if (context == null)
      return null;
    SourceFile file = context.getElement().getOwningSourceFile();
    Node n = node;
    if (n instanceof com.github.javaparser.ast.expr.MethodCallExpr)
    {
      com.github.javaparser.ast.expr.MethodCallExpr call = (com.github.javaparser.ast.expr.MethodCallExpr) n;
      oracle.javatools.parser.java.v2.model.JavaClass owner = call.getScope().isPresent()
        ? classNamed(file, call.getScope().get().toString()) : null;
      if (owner == null)
        return null;
      java.util.Iterator methods = owner.getMethods(call.getNameAsString()).iterator();
      return methods.hasNext() ? (oracle.javatools.parser.java.v2.model.JavaHasType) methods.next() : null;
    }
    if (n instanceof com.github.javaparser.ast.expr.NameExpr || n instanceof com.github.javaparser.ast.expr.FieldAccessExpr)
      return classNamed(file, n.toString());
    return null;
  }

  private static oracle.javatools.parser.java.v2.model.JavaClass classNamed(SourceFile file, String name)
  {
    for (Object c : new oracle.javatools.parser.java.v2.model.CompiledJavaFile(file).getClasses())
    {
      oracle.javatools.parser.java.v2.model.JavaClass jc = (oracle.javatools.parser.java.v2.model.JavaClass) c;
      if (jc.getQualifiedName().equals(name) || jc.getName().equals(name))
        return jc;
    }
    Class c = file.resolveClass(name);
    return c == null ? null : oracle.javatools.parser.java.v2.model.JavaClass.forClass(c);
  }

  /** Its operands: the expressions directly inside it, in order (a name=value pair has the name and the value). */
  public java.util.List getOperands()
  {
    java.util.List operands = new java.util.ArrayList();
    for (Node child : node.getChildNodes())
      if (child instanceof com.github.javaparser.ast.expr.Expression)
        operands.add(new SourceExpression(child, getOwningSourceFile()));
    return operands;
  }

  public int getOperandCount()
  {
    return getOperands().size();
  }

  public SourceExpression getOperandAt(int index)
  {
    return (SourceExpression) getOperands().get(index);
  }

  /** The first operand, or null if it has none. */
  public SourceExpression getFirstOperand()
  {
    java.util.List operands = getOperands();
    return operands.isEmpty() ? null : (SourceExpression) operands.get(0);
  }

  /** The expression's source text (for one not in a file's unit, e.g. an annotation's name=value pair, as printed). */
  public String getText()
  {
    return node.findCompilationUnit().isPresent() && node.getRange().isPresent() ? super.getText() : node.toString();
  }

  /** Puts replacement in its place. */
  public void replaceSelf(SourceExpression replacement)
  {
    node.replace(replacement.getNode());
    if (getOwningSourceFile() != null)
      getOwningSourceFile().regenerate();
  }

  // H57: the type of what it stands for (a class it names is its own type), or null when unresolved
  public oracle.javatools.parser.java.v2.model.JavaType getResolvedType()
  {
    oracle.javatools.parser.java.v2.model.JavaHasType object = getResolvedObject();
    return object != null ? object.getResolvedType() : solvedType(); // H64: else as resolved from the file and the JDK
  }

  // H64: what the expression stands for in the compiled model (a class, a variable, a method), or null
  public oracle.javatools.parser.java.v2.model.JavaElement getCompiledObject()
  {
    return getResolvedObject();
  }

  /** The expression's type as the symbol solver resolves it from the file and the JDK, or null when it can't. */
  private oracle.javatools.parser.java.v2.model.JavaType solvedType()
  {
    if (!(node instanceof com.github.javaparser.ast.expr.Expression) || !node.findCompilationUnit().isPresent())
      return null;
    try
    {
      return typeOf(((com.github.javaparser.ast.expr.Expression) node).calculateResolvedType(), getOwningSourceFile());
    }
    catch (RuntimeException | StackOverflowError e)
    {
      return null;
    }
  }

  /** The model type of a resolved type: a loadable class as loaded, a class of the file as declared there, else by its name. */
  public static oracle.javatools.parser.java.v2.model.JavaType typeOf(com.github.javaparser.resolution.types.ResolvedType type, SourceFile file)
  {
    if (type == null || type.isVoid())
      return type == null ? null : oracle.javatools.parser.java.v2.model.JavaClass.forClass(void.class);
    if (type.isNull())
      return oracle.javatools.parser.java.v2.model.CompiledJavaClass.typeRef("null");
    String name = type.erasure().describe();
    if (type.isPrimitive())
      return oracle.javatools.parser.java.v2.model.JavaClass.forClass(primitive(name));
    if (type.isArray())
      return oracle.javatools.parser.java.v2.model.CompiledJavaClass.typeRef(name);
    if (file != null)
    {
      Class c = file.resolveClass(name);
      if (c != null)
        return oracle.javatools.parser.java.v2.model.JavaClass.forClass(c);
      Object declared = file.getProvider().getClass(name);
      if (declared instanceof oracle.javatools.parser.java.v2.model.JavaType)
        return (oracle.javatools.parser.java.v2.model.JavaType) declared;
    }
    return oracle.javatools.parser.java.v2.model.CompiledJavaClass.typeRef(name);
  }

  private static Class primitive(String name)
  {
    switch (name)
    {
      case "boolean": return boolean.class;
      case "byte": return byte.class;
      case "char": return char.class;
      case "short": return short.class;
      case "int": return int.class;
      case "long": return long.class;
      case "float": return float.class;
      case "double": return double.class;
      default: return void.class;
    }
  }

  // H63: the second operand (name=value: the value), or null
  public SourceExpression getSecondOperand()
  {
    java.util.List operands = getOperands();
    return operands.size() > 1 ? (SourceExpression) operands.get(1) : null;
  }
  // S5-H5: the code of the expression's operator (infix expressions give theirs); 0 for none
  public int getOperatorCode()
  {
    return 0;
  }
}
