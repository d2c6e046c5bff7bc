package oracle.jdevimpl.webapp.editor.html;

import java.util.Vector;

import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * The cell grid of a TABLE node, as TableUtil.getTableCellsInfo builds it: its rows (TR nodes)
 * and, row by row, the slots (TableCellInfo) the cells and their spans take.
 */
public class TableCellsInfo
{
  private final ONode _tableNode;
  private final Vector _rowNodes;
  private final Vector _rows;   // of Vectors of TableCellInfo

  /**
   * @param rowCount the number of rows of the table
   * @param colCount how many slots a row is first sized for (rows grow as cells are set)
   */
  public TableCellsInfo(ONode tableNode, int rowCount, int colCount)
  {
    _tableNode = tableNode;
    _rowNodes = new Vector(rowCount);
    _rowNodes.setSize(rowCount);
    _rows = new Vector(rowCount);
    for (int i = 0; i < rowCount; i++)
      _rows.add(new Vector(colCount));
  }

  public ONode getTableNode()
  {
    return _tableNode;
  }

  public void setRowNodeAt(ONode rowNode, int rowIndex)
  {
    _rowNodes.set(rowIndex, rowNode);
  }

  public ONode getRowNodeAt(int rowIndex)
  {
    return (ONode) _rowNodes.get(rowIndex);
  }

  /** The slot at row, col: null when the row is that wide but the slot unset. */
  public TableCellInfo getTableCellInfoAt(int rowIndex, int colIndex)
  {
    return (TableCellInfo) ((Vector) _rows.get(rowIndex)).get(colIndex);
  }

  public void setTableCellInfoAt(TableCellInfo cellInfo, int rowIndex, int colIndex)
  {
    Vector row = (Vector) _rows.get(rowIndex);
    if (row.size() <= colIndex)
      row.setSize(colIndex + 1);
    row.set(colIndex, cellInfo);
  }

  /** The number of slots of one row. */
  public int getColCount(int rowIndex)
  {
    return ((Vector) _rows.get(rowIndex)).size();
  }

  /** The number of columns of the table: the slots of its widest row. */
  public int getColCount()
  {
    int count = 0;
    for (int i = 0; i < _rows.size(); i++)
      count = Math.max(count, getColCount(i));
    return count;
  }
}
