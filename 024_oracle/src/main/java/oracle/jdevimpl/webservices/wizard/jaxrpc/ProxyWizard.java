/*
 * Runs the IDE wizard that generates a web service proxy from a WSDL. runWizard assembles the
 * pages as a finite-state machine, chains any add-in pages registered for "Proxy" between the
 * test-and-build page and the final method preview, publishes the WebServiceProxy model in the
 * Namespace under its class name, and shows the dialog. A WarningCommitListener backed by a
 * ProxyWarningChecker is attached to commits, and when the user finishes, the model's edit is
 * saved with a GeneratorUI tied to the dialog. Model, generation and state-graph errors are
 * reported in dialogs, and the dialog is disposed at the end.
 */
package oracle.jdevimpl.webservices.wizard.jaxrpc;

import java.util.List;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSMBuilder;
import oracle.ide.wizard.FSMInvalidException;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.Step;
import oracle.ide.wizard.WelcomePanel;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.webservices.model.GenerationException;
import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdeveloper.webservices.model.WebServiceException;
import oracle.jdeveloper.webservices.model.proxy.ProxyWarningChecker;
import oracle.jdeveloper.webservices.model.proxy.WebServiceProxy;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.wizard.jaxrpc.common.WarningCommitListener;

public class ProxyWizard {


    /**
     * Each wizard owns one proxy model, created here; editing begins only when runWizard starts.
     */
    public ProxyWizard() {
        super();
        m_model = new WebServiceProxy();
    }


