package oracle.jdeveloper.xml.j2ee.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface Method extends oracle.jdeveloper.xml.j2ee.Describable13
{
  oracle.jdeveloper.xml.j2ee.ejb.MethodParams createMethodParams();
  String getEjbName();
  void setEjbName(String value);
  String getMethodIntf();
  void setMethodIntf(String value);
  String getMethodName();
  void setMethodName(String value);
  oracle.jdeveloper.xml.j2ee.ejb.MethodParams getMethodParams();
  void setMethodParams(oracle.jdeveloper.xml.j2ee.ejb.MethodParams value);
  MethodParams getOrCreateMethodParams();
  oracle.jdeveloper.xml.j2ee.ejb.Method copyTo(oracle.jdeveloper.xml.j2ee.ejb.Method target);
}
