/*
 * Holds the label, tooltip and icon of a structure item, set through the constructor or by
 * subclasses through the protected setters; it reports no children.
 */
package oracle.jdevimpl.java.explorer;

import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.model.Element;

/**
 * An item of the Java structure pane: the text, tooltip and icon it is shown with. A leaf has no children;
 * FolderElement holds some.
 */
public class LeafElement implements Element
{
  private String displayText;
  private String tooltipText;
  private Icon icon;

  /**
   * All three fields stay null until a subclass sets them.
   */
  public LeafElement()
  {
  }

  public LeafElement(String displayText, String tooltipText, Icon icon)
  {
    this.displayText = displayText;
    this.tooltipText = tooltipText;
    this.icon = icon;
  }

  protected void setDisplayText(String displayText)
  {
    this.displayText = displayText;
  }

  protected void setTooltipText(String tooltipText)
  {
    this.tooltipText = tooltipText;
  }

  protected void setIcon(Icon icon)
  {
    this.icon = icon;
  }

  public String getShortLabel()
  {
    return displayText;
  }

  /**
   * The long label is the same as the short one unless getShortLabel is overridden.
   */
  public String getLongLabel()
  {
    return getShortLabel();
  }

  public String getToolTipText()
  {
    return tooltipText;
  }

  public Icon getIcon()
  {
    return icon;
  }

  /**
   * The data of the item is the item itself.
   */
  public Object getData()
  {
    return this;
  }

  public boolean mayHaveChildren()
  {
    return false;
  }

  /**
   * Returns null rather than an empty iterator, matching mayHaveChildren returning false.
   */
  public Iterator getChildren()
  {
    return null;
  }

  /**
   * Can return null when no display text has been set.
   */
  public String toString()
  {
    return getShortLabel();
  }
}
