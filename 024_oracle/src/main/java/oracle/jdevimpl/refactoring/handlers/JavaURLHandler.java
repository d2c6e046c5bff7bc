// Stand-in for the IDE's Java refactoring handler (oracle.jdevimpl.refactoring.handlers): in the project's Java files it finds the uses of a renamed method and of a moved or renamed class and rewrites them, and lists the usages a find-usages search asks for (of a method, constructor or field, through FindMemberUsages; of a class: its references, resolved by JavaParser, and its members'), over JavaParser (its symbol solver resolves the calls). Kept with the project code it extends (the package has no first-commit files).
package oracle.jdevimpl.refactoring.handlers;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import com.github.javaparser.JavaParser;
import com.github.javaparser.ParserConfiguration;
import com.github.javaparser.Range;
import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.ImportDeclaration;
import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.body.ConstructorDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.body.TypeDeclaration;
import com.github.javaparser.ast.expr.FieldAccessExpr;
import com.github.javaparser.ast.expr.MethodCallExpr;
import com.github.javaparser.ast.expr.NameExpr;
import com.github.javaparser.ast.expr.ThisExpr;
import com.github.javaparser.ast.type.ClassOrInterfaceType;
import com.github.javaparser.resolution.declarations.ResolvedReferenceTypeDeclaration;
import com.github.javaparser.symbolsolver.JavaSymbolSolver;
import com.github.javaparser.symbolsolver.resolution.typesolvers.CombinedTypeSolver;
import com.github.javaparser.symbolsolver.resolution.typesolvers.JavaParserTypeSolver;
import com.github.javaparser.symbolsolver.resolution.typesolvers.ReflectionTypeSolver;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.refactoring.changes.RefactoringChange;
import oracle.jdeveloper.refactoring.changes.TextChange;
import oracle.jdeveloper.refactoring.criteria.MoveClassesCriteria;
import oracle.jdeveloper.refactoring.criteria.RenameMethodCriteria;
import oracle.jdeveloper.refactoring.criteria.SearchClassCriteria;
import oracle.jdeveloper.refactoring.criteria.SearchConstructorCriteria;
import oracle.jdeveloper.refactoring.criteria.SearchFieldCriteria;
import oracle.jdeveloper.refactoring.criteria.SearchMethodCriteria;
import oracle.jdeveloper.refactoring.model.BaseUsageEntry;
import oracle.jdeveloper.refactoring.model.ProgressIndicator;
import oracle.jdeveloper.refactoring.model.SearchCriteria;
import oracle.jdeveloper.refactoring.model.SearchOperation;
import oracle.jdeveloper.refactoring.model.TextChangeBasedRefactoringHandler;
import oracle.jdeveloper.refactoring.model.UsageEntry;
import oracle.jdeveloper.refactoring.model.UsageModel;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInvokeExpression;
import oracle.jdevimpl.refactoring.model.SearchOperationImpl;
import oracle.jdevimpl.refactoring.util.FindMemberUsages;

/**
 * A refactoring handler for Java files that works in three stages. chooseURLs narrows the
 * project's files to those whose text contains a relevant name, findUsages turns the matches in
 * those files into usage entries, and getChanges rebuilds the edits for the entries still included
 * and returns them as TextChanges. Each stage reads and parses the file again from its current
 * buffer, so edits are recomputed rather than carried from stage to stage.
 */
public class JavaURLHandler extends TextChangeBasedRefactoringHandler
{
  /** The search types of a method rename and of a class move (a rename is a move to a new name). */
  private static final int RENAME_METHOD = -2147483546;
  private static final int MOVE_CLASSES = -2147483535;

  /**
   * Only the operation's own context project is searched, and only for criteria this handler
   * accepts; otherwise the result is null.
   */
  public Project[] getIncludedProjects(SearchOperation op, ProgressIndicator pi)
  {
    return isMine(op.getCriteria()) ? new Project[] { op.getContext().getProject() } : null;
  }

