/*
 * Edits a service published from a Java class or EJB and generates it. It builds a state machine
 * of pages: mappings, then handlers, then state, then any pages registered for the bottom-up
 * wizard. It then opens an edit on the model and shows the wizard. On Finish it asks for a service
 * root and hands the generation settings to the model's saveEdit. Cancelling, a missing service
 * root and the two caught failures undo the edit.
 */
package oracle.jdevimpl.webservices.wizard.jaxrpc;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.share.nls.StringUtils;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSMBuilder;
import oracle.ide.wizard.FSMInvalidException;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.Step;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdeveloper.webservices.model.WebServiceException;
import oracle.jdeveloper.webservices.model.java.BottomUpWarningChecker;
import oracle.jdeveloper.webservices.model.java.JavaWebService;
import oracle.jdevimpl.webservices.GalleryArb;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.wizard.PathSelector;
import oracle.jdevimpl.webservices.wizard.jaxrpc.common.WarningCommitListener;

/**
 * The wizard that edits a service published from a Java class or EJB (bottom-up) and generates it
 * on Finish. The service comes configured with its defaults; its pages are loaded by name, as in
 * the other JAX-RPC wizards, and share the service through the wizard's namespace.
 */
public class BottomUpWizard
{
  /**
   * The service being edited and generated; the pages reach it through the wizard's namespace.
   */
  final JavaWebService m_model;

  public BottomUpWizard(JavaWebService model)
  {
    m_model = model;
  }

  /**
   * Shows the wizard; on Finish the service is generated into its project's service root (checked
   * first when validate is true, its files opened when openFiles is true) and added to the web
   * services deployment profile.
   */
  public void runWizard(boolean validate, boolean openFiles)
  {
    // Pages are given by class name and loaded through TopDownWizard.loadClass. The mappings page
    // is constructed with one Boolean argument, here false. The last string of each step is its
    // help topic.
    Step mappingsPage = new Step(StringUtils.stripMnemonic(WebServicesArb.getString(WebServicesArb.SPECIFY_CUSTOM_SERIALIZERS)),
                                 TopDownWizard.loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.common.SpecifyCustomMappings"),
                                 new Class[] { Boolean.class }, new Object[] { Boolean.FALSE },
                                 "f1_wscreate14javawizard2_html");
    Step handlersPage = new Step(StringUtils.stripMnemonic(WebServicesArb.getString(WebServicesArb.JAX_HANDLER_DETAILS)),
                                 TopDownWizard.loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.handlers.HandlerPanel"),
                                 "f1_wscreate14javawizard6_html");
    Step statePage = new Step(StringUtils.stripMnemonic(WebServicesArb.getString(WebServicesArb.STATE_PANEL_TITLE)),
                              TopDownWizard.loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.bottomup.StatePanel"),
                              "f1_wscreate14fromwsdlwizard4_html");

    FSMBuilder fsmb = new FSMBuilder();
    // The fixed order is mappings, then handlers, then state.
    fsmb.newStartState(mappingsPage, "HANDLER_PANEL");
    fsmb.newState("HANDLER_PANEL", handlersPage, "STATE_PANEL");
    // Pages registered for this wizard are chained after the state page in list order, and the
    // last one becomes the final state. For two steps A and B, STATE_PANEL goes to A, A goes to B,
    // and B finishes. With none registered, the state page is final.
    List steps = WizardAddinRegister.getCustomPagesForWizard("Bottom-Up");
    if (steps != null && steps.size() > 0)
    {
      fsmb.newState("STATE_PANEL", statePage, ((RegisterableStep) steps.get(0)).getId());
      for (int i = 0; i < steps.size(); i++)
      {
        RegisterableStep step = (RegisterableStep) steps.get(i);
        if (i + 1 < steps.size())
        {
          fsmb.newState(step.getId(), step.getStep(), ((RegisterableStep) steps.get(i + 1)).getId());
        }
        else
        {
          fsmb.newFinalState(step.getId(), step.getStep());
        }
      }
    }
    else
    {
      fsmb.newFinalState("STATE_PANEL", statePage);
    }

    Namespace ns = new Namespace();
    // Pages look the model up under this key, so it must be the WebService class's name rather
    // than JavaWebService's.
    ns.put(TopDownWizard.loadClass("oracle.jdeveloper.webservices.model.WebService").getName(), m_model);
    WizardDialog dlg = null;
    try
    {
      // An edit already open on the model is reused rather than begun a second time.
      if (!m_model.isBeingEdited())
      {
        m_model.beginEdit();
      }
      // An invalid state machine makes getFSM throw FSMInvalidException, which is caught below and
      // only undoes the edit.
      FSMWizard wiz = new FSMWizard(fsmb.getFSM(), ns);
      wiz.setShowStepNumber(true);
      wiz.setWizardTitle(GalleryArb.getString(GalleryArb.JAVA_WEB_SERVICE_ITEM_NAME));
      wiz.updateImage(WebServicesArb.getImage(WebServicesArb.WIZARD_ICON));
      wiz.addCommitListener(new WarningCommitListener(new BottomUpWarningChecker(m_model)));
      dlg = wiz.getDialog(Ide.getMainWindow());
      // Cancelling undoes the edit, dropping any changes the pages made to the model.
      if (!WizardLauncher.runDialog(dlg))
      {
        m_model.undoEdit();
        return;
      }
      // Null when the user cancels the choice of root or the project has no source roots. Then the
      // edit is also undone and nothing is generated.
      URL svcRoot = PathSelector.getServiceRoot(m_model.getTargetProject());
      if (svcRoot == null)
      {
        m_model.undoEdit();
        return;
      }
      GeneratorUI gui = new GeneratorUI(true, true, dlg);
      // Generation settings handed to saveEdit, together with a runnable that gets the same map
      // and GeneratorUI.
      Map config = new HashMap();
      config.put("DO_VALIDATION", Boolean.valueOf(validate));
      config.put("OPEN_FILES", Boolean.valueOf(openFiles));
      config.put("GENERATOR_UI", gui);
      config.put("SOURCE_PATH", svcRoot);
      m_model.saveEdit(config, new BottomUpWizardRunnable(this, config, gui));
    }
    catch (WebServiceException e)
    {
      // The edit is undone only if it is still open when the exception arrives.
      if (m_model.isBeingEdited())
      {
        m_model.undoEdit();
      }
      MessageDialog.error(Ide.getMainWindow(), e.getMessage(), WebServicesArb.getString(WebServicesArb.GEN_ABORTED_INVALID_TITLE), null);
    }
    catch (FSMInvalidException e)
    {
      if (m_model.isBeingEdited())
      {
        m_model.undoEdit();
      }
    }
    finally
    {
      // Once created, the dialog is disposed on every exit, including after a failure.
      if (dlg != null)
      {
        dlg.dispose();
      }
    }
  }
}
