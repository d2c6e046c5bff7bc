/*
 * Lays out a four-row table with row and column spans and builds its cell grid with
 * getTableCellsInfo. It checks which node owns each slot and which slots are marked as spanned. It
 * then walks the same table with the next and previous cell and row helpers.
 */
package oracle.jdevimpl.webapp.editor.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.html.OHtmlDocument;
import oracle.jdevimpl.webapp.util.NamespaceConstants;

import org.junit.jupiter.api.Test;

/** The page editor's table commands place a table's cells on a grid by their row and column spans. */
class TableUtilTest
{
  private final OHtmlDocument page =
    new OHtmlDocument(NamespaceManager.getInstance().getNamespaceId(NamespaceConstants.DEFAULT_HTML_NAMESPACE));

  private ONode add(ONode parent, String tag)
  {
    ONode node = page.createNode(null, tag);
    parent.appendChildTo(node);
    return node;
  }

  @Test
  void cellsTakeTheSlotsTheirSpansLeaveFree()
  {
    //  a (rowspan 3) | b (colspan 2)
    //                | c | d
    //                | e (rowspan 0 counts as 1)
    //  f
    ONode table = add(page, "table");
    ONode body = add(table, "tbody");
    ONode row0 = add(body, "tr");
    ONode a = add(row0, "td");
    a.setAttribute("rowspan", "3");
    ONode b = add(row0, "td");
    b.setAttribute("colspan", "2");
    ONode row1 = add(body, "tr");
    ONode c = add(row1, "td");
    ONode d = add(row1, "th");
    ONode row2 = add(body, "tr");
    ONode e = add(row2, "td");
    e.setAttribute("rowspan", "0");
    ONode f = add(add(body, "tr"), "td");

    // Trace: a fills column 0 of rows 0 to 2, and b fills columns 1 and 2 of row 0. In row 1,
    // column 0 is taken, so c lands in column 1 and d in column 2. In row 2, e lands in column 1.
    // In row 3, column 0 is free again, so f takes it. The widest row makes 3 columns.
    TableCellsInfo grid = TableUtil.getTableCellsInfo(table);
    assertSame(table, grid.getTableNode());
    assertSame(row1, grid.getRowNodeAt(1));
    assertSame(a, grid.getCellNodeAt(0, 0));
    assertSame(b, grid.getCellNodeAt(0, 1));
    assertNull(grid.getCellNodeAt(0, 2));            // b's second column
    // A slot below a rowspan has a spanned row status rather than a cell of its own.
    assertEquals(TableCellInfo.STATUS_SPANNED, grid.getTableCellInfoAt(1, 0).getRowStatus());
    assertSame(c, grid.getCellNodeAt(1, 1));
    assertSame(d, grid.getCellNodeAt(1, 2));
    assertEquals(TableCellInfo.STATUS_SPANNED, grid.getTableCellInfoAt(2, 0).getRowStatus());
    assertSame(e, grid.getCellNodeAt(2, 1));
    assertSame(f, grid.getCellNodeAt(3, 0));           // a's span ends at row 3
    assertEquals(3, grid.getColCount());

    // moving between cells and rows
    assertSame(d, TableUtil.getNextCellInThisRow(c));
    // d ends row 1; getNextCell, unlike getNextCellInThisRow, goes on into row 2 and gives e.
    assertNull(TableUtil.getNextCellInThisRow(d));
    assertSame(e, TableUtil.getNextCell(d));
    assertSame(row2, TableUtil.getNextRow(row1));
    assertSame(d, TableUtil.getPreviousCell(e));
    assertEquals(2, TableUtil.getRowIndex(table, row2));
  }
}
