package oracle.jdevimpl.xml;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;

/**
 * The New/Delete/Reorder page of a descriptor editor: a page of the editor's tree that stands for
 * a list of elements (the summary page, a CreateSupport) or for one element of that list (a child
 * page, a DeleteSupport or ReorderSupport). The subclass names the list (setElementList), the key
 * under which one item of the list travels in the context (getElementListItemKey), the page that
 * asks for a new item (newCreatePanel) and how an item's tree node is built (createTreeNode).
 */
public abstract class NDRPanel extends TwoColumnPanel
{
  private List _elementList;

  protected void setElementList(List elementList)
  {
    _elementList = elementList;
  }

  protected List getElementList()
  {
    return _elementList;
  }

  /** The page that asks for a new item, or null: a new item is made by the list itself. */
  protected DetailPanel newCreatePanel()
  {
    return null;
  }

  /** The key an item of the list is kept under in the context (of its tree node's page), or null. */
  protected String getElementListItemKey()
  {
    return null;
  }

  /** The item of this page: under the item key, else the datum of the page's tree node. */
  private Object getItem(TraversableContext tc)
  {
    String key = getElementListItemKey();
    if (key != null && tc.find(key) != null)
      return tc.find(key);
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_NODE");
    if (node != null && node.getUserObject() instanceof oracle.ide.panels.Navigable)
    {
      Namespace scope = ((oracle.ide.panels.Navigable) node.getUserObject()).getDataScope();
      if (scope != null && scope.size() == 1)
        return scope.values().iterator().next();
    }
    return null;
  }

  /** The tree node of a new item of the list, or null when none is shown. */
  protected DefaultMutableTreeNode createTreeNode(oracle.ide.panels.NavigableContext nc, Object data)
  {
    return null;
  }

  /**
   * Adds a new item at the end of the list: the one the create page hands back under the item
   * key, else a new element of the list; its tree node goes under the current node.
   */
  public void create(TraversableContext tc)
  {
    Object item;
    DetailPanel createPanel = newCreatePanel();
    if (createPanel != null)
    {
      Namespace data = new Namespace(tc);
      if (!createPanel.getTDialogLauncher(this, data).showDialog())
        return;
      item = data.find(getElementListItemKey());
    }
    else
    {
      item = ((oracle.javatools.xml.bind.ElementList) _elementList).createElement();
    }
    if (item == null)
      return;
    _elementList.add(item);
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_NODE");
    DefaultTreeModel model = (DefaultTreeModel) tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_MODEL");
    if (node != null)
    {
      DefaultMutableTreeNode child = createTreeNode(tc.newNavigableContext(), item);
      if (child != null)
      {
        node.add(child);
        if (model != null)
          model.nodesWereInserted(node, new int[] { node.getIndex(child) });
      }
    }
  }

  /** Removes the item of this page from the list and its node from the tree. */
  public void delete(TraversableContext tc)
  {
    Object item = getItem(tc);
    if (_elementList != null && item != null)
      _elementList.remove(item);
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_NODE");
    DefaultTreeModel model = (DefaultTreeModel) tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_MODEL");
    if (node != null && node.getParent() != null && model != null)
    {
      DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
      model.removeNodeFromParent(node);
      JTree tree = (JTree) tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1");
      if (tree != null)
        tree.setSelectionPath(new TreePath(parent.getPath()));
    }
  }

  /** Moves the item of this page one place up in the list and in the tree. */
  public void moveUp(TraversableContext tc)
  {
    move(tc, -1);
  }

  /** Moves the item of this page one place down in the list and in the tree. */
  public void moveDown(TraversableContext tc)
  {
    move(tc, 1);
  }

  private void move(TraversableContext tc, int by)
  {
    Object item = getItem(tc);
    int index = _elementList == null ? -1 : _elementList.indexOf(item);
    if (index < 0 || index + by < 0 || index + by >= _elementList.size())
      return;
    _elementList.remove(index);
    _elementList.add(index + by, item);
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_NODE");
    DefaultTreeModel model = (DefaultTreeModel) tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_MODEL");
    if (node != null && node.getParent() != null && model != null)
    {
      DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
      int at = parent.getIndex(node);
      model.removeNodeFromParent(node);
      model.insertNodeInto(node, parent, at + by);
      JTree tree = (JTree) tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1");
      if (tree != null)
        tree.setSelectionPath(new TreePath(node.getPath()));
    }
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
  }

  /** Grid-bag constraints for a component of the page. */
  protected static GridBagConstraints gbc(int x, int y, int width, int height, double weightx,
                                          double weighty, int anchor, int fill, Insets insets)
  {
    return new GridBagConstraints(x, y, width, height, weightx, weighty, anchor, fill, insets, 0, 0);
  }
}
