package oracle.jdeveloper.cmt;

import java.util.Iterator;

import javax.swing.tree.MutableTreeNode;

/**
 * A node of a component model's tree (the component structure a designer
 * shows): it stands for one subcomponent.
 */
public interface CmtModelNode extends MutableTreeNode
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
}
