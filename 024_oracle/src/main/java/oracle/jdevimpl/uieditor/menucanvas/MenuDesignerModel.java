package oracle.jdevimpl.uieditor.menucanvas;

import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtComponents;
import oracle.jdeveloper.cmt.CmtModel;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdevimpl.uieditor.uicanvas.ModelNode;
import oracle.jdevimpl.uieditor.uicanvas.NodeMemento;

/**
 * The model of one menu root of a designed class (a menu bar or popup menu and the items added
 * to it); without a root it is the empty model of its kind.
 */
public class MenuDesignerModel implements CmtModel
{
  /** The name the menu models are filed under. */
  public static final String MODEL_NAME = "Menu";

  private final CmtComponentSource source;
  private final ModelNode root;

  public MenuDesignerModel(CmtComponents manager, CmtComponentSource source, NodeMemento root)
  {
    this.source = source;
    this.root = (root != null && root.subcomponent != null) ? ModelNode.build(this, root) : null;
  }

  public CmtComponentSource getComponentSource()
  {
    return source;
  }

  public String getName()
  {
    return MODEL_NAME;
  }

  public CmtModelNode getRoot()
  {
    return root;
  }

  /** Adds a menu item's node under a menu's node. */
  public CmtModelNode add(CmtModelNode parent, CmtSubcomponent sub)
  {
    if (parent == null || !parent.getAllowsChildren())
      return null;
    ModelNode node = new ModelNode(this, sub);
    parent.insert(node, parent.getChildCount());
    return node;
  }
}
