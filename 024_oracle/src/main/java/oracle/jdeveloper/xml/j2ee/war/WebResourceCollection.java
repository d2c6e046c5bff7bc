package oracle.jdeveloper.xml.j2ee.war;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface WebResourceCollection
{
  ElementList getUrlPatterns();
  ElementList getHttpMethods();
  String getWebResourceName();
  void setWebResourceName(String value);
  String getDescription();
  void setDescription(String value);
}
