/*
 * Tests that XNodeFactory wraps a standard DOM element as an XElement whose children come back as
 * wrappers. Edits made through the wrapper change the DOM and reach the listeners of the XDocument
 * the wrapper is tied to with setDocument. Node events are recorded as type, target name and
 * index, and attribute events as type and attribute name. Comparing the whole list therefore
 * checks both the events and their order.
 */
package oracle.jdevimpl.webapp.model.content.dom.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.events.DocumentListener;
import oracle.jdevimpl.webapp.model.events.OAttributeEvent;
import oracle.jdevimpl.webapp.model.events.ONodeEvent;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** An XML DOM seen as web DOM nodes: one node a DOM node, edits made in the DOM and told to the document's listeners. */
class XNodeTest
{
  @Test
  void editsGoToTheDomAndToTheListeners() throws Exception
  {
    Document dom = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element list = dom.createElement("ul");
    list.appendChild(dom.createElement("li")).appendChild(dom.createTextNode("one"));
    XDocument document = new XDocument();
    List<String> heard = new ArrayList<String>();
    document.addDocumentListener(new DocumentListener()
    {
      public void nodeChanged(ONodeEvent event)
      {
        heard.add(event.getType() + " " + event.getTargetContent().getName() + " " + event.getIndex());
      }

      public void attributeChanged(OAttributeEvent event)
      {
        heard.add(event.getType() + " " + event.getAttributeName());
      }
    });

    XElement ul = (XElement) XNodeFactory.createXNode(list);
    // The wrapper is tied to the document that holds the listener before the edits below, whose
    // events the final assertion expects.
    ul.setDocument(document);
    ONode li = ul.getChildAt(0);
    // Asking twice for child 0 gives the same wrapper, and that wrapper's parent is ul.
    assertSame(li, ul.getChildAt(0));
    assertSame(ul, li.getParent());
    assertEquals("one", ((XText) li.getChildAt(0)).getText());

    // The new li goes at index 1, after the existing one, which is the index the recorded insert
    // event carries.
    ul.appendChildTo(XNodeFactory.createXNode(dom.createElement("li")));
    ul.setAttribute("class", "menu compact");
    assertEquals(2, list.getChildNodes().getLength());
    assertEquals("menu compact", list.getAttribute("class"));
    // isClassDefined finds "compact" as one of the space-separated names in the class value.
    assertEquals(true, ul.isClassDefined("compact"));
    assertEquals(List.of("DOMNodeInserted li 1", "DOMAttrAdded class"), heard);
  }
}
