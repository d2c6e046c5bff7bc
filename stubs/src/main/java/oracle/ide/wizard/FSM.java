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

  /** The steps in the order the wizard shows them. */
  public List<Step> getSteps()
  {
    return Collections.unmodifiableList(steps);
  }
}
