package oracle.jdeveloper.xml.oc4j.ds;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface ConnectionFactory
{
  public String getFactoryClass();
  public void setFactoryClass(String value);
  public String getUser();
  public void setUser(String value);
  public String getPassword();
  public void setPassword(String value);
  public Integer getLoginTimeout();
  public void setLoginTimeout(Integer value);
  public String getUrl();
  public void setUrl(String value);
  public ElementList getProperties();
}
