// Stand-in for the IDE's re-entrant wizard: a wizard whose pages may be revisited in any order.
package oracle.bali.ewt.wizard;

public class ReentrantWizard extends BaseWizard
{
  /** Finishes the wizard; subclasses check first. */
  protected void doFinish()
  {
    finishWizard();
  }

  protected void finishPressed()
  {
    doFinish();
  }
}
