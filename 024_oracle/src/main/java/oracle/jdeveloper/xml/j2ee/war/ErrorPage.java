package oracle.jdeveloper.xml.j2ee.war;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface ErrorPage
{
  Integer getErrorCode();
  void setErrorCode(Integer value);
  String getExceptionType();
  void setExceptionType(String value);
  String getLocation();
  void setLocation(String value);
}
