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

  /** Adds a provider of the expressions the smart data window shows for a language's source. */
  public abstract void addSmartDataProvider(SmartDataProvider smartDataProvider);

  /** Adds a provider of the expression under the mouse, whose value shows as a tool tip. */
  public abstract void addToolTipExpressionProvider(ToolTipExpressionProvider toolTipExpressionProvider);
}
