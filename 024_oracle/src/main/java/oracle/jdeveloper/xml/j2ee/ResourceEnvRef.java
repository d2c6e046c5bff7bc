package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface ResourceEnvRef
{
  String getResourceEnvRefName();
  void setResourceEnvRefName(String value);
  String getResourceEnvRefType();
  void setResourceEnvRefType(String value);
  String getDescription();
  void setDescription(String value);
  oracle.jdeveloper.xml.j2ee.ResourceEnvRef initResourceEnvRef(String resourceEnvRefName, String resourceEnvRefType);
  oracle.jdeveloper.xml.j2ee.ResourceEnvRef copyTo(oracle.jdeveloper.xml.j2ee.ResourceEnvRef copy);
}
