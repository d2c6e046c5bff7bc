package oracle.jdevimpl.webapp.editor.html;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.OAttribute;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelUtil;

/**
 * The table edits of the page editor's table menu, on the web DOM: rows and columns added and
 * deleted, spans grown and shrunk, data cells turned into header cells and back. Positions come
 * from the table's cell grid (TableUtil.getTableCellsInfo), so cells spanning over an edited row
 * or column have their spans adjusted instead.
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
  public ONode insertRow(ODocument doc, ONode row, int count, boolean after)
  {
    ONode first = null;
    ONode reference = row;
    for (int n = 0; n < count; n++)
    {
      TableCellsInfo grid = getGrid(reference);
      int boundary = grid.getRowIndexFromNode(reference) + (after ? 1 : 0);
      ONode newRow = createLike(doc, row, "tr");
      Set grown = new HashSet();
      for (int col = 0; col < grid.getColCount(); col++)
      {
        ONode crossing = getCrossingCell(grid, boundary, col, true);
        if (crossing == null)
          newRow.appendChildTo(createLike(doc, row, "td"));
        else if (grown.add(crossing))
          setSpan(crossing, "rowspan", TableUtil.getRowSpan(crossing) + 1);
      }
      OElement parent = reference.getParent();
      parent.insertChildAt(newRow, parent.indexOf(reference) + (after ? 1 : 0));
      if (first == null)
        first = newRow;
      if (after)
        reference = newRow;
    }
    return first;
  }

  /** Adds count columns before or after the column of cell. */
  public void insertColumn(ODocument doc, ONode cell, int count, boolean after)
  {
    for (int n = 0; n < count; n++)
    {
      TableCellsInfo grid = getGrid(cell);
      TableCellInfo info = grid.getTableCellInfo(cell);
      int boundary = after ? info.getColIndex() + TableUtil.getColSpan(cell) : info.getColIndex();
      Set grown = new HashSet();
      for (int row = 0; row < grid.getRowCount(); row++)
      {
        ONode crossing = getCrossingCell(grid, row, boundary, false);
        if (crossing != null)
        {
          if (grown.add(crossing))
            setSpan(crossing, "colspan", TableUtil.getColSpan(crossing) + 1);
          continue;
        }
        ONode rowNode = grid.getRowNodeAt(row);
        insertBefore(rowNode, createLike(doc, rowNode, "td"), getCellStartingFrom(grid, row, boundary));
      }
    }
  }

  /** Removes row; cells spanning into it shrink, cells starting in it move down one row. */
  public void deleteRow(ODocument doc, ONode row)
  {
    TableCellsInfo grid = getGrid(row);
    int rowIndex = grid.getRowIndexFromNode(row);
    ONode nextRow = rowIndex + 1 < grid.getRowCount() ? (ONode) grid.getRowNodeAt(rowIndex + 1) : null;
    Set done = new HashSet();
    for (int col = 0; col < grid.getColCount(rowIndex); col++)
    {
      ONode cell = getCoveringCell(grid, rowIndex, col);
      if (cell == null || !done.add(cell))
        continue;
      int span = TableUtil.getRowSpan(cell);
      if (cell.getParent() != row)
        setSpan(cell, "rowspan", span - 1);
      else if (span > 1 && nextRow != null)
      {
        setSpan(cell, "rowspan", span - 1);
        ONode before = getCellStartingFrom(grid, rowIndex + 1, col);
        row.removeChild(cell);
        insertBefore(nextRow, cell, before);
      }
    }
    row.getParent().removeChild(row);
  }

  /** Removes the column of cell; cells spanning over it shrink. */
  public void deleteColumn(ODocument doc, ONode cell)
  {
    TableCellsInfo grid = getGrid(cell);
    int col = grid.getTableCellInfo(cell).getColIndex();
    Set done = new HashSet();
    for (int row = 0; row < grid.getRowCount(); row++)
    {
      ONode covering = getCoveringCell(grid, row, col);
      if (covering == null || !done.add(covering))
        continue;
      int span = TableUtil.getColSpan(covering);
      if (span > 1)
        setSpan(covering, "colspan", span - 1);
      else
        covering.getParent().removeChild(covering);
    }
  }

  /** Grows cell one row down over the cells starting below it. */
  public void increaseRowSpan(ONode cell)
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
  public void increaseColSpan(ONode cell)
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
  public void decreaseRowSpan(ONode cell)
  {
    int span = TableUtil.getRowSpan(cell);
    if (span <= 1)
      return;
    TableCellsInfo grid = getGrid(cell);
    TableCellInfo info = grid.getTableCellInfo(cell);
    int lastRow = info.getRowIndex() + span - 1;
    ONode rowNode = grid.getRowNodeAt(lastRow);
    ONode newCell = createLike(cell.getDocument(), cell, "td");
    setSpan(newCell, "colspan", TableUtil.getColSpan(cell));
    insertBefore(rowNode, newCell, getCellStartingFrom(grid, lastRow, info.getColIndex()));
    setSpan(cell, "rowspan", span - 1);
  }

  /** Shrinks cell by its last column; a new cell follows it in that column. */
  public void decreaseColSpan(ONode cell)
  {
    int span = TableUtil.getColSpan(cell);
    if (span <= 1)
      return;
    ONode newCell = createLike(cell.getDocument(), cell, "td");
    setSpan(newCell, "rowspan", TableUtil.getRowSpan(cell));
    OElement parent = cell.getParent();
    parent.insertChildAt(newCell, parent.indexOf(cell) + 1);
    setSpan(cell, "colspan", span - 1);
  }

  /**
   * Turns a data cell into a header cell (toHeader) or back, keeping its attributes and content.
   * @return the cell now in its place (cell itself when it already has that type)
   */
  public ONode changeCellType(ONode cell, boolean toHeader)
  {
    boolean isHeader = ModelUtil.getAncestor(cell, HtmlMetadataKeys.TH_EL) == cell;
    if (isHeader == toHeader)
      return cell;
    ONode newCell = createLike(cell.getDocument(), cell, toHeader ? "th" : "td");
    for (Iterator i = cell.getElementAttributes(); i != null && i.hasNext(); )
    {
      OAttribute attribute = (OAttribute) i.next();
      newCell.setAttribute(attribute.getName(), attribute.getValue());
    }
    while (cell.getChildCount() > 0)
      newCell.appendChildTo(cell.removeChildAt(0));
    cell.getParent().replaceChild(cell, newCell);
    return newCell;
  }

  /** changeCellType for each cell. @return the cells that were replaced, in their new form */
  public List changeCellType(Iterator cells, boolean toHeader)
  {
    List changed = new ArrayList();
    while (cells.hasNext())
    {
      ONode cell = (ONode) cells.next();
      ONode newCell = changeCellType(cell, toHeader);
      if (newCell != cell)
        changed.add(newCell);
    }
    return changed;
  }

  private static TableCellsInfo getGrid(ONode node)
  {
    return TableUtil.getTableCellsInfo(ModelUtil.getAncestor(node, HtmlMetadataKeys.TABLE_EL));
  }

  /** The cell whose area holds the slot at row, col; null when none does. */
  private static ONode getCoveringCell(TableCellsInfo grid, int row, int col)
  {
    if (row < 0 || row >= grid.getRowCount() || col < 0 || col >= grid.getColCount(row))
      return null;
    TableCellInfo info = grid.getTableCellInfoAt(row, col);
    while (info != null && info._cellNode == null)
      info = info.getSpanningTableCellInfo();
    return (info == null) ? null : (ONode) info._cellNode;
  }

  /**
   * The cell crossing the line before row (acrossRow) or before col: one that starts before it
   * and spans over it; null when none does.
   */
  private static ONode getCrossingCell(TableCellsInfo grid, int row, int col, boolean acrossRow)
  {
    ONode cell = getCoveringCell(grid, row, col);
    if (cell == null)
      return null;
    TableCellInfo start = grid.getTableCellInfo(cell);
    return (acrossRow ? start.getRowIndex() < row : start.getColIndex() < col) ? cell : null;
  }

  /** The first cell of the row's own children starting at col or after it; null when none does. */
  private static ONode getCellStartingFrom(TableCellsInfo grid, int row, int col)
  {
    for (int c = col; c < grid.getColCount(row); c++)
    {
      ONode cell = grid.getCellNodeAt(row, c);
      if (cell != null && cell.getParent() == grid.getRowNodeAt(row))
        return cell;
    }
    return null;
  }

  /** Removes the cell starting at row, col. */
  private static void removeCellAt(TableCellsInfo grid, int row, int col)
  {
    ONode cell = grid.getCellNodeAt(row, col);
    if (cell != null && cell.getParent() != null)
      cell.getParent().removeChild(cell);
  }

  /** child inserted into parent before reference, or last when reference is null. */
  private static void insertBefore(ONode parent, ONode child, ONode reference)
  {
    if (reference == null)
      parent.appendChildTo(child);
    else
      parent.insertChildAt(child, parent.indexOf(reference));
  }

  /** A new element of the page's HTML named name, in the namespace of like. */
  private static ONode createLike(ODocument doc, ONode like, String name)
  {
    String namespace = null;
    if (like instanceof OElement)
    {
      XmlKey key = MetadataUtils.getElementXmlKey((OElement) like);
      if (key != null && key.getElementQName() != null)
        namespace = key.getElementQName().getNamespace();
    }
    return doc.createNode(namespace, name);
  }

  /** Sets a span, dropping the attribute when it comes to 1. */
  private static void setSpan(ONode cell, String name, int span)
  {
    if (span <= 1)
      cell.removeAttribute(name);
    else
      cell.setAttribute(name, String.valueOf(span));
  }
}
