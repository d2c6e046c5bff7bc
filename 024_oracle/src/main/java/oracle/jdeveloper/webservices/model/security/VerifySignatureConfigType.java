/*
 * Declares the settings for checking a signature: the accepted signature methods, the tbs-elements
 * setting, timestamp checking, and a list of properties.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

/**
 * The typed view of the VerifySignatureConfigType binding, as VerifySignatureConfigTypeImpl keeps it.
 */
public interface VerifySignatureConfigType
{
  /**
   * Takes a holder of several methods, where SignatureConfigType takes a single method string.
   */
  public void setSignatureMethods(SignatureMethodsConfigType signatureMethods);
  public SignatureMethodsConfigType getSignatureMethods();
  public void setTbsElements(SignElementsConfigType tbsElements);
  public SignElementsConfigType getTbsElements();
  public void setVerifyTimestamp(TimestampConfigType verifyTimestamp);
  public TimestampConfigType getVerifyTimestamp();
  public List getProperty();
}