  /** The Java files under the project's source roots that name the method or a moved class. */
  public HashSet chooseURLs(SearchOperation op, Project project, ProgressIndicator pi)
  {
    SearchCriteria c = op.getCriteria();
    if (!isMine(c))
      return null;
    // Searches return early through searchURLs, so words is filled only for a rename or a move.
    List<String> words = new ArrayList<String>();
    if (isSearch(c))
      return searchURLs(op, project, pi);
    // A rename looks for the old method name, and a move looks for each old class's simple name
    // ("a.b.Foo" gives "Foo"), because uses of a class are often not qualified.
    if (c instanceof RenameMethodCriteria)
      words.add(((RenameMethodCriteria) c).getMemberNameBefore());
    else
      for (String fq : ((MoveClassesCriteria) c).getFqOldClassesNames())
        words.add(fq.substring(fq.lastIndexOf('.') + 1));
    // A file is kept when its text merely contains one of the words, which is a cheap
    // over-approximation; findUsages later parses each file and yields nothing for false hits.
    HashSet urls = new HashSet();
    for (URL root : roots(project))
      collect(new File(URLFileSystem.getPlatformPathName(root)), words, urls);
    return urls;
  }

  /**
   * Walks dir recursively. listFiles returns null for a path it cannot list, and the loop
   * condition allows for that. A .java file is added once, at its first matching word, and a file
   * whose text cannot be read is skipped.
   */
  private static void collect(File dir, List<String> words, Set urls)
  {
    File[] files = dir.listFiles();
    for (int i = 0; files != null && i < files.length; i++)
    {
      if (files[i].isDirectory())
        collect(files[i], words, urls);
      else if (files[i].getName().endsWith(".java"))
      {
        URL url = URLFactory.newFileURL(files[i].getPath());
        String text = textOf(url);
        for (String word : words)
          if (text != null && text.contains(word))
          {
            urls.add(url);
            break;
          }
      }
    }
  }

  public UsageModel findUsages(SearchOperation op, Project project, URL[] urls, ProgressIndicator pi)
  {
    if (!isMine(op.getCriteria()))
      return null;
    UsageModel model = new UsageModel();
    if (isSearch(op.getCriteria()))
      return searchUsages(op.getCriteria(), project, urls, model);
    for (URL url : urls)
      for (Edit e : edits(op.getCriteria(), project, url))
      {
        // Each edit becomes an entry at its offset and length; createEntry can return null, and
        // such edits are dropped from the model.
        UsageEntry entry = UsageEntry.createEntry(project, url, e.offset, e.length, 0);
        if (entry != null)
          model.addUsageEntry(entry);
      }
    return model;
  }

  /** One change for each usage left in the model: the edit found at its place. */
  protected RefactoringChange[] getChanges(SearchOperation op, UsageModel model, Project project)
  {
    if (!isMine(op.getCriteria()) || isSearch(op.getCriteria()))
      return null;
    // Included entries are keyed by URL plus start offset, the same key the recomputed edits are
    // matched against below. Only edits at offsets still included are applied, so entries the user
    // unchecked are dropped.
    Set<String> included = new HashSet<String>();
    // A LinkedHashSet holds each file once, in the order its first included entry appears in the
    // model.
    Set<URL> urls = new LinkedHashSet<URL>();
    for (Object o : model.getUsageEntries())
    {
      BaseUsageEntry entry = (BaseUsageEntry) o;
      if (entry.isIncluded())
      {
        included.add(entry.getURL() + "#" + entry.getOffset());
        urls.add(entry.getURL());
      }
    }
    List<RefactoringChange> changes = new ArrayList<RefactoringChange>();
    for (URL url : urls)
    {
      // The edits are recomputed from the file's current text and matched to entries only by start
      // offset; an edit whose offset equals no included entry's offset is skipped.
      TextNode node = (TextNode) NodeFactory.find(url);
      for (Edit e : edits(op.getCriteria(), project, url))
        if (included.contains(url + "#" + e.offset))
          changes.add(new TextChange(node, e.offset, e.offset + e.length, e.text));
    }
    return changes.toArray(new RefactoringChange[changes.size()]);
  }

  private static boolean isMine(SearchCriteria c)
  {
    // Usage searches are claimed whatever their search type; a rename or a move is claimed only
    // when its type constant and its criteria class agree.
    return isSearch(c) || (c.getSearchType() == RENAME_METHOD && c instanceof RenameMethodCriteria)
      || (c.getSearchType() == MOVE_CLASSES && c instanceof MoveClassesCriteria);
  }

  // ---- find usages ----

