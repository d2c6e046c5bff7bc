// Stand-in for the IDE's XML grammar library: a step of a content-model automaton.
package oracle.bali.xml.grammar.automata;

public abstract class Transition
{
  private final State _toState;

  Transition(State toState)
  {
    _toState = toState;
  }

  public State getToState()
  {
    return _toState;
  }
}
