// Stand-in for the IDE host's tree-explorer node: a Swing tree node holding a model element, under its parent node.
package oracle.ide.explorer;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.model.Element;

public class TNode extends DefaultMutableTreeNode
{
  public TNode(Element data, TNode parent)
  {
    super(data);
    if (parent != null)
      parent.add(this);
  }

  public Element getData()
  {
    return (Element) getUserObject();
  }

  /** The element of this node or the nearest ancestor node that is an instance of type, or null. */
  public Element getAncestor(Class type)
  {
    TNode n = getAncestorTNode(type, true);
    return n == null ? null : n.getData();
  }

  /** The nearest node (this one too when includeSelf) whose element is an instance of type, or null. */
  public TNode getAncestorTNode(Class type, boolean includeSelf)
  {
    for (TNode n = includeSelf ? this : (TNode) getParent(); n != null; n = (TNode) n.getParent())
      if (type.isInstance(n.getData()))
        return n;
    return null;
  }

  TreeExplorer owner;
  private ChildFilter childFilter;

  /** The tree explorer showing this node (the one its root belongs to), or null. */
  public TreeExplorer getOwner()
  {
    return ((TNode) getRoot()).owner;
  }

  /** The filter on the children this node shows, or null. */
  public ChildFilter getChildFilter()
  {
    return childFilter;
  }

  public void setChildFilter(ChildFilter filter)
  {
    childFilter = filter;
  }

  public Enumeration getChildTNodes()
  {
    return children();
  }

  public String toString()
  {
    Element e = getData();
    return e == null ? "" : e.getShortLabel();
  }
}
