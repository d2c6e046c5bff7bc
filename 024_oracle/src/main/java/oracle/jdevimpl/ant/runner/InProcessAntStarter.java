/*
 * Runs Ant inside the IDE on its own thread, driving a launcher class that is loaded by name
 * through the configuration's Ant class loader and set up only through reflective setter calls.
 * When runAnt returns, runProcess.finished and this starter's finished are posted to the Swing
 * event thread. While launch runs, java.class.path, the JAXP factory properties and the thread's
 * context class loader are set to Ant's values, and a finally block restores them. Termination
 * calls the launcher's terminate method, then interrupts and joins the Ant thread; it is possible
 * only once launcher is set.
 */
package oracle.jdevimpl.ant.runner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdeveloper.externaltools.ExternalToolManager;
import oracle.jdeveloper.externaltools.macro.MacroRegistry;
import oracle.jdevimpl.ant.AntVersion;

public class InProcessAntStarter extends AntStarter
{
  protected InProcessAntStarter(AntProcess runProcess)
  {
    super(runProcess);
  }

  public boolean start()
  {
    // The log page is fetched on the calling thread before the Ant thread starts and asks for it
    // again in runAnt.
    runProcess.getLogPage(); 

    antThread = new Thread("Apache Ant") {
      public void run()
      {
        runAnt();
        // Completion is posted with invokeLater, so the process and starter finish on the event
        // thread, after runAnt returns whether or not it succeeded.
        SwingUtilities.invokeLater(new Runnable() {
          public void run()
          {
            runProcess.finished();
            InProcessAntStarter.this.finished();
          }
        });
      }
    };

    antThread.start();
    return true;
  }

  public boolean canTerminate()
  {
    // False until runAnt has created the launcher instance on the Ant thread.
    return launcher != null;
  }

  public void terminate()
  {
    if (launcher != null)
    {
      try
      {
        // The launcher's terminate method is called first, then the Ant thread is interrupted and
        // joined; interruption and reflective failures are ignored.
        terminate.invoke(launcher, null);
        antThread.interrupt();
        antThread.join();
      }
      catch (InterruptedException ex)
      {
      }
      catch (IllegalAccessException ex)
      {
      }
      catch (InvocationTargetException ex)
      {
      }
    }
  }

  public int  waitForProcess()
  {
    try
    {
      // If the waiting thread is interrupted, the build is terminated before the exit code is
      // read; no exit code gives -1.
      antThread.join();
    }
    catch (InterruptedException ex)
    {
      terminate();
    }
    Integer code = getExitCode();
    return  (code != null) ? code.intValue() : -1;
  }

