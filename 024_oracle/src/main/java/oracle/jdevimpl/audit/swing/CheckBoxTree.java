package oracle.jdevimpl.audit.swing;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import oracle.jdeveloper.audit.analyzer.Rule;

/**
 * A tree whose items carry check boxes; clicking an item's box checks or clears it through the
 * tree's model, which must be a CheckBoxTree.Model.
 */
public class CheckBoxTree extends JTree
{
  /** The tree model's side of the check boxes. */
  public interface Model extends TreeModel
  {
    boolean isChecked(Object node);

    void setChecked(Object node, boolean checked);
  }

  public CheckBoxTree(Model model)
  {
    super(model);
    setCellRenderer(new Renderer());
    addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        TreePath path = getPathForLocation(e.getX(), e.getY());
        if (path != null)
          toggle(path.getLastPathComponent());
      }
    });
  }

  /** Checks or clears the item. */
  public void toggle(Object node)
  {
    Model model = (Model)getModel();
    model.setChecked(node, !model.isChecked(node));
    repaint();
  }

  private final class Renderer extends JCheckBox implements TreeCellRenderer
  {
    Renderer()
    {
      setOpaque(false);
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
                                                  boolean leaf, int row, boolean hasFocus)
    {
      setText(value instanceof Rule ? ((Rule)value).label()
              : tree.convertValueToText(value, selected, expanded, leaf, row, hasFocus));
      setSelected(((Model)tree.getModel()).isChecked(value));
      return this;
    }
  }
}
