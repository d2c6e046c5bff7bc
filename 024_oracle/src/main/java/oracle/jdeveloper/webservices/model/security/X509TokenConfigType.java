package oracle.jdeveloper.webservices.model.security;

import java.util.List;

/**
 * The typed view of the X509TokenConfigType binding, as X509TokenConfigTypeImpl keeps it.
 */
public interface X509TokenConfigType
{
  public void setCbhandlerName(String cbhandlerName);
  public String getCbhandlerName();
  public List getProperty();
}
