package oracle.jdevimpl.webapp.editor.html;

import java.util.Vector;

import org.w3c.dom.Node;

/**
 * The cell grid of a TABLE node, as TableUtil.getTableCellsInfo builds it: its rows (TR nodes)
 * and, row by row, the slots (TableCellInfo) the cells and their spans take. The grid serves the
 * web content tree (ONode, this package's TableUtil) and the XML DOM (Node, the table package's
 * TableUtil); a node getter gives back the node type its caller takes.
 */
public class TableCellsInfo
{
  private final Object _tableNode;
  private final Vector _rowNodes;
  private final Vector _rows;   // of Vectors of TableCellInfo

  /**
   * @param tableNode the TABLE node, an ONode or a Node
   * @param rowCount the number of rows of the table
   * @param colCount how many slots a row is first sized for (rows grow as cells are set)
   */
  public TableCellsInfo(Object tableNode, int rowCount, int colCount)
  {
    _tableNode = tableNode;
    _rowNodes = new Vector(rowCount);
    _rowNodes.setSize(rowCount);
    _rows = new Vector(rowCount);
    for (int i = 0; i < rowCount; i++)
      _rows.add(new Vector(colCount));
  }

  public <N> N getTableNode()
  {
    return (N) _tableNode;
  }

  public void setRowNodeAt(Object rowNode, int rowIndex)
  {
    _rowNodes.set(rowIndex, rowNode);
  }

  public <N> N getRowNodeAt(int rowIndex)
  {
    return (N) _rowNodes.get(rowIndex);
  }

  public int getRowCount()
  {
    return _rows.size();
  }

  /** The row index of a row node of the grid, -1 when it is none of them. */
  public int getRowIndexFromNode(Object rowNode)
  {
    return _rowNodes.indexOf(rowNode);
  }

  /** The cell starting at row, col; null for a spanned or free slot, or one past the row's end. */
  public <N> N getCellNodeAt(int rowIndex, int colIndex)
  {
    if (rowIndex < 0 || rowIndex >= getRowCount() || colIndex < 0 || colIndex >= getColCount(rowIndex))
      return null;
    TableCellInfo cellInfo = getTableCellInfoAt(rowIndex, colIndex);
    return (cellInfo == null) ? null : (N) cellInfo._cellNode;
  }

  /** The slot where a cell starts; null when the cell is not in the grid. */
  public TableCellInfo getTableCellInfo(Object cellNode)
  {
    for (int r = 0; r < getRowCount(); r++)
    {
      for (int c = 0; c < getColCount(r); c++)
      {
        TableCellInfo cellInfo = getTableCellInfoAt(r, c);
        if (cellInfo != null && cellInfo._cellNode == cellNode)
          return cellInfo;
      }
    }
    return null;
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
