package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface BaseEjbRef
{
  String getEjbRefName();
  void setEjbRefName(String value);
  String getEjbRefType();
  void setEjbRefType(String value);
  String getEjbLink();
  void setEjbLink(String value);
  String getDescription();
  void setDescription(String value);
}
