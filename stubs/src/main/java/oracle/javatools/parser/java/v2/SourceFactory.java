// Stand-in for the IDE's Java source factory: makes new classes, members, statements and expressions for a source file, as JavaParser nodes.
package oracle.javatools.parser.java.v2;

import java.util.List;

import com.github.javaparser.StaticJavaParser;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.ast.body.ConstructorDeclaration;
import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.body.VariableDeclarator;
import com.github.javaparser.ast.expr.AssignExpr;
import com.github.javaparser.ast.stmt.BlockStmt;
import com.github.javaparser.ast.stmt.ExpressionStmt;
import com.github.javaparser.ast.stmt.ReturnStmt;
import com.github.javaparser.ast.type.Type;

import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;

public class SourceFactory
{
  private final SourceFile file;

  public SourceFactory(SourceFile file)
  {
    this.file = file;
  }

  /** The type referred to; none (a method's return type) is void. */
  private static Type type(SourceTypeReference type)
  {
    return type == null ? new com.github.javaparser.ast.type.VoidType() : StaticJavaParser.parseType(type.getName());
  }

  private static NodeList<Parameter> parameters(SourceFormalParameterList params)
  {
    return params == null ? new NodeList<Parameter>() : params.getParameterNodes();
  }

  private static BlockStmt block(SourceBlock block)
  {
    return block == null ? new BlockStmt() : block.getBlockStatement();
  }

  /** A class (java.lang.reflect.Modifier bits) of that name. */
  public SourceClass createClass(int modifiers, String name)
  {
    ClassOrInterfaceDeclaration decl = new ClassOrInterfaceDeclaration();
    decl.setName(name);
    decl.setModifiers(oracle.javatools.parser.java.v2.model.SourceModifiers.of(modifiers));
    return new SourceClass(decl, file);
  }

  /** The class declared in text ("class Foo{}"). */
  public SourceClass createClass(String text)
  {
    return new SourceClass(StaticJavaParser.parseTypeDeclaration(text).asClassOrInterfaceDeclaration(), file);
  }

  /** A type reference as written ("String", "int[]", "com.acme.Order"). */
  public SourceTypeReference createType(String name)
  {
    return new SourceTypeReference(StaticJavaParser.parseType(name), file);
  }

  // a type reference from its text ("java.util.Collection", "List<Order>"); null where the text is no type
  public SourceTypeReference createTypeFromText(String text)
  {
    try
    {
      return createType(text);
    }
    catch (com.github.javaparser.ParseProblemException e)
    {
      return null;
    }
  }

  /** A constructor with these parameters (or none), throws list (unused) and body (or an empty one). */
  public SourceMethod createConstructor(SourceFormalParameterList params, List thrown, SourceBlock body)
  {
    ConstructorDeclaration decl = new ConstructorDeclaration();
    decl.setName("_");
    decl.setParameters(parameters(params));
    decl.setBody(block(body));
    return new SourceMethod(decl, file);
  }

  /** A method returning returnType, with these parameters (or none), throws clause (or none) and body (or none yet). */
  public SourceMethod createMethod(SourceTypeReference returnType, String name, SourceFormalParameterList params,
                                   oracle.javatools.parser.java.v2.model.SourceThrowsClause thrown, SourceBlock body)
  {
    MethodDeclaration decl = new MethodDeclaration();
    decl.setName(name);
    decl.setType(type(returnType));
    decl.setParameters(parameters(params));
    if (thrown != null)
      for (SourceTypeReference t : (java.util.List<SourceTypeReference>) thrown.getSourceExceptions())
        decl.addThrownException(StaticJavaParser.parseClassOrInterfaceType(t.getName()));
    decl.setBody(block(body));
    return new SourceMethod(decl, file);
  }

  public SourceBlock createBlock()
  {
    return new SourceBlock(new BlockStmt(), file);
  }

  public SourceFormalParameterList createFormalParameterList()
  {
    return new SourceFormalParameterList(file);
  }

  public SourceFormalParameterList createFormalParameterList(SourceVariable parameter)
  {
    SourceFormalParameterList list = new SourceFormalParameterList(file);
    list.getSourceParameters().add(parameter);
    return list;
  }

  /** A variable (a parameter, once in a parameter list) of that type and name. */
  public oracle.javatools.parser.java.v2.model.SourceLocalVariable createLocalVariable(SourceTypeReference type, String name)
  {
    return new oracle.javatools.parser.java.v2.model.SourceLocalVariable(new Parameter(type(type), name), file, null);
  }

  // the same with modifiers (java.lang.reflect.Modifier bits: final)
  public oracle.javatools.parser.java.v2.model.SourceLocalVariable createLocalVariable(int modifiers, SourceTypeReference type, String name)
  {
    Parameter p = new Parameter(type(type), name);
    p.setModifiers(oracle.javatools.parser.java.v2.model.SourceModifiers.of(modifiers));
    return new oracle.javatools.parser.java.v2.model.SourceLocalVariable(p, file, null);
  }

  /** A field (java.lang.reflect.Modifier bits) of that type and name. */
  public SourceFieldDeclaration createFieldDeclaration(int modifiers, SourceTypeReference type, String name)
  {
    FieldDeclaration decl = new FieldDeclaration(
      oracle.javatools.parser.java.v2.model.SourceModifiers.of(modifiers), new VariableDeclarator(type(type), name));
    return new SourceFieldDeclaration(decl, file);
  }

  /** An expression from its text ("m_name", "value"). */
  public SourceExpression createExpression(String text)
  {
    text = text.trim();
    if (text.endsWith(";"))
      text = text.substring(0, text.length() - 1);
    if (text.equals("super"))
      return new SourceExpression(new com.github.javaparser.ast.expr.SuperExpr(), file);
    if (text.startsWith("this(") || text.startsWith("super("))
      return new SourceExpression(StaticJavaParser.parseExplicitConstructorInvocationStmt(text + ";"), file);
    com.github.javaparser.ast.expr.Expression parsed = StaticJavaParser.parseExpression(text);
    if (parsed.isMethodCallExpr())
      return new oracle.javatools.parser.java.v2.model.expression.CompiledInvokeExpression(parsed, file);
    return new SourceExpression(parsed, file);
  }

  /** An assignment; the operator code 6 is the plain "=". */
  public oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression createAssignment(byte operator, SourceExpression target, SourceExpression value) // an assignment
  {
    return new oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression(new AssignExpr(target.getExpression(), value.getExpression(),
                                               AssignExpr.Operator.ASSIGN), file);
  }

  public oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement createExpressionStatement(SourceExpression expression)
  {
    return new oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement(new ExpressionStmt(expression.getExpression()), file);
  }

  public oracle.javatools.parser.java.v2.model.statement.SourceReturnStatement createReturnStatement(SourceExpression expression)
  {
    return new oracle.javatools.parser.java.v2.model.statement.SourceReturnStatement(new ReturnStmt(expression.getExpression()), file);
  }

  /** An import of a type ("java.util.List") or, ending in ".*", of a package. */
  public oracle.javatools.parser.java.v2.model.SourceImport createImportDeclaration(String name)
  {
    boolean onDemand = name.endsWith(".*");
    String imported = onDemand ? name.substring(0, name.length() - 2) : name;
    return new oracle.javatools.parser.java.v2.model.SourceImport(
      new com.github.javaparser.ast.ImportDeclaration(imported, false, onDemand), file);
  }

