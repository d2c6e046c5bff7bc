// Stand-in for the data-control adapter framework's data-control definition: named, written to and read back from its metadata element.
package oracle.adf.model.adapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class AbstractDefinition
{
  public abstract String getName();

  /** The name of the definition's class, as its metadata records it. */
  public String getDefClassName()
  {
    return getClass().getName();
  }

  /** Reads the definition from its metadata element. */
  public abstract void loadFromMetadata(Node node, Map params);

  /** Writes the definition into its metadata element, as loadFromMetadata reads it back. */
  public abstract void saveToMetadata(Element element);

  /** Writes a Source child into element holding params, a Parameter (Name, Value) each. */
  protected static void saveSource(Element element, Map params)
  {
    Element source = (Element) element.appendChild(element.getOwnerDocument().createElement("Source"));
    for (Iterator it = params.entrySet().iterator(); it.hasNext(); )
    {
      Map.Entry param = (Map.Entry) it.next();
      Element p = (Element) source.appendChild(element.getOwnerDocument().createElement("Parameter"));
      p.setAttribute("Name", String.valueOf(param.getKey()));
      p.setAttribute("Value", String.valueOf(param.getValue()));
    }
  }

  /** The parameters saveSource wrote into element. */
  protected static Map loadSource(Element element)
  {
    Map params = new HashMap();
    org.w3c.dom.NodeList list = element.getElementsByTagName("Parameter");
    for (int i = 0; i < list.getLength(); i++)
      params.put(((Element) list.item(i)).getAttribute("Name"), ((Element) list.item(i)).getAttribute("Value"));
    return params;
  }
}
