package oracle.jdevimpl.cm.dt.explorer;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import oracle.javatools.db.DBObject;
import oracle.jdeveloper.cm.ds.db.DBUtil;

/**
 * Renders the nodes of a database object's structure tree: a database object by its name with
 * the icon of its type, anything else as its text with no icon.
 */
public class DBObjectExplorerCellRenderer extends DefaultTreeCellRenderer
{
  public DBObjectExplorerCellRenderer()
  {
  }

  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                                                boolean expanded, boolean leaf, int row,
                                                boolean hasFocus)
  {
    Object obj = value instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) value).getUserObject() : value;
    super.getTreeCellRendererComponent(tree, obj instanceof DBObject ? ((DBObject) obj).getName() : obj,
                                       selected, expanded, leaf, row, hasFocus);
    setIcon(obj instanceof DBObject ? DBUtil.getNodeIcon(((DBObject) obj).getType()) : null);
    return this;
  }
}
