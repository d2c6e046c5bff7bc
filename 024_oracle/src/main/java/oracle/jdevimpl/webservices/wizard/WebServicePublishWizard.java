package oracle.jdevimpl.webservices.wizard;

import java.awt.Component;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.ReentrantWizard;
import oracle.bali.ewt.wizard.WizardAdapter;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.ide.AddinManager;
import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Project;
import oracle.ide.wizard.WizardWelcomePage;
import oracle.jdeveloper.webservices.JAXRPCJavaModel;
import oracle.jdeveloper.webservices.WebServiceManager;
import oracle.jdeveloper.webservices.model.ModelOwner;
import oracle.jdeveloper.webservices.util.MethodSignature;
import oracle.jdevimpl.webservices.WebServicesAddin;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.util.JavaXSDTypeMap;
import oracle.jdevimpl.webservices.util.MessageDialog;
import oracle.jdevimpl.webservices.wizard.publish.EJBMethodsPanel;
import oracle.jdevimpl.webservices.wizard.publish.JAXRPCSelectMethodsPanel;
import oracle.jdevimpl.webservices.wizard.publish.ParameterisedFinishPage;
import oracle.jdevimpl.webservices.wizard.publish.SOAPLocationsPanel;
import oracle.jdevimpl.webservices.wizard.publish.SOAPMethodsPanel;
import oracle.jdevimpl.webservices.wizard.publish.SelectMethodsPanel;
import oracle.jdevimpl.webservices.wizard.publish.SpecifyURIPanel;

/**
 * The main wizard used to publish web services.  The target platform
 * and the class in which the published methods go are parameters to the
 * publishing.
 */
