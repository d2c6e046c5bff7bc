package oracle.jdeveloper.xml.j2ee.war;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface FormLoginConfig
{
  String getFormLoginPage();
  void setFormLoginPage(String value);
  String getFormErrorPage();
  void setFormErrorPage(String value);
}
