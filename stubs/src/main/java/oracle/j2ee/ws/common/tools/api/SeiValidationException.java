// Stand-in for the web-service assembler's failure on checking a service endpoint interface: carries the report of what can't be published.
package oracle.j2ee.ws.common.tools.api;

public class SeiValidationException extends ValidationException
{
  private final SeiInfo seiInfo;

  public SeiValidationException(String message, SeiInfo seiInfo)
  {
    super(message);
    this.seiInfo = seiInfo;
  }

  public SeiInfo getSeiInfo()
  {
    return seiInfo;
  }
}
