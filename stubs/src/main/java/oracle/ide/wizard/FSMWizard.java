// Stand-in for the IDE host's state-machine wizard: a wizard shown in a wizard dialog owned by a frame or dialog.
package oracle.ide.wizard;

import java.awt.Dialog;
import java.awt.Frame;

import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.WizardDialog;

public class FSMWizard extends BaseWizard
{
  public WizardDialog getDialog(Frame owner)
  {
    return new WizardDialog(this, owner);
  }

  public WizardDialog getDialog(Dialog owner)
  {
    return new WizardDialog(this, oracle.ide.dialogs.DialogUtil.getAncestorFrame(owner));
  }
}
