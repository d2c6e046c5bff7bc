// Stand-in for the IDE host's deployable text node: a text file that can be deployed.
package oracle.ide.model;

import java.net.URL;

public class DeployableTextNode extends TextNode
{
  public DeployableTextNode()
  {
  }

  public DeployableTextNode(URL url)
  {
    super(url);
  }
}