  /** A search for the usages of a method, constructor or field. */
  private static boolean isSearch(SearchCriteria c)
  {
    // Class searches also count here, alongside method, constructor and field searches.
    return c instanceof SearchMethodCriteria || c instanceof SearchConstructorCriteria || c instanceof SearchFieldCriteria
      || c instanceof SearchClassCriteria;
  }

  /** The members searched for: the method (or its overloads), the constructor (or all of its class's), the field. */
  private static JavaMember[] searchedMembers(SearchCriteria c)
  {
    // A class search yields the class's declared methods and fields only when members are asked
    // for; otherwise, or when getJavaClass(null) gives null, it yields none.
    java.util.Collection members;
    if (c instanceof SearchClassCriteria)
    {
      oracle.javatools.parser.java.v2.model.JavaClass javaClass = ((SearchClassCriteria) c).getClassDescription().getJavaClass(null);
      members = new ArrayList();
      if (((SearchClassCriteria) c).isIncludeMembers() && javaClass != null)
      {
        members.addAll(javaClass.getDeclaredMethods());
        members.addAll(javaClass.getDeclaredFields());
      }
    }
    else if (c instanceof SearchMethodCriteria)
    {
      JavaMethod method = ((SearchMethodCriteria) c).getMethodDescription().getJavaMethod();
      // With overloads requested and an owning class present, every method of that class with the
      // same name; otherwise the method alone.
      members = ((SearchMethodCriteria) c).isOverloadedMethods() && method.getOwningClass() != null
        ? method.getOwningClass().getDeclaredMethods(method.getName()) : java.util.Collections.singleton(method);
    }
    else if (c instanceof SearchConstructorCriteria)
    {
      JavaMethod ctor = ((SearchConstructorCriteria) c).getMethodDescription().getJavaMethod();
      // The same rule for constructors: with overloads requested, all constructors declared by the
      // owning class.
      members = ((SearchConstructorCriteria) c).isOverloadedMethods() && ctor.getOwningClass() != null
        ? ctor.getOwningClass().getDeclaredConstructors() : java.util.Collections.singleton(ctor);
    }
    else
      members = java.util.Collections.singleton(((SearchFieldCriteria) c).getFieldDescription().getJavaField());
    return (JavaMember[]) members.toArray(new JavaMember[members.size()]);
  }

  /** The Java files naming the member (a constructor: its class), within the search's hints. */
  private static HashSet searchURLs(SearchOperation op, Project project, ProgressIndicator pi)
  {
    // The words are the class's name for a class search, then each member's name, except that a
    // constructor contributes its class's name, because a call to it is written with the class
    // name (new Foo()).
    JavaMember[] members = searchedMembers(op.getCriteria());
    List<String> words = new ArrayList<String>();
    if (op.getCriteria() instanceof SearchClassCriteria)
      words.add(((SearchClassCriteria) op.getCriteria()).getClassDescription().getClassName());
    for (int i = 0; i < members.length; i++)
      words.add(members[i] instanceof JavaMethod && ((JavaMethod) members[i]).isConstructor()
                ? members[i].getOwningClass().getName() : members[i].getName());
    HashSet urls = new HashSet();
    // A SearchOperationImpl supplies keyword hits over the project source path, of which only
    // .java files are kept; any other operation falls back to the same text scan chooseURLs uses.
    if (op instanceof SearchOperationImpl)
    {
      for (Object url : ((SearchOperationImpl) op).getKeywordHits(PathsConfiguration.getInstance(project).getProjectSourcePath(),
                                                                   words.toArray(new String[words.size()]), pi))
        if (url.toString().endsWith(".java"))
          urls.add(url);
    }
    else
      for (URL root : roots(project))
        collect(new File(URLFileSystem.getPlatformPathName(root)), words, urls);
    return urls;
  }

