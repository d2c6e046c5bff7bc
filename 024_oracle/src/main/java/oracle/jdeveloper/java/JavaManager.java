package oracle.jdeveloper.java;

import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.javatools.parser.java.v2.model.CompiledJavaClass;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.CompiledJavaFile;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.java.locator.BaseClassLocator;
import oracle.jdeveloper.java.locator.ClassLocatorFactory;

/**
 * The Java model of a project: the parsed Java files of its nodes, their source files (over their
 * text buffers) and the classes it can see.
 */
public class JavaManager implements JavaFileProvider
{
  private static final Map<Project, java.lang.ref.WeakReference<JavaManager>> _managers =
    new WeakHashMap<Project, java.lang.ref.WeakReference<JavaManager>>();

  private final Project _project;

  protected JavaManager(Project project)
  {
    _project = project;
    _fileProvider = new oracle.jdeveloper.java.provider.ProjectFileProvider(project);
  }

  public static synchronized JavaManager getJavaManager(Project project)
  {
    java.lang.ref.WeakReference<JavaManager> ref = _managers.get(project);
    JavaManager manager = ref == null ? null : ref.get();
    if (manager == null)
    {
      manager = new JavaManager(project);
      _managers.put(project, new java.lang.ref.WeakReference<JavaManager>(manager));
    }
    return manager;
  }

  public Project getProject()
  {
    return _project;
  }

  /** The parsed Java file of the node at url, or null when it is no text node or does not parse. */
  public JavaFile getFile(URL url)
  {
    try
    {
      Node node = NodeFactory.findOrCreate(url);
      if (!(node instanceof TextNode))
        return null;
      if (!node.isOpen())
        node.open();
      SourceFile file = new SourceFile(((TextNode) node).getText());
      file.setURL(url);
      return new CompiledJavaFile(file);
    }
    catch (ReflectiveOperationException e)
    {
      return null;
    }
    catch (java.io.IOException e)
    {
      return null;
    }
    catch (IllegalArgumentException e)
    {
      return null;
    }
  }

  /** The source file of the Java node at url, or null when it is no text node. */
  public SourceFile getSourceFile(URL url)
  {
    try
    {
      Node node = NodeFactory.findOrCreate(url);
      if (!(node instanceof TextNode))
        return null;
      try
      {
        SourceFile file = new SourceFile(((TextNode) node).acquireTextBuffer());
        file.setURL(url);
        return file;
      }
      finally
      {
        ((TextNode) node).releaseTextBuffer();
      }
    }
    catch (ReflectiveOperationException e)
    {
      return null;
    }
  }

  public JavaFile getFile(URL url, boolean allowInMemory)
  {
    if (allowInMemory)
      return getFile(url);
    SourceFile file = getSourceFile(url, false);
    return file == null ? null : new CompiledJavaFile(file);
  }

  public SourceFile getSourceFile(URL url, boolean allowInMemory)
  {
    return allowInMemory ? getSourceFile(url) : readSourceFile(url);
  }

  /** The source file of the saved file at url, or null when it cannot be read. */
  public static SourceFile readSourceFile(URL url)
  {
    try (java.io.InputStream in = oracle.ide.net.URLFileSystem.openInputStream(url))
    {
      SourceFile file = new SourceFile(new String(in.readAllBytes()));
      file.setURL(url);
      return file;
    }
    catch (java.io.IOException e)
    {
      return null;
    }
  }

  /** The classes the project sees (its sources and output, libraries and JDK). */
  public BaseClassLocator getClassLocator()
  {
    return ClassLocatorFactory.getProjectLocator(_project);
  }

  /** The class of that name the project sees, or null: a loaded class with its methods, else one the project's class locator finds. */
  public JavaClass getClass(String fqClassName)
  {
    Class[] primitives = { boolean.class, byte.class, char.class, short.class, int.class, long.class,
                           float.class, double.class, void.class };
    for (int i = 0; i < primitives.length; i++)
      if (primitives[i].getName().equals(fqClassName))
        return JavaClass.forClass(primitives[i]);
    try
    {
      return JavaClass.forClass(Class.forName(fqClassName, false, JavaManager.class.getClassLoader()));
    }
    catch (ClassNotFoundException e)
    {
      // a class of the project's sources is its source class (with its modifiers and members)
      oracle.javatools.parser.java.v2.model.SourceClass source = getSourceClass(fqClassName);
      // a nested class named by its binary name (Outer$Inner) is declared in its top-level class's file
      int nested = fqClassName.indexOf('$');
      if (source == null && nested > 0)
      {
        source = getSourceClass(fqClassName.substring(0, nested));
        source = source == null ? null : source.getOwningSourceFile().getSourceClass(fqClassName.replace('$', '.'));
      }
      if (source != null)
        return source;
      BaseClassLocator locator = getClassLocator();
      return locator.getURL(fqClassName) != null ? new CompiledJavaClass(fqClassName) : null;
    }
  }

  /** The array type of dimensions dims over componentType. */
  public JavaClass getArrayType(JavaType componentType, int dims)
  {
    StringBuilder sb = new StringBuilder(componentType.getRawName());
    for (int i = 0; i < dims; i++)
      sb.append("[]");
    return new CompiledJavaClass(sb.toString());
  }

  private final CacheSupport _cacheSupport = new CacheSupport();

