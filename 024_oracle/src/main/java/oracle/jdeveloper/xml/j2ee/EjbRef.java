package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface EjbRef extends BaseEjbRef, Describable13
{
  String getRemote();
  void setRemote(String value);
  String getHome();
  void setHome(String value);
  oracle.jdeveloper.xml.j2ee.EjbRef initEjbRef(String ejbRefName, String ejbRefType, String home, String remote, String ejbLink);
  oracle.jdeveloper.xml.j2ee.EjbRef copyTo(oracle.jdeveloper.xml.j2ee.EjbRef copy);
}
