/*
 * Tests the assigner that HtmlCSSManager gives for a page's styles manager and media.
 * createCSSValues reads an element's style attribute into its values and falls back to the
 * parent's values for the rest. A body and its p child each have their own style attribute, and
 * the child's values are built on the body's.
 */
package oracle.jdevimpl.webapp.model.css.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jdevimpl.webapp.model.content.dom.html.OHtmlDocument;
import oracle.jdevimpl.webapp.model.css.CSSValues;
import oracle.jdevimpl.webapp.model.css.CSSValuesAssigner;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** The cascade of an HTML page: an element's style attribute sets its values, the rest comes from its parent. */
class HtmlCSSManagerTest
{
  @Test
  void anElementsStyleAttributeSetsItsValuesAndItsParentsAreInherited() throws Exception
  {
    // Only this page's styles manager and its media are used.
    OHtmlDocument page = new OHtmlDocument(0);
    CSSValuesAssigner assigner =
      new HtmlCSSManager().getCSSValuesAssigner(page.getStylesManager(), page.getStylesManager().getMedia());

    Document dom = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element body = dom.createElement("body");
    body.setAttribute("style", "color: red");
    Element p = dom.createElement("p");
    p.setAttribute("style", "font-weight: bold");
    body.appendChild(p);

    // With a null parent, the body's values come only from its own attribute and the defaults.
    CSSValues bodyValues = assigner.createCSSValues(body, null);
    assertTrue(bodyValues.isSpecified("color"));
    assertEquals("red", bodyValues.getCSSProperty("color").getCssText());

    CSSValues pValues = assigner.createCSSValues(p, bodyValues);
    assertTrue(pValues.isSpecified("font-weight"));
    // color is not specified on p, yet it reads as red from the body's values. isSpecified
    // therefore separates an element's own declarations from inherited ones.
    assertFalse(pValues.isSpecified("color"));
    assertEquals("red", pValues.getCSSProperty("color").getCssText());
  }
}
