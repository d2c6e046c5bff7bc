// Stand-in for the IDE host's tree cell data: the icon, text and check-box state a check-box tree shows for a node.
package oracle.ide.controls.tree;

import javax.swing.Icon;

import oracle.ide.util.TriStateBoolean;

public class JTreeCellData
{
  private Icon icon;
  private String text;
  private final boolean checkable;
  private TriStateBoolean checkBoxState;

  public JTreeCellData(Icon icon, String text, boolean checkable, TriStateBoolean checkBoxState)
  {
    this.icon = icon;
    this.text = text;
    this.checkable = checkable;
    this.checkBoxState = checkBoxState;
  }

  public Icon getIcon() { return icon; }
  public void setIcon(Icon icon) { this.icon = icon; }
  public String getText() { return text; }
  public void setText(String text) { this.text = text; }
  public boolean isCheckable() { return checkable; }
  public TriStateBoolean getCheckBoxState() { return checkBoxState; }
  public void setCheckBoxState(TriStateBoolean state) { checkBoxState = state; }

  public String toString()
  {
    return text;
  }
}
