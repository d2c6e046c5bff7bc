package oracle.jdeveloper.xml.wl.ejb;

import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.ejb.Method;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface TransactionIsolation
{
  public ElementList getMethods();
  public Method createMethod();
}
