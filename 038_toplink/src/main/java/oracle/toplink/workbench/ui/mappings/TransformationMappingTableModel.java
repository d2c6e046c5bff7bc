/*
 * Serves a transformation mapping's field/method pairs as table rows: column 1 holds the pair's
 * database field, column 2 its method, and column 0 always reads null. The panel sets the mapping
 * as the model object; until then the table has no rows. A property listener refires an update
 * over all rows when the pairs or the fields-to-attribute method change. Edits are written
 * directly into the pair objects, and the field column is locked in aggregate descriptors.
 */
package oracle.toplink.workbench.ui.mappings;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.NumberFormat;

import javax.swing.event.TableModelEvent;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.mappings.MWFieldMethodPair;
import oracle.toplink.workbench.model.mappings.MWTransformationMapping;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.ui.tools.AbstractTableModel;

public class TransformationMappingTableModel extends AbstractTableModel
{
  /**
   * Used only to build the error message for an unknown column in setValueAt.
   */
  private ResourceBundle resourceBundle;

  // table columns
  public final static int DATABASE_FIELD_COLUMN = 1;
  public final static int METHOD_COLUMN = 2;
  public final static int COLUMN_COUNT = 3;

  public TransformationMappingTableModel()
  {
    super();
    setColumnCount( COLUMN_COUNT);
    this.resourceBundle = Resources.getResourceBundle();
  }

  protected PropertyChangeListener createPropertyChangeListener()
  {
    return new PropertyChangeHandler();
  }

  protected class PropertyChangeHandler implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent e)
    {
      if ((e.getPropertyName() == "fieldMethodPairs") || (e.getPropertyName() ==
        "fieldsToAttributeMethod"))

      {
        // Fires an update for every row with column -1, so the table redraws the whole grid.
        fireTableModelEvent(0, getRowCount() - 1, -1, TableModelEvent.UPDATE);
      }
    }
  }

  public MWFieldMethodPair getFieldMethodPair(int rowIndex)
  {
    return getMapping().getFieldMethodPair( rowIndex);
  }

  private MWTransformationMapping getMapping()
  {
    return (MWTransformationMapping)getModelObject();
  }

  public int getRowCount()
  {
    // Returns zero until a mapping is set, so the table can be built before the panel first
    // populates.
    if (getMapping() != null)
      return getMapping().getFieldMethodPairsCount();
    return 0;
  }

  public Object getValueAt(int row, int column)
  {
    MWFieldMethodPair fieldMethodPair = getFieldMethodPair( row);

    if (fieldMethodPair != null)
    {
      // Column 0, or any column without a case, falls through to null.
      switch( column)
      {
        case DATABASE_FIELD_COLUMN:
          return fieldMethodPair.getField();
        case METHOD_COLUMN:
          return fieldMethodPair.getMethod();
      }
    }
    return null;
  }

  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
      if(columnIndex == DATABASE_FIELD_COLUMN)
      {
        // The database field is read-only when the mapping sits in an aggregate descriptor,
        // matching the disabled renderer in the panel.
        return (!this.getMapping().isInAggregateDescriptor());
      }
    return true;
  }

  public void setValueAt(Object object, int row, int column)
  {
    MWFieldMethodPair fieldMethodPair = getFieldMethodPair( row);
    switch( column)
    {
      case DATABASE_FIELD_COLUMN:
        fieldMethodPair.setField((MWDatabaseField)object);
        break;
      case METHOD_COLUMN:
        fieldMethodPair.setMethod((MWMethod)object);
        break;
      // Any other column is rejected with a localized message built from the value, row and
      // column. For example, row 4 and column 0 appear in the message as "4" and "0".
      default:
      {
        Object[] args = { object,
                          NumberFormat.getInstance().format( row),
                          NumberFormat.getInstance().format( column) };
        throw new IllegalArgumentException( getResourceBundle().getString( "value_unknown_position", args));
      }
    }
  }

  /**
   * Returns the resource bundle cached at construction.
   */
  public ResourceBundle getResourceBundle()
  {
    return resourceBundle;
  }
}
