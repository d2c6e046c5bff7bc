/*
 * Declares accessors for a SAML authority's endpoint address, credentials and signature
 * requirement. getProperty returns a raw List whose element type the interface leaves unstated.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

/**
 *
 * The SAML authority configuration.
 *
 */
public interface SamlAuthorityConfigType
{


  public void setEndpointAddress(java.lang.String ee);

  
  public java.lang.String getEndpointAddress();


  public void setAuthUserName(java.lang.String au);

  
  public java.lang.String getAuthUserName();


  public void setAuthPassword(java.lang.String ap);

  
  public java.lang.String getAuthPassword();


  public void setRequireSignature(boolean rs);

  
  public boolean isRequireSignature();

  public List getProperty();
}
