// Stand-in for the IDE host's node updater: ties a text buffer's edits to the node they change (the node is marked dirty on each edit it is told of).
package oracle.ide.ceditor;

import oracle.ide.model.Node;
import oracle.javatools.buffer.TextBuffer;

public final class NodeUpdater
{
  private final Node node;

  private NodeUpdater(Node node)
  {
    this.node = node;
  }

  /** The updater of node's buffer. */
  public static NodeUpdater getUpdater(Node node, TextBuffer buffer)
  {
    return new NodeUpdater(node);
  }

  /** An edit of the buffer was done or undone: the node has changes. */
  void edited()
  {
    node.markDirty(true);
  }
}
