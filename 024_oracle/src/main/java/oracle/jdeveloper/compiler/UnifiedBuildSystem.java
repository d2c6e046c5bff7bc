package oracle.jdeveloper.compiler;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.ojc.interfaces.Storage;

/**
 * The build system behind JCompiler. A build runs on a worker thread: for each project of the
 * context (its project, else every project of its workspace) it hands the project's Java sources
 * to the Java translator (the JDK compiler; a make takes only the sources whose class file is
 * missing or older, a rebuild all of them), copies the resource files the project's copy
 * types name to the output directory and hands the other registered translators the files of
 * the project's content sets they build. Errors and warnings go to ideLog.
 */
public final class UnifiedBuildSystem
{
  /** Whether builds report their start and end in the message log. */
  static boolean showCompileProgress = true;

  /** The log of the current (or last) build. */
  static final IdeLog ideLog = new IdeLog();

  private static final UnifiedBuildSystem instance = new UnifiedBuildSystem();

  private final List<Translator> translators = new ArrayList<Translator>();
  private final Translator javaTranslator = new JavaTranslator();
  private Thread worker;
  private Context lockedBy;
  private int lastErrorCount;

  private UnifiedBuildSystem()
  {
  }

  public static UnifiedBuildSystem getInstance()
  {
    return instance;
  }

  synchronized boolean isAlive()
  {
    return worker != null && worker.isAlive();
  }

  /** True when another context holds the lock. */
  synchronized boolean isLocked(Context ctx)
  {
    return lockedBy != null && lockedBy != ctx;
  }

  synchronized boolean lock(Context ctx)
  {
    if (isLocked(ctx))
      return false;
    lockedBy = ctx;
    return true;
  }

  synchronized boolean unlock()
  {
    boolean held = lockedBy != null;
    lockedBy = null;
    return held;
  }

  synchronized void stopBuildSystem()
  {
    if (worker != null)
      worker.interrupt();
  }

  public void join(long millis) throws InterruptedException
  {
    Thread t;
    synchronized (this)
    {
      t = worker;
    }
    if (t != null)
      t.join(millis);
  }

  int getLastErrorCount()
  {
    return lastErrorCount;
  }

  synchronized Translator getJavaTranslator()
  {
    for (Translator t : translators)
      if (t.getInputTypes() != null && t.getInputTypes().contains(".java") && !BuildGraph.isPreprocessor(t))
        return t;
    return javaTranslator;
  }

  public synchronized void registerTranslator(Translator translator)
  {
    if (!translators.contains(translator))
      translators.add(translator);
  }

  synchronized void unregisterTranslator(Translator translator)
  {
    translators.remove(translator);
  }

  /** Starts a build of ctx on the worker thread; false when one is running. */
  synchronized boolean init(final Context ctx, final boolean rebuild)
  {
    if (isAlive())
      return false;
    worker = new Thread("Build")
    {
      public void run()
      {
        build(ctx, rebuild);
      }
    };
    worker.start();
    return true;
  }

  /** Builds ctx on the calling thread; true when the build ran. */
  boolean buildOnUIThread(Context ctx, boolean rebuild)
  {
    build(ctx, rebuild);
    return true;
  }

  /** Deletes the output directories of the projects of ctx. */
  synchronized void initCleanAll(Context ctx)
  {
    for (Project p : projectsOf(ctx))
    {
      URL out = JavaProject.getInstance(p).getOutputDirectory();
      if (out != null)
        delete(new File(URLFileSystem.getPlatformPathName(out)));
    }
    JCompiler.getInstance().logOutEndBuild(0, 1);
  }

  /** Compiles files (URLs or nodes of .java files) of project; returns the number of errors. */
  int compileInThread(Thread currentThread, Project project, ArrayList files, boolean rebuild)
  {
    ArrayList sources = new ArrayList();
    for (Object f : files)
    {
      Node node = f instanceof Node ? (Node) f : findNode((URL) f);
      if (node != null)
        sources.add(new IdeStorage(node));
    }
    Translator t = getJavaTranslator();
    t.setLog(ideLog);
    return t.translate(project, rebuild, sources, new ArrayList());
  }

  /** The source file of className in the source path of ctx's project, or null. */
  URL getURLFromClassName(Context ctx, String className)
  {
    for (Project p : projectsOf(ctx))
    {
      URL[] found = PathsConfiguration.getInstance(p).getProjectSourcePath()
                      .toQualifiedURL(className.replace('.', '/') + ".java", true);
      if (found.length > 0)
        return found[0];
    }
    return null;
  }

  private void build(Context ctx, boolean rebuild)
  {
    JCompiler compiler = JCompiler.getInstance();
    ideLog.reset();
    int built = 0;
    try
    {
      compiler.invokeListenersBegin(ctx);
      compiler.logOutStartBuild();
      for (Project p : projectsOf(ctx))
      {
        if (Thread.currentThread().isInterrupted())
          break;
        built += buildProject(p, rebuild);
      }
      compiler.invokeListenersFinish(ideLog);
    }
    catch (oracle.ide.compiler.BuildSystemVetoException e)
    {
      // a listener stopped the build
    }
    lastErrorCount = ideLog.nerrors();
    compiler.logOutEndBuild(built, 0);
  }

