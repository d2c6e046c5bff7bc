// Stand-in for the IDE's Java model of a source file (oracle.javatools.parser.java.v2.model.SourceFile): over a JavaParser compilation unit printed back with its layout kept, or over a text buffer whose package and import declarations are found by the Java lexer.
package oracle.javatools.parser.java.v2.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.github.javaparser.JavaParser;
import com.github.javaparser.ParseResult;
import com.github.javaparser.ParserConfiguration;
import com.github.javaparser.Position;
import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.ImportDeclaration;
import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.body.CallableDeclaration;
import com.github.javaparser.ast.body.TypeDeclaration;
import com.github.javaparser.ast.expr.MethodCallExpr;
import com.github.javaparser.ast.expr.Name;
import com.github.javaparser.ast.expr.NameExpr;
import com.github.javaparser.ast.expr.ObjectCreationExpr;
import com.github.javaparser.ast.stmt.CatchClause;
import com.github.javaparser.ast.stmt.ThrowStmt;
import com.github.javaparser.ast.stmt.TryStmt;
import com.github.javaparser.ast.type.ClassOrInterfaceType;
import com.github.javaparser.printer.lexicalpreservation.LexicalPreservingPrinter;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceCatchClause;
import oracle.javatools.parser.java.v2.model.statement.SourceThrowStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceTryStatement;
import oracle.javatools.parser.java.v2.scanner.JavaLexer;
import oracle.javatools.parser.java.v2.write.SourceTransaction;

public class SourceFile extends SourceElement implements JavaFile
{
  private final String text;
  private final int[] lineStarts;
  private final Map<Node, SourceElement> elements = new IdentityHashMap<Node, SourceElement>();
  private final TextBuffer buffer;
  private String packageName = "";
  private List<SourceImport> imports = new ArrayList<SourceImport>();
  private final Set<String> usedNames = new HashSet<String>();
  private int importsEnd;

  /** Parses text; a text that is not Java gives an IllegalArgumentException with the parser's problems. */
  public SourceFile(String text)
  {
    super(parse(text), null);
    this.text = text;
    List<Integer> starts = new ArrayList<Integer>();
    starts.add(0);
    for (int i = 0; i < text.length(); i++)
      if (text.charAt(i) == '\n')
        starts.add(i + 1);
    lineStarts = new int[starts.size()];
    for (int i = 0; i < lineStarts.length; i++)
      lineStarts[i] = starts.get(i);
    try
    {
      LexicalPreservingPrinter.setup((CompilationUnit) node);
    }
    catch (RuntimeException e) // the parser took a text that is no Java (an expression without its spans, as "f=();")
    {
      throw new IllegalArgumentException(e.getMessage(), e);
    }
    this.buffer = null;
  }

  public SourceFile(TextBuffer buffer)
  {
    super(null, null);
    this.text = null;
    this.lineStarts = null;
    this.buffer = buffer;
    compile();
  }

  public TextBuffer getTextBuffer()
  {
    return buffer;
  }

  private static CompilationUnit parse(String text)
  {
    ParseResult<CompilationUnit> result = new JavaParser(new ParserConfiguration()
      .setLanguageLevel(ParserConfiguration.LanguageLevel.JAVA_17)
      // types of expressions are resolved from the file and the class path (and, once its place is known, its source tree)
      .setSymbolResolver(new com.github.javaparser.symbolsolver.JavaSymbolSolver(
        new com.github.javaparser.symbolsolver.resolution.typesolvers.ReflectionTypeSolver(false)))).parse(text);
    if (!result.isSuccessful())
      throw new IllegalArgumentException(result.getProblems().stream().map(com.github.javaparser.Problem::getVerboseMessage)
        .collect(java.util.stream.Collectors.joining("; "))); // each problem at its place, without the parser's stack
    return result.getResult().get();
  }

  /** The text as it now stands, with the changes made to the elements (the lines they change laid out by the coding style). */
  public String getText()
  {
    if (buffer != null)
      return buffer.getString(0, buffer.getLength());
    return oracle.javatools.parser.java.v2.util.Formatting.layOutChanges(text, LexicalPreservingPrinter.print(node));
  }

  /** The text that was parsed (element offsets refer to it). */
  public String getParsedText()
  {
    return text != null ? text : generatedText;
  }

  int offsetOf(Position position)
  {
    return (lineStarts != null ? lineStarts : generatedLineStarts)[position.line - 1] + position.column - 1;
  }

  public int getStartOffset()
  {
    return 0;
  }

  public int getEndOffset()
  {
    if (text == null) // a buffer-backed file ends where the text it was parsed from does
    {
      unit();
      return generatedText.length();
    }
    return text.length();
  }

  /** The package name, or "" for the default package. */
  public String getPackageName()
  {
    if (buffer != null)
      return packageName;
    CompilationUnit unit = (CompilationUnit) node;
    return unit.getPackageDeclaration().isPresent() ? unit.getPackageDeclaration().get().getNameAsString() : "";
  }

  /** The simple names the file uses outside its package and import declarations. */
  public Set getReferencedNames()
  {
    Set names = new HashSet();
    for (Node each : node.findAll(Node.class))
    {
      if (isInImportOrPackage(each))
        continue;
      if (each instanceof NameExpr)
        names.add(((NameExpr) each).getNameAsString());
      else if (each instanceof ClassOrInterfaceType && !((ClassOrInterfaceType) each).getScope().isPresent())
        names.add(((ClassOrInterfaceType) each).getNameAsString());
      else if (each instanceof Name && !((Name) each).getQualifier().isPresent())
        names.add(((Name) each).getIdentifier());
    }
    return names;
  }

