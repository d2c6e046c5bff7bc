package oracle.jdeveloper.xml.oc4j.ear;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface Jazn
{
  public ElementList getProperties();
  public Property createProperty();
  public JaznWebApp getJaznWebApp();
  public void setJaznWebApp(JaznWebApp value);
  public String getProvider();
  public void setProvider(String value);
  public String getLocation();
  public void setLocation(String value);
  public String getDefaultRealm();
  public void setDefaultRealm(String value);
  public String getPersistence();
  public void setPersistence(String value);
  public String getConfig();
}
