// Stand-in for the IDE host's tree table: a table whose rows are the visible rows of a tree over a TreeTableModel; the tree is drawn in the model's TreeTableModel column.
package oracle.ide.controls;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreePath;

public class JFastTreeTable extends JTable
{
  protected final JTree tree;
  private final TreeTableModel treeTableModel;
  private boolean keySearchNavigable;

  public JFastTreeTable(final TreeTableModel treeTableModel)
  {
    this.treeTableModel = treeTableModel;
    tree = new JTree(treeTableModel);
    tree.setRowHeight(getRowHeight()); // the tree's rows lie where the table's are (a point finds the same row in both)
    final AbstractTableModel tableModel = new AbstractTableModel()
      {
        public int getRowCount()
        {
          return tree.getRowCount();
        }

        public int getColumnCount()
        {
          return treeTableModel.getColumnCount();
        }

        public String getColumnName(int column)
        {
          return treeTableModel.getColumnName(column);
        }

        public Class getColumnClass(int column)
        {
          return treeTableModel.getColumnClass(column);
        }

        public Object getValueAt(int row, int column)
        {
          TreePath path = tree.getPathForRow(row);
          return path == null ? null : treeTableModel.getValueAt(path.getLastPathComponent(), column);
        }

        public boolean isCellEditable(int row, int column)
        {
          TreePath path = tree.getPathForRow(row);
          return path != null && treeTableModel.isCellEditable(path.getLastPathComponent(), column);
        }

        public void setValueAt(Object value, int row, int column)
        {
          TreePath path = tree.getPathForRow(row);
          if (path != null)
            treeTableModel.setValueAt(value, path.getLastPathComponent(), column);
        }
      };
    setModel(tableModel);
    // rows follow the tree: expansion and model changes change them
    tree.addTreeExpansionListener(new TreeExpansionListener()
      {
        public void treeExpanded(TreeExpansionEvent e)
        {
          tableModel.fireTableDataChanged();
        }

        public void treeCollapsed(TreeExpansionEvent e)
        {
          tableModel.fireTableDataChanged();
        }
      });
    treeTableModel.addTreeModelListener(new TreeModelListener()
      {
        public void treeNodesChanged(TreeModelEvent e)
        {
          tableModel.fireTableRowsUpdated(0, Math.max(0, tree.getRowCount() - 1));
        }

        public void treeNodesInserted(TreeModelEvent e)
        {
          tableModel.fireTableDataChanged();
        }

        public void treeNodesRemoved(TreeModelEvent e)
        {
          tableModel.fireTableDataChanged();
        }

        public void treeStructureChanged(TreeModelEvent e)
        {
          tableModel.fireTableDataChanged();
        }
      });
    setDefaultRenderer(TreeTableModel.class, new TableCellRenderer()
      {
        public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int column)
        {
          TreePath path = tree.getPathForRow(row);
          Object node = path == null ? null : path.getLastPathComponent();
          return tree.getCellRenderer().getTreeCellRendererComponent(tree, node, selected, tree.isExpanded(row),
                                                                     node != null && treeTableModel.isLeaf(node), row, focus);
        }
      });
    // a double-click on a row's tree cell expands or collapses the row
    addMouseListener(new java.awt.event.MouseAdapter()
      {
        public void mouseClicked(java.awt.event.MouseEvent e)
        {
          int row = rowAtPoint(e.getPoint());
          int column = columnAtPoint(e.getPoint());
          if (e.getClickCount() == 2 && row >= 0 && column >= 0 && getColumnClass(column) == TreeTableModel.class)
          {
            if (tree.isExpanded(row))
              tree.collapseRow(row);
            else
              tree.expandRow(row);
          }
        }
      });
  }

  /** The tree whose visible rows are the table's rows. */
  public JTree getTree()
  {
    return tree;
  }

  /** Whether typing a name moves to the row that starts with it. */
  public void setKeySearchNavigable(boolean navigable)
  {
    keySearchNavigable = navigable;
  }
}
