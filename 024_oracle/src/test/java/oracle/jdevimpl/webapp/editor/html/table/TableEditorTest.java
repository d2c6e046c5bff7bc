/*
 * Parses a two-row table with a rowspan and a colspan through the JDK DOM parser and runs this
 * package's table edits on it. The edits covered are inserting a row, deleting a column, merging
 * two cells and copying rows of unequal length. Each check reads counts, spans or text back from
 * the changed tree.
 */
package oracle.jdevimpl.webapp.editor.html.table;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/** The table edits keep a table's grid whole: cells spanning over an edited row or column change their span. */
class TableEditorTest
{
  private static Document page() throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    // Grid: a covers column 0 of both rows, and b covers columns 1 and 2 of row 0. In row 1, c is
    // in column 1 and d in column 2.
    return factory.newDocumentBuilder().parse(new InputSource(new StringReader(
      "<html><body><table><tr><td rowspan='2'>a</td><td colspan='2'>b</td></tr>"
      + "<tr><td>c</td><td>d</td></tr></table></body></html>")));
  }

  private static Element td(Document doc, int i)
  {
    return (Element) doc.getElementsByTagName("td").item(i);
  }

  @Test
  void insertingARowWithinASpanGrowsTheSpan() throws Exception
  {
    Document doc = page();
    // The row goes in at index 1, between the two rows, where a's span already reaches. a grows
    // from 2 to 3, and the new row needs cells only for columns 1 and 2.
    new TableEditor().insertRow(doc, doc.getElementsByTagName("tr").item(0), 1, true);
    assertEquals(3, doc.getElementsByTagName("tr").getLength());
    assertEquals("3", td(doc, 0).getAttribute("rowspan"));            // a spans the new row
    assertEquals(2, doc.getElementsByTagName("tr").item(1).getChildNodes().getLength());
  }

  @Test
  void deletingAColumnShrinksTheCellsSpanningIt() throws Exception
  {
    Document doc = page();
    new TableEditor().deleteColumn(doc, td(doc, 3));                  // d, column 2
    // getAttribute gives an empty string for a missing attribute, so b's colspan is removed rather
    // than set to 1.
    assertEquals("", td(doc, 1).getAttribute("colspan"));             // b now one column
    assertEquals(3, doc.getElementsByTagName("td").getLength());
  }

  @Test
  void mergingCellsMovesTheirContentIntoTheFirst() throws Exception
  {
    Document doc = page();
    // c and d sit side by side in row 1, so the selection is one row by two columns, starting at
    // row 1, column 1.
    TableSelectionData selection =
      TableSelectionData.createTableSelectionData(new org.w3c.dom.Node[] { td(doc, 2), td(doc, 3) });
    Element merged = (Element) new TableEditor().mergeCells(doc, selection.getTableCellsInfo(),
      selection.getFirstCellRowIndex(), selection.getFirstCellColIndex(), selection.getRowCount(),
      selection.getColCount());
    assertEquals("cd", merged.getTextContent());
    assertEquals("2", merged.getAttribute("colspan"));
    assertEquals(3, doc.getElementsByTagName("td").getLength());
  }

  @Test
  void copyingRowsOfUnequalLengthCopiesTheirCells() throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(
      "<table><tr><td>a</td></tr><tr><td>b</td><td>c</td></tr><tr><td>d</td></tr></table>")));
    org.w3c.dom.NodeList rows = doc.getElementsByTagName("tr");
    TableSelectionData selection = TableSelectionData.createTableSelectionData(
      new org.w3c.dom.Node[] { rows.item(0), rows.item(1), rows.item(2) });
    Element copy = (Element) TableUtil.getTableToInsert(selection);
    // The rows hold 1, 2 and 1 cells; the copy keeps all four cells' text in document order.
    assertEquals("abcd", copy.getTextContent());
  }
}
