package oracle.jdeveloper.runner;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.runner.Starter;
import oracle.ide.util.IdeUtil;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * Starts a Java target in a VM of its own: the project JDK's java executable, the Java options
 * (the run configuration's, then the run process's first and last options), the class path, the
 * target (a main class, or "-jar" and a jar file) and the run configuration's program arguments.
 * Subclasses change a piece by overriding the matching method.
 */
public class JStarter extends Starter
{
  protected JRunProcess jrunProcess;
  protected final String[] target;
  private boolean compilationError;
  private static final List javaOptionProviders = new CopyOnWriteArrayList();

  public JStarter(JRunProcess jrunProcess, String[] target)
  {
    super(jrunProcess);
    this.jrunProcess = jrunProcess;
    this.target = target;
  }

  public JRunProcess getJRunProcess()
  {
    return jrunProcess;
  }

  /** The target arguments: a main class, or "-jar" and a jar file. */
  public String[] getTarget()
  {
    return target;
  }

  public File getStartDirectory()
  {
    return jrunProcess.getStartDirectory();
  }

  /** Called when the compile before the run failed: the target is not started. */
  public void fireCompilationError()
  {
    compilationError = true;
  }

  public boolean hasCompilationError()
  {
    return compilationError;
  }

  /** The java executable of the project's JDK, or of the VM the IDE runs on. */
  protected String getJavaExecutable()
  {
    JDK jdk = jrunProcess.getJdkDefinition();
    if (jdk != null && jdk.getJavaExecutable() != null)
      return URLFileSystem.getPlatformPathName(jdk.getJavaExecutable());
    return System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
  }

  protected void addJavaOptions(List javaOptions)
  {
    RunConfiguration rc = jrunProcess.getRunConfiguration();
    if (rc != null)
      addTokens(javaOptions, rc.getJavaOptions());
    addAll(javaOptions, (String[]) jrunProcess.getValue(JRunProcess.RUN_TYPE_JAVA, null,
                                                        JRunProcess.JAVA_FIRST_COMMAND_OPTIONS));
    addAll(javaOptions, (String[]) jrunProcess.getValue(JRunProcess.RUN_TYPE_JAVA, null,
                                                        JRunProcess.JAVA_LAST_COMMAND_OPTIONS));
    for (Iterator it = javaOptionProviders.iterator(); it.hasNext(); )
      addAll(javaOptions, ((JavaOptionProvider) it.next()).getJavaOptions(jrunProcess));
  }

  /** Adds a provider whose options every Java run gets (after the run configuration's). */
  public static void addJavaOptionProvider(JavaOptionProvider provider)
  {
    javaOptionProviders.add(provider);
  }

  /** What is appended to the VM's boot class path; null for nothing. */
  protected String getBootClassPath()
  {
    return null;
  }

  /**
   * The class path the run process was given, else the project's run class path; null for none
   * (a jar target brings its own).
   */
  protected String getClassPath()
  {
    String cp = (String) jrunProcess.getValue(JRunProcess.RUN_TYPE_JAVA, null,
                                              JRunProcess.JAVA_CLASS_PATH);
    if (cp != null)
      return cp;
    if (target != null && target.length > 0 && "-jar".equals(target[0]))
      return null;
    Project project = jrunProcess.getProject();
    if (project == null)
      return null;
    String s = PathsConfiguration.getInstance(project).getRunClassPath().toString();
    return s.length() > 0 ? s : null;
  }

  protected void addProgramArguments(List arguments)
  {
    RunConfiguration rc = jrunProcess.getRunConfiguration();
    if (rc != null)
      addTokens(arguments, rc.getProgramArguments());
  }

  /** Starts the command in the start directory; its output goes to the run's log page. */
  public boolean start()
  {
    return startProcess(getCommand(), getStartDirectory());
  }

  public int waitForProcess()
  {
    return waitForStartedProcess(0);
  }

  public boolean canTerminate()
  {
    return isProcessAlive();
  }

  public void terminate()
  {
    destroyProcess();
  }

  public String[] getCommand()
  {
    List command = new ArrayList();
    command.add(getJavaExecutable());
    addJavaOptions(command);
    String bcp = getBootClassPath();
    if (bcp != null && bcp.length() > 0)
      command.add("-Xbootclasspath/a:" + bcp);
    String cp = getClassPath();
    if (cp != null)
    {
      command.add("-classpath");
      command.add(cp);
    }
    addAll(command, target);
    addProgramArguments(command);
    return (String[]) command.toArray(new String[command.size()]);
  }

  private static void addTokens(List list, String s)
  {
    if (s != null)
      addAll(list, IdeUtil.convertStringToStringArray(s));
  }

  private static void addAll(List list, String[] a)
  {
    if (a != null)
      for (int i = 0; i < a.length; i++)
        list.add(a[i]);
  }
}
