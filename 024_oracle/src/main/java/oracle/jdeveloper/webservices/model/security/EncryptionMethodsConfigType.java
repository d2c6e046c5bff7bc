package oracle.jdeveloper.webservices.model.security;

import java.util.List;

/**
 * The typed view of the EncryptionMethodsConfigType binding, as EncryptionMethodsConfigTypeImpl keeps it.
 */
public interface EncryptionMethodsConfigType
{
  public List getEncryptionMethod();
}
