package oracle.jdevimpl.webapp.editor.html.table;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.jdevimpl.webapp.editor.html.TableCellInfo;
import oracle.jdevimpl.webapp.editor.html.TableCellsInfo;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The table edits of the page editor's table commands, on the XML DOM: rows and columns added and
 * deleted, cells merged and split, spans grown and shrunk, data cells turned into header cells
 * and back. Positions come from the table's cell grid (TableUtil.getTableCellsInfo), so cells
 * spanning over an edited row or column have their spans adjusted instead.
 */
public class TableEditor
{
  public TableEditor()
  {
  }

  /**
   * Adds count rows before or after row; cells crossing the new rows' place grow their row span.
   * @return the first new row
   */
  public Node insertRow(Document doc, Node row, int count, boolean after)
  {
    Node first = null;
    Node reference = row;
    for (int n = 0; n < count; n++)
    {
      TableCellsInfo grid = getGrid(reference);
      int boundary = grid.getRowIndexFromNode(reference) + (after ? 1 : 0);
      Element newRow = createLike(doc, row, "tr");
      Set grown = new HashSet();
      for (int col = 0; col < grid.getColCount(); col++)
      {
        Node crossing = getCrossingCell(grid, boundary, col, true);
        if (crossing == null)
          newRow.appendChild(createLike(doc, row, "td"));
        else if (grown.add(crossing))
          setSpan(crossing, "rowspan", TableUtil.getRowSpan(crossing) + 1);
      }
      reference.getParentNode().insertBefore(newRow, after ? reference.getNextSibling() : reference);
      if (first == null)
        first = newRow;
      if (after)
        reference = newRow;
    }
    return first;
  }

  /** Adds count columns before or after the column of cell. */
  public void insertColumn(Document doc, Node cell, int count, boolean after)
  {
    for (int n = 0; n < count; n++)
    {
      TableCellsInfo grid = getGrid(cell);
      TableCellInfo info = grid.getTableCellInfo(cell);
      int boundary = after ? info.getColIndex() + TableUtil.getColSpan(cell) : info.getColIndex();
      Set grown = new HashSet();
      for (int row = 0; row < grid.getRowCount(); row++)
      {
        Node crossing = getCrossingCell(grid, row, boundary, false);
        if (crossing != null)
        {
          if (grown.add(crossing))
            setSpan(crossing, "colspan", TableUtil.getColSpan(crossing) + 1);
          continue;
        }
        Node rowNode = grid.getRowNodeAt(row);
        rowNode.insertBefore(createLike(doc, rowNode, "td"), getCellStartingFrom(grid, row, boundary));
      }
    }
  }

  /** Removes row; cells spanning into it shrink, cells starting in it move down one row. */
  public void deleteRow(Document doc, Node row)
  {
    TableCellsInfo grid = getGrid(row);
    int rowIndex = grid.getRowIndexFromNode(row);
    Node nextRow = rowIndex + 1 < grid.getRowCount() ? (Node) grid.getRowNodeAt(rowIndex + 1) : null;
    Set done = new HashSet();
    for (int col = 0; col < grid.getColCount(rowIndex); col++)
    {
      Node cell = TableSelectionData.getCoveringCell(grid, rowIndex, col);
      if (cell == null || !done.add(cell))
        continue;
      int span = TableUtil.getRowSpan(cell);
      if (cell.getParentNode() != row)
        setSpan(cell, "rowspan", span - 1);
      else if (span > 1 && nextRow != null)
      {
        setSpan(cell, "rowspan", span - 1);
        nextRow.insertBefore(cell, getCellStartingFrom(grid, rowIndex + 1, col));
      }
    }
    row.getParentNode().removeChild(row);
  }

  /** Removes the column of cell; cells spanning over it shrink. */
  public void deleteColumn(Document doc, Node cell)
  {
    TableCellsInfo grid = getGrid(cell);
    int col = grid.getTableCellInfo(cell).getColIndex();
    Set done = new HashSet();
    for (int row = 0; row < grid.getRowCount(); row++)
    {
      Node covering = TableSelectionData.getCoveringCell(grid, row, col);
      if (covering == null || !done.add(covering))
        continue;
      int span = TableUtil.getColSpan(covering);
      if (span > 1)
        setSpan(covering, "colspan", span - 1);
      else
        covering.getParentNode().removeChild(covering);
    }
  }

