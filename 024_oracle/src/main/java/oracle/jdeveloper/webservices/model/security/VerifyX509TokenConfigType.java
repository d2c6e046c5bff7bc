/*
 * Declares only access to a list of property entries.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

public interface VerifyX509TokenConfigType
{

  public List getProperty();
}
