package oracle.jdevimpl.webapp.grammar;

import oracle.bali.xml.grammar.GrammarComponent;

/**
 * A grammar component that wraps another (for instance an HTML element or attribute definition
 * augmented to accept expressions); the grammar utilities look through it to the wrapped one.
 */
public interface AugmentedGrammarComponent
{
  public GrammarComponent getBaseGrammarComponent();
}
