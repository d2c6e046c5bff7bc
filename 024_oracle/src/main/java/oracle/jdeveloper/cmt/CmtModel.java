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
}
