package oracle.jdevimpl.jsp.wizards.taglib;

import java.awt.Dimension;

import javax.swing.Icon;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.resource.GalleryArb;
import oracle.ide.wizard.Wizard;
import oracle.ide.wizard.WizardWelcomePage;
import oracle.jdevimpl.resource.WizardsArb;

/**
 * A new Wizard. Create a Java Server Page taglib.
 **/
public class TaglibWizardInvoker extends Wizard
                                 implements WizardListener
{
  private TaglibWizard      m_TaglibWizard;
  private WizardDialog      m_WizardDialog;

  /**
   * 
   * @return Returns a string representing a Short Label
   */
  public String getShortLabel()
  {
      return GalleryArb.getString(198);
  }

  /**
   * 
   * @return Returns a string representing a Long Label
   */
  public String getLongLabel()
  {
      return GalleryArb.getString(199);
  }

  /**
   * 
   * @param context
   * @return Returns a boolean instance which is true if context is not null and 
   * Project is not null. Returns false otherwise 
   */
  public boolean isAvailable(Context context)
  {
      return context != null && context.getProject() != null;
  }

  private Icon m_Icon;
  
  /**
   * 
   * @return Returns an icon
   */
  public Icon getIcon()
  {
      if( m_Icon == null )
          m_Icon = WizardsArb.getIcon(373);
      return m_Icon;
  }

  /**
   * Starts the taglib wizard.
   * @param context
   * @return boolean instance returned by start function
   */
  public boolean invoke(Context context)
  {
      return start(context);
  }
  
  /**
   * Display's a Wizard Dialogue and invokes the TaglibWizard
   * @param context
   * @return boolean value which is always true
   */
  public boolean start(Context context)
  {
    // Each call builds a fresh wizard and dialog. The method returns true even when the user
    // cancels.
    m_TaglibWizard = new TaglibWizard(context);
    // The invoker listens for finish and cancel so it can run finish() and then drop its
    // references.
    m_TaglibWizard.addWizardListener(this);

    m_WizardDialog = new WizardDialog(m_TaglibWizard, Ide.getMainWindow());

    // The title depends on whether the welcome page is hidden.
    if(m_TaglibWizard.isHidden())
    {
      m_WizardDialog.setTitle(WizardsArb.getString(397));
    }
    else
    {
      m_WizardDialog.setTitle(WizardsArb.getString(400));
    }

    m_WizardDialog.setSize(new Dimension(600, 400));
    m_WizardDialog.runDialog(); 

    return true;
  }

  public void wizardApplyState(WizardEvent event)
  {
  }

  /**
   * Wizard was cancelled; drop the references to it.
   * @param event
   */
  public void wizardCanceled(WizardEvent event)
  {
    clearWizardReferences();
  }

  /**
   * Calls m_TaglibWizard.finish() and clears any further actions associated with the Wizard.
   * @see TaglibWizard#finish()
   * @param event
   */
  public void wizardFinished(WizardEvent event)
  {
    // TaglibWizard.finish catches Exception itself, so the references are cleared here even when
    // writing the TLD fails.
    m_TaglibWizard.finish();
    clearWizardReferences();
  }

  /**
   * Set the title bar to display the page we are currently on and move to it.
   * @param event
   */
  public void wizardSelectionChanged(WizardEvent event) 
  {
    WizardPage wizardPage = event.getPage();

    if (wizardPage != null)
    {
      int index = wizardPage.getIndex() + 1;
      String title = wizardPage.getLabel();
      // The welcome page gets the fixed wizard title instead of its own label.
      if (wizardPage instanceof WizardWelcomePage)
      {
        title = WizardsArb.getString(400);
      }
      m_WizardDialog.setTitle(title);
    }
  }

  /**
   * Stop listening to the wizard and drop the references to it.
   */
  private void clearWizardReferences()
  {
    // The listener is removed before the fields are nulled, so no further events reach this
    // invoker from a discarded wizard.
    m_TaglibWizard.removeWizardListener(this);
    m_TaglibWizard = null;
    m_WizardDialog = null;
  }

}
