// Stand-in for the IDE host's base of starter factories.
package oracle.ide.runner;

public abstract class AbstractStarterFactory implements StarterFactory
{

  /** Whether the run and debug actions are enabled in context; factories that can't start its node veto. */
  public boolean enableRunDebugActions(oracle.ide.Context context)
  {
    return true;
  }

  /** What the run of targetNode shows in the run manager: the node itself. */
  public oracle.ide.model.Displayable getDisplayable(RunProcess runProcess, oracle.ide.Context targetContext,
                                                     oracle.ide.model.Node targetNode, Object targetInfo)
  {
    return targetNode;
  }
}