  private static boolean isInImportOrPackage(Node each)
  {
    for (Node up = each; up != null; up = up.getParentNode().orElse(null))
      if (up instanceof ImportDeclaration || up instanceof com.github.javaparser.ast.PackageDeclaration)
        return true;
    return false;
  }

  /**
   * The class a type name in this file stands for, found as javac would for a class of the
   * platform: a qualified name, an imported one, one of java.lang; null if none is found.
   */
  public Class resolveClass(String name)
  {
    List<String> candidates = new ArrayList<String>();
    if (name.indexOf('.') > 0)
      candidates.add(name);
    for (ImportDeclaration imported : unit().getImports())
    {
      String importedName = imported.getNameAsString();
      if (imported.isAsterisk())
        candidates.add(importedName + "." + name);
      else if (importedName.endsWith("." + name))
        candidates.add(importedName);
    }
    candidates.add("java.lang." + name);
    for (String candidate : candidates)
    {
      try
      {
        return Class.forName(candidate, false, SourceFile.class.getClassLoader());
      }
      catch (ClassNotFoundException e)
      {
      }
      catch (LinkageError e)
      {
      }
    }
    // a nested class named through its outer class (Map.Entry)
    int dot = name.indexOf('.');
    Class outer = dot > 0 ? resolveClass(name.substring(0, dot)) : null;
    if (outer != null)
    {
      try
      {
        return Class.forName(outer.getName() + "$" + name.substring(dot + 1).replace('.', '$'), false, SourceFile.class.getClassLoader());
      }
      catch (ClassNotFoundException | LinkageError e)
      {
      }
    }
    return null;
  }