  /** Grows cell one row down over the cells starting below it. */
  public void increaseRowSpan(Node cell)
  {
    TableCellsInfo grid = getGrid(cell);
    TableCellInfo info = grid.getTableCellInfo(cell);
    int below = info.getRowIndex() + TableUtil.getRowSpan(cell);
    if (below >= grid.getRowCount())
      return;
    for (int col = info.getColIndex(); col < info.getColIndex() + TableUtil.getColSpan(cell); col++)
      removeCellAt(grid, below, col);
    setSpan(cell, "rowspan", TableUtil.getRowSpan(cell) + 1);
  }

  /** Grows cell one column right over the cells starting beside it. */
  public void increaseColSpan(Node cell)
  {
    TableCellsInfo grid = getGrid(cell);
    TableCellInfo info = grid.getTableCellInfo(cell);
    int beside = info.getColIndex() + TableUtil.getColSpan(cell);
    if (beside >= grid.getColCount())
      return;
    for (int row = info.getRowIndex(); row < info.getRowIndex() + TableUtil.getRowSpan(cell); row++)
      removeCellAt(grid, row, beside);
    setSpan(cell, "colspan", TableUtil.getColSpan(cell) + 1);
  }

  /** Shrinks cell by its last row; that row gets a new cell in its place. */
  public void decreaseRowSpan(Node cell)
  {
    int span = TableUtil.getRowSpan(cell);
    if (span <= 1)
      return;
    TableCellsInfo grid = getGrid(cell);
    TableCellInfo info = grid.getTableCellInfo(cell);
    int lastRow = info.getRowIndex() + span - 1;
    Node rowNode = grid.getRowNodeAt(lastRow);
    Element newCell = createLike(cell.getOwnerDocument(), cell, "td");
    setSpan(newCell, "colspan", TableUtil.getColSpan(cell));
    rowNode.insertBefore(newCell, getCellStartingFrom(grid, lastRow, info.getColIndex()));
    setSpan(cell, "rowspan", span - 1);
  }

  /** Shrinks cell by its last column; a new cell follows it in that column. */
  public void decreaseColSpan(Node cell)
  {
    int span = TableUtil.getColSpan(cell);
    if (span <= 1)
      return;
    Element newCell = createLike(cell.getOwnerDocument(), cell, "td");
    setSpan(newCell, "rowspan", TableUtil.getRowSpan(cell));
    cell.getParentNode().insertBefore(newCell, cell.getNextSibling());
    setSpan(cell, "colspan", span - 1);
  }

  /**
   * Turns a data cell into a header cell (toHeader) or back, keeping its attributes and content.
   * @return the cell now in its place (cell itself when it already has that type)
   */
  public Node changeCellType(Node cell, boolean toHeader)
  {
    boolean isHeader = XmlDomUtils.getAncestorOrNode(cell, HtmlMetadataKeys.TH_EL) == cell;
    if (isHeader == toHeader)
      return cell;
    Element newCell = createLike(cell.getOwnerDocument(), cell, toHeader ? "th" : "td");
    for (int i = 0; i < cell.getAttributes().getLength(); i++)
      newCell.setAttributeNode((org.w3c.dom.Attr) cell.getAttributes().item(i).cloneNode(true));
    while (cell.getFirstChild() != null)
      newCell.appendChild(cell.getFirstChild());
    cell.getParentNode().replaceChild(newCell, cell);
    return newCell;
  }

  /** changeCellType for each cell. @return the cells that were replaced, in their new form */
  public List changeCellType(Iterator cells, boolean toHeader)
  {
    List changed = new ArrayList();
    while (cells.hasNext())
    {
      Node cell = (Node) cells.next();
      Node newCell = changeCellType(cell, toHeader);
      if (newCell != cell)
        changed.add(newCell);
    }
    return changed;
  }

  /**
   * Merges the area rowCount by colCount from firstRow, firstCol into its first cell, which takes
   * the other cells' content.
   * @return the merged cell, or null when no cell starts at the area's corner
   */
  public Node mergeCells(Document doc, TableCellsInfo grid, int firstRow, int firstCol,
                         int rowCount, int colCount)
  {
    Node merged = grid.getCellNodeAt(firstRow, firstCol);
    if (merged == null)
      return null;
    for (int row = firstRow; row < firstRow + rowCount; row++)
    {
      for (int col = firstCol; col < firstCol + colCount; col++)
      {
        Node cell = grid.getCellNodeAt(row, col);
        if (cell == null || cell == merged)
          continue;
        while (cell.getFirstChild() != null)
          merged.appendChild(cell.getFirstChild());
        cell.getParentNode().removeChild(cell);
      }
    }
    setSpan(merged, "rowspan", rowCount);
    setSpan(merged, "colspan", colCount);
    return merged;
  }

