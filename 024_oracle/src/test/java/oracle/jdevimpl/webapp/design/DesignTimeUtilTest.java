/*
 * Uses the shared engine to find the renderer of a JSF commandButton tag, then records view nodes
 * as rendered for that tag and checks that they point back to it. Collapsing the tag puts it on
 * the invisible list and removes the recorded nodes. The view document is set on the document
 * context before any view node is created.
 */
package oracle.jdevimpl.webapp.design;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.jdevimpl.webapp.design.renderer.FacesActionRenderer;
import oracle.jdevimpl.webapp.model.content.dom.GenericDocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.html.OHtmlDocument;
import oracle.jdevimpl.webapp.model.content.dom.view.proxy.ProxyViewDocumentFactory;

import org.junit.jupiter.api.Test;

/** The design time of a page: the renderer of a tag by its namespace, the view nodes rendered for a tag. */
class DesignTimeUtilTest
{
  @Test
  void findsATagsRendererAndKeepsTheViewNodesRenderedForIt()
  {
    GenericDocument page = new OHtmlDocument(0);
    ONode tag = page.createNode("http://java.sun.com/jsf/html", "commandButton");
    // The tag is appended to the page so that the lookups below run on a node inside the
    // configured page.
    page.appendChildTo(tag);
    DesignTimeDocumentContext docContext = DesignTimeEngine._mINSTANCE.getDesignTimeDocumentContext(page);
    // The JSF HTML namespace maps to the faces action renderer by default, which the engine test
    // lists as well.
    assertTrue(DesignTimeEngine._mINSTANCE.findDesignTimeRenderer(tag) instanceof FacesActionRenderer);
    assertTrue(DesignTimeUtil.isActionRenderer(DesignTimeEngine._mINSTANCE.findDesignTimeRenderer(tag)));

    docContext.setViewDocument(new ProxyViewDocumentFactory().createViewDocument(page, new Context(), null));
    ONode input = docContext.getViewDocument().createNode(null, "input");
    ONode label = docContext.getViewDocument().createNode(null, "span");
    ArrayList rendered = new ArrayList(List.of(input, label));
    // Mapping both nodes makes the tag each node's source (checked for input below) and stores the
    // list for getdtrNodes.
    DesignTimeUtil.mapdtrNodes(docContext, tag, rendered);
    assertEquals(rendered, DesignTimeUtil.getdtrNodes(docContext, tag));
    assertSame(tag, input.getSource());

    // collapsing the tag drops what was rendered for it
    DesignTimeUtil.INVISIBLE_LIST.clear();
    DesignTimeEngine._mINSTANCE.collapse(tag);
    assertTrue(DesignTimeUtil.INVISIBLE_LIST.contains(tag));
    // After the collapse no list is kept for the tag: the lookup gives null, not an empty list.
    assertNull(DesignTimeUtil.getdtrNodes(docContext, tag));
  }
}
