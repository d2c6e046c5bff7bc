package oracle.jdeveloper.xml.j2ee.war;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface Filter
{
  oracle.jdeveloper.xml.j2ee.Icon createIcon();
  ElementList getInitParams();
  oracle.jdeveloper.xml.j2ee.Param createInitParam();
  oracle.jdeveloper.xml.j2ee.Icon getIcon();
  void setIcon(oracle.jdeveloper.xml.j2ee.Icon value);
  String getFilterName();
  void setFilterName(String value);
  String getDisplayName();
  void setDisplayName(String value);
  String getDescription();
  void setDescription(String value);
  String getFilterClass();
  void setFilterClass(String value);
  oracle.jdeveloper.xml.j2ee.Param findInitParam(String paramName);
  oracle.jdeveloper.xml.j2ee.Param addInitParam(String paramName, String paramValue);
}
