package oracle.jdeveloper.refactoring.util;

import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;

/**
 * Helpers of the refactoring tools: the names methods are shown by.
 */
public final class Util
{
  private Util()
  {
  }

  /**
   * A method's name with its parameter types, e.g. "run(int, String)": preceded by its class's name when
   * includeClassName (the qualified name when qualifiedClassName), with qualified parameter types when
   * qualifiedParameterTypes.
   */
  public static String getFullMethodName(JavaMethod method, boolean includeClassName,
                                         boolean qualifiedClassName, boolean qualifiedParameterTypes)
  {
    StringBuffer name = new StringBuffer();
    if (includeClassName && method.getOwningClass() != null)
      name.append(qualifiedClassName ? method.getOwningClass().getQualifiedName()
                                     : method.getOwningClass().getName()).append('.');
    name.append(method.getName()).append('(');
    JavaType[] types = method.getParameterTypes();
    for (int i = 0; i < types.length; i++)
    {
      if (i > 0)
        name.append(", ");
      String type = types[i].getQualifiedName();
      name.append(qualifiedParameterTypes ? type : type.substring(type.lastIndexOf('.') + 1));
    }
    return name.append(')').toString();
  }

  /** "className.methodName(type, type)". */
  public static String getFullMethodName(String className, String methodName, String[] parameterTypes)
  {
    StringBuffer name = new StringBuffer(className).append('.').append(methodName).append('(');
    for (int i = 0; parameterTypes != null && i < parameterTypes.length; i++)
    {
      if (i > 0)
        name.append(", ");
      name.append(parameterTypes[i]);
    }
    return name.append(')').toString();
  }

  /** The nearest element enclosing element (not element itself) that is of that class, or null. */
  public static oracle.javatools.parser.java.v2.model.SourceElement getAncestorOfClass(
    Class ancestorClass, oracle.javatools.parser.java.v2.model.SourceElement element)
  {
    for (oracle.javatools.parser.java.v2.model.SourceElement e = element.getParent(); e != null; e = e.getParent())
    {
      // a local variable, parameter or local variable declaration is no member, though its class in the model extends
      // SourceVariable or SourceVariableDeclaration, a SourceMember
      if (ancestorClass.isInstance(e) && !(ancestorClass == oracle.javatools.parser.java.v2.model.SourceMember.class
                                           && (e instanceof oracle.javatools.parser.java.v2.model.SourceLocalVariable
                                               || e instanceof oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration)))
      {
        return e;
      }
    }
    return null;
  }

  /** Makes the file at url read-only or writable through the file itself; false when that fails. */
  public static boolean setReadOnly(java.net.URL url, boolean readOnly)
  {
    try
    {
      return new java.io.File(url.toURI()).setWritable(!readOnly);
    }
    catch (Exception e)
    {
      return false;
    }
  }

  // whether the file at url can be changed by a refactoring (it is there and not read-only)
  /** The qualified name of className in packageName (the default package when empty). */
  public static String getFqClassName(String packageName, String className)
  {
    return packageName == null || packageName.length() == 0 ? className : packageName + "." + className;
  }

  public static boolean canRefactor(java.net.URL url)
  {
    return url != null && oracle.ide.net.URLFileSystem.exists(url) && !oracle.ide.net.URLFileSystem.isReadOnly(url);
  }

  /** The nearest element of that symbol kind enclosing element (element itself counts), or null. */
  public static oracle.javatools.parser.java.v2.model.SourceElement getAncestorOfKind(
    int symbolKind, oracle.javatools.parser.java.v2.model.SourceElement element)
  {
    for (oracle.javatools.parser.java.v2.model.SourceElement e = element; e != null; e = e.getParent())
      if (e.getSymbolKind() == symbolKind)
        return e;
    return null;
  }