  /** A primitive type by its type code (0 boolean, 9 void). */
  public SourceTypeReference createType(byte code)
  {
    switch (code)
    {
      case 0: return createType("boolean");
      case 4: return createType("int");
      case 9: return createType("void");
      default: throw new IllegalArgumentException("type code " + code);
    }
  }

  /** A block of the statements written in text. */
  public SourceBlock createBlock(String text)
  {
    return new SourceBlock(StaticJavaParser.parseBlock("{" + text + "}"), file);
  }

  /** A local variable of that type and name with an initial value. */
  public oracle.javatools.parser.java.v2.model.SourceLocalVariable createLocalVariable(SourceTypeReference type, String name,
                                                                                     SourceExpression initializer)
  {
    return new oracle.javatools.parser.java.v2.model.SourceLocalVariable(new Parameter(type(type), name), file, initializer);
  }

  /** The arguments of a call, in order. */
  public oracle.javatools.parser.java.v2.model.expression.SourceListExpression createArgumentList(SourceExpression... arguments)
  {
    NodeList<com.github.javaparser.ast.expr.Expression> list = new NodeList<com.github.javaparser.ast.expr.Expression>();
    for (SourceExpression a : arguments)
      list.add(a.getExpression());
    return new oracle.javatools.parser.java.v2.model.expression.SourceListExpression(list, file);
  }

  /** A call of name on target with these arguments (or none). */
  public oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression createMethodCall(
    SourceExpression target, String name, oracle.javatools.parser.java.v2.model.expression.SourceListExpression arguments)
  {
    return new oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression(
      new com.github.javaparser.ast.expr.MethodCallExpr(target == null ? null : target.getExpression(), name,
        arguments == null ? new NodeList<com.github.javaparser.ast.expr.Expression>() : arguments.getExpressions()), file);
  }

  /** A type reference with this many array dimensions ("String", 1 gives String[]). */
  public SourceTypeReference createType(String name, int dimensions)
  {
    StringBuilder type = new StringBuilder(name);
    for (int i = 0; i < dimensions; i++)
      type.append("[]");
    return createType(type.toString());
  }

  /** A throws clause of these types, in order. */
  public oracle.javatools.parser.java.v2.model.SourceThrowsClause createThrowsClause(SourceTypeReference[] types)
  {
    return new oracle.javatools.parser.java.v2.model.SourceThrowsClause(types);
  }

  /** A type argument; kind 0 is the type itself (no wildcard). */
  public oracle.javatools.parser.java.v2.model.SourceTypeArgument createTypeArgument(int kind, SourceTypeReference type)
  {
    if (kind != 0)
      throw new IllegalArgumentException("type argument kind " + kind);
    return new oracle.javatools.parser.java.v2.model.SourceTypeArgument(type(type), file);
  }

  /** A parameter list of these variables, in order. */
  public SourceFormalParameterList createFormalParameterList(SourceVariable[] parameters)
  {
    SourceFormalParameterList list = new SourceFormalParameterList(file);
    for (SourceVariable p : parameters)
      list.getSourceParameters().add(p);
    return list;
  }

  /** An array constant of these values: {a, b}. */
  public SourceExpression createArrayConstant(SourceExpression[] values)
  {
    NodeList<com.github.javaparser.ast.expr.Expression> list = new NodeList<com.github.javaparser.ast.expr.Expression>();
    for (SourceExpression v : values)
      list.add(v.getExpression());
    return new SourceExpression(new com.github.javaparser.ast.expr.ArrayInitializerExpr(list), file);
  }

  /** An annotation used as a value (an element of another annotation). */
  public SourceExpression createAnnotationExpression(oracle.javatools.parser.java.v2.model.SourceAnnotation annotation)
  {
    return new SourceExpression(annotation.getAnnotationExpr(), file);
  }

  /** An expression from its text (as createExpression). */
  public SourceExpression createExpressionFromText(String text)
  {
    return createExpression(text);
  }

  /** A statement from its source text ("e.printStackTrace();"). */
  public SourceStatement createStatementFromText(String text)
  {
    return new SourceStatement(StaticJavaParser.parseStatement(text.trim()), file);
  }

  /** The block as a statement (the body of a try or catch). */
  public oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement createBlockStatement(SourceBlock block) // a block statement
  {
    return new oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement(block(block), file);
  }

  /** try tryBlock catch (variable) catchBlock. */
  public oracle.javatools.parser.java.v2.model.statement.SourceTryStatement createTryCatchStatement(SourceStatement tryBlock, SourceVariable variable, SourceStatement catchBlock)
  {
    com.github.javaparser.ast.stmt.CatchClause clause = new com.github.javaparser.ast.stmt.CatchClause(
      new Parameter(type(variable.getSourceType()), variable.getName()), (BlockStmt) catchBlock.getNode());
    return new oracle.javatools.parser.java.v2.model.statement.SourceTryStatement(new com.github.javaparser.ast.stmt.TryStmt((BlockStmt) tryBlock.getNode(),
      new NodeList<com.github.javaparser.ast.stmt.CatchClause>(clause), null), file);
  }

  /** A local variable declaration of that type and name with an initial value (or none). */
  public oracle.javatools.parser.java.v2.model.SourceLocalVariable createLocalVariableDeclaration(SourceTypeReference type, String name,
                                                                                                SourceExpression initializer)
  {
    return createLocalVariable(type, name, initializer);
  }

  /** A throws clause of one type. */
  public oracle.javatools.parser.java.v2.model.SourceThrowsClause createThrowsClause(SourceTypeReference type)
  {
    return createThrowsClause(new SourceTypeReference[] { type });
  }

  /** The text of a doc comment's description or tag. */
  public oracle.javatools.parser.java.v2.model.doc.SourceDocTextFragment createDocTextFragment(String text) // the part's own type
  {
    return new oracle.javatools.parser.java.v2.model.doc.SourceDocTextFragment(text);
  }

  /** A description made of that text. */
  public oracle.javatools.parser.java.v2.model.doc.SourceDocDescription createDocDescription(oracle.javatools.parser.java.v2.model.doc.SourceDocText text) // the part's own type
  {
    return new oracle.javatools.parser.java.v2.model.doc.SourceDocDescription(text.getText());
  }

  /** The name of a block tag ("@return"). */
  public oracle.javatools.parser.java.v2.model.doc.SourceDocTagName createDocTagName(String name) // the part's own type
  {
    return new oracle.javatools.parser.java.v2.model.doc.SourceDocTagName(name);
  }

  /** A block tag (name and description) to add to a doc comment. */
  public oracle.javatools.parser.java.v2.model.doc.SourceDocBlockTag createDocBlockTag(oracle.javatools.parser.java.v2.model.doc.SourceDocText name,
                                                                                  oracle.javatools.parser.java.v2.model.doc.SourceDocText description) // the part's own type
  {
    return new oracle.javatools.parser.java.v2.model.doc.SourceDocBlockTag(name.getText() + " " + description.getText());
  }

  // a reference to the class of that name, for a doc tag (@see)
  public oracle.javatools.parser.java.v2.model.doc.SourceDocReference createDocClassReference(String className)
  {
    return new oracle.javatools.parser.java.v2.model.doc.SourceDocReference(StaticJavaParser.parseName(className), file);
  }

