// Stand-in for the IDE's XML grammar library: a content-model step over an element an xsd:any allows.
package oracle.bali.xml.grammar.automata;

import oracle.bali.xml.grammar.Wildcard;

public class WildcardTransition extends Transition
{
  private final Wildcard _wildcard;

  WildcardTransition(Wildcard wildcard, State toState)
  {
    super(toState);
    _wildcard = wildcard;
  }

  public Wildcard getWildcard()
  {
    return _wildcard;
  }
}
