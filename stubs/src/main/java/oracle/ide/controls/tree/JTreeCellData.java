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

  private Object userObject;
  private boolean enabled = true;
  private boolean textSelectable = true;
  private boolean textEnabled = true;

  public JTreeCellData(Icon icon, String text, boolean checkable)
  {
    this(icon, text, checkable, TriStateBoolean.FALSE);
  }

  public Object getUserObject() { return userObject; }
  public void setUserObject(Object userObject) { this.userObject = userObject; }
  public boolean isEnabled() { return enabled; }
  public void setEnabled(boolean enabled) { this.enabled = enabled; }
  public void setCheckBoxState(boolean checked) { checkBoxState = checked ? TriStateBoolean.TRUE : TriStateBoolean.FALSE; }
  public boolean isTextSelectable() { return textSelectable; }
  public void setTextSelectable(boolean selectable) { textSelectable = selectable; }
  public boolean isTextEnabled() { return textEnabled; }
  public void setTextEnabled(boolean enabled) { textEnabled = enabled; }
}
