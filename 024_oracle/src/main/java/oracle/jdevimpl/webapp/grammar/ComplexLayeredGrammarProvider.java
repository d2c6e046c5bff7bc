package oracle.jdevimpl.webapp.grammar;

import java.util.ArrayList;
import java.util.Collection;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;

/**
 * Two grammar providers asked in turn: the first one given, then the layer for the namespaces
 * the first has no grammar for (JspProjectGrammarRegistry puts a project's tag files first and
 * its local tag libraries second).
 */
public class ComplexLayeredGrammarProvider implements GrammarProvider
{
  private final GrammarProvider _first;
  private final GrammarProvider _layer;

  public ComplexLayeredGrammarProvider(GrammarProvider first, GrammarProvider layer)
  {
    _first = first;
    _layer = layer;
  }

  public Grammar getGrammarForNamespace(String namespace)
  {
    Grammar grammar = _first == null ? null : _first.getGrammarForNamespace(namespace);
    if (grammar == null && _layer != null)
      grammar = _layer.getGrammarForNamespace(namespace);
    return grammar;
  }

  public Collection getGrammars()
  {
    Collection grammars = new ArrayList();
    if (_first != null)
      grammars.addAll(_first.getGrammars());
    if (_layer != null)
      grammars.addAll(_layer.getGrammars());
    return grammars;
  }
}
