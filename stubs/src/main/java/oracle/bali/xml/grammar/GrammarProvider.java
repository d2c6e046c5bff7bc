// Stand-in for the IDE's XML grammar library: what hands out the grammar of a namespace.
package oracle.bali.xml.grammar;

public interface GrammarProvider extends oracle.bali.xml.grammar.resolver.GrammarResolver
{
  public Grammar getGrammarForNamespace(String namespace);

  // the grammars the provider has read
  default java.util.Collection getGrammars()
  {
    return java.util.Collections.EMPTY_LIST;
  }
}
