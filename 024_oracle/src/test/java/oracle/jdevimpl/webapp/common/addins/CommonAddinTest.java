/*
 * Starts the IDE's add-ins and then asks an HTML page model which paste operations apply to a
 * plain-text transfer. It collects the operation classes in the order they are offered, leaving
 * out transient status operations. The list must be exactly the four web-page paste operations, in
 * order.
 */
package oracle.jdevimpl.webapp.common.addins;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.datatransfer.StringSelection;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.javatools.datatransfer.ExtendedTransferable;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webapp.common.datatransfer.TransientStatusOperation;
import oracle.jdevimpl.webapp.common.datatransfer.operation.InsertFormatedTextOperation;
import oracle.jdevimpl.webapp.common.datatransfer.operation.InsertPreFormatedTextOperation;
import oracle.jdevimpl.webapp.common.datatransfer.operation.InsertStringAsMarkupOperation;
import oracle.jdevimpl.webapp.common.datatransfer.operation.URLToNodeOperation;
import oracle.jdevimpl.webapp.html.HtmlXmlModel;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/** From the IDE start, a web page's editing context offers the web pages' paste operations (plain text, formatted,
 * preformatted, project files as nodes). */
class CommonAddinTest
{
  @Test
  void webPageOffersThePasteOperationsFromTheStart() throws Exception
  {
    // The add-ins must be started first, since they register the paste operations the page model's
    // context looks up.
    IdeTestStart.start();
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .parse(new InputSource(new StringReader("<html><body><p></p></body></html>")));
    // The model is given a parsed in-memory document rather than a file.
    HtmlXmlModel model = new HtmlXmlModel(null);
    model.setDocument(doc);

    // A LinkedHashSet of classes keeps the first order seen while dropping repeated registrations.
    Set offered = new LinkedHashSet(); // each start of the add-ins registers them once more
    ExtendedTransferable text = new ExtendedTransferable(new StringSelection("Hello world"));
    for (Iterator i = model.getContext().getOperationManager().getRelevantOperations(text).iterator(); i.hasNext(); )
    {
      Object operation = i.next();
      if (!(operation instanceof TransientStatusOperation)) // HtmlAddin's, for HTML pages
        offered.add(operation.getClass());
    }
    // The expected order is the order the operation manager returns them in.
    assertEquals(List.of(InsertStringAsMarkupOperation.class, InsertFormatedTextOperation.class,
      InsertPreFormatedTextOperation.class, URLToNodeOperation.class), new ArrayList(offered));
  }
}
