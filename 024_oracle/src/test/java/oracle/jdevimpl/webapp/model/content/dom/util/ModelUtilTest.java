/*
 * Tests ModelUtil's tree walks on one small table built in an HTML document. It covers the nearest
 * ancestor of given element kinds, stepping between text leaves in document order, and the deepest
 * common ancestor. It also covers collecting elements by tag name and checking whether a node
 * still reaches the document. A subtree is detached last, since that changes the answer of the
 * hierarchy check.
 */
package oracle.jdevimpl.webapp.model.content.dom.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.html.OHtmlDocument;
import oracle.jdevimpl.webapp.util.NamespaceConstants;

import org.junit.jupiter.api.Test;

/** The tree walks the page editor's table commands and word moves rest on. */
class ModelUtilTest
{
  /**
   * JUnit makes a new test instance for each test method, so each method gets a fresh document.
   */
  private final OHtmlDocument page =
    new OHtmlDocument(NamespaceManager.getInstance().getNamespaceId(NamespaceConstants.DEFAULT_HTML_NAMESPACE));

  /**
   * Creates an element with no namespace, appends it as the last child and returns it, so calls
   * can nest.
   */
  private ONode add(ONode parent, String tag)
  {
    ONode node = page.createNode(null, tag);
    parent.appendChildTo(node);
    return node;
  }

  private ONode text(ONode parent, String s)
  {
    ONode node = page.createTextContent(s);
    parent.appendChildTo(node);
    return node;
  }

  @Test
  void ancestorsLeavesAndCommonAncestors()
  {
    // <table><tr><td>a</td><th><b>b</b>c</th></tr></table>
    ONode table = add(page, "table");
    ONode tr = add(table, "tr");
    ONode td = add(tr, "td");
    ONode a = text(td, "a");
    ONode th = add(tr, "th");
    ONode bold = add(th, "b");
    ONode b = text(bold, "b");
    ONode c = text(th, "c");

    Object[] cells = { HtmlMetadataKeys.TD_EL, HtmlMetadataKeys.TH_EL };
    // The search starts at the node and climbs. The text b and its bold element are not cells, so
    // th is the first match.
    assertSame(th, ModelUtil.getAncestor(b, cells));
    assertSame(td, ModelUtil.getAncestor(td, cells));                  // the node itself counts
    assertSame(table, ModelUtil.getAncestor(b, HtmlMetadataKeys.TABLE_EL));
    assertNull(ModelUtil.getAncestor(b, HtmlMetadataKeys.TABLE_EL, tr)); // the search stops below tr
    // No tr lies above table, so the search runs out at the root and returns null.
    assertNull(ModelUtil.getAncestor(table, HtmlMetadataKeys.TR_EL));

    // leaves in document order, across element boundaries
    assertSame(b, ModelUtil.getNextLeafNode(a));
    // The leaf order crosses element ends: after the text inside the bold element comes c, th's
    // own text. c is the last leaf, so null follows it.
    assertSame(c, ModelUtil.getNextLeafNode(b));
    assertNull(ModelUtil.getNextLeafNode(c));
    assertSame(a, ModelUtil.getPrevLeafNode(b));
    assertNull(ModelUtil.getPrevLeafNode(a));

    // a sits under td and c under th, so the nearest node above both is the row.
    assertSame(tr, ModelUtil.findCommonAncestor(a, c));
    // When one node is an ancestor of the other, that node itself is the answer.
    assertSame(th, ModelUtil.findCommonAncestor(th, b));

    // elements by name, nested ones too, in document order (the text "b" is no element)
    assertEquals(java.util.List.of(bold), ModelUtil.getAllElements(page, "b"));
    assertEquals(java.util.List.of(td), ModelUtil.getAllElements(page, "td"));

    assertTrue(ModelUtil.isInDocumentHierarchy(b));
    // Removing th detaches the bold element and its text too. The text still has a parent, but
    // that chain no longer reaches the page.
    tr.removeChild(th);
    assertFalse(ModelUtil.isInDocumentHierarchy(b));
  }
}
