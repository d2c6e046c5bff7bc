// Finds, in a project's Java sources, the declarations of methods
// (the method and its overrides and overridden ones), their calls (constructors: their new expressions) and the
// accesses of fields, and hands each to a listener.
package oracle.jdevimpl.refactoring.util;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceDotExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInvokeExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * Holds the members to look for and runs a search over a project; matching uses simple names,
 * argument counts and the project's own class hierarchy.
 */
public class FindMemberUsages
{
  /**
   * The caller's array is kept as given, not copied; every element walked is tested against each
   * entry.
   */
  private final JavaMember[] _members;

  public FindMemberUsages(JavaMember member)
  {
    this(new JavaMember[] { member });
  }

  public FindMemberUsages(JavaMember[] members)
  {
    _members = members;
  }

  /** What a search reports; each method does nothing unless overridden. */
  public static class JotUsageListener
  {
    /** A declaration of a searched method: itself, one overriding it or one it overrides. */
    public void whenMethodDeclaration(SourceMethod sourceMethod)
    {
    }

    /** A call of a searched method, or a new expression calling a searched constructor. */
    public void whenMethodUsage(SourceInvokeExpression sourceInvokeExpression)
    {
    }

    /** A read or write of a searched field (a simple name or a dotted access). */
    public void whenFieldUsage(SourceExpression sourceExpression)
    {
    }
  }

  /** Adds what it is told to lists: declarations, method usages, field accesses (a null list is not filled). */
  public static class FillListsUsageListener
    extends JotUsageListener
  {
    private final List _declarations;
    private final List _methodUsages;
    private final List _fieldAccesses;

    public FillListsUsageListener(List declarations, List methodUsages, List fieldAccesses)
    {
      _declarations = declarations;
      _methodUsages = methodUsages;
      _fieldAccesses = fieldAccesses;
    }

    public void whenMethodDeclaration(SourceMethod sourceMethod)
    {
      if (_declarations != null)
        _declarations.add(sourceMethod);
    }

    public void whenMethodUsage(SourceInvokeExpression sourceInvokeExpression)
    {
      if (_methodUsages != null)
        _methodUsages.add(sourceInvokeExpression);
    }

    public void whenFieldUsage(SourceExpression sourceExpression)
    {
      if (_fieldAccesses != null)
        _fieldAccesses.add(sourceExpression);
    }
  }

  /**
   * Walks the Java files of the project's source path (and the files of the searched members) in path order and
   * tells the listener each declaration and usage of the members. A member's own file is searched in the model
   * the member belongs to, so what is reported can be changed in one transaction with it.
   */
  public void findMemberUsages(Project project, JotUsageListener listener)
  {
    // Insertion order is the walk order: the members' own files first, then the remaining project
    // files in sorted path order.
    Map<URL, SourceFile> files = new java.util.LinkedHashMap<URL, SourceFile>();
    for (int i = 0; i < _members.length; i++)
    {
      // Only source elements have an owning file; other members add no file here, and neither does
      // a file without a URL.
      SourceFile own = _members[i] instanceof SourceElement ? ((SourceElement) _members[i]).getOwningSourceFile() : null;
      if (own != null && own.getURL() != null)
        files.put(own.getURL(), own);
    }
    List<URL> urls = new ArrayList<URL>();
    // Each source-path root URL becomes a platform path that collect scans on disk.
    URL[] roots = PathsConfiguration.getInstance(project).getProjectSourcePath().asArray();
    for (int i = 0; i < roots.length; i++)
      collect(new File(URLFileSystem.getPlatformPathName(roots[i])), urls);
    JavaManager manager = JavaManager.getJavaManager(project);
    // A URL that is already in the map keeps the member's own SourceFile, so that file is searched
    // once, in the member's model; URLs for which the manager returns no file are skipped.
    for (URL url : urls)
      if (!files.containsKey(url))
      {
        SourceFile file = manager.getSourceFile(url);
        if (file != null)
          files.put(url, file);
      }

    // The whole hierarchy is built before any walk, because related needs the supertypes of
    // classes in files not yet visited; keys are simple names, and a later class with the same
    // name replaces the earlier entry.
    Map<String, Set<String>> supertypes = new HashMap<String, Set<String>>();
    for (SourceFile file : files.values())
      for (SourceClass c : classesOf(file))
        supertypes.put(c.getName(), supertypeNames(c));

    for (SourceFile file : files.values())
      walk(file, supertypes, listener);
  }

  /**
   * Recurses depth-first; listFiles returns null for a path that is not a readable directory,
   * which ends that branch.
   */
  private static void collect(File dir, List<URL> urls)
  {
    File[] files = dir.listFiles();
    if (files == null)
      return;
    // File sorts by path name, so the order is the same on every run, e.g. a/B.java comes before
    // b/A.java.
    java.util.Arrays.sort(files);
    for (int i = 0; i < files.length; i++)
    {
      if (files[i].isDirectory())
        collect(files[i], urls);
      else if (files[i].getName().endsWith(".java"))
        urls.add(URLFactory.newFileURL(files[i].getPath()));
    }
  }

