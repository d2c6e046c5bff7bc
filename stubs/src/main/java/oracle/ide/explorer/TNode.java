// Stand-in for the IDE host's tree-explorer node: a node of a navigator tree holding a model element, with its parent.
package oracle.ide.explorer;

import oracle.ide.model.Element;

public class TNode
{
  private final Element data;
  private final TNode parent;

  public TNode(Element data, TNode parent)
  {
    this.data = data;
    this.parent = parent;
  }

  public Element getData()
  {
    return data;
  }

  public TNode getParent()
  {
    return parent;
  }

  /** The element of this node or the nearest ancestor node that is an instance of type, or null. */
  public Element getAncestor(Class type)
  {
    for (TNode n = this; n != null; n = n.parent)
      if (type.isInstance(n.data))
        return n.data;
    return null;
  }
}
