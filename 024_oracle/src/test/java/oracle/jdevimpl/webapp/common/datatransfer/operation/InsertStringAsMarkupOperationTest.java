/*
 * Loads a small XHTML page into an XML model and checks InsertStringAsMarkupOperation. The
 * operation offers one paste target for a plain string and none when the transfer also carries
 * HTML text. Applying the offered data inside the p element inserts the text with its run of
 * spaces, tabs and line breaks reduced to one space.
 */
package oracle.jdevimpl.webapp.common.datatransfer.operation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.datatransfer.operation.DataAndPositions;
import oracle.javatools.datatransfer.ExtendedTransferable;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.jdevimpl.webapp.common.datatransfer.DataTransferUtils;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Node;

/** The web pages' paste of plain text: offered for a string (not for HTML text), runs of white space collapsed. */
class InsertStringAsMarkupOperationTest
{
  @Test
  void pastedTextGoesInWithItsWhiteSpaceCollapsed(@TempDir Path dir) throws Exception
  {
    Path page = dir.resolve("page.xhtml");
    Files.write(page, "<html><body><p></p></body></html>".getBytes("UTF-8"));
    // The model comes from a source node on the written file, so the document is parsed from disk.
    XmlModel model = new XMLSourceNode(page.toUri().toURL()).getModel(null);
    Node p = model.getDocument().getElementsByTagName("p").item(0);

    InsertStringAsMarkupOperation op = new InsertStringAsMarkupOperation();
    ExtendedTransferable text = new ExtendedTransferable(new StringSelection("Hello \r\n\t  world"));
    // A transfer carrying only a plain string gets exactly one data and position choice.
    List offered = op.getApplicableDataAndPositions(model, null, text);
    assertEquals(1, offered.size());
    ExtendedTransferable html = new ExtendedTransferable(new StringSelection("x"));
    // Once an HTML text flavor is added, the operation declines, leaving the paste to an
    // HTML-aware operation.
    html.addData(DataTransferUtils.HTML_TEXT_FLAVOR, "<b>x</b>");
    assertTrue(op.getApplicableDataAndPositions(model, null, html).isEmpty());

    TransferDataInfo data = ((DataAndPositions) offered.get(0)).getData();
    assertEquals(DataFlavor.stringFlavor, data.getDataFlavor());
    assertTrue(op.apply(model, DomPositionFactory.inside(p), data, null));
    // "Hello \r\n\t  world" collapses to "Hello world": space, CR, LF, tab and two spaces become a
    // single space.
    assertEquals("Hello world", model.getDocument().getElementsByTagName("p").item(0).getTextContent());
  }
}