  /** The model element standing for a JavaParser node of this file. */
  public SourceElement wrap(Node child)
  {
    if (child == node || (node == null && child == generated)) // a buffer-backed file's unit is the file
      return this;
    SourceElement element = elements.get(child);
    if (element == null)
    {
      if (child instanceof com.github.javaparser.ast.comments.LineComment || child instanceof com.github.javaparser.ast.comments.BlockComment)
        element = new SourceLexicalComment(child, this);
      else if (child instanceof com.github.javaparser.ast.comments.JavadocComment) // the kinds the JSR-198 bridge reads
        element = new oracle.javatools.parser.java.v2.model.doc.SourceDocComment(child, this);
      else if (child instanceof com.github.javaparser.ast.body.EnumConstantDeclaration)
        element = new SourceEnumConstant(child, this);
      else if (child instanceof com.github.javaparser.ast.type.TypeParameter)
        element = new SourceTypeParameter(child, this);
      else if (child instanceof com.github.javaparser.ast.type.Type && new SourceElement(child, this).getSymbolKind() == 25)
        element = new SourceTypeArgument(child, this);
      else if (child instanceof com.github.javaparser.ast.stmt.SwitchEntry)
        element = new oracle.javatools.parser.java.v2.model.statement.SourceSwitchLabel(child, this);
      else if (child instanceof com.github.javaparser.ast.stmt.AssertStmt)
        element = new oracle.javatools.parser.java.v2.model.statement.SourceAssertStatement(child, this);
      else if (child instanceof com.github.javaparser.ast.stmt.ReturnStmt)
        element = new oracle.javatools.parser.java.v2.model.statement.SourceReturnStatement(child, this);
      else if (child instanceof com.github.javaparser.ast.stmt.BreakStmt || child instanceof com.github.javaparser.ast.stmt.ContinueStmt)
        element = new oracle.javatools.parser.java.v2.model.statement.SourceSimpleStatement(child, this);
      else if (child instanceof com.github.javaparser.ast.stmt.SwitchStmt || child instanceof com.github.javaparser.ast.stmt.SynchronizedStmt)
        element = new oracle.javatools.parser.java.v2.model.statement.SourceCompoundStatement(child, this);
      else if (child instanceof com.github.javaparser.ast.stmt.LabeledStmt || child instanceof com.github.javaparser.ast.stmt.EmptyStmt)
        element = new oracle.javatools.parser.java.v2.model.statement.SourceStatement(child, this);
      else if (child instanceof com.github.javaparser.ast.expr.AnnotationExpr)
        element = new SourceAnnotation(child, this);
      else if (child instanceof ImportDeclaration)
        element = new SourceImport(child, this);
      else if (child instanceof TypeDeclaration)
        element = new SourceClass(child, this);
      else if (child instanceof CallableDeclaration)
        element = new SourceMethod(child, this);
      else if (child instanceof TryStmt)
        element = new SourceTryStatement(child, this);
      else if (child instanceof CatchClause)
        element = new SourceCatchClause(child, this);
      else if (child instanceof ThrowStmt)
        element = new SourceThrowStatement(child, this);
      else if (child instanceof MethodCallExpr)
        element = new SourceMethodCallExpression(child, this);
      else if (child instanceof ObjectCreationExpr)
        element = new SourceNewClassExpression(child, this);
      else if (child instanceof com.github.javaparser.ast.body.FieldDeclaration)
        element = new SourceFieldDeclaration(child, this);
      else if (child instanceof com.github.javaparser.ast.body.InitializerDeclaration) // an initializer block is a member
        element = new SourceClassInitializer(child, this);
      else if (child instanceof com.github.javaparser.ast.body.VariableDeclarator &&
               child.getParentNode().orElse(null) instanceof com.github.javaparser.ast.body.FieldDeclaration)
        element = new FieldVariable(child, this);
      else if (child instanceof com.github.javaparser.ast.body.Parameter) // a parameter is a formal parameter
        element = new SourceFormalParameter(child, this);
      else if (child instanceof com.github.javaparser.ast.body.VariableDeclarator)
        element = new SourceLocalVariable(child, this, null);
      else if (child instanceof com.github.javaparser.ast.expr.NameExpr)
        element = new oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression(child, this);
      else if (child instanceof com.github.javaparser.ast.expr.FieldAccessExpr)
        element = new oracle.javatools.parser.java.v2.model.expression.SourceDotExpression(child, this);
      else if (child instanceof com.github.javaparser.ast.stmt.BlockStmt)
        element = new SourceBlock(child, this);
      else if (child instanceof com.github.javaparser.ast.expr.SimpleName)
        element = new NameElement(child, this);
      else if (child instanceof com.github.javaparser.ast.type.Type)
        element = new SourceTypeReference(child, this);
      else if (child instanceof com.github.javaparser.ast.PackageDeclaration)
        element = new SourcePackage(child, this, ((com.github.javaparser.ast.PackageDeclaration) child).getNameAsString());
      // the kinds of statements and expressions the refactorings tell apart
      else if (child instanceof com.github.javaparser.ast.stmt.ExpressionStmt
               && ((com.github.javaparser.ast.stmt.ExpressionStmt) child).getExpression().isVariableDeclarationExpr())
        element = new SourceLocalVariableDeclaration(child, this);
      else if (child instanceof com.github.javaparser.ast.stmt.ExpressionStmt)
        element = new oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement(child, this);
      else if (child instanceof com.github.javaparser.ast.stmt.ForStmt || child instanceof com.github.javaparser.ast.stmt.ForEachStmt)
        element = new oracle.javatools.parser.java.v2.model.statement.SourceForStatement(child, this);
      else if (child instanceof com.github.javaparser.ast.stmt.IfStmt) // the other compound statements
        element = new oracle.javatools.parser.java.v2.model.statement.SourceIfStatement(child, this);
      else if (child instanceof com.github.javaparser.ast.stmt.WhileStmt)
        element = new oracle.javatools.parser.java.v2.model.statement.SourceWhileStatement(child, this);
      else if (child instanceof com.github.javaparser.ast.stmt.DoStmt)
        element = new oracle.javatools.parser.java.v2.model.statement.SourceCompoundStatement(child, this);
      else if (child instanceof com.github.javaparser.ast.expr.BinaryExpr)
        element = new oracle.javatools.parser.java.v2.model.expression.SourceInfixExpression(child, this);
      else if (child instanceof com.github.javaparser.ast.expr.ConditionalExpr)
        element = new oracle.javatools.parser.java.v2.model.expression.SourceQuestionExpression(child, this);
      else if (child instanceof com.github.javaparser.ast.expr.CastExpr)
        element = new oracle.javatools.parser.java.v2.model.expression.SourceTypecastExpression(child, this);
      else if (child instanceof com.github.javaparser.ast.expr.LiteralExpr)
        element = new oracle.javatools.parser.java.v2.model.expression.SourceLiteralExpression(child, this);
      else if (child instanceof com.github.javaparser.ast.expr.UnaryExpr)
        element = new oracle.javatools.parser.java.v2.model.expression.SourceUnaryExpression(child, this);
      else if (child instanceof com.github.javaparser.ast.expr.ArrayAccessExpr) // an array access and an array initializer's list
        element = new oracle.javatools.parser.java.v2.model.expression.SourceArrayAccessExpression(child, this);
      else if (child instanceof com.github.javaparser.ast.expr.ArrayInitializerExpr)
        element = new oracle.javatools.parser.java.v2.model.expression.SourceListExpression(((com.github.javaparser.ast.expr.ArrayInitializerExpr) child).getValues(), this);
      else if (child instanceof com.github.javaparser.ast.expr.AssignExpr)
        element = new oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression(child, this);
      else if (child instanceof com.github.javaparser.ast.expr.ClassExpr || child instanceof com.github.javaparser.ast.expr.TypeExpr)
        element = new oracle.javatools.parser.java.v2.model.expression.SourceTypeExpression(child, this);
      else if (child instanceof com.github.javaparser.ast.expr.Expression)
        element = new oracle.javatools.parser.java.v2.model.expression.SourceExpression(child, this);
      else
        element = new SourceElement(child, this);
      elements.put(child, element);
    }
    return element;
  }

  /** Its import declarations in order; one added goes into the file. */
  public List getSourceImports()
  {
    if (buffer != null)
      return imports;
    List present = new ArrayList(); // those it has (listed, not added again)
    for (ImportDeclaration imp : ((CompilationUnit) node).getImports())
      present.add(wrap(imp));
    return new ArrayList(present)
    {
      public boolean add(Object si)
      {
        addImportNode((SourceImport) si);
        return super.add(si);
      }
    };
  }

  /** Replaces the whole text. */
  public void setText(String text)
  {
    buffer.remove(0, buffer.getLength());
    buffer.insert(0, text.toCharArray());
  }

