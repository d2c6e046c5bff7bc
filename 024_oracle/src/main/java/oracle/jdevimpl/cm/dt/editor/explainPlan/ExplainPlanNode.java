package oracle.jdevimpl.cm.dt.editor.explainPlan;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * One line of an execution plan: an operation (its children are the operations it reads from
 * and its details) or a detail of one.
 */
class ExplainPlanNode extends DefaultMutableTreeNode
{
   private final Icon _icon;

   ExplainPlanNode(String text, Icon icon)
   {
      super(text);
      _icon = icon;
   }

   /** The node's own icon, or null for the renderer's default. */
   public Icon getIcon()
   {
      return _icon;
   }
}
