package oracle.jdevimpl.webapp.model.css;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Iterator;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleRule;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleSheet;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** A style sheet of the page view loaded from its text: one rule a selector, its declarations, selectors matching the page. */
class CSSManagerTest
{
  @Test
  void loadsTheRulesOfAStyleSheet() throws Exception
  {
    String level = CSSOptions.getOptions().getEditingMetadata().getNamespace();
    OCSSStyleSheet sheet = CSSManager.loadStyle("page", "p, .note { color: red; font-weight: bold }", level);

    Iterator rules = sheet.getRules();
    OCSSStyleRule p = (OCSSStyleRule) rules.next();
    OCSSStyleRule note = (OCSSStyleRule) rules.next();
    assertFalse(rules.hasNext());
    assertEquals("red", p.getOStyle().getPropertyValue("color"));
    assertEquals("bold", note.getOStyle().getPropertyValue("font-weight"));

    Document dom = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element para = dom.createElement("p");
    CascadingContext context = new CascadingContext();
    assertTrue(context.match(para, p.getSelector(), null));
    assertFalse(context.match(para, note.getSelector(), null));

    // the declarations of @page belong to no rule and do not stop the sheet
    OCSSStyleSheet paged = CSSManager.loadStyle("page", "@page { margin: 1in } p { color: red }", level);
    assertEquals("red", ((OCSSStyleRule) paged.getRules().next()).getOStyle().getPropertyValue("color"));
  }
}