  /** Whether the element's file can be changed (it exists and is not read-only). */
  public static boolean canRefactor(oracle.javatools.parser.java.v2.model.SourceElement element)
  {
    return element != null && element.getOwningSourceFile() != null && canRefactor(element.getOwningSourceFile().getURL());
  }

  /**
   * The project of the workspace (else the context's project) whose source path holds the file at url; the
   * context's project when none does.
   */
  public static oracle.ide.model.Project getDefiningProject(oracle.ide.Context context, java.net.URL url)
  {
    java.util.List<oracle.ide.model.Project> projects = new java.util.ArrayList<oracle.ide.model.Project>();
    if (context.getProject() != null)
      projects.add(context.getProject());
    if (context.getWorkspace() != null)
      for (java.util.Iterator i = context.getWorkspace().getChildren(); i.hasNext(); )
      {
        Object child = i.next();
        if (child instanceof oracle.ide.model.Project && !projects.contains(child))
          projects.add((oracle.ide.model.Project) child);
      }
    String path = url == null ? null : url.toString();
    for (oracle.ide.model.Project project : projects)
    {
      java.net.URL[] roots = oracle.jdeveloper.model.PathsConfiguration.getInstance(project).getProjectSourcePath().asArray();
      for (int i = 0; path != null && i < roots.length; i++)
      {
        String root = roots[i].toString();
        if (path.startsWith(root.endsWith("/") ? root : root + "/"))
          return project;
      }
    }
    return context.getProject();
  }

  /** The project and the projects of the workspace that depend on it (directly or through others). */
  public static java.util.HashSet getDependentProjects(oracle.ide.model.Workspace workspace, oracle.ide.model.Project project)
  {
    java.util.HashSet projects = new java.util.HashSet();
    if (project != null)
      projects.add(project);
    if (workspace != null)
      for (java.util.Iterator i = workspace.getChildren(); i.hasNext(); )
      {
        Object child = i.next();
        if (child instanceof oracle.ide.model.Project && child != project)
        {
          java.util.List all = oracle.ide.model.DependencyConfiguration.getInstance((oracle.ide.model.Project) child).getAllDependenciesList();
          if (all != null && all.contains(project))
            projects.add(child);
        }
      }
    return projects;
  }

  /**
   * Whether the expression is in a static context: in a static method, a static initializer or the
   * initializer of a static field (of its innermost member).
   */
  public static boolean isStaticContext(oracle.javatools.parser.java.v2.model.SourceElement element)
  {
    for (oracle.javatools.parser.java.v2.model.SourceElement e = element; e != null; e = e.getParent())
    {
      if (e instanceof oracle.javatools.parser.java.v2.model.SourceMethod)
        return ((oracle.javatools.parser.java.v2.model.SourceMethod) e).isStatic();
      if (e instanceof oracle.javatools.parser.java.v2.model.SourceClassInitializer)
        return ((oracle.javatools.parser.java.v2.model.SourceClassInitializer) e).isStatic();
      if (e instanceof oracle.javatools.parser.java.v2.model.SourceFieldVariable)
        return ((oracle.javatools.parser.java.v2.model.SourceFieldVariable) e).isStatic();
      if (e instanceof oracle.javatools.parser.java.v2.model.SourceClass)
        return false;
    }
    return false;
  }

  /**
   * Whether the element is in the arguments of an explicit constructor call (this(...) or super(...) opening
   * a constructor's body), where no instance member can be used yet.
   */
  public static boolean isInCallToConstructor(oracle.javatools.parser.java.v2.model.SourceElement element)
  {
    for (oracle.javatools.parser.java.v2.model.SourceElement e = element; e != null; e = e.getParent())
    {
      oracle.javatools.parser.java.v2.model.SourceElement block = e.getParent();
      if (block != null && block.getSymbolKind() == 2 && block.getParent() instanceof oracle.javatools.parser.java.v2.model.SourceMethod)
        return ((oracle.javatools.parser.java.v2.model.SourceMethod) block.getParent()).isConstructor() && e != element &&
          e.getText().matches("(?s)(this|super)\\s*\\(.*");
    }
    return false;
  }

