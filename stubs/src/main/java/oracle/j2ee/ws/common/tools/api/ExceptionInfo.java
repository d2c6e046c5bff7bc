// Stand-in for the web-service assembler's report on one exception a checked method throws: its class name and whether (and why not) it can be mapped.
package oracle.j2ee.ws.common.tools.api;

public class ExceptionInfo
{
  private final String name;
  private final int invalidReasonCode;
  private final String invalidReason;

  public ExceptionInfo(String name, int invalidReasonCode, String invalidReason)
  {
    this.name = name;
    this.invalidReasonCode = invalidReasonCode;
    this.invalidReason = invalidReason;
  }

  public String getName()
  {
    return name;
  }

  public boolean isValid()
  {
    return invalidReason == null;
  }

  public int getInvalidReasonCode()
  {
    return invalidReasonCode;
  }

  public String getInvalidReason()
  {
    return invalidReason;
  }
}
