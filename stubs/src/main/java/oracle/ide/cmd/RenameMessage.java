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

  public static final int PRE_CHILD_RENAMED = newMessageID("RenameMessage.PRE_CHILD_RENAMED");
  public static final int OBJECT_RENAMED = newMessageID("RenameMessage.OBJECT_RENAMED");

  private RenameMessage(int messageID, Object source, URL oldURL)
  {
    super(messageID, source, null);
    this.oldURL = oldURL;
  }

  /** Tells the project's observers that the context's node is about to be renamed. */
  public static void firePreChildRenamed(oracle.ide.model.Project project, oracle.ide.Context context)
  {
    project.notifyObservers(project, new RenameMessage(PRE_CHILD_RENAMED, context.getNode(), null));
  }

  /** Tells the node's observers that it now stands at its new URL, moved from oldURL. */
  public static void fireObjectRenamed(Node node, URL oldURL, oracle.ide.Context context)
  {
    node.notifyObservers(node, new RenameMessage(OBJECT_RENAMED, node, oldURL));
  }

  /** Tells the project's observers that its child node was renamed from oldURL. */
  public static void fireChildRenamed(oracle.ide.model.Project project, URL oldURL, Node node, oracle.ide.Context context)
  {
    project.notifyObservers(project, new RenameMessage(node, oldURL));
  }

  /** Tells the observers of source that the node renamed now stands at its new URL, moved from oldURL. */
  public static void fireObjectRenamed(Node source, URL oldURL, Node renamed, oracle.ide.Context context)
  {
    source.notifyObservers(source, new RenameMessage(OBJECT_RENAMED, renamed, oldURL));
  }
}
