// Stand-in for the IDE host's check-box tree: a tree of JMutableTreeNode cells; checking a cell may pass its state to the cells below and above.
package oracle.ide.controls.tree;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import oracle.ide.util.TriStateBoolean;

public class CustomJTree extends JTree
{
  private final List<TreeCellCheckedListener> listeners = new CopyOnWriteArrayList<TreeCellCheckedListener>();
  private boolean propagateCheckState;

  public CustomJTree()
  {
    super(new DefaultTreeModel(new JMutableTreeNode(null, true)));
  }

  // a tree over root's nodes
  public CustomJTree(javax.swing.tree.TreeNode root)
  {
    super(new DefaultTreeModel(root));
  }

  public void setPropagateCheckState(boolean propagate)
  {
    propagateCheckState = propagate;
  }

  public void expandAllRows()
  {
    for (int row = 0; row < getRowCount(); row++)
      expandRow(row);
  }

  public void addTreeCellCheckedListener(TreeCellCheckedListener listener)
  {
    listeners.add(listener);
  }

  public void removeTreeCellCheckedListener(TreeCellCheckedListener listener)
  {
    listeners.remove(listener);
  }

  /** Checks or unchecks the cell at path (the way a click on its box does) and tells the listeners. */
  public void setChecked(TreePath path, boolean checked)
  {
    JMutableTreeNode node = (JMutableTreeNode) path.getLastPathComponent();
    node.getModel().setCheckBoxState(checked);
    if (propagateCheckState)
    {
      for (java.util.Enumeration e = node.depthFirstEnumeration(); e.hasMoreElements();)
      {
        JTreeCellData data = ((JMutableTreeNode) e.nextElement()).getModel();
        if (data != null && data.isEnabled())
          data.setCheckBoxState(checked);
      }
      for (TreeNode parent = node.getParent(); parent instanceof JMutableTreeNode && ((JMutableTreeNode) parent).getModel() != null; parent = parent.getParent())
      {
        int on = 0;
        for (int i = 0; i < parent.getChildCount(); i++)
          if (((JMutableTreeNode) parent.getChildAt(i)).getModel().getCheckBoxState() != TriStateBoolean.FALSE)
            on++;
        ((JMutableTreeNode) parent).getModel().setCheckBoxState(
          on == 0 ? TriStateBoolean.FALSE : on == parent.getChildCount() ? TriStateBoolean.TRUE : TriStateBoolean.TRI_STATE);
      }
    }
    ((DefaultTreeModel) getModel()).nodeChanged(node);
    TreeCellCheckedEvent event = new TreeCellCheckedEvent(this, path);
    for (TreeCellCheckedListener l : listeners)
    {
      if (checked)
        l.cellChecked(event);
      else
        l.cellUnchecked(event);
    }
  }
}