  // a block tag naming a reference (@see, @throws), with a description or none
  public oracle.javatools.parser.java.v2.model.doc.SourceDocBlockTag createDocBlockTag(oracle.javatools.parser.java.v2.model.doc.SourceDocText name,
                                                                                  oracle.javatools.parser.java.v2.model.doc.SourceDocReference reference,
                                                                                  oracle.javatools.parser.java.v2.model.doc.SourceDocText description)
  {
    // a reference in the file reads as written there; a new one (createDocClassReference) as its name
    String named = reference.getNode().findCompilationUnit().isPresent() ? reference.getText() : reference.getNode().toString();
    return new oracle.javatools.parser.java.v2.model.doc.SourceDocBlockTag(name.getText() + " " + named
                                                                           + (description == null ? "" : " " + description.getText()));
  }

  /** An annotation of that name (as written: short or qualified) without arguments, to add to a declaration's annotations. */
  public oracle.javatools.parser.java.v2.model.SourceAnnotation createAnnotation(String name)
  {
    return new oracle.javatools.parser.java.v2.model.SourceAnnotation(
      new com.github.javaparser.ast.expr.MarkerAnnotationExpr(StaticJavaParser.parseName(name)), file);
  }

  // an annotation from its source text (@JoinColumns({ ... }))
  public oracle.javatools.parser.java.v2.model.SourceAnnotation createAnnotationFromText(String text)
  {
    return new oracle.javatools.parser.java.v2.model.SourceAnnotation(StaticJavaParser.parseAnnotation(text.trim()), file);
  }

  /** An annotation of that name with these arguments: name=value pairs, or one value. */
  public oracle.javatools.parser.java.v2.model.SourceAnnotation createAnnotation(String name,
    oracle.javatools.parser.java.v2.model.expression.SourceListExpression arguments)
  {
    NodeList<com.github.javaparser.ast.expr.Expression> args = arguments.getExpressions();
    com.github.javaparser.ast.expr.Name n = StaticJavaParser.parseName(name);
    if (args.isEmpty())
      return createAnnotation(name);
    if (args.size() == 1 && !args.get(0).isAssignExpr())
      return new oracle.javatools.parser.java.v2.model.SourceAnnotation(
        new com.github.javaparser.ast.expr.SingleMemberAnnotationExpr(n, args.get(0).clone()), file);
    NodeList<com.github.javaparser.ast.expr.MemberValuePair> pairs = new NodeList<com.github.javaparser.ast.expr.MemberValuePair>();
    for (com.github.javaparser.ast.expr.Expression e : args)
    {
      if (!e.isAssignExpr())
        throw new IllegalArgumentException("annotation argument not name=value: " + e);
      AssignExpr a = e.asAssignExpr();
      pairs.add(new com.github.javaparser.ast.expr.MemberValuePair(a.getTarget().toString(), a.getValue().clone()));
    }
    return new oracle.javatools.parser.java.v2.model.SourceAnnotation(
      new com.github.javaparser.ast.expr.NormalAnnotationExpr(n, pairs), file);
  }

  /** These expressions as a list (as createArgumentList). */
  public oracle.javatools.parser.java.v2.model.expression.SourceListExpression createExpressionList(SourceExpression[] expressions)
  {
    return createArgumentList(expressions);
  }

  /** A statement from its source text (as createStatementFromText). */
  public SourceStatement createStatement(String text)
  {
    return createStatementFromText(text);
  }

  /** A block holding these statements, in order. */
  public SourceBlock createBlock(oracle.javatools.parser.java.v2.model.SourceElement[] statements)
  {
    BlockStmt block = new BlockStmt();
    for (oracle.javatools.parser.java.v2.model.SourceElement s : statements)
      block.addStatement((com.github.javaparser.ast.stmt.Statement) s.getNode());
    return new SourceBlock(block, file);
  }

  /** catch (variable) block, to add to a try statement's catch clauses (an empty block when block is null). */
  public oracle.javatools.parser.java.v2.model.statement.SourceCatchClause createCatchClause(
    oracle.javatools.parser.java.v2.model.SourceLocalVariable variable, SourceStatement block)
  {
    return new oracle.javatools.parser.java.v2.model.statement.SourceCatchClause(new com.github.javaparser.ast.stmt.CatchClause(
      new Parameter(type(variable.getSourceType()), variable.getName()), block == null ? new BlockStmt() : (BlockStmt) block.getNode()), file); // an empty block for none
  }

  // the statements and comments the EJB generators write
  /** A comment written as a statement of a block ("// text" or a block comment, as given). */
  public SourceStatement createComment(String text)
  {
    com.github.javaparser.ast.stmt.EmptyStmt stmt = new com.github.javaparser.ast.stmt.EmptyStmt();
    String t = text.trim();
    if (t.startsWith("//"))
      stmt.setComment(new com.github.javaparser.ast.comments.LineComment(t.substring(2)));
    else if (t.startsWith("/*") && t.endsWith("*/"))
      stmt.setComment(new com.github.javaparser.ast.comments.BlockComment(t.substring(2, t.length() - 2)));
    else
      stmt.setComment(new com.github.javaparser.ast.comments.LineComment(" " + t));
    return new SourceStatement(stmt, file);
  }

  /** A doc comment holding the text (for setDocComment). */
  public oracle.javatools.parser.java.v2.model.doc.SourceDocComment createDocComment(String text)
  {
    String t = text.trim();
    if (t.startsWith("/**") && t.endsWith("*/"))
      t = t.substring(3, t.length() - 2);
    // a comment of several lines keeps its lines
    return new oracle.javatools.parser.java.v2.model.doc.SourceDocComment(
      new com.github.javaparser.ast.comments.JavadocComment(t.indexOf('\n') >= 0 ? t : " " + t.trim() + " "), file);
  }

  /** A local variable declaration statement (java.lang.reflect.Modifier bits) of that type and name, with an initial value or none. */
  public oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration createLocalVariableDeclaration(
    int modifiers, SourceTypeReference type, String name, SourceExpression initializer)
  {
    com.github.javaparser.ast.body.VariableDeclarator var = new com.github.javaparser.ast.body.VariableDeclarator(type(type), name);
    if (initializer != null)
      var.setInitializer(initializer.getExpression().clone());
    com.github.javaparser.ast.expr.VariableDeclarationExpr decl = new com.github.javaparser.ast.expr.VariableDeclarationExpr(
      oracle.javatools.parser.java.v2.model.SourceModifiers.of(modifiers), new NodeList<com.github.javaparser.ast.body.VariableDeclarator>(var));
    return new oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration(
      new com.github.javaparser.ast.stmt.ExpressionStmt(decl), file);
  }

  public oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration createLocalVariableDeclaration(
    int modifiers, SourceTypeReference type, String name)
  {
    return createLocalVariableDeclaration(modifiers, type, name, null);
  }

  /** if (condition) then. */
  public oracle.javatools.parser.java.v2.model.statement.SourceIfStatement createIfStatement(SourceExpression condition, SourceStatement then)
  {
    return createIfStatement(condition, then, null);
  }

  /** if (condition) then else elseClause (from createElseClause; null for none). */
  public oracle.javatools.parser.java.v2.model.statement.SourceIfStatement createIfStatement(SourceExpression condition, SourceStatement then,
                                                                                           SourceStatement elseClause)
  {
    com.github.javaparser.ast.expr.Expression cond = condition.getExpression().clone();
    if (cond instanceof com.github.javaparser.ast.expr.EnclosedExpr)
      cond = ((com.github.javaparser.ast.expr.EnclosedExpr) cond).getInner();
    com.github.javaparser.ast.stmt.IfStmt stmt = new com.github.javaparser.ast.stmt.IfStmt(cond,
      (com.github.javaparser.ast.stmt.Statement) then.getNode(),
      elseClause == null ? null : (com.github.javaparser.ast.stmt.Statement) elseClause.getNode());
    return new oracle.javatools.parser.java.v2.model.statement.SourceIfStatement(stmt, file);
  }

