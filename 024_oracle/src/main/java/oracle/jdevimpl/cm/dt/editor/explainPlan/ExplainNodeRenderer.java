package oracle.jdevimpl.cm.dt.editor.explainPlan;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * Cell renderer for tree in explain plan browser panel.
 */
class ExplainNodeRenderer extends DefaultTreeCellRenderer
{
   //-----------------------------------------------------------------------
   /**
    * Creates a new instance of <code>ExplainNodeRenderer</code>.
    */
   public ExplainNodeRenderer()
   {
      // These are the defaults for expanded, collapsed and leaf nodes. They are used when a node
      // supplies no icon of its own.
      setOpenIcon(ConnectionArb.getIcon(ConnectionArb.OPEN_FOLDER_ICON));
      setClosedIcon(ConnectionArb.getIcon(ConnectionArb.CLOSED_FOLDER_ICON));
      setLeafIcon(ConnectionArb.getIcon(ConnectionArb.LEAF_NODE_ICON));
   }
   
   //-----------------------------------------------------------------------
   /**
    * Sets the value of the current tree cell to <code>value</code>.  
    * If <code>sel</code> is true, the cell will be drawn as if selected.  
    * If expanded is true the node is currently expanded and if leaf is true
    * the node represents a leaf and if hasFocus is true the node currently 
    * has focus.  <code>tree</code> is the <code>JTree</code> the receiver is 
    * being configured for. Returns the <code>Component</code> that the renderer 
    * uses to draw the value.
    */
   public Component getTreeCellRendererComponent(
      JTree tree, Object value,           
      boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
   {
      // The superclass sets the text, colours and default icon. It must run first so that the
      // node's icon below overrides its icon.
      super.getTreeCellRendererComponent(tree, value, 
                                         sel, expanded, 
                                         leaf, row, hasFocus);
      Icon icon = getNodeIcon(value);
      if (icon != null)
      {
         setIcon(icon);
      }
      // The same renderer instance is returned for every cell.
      return this;
   }
   
   //-----------------------------------------------------------------------
   /**
    * Gets the icon.
    * @param value  node object
    * @return <code>Icon</code>.
    */
   protected Icon getNodeIcon(Object value)
   {
      // Values that are not ExplainPlanNode, and nodes without an icon, give null, which keeps the
      // default icon.
      Icon icon = null;
      if (value instanceof ExplainPlanNode)
      {
         ExplainPlanNode node = (ExplainPlanNode)value;
         icon = node.getIcon();
      }
      return icon;
   }
}