  /** Reads the package, the imports and the identifiers the rest of the code uses. */
  public void compile()
  {
    JavaLexer lexer = new JavaLexer();
    lexer.setTextBuffer(buffer);
    lexer.setPosition(0);
    lexer.setSkipComments(true);
    LexerToken t = lexer.createLexerToken();
    List<int[]> spans = new ArrayList<int[]>();
    List<String> names = new ArrayList<String>();
    List<Boolean> statics = new ArrayList<Boolean>();
    usedNames.clear();
    packageName = "";
    importsEnd = 0;
    int tok = lexer.lex(t);
    boolean inHeader = true;
    while (tok != JavaLexer.TK_EOF)
    {
      String word = tok == JavaLexer.TK_IDENTIFIER || tok == JavaLexer.TK_PACKAGE ? text(t) : null;
      if (inHeader && tok == JavaLexer.TK_PACKAGE)
      {
        StringBuilder sb = new StringBuilder();
        while ((tok = lexer.lex(t)) == JavaLexer.TK_IDENTIFIER || tok == JavaLexer.TK_DOT)
          sb.append(text(t));
        packageName = sb.toString();
        importsEnd = packageEnd = t.getEndOffset();
        tok = lexer.lex(t);
        continue;
      }
      if (inHeader && "import".equals(word))
      {
        int start = t.getStartOffset();
        boolean isStatic = false;
        StringBuilder sb = new StringBuilder();
        while ((tok = lexer.lex(t)) != JavaLexer.TK_EOF && !";".equals(text(t)))
        {
          if ("static".equals(text(t)))
            isStatic = true;
          else
            sb.append(text(t));
        }
        int end = t.getEndOffset();
        while (end < buffer.getLength() && buffer.getChar(end) != '\n' && Character.isWhitespace(buffer.getChar(end)))
          end++;
        if (end < buffer.getLength() && buffer.getChar(end) == '\n')
          end++;
        spans.add(new int[] { start, end });
        names.add(sb.toString());
        statics.add(isStatic);
        importsEnd = end;
        tok = lexer.lex(t);
        continue;
      }
      if (word != null)
      {
        inHeader = false;
        usedNames.add(word);
      }
      tok = lexer.lex(t);
    }
    List<SourceImport> list = new LiveImports();
    for (int i = 0; i < names.size(); i++)
    {
      String name = names.get(i);
      String simple = name.substring(name.lastIndexOf('.') + 1);
      boolean used = name.endsWith(".*") || usedNames.contains(simple);
      list.add(new SourceImport(this, name, statics.get(i), used, spans.get(i)[0], spans.get(i)[1]));
    }
    imports = list;
  }

  private String text(LexerToken t)
  {
    return buffer.getString(t.getStartOffset(), t.getEndOffset() - t.getStartOffset());
  }

  /** The identifiers the code after the imports uses. */
  public Set<String> getUsedNames()
  {
    return usedNames;
  }

  /** The offset just after the last import (or the package declaration). */
  public int getImportsEnd()
  {
    return importsEnd;
  }

  public SourceTransaction beginTransaction()
  {
    return transaction = new SourceTransaction(this);
  }

  /** The import list: removals take the declarations out of the text. */
  private final class LiveImports extends ArrayList<SourceImport>
  {
    public void add(int index, SourceImport si)
    {
      super.add(index, si);
      addImportNode(si);
    }

    public boolean add(SourceImport si)
    {
      super.add(si);
      addImportNode(si);
      return true;
    }

    public boolean removeAll(Collection<?> c)
    {
      List<SourceImport> gone = new ArrayList<SourceImport>();
      for (SourceImport si : this)
        if (c.contains(si))
          gone.add(si);
      for (int i = gone.size() - 1; i >= 0; i--)
        buffer.remove(gone.get(i).start, gone.get(i).end - gone.get(i).start);
      // the unit a source factory writes drops them too, so writing it back does not restore them
      if (generated != null)
        for (SourceImport si : gone)
          generated.getImports().removeIf(d -> (d.getNameAsString() + (d.isAsterisk() ? ".*" : "")).equals(si.getName()));
      boolean changed = !gone.isEmpty();
      if (changed)
        compile();
      return changed;
    }
  }

  private java.net.URL url;

  // the types the expressions of a part taken out of the file (or copied from it) had in it, as the model keeps them
  private final Map<Node, JavaType> typesOutside = new java.util.IdentityHashMap<Node, JavaType>();

  /** Keeps, for copy's expressions, the types original's have in the file (copy may be original, about to leave it). */
  public void keepTypes(Node copy, Node original)
  {
    if (original instanceof com.github.javaparser.ast.expr.Expression && wrap(original) instanceof oracle.javatools.parser.java.v2.model.expression.SourceExpression)
    {
      JavaType type = ((oracle.javatools.parser.java.v2.model.expression.SourceExpression) wrap(original)).getResolvedType();
      if (type != null)
        typesOutside.put(copy, type);
    }
    List<Node> copies = copy.getChildNodes();
    List<Node> originals = original.getChildNodes();
    for (int i = 0; i < copies.size() && i < originals.size(); i++)
      keepTypes(copies.get(i), originals.get(i));
  }

  /** The type an expression out of the file had in it (kept by keepTypes), or null. */
  public JavaType typeOutside(Node expression)
  {
    return typesOutside.get(expression);
  }

