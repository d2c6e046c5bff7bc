// Stand-in for the IDE's XML library: data binding by EL expressions (a value bound is one holding ${...}).
package oracle.bali.xml.gui.base.binding;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.DatabindingHandler;

import org.w3c.dom.Node;

public class ELDatabindingHandler
  implements DatabindingHandler
{
  /** The character that opens this handler's expressions ($ or #). */
  public char getExpressionChar()
  {
    return '$';
  }

  /** Whether value is (or holds) an expression of this handler. */
  public boolean isDatabound(XmlContext context, XmlKey key, Node node, Node owner, Object value)
  {
    return value instanceof String && ((String) value).indexOf(getExpressionChar() + "{") >= 0;
  }

  /** Makes the value of node bound (or unbound): done by the page's own handlers. */
  public void setDatabound(XmlContext context, XmlKey key, Node node, Node owner, boolean databound)
  {
  }
}
