package oracle.jdevimpl.webapp.jsp.libraries.grammar;

import java.net.URL;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.jdeveloper.xml.j2ee.tld.Attribute;
import oracle.jdeveloper.xml.j2ee.tld.Tag;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;

/**
 * Builds the grammar of a tag library from its descriptor, and the definitions in it.
 */
public final class TldGrammarFactory
{
  private TldGrammarFactory()
  {
  }

  /**
   * The grammar of the tags the descriptor at tldLocation declares, in the namespace uri.
   */
  public static Grammar createGrammar(URL tldLocation, String uri, Taglib tagLib)
  {
    TldGrammar grammar = new TldGrammar(tldLocation, uri);
    for (int i = 0, size = tagLib.getTags().size(); i < size; i++)
      grammar.addElementDef(new TldTagElement(grammar, (Tag)tagLib.getTags().get(i)));
    return grammar;
  }

  /** The definition of an attribute of the tag tagName. */
  public static AttributeDef createAttribute(TldGrammar grammar, String tagName, Attribute attribute)
  {
    return new TldAttribute(grammar, attribute);
  }
}
