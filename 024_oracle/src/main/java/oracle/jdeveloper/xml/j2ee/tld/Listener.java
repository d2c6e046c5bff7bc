package oracle.jdeveloper.xml.j2ee.tld;

import oracle.javatools.xml.bind.ElementList;

/**
 * A listener of a tag library descriptor; its accessors are bound to the DOM by TaglibBinding.
 */
public interface Listener
{
  String getListenerClass();
  void setListenerClass(String value);
  String getDescription();
  void setDescription(String value);
  String getDisplayName();
  void setDisplayName(String value);
  oracle.jdeveloper.xml.j2ee.Icon getIcon();
  void setIcon(oracle.jdeveloper.xml.j2ee.Icon value);
  oracle.jdeveloper.xml.j2ee.Icon createIcon();
}
