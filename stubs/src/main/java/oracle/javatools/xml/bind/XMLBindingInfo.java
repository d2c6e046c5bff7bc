// Stand-in for the IDE's XML binding library: how one accessor of a bound interface maps onto the DOM.
package oracle.javatools.xml.bind;

import java.lang.reflect.Method;

import org.w3c.dom.Element;

public abstract class XMLBindingInfo
{
  /** Runs the accessor m of proxy (bound to elem) with args. */
  protected abstract Object invoke(XMLBinding binding, Class intf, Element elem,
                                   Object proxy, Method m, Object[] args) throws Exception;
}
