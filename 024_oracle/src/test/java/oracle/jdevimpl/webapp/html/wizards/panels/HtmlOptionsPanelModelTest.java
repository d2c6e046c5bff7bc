/*
 * Saves the options of one HTML options model under a key prefix in a DTCache, loads them into
 * fresh models and checks what is kept. It also checks the DOCTYPE, XML flag, root element and
 * identifiers that NamespaceUtils derives from the HTML version string.
 */
package oracle.jdevimpl.webapp.html.wizards.panels;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import oracle.ide.config.DTCache;
import oracle.jdevimpl.webapp.util.NamespaceUtils;

import org.junit.jupiter.api.Test;

/** The HTML options of a new page kept between wizard runs, and the DOCTYPE its version gives. */
class HtmlOptionsPanelModelTest
{
  @Test
  void optionsAreKeptAndTheirVersionGivesTheDoctype()
  {
    // One cache serves every save and load below, and the key prefixes keep their options apart
    // within it.
    DTCache cache = new DTCache();
    HtmlOptionsPanelModel fresh = new HtmlOptionsPanelModel();
    fresh.load("html.", cache);
    // nothing chosen yet: HTML 4.01 Transitional
    assertEquals(NamespaceUtils.getDefaultHtmlVersion(), fresh.getHtmlVersion());
    assertEquals("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">",
                 NamespaceUtils.getDocType(fresh.getHtmlVersion()));
    // The default version is plain HTML, not XML.
    assertFalse(NamespaceUtils.isXml(fresh.getHtmlVersion()));

    HtmlOptionsPanelModel chosen = new HtmlOptionsPanelModel();
    chosen.setHtmlVersion("XHTML 1.0 Strict");
    chosen.setTitle("Home");
    chosen.setBgColor(Color.YELLOW);
    // a custom color (picked outside the list) is not kept
    chosen.setLinkColor(Color.RED);
    chosen.setCustomLinkColor(true);
    chosen.setStyleSheets(new String[] { "css/site.css" });
    chosen.save("html.", cache);

    HtmlOptionsPanelModel again = new HtmlOptionsPanelModel();
    again.load("html.", cache);
    assertEquals("XHTML 1.0 Strict", again.getHtmlVersion());
    assertEquals("Home", again.getTitle());
    assertEquals(Color.YELLOW, again.getBgColor());
    // The background color is kept, but the link color marked custom comes back null.
    assertNull(again.getLinkColor());
    assertArrayEquals(new String[] { "css/site.css" }, again.getStyleSheets());
    // "XHTML 1.0 Strict" is XML, with root html and the strict XHTML DTD as its system identifier.
    assertTrue(NamespaceUtils.isXml(again.getHtmlVersion()));
    assertEquals("html", NamespaceUtils.getRootElement(again.getHtmlVersion()));
    assertEquals("http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd", NamespaceUtils.getSystenIdentifier(again.getHtmlVersion()));

    // another prefix keeps its own options
    HtmlOptionsPanelModel other = new HtmlOptionsPanelModel();
    other.load("jsp.", cache);
    // Nothing was saved under "jsp.", so its title stays null even though the same cache holds the
    // "html." options.
    assertNull(other.getTitle());

    // a page without a DOCTYPE
    assertNull(NamespaceUtils.getDocType("None"));
    assertNull(NamespaceUtils.getPublicIdentifier("None"));
  }
}