  // the places of the elements removeSelf took out of the file, by their nodes
  final java.util.Map<Node, java.util.function.Consumer<Node>> places = new java.util.IdentityHashMap<Node, java.util.function.Consumer<Node>>();

  /** The file the source comes from, or null. */
  public java.net.URL getURL()
  {
    return url;
  }

  public void setURL(java.net.URL url)
  {
    this.url = url;
    if (node != null || generated != null)
      resolveFromSources(unit());
  }

  /** The compilation unit a source factory writes into a buffer-backed file. */
  private CompilationUnit generated;

  // parsed once, by one thread: the editor's plugins read a compiled file at once, none before its line starts are set
  synchronized CompilationUnit unit()
  {
    if (node != null)
      return (CompilationUnit) node;
    if (generated == null)
    {
      // a file with text is parsed, its layout kept where the factory's elements do not change it
      String current = buffer == null ? "" : getText();
      generated = current.trim().length() == 0 ? new CompilationUnit() : parseAsTyped(current);
      generatedText = current;
      generatedLineStarts = lineStarts(current);
      resolveFromSources(generated);
    }
    return generated;
  }

  // a buffer's text as it stands: one being typed that does not parse gives what the parser made of it (no classes where it made none)
  private static CompilationUnit parseAsTyped(String text)
  {
    try
    {
      return LexicalPreservingPrinter.setup(parse(text));
    }
    catch (IllegalArgumentException e)
    {
      return new JavaParser(new ParserConfiguration().setLanguageLevel(ParserConfiguration.LanguageLevel.JAVA_17)).parse(text)
        .getResult().orElseGet(CompilationUnit::new);
    }
  }

  // lays the whole file out anew in the printer's standard layout (flags unused)
  public void reformatSelf(int flags)
  {
    if (buffer != null)
      setText(unit().toString());
  }

  /** Writes what the source factory's elements now hold into the file's buffer, the lines they change laid out by the coding style. */
  public void regenerate()
  {
    if (buffer != null && generated != null)
    {
      String printed = generated.containsData(LexicalPreservingPrinter.NODE_TEXT_DATA)
                       ? LexicalPreservingPrinter.print(generated) : generated.toString();
      for (java.util.Map.Entry<String, String> fix : printFixes.entrySet())
        printed = printed.replace(fix.getKey(), fix.getValue());
      setText(oracle.javatools.parser.java.v2.util.Formatting.layOutChanges(getText(), printed));
    }
  }

  /** Sets the package declaration ("" for the default package). */
  public void setPackageName(String name)
  {
    if (name == null || name.length() == 0)
      unit().removePackageDeclaration();
    else
      unit().setPackageDeclaration(name);
    regenerate();
  }

  /** The factory of new elements for this file. */
  public oracle.javatools.parser.java.v2.SourceFactory getFactory()
  {
    return new oracle.javatools.parser.java.v2.SourceFactory(this);
  }

  /** Its first top-level class, or null. */
  public SourceClass getPrimaryClass()
  {
    for (Object type : unit().getTypes())
      return (SourceClass) wrap((Node) type);
    return null;
  }

  /** The names its import declarations import, in order. */
  public Set getSourceImportNames()
  {
    Set names = new java.util.LinkedHashSet();
    for (ImportDeclaration imp : unit().getImports())
      names.add(imp.getNameAsString() + (imp.isAsterisk() ? ".*" : ""));
    return names;
  }

  /** The names of the methods the file invokes (calls and method references). */
  public Set getInvokedNames()
  {
    Set names = new HashSet();
    for (com.github.javaparser.ast.expr.MethodCallExpr call : node.findAll(com.github.javaparser.ast.expr.MethodCallExpr.class))
      names.add(call.getNameAsString());
    for (com.github.javaparser.ast.expr.MethodReferenceExpr ref : node.findAll(com.github.javaparser.ast.expr.MethodReferenceExpr.class))
      names.add(ref.getIdentifier());
    return names;
  }

  /**
   * The argument counts with which the file makes objects of the class named className
   * (new className(...), and this(...) inside it).
   */
  public Set getConstructorCallArities(String className)
  {
    Set arities = new HashSet();
    for (ObjectCreationExpr creation : node.findAll(ObjectCreationExpr.class))
      if (creation.getType().getNameAsString().equals(className))
        arities.add(creation.getArguments().size());
    for (com.github.javaparser.ast.stmt.ExplicitConstructorInvocationStmt call
           : node.findAll(com.github.javaparser.ast.stmt.ExplicitConstructorInvocationStmt.class))
    {
      TypeDeclaration<?> owner = call.findAncestor(TypeDeclaration.class).orElse(null);
      if (call.isThis() && owner != null && owner.getNameAsString().equals(className))
        arities.add(call.getArguments().size());
    }
    return arities;
  }

  /** Puts a factory-made import (one over a JavaParser declaration) into the unit the factory writes. */
  private void addImportNode(SourceImport si)
  {
    if (si.node == null)
      return;
    unit().addImport((ImportDeclaration) si.node);
    regenerate();
  }

  /** The package declaration, or null in the default package. */
  public SourcePackage getSourcePackage()
  {
    final String name = getPackageName();
    if (name == null || name.length() == 0)
      return null;
    com.github.javaparser.ast.PackageDeclaration declaration =
      node == null ? null : ((CompilationUnit) node).getPackageDeclaration().orElse(null);
    return declaration != null ? (SourcePackage) wrap(declaration) : new SourcePackage(null, this, name);
  }

