// Stand-in for the IDE host's rename message: a CHILD_RENAMED update carrying the renamed node and its old URL.
package oracle.ide.cmd;

import java.net.URL;

import oracle.ide.model.Node;
import oracle.ide.model.UpdateMessage;

public class RenameMessage extends UpdateMessage
{
  private final URL oldURL;

  public RenameMessage(Node renamed, URL oldURL)
  {
    super(CHILD_RENAMED, renamed, null);
    this.oldURL = oldURL;
  }

  public static URL getOldURL(UpdateMessage change)
  {
    return change instanceof RenameMessage ? ((RenameMessage) change).oldURL : null;
  }

  public static Node getRenamedNode(UpdateMessage change)
  {
    return change instanceof RenameMessage ? (Node) change.getSource() : null;
  }
}
