// Stand-in for the IDE's XML-editing source node (oracle.bali.xml.addin): a text node of an XML-based document.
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
