// Stand-in for the monitoring service's execution context (oracle.dms.instrument.ExecutionContext): a per-thread ECID that is a UUID.
package oracle.dms.instrument;

import java.util.UUID;

/**
 * The execution context of the current thread, identified by an execution context id (ECID).
 */
public class ExecutionContext
{
  private static final ThreadLocal<ExecutionContext> sCurrent =
    ThreadLocal.withInitial(ExecutionContext::new);

  private String mEcid = UUID.randomUUID().toString();

  public static ExecutionContext get()
  {
    return sCurrent.get();
  }

  /**
   * Sets the ECID; null starts a new one.
   */
  public void setECID(String ecid)
  {
    mEcid = ecid != null ? ecid : UUID.randomUUID().toString();
  }

  public String getECIDasString()
  {
    return mEcid;
  }
}