  /**
   * Splits cell into count rows (byRows) or count columns: new cells follow it, and the other
   * cells beside (below) its last row (column) grow over the new ones.
   */
  public void splitCell(Node cell, boolean byRows, int count)
  {
    if (count <= 1)
      return;
    Document doc = cell.getOwnerDocument();
    TableCellsInfo grid = getGrid(cell);
    TableCellInfo info = grid.getTableCellInfo(cell);
    int rowSpan = TableUtil.getRowSpan(cell);
    int colSpan = TableUtil.getColSpan(cell);
    Set grown = new HashSet();
    if (byRows)
    {
      int lastRow = info.getRowIndex() + rowSpan - 1;
      for (int col = 0; col < grid.getColCount(lastRow); col++)
      {
        Node other = TableSelectionData.getCoveringCell(grid, lastRow, col);
        if (other != null && other != cell && grown.add(other))
          setSpan(other, "rowspan", TableUtil.getRowSpan(other) + count - 1);
      }
      Node lastRowNode = grid.getRowNodeAt(lastRow);
      for (int n = 0; n < count - 1; n++)
      {
        Element newRow = createLike(doc, lastRowNode, "tr");
        Element newCell = createLike(doc, cell, "td");
        setSpan(newCell, "colspan", colSpan);
        newRow.appendChild(newCell);
        lastRowNode.getParentNode().insertBefore(newRow, lastRowNode.getNextSibling());
      }
    }
    else
    {
      int lastCol = info.getColIndex() + colSpan - 1;
      for (int row = 0; row < grid.getRowCount(); row++)
      {
        Node other = TableSelectionData.getCoveringCell(grid, row, lastCol);
        if (other != null && other != cell && grown.add(other))
          setSpan(other, "colspan", TableUtil.getColSpan(other) + count - 1);
      }
      for (int n = 0; n < count - 1; n++)
      {
        Element newCell = createLike(doc, cell, "td");
        setSpan(newCell, "rowspan", rowSpan);
        cell.getParentNode().insertBefore(newCell, cell.getNextSibling());
      }
    }
  }

  private static TableCellsInfo getGrid(Node node)
  {
    return TableUtil.getTableCellsInfo(XmlDomUtils.getAncestor(node, HtmlMetadataKeys.TABLE_EL));
  }

  /**
   * The cell crossing the line before row (acrossRow) or before col: one that starts before it
   * and spans over it; null when none does.
   */
  private static Node getCrossingCell(TableCellsInfo grid, int row, int col, boolean acrossRow)
  {
    Node cell = TableSelectionData.getCoveringCell(grid, row, col);
    if (cell == null)
      return null;
    TableCellInfo start = grid.getTableCellInfo(cell);
    return (acrossRow ? start.getRowIndex() < row : start.getColIndex() < col) ? cell : null;
  }

  /** The first cell of the row's DOM starting at col or after it; null when none does. */
  private static Node getCellStartingFrom(TableCellsInfo grid, int row, int col)
  {
    for (int c = col; c < grid.getColCount(row); c++)
    {
      Node cell = grid.getCellNodeAt(row, c);
      if (cell != null && cell.getParentNode() == grid.getRowNodeAt(row))
        return cell;
    }
    return null;
  }

  /** Removes the cell starting at row, col. */
  private static void removeCellAt(TableCellsInfo grid, int row, int col)
  {
    Node cell = grid.getCellNodeAt(row, col);
    if (cell != null && cell.getParentNode() != null)
      cell.getParentNode().removeChild(cell);
  }

  /** A new element named like node's kind (tr, td, th) in node's namespace and prefix. */
  private static Element createLike(Document doc, Node node, String localName)
  {
    String prefix = node.getPrefix();
    return doc.createElementNS(node.getNamespaceURI(),
                               (prefix == null || prefix.length() == 0) ? localName : prefix + ":" + localName);
  }

  /** Sets a span attribute; a span of one drops it. */
  private static void setSpan(Node cell, String name, int span)
  {
    if (span <= 1)
      ((Element) cell).removeAttributeNS(null, name);
    else
      ((Element) cell).setAttributeNS(null, name, String.valueOf(span));
  }
}