public final class WebServicePublishWizard extends BasePublishWizard 
{
/**
 * Constant values identifying the page set used for each platform.
 */
  private static final int SOAP_SERVICE     = 0;
  /**
   * These values must stay 0 to 3 in the order described for m_oldPlatform.
   */
  private static final int J2EE_JAVA_SERVICE = 1;
  private static final int J2EE_EJB_SERVICE  = 2;
  private static final int JAX_RPC_SERVICE     = 3;
  
/**
 * The welcome wizard page.
 */
  private WizardWelcomePage m_welcomePage;
/**
 * The first wizard page (the deployment name and class name).
 */
  private ImageWizardPage m_pageOne;
/**
 * The second wizard page (methods for SOAP).
 */
  private ImageWizardPage m_soapPageTwo;
/**
 * The second wizard page (methods for J2EE).
 */
  private ImageWizardPage m_j2eePageTwo;
/**
 * The second wizard page (methods for J2EE EJB).
 */
  private ImageWizardPage m_ejbPageTwo;
/**
 * The second wizard page (methods for JAX-RPC).
 */
  private ImageWizardPage m_jaxrpcPageTwo;
/**
 * The third wizard page (server locations).
 */
  private ImageWizardPage m_pageThree;
/**
 * The panel on the first page.
 */
  private SpecifyURIPanel m_specifyURIPanel;
/**
 * The methods panel on the second page for SOAP platform.
 */
  private SOAPMethodsPanel m_soapMethodsPanel;
/**
 * The methods panel on the second page for J2EE platform.
 */
  private SelectMethodsPanel m_j2eeMethodsPanel;
/**
 * The methods panel on the second page for J2EE EJB platform.
 */
  private EJBMethodsPanel m_ejbMethodsPanel;
/**
 * The methods panel on the second page for JAX-RPC platform.
 */
  private JAXRPCSelectMethodsPanel m_jaxrpcMethodsPanel;
/**
 * The panel used on the third page for all platforms.
 */
  private SOAPLocationsPanel m_soapLocationsPanel;
/**
 * The panel used on the finish page for non-reentrant wizard.
 */
  private ParameterisedFinishPage m_finishPage;
/**
 * The icon used in the welcome page and the image wizard pages.
 */
  private ImageIcon icon;
  
/**
 * The type map used to map the web service types to XSD
 * types.
 */
  private JavaXSDTypeMap m_jaxrpcTypeMap;
  
/**
 * The type map used to map the J2EE types to XSD types.
 */  
  private JavaXSDTypeMap m_j2eeTypeMap;
 
/**
 * Keeps track of the platform to determine if the old page
 * needs to be removed and the new page needs to be added.
 * The order of occurrence is 
 * 0: SOAP, 1: J2EE, 2: J2EE EJB, 3: JAX-RPC
 */
  private int m_oldPlatform;

/**
 * Flag indicating whether or not to show the progress bar 
 */
  private boolean m_showProgressBar;

/**
 * Flag indicating whether newly generated files should be opened 
 * when the task is complete 
 */
  private boolean m_openFiles;

/**
 * The component that will serve as the dialog's parent 
 */
  private Component m_dialogParent;

/**
 * The wizard page that is currently showing; either the pageTwo for 
 * SOAP, or one of the pageTwo's for J2EE, J2EE_EJB or JAX-RPC pages.
 */
  private WebServiceWizardPage m_activePageTwo;

/**
 * Loads the icon used by the wizard pages.
 */
  void initIcon() 
  {
    icon = (ImageIcon) WebServicesArb.getIcon(0);
  }
  
/**
 * Creates a WebServicePublishWizard from a given wizard model.
 */
  public WebServicePublishWizard(BaseWizard baseWiz,
                                 JAXRPCJavaModel model,
                                 boolean showProgressBar,
                                 boolean openFiles,
                                 Component dialogParent) 
  {    
    super(baseWiz); // need to do this before starting dialog set up.    
    initIcon();
    // A ReentrantWizard gets a different title, no welcome or finish page, and full validation on
    // finish.
    m_reentrant = baseWiz instanceof ReentrantWizard;
    m_showProgressBar = showProgressBar;
    m_openFiles = openFiles;
    m_dialogParent = dialogParent;
    if (model == null) 
      m_model = new JAXRPCJavaModel();
    else
      m_model = model;
    
    if (m_model.getTargetProject() == null)
    {
      // A model with no target project falls back to the IDE's active project.
      m_model.setTargetProject((Project) Ide.getActiveProject().getData());
    }
    m_jaxrpcTypeMap = new JavaXSDTypeMap(m_model.getTargetProject(), true);
    m_j2eeTypeMap = new JavaXSDTypeMap(m_model.getTargetProject(), false);
    AddinManager am = AddinManager.getAddinManager();
    WebServicesAddin wsAddin = 
      (WebServicesAddin) am.getAddin("oracle.jdevimpl.webservices.WebServicesAddin");

    // The dialog is parented to the IDE main window. m_dialogParent is used only for messages
    // after the dialog has run.
    m_wizDialog = new VetoableTitledWizardDialog(m_baseWiz, Ide.getMainWindow());
    
    if (m_reentrant)
      m_wizDialog.setWizardTitle(WebServicesArb.getString(WebServicesArb.PUBLISH_WIZARD_TITLE_EDIT));
    else 
      m_wizDialog.setWizardTitle(WebServicesArb.getString(WebServicesArb.PUBLISH_WIZARD_TITLE_CREATE));
  
    // Page One (specify name of web service and class file)
    m_specifyURIPanel = new SpecifyURIPanel( (JAXRPCJavaModel) m_model);
    
    m_pageOne = new ImageWizardPage(m_specifyURIPanel, icon.getImage(), WebServicesArb.getString(WebServicesArb.PUBLISH_WIZARD_STEP_2_4));
    m_pageOne.setInitialFocus(m_specifyURIPanel.getDefaultComponent());
    m_specifyURIPanel.setWizardPage(m_pageOne);

    // SOAP Methods Page
    m_soapMethodsPanel = new SOAPMethodsPanel((JAXRPCJavaModel) m_model);
    m_soapMethodsPanel.initUI();
    m_soapPageTwo = new ImageWizardPage(m_soapMethodsPanel, icon.getImage(), WebServicesArb.getString(WebServicesArb.PUBLISH_WIZARD_STEP_3_4));
    m_soapPageTwo.setInitialFocus(m_soapMethodsPanel.getDefaultComponent());

    // Java Methods Page (select Java methods)
    m_j2eeMethodsPanel = new SelectMethodsPanel((JAXRPCJavaModel) m_model);
    m_j2eeMethodsPanel.initUI();
    m_j2eePageTwo = new ImageWizardPage(m_j2eeMethodsPanel, icon.getImage(), WebServicesArb.getString(WebServicesArb.PUBLISH_WIZARD_STEP_3_4));
    m_j2eePageTwo.setInitialFocus(m_j2eeMethodsPanel.getDefaultComponent());

    // EJB Methods Page (select EJB Methods)
    m_ejbMethodsPanel = new EJBMethodsPanel((JAXRPCJavaModel) m_model);
    m_ejbMethodsPanel.initUI();
    m_ejbPageTwo = new ImageWizardPage(m_ejbMethodsPanel, icon.getImage(), WebServicesArb.getString(WebServicesArb.PUBLISH_WIZARD_STEP_3_4));
    m_ejbPageTwo.setInitialFocus(m_ejbMethodsPanel.getDefaultComponent());

    // JAX-RPC Methods Page (select JAX-RPC methods)
    m_jaxrpcMethodsPanel = new JAXRPCSelectMethodsPanel((JAXRPCJavaModel) m_model);
    m_jaxrpcMethodsPanel.initUI();
    m_jaxrpcPageTwo = new ImageWizardPage(m_jaxrpcMethodsPanel, icon.getImage(), WebServicesArb.getString(WebServicesArb.PUBLISH_WIZARD_STEP_3_4));
    m_jaxrpcPageTwo.setInitialFocus(m_jaxrpcMethodsPanel.getDefaultComponent());
    
    // Page Three (server locations)
    m_soapLocationsPanel = new SOAPLocationsPanel((JAXRPCJavaModel) m_model);
    
    m_pageThree = new ImageWizardPage(m_soapLocationsPanel, icon.getImage(), WebServicesArb.getString(WebServicesArb.PUBLISH_WIZARD_STEP_4_4));
    m_pageThree.setInitialFocus(m_soapLocationsPanel.getDefaultComponent());
    
    // All four page-two variants share one help topic, because only one of them is in the wizard
    // at a time.
    HelpSystem.getHelpSystem().registerTopic((JComponent)m_pageOne.getContent(), "f1_wscreate13javawizard2_html");
    HelpSystem.getHelpSystem().registerTopic((JComponent)m_soapPageTwo.getContent(), "f1_wscreate13javawizard3_html");
    HelpSystem.getHelpSystem().registerTopic((JComponent)m_j2eePageTwo.getContent(), "f1_wscreate13javawizard3_html");
    HelpSystem.getHelpSystem().registerTopic((JComponent)m_ejbPageTwo.getContent(), "f1_wscreate13javawizard3_html");
    HelpSystem.getHelpSystem().registerTopic((JComponent)m_jaxrpcPageTwo.getContent(), "f1_wscreate13javawizard3_html");
    HelpSystem.getHelpSystem().registerTopic((JComponent)m_pageThree.getContent(), "f1_wscreate13javawizard4_html");
    
    // Must match the page two added just below, because PageSwapper removes the page for
    // m_oldPlatform. If these disagree, the wrong page is removed and the added one stays in the
    // wizard.
    m_oldPlatform = J2EE_JAVA_SERVICE;
    m_activePageTwo = m_j2eeMethodsPanel;

    // Add Pages
    m_baseWiz.addPage(m_pageOne);
    m_baseWiz.addPage(m_j2eePageTwo);
    m_baseWiz.addPage(m_pageThree);
    
    if (! m_reentrant) {
      m_welcomePage = new WizardWelcomePage("WEB_SERVICES_PUBLISH_WIZARD");
      m_welcomePage.setTitle(WebServicesArb.getString(WebServicesArb.PUBLISH_WELC_TITLE));
      m_welcomePage.setDescription(WebServicesArb.getString(WebServicesArb.PUBLISH_WELC_DESC));
      ImageWizardPage welcomePage = m_welcomePage.getWizardPage();
      welcomePage.setImage(icon.getImage());    
      welcomePage.setLabel(WebServicesArb.getString(WebServicesArb.WELCOME));
      m_wizDialog.setWelcomeWizardPage(m_welcomePage);    
    
      // The welcome page is inserted before page one, so it comes first even though it is added
      // after the other pages.
      m_baseWiz.addPage(m_welcomePage, m_pageOne);
    
      HelpSystem.getHelpSystem().registerTopic((JComponent)welcomePage.getContent(), "f1_wscreate13javawizard1_html");

      // The finish page is only used by the non-reentrant wizard
      m_finishPage = new ParameterisedFinishPage(WebServicesArb.getString(WebServicesArb.WIZARD_FINISH_LABEL),
                                                 WebServicesArb.getString(WebServicesArb.PUBLISH_FINISH_TITLE), icon.getImage());
      // The finish page is added last. PageSwapper removes it and adds it again so it stays last.
      m_baseWiz.addPage(m_finishPage);
      m_wizDialog.setFinishPageIncluded(true);

      HelpSystem.getHelpSystem().registerTopic((JComponent)m_finishPage.getContent(), "f1_wscreate13javawizard5_html");
    }

    
    // add listeners
    m_pageOne.addWizardValidateListener(m_specifyURIPanel.getValidationListener());
    m_soapPageTwo.addWizardValidateListener(m_soapMethodsPanel.getValidationListener());
    m_j2eePageTwo.addWizardValidateListener(m_j2eeMethodsPanel.getValidationListener());
    m_ejbPageTwo.addWizardValidateListener(m_ejbMethodsPanel.getValidationListener());
    m_jaxrpcPageTwo.addWizardValidateListener(m_jaxrpcMethodsPanel.getValidationListener());
    m_pageThree.addWizardValidateListener(m_soapLocationsPanel.getValidationListener());
    
    if (m_reentrant) {
      m_baseWiz.addWizardListener(new ValidateEverythingListener());
    }
    
    m_baseWiz.addWizardListener(m_soapMethodsPanel.getSelectionListener(m_soapPageTwo));
    m_baseWiz.addWizardListener(m_j2eeMethodsPanel.getSelectionListener(m_j2eePageTwo));
    m_baseWiz.addWizardListener(m_ejbMethodsPanel.getSelectionListener(m_ejbPageTwo));
    m_baseWiz.addWizardListener(m_jaxrpcMethodsPanel.getSelectionListener(m_jaxrpcPageTwo));
    m_baseWiz.addWizardListener(m_soapLocationsPanel.getSelectionListener(m_pageThree));

    m_baseWiz.addWizardListener(new OverwriteFilesChecker());

    m_baseWiz.addWizardListener(new ExternalChangesChecker());

    PageSwapper pageSwapper = new PageSwapper();
    // Added after the panel's own validation listener on page one, so it sees that listener's
    // cancellation.
    m_pageOne.addWizardValidateListener(pageSwapper);    
    
    // The reentrant wizard always lets page one advance. It swaps pages at once, so page two
    // matches the model's stored platform instead of the J2EE default added above.
    if(m_reentrant) {
      m_pageOne.setCanAdvance(true); 
      pageSwapper.swapPages();     
    } 
    else {
      // don't allow advance from page one unless
      // there is a class name
      if (((JAXRPCJavaModel) m_model).getClassName() != null)
      {
        // A null or empty class name blocks advancing from page one.
        m_pageOne.setCanAdvance(((JAXRPCJavaModel)m_model).getClassName().length() > 0);
      }
      else
      {
        m_pageOne.setCanAdvance(false);
      }
    }
    // Set the type map to match the model's current platform.
    if (m_model.getServicePlatform() == 5)
    {
      ((JAXRPCJavaModel) m_model).setTypeMap(m_jaxrpcTypeMap);
    }
    else
    {
      ((JAXRPCJavaModel) m_model).setTypeMap(m_j2eeTypeMap);
    }
  }
  
