package oracle.jdeveloper.webservices.model.security;

import java.util.List;

/**
 * The typed view of the SignatureMethodsConfigType binding, as SignatureMethodsConfigTypeImpl keeps it.
 */
public interface SignatureMethodsConfigType
{
  public List getSignatureMethod();
}
