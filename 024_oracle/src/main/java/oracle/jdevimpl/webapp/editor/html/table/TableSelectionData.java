package oracle.jdevimpl.webapp.editor.html.table;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import oracle.jdevimpl.webapp.editor.html.TableCellInfo;
import oracle.jdevimpl.webapp.editor.html.TableCellsInfo;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Node;

/**
 * The shape of a selection of table content in one table's cell grid: the slots its cells take,
 * and the rectangle around them (first row and column, row and column count). It is also the data
 * the table transfer flavor carries.
 */
public class TableSelectionData
{
  private static final Object[] CELL_IDS = { HtmlMetadataKeys.TD_EL, HtmlMetadataKeys.TH_EL };

  private final TableCellsInfo _cellsInfo;
  private final Set _cells = new HashSet();
  private boolean _copy;
  /** Columns pasted on a row go before its first cell rather than after it. */
  boolean _mInsertColsBefore;
  private int _firstRow;
  private int _firstCol;
  private int _rowCount;
  private int _colCount;
  private boolean _contiguous;

  /** The slots marked by updateGridWithCell. */
  int _mCellCount;

  TableSelectionData(TableCellsInfo cellsInfo)
  {
    _cellsInfo = cellsInfo;
  }

  public static TableSelectionData createTableSelectionData(Node[] nodes)
  {
    return createTableSelectionData(Arrays.asList(nodes).iterator());
  }

  /**
   * @return the selection data, or null when the nodes are not all content of one table's cells
   *         or rows
   */
  public static TableSelectionData createTableSelectionData(Iterator nodes)
  {
    Node table = null;
    java.util.List list = new java.util.ArrayList();
    while (nodes.hasNext())
    {
      Node node = (Node) nodes.next();
      Node nodeTable = XmlDomUtils.getAncestor(node, HtmlMetadataKeys.TABLE_EL);
      if (nodeTable == null || (table != null && table != nodeTable))
        return null;
      table = nodeTable;
      list.add(node);
    }
    if (table == null)
      return null;
    TableSelectionData data = new TableSelectionData(TableUtil.getTableCellsInfo(table));
    boolean[][] grid = createCellGrid(data._cellsInfo);
    for (int i = 0; i < list.size(); i++)
      data.updateGridWithCell(grid, (Node) list.get(i));
    if (data._mCellCount == 0)
      return null;
    data.processTableGrid(grid);
    return data;
  }

  /**
   * The cell taking the slot at row, col: the cell starting there or the one spanning over it;
   * null for a free slot or one past the row's end.
   */
  static Node getCoveringCell(TableCellsInfo grid, int row, int col)
  {
    if (row < 0 || row >= grid.getRowCount() || col < 0 || col >= grid.getColCount(row))
      return null;
    TableCellInfo info = grid.getTableCellInfoAt(row, col);
    while (info != null && info.getCellNode() == null)
      info = info.getSpanningTableCellInfo();
    return (info == null) ? null : info.getCellNode();
  }

  /** A grid of the table's rows by its columns, nothing marked. */
  public static boolean[][] createCellGrid(TableCellsInfo cellsInfo)
  {
    return new boolean[cellsInfo.getRowCount()][cellsInfo.getColCount()];
  }

  /**
   * Marks the slots of the cell holding node; a row marks the slots of all its cells.
   */
  public void updateGridWithCell(boolean[][] grid, Node node)
  {
    Node cell = XmlDomUtils.getAncestorOrNode(node, CELL_IDS);
    Node row = (cell == null) ? XmlDomUtils.getAncestorOrNode(node, HtmlMetadataKeys.TR_EL) : null;
    if (cell == null && row == null)
      return;
    for (int r = 0; r < grid.length; r++)
    {
      for (int c = 0; c < grid[r].length && c < _cellsInfo.getColCount(r); c++)
      {
        Node slotCell = getCoveringCell(_cellsInfo, r, c);
        boolean hit = (cell != null) ? slotCell == cell : _cellsInfo.getRowNodeAt(r) == row;
        if (hit && !grid[r][c])
        {
          grid[r][c] = true;
          _mCellCount++;
          if (slotCell != null)
            _cells.add(slotCell);
        }
      }
    }
  }