  /** The else part of an if statement: the statement it runs. */
  public SourceStatement createElseClause(SourceStatement statement)
  {
    return statement;
  }

  /** while (condition) body. */
  public oracle.javatools.parser.java.v2.model.statement.SourceWhileStatement createWhileStatement(SourceExpression condition, SourceStatement body)
  {
    com.github.javaparser.ast.expr.Expression cond = condition.getExpression().clone();
    if (cond instanceof com.github.javaparser.ast.expr.EnclosedExpr)
      cond = ((com.github.javaparser.ast.expr.EnclosedExpr) cond).getInner();
    return new oracle.javatools.parser.java.v2.model.statement.SourceWhileStatement(
      new com.github.javaparser.ast.stmt.WhileStmt(cond, (com.github.javaparser.ast.stmt.Statement) body.getNode()), file);
  }

  /** A name standing alone as an expression. */
  public oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression createSimpleNameExpression(String name)
  {
    return new oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression(
      new com.github.javaparser.ast.expr.NameExpr(name), file);
  }

  // a cast of expression to type, a type used as an expression, an expression in parentheses
  public oracle.javatools.parser.java.v2.model.expression.SourceTypecastExpression createTypecast(SourceTypeReference type,
                                                                                                   SourceExpression expression)
  {
    return new oracle.javatools.parser.java.v2.model.expression.SourceTypecastExpression(
      new com.github.javaparser.ast.expr.CastExpr(type(type), expression.getExpression()), file);
  }

  public SourceExpression createTypeExpression(SourceTypeReference type)
  {
    return new SourceExpression(new com.github.javaparser.ast.expr.TypeExpr(type(type)), file);
  }

  public SourceExpression createWrapperExpression(SourceExpression expression)
  {
    return new SourceExpression(new com.github.javaparser.ast.expr.EnclosedExpr(expression.getExpression()), file);
  }

  // a description made of fragments, and a doc comment of a description and block tags
  public oracle.javatools.parser.java.v2.model.doc.SourceDocDescription createDocDescription(oracle.javatools.parser.java.v2.model.doc.SourceDocTextFragment[] fragments)
  {
    StringBuilder text = new StringBuilder();
    for (oracle.javatools.parser.java.v2.model.doc.SourceDocTextFragment f : fragments)
      if (f != null)
        text.append(f.getText());
    return new oracle.javatools.parser.java.v2.model.doc.SourceDocDescription(text.toString());
  }

  // a doc comment of a description alone
  public oracle.javatools.parser.java.v2.model.doc.SourceDocComment createDocComment(oracle.javatools.parser.java.v2.model.doc.SourceDocDescription description)
  {
    return createDocComment(description, null);
  }

  public oracle.javatools.parser.java.v2.model.doc.SourceDocComment createDocComment(oracle.javatools.parser.java.v2.model.doc.SourceDocDescription description,
                                                                                  oracle.javatools.parser.java.v2.model.doc.SourceDocBlockTag[] tags)
  {
    StringBuilder text = new StringBuilder("\n");
    for (String line : description.getText().split("\n"))
      if (line.trim().length() > 0)
        text.append(" * ").append(line.trim()).append("\n");
    for (int i = 0; tags != null && i < tags.length; i++)
    {
      String[] lines = tags[i].getText().split("\n");
      text.append(" * ").append(lines[0].trim());
      for (int k = 1; k < lines.length; k++)
        if (lines[k].trim().length() > 0)
          text.append(" ").append(lines[k].trim());
      text.append("\n");
    }
    return new oracle.javatools.parser.java.v2.model.doc.SourceDocComment(
      new com.github.javaparser.ast.comments.JavadocComment(text.append(" ").toString()), file);
  }

  // the declaration statement of a local variable (the variable adds itself to a block as one), and a blank line
  public oracle.javatools.parser.java.v2.model.SourceLocalVariable createLocalVariableDeclaration(
    oracle.javatools.parser.java.v2.model.SourceLocalVariable variable)
  {
    return variable;
  }

  public SourceStatement createBlankline()
  {
    return new SourceStatement(new com.github.javaparser.ast.stmt.EmptyStmt(), file);
  }

  /** A field without modifiers: type name. */
  public SourceFieldDeclaration createFieldDeclaration(SourceTypeReference type, String name)
  {
    return createFieldDeclaration(0, type, name);
  }

  // a field with these modifiers: type name = initializer (none when initializer is null)
  public SourceFieldDeclaration createFieldDeclaration(int modifiers, SourceTypeReference type, String name, SourceExpression initializer)
  {
    SourceFieldDeclaration field = createFieldDeclaration(modifiers, type, name);
    if (initializer != null)
      ((com.github.javaparser.ast.body.FieldDeclaration) field.getFieldDeclaration()).getVariable(0)
        .setInitializer(initializer.getExpression().clone());
    return field;
  }

  /** A field without modifiers: type name = initializer. */
  public SourceFieldDeclaration createFieldDeclaration(SourceTypeReference type, String name, SourceExpression initializer)
  {
    SourceFieldDeclaration field = createFieldDeclaration(0, type, name);
    ((com.github.javaparser.ast.body.FieldDeclaration) field.getFieldDeclaration()).getVariable(0)
      .setInitializer(initializer.getExpression().clone());
    return field;
  }

  /** A local variable without modifiers or initializer: type name; */
  public oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration createLocalVariableDeclaration(SourceTypeReference type, String name)
  {
    return createLocalVariableDeclaration(0, type, name, null);
  }

  /** target = value (the operator given as an int code). */
  public oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression createAssignment(int operator, SourceExpression target, SourceExpression value)
  {
    return createAssignment((byte) operator, target, value);
  }

  /** if (condition) then else elseStatement. */
  public oracle.javatools.parser.java.v2.model.statement.SourceIfStatement createIfElseStatement(SourceExpression condition, SourceStatement then,
                                                                                               SourceStatement elseStatement)
  {
    return createIfStatement(condition, then, createElseClause(elseStatement));
  }

  // the trees the JSR-198 bridge makes, as JavaParser nodes of the file (placed when added)

  private oracle.javatools.parser.java.v2.model.SourceElement el(com.github.javaparser.ast.Node node)
  {
    return file.wrap(node);
  }

  private static com.github.javaparser.ast.expr.Expression expr(oracle.javatools.parser.java.v2.model.SourceElement e)
  {
    return e == null ? null : (com.github.javaparser.ast.expr.Expression) e.getNode();
  }

  private static com.github.javaparser.ast.stmt.Statement stmt(oracle.javatools.parser.java.v2.model.SourceElement s)
  {
    return s == null ? null : (com.github.javaparser.ast.stmt.Statement) s.getNode();
  }

  private static NodeList<com.github.javaparser.ast.expr.Expression> list(oracle.javatools.parser.java.v2.model.expression.SourceListExpression l)
  {
    return l == null ? new NodeList<com.github.javaparser.ast.expr.Expression>() : l.getExpressions();
  }

  private static NodeList<com.github.javaparser.ast.type.ClassOrInterfaceType> classTypes(SourceTypeReference[] types)
  {
    NodeList<com.github.javaparser.ast.type.ClassOrInterfaceType> list = new NodeList<com.github.javaparser.ast.type.ClassOrInterfaceType>();
    for (int i = 0; types != null && i < types.length; i++)
      if (types[i] != null) // a clause of no type (extends nothing) names none
        list.add(StaticJavaParser.parseClassOrInterfaceType(types[i].getName()));
    return list;
  }