    /**
     * Runs the wizard. Returns silently after completion or cancellation.
     */
    public void runWizard() {
        // Each panel Class is looked up by name on first use and cached in a static field shared
        // by all instances.
        final Step specifyWSDLPage = new Step(WebServicesArb
                .getString(727),
                specifyWSDLPanelClass == null ? (specifyWSDLPanelClass = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.proxy.ProxySpecifyWSDLPanel")) : specifyWSDLPanelClass,
                "f1_wsproxywizard2_html");
        final Step endpointsPage = new Step(WebServicesArb
                .getString(728),
                endpointPanelClass == null ? (endpointPanelClass = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.proxy.EndpointPanel")) : endpointPanelClass,
                "f1_wsproxywizard3_html");
        final Step packagesPage = new Step(WebServicesArb
                .getString(729),
                defaultMappingOptionsPanelClass == null ? (defaultMappingOptionsPanelClass = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.proxy.ProxyDefaultMappingOptionsPanel")) : defaultMappingOptionsPanelClass,
                "f1_wsproxywizard6_html");
        final Step customTypeMappingsPage = new Step(WebServicesArb
                .getString(770),
                specifyCustomMappingsClass == null ? (specifyCustomMappingsClass = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.common.SpecifyProxyCustomMappings")) : specifyCustomMappingsClass,
                "f1_wsproxywizard4_html");
        final Step handlersPage = new Step(WebServicesArb.getString(WebServicesArb.JAX_HANDLERS_TITLE),
                proxyHandlerPanelClass == null ? (proxyHandlerPanelClass = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.handlers.proxy.ProxyHandlerPanel")) : proxyHandlerPanelClass,
                "f1_wsproxywizard5_html");
        final Step testingPage = new Step(WebServicesArb.getString(WebServicesArb.SPECIFY_TESTING_OPTIONS_TITLE),
                testAndBuildOptionsPanelClass == null ? (testAndBuildOptionsPanelClass = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.proxy.TestAndBuildOptionsPanel")) : testAndBuildOptionsPanelClass,
                "f1_wsproxywizard7_html");
        final Step finishPage = new Step(WebServicesArb.getString(WebServicesArb.WIZARD_FINISH_LABEL),
                methodPreviewPanelClass == null ? (methodPreviewPanelClass = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.proxy.ProxyMethodPreviewPanel")) : methodPreviewPanelClass,
                "f1_wsproxywizard8_html");

        FSMBuilder builder = new FSMBuilder();
        // Base page order is welcome, WSDL, endpoints, custom mappings, handlers, mapping options,
        // test and build, then any add-in pages, then method preview.
        builder.newStartState(WelcomePanel.newStep(WebServicesArb
                .getString(722),
                WebServicesArb.getString(WebServicesArb.PROXY_WIZARD_WELC_TITLE),
                WebServicesArb.getString(WebServicesArb.PROXY_WIZARD_WELC_DESC),
                "JAXRPC_PROXY", "f1_wsproxywizard1_html"),
                "SPECIFY_WSDL_PANEL");
        builder.newState("SPECIFY_WSDL_PANEL", specifyWSDLPage,
                "ENDPOINT_PANEL");
        builder.newState("ENDPOINT_PANEL", endpointsPage,
                "SpecifyCustomMappings");
        // Adds a transition from the handler state back to itself, registered before that state is
        // declared below.
        builder.addStateTrans("HANDLER_PANEL", "HANDLER_PANEL");
        builder.newState("SpecifyCustomMappings", customTypeMappingsPage,
                "HANDLER_PANEL");
        builder.newState("HANDLER_PANEL", handlersPage, "MAPPING_OPTIONS_PANEL");
        builder.newState("MAPPING_OPTIONS_PANEL", packagesPage,
                "TEST_AND_BUILD_OPTIONS_PANEL");
        // Add-in pages are chained in list order, for example with two steps A and B:
        // TEST_AND_BUILD_OPTIONS_PANEL leads to A, A to B, and B to METHOD_PREVIEW_PANEL.
        List customSteps = WizardAddinRegister.getCustomPagesForWizard("Proxy");
        if (customSteps != null && customSteps.size() > 0) {
            int numberOfSteps = customSteps.size();
            if (numberOfSteps > 0) {
                // toArray into a RegisterableStep array throws ArrayStoreException if any
                // registered element is not a RegisterableStep.
                RegisterableStep[] steps = (RegisterableStep[])customSteps.toArray(new RegisterableStep[numberOfSteps]);
                builder.newState("TEST_AND_BUILD_OPTIONS_PANEL",
                                 testingPage,
                                 steps[0].getId());
                // Every step except the last points to the next one's id; the last points to the
                // final method preview state.
                for (int i = 0; i < numberOfSteps; i++) {
                    if (i+1 < numberOfSteps) {
                        builder.newState(steps[i].getId(),
                                         steps[i].getStep(),
                                         steps[i + 1].getId());
                    } else {
                        builder.newState(steps[i].getId(),
                                         steps[i].getStep(), 
                                         "METHOD_PREVIEW_PANEL");
                    }
                }
            } 
        } else {
            // With no add-in pages, test and build leads straight to the method preview.
            builder.newState("TEST_AND_BUILD_OPTIONS_PANEL", testingPage,
                                            "METHOD_PREVIEW_PANEL");
        }
        builder.newFinalState("METHOD_PREVIEW_PANEL", finishPage);

        // Declared before the try so the WebServiceException handler can use it as the parent of
        // its message; it is still null if the failure came before getDialog.
        WizardDialog dlg = null;
        try {
            Namespace ns = new Namespace();
            // Editing begins before the model is published, so every page works on a model already
            // in edit mode.
            m_model.beginEdit();
            ns.put((webServiceProxyClass == null ? (webServiceProxyClass = loadClass("oracle.jdeveloper.webservices.model.proxy.WebServiceProxy")) : webServiceProxyClass).getName(),
                   m_model);
            FSMWizard wiz = new FSMWizard(builder.getFSM(), ns);
            wiz.setWelcomePageAdded(true);
            wiz.setShowStepNumber(true);
            wiz.setWizardTitle(WebServicesArb
                    .getString(722));
            wiz.updateImage(WebServicesArb
                    .getImage(0));
            wiz.setFinishPageAdded(true);
            // The checker reads the same model the pages edit, so its warnings reflect the user's
            // choices at commit time.
            wiz.addCommitListener(new WarningCommitListener(
                    new ProxyWarningChecker(m_model)));
            dlg = wiz.getDialog(Ide.getMainWindow());
            boolean status = WizardLauncher.runDialog(dlg);
            // Saving happens only on a true status, passing true for both flags and a GeneratorUI
            // parented on the wizard dialog.
            if (status)
                m_model.saveEdit(true, true, new GeneratorUI(true, true, dlg));
        } catch (WebServiceException e) {
            MessageDialog.error(dlg, e.getMessage(), WebServicesArb
                    .getString(152), null);
        } catch (GenerationException ge) {
            // Shows the underlying cause when there is one, otherwise the GenerationException
            // itself, with its message as the detail.
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), (ge
                    .getCause() == null ? ge : ge.getCause()), WebServicesArb
                    .getString(152), ge.getMessage(),null);
        } catch (FSMInvalidException ex) {
            // An FSMInvalidException from getFSM is reported in an exception dialog instead of
            // ending the run silently.
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, WebServicesArb
                    .getString(152), ex.getMessage(), null);
        } finally {
            // the dialog is not created yet if the setup above failed
            if (dlg != null)
                dlg.dispose();
        }
    }

    /**
     * Returns the model created by the constructor; runWizard edits it in place, so callers see
     * its state after a run.
     */
    public WebServiceProxy getModel() {
        return m_model;
    }


    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so the step-building expressions
     * need no checked exception handling.
     */
    static Class loadClass(final String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    /**
     * Shared with every page through the Namespace and with the warning checker.
     */
    private WebServiceProxy m_model;
    private static Class specifyWSDLPanelClass;
    private static Class endpointPanelClass;
    private static Class defaultMappingOptionsPanelClass;
    private static Class specifyCustomMappingsClass;
    private static Class proxyHandlerPanelClass;
    private static Class testAndBuildOptionsPanelClass;
    private static Class methodPreviewPanelClass;
    private static Class webServiceProxyClass;
}