  /**
   * Takes the rectangle around the marked slots; the area is contiguous when every slot of the
   * rectangle is marked.
   */
  public void processTableGrid(boolean[][] grid)
  {
    int minRow = Integer.MAX_VALUE, minCol = Integer.MAX_VALUE, maxRow = -1, maxCol = -1;
    int marked = 0;
    for (int r = 0; r < grid.length; r++)
    {
      for (int c = 0; c < grid[r].length; c++)
      {
        if (grid[r][c])
        {
          marked++;
          minRow = Math.min(minRow, r);
          minCol = Math.min(minCol, c);
          maxRow = Math.max(maxRow, r);
          maxCol = Math.max(maxCol, c);
        }
      }
    }
    if (marked == 0)
    {
      _firstRow = _firstCol = _rowCount = _colCount = 0;
      _contiguous = false;
      return;
    }
    _firstRow = minRow;
    _firstCol = minCol;
    _rowCount = maxRow - minRow + 1;
    _colCount = maxCol - minCol + 1;
    _contiguous = marked == _rowCount * _colCount;
  }

  public boolean isContiguousArea()
  {
    return _contiguous;
  }

  public int getRowCount()
  {
    return _rowCount;
  }

  public int getColCount()
  {
    return _colCount;
  }

  public int getFirstCellRowIndex()
  {
    return _firstRow;
  }

  public int getFirstCellColIndex()
  {
    return _firstCol;
  }

  public TableCellsInfo getTableCellsInfo()
  {
    return _cellsInfo;
  }

  public Node getTableNode()
  {
    return _cellsInfo.getTableNode();
  }

  /** Whole rows: the area is as wide as the table. */
  public boolean areRows()
  {
    return _colCount == _cellsInfo.getColCount();
  }

  /** Whole columns: the area is as high as the table. */
  public boolean areColumns()
  {
    return _rowCount == _cellsInfo.getRowCount();
  }

  /** One cell, whatever slots its spans take. */
  public boolean isSingleCell()
  {
    return _cells.size() == 1;
  }

  /** A copy leaves its source cells in place when the transfer ends. */
  public boolean isCopy()
  {
    return _copy;
  }

  public void setCopy(boolean copy)
  {
    _copy = copy;
  }

  public void setInsertColsBefore(boolean insertColsBefore)
  {
    _mInsertColsBefore = insertColsBefore;
  }

  /**
   * The same selection over a copy of its table made for document (imported when the table is
   * another document's), so that inserting the copy leaves the source table as it is.
   */
  public TableSelectionData getCopy(org.w3c.dom.Document document)
  {
    Node table = getTableNode();
    Node copy = (table.getOwnerDocument() == document) ? table.cloneNode(true)
                                                        : document.importNode(table, true);
    TableCellsInfo copyInfo = TableUtil.getTableCellsInfo(copy);
    TableSelectionData data = new TableSelectionData(copyInfo);
    for (Iterator it = _cells.iterator(); it.hasNext();)
    {
      TableCellInfo info = _cellsInfo.getTableCellInfo((Node) it.next());
      Node copyCell = copyInfo.getCellNodeAt(info.getRowIndex(), info.getColIndex());
      if (copyCell != null)
        data._cells.add(copyCell);
    }
    data._mCellCount = _mCellCount;
    data._firstRow = _firstRow;
    data._firstCol = _firstCol;
    data._rowCount = _rowCount;
    data._colCount = _colCount;
    data._contiguous = _contiguous;
    data._copy = _copy;
    data._mInsertColsBefore = _mInsertColsBefore;
    return data;
  }
}
