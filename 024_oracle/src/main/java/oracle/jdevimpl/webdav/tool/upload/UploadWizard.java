/*
 * Launches the WebDAV upload wizard for the nodes selected in the host navigator. runWizard first
 * collects the uploadable descendants of the selection. It then builds a four-state machine
 * (welcome, file selection, location, summary) and seeds a Namespace with the context, the
 * collected files, a default overwrite flag and the known WebDAV locations. The dialog gets an
 * UploadCommitListener, which on Finish reads the selection keys back from the traversal context
 * and hands the upload to a worker. The method returns the dialog's result, or false if collection
 * fails or the state machine is invalid.
 */
package oracle.jdevimpl.webdav.tool.upload;

import java.awt.Component;
import java.util.List;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSM;
import oracle.ide.wizard.FSMBuilder;
import oracle.ide.wizard.FSMInvalidException;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.Step;
import oracle.ide.wizard.WelcomePanel;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;
import oracle.jdevimpl.webdav.nav.DAVNodeValidatorFactory;
import oracle.jdevimpl.webdav.nav.HostNavigatorContext;
import oracle.jdevimpl.webdav.resource.WebDAVArb;
import oracle.jdevimpl.webdav.util.DAVCollector;
import oracle.jdevimpl.webdav.util.WebDAVComponents;

public class UploadWizard
{
  // CONSTANTS used to aid flag to determine the next step.
  static final String UPLOAD_FILES_STATE = "uploadFiles";
  /**
   * These state names are also the transition targets given to FSMBuilder, so each newState target
   * must match a declared state name exactly.
   */
  static final String UPLOAD_LOCATION_STATE = "uploadLocation";
  static final String UPLOAD_SUMMARY_STATE = "uploadSummary";

  // CONSTANTS for Key Names to retrieve values from Namespace.
  static final String KEY_CONTEXT = "context";
  static final String KEY_LOCATION_OVERWRITE = "overwrite";

  
  /**
   * Holds the collected candidate files; the commit listener and the summary read the separate
   * uploadSelectionFiles key, not this one.
   */
  static final String KEY_UPLOAD_LIST = "uploadfiles";
  static final String KEY_SELECTION_UP_LIST = "uploadSelectionFiles";
  static final String KEY_SELECTION_UP_FOLDER = "uploadSystemFolder";
  
  static final String KEY_UPLOAD_DAV_LOCATIONS = "uploaddavlocations";

  
  
  public UploadWizard()
  {
    super();
  }

  /** 
   * Runs the Upload Wizard for the currently selected nodes.
   */
  public boolean runWizard(Component parent, Context context)
  {
    HostNavigatorContext ctx = new HostNavigatorContext(context);
    List upFiles = null;
       
    try
    {
      // Pass the selected Nodes to the Upload Files pane.
      upFiles = 
          DAVCollector.getDescendents(DAVNodeValidatorFactory.getUpLoadFileInstance(),
                                      ctx.getSelectedObjects());
    }
    catch(JDevWebDAVException ex)
    {
      MessageDialog.information(Ide.getMainWindow(), ex.getMessage(),
                                WebDAVArb.getString(WebDAVArb.NO_UPLOAD_ITEMS_TITLE),
                                WebDAVArb.getString(WebDAVArb.NO_UPLOAD_ITEMS));
      // Stop without showing the wizard when collecting descendants throws; the user sees the
      // exception message in an information dialog.
      return false;
    }
    
    // Create New step instances
    FSMBuilder fsmBuilder = new FSMBuilder();
    Step welcomeStep =
      WelcomePanel.newStep(WebDAVArb.getString(WebDAVArb.UPLOAD_WIZARD_TITLE), 
                           WebDAVArb.getString(WebDAVArb.UPLOAD_WIZARD_HEADER),
                           WebDAVArb.getString(WebDAVArb.UPLOAD_WIZARD_WELCOME_TEXT),
                           "WebDAVUploadSkipNextTime", "f1_wdwuploadwelcome_html");
    // Each state names its successor: welcome goes to files, files to location, location to
    // summary, and summary is the final state.
    fsmBuilder.newStartState(welcomeStep, UPLOAD_FILES_STATE);

    String filesTitle = WebDAVArb.getString(WebDAVArb.UPLOAD_FILES_TITLE);
    Step step = new Step(filesTitle, UploadFiles.class, "f1_wdwuploadselectfiles_html");
    fsmBuilder.newState(UPLOAD_FILES_STATE, step, UPLOAD_LOCATION_STATE);

    String locationTitle = WebDAVArb.getString(WebDAVArb.UPLOAD_LOCATION_TITLE);
    step = new Step(locationTitle, UploadLocation.class, "f1_wdwuploadselectlocation_html");
    fsmBuilder.newState(UPLOAD_LOCATION_STATE, step, UPLOAD_SUMMARY_STATE);

    String summaryTitle = WebDAVArb.getString(WebDAVArb.UPLOAD_SUMMARY_TITLE);
    step = new Step(summaryTitle, UploadSummary.class, "f1_wdwuploadsummary_html");
    fsmBuilder.newFinalState(UPLOAD_SUMMARY_STATE, step);

    try
    {
    FSM stateMachine = fsmBuilder.getFSM();
    Namespace ns = new Namespace();
    ns.put(KEY_CONTEXT, context);
    ns.put(KEY_UPLOAD_LIST, upFiles);
    // Overwrite starts as TRUE, so the summary's Boolean cast and the listener's booleanValue find
    // a value unless a later step removes it.
    ns.put(KEY_LOCATION_OVERWRITE, Boolean.TRUE);
    ns.put(KEY_UPLOAD_DAV_LOCATIONS, ctx.getModel().getWebDAVLocations());

    FSMWizard wiz = new FSMWizard(stateMachine, ns);
    wiz.setWelcomePageAdded(true);
    wiz.setFinishPageAdded(true);

    wiz.setWizardTitle(WebDAVArb.getString(WebDAVArb.UPLOAD_WIZARD_TITLE));
    wiz.setShowStepNumber(true);    
    // Set the wizard image
    wiz.updateImage(WebDAVArb.getImage(WebDAVArb.UPLOAD_IMAGE));
    // Create the upload wizard
    WizardDialog wd = WebDAVComponents.createWizardDialog(wiz, parent);
    // The listener is built with the dialog, so it is added only after createWizardDialog; on
    // Finish it starts the upload in a worker and throws to keep the dialog open.
    wiz.addCommitListener(new UploadCommitListener(wd));

    return WizardLauncher.runDialog(wd);
    }
    catch (FSMInvalidException fie)
    {
      fie.printStackTrace();
      // With assertions disabled, execution falls through to the final return of false.
      assert false : "Unexpected FSMInvalidException";
    }
    return false;
  }
}
