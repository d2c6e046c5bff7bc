/*
 * Builds a FacesComplexType over a DTD complex type whose content group holds one child, item, and
 * checks the content group it reports. When there are named facets and the flag is false, the
 * content becomes an unbounded group of variety 8. That group holds the TLD group, still variety 9
 * with item replaced by the grammar's faces element def, followed by one facet element per
 * distinct name, in first-seen order. When the flag is true or there are no facets, only the TLD
 * content comes back.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.grammar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.grammar.ContentGroup;
import oracle.jdeveloper.xml.dtd.grammar.DtdComplexType;
import oracle.jdeveloper.xml.dtd.grammar.DtdContentGroup;
import oracle.jdeveloper.xml.dtd.grammar.DtdElement;
import oracle.jdeveloper.xml.dtd.grammar.DtdGrammar;

import org.junit.jupiter.api.Test;

/** The content of a JSF tag's type: the TLD content in the overlay, and the component's named facets. */
class FacesTldGrammarTest
{
  /**
   * JUnit makes a new instance for each test, so each test gets its own grammar and child.
   */
  private final FacesTldGrammar grammar = new FacesTldGrammar(null);
  private final DtdElement child = new DtdElement(new DtdGrammar("urn:t", true), "item");

  /**
   * A fresh type on each call, holding a variety-9 group with the child. The numbers are passed as
   * they stand; only 9 is asserted back.
   */
  private DtdComplexType tldType()
  {
    DtdContentGroup group = new DtdContentGroup(9);
    group.addComponent(child);
    return new DtdComplexType(group, "urn:t", 4);
  }

  @Test
  void namedFacetsAreAllowedBesideTheTagContentOnceEach()
  {
    // header is listed twice, yet only two facet components appear below.
    FacetElementDef facets =
      new FacetElementDef(List.of("header", "footer", "header"), grammar);
    ContentGroup content =
      new FacesComplexType(tldType(), facets, false, Collections.EMPTY_LIST, grammar).getContentGroup();

    assertEquals(8, content.getVariety());
    assertEquals(-1, content.getMaxOccurs());
    List components = new ArrayList(content.getComponents());
    assertEquals(3, components.size());
    ContentGroup tldContent = (ContentGroup) components.get(0);
    assertEquals(9, tldContent.getVariety());
    // Calling getFacesElementDef for the child again gives the same object that the content group
    // holds.
    assertSame(grammar.getFacesElementDef(child), tldContent.getComponents().iterator().next());
    assertEquals("header", ((NamedFacetElementDef) components.get(1)).getFixedAttribute().getFixedValue());
    assertEquals("footer", ((NamedFacetElementDef) components.get(2)).getFixedAttribute().getFixedValue());
  }

  @Test
  void withoutFacetsOrWhenTheBaseGivesThemOnlyTheTagContentStays()
  {
    // The same facets, but with the flag true.
    FacetElementDef facets = new FacetElementDef(List.of("header"), grammar);
    ContentGroup given =
      new FacesComplexType(tldType(), facets, true, Collections.EMPTY_LIST, grammar).getContentGroup();
    ContentGroup none =
      new FacesComplexType(tldType(), null, false, Collections.EMPTY_LIST, grammar).getContentGroup();

    // Both cases must give the plain TLD group with item mapped to its faces element def.
    for (ContentGroup content : new ContentGroup[] { given, none })
    {
      assertEquals(9, content.getVariety());
      assertEquals(List.of(grammar.getFacesElementDef(child)), new ArrayList(content.getComponents()));
    }
  }
}
