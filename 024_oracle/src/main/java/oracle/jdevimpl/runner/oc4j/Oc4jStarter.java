package oracle.jdevimpl.runner.oc4j;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import oracle.ide.Ide;
import oracle.ide.config.ClientSetting;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.runner.EmbeddedServerCallback;
import oracle.jdeveloper.runner.EmbeddedServerOptions;
import oracle.jdeveloper.runner.JStarter;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdeveloper.runner.RunMgrArb;
import oracle.jdeveloper.xml.oc4j.Oc4jConfigAdmin;

/**
 * Runs a target in the embedded server. A new server process is started from the command-line
 * template (Oc4jStarterFactory.DEFAULT_OC4J_CMD_LINE, or the one the system property
 * Oc4jStarterFactory.OC4J_CMD_LINE_KEY gives) and the run waits until the server reports that it
 * is ready (Oc4jListener). At most one server runs at a time: _curStarter is the starter of the
 * running one; a new one is given the workspace's application first (Oc4jWorkspaceConfig). In
 * prepare mode 1 (hot redeploy) the running server takes the target; otherwise (mode 2) it is
 * stopped and a new one started. Subclasses add the target to the configuration in
 * preStartImpl and act on the ready server in postInitImpl.
 */
class Oc4jStarter extends JStarter
{
  /** The starter of the running server; null when none runs. */
  static Oc4jStarter _curStarter;

  /** The main class of the server program. */
  static final String OC4J_MAIN_CLASS = "embeddedserver.EmbeddedServerMain";

  final Oc4jAdmin _oc4jAdmin;
  private int _prepareMode;
  private volatile boolean _terminateInProgress;
  private boolean _ownsProcess;

  /** The run configuration of the launch (its program arguments, Java options ...). */
  protected final RunConfiguration runConfiguration;

  Oc4jStarter(Oc4jAdmin oc4jAdmin)
  {
    super(oc4jAdmin.getJRunProcess(), null);
    _oc4jAdmin = oc4jAdmin;
    runConfiguration = jrunProcess.getRunConfiguration();
  }

  /** Whether this starter's server is being stopped. */
  boolean isTerminateInProgress()
  {
    return _terminateInProgress;
  }

  /** 1: hot redeploy into the running server; 2: restart the server; 0: not decided (a new server). */
  void setPrepareMode(int prepareMode)
  {
    _prepareMode = prepareMode;
  }

  /** Whether the target can go into the running server: there is one, still running and not stopping. */
  boolean canUseHotRedeploy(List reasonsWhyNot)
  {
    Oc4jStarter cur = _curStarter;
    return cur != null && cur != this && cur.isProcessAlive() && !cur.isTerminateInProgress();
  }

  /** The embedded server's settings (IDE settings "oracle.j2ee", "embedded-server-options"). */
  static EmbeddedServerOptions getEmbeddedServerOptions()
  {
    ClientSetting settings = ClientSetting.findOrCreate("oracle.j2ee");
    Object options = settings.getData("embedded-server-options");
    if (!(options instanceof EmbeddedServerOptions))
    {
      options = new EmbeddedServerOptions();
      settings.putData("embedded-server-options", options);
    }
    return (EmbeddedServerOptions) options;
  }

  PrintWriter getPrintWriter()
  {
    return _oc4jAdmin.getPrintWriter();
  }

  /** The workspace of the launch (its context's). */
  Workspace getWorkspace()
  {
    return jrunProcess.getContext().getWorkspace();
  }

  /** The project of the launch. */
  Project getProject()
  {
    return _oc4jAdmin.getJProject();
  }

  /** The password of username in the server's principals file (the default one when it holds none). */
  String getPassword(String username)
  {
    return new PrincipalsFacade(_oc4jAdmin.getAdmin(), getPrintWriter()).getPassword(username);
  }

