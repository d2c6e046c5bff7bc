package oracle.jdeveloper.xml.j2ee.tld;

import oracle.javatools.xml.bind.ElementList;

/**
 * A tag file of a tag library descriptor; its accessors are bound to the DOM by TaglibBinding.
 */
public interface TagFile
{
  String getDescription();
  void setDescription(String value);
  String getDisplayName();
  void setDisplayName(String value);
  oracle.jdeveloper.xml.j2ee.Icon getIcon();
  void setIcon(oracle.jdeveloper.xml.j2ee.Icon value);
  oracle.jdeveloper.xml.j2ee.Icon createIcon();
  String getName();
  void setName(String value);
  String getPath();
  void setPath(String value);
  String getExample();
  void setExample(String value);
}
