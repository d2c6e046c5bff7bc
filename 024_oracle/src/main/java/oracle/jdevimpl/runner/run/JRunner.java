// Stand-in for the IDE's run controller (the Run command): runs the context's node, or the project's default target, in a plain Java run process.
package oracle.jdevimpl.runner.run;

import java.util.Iterator;

import oracle.ide.Context;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.JStarterFactory;

public final class JRunner
{
  private static final JRunner instance = new JRunner();

  public static JRunner getInstance()
  {
    return instance;
  }

  /**
   * Runs what context names: finds the target and starter through the Java starter factories
   * and starts it (the project is compiled first). The process is returned; when nothing could
   * be started its errors are in its log page and its getErrors().
   */
  public JRunProcess run(Context context)
  {
    RunningProcess process = new RunningProcess(context);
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
}
