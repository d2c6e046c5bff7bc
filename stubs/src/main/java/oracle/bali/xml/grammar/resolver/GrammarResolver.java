// Stand-in for the IDE's XML grammar library: what finds the grammar of a namespace.
package oracle.bali.xml.grammar.resolver;

import oracle.bali.xml.grammar.Grammar;

public interface GrammarResolver
{
  public Grammar getGrammarForNamespace(String namespace);

  // element variants picked by a fixed attribute: none in a grammar that defines no variants
  /** The attribute whose fixed value picks a variant of def, or null. */
  default oracle.bali.xml.grammar.QualifiedName getFixedAttributeName(oracle.bali.xml.grammar.ElementDef def)
  {
    return null;
  }

  default oracle.bali.xml.grammar.FixedAttributeElementDef getFixedAttributeElementDef(
    oracle.bali.xml.grammar.ElementDef def, oracle.bali.xml.grammar.QualifiedName attribute, String value)
  {
    return null;
  }
}
