// Stand-in for the IDE's Java source helpers (oracle.jdeveloper.java.util.SourceUtils): add methods, statements, imports and members to a Java source model, over JavaParser nodes.
package oracle.jdeveloper.java.util;

import com.github.javaparser.StaticJavaParser;
import com.github.javaparser.ast.Modifier;
import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.body.BodyDeclaration;
import com.github.javaparser.ast.body.CallableDeclaration;
import com.github.javaparser.ast.body.ConstructorDeclaration;
import com.github.javaparser.ast.body.InitializerDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.body.TypeDeclaration;
import com.github.javaparser.ast.body.VariableDeclarator;
import com.github.javaparser.ast.comments.LineComment;
import com.github.javaparser.ast.expr.Expression;
import com.github.javaparser.ast.expr.MethodCallExpr;
import com.github.javaparser.ast.expr.NameExpr;
import com.github.javaparser.ast.expr.VariableDeclarationExpr;
import com.github.javaparser.ast.stmt.BlockStmt;
import com.github.javaparser.ast.stmt.CatchClause;
import com.github.javaparser.ast.stmt.EmptyStmt;
import com.github.javaparser.ast.stmt.ExpressionStmt;
import com.github.javaparser.ast.stmt.IfStmt;
import com.github.javaparser.ast.stmt.Statement;
import com.github.javaparser.ast.stmt.TryStmt;
import com.github.javaparser.ast.type.ClassOrInterfaceType;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;

public final class SourceUtils
{
  private SourceUtils()
  {
  }

  public static SourceFactory getFactory(SourceElement element)
  {
    return element.getOwningSourceFile().getFactory();
  }

  private static String strip(String text)
  {
    text = text.trim();
    while (text.endsWith(";"))
      text = text.substring(0, text.length() - 1).trim();
    return text;
  }

  private static Expression expression(String text)
  {
    return StaticJavaParser.parseExpression(strip(text));
  }

  private static NodeList<Modifier> modifiers(int mods)
  {
    NodeList<Modifier> list = new NodeList<Modifier>();
    if ((mods & java.lang.reflect.Modifier.PUBLIC) != 0) list.add(Modifier.publicModifier());
    if ((mods & java.lang.reflect.Modifier.PROTECTED) != 0) list.add(Modifier.protectedModifier());
    if ((mods & java.lang.reflect.Modifier.PRIVATE) != 0) list.add(Modifier.privateModifier());
    if ((mods & java.lang.reflect.Modifier.ABSTRACT) != 0) list.add(Modifier.abstractModifier());
    if ((mods & java.lang.reflect.Modifier.STATIC) != 0) list.add(Modifier.staticModifier());
    if ((mods & java.lang.reflect.Modifier.FINAL) != 0) list.add(Modifier.finalModifier());
    if ((mods & java.lang.reflect.Modifier.SYNCHRONIZED) != 0) list.add(Modifier.synchronizedModifier());
    return list;
  }

  private static TypeDeclaration type(SourceClass cls)
  {
    return cls.getTypeDeclaration();
  }

  private static SourceMethod wrap(SourceClass cls, Node n)
  {
    return (SourceMethod) cls.getOwningSourceFile().wrap(n);
  }

  /** Adds the statement at the end of the block, before its closing return when it has one. */
  private static SourceStatement add(SourceBlock block, Statement s)
  {
    NodeList<Statement> list = block.getBlockStmt().getStatements();
    if (!list.isEmpty() && list.get(list.size() - 1).isReturnStmt() && !s.isReturnStmt())
      list.add(list.size() - 1, s);
    else
      list.add(s);
    return new SourceStatement(s, block.getOwningSourceFile());
  }

  /** Adds a method with an empty body (none for an abstract or interface method) at the end of the class. */
  public static SourceMethod addMethod(SourceClass cls, String returnType, String name, int modifiers)
  {
    return addMethod(cls, returnType, name, modifiers, null, false);
  }

  /** Adds a method next to sibling (after it, or before it when before), or at the end when sibling is null. */
  public static SourceMethod addMethod(SourceClass cls, String returnType, String name, int modifiers,
                                       SourceMember sibling, boolean before)
  {
    MethodDeclaration m = new MethodDeclaration(modifiers(modifiers), StaticJavaParser.parseType(returnType), name);
    if (cls.isInterface() || (modifiers & java.lang.reflect.Modifier.ABSTRACT) != 0)
      m.removeBody();
    place(cls, m, sibling, before);
    return wrap(cls, m);
  }

