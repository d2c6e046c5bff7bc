/*
 * Builds and runs a wizard that edits a JAXRPCJmsModel for publishing a JMS web service. The
 * constructor creates four panels that all share one model and wraps each in an image page. It
 * registers help topics, then wires each page's validation listener and each panel's selection
 * listener. Only a non-reentrant wizard also gets a welcome page and a finish page. runWizard
 * opens an edit on the model and shows the dialog. It then undoes the edit on cancel or saves it,
 * disposes the dialog and clears the wizard and dialog fields.
 */
package oracle.jdevimpl.webservices.wizard;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.ReentrantWizard;
import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;
import oracle.ide.wizard.WizardWelcomePage;
import oracle.jdeveloper.webservices.JAXRPCJmsModel;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.util.MessageDialog;
import oracle.jdevimpl.webservices.wizard.publish.JMSNamePanel;
import oracle.jdevimpl.webservices.wizard.publish.JMSPrimaryDestinationPanel;
import oracle.jdevimpl.webservices.wizard.publish.JMSReplyDestinationPanel;
import oracle.jdevimpl.webservices.wizard.publish.ParameterisedFinishPage;
import oracle.jdevimpl.webservices.wizard.publish.SOAPLocationsPanel;

public class JMSWebServicePublishWizard extends BasePublishWizard {

    private WizardWelcomePage m_welcomePage;
    private boolean m_showProgressBar;
    private boolean m_openFiles;
    private Component m_dialogParent;

    private JMSNamePanel m_namePanel;
    private JMSPrimaryDestinationPanel m_primaryPanel;
    private JMSReplyDestinationPanel m_replyPanel;
    private SOAPLocationsPanel m_locPanel;


