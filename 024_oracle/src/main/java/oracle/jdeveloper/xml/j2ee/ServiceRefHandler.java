package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface ServiceRefHandler
{
  ElementList getInitParams();
  oracle.jdeveloper.xml.j2ee.tld.InitParam createInitParam();
  ElementList getSoapRoles();
  ElementList getPortNames();
  String getHandlerName();
  void setHandlerName(String value);
  String getHandlerClass();
  void setHandlerClass(String value);
}
