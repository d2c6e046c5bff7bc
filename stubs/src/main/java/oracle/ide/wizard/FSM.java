// Stand-in for the IDE host's wizard state machine: the steps of a wizard, from the start state along each state's successor to the final state.
package oracle.ide.wizard;

import java.util.Collections;
import java.util.List;

public class FSM
{
  private final List<Step> steps;

  FSM(List<Step> steps)
  {
    this.steps = steps;
  }

  // the machine's states by name, each one's successor and named transitions; names: the state of each step (none for a list of steps)
  private List<String> names;
  private java.util.Map<String, Step> states;
  private java.util.Map<String, String> next;
  private java.util.Map<String, java.util.Map<Object, String>> transitions;

  FSM(List<Step> steps, List<String> names, java.util.Map<String, Step> states, java.util.Map<String, String> next,
      java.util.Map<String, java.util.Map<Object, String>> transitions)
  {
    this(steps);
    this.names = names;
    this.states = states;
    this.next = next;
    this.transitions = transitions;
  }

  /**
   * The step at index is left by the named transition (its successor where it has none of that name): the
   * steps from there to the final state follow it. False when they are the steps that followed it already.
   */
  boolean leave(int index, Object transition)
  {
    if (names == null)
      return false;
    java.util.Map<Object, String> out = transitions.get(names.get(index));
    String state = out != null && out.containsKey(transition) ? out.get(transition) : next.get(names.get(index));
    List<Step> tail = new java.util.ArrayList<Step>();
    List<String> tailNames = new java.util.ArrayList<String>();
    for (; state != null && states.get(state) != null && !tail.contains(states.get(state)); state = next.get(state))
    {
      tail.add(states.get(state));
      tailNames.add(state);
    }
    if (state != null || tail.isEmpty() || tail.equals(steps.subList(index + 1, steps.size())))
      return false;
    steps.subList(index + 1, steps.size()).clear();
    steps.addAll(tail);
    names.subList(index + 1, names.size()).clear();
    names.addAll(tailNames);
    return true;
  }

  /** The steps in the order the wizard shows them. */
  public List<Step> getSteps()
  {
    return Collections.unmodifiableList(steps);
  }
}
