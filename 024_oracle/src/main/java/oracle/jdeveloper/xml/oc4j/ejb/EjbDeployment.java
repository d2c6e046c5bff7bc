package oracle.jdeveloper.xml.oc4j.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface EjbDeployment
{
  public ElementList getEnvEntryMappings();
  public EnvEntryMapping createEnvEntryMapping();
  public ElementList getEjbRefMappings();
  public EjbRefMapping createEjbRefMapping();
  public ElementList getResourceRefMappings();
  public ResourceRefMapping createResourceRefMapping();
  public ElementList getResourceEnvRefMappings();
  public ResourceEnvRefMapping createResourceEnvRefMapping();
  public ElementList getMessageDestinationRefMappings();
  public MessageDestinationRefMapping createMessageDestinationRefMapping();
  public String getName();
  public void setName(String value);
}
