package oracle.jdeveloper.runner;

import java.net.URL;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.PropertyStorage;
import oracle.ide.model.Project;

/**
 * One named run configuration of a project: what a run starts (the default target or the active
 * file), how it is started (run directory, Java options, program arguments) and what the run's log
 * page shows. The settings sit in a {@link HashStructure} kept in the project's properties by
 * {@link RunConfigurations}; settings of other run types (XSLT, ...) are kept under their own keys
 * inside it, which is why a run configuration is itself a property storage.
 */
public class RunConfiguration extends HashStructureAdapter
  implements PropertyStorage
{
  public static final String DATA_KEY = RunConfiguration.class.getName();

  private static final String NAME = "name";
  private static final String CUSTOM = "custom";
  private static final String TARGET_URL = "targetURL";
  private static final String RUN_ACTIVE_FILE = "runActiveFile";
  private static final String RUN_DIRECTORY_URL = "runDirectoryURL";
  private static final String JAVA_OPTIONS = "javaOptions";
  private static final String PROGRAM_ARGUMENTS = "programArguments";
  private static final String COMPILE_BEFORE_RUN = "compileBeforeRun";
  private static final String IGNORE_COMPILER_ERRORS = "ignoreCompilerErrors";
  private static final String CLEAR_LOG_BEFORE_RUN = "clearLogBeforeRun";
  private static final String LOG_COMMAND = "logCommand";
  private static final String LOG_OUTPUT = "logOutput";
  private static final String LOG_ERROR = "logError";
  private static final String LOG_EXIT = "logExit";
  private static final String ALLOW_INPUT = "allowInput";
  private static final String REMOTE_DEBUGGING_PROFILING = "remoteDebuggingProfiling";
  private static final String USE_PROXY = "useProxy";

  public RunConfiguration(HashStructure hash)
  {
    super(hash);
  }

  /**
   * The project's active run configuration; a storage that is itself a run configuration is
   * returned as it is.
   */
  public static RunConfiguration getInstance(PropertyStorage ps)
  {
    if (ps instanceof RunConfiguration)
      return (RunConfiguration) ps;
    if (ps instanceof Project)
      return RunConfigurations.getActiveRunConfiguration((Project) ps);
    return new RunConfiguration(findOrCreate(ps, DATA_KEY));
  }

  public HashStructure getProperties()
  {
    return _hash;
  }

  public String getName()
  {
    return _hash.getString(NAME);
  }

  public void setName(String name)
  {
    _hash.putString(NAME, name);
  }

  /** A custom configuration is kept in the user's project settings, not in the shared ones. */
  public boolean isCustom()
  {
    return _hash.getBoolean(CUSTOM, false);
  }

  public void setCustom(boolean custom)
  {
    _hash.putBoolean(CUSTOM, custom);
  }

  /** The default run target; null until one is chosen. */
  public URL getTargetURL()
  {
    return _hash.getURL(TARGET_URL);
  }

  public void setTargetURL(URL url)
  {
    _hash.putURL(TARGET_URL, url);
  }

  public boolean isRunActiveFile()
  {
    return _hash.getBoolean(RUN_ACTIVE_FILE, true);
  }

  public void setRunActiveFile(boolean runActiveFile)
  {
    _hash.putBoolean(RUN_ACTIVE_FILE, runActiveFile);
  }

  /** The directory the started program runs in; null for the IDE's own. */
  public URL getRunDirectoryURL()
  {
    return _hash.getURL(RUN_DIRECTORY_URL);
  }

  public void setRunDirectoryURL(URL url)
  {
    _hash.putURL(RUN_DIRECTORY_URL, url);
  }

  /** Options for the Java VM, as typed (blank-separated). */
  public String getJavaOptions()
  {
    return _hash.getString(JAVA_OPTIONS, "");
  }

  public void setJavaOptions(String javaOptions)
  {
    _hash.putString(JAVA_OPTIONS, javaOptions);
  }

  /** The database connection whose PL/SQL the run and its debugger use (blank: none). */
  public String getConnectionName()
  {
    return _hash.getString(CONNECTION_NAME, "");
  }

  public void setConnectionName(String connectionName)
  {
    _hash.putString(CONNECTION_NAME, connectionName);
  }

  private static final String CONNECTION_NAME = "connectionName";

  /** Arguments handed to the started program, as typed (blank-separated). */
  public String getProgramArguments()
  {
    return _hash.getString(PROGRAM_ARGUMENTS, "");
  }

  public void setProgramArguments(String programArguments)
  {
    _hash.putString(PROGRAM_ARGUMENTS, programArguments);
  }

  public boolean isCompileBeforeRun()
  {
    return _hash.getBoolean(COMPILE_BEFORE_RUN, true);
  }

  public void setCompileBeforeRun(boolean compileBeforeRun)
  {
    _hash.putBoolean(COMPILE_BEFORE_RUN, compileBeforeRun);
  }

  public boolean isIgnoreCompilerErrors()
  {
    return _hash.getBoolean(IGNORE_COMPILER_ERRORS, false);
  }

  public void setIgnoreCompilerErrors(boolean ignoreCompilerErrors)
  {
    _hash.putBoolean(IGNORE_COMPILER_ERRORS, ignoreCompilerErrors);
  }

  public boolean isClearLogBeforeRun()
  {
    return _hash.getBoolean(CLEAR_LOG_BEFORE_RUN, false);
  }

  public void setClearLogBeforeRun(boolean clearLogBeforeRun)
  {
    _hash.putBoolean(CLEAR_LOG_BEFORE_RUN, clearLogBeforeRun);
  }

  public boolean isLogCommand()
  {
    return _hash.getBoolean(LOG_COMMAND, true);
  }

  public void setLogCommand(boolean logCommand)
  {
    _hash.putBoolean(LOG_COMMAND, logCommand);
  }

  public boolean isLogOutput()
  {
    return _hash.getBoolean(LOG_OUTPUT, true);
  }

  public void setLogOutput(boolean logOutput)
  {
    _hash.putBoolean(LOG_OUTPUT, logOutput);
  }

  public boolean isLogError()
  {
    return _hash.getBoolean(LOG_ERROR, true);
  }

  public void setLogError(boolean logError)
  {
    _hash.putBoolean(LOG_ERROR, logError);
  }

  public boolean isLogExit()
  {
    return _hash.getBoolean(LOG_EXIT, true);
  }

  public void setLogExit(boolean logExit)
  {
    _hash.putBoolean(LOG_EXIT, logExit);
  }

  public boolean isAllowInput()
  {
    return _hash.getBoolean(ALLOW_INPUT, false);
  }

  public void setAllowInput(boolean allowInput)
  {
    _hash.putBoolean(ALLOW_INPUT, allowInput);
  }

  /** Set when the debugger or profiler attaches to a program started elsewhere: nothing is compiled or started here. */
  public boolean isRemoteDebuggingProfiling()
  {
    return _hash.getBoolean(REMOTE_DEBUGGING_PROFILING, false);
  }

  public void setRemoteDebuggingProfiling(boolean remote)
  {
    _hash.putBoolean(REMOTE_DEBUGGING_PROFILING, remote);
  }

  public boolean isUseProxy()
  {
    return _hash.getBoolean(USE_PROXY, false);
  }

  public void setUseProxy(boolean useProxy)
  {
    _hash.putBoolean(USE_PROXY, useProxy);
  }

  /** Copies every setting (and the settings of other run types kept inside) into target. */
  public void copyTo(RunConfiguration target)
  {
    _hash.copyTo(target._hash);
  }

  private static final String VIRTUAL_MACHINE = "virtualMachine";

  /** The VM the program runs on: the chosen one, else the JDK's first installed VM ("server" when it names none). */
  public String getVMName(oracle.jdeveloper.library.JDK jdk)
  {
    String vm = _hash.getString(VIRTUAL_MACHINE);
    if (vm != null)
      return vm;
    String[] vms = jdk == null ? null : jdk.getInstalledVMs();
    return vms != null && vms.length > 0 ? vms[0] : "server";
  }

  public void setVMName(String vmName)
  {
    _hash.putString(VIRTUAL_MACHINE, vmName);
  }

  public boolean usingOJVM(oracle.jdeveloper.library.JDK jdk)
  {
    return "ojvm".equals(getVMName(jdk));
  }

  public boolean usingMinimal(oracle.jdeveloper.library.JDK jdk)
  {
    return "minimal".equals(getVMName(jdk));
  }

  public boolean usingVanilla(oracle.jdeveloper.library.JDK jdk)
  {
    return "vanilla".equals(getVMName(jdk));
  }

  /** A new run configuration with default settings, held by no project (e.g. the copy a dialog edits). */
  public RunConfiguration()
  {
    this(HashStructure.newInstance());
  }
}
