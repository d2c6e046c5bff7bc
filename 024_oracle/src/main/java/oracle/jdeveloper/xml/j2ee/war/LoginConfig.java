package oracle.jdeveloper.xml.j2ee.war;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface LoginConfig
{
  oracle.jdeveloper.xml.j2ee.war.FormLoginConfig createFormLoginConfig();
  String getAuthMethod();
  void setAuthMethod(String value);
  String getRealmName();
  void setRealmName(String value);
  oracle.jdeveloper.xml.j2ee.war.FormLoginConfig getFormLoginConfig();
  void setFormLoginConfig(oracle.jdeveloper.xml.j2ee.war.FormLoginConfig value);
}
