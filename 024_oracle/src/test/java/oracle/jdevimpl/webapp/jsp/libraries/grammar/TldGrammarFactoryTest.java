/*
 * Builds a taglib model in memory through TaglibIO, adds two tags with the tag helper, and turns
 * the model into a grammar with TldGrammarFactory. The test checks the element order and the
 * attributes' required flags. It then uses GrammarQueryUtil, with a resolver that knows only the
 * library's URI, to check what each tag's body may contain.
 */
package oracle.jdevimpl.webapp.jsp.libraries.grammar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.jdeveloper.xml.j2ee.tld.Attribute;
import oracle.jdeveloper.xml.j2ee.tld.Tag;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdeveloper.xml.j2ee.tld.TaglibIO;
import oracle.jdevimpl.webapp.grammar.GrammarQueryUtil;

import org.junit.jupiter.api.Test;

/** Tag completion in a JSP reads the tag library's grammar built from its TLD. */
class TldGrammarFactoryTest
{
  private static final String URI = "http://example.org/demo";

  /**
   * The tag is added to the taglib's list before its fields are set, and an attribute is added
   * only when a name is given; required is passed as text such as "true" or "false".
   */
  private static Tag tag(Taglib taglib, String name, String body, String attribute, String required)
  {
    Tag tag = taglib.createTag();
    taglib.getTags().add(tag);
    tag.setName(name);
    tag.setTagClass("demo.Tag");
    tag.setBodyContent(body);
    if (attribute != null)
    {
      Attribute a = tag.createAttribute();
      tag.getAttributes().add(a);
      a.setName(attribute);
      a.setRequired(required);
    }
    return tag;
  }

  @Test
  void tagsOfTheLibraryAreItsElements() throws Exception
  {
    Taglib taglib = (Taglib) new TaglibIO().create();
    taglib.setUri(URI);
    tag(taglib, "hello", "empty", "who", "true");
    tag(taglib, "loop", "JSP", "items", "false");

    Grammar grammar = TldGrammarFactory.createGrammar(null, URI, taglib);
    List names = new ArrayList();
    for (Iterator i = grammar.getElementDefs().iterator(); i.hasNext();)
      names.add(((ElementDef) i.next()).getName());
    // The element defs keep the order in which the tags were added: hello, then loop.
    assertEquals(List.of("hello", "loop"), names);

    ElementDef hello = grammar.getElementDefByName("hello");
    ElementDef loop = grammar.getElementDefByName("loop");
    // The attribute is looked up with a null namespace, and its required text "true" makes
    // isRequired return true.
    assertTrue(hello.getAttributeDefByName(null, "who").isRequired());
    assertFalse(loop.getAttributeDefByName(null, "items").isRequired());

    // an empty tag takes no body; a JSP body takes text and the library's tags
    GrammarResolver resolver = ns -> URI.equals(ns) ? grammar : null;
    assertFalse(GrammarQueryUtil.canHaveText(hello));
    // An empty body declares no child elements, so hello has no loop child.
    assertNull(hello.getElementDefByName("loop"));
    assertTrue(GrammarQueryUtil.canHaveText(loop));
    // loop can hold hello because its JSP body accepts the library's tags, found through the
    // resolver; the reverse fails because hello is empty.
    assertTrue(GrammarQueryUtil.canBeParent(resolver, loop, hello));
    assertFalse(GrammarQueryUtil.canBeParent(resolver, hello, loop));
  }
}