  private static void place(SourceClass cls, BodyDeclaration member, SourceMember sibling, boolean before)
  {
    NodeList members = type(cls).getMembers();
    int index = -1;
    if (sibling instanceof SourceElement)
      for (int i = 0; i < members.size(); i++)
        if (cls.getOwningSourceFile().wrap(members.get(i)).equals(sibling))
          index = before ? i : i + 1;
    if (index < 0)
      members.add(member);
    else
      members.add(index, member);
  }

  /** Adds a member made elsewhere (see createMainMethod) next to sibling. */
  public static void addMember(SourceClass cls, SourceMember member, SourceMember sibling, boolean before)
  {
    place(cls, ((SourceMethod) member).getCallableDeclaration(), sibling, before);
  }

  public static void addMethodParameter(SourceMethod method, String type, String name)
  {
    method.getCallableDeclaration().addParameter(new Parameter(StaticJavaParser.parseType(type), name));
  }

  public static void addThrows(SourceMethod method, String type)
  {
    method.getCallableDeclaration().addThrownException(StaticJavaParser.parseClassOrInterfaceType(type));
  }

  /** Adds a constructor with an empty body. */
  public static SourceMethod addConstructor(SourceClass cls, int modifiers)
  {
    ConstructorDeclaration c = new ConstructorDeclaration(modifiers(modifiers), cls.getName());
    type(cls).getMembers().add(c);
    return wrap(cls, c);
  }

  /** The constructor without parameters, or null. */
  public static SourceMethod getDefaultConstructor(SourceClass cls)
  {
    return cls.getSourceConstructor(new oracle.javatools.parser.java.v2.model.JavaType[0]);
  }

  // a method by name and parameter types
  /** cls's method name whose parameter types are paramTypes (qualified names, in order), or null. */
  public static SourceMethod getMethod(SourceClass cls, String name, String[] paramTypes)
  {
    for (Object m : cls.getMethods(name))
    {
      oracle.javatools.parser.java.v2.model.JavaType[] types = ((SourceMethod) m).getParameterTypes();
      boolean same = types.length == paramTypes.length;
      for (int i = 0; same && i < types.length; i++)
        same = paramTypes[i].equals(types[i].getQualifiedName());
      if (same)
        return (SourceMethod) m;
    }
    return null;
  }

  /** public static void main(String[] args), or null. */
  public static SourceMethod getMainMethod(SourceClass cls)
  {
    for (Object m : type(cls).getMethodsByName("main"))
    {
      MethodDeclaration md = (MethodDeclaration) m;
      if (md.isStatic() && md.getParameters().size() == 1 && md.getParameter(0).getType().asString().startsWith("String"))
        return wrap(cls, md);
    }
    return null;
  }

  /** A main method, not yet in the class (see addMember). */
  public static SourceMethod createMainMethod(SourceClass cls)
  {
    MethodDeclaration m = new MethodDeclaration(modifiers(java.lang.reflect.Modifier.PUBLIC | java.lang.reflect.Modifier.STATIC),
                                                StaticJavaParser.parseType("void"), "main");
    m.addParameter(new Parameter(StaticJavaParser.parseType("String[]"), "args"));
    return new SourceMethod(m, cls.getOwningSourceFile());
  }

  /** Adds a main method at the end of the class. */
  public static SourceMethod addMainMethod(SourceClass cls)
  {
    SourceMethod m = createMainMethod(cls);
    addMember(cls, m, null, false);
    return wrap(cls, m.getCallableDeclaration());
  }

  public static void addImport(SourceFile file, String name)
  {
    if (file.getPrimaryClass() == null)
    {
      // a file without a class yet: the import goes through the file's import list
      file.getSourceImports().add(file.getFactory().createImportDeclaration(name));
      return;
    }
    com.github.javaparser.ast.CompilationUnit unit =
      file.getPrimaryClass().getTypeDeclaration().findCompilationUnit().get();
    if (name.endsWith(".*"))
      unit.addImport(name.substring(0, name.length() - 2), false, true);
    else
      unit.addImport(name);
  }

