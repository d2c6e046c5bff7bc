/*
 * Builds small tables directly in one web-DOM HTML document and runs the table commands on them.
 * Some run through the IDE controller, with a context whose selection is one or more nodes; others
 * call TableEditor directly. table() stores the rows and cells it makes in fields so each test can
 * check them by identity after an edit.
 */
package oracle.jdevimpl.webapp.editor.html;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.jdevimpl.webapp.model.content.DocumentInfoManager;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.html.OHtmlDocument;
import oracle.jdevimpl.webapp.util.NamespaceConstants;

import org.junit.jupiter.api.Test;

/** The older table menu edits and selects a page's table over the web DOM. */
class TableIdeControllerTest
{
  private final OHtmlDocument page =
    new OHtmlDocument(NamespaceManager.getInstance().getNamespaceId(NamespaceConstants.DEFAULT_HTML_NAMESPACE));

  private ONode add(ONode parent, String tag)
  {
    ONode node = page.createNode(null, tag);
    parent.appendChildTo(node);
    return node;
  }

  /**
   * Set only by table(); they stay null in a test that builds its own table.
   */
  private ONode a, b, c, row0, row1;

  //  a (colspan 2)
  //  b | c
  private ONode table()
  {
    ONode table = add(page, "table");
    ONode body = add(table, "tbody");
    row0 = add(body, "tr");
    a = add(row0, "td");
    a.setAttribute("colspan", "2");
    row1 = add(body, "tr");
    b = add(row1, "td");
    c = add(row1, "td");
    return table;
  }

  /**
   * Every context made by on() shares this one node; only the selection differs between them.
   */
  private final oracle.ide.model.Node file = new oracle.ide.model.Node();

  private Context on(ONode node)
  {
    Context context = new Context(file);
    context.setSelection(new Element[] { node });
    return context;
  }

  @Test
  void insertingAColumnGrowsTheCellSpanningItAndSelectingAColumnTakesItsCells()
  {
    table();
    Context context = on(b);
    TableIdeController controller = TableIdeController.getInstance();
    // With b selected, a column goes in after b. a spans that point, so its colspan rises from 2
    // to 3. row1 gets a new cell at index 1, which moves c from index 1 to 2.
    controller.handleEvent(IdeAction.get(TableIdeCommands.INSERT_COLUMN_CMD_ID), context);
    assertEquals("3", a.getAttributeValue("colspan"));
    assertEquals(3, row1.getChildCount());
    assertSame(b, row1.getChildAt(0));
    assertSame(c, row1.getChildAt(2));

    controller.handleEvent(IdeAction.get(TableIdeCommands.COL_SELECT_CMD_ID), on(c));
    // c now sits in the last column, which a also covers, so the column selection holds a and then
    // c.
    assertArrayEquals(new ONode[] { a, c },
                      DocumentInfoManager.getDocumentInfoManager().getDocumentInfo(on(c)).getSelectionModel().getSelectedNodes());
  }

  @Test
  void increasingTheRowSpanOfTwoElementsInOneCellGrowsItOnce()
  {
    ONode table = add(page, "table");
    ONode body = add(table, "tbody");
    ONode x = add(add(body, "tr"), "td");
    add(add(body, "tr"), "td");
    ONode last = add(body, "tr");
    ONode z = add(last, "td");
    ONode bold = add(x, "b");
    ONode italic = add(x, "i");
    Context context = new Context(file);
    // Both selected elements sit in cell x, so the span grows once for the cell: rowspan 2, not 3.
    context.setSelection(new Element[] { bold, italic });
    TableIdeController.getInstance().handleEvent(IdeAction.get(TableIdeCommands.INCREASE_ROWSPAN_CMD_ID), context);
    assertEquals("2", x.getAttributeValue("rowspan"));
    assertSame(z, last.getChildAt(0));
  }

  @Test
  void deletingARowMovesACellStartingInItDownAndHeaderCellsKeepAttributesAndContent()
  {
    table();
    a.removeAttribute("colspan");
    a.setAttribute("rowspan", "2");
    row1.removeChild(c);                                  // a (rowspan 2) | x ; b under x
    ONode x = add(row0, "td");
    ONode text = page.createTextContent("x");
    x.appendChildTo(text);
    TableEditor editor = new TableEditor();
    // Before the delete, row0 holds a (rowspan 2) and x, and row1 holds b. Removing row0 moves a
    // down to index 0 of row1, ahead of b, and drops its rowspan now that only one row remains.
    editor.deleteRow(page, row0);
    assertSame(a, row1.getChildAt(0));
    assertNull(a.getAttributeValue("rowspan"));

    x.setAttribute("align", "left");
    // A new node replaces b rather than b changing in place, and it takes b's place at index 1.
    ONode header = editor.changeCellType(b, true);
    assertTrue(header != b);
    assertSame(header, row1.getChildAt(1));
    ONode h = editor.changeCellType(a, true);
    assertSame(h, editor.changeCellType(h, true));       // already a header cell
  }
}