  /** One entry for each declaration, call or access the search asks for, in the files at urls. */
  private static UsageModel searchUsages(SearchCriteria c, final Project project, URL[] urls, final UsageModel model)
  {
    // The usages reported by FindMemberUsages across the project are filtered down to the files
    // passed in.
    final Set<URL> chosen = new HashSet<URL>(java.util.Arrays.asList(urls));
    // Only method searches can leave out declarations or invocations; every other kind of search
    // reports both.
    final boolean declarations = !(c instanceof SearchMethodCriteria) || ((SearchMethodCriteria) c).isIncludeDeclaration();
    final boolean calls = !(c instanceof SearchMethodCriteria) || ((SearchMethodCriteria) c).isIncludeInvocation();
    // Class references are added first, and only when the search asks for the class itself.
    if (c instanceof SearchClassCriteria && ((SearchClassCriteria) c).isIncludeClass())
      for (URL url : urls)
        for (Edit e : classReferences(((SearchClassCriteria) c).getClassDescription().getQualifiedName(), project, url))
        {
          UsageEntry entry = UsageEntry.createEntry(project, url, e.offset, e.length, 0);
          if (entry != null)
            model.addUsageEntry(entry);
        }
    JavaMember[] members = searchedMembers(c);
    // No members to look for, as in a class search without members, so only the class references
    // (if any) are returned.
    if (members.length == 0)
      return model;
    new FindMemberUsages(members).findMemberUsages(project, new FindMemberUsages.JotUsageListener()
    {
      public void whenMethodDeclaration(SourceMethod sourceMethod)
      {
        // Constructor declarations are not reported. A method's name element is preferred, so the
        // entry covers just the name, with the whole declaration used when there is no name
        // element.
        if (declarations && !sourceMethod.isConstructor())
          add(sourceMethod.getNameElement() != null ? sourceMethod.getNameElement() : sourceMethod);
      }

      public void whenMethodUsage(SourceInvokeExpression sourceInvokeExpression)
      {
        if (calls)
          add(sourceInvokeExpression);
      }

      // Field accesses are reported whatever the declaration and invocation flags say.
      public void whenFieldUsage(SourceExpression sourceExpression)
      {
        add(sourceExpression);
      }

      private void add(SourceElement element)
      {
        // The entry spans the element from its start offset to its end offset; an element with no
        // owning file, or in a file that was not chosen, is skipped.
        URL url = element.getOwningSourceFile() == null ? null : element.getOwningSourceFile().getURL();
        if (url != null && chosen.contains(url))
        {
          UsageEntry entry = UsageEntry.createEntry(project, url, element.getStartOffset(),
                                                    element.getEndOffset() - element.getStartOffset(), 0);
          if (entry != null)
            model.addUsageEntry(entry);
        }
      }
    });
    return model;
  }

  /** The names of the class fq in the file at url: its types (resolved, else by simple name where the file sees it) and the qualifiers naming it. */
  private static List<Edit> classReferences(String fq, Project project, URL url)
  {
    List<Edit> found = new ArrayList<Edit>();
    String text = textOf(url);
    // A file whose text cannot be read, or that yields no parse result, gives no references.
    CompilationUnit cu = text == null ? null : parse(project, text);
    if (cu == null)
      return found;
    Offsets offsets = new Offsets(text);
    String simple = fq.substring(fq.lastIndexOf('.') + 1);
    // seen is true when the bare simple name can mean fq in this file: the file is in fq's
    // package, or it has a non-static single import of fq or an on-demand import of fq's package.
    String filePackage = cu.getPackageDeclaration().map(p -> p.getNameAsString()).orElse("");
    boolean seen = filePackage.equals(packageOf(fq))
      || cu.getImports().stream().anyMatch(i -> !i.isStatic() && (i.isAsterisk() ? i.getNameAsString().equals(packageOf(fq))
                                                                               : i.getNameAsString().equals(fq)));
    // A type with fq's simple name is kept when it resolves to fq.
    for (ClassOrInterfaceType t : cu.findAll(ClassOrInterfaceType.class))
      if (t.getNameAsString().equals(simple))
      {
        boolean names;
        try
        {
          names = fq.equals(t.resolve().asReferenceType().getQualifiedName());
        }
        catch (RuntimeException | StackOverflowError e)
        {
          // When resolution fails, a qualified type counts when scope plus name equals fq
          // (java.util plus List against java.util.List), and an unqualified one counts when seen.
          names = t.getScope().isPresent() ? (t.getScope().get().asString() + "." + simple).equals(fq) : seen;
        }
        if (names)
          found.add(offsets.replace(t.getName(), null));
      }
    // A simple name used as the qualifier of a call or field access (Foo in Foo.bar()) counts as a
    // type reference when seen and when it resolves to no variable.
    for (NameExpr n : cu.findAll(NameExpr.class))
      if (seen && n.getNameAsString().equals(simple) && isTypeName(n))
        found.add(offsets.replace(n.getName(), null));
    // Sorted by offset because the type scan and the name scan interleave in the text.
    found.sort((x, y) -> Integer.compare(x.offset, y.offset));
    return found;
  }

