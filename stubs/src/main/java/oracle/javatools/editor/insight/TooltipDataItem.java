// Stand-in for the IDE's code editor: an insight list item shown by its text (also its tooltip), struck through when deprecated.
package oracle.javatools.editor.insight;

public abstract class TooltipDataItem
{
  protected TooltipDataItem()
  {
  }

  /** The text the list shows for the item. */
  public abstract String getDisplayText();

  /** Whether the item is shown as deprecated; not unless the item says so. */
  public boolean isDeprecated()
  {
    return false;
  }
}
