package oracle.jdevimpl.library;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.jdeveloper.library.Library;

/**
 * A tree node for one library of a list; it shows the library's name.
 */
class LeafNode extends DefaultMutableTreeNode
{
  LeafNode(Library library)
  {
    super(library, false);
  }

  Library getLibrary()
  {
    return (Library) getUserObject();
  }

  public String toString()
  {
    return getLibrary().getName();
  }
}
