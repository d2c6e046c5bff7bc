/*
 * Drives a multi-page IDE wizard that publishes a PL/SQL web service. runWizard builds the page
 * sequence as a finite-state machine, binds a PLSQLWebService model into the wizard's Namespace so
 * every page edits the same object, and shows the dialog. If the user finishes and the chosen
 * target project has a service root, the model's edit is saved with a config map, and a callback
 * adds the model to a deployment profile. The model is either handed to the constructor or created
 * on the first run, and its connections are closed in a finally block when runWizard ends.
 */
package oracle.jdevimpl.webservices.wizard.jaxrpc;

import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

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
import oracle.jdeveloper.webservices.WebServiceManager;
import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdeveloper.webservices.model.WebServiceException;
import oracle.jdeveloper.webservices.model.WebServicesDeploymentProfile;
import oracle.jdeveloper.webservices.model.plsql.PLSQLWebService;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.util.MessageDialog;
import oracle.jdevimpl.webservices.wizard.PathSelector;

/**
 * Holds per-instance state: the model being edited and whether the project page is skipped; a
 * model created by one run stays in m_model for later runs.
 */
public class PLSQLWizard {

    /**
     * Creates a new wizard
     *
     * @param fixedProject
     *            if true the project is fixed and the wizard does not ask for it
     */
    public PLSQLWizard(boolean fixedProject) {
        m_projectFixed = fixedProject;
    }

    /**
     * With a supplied model, runWizard skips creating the model, calling beginEdit and setting a
     * default URI, and the package panel is told that a model already exists.
     */
    public PLSQLWizard(boolean fixedProject, PLSQLWebService model) {
        this(fixedProject);
        m_model = model;
    }

    /**
     * Returns null until a model has been supplied or a run has created one.
     */
    public PLSQLWebService getModel() {
        return m_model;
    }

    /**
     * Runs the wizard. Returns silently after completion or cancellation.
     */
    public void runWizard(Context context) {
        runWizard(context, true, true);
    }

