package oracle.jdevimpl.webapp.editor.html;

import java.util.ArrayList;
import java.util.List;

import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.content.SelectionModel;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelUtil;

/**
 * The page editor's selection of whole table columns and rows: every cell whose area crosses the
 * column (row) of a cell, by the table's cell grid.
 */
public class SelectionController
{
  /** Selects the cells of the column(s) cell covers. */
  public static void columnSelection(SelectionModel selectionModel, ONode cell)
  {
    select(selectionModel, cell, false);
  }

  /** Selects the cells of the row(s) cell covers. */
  public static void rowSelection(SelectionModel selectionModel, ONode cell)
  {
    select(selectionModel, cell, true);
  }

  private static void select(SelectionModel selectionModel, ONode cell, boolean byRow)
  {
    TableCellsInfo grid = TableUtil.getTableCellsInfo(ModelUtil.getAncestor(cell, HtmlMetadataKeys.TABLE_EL));
    TableCellInfo info = grid.getTableCellInfo(cell);
    if (info == null)
      return;
    int first = byRow ? info.getRowIndex() : info.getColIndex();
    int last = first + (byRow ? TableUtil.getRowSpan(cell) : TableUtil.getColSpan(cell)) - 1;
    List cells = new ArrayList();
    for (int row = 0; row < grid.getRowCount(); row++)
    {
      for (int col = 0; col < grid.getColCount(row); col++)
      {
        int at = byRow ? row : col;
        if (at < first || at > last)
          continue;
        TableCellInfo slot = grid.getTableCellInfoAt(row, col);
        while (slot != null && slot._cellNode == null)
          slot = slot.getSpanningTableCellInfo();
        if (slot != null && !cells.contains(slot._cellNode))
          cells.add(slot._cellNode);
      }
    }
    selectionModel.setSelection((ONode[]) cells.toArray(new ONode[cells.size()]));
  }
}
