/*
 * Binds the RmiServer interface to XML: its log property maps to a child element, and its host and
 * port properties map to attributes. Any other call falls through to an Oc4jBinding that is built
 * on first use. The RmiServer Class object is loaded once and cached in a static field that
 * getRootInterface and getBindingInfo share.
 */
package oracle.jdeveloper.xml.oc4j.rmi;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;
import oracle.jdeveloper.xml.oc4j.Oc4jBinding;

final class RmiServerBinding extends XMLBinding
{
  protected Class getRootInterface() {
    Class c = rmiServerClass;
    if (c == null)
      rmiServerClass = c = classForName("oracle.jdeveloper.xml.oc4j.rmi.RmiServer");
    return c;
  }

  protected XMLBinding getChainedBinding() {
    if (_chainedBinding == null)
      _chainedBinding = new Oc4jBinding();
    return _chainedBinding;
  }

  protected XMLBindingInfo getBindingInfo(Class parentIntf, String methodName,
                                          Object[] args) {
    Class c = rmiServerClass;
    if (c == null)
      rmiServerClass = c = classForName("oracle.jdeveloper.xml.oc4j.rmi.RmiServer");
    // Only calls on RmiServer itself are mapped; any other interface, or a method not listed here,
    // yields null.
    if (parentIntf == c) {
      if (methodName == "getLog")
        return getterElem("log");
      else if (methodName == "setLog")
        return setterElem("log");
      else if (methodName == "getHost")
        return getterAttr("host");
      else if (methodName == "setHost")
        return setterAttr("host");
      else if (methodName == "getPort")
        return getterAttr("port");
      else if (methodName == "setPort")
        return setterAttr("port");
    }
    return null;
  }

  protected int elem2intImpl(Class parentIntf, String nsURI,
                             String localName) {
    return 0;
  }

  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex) {
      // Rethrowing as an Error keeps callers free of checked exceptions when the class cannot be
      // loaded.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  private Oc4jBinding _chainedBinding;

  private static Class rmiServerClass;
}
