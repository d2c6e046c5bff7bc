package oracle.jdevimpl.wizard.extension.ui.code;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSM;
import oracle.ide.wizard.FSMBuilder;
import oracle.ide.wizard.FSMInvalidException;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.Step;
import oracle.ide.wizard.WelcomePanel;
import oracle.javatools.dialogs.DialogUtil;
import oracle.jdevimpl.wizard.extension.ExtensionArb;
import oracle.jdevimpl.wizard.extension.generate.manifest.ExtensionElement;
import oracle.jdevimpl.wizard.extension.generate.manifest.ExtensionManifestTranslator;
import oracle.jdevimpl.wizard.extension.model.Model;

/**
 * Runs the extension wizard as a fixed linear state machine: welcome, name, code generator,
 * availability, gallery, display, then summary as the final state.
 */
public final class ExtensionWizard {
  private static final String EXTENSION_NAME_STATE = "extensionname";
  private static final String EXTENSION_CODE_STATE = "extensioncode";
  private static final String EXTENSION_AVAIL_STATE = "extensionavail";
  private static final String EXTENSION_GALLERY_STATE = "extensiongallery";
  private static final String EXTENSION_DISPLAY_STATE = "extensiondisplay";
  private static final String EXTENSION_TOOLBAR_STATE = "extensiontoolbar";
  private static final String EXTENSION_SUMMARY_STATE = "extensionsummary";
  
  /**
   * Panels look up the shared model and context in the wizard namespace under these keys, so the
   * keys must match what is put in runWizard.
   */
  static final String KEY_MODEL = "ExtensionWizardDataModel";
  static final String KEY_CONTEXT = "Context";
  

  public ExtensionWizard() {
    super();
  }

  public boolean runWizard(Component parent, Context context) {
    
    // create the model
    Model model = new Model();
    model.setContext(context);
    
    // The model is filled from any existing manifest before the wizard is built, so the panels
    // open showing those values.
    populate(model);

    // create the FSM
    FSMBuilder fsmBuilder = new FSMBuilder();
    
    Step welcomeStep =
      WelcomePanel.newStep(ExtensionArb.getString(89),
                           ExtensionArb.getString(90),
                           ExtensionArb.getString(91),
                           "ExtensionWizardSkipNextTime",
                           "f1_extwizwelcome_html");
    // Each state names the next one by string. A name that no state defines makes getFSM throw
    // FSMInvalidException.
    fsmBuilder.newStartState(welcomeStep, EXTENSION_NAME_STATE);

    Step             step = null;

    // Step for specifying extension name
    step = new Step(ExtensionArb.getString(31),
                    ExtensionNamePanel.class,
                    "f1_extextension_html");
    fsmBuilder.newState(EXTENSION_NAME_STATE, step, EXTENSION_CODE_STATE);

    // Step for code generator selection
    step = new Step(ExtensionArb.getString(48),
                    CodeGenPanel.class,
                    "f1_extwizinvoke_html");
    fsmBuilder.newState(EXTENSION_CODE_STATE, step, EXTENSION_AVAIL_STATE);

    // Step for setting the availability properties
    step = new Step(ExtensionArb.getString(58),
                    AvailabilityPanel.class,
                    "f1_extwizavail_html");
    fsmBuilder.newState(EXTENSION_AVAIL_STATE, step, EXTENSION_GALLERY_STATE);

    // Step for setting the gallery properties
    step = new Step(ExtensionArb.getString(70),
                    GalleryPanel.class,
                    "f1_extwizgallery_html");
    fsmBuilder.newState(EXTENSION_GALLERY_STATE, step, EXTENSION_DISPLAY_STATE);

    // Step for setting the display properties
    step = new Step(ExtensionArb.getString(74),
                    DisplayPanel.class,
                    "f1_extwizmainmenu_html");
    fsmBuilder.newState(EXTENSION_DISPLAY_STATE, step, EXTENSION_SUMMARY_STATE);
    
    // Step for summarizing the extension information
    step = new Step(ExtensionArb.getString(92),
                    ExtensionSummary.class,
                    "f1_extwizfinish_html");
    // The summary has no successor, so Finish is offered there.
    fsmBuilder.newFinalState(EXTENSION_SUMMARY_STATE, step);


    // now try to construct an FSM
    try {
      FSM stateMachine = fsmBuilder.getFSM();
      
      // set up the namespace for context storage
      Namespace ns = new Namespace();
      // populate the namespace
      ns.put(KEY_CONTEXT, context);
      ns.put(ExtensionWizard.KEY_MODEL, model);

      // and create the wizard
      FSMWizard wiz = new FSMWizard(stateMachine, ns);
      wiz.setWelcomePageAdded(true);
      wiz.setFinishPageAdded(true);
      wiz.setWizardTitle(ExtensionArb.getString(43));
      wiz.setShowStepNumber(true);
      // The dialog is created before the commit listener because the listener is given that
      // dialog.
      WizardDialog wd = createWizardDialog(wiz, parent);
      wiz.addCommitListener(new ExtensionCommitListener(wd));
      return WizardLauncher.runDialog(wd);
    } catch (FSMInvalidException fie) {
      fie.printStackTrace();
      assert(false):"Unexpected FSMInvalidException";
    }
    return false;
  }

  /**
   * Populates the model for the extension wizard with data from any existing
   * manifest in the current project. If the manifest is empty, then this
   * step is skipped.
   * 
   * @param model The model for the extension wizard
   */
  private void populate(Model model) {
    // see if there is an existing manifest for this project
    ExtensionManifestTranslator manTrans = new ExtensionManifestTranslator();
    manTrans.setProject(model.getContext().getProject());
    ExtensionElement manifestModel = manTrans.getExtensionManifest();
    // With an empty manifest, id, name, version and owner keep the model's defaults.
    if (!manifestModel.isEmpty()) {
      model.setExtensionId(manifestModel.getId());
      model.setExtensionName(manifestModel.getName());
      model.setExtensionVersion(manifestModel.getVersion());
      model.setExtensionOwner(manifestModel.getOwner());
    }
  }
  
  /**
   * An enclosing dialog is preferred as owner, so the wizard stays above a modal parent. The frame
   * is used only when there is no ancestor dialog.
   */
  private WizardDialog createWizardDialog(FSMWizard wizard, Component parent) {
      WizardDialog wd;
      Dialog dlg =
        DialogUtil.getAncestorDialog(parent);

      if (dlg != null) {
        wd = wizard.getDialog(dlg);
      } else {
        Frame f =
          DialogUtil.getAncestorFrame(parent);
        wd = wizard.getDialog(f);
      }
      return wd;
  }
  
}