  /** Builds one project; returns the number of files compiled or copied. */
  private int buildProject(Project project, boolean rebuild)
  {
    URL outURL = JavaProject.getInstance(project).getOutputDirectory();
    File outDir = new File(URLFileSystem.getPlatformPathName(outURL));
    PathsConfiguration paths = PathsConfiguration.getInstance(project);
    ArrayList sources = new ArrayList();
    int copied = 0;
    for (Iterator it = paths.getJavaContentSet().urlIterator(""); it.hasNext(); )
    {
      URL url = (URL) it.next();
      String rel = paths.getJavaContentSet().toRelativePath(url);
      if (url.getPath().endsWith(".java"))
      {
        File classFile = new File(outDir, rel.substring(0, rel.length() - 5) + ".class");
        File src = new File(URLFileSystem.getPlatformPathName(url));
        if (rebuild || !classFile.exists() || classFile.lastModified() < src.lastModified())
        {
          Node node = findNode(url);
          if (node != null)
            sources.add(new IdeStorage(node));
        }
      }
      else if (JCompiler.isCopyable(url.getPath(), JCompiler.getCopyRes(project), JCompiler.getReverseCopyRes(project)))
      {
        File target = new File(outDir, rel);
        File src = new File(URLFileSystem.getPlatformPathName(url));
        if (rebuild || !target.exists() || target.lastModified() < src.lastModified())
        {
          try
          {
            target.getParentFile().mkdirs();
            Files.copy(src.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            copied++;
            for (Object l : JCompiler.getInstance().copyListeners)
              ((oracle.ide.compiler.CopyListener) l).fileCopied(url, URLFactory.newFileURL(target));
          }
          catch (IOException e)
          {
            ideLog.error(null, 0, 0, 0, e.getMessage());
          }
        }
      }
    }
    if (!sources.isEmpty())
    {
      Translator t = getJavaTranslator();
      t.setLog(ideLog);
      t.setProject(project);
      t.translate(project, rebuild, sources, new ArrayList());
    }
    return copied + sources.size() + translateOthers(project, rebuild);
  }

  /**
   * Hands each registered translator other than the Java one the files of the project's
   * content sets it can build (all of them on a rebuild, else those it finds out of date and
   * those changed since it was last handed them);
   * returns the number of files handed on.
   */
  private int translateOthers(Project project, boolean rebuild)
  {
    List<Translator> others;
    synchronized (this)
    {
      others = new ArrayList<Translator>(translators);
    }
    others.remove(getJavaTranslator());
    int handed = 0;
    for (Translator t : others)
    {
      ArrayList sources = new ArrayList();
      for (Iterator it = oracle.ide.model.ProjectContent.getInstance(project).getAllContents().urlIterator(""); it.hasNext(); )
      {
        Node node = findNode((URL) it.next());
        IdeStorage storage = node == null ? null : new IdeStorage(node);
        if (storage != null && t.canBuild(storage) && ((rebuild || t.needToBuild(storage)) | changedSinceHanded(t, storage)))
          sources.add(storage);
      }
      if (sources.isEmpty())
        continue;
      t.setLog(ideLog);
      t.setProject(project);
      t.translate(project, rebuild, sources, new ArrayList());
      handed += sources.size();
    }
    return handed;
  }

  /** When each translator was last handed each file, by the file's modification time. */
  private final java.util.Map<String, Long> handed = new java.util.HashMap<String, Long>();

  /** Whether source changed since t was last handed it (or was never handed it); notes it as handed now. */
  private synchronized boolean changedSinceHanded(Translator t, Storage source)
  {
    Long modified = new File(source.getPath()).lastModified();
    return !modified.equals(handed.put(t.getName() + "|" + source.getPath(), modified));
  }

  private static Node findNode(URL url)
  {
    try
    {
      return NodeFactory.findOrCreate(url);
    }
    catch (ReflectiveOperationException e)
    {
      return null;
    }
  }

  /** The projects a build of ctx covers: its project, else the projects of its workspace. */
  private static List<Project> projectsOf(Context ctx)
  {
    List<Project> projects = new ArrayList<Project>();
    if (ctx != null && ctx.getProject() != null)
      projects.add(ctx.getProject());
    else if (ctx != null && ctx.getWorkspace() != null)
    {
      Workspace ws = ctx.getWorkspace();
      for (Iterator it = ws.getChildren(); it.hasNext(); )
      {
        Object o = it.next();
        if (o instanceof Project)
          projects.add((Project) o);
      }
    }
    return projects;
  }

  private static void delete(File f)
  {
    File[] children = f.listFiles();
    if (children != null)
      for (File c : children)
        delete(c);
    f.delete();
  }

  /**
   * The built-in Java translator: the JDK compiler, writing to the project's output directory
   * with the project's class path, source path, encoding and warning settings.
   */
  private static final class JavaTranslator implements Translator
  {
    private Log log;

    public String getName()
    {
      return "javac";
    }

    public ArrayList getInputTypes()
    {
      ArrayList l = new ArrayList(1);
      l.add(".java");
      return l;
    }

    public ArrayList getOutputTypes()
    {
      ArrayList l = new ArrayList(1);
      l.add(".class");
      return l;
    }

    public boolean needToBuild(Storage source)
    {
      return true;
    }

    public boolean canBuild(Storage source)
    {
      return source.getPath().endsWith(".java");
    }

    public void setProject(Project project)
    {
    }

    public void updateProject(Project project)
    {
    }

    public void setParameter(String name, String value)
    {
    }

    public void setLog(Log log)
    {
      this.log = log;
    }

    public int translate(Project project, boolean rebuild, ArrayList sources, ArrayList results)
    {
      JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
      OjcConfiguration config = OjcConfiguration.getInstance(project);
      PathsConfiguration paths = PathsConfiguration.getInstance(project);
      File outDir = new File(URLFileSystem.getPlatformPathName(JavaProject.getInstance(project).getOutputDirectory()));
      outDir.mkdirs();
      List<String> options = new ArrayList<String>();
      options.add("-d");
      options.add(outDir.getPath());
      options.add("-classpath");
      options.add(toPath(validArchives(paths.getRunClassPath())));
      options.add("-sourcepath");
      options.add(toPath(paths.getProjectSourcePath()));
      options.add("-encoding");
      options.add(config.getCurrentEncoding());
      if (config.isDebugInformation())
        options.add("-g");
      if (!config.isShowWarnings())
        options.add("-nowarn");
      if (config.isShowDeprecations())
        options.add("-deprecation");
      if (!OjcConfiguration.DEFAULT_SOURCE.equals(config.getSourceString()))
      {
        options.add("-source");
        options.add(config.getSourceString());
      }
      if (!OjcConfiguration.DEFAULT_TARGET.equals(config.getTargetString()))
      {
        options.add("-target");
        options.add(config.getTargetString());
      }
      List<File> files = new ArrayList<File>();
      java.util.Map<String, Storage> byPath = new java.util.HashMap<String, Storage>();
      for (Object o : sources)
      {
        Storage s = (Storage) o;
        files.add(new File(s.getPath()));
        byPath.put(new File(s.getPath()).getAbsolutePath(), s);
      }
      DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<JavaFileObject>();
      int errors = 0;
      try (StandardJavaFileManager fm = javac.getStandardFileManager(diagnostics, Locale.getDefault(), null))
      {
        javac.getTask(null, fm, diagnostics, options, null, fm.getJavaFileObjectsFromFiles(files)).call();
      }
      catch (IOException | IllegalArgumentException e)
      {
        log.error(null, 0, 0, 0, e.getMessage());
        return 1;
      }
      for (Diagnostic<? extends JavaFileObject> d : diagnostics.getDiagnostics())
      {
        Storage where = d.getSource() == null ? null : byPath.get(new File(d.getSource().toUri()).getAbsolutePath());
        if (where == null && d.getSource() != null)
          where = new PathStorage(new File(d.getSource().toUri()).getPath());
        int line = (int) d.getLineNumber();
        int col = (int) d.getColumnNumber();
        if (d.getKind() == Diagnostic.Kind.ERROR)
        {
          errors++;
          log.error(where, line, col, 0, d.getMessage(Locale.getDefault()));
        }
        else if (d.getKind() == Diagnostic.Kind.WARNING || d.getKind() == Diagnostic.Kind.MANDATORY_WARNING)
          log.warning(where, line, col, 0, d.getMessage(Locale.getDefault()));
      }
      return errors;
    }

    /** The entries of classPath but the files that are no archive, each noted in the compiler's log. */
    private static URLPath validArchives(URLPath classPath)
    {
      URLPath valid = new URLPath();
      for (URL u : classPath.asArray())
      {
        File file = new File(URLFileSystem.getPlatformPathName(u));
        JarStorage archive = file.isFile() ? new JarStorage(file) : null;
        if (archive != null && !archive.isValid())
          archive.logPath(JCompiler.getInstance().getOutputLog());
        else
          valid.add(u);
      }
      return valid;
    }

    private static String toPath(URLPath path)
    {
      StringBuilder sb = new StringBuilder();
      for (URL u : path.asArray())
      {
        if (sb.length() > 0)
          sb.append(File.pathSeparatorChar);
        sb.append(URLFileSystem.getPlatformPathName(u));
      }
      return sb.toString();
    }
  }

  /** A file the compiler names that is not one of the build's sources. */
  private static final class PathStorage implements Storage
  {
    private final String path;

    PathStorage(String path)
    {
      this.path = path;
    }

    public String getPath()
    {
      return path;
    }

    public byte[] read() throws IOException
    {
      return Files.readAllBytes(new File(path).toPath());
    }

    public void close()
    {
    }
  }
}