    public JMSWebServicePublishWizard(BaseWizard baseWiz,
                                      JAXRPCJmsModel model,
                                      boolean showProgressBar,
                                      boolean openFiles,
                                      Component dialogParent) {

        super (baseWiz);

        // Reentrant mode picks the title, leaves out the welcome and finish pages, and is passed
        // on to saveEdit.
        m_reentrant = baseWiz instanceof ReentrantWizard;
        m_showProgressBar = showProgressBar;
        m_openFiles = openFiles;
        m_dialogParent = dialogParent;
        // A null model gets a fresh one, so the casts below always see a JAXRPCJmsModel.
        if (model == null)
            m_model = new JAXRPCJmsModel();
        else
            m_model = model;

        ImageIcon icon = (ImageIcon) WebServicesArb.getIcon (0);

        // The dialog is parented to the IDE main window; dialogParent is only used when saving and
        // for the error message.
        m_wizDialog = new VetoableTitledWizardDialog (m_baseWiz, Ide.getMainWindow());
        if (m_reentrant) {
            m_wizDialog.setWizardTitle (WebServicesArb.getString (448));
        } else {
            m_wizDialog.setWizardTitle (WebServicesArb.getString (447));
        }

        // Every panel gets the same model instance, so edits on one page are seen by the others
        // and by runWizard.
        m_namePanel = new JMSNamePanel ((JAXRPCJmsModel) m_model);
        ImageWizardPage pageOne = new ImageWizardPage (m_namePanel,
                                             icon.getImage(), 
                                             WebServicesArb.getString (451));
        pageOne.setInitialFocus (m_namePanel.getDefaultComponent());

        m_primaryPanel = new JMSPrimaryDestinationPanel ((JAXRPCJmsModel) m_model);
        ImageWizardPage pageTwo = new ImageWizardPage (m_primaryPanel,
                                             icon.getImage(), 
                                             WebServicesArb.getString (452));
        pageTwo.setInitialFocus (m_primaryPanel.getDefaultComponent());

        m_replyPanel = new JMSReplyDestinationPanel ((JAXRPCJmsModel) m_model);
        ImageWizardPage pageThree = new ImageWizardPage (m_replyPanel,
                                               icon.getImage(),
                                               WebServicesArb.getString (453));
        pageThree.setInitialFocus (m_replyPanel.getDefaultComponent());

        m_locPanel = new SOAPLocationsPanel (m_model);
        ImageWizardPage pageFour = new ImageWizardPage (m_locPanel,
                                                      icon.getImage(),
                                                      WebServicesArb.getString (38));
        pageFour.setInitialFocus (m_locPanel.getDefaultComponent());


        // Register helpsystem topics
        HelpSystem.getHelpSystem().registerTopic((JComponent)pageOne.getContent(), "f1_wscreate13jmswizard2_html");
        HelpSystem.getHelpSystem().registerTopic((JComponent)pageTwo.getContent(), "f1_wscreate13jmswizard3_html");
        HelpSystem.getHelpSystem().registerTopic((JComponent)pageThree.getContent(), "f1_wscreate13jmswizard4_html");
        HelpSystem.getHelpSystem().registerTopic((JComponent)pageFour.getContent(), "f1_wscreate13jmswizard5_html");
        
        // Add the wizard pages to the wizard
        m_baseWiz.addPage (pageOne);
        // Pages are added in the order the panels were built: name, primary destination, reply
        // destination, locations.
        m_baseWiz.addPage (pageTwo);
        m_baseWiz.addPage (pageThree);
        m_baseWiz.addPage (pageFour);

        // Welcome and finish pages exist only for a first-time (non-reentrant) wizard, so
        // m_welcomePage stays null otherwise.
        if (!m_reentrant) {
            m_welcomePage = new WizardWelcomePage("JMS_WEB_SERVICES_PUBLISH_WIZARD");
            m_welcomePage.setTitle (WebServicesArb.getString(WebServicesArb.JMS_PUBLISH_WELC_TITLE));
            m_welcomePage.setDescription (WebServicesArb.getString(WebServicesArb.JMS_PUBLISH_WELC_DESC));

            ImageWizardPage welcomePage = m_welcomePage.getWizardPage();

            welcomePage.setImage(icon.getImage());
            welcomePage.setLabel(WebServicesArb.getString (218));
            m_wizDialog.setWelcomeWizardPage (m_welcomePage);
            // The welcome page is added after the four panel pages, with pageOne given as its
            // reference page.
            m_baseWiz.addPage (m_welcomePage, pageOne);

            // Register helpsystem topic
            HelpSystem.getHelpSystem().registerTopic((JComponent)welcomePage.getContent(), "f1_wscreate13jmswizard1_html");

            ParameterisedFinishPage finishPage = new ParameterisedFinishPage (WebServicesArb.getString (202),
                                                                              WebServicesArb.getString (458),
                                                                              icon.getImage());

            m_baseWiz.addPage (finishPage);
            // Tells the dialog that a finish page was added.
            m_wizDialog.setFinishPageIncluded (true);

            // Register helpsystem topic
            HelpSystem.getHelpSystem().registerTopic((JComponent)finishPage.getContent(), "f1_wscreate13jmswizard6_html");
                        
        }

        // Now add the validation and selection listeners to the wizard pages
        pageOne.addWizardValidateListener (m_namePanel.getValidationListener());
        // Each page runs only its own panel's validation listener.
        pageTwo.addWizardValidateListener (m_primaryPanel.getValidationListener());
        pageThree.addWizardValidateListener (m_replyPanel.getValidationListener());
        pageFour.addWizardValidateListener (m_locPanel.getValidationListener());

        // Only an edited existing model gets the extra ValidateEverythingListener.
        if (!m_model.isNewModel()) {
            m_baseWiz.addWizardListener (new BasePublishWizard.ValidateEverythingListener());
        }

        m_baseWiz.addWizardListener (m_namePanel.getSelectionListener (pageOne));
        // Each selection listener is tied to its own page; OverwriteFilesChecker is registered
        // after all of them.
        m_baseWiz.addWizardListener (m_primaryPanel.getSelectionListener (pageTwo));
        m_baseWiz.addWizardListener (m_replyPanel.getSelectionListener (pageThree));
        m_baseWiz.addWizardListener (m_locPanel.getSelectionListener (pageFour));
        m_baseWiz.addWizardListener (new BasePublishWizard.OverwriteFilesChecker ());
    }

    public WizardWelcomePage getWelcomePage() {
        // Null when the wizard is reentrant.
        return m_welcomePage;
    }

    protected boolean updateModel(){

        boolean updateOK = m_namePanel.updateModel();
        // Each panel's updateModel is called before the && so a failure does not skip the rest; if
        // the name panel fails, all three others still write their fields and the result is false.
        updateOK = m_primaryPanel.updateModel() && updateOK;
        updateOK = m_replyPanel.updateModel() && updateOK;
        updateOK = m_locPanel.updateModel() && updateOK;
        
        return updateOK;
    }

    public boolean runWizard() {

        // Start an edit so it can be undone if the wizard is cancelled
        m_model.beginEdit();
                
        // False means the dialog was cancelled.
        boolean result = m_wizDialog.runDialog();

        if (result == false) {
            // Reverts everything the panels wrote since beginEdit.
            m_model.undoEdit();
        } else {
            try {
                // A save failure only shows a message; runWizard still returns true.
                m_model.saveEdit (m_reentrant, m_showProgressBar, m_openFiles, m_dialogParent);
            } catch (Exception ex) {
                MessageDialog.showMessageDialog (m_dialogParent, WebServicesArb.getString (444),
                                                 ex.getMessage());
            }
        }
        m_wizDialog.dispose();
        // After this, m_baseWiz and m_wizDialog are null, so the same instance has no wizard or
        // dialog left to run.
        m_baseWiz = null;
        m_wizDialog = null;

        return result;
    }

}