  /** The top-level classes, in source order. */
  public List getSourceClasses()
  {
    // live: a class added (one the factory made) is put at the end of the file
    List found = new ArrayList();
    for (Object o : getChildren())
      if (o instanceof SourceClass)
        found.add(o);
    return new ArrayList(found)
    {
      public boolean add(Object o)
      {
        unit().addType((TypeDeclaration<?>) ((SourceClass) o).node);
        regenerate();
        return super.add(o);
      }
    };
  }

  /** A variable of a field declaration. */
  private static final class FieldVariable extends SourceFieldVariable // a field is a SourceVariable, as in the IDE's model
  {
    FieldVariable(Node node, SourceFile file)
    {
      super(node, file);
    }

    public String getName()
    {
      return ((com.github.javaparser.ast.body.VariableDeclarator) node).getNameAsString();
    }

    public SourceName getNameElement()
    {
      return (SourceName) getOwningSourceFile().wrap(((com.github.javaparser.ast.body.VariableDeclarator) node).getName());
    }

    /** The class the field is declared in. */
    public SourceClass getEnclosingClass()
    {
      for (SourceElement e = getParent(); e != null; e = e.getParent())
        if (e instanceof SourceClass)
          return (SourceClass) e;
      return null;
    }

    /** The class declaring it, as the Java model of its file reads it. */
    public JavaClass getOwningClass()
    {
      SourceClass c = getEnclosingClass();
      if (c == null)
        return null;
      for (Object o : new CompiledJavaFile(getOwningSourceFile()).getClasses())
        if (((JavaClass) o).getQualifiedName().equals(c.getQualifiedName()))
          return (JavaClass) o;
      return new CompiledJavaClass(c.getQualifiedName());
    }

    /** Its type, resolved as javac would. */
    public JavaType getResolvedType()
    {
      return CompiledJavaFile.type(getOwningSourceFile(), ((com.github.javaparser.ast.body.VariableDeclarator) node).getType(), 0);
    }

    /** A source field is its own source element. */
    public SourceElement getSourceElement()
    {
      return this;
    }

    public SourceTypeReference getSourceType()
    {
      return (SourceTypeReference) getOwningSourceFile().wrap(((com.github.javaparser.ast.body.VariableDeclarator) node).getType());
    }

    // a field's kind code stays 5
    public int getElementKind()
    {
      return 5;
    }

    // a field that is the only one of its declaration takes the declaration with it
    public void removeSelf()
    {
      Node decl = node.getParentNode().orElse(null);
      if (decl instanceof com.github.javaparser.ast.body.FieldDeclaration
          && ((com.github.javaparser.ast.body.FieldDeclaration) decl).getVariables().size() == 1)
        decl.remove();
      else
        node.remove();
    }
  }

  /** The name token of a declaration or reference. */
  private static final class NameElement extends SourceName
  {
    NameElement(Node node, SourceFile file)
    {
      super(node, file);
    }
  }

  /**
   * The class a type name in this file stands for among the sources beside it: a top-level class declared in a
   * file of the source tree this file's package is in (named qualified, imported, or of this file's package), read
   * from its node's text; null if none.
   */
  public SourceClass resolveSourceClass(String name)
  {
    java.io.File root = sourceRoot();
    if (root == null)
      return null;
    String pkg = getPackageName();
    List<String> candidates = new ArrayList<String>();
    if (name.indexOf('.') > 0)
      candidates.add(name);
    for (ImportDeclaration imported : unit().getImports())
      if (imported.isAsterisk())
        candidates.add(imported.getNameAsString() + "." + name);
      else if (imported.getNameAsString().endsWith("." + name))
        candidates.add(imported.getNameAsString());
    candidates.add(pkg.isEmpty() ? name : pkg + "." + name);
    for (String candidate : candidates)
    {
      java.io.File file = new java.io.File(root, candidate.replace('.', '/') + ".java");
      if (!file.isFile())
        continue;
      java.net.URL other = oracle.ide.net.URLFactory.newFileURL(file);
      if (other.equals(url))
        return getSourceClass(candidate);
      try
      {
        oracle.ide.model.Node node = oracle.ide.model.NodeFactory.findOrCreate(other);
        if (!(node instanceof oracle.ide.model.TextNode))
          continue;
        TextBuffer buffer = ((oracle.ide.model.TextNode) node).acquireTextBuffer();
        try
        {
          SourceFile source = new SourceFile(buffer);
          source.setURL(other);
          SourceClass found = source.getSourceClass(candidate);
          if (found != null)
            return found;
        }
        finally
        {
          ((oracle.ide.model.TextNode) node).releaseTextBuffer();
        }
      }
      catch (ReflectiveOperationException | RuntimeException e)
      {
        // a file that does not parse declares nothing
      }
    }
    return null;
  }

  /** The folder of the source tree this file's package is in, or null for a file that is not on disk. */
  private java.io.File sourceRoot()
  {
    java.io.File root;
    try
    {
      root = url == null || !"file".equals(url.getProtocol()) ? null : new java.io.File(url.toURI()).getParentFile();
    }
    catch (java.net.URISyntaxException | IllegalArgumentException e)
    {
      return null;
    }
    String pkg = getPackageName();
    for (int i = 0; root != null && !pkg.isEmpty() && i <= pkg.length() - pkg.replace(".", "").length(); i++)
      root = root.getParentFile();
    return root;
  }

