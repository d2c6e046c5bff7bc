package oracle.jdevimpl.webservices.wizard;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.ReentrantWizard;
import oracle.bali.ewt.wizard.Wizard;
import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;
import oracle.ide.wizard.WizardWelcomePage;
import oracle.jdeveloper.webservices.JAXRPCPlsqlModel;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.util.JavaXSDTypeMap;
import oracle.jdevimpl.webservices.util.MessageDialog;
import oracle.jdevimpl.webservices.wizard.publish.ParameterisedFinishPage;
import oracle.jdevimpl.webservices.wizard.publish.SOAPLocationsPanel;
import oracle.jdevimpl.webservices.wizard.publish.SPPackagePanel;
import oracle.jdevimpl.webservices.wizard.publish.SPProgramUnitsPanel;

/**
 * This class represents the base wizard class for publishing a stored procedure as 
 * a web service 
 */
public class SPWebServicePublishWizard extends BasePublishWizard
{
  private WizardWelcomePage          m_welcomePage     = null;
  private JavaXSDTypeMap        m_javaXSDTypeMap  = null;
  private boolean               m_showProgressBar;
  private boolean               m_openFiles;
  private Component             m_dialogParent;

  private SPPackagePanel               m_packagePanel = null;
  private SPProgramUnitsPanel          m_unitsPanel = null;
  private SOAPLocationsPanel           m_locPanel = null;

  /**
   * Creates an instance of a stored procedure web service wizard
   *
   * @param baseWiz         the suggested BaseWizard object upon which to base the
   *        wizard, assuming reentrancy at the constructor
   * @param model           suggested model to use for this wizard. May be null
   *        in which case a new PL/SQL model is created here.
   * @param fixedProject    true if it's not possible to select a different target
   *        project in the wizard; false if target project selection
   *        is open
   */
  public SPWebServicePublishWizard( BaseWizard baseWiz, 
                                    JAXRPCPlsqlModel model,
                                    boolean fixedProject,
                                    boolean showProgressBar,
                                    boolean openFiles,
                                    Component dialogParent)
  {
    super( baseWiz);
    // Reentrancy comes from the base wizard's type, not from whether a model was passed in.
    m_reentrant = (baseWiz instanceof ReentrantWizard);
    m_showProgressBar = showProgressBar;
    m_openFiles = openFiles;
    m_dialogParent = dialogParent;
    
    // A non-reentrant base wizard must be a Wizard, because it is cast without a check.
    if( !m_reentrant)
      ((Wizard)m_baseWiz).setMustFinish( true);

    if( model == null)
      m_model = new JAXRPCPlsqlModel();
    else
      m_model = model;
    // Built after the model is chosen, because it uses the model's target project. The first two
    // panels share it.
    m_javaXSDTypeMap = new JavaXSDTypeMap( m_model.getTargetProject(), false);
    ImageIcon icon =
      (ImageIcon)WebServicesArb.getIcon( 14);

    m_wizDialog = new VetoableTitledWizardDialog(m_baseWiz, Ide.getMainWindow());
    if( m_reentrant)
      m_wizDialog.setWizardTitle( WebServicesArb.getString(WebServicesArb.SP_PUBLISH_WIZARD_TITLE_EDIT));
    else
      m_wizDialog.setWizardTitle( WebServicesArb.getString(WebServicesArb.SP_PUBLISH_WIZARD_TITLE_CREATE));

    // first page
    m_packagePanel = new SPPackagePanel( (JAXRPCPlsqlModel)m_model,
                                        fixedProject,
                                        m_javaXSDTypeMap);

    ImageWizardPage pageOne =
        new ImageWizardPage( m_packagePanel,
                             icon.getImage(),
                             WebServicesArb.getString(WebServicesArb.SP_PUBLISH_WIZARD_STEP_2_4));
    pageOne.setInitialFocus( m_packagePanel.getDefaultComponent());

    // second page, program units
    m_unitsPanel = new SPProgramUnitsPanel( (JAXRPCPlsqlModel)m_model,
                                           m_javaXSDTypeMap);

    ImageWizardPage pageTwo = 
      new ImageWizardPage( m_unitsPanel,
                           icon.getImage(),
                           WebServicesArb.getString(WebServicesArb.SP_PUBLISH_WIZARD_STEP_3_4));
    pageTwo.setInitialFocus( m_unitsPanel.getDefaultComponent());
    // The panel is given its page before init() runs.
    m_unitsPanel.setPage( pageTwo);
    m_unitsPanel.init();

    // third page, service locations
    m_locPanel = new SOAPLocationsPanel( m_model);

    ImageWizardPage pageThree =
      new ImageWizardPage( m_locPanel,
                           icon.getImage(),
                           WebServicesArb.getString(WebServicesArb.PUBLISH_WIZARD_STEP_4_4));
    pageThree.setInitialFocus( m_locPanel.getDefaultComponent());

    // Attach online help topics to the three main pages
    HelpSystem.getHelpSystem().registerTopic( (JComponent)pageOne.getContent(), 
                               "f1_wscreate13plsqlwizard2_html");
    HelpSystem.getHelpSystem().registerTopic( (JComponent)pageTwo.getContent(), 
                               "f1_wscreate13plsqlwizard3_html");
    HelpSystem.getHelpSystem().registerTopic( (JComponent)pageThree.getContent(), 
                               "f1_wscreate13plsqlwizard4_html");
    m_baseWiz.addPage( pageOne);
    m_baseWiz.addPage( pageTwo);
    m_baseWiz.addPage( pageThree);

    // The welcome and finish pages exist only for a new service, so getWelcomePage() returns null
    // in edit mode.
    if( !m_reentrant)
    {
      m_welcomePage = new WizardWelcomePage( "SP_WEB_SERVICES_PUBLISH_WIZARD");
      m_welcomePage.setTitle( WebServicesArb.getString(WebServicesArb.SP_PUBLISH_WELC_TITLE));
      m_welcomePage.setDescription( WebServicesArb.getString(WebServicesArb.SP_PUBLISH_WELC_DESC));
      ImageWizardPage welcomePanel = (ImageWizardPage)m_welcomePage.getWizardPage();
      welcomePanel.setImage( icon.getImage());
      m_wizDialog.setWelcomeWizardPage(m_welcomePage);
      // The welcome page is added with pageOne as its reference page, after the three main pages
      // are already in the wizard.
      m_baseWiz.addPage( m_welcomePage, pageOne);

      // Attach online help topic to the welcome page
      HelpSystem.getHelpSystem().registerTopic((JComponent)m_welcomePage.getContent(), 
                                 "f1_wscreate13plsqlwizard1_html");
      // ... create a finish page
      ParameterisedFinishPage finishPage = 
        new ParameterisedFinishPage( WebServicesArb.getString(WebServicesArb.WIZARD_FINISH_LABEL),
                                     WebServicesArb.getString(WebServicesArb.SP_PUBLISH_FINISH_TITLE),
                                     icon.getImage());
      m_baseWiz.addPage( finishPage);
      m_wizDialog.setFinishPageIncluded( true);
      HelpSystem.getHelpSystem().registerTopic( (JComponent) finishPage.getContent(), 
                                 "f1_wscreate13plsqlwizard5_html");
  }
                                 
    pageOne.addWizardValidateListener( m_packagePanel.getValidationListener());
    pageTwo.addWizardValidateListener( m_unitsPanel.getValidationListener());
    pageThree.addWizardValidateListener( m_locPanel.getValidationListener());

    // Only edit mode registers the whole-wizard validation listener.
    if( m_reentrant)
      m_baseWiz.addWizardListener( new BasePublishWizard.ValidateEverythingListener());

    m_baseWiz.addWizardListener( m_packagePanel.getSelectionListener( pageOne));
    m_baseWiz.addWizardListener( m_unitsPanel.getSelectionListener( pageTwo));
    m_baseWiz.addWizardListener( m_locPanel.getSelectionListener( pageThree));
    // The overwrite check is registered after the per-page selection listeners.
    m_baseWiz.addWizardListener( new BasePublishWizard.OverwriteFilesChecker());
  } // end of constructor


