// Stand-in for the IDE host's builder of wizard state machines: named states, each with its step and the name of the state that follows.
package oracle.ide.wizard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FSMBuilder
{
  private Step start;
  private String startNext;
  private final Map<String, Step> steps = new HashMap<String, Step>();
  private final Map<String, String> next = new HashMap<String, String>();

  public void newStartState(Step step, String nextState)
  {
    start = step;
    startNext = nextState;
  }

  public void newState(String name, Step step, String nextState)
  {
    last = name;
    steps.put(name, step);
    next.put(name, nextState);
  }

  public void newFinalState(String name, Step step)
  {
    steps.put(name, step);
  }

  /** The machine: the start step, then each named successor up to the final state. */
  public FSM getFSM() throws FSMInvalidException
  {
    if (start == null)
      throw new FSMInvalidException("no start state");
    List<Step> list = new ArrayList<Step>();
    list.add(start);
    String state = startNext;
    while (state != null)
    {
      Step step = steps.get(state);
      if (step == null || list.contains(step))
        throw new FSMInvalidException("state " + state + " is missing or repeats");
      list.add(step);
      state = next.get(state);
    }
    List<String> names = new ArrayList<String>();
    names.add(null);
    for (state = startNext; state != null; state = next.get(state))
      names.add(state);
    return new FSM(list, names, steps, next, transitions);
  }

  // the named transitions of each state besides its successor: state -> (transition -> to state)
  private final Map<String, Map<Object, String>> transitions = new HashMap<String, Map<Object, String>>();
  private String last;

  /** A transition of that name from the state declared last (a page left with it as its exit transition goes to toState). */
  public void addStateTrans(String transition, String toState)
  {
    if (!transitions.containsKey(last))
      transitions.put(last, new HashMap<Object, String>());
    transitions.get(last).put(transition, toState);
  }

  public FSMBuilder()
  {
  }

  /** The machine that goes through steps in their order. */
  public static FSM newFSM(Step[] steps)
  {
    return new FSM(new ArrayList<Step>(java.util.Arrays.asList(steps)));
  }

  /** The state machine that goes through steps in their order. */
  public FSMBuilder(Step[] steps)
  {
    for (int i = 0; i < steps.length; i++)
    {
      String next = i + 1 < steps.length ? "step" + (i + 1) : null;
      if (i == 0)
        newStartState(steps[i], next);
      else if (next != null)
        newState("step" + i, steps[i], next);
      else
        newFinalState("step" + i, steps[i]);
    }
  }
}
