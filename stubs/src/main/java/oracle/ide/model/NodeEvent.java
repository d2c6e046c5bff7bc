// Stand-in for the IDE host's node event: a node was opened, closed, saved ...
package oracle.ide.model;

public class NodeEvent
{
  private final Node node;

  public NodeEvent(Node node)
  {
    this.node = node;
  }

  public Node getNode()
  {
    return node;
  }

  /** The URL of the node the event is about. */
  public java.net.URL getNodeURL()
  {
    return getNode() == null ? null : getNode().getURL();
  }
}