  public static SourceStatement addExpressionStatement(SourceBlock block, String expression)
  {
    String text = strip(expression);
    if (text.startsWith("this(") || text.startsWith("super("))
      return add(block, StaticJavaParser.parseExplicitConstructorInvocationStmt(text + ";"));
    return add(block, new ExpressionStmt(expression(expression)));
  }

  public static SourceStatement addStatement(SourceBlock block, SourceStatement statement, SourceStatement sibling, boolean before)
  {
    Statement s = (Statement) statement.getNode();
    s.remove();
    NodeList<Statement> list = block.getBlockStmt().getStatements();
    int index = sibling == null ? -1 : list.indexOf((Statement) sibling.getNode());
    if (index < 0)
      list.add(before ? 0 : list.size(), s);
    else
      list.add(before ? index : index + 1, s);
    return new SourceStatement(s, block.getOwningSourceFile());
  }

  public static SourceStatement addLocalVariableDeclaration(SourceBlock block, String type, String name, String init)
  {
    VariableDeclarator v = new VariableDeclarator(StaticJavaParser.parseType(type), name);
    if (init != null)
      v.setInitializer(expression(init));
    return add(block, new ExpressionStmt(new VariableDeclarationExpr(v)));
  }

  public static SourceStatement addIfStatement(SourceBlock block, String condition, SourceBlock thenBlock)
  {
    return add(block, new IfStmt(expression(condition), thenBlock.getBlockStmt(), null));
  }

  public static SourceStatement addTryCatchStatement(SourceBlock block, SourceBlock tryBlock, String exceptionType,
                                                     String name, SourceBlock catchBlock)
  {
    CatchClause clause = new CatchClause(new Parameter(StaticJavaParser.parseType(exceptionType), name),
                                         catchBlock.getBlockStmt());
    return add(block, new TryStmt(tryBlock.getBlockStmt(), new NodeList<CatchClause>(clause), null));
  }

  /** Adds lhs.name(args); (name(args); when lhs is null). */
  public static SourceStatement addMethodCallStatement(SourceBlock block, String lhs, String name, String[] args)
  {
    NodeList<Expression> arguments = new NodeList<Expression>();
    if (args != null)
      for (String a : args)
        arguments.add(expression(a));
    MethodCallExpr call = new MethodCallExpr(lhs == null ? null : new NameExpr(lhs), name, arguments);
    return add(block, new ExpressionStmt(call));
  }

  /** Adds a line comment (text as written) at the end of the block. */
  public static void addLineComment(SourceBlock block, String text)
  {
    BlockStmt b = block.getBlockStmt();
    b.addOrphanComment(new LineComment(text));
  }

  public static void addStaticClassInitializer(SourceClass cls, SourceBlock block)
  {
    type(cls).getMembers().add(new InitializerDeclaration(true, block.getBlockStmt()));
  }

  /** A field declaration (not yet in the class): type name = init (no initializer when init is null). */
  public static oracle.javatools.parser.java.v2.model.SourceFieldDeclaration createField(SourceClass cls, String type, String name,
                                                                                         int modifiers, String init)
  {
    VariableDeclarator v = new VariableDeclarator(StaticJavaParser.parseType(type), name);
    if (init != null)
      v.setInitializer(expression(init));
    com.github.javaparser.ast.body.FieldDeclaration decl =
      new com.github.javaparser.ast.body.FieldDeclaration(modifiers(modifiers), v);
    return new oracle.javatools.parser.java.v2.model.SourceFieldDeclaration(decl, cls.getOwningSourceFile());
  }

  /** Puts a field made by createField into the class next to sibling (after it, or before it when before), or at the end. */
  public static void addMember(SourceClass cls, oracle.javatools.parser.java.v2.model.SourceFieldDeclaration field,
                               oracle.javatools.parser.java.v2.model.SourceFieldDeclaration sibling, boolean before)
  {
    NodeList members = type(cls).getMembers();
    Node n = field.getNode();
    int index = (sibling == null) ? -1 : members.indexOf(sibling.getNode());
    if (index < 0)
      members.add(n);
    else
      members.add(before ? index : index + 1, n);
  }