    /**
     * bValidate and bOpenFiles reach the save step as the DO_VALIDATION and OPEN_FILES config
     * entries; the one-argument overload passes true for both.
     */
    public void runWizard(Context context, boolean bValidate, boolean bOpenFiles) {
        final Step welcomePage = WelcomePanel.newStep(
                WebServicesArb.getString(WebServicesArb.JAXRPC_PLSQL_PUBLISH_WIZARD_TITLE_CREATE),
                WebServicesArb.getString(WebServicesArb.JAXRPC_PLSQL_PUBLISH_WELC_TITLE),
                WebServicesArb.getString(WebServicesArb.JAXRPC_PLSQL_PUBLISH_WELC_DESC),
                "PLSQL_WELCOME", "f1_wscreate14plsqlwizard1_html");
        // Remains null when the project is fixed; it is referenced only in the non-fixed branch of
        // the state graph below, so no null step reaches the builder.
        Step PLSQLProjectPage = null;
        if (!m_projectFixed) {
            // Each panel Class is looked up by name on first use and cached in a static field;
            // later runs reuse the cached Class.
            PLSQLProjectPage = new Step(WebServicesArb
                    .getString(1079),
                    projectPanelClass == null ? (projectPanelClass = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.plsql.PLSQLProjectPanel")) :
                    		projectPanelClass, "f1_wscreate14plsqlwizardproject_html");
        }
        // The Class array gives the panel constructor's parameter types in the same order as the
        // Object array: whether a model existed when this run began, then whether the project is
        // fixed.
        final Step PLSQLPackagePage = new Step(WebServicesArb
                .getString(1075),
                packagePanelClass == null ? (packagePanelClass = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.plsql.PLSQLPackagePanel")) : packagePanelClass,
                new Class[] { booleanClass == null ? (booleanClass = loadClass("java.lang.Boolean")) : booleanClass,
                			  booleanClass == null ? (booleanClass = loadClass("java.lang.Boolean")) : booleanClass },
                new Object[] { Boolean.valueOf(m_model != null),
                    		   Boolean.valueOf(m_projectFixed) },
                "f1_wscreate14plsqlwizard2_html");

        // The message format panel is built through its two-Boolean constructor with TRUE and
        // FALSE.
        Step messageFormatPage = new Step(WebServicesArb
                .getString(675),
                messageFormatPanelClass == null ? (messageFormatPanelClass = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.common.MessageFormatPanel")) : messageFormatPanelClass,
                new Class[] { booleanClass == null ? (booleanClass = loadClass("java.lang.Boolean")) : booleanClass,
                		      booleanClass == null ? (booleanClass = loadClass("java.lang.Boolean")) : booleanClass },
                new Object[] { Boolean.TRUE,
                		       Boolean.FALSE },
                "f1_wscreate14plsqlwizmessageformat_html");

        final Step PLSQLProgramUnitPage = new Step(WebServicesArb
                .getString(1076),
                programUnitsPanelClass == null ? (programUnitsPanelClass = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.plsql.PLSQLProgramUnitsPanel")) : programUnitsPanelClass,
                "f1_wscreate14plsqlwizard3_html");

        final Step PLSQLTypeMappingPage = new Step(WebServicesArb
                .getString(1077),
                typeMappingPanelClass == null ? (typeMappingPanelClass = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.plsql.PLSQLTypeMappingPanel")) : typeMappingPanelClass,
                "f1_wscreate14plsqlwizardtypemappingopts_html");

        final Step PLSQLTypeMapping2Page = new Step(WebServicesArb
                .getString(1078),
                typeMapping2PanelClass == null ? (typeMapping2PanelClass = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.plsql.PLSQLTypeMapping2Panel")) : typeMapping2PanelClass,
                "f1_wscreate14plsqlwizarduserdeftypes_html");

        final Step handlersPage = new Step(StringUtils
                .stripMnemonic(WebServicesArb.getString(WebServicesArb.JAX_HANDLER_DETAILS)),
                handlerPanelClass == null ? (handlerPanelClass = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.handlers.HandlerPanel")) : handlerPanelClass,
                "f1_wscreate14plsqlwizard3a_html");
        // Uses the constructor with no step title; the finish title and description reach
        // FinishPanel through its two-String constructor, and the help ID is set on the next line.
        final Step finishPage = new Step(finishPanelClass == null ? (finishPanelClass = loadClass("oracle.ide.wizard.FinishPanel")) : finishPanelClass,
                                         new Class[] { stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,
                		                               stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass },
                                         new Object[] { WebServicesArb.getString(WebServicesArb.SP_PUBLISH_FINISH_TITLE), WebServicesArb.getString(WebServicesArb.WIZARD_FINISH_DESC) });

        finishPage.setHelpID("f1_wscreate14plsqlwizard4_html");

        FSMBuilder builder = new FSMBuilder();
        // Page order is welcome, project (only when not fixed), package, message format, program
        // units, type mapping, second type mapping, handlers, then Finish.
        if (m_projectFixed) {
            builder.newStartState(welcomePage, "PLSQL_PACKAGE_PANEL");
        } else {
            builder.newStartState(welcomePage, "PLSQL_PROJECT_PANEL");
            builder.newState("PLSQL_PROJECT_PANEL", PLSQLProjectPage,
                    "PLSQL_PACKAGE_PANEL");
        }
        builder.newState("PLSQL_PACKAGE_PANEL", PLSQLPackagePage,
                "MESSAGE_FORMAT_PANEL");
        // Adds a transition from the program-units state back to itself, registered before that
        // state is declared by newState below.
        builder.addStateTrans("PLSQL_PROGRAM_UNITS_PANEL",
                "PLSQL_PROGRAM_UNITS_PANEL");
        builder.newState("MESSAGE_FORMAT_PANEL", messageFormatPage,
                "PLSQL_PROGRAM_UNITS_PANEL");
        builder.newState("PLSQL_PROGRAM_UNITS_PANEL", PLSQLProgramUnitPage,
                "PLSQL_TYPE_MAPPING_PANEL");
        builder.newState("PLSQL_TYPE_MAPPING_PANEL", PLSQLTypeMappingPage,
                "PLSQL_TYPE_MAPPING2_PANEL");
        builder.newState("PLSQL_TYPE_MAPPING2_PANEL", PLSQLTypeMapping2Page,
                            "HANDLER_PANEL");
        builder.newState("HANDLER_PANEL", handlersPage, "Finish");
        builder.newFinalState("Finish", finishPage);

        Namespace ns = new Namespace();
        try {
            // A new model is put into edit mode and given a URI built from the context project's
            // default service name; a supplied model gets neither call here.
            if (m_model == null) {
                m_model = new PLSQLWebService();
                m_model.beginEdit();
                m_model.setURI(URI.create(WebServiceManager
                        .getDefaultServiceName(context.getProject())));
            }
            // Pages look the model up under the fully qualified name of WebService, not of
            // PLSQLWebService.
            ns.put((webServiceClass == null ? (webServiceClass = loadClass("oracle.jdeveloper.webservices.model.WebService")) : webServiceClass).getName(), m_model);

            // getFSM can throw FSMInvalidException; the catch below ends the run without a
            // message, but the model's connections are still closed.
            FSMWizard wiz = new FSMWizard(builder.getFSM(), ns);
            wiz.setShowStepNumber(true);
            wiz.setWizardTitle(WebServicesArb
                    .getString(1061));
            wiz.updateImage(WebServicesArb
                    .getImage(14));
            wiz.setWelcomePageAdded(true);
            wiz.setFinishPageAdded(true);
            final WizardDialog dlg = wiz.getDialog(Ide.getMainWindow());
            try {
                // On a true status the model is saved; on any other result the dialog is just
                // disposed.
                boolean status = WizardLauncher.runDialog(dlg);
                if (status) {
                    // Saving needs the source root of the project the user picked; when
                    // PathSelector returns null, nothing is saved.
                    URL svcRoot = PathSelector.getServiceRoot(m_model
                            .getTargetProject());
                    if (svcRoot != null) {
                        final GeneratorUI gui = new GeneratorUI(true, true, dlg);
                        final Map config = new HashMap();
                        config.put("DO_VALIDATION", Boolean.valueOf(bValidate));
                        config.put("OPEN_FILES", Boolean.valueOf(bOpenFiles));
                        config.put("GENERATOR_UI", gui);
                        config.put("SOURCE_PATH", svcRoot);
                        // The Runnable shares config and gui with the save, building a deployment
                        // profile from the same map and adding the model to it.
                        m_model.saveEdit(config, new Runnable() {
                            public void run() {
                                WebServicesDeploymentProfile deployProfile = new WebServicesDeploymentProfile(
                                                config);
                                deployProfile.addToProfile(m_model, gui);
                            }
                        });
                    }
                }
            } finally {
                // Disposes the dialog even when saving throws.
                dlg.dispose();
            }
        } catch (WebServiceException e) {
            // A WebServiceException from model setup, the dialog or saving is shown as a message
            // box over the main window.
            MessageDialog.showMessageDialog(Ide.getMainWindow(), WebServicesArb
                    .getString(150), e.getMessage());
        } catch (FSMInvalidException ex) {
        } finally {
            m_model.closeConnections();
        }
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
     * Shared with every page through the Namespace; set by the constructor or lazily by runWizard.
     */
    private PLSQLWebService m_model;
    private boolean m_projectFixed;
    /**
     * These static Class caches are shared by all instances and filled on first use through
     * loadClass.
     */
    private static Class projectPanelClass;
    private static Class booleanClass;
    private static Class packagePanelClass;
    private static Class messageFormatPanelClass;
    private static Class programUnitsPanelClass;
    private static Class typeMappingPanelClass;
    private static Class typeMapping2PanelClass;
    private static Class handlerPanelClass;
    private static Class finishPanelClass;
    private static Class stringClass;
    private static Class webServiceClass;
}