  /**
   * Null for a reentrant wizard, which has no welcome page.
   */
  public WizardWelcomePage getWelcomePage() {
    return m_welcomePage;
  }

/**
 * Sets variables in the model from user input in panels in the wizard.
 * @return boolean True if all panels updated the model successfully.
 */
  protected boolean updateModel() {
    // Each panel's updateModel is called before the &&, so every panel updates even after an
    // earlier one fails. Putting updateOK first would short-circuit and skip the rest. Only the
    // page two for the current platform is asked.
    boolean updateOK = m_specifyURIPanel.updateModel();
    updateOK = m_activePageTwo.updateModel() && updateOK;
    updateOK = m_soapLocationsPanel.updateModel() && updateOK;
    return updateOK;
  }

/**
 * Run the wizard dialog, and at end, save the model edits
 * and return true, if not cancelled.
 */
  public boolean runWizard() {
    // Edits made while the dialog is open are rolled back if it is cancelled. A failure while
    // saving is shown to the user, but true is still returned because the dialog itself was not
    // cancelled.
    m_model.beginEdit();
    boolean result = m_wizDialog.runDialog();
    if (! result) 
      m_model.undoEdit();
    else 
    {
      try
      {
        m_model.saveEdit(m_reentrant, m_showProgressBar, m_openFiles, m_dialogParent);
      }
      catch(Exception ex)
      {
        MessageDialog.showMessageDialog(m_dialogParent, WebServicesArb.getString(WebServicesArb.VALIDATION_FAILED_SHORT), ex.getMessage());
      }
    }
    // The dialog and base wizard are released here, so this instance cannot run again.
    m_wizDialog.dispose();
    m_baseWiz = null;
    m_wizDialog = null;
    return result;
  }