  /** The statement (or other element directly in a block or class body) that holds the expression. */
  public static oracle.javatools.parser.java.v2.model.SourceElement getStatementLevelElement(
    oracle.javatools.parser.java.v2.model.SourceElement element)
  {
    for (oracle.javatools.parser.java.v2.model.SourceElement e = element; e != null; e = e.getParent())
    {
      oracle.javatools.parser.java.v2.model.SourceElement parent = e.getParent();
      if (parent != null && (parent.getSymbolKind() == 2 || parent.getSymbolKind() == 29 || parent instanceof oracle.javatools.parser.java.v2.model.SourceClass))
        return e;
    }
    return null;
  }

  // labels button with text whose '&' marks its mnemonic
  public static void setMnemonic(javax.swing.AbstractButton button, String text)
  {
    oracle.ide.util.ResourceUtils.resButton(button, text);
  }

  /**
   * Narrows the files a search reads to where the members can be used: the file of a private member, the
   * package of a package-private one; a member seen elsewhere leaves the whole path.
   */
  public static void setOperationHints(oracle.jdevimpl.refactoring.model.SearchOperationImpl operation,
                                       oracle.javatools.parser.java.v2.model.JavaMember[] members)
  {
    setHints(operation, java.util.Arrays.asList((Object[]) members));
  }

  /** The hints of members and classes (a class counts as a member of its package). */
  private static void setHints(oracle.jdevimpl.refactoring.model.SearchOperationImpl operation, java.util.List items)
  {
    java.net.URL file = null;
    String pkg = null;
    boolean anywhere = items.isEmpty();
    for (int i = 0; i < items.size() && !anywhere; i++)
    {
      Object item = items.get(i);
      int modifiers;
      oracle.javatools.parser.java.v2.model.JavaClass owner;
      if (item instanceof oracle.javatools.parser.java.v2.model.JavaClass)
      {
        owner = (oracle.javatools.parser.java.v2.model.JavaClass) item;
        modifiers = owner.getModifiers();
      }
      else
      {
        owner = ((oracle.javatools.parser.java.v2.model.JavaMember) item).getOwningClass();
        modifiers = ((oracle.javatools.parser.java.v2.model.JavaMember) item).getModifiers();
      }
      if (java.lang.reflect.Modifier.isPrivate(modifiers) && item instanceof oracle.javatools.parser.java.v2.model.SourceElement &&
          ((oracle.javatools.parser.java.v2.model.SourceElement) item).getOwningSourceFile() != null)
      {
        java.net.URL url = ((oracle.javatools.parser.java.v2.model.SourceElement) item).getOwningSourceFile().getURL();
        anywhere = url == null || (file != null && !file.equals(url));
        file = url;
      }
      else if ((modifiers & (java.lang.reflect.Modifier.PUBLIC | java.lang.reflect.Modifier.PROTECTED | java.lang.reflect.Modifier.PRIVATE)) == 0
               && owner != null)
      {
        anywhere = pkg != null && !pkg.equals(owner.getPackage());
        pkg = owner.getPackage();
      }
      else
        anywhere = true;
    }
    if (anywhere)
      return;
    if (pkg != null)
      operation.setSearchHintPackage(pkg);
    else
      operation.setSearchHintFile(file);
  }

  /** The hints of a class search: the class, and its members when they are searched too. */
  public static void setOperationHints(oracle.jdevimpl.refactoring.model.SearchOperationImpl operation,
                                       oracle.javatools.parser.java.v2.model.JavaClass javaClass, boolean includeMembers)
  {
    java.util.List members = new java.util.ArrayList();
    members.add(javaClass);
    if (includeMembers)
    {
      members.addAll(javaClass.getDeclaredMethods());
      members.addAll(javaClass.getDeclaredFields());
    }
    setHints(operation, members);
  }

