package oracle.jdeveloper.xml.oc4j.ejb;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface AsContext
{
  public String getAuthMethod();
  public void setAuthMethod(String value);
  public String getRealm();
  public void setRealm(String value);
  public String getRequired();
  public void setRequired(String value);
}
