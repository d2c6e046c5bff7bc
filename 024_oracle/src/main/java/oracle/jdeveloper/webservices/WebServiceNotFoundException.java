package oracle.jdeveloper.webservices;

/**
 * Thrown when no web service of a project matches a class, GUID or URI.
 */
public class WebServiceNotFoundException extends Exception
{
  public WebServiceNotFoundException(String message)
  {
    super(message);
  }
}
