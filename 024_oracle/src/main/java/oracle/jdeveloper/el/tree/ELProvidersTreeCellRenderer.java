package oracle.jdeveloper.el.tree;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import oracle.ide.model.Displayable;

/**
 * Shows each node of the EL providers tree with the label, icon and tool tip of what it stands
 * for.
 */
class ELProvidersTreeCellRenderer
  extends DefaultTreeCellRenderer
{
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                                                boolean expanded, boolean leaf, int row,
                                                boolean hasFocus)
  {
    super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
    if (value instanceof AbstractELProvidersTreeNode)
    {
      Displayable d = ((AbstractELProvidersTreeNode)value).getDisplayable();
      if (d != null)
      {
        setText(d.getShortLabel());
        if (d.getIcon() != null)
          setIcon(d.getIcon());
        setToolTipText(d.getToolTipText());
      }
    }
    return this;
  }
}
