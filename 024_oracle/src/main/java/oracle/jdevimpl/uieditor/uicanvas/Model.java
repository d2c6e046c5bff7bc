package oracle.jdevimpl.uieditor.uicanvas;

import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtComponents;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.uieditor.uicanvas.UIModel;

/**
 * The UI model of one root container of a designed class, built from the hierarchy its init
 * method sets up (NodeMemento); without a root it is the empty model of its kind.
 */
public class Model extends UIModel
{
  final CmtComponents manager;
  private final CmtComponentSource source;
  private final ModelNode root;

  public Model(CmtComponents manager, CmtComponentSource source, NodeMemento root)
  {
    this.manager = manager;
    this.source = source;
    this.root = (root != null && root.subcomponent != null) ? new ModelNode(this, root) : null;
  }

  /** The components (classes, packages) of the project the designed class is in. */
  public CmtComponents getComponents()
  {
    return manager;
  }

  public CmtComponentSource getComponentSource()
  {
    return source;
  }

  public CmtModelNode getRoot()
  {
    return root;
  }

  /** Adds a node for the subcomponent under the parent (a container's node of this model). */
  public CmtModelNode add(CmtModelNode parent, CmtSubcomponent sub)
  {
    if (parent == null || !parent.getAllowsChildren())
      return null;
    ModelNode node = new ModelNode(this, sub);
    parent.insert(node, parent.getChildCount());
    return node;
  }
}
