package oracle.jdevimpl.webapp.editor.html;

import org.w3c.dom.Node;

/**
 * One slot of a table's cell grid (TableCellsInfo). Its row and column status say how the slot is
 * taken: STATUS_NONE free, STATUS_CELL on the row (column) where a cell starts, STATUS_SPANNED
 * covered by a cell's row span (column span). A spanned slot links to the slot spanning it.
 */
public class TableCellInfo
{
  public static final int STATUS_NONE = 0;
  public static final int STATUS_CELL = 1;
  public static final int STATUS_SPANNED = 2;

  Object _cellNode;   // an ONode or a Node
  private int _rowIndex;
  private int _colIndex;
  private int _rowStatus;
  private int _colStatus;
  private int _rowSpan = 1;
  private int _colSpan = 1;
  private TableCellInfo _spanningTableCellInfo;

  /** Frees the slot: no cell, no status, spans of one, no spanning slot. */
  public void clear()
  {
    _cellNode = null;
    _rowIndex = 0;
    _colIndex = 0;
    _rowStatus = STATUS_NONE;
    _colStatus = STATUS_NONE;
    _rowSpan = 1;
    _colSpan = 1;
    _spanningTableCellInfo = null;
  }

  /** The TD or TH starting in this slot; null for a spanned slot. */
  /** The cell of the XML DOM; TableCellsInfo.getCellNodeAt gives either node type. */
  public Node getCellNode()
  {
    return (Node) _cellNode;
  }

  public void setCellNode(Object cellNode)
  {
    _cellNode = cellNode;
  }

  public int getRowIndex()
  {
    return _rowIndex;
  }

  public int getColIndex()
  {
    return _colIndex;
  }

  public void setRowIndex(int rowIndex)
  {
    _rowIndex = rowIndex;
  }

  public void setColIndex(int colIndex)
  {
    _colIndex = colIndex;
  }

  public int getRowStatus()
  {
    return _rowStatus;
  }

  public void setRowStatus(int rowStatus)
  {
    _rowStatus = rowStatus;
  }

  public boolean isRowStatusNone()
  {
    return _rowStatus == STATUS_NONE;
  }

  public int getColStatus()
  {
    return _colStatus;
  }

  public void setColStatus(int colStatus)
  {
    _colStatus = colStatus;
  }

  public void setRowColStatus(int rowStatus, int colStatus)
  {
    _rowStatus = rowStatus;
    _colStatus = colStatus;
  }

  public int getRowSpan()
  {
    return _rowSpan;
  }

  public void setRowColSpan(int rowSpan, int colSpan)
  {
    _rowSpan = rowSpan;
    _colSpan = colSpan;
  }

  public TableCellInfo getSpanningTableCellInfo()
  {
    return _spanningTableCellInfo;
  }

  public void setSpanningTableCellInfo(TableCellInfo spanningTableCellInfo)
  {
    _spanningTableCellInfo = spanningTableCellInfo;
  }
}
