// Stand-in for the IDE's run controller (the Run command of the Run menu, set up at the IDE start): runs the context's node, or the project's default target, in a plain Java run process.
package oracle.jdevimpl.runner.run;

import java.util.Iterator;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.Menubar;
import oracle.ide.runner.RunProcess;
import oracle.ide.runner.Runner;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.JStarterFactory;

public final class JRunner implements Addin, Controller
{
  private static final JRunner instance = new JRunner();

  public static final int RUN_CMD_ID = Ide.findOrCreateCmdID("RunProjectCommand");

  public static JRunner getInstance()
  {
    return instance;
  }

  /** Puts the Run command in the Run menu (the IDE start calls it on the add-in it makes); the shared controller handles it. */
  public void initialize()
  {
    IdeAction action = IdeAction.get(RUN_CMD_ID, null, "Run", "Run", null, null, null, true);
    action.addController(getInstance());
    Menubar menubar = Ide.getMenubar();
    menubar.add(menubar.createMenuItem(action), Runner.getRunner().getRunMenu(), 0.0f);
  }

  public boolean handleEvent(IdeAction action, Context context)
  {
    if (action.getCommandId() != RUN_CMD_ID)
      return false;
    run(context);
    return true;
  }

  /** Enabled where there is a node or project to run. */
  public boolean update(IdeAction action, Context context)
  {
    if (action.getCommandId() != RUN_CMD_ID)
      return false;
    action.setEnabled(RunProcess.getContextNodeForRun(context) != null);
    return true;
  }

  /**
   * Runs what context names: finds the target and starter through the Java starter factories
   * and starts it (the project is compiled first). The process is returned; when nothing could
   * be started its errors are in its log page and its getErrors().
   */
  public JRunProcess run(Context context)
  {
    RunningProcess process = new RunningProcess(context);
    lastProcess = process;
    if (process.findTargetAndStarter(JStarterFactory.class))
      process.start();
    else
      for (Iterator it = process.getErrors().iterator(); it.hasNext(); )
        process.log(it.next() + "\n");
    return process;
  }

  /** A plain run: the target runs in a VM of its own, its output going to the run log page. */
  static final class RunningProcess extends JRunProcess
  {
    RunningProcess(Context context)
    {
      super(context);
    }
  }

  private volatile JRunProcess lastProcess;

  /** The process of the last run (the one the IDE's terminate and log commands act on). */
  public JRunProcess getLastProcess()
  {
    return lastProcess;
  }

  /** Adds the Run item to a context menu when the context's node can be run. */
  public void insertRunnableItems(oracle.ide.controller.ContextMenu popup, Context context)
  {
    IdeAction action = IdeAction.find(RUN_CMD_ID);
    if (action == null)
      return;
    update(action, context);
    if (action.isEnabled())
      popup.add(popup.createMenuItem(action), oracle.jdeveloper.JDeveloperMenuConstants.SECTION_RUN_CTXT_MENU);
  }
}
