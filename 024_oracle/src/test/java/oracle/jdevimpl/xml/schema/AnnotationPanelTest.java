/*
 * Tests AnnotationPanel against an xs:annotation element parsed from a small schema with a
 * namespace-aware DOM builder. The panel shows the documentation text in a text area reached
 * through getInitialFocus. dispose(true) writes the area back into the DOM, while dispose(false)
 * leaves the DOM as it was. After disposal getInitialFocus returns null.
 */
package oracle.jdevimpl.xml.schema;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.StringReader;

import javax.swing.JTextArea;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.model.XmlModel;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class AnnotationPanelTest
{
  /**
   * The XML Schema namespace; annotation() binds the xs prefix to it and looks the annotation up
   * by this URI.
   */
  private static final String XS = "http://www.w3.org/2001/XMLSchema";

  /**
   * Wraps content in xs:schema, then xs:element name='book', then xs:annotation, and returns that
   * annotation node, the only one in the document.
   */
  private static Node annotation(String content) throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Without namespace awareness, getElementsByTagNameNS would not match the xs-prefixed element.
    factory.setNamespaceAware(true);
    Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(
      "<xs:schema xmlns:xs='" + XS + "'><xs:element name='book'><xs:annotation>" + content
      + "</xs:annotation></xs:element></xs:schema>")));
    return doc.getElementsByTagNameNS(XS, "annotation").item(0);
  }

  /**
   * The annotation page edits a schema component's documentation: committing writes each
   * non-blank line as its own text, adding the xs:documentation element when there was none.
   */
  @Test
  public void commitWritesDocumentationLines() throws Exception
  {
    Node annotation = annotation("");
    AnnotationPanel panel = new AnnotationPanel(new XmlModel(), annotation);
    JTextArea text = (JTextArea) panel.getInitialFocus();
    assertEquals("", text.getText());
    // Three lines, the middle one only spaces. The blank line is dropped and the third keeps its
    // leading spaces, giving two text nodes, "A book." and "  Has pages.".
    text.setText("A book.\n  \n  Has pages.");
    panel.dispose(true);

    Element documentation = (Element) annotation.getFirstChild();
    assertEquals(XS, documentation.getNamespaceURI());
    assertEquals("documentation", documentation.getLocalName());
    assertEquals(2, documentation.getChildNodes().getLength());
    assertEquals("A book.", documentation.getFirstChild().getNodeValue());
    assertEquals("  Has pages.", documentation.getLastChild().getNodeValue());
    assertNull(panel.getInitialFocus());
  }

  /** Existing documentation is shown line by line; cancelling leaves the document as it was. */
  @Test
  public void cancelKeepsDocumentation() throws Exception
  {
    Node annotation = annotation("<xs:documentation> One <!--c--> two </xs:documentation>");
    AnnotationPanel panel = new AnnotationPanel(new XmlModel(), annotation);
    JTextArea text = (JTextArea) panel.getInitialFocus();
    // " One <!--c--> two " is shown as "One\ntwo": each text piece is trimmed and put on its own
    // line, and the comment is left out.
    assertEquals("One\ntwo", text.getText());
    text.setText("changed");
    panel.dispose(false);
    // getTextContent joins the two text nodes around the comment unchanged, so " One " plus " two
    // " gives " One  two ".
    assertEquals(" One  two ", annotation.getFirstChild().getTextContent());
  }
}