  private static NodeList<com.github.javaparser.ast.type.TypeParameter> typeParameters(oracle.javatools.parser.java.v2.model.SourceTypeParameter[] parameters)
  {
    NodeList<com.github.javaparser.ast.type.TypeParameter> list = new NodeList<com.github.javaparser.ast.type.TypeParameter>();
    for (int i = 0; parameters != null && i < parameters.length; i++)
      list.add((com.github.javaparser.ast.type.TypeParameter) parameters[i].getNode());
    return list;
  }

  /** A name (of a declaration). */
  public oracle.javatools.parser.java.v2.model.SourceElement createName(String name)
  {
    return el(new com.github.javaparser.ast.expr.SimpleName(name));
  }

  /** The block that text writes ("{ ... }"). */
  public oracle.javatools.parser.java.v2.model.SourceElement createBlockFromText(String text)
  {
    return el(StaticJavaParser.parseBlock(text));
  }

  /** The class that text declares. */
  public oracle.javatools.parser.java.v2.model.SourceElement createClassFromText(String text)
  {
    return el(StaticJavaParser.parseTypeDeclaration(text));
  }

  /** The doc comment text writes ("/** ... *\/"). */
  public oracle.javatools.parser.java.v2.model.SourceElement createDocCommentFromText(String text)
  {
    String content = text.trim();
    if (content.startsWith("/**"))
      content = content.substring(3);
    if (content.endsWith("*/"))
      content = content.substring(0, content.length() - 2);
    return el(new com.github.javaparser.ast.comments.JavadocComment(content));
  }

  /** The member (field, method, constructor, class, initializer) text declares. */
  public oracle.javatools.parser.java.v2.model.SourceElement createMemberFromText(String text)
  {
    return el(StaticJavaParser.parseBodyDeclaration(text));
  }

  /** The statement, local variable declaration or local class text writes. */
  public oracle.javatools.parser.java.v2.model.SourceElement createBlockElementFromText(String text)
  {
    com.github.javaparser.ast.stmt.Statement s = StaticJavaParser.parseStatement(text);
    return s.isLocalClassDeclarationStmt() ? el(s.asLocalClassDeclarationStmt().getClassDeclaration()) : el(s);
  }

  /** A type parameter of that name with these bounds. */
  public oracle.javatools.parser.java.v2.model.SourceElement createTypeParameter(String name, SourceTypeReference[] bounds)
  {
    return el(new com.github.javaparser.ast.type.TypeParameter(name, classTypes(bounds)));
  }

  /** package name; */
  public oracle.javatools.parser.java.v2.model.SourceElement createPackageDeclaration(String name)
  {
    return el(new com.github.javaparser.ast.PackageDeclaration(StaticJavaParser.parseName(name)));
  }

  /** An import of name ("a.B", "a.*"); static when modifiers hold the static bit (8). */
  public oracle.javatools.parser.java.v2.model.SourceImport createImportDeclaration(int modifiers, String name) // an import
  {
    boolean onDemand = name.endsWith(".*");
    return (oracle.javatools.parser.java.v2.model.SourceImport) el(new com.github.javaparser.ast.ImportDeclaration(onDemand ? name.substring(0, name.length() - 2) : name,
                                                               java.lang.reflect.Modifier.isStatic(modifiers), onDemand));
  }

  /** A class of that kind (0 class, 1 interface, 2 enum, 3 annotation type) with these parts (any may be null). */
  public SourceClass createClass(int kind, String name, oracle.javatools.parser.java.v2.model.SourceTypeParameter[] typeParameters,
                                 oracle.javatools.parser.java.v2.model.SourceSuperclassClause superclass,
                                 oracle.javatools.parser.java.v2.model.SourceInterfacesClause interfaces,
                                 oracle.javatools.parser.java.v2.model.SourceClassBody body)
  {
    com.github.javaparser.ast.body.TypeDeclaration<?> type;
    if (kind == 2)
      type = new com.github.javaparser.ast.body.EnumDeclaration(new NodeList<com.github.javaparser.ast.Modifier>(), name);
    else if (kind == 3)
      type = new com.github.javaparser.ast.body.AnnotationDeclaration(new NodeList<com.github.javaparser.ast.Modifier>(), name);
    else
    {
      ClassOrInterfaceDeclaration decl = new ClassOrInterfaceDeclaration(new NodeList<com.github.javaparser.ast.Modifier>(), kind == 1, name);
      decl.setTypeParameters(typeParameters(typeParameters));
      if (superclass != null)
        decl.setExtendedTypes(((ClassOrInterfaceDeclaration) superclass.getNode()).getExtendedTypes());
      if (interfaces != null)
        decl.setImplementedTypes(((ClassOrInterfaceDeclaration) interfaces.getNode()).getImplementedTypes());
      type = decl;
    }
    if (interfaces != null && type instanceof com.github.javaparser.ast.body.EnumDeclaration)
      ((com.github.javaparser.ast.body.EnumDeclaration) type).setImplementedTypes(((ClassOrInterfaceDeclaration) interfaces.getNode()).getImplementedTypes());
    if (body != null)
      type.setMembers((NodeList) ((com.github.javaparser.ast.body.TypeDeclaration<?>) body.getNode()).getMembers());
    return (SourceClass) el(type);
  }

  /** A constructor with these type parameters, parameters, throws clause and body (any may be null). */
  public oracle.javatools.parser.java.v2.model.SourceElement createConstructor(oracle.javatools.parser.java.v2.model.SourceTypeParameter[] typeParameters,
    SourceFormalParameterList params, oracle.javatools.parser.java.v2.model.SourceThrowsClause thrown, SourceBlock body)
  {
    SourceMethod ctor = createConstructor(params, thrown == null ? null : thrown.getSourceExceptions(), body);
    ctor.getCallableDeclaration().setTypeParameters(typeParameters(typeParameters));
    return el(ctor.getNode());
  }

  /** A method with these type parameters, return type, name, parameters, throws clause and body (any but the name may be null). */
  public oracle.javatools.parser.java.v2.model.SourceElement createMethod(oracle.javatools.parser.java.v2.model.SourceTypeParameter[] typeParameters,
    SourceTypeReference returnType, String name, SourceFormalParameterList params,
    oracle.javatools.parser.java.v2.model.SourceThrowsClause thrown, SourceBlock body)
  {
    SourceMethod method = createMethod(returnType == null ? createType("void") : returnType, name, params, thrown, body);
    method.getCallableDeclaration().setTypeParameters(typeParameters(typeParameters));
    return el(method.getNode());
  }

  /** An enum constant name(arguments) { body }. */
  public oracle.javatools.parser.java.v2.model.SourceElement createEnumConstant(String name,
    oracle.javatools.parser.java.v2.model.expression.SourceListExpression arguments, oracle.javatools.parser.java.v2.model.SourceClassBody body)
  {
    NodeList<com.github.javaparser.ast.body.BodyDeclaration<?>> members = body == null ? new NodeList<com.github.javaparser.ast.body.BodyDeclaration<?>>()
      : (NodeList) ((com.github.javaparser.ast.body.TypeDeclaration<?>) body.getNode()).getMembers();
    return el(new com.github.javaparser.ast.body.EnumConstantDeclaration(new NodeList<com.github.javaparser.ast.expr.AnnotationExpr>(),
                                                                          new com.github.javaparser.ast.expr.SimpleName(name), list(arguments), members));
  }

