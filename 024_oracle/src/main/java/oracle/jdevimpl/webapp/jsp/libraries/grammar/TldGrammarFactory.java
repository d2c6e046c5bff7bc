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

  /**
   * The definition of an attribute of the tag file tagName, from its attribute directive (the
   * directive's name, required, rtexprvalue, type, description and fragment attributes).
   */
  public static AttributeDef createAttribute(TldGrammar grammar, String tagName, final org.w3c.dom.Element directive)
  {
    return createAttribute(grammar, tagName, new Attribute()
    {
      public String getName() { return get("name"); }
      public void setName(String value) { directive.setAttributeNS(null, "name", value); }
      public String getRequired() { return get("required"); }
      public void setRequired(String value) { directive.setAttributeNS(null, "required", value); }
      public String getRtexprvalue() { return get("rtexprvalue"); }
      public void setRtexprvalue(String value) { directive.setAttributeNS(null, "rtexprvalue", value); }
      public String getType() { return get("type"); }
      public void setType(String value) { directive.setAttributeNS(null, "type", value); }
      public String getDescription() { return get("description"); }
      public void setDescription(String value) { directive.setAttributeNS(null, "description", value); }
      public String getFragement() { return get("fragment"); }
      public void setFragement(String value) { directive.setAttributeNS(null, "fragment", value); }

      private String get(String name)
      {
        return directive.hasAttributeNS(null, name) ? directive.getAttributeNS(null, name) : null;
      }
    });
  }
}
