package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the repository element.
 */
public interface ServerRepositoryType
{
  public void setName(String name);
  public String getName();
  public void setType(String type);
  public String getType();
  public void setJndiLocation(String jndiLocation);
  public String getJndiLocation();
}
