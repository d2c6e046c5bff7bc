package oracle.jdevimpl.cm.dt.explorer;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;

import oracle.ide.Context;
import oracle.ide.explorer.Explorer;
import oracle.ide.model.Node;

/**
 * Base of the structure views of connection-browser objects (table, sequence, synonym,
 * materialized view): a tree the subclass builds from the node in the context, shown with the
 * subclass's cell renderer. A context whose node the explorer cannot show leaves it as it was.
 */
public abstract class BaseCMExplorer extends Explorer
{
  private JTree _tree;
  private JScrollPane _scrollPane;

  protected BaseCMExplorer()
  {
  }

  /** The tree of the node shown. */
  protected abstract DefaultMutableTreeNode buildTree();

  /** Whether the explorer can show node. */
  protected abstract boolean isValidNode(Node node);

  /** The renderer of the tree's nodes (the tree's own unless an explorer gives one). */
  protected TreeCellRenderer getCellRenderer()
  {
    return new javax.swing.tree.DefaultTreeCellRenderer();
  }

  /** The node shown, or null. */
  protected Node getNode()
  {
    return defaultNode;
  }

  public void setContext(Context context)
  {
    Node node = context != null ? context.getNode() : null;
    if (node != null && isValidNode(node))
    {
      super.setContext(context);
      if (_tree != null)
        _tree.setModel(_model());
    }
  }

  public Component getGUI()
  {
    if (_scrollPane == null)
    {
      _tree = new JTree(_model());
      _tree.setCellRenderer(getCellRenderer());
      _scrollPane = new JScrollPane(_tree);
    }
    return _scrollPane;
  }

  /** The tree that shows the structure (made with the GUI). */
  public JTree getTree()
  {
    getGUI();
    return _tree;
  }

  private DefaultTreeModel _model()
  {
    return new DefaultTreeModel(getNode() != null ? buildTree() : new DefaultMutableTreeNode());
  }
}
