/*
 * Accessor contract for one tag of a tag library: getter and setter pairs for its single values,
 * an Icon with its create method, and two element lists, variables and attributes, each paired
 * with a create method for its entry type.
 */
package oracle.jdeveloper.xml.j2ee.tld;

import oracle.javatools.xml.bind.ElementList;

/**
 * A tag of a tag library descriptor; its accessors are bound to the DOM by TaglibBinding.
 */
public interface Tag
{
  oracle.jdeveloper.xml.j2ee.Icon getIcon();
  void setIcon(oracle.jdeveloper.xml.j2ee.Icon value);
  oracle.jdeveloper.xml.j2ee.Icon createIcon();
  String getName();
  void setName(String value);
  String getTagClass();
  void setTagClass(String value);
  String getTeiClass();
  void setTeiClass(String value);
  String getBodyContent();
  void setBodyContent(String value);
  String getDisplayName();
  void setDisplayName(String value);
  /**
   * The small and large icon paths are plain strings, separate from the Icon element.
   */
  String getSmallIcon();
  void setSmallIcon(String value);
  String getLargeIcon();
  void setLargeIcon(String value);
  String getDescription();
  void setDescription(String value);
  ElementList getVariables();
  Variable createVariable();
  ElementList getAttributes();
  Attribute createAttribute();
  String getExample();
  void setExample(String value);
  String getDynamicAttributes();
  void setDynamicAttributes(String value);
}
