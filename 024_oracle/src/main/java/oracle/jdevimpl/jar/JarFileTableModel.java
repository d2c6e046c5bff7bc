/*
 * Read-only table model for the archive viewer, with four columns: path, date, size and compressed
 * size. Rows are supplied through setData as a list of per-row lists indexed by column. Column
 * classes and alignments let the table render dates and right-align the two size columns. No
 * column has a custom sort comparator.
 */
package oracle.jdevimpl.jar;

import java.util.ArrayList;
import java.util.Comparator;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

import oracle.javatools.controls.nicetable.NiceTableModel;
import oracle.jdeveloper.resource.ViewersArb;

class JarFileTableModel extends AbstractTableModel implements NiceTableModel 
{
  private static Class cachedStringClass;
  private static Class cachedDateClass;
  private static Class cachedIntegerClass;

  @Override
  public Class getColumnClass( int col )
  {
    switch( col )
    {
      // Column classes are loaded by name on the first request and cached in the static fields.
      case 0:    return cachedStringClass != null ? cachedStringClass : (cachedStringClass = loadClass("java.lang.String"));
      case 1:    return cachedDateClass != null ? cachedDateClass : (cachedDateClass = loadClass("java.util.Date"));
      case 2:
      case 3:    return cachedIntegerClass != null ? cachedIntegerClass : (cachedIntegerClass = loadClass("java.lang.Integer"));
      // Other indexes fall back to AbstractTableModel, which reports Object.
      default:   return super.getColumnClass( col );
    }
  }

  // instance variables

  private ArrayList _rows;

  // TableModel methods

  public int getColumnCount()
  {
    return 4;
  }
  
  public String getColumnName( int column )
  {
    switch( column )
    {
      case 0:    return ViewersArb.getString(ViewersArb.ZIP_VIEWER_COLUMN_PATH );
      case 1:    return ViewersArb.getString(ViewersArb.ZIP_VIEWER_COLUMN_DATE );
      case 2:    return ViewersArb.getString(ViewersArb.ZIP_VIEWER_COLUMN_SIZE );
      case 3:    return ViewersArb.getString(ViewersArb.ZIP_VIEWER_COLUMN_COMPRESSED_SIZE );
    }
    
    // An out-of-range column gets an empty header.
    return "";
  }

  public int getRowCount()
  {
    // Reports zero rows before setData has run, or after setData(null).
    return (_rows != null) ? _rows.size() : 0;
  }

  public Object getValueAt( int rowIndex, int columnIndex )
  {
    // Each row is itself an ArrayList, so the cell is element columnIndex of row rowIndex.
    return (_rows != null) ? ((ArrayList)_rows.get( rowIndex )).get( columnIndex ) : "";
  }

  public boolean isCellEditable( int rowIndex, int columnIndex )
  {
    return false;
  }

  // NiceTableModel methods

  @Override
  public int getColumnAlignment(int column)
  {
    switch( column )
    {
      case 0:
      case 1:    return SwingConstants.LEFT;

      case 2:
      case 3:    return SwingConstants.RIGHT;

      default:   return SwingConstants.CENTER;
    }
  }
  
  @Override
  public Comparator getColumnSortComparator(int columnIndex)
  {
    switch( columnIndex )
    {
      case 0:
      case 1:
      case 2:
      case 3:
      // Every case falls through to default, so each column returns null.
      default:   return null;
    }
  }

  // JarFileTableModel methods
  
  void setData( ArrayList rows )
  {
    // Stores the caller's list itself, not a copy.
    _rows = rows;
    
    // Tells the listening table to re-read the row count and the cells.
    fireTableDataChanged();
  }

  String getEntryNameAtRow( int row )
  {
    // Column 0 holds the entry path, so this needs data to have been set.
    return getValueAt( row, 0 ).toString();
  }


    static Class loadClass(String s)
    {
        Class retval;
        try
        {
            retval = Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return retval;
    }
  
}
