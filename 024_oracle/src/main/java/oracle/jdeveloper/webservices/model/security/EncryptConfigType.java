/*
 * Typed access to an encryption configuration: the recipient key, the use-request-cert flag, the
 * encryption and key-transport method names and TbeElements each have a setter and getter pair,
 * while properties come only through getProperty's list.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

/**
 * The typed view of the EncryptConfigType binding, as EncryptConfigTypeImpl keeps it.
 */
public interface EncryptConfigType
{
  public void setRecipientKey(KeyConfigType r);
  public KeyConfigType getRecipientKey();
  public void setUseRequestCert(boolean u);
  public boolean isUseRequestCert();
  public void setEncryptionMethod(String e);
  public String getEncryptionMethod();
  public void setKeytransportMethod(String k);
  public String getKeytransportMethod();
  public void setTbeElements(EncryptElementsConfigType t);
  public EncryptElementsConfigType getTbeElements();
  public List getProperty();
}