  /**
   * Return the WizardWelcomePage object of this wizard, or null if the
   * wizard is reentrant
   */
  public WizardWelcomePage getWelcomePage()
  {
    return m_welcomePage;
  }

  /**
   * This method will scan through each of the the UI panels and will get them to
   * update the model with the latest user input. The model should be valid 
   * after calling upon this method.
   */
  protected boolean updateModel()
  {
    // Each panel's updateModel() sits on the left of &&, so every panel is updated even after an
    // earlier one fails. The result is true only if all three succeed.
    boolean updateOK = m_packagePanel.updateModel();
    updateOK = m_unitsPanel.updateModel() && updateOK;
    updateOK = m_locPanel.updateModel() && updateOK;
    return updateOK;
  } // end of updateModel

  /**
   * Display this wizard
   */
  public boolean runWizard()
  {
    // The edit is opened before the dialog runs and undone on cancel. A failed save is reported
    // but still returns true. Database connections are closed even if the dialog throws.
    boolean result = false;
    try
    {
      m_model.beginEdit();
      result = m_wizDialog.runDialog();
      if( !result)
        m_model.undoEdit();
      else
      {
        try
        {
          m_model.saveEdit( m_reentrant, 
                            m_showProgressBar, 
                            m_openFiles, 
                            m_dialogParent);
        }
        catch( Exception ex)
        {
          MessageDialog.showMessageDialog( m_dialogParent,
                                           WebServicesArb.getString(WebServicesArb.VALIDATION_FAILED_SHORT),
                                           ex.getMessage());
        }
      }
      m_wizDialog.dispose();
      // Cleared after use, so this wizard instance cannot be run again.
      m_baseWiz = null;
      m_wizDialog = null;
    }
    finally
    {
      ((JAXRPCPlsqlModel)m_model).closeConnections();
    }
    return result;
  } // end of runWizard

}