  /** The assignment variable = value (not yet in the block). */
  public static oracle.javatools.parser.java.v2.model.expression.SourceExpression createAssign(SourceBlock block, String variable,
                                                                                              String value)
  {
    com.github.javaparser.ast.expr.AssignExpr assign =
      new com.github.javaparser.ast.expr.AssignExpr(expression(variable), expression(value),
                                                    com.github.javaparser.ast.expr.AssignExpr.Operator.ASSIGN);
    return new oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression(assign, block.getOwningSourceFile());
  }

  /** Adds the expression as a statement next to the statement holding anchor (after it, or before it when before), or at the end when anchor is null or not in the block. */
  public static SourceStatement addExpressionStatement(SourceBlock block,
                                                       oracle.javatools.parser.java.v2.model.expression.SourceExpression expression,
                                                       SourceElement anchor, boolean before)
  {
    return insert(block, new ExpressionStmt(expression.getExpression()), anchor, before);
  }

  /** Adds the expression text as a statement next to the statement holding anchor, as above. */
  public static SourceStatement addExpressionStatement(SourceBlock block, String expression, SourceElement anchor,
                                                       boolean before)
  {
    return insert(block, new ExpressionStmt(expression(expression)), anchor, before);
  }

  private static SourceStatement insert(SourceBlock block, Statement s, SourceElement anchor, boolean before)
  {
    NodeList<Statement> list = block.getBlockStmt().getStatements();
    int index = -1;
    if (anchor != null)
    {
      Node n = anchor.getNode();
      while (n != null && !(n instanceof Statement && list.contains(n)))
        n = n.getParentNode().orElse(null);
      if (n != null)
        index = list.indexOf((Statement) n);
    }
    if (index < 0)
      list.add(s);
    else
      list.add(before ? index : index + 1, s);
    return new SourceStatement(s, block.getOwningSourceFile());
  }

  /** Adds a top-level class (java.lang.reflect.Modifier bits) of that name to the file. */
  public static SourceClass addClass(SourceFile file, String name, int modifiers)
  {
    SourceClass cls = file.getFactory().createClass(modifiers, name);
    cls.addSelf(file);
    return (SourceClass) file.wrap(cls.getTypeDeclaration());
  }

  /** Sets the class's superclass (its extends clause) to the type named. */
  public static void setSuperclass(SourceClass cls, String superclass)
  {
    cls.setSourceSuperclass(getFactory(cls).createType(superclass));
  }

  /** Adds the type named to the class's implements clause. */
  public static void addSuperInterface(SourceClass cls, String iface)
  {
    cls.addInterface(getFactory(cls).createType(iface));
  }

  /** Adds a field (java.lang.reflect.Modifier bits) with its initial value (source text, or null for none) at the end of the class. */
  public static oracle.javatools.parser.java.v2.model.SourceFieldDeclaration addField(SourceClass cls, String type, String name,
                                                                                     int modifiers, String init)
  {
    VariableDeclarator v = new VariableDeclarator(StaticJavaParser.parseType(type), name);
    if (init != null)
      v.setInitializer(expression(init));
    com.github.javaparser.ast.body.FieldDeclaration f = new com.github.javaparser.ast.body.FieldDeclaration(modifiers(modifiers), v);
    type(cls).getMembers().add(f);
    cls.getOwningSourceFile().regenerate();
    return new oracle.javatools.parser.java.v2.model.SourceFieldDeclaration(f, cls.getOwningSourceFile());
  }

  /** Gives a member (method or field) a doc comment of that text; its block tags follow (see addDocTag). */
  public static oracle.javatools.parser.java.v2.model.doc.SourceDocComment addDocComment(SourceElement member, String text)
  {
    com.github.javaparser.ast.comments.JavadocComment comment =
      new com.github.javaparser.ast.comments.JavadocComment(docContent(text));
    docNode(member).setComment(comment);
    member.getOwningSourceFile().regenerate();
    return new oracle.javatools.parser.java.v2.model.doc.SourceDocComment(comment, member.getOwningSourceFile());
  }

  private static Node docNode(SourceElement member)
  {
    if (member instanceof SourceMethod)
      return ((SourceMethod) member).getCallableDeclaration();
    return ((oracle.javatools.parser.java.v2.model.SourceFieldDeclaration) member).getFieldDeclaration();
  }

