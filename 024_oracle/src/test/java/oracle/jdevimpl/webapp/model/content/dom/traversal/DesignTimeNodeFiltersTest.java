package oracle.jdevimpl.webapp.model.content.dom.traversal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.ContainerElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.html.OHtmlDocument;
import oracle.jdevimpl.webapp.util.NamespaceConstants;

import org.junit.jupiter.api.Test;

/** The node filters the design time walks a page with: by element kind, by tag library, and combined. */
class DesignTimeNodeFiltersTest
{
  private static final String FACES_CORE = "http://java.sun.com/jsf/core";
  private static final String FACES_HTML = "http://java.sun.com/jsf/html";

  private static String walk(OHtmlDocument page, NodeFilter filter)
  {
    NodeIterator it = page.createNodeIterator(page, filter);
    StringBuilder names = new StringBuilder();
    for (ONode n = it.nextNode(); n != null; n = it.nextNode())
      names.append(n.getQualifiedName()).append('|');
    it.detach();
    return names.toString();
  }

  @Test
  void aPageIsWalkedByElementKindByTagLibraryAndByTheirCombination()
  {
    OHtmlDocument page = new OHtmlDocument(
      NamespaceManager.getInstance().getNamespaceId(NamespaceConstants.DEFAULT_HTML_NAMESPACE));
    ContainerElement body = (ContainerElement) page.createNode(null, "body");
    ContainerElement view = (ContainerElement) page.createNode(FACES_CORE, "view");
    ContainerElement table = (ContainerElement) page.createNode(null, "table");
    ContainerElement td = (ContainerElement) page.createNode(null, "td");
    ONode output = page.createNode(FACES_HTML, "outputText");
    page.appendChildTo(body);
    body.appendChildTo(view);
    view.appendChildTo(table);
    table.appendChildTo(td);
    td.appendChildTo(output);
    td.appendChildTo(page.createComment("note"));

    // by element kind: the body and cells, found inside a tag library's element too
    assertEquals("body|td|",
                 walk(page, new MetadataNodeFilter(new Object[] { HtmlMetadataKeys.BODY_EL, HtmlMetadataKeys.TD_EL })));
    // tag-library elements: any of them, or those of the named libraries only
    assertEquals("view|outputText|", walk(page, new ForeignNamespaceFilter()).replaceAll("[a-z]+:", ""));
    assertEquals(1, walk(page, new ForeignNamespaceFilter(new String[] { FACES_CORE })).split("\\|").length);
    // the page's own nodes that are not comments: neither tag-library elements nor the comment
    String own = walk(page, new AndNodeFilter(new NotNodeFilter(new ForeignNamespaceFilter()),
                                              new NotNodeFilter(new CommentFilter())));
    assertEquals("body|table|td|", own.replace(page.getQualifiedName() + "|", ""));
  }
}
