package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface DescriptionGroup
{
  ElementList getDisplayNames();
  DisplayName createDisplayName();
  ElementList getIcons();
  oracle.jdeveloper.xml.j2ee.Icon createIcon();
  String getDisplayName();
  void setDisplayName(String value);
  String getSmallIcon();
  void setSmallIcon(String value);
  String getLargeIcon();
  void setLargeIcon(String value);
}