  /** The hold its users take while they change the project's files. */
  public CacheSupport getCacheSupport()
  {
    return _cacheSupport;
  }

  /** A new Java source file at url (its node made, the text empty), or an IOException when none can be made there. */
  public SourceFile createSourceFile(URL url) throws java.io.IOException
  {
    SourceFile file = getSourceFile(url);
    if (file == null)
      throw new java.io.IOException(url + " cannot hold Java source");
    return file;
  }

  /** Ends a transaction on one of the project's source files, keeping its changes as one edit named by descriptor. */
  public javax.swing.undo.UndoableEdit commitTransaction(oracle.javatools.parser.java.v2.write.SourceTransaction transaction,
                                                       TransactionDescriptor descriptor)
  {
    return transaction.commit();
  }

  /** The class locator of the project (its sources, output, libraries and JDK). */
  public JavaClassLocator getJavaClassLocator()
  {
    return getClassLocator();
  }

  /** Ends a transaction on one of the project's source files (web services). */
  public javax.swing.undo.UndoableEdit commitTransaction(oracle.javatools.parser.java.v2.write.SourceTransaction transaction)
  {
    return transaction.commit();
  }

  /** The source class of that name on the project's source path, or null (web services). */
  public oracle.javatools.parser.java.v2.model.SourceClass getSourceClass(String fqClassName)
  {
    URL[] roots = oracle.jdeveloper.model.PathsConfiguration.getInstance(_project).getProjectSourcePath().asArray();
    for (int i = 0; i < roots.length; i++)
    {
      URL url = oracle.ide.net.URLFactory.newURL(roots[i], fqClassName.replace('.', '/') + ".java");
      // or a node made for it that holds its text (a class just generated, not yet saved)
      if (url != null && (oracle.ide.net.URLFileSystem.exists(url) || NodeFactory.find(url) instanceof TextNode))
      {
        SourceFile file = getSourceFile(url);
        if (file != null)
          return file.getSourceClass(fqClassName);
      }
    }
    return null;
  }

  /** The package of that name as the project sees it: the classes of its source files on the project's source path. */
  public oracle.javatools.parser.java.v2.model.JavaPackage getPackage(final String packageName)
  {
    return new oracle.javatools.parser.java.v2.model.JavaPackage()
    {
      public java.util.Collection getDeclaredClasses()
      {
        java.util.List classes = new java.util.ArrayList();
        URL[] roots = oracle.jdeveloper.model.PathsConfiguration.getInstance(_project).getProjectSourcePath().asArray();
        for (int i = 0; i < roots.length; i++)
        {
          java.io.File dir = new java.io.File(oracle.ide.net.URLFileSystem.getPlatformPathName(roots[i]),
                                              packageName.replace('.', java.io.File.separatorChar));
          String[] names = dir.list();
          for (int j = 0; names != null && j < names.length; j++)
            if (names[j].endsWith(".java"))
            {
              JavaClass c = JavaManager.this.getClass(packageName + "." + names[j].substring(0, names[j].length() - 5));
              if (c != null)
                classes.add(c);
            }
        }
        return classes;
      }

      public String getQualifiedName()
      {
        return packageName;
      }

      public String getName()
      {
        return packageName;
      }

      public oracle.javatools.parser.java.v2.model.JavaPackage getOwningPackage()
      {
        return packageName.length() == 0 ? null : JavaManager.this.getPackage(packageName.substring(0, Math.max(packageName.lastIndexOf('.'), 0)));
      }

      public java.util.Collection getPackages()
      {
        // the folders under the package's folder in the project's source roots
        java.util.Set names = new java.util.TreeSet();
        URL[] roots = oracle.jdeveloper.model.PathsConfiguration.getInstance(_project).getProjectSourcePath().asArray();
        for (int i = 0; i < roots.length; i++)
        {
          java.io.File[] dirs = new java.io.File(oracle.ide.net.URLFileSystem.getPlatformPathName(roots[i]),
                                                 packageName.replace('.', java.io.File.separatorChar)).listFiles(java.io.File::isDirectory);
          for (int j = 0; dirs != null && j < dirs.length; j++)
            names.add(dirs[j].getName());
        }
        java.util.List packages = new java.util.ArrayList();
        for (Object name : names)
          packages.add(getPackage((String) name));
        return packages;
      }

      public oracle.javatools.parser.java.v2.model.JavaPackage getPackage(String name)
      {
        return JavaManager.this.getPackage(packageName.length() == 0 ? name : packageName + "." + name);
      }
    };
  }

  private ClassLoader _classLoader;

  /**
   * The class loader of the project's classes: its run class path (output directory, additional
   * class path, libraries), over the IDE's own loader. Made on first use.
   */
  public synchronized ClassLoader getClassLoader()
  {
    if (_classLoader == null)
      _classLoader = new java.net.URLClassLoader(
        oracle.jdeveloper.model.PathsConfiguration.getInstance(_project).getRunClassPath().asArray(),
        JavaManager.class.getClassLoader());
    return _classLoader;
  }

  /** Where the classes this manager gives come from: the project's files. */
  protected JavaFileProvider _fileProvider;
  // the source file of a text buffer (an editor's document), compiled from the buffer's text
  public SourceFile getSourceFile(oracle.javatools.buffer.TextBuffer buffer)
  {
    return buffer == null ? null : new SourceFile(buffer);
  }
}
