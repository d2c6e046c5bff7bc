package oracle.jdeveloper.cmt;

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
}
