// Stand-in for the model layer's web-service connection utilities (oracle.adf.model.connection.webservice.util.XmlUtil).
package oracle.adf.model.connection.webservice.util;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XmlUtil
{
  /**
   * The first child element with that (local) name, or null.
   */
  public static Element firstChildWithName(Element parent, String name)
  {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element
          && name.equals(n.getLocalName() != null ? n.getLocalName() : n.getNodeName()))
        return (Element) n;
    }
    return null;
  }
}
