/*
 * Tests deleteAtCursorLocation with a cursor inside the href value "abc", passing null for its
 * first two arguments.
 */
package oracle.jdevimpl.webapp.model.content.dom.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.grammar.QualifiedName;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/** The page editor's Delete and Backspace at a cursor. */
class ModelDomUtilTest
{
  @Test
  void deleteInAnAttributeValueDeletesNothingAtItsEnds() throws Exception
  {
    Element a = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("a");
    a.setAttribute("href", "abc");
    QualifiedName href = QualifiedName.getQualifiedName(null, "href");
    // Offset 0 with false and offset 3 with true are the two ends where nothing lies in the chosen
    // direction. Both calls return null and leave the value unchanged.
    assertNull(ModelDomUtil.deleteAtCursorLocation(null, null, DomPositionFactory.createDomPosition(a, href, 0), false));
    assertNull(ModelDomUtil.deleteAtCursorLocation(null, null, DomPositionFactory.createDomPosition(a, href, 3), true));
    // Offset 1 with true removes "b", the character after the cursor, leaving "ac". The returned
    // position keeps the cursor at offset 1.
    assertEquals(1, ModelDomUtil.deleteAtCursorLocation(null, null, DomPositionFactory.createDomPosition(a, href, 1), true)
                                .getTextOffset());
    assertEquals("ac", a.getAttribute("href"));
  }
}