  /** The content of a doc comment: each line of text on its own " * " line. */
  private static String docContent(String text)
  {
    StringBuilder sb = new StringBuilder("\n");
    for (String line : text.split("\n"))
      sb.append(" * ").append(line).append("\n");
    return sb.append(" ").toString();
  }

  /** Adds a block tag ("@return", "@param") with its description to a doc comment. */
  public static void addDocTag(oracle.javatools.parser.java.v2.model.doc.SourceDocComment comment, String tag, String description)
  {
    comment.addTag(tag, description);
  }

  /** Adds return expression; (the expression's source text) at the end of the block. */
  public static SourceStatement addReturn(SourceBlock block, String expression)
  {
    SourceStatement s = add(block, new com.github.javaparser.ast.stmt.ReturnStmt(expression(expression)));
    block.getOwningSourceFile().regenerate();
    return s;
  }

  /**
   * Keeps a blank line after (after true) or before the method; the printed source already
   * separates members by a blank line, so nothing more is needed.
   */
  public static void addBlankLine(SourceMethod method, boolean after)
  {
  }

  /** Adds a statement written as text at the end of the block. */
  public static SourceStatement addStatement(SourceBlock block, String statement)
  {
    SourceStatement s = add(block, StaticJavaParser.parseStatement(statement.trim()));
    block.getOwningSourceFile().regenerate();
    return s;
  }

  /** Adds a blank line at the end of the block: an empty statement, printed as an empty line. */
  public static void addBlankLine(SourceBlock block)
  {
    EmptyStmt blank = new EmptyStmt();
    blank.setData(BLANK_LINE, Boolean.TRUE);
    // in a file whose layout is kept, it takes the (empty) text of a node that printer prints as nothing
    com.github.javaparser.ast.type.UnknownType none = new com.github.javaparser.ast.type.UnknownType();
    com.github.javaparser.printer.lexicalpreservation.LexicalPreservingPrinter.print(none);
    com.github.javaparser.ast.DataKey text = com.github.javaparser.printer.lexicalpreservation.LexicalPreservingPrinter.NODE_TEXT_DATA;
    blank.setData(text, none.getData(text));
    add(block, blank);
    block.getBlockStmt().findCompilationUnit().ifPresent(unit -> unit.printer(BLANK_LINES));
  }

  private static final com.github.javaparser.ast.DataKey<Boolean> BLANK_LINE = new com.github.javaparser.ast.DataKey<Boolean>()
  {
  };

  // the standard printer, with the blank lines of addBlankLine left empty
  private static final com.github.javaparser.printer.Printer BLANK_LINES = new com.github.javaparser.printer.DefaultPrettyPrinter(
    config -> new com.github.javaparser.printer.DefaultPrettyPrinterVisitor(config)
    {
      public void visit(EmptyStmt n, Void arg)
      {
        if (!n.containsData(BLANK_LINE))
          super.visit(n, arg);
      }
    }, new com.github.javaparser.printer.configuration.DefaultPrinterConfiguration());

  /** Adds if (condition) thenBlock else elseBlock at the end of the block. */
  public static SourceStatement addIfElseStatement(SourceBlock block, String condition, SourceBlock thenBlock, SourceBlock elseBlock)
  {
    SourceStatement s = add(block, new IfStmt(expression(condition), thenBlock.getBlockStmt(), elseBlock.getBlockStmt()));
    block.getOwningSourceFile().regenerate();
    return s;
  }

  // adds a top-level interface (java.lang.reflect.Modifier bits) of that name to the file
  public static SourceClass addInterface(SourceFile file, String name, int modifiers)
  {
    SourceClass cls = file.getFactory().createClass(modifiers, name);
    ((com.github.javaparser.ast.body.ClassOrInterfaceDeclaration) cls.getTypeDeclaration()).setInterface(true);
    cls.addSelf(file);
    return (SourceClass) file.wrap(cls.getTypeDeclaration());
  }

  /** createTryCatchStatement: the same as addTryCatchStatement (the servlet wizard's name for it). */
  public static SourceStatement createTryCatchStatement(SourceBlock block, SourceBlock tryBlock, String exceptionType,
                                                        String name, SourceBlock catchBlock)
  {
    return addTryCatchStatement(block, tryBlock, exceptionType, name, catchBlock);
  }
}
