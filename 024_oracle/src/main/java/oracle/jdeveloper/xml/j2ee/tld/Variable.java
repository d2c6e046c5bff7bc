package oracle.jdeveloper.xml.j2ee.tld;

import oracle.javatools.xml.bind.ElementList;

/**
 * A scripting variable of a tag of a tag library descriptor; its accessors are bound to the DOM by TaglibBinding.
 */
public interface Variable
{
  String getNameGiven();
  void setNameGiven(String value);
  String getNameFromAttribute();
  void setNameFromAttribute(String value);
  String getVariableClass();
  void setVariableClass(String value);
  String getDeclare();
  void setDeclare(String value);
  String getScope();
  void setScope(String value);
  String getDescription();
  void setDescription(String value);
}
