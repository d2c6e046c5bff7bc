// Stand-in for the web-service assembler's stateful service setting: recoverable, session timeout, session or application scope.
package oracle.j2ee.ws.common.tools.api;

public class StatefulConfig
{
  private final boolean recoverable;
  private final int timeout;
  private final boolean sessionScope;
  private final boolean applicationScope;

  public StatefulConfig(boolean recoverable, int timeout, boolean sessionScope, boolean applicationScope)
  {
    this.recoverable = recoverable;
    this.timeout = timeout;
    this.sessionScope = sessionScope;
    this.applicationScope = applicationScope;
  }

  public boolean isRecoverable()
  {
    return recoverable;
  }

  public int getTimeout()
  {
    return timeout;
  }

  public boolean isSessionScope()
  {
    return sessionScope;
  }

  public boolean isApplicationScope()
  {
    return applicationScope;
  }
}
