package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface ParamValue
{
  ElementList getDescriptions();
  Description createDescription();
  String getParamName();
  void setParamName(String value);
  String getParamValue();
  void setParamValue(String value);
}
