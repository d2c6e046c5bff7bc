/*
 * Sets up a page node with its XML context and a palette item that points at a CSS file, then runs
 * the CSS palette editor's drag action on that context. The fragment flavor is checked both before
 * and after invoke, because the editor offers a document fragment only once the drag has run. The
 * fragment is then read back a second time to check that it is built once and reused.
 */
package oracle.jdevimpl.webapp.css.palette;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.ide.Context;
import oracle.ideimpl.palette.PaletteItemImpl;
import oracle.jdevimpl.webapp.html.HtmlSourceNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;

/** A style sheet dragged from the palette onto a page (outside a project: no copy to make) is a link element. */
class CSSEditorTest
{
  @Test
  void aDraggedStyleSheetIsALinkElement(@TempDir File dir) throws Exception
  {
    File css = new File(dir, "site.css");
    Files.writeString(css.toPath(), "body { color: black }");
    File page = new File(dir, "index.html");
    Files.writeString(page.toPath(), "<html><head></head><body></body></html>");
    HtmlSourceNode node = new HtmlSourceNode(page.toURI().toURL());
    Context context = new Context(node);
    context.setProperty(JDevXmlContext.class.getName(), node.getXmlContext(null));
    context.setElement(new PaletteItemImpl("site CSS", "site CSS", css.getPath()));

    CSSEditor editor = new CSSEditor();
    assertFalse(editor.isDataFlavorSupported(XmlTransferUtils.FLAVOR_DOCUMENTFRAGMENT), "nothing before the drag");
    // Of the three string arguments only the third, "DND", is set; invoke returns true, and from
    // then on the fragment flavor is offered.
    assertTrue(editor.invoke(context, new String[] { "", "", "DND" }));
    assertTrue(editor.isDataFlavorSupported(XmlTransferUtils.FLAVOR_DOCUMENTFRAGMENT));
    DocumentFragment dropped = (DocumentFragment) editor.getTransferData(XmlTransferUtils.FLAVOR_DOCUMENTFRAGMENT);
    // The link is the fragment's first child and carries rel and media values set by the editor,
    // not taken from the style sheet's text.
    Element link = (Element) dropped.getFirstChild();
    assertEquals("link", link.getLocalName());
    assertEquals("stylesheet", link.getAttribute("rel"));
    assertEquals("screen", link.getAttribute("media"));
    assertSame(dropped, editor.getTransferData(XmlTransferUtils.FLAVOR_DOCUMENTFRAGMENT), "made once");
  }
}
