package oracle.jdevimpl.webservices.wizard;

import java.awt.Frame;

import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.wizard.WizardWelcomePage;

/**
 * The dialog of the publish wizards: a titled wizard dialog whose finish the wizard's listeners
 * can veto (a vetoed finish is not taken), with a welcome page the user may choose to skip.
 */
public class VetoableTitledWizardDialog extends WizardDialog
{
  private boolean m_vetoed;
  private WizardWelcomePage m_welcomePage;
  private boolean m_finishPageIncluded;

  public VetoableTitledWizardDialog(BaseWizard wizard, Frame owner)
  {
    super(wizard, owner);
  }

  /** The welcome page (the wizard's first); a page the user chose to skip is not shown. */
  public void setWelcomeWizardPage(WizardWelcomePage welcomePage)
  {
    m_welcomePage = welcomePage;
  }

  /** Whether the wizard's last page is a finish page. */
  public void setFinishPageIncluded(boolean included)
  {
    m_finishPageIncluded = included;
  }

  public boolean isFinishPageIncluded()
  {
    return m_finishPageIncluded;
  }

  /** Called by a finish listener: the finish is not taken. */
  public void veto()
  {
    m_vetoed = true;
  }

  public boolean isVetoed()
  {
    return m_vetoed;
  }

  /** True when the wizard was finished and no listener vetoed the finish. */
  public boolean runDialog()
  {
    if (m_welcomePage != null && m_welcomePage.isHidden() && getWizard().getPageCount() > 1)
      getWizard().setSelectedIndex(1);
    return super.runDialog() && !m_vetoed;
  }
}
