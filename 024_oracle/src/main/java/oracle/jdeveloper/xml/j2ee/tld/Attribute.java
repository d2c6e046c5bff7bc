package oracle.jdeveloper.xml.j2ee.tld;

import oracle.javatools.xml.bind.ElementList;

/**
 * An attribute of a tag of a tag library descriptor; its accessors are bound to the DOM by TaglibBinding.
 */
public interface Attribute
{
  String getName();
  void setName(String value);
  String getRequired();
  void setRequired(String value);
  String getRtexprvalue();
  void setRtexprvalue(String value);
  String getType();
  void setType(String value);
  String getDescription();
  void setDescription(String value);
  String getFragement();
  void setFragement(String value);
}
