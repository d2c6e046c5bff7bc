/*
 * Offers a gallery action that builds a web service from a WSDL document through a multi-page
 * wizard, then generates its code. invoke checks the project's service platform and either shows
 * an error or calls runWizard. runWizard resolves each page's panel class by name, caching it in
 * static fields, wraps it in a Step, and chains the steps into a finite-state machine, adding any
 * registered custom steps after the state page. All pages share one Namespace holding the edited
 * JavaWebService. After the user finishes, the service is saved with a generation config and added
 * to a deployment profile, and errors are shown in dialogs.
 */
package oracle.jdevimpl.webservices.wizard.jaxrpc;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.wsdl.WSDLException;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSMBuilder;
import oracle.ide.wizard.FSMInvalidException;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.Step;
import oracle.ide.wizard.WelcomePanel;
import oracle.ide.wizard.Wizard;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.webservices.model.GenerationException;
import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdeveloper.webservices.model.WebServiceException;
import oracle.jdeveloper.webservices.model.WebServicesDeploymentProfile;
import oracle.jdeveloper.webservices.model.java.JavaWebService;
import oracle.jdeveloper.webservices.model.java.TopDownWarningChecker;
import oracle.jdevimpl.webservices.GalleryArb;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.util.PlatformUtils;
import oracle.jdevimpl.webservices.wizard.PathSelector;
import oracle.jdevimpl.webservices.wizard.jaxrpc.common.WarningCommitListener;

/**
 * Gallery item for the top-down wizard; the label and icon come from resource bundles, and the
 * icon is loaded once per instance.
 */
@SuppressWarnings("deprecation")
public class TopDownWizard extends Wizard {

    /**
     * Holds the icon after the first getIcon call, so the resource is read only once.
     */
    private Icon        m_galleryIcon;

    /**
     * Always returns true, whether the wizard ran or the platform error was shown instead.
     */
    public boolean invoke(Context context) {

        int platform = PlatformUtils.getServicePlatform(context.getProject());

        // Platforms 1 and 3 do not support the top-down wizard.
        if (platform == 1 ||
            platform == 3) {
            MessageDialog.error(Ide.getMainWindow(),
                    WebServicesArb.format(WebServicesArb.TD_PROJECT_CONTAINS_13_SERVICES,
                                          context.getProject().getShortLabel()),
                    WebServicesArb.getString(WebServicesArb.TD_PROJECT_CONTAINS_13_SERVICES_TITLE),
                    null);

        } else {
            // Any other platform value, including ones not tested here, goes straight to the
            // wizard.
            runWizard();
        }

        return true;
    }

    /**
     * Lazy getter: the first call loads the icon and stores it in m_galleryIcon, and later calls
     * return the stored icon.
     */
    public Icon getIcon() {
        if (m_galleryIcon == null) {
            m_galleryIcon =
                    WebServicesArb.getIcon(WebServicesArb.SERVICE_ICON);
        }

        return m_galleryIcon;
    }

    public String getShortLabel() {
        return GalleryArb.getString(GalleryArb.TD_WEB_SERVICE_ITEM_NAME);
    }

    public String getLongLabel() {
        return GalleryArb.getString(GalleryArb.TD_WEB_SERVICE_ITEM_DESC);
    }

    /**
     * The item is offered whenever the context has a project, whatever its platform; the platform
     * check happens later in invoke.
     */
    public boolean isAvailable(Context cntxt) {
        return cntxt.getProject() != null;
    }

