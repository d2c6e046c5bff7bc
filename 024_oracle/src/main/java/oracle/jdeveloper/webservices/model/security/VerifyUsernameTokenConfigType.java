/*
 * Declares accessors for a password type, the require-nonce and require-created flags, and a list
 * of property entries.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

public interface VerifyUsernameTokenConfigType
{
  public void setPasswordType(String passwordType);
  public String getPasswordType();

  public void setRequireNonce(boolean requireNonce);
  public boolean isRequireNonce();

  public void setRequireCreated(boolean requireCreated);
  public boolean isRequireCreated();

  public List getProperty();

}
