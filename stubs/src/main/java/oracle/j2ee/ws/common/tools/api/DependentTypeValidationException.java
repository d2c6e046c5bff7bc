// Stand-in for the web-service assembler's failure on checking extra value types: carries the types that can't be mapped.
package oracle.j2ee.ws.common.tools.api;

public class DependentTypeValidationException extends ValidationException
{
  private final Parameter[] parameters;

  public DependentTypeValidationException(String message, Parameter[] parameters)
  {
    super(message);
    this.parameters = parameters;
  }

  public Parameter[] getParameters()
  {
    return parameters;
  }
}