  /** An initializer (static when modifiers hold the static bit) with that block. */
  public oracle.javatools.parser.java.v2.model.SourceElement createClassInitializer(int modifiers, SourceBlock block)
  {
    return el(new com.github.javaparser.ast.body.InitializerDeclaration(java.lang.reflect.Modifier.isStatic(modifiers), block(block)));
  }

  private static VariableDeclarator declarator(oracle.javatools.parser.java.v2.model.SourceElement variable)
  {
    com.github.javaparser.ast.Node n = variable.getNode();
    if (n instanceof VariableDeclarator)
      return (VariableDeclarator) n;
    Parameter p = (Parameter) n;
    return new VariableDeclarator(p.getType().clone(), p.getNameAsString());
  }

  /** A field variable declared like the variable (in a declaration of its own until put in another). */
  public oracle.javatools.parser.java.v2.model.SourceElement createFieldVariable(oracle.javatools.parser.java.v2.model.SourceLocalVariable variable)
  {
    VariableDeclarator v = declarator(variable).clone();
    new FieldDeclaration(new NodeList<com.github.javaparser.ast.Modifier>(), v);
    return el(v);
  }

  // a field variable with these modifiers (java.lang.reflect.Modifier bits): type name
  public oracle.javatools.parser.java.v2.model.SourceFieldVariable createFieldVariable(int modifiers, SourceTypeReference type, String name)
  {
    VariableDeclarator v = new VariableDeclarator(type(type), name);
    new FieldDeclaration(oracle.javatools.parser.java.v2.model.SourceModifiers.of(modifiers), v);
    return (oracle.javatools.parser.java.v2.model.SourceFieldVariable) el(v);
  }

  /** The declaration of one field variable. */
  public oracle.javatools.parser.java.v2.model.SourceFieldDeclaration createFieldDeclaration(oracle.javatools.parser.java.v2.model.SourceFieldVariable variable) // a field declaration
  {
    return createFieldDeclaration(new oracle.javatools.parser.java.v2.model.SourceFieldVariable[] { variable });
  }

  /** One declaration of these field variables (of the first's type). */
  public oracle.javatools.parser.java.v2.model.SourceFieldDeclaration createFieldDeclaration(oracle.javatools.parser.java.v2.model.SourceFieldVariable[] variables) // a field declaration, with the modifiers the first variable was made with
  {
    NodeList<com.github.javaparser.ast.Modifier> modifiers = new NodeList<com.github.javaparser.ast.Modifier>();
    com.github.javaparser.ast.Node holder = variables.length == 0 ? null : variables[0].getNode().getParentNode().orElse(null);
    if (holder instanceof FieldDeclaration)
      for (com.github.javaparser.ast.Modifier m : ((FieldDeclaration) holder).getModifiers())
        modifiers.add(m.clone());
    NodeList<VariableDeclarator> list = new NodeList<VariableDeclarator>();
    for (oracle.javatools.parser.java.v2.model.SourceFieldVariable v : variables)
      list.add((VariableDeclarator) v.getNode());
    return (oracle.javatools.parser.java.v2.model.SourceFieldDeclaration) el(new FieldDeclaration(modifiers, list));
  }

  /** A field declaration declaring what the local declaration declares. */
  public oracle.javatools.parser.java.v2.model.SourceElement createFieldDeclaration(oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration variables)
  {
    com.github.javaparser.ast.Node n = variables.getNode();
    com.github.javaparser.ast.expr.VariableDeclarationExpr d = (com.github.javaparser.ast.expr.VariableDeclarationExpr)
      (n instanceof ExpressionStmt ? ((ExpressionStmt) n).getExpression() : n);
    return el(new FieldDeclaration(d.getModifiers(), d.getVariables()));
  }

  /** extends type (of a class). */
  public oracle.javatools.parser.java.v2.model.SourceSuperclassClause createSuperclassClause(SourceTypeReference type) // the clause's own type
  {
    ClassOrInterfaceDeclaration holder = new ClassOrInterfaceDeclaration();
    holder.setExtendedTypes(classTypes(new SourceTypeReference[] { type }));
    return new oracle.javatools.parser.java.v2.model.SourceSuperclassClause(holder, file);
  }

  /** implements type. */
  public oracle.javatools.parser.java.v2.model.SourceInterfacesClause createInterfacesClause(SourceTypeReference type) // the clause's own type
  {
    return createInterfacesClause(new SourceTypeReference[] { type });
  }

  /** implements types. */
  public oracle.javatools.parser.java.v2.model.SourceInterfacesClause createInterfacesClause(SourceTypeReference[] types)
  {
    ClassOrInterfaceDeclaration holder = new ClassOrInterfaceDeclaration();
    holder.setImplementedTypes(classTypes(types));
    return new oracle.javatools.parser.java.v2.model.SourceInterfacesClause(holder, file);
  }

  /** A class body holding these members. */
  public oracle.javatools.parser.java.v2.model.SourceElement createClassBody(oracle.javatools.parser.java.v2.model.SourceMember[] members)
  {
    ClassOrInterfaceDeclaration holder = new ClassOrInterfaceDeclaration();
    for (int i = 0; members != null && i < members.length; i++)
      holder.addMember((com.github.javaparser.ast.body.BodyDeclaration<?>) members[i].getNode());
    return new oracle.javatools.parser.java.v2.model.SourceClassBody(holder, file);
  }

  /** A formal parameter declared like the variable. */
  public oracle.javatools.parser.java.v2.model.SourceElement createFormalParameter(oracle.javatools.parser.java.v2.model.SourceLocalVariable variable)
  {
    VariableDeclarator v = declarator(variable);
    return el(new Parameter(v.getType().clone(), v.getNameAsString()));
  }

  /** One local declaration of these variables. */
  public oracle.javatools.parser.java.v2.model.SourceElement createLocalVariableDeclaration(oracle.javatools.parser.java.v2.model.SourceLocalVariable[] variables)
  {
    NodeList<VariableDeclarator> list = new NodeList<VariableDeclarator>();
    for (oracle.javatools.parser.java.v2.model.SourceLocalVariable v : variables)
      list.add(declarator(v));
    return el(new ExpressionStmt(new com.github.javaparser.ast.expr.VariableDeclarationExpr(list)));
  }

  /** A block holding these statements, declarations and classes, in order. */
  public oracle.javatools.parser.java.v2.model.SourceElement createBlock(oracle.javatools.parser.java.v2.model.SourceBlockElement[] elements)
  {
    BlockStmt block = new BlockStmt();
    for (oracle.javatools.parser.java.v2.model.SourceBlockElement e : elements)
    {
      com.github.javaparser.ast.Node n = ((oracle.javatools.parser.java.v2.model.SourceElement) e).getNode();
      block.addStatement(n instanceof ClassOrInterfaceDeclaration
        ? new com.github.javaparser.ast.stmt.LocalClassDeclarationStmt((ClassOrInterfaceDeclaration) n) : (com.github.javaparser.ast.stmt.Statement) n);
    }
    return el(block);
  }

  public oracle.javatools.parser.java.v2.model.SourceElement createAssertStatement(SourceExpression condition, SourceExpression message)
  {
    return el(new com.github.javaparser.ast.stmt.AssertStmt(expr(condition), expr(message)));
  }

