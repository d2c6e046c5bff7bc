/*
 * A tree node for one library list: it passes the list and its entries to ListNode, admits only
 * Library objects through _isRightType, wraps each one in a LeafNode, is labelled with the list's
 * name, and keeps the child node last passed to selectNode.
 */
package oracle.jdevimpl.library;

import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.jdeveloper.library.Library;
import oracle.jdeveloper.library.ListWrapper;

/**
 * A tree node for one library list; its children are the list's libraries, sorted by name.
 */
class LibraryListNode extends ListNode
{
  /**
   * Null until selectNode is first called.
   */
  private DefaultMutableTreeNode _selected;

  LibraryListNode(ListWrapper list, Iterator libraries)
  {
    super(list, libraries);
  }

  boolean _isRightType(Object object)
  {
    return object instanceof Library;
  }

  LeafNode _createTreeNode(Object object)
  {
    return new LeafNode((Library) object);
  }

  void selectNode(DefaultMutableTreeNode node)
  {
    _selected = node;
  }

  DefaultMutableTreeNode getSelectedNode()
  {
    return _selected;
  }

  public String toString()
  {
    return getList() != null ? getList().getName() : "";
  }
}
