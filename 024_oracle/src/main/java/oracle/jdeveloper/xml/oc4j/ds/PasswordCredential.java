package oracle.jdeveloper.xml.oc4j.ds;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface PasswordCredential
{
  public String getUsername();
  public void setUsername(String value);
  public String getPassword();
  public void setPassword(String value);
}
