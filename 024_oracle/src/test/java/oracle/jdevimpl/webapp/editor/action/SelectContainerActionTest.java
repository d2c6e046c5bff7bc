/*
 * Loads a temporary XHTML page into an XML model and selects both paragraphs in a view of it. It
 * then runs Select Container twice: first the selection becomes the paragraphs' shared parent,
 * then that parent's parent. With the root element selected, the action must turn itself off.
 */
package oracle.jdevimpl.webapp.editor.action;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlView;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Node;

/** The page editor's Select Container: the selection climbs to the node holding it, never to the document. */
class SelectContainerActionTest
{
  @Test
  void theSelectionMovesToItsContainerUpToTheRootElement(@TempDir Path dir) throws Exception
  {
    Path page = dir.resolve("page.xhtml");
    Files.write(page, "<html><body><div><p>Hi</p><p>there</p></div></body></html>".getBytes("UTF-8"));
    XmlModel model = new XMLSourceNode(page.toUri().toURL()).getModel(null);
    XmlView view = new XmlView(model);
    Node first = model.getDocument().getElementsByTagName("p").item(0);
    Node second = model.getDocument().getElementsByTagName("p").item(1);
    // set replaces the selection and add extends it, so two nodes are selected before the action
    // first runs.
    view.getSelection().set(first);
    view.getSelection().add(second);

    SelectContainerAction action = new SelectContainerAction("Select Container");
    action.setModel(view);
    assertTrue(action.isEnabled());
    action.actionPerformed(null);   // two paragraphs: their common ancestor, the div
    Node div = first.getParentNode();
    assertSame(div, view.getSelection().getFirstSelectedNode());
    action.actionPerformed(null);   // one node: its parent
    assertSame(div.getParentNode(), view.getSelection().getFirstSelectedNode());

    view.getSelection().set(model.getDocument().getDocumentElement());
    // updateEnabled is called explicitly after the selection change so that isEnabled reflects the
    // root-element selection.
    action.updateEnabled();
    assertFalse(action.isEnabled());
  }
}