  /** The file's text parsed, its names resolved against the project's source roots and the JDK; null when it does not parse. */
  private static CompilationUnit parse(Project project, String text)
  {
    // Source roots that are not existing directories are skipped; a new solver is built each time
    // a file is parsed.
    CombinedTypeSolver solver = new CombinedTypeSolver(new ReflectionTypeSolver(false));
    for (URL root : roots(project))
    {
      File dir = new File(URLFileSystem.getPlatformPathName(root));
      if (dir.isDirectory())
        solver.add(new JavaParserTypeSolver(dir));
    }
    // Null only when the parser gives no result at all.
    return new JavaParser(new ParserConfiguration().setSymbolResolver(new JavaSymbolSolver(solver))).parse(text).getResult()
      .orElse(null);
  }

  private static URL[] roots(Project project)
  {
    return PathsConfiguration.getInstance(project).getProjectSourcePath().asArray();
  }

  /** The text of the file: its node's buffer (edits not yet saved included), else null. */
  private static String textOf(URL url)
  {
    try
    {
      // findOrCreate can create a node for a file that is not open. The buffer is read with any
      // unsaved edits, and it is released in finally so each acquire is balanced by a release. Any
      // exception, or a node that is not a text node, gives null, which callers treat as a file to
      // skip.
      oracle.ide.model.Node node = NodeFactory.findOrCreate(url);
      if (!(node instanceof TextNode))
        return null;
      TextBuffer buffer = ((TextNode) node).acquireTextBuffer();
      if (buffer == null)
        return null;
      try
      {
        return buffer.getString(0, buffer.getLength());
      }
      finally
      {
        ((TextNode) node).releaseTextBuffer();
      }
    }
    catch (Exception e)
    {
      return null;
    }
  }

  /** A stretch of a file's text and what it becomes. */
  private static final class Edit
  {
    /**
     * The start of the stretch, as a character offset in the file's text.
     */
    final int offset;
    /**
     * The number of characters replaced; 0 for an insertion such as a new import.
     */
    final int length;
    /**
     * The replacement text; null for an edit that only marks where a usage is.
     */
    final String text;

    Edit(int offset, int length, String text)
    {
      this.offset = offset;
      this.length = length;
      this.text = text;
    }
  }

  /** The edits the refactoring makes in the file at url, in the order of the text. */
  private static List<Edit> edits(SearchCriteria c, Project project, URL url)
  {
    List<Edit> edits = new ArrayList<Edit>();
    String text = textOf(url);
    if (text == null)
      return edits;
    // The same solver setup as parse. A file with no text, or with no parse result, gives an empty
    // list.
    CombinedTypeSolver solver = new CombinedTypeSolver(new ReflectionTypeSolver(false));
    for (URL root : roots(project))
    {
      File dir = new File(URLFileSystem.getPlatformPathName(root));
      if (dir.isDirectory())
        solver.add(new JavaParserTypeSolver(dir));
    }
    Optional<CompilationUnit> parsed = new JavaParser(new ParserConfiguration()
      .setSymbolResolver(new JavaSymbolSolver(solver))).parse(text).getResult();
    if (!parsed.isPresent())
      return edits;
    Offsets offsets = new Offsets(text);
    if (c instanceof RenameMethodCriteria)
      methodEdits((RenameMethodCriteria) c, parsed.get(), offsets, edits);
    else
    {
      MoveClassesCriteria m = (MoveClassesCriteria) c;
      // Old and new names are paired by index. The file's own directory is passed so that classes
      // in the same package as the moved class can be found on disk.
      String[] olds = m.getFqOldClassesNames();
      String[] news = m.getFqNewClassesNames();
      for (int i = 0; i < olds.length; i++)
        classEdits(olds[i], news[i], parsed.get(), offsets, edits,
                   new File(URLFileSystem.getPlatformPathName(url)).getParentFile());
    }
    // Sorting is needed because declarations, imports, types and calls are collected in separate
    // scans.
    edits.sort((a, b) -> Integer.compare(a.offset, b.offset));
    return edits;
  }

  // ---- method rename ----

