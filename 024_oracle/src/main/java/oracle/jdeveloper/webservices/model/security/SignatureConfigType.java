package oracle.jdeveloper.webservices.model.security;

import java.util.List;

/**
 * The typed view of the SignatureConfigType binding, as SignatureConfigTypeImpl keeps it.
 */
public interface SignatureConfigType
{
  public void setSignatureMethod(String signatureMethod);
  public String getSignatureMethod();
  public void setTbsElements(SignElementsConfigType tbsElements);
  public SignElementsConfigType getTbsElements();
  public void setAddTimestamp(TimestampConfigType addTimestamp);
  public TimestampConfigType getAddTimestamp();
  public List getProperty();
}
