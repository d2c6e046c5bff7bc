package oracle.jdeveloper.xml.oc4j.war;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface ResourceRefMapping
{
  public LookupContext getLookupContext();
  public void setLookupContext(LookupContext value);
  public LookupContext getOrCreateLookupContext();
  public String getLocation();
  public void setLocation(String value);
  public String getName();
  public void setName(String value);
}
