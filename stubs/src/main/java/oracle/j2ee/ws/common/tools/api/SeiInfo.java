// Stand-in for the web-service assembler's report on a checked service endpoint interface: the reason code of an interface-wide fault (-1 for none) and its methods that can't be published.
package oracle.j2ee.ws.common.tools.api;

public class SeiInfo
{
  private final int invalidReasonCode;
  private final Method[] methods;

  public SeiInfo(int invalidReasonCode, Method[] methods)
  {
    this.invalidReasonCode = invalidReasonCode;
    this.methods = methods;
  }

  public int getInvalidReasonCode()
  {
    return invalidReasonCode;
  }

  public Method[] getMethods()
  {
    return methods;
  }
}
