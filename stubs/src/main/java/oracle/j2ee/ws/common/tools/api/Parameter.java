// Stand-in for the web-service assembler's report on one Java type of a checked method (a parameter, the return type or a value type): its type name and, when it can't be mapped, why (reason code and text).
package oracle.j2ee.ws.common.tools.api;

public class Parameter
{
  private final String name;
  private final int invalidReasonCode;
  private final String invalidReason;

  public Parameter(String name, int invalidReasonCode, String invalidReason)
  {
    this.name = name;
    this.invalidReasonCode = invalidReasonCode;
    this.invalidReason = invalidReason;
  }

  public String getName()
  {
    return name;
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
