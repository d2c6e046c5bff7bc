// Stand-in for the IDE host's debugger hook: the one debugger an add-in registers, found by others through getDebugger.
package oracle.ide.runner;

public abstract class Debugger
{
  private static Debugger debugger;

  public static void setDebugger(Debugger d)
  {
    debugger = d;
  }

  public static Debugger getDebugger()
  {
    return debugger;
  }

  /** Adds a provider of the expressions the smart data window shows for a node's lines. */
  public abstract void addSmartDataProvider(SmartDataProvider provider);
}
