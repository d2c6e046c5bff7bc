// Stand-in for the JSR-198 extension API's debugger (javax.ide.debug.Debugger): how an extension connects a debugger to a program, for a context.
package javax.ide.debug;

import javax.ide.command.Context;

public abstract class Debugger
{
  /** The connector that makes the debuggee wait for the debugger. */
  public abstract ServerConnector getServerConnector(Context context);

  /** The connector that makes the debuggee attach to a waiting debugger. */
  public abstract ClientConnector getClientConnector(Context context);
}
