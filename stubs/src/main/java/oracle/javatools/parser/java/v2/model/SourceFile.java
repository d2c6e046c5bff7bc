// Stand-in for the IDE's parsed Java file (oracle.javatools.parser.java.v2.model.SourceFile), over a JavaParser compilation unit printed back with its layout kept.
package oracle.javatools.parser.java.v2.model;

import java.util.ArrayList;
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

import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceCatchClause;
import oracle.javatools.parser.java.v2.model.statement.SourceThrowStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceTryStatement;

public class SourceFile extends SourceElement
{
  private final String text;
  private final int[] lineStarts;
  private final Map<Node, SourceElement> elements = new IdentityHashMap<Node, SourceElement>();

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
    LexicalPreservingPrinter.setup((CompilationUnit) node);
  }

  private static CompilationUnit parse(String text)
  {
    ParseResult<CompilationUnit> result = new JavaParser(new ParserConfiguration()
      .setLanguageLevel(ParserConfiguration.LanguageLevel.JAVA_17)).parse(text);
    if (!result.isSuccessful())
      throw new IllegalArgumentException(result.getProblems().toString());
    return result.getResult().get();
  }

  /** The text as it now stands, with the changes made to the elements. */
  public String getText()
  {
    return LexicalPreservingPrinter.print(node);
  }

  /** The text that was parsed (element offsets refer to it). */
  public String getParsedText()
  {
    return text;
  }

  int offsetOf(Position position)
  {
    return lineStarts[position.line - 1] + position.column - 1;
  }

  public int getStartOffset()
  {
    return 0;
  }

  public int getEndOffset()
  {
    return text.length();
  }

  /** The package name, or "" for the default package. */
  public String getPackageName()
  {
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
    for (ImportDeclaration imported : ((CompilationUnit) node).getImports())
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
    return null;
  }

  /** The model element standing for a JavaParser node of this file. */
  public SourceElement wrap(Node child)
  {
    if (child == node)
      return this;
    SourceElement element = elements.get(child);
    if (element == null)
    {
      if (child instanceof ImportDeclaration)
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
      else
        element = new SourceElement(child, this);
      elements.put(child, element);
    }
    return element;
  }

  /** Its import declarations in order. */
  public List getSourceImports()
  {
    List imports = new ArrayList();
    for (ImportDeclaration imp : ((CompilationUnit) node).getImports())
      imports.add(wrap(imp));
    return imports;
  }
}
