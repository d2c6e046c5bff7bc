package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the namespace element.
 */
public interface LoggingNamespaceType
{
  public void setPrefix(String prefix);
  public String getPrefix();
  public void setUri(String uri);
  public String getUri();
}