  private static void methodEdits(RenameMethodCriteria c, CompilationUnit cu, Offsets offsets, List<Edit> edits)
  {
    String fq = c.getFqClassName();
    String oldName = c.getMemberNameBefore();
    String newName = c.getMemberNameAfter();
    // A params value of -1 (no parameter types given) matches any number of parameters. Otherwise
    // only the count is compared, not the types, so an overload with the same count is renamed
    // too.
    int params = c.getParameterTypes() == null ? -1 : c.getParameterTypes().length;
    // the declaration in the class and the ones overriding it in its subclasses
    for (MethodDeclaration m : cu.findAll(MethodDeclaration.class))
      if (m.getNameAsString().equals(oldName) && (params < 0 || m.getParameters().size() == params))
      {
        Optional<TypeDeclaration> owner = m.findAncestor(TypeDeclaration.class);
        // A declaration is renamed when its enclosing type is fq or resolves to a subtype of fq; a
        // type that cannot be resolved is left alone. Calls are then matched by name, argument
        // count and callsMethodOf.
        if (owner.isPresent() && (fq.equals(owner.get().getFullyQualifiedName().orElse(null)) || extendsClass(owner.get(), fq)))
          edits.add(offsets.replace(m.getName(), newName));
      }
    // the calls of it
    for (MethodCallExpr call : cu.findAll(MethodCallExpr.class))
      if (call.getNameAsString().equals(oldName) && (params < 0 || call.getArguments().size() == params)
          && callsMethodOf(call, fq))
        edits.add(offsets.replace(call.getName(), newName));
  }

  private static boolean extendsClass(TypeDeclaration type, String fq)
  {
    try
    {
      // A resolution failure, whether an exception or too deep a recursion, counts as not a
      // subtype.
      return isOrExtends(type.resolve(), fq);
    }
    catch (RuntimeException | StackOverflowError e)
    {
      return false;
    }
  }

  private static boolean isOrExtends(ResolvedReferenceTypeDeclaration type, String fq)
  {
    if (fq.equals(type.getQualifiedName()))
      return true;
    // getAllAncestors includes every superclass and interface, at any depth.
    return type.getAllAncestors().stream().anyMatch(t -> fq.equals(t.getQualifiedName()));
  }

  /** Whether call invokes the method of class fq (or of a subclass of it); an unresolved call counts when it is made on the class itself from inside it. */
  private static boolean callsMethodOf(MethodCallExpr call, String fq)
  {
    try
    {
      return isOrExtends(call.resolve().declaringType(), fq);
    }
    catch (RuntimeException | StackOverflowError e)
    {
      // The fallback accepts only an unqualified or this-qualified call inside the class named fq
      // itself: foo() inside a.B with fq a.B counts, while x.foo() and super.foo() do not.
      boolean onThis = !call.getScope().isPresent() || call.getScope().get() instanceof ThisExpr;
      Optional<TypeDeclaration> owner = call.findAncestor(TypeDeclaration.class);
      return onThis && owner.isPresent() && fq.equals(owner.get().getFullyQualifiedName().orElse(null));
    }
  }

  // ---- class move or rename ----

