package oracle.jdeveloper.library;

import java.io.File;
import java.net.URL;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.ide.util.VersionNumber;

/**
 * The IDE's library lists: the user libraries and the JDKs, with the JDK the IDE runs on as the
 * default JDK.
 */
public final class JLibraryManager
{
  private static MutableLibraryList _userLibraries;
  private static JDK _defaultJDK;

  private JLibraryManager()
  {
  }

  public static synchronized MutableLibraryList getUserLibraries()
  {
    if (_userLibraries == null)
    {
      _userLibraries = new MutableLibraryList("User", false);
      _defaultJDK = createRunningJDK(_userLibraries);
      defineLibrary(_userLibraries, "TopLink", "oracle.toplink.sessions.Project");
      defineLibrary(_userLibraries, "Oracle XML Parser v2", "oracle.xml.parser.v2.XMLDocument");
      // the APIs the EJB generators' beans use: EJB, JMS (a message-driven bean's listener) and RMI-IIOP (a facade's narrowing)
      defineLibrary(_userLibraries, "J2EE", "javax.ejb.EJBHome", "javax.jms.MessageListener", "javax.rmi.PortableRemoteObject");
      defineLibrary(_userLibraries, "EJB 3.0", "javax.ejb.Stateless");
      // the APIs of a web project's classes: servlets and filters; tag handlers (JSP over the servlet API)
      defineLibrary(_userLibraries, "Servlet Runtime", "javax.servlet.Servlet");
      defineLibrary(_userLibraries, "JSP Runtime", "javax.servlet.jsp.JspPage", "javax.servlet.Servlet");
    }
    return _userLibraries;
  }

  /** The JDK the IDE runs on (java.home). */
  public static JDK getDefaultJDK()
  {
    getUserLibraries();
    return _defaultJDK;
  }

  public static MutableLibraryList[] getAllLibraryLists()
  {
    return new MutableLibraryList[] { getUserLibraries() };
  }

  /**
   * Defines the library of the given name with the jars (or classes folders) the IDE loads the
   * given classes from; a class the IDE does not run with adds nothing to the library's class path.
   */
  private static void defineLibrary(MutableLibraryList list, String name, String... classNames)
  {
    URLPath classPath = new URLPath();
    for (String className : classNames)
      try
      {
        // not initialized: only its jar is asked for
        java.security.CodeSource source = Class.forName(className, false, JLibraryManager.class.getClassLoader()).getProtectionDomain().getCodeSource();
        if (source != null)
          classPath.add(source.getLocation());
      }
      catch (ClassNotFoundException ex)
      {
        // not on the IDE's class path: the library goes without it
      }
    list.addLibrary(name).setClassPath(classPath);
  }

  private static JDK createRunningJDK(MutableLibraryList list)
  {
    File home = new File(System.getProperty("java.home"));
    String version = System.getProperty("java.version");
    URL exe = URLFactory.newFileURL(new File(home, "bin" + File.separator + "java"));
    JDK jdk = list.addJDK("Java " + version, exe);
    jdk.setJavaVersion(new VersionNumber(version));
    jdk.setSDKBinDir(URLFactory.newDirURL(new File(home, "bin")));
    URLPath classPath = new URLPath();
    classPath.add(URLFactory.newFileURL(new File(home, "lib" + File.separator + "jrt-fs.jar")));
    jdk.setClassPath(classPath);
    File src = new File(home, "lib" + File.separator + "src.zip");
    URLPath sourcePath = new URLPath();
    if (src.exists())
      sourcePath.add(URLFactory.newFileURL(src));
    jdk.setSourcePath(sourcePath);
    jdk.setDocPath(new URLPath());
    return jdk;
  }

  private static final JLibraryManager _instance = new JLibraryManager();
  private final java.util.List<oracle.ide.model.Observer> _observers =
    new java.util.concurrent.CopyOnWriteArrayList<oracle.ide.model.Observer>();

  public static JLibraryManager getInstance()
  {
    return _instance;
  }

  /** Attaches an observer of the library lists. */
  public void attach(oracle.ide.model.Observer observer)
  {
    _observers.add(observer);
  }

  public void detach(oracle.ide.model.Observer observer)
  {
    _observers.remove(observer);
  }

  private static final java.util.Map<Class, Class> _derivedLibraryClasses =
    new java.util.concurrent.ConcurrentHashMap<Class, Class>();

  /**
   * Registers the library class (an AbstractDerivedLibrary) that stands for an element whose data
   * is of sourceDataClass when a project depends on it.
   */
  public static void registerDerivedLibrary(Class sourceDataClass, Class libraryClass)
  {
    _derivedLibraryClasses.put(sourceDataClass, libraryClass);
  }

  /** The library of id in the IDE's library lists, or null. */
  public static JLibrary findLibrary(Object id)
  {
    if (id == null)
      return null;
    for (MutableLibraryList list : getAllLibraryLists())
    {
      JLibrary lib = list.findLibrary(id.toString());
      if (lib != null)
        return lib;
    }
    return null;
  }

  /**
   * A new library named name in the project list, or null when the list holds one of that name
   * already (the caller then extends that one).
   */
  public static JLibrary createLibrary(String name, JProjectLibraryList list)
  {
    if (name == null || list.findLibrary(name) != null)
      return null;
    return list.addLibrary(name);
  }
}
