/*
 * Declares the settings of a repository element as paired string getters and setters: name, type,
 * JNDI location, URL, user name, password and connection driver.
 */
package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the repository element.
 */
public interface ClientRepositoryType
{
  public void setName(String name);
  public String getName();
  public void setType(String type);
  public String getType();
  /**
   * Every value is a plain string, so nothing here checks that a location or URL is well formed.
   */
  public void setJndiLocation(String jndiLocation);
  public String getJndiLocation();
  public void setUrl(String url);
  public String getUrl();
  public void setUsername(String username);
  public String getUsername();
  public void setPassword(String password);
  public String getPassword();
  public void setConnectionDriver(String connectionDriver);
  public String getConnectionDriver();
}
