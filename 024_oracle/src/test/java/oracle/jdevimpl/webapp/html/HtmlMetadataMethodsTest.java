/*
 * Tests how the HTML metadata picks a small icon from an element's key and DOM node. An a element
 * with a mailto href gets the email icon. An a element with a name gets the anchor icon even while
 * the href stays. A link element gets the link icon with no node given.
 */
package oracle.jdevimpl.webapp.html;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * The icon the HTML metadata gives a link: a named anchor, a mail link or another link.
 */
class HtmlMetadataMethodsTest
{
  /**
   * Builds a key whose path is html and then the given element, both in the XHTML namespace,
   * naming no attribute.
   */
  private static XmlKey keyOf(String element)
  {
    return new XmlKey()
    {
      public List getElementQNamePath()
      {
        return List.of(new QualifiedName("http://www.w3.org/1999/xhtml", "html"),
                       new QualifiedName("http://www.w3.org/1999/xhtml", element));
      }

      public QualifiedName getAttributeQName()
      {
        return null;
      }
    };
  }

  @Test
  void linkIcons() throws Exception
  {
    Element a = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument()
                                      .createElement("a");
    // The scheme is in upper case, so the mail check ignores case.
    a.setAttribute("href", "MAILTO:duke@example.com");
    assertEquals("/oracle/jdeveloper/palette/images/email.png",
                 HtmlMetadataMethods.getSmallIcon(keyOf("a"), a));
    // The mailto href is kept, so this shows a name takes precedence over the mail link.
    a.setAttribute("name", "top");
    assertEquals("/oracle/jdeveloper/resource/images/anchor.png",
                 HtmlMetadataMethods.getSmallIcon(keyOf("a"), a));
    // The link element's icon is found from the key alone, with a null node.
    assertEquals("/oracle/jdeveloper/palette/images/link.gif",
                 HtmlMetadataMethods.getSmallIcon(keyOf("link"), null));
  }
}
