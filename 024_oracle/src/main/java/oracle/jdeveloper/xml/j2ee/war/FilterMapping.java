package oracle.jdeveloper.xml.j2ee.war;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface FilterMapping
{
  ElementList getDispatchers();
  String getFilterName();
  void setFilterName(String value);
  String getUrlPattern();
  void setUrlPattern(String value);
  String getServletName();
  void setServletName(String value);
}
