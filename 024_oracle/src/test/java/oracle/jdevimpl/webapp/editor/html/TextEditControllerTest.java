/*
 * Builds a paragraph holding one text node with the JDK DOM builder. It inserts text at three
 * cursor positions: inside the text, before the text node, and inside the paragraph itself. The
 * first two inserts also check that the cursor ends just after the typed characters.
 */
package oracle.jdevimpl.webapp.editor.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.model.Selection;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/** Typed text goes in at the cursor, and the cursor follows it. */
class TextEditControllerTest
{
  @Test
  void textGoesIntoTheTextNodeOrBesideTheNodeTheCursorIsAt() throws Exception
  {
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element p = doc.createElement("p");
    doc.appendChild(p);
    Text text = doc.createTextNode("helo");
    p.appendChild(text);
    Selection selection = new Selection();

    // Offset 3 in helo falls between l and o, so inserting l gives hello and the cursor moves on
    // to 4.
    selection.setCursorLocation(DomPositionFactory.createTextPosition(text, 3));
    TextEditController.insertText("l", null, selection, null);
    assertEquals("hello", text.getData());
    DomPosition cursor = selection.getCursorLocation();
    assertSame(text, cursor.getTargetNode());
    assertEquals(4, cursor.getTextOffset());

    // A position before the text node is in no text, so a new text node holding "say " is made
    // ahead of it. The cursor ends at its offset 4, the end of that node.
    selection.setCursorLocation(DomPositionFactory.before(text));
    TextEditController.insertText("say ", null, selection, null);
    assertEquals("say ", p.getFirstChild().getNodeValue());
    assertSame(p.getFirstChild(), selection.getCursorLocation().getTargetNode());
    assertEquals(4, selection.getCursorLocation().getTextOffset());

    selection.setCursorLocation(DomPositionFactory.inside(p));
    TextEditController.insertText("!", null, selection, null);
    // Inside p, the mark ends up after the existing text.
    assertEquals("say hello!", p.getTextContent());
  }
}