  /**
   * Returns true to let the wizard finish and false to veto it. It looks for the first other model
   * in the target project with the same class name. If there is none, or the implementation file
   * can't be edited, it returns true without asking.
   */
  private boolean checkForChangesToOtherServices()
  {
    JAXRPCJavaModel javaModel = (JAXRPCJavaModel) m_model;

    if (! javaModel.canEditImplementationFile(null))
      return true;

    String className = javaModel.getClassName();
    ModelOwner [] containers = 
      WebServiceManager.
        findContainers(m_model.getTargetProject());

    JAXRPCJavaModel otherService = null;
    for(int i = 0; otherService == null && i < containers.length; i++)
    {
      Object nextModel = containers[i].getDataModel();
      if (nextModel != m_model && nextModel instanceof JAXRPCJavaModel)
      {
        JAXRPCJavaModel nextJavaModel = (JAXRPCJavaModel) nextModel;
        if (nextJavaModel.getClassName().equals(className))
          otherService = nextJavaModel;
      }
    }

    if (otherService != null)
    {
      // check for untagged methods
      List untagged = javaModel.getUntaggedMethodsPublished();
      // Untagged published methods take priority. The user's answer is returned and the
      // method-change check is skipped.
      if (untagged != null && !untagged.isEmpty())
      {
        return MessageDialog.showConfirmDialog(m_wizDialog, 
          WebServicesArb.getString(WebServicesArb.METHOD_TAGGING_CHANGES_AFFECT_OTHER_SERVICES_SHORT), 
          WebServicesArb.getString(WebServicesArb.METHOD_TAGGING_CHANGES_AFFECT_OTHER_SERVICES));
      }

      // check for methods changing - only looking at published methods here

      List newMethods = javaModel.getMethodsPublished();
      List otherMethods = otherService.getMethodsPublished();

      int newSize = newMethods.size();
      int otherSize = otherMethods.size();

      // Order is ignored. The lists differ only if their sizes differ or some new signature has no
      // equal in the other list. For example, [a, a] against [a, b] has equal sizes, and every new
      // entry is found, so it counts as unchanged.
      boolean methodsChanged = newSize != otherSize;
      if (! methodsChanged)
      {
        for(int i = 0; ! methodsChanged && i < newSize; i++)
        {
          MethodSignature newSig = (MethodSignature) newMethods.get(i);
          boolean foundMethod = false;

          for(int j = 0; ! foundMethod && j < otherSize; j++)
          {
            foundMethod = newSig.
                signaturesEqual((MethodSignature) otherMethods.get(j), javaModel.getClassJOT());
          }

          methodsChanged = ! foundMethod;
        }
      }

      if (methodsChanged)
        return MessageDialog.showConfirmDialog(m_wizDialog,
          WebServicesArb.getString(WebServicesArb.METHOD_SELECTION_CHANGES_AFFECT_OTHER_SERVICES_SHORT), 
          WebServicesArb.getString(WebServicesArb.METHOD_SELECTION_CHANGES_AFFECT_OTHER_SERVICES));
    }

    return true;
  }


/** 
 * Listens to the first page and swaps in the second page
 * that matches the selected platform.
 */
  private class PageSwapper implements WizardValidateListener {
    
