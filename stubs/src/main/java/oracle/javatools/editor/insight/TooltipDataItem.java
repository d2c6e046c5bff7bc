// Stand-in for the IDE's code editor: an insight list item that shows its own text (and may carry a tooltip); it is listed by that text.
package oracle.javatools.editor.insight;

public abstract class TooltipDataItem extends ListDataItem
{
  protected TooltipDataItem()
  {
  }

  /** The text the list shows. */
  public abstract String getDisplayText();

  /** An item is named by the text it shows. */
  public String getName()
  {
    return getDisplayText();
  }

  /** The tooltip shown over the item; none by default. */
  public String getToolTipText()
  {
    return null;
  }

  /** Whether the item is shown as deprecated; not unless the item says so. */
  public boolean isDeprecated()
  {
    return false;
  }
}
