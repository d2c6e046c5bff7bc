package oracle.jdeveloper.xml.oc4j.ejb;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface TransportConfig
{
  public String getIntegrity();
  public void setIntegrity(String value);
  public String getConfidentiality();
  public void setConfidentiality(String value);
  public String getEstablishTrustInTarget();
  public void setEstablishTrustInTarget(String value);
  public String getEstablishTrustInClient();
  public void setEstablishTrustInClient(String value);
}
