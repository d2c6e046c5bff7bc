/*
 * Typed access to a decrypt configuration: the encryption-methods group, the key-transport-methods
 * group and the TbeElements each have a setter and getter pair, while properties come only through
 * getProperty's list.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

/**
 * The typed view of the DecryptConfigType binding, as DecryptConfigTypeImpl keeps it.
 */
public interface DecryptConfigType
{
  public void setEncryptionMethods(EncryptionMethodsConfigType e);
  public EncryptionMethodsConfigType getEncryptionMethods();
  public void setKeytransportMethods(KeytransportMethodsConfigType k);
  public KeytransportMethodsConfigType getKeytransportMethods();
  public void setTbeElements(EncryptElementsConfigType t);
  public EncryptElementsConfigType getTbeElements();
  public List getProperty();
}