  /**
   * Recurses into every child, classes included, so nested and local classes are found along with
   * top-level ones.
   */
  private static List<SourceClass> classesOf(SourceElement element)
  {
    List<SourceClass> classes = new ArrayList<SourceClass>();
    for (Iterator i = element.getChildren().iterator(); i.hasNext(); )
    {
      SourceElement child = (SourceElement) i.next();
      if (child instanceof SourceClass)
        classes.add((SourceClass) child);
      classes.addAll(classesOf(child));
    }
    return classes;
  }

  /** The simple names of a class's direct superclass and interfaces. */
  private static Set<String> supertypeNames(SourceClass c)
  {
    Set<String> names = new HashSet<String>();
    SourceTypeReference superclass = c.getSourceSuperclass();
    if (superclass != null)
      names.add(simpleName(superclass.getName()));
    for (Iterator i = c.getSourceInterfaces().iterator(); i.hasNext(); )
      names.add(simpleName(((SourceTypeReference) i.next()).getName()));
    return names;
  }

  /**
   * Reduces a type name to its bare simple name, e.g. java.util.List<String> is cut at '<' to
   * java.util.List and then after the last dot to List; a name with no dot is kept whole, since
   * lastIndexOf gives -1, and null gives an empty string.
   */
  private static String simpleName(String name)
  {
    if (name == null)
      return "";
    int lt = name.indexOf('<');
    if (lt >= 0)
      name = name.substring(0, lt);
    return name.substring(name.lastIndexOf('.') + 1).trim();
  }

  /** Whether the class named sub is the class named sup or extends or implements it (through the project's classes). */
  private static boolean isSubtype(String sub, String sup, Map<String, Set<String>> supertypes)
  {
    // A depth-first search with an explicit stack, where seen stops cycles and repeats: with
    // C->{B} and B->{A}, isSubtype(C, A) pops C and pushes B, pops B and pushes A, then pops A and
    // returns true; a name with no entry, such as a library type, ends its branch.
    Set<String> seen = new HashSet<String>();
    List<String> todo = new ArrayList<String>();
    todo.add(sub);
    while (!todo.isEmpty())
    {
      String name = todo.remove(todo.size() - 1);
      if (name.equals(sup))
        return true;
      if (seen.add(name) && supertypes.containsKey(name))
        todo.addAll(supertypes.get(name));
    }
    return false;
  }

  /**
   * The check runs both ways, so an overriding method and an overridden one both count, and a null
   * name on either side means unrelated.
   */
  private static boolean related(String a, String b, Map<String, Set<String>> supertypes)
  {
    return a != null && b != null && (isSubtype(a, b, supertypes) || isSubtype(b, a, supertypes));
  }

  /**
   * Tests each searched member against an element before visiting its children, so one element can
   * be reported once for every member it matches.
   */
  private void walk(SourceElement element, Map<String, Set<String>> supertypes, JotUsageListener listener)
  {
    for (int i = 0; i < _members.length; i++)
    {
      JavaMember member = _members[i];
      // A member that is neither a method nor has a type is never matched.
      if (member instanceof JavaMethod)
        matchMethod((JavaMethod) member, element, supertypes, listener);
      else if (member instanceof JavaHasType)
        matchField(member, element, supertypes, listener);
    }
    for (Iterator i = element.getChildren().iterator(); i.hasNext(); )
      walk((SourceElement) i.next(), supertypes, listener);
  }

  private static String ownerName(JavaMember member)
  {
    JavaClass owner = member.getOwningClass();
    return owner == null ? null : owner.getName();
  }

  private static void matchMethod(JavaMethod method, SourceElement element, Map<String, Set<String>> supertypes,
                                  JotUsageListener listener)
  {
    String owner = ownerName(method);
    // Calls and new expressions are compared by this count only, not by argument types.
    int count = method.getParameterTypes().length;
    // A constructor matches only new expressions and a plain method only method calls; a
    // declaration matches a constructor only when it is that constructor itself.
    boolean ctor = method instanceof SourceMethod && ((SourceMethod) method).isConstructor();
    if (element instanceof SourceMethod)
    {
      SourceMethod declared = (SourceMethod) element;
      // The searched method always counts; any other declaration needs the same name, the same
      // parameter simple names and a related owner, and neither side may be static or a
      // constructor.
      if (declared.equals(method) ||
          (!ctor && !declared.isConstructor() && declared.getName().equals(method.getName()) &&
           sameParameters(declared, method) && related(ownerName(declared), owner, supertypes) &&
           !declared.isStatic() && !method.isStatic()))
        listener.whenMethodDeclaration(declared);
    }
    else if (ctor && element instanceof SourceNewClassExpression)
    {
      SourceNewClassExpression creation = (SourceNewClassExpression) element;
      // E.g. a two-parameter constructor of Point matches new Point(1, 2) but not new Point().
      if (simpleName(creation.getTypeName()).equals(owner) && creation.getArgumentCount() == count)
        listener.whenMethodUsage(creation);
    }
    else if (!ctor && element instanceof SourceMethodCallExpression)
    {
      SourceMethodCallExpression call = (SourceMethodCallExpression) element;
      // receiverClass works out the receiver's class; when it returns null, related is false and
      // the call is not reported.
      if (call.getName().equals(method.getName()) && call.getArgumentCount() == count &&
          related(receiverClass(call.getLhsOperand(), call), owner, supertypes))
        listener.whenMethodUsage(call);
    }
  }

