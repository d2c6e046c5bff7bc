// Stand-in for the IDE host's node for a text file of no known type.
package oracle.ide.model;

import java.net.URL;

public class UnrecognizedTextNode extends TextNode
{
  public UnrecognizedTextNode()
  {
  }

  public UnrecognizedTextNode(URL url)
  {
    super(url);
  }
}
