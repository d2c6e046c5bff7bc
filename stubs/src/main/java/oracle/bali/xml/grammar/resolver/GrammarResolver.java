// Stand-in for the IDE's XML grammar library: what finds the grammar of a namespace.
package oracle.bali.xml.grammar.resolver;

import oracle.bali.xml.grammar.Grammar;

public interface GrammarResolver
{
  public Grammar getGrammarForNamespace(String namespace);
}