  private static boolean sameParameters(JavaMethod a, JavaMethod b)
  {
    // Without source parameters, only the counts are compared; otherwise each position needs the
    // same simple type name, so List<String> and java.util.List agree.
    if (!(a instanceof SourceMethod) || !(b instanceof SourceMethod))
      return a.getParameterTypes().length == b.getParameterTypes().length;
    List pa = ((SourceMethod) a).getSourceParameters();
    List pb = ((SourceMethod) b).getSourceParameters();
    if (pa.size() != pb.size())
      return false;
    for (int i = 0; i < pa.size(); i++)
      if (!simpleName(((SourceVariable) pa.get(i)).getSourceType().getName())
             .equals(simpleName(((SourceVariable) pb.get(i)).getSourceType().getName())))
        return false;
    return true;
  }

  private static void matchField(JavaMember field, SourceElement element, Map<String, Set<String>> supertypes,
                                 JotUsageListener listener)
  {
    String name = field.getName();
    if (element instanceof SourceSimpleNameExpression)
    {
      SourceSimpleNameExpression simple = (SourceSimpleNameExpression) element;
      if (!simple.getName().equals(name))
        return;
      // A name that resolves to a field must be that field; an unresolved name counts when its
      // enclosing class is related to the field's owner; a name resolving to anything else, such
      // as a local variable, is not reported.
      JavaHasType resolved = simple.getResolvedObject();
      if (resolved instanceof SourceFieldVariable
          ? sameField((SourceFieldVariable) resolved, field)
          : resolved == null && related(enclosingClassName(element), ownerName(field), supertypes))
        listener.whenFieldUsage(simple);
    }
    else if (element instanceof SourceDotExpression)
    {
      SourceDotExpression dot = (SourceDotExpression) element;
      // A dotted access needs a left side whose class, found as for method calls, is related to
      // the field's owner.
      if (dot.getName().equals(name) && dot.getLhsOperand() != null &&
          related(receiverClass(dot.getLhsOperand(), dot), ownerName(field), supertypes))
        listener.whenFieldUsage(dot);
    }
  }

  private static boolean sameField(SourceFieldVariable found, JavaMember field)
  {
    // When the objects are not equal, the same name in a class with the same qualified name still
    // counts as the field.
    if (found.equals(field))
      return true;
    JavaClass owner = found.getOwningClass();
    JavaClass fieldOwner = field.getOwningClass();
    return found.getName().equals(field.getName()) && owner != null && fieldOwner != null &&
      owner.getQualifiedName().equals(fieldOwner.getQualifiedName());
  }

  /**
   * Starts at the parent, so the result is the nearest class around the element, or null when
   * there is none.
   */
  private static String enclosingClassName(SourceElement element)
  {
    for (SourceElement e = element.getParent(); e != null; e = e.getParent())
      if (e instanceof SourceClass)
        return ((SourceClass) e).getName();
    return null;
  }

  /**
   * The simple name of the class a member is dereferenced on: the enclosing class for no receiver, this or super
   * (the superclass for super), the declared type of a variable, the class a name or a new expression names; null
   * when it is not known.
   */
  private static String receiverClass(SourceExpression receiver, SourceElement use)
  {
    // The checks compare text, so only a bare this or super receiver takes these branches.
    if (receiver == null || "this".equals(receiver.getText()))
      return enclosingClassName(use);
    if ("super".equals(receiver.getText()))
    {
      // The nearest class around the use decides; when that class has no superclass reference, the
      // result is null and nothing reached through super matches.
      for (SourceElement e = use.getParent(); e != null; e = e.getParent())
        if (e instanceof SourceClass)
          return ((SourceClass) e).getSourceSuperclass() == null ? null
            : simpleName(((SourceClass) e).getSourceSuperclass().getName());
      return null;
    }
    if (receiver instanceof SourceNewClassExpression)
      return simpleName(((SourceNewClassExpression) receiver).getTypeName());
    if (receiver instanceof SourceSimpleNameExpression)
    {
      JavaHasType variable = ((SourceSimpleNameExpression) receiver).getResolvedObject();
      if (variable instanceof SourceVariable && ((SourceVariable) variable).getSourceType() != null)
        return simpleName(((SourceVariable) variable).getSourceType().getName());
      // A name that resolves to no typed variable is taken as a class name, e.g. Math in
      // Math.max(a, b) gives Math.
      return simpleName(receiver.getText());
    }
    // Only the last segment of the dotted text is used, e.g. a.b.Foo gives Foo.
    if (receiver instanceof SourceDotExpression)
      return simpleName(receiver.getText());
    return null;
  }
}
