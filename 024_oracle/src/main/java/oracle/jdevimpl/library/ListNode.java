/*
 * Base tree node for one library list: children built from an iterator are kept sorted by label,
 * while subclasses decide which objects qualify and how to build and select child nodes.
 */
package oracle.jdevimpl.library;

import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

import oracle.jdeveloper.library.Library;
import oracle.jdeveloper.library.ListWrapper;

abstract class ListNode extends DefaultMutableTreeNode
{
  ListNode(ListWrapper parent, Iterator children)
  {
    super(parent);
    _list = parent;
    if (children != null)
    {
      while (children.hasNext())
        add(_createTreeNode(children.next()));
    }
  }

  // Inserts children sorted by their label.
  public void add(MutableTreeNode node)
  {
    String nodeName = node.toString();
    int childCount = getChildCount();
    int index = 0;

    while (index < childCount)
    {
      String sibling = getChildAt(index).toString();
      // Strict less-than places an equal label after existing ones; adding "b" under "a" and "c"
      // stops at index 1.
      if (nodeName.compareTo(sibling) < 0)
        break;
      index++;
    }

    insert(node, index);
  }

  public ListWrapper getList()
  {
    return _list;
  }

  public boolean isLeaf()
  {
    return false;
  }

  public MutableTreeNode add(Library library)
  {
    // Stays null when the library fails the subclass type check.
    MutableTreeNode child = null;
    if (_isRightType(library))
    {
      child = _createTreeNode(library);
      add(child);
    }
    return child;
  }

  abstract boolean _isRightType(Object object);

  abstract LeafNode _createTreeNode(Object object);

  abstract void selectNode(DefaultMutableTreeNode node);

  private ListWrapper _list;
}
