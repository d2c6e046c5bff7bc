/*
 * Sets up a page with a bold element and an editable-region begin comment, a proxy view document
 * for that page, and two span place holders in a view div registered under the source nodes'
 * addresses. replaceTemplateTextPlaceHolders then swaps each span for a view node of its source:
 * an element standing for the bold tag, and a region element for the comment. The project context
 * and the view document are set on the document context before that call.
 */
package oracle.jdevimpl.webapp.design.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.webapp.design.DesignTimeDocumentContext;
import oracle.jdevimpl.webapp.design.DesignTimeEngine;
import oracle.jdevimpl.webapp.design.DesignTimeUtil;
import oracle.jdevimpl.webapp.model.content.dom.GenericDocument;
import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.html.OHtmlDocument;
import oracle.jdevimpl.webapp.model.content.dom.view.proxy.ProxyViewDocument;
import oracle.jdevimpl.webapp.model.content.dom.view.proxy.ProxyViewDocumentFactory;
import oracle.jdevimpl.webapp.template.TemplateUtils;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * After a page's tags are rendered, the place holders left for its template text are
 * swapped for view nodes standing for the source (a proxy; the region element for a template's
 * editable region begin marker), mapped to their source nodes.
 */
class TemplateTextUtilsTest
{
  /**
   * Gives only a project file path; nothing is written into it.
   */
  @TempDir
  File dir;

  @Test
  void placeHoldersBecomeViewNodesOfTheirSource()
  {
    GenericDocument page = new OHtmlDocument(0);
    ONode bold = page.createNode(null, "b");
    page.appendChildTo(bold);
    // A comment whose data marks the start of the editable region named Main.
    ONode begin = page.createComment(TemplateUtils.generateEditableRegionBeginData("Main"));
    page.appendChildTo(begin);

    Context context = new Context();
    // The context carries a project in the temporary folder; the page itself is never saved.
    context.setProject(new Project(URLFactory.newFileURL(new File(dir, "web.jpr"))));
    DesignTimeDocumentContext docContext = DesignTimeEngine._mINSTANCE.getDesignTimeDocumentContext(page);
    docContext.setIdeNodeContext(context);
    ProxyViewDocument view =
      (ProxyViewDocument) new ProxyViewDocumentFactory().createViewDocument(page, context, null);
    docContext.setViewDocument(view);
    ONode div = view.createNode(null, "div");
    view.appendChildTo(div);
    ONode boldHolder = view.createNode(null, "span");
    ONode regionHolder = view.createNode(null, "span");
    div.appendChildTo(boldHolder);
    div.appendChildTo(regionHolder);
    // Place holders are registered by the source node's address, while the lookup at the end takes
    // the node itself.
    docContext.addTemplateTextPlaceHolder(DesignTimeUtil.getAddress(bold), boldHolder);
    docContext.addTemplateTextPlaceHolder(DesignTimeUtil.getAddress(begin), regionHolder);

    TemplateTextUtils.replaceTemplateTextPlaceHolders(docContext);

    // Replacement keeps the div's child count and order: each span is swapped in place, not added
    // after it.
    assertEquals(2, div.getChildCount());
    ONode boldView = div.getChildAt(0);
    assertTrue(boldView instanceof OElement);
    assertSame(bold, boldView.getSource());
    // The view document maps the bold source back to the new view node, so lookups by source find
    // it.
    assertSame(boldView, view.getViewNodesFromSourceNode(bold));
    ONode region = div.getChildAt(1);
    // The begin comment becomes an element with the editable-region node name, and its source is
    // still the comment.
    assertEquals(TemplateUtils.getEditableRegionNodeName(), region.getName());
    assertSame(begin, region.getSource());
    // Once replaced, the place holder is no longer registered for the bold node.
    assertNull(docContext.getTemplateTextPlaceHolder(bold));
  }
}
