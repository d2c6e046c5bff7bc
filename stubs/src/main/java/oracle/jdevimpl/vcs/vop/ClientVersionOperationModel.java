// Stand-in for the version-operation panel's table model: the row objects in column 0 (Name), one column per display property.
package oracle.jdevimpl.vcs.vop;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

import oracle.jdeveloper.vcs.vop.DisplayProperty;
import oracle.jdeveloper.vcs.vop.MutableVersionOperationModel;

public class ClientVersionOperationModel extends AbstractTableModel implements MutableVersionOperationModel
{
  private final DisplayProperty[] properties;
  private final List rows = new ArrayList();
  private final List<Map<DisplayProperty, Object>> values = new ArrayList<Map<DisplayProperty, Object>>();

  public ClientVersionOperationModel(DisplayProperty[] properties)
  {
    this.properties = properties;
  }

  public DisplayProperty[] getProperties()
  {
    return properties;
  }

  public void add(Collection c)
  {
    int first = rows.size();
    for (Object o : c)
    {
      rows.add(o);
      values.add(new HashMap<DisplayProperty, Object>());
    }
    if (!c.isEmpty())
      fireTableRowsInserted(first, rows.size() - 1);
  }

  public void setProperty(int row, DisplayProperty property, Object value)
  {
    values.get(row).put(property, value);
    fireTableRowsUpdated(row, row);
  }

  public int getRowCount()
  {
    return rows.size();
  }

  public int getColumnCount()
  {
    return properties.length + 1;
  }

  public String getColumnName(int column)
  {
    return column == 0 ? "Name" : properties[column - 1].getLabel();
  }

  public Object getValueAt(int row, int column)
  {
    return column == 0 ? rows.get(row) : values.get(row).get(properties[column - 1]);
  }
}