  public oracle.javatools.parser.java.v2.model.SourceElement createBreakStatement(String label)
  {
    com.github.javaparser.ast.stmt.BreakStmt s = new com.github.javaparser.ast.stmt.BreakStmt();
    s.setLabel(label == null ? null : new com.github.javaparser.ast.expr.SimpleName(label));
    return el(s);
  }

  public oracle.javatools.parser.java.v2.model.SourceElement createContinueStatement(String label)
  {
    com.github.javaparser.ast.stmt.ContinueStmt s = new com.github.javaparser.ast.stmt.ContinueStmt();
    s.setLabel(label == null ? null : new com.github.javaparser.ast.expr.SimpleName(label));
    return el(s);
  }

  /** catch (the list's parameter) block. */
  public oracle.javatools.parser.java.v2.model.SourceElement createCatchClause(SourceFormalParameterList parameters,
    oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement block)
  {
    return el(new com.github.javaparser.ast.stmt.CatchClause(parameters.getParameterNodes().get(0), (BlockStmt) block.getNode()));
  }

  public oracle.javatools.parser.java.v2.model.SourceElement createDoStatement(SourceExpression condition, SourceStatement body)
  {
    return el(new com.github.javaparser.ast.stmt.DoStmt(stmt(body), expr(condition)));
  }

  public oracle.javatools.parser.java.v2.model.SourceElement createEmptyStatement()
  {
    return el(new com.github.javaparser.ast.stmt.EmptyStmt());
  }

  /** finally block (to give a try statement). */
  public oracle.javatools.parser.java.v2.model.SourceElement createFinallyClause(oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement block)
  {
    return new oracle.javatools.parser.java.v2.model.statement.SourceFinallyClause(block.getNode(), file);
  }

  public oracle.javatools.parser.java.v2.model.SourceElement createForStatement(oracle.javatools.parser.java.v2.model.expression.SourceListExpression initializations,
    SourceExpression condition, oracle.javatools.parser.java.v2.model.expression.SourceListExpression updates, SourceStatement body)
  {
    return el(new com.github.javaparser.ast.stmt.ForStmt(list(initializations), expr(condition), list(updates), stmt(body)));
  }

  public oracle.javatools.parser.java.v2.model.SourceElement createForVariableStatement(oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration variables,
    SourceExpression condition, oracle.javatools.parser.java.v2.model.expression.SourceListExpression updates, SourceStatement body)
  {
    com.github.javaparser.ast.Node n = variables.getNode();
    NodeList<com.github.javaparser.ast.expr.Expression> init = new NodeList<com.github.javaparser.ast.expr.Expression>();
    init.add(n instanceof ExpressionStmt ? ((ExpressionStmt) n).getExpression() : (com.github.javaparser.ast.expr.Expression) n);
    return el(new com.github.javaparser.ast.stmt.ForStmt(init, expr(condition), list(updates), stmt(body)));
  }

  public oracle.javatools.parser.java.v2.model.statement.SourceForStatement createForEnhancedStatement(oracle.javatools.parser.java.v2.model.SourceLocalVariable variable, // a for statement
    SourceExpression collection, SourceStatement body)
  {
    return (oracle.javatools.parser.java.v2.model.statement.SourceForStatement) el(new com.github.javaparser.ast.stmt.ForEachStmt(new com.github.javaparser.ast.expr.VariableDeclarationExpr(declarator(variable)),
                                                              expr(collection), stmt(body)));
  }

  /** switch (selector) block: the block's labels and statements become the switch's. */
  public oracle.javatools.parser.java.v2.model.SourceElement createSwitchStatement(SourceExpression selector,
    oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement block)
  {
    return el(StaticJavaParser.parseStatement("switch (" + expr(selector) + ") " + block.getNode()));
  }

  public oracle.javatools.parser.java.v2.model.SourceElement createSynchronizedStatement(SourceExpression lock,
    oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement block)
  {
    return el(new com.github.javaparser.ast.stmt.SynchronizedStmt(expr(lock), (BlockStmt) block.getNode()));
  }

  public oracle.javatools.parser.java.v2.model.SourceElement createThrowStatement(SourceExpression thrown)
  {
    return el(new com.github.javaparser.ast.stmt.ThrowStmt(expr(thrown)));
  }

  private static BlockStmt blockOf(oracle.javatools.parser.java.v2.model.SourceElement block)
  {
    return block == null ? null : (BlockStmt) block.getNode();
  }

  /** try block with these catch clauses and finally clause (either may be missing). */
  public oracle.javatools.parser.java.v2.model.statement.SourceTryStatement createTryStatement(oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement tryBlock, // a try statement
    oracle.javatools.parser.java.v2.model.statement.SourceCatchClause[] catches, oracle.javatools.parser.java.v2.model.statement.SourceFinallyClause finallyClause)
  {
    NodeList<com.github.javaparser.ast.stmt.CatchClause> clauses = new NodeList<com.github.javaparser.ast.stmt.CatchClause>();
    for (int i = 0; catches != null && i < catches.length; i++)
      clauses.add((com.github.javaparser.ast.stmt.CatchClause) catches[i].getNode());
    return (oracle.javatools.parser.java.v2.model.statement.SourceTryStatement) el(new com.github.javaparser.ast.stmt.TryStmt(blockOf(tryBlock), clauses, blockOf(finallyClause)));
  }

  public oracle.javatools.parser.java.v2.model.SourceElement createTryCatchFinallyStatement(oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement tryBlock,
    oracle.javatools.parser.java.v2.model.SourceFormalParameter parameter, oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement catchBlock,
    oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement finallyBlock)
  {
    NodeList<com.github.javaparser.ast.stmt.CatchClause> clauses = new NodeList<com.github.javaparser.ast.stmt.CatchClause>();
    clauses.add(new com.github.javaparser.ast.stmt.CatchClause((Parameter) parameter.getNode(), blockOf(catchBlock)));
    return el(new com.github.javaparser.ast.stmt.TryStmt(blockOf(tryBlock), clauses, blockOf(finallyBlock)));
  }

  public oracle.javatools.parser.java.v2.model.SourceElement createTryFinallyStatement(oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement tryBlock,
    oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement finallyBlock)
  {
    return el(new com.github.javaparser.ast.stmt.TryStmt(blockOf(tryBlock), new NodeList<com.github.javaparser.ast.stmt.CatchClause>(), blockOf(finallyBlock)));
  }

  /** array[index] (the list's first expression). */
  public oracle.javatools.parser.java.v2.model.SourceElement createArrayAccess(SourceExpression array,
    oracle.javatools.parser.java.v2.model.expression.SourceListExpression index)
  {
    return el(new com.github.javaparser.ast.expr.ArrayAccessExpr(expr(array), list(index).get(0)));
  }

  /** new type { values } (type an array type). */
  public SourceExpression createNewInitializedArrayExpression(SourceTypeReference type, // an expression
    oracle.javatools.parser.java.v2.model.expression.SourceListExpression values)
  {
    return (SourceExpression) el(StaticJavaParser.parseExpression("new " + type.getName() + " " + new com.github.javaparser.ast.expr.ArrayInitializerExpr(list(values))));
  }

  /** new element[d1][d2]... with the list's dimensions. */
  public oracle.javatools.parser.java.v2.model.SourceElement createNewUninitializedArrayExpression(SourceTypeReference type,
    oracle.javatools.parser.java.v2.model.expression.SourceListExpression dimensions)
  {
    StringBuilder text = new StringBuilder("new ").append(type.getName().replace("[]", ""));
    for (com.github.javaparser.ast.expr.Expression d : list(dimensions))
      text.append('[').append(d).append(']');
    return el(StaticJavaParser.parseExpression(text.toString()));
  }

