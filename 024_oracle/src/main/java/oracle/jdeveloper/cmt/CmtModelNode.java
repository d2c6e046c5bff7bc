package oracle.jdeveloper.cmt;

import java.util.Iterator;

import javax.swing.tree.MutableTreeNode;

/**
 * A node of a component model's tree (the component structure a designer
 * shows): it stands for one subcomponent.
 */
public interface CmtModelNode extends MutableTreeNode, oracle.ide.model.Element
{
  /**
   * The subcomponent this node stands for.
   */
  CmtSubcomponent getSubcomponent();

  /** The subcomponent's name, as the node shows it. */
  String getName();

  /** The child nodes, as CmtModelNode. */
  Iterator getChildren();

  /** The model this node belongs to. */
  CmtModel getCmtModel();

  /** The state of the named property of the node's subcomponent, as the inspector edits it. */
  default CmtPropertyState getPropertyState(String name)
  {
    return (getSubcomponent() != null) ? getSubcomponent().getPropertyState(name) : null;
  }

  default String getShortLabel()
  {
    return getName();
  }

  default String getLongLabel()
  {
    return getShortLabel();
  }

  default javax.swing.Icon getIcon()
  {
    return null;
  }

  default String getToolTipText()
  {
    return getLongLabel();
  }

  /** The node's data is its subcomponent. */
  default Object getData()
  {
    return getSubcomponent();
  }

  default boolean mayHaveChildren()
  {
    return getAllowsChildren();
  }
}
