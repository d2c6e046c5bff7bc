package oracle.jdeveloper.cmt;

/**
 * One view of a designed class's components (the UI components, the menus,
 * the other components, ...): a named tree of model nodes.
 */
public interface CmtModel
{
  /**
   * The name of this kind of model; models of one name are shown under one
   * folder.
   */
  String getName();

  /**
   * The root node of the model's tree, or null when it has none (yet).
   */
  CmtModelNode getRoot();

  /**
   * Adds a node for the subcomponent under the parent node and returns it (null when this model
   * does not show such a subcomponent).
   */
  CmtModelNode add(CmtModelNode parent, CmtSubcomponent sub);

  /** True when a node of this model stands for the subcomponent. */
  default boolean isSubcomponentOwned(CmtSubcomponent sub)
  {
    CmtModelNode root = getRoot();
    if (root == null)
      return false;
    for (java.util.Enumeration e = ((javax.swing.tree.DefaultMutableTreeNode) root).depthFirstEnumeration(); e.hasMoreElements(); )
    {
      if (((CmtModelNode) e.nextElement()).getSubcomponent() == sub)
        return true;
    }
    return false;
  }

  /**
   * Moves the node under the parent node, before the given child (at the end when null), with
   * the constraints' source text (null: "null"): its component leaves its container for the
   * parent's, and its add call is made on the parent.
   */
  default void move(CmtModelNode node, String constraints, CmtModelNode parent, CmtModelNode before)
  {
    CmtSubcomponent sub = node.getSubcomponent();
    CmtModelNode oldParent = (CmtModelNode) node.getParent();
    CmtMethod init = sub.getInitMethod();
    if (init != null && oldParent != null)
    {
      for (java.util.Iterator i = init.getMethodCalls(oldParent.getSubcomponent(), "add", false).iterator(); i.hasNext(); )
      {
        CmtMethodCall call = (CmtMethodCall) i.next();
        if (call.getArguments().length > 0 && call.getArguments()[0].getSubcomponent() == sub)
          init.removeMethodCall(call);
      }
    }
    if (init != null)
    {
      CmtMethodCall add = init.addMethodCall(parent.getSubcomponent(), "add");
      add.addArgument(add.addArgument(null, true, sub.getName()), false, (constraints != null) ? constraints : "null");
    }
    Object live = sub.getLiveInstance();
    java.awt.Container container = parent.getSubcomponent().getAsContainer();
    if (live instanceof java.awt.Component && container != null)
    {
      if (((java.awt.Component) live).getParent() != null)
        ((java.awt.Component) live).getParent().remove((java.awt.Component) live);
      container.add((java.awt.Component) live);
      container.validate();
    }
    node.removeFromParent();
    parent.insert(node, (before != null && before.getParent() == parent) ? parent.getIndex(before) : parent.getChildCount());
  }
}
