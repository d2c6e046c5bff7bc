// Stand-in for the IDE's XML editor add-in: the node of an XML source file (its text).
package oracle.bali.xml.addin;

import java.net.URL;

import oracle.ide.model.TextNode;

public class XMLSourceNode extends TextNode
{
  public XMLSourceNode()
  {
  }

  public XMLSourceNode(URL url)
  {
    super(url);
  }
}
