/*
 * Edits a table cell by choosing from a combo box of attribute value items, with a shared none
 * entry placed first. The combo box converts between items and the values they select, so the cell
 * editor reads and writes plain values rather than items.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor.adorner;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.DefaultAttributeValueItem;

/**
 * Provides a table cell editor implementation for an enumeration of library adorner items.
 */
public class EnumAdornersCellEditor
  extends DefaultCellEditor
{
  public EnumAdornersCellEditor( AttributeValueItem [] items )
  {
    super(new AdornerComboBox(items));
  }

  private static class AdornerComboBox
    extends JComboBox
  {
    private AdornerComboBox(AttributeValueItem[] items)
    {
      super(items);
      // The none entry goes in at index 0, ahead of the supplied items, so clearing the value has
      // an entry to select.
      insertItemAt(NONE_ITEM, 0);
      setRenderer(new AdornerItemCellRenderer());
      setBorder(BorderFactory.createEmptyBorder());
    }

    public Object getSelectedItem()
    {
      Object obj = super.getSelectedItem();
      // The none entry reads as null, meaning no value.
      if (obj == NONE_ITEM)
      {
        obj = null;
      }
      try
      {
        if (obj != null )
        {
           // DefaultCellEditor takes its cell value from this method, so it receives the value the
           // item selects rather than the item itself.
           obj = ((AttributeValueItem)obj).selectValue();
        }
      }
      catch ( Exception exc )
      {
        // value cannot be selected; the item itself is returned
      }
      return obj;
    }

    public void setSelectedItem(Object obj)
    {
      if (obj == null ||  "".equals(obj) )
      {
        // Null and the empty string both select the none entry.
        obj = NONE_ITEM;
      }
      else if (obj instanceof String)
      {
        String value = (String)obj;
        try
        {
          int count = getItemCount();
          // A string is matched against each item's selected value, the none entry included, and
          // the first match is selected. For example, "b" picks the item whose selectValue()
          // returns "b". With no match, or if selectValue throws, the string itself is passed on.
          for (int i=0;i<count; i++)
          {
            AttributeValueItem item = (AttributeValueItem)getItemAt(i);
            if (item.selectValue().equals(value))
            {
              obj = item;
              break;
            }
          }
        }
        catch (Exception e)
        {
          // cannot select item
        }
      }
      super.setSelectedItem(obj);
    }
  }

  /**
   * Static, so every combo box shares this one none item.
   */
  private static AttributeValueItem NONE_ITEM = new DefaultAttributeValueItem("<none>");

}
