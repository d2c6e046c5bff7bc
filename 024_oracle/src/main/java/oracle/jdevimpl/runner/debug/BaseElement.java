package oracle.jdevimpl.runner.debug;

import javax.swing.Icon;

import oracle.ide.model.DefaultElement;

/**
 * The base of the debugger's tree items (stack frames, breakpoints, classes, listeners in the run
 * manager): an element with an icon of its own, set by the item.
 */
abstract class BaseElement extends DefaultElement
{
  private Icon icon;

  public Icon getIcon()
  {
    return icon;
  }

  public void setIcon(Icon icon)
  {
    this.icon = icon;
  }

  public String toString()
  {
    return getShortLabel();
  }
}
