package oracle.jdevimpl.webservices.uddi.util;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

import oracle.bali.ewt.shuttle.ItemPicker;

/**
 * The source side of a shuttle shown as a tree: the items are the selected tree nodes that can be
 * transferred in the picker's flavor. The tree's entries stay where they are; nothing can be added
 * back to it.
 */
public abstract class TreeItemPicker implements ItemPicker
{
  private final PropertyChangeSupport m_pcs = new PropertyChangeSupport(this);

  public abstract Component getComponent();

  /** The tree shown now, or null when none is. */
  protected abstract JTree getTree();

  /** The flavor the tree's items are transferred in. */
  protected abstract DataFlavor getFlavor();

  public Transferable[] getSelectedItems()
  {
    JTree tree = getTree();
    TreePath[] paths = tree == null ? null : tree.getSelectionPaths();
    if (paths == null)
      return new Transferable[0];
    List items = new ArrayList(paths.length);
    for (int i = 0; i < paths.length; i++)
    {
      Object node = paths[i].getLastPathComponent();
      if (node instanceof Transferable && ((Transferable) node).isDataFlavorSupported(getFlavor()))
        items.add(node);
    }
    return (Transferable[]) items.toArray(new Transferable[items.size()]);
  }

  public boolean addSelectedItems(Transferable[] items)
  {
    return false;
  }

  public void removeSelectedItems()
  {
  }

  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    m_pcs.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l)
  {
    m_pcs.removePropertyChangeListener(l);
  }

  /** Tells the listeners that the selected items changed (a "selectedItems" property change). */
  protected void fireTreeSelectionChanged()
  {
    m_pcs.firePropertyChange("selectedItems", null, getSelectedItems());
  }
}