  /** The hints of a method search: the method, or all its class's methods of that name when overloads are searched. */
  public static void setOperationHints(oracle.jdevimpl.refactoring.model.SearchOperationImpl operation,
                                       oracle.javatools.parser.java.v2.model.JavaMethod method, boolean overloaded)
  {
    java.util.Collection methods = overloaded && method.getOwningClass() != null
      ? method.getOwningClass().getDeclaredMethods(method.getName()) : java.util.Collections.singleton(method);
    setHints(operation, new java.util.ArrayList(methods));
  }

  /** Orders source elements by where they start in their file. */
  public static final java.util.Comparator SOURCE_ELEMENT_POSITION_COMPARATOR = new java.util.Comparator()
  {
    public int compare(Object a, Object b)
    {
      return Integer.compare(((oracle.javatools.parser.java.v2.model.SourceElement) a).getStartOffset(),
                             ((oracle.javatools.parser.java.v2.model.SourceElement) b).getStartOffset());
    }
  };

  /** Whether the file at url can be changed (canRefactor(url)) and lies in the sources of a project of the context. */
  public static boolean canRefactor(oracle.ide.Context context, java.net.URL url)
  {
    return canRefactor(url) && inSources(context.getWorkspace(), context.getProject(), url);
  }

  /** Whether the class's file lies on the source path of project or of another project of workspace. */
  public static boolean isClassInSources(oracle.ide.model.Workspace workspace, oracle.ide.model.Project project,
                                         oracle.javatools.parser.java.v2.model.SourceClass sourceClass)
  {
    return sourceClass.getOwningSourceFile() != null && inSources(workspace, project, sourceClass.getOwningSourceFile().getURL());
  }

  /** The project of workspace whose sources hold the file at url and the projects that depend on it. */
  public static oracle.ide.model.Project[] getAffectedProjects(oracle.ide.model.Workspace workspace, java.net.URL url)
  {
    java.util.HashSet projects = new java.util.HashSet();
    for (oracle.ide.model.Project project : projects(workspace, null))
      if (sourceRootOf(project, url) != null)
        projects.addAll(getDependentProjects(workspace, project));
    return (oracle.ide.model.Project[]) projects.toArray(new oracle.ide.model.Project[projects.size()]);
  }

  /** Runs the keyword query to its end. */
  public static void waitUntilFinished(oracle.jdeveloper.usage.keyword.KeywordBatchQueryTask task)
  {
    task.waitUntilFinished();
  }

  private static boolean inSources(oracle.ide.model.Workspace workspace, oracle.ide.model.Project project, java.net.URL url)
  {
    for (oracle.ide.model.Project p : projects(workspace, project))
      if (sourceRootOf(p, url) != null)
        return true;
    return false;
  }

  /** project (when not null) and the projects of workspace. */
  private static java.util.List<oracle.ide.model.Project> projects(oracle.ide.model.Workspace workspace, oracle.ide.model.Project project)
  {
    java.util.List<oracle.ide.model.Project> projects = new java.util.ArrayList<oracle.ide.model.Project>();
    if (project != null)
      projects.add(project);
    if (workspace != null)
      for (java.util.Iterator i = workspace.getChildren(); i.hasNext(); )
      {
        Object child = i.next();
        if (child instanceof oracle.ide.model.Project && !projects.contains(child))
          projects.add((oracle.ide.model.Project) child);
      }
    return projects;
  }

  /** The root of project's source path that holds the file at url, or null. */
  private static java.net.URL sourceRootOf(oracle.ide.model.Project project, java.net.URL url)
  {
    java.net.URL[] roots = oracle.jdeveloper.model.PathsConfiguration.getInstance(project).getProjectSourcePath().asArray();
    for (int i = 0; url != null && i < roots.length; i++)
    {
      String root = roots[i].toString();
      if (url.toString().startsWith(root.endsWith("/") ? root : root + "/"))
        return roots[i];
    }
    return null;
  }
}
