// Stand-in for the web-service assembler's validation failure: what it was given can't be generated from.
package oracle.j2ee.ws.common.tools.api;

public class ValidationException extends Exception
{
  public ValidationException(String message)
  {
    super(message);
  }
}