    @SuppressWarnings("unchecked")
    public void runWizard() {

        String page1Title = StringUtils.stripMnemonic(WebServicesArb.getString(WebServicesArb.SELECT_WSDL_TITLE));
        // Each page class is read from its static cache and, on first use, loaded by name through
        // loadClass and stored, so later runs skip the lookup.
        Class page1Class = specifyWsdlPanelClass;
        if(page1Class == null) {
            page1Class = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.topdown.TDSpecifyWSDLPanel");
            specifyWsdlPanelClass = page1Class;
        }
        // A Step pairs the page title with the panel class and a help topic id.
        Step selectWSDLPage = new Step(page1Title, page1Class, "f1_wscreate14fromwsdlwizard2_html");


        String page2Title = StringUtils.stripMnemonic(WebServicesArb.getString(WebServicesArb.SPECIFY_DEFAULT_MAPPING_TITLE));
        Class page2Class = defaultMappingOptionsPanelClass;
        if(page2Class == null) {
            page2Class = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.topdown.TDDefaultMappingOptionsPanel");
            defaultMappingOptionsPanelClass = page2Class;
        }
        Step mappingOptionsPage = new Step(page2Title, page2Class, "f1_wscreate14fromwsdlwizard3_html");

        String page3Title = StringUtils.stripMnemonic(WebServicesArb.getString(WebServicesArb.SPECIFY_CUSTOM_SERIALIZERS));
        Class page3Class = specifyCustomMappingsClass;
        if(page3Class == null) {
            page3Class = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.common.SpecifyCustomMappings");
            specifyCustomMappingsClass = page3Class;
        }
        // This page is built through a one-argument constructor whose parameter type is Boolean,
        // and Boolean.TRUE is passed as the argument.
        Class[] page3Constructor = new Class[1];
        Class tempClass = booleanClass;
        if(tempClass == null) {
            tempClass = loadClass("java.lang.Boolean");
            booleanClass = tempClass;
        }
        page3Constructor[0] = tempClass;
        Step mappingDataTypesOptionsPage = new Step(page3Title, page3Class, page3Constructor, new Object[]{Boolean.TRUE}, "f1_wscreate14javawizard2_html");


        String page4Title = StringUtils.stripMnemonic(WebServicesArb.getString(WebServicesArb.STATE_PANEL_TITLE));
        Class page4Class = statePanelClass;
        if(page4Class == null) {
            page4Class = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.bottomup.StatePanel");
            statePanelClass = page4Class;
        }
        Step statePage = new Step(page4Title, page4Class, "f1_wscreate14fromwsdlwizard4_html");


        String page5Title = StringUtils.stripMnemonic(WebServicesArb.getString(WebServicesArb.JAX_HANDLER_DETAILS));
        Class page5Class = handlerPanelClass;
        if(page5Class == null) {
            page5Class = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.handlers.HandlerPanel");
            handlerPanelClass = page5Class;
        }
        Step handlersPage = new Step(page5Title, page5Class, "f1_wscreate14javawizard6_html");

        // Unlike the other titles, this one is used as is, without stripping a mnemonic.
        String page6Title = WebServicesArb.getString(WebServicesArb.WIZARD_FINISH_LABEL);
        Class page6Class = methodPreviewPanelClass;
        if(page6Class == null) {
            page6Class = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.topdown.TDMethodPreviewPanel");
            methodPreviewPanelClass = page6Class;
        }
        Step finishPage = new Step(page6Title, page6Class, "f1_wscreate14fromwsdlwizard5_html");

        FSMBuilder fsmb = new FSMBuilder();

        //Construct the welcome panel to be displayed on start up.
        Step wStep =
            WelcomePanel.newStep(WebServicesArb.getString(WebServicesArb.TD_JAVA_WIZARD_TITLE_CREATE),
                                 WebServicesArb.getString(WebServicesArb.TD_JAVA_WIZARD_WELC_TITLE),
                                 WebServicesArb.getString(WebServicesArb.TD_JAVA_WIZARD_WELC_DESC),
                                 "TD_BASIC_DETAILS",
                                 "f1_wscreate14fromwsdlwizard1_html");

        // The fixed chain is welcome, then SPECIFY_WSDL_PANEL, then MAPPING_OPTIONS_PANEL, then
        // SpecifyCustomMappings, then HANDLER_PANEL, then STATE_PANEL. Each newState names the
        // state that follows it.
        fsmb.newStartState(wStep, "SPECIFY_WSDL_PANEL");
        fsmb.newState("SPECIFY_WSDL_PANEL", selectWSDLPage, "MAPPING_OPTIONS_PANEL");
        fsmb.newState("MAPPING_OPTIONS_PANEL", mappingOptionsPage, "SpecifyCustomMappings");
        fsmb.addStateTrans("HANDLER_PANEL", "HANDLER_PANEL");
        fsmb.newState("SpecifyCustomMappings", mappingDataTypesOptionsPage, "HANDLER_PANEL");
        fsmb.newState("HANDLER_PANEL", handlersPage, "STATE_PANEL");
        
        // Registration of Custom Steps.
        List<RegisterableStep> steps = WizardAddinRegister.getCustomPagesForWizard("Top-Down");
        // A null list and an empty list both link STATE_PANEL straight to Finish.
        if (steps != null) {
          int numberOfSteps = steps.size();          
          if (numberOfSteps > 0) {            
            // Example with custom steps A and B: STATE_PANEL leads to A, A leads to B, and B, the
            // last one, leads to Finish.
            RegisterableStep[] wsSteps = steps.toArray(new RegisterableStep[numberOfSteps]);
            // set transitions for the custom steps.
            fsmb.newState("STATE_PANEL", statePage, wsSteps[0].getId());
            for (int i = 0;i < numberOfSteps;i++) {
              if ((i + 1) < numberOfSteps) {
                fsmb.newState(wsSteps[i].getId(), wsSteps[i].getStep(), wsSteps[i + 1].getId());
              } else {
                fsmb.newState(wsSteps[i].getId(), wsSteps[i].getStep(), "Finish");
              }
            }
          } else {
            fsmb.newState("STATE_PANEL", statePage, "Finish");
          }
        } else {
          fsmb.newState("STATE_PANEL", statePage, "Finish");
        }
        // Every branch above ends at the state named Finish, so that name must match the one used
        // here.
        fsmb.newFinalState("Finish", finishPage);

        // This Namespace is the shared state that every wizard page reads and writes.
        Namespace ns = new Namespace();
        WizardDialog dlg = null;
        try {
            final JavaWebService editedWebService = new JavaWebService();
            // Editing begins before any page can see the service, so the changes made by the pages
            // are made within this edit.
            editedWebService.beginEdit();
            Class tempClass2 = webServiceClass;
            if(tempClass2 == null) {
                tempClass2 =
                        loadClass("oracle.jdeveloper.webservices.model.WebService");
                webServiceClass = tempClass2;
            }
            // Pages find the service under the fully qualified name of the WebService class, not
            // the JavaWebService subclass.
            ns.put(tempClass2.getName(), editedWebService);
            //Invoked from topdown wizard
            ns.put("oracle.jdeveloper.webservices.topdown", Boolean.TRUE);

            // FSMWizard is given the built state machine and the shared namespace.
            FSMWizard wiz = new FSMWizard(fsmb.getFSM(), ns);

            wiz.setShowStepNumber(true);
            wiz.setWizardTitle(WebServicesArb.getString(WebServicesArb.TD_JAVA_WIZARD_TITLE_CREATE));
            wiz.updateImage(WebServicesArb.getImage(WebServicesArb.WIZARD_ICON));
            // These flags tell the wizard that the state machine already contains a welcome page
            // and a finish page.
            wiz.setWelcomePageAdded(true);
            wiz.setFinishPageAdded(true);

            // When the user commits, the listener runs a warning check against the same edited
            // service object.
            wiz.addCommitListener(new WarningCommitListener(new TopDownWarningChecker(editedWebService)));

            // Once dlg is set, the finally block disposes it.
            dlg = wiz.getDialog(Ide.getMainWindow());

            // The result is true only when the user completes the wizard. On cancel, nothing is
            // saved or generated.
            boolean status = WizardLauncher.runDialog(dlg);
            if (status) {

                URL svcRoot =
                    PathSelector.getServiceRoot(editedWebService.getTargetProject());

                // Without a service root for the target project, the method ends with nothing
                // generated and no message shown.
                if (svcRoot != null) {

                    // The generator UI is attached to the wizard dialog and is shared with the
                    // callback below.
                    final GeneratorUI gui = new GeneratorUI(true, true, dlg);
                    final Map config = new HashMap();
                    config.put("DO_VALIDATION", Boolean.FALSE); // dont validate top down.                                        
                    config.put("OPEN_FILES", Boolean.TRUE);
                    config.put("GENERATOR_UI", gui);
                    config.put("SOURCE_PATH", svcRoot);

                    // The service is saved with this config. The callback creates a deployment
                    // profile from the same config and adds the service to it, using the same
                    // generator UI.
                    editedWebService.saveEditTopDown(config, new Runnable() {
                        public void run() {
                            new WebServicesDeploymentProfile(config).addToProfile(editedWebService,
                                                                                  gui);
                        }
                    });
                }
            }
        } catch (WSDLException we) {
            // WSDLException and WebServiceException both show their message under the
            // invalid-input title.
            MessageDialog.error(Ide.getMainWindow(), we.getMessage(),
                                WebServicesArb.getString(WebServicesArb.GEN_ABORTED_INVALID_TITLE),
                                null);
        } catch (WebServiceException e) {
            MessageDialog.error(Ide.getMainWindow(), e.getMessage(),
                                WebServicesArb.getString(WebServicesArb.GEN_ABORTED_INVALID_TITLE),
                                null);
        } catch (GenerationException ge) {
            // With a cause, the exception dialog shows that cause under the error title. Without
            // one, only the message is shown.
            if(ge.getCause() != null)
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ge.getCause(),
                                                    WebServicesArb.getString(WebServicesArb.GEN_ABORTED_ERROR_TITLE),
                                                    ge.getMessage(), null);
            else
                MessageDialog.error(Ide.getMainWindow(), ge.getMessage(),
                                    WebServicesArb.getString(WebServicesArb.GEN_ABORTED_ERROR_TITLE),
                                    null);
        } catch (FSMInvalidException ex) {
        } finally {
            // dlg is still null if a failure happened before the dialog was created.
            if (dlg != null) {
                dlg.dispose();
            }
        }
    }

    /**
     * These static caches are shared by all instances. A null field means the class has not been
     * loaded yet.
     */
    private static Class specifyWsdlPanelClass;
    private static Class defaultMappingOptionsPanelClass;
    private static Class specifyCustomMappingsClass;
    private static Class booleanClass;
    private static Class statePanelClass;
    private static Class handlerPanelClass;
    private static Class methodPreviewPanelClass;
    private static Class webServiceClass;

    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError. Because that is an Error, none
     * of runWizard's catch blocks handle it.
     */
    static Class loadClass(String className) {
        try {
           return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
