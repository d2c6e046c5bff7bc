package oracle.jdeveloper.xml.j2ee.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface MethodPermission
{
  ElementList getRoleNames();
  Object createUnchecked();
  ElementList getMethods();
  oracle.jdeveloper.xml.j2ee.ejb.Method createMethod();
  Object getUnchecked();
  void setUnchecked(Object value);
  boolean isUnchecked();
  void markUnchecked(boolean unchecked);
}
