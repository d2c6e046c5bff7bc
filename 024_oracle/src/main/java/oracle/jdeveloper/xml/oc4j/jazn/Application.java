package oracle.jdeveloper.xml.oc4j.jazn;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface Application
{
  public String getName();
  public void setName(String value);
  public LoginModules getLoginModules();
  public void setLoginModules(LoginModules value);
  public LoginModules createLoginModules();
}
