package oracle.jdevimpl.webservices.uddi.wizard.find;

import java.awt.Component;

import javax.swing.JPanel;

import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;

/**
 * Base of the pages of the Find Web Services wizard. Each panel is one page of the wizard. When the
 * page is shown it reads what the earlier pages chose (load); when it is left it must be complete
 * and valid, and then writes its own choice into the wizard's model (save).
 */
public abstract class FWSWPanel extends JPanel
{
  private Wizard m_wizard;

  public abstract boolean isComplete();

  public abstract String getHelpTopic();

  public abstract Component getInitialFocus();

  public abstract boolean doValidation();

  public abstract void save(FindWizardModel model);

  /**
   * Called each time the page is shown, with the choices of the earlier pages. Pages whose
   * content depends on them (the search results) override it.
   */
  public void load(FindWizardModel model)
  {
  }

  Wizard getWizard()
  {
    return m_wizard;
  }

  /**
   * Adds this panel to wizard as its next page, working on model.
   */
  WizardPage addTo(Wizard wizard, final FindWizardModel model)
  {
    m_wizard = wizard;
    final WizardPage page = new WizardPage(this);
    page.addWizardValidateListener(new WizardValidateListener()
    {
      public void wizardValidatePage(WizardEvent event)
      {
        if (!isComplete() || !doValidation())
          event.cancel();
        else
          save(model);
      }
    });
    wizard.addWizardListener(new WizardListener()
    {
      public void wizardSelectionChanged(WizardEvent e)
      {
        if (e.getPage() == page)
          load(model);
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
    });
    wizard.addPage(page);
    return page;
  }

  /**
   * Tells the wizard that the page's completeness may have changed (a "complete" property change).
   */
  void completeValueChanged()
  {
    firePropertyChange("complete", !isComplete(), isComplete());
  }
}