  /** Has the types of the unit's expressions resolved from the classes of this file's source tree too, not from the JDK's alone. */
  private void resolveFromSources(CompilationUnit unit)
  {
    java.io.File root = sourceRoot();
    if (root != null)
      new com.github.javaparser.symbolsolver.JavaSymbolSolver(SourceTreeTypeSolver.of(root)).inject(unit);
  }

  /**
   * The classes a source tree's files declare (a file read from its open node's text, so unsaved edits count, else
   * from disk; parsed again only when that text changes), then those of the class path.
   */
  private static final class SourceTreeTypeSolver implements com.github.javaparser.resolution.TypeSolver
  {
    private static final Map<java.io.File, SourceTreeTypeSolver> solvers = new java.util.HashMap<java.io.File, SourceTreeTypeSolver>();

    private final java.io.File root;
    private final com.github.javaparser.resolution.TypeSolver classes = new com.github.javaparser.symbolsolver.resolution.typesolvers.ReflectionTypeSolver(false);
    // each file's last text (or saved file's time and length) and the unit parsed from it
    private final Map<java.io.File, Object[]> units = new java.util.HashMap<java.io.File, Object[]>();
    private com.github.javaparser.resolution.TypeSolver parent;

    private SourceTreeTypeSolver(java.io.File root)
    {
      this.root = root;
      classes.setParent(this);
    }

    static synchronized SourceTreeTypeSolver of(java.io.File root)
    {
      return solvers.computeIfAbsent(root, SourceTreeTypeSolver::new);
    }

    public com.github.javaparser.resolution.TypeSolver getParent()
    {
      return parent;
    }

    public void setParent(com.github.javaparser.resolution.TypeSolver parent)
    {
      this.parent = parent;
    }

    public com.github.javaparser.resolution.model.SymbolReference<com.github.javaparser.resolution.declarations.ResolvedReferenceTypeDeclaration> tryToSolveType(String name)
    {
      // the file of a top-level class is named by the class; a nested class is in its outer class's file
      for (String top = name; !top.isEmpty(); top = top.substring(0, Math.max(top.lastIndexOf('.'), 0)))
      {
        CompilationUnit unit = unitOf(new java.io.File(root, top.replace('.', '/') + ".java"));
        if (unit == null)
          continue;
        for (TypeDeclaration<?> td : unit.findAll(TypeDeclaration.class))
          if (name.equals(td.getFullyQualifiedName().orElse(null)))
            return com.github.javaparser.resolution.model.SymbolReference.solved(
              com.github.javaparser.symbolsolver.javaparsermodel.JavaParserFacade.get(getRoot()).getTypeDeclaration(td));
        break;
      }
      return classes.tryToSolveType(name);
    }

    private synchronized CompilationUnit unitOf(java.io.File file)
    {
      oracle.ide.model.Node open = oracle.ide.model.NodeFactory.find(oracle.ide.net.URLFactory.newFileURL(file));
      Object stamp = open instanceof oracle.ide.model.TextNode && open.isOpen() ? ((oracle.ide.model.TextNode) open).getText()
        : file.isFile() ? List.of(file.lastModified(), file.length()) : null;
      if (stamp == null)
        return null;
      Object[] last = units.get(file);
      if (last != null && last[0].equals(stamp))
        return (CompilationUnit) last[1];
      CompilationUnit unit;
      try
      {
        unit = parse(stamp instanceof String ? (String) stamp : java.nio.file.Files.readString(file.toPath()));
        new com.github.javaparser.symbolsolver.JavaSymbolSolver(getRoot()).inject(unit);
      }
      catch (java.io.IOException | IllegalArgumentException e)
      {
        unit = null; // a file that does not parse declares nothing
      }
      units.put(file, new Object[] { stamp, unit });
      return unit;
    }
  }

  /** The class (top-level or nested) of that qualified name the file declares, or null. */
  public SourceClass getSourceClass(String qualifiedName)
  {
    for (TypeDeclaration<?> td : unit().findAll(TypeDeclaration.class))
      if (td.getFullyQualifiedName().orElse(td.getNameAsString()).equals(qualifiedName))
        return (SourceClass) wrap(td);
    // a top-level class may also be named without its package
    for (TypeDeclaration<?> td : unit().getTypes())
      if (td.getNameAsString().equals(qualifiedName))
        return (SourceClass) wrap(td);
    return null;
  }

  /** Texts the layout-keeping printer gets wrong (it glues a new first implements clause to the class name), and what they should read. */
  private final Map<String, String> printFixes = new java.util.LinkedHashMap<String, String>();

  void fixPrinted(String printed, String meant)
  {
    printFixes.put(printed, meant);
  }

  private SourceTransaction transaction;

  /** The transaction last begun on the file while it is open (not committed or aborted), else null. */
  public SourceTransaction getTransaction()
  {
    return transaction != null && transaction.isOpen() ? transaction : null;
  }

