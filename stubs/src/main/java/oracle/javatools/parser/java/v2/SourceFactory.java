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

  private static Type type(SourceTypeReference type)
  {
    return StaticJavaParser.parseType(type.getName());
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

  /** A type reference as written ("String", "int[]", "com.acme.Order"). */
  public SourceTypeReference createType(String name)
  {
    return new SourceTypeReference(StaticJavaParser.parseType(name), file);
  }

  // H8: a type reference from its text ("java.util.Collection", "List<Order>")
  public SourceTypeReference createTypeFromText(String text)
  {
    return createType(text);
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

  // H8: the same with modifiers (java.lang.reflect.Modifier bits: final)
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
  public SourceExpression createAssignment(byte operator, SourceExpression target, SourceExpression value)
  {
    return new SourceExpression(new AssignExpr(target.getExpression(), value.getExpression(),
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
      new com.github.javaparser.ast.expr.MethodCallExpr(target.getExpression(), name,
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
  public SourceStatement createBlockStatement(SourceBlock block)
  {
    return new SourceStatement(block(block), file);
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
  public oracle.javatools.parser.java.v2.model.doc.SourceDocTextFragment createDocTextFragment(String text) // H63: the part's own type
  {
    return new oracle.javatools.parser.java.v2.model.doc.SourceDocTextFragment(text);
  }

  /** A description made of that text. */
  public oracle.javatools.parser.java.v2.model.doc.SourceDocDescription createDocDescription(oracle.javatools.parser.java.v2.model.doc.SourceDocText text) // H63: the part's own type
  {
    return new oracle.javatools.parser.java.v2.model.doc.SourceDocDescription(text.getText());
  }

  /** The name of a block tag ("@return"). */
  public oracle.javatools.parser.java.v2.model.doc.SourceDocTagName createDocTagName(String name) // H63: the part's own type
  {
    return new oracle.javatools.parser.java.v2.model.doc.SourceDocTagName(name);
  }

  /** A block tag (name and description) to add to a doc comment. */
  public oracle.javatools.parser.java.v2.model.doc.SourceDocBlockTag createDocBlockTag(oracle.javatools.parser.java.v2.model.doc.SourceDocText name,
                                                                                  oracle.javatools.parser.java.v2.model.doc.SourceDocText description) // H63: the part's own type
  {
    return new oracle.javatools.parser.java.v2.model.doc.SourceDocBlockTag(name.getText() + " " + description.getText());
  }

  // H8: a reference to the class of that name, for a doc tag (@see)
  public oracle.javatools.parser.java.v2.model.doc.SourceDocReference createDocClassReference(String className)
  {
    return new oracle.javatools.parser.java.v2.model.doc.SourceDocReference(StaticJavaParser.parseName(className), file);
  }

  // H8: a block tag naming a reference (@see, @throws), with a description or none
  public oracle.javatools.parser.java.v2.model.doc.SourceDocBlockTag createDocBlockTag(oracle.javatools.parser.java.v2.model.doc.SourceDocText name,
                                                                                  oracle.javatools.parser.java.v2.model.doc.SourceDocReference reference,
                                                                                  oracle.javatools.parser.java.v2.model.doc.SourceDocText description)
  {
    String named = reference.getNode().getRange().isPresent() ? reference.getText() : reference.getNode().toString();
    return new oracle.javatools.parser.java.v2.model.doc.SourceDocBlockTag(name.getText() + " " + named
                                                                           + (description == null ? "" : " " + description.getText()));
  }

  /** An annotation of that name (as written: short or qualified) without arguments, to add to a declaration's annotations. */
  public oracle.javatools.parser.java.v2.model.SourceAnnotation createAnnotation(String name)
  {
    return new oracle.javatools.parser.java.v2.model.SourceAnnotation(
      new com.github.javaparser.ast.expr.MarkerAnnotationExpr(StaticJavaParser.parseName(name)), file);
  }

  // S5-H4: an annotation from its source text (@JoinColumns({ ... }))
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

  /** catch (variable) block, to add to a try statement's catch clauses. */
  public oracle.javatools.parser.java.v2.model.statement.SourceCatchClause createCatchClause(
    oracle.javatools.parser.java.v2.model.SourceLocalVariable variable, SourceStatement block)
  {
    return new oracle.javatools.parser.java.v2.model.statement.SourceCatchClause(new com.github.javaparser.ast.stmt.CatchClause(
      new Parameter(type(variable.getSourceType()), variable.getName()), (BlockStmt) block.getNode()), file);
  }

  // H63: the statements and comments the EJB generators write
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
      t = t.substring(3, t.length() - 2).trim();
    return new oracle.javatools.parser.java.v2.model.doc.SourceDocComment(
      new com.github.javaparser.ast.comments.JavadocComment(" " + t + " "), file);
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

  // H64: a local variable declaration statement (the H63 one above, the same form)

  /** A name standing alone as an expression. */
  public oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression createSimpleNameExpression(String name)
  {
    return new oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression(
      new com.github.javaparser.ast.expr.NameExpr(name), file);
  }

  // H64: a cast of expression to type, a type used as an expression, an expression in parentheses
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

  // H63: a description made of fragments, and a doc comment of a description and block tags
  public oracle.javatools.parser.java.v2.model.doc.SourceDocDescription createDocDescription(oracle.javatools.parser.java.v2.model.doc.SourceDocTextFragment[] fragments)
  {
    StringBuilder text = new StringBuilder();
    for (oracle.javatools.parser.java.v2.model.doc.SourceDocTextFragment f : fragments)
      if (f != null)
        text.append(f.getText());
    return new oracle.javatools.parser.java.v2.model.doc.SourceDocDescription(text.toString());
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

  // H67: the declaration statement of a local variable (the variable adds itself to a block as one), and a blank line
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
  public SourceExpression createAssignment(int operator, SourceExpression target, SourceExpression value)
  {
    return createAssignment((byte) operator, target, value);
  }

  /** if (condition) then else elseStatement. */
  public oracle.javatools.parser.java.v2.model.statement.SourceIfStatement createIfElseStatement(SourceExpression condition, SourceStatement then,
                                                                                               SourceStatement elseStatement)
  {
    return createIfStatement(condition, then, createElseClause(elseStatement));
  }
}