  private static void classEdits(String oldFq, String newFq, CompilationUnit cu, Offsets offsets, List<Edit> edits,
                                 File dir)
  {
    // For oldFq a.Foo and newFq b.Bar, oldPackage is "a", oldSimple "Foo", newPackage "b" and
    // newSimple "Bar"; a class in the default package has the package "".
    String oldPackage = packageOf(oldFq);
    String oldSimple = oldFq.substring(oldFq.lastIndexOf('.') + 1);
    String newPackage = packageOf(newFq);
    String newSimple = newFq.substring(newFq.lastIndexOf('.') + 1);
    String filePackage = cu.getPackageDeclaration().map(p -> p.getNameAsString()).orElse("");
    boolean ownFile = false;
    boolean otherOfThatName = false;
    // ownFile means the file declares the moved class; otherOfThatName means the file declares a
    // different type with the same simple name, which then hides the moved one.
    for (TypeDeclaration<?> t : cu.findAll(TypeDeclaration.class))
      if (oldFq.equals(t.getFullyQualifiedName().orElse(null)))
        ownFile = true;
      else if (t.getNameAsString().equals(oldSimple))
        otherOfThatName = true;
    boolean imported = false;
    boolean importedOther = false;
    boolean packageImported = false;
    for (ImportDeclaration i : cu.getImports())
    {
      String name = i.getNameAsString();
      if (i.isStatic())
      {
        // import static a.Foo.x becomes b.Bar.x by replacing its qualifier; import static a.Foo.*
        // has the name a.Foo, without the asterisk, and is replaced whole.
        if (name.startsWith(oldFq + "."))
          edits.add(offsets.replace(i.getName().getQualifier().get(), newFq));
        else if (i.isAsterisk() && name.equals(oldFq))
          edits.add(offsets.replace(i.getName(), newFq));
      }
      else if (i.isAsterisk())
        packageImported |= name.equals(oldPackage);
      else if (name.equals(oldFq))
      {
        // A single import of the class is rewritten to the new name, and the file then sees the
        // class.
        imported = true;
        edits.add(offsets.replace(i.getName(), newFq));
      }
      else if (name.endsWith("." + oldSimple))
        importedOther = true;
    }
    // For example, a file in package a that uses Foo with no imports sees a.Foo, but the same file
    // importing c.Foo does not.
    boolean seen = !otherOfThatName && (ownFile || imported
      || (!importedOther && (filePackage.equals(oldPackage) || packageImported)));
    boolean simpleUse = false;
    if (ownFile)
    {
      // In the class's own file the package clause is replaced when the package changes (a
      // default-package file has no clause to replace), and the type and its constructors are
      // renamed only when the simple name changes.
      if (!oldPackage.equals(newPackage) && cu.getPackageDeclaration().isPresent())
        edits.add(offsets.replace(cu.getPackageDeclaration().get().getName(), newPackage));
      for (TypeDeclaration<?> t : cu.findAll(TypeDeclaration.class))
        if (oldFq.equals(t.getFullyQualifiedName().orElse(null)) && !oldSimple.equals(newSimple))
        {
          edits.add(offsets.replace(t.getName(), newSimple));
          for (ConstructorDeclaration k : t.getConstructors())
            edits.add(offsets.replace(k.getName(), newSimple));
        }
    }
    for (ClassOrInterfaceType t : cu.findAll(ClassOrInterfaceType.class))
    {
      // A qualified type such as a.Foo is rewritten whole, from the start of its scope to the end
      // of its name; an unqualified Foo is rewritten only when seen.
      if (t.getScope().isPresent())
      {
        if ((t.getScope().get().asString() + "." + t.getNameAsString()).equals(oldFq))
          edits.add(offsets.replace(t.getScope().get(), t.getName(), newFq));
      }
      else if (seen && t.getNameAsString().equals(oldSimple))
      {
        // simpleUse records that the file relies on the bare name, which decides below whether it
        // needs a new import.
        simpleUse = true;
        if (!oldSimple.equals(newSimple))
          edits.add(offsets.replace(t.getName(), newSimple));
      }
    }
    // A qualified name in an expression, such as a.Foo in a.Foo.bar(), parses as a field access
    // and is replaced whole when its text equals oldFq.
    for (FieldAccessExpr f : cu.findAll(FieldAccessExpr.class))
      if (f.toString().equals(oldFq))
        edits.add(offsets.replace(f, f, newFq));
    for (NameExpr n : cu.findAll(NameExpr.class))
      if (seen && n.getNameAsString().equals(oldSimple) && isTypeName(n))
      {
        simpleUse = true;
        if (!oldSimple.equals(newSimple))
          edits.add(offsets.replace(n.getName(), newSimple));
      }
    // a user in or importing the old package, or the class taking its old package's classes along, needs imports
    if (!oldPackage.equals(newPackage))
    {
      // A file that used the class through its old package (same package or an on-demand import)
      // gets a single import of the new name, unless it already imports it or is itself in the new
      // package. The moved class's own file instead imports each bare name it used from its old
      // package when a file of that name exists beside it: a.Foo using a.Util gets import a.Util.
      if (!ownFile && simpleUse && !imported && (filePackage.equals(oldPackage) || packageImported)
          && !filePackage.equals(newPackage))
        edits.add(importEdit(cu, offsets, newFq));
      else if (ownFile && oldPackage.length() > 0)
        for (String used : samePackageUses(cu, oldSimple))
          if (new File(dir, used + ".java").isFile())
            edits.add(importEdit(cu, offsets, oldPackage + "." + used));
    }
  }

