// Stand-in for the IDE's wizard listener: told of page changes, apply, cancel and finish.
package oracle.bali.ewt.wizard;

import java.util.EventListener;

public interface WizardListener extends EventListener
{
  void wizardSelectionChanged(WizardEvent e);

  void wizardApplyState(WizardEvent e);

  void wizardCanceled(WizardEvent e);

  void wizardFinished(WizardEvent e);
}
