// Stand-in for the property inspector's model: the table of properties (name, value) the inspector shows.
package oracle.bali.inspector;

import javax.swing.table.AbstractTableModel;

public abstract class PropertyModel extends AbstractTableModel
{
  /** What a model gives for a property it does not hold. */
  public static final Object DOES_NOT_EXIST = new Object();

  /** The id of the column telling whether a property is hidden. */
  public static final Object COLUMN_IS_HIDDEN = "hidden";

  /** The ids of the model's columns, in column order; none by default. */
  public Object[] getColumnMapping()
  {
    return new Object[0];
  }

  /** The column of a column id in getColumnMapping(), or -1. */
  public int getColumnIndex(Object columnId)
  {
    Object[] columns = getColumnMapping();
    for (int i = 0; i < columns.length; i++)
      if (columns[i] == null ? columnId == null : columns[i].equals(columnId))
        return i;
    return -1;
  }

  /** The inspector lets go of the model. */
  public void dispose()
  {
  }
}
