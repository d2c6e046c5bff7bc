// Stand-in for the IDE's wizard adapter: a wizard listener whose methods do nothing; subclasses override the ones they need.
package oracle.bali.ewt.wizard;

public abstract class WizardAdapter implements WizardListener
{
  public void wizardSelectionChanged(WizardEvent e)
  {
  }

  public void wizardApplyState(WizardEvent e)
  {
  }

  public void wizardCanceled(WizardEvent e)
  {
  }

  public void wizardFinished(WizardEvent e)
  {
  }
}
