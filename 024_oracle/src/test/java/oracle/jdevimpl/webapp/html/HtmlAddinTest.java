/*
 * Tests that, once the IDE start has registered the add-ins, a selection transferable provider for
 * HTML models removes a whole table row when it is given all of the row's cells. The page is
 * parsed into a DOM and wrapped in an HtmlXmlModel with a context attached. The registered
 * providers are then tried in turn until one reports handled nodes.
 */
package oracle.jdevimpl.webapp.html;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webapp.common.datatransfer.SelectionTransferableProvider;
import oracle.jdevimpl.webapp.common.datatransfer.SelectionTransferableRegistry;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** From the IDE start, cutting a whole table row out of an HTML page removes the row. */
class HtmlAddinTest
{
  @Test
  void cuttingATableRowRemovesItFromTheStart() throws Exception
  {
    IdeTestStart.start();
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // A namespace-aware parse matches the way the model's documents are built elsewhere in these
    // tests.
    factory.setNamespaceAware(true);
    Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(
      "<html><body><table><tr><td>a</td><td>b</td></tr><tr><td>c</td><td>d</td></tr></table></body></html>")));
    HtmlXmlModel model = new HtmlXmlModel(null);
    model.setDocument(doc);
    model.attachContext(new JDevXmlContext(doc));
    NodeList cells = doc.getElementsByTagName("td");
    // Both cells of the first row are passed, so the whole row is selected.
    List firstRow = Arrays.asList(cells.item(0), cells.item(1));

    int handled = 0; // each start of the add-ins registers the providers once more
    // The loop stops at the first provider that handles anything, so a duplicate registration
    // can't also remove the second row.
    for (Iterator i = SelectionTransferableRegistry.getSelectionTransferableProviders(HtmlXmlModel.class).iterator();
         i.hasNext() && handled == 0; )
      handled = ((SelectionTransferableProvider) i.next()).deleteNodes(model, firstRow).size();

    // The two cells give one handled result, and afterwards one row remains, the one that starts
    // with cell c.
    assertEquals(1, handled);
    assertEquals(1, doc.getElementsByTagName("tr").getLength());
    assertEquals("c", doc.getElementsByTagName("td").item(0).getTextContent());
  }
}
