/*
 * Declares accessors for username token settings (name, password, password type, cbhandler name,
 * nonce and created flags) and a list of property entries.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

public interface UsernameTokenConfigType
{
  public void setName(String name);
  public String getName();

  public void setPassword(String password);
  public String getPassword();

  public void setPasswordType(String passwordType);
  public String getPasswordType();

  public void setCbhandlerName(String cbhandlerName);
  public String getCbhandlerName();

  public void setAddNonce(boolean addNonce);
  public boolean isAddNonce();

  public void setAddCreated(boolean addCreated);
  public boolean isAddCreated();

  public List getProperty();

}
