/*
 * Tests two parts of an HTML page's XML context. The paste test gets the context's paste action,
 * puts text on the context's clipboard and sets a range over the body's two paragraphs. It then
 * registers a recording provider for XmlModel, so the action's replace call can be checked for the
 * pasted text and the number of nodes in the range, and unregisters it in finally. The grammar
 * test sets a DOCTYPE that points at a small DTD, attaches the context to the model, and expects
 * the node's grammar provider to answer from that DTD for the null namespace and to give nothing
 * for XHTML.
 */
package oracle.jdevimpl.webapp.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.Action;

import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.jdevimpl.webapp.common.action.PasteAction;
import oracle.jdevimpl.webapp.common.datatransfer.SelectionTransferableProvider;
import oracle.jdevimpl.webapp.common.datatransfer.SelectionTransferableRegistry;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** An HTML page's XML context: the web paste over a range selection, and the page's HTML grammar. */
class HtmlXmlContextTest
{
  @TempDir
  File dir;

  /** Replaces a selection with the clipboard's text, and records what it was given. */
  static class TextProvider implements SelectionTransferableProvider
  {
    /**
     * Each replace call appends two entries: the transferred data, and then the number of nodes in
     * the selected range.
     */
    final List<Object> pasted = new ArrayList<Object>();
    /**
     * These members do nothing or report nothing handled; the test's checks depend only on
     * replaceSelection.
     */
    public void validateTransferable(Selection selection, AbstractModel owningModel) { }
    public Collection deleteNodes(AbstractModel model, Collection selectedNodes) { return Collections.EMPTY_LIST; }
    public boolean deleteTransferable(Selection selection) { return false; }
    public boolean canReplaceSelection(Selection selection, DataFlavor flavor, Transferable transferable)
    {
      // Only the plain string flavor is accepted, which is the flavor a StringSelection offers.
      return DataFlavor.stringFlavor.equals(flavor);
    }
    public Node replaceSelection(Selection selection, String transactionName, DataFlavor flavor,
                                 Transferable transferable, boolean isCopyPaste)
    {
      try
      {
        pasted.add(transferable.getTransferData(flavor));
      }
      catch (Exception e)
      {
        // A failure to read the data is rethrown unchecked, so the paste fails and the test fails
        // with it.
        throw new IllegalStateException(e);
      }
      // Counts the nodes in the range with the model's own tree traversal; the range over the two
      // paragraphs is expected to give 2.
      pasted.add(selection.getRangeSelection().getNodesInRange(selection.getModel().getTreeTraversal()).size());
      // The test doesn't check the returned node, only the values this call recorded.
      return null;
    }
  }

  @Test
  void pasteOverARangeSelectionReplacesTheRange() throws Exception
  {
    File page = new File(dir, "index.html");
    Files.writeString(page.toPath(), "<html><body><p>one</p><p>two</p></body></html>");
    HtmlSourceNode node = new HtmlSourceNode(page.toURI().toURL());
    XmlContext context = node.getXmlContext(null);
    // The paste action and the grammar checks below rely on the node's context being the HTML one.
    assertTrue(context instanceof HtmlXmlContext);
    XmlModel model = node.getModel(null);

    Action paste = context.createModelAction(PasteAction.PASTE_COMMAND, model);
    assertTrue(paste instanceof PasteAction);
    // The action is created for this model and holds on to it.
    assertSame(model, ((PasteAction) paste).getModel());

    // The markup goes on the clipboard as a plain string, and the provider receives it as that
    // same text.
    context.getClipboardManager().setContents(new StringSelection("<b>new</b>"));
    Element body = (Element) model.getDocument().getElementsByTagName("body").item(0);
    // no cursor and no range: the library's paste has nowhere to go
    assertTrue(!paste.isEnabled());
    // The range runs from before the first paragraph to after the last one, so it covers both p
    // elements of the body.
    model.getSelection().setRangeSelection(model.getSelection().createDomRange(
      DomPositionFactory.before(body.getFirstChild()), DomPositionFactory.after(body.getLastChild())));
    // Once a range is set, paste is enabled.
    assertTrue(paste.isEnabled());

    TextProvider provider = new TextProvider();
    // The provider is registered only around the action and removed in finally, so later pastes in
    // other tests can't reach it.
    SelectionTransferableRegistry.registerSelectionTransferableProvider(XmlModel.class, provider);
    try
    {
      paste.actionPerformed(new ActionEvent(this, 0, PasteAction.PASTE_COMMAND));
    }
    finally
    {
      SelectionTransferableRegistry.unregisterSelectionTransferableProvider(XmlModel.class, provider);
    }
    // A single replace call is expected: the pasted string, then 2 for the two paragraphs in the
    // range.
    assertEquals(List.of("<b>new</b>", 2), provider.pasted);
  }

  @Test
  void theDoctypeSetForThePageGivesItsHtmlGrammarOnceTheContextIsAttached() throws Exception
  {
    // The DTD declares title but not table, so finding title and not table shows that the grammar
    // came from this file.
    File dtd = new File(dir, "page.dtd");
    Files.writeString(dtd.toPath(),
      "<!ELEMENT html (head, body)>\n<!ELEMENT head (title)>\n<!ELEMENT title (#PCDATA)>\n"
      + "<!ELEMENT body (#PCDATA|p)*>\n<!ELEMENT p (#PCDATA)*>\n");
    File page = new File(dir, "plain.html");
    Files.writeString(page.toPath(), "<html><head><title>t</title></head><body/></html>");
    HtmlSourceNode node = new HtmlSourceNode(page.toURI().toURL());

    // The grammar provider is taken before the DOCTYPE is set, so this same object has to reflect
    // the change afterwards.
    GrammarProvider grammars = node.getGrammarProvider(null);
    assertTrue(grammars instanceof HtmlSourceNode.SimpleHtmlGrammarProvider);

    HtmlXmlContext context = (HtmlXmlContext) node.getXmlContext(null);
    // There is no public id; the DTD's file URI serves as the system id and html as the root
    // element name.
    context.setDoctype((String) null, dtd.toURI().toString(), "html", false);
    // Attaching the context to the model comes after setting the DOCTYPE, and this is the point at
    // which the test expects the DTD's grammar to apply.
    node.getModel(null).attachContext(context);
    assertNotNull(grammars.getGrammarForNamespace(null).getElementDefByName("title"));
    // the DOCTYPE's grammar, not the default HTML 4.01 one
    assertNull(grammars.getGrammarForNamespace(null).getElementDefByName("table"));
    // The page is served only in the null namespace, so the XHTML namespace gets no grammar.
    assertNull(grammars.getGrammarForNamespace("http://www.w3.org/1999/xhtml"));
  }
}
