// Stand-in for the IDE's Java expression (oracle.javatools.parser.java.v2.model.expression.SourceExpression), over a JavaParser Expression.
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceExpression extends SourceElement
{
  public static final SourceExpression[] EMPTY_ARRAY = new SourceExpression[0];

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
   * What the expression stands for, resolved from its context: the variable a name stands for there, a class it
   * names (a class of the context's file, an imported one, one of java.lang, one of the sources beside the file),
   * or the method a call names (the first with that name) on such a class, on the class of the variable it is made
   * on, or without one on the enclosing class; null for anything else or without a context.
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
        ? classOf(file, call.getScope().get()) : context.getElement().getEnclosingClass();
      if (owner == null)
        return null;
      java.util.Iterator methods = owner.getMethods(call.getNameAsString()).iterator();
      return methods.hasNext() ? (oracle.javatools.parser.java.v2.model.JavaHasType) methods.next() : null;
    }
    if (n instanceof com.github.javaparser.ast.expr.NameExpr && context.resolveExpressionName(n.toString()) != null)
      return context.resolveExpressionName(n.toString());
    if (n instanceof com.github.javaparser.ast.expr.NameExpr || n instanceof com.github.javaparser.ast.expr.FieldAccessExpr)
      return classNamed(file, n.toString());
    return null;
  }

  /** The class scope names, else the class of the variable it names (its type as the project sees it); null if neither. */
  private oracle.javatools.parser.java.v2.model.JavaClass classOf(SourceFile file, com.github.javaparser.ast.expr.Expression scope)
  {
    oracle.javatools.parser.java.v2.model.JavaClass named = classNamed(file, scope.toString());
    oracle.javatools.parser.java.v2.model.JavaHasType variable = named == null && scope.isNameExpr() ? context.resolveExpressionName(scope.toString()) : null;
    if (variable == null || variable.getResolvedType() == null)
      return named;
    Object declared = file.getProvider().getClass(variable.getResolvedType().getQualifiedName());
    return declared instanceof oracle.javatools.parser.java.v2.model.JavaClass
      ? (oracle.javatools.parser.java.v2.model.JavaClass) declared : variable.getResolvedType().getTypeErasure();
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
    return c == null ? file.resolveSourceClass(name) : oracle.javatools.parser.java.v2.model.JavaClass.forClass(c);
  }

  // whether the parser made it up for a part missing from the text: this model's expressions are all written
  public boolean isSynthetic()
  {
    return false;
  }

  /** Its operands: the expressions directly inside it, in order (a name=value pair has the name and the value). */
  public java.util.List getOperands()
  {
    java.util.List operands = new java.util.ArrayList();
    for (Node child : node.getChildNodes())
      if (child instanceof com.github.javaparser.ast.expr.Expression) // each of its kind (a call, a name ...)
      {
        Object wrapped = getOwningSourceFile() == null ? null : getOwningSourceFile().wrap(child);
        operands.add(wrapped instanceof SourceExpression ? wrapped : new SourceExpression(child, getOwningSourceFile()));
      }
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

  // the type of what it stands for (a class it names is its own type), or null when unresolved
  public oracle.javatools.parser.java.v2.model.JavaType getResolvedType()
  {
    // one taken out of the file (or a copy of one in it): the type it had there
    oracle.javatools.parser.java.v2.model.JavaType kept = getOwningSourceFile() == null ? null : getOwningSourceFile().typeOutside(node);
    if (kept != null && !node.findCompilationUnit().isPresent())
      return kept;
    oracle.javatools.parser.java.v2.model.JavaHasType object = getResolvedObject();
    return object != null ? object.getResolvedType() : solvedType(); // else as resolved from the file, its source tree and the class path
  }

  // what the expression stands for in the compiled model (a class, a variable, a method), or null
  public oracle.javatools.parser.java.v2.model.JavaElement getCompiledObject()
  {
    return getResolvedObject();
  }

  /** The expression's type as the symbol solver resolves it from the file, its source tree and the class path, or null when it can't. */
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

  // the second operand (name=value: the value), or null
  public SourceExpression getSecondOperand()
  {
    java.util.List operands = getOperands();
    return operands.size() > 1 ? (SourceExpression) operands.get(1) : null;
  }
  // the code of the expression's operator (infix expressions give theirs); 0 for none
  public int getOperatorCode()
  {
    return 0;
  }

  // the code of its operation, as the model's users switch on it: 1 +, 2 +=, 3 &&, 4 annotation, 5 array
  // constant, 6 =, 7 &, 8 &=, 9 ~, 10 |, 11 |=, 12 ^, 13 ^=, 14 class literal, 15 ?:, 16 array access, 17 /, 18 /=,
  // 19 dot, 20 ==, 21 >=, 22 >, 23 instanceof, 24 invocation, 25 <=, 26 list, 27 literal, 28 <<, 29 <<=, 30 <, 31 -,
  // 32 -=, 33 %, 34 %=, 35 *, 36 *=, 37 unary -, 38 parentheses, 39 new array, 40 new object, 41 !, 42 !=, 43 ||,
  // 44 unary +, 45 x--, 46 x++, 47 --x, 48 ++x, 49 qualified super, 50 qualified this, 51 >>, 52 >>=, 53 name,
  // 54 type, 55 cast, 56 >>>, 57 >>>=; 0 for any other
  public int getExpressionCode()
  {
    Node n = node;
    if (n instanceof com.github.javaparser.ast.expr.BinaryExpr)
      switch (((com.github.javaparser.ast.expr.BinaryExpr) n).getOperator())
      {
        case PLUS: return 1;
        case AND: return 3;
        case BINARY_AND: return 7;
        case BINARY_OR: return 10;
        case XOR: return 12;
        case DIVIDE: return 17;
        case EQUALS: return 20;
        case GREATER_EQUALS: return 21;
        case GREATER: return 22;
        case LESS_EQUALS: return 25;
        case LEFT_SHIFT: return 28;
        case LESS: return 30;
        case MINUS: return 31;
        case REMAINDER: return 33;
        case MULTIPLY: return 35;
        case NOT_EQUALS: return 42;
        case OR: return 43;
        case SIGNED_RIGHT_SHIFT: return 51;
        case UNSIGNED_RIGHT_SHIFT: return 56;
        default: return 0;
      }
    if (n instanceof com.github.javaparser.ast.expr.AssignExpr)
      switch (((com.github.javaparser.ast.expr.AssignExpr) n).getOperator())
      {
        case ASSIGN: return 6;
        case PLUS: return 2;
        case BINARY_AND: return 8;
        case BINARY_OR: return 11;
        case XOR: return 13;
        case DIVIDE: return 18;
        case LEFT_SHIFT: return 29;
        case MINUS: return 32;
        case REMAINDER: return 34;
        case MULTIPLY: return 36;
        case SIGNED_RIGHT_SHIFT: return 52;
        case UNSIGNED_RIGHT_SHIFT: return 57;
        default: return 0;
      }
    if (n instanceof com.github.javaparser.ast.expr.UnaryExpr)
      switch (((com.github.javaparser.ast.expr.UnaryExpr) n).getOperator())
      {
        case BITWISE_COMPLEMENT: return 9;
        case MINUS: return 37;
        case LOGICAL_COMPLEMENT: return 41;
        case PLUS: return 44;
        case POSTFIX_DECREMENT: return 45;
        case POSTFIX_INCREMENT: return 46;
        case PREFIX_DECREMENT: return 47;
        case PREFIX_INCREMENT: return 48;
        default: return 0;
      }
    if (n instanceof com.github.javaparser.ast.expr.AnnotationExpr) return 4;
    if (n instanceof com.github.javaparser.ast.expr.ArrayInitializerExpr) return 5;
    if (n instanceof com.github.javaparser.ast.expr.ClassExpr) return 14;
    if (n instanceof com.github.javaparser.ast.expr.ConditionalExpr) return 15;
    if (n instanceof com.github.javaparser.ast.expr.ArrayAccessExpr) return 16;
    if (n instanceof com.github.javaparser.ast.expr.FieldAccessExpr) return 19;
    if (n instanceof com.github.javaparser.ast.expr.InstanceOfExpr) return 23;
    if (n instanceof com.github.javaparser.ast.expr.MethodCallExpr) return 24;
    if (n instanceof com.github.javaparser.ast.expr.LiteralExpr) return 27;
    if (n instanceof com.github.javaparser.ast.expr.EnclosedExpr) return 38;
    if (n instanceof com.github.javaparser.ast.expr.ArrayCreationExpr) return 39;
    if (n instanceof com.github.javaparser.ast.expr.ObjectCreationExpr) return 40;
    if (n instanceof com.github.javaparser.ast.expr.SuperExpr)
      return ((com.github.javaparser.ast.expr.SuperExpr) n).getTypeName().isPresent() ? 49 : 53;
    if (n instanceof com.github.javaparser.ast.expr.ThisExpr)
      return ((com.github.javaparser.ast.expr.ThisExpr) n).getTypeName().isPresent() ? 50 : 53;
    if (n instanceof com.github.javaparser.ast.expr.NameExpr) return 53;
    if (n instanceof com.github.javaparser.ast.expr.TypeExpr) return 54;
    if (n instanceof com.github.javaparser.ast.expr.CastExpr) return 55;
    return 0;
  }

  // the third operand of a ?: expression (its else value); null for any other
  public SourceExpression getThirdOperand()
  {
    return node instanceof com.github.javaparser.ast.expr.ConditionalExpr
      ? (SourceExpression) getOwningSourceFile().wrap(((com.github.javaparser.ast.expr.ConditionalExpr) node).getElseExpr())
      : null;
  }
}
