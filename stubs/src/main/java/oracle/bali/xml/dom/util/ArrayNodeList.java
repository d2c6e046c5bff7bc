// Stand-in for the IDE's XML DOM library: a DOM node list over an array of nodes.
package oracle.bali.xml.dom.util;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ArrayNodeList
  implements NodeList
{
  private final Node[] _nodes;

  public ArrayNodeList(Node[] nodes)
  {
    _nodes = nodes;
  }

  public Node item(int index)
  {
    return index >= 0 && index < _nodes.length ? _nodes[index] : null;
  }

  public int getLength()
  {
    return _nodes.length;
  }
}
