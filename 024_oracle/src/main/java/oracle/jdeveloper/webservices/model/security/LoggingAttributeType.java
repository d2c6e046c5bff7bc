package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the attribute element.
 */
public interface LoggingAttributeType
{
  public void setName(String name);
  public String getName();
  public void setXpath(String xpath);
  public String getXpath();
}