  /** outer.new type(arguments) { body } (outer and body may be null). */
  public oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression createNewClassExpression(SourceExpression outer, SourceTypeReference type, // a new expression
    oracle.javatools.parser.java.v2.model.expression.SourceListExpression arguments, oracle.javatools.parser.java.v2.model.SourceClassBody body)
  {
    com.github.javaparser.ast.expr.ObjectCreationExpr e = new com.github.javaparser.ast.expr.ObjectCreationExpr(expr(outer),
      StaticJavaParser.parseClassOrInterfaceType(type.getName()), list(arguments));
    if (body != null)
      e.setAnonymousClassBody((NodeList) ((com.github.javaparser.ast.body.TypeDeclaration<?>) body.getNode()).getMembers());
    return (oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression) el(e);
  }

  /** lhs.name */
  public oracle.javatools.parser.java.v2.model.expression.SourceDotExpression createDotReference(SourceExpression lhs, String name) // a dot expression
  {
    return (oracle.javatools.parser.java.v2.model.expression.SourceDotExpression) el(new com.github.javaparser.ast.expr.FieldAccessExpr(expr(lhs), name));
  }

  private static com.github.javaparser.ast.expr.BinaryExpr.Operator binary(int code)
  {
    switch (code)
    {
      case 1: return com.github.javaparser.ast.expr.BinaryExpr.Operator.PLUS;
      case 3: return com.github.javaparser.ast.expr.BinaryExpr.Operator.AND;
      case 7: return com.github.javaparser.ast.expr.BinaryExpr.Operator.BINARY_AND;
      case 10: return com.github.javaparser.ast.expr.BinaryExpr.Operator.BINARY_OR;
      case 12: return com.github.javaparser.ast.expr.BinaryExpr.Operator.XOR;
      case 17: return com.github.javaparser.ast.expr.BinaryExpr.Operator.DIVIDE;
      case 20: return com.github.javaparser.ast.expr.BinaryExpr.Operator.EQUALS;
      case 21: return com.github.javaparser.ast.expr.BinaryExpr.Operator.GREATER_EQUALS;
      case 22: return com.github.javaparser.ast.expr.BinaryExpr.Operator.GREATER;
      case 25: return com.github.javaparser.ast.expr.BinaryExpr.Operator.LESS_EQUALS;
      case 28: return com.github.javaparser.ast.expr.BinaryExpr.Operator.LEFT_SHIFT;
      case 30: return com.github.javaparser.ast.expr.BinaryExpr.Operator.LESS;
      case 31: return com.github.javaparser.ast.expr.BinaryExpr.Operator.MINUS;
      case 33: return com.github.javaparser.ast.expr.BinaryExpr.Operator.REMAINDER;
      case 35: return com.github.javaparser.ast.expr.BinaryExpr.Operator.MULTIPLY;
      case 42: return com.github.javaparser.ast.expr.BinaryExpr.Operator.NOT_EQUALS;
      case 43: return com.github.javaparser.ast.expr.BinaryExpr.Operator.OR;
      case 51: return com.github.javaparser.ast.expr.BinaryExpr.Operator.SIGNED_RIGHT_SHIFT;
      case 56: return com.github.javaparser.ast.expr.BinaryExpr.Operator.UNSIGNED_RIGHT_SHIFT;
      default: throw new IllegalArgumentException("no infix operation " + code);
    }
  }

  /** left op right (op an operation code, as SourceExpression.getExpressionCode gives it). */
  public oracle.javatools.parser.java.v2.model.expression.SourceInfixExpression createInfixExpression(int op, SourceExpression left, SourceExpression right) // an infix expression
  {
    return (oracle.javatools.parser.java.v2.model.expression.SourceInfixExpression) el(new com.github.javaparser.ast.expr.BinaryExpr(expr(left), expr(right), binary(op)));
  }

  /** operands joined by op, from the left. */
  public oracle.javatools.parser.java.v2.model.SourceElement createInfixExpression(int op, SourceExpression[] operands)
  {
    com.github.javaparser.ast.expr.Expression e = expr(operands[0]);
    for (int i = 1; i < operands.length; i++)
      e = new com.github.javaparser.ast.expr.BinaryExpr(e, expr(operands[i]), binary(op));
    return el(e);
  }

  public oracle.javatools.parser.java.v2.model.SourceElement createInstanceof(SourceExpression lhs, SourceTypeReference type)
  {
    return el(new com.github.javaparser.ast.expr.InstanceOfExpr(expr(lhs), StaticJavaParser.parseClassOrInterfaceType(type.getName())));
  }

  /** lhs.<typeArguments>name(arguments) (lhs and the type arguments may be missing). */
  public oracle.javatools.parser.java.v2.model.SourceElement createMethodCall(SourceExpression lhs,
    oracle.javatools.parser.java.v2.model.SourceTypeArgument[] typeArguments, String name,
    oracle.javatools.parser.java.v2.model.expression.SourceListExpression arguments)
  {
    NodeList<Type> types = new NodeList<Type>();
    for (int i = 0; typeArguments != null && i < typeArguments.length; i++)
      types.add((Type) typeArguments[i].getNode());
    return el(new com.github.javaparser.ast.expr.MethodCallExpr(expr(lhs), types.isEmpty() ? null : types, name, list(arguments)));
  }

  public SourceExpression createQuestionExpression(SourceExpression condition, SourceExpression then, SourceExpression otherwise) // an expression
  {
    return (SourceExpression) el(new com.github.javaparser.ast.expr.ConditionalExpr(expr(condition), expr(then), expr(otherwise)));
  }

  /** op operand (op an operation code: 9 ~, 37 -, 41 !, 44 +, 45 x--, 46 x++, 47 --x, 48 ++x). */
  public SourceExpression createUnaryExpression(int op, SourceExpression operand) // an expression
  {
    com.github.javaparser.ast.expr.UnaryExpr.Operator o;
    switch (op)
    {
      case 9: o = com.github.javaparser.ast.expr.UnaryExpr.Operator.BITWISE_COMPLEMENT; break;
      case 37: o = com.github.javaparser.ast.expr.UnaryExpr.Operator.MINUS; break;
      case 41: o = com.github.javaparser.ast.expr.UnaryExpr.Operator.LOGICAL_COMPLEMENT; break;
      case 44: o = com.github.javaparser.ast.expr.UnaryExpr.Operator.PLUS; break;
      case 45: o = com.github.javaparser.ast.expr.UnaryExpr.Operator.POSTFIX_DECREMENT; break;
      case 46: o = com.github.javaparser.ast.expr.UnaryExpr.Operator.POSTFIX_INCREMENT; break;
      case 47: o = com.github.javaparser.ast.expr.UnaryExpr.Operator.PREFIX_DECREMENT; break;
      case 48: o = com.github.javaparser.ast.expr.UnaryExpr.Operator.PREFIX_INCREMENT; break;
      default: throw new IllegalArgumentException("no unary operation " + op);
    }
    return (SourceExpression) el(new com.github.javaparser.ast.expr.UnaryExpr(expr(operand), o));
  }

  // a reference to a name (a parameter's, for an @param tag); the member and type parts are not used
  public oracle.javatools.parser.java.v2.model.doc.SourceDocReference createDocReference(String name, Object member, Object type)
  {
    return new oracle.javatools.parser.java.v2.model.doc.SourceDocReference(new com.github.javaparser.ast.expr.NameExpr(name), file);
  }
}
