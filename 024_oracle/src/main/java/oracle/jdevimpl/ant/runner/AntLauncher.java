/*
 * Runs an Ant build inside the current JVM, using values given through the setters before launch;
 * the three property arrays must be set non-null. launch creates an Ant Project, picks an input
 * handler, attaches an InProcessAntLogger and routes System.out and System.err into the project's
 * log. It then sets user properties, parses the build file and executes the chosen targets. Each
 * outcome is reported to the logger as a finished build, and the saved System streams are put back
 * before launch returns; terminate stops the logger of the last launch.
 */
package oracle.jdevimpl.ant.runner;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import org.apache.tools.ant.BuildEvent;
import org.apache.tools.ant.DemuxOutputStream;
import org.apache.tools.ant.Main;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.apache.tools.ant.input.InputHandler;

public class AntLauncher
{
  /**
   * Held as Object and only handed to InProcessInputHandler, which is used when no input-file
   * handler was made.
   */
  private Object inputHandler;
  private Object logPage;
  private int outputLevel;
  private String buildfile;
  private String antHome;
  private String[] targets;
  /**
   * Parallel arrays: propertyValues[i] is the value of propertyNames[i], so propertyValues must be
   * at least as long as propertyNames. A null array here makes launch report a failed build.
   */
  private String[] propertyNames;
  private String[] propertyValues;
  private String[] propertyFiles;
  private boolean keepGoing;
  private String inputFile;
  private InProcessAntLogger logger;

  private static final String PROPERTY_FILE_INPUT_HANDLER_CLASS =
      "org.apache.tools.ant.input.PropertyFileInputHandler";

  public AntLauncher()
  {
    super();
  }

  public void setInputHandler(Object pInputHandler)
  {
    inputHandler = pInputHandler;
  }

  public void setLogPage(Object pLogPage)
  {
    logPage = pLogPage;
  }

  public void setBuildfile(String pBuildfile)
  {
    buildfile = pBuildfile;
  }

  public void setAntHome(String pAntHome)
  {
    antHome = pAntHome;
  }

  public void setOutputLevel(int pOutputLevel)
  {
    outputLevel = pOutputLevel;
  }

  public void setKeepGoing(boolean keepGoing)
  {
    this.keepGoing = keepGoing;
  }

  public void setInputFile(String inputFile)
  {
    this.inputFile = inputFile;
  }

  public void setTargets(String[] pTargets)
  {
    targets = pTargets;
  }

  public void setPropertyNames(String[] pPropertyNames)
  {
    propertyNames = pPropertyNames;
  }

  public void setPropertyValues(String[] pPropertyValues)
  {
    propertyValues = pPropertyValues;
  }

  public void setPropertyFiles(String[] pPropertyFiles)
  {
    propertyFiles = pPropertyFiles;
  }

