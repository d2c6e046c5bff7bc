package oracle.jdeveloper.xml.oc4j.ejb;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface IorSecurityConfig
{
  public TransportConfig getTransportConfig();
  public void setTransportConfig(TransportConfig value);
  public TransportConfig getOrCreateTransportConfig();
  public AsContext getAsContext();
  public void setAsContext(AsContext value);
  public AsContext getOrCreateAsContext();
  public SasContext getSasContext();
  public void setSasContext(SasContext value);
  public SasContext getOrCreateSasContext();
}
