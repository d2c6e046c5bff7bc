package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface EnvEntry
{
  String getEnvEntryName();
  void setEnvEntryName(String value);
  String getEnvEntryType();
  void setEnvEntryType(String value);
  String getEnvEntryValue();
  void setEnvEntryValue(String value);
  String getDescription();
  void setDescription(String value);
  oracle.jdeveloper.xml.j2ee.EnvEntry initEnvEntry(String envEntryName, String envEntryType, String envEntryValue);
}
