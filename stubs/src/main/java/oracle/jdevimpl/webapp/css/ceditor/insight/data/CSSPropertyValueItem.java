// Stand-in for the CSS editor's insight list items (a package in no file of the code base): a value offered for a property, over the inspector's value item.
package oracle.jdevimpl.webapp.css.ceditor.insight.data;

import java.util.Comparator;

import oracle.bali.xml.util.AttributeValueItem;
import oracle.javatools.editor.insight.ListDataItem;

public class CSSPropertyValueItem extends ListDataItem
{
  private final AttributeValueItem item;
  private final Comparator comparator;

  public CSSPropertyValueItem(AttributeValueItem item, Comparator comparator)
  {
    this.item = item;
    this.comparator = comparator;
  }

  /** The value text the item gives; null for an item whose value is chosen in an editor (a vetoed pick). */
  public String getName()
  {
    try
    {
      return item.selectValue();
    }
    catch (java.beans.PropertyVetoException e)
    {
      return null;
    }
  }

  public String getDisplayText()
  {
    return item.getDisplayText();
  }

  public javax.swing.Icon getIcon()
  {
    return item.getIcon();
  }

  /** The value item. */
  public Object getValue()
  {
    return item;
  }

  public int compareTo(Object o)
  {
    return comparator.compare(item, ((CSSPropertyValueItem) o).item);
  }
}
