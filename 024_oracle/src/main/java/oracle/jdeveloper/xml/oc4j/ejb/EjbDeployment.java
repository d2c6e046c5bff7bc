package oracle.jdeveloper.xml.oc4j.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface EjbDeployment
{
  public ElementList getEnvEntryMappings();
  public ElementList getEjbRefMappings();
  public ElementList getResourceRefMappings();
  public ElementList getResourceEnvRefMappings();
  public ElementList getMessageDestinationRefMappings();
  public String getName();
  public void setName(String value);
}