  public boolean start()
  {
    try
    {
      Oc4jConfigAdmin admin = _oc4jAdmin.getAdmin();
      Oc4jStarter cur = _curStarter;
      if (_prepareMode == 1 && cur != null && cur.isProcessAlive())
      {
        preStartImpl(false, admin);
        admin.commitChanges();
        postInitImpl(false, 1);
        return true;
      }
      if (cur != null)
      {
        getPrintWriter().println(RunMgrArb.getString(RunMgrArb.OC4J_AUTO_SHUTDOWN));
        cur.terminate();
        cur.waitForProcess();
      }
      if (!new Oc4jZombieUtil(admin, getPrintWriter()).okToProceed())
        return false;
      // the workspace's application (its projects' web modules bound on the web site) into the configuration
      if (!new Oc4jWorkspaceConfig(getWorkspace(), getProject(), admin, getPrintWriter()).configureAll())
        return false;
      // the server's ports: taken ones are moved (the user agrees) and written to its configuration
      Oc4jPortConflictUtil ports = new Oc4jPortConflictUtil(admin, getPrintWriter());
      if (!ports.acquirePorts())
        return false;
      ports.releasePorts();
      preStartImpl(true, admin);
      _oc4jAdmin.startOc4jListener();
      long startTime = System.currentTimeMillis();
      if (!startProcess(getCommand(), getStartDirectory()))
      {
        _oc4jAdmin.release();
        return false;
      }
      _ownsProcess = true;
      _curStarter = this;
      getPrintWriter().println(RunMgrArb.getString(RunMgrArb.OC4J_WAITING_FOR_OC4J_TO_STARTUP));
      getPrintWriter().flush();
      int status = _oc4jAdmin.waitForReady();
      if (status == 4)
      {
        // the wait was broken off: the server is stopped
        getPrintWriter().println(RunMgrArb.getString(RunMgrArb.WARNING_USER_CANCELLED_STARTUP));
        terminate();
      }
      if (status != 1)
      {
        // the server's end is reported by its process
        setStartException(new EmbeddedServerException(RunMgrArb.getString(RunMgrArb.OC4J_WAITING_FOR_OC4J_TO_STARTUP), status));
        return true;
      }
      getPrintWriter().println(RunMgrArb.format(RunMgrArb.OC4J_STARTUP_TIME, String.valueOf(System.currentTimeMillis() - startTime)));
      getPrintWriter().flush();
      postInitImpl(true, status);
      return true;
    }
    catch (Exception e)
    {
      setStartException(e);
      e.printStackTrace(getPrintWriter());
      _oc4jAdmin.release();
      return false;
    }
  }

  public int waitForProcess()
  {
    return _ownsProcess ? waitForStartedProcess(0) : 0;
  }

  public boolean canTerminate()
  {
    return _ownsProcess && isProcessAlive();
  }

  public void terminate()
  {
    if (_ownsProcess)
    {
      _terminateInProgress = true;
      destroyProcess();
    }
  }

  /** The server process has ended: it no longer runs and the launch's resources go. */
  public void finished()
  {
    if (_curStarter == this)
      _curStarter = null;
    _oc4jAdmin.release();
    _terminateInProgress = false;
  }

  /** The server's command line: the template's lines, its ${...} names filled in. */
  public String[] getCommand()
  {
    String template = System.getProperty(Oc4jStarterFactory.OC4J_CMD_LINE_KEY,
                                         Oc4jStarterFactory.DEFAULT_OC4J_CMD_LINE);
    List command = new ArrayList();
    StringTokenizer st = new StringTokenizer(template);
    while (st.hasMoreTokens())
    {
      String token = st.nextToken();
      if (token.equals("${java.options}"))
        addJavaOptions(command);
      else
      {
        String s = substitute(token);
        if (s.length() > 0)
          command.add(s);
      }
    }
    return (String[]) command.toArray(new String[command.size()]);
  }

  private String substitute(String token)
  {
    StringBuffer sb = new StringBuffer();
    int i = 0;
    while (i < token.length())
    {
      int start = token.indexOf("${", i);
      int end = start < 0 ? -1 : token.indexOf('}', start);
      if (end < 0)
      {
        sb.append(token.substring(i));
        break;
      }
      sb.append(token.substring(i, start));
      sb.append(getTemplateValue(token.substring(start + 2, end)));
      i = end + 1;
    }
    return sb.toString();
  }

  /** The value of a template name; empty for the server flags this launch does not set. */
  private String getTemplateValue(String name)
  {
    if (name.equals("java"))
      return getJavaExecutable();
    if (name.equals("oc4j.jar"))
      return Ide.getOracleHomeDirectory() + "j2ee/home/oc4j.jar";
    if (name.equals("oc4j.main.class"))
      return OC4J_MAIN_CLASS;
    if (name.equals("server.xml"))
      return URLFileSystem.getPlatformPathName(_oc4jAdmin.getAdmin().getServerXmlURL());
    return "";
  }

  /**
   * Before the server starts (isNewStarter: a new server process) or takes the target: puts what
   * the target needs into the configuration of admin. Nothing here.
   */
  protected void preStartImpl(boolean isNewStarter, Oc4jConfigAdmin admin)
    throws Exception
  {
  }

  /**
   * The server is ready (oc4jInitStatus 1): the extensions' callbacks are told.
   */
  protected void postInitImpl(boolean isNewServerProcess, int oc4jInitStatus)
  {
    Iterator iter = _oc4jAdmin.getEmbeddedServerCallbacks();
    while (iter.hasNext())
    {
      EmbeddedServerCallback callback = (EmbeddedServerCallback) iter.next();
      try
      {
        callback.postInitEmbeddedServer(isNewServerProcess);
      }
      catch (Exception e)
      {
        e.printStackTrace(getPrintWriter());
      }
    }
  }
}