  /** The innermost element whose text holds offset (the file itself when no inner one does), or null when offset is outside the file. */
  public SourceElement getElementAt(int offset)
  {
    Node unit = unit();
    String parsed = getParsedText();
    if (offset < 0 || parsed != null && offset > parsed.length())
      return null;
    Node best = unit;
    for (Node each : unit.findAll(Node.class))
    {
      if (!each.getBegin().isPresent() || !each.getEnd().isPresent() || each == unit)
        continue;
      int start = offsetOf(each.getBegin().get());
      int end = offsetOf(each.getEnd().get()) + 1;
      if (start <= offset && offset < end)
      {
        Node b = best;
        if (b == unit || (start >= offsetOf(b.getBegin().get()) && end <= offsetOf(b.getEnd().get()) + 1))
          best = each;
      }
    }
    return best == unit ? this : wrap(best);
  }

  // the text a buffer-backed file's unit was parsed from, and where its lines start
  private String generatedText;
  private int[] generatedLineStarts;

  private static int[] lineStarts(String text)
  {
    List<Integer> starts = new ArrayList<Integer>();
    starts.add(0);
    for (int i = 0; i < text.length(); i++)
      if (text.charAt(i) == '\n')
        starts.add(i + 1);
    int[] result = new int[starts.size()];
    for (int i = 0; i < result.length; i++)
      result[i] = starts.get(i);
    return result;
  }

  // whether the text did not parse: a file made from a text parsed it, a buffer's text is parsed as it stands
  public boolean hasParseErrors()
  {
    return !parseErrors().isEmpty();
  }

  // the parser's problems with the buffer's text as it stands, each at the offset where the parser met it
  private List<SourceError> parseErrors()
  {
    List<SourceError> errors = new ArrayList<SourceError>();
    if (buffer == null)
      return errors;
    String current = getText();
    int[] starts = lineStarts(current);
    for (com.github.javaparser.Problem p : new JavaParser(new ParserConfiguration()
           .setLanguageLevel(ParserConfiguration.LanguageLevel.JAVA_17)).parse(current).getProblems())
    {
      com.github.javaparser.Position at = p.getLocation().flatMap(l -> l.getBegin().getRange())
        .map(r -> r.begin).orElse(null);
      errors.add(new SourceError(this, p.getMessage(), at == null ? 0 : Math.min(current.length(), starts[at.line - 1] + at.column - 1)));
    }
    return errors;
  }

  // listeners told when the file changes; the file here tells nobody
  public void addSourceFileListener(Object listener)
  {
  }

  public void removeSourceFileListener(Object listener)
  {
  }

  // the file's primary class (its public top-level class), or null
  public SourceClass getSourcePrimaryClass()
  {
    return getPrimaryClass();
  }

  // a source file is a Java file too
  public SourceFile getSourceFile()
  {
    return this;
  }

  /** Its classes (top-level and nested, SourceClass: a source class is a JavaClass too). Its source classes, as the model's users cast them */
  public Collection getClasses()
  {
    List classes = new ArrayList();
    for (TypeDeclaration<?> td : unit().findAll(TypeDeclaration.class))
      classes.add(wrap(td));
    return classes;
  }

  // the classes this file can see, found by fully qualified name (a class of this file, or one on the class path)
  public oracle.javatools.parser.java.v2.JavaProvider getProvider()
  {
    return fqName -> {
      for (Object o : getChildren())
        if (o instanceof SourceClass && fqName.equals(((SourceClass) o).getQualifiedName()))
          return (SourceClass) o;
      Class c = resolveClass(fqName);
      return c == null ? resolveSourceClass(fqName) : JavaClass.forClass(c);
    };
  }

  // the syntax errors found between two offsets (see hasParseErrors)
  public java.util.Collection getErrors(int start, int end)
  {
    List<SourceError> errors = new ArrayList<SourceError>();
    for (SourceError e : parseErrors())
      if (e.getStartOffset() >= start && e.getStartOffset() <= end)
        errors.add(e);
    return errors;
  }

  // a buffer-backed file's elements are those of the unit parsed from its text
  public List getChildren()
  {
    if (node != null)
      return super.getChildren();
    List children = new ArrayList();
    for (Node child : unit().getChildNodes())
      children.add(wrap(child));
    return children;
  }

  // a file is enclosed by nothing
  public SourceElement getParent()
  {
    return null;
  }

  // a file is compiled when it is made (compile runs to its end in the caller's thread), so a
  // cancel finds nothing left to stop
  public boolean isCompiled()
  {
    return true;
  }

  public void cancelCompile()
  {
  }

  // drops what compile read (the next compile reads the text again)
  public void clearCompiledInfo()
  {
    usedNames.clear();
  }

  // a file's model follows its text, so expiring it leaves nothing to drop
  public void expire()
  {
  }

  // a file's model follows its text (a buffer's file reads it again on compile), so no file
  // is left standing for an older text
  public boolean isExpired()
  {
    return false;
  }

  // gives the file that package declaration (null: the default package)
  public void setSourcePackage(SourcePackage sourcePackage)
  {
    if (sourcePackage == null)
      unit().removePackageDeclaration();
    else
      unit().setPackageDeclaration(sourcePackage.getName());
    regenerate();
  }

  // a file's kind (a buffer-backed file has no node of its own)
  public int getSymbolKind()
  {
    return 11;
  }

  // a buffer-backed file has no node of its own: it is only itself (not every other such file)
  public boolean equals(Object object)
  {
    return object == this || node != null && super.equals(object);
  }

  public int hashCode()
  {
    return node != null ? super.hashCode() : System.identityHashCode(this);
  }

  // where a buffer-backed file's package declaration ends (past its ';')
  private int packageEnd;

  int getPackageEnd()
  {
    return packageEnd;
  }
}