  public void launch()
  {
    Project project = new Project();
    // Ant's core loader is the calling thread's context loader, so task classes resolve through
    // whatever loader that thread has.
    project.setCoreLoader(Thread.currentThread().getContextClassLoader());

    try
    {
      // find the proper input handler
      InputHandler handler = null;

      // With an input file, Ant's property-file handler is loaded by name and pointed at the file
      // through the ant.input.properties system property. If it cannot be loaded or created, the
      // errors are ignored and handler stays null.
      if (inputFile != null)
      {
        try
        {
          Class ihc = Class.forName(PROPERTY_FILE_INPUT_HANDLER_CLASS);
          handler = (InputHandler)ihc.newInstance();
          System.setProperty("ant.input.properties", inputFile);
        }
        catch (ClassNotFoundException cnfe)
        {}
        catch (IllegalAccessException iae)
        {}
        catch (InstantiationException ie)
        {}
      }

      // default to using the input handler
      if (handler == null)
      {
        handler = new InProcessInputHandler(inputHandler);
      }

      // If a handler class cannot be linked, the NoClassDefFoundError below is swallowed, no
      // handler is set and the build goes on.
      project.setInputHandler(handler);
    }
    catch (NoClassDefFoundError ncdfe)
    {}

    // set up logger
    logger = new InProcessAntLogger(logPage);
    logger.setMessageOutputLevel(outputLevel);
    project.addBuildListener(logger);

    // keep a reference to System.err/out, as they may be changed later
    PrintStream syserr = System.err;
    PrintStream sysout = System.out;

    Throwable error = null;
    BuildEvent event;

    try
    {
      // From here on, writes to System.out and System.err reach the project's log as output
      // (false) or error (true); the logger is given these redirected streams.
      System.setOut(new PrintStream(new DemuxOutputStream(project, false)));
      System.setErr(new PrintStream(new DemuxOutputStream(project, true)));
      logger.setOutputPrintStream(System.out);
      logger.setErrorPrintStream(System.err);

      project.log(Main.getAntVersion(), Project.MSG_VERBOSE);
      project.log("Buildfile: " + buildfile, Project.MSG_INFO);

      // buildStarted is called on this logger alone rather than fired through the project, so
      // other listeners do not get it.
      logger.buildStarted(new BuildEvent(project));
      project.init();

      // Initialize project properties
      project.setUserProperty("ant.version", Main.getAntVersion());
      project.setUserProperty("ant.home", antHome);

      // ensure that -D properties take precedence
      Properties properties = new Properties();
      for (int i = 0; i < propertyNames.length; i++)
      {
        String propertyName = propertyNames[i];
        String propertyValue = propertyValues[i];
        properties.put(propertyName, propertyValue);
      }

      for (int propertyFilesIndex = 0; propertyFilesIndex < propertyFiles.length;
           propertyFilesIndex++)
      {
        FileInputStream fis = null;
        try
        {
          fis = new FileInputStream(propertyFiles[propertyFilesIndex]);
          Properties props = new Properties();
          props.load(fis);

          Enumeration propertyNamesEnum = props.propertyNames();
          while (propertyNamesEnum.hasMoreElements())
          {
            String propertyName = (String)propertyNamesEnum.nextElement();
            if (properties.getProperty(propertyName) == null)
            {
              properties.put(propertyName, props.getProperty(propertyName));
            }
          }
        }
        catch (IOException ioe)
        {
          // An unreadable file is logged as a warning and skipped, and the remaining files are
          // still loaded.
          StringBuffer logMessage = new StringBuffer();
          logMessage.append("Could not load property file ");
          logMessage.append(propertyFiles[propertyFilesIndex]);
          logMessage.append(": ");
          logMessage.append(ioe.getMessage());
          project.log(logMessage.toString(), Project.MSG_WARN);
        }
        finally
        {
          try
          {
            if (fis != null)
            {
              fis.close();
            }
          }
          catch (IOException ioex) {}
        }
      }

      Enumeration propertyNamesEnum = properties.keys();
      while (propertyNamesEnum.hasMoreElements())
      {
        String propertyName = (String)propertyNamesEnum.nextElement();
        String propertyValue = properties.getProperty(propertyName);
        project.setUserProperty(propertyName, propertyValue);
      }

      File buildFile = new File(buildfile);
      project.setUserProperty("ant.file", buildFile.getAbsolutePath());
      try
      {
        // If the Ant Project in use lacks setKeepGoingMode, the NoSuchMethodError is ignored and
        // keep-going is not set.
        project.setKeepGoingMode(keepGoing);
      }
      catch (NoSuchMethodError nsme)
      {}

      // parse the project, falling back to configureProject through reflection
      try
      {
        ProjectHelper helper = ProjectHelper.getProjectHelper();
        project.addReference("ant.projectHelper", helper);
        helper.parse(project, buildFile);
      }
      catch (NoSuchMethodError nsme)
      {
        // When getProjectHelper or parse is missing, the static configureProject(Project, File) is
        // found by reflection, with the three Class lookups cached in static fields after first
        // use. A failed lookup leaves classForName as NoClassDefFoundError and takes the Error
        // branch below.
        Class projectHelperClass = cachedProjectHelperClass;
        if (projectHelperClass == null) {
          projectHelperClass = classForName("org.apache.tools.ant.ProjectHelper");
          cachedProjectHelperClass = projectHelperClass;
        }
        Class[] argClasses = new Class[2];
        Class projectClass = cachedProjectClass;
        if (projectClass == null) {
          projectClass = classForName("org.apache.tools.ant.Project");
          cachedProjectClass = projectClass;
        }
        argClasses[0] = projectClass;
        Class fileClass = cachedFileClass;
        if (fileClass == null) {
          fileClass = classForName("java.io.File");
          cachedFileClass = fileClass;
        }
        argClasses[1] = fileClass;
        Method configureProjectMethod;
        configureProjectMethod =
            projectHelperClass.getMethod("configureProject", argClasses);
        // The receiver is null because configureProject is static; a failure inside it arrives
        // wrapped in an exception and takes the Exception branch.
        configureProjectMethod.invoke(null, new Object[] { project, buildFile });
      }

      // execute targets
      Vector targetVector = new Vector(1);

      // No targets (null or none chosen) run the project's default target, if one is declared, as
      // Ant's own start does.
      if (targets != null && targets.length > 0)
      {
        targetVector.addAll(Arrays.asList(targets));
      }
      else if (project.getDefaultTarget() != null)
      {
        targetVector.add(project.getDefaultTarget());
      }
      project.executeTargets(targetVector);
    }
    catch (Exception pEx)
    {
      // Each failure path reports the build as finished with its cause and restores the saved
      // streams before leaving.
      error = pEx;
      event = new BuildEvent(project);
      event.setException(error);
      logger.buildFinished(event);
      System.setOut(sysout);
      System.setErr(syserr);
      return;
    }
    catch (Error pErr)
    {
      error = pErr;
      event = new BuildEvent(project);
      event.setException(error);
      logger.buildFinished(event);
      System.setOut(sysout);
      System.setErr(syserr);
      return;
    }
    catch (Throwable pTh)
    {
      // Rethrows anything that is neither an Exception nor an Error, after the same reporting and
      // restoring.
      event = new BuildEvent(project);
      event.setException(error);
      logger.buildFinished(event);
      System.setOut(sysout);
      System.setErr(syserr);
      throw pTh;
    }
    // Normal completion: error is still null, so the logger sees a build finished without an
    // exception.
    event = new BuildEvent(project);
    event.setException(error);
    logger.buildFinished(event);
    System.setOut(sysout);
    System.setErr(syserr);
  }

  public void terminate()
  {
    // Only the logger of the most recent launch is stopped; before any launch this does nothing.
    if (logger != null)
    {
      logger.setTerminated();
    }
  }

  // Cached class lookups used by the reflective configureProject fallback
  private static Class cachedProjectHelperClass; // org.apache.tools.ant.ProjectHelper
  private static Class cachedProjectClass; // org.apache.tools.ant.Project
  private static Class cachedFileClass; // java.io.File

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no
   * checked-exception handling.
   */
  static Class classForName(String pClassName)
  {
    try
    {
      return Class.forName(pClassName);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
