// Stand-in for the web-service assembler's report on one method of a checked service endpoint interface: its name, parameters, return type, exceptions and why it can't be published (reason code and text).
package oracle.j2ee.ws.common.tools.api;

public class Method
{
  private final String name;
  private final Parameter[] parameters;
  private final Parameter returnType;
  private final ExceptionInfo[] exceptions;
  private final int invalidReasonCode;
  private final String invalidReason;

  public Method(String name, Parameter[] parameters, Parameter returnType, ExceptionInfo[] exceptions,
                int invalidReasonCode, String invalidReason)
  {
    this.name = name;
    this.parameters = parameters;
    this.returnType = returnType;
    this.exceptions = exceptions;
    this.invalidReasonCode = invalidReasonCode;
    this.invalidReason = invalidReason;
  }

  public String getName()
  {
    return name;
  }

  public Parameter[] getParameters()
  {
    return parameters;
  }

  public Parameter getReturnType()
  {
    return returnType;
  }

  public ExceptionInfo[] getExceptions()
  {
    return exceptions;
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
