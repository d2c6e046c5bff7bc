// Stand-in for the IDE's wizard page validator: called before the wizard leaves a page; cancelling the event keeps it there.
package oracle.bali.ewt.wizard;

import java.util.EventListener;

public interface WizardValidateListener extends EventListener
{
  void wizardValidatePage(WizardEvent event);
}
