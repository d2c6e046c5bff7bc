// Stand-in for the IDE's titled wizard dialog: a wizard dialog with a title; the welcome page it is given is only recorded (the stand-in shows the wizard's own pages).
package oracle.ide.wizard;

import java.awt.Frame;

import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.WizardDialog;

public class TitledWizardDialog extends WizardDialog
{
  private WizardWelcomePage welcomePage;

  public TitledWizardDialog(BaseWizard wizard, Frame owner)
  {
    super(wizard, owner);
  }

  public void setWelcomePage(WizardWelcomePage welcomePage)
  {
    this.welcomePage = welcomePage;
  }

  public void setWelcomeWizardPage(WizardWelcomePage welcomePage)
  {
    this.welcomePage = welcomePage;
  }
}
