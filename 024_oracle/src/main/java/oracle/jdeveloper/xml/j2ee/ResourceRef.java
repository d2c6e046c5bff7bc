package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface ResourceRef
{
  String getResRefName();
  void setResRefName(String value);
  String getResType();
  void setResType(String value);
  String getResAuth();
  void setResAuth(String value);
  String getResSharingScope();
  void setResSharingScope(String value);
  String getDescription();
  void setDescription(String value);
  oracle.jdeveloper.xml.j2ee.ResourceRef initResourceRef(String resRefName, String resType, String resAuth);
  oracle.jdeveloper.xml.j2ee.ResourceRef copyTo(oracle.jdeveloper.xml.j2ee.ResourceRef copy);
}