  private static String packageOf(String fq)
  {
    // No dot means the default package, returned as "".
    int dot = fq.lastIndexOf('.');
    return dot < 0 ? "" : fq.substring(0, dot);
  }

  /** A simple name that is a qualifier of a call or field access and names no variable in scope. */
  private static boolean isTypeName(NameExpr n)
  {
    Optional<Node> parent = n.getParentNode();
    // Only a name that is the scope of a method call or field access is considered; a bare Foo
    // anywhere else is not.
    boolean qualifier = parent.isPresent()
      && ((parent.get() instanceof MethodCallExpr && ((MethodCallExpr) parent.get()).getScope().orElse(null) == n)
          || (parent.get() instanceof FieldAccessExpr && ((FieldAccessExpr) parent.get()).getScope() == n));
    if (!qualifier)
      return false;
    try
    {
      n.resolve();
      return false; // a variable or field of that name
    }
    catch (RuntimeException | StackOverflowError e)
    {
      // A name that does not resolve as a value is taken to be a type name.
      return true;
    }
  }

  /** The simple type names the file uses without importing or declaring them (other than the class itself). */
  private static Set<String> samePackageUses(CompilationUnit cu, String self)
  {
    // Names the file declares or single-imports are excluded, as are qualified types. Names such
    // as String are kept here and are dropped by the caller's check for a file on disk. The
    // TreeSet gives the added imports alphabetical order.
    Set<String> declared = new HashSet<String>();
    for (TypeDeclaration<?> t : cu.findAll(TypeDeclaration.class))
      declared.add(t.getNameAsString());
    for (ImportDeclaration i : cu.getImports())
      if (!i.isAsterisk() && !i.isStatic())
        declared.add(i.getName().getIdentifier());
    Set<String> used = new java.util.TreeSet<String>();
    for (ClassOrInterfaceType t : cu.findAll(ClassOrInterfaceType.class))
      if (!t.getScope().isPresent() && !declared.contains(t.getNameAsString()) && !t.getNameAsString().equals(self))
        used.add(t.getNameAsString());
    return used;
  }

  /** "import fq;" put before the first import, else after the package clause. */
  private static Edit importEdit(CompilationUnit cu, Offsets offsets, String fq)
  {
    // Inserted at the start of the first import, so the new import comes before it; with no
    // imports it goes after the package clause, and with neither it goes at offset 0.
    if (!cu.getImports().isEmpty())
      return new Edit(offsets.begin(cu.getImports().get(0)), 0, "import " + fq + ";\n");
    if (cu.getPackageDeclaration().isPresent())
      return new Edit(offsets.end(cu.getPackageDeclaration().get()), 0, "\n\nimport " + fq + ";");
    return new Edit(0, 0, "import " + fq + ";\n\n");
  }

  /** Text offsets of the parser's positions (lines and columns from 1). */
  private static final class Offsets
  {
    private final List<Integer> lineStarts = new ArrayList<Integer>();

    Offsets(String text)
    {
      // lineStarts holds the offset of each line, first line first. A \n, a lone \r, and a \r\n
      // pair (counted at its \n) each end one line.
      lineStarts.add(0);
      for (int i = 0; i < text.length(); i++)
        if (text.charAt(i) == '\n' || (text.charAt(i) == '\r' && (i + 1 == text.length() || text.charAt(i + 1) != '\n')))
          lineStarts.add(i + 1);
    }

    int begin(Node n)
    {
      Range r = n.getRange().get();
      return lineStarts.get(r.begin.line - 1) + r.begin.column - 1;
    }

    int end(Node n)
    {
      Range r = n.getRange().get();
      // The end position is inclusive, so adding the column without subtracting 1 gives the
      // exclusive end: a three-character name at columns 5 to 7 of that line ends at 17, giving
      // length 3.
      return lineStarts.get(r.end.line - 1) + r.end.column;
    }

    Edit replace(Node n, String text)
    {
      return replace(n, n, text);
    }

    Edit replace(Node from, Node to, String text)
    {
      int b = begin(from);
      // The span runs from the start of from to the end of to, for example from a qualified type's
      // scope to its name.
      return new Edit(b, end(to) - b, text);
    }
  }
}
