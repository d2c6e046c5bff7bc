package oracle.jdevimpl.runner;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.InputStreamReader;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.DefaultDisplayable;
import oracle.ide.model.Displayable;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.runner.AbstractStarterFactory;
import oracle.ide.runner.RunProcess;
import oracle.ide.runner.Starter;
import oracle.ide.util.ExecUtil;
import oracle.ide.util.FastStringBuffer;
import oracle.ide.util.ModelUtil;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.jdeveloper.icons.JDevIcons;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.model.JavaNode;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.JStarter;
import oracle.jdeveloper.runner.JStarterFactory;
import oracle.jdeveloper.runner.RunConfiguration;

/**
 * AddinStarterFactory is the factory for runners that create extension runners
 * based on whether the context node is an Addin Java class or a .conf file.
 */
final class AddinStarterFactory
  extends AbstractStarterFactory
  implements JStarterFactory
{
  AddinStarterFactory(boolean conf)
  {
    _conf = conf;
  }


  public String getName()
  {
    return RunMgrArb.getString(RunMgrArb.ADDIN_STARTER_NAME);
  }


  public Object canStart(RunProcess runProcess,
                         Node contextNode,
                         List startupErrors)
  {
    Object startData = null;
    if (runProcess instanceof JRunProcess)
    {
      String confFileName = null;
      // startData is always the path of the conf file to run.
      if (_conf)
      {
        // See if contextNode is a .conf file.
        confFileName = isConfTarget(contextNode);
      }
      else
      {
        if (isAddinTarget(runProcess,  contextNode,  startupErrors))
        {
          // Run with the current IDE's configuration file.
          confFileName = System.getProperty("ide.config_pathname");
        }
      }

      if (confFileName != null)
      {
        // Make sure capabilities are available to start this run.
        if (runProcess.canRun("Java", null, contextNode, startupErrors))
        {
          // We can run
          startData = confFileName;
        }
      }
    }

    return startData;
  }


  public Starter createStarter(RunProcess        runProcess,
                               Node              contextNode,
                               Object            startData)
  {
    try
    {
      JRunProcess jRunProcess = (JRunProcess)runProcess;
      String confFileName = (String)startData;
      ConfFileInfo confFileInfo = new ConfFileInfo(jRunProcess,  confFileName);
      return new AddinStarter(jRunProcess,  confFileInfo);
    }
    catch (Exception ex)
    {
      return null;
    }
  }


  public boolean enableRunDebugActions(Context context)
  {
    // Only conf-mode factories veto here. A null context node is left to the base class.
    if (_conf)
    {
      Node node = RunProcess.getContextNodeForRun(context);
      if (node != null)
      {
        if (isConfTarget(node) == null)
          return false;
      }
    }

    return super.enableRunDebugActions(context);
  }


  public Displayable getDisplayable(RunProcess runProcess,
                                    Context    context,
                                    Node       contextNode,
                                    Object     startData)
  {
    return new DefaultDisplayable()
    {
      public String getShortLabel()
      {
        return RunMgrArb.getString(RunMgrArb.ADDIN_STARTER_DISPLAYABLE);
      }

      public Icon getIcon()
      {
        return JDevIcons.getIcon(JDevIcons.LOGO_ICON);
      }
    };
  }


  // Helpers for canStart()
  // ----------------------

  private static String isConfTarget(Node contextNode)
  {
    if ((contextNode instanceof TextNode) == false)
      return null;

    URL nodeURL = contextNode.getURL();
    if (nodeURL.getProtocol().equalsIgnoreCase("file") == false)
      return null;

    String suffix = URLFileSystem.getSuffix(nodeURL);
    if (suffix.toUpperCase().equals(".CONF") == false)
      return null;

    return URLFileSystem.getPlatformPathName(nodeURL);
  }


  /**
   * Returns true at the first public, non-abstract class assignable to Addin or Wizard. Errors
   * already added for earlier classes stay in startupErrors even then.
   */
  private static boolean isAddinTarget(RunProcess runProcess,
                                       Node contextNode,
                                       List startupErrors)
  {
    if ((contextNode instanceof JavaNode) == false)
      return false;

    // contextNode might be a file. Get all the classes in this file,
    // if any.
    JavaNode javaNode = (JavaNode)contextNode;
    Project project = runProcess.getProject();
    JavaManager javaManager = JavaManager.getJavaManager(project);
    JavaFile javaFile = javaManager.getFile(javaNode.getURL());
    if (javaFile == null)
      return false;  // Not a Java file

    Collection classes = javaFile.getClasses();
    if (classes.isEmpty())
      return false;  // Not a valid Java file

    // Get class oracle.ide.addin.Addin and oracle.ide.addin.Wizard
    JavaClass[] addinClasses = new JavaClass[addinClassNames.length];
    // An entry is null when that type is not found for the project. If neither is found, the
    // method returns false without adding any error.
    for (int i = 0;  i < addinClassNames.length;  i++)
      addinClasses[i] = javaManager.getClass(addinClassNames[i]);

    Iterator it = classes.iterator();
    while (it.hasNext())
    {
      // See if this class is a valid Addin class, either because it
      // implements the Addin or Wizard interfaces, or because it is a
      // subclass of one of those. If so, it is a valid Addin target.
      JavaClass javaClass = (JavaClass)it.next();
      if (javaClass == null)
        continue;

      String javaClassName = javaClass.getName();
      int javaClassModifiers = javaClass.getModifiers();
      boolean addinClassFound = false;
      boolean addinClassMatch = false;
      String startupError;
      for (int i = 0, n = addinClassNames.length; i < n; i++)
      {
        JavaClass addinClass = addinClasses[i];
        if (addinClass == null)
          continue;

        addinClassFound = true;
        if (addinClass.isAssignableFrom(javaClass))
        {
          addinClassMatch = true;
          if (Modifier.isPublic(javaClassModifiers))
          {
            if (Modifier.isAbstract(javaClassModifiers) == false)
              return true;

            // Error: class is abstract
            startupError = RunMgrArb.format(RunMgrArb.ADDIN_STARTER_ERROR_ADDIN_CLASS_ABSTRACT,
                                     contextNode.getShortLabel(), javaClassName);
          }
          else
          {
            // Error: class is not public
            startupError = RunMgrArb.format(RunMgrArb.ADDIN_STARTER_ERROR_ADDIN_CLASS_NOT_PUBLIC,
                                     contextNode.getShortLabel(), javaClassName);
          }

          // A class matching both types adds one error per match.
          startupErrors.add(startupError);
        }
      }

      // The "not derived" error is reported only for public classes, and only when at least one
      // base type resolved.
      if (addinClassFound &&
          !addinClassMatch &&
          Modifier.isPublic(javaClassModifiers))
      {
        // Error: class is not derived from Addin or Wizard
        startupError = RunMgrArb.format(RunMgrArb.ADDIN_STARTER_ERROR_NOT_ADDIN,
                                   contextNode.getShortLabel(),javaClassName);

        startupErrors.add(startupError);
      }
    }

    return false;
  }


  // Helpers for ConfFileInfo
  // ------------------------

  // For the given line from a conf file, parse out the conf file
  // directive (like setmainclass) and the value. Return the directive
  // and value in the passed-in string array. Return the directive to
  // be all lowercase. the value is trimmed and is not converted to
  // lowercase. return false if a directive is not detected.
  private static boolean getDirectiveAndValue(String line, String[] buf)
  {
    // Splits at the first space or tab. For example, "AddVMOption   -Xmx512M" yields "addvmoption"
    // and "-Xmx512M". Blank lines, '#' lines and a directive with no value return false and leave
    // buf unchanged from the previous call.
    line = line.trim();

    if (line.length() > 0 && line.charAt(0) != '#')
    {
      int i1 = line.indexOf(' ');
      int i2 = line.indexOf('\t');

      int i;
      if (i1 == -1)
        i = i2;
      else if (i2 == -1)
        i = i1;
      else
        i = Math.min(i1, i2);

      if (i != -1)
      {
        buf[0] = line.substring(0, i).toLowerCase();
        buf[1] = line.substring(i + 1).trim();
        return true;
      }
    }

    return false;
  }    


  private static String getProjectOutputDirectory(Project project)
  {
    URL url = JavaProject.getInstance(project).getOutputDirectory();
    return URLFileSystem.getPlatformPathName(url);
  }


  private static String defaultJavaLibraryPath = null;

  /**
   * Computed once and cached for the whole session. The IDE's own addnativecodepath entries are
   * joined in conf-file order and stripped only when they form the exact tail of
   * java.library.path. For example, "/a:/b:/c" with entries "/b" and "/c" gives "/a". If the
   * entries sit anywhere else, or in another order, nothing is removed.
   */
  private static synchronized String getDefaultJavaLibraryPath()
  {
    if (defaultJavaLibraryPath == null)
    {
      // Read in current environment java.library.path.
      String jlp = System.getProperty("java.library.path");
      // Remove IDE-specific path (addnativecodepath) entries.
      FastStringBuffer toBeRemoved = new FastStringBuffer();
      BufferedReader br = null;
      String s;
      // Search current configuration file for addnativecodepath entries.
      try
      {
        String confFileName = System.getProperty("ide.config_pathname");
        File f = new File(confFileName);
        FileInputStream fis = new FileInputStream(f);
        br = new BufferedReader(new InputStreamReader(fis));

        String[] directiveAndValue = new String[2];
        while ((s = br.readLine()) != null)
        {
          if (getDirectiveAndValue(s, directiveAndValue))
          {
            String directive = directiveAndValue[0];
            String value     = directiveAndValue[1];

            if (directive.equals("addnativecodepath"))
            {
              if (toBeRemoved.length() > 0)
                toBeRemoved.append(File.pathSeparator);
              toBeRemoved.append(value.replace('/', File.separatorChar));
            }
          }
        }
      }
      catch (Exception ex) { }
      finally
      {
        try
        {
          if (br != null)
            br.close();
        }
        catch (Exception ex) { }
      }

      // Remove such entries from the java library path.
      String remove = toBeRemoved.toString();
      // If reading the conf file failed partway, the exception is swallowed and only the entries
      // read so far are matched.
      if (remove.length() > 0 && jlp.endsWith(remove))
      {
        jlp = jlp.substring(0, jlp.length() - remove.length());
        if (jlp.endsWith(File.pathSeparator))
          jlp = jlp.substring(0, jlp.length() - 1);
      }

      // Remove the quotes from the java.library.path.
      if (ExecUtil.quoteArgs)
      {
        char charQuote = ExecUtil.argQuoteChar;
        int iQuote = 0;
        // The index is not advanced: removing the quote shifts the next character to iQuote, so
        // consecutive quotes are all removed.
        while ((iQuote = jlp.indexOf(charQuote, iQuote)) != -1)
        {
          jlp = jlp.substring(0, iQuote) + jlp.substring(iQuote + 1);
        }
      }
      defaultJavaLibraryPath = jlp;
    }

    return defaultJavaLibraryPath;
  }


  // Options that apply only to a particular type of virtual machine.
  // When the VM in use differs from the one the conf file targets,
  // the options of the other VM type are omitted from the set of
  // Java options passed to the VM.
  private static String[] ojvmSpecificOptions =
  {
    "-XOd",
    "-Xsinglecpu",
    "-Xheapbase100000000"
  };

  private static String[] hotspotSpecificOptions =
  {
    "-XX:MaxPermSize=128M",
    "-XX:+UseConcMarkSweepGC",
    "-XX:+UseParNewGC"
  };


  // Inner class representing the information found in a given conf file.
  private static class ConfFileInfo
  {
    /**
     * Classpath order is: the project output directory, then the conf entries in file order, then
     * the JDK tools.jar and dt.jar, then the run configuration's class path. The native path
     * starts from the IDE's default library path with IDE-only entries removed.
     */
    private ConfFileInfo(JRunProcess jrunProcess, String confFileName)
      throws Exception
    {
      File f = new File(confFileName);
      String bin = f.getParent();
      _binDirectory = f.getParentFile();

      _javaOptions = new ArrayList();
      String setJavaVMValue = null;
      FastStringBuffer cp = new FastStringBuffer(
                      getProjectOutputDirectory(jrunProcess.getProject()));
      FastStringBuffer np =
        new FastStringBuffer(getDefaultJavaLibraryPath());

      FileInputStream fis = new FileInputStream(f);
      BufferedReader br = new BufferedReader(new InputStreamReader(fis));
      String s;
      String[] directiveAndValue = new String[2];

      while ((s = br.readLine()) != null)
      {
        if (getDirectiveAndValue(s, directiveAndValue) == false)
          continue;

        String directive = directiveAndValue[0];
        String value     = directiveAndValue[1];
        if (directive.equals("addjavalibfile"))
        {
          if (cp.length() > 0)
            cp.append(File.pathSeparator);
          cp.append(value.replace('/', File.separatorChar));
        }
        else if (directive.equals("addjavalibpath"))
        {
          addJavaLibPath(bin, value, cp);
        }
        else if (directive.equals("addvmoption"))
        {
          // Do not replace '/' by File.separatorChar,
          // they might be part of option values.
          _javaOptions.add(value);
        }
        else if (directive.equals("addnativecodepath"))
        {
          if (np.length() > 0)
            np.append(File.pathSeparator);
          np.append(value.replace('/', File.separatorChar));
        }
        else if (directive.equals("setjavahome"))
        {
        }
        else if (directive.equals("setjavavm"))
        {
          // A later setjavavm or setmainclass line overrides an earlier one.
          setJavaVMValue = value;
        }
        else if (directive.equals("setmainclass"))
        {
          _mainClass = value;
        }
        else if (directive.equals("setuserhomevariable"))
        {
        }
        // "registerenvvar" entries are ignored.
        else if (directive.equals("registerenvvar"))
        {
        }
        // Ignore unrecognized directives.
      }

      // Check that the main class was specified.
      br.close();

      // A conf file without setmainclass makes createStarter return null, so no starter is
      // created.
      if (_mainClass == null || _mainClass.length() == 0)
        throw new Exception("Configuration file " + confFileName +
                            " does not specify main class.");

      addJDKJars(jrunProcess.getProject(), cp);
      // Runs after every addvmoption line is collected, so it filters only conf-supplied options.
      // The -D options added below are never filtered.
      removeJVMSpecificJavaOptions(jrunProcess, setJavaVMValue);

      String nativePath = np.toString();
      if (nativePath.length() > 0)
        _javaOptions.add("-Djava.library.path=" + nativePath);

      _javaOptions.add("-Dide.user.dir=" +
                         getIdeUserDir(jrunProcess));
      _javaOptions.add("-Dide.config_pathname=" + confFileName);

      // Set java.class.path to point to a minimal loader jar.
      _javaOptions.add("-Djava.class.path=.." + File.separator + "lib" +
                       File.separator + "jdev-loader.jar");

      // Pass our classpath as a separate property. (See IdeClassLoader.)
      String classPath = cp.toString();

      // Append classpath from Run Configuration.
      String runConfigClassPath =
        (String)jrunProcess.getValue("Java", null, "ClassPath");
      if (runConfigClassPath != null && runConfigClassPath.length() != 0)
      {
        if (classPath.length() > 0)
          classPath += File.pathSeparator;
        classPath += runConfigClassPath;
      }

      // The real classpath travels in this property, since java.class.path holds only the loader
      // jar.
      if (classPath.length() > 0)
        _javaOptions.add("-Djdev.class.path=" + classPath);

      _javaOptions.add(
        "-Djava.system.class.loader=oracle.ideimpl.IdeClassLoader");
      _javaOptions.add("-Dlaunched.from.jdev=true");
    }


    private void addJavaLibPath(String bin, String value, FastStringBuffer cp)
    {
      try
      {
        // Apply a filename filter that only accepts .jar and .zip files.
        value = value.replace('/', File.separatorChar);
        // A relative directory is resolved against the conf file's directory only for listing. The
        // appended entries keep the relative value and rely on the process starting in that
        // directory.
        File file = new File(value);
        if (file.isAbsolute() == false)
          file = new File(bin, value);
        FilenameFilter filter = new FilenameFilter()
        {
          public boolean accept(File dir, String name)
          {
            String lowerName = name.toLowerCase();
            if (lowerName.endsWith(".jar") == false &&
                lowerName.endsWith(".zip") == false)
            {
              return false;
            }
            return true;
          }
        };

        // Append all of the jar and or zip files in the value directory
        // to our classpath, separated by the path separator, in reverse
        // order of the listing.
        File[] files = file.listFiles(filter);
        // listFiles returns null when the path is not a readable directory, and then nothing is
        // added.
        if (files != null)
        {
          // Reverse of listFiles order, which the platform does not define.
          for (int i = files.length - 1; i >= 0; i--)
          {
            if (cp.length() > 0)
              cp.append(File.pathSeparator);
            cp.append(value + File.separator + files[i].getName());
          }
        }
      }
      catch (Exception e)
      {
        // A failing addjavalibpath entry is skipped and the rest of the conf file still applies.
        e.printStackTrace();
      }
    }


    private void addJDKJars(Project project,
                            FastStringBuffer cp)
    {          
      // Get the active JDK and add its "lib/tools.jar" and "lib/dt.jar"
      // files to the classpath.
      JDK activeJDK = Helpers.getActiveJdkDefinition(project);
      if (activeJDK != null)
      {
        // The lib directory is taken as the sibling of the SDK bin directory. The jars are added
        // whether or not they exist.
        URL sdkLibDir = getSDKLibDir(activeJDK);
        if (sdkLibDir != null)
        {
          URLPath urlPath = new URLPath(2);
          URL url = URLFactory.newURL(sdkLibDir, "tools.jar");
          if (url != null)
            urlPath.add(url);
          url = URLFactory.newURL(sdkLibDir, "dt.jar");
          if (url != null)
            urlPath.add(url);
          String s = urlPath.toString();
          if (s != null && s.length() > 0)
          {
            // Append tools.jar and dt.jar to the classpath.
            if (cp.length() > 0)
              cp.append(File.pathSeparator);
            cp.append(s);
          }
        }
      }
    }


    private URL getSDKLibDir(JDK jdk)
    { 
      URL sdkBinDir = jdk.getSDKBinDir();
      if (sdkBinDir == null)
        return null;
      URL sdkDir = URLFileSystem.getParent(sdkBinDir);
      if (sdkDir == null)
        return null;
      return URLFactory.newURL(sdkDir, "lib");
    }          


    private void removeJVMSpecificJavaOptions(JRunProcess jrunProcess,
                                              String setJavaVMValue)
    {
      JDK jdk = Helpers.getActiveJdkDefinition(jrunProcess.getProject());
      RunConfiguration rc = jrunProcess.getRunConfiguration();
      // Remove Java Options that are specific to other VM types
      // when the VM in use differs from the one set in the conf file.
      if (ModelUtil.areDifferent(setJavaVMValue, rc.getVMName(jdk)))
      {
        if (rc.usingOJVM(jdk) ||
            rc.usingMinimal(jdk) ||
            rc.usingVanilla(jdk))
        {
          removeJavaOptions(hotspotSpecificOptions);
        }
        else
        {
          removeJavaOptions(ojvmSpecificOptions);
        }
      }
    }


    private void removeJavaOptions(String[] optionsToRemove)
    {
      // For each of the options passed in, remove all occurrences
      // of this option in the javaOptions list.
      for (int i = optionsToRemove.length - 1; i >= 0; i--)
      {
        String option = optionsToRemove[i];
        // Exact string match only, so "-XX:MaxPermSize=256M" is kept. The loop removes duplicates
        // as well.
        while (_javaOptions.contains(option))
          _javaOptions.remove(option);
      }    
    }


    private String getIdeUserDir(JRunProcess jrunProcess)
    {
      URL runDirectoryURL =
        jrunProcess.getRunConfiguration().getRunDirectoryURL();
      // Without a run directory, or when canonicalising fails, the option becomes
      // "-Dide.user.dir=" with an empty value.
      if (runDirectoryURL != null)
      {
        File startDirectory = new File(runDirectoryURL.getPath());
        try
        {
          return startDirectory.getCanonicalPath();
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
        }
      }

      return "";
    }


    /**
     * The target is a single-element array holding only the main class name.
     */
    private String[] getTarget()
    {
      String[] target = new String[1];
      target[0] = _mainClass;
      return target;
    }


    private File getBinDirectory()
    {
      return _binDirectory;
    }


    private List getJavaOptions()
    {
      return _javaOptions;
    }


    private File _binDirectory;
    private List _javaOptions;
    private String _mainClass;
  }


  // Starter that runs the main class of a conf file.
  private class AddinStarter
    extends JStarter
  {
    private AddinStarter(JRunProcess jrunProcess, ConfFileInfo confFileInfo)
    {
      super(jrunProcess, confFileInfo.getTarget());
      _confFileInfo = confFileInfo;
    }


    /**
     * The process starts in the conf file's directory, which the relative loader jar and library
     * paths depend on.
     */
    public File getStartDirectory()
    {
      return _confFileInfo.getBinDirectory();
    }


    protected void addJavaOptions(List javaOptions)
    {
      super.addJavaOptions(javaOptions);
      // Conf-derived options come after the base options.
      javaOptions.addAll(_confFileInfo.getJavaOptions());
    }


    protected String getClassPath()
    {
      // Returning null avoids a classpath argument that would replace java.class.path, which must
      // point at the loader jar.
      return null; // The class path is passed through the Java options instead.
    }


    private ConfFileInfo _confFileInfo;
  }


  private boolean _conf;

  private static String[] addinClassNames =
  {
    "oracle.ide.addin.Addin",
    "oracle.ide.addin.Wizard"
  };
}
