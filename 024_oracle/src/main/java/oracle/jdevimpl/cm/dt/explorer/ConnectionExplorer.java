/*
 * Builds the tree BaseCMExplorer shows for a connection node, with the node's short label as the
 * root and one leaf per descriptor key.
 */
package oracle.jdevimpl.cm.dt.explorer;

import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

import oracle.ide.model.Node;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.dt.ConnectionNode;

/**
 * Explorer of a connection node: its definition, one row a setting ("name: value"), in name
 * order; the password is not shown.
 */
public final class ConnectionExplorer extends BaseCMExplorer
{
  public ConnectionExplorer()
  {
  }

  /**
   * The cast is expected to hold because isValidNode accepts only ConnectionNode. A null
   * descriptor gives the root alone.
   */
  protected DefaultMutableTreeNode buildTree()
  {
    Node node = getNode();
    DefaultMutableTreeNode result = new DefaultMutableTreeNode(node.getShortLabel());
    ConnectionDescriptor desc = ((ConnectionNode) node).getConnectionDescriptor();
    if (desc != null)
    {
      // The TreeSet sorts the keys in their natural order, so keys user, hostname and port come
      // out as hostname, port, user.
      for (Iterator it = new TreeSet(desc.keySet()).iterator(); it.hasNext(); )
      {
        String key = String.valueOf(it.next());
        // Case is ignored, so a key of Password or PASSWORD is skipped too.
        if (!key.equalsIgnoreCase("password"))
        {
          result.add(new DefaultMutableTreeNode(key + ": " + desc.get(key)));
        }
      }
    }
    return result;
  }

  protected boolean isValidNode(Node node)
  {
    return node instanceof ConnectionNode;
  }

  protected TreeCellRenderer getCellRenderer()
  {
    return new DBObjectExplorerCellRenderer();
  }
}