  private void runAnt()
  {
    AntRunConfiguration rc = ((AntProcess) runProcess).getAntRunConfiguration();
    Context             context = runProcess.getContext();
    Project             project = context.getProject();
    // The launcher class and every reflective call below come through this loader, which the
    // configuration supplies for the context's project.
    ClassLoader         loader  = rc.getAntClassLoader(project);

    try
    {
      Class cls = loader.loadClass(ANT_LAUNCHER_CLASS);
      // The terminate Method is stored before launcher is assigned, so canTerminate turns true
      // only after both fields are usable.
      terminate = cls.getMethod("terminate", null);
      launcher = cls.newInstance();
      AntInputHandler inputHandler = new AntInputHandler();
      // setInputHandler and setLogPage are looked up with a plain Object parameter type.
      Method setInputHandler = cls.getMethod("setInputHandler", new Class[] { (objectClass == null) ? (objectClass = classForName("java.lang.Object")) : objectClass });
      setInputHandler.invoke(launcher, inputHandler);
      Method setLogPage = cls.getMethod("setLogPage", new Class[] { (objectClass == null) ? (objectClass = classForName("java.lang.Object")) : objectClass });
      setLogPage.invoke(launcher, runProcess.getLogPage());
      Method setBuildfile = cls.getMethod("setBuildfile", new Class[] { (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass });
      String filename = URLFileSystem.getPlatformPathName(rc.getBuildfile());
      setBuildfile.invoke(launcher, filename);

      URL antHome = rc.getAntHome();
      // When the configuration names no Ant home, the default Ant version's home is used.
      if (antHome == null)
      {
        AntVersion version = AntVersion.getDefaultAntVersion();
        antHome = version.getAntHome();
      }
      String path = URLFileSystem.getPlatformPathName(antHome);
      Method setAntHome = cls.getMethod("setAntHome", new Class[] { (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass });
      setAntHome.invoke(launcher, path);

      Method setOutputLevel = cls.getMethod("setOutputLevel", new Class[] { Integer.TYPE });
      // Primitive parameters are passed boxed, as Method.invoke requires.
      setOutputLevel.invoke(launcher, new Integer(rc.getOutputLevel()));
      
      Method setKeepGoing = cls.getMethod("setKeepGoing", new Class[] { Boolean.TYPE });
      setKeepGoing.invoke(launcher, new Boolean(rc.getKeepGoing()));
      
      if (rc.getUseInputFile())
      {
        Method setInputfile = cls.getMethod("setInputFile", new Class[] { (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass });
        String inputfile = URLFileSystem.getPlatformPathName(rc.getInputFile());
        setInputfile.invoke(launcher, inputfile);
      }
      
      String[] targets = (String[]) rc.getTargetList().toArray(new String[0]);
      Method setTargets = cls.getMethod("setTargets", new Class[] { (stringArrayClass == null) ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass });
      // The array is wrapped in an Object[] so invoke passes it as one argument instead of
      // spreading its elements as separate arguments.
      setTargets.invoke(launcher, new Object[] { targets });
    
      MacroRegistry   registry = ExternalToolManager.getExternalToolManager().getMacroRegistry();
      List            names = rc.getPropertyNames();
      List            values = rc.getPropertyValues();
      ArrayList       newValues = new ArrayList(values.size());
      Iterator        nameIter = names.iterator();
      Iterator        valueIter = rc.getPropertyValues().iterator();
    
      // Each property value is macro-expanded in the current context. Names and values are paired
      // by iteration order, so the values list must have at least as many entries as the names
      // list.
      while (nameIter.hasNext())
      {
        String  name = (String) nameIter.next();
        String value = (String) valueIter.next();
    
        newValues.add(registry.expand(value, context));
      }
    
      // The targets variable is reused here to hold the property names, and below to hold the
      // property file list.
      targets = (String[]) names.toArray(new String[0]);
      String[] valueArray = (String[]) newValues.toArray(new String[0]);
      Method setPropertyNames = cls.getMethod("setPropertyNames", new Class[] { (stringArrayClass == null) ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass });
      setPropertyNames.invoke(launcher, new Object[] { targets });
      Method setPropertyValues = cls.getMethod("setPropertyValues", new Class[] { (stringArrayClass == null) ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass });
      setPropertyValues.invoke(launcher, new Object[] { valueArray });

      targets = (String[]) rc.getPropertyFiles().toArray(new String[0]);
      Method setPropertyFiles = cls.getMethod("setPropertyFiles", new Class[] { (stringArrayClass == null) ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass });
      setPropertyFiles.invoke(launcher, new Object[] { targets });

      // The IDE's class path is saved here and put back in the finally block after launch.
      String  cp = System.getProperty(JAVA_CLASS_PATH);
      
      System.setProperty(JAVA_CLASS_PATH, rc.getAntClassPath(project).toString());
      
      JAXPProperties.override();

      Thread currentThread = Thread.currentThread();
      ClassLoader currentLoader = currentThread.getContextClassLoader();
      try
      {
        // Ant runs with its own loader as the context class loader, and the IDE's loader is
        // restored even if launch throws.
        currentThread.setContextClassLoader(loader);
        Method launch = cls.getMethod("launch", null);
        launch.invoke(launcher, null);
      }
      finally
      {
        currentThread.setContextClassLoader(currentLoader);
        System.setProperty(JAVA_CLASS_PATH, cp);
        JAXPProperties.restore();
      }
    }
    // Show the underlying cause in a dialog
    catch (InvocationTargetException ex)
    {
      // An InvocationTargetException is unwrapped so the dialog shows what the launcher itself
      // threw; any other failure, such as a missing class or method, is shown as is.
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex.getCause());
    }
    catch (Exception ex)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex);
    }
  }
  
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException cnf)
    {
      throw new NoClassDefFoundError(cnf.getMessage());
    }
  }
  
  private Thread    antThread;
  /**
   * Written on the Ant thread and read by canTerminate and terminate from other threads, hence
   * volatile.
   */
  private volatile Object    launcher;
  private volatile Method    terminate;
  private static Class objectClass;
  private static Class stringClass;
  private static Class stringArrayClass;
  
  private static final String ANT_LAUNCHER_CLASS  = 
    "oracle.jdevimpl.ant.runner.AntLauncher";

  private static final String JAVA_CLASS_PATH = "java.class.path";
}
