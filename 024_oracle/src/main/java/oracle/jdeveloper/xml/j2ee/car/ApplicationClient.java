package oracle.jdeveloper.xml.j2ee.car;

import oracle.javatools.xml.bind.ElementList;

/**
 * The root of an application client descriptor (application-client.xml): its references to the
 * environment, enterprise beans and resources, its display name and description.
 */
public interface ApplicationClient
{
  ElementList getEnvEntries();

  ElementList getEjbRefs();

  ElementList getResourceRefs();

  ElementList getResourceEnvRefs();

  String getCallbackHandler();

  String getDisplayName();

  void setDisplayName(String value);

  String getDescription();

  void setDescription(String value);
}
