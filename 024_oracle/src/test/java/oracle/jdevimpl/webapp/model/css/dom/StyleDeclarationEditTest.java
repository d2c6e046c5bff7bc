/*
 * Tests the CSS declaration objects that read an element's style attribute, parse it into
 * properties and write edits straight back to the attribute. Each declaration is built with the
 * editing CSS level's namespace and loaded with setCssText. DomCSSStyleDeclarationImpl leaves out
 * declarations it cannot parse. DataboundCSSStyleDeclaration, given the "#{" marker, keeps refused
 * text and expressions where they stood when it rewrites the attribute.
 */
package oracle.jdevimpl.webapp.model.css.dom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jdevimpl.webapp.model.css.CSSOptions;

import org.junit.jupiter.api.Test;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The style attribute of an element read into the CSS model, edited there and written back.
 */
public class StyleDeclarationEditTest
{
  /**
   * Makes a div in a fresh document carrying the given style text.
   */
  private static Element element(String style) throws Exception
  {
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element e = doc.createElement("div");
    e.setAttribute("style", style);
    return e;
  }

  /**
   * Binds the declaration to the element's style attribute, then parses the attribute's text into
   * it.
   */
  private static OCSSStyleDeclaration styleOf(Element e)
  {
    OCSSStyleDeclaration decl = new DomCSSStyleDeclarationImpl(e, "style",
      CSSOptions.getOptions().getEditingMetadata().getNamespace());
    decl.setCssText(e.getAttribute("style"));
    return decl;
  }

  @Test
  public void editStyleAttribute() throws Exception
  {
    Element div = element("color: #f00; margin: 1px 2px; font-weight: bold !important");
    OCSSStyleDeclaration style = styleOf(div);
    assertEquals(3, style.getLength());
    // The color "#f00" reads back as "red", so values are normalised when parsed.
    assertEquals("red", style.getPropertyValue("color"));
    assertEquals("important", style.getPropertyPriority("font-weight"));

    style.setProperty("color", "blue", null);
    style.removeProperty("margin");
    style.setProperty("text-align", "center", null);
    // The edits are written to the attribute in declaration order. color keeps its place, margin
    // is gone, text-align comes last, and the !important flag survives.
    assertEquals("color:blue; font-weight:bold !important; text-align:center;",
                 div.getAttribute("style"));
  }

  @Test
  public void unknownAndInvalidDeclarationsAreLeftOut() throws Exception
  {
    OCSSStyleDeclaration style = styleOf(element("  colour: red; width: 10deg; height: 5em"));
    // Of three declarations only height counts. colour is no property and 10deg is not a width, so
    // both are dropped.
    assertEquals(1, style.getLength());
    assertEquals("5em", style.getPropertyValue("height"));
    assertNull(style.getPropertyCSSValue("width"));
    // a property of no CSS level
    assertThrows(DOMException.class, () -> style.setProperty("colour", "red", null));
  }

  @Test
  public void refusedDeclarationsKeptAsTextInDataboundStyle() throws Exception
  {
    Element div = element("color:red; width:10deg; height:1px;");
    OCSSStyleDeclaration style = new DataboundCSSStyleDeclaration(div, "style", "#{",
      CSSOptions.getOptions().getEditingMetadata().getNamespace());
    style.setCssText(div.getAttribute("style"));
    // Only color and height are parsed. The refused width:10deg is kept as text rather than
    // counted.
    assertEquals(2, style.getLength());
    style.setProperty("height", "2px", null);
    // Editing height rewrites only its value. The refused width text is written back unchanged
    // between the others.
    assertEquals("color:red; width:10deg; height:2px;", div.getAttribute("style"));
  }

  @Test
  public void expressionsKeptInDataboundStyle() throws Exception
  {
    Element div = element("color:red; #{bean.style} width:1px;");
    OCSSStyleDeclaration style = new DataboundCSSStyleDeclaration(div, "style", "#{",
      CSSOptions.getOptions().getEditingMetadata().getNamespace());
    style.setCssText(div.getAttribute("style"));
    // The "#{bean.style}" expression is not counted as a property, but it is written back in the
    // place where it stood.
    assertEquals(2, style.getLength());
    style.setProperty("width", "2px", null);
    assertEquals("color:red; #{bean.style} width:2px;", div.getAttribute("style"));
  }
}
