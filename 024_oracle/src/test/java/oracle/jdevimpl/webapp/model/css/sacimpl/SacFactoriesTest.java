/*
 * Tests selectors built by the SAC selector and condition factories, cast to ContentSelector and
 * matched against standard DOM elements through a CascadingContext. It checks a plain p selector
 * and a p selector with the class condition note. It covers how they treat case and class lists,
 * and how they compare by specificity.
 */
package oracle.jdevimpl.webapp.model.css.sacimpl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jdevimpl.webapp.model.css.CascadingContext;
import oracle.jdevimpl.webapp.model.css.ContentSelector;

import org.junit.jupiter.api.Test;
import org.w3c.css.sac.Selector;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Selectors of the CSS model made by its SAC factories, matched against elements of a page. */
class SacFactoriesTest
{
  @Test
  void elementAndClassSelectorsMatchTheirElements() throws Exception
  {
    Document dom = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element body = dom.createElement("body");
    Element first = dom.createElement("P");
    // The class value holds two names, and the condition has to find "note" among them.
    first.setAttribute("class", "lead note");
    Element second = dom.createElement("p");
    body.appendChild(first);
    body.appendChild(dom.createTextNode(" "));
    body.appendChild(second);
    CascadingContext context = new CascadingContext();

    SacSelectorFactory selectors = (SacSelectorFactory) SacSelectorFactory.INSTANCE;
    SacConditionFactory conditions = (SacConditionFactory) SacConditionFactory.INSTANCE;
    Selector p = selectors.createElementSelector(null, "p");
    Selector pNote = selectors.createConditionalSelector(
      selectors.createElementSelector(null, "p"), conditions.createClassCondition(null, "note"));

    // element names are matched ignoring case, as in HTML
    assertTrue(context.match(first, (ContentSelector) p, null));
    assertTrue(context.match(first, (ContentSelector) pNote, null));
    // second is a p with no class attribute, so the class condition fails even though the name
    // matches.
    assertFalse(context.match(second, (ContentSelector) pNote, null));
    // body has a different name, so the element selector alone rejects it.
    assertFalse(context.match(body, (ContentSelector) p, null));
    // a class adds more to the specificity than an element name
    assertTrue(((ContentSelector) pNote).getSpecificity() > ((ContentSelector) p).getSpecificity());
    // toString gives the element selector as its bare name.
    assertEquals("p", p.toString());
  }
}
