package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface EjbLocalRef extends BaseEjbRef, Describable13
{
  String getLocal();
  void setLocal(String value);
  String getLocalHome();
  void setLocalHome(String value);
  oracle.jdeveloper.xml.j2ee.EjbLocalRef initEjbLocalRef(String ejbRefName, String ejbRefType, String localHome, String local, String ejbLink);
  oracle.jdeveloper.xml.j2ee.EjbLocalRef copyTo(oracle.jdeveloper.xml.j2ee.EjbLocalRef copy);
}
