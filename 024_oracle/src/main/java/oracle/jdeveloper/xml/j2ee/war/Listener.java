package oracle.jdeveloper.xml.j2ee.war;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface Listener
{
  oracle.jdeveloper.xml.j2ee.Icon createIcon();
  String getListenerClass();
  void setListenerClass(String value);
  String getDescription();
  void setDescription(String value);
  String getDisplayName();
  void setDisplayName(String value);
  oracle.jdeveloper.xml.j2ee.Icon getIcon();
  void setIcon(oracle.jdeveloper.xml.j2ee.Icon value);
}