    public void wizardValidatePage(WizardEvent e) {
      if (((Cancelable)e).isCancelled()) return;
      swapPages();
    }

    /**
     * Keeps the pages in the order page one, platform page two, page three, then the finish page
     * if there is one. Page three and the finish page are removed and added again so they stay
     * after the new page two. Nothing changes when the platform matches m_oldPlatform.
     */
    public void swapPages() 
    {
      // The location fields are refreshed on every validation of page one, even when the platform
      // has not changed.
      m_soapLocationsPanel.populateFields();
      
      boolean isEjb = ((JAXRPCJavaModel) m_model).getEJBType() != 0;
      int newPlatform = SOAP_SERVICE;
      // Platform 4 gives the EJB page when the model has a non-zero EJB type and the Java page
      // otherwise. Platform 5 gives the JAX-RPC page. Any other value gives the SOAP page.
      switch (m_model.getServicePlatform()) 
      {
        case 4:
          if (isEjb)
            newPlatform = J2EE_EJB_SERVICE;
          else
            newPlatform = J2EE_JAVA_SERVICE;
          break;
        case 5:
          newPlatform = JAX_RPC_SERVICE;
          break;
        default: 
          newPlatform = SOAP_SERVICE;
      }

      // If no change don't do anything
      if (m_oldPlatform != newPlatform) 
      {
      
        if (m_oldPlatform == JAX_RPC_SERVICE)
        {
          m_baseWiz.removePage(m_pageThree);
          m_baseWiz.removePage(m_jaxrpcPageTwo);
        }
        else if (m_oldPlatform == J2EE_JAVA_SERVICE) 
        {
          m_baseWiz.removePage(m_pageThree);
          m_baseWiz.removePage(m_j2eePageTwo);
        } else if (m_oldPlatform == J2EE_EJB_SERVICE) {
          m_baseWiz.removePage(m_pageThree);
          m_baseWiz.removePage(m_ejbPageTwo);            
        } else {
          m_baseWiz.removePage(m_pageThree);
          m_baseWiz.removePage(m_soapPageTwo);
        }
      
        if (m_finishPage != null)
          m_baseWiz.removePage(m_finishPage);
      
        if (newPlatform == JAX_RPC_SERVICE)
        {
          // Clear the endpoint if the user switched from the SOAP platform
          if (m_oldPlatform == SOAP_SERVICE)
            m_model.setEndpoint(null);

          m_activePageTwo = m_jaxrpcMethodsPanel;
          m_baseWiz.addPage(m_jaxrpcPageTwo);
          m_baseWiz.addPage(m_pageThree);
          ((JAXRPCJavaModel) m_model).setTypeMap(m_jaxrpcTypeMap);
        }
        else if (newPlatform == J2EE_JAVA_SERVICE) 
        {
          // Clear the endpoint if the user switched from the SOAP platform
          if (m_oldPlatform == SOAP_SERVICE) 
            m_model.setEndpoint(null);
            
          m_activePageTwo = m_j2eeMethodsPanel;
          m_baseWiz.addPage(m_j2eePageTwo);
          m_baseWiz.addPage(m_pageThree);
          ((JAXRPCJavaModel) m_model).setTypeMap(m_j2eeTypeMap);
        
      
        } else if (newPlatform == J2EE_EJB_SERVICE) {
          // Clear the endpoint if the user switched from the SOAP platform
          if (m_oldPlatform == SOAP_SERVICE) 
            m_model.setEndpoint(null);
            
          m_activePageTwo = m_ejbMethodsPanel;
          m_baseWiz.addPage(m_ejbPageTwo);
          m_baseWiz.addPage(m_pageThree);
          ((JAXRPCJavaModel) m_model).setTypeMap(m_j2eeTypeMap);
        } else {
      
          // Moving to SOAP always clears the endpoint, whatever the previous platform was.
          m_model.setEndpoint(null);
          m_activePageTwo = m_soapMethodsPanel;
          m_baseWiz.addPage(m_soapPageTwo);
          m_baseWiz.addPage(m_pageThree);
          ((JAXRPCJavaModel) m_model).setTypeMap(m_j2eeTypeMap);
        }
      
        if (m_finishPage != null)
          m_baseWiz.addPage(m_finishPage);       
      }        
      // Records the platform now shown, so the next swap removes the right page.
      m_oldPlatform = newPlatform;
    }
  }
  
/* 
 * Since this wizard can be run at the same time as an overlapping embedded
 * wizard which changes the class/methods being published, this checks for such overlaps
 * and warns the user of any published methods that may have been changed.
 */
  private class ExternalChangesChecker extends WizardAdapter 
  {
    public void wizardFinished(WizardEvent event) 
    {
      // Skipped if an earlier listener has already vetoed, so the user is not asked again.
      // Declining the confirmation vetoes the finish.
      if (! m_wizDialog.isVetoed() && ! checkForChangesToOtherServices())
        m_wizDialog.veto();
    }
  }

}
