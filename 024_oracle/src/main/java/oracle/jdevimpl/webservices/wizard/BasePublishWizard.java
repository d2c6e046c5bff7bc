package oracle.jdevimpl.webservices.wizard;

import java.net.URL;

import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.WizardAdapter;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.ide.net.URLFileSystem;
import oracle.ide.wizard.WizardWelcomePage;
import oracle.jdeveloper.webservices.JAXRPCSvcModel;
import oracle.jdeveloper.webservices.model.WebServiceException;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.util.MessageDialog;

/**
 * The base of the wizards that publish (or edit) a web service of the earlier JAX-RPC kind: the
 * wizard, its dialog and the model it edits, and the finish checks they share.
 */
public abstract class BasePublishWizard
{
  /** The wizard the pages are added to; a ReentrantWizard edits an existing service. */
  protected BaseWizard m_baseWiz;
  /** True when the wizard edits an existing service. */
  protected boolean m_reentrant;
  /** The model of the service being published. */
  protected JAXRPCSvcModel m_model;
  /** The dialog the wizard runs in. */
  protected VetoableTitledWizardDialog m_wizDialog;

  protected BasePublishWizard(BaseWizard baseWiz)
  {
    m_baseWiz = baseWiz;
  }

  /** The welcome page, or null (an edit has none). */
  public abstract WizardWelcomePage getWelcomePage();

  /** Writes every page's input into the model; false when one of them is not valid. */
  protected abstract boolean updateModel();

  /** Runs the wizard and saves the model when it is finished; true when it was finished. */
  public abstract boolean runWizard();

  /** On finish, every page's input goes into the model; a page that fails vetoes the finish. */
  protected class ValidateEverythingListener extends WizardAdapter
  {
    public void wizardFinished(WizardEvent event)
    {
      if (!m_wizDialog.isVetoed() && !updateModel())
        m_wizDialog.veto();
    }
  }

  /**
   * On finish, the service's files must be writeable, and a new service's WSDL document that
   * already exists is overwritten only when the user agrees.
   */
  protected class OverwriteFilesChecker extends WizardAdapter
  {
    public void wizardFinished(WizardEvent event)
    {
      if (m_wizDialog.isVetoed())
        return;
      try
      {
        m_model.validate(new String[] { "ALL_WRITEABLE" });
      }
      catch (WebServiceException ex)
      {
        MessageDialog.showMessageDialog(m_wizDialog, WebServicesArb.getString(WebServicesArb.READ_ONLY_FILES_SHORT), ex.getMessage());
        m_wizDialog.veto();
        return;
      }
      URL wsdl = m_model.getWSDLFileLocation();
      if (!m_reentrant && wsdl != null && URLFileSystem.exists(wsdl)
          && !MessageDialog.showConfirmDialog(m_wizDialog, WebServicesArb.getString(WebServicesArb.WSDL_ALREADY_EXISTS_SHORT), WebServicesArb.getString(WebServicesArb.WSDL_ALREADY_EXISTS)))
        m_wizDialog.veto();
    }
  }
}
