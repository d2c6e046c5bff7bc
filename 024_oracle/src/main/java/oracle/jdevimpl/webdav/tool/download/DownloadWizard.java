/*
 * Builds and runs the download wizard for the current navigator selection. It first collects the
 * downloadable descendants of the selected nodes. If that fails or finds nothing, it stops with an
 * information message. Otherwise it chains four states into a state machine: welcome, file
 * selection, destination and summary. It seeds a shared Namespace that the steps and the commit
 * listener read from and write to, and attaches a DownloadCommitListener to the dialog.
 */
package oracle.jdevimpl.webdav.tool.download;

import java.awt.Component;
import java.util.List;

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
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;
import oracle.jdevimpl.webdav.nav.DAVNodeValidatorFactory;
import oracle.jdevimpl.webdav.nav.HostNavigatorContext;
import oracle.jdevimpl.webdav.resource.WebDAVArb;
import oracle.jdevimpl.webdav.util.DAVCollector;
import oracle.jdevimpl.webdav.util.WebDAVComponents;

/**
 * Download Wizard class.
 */
public class DownloadWizard 
{
  /**
   * State names link each step to the one after it in the state machine.
   */
  static final String DOWNLOAD_FILES_STATE = "downloadFiles";
  static final String DOWNLOAD_LOCATION_STATE = "downloadLocation";
  static final String DOWNLOAD_SUMMARY_STATE = "downloadSummary";
  static final String KEY_CONTEXT = "context";
  static final String KEY_LOCATION_OVERWRITE = "overwrite";
  /**
   * KEY_DOWN_LIST holds every collected file. The commit listener reads KEY_SELECTION_DOWN_LIST
   * and KEY_SELECTION_DOWN_FOLDER, which runWizard does not seed, so the steps must put them
   * there.
   */
  static final String KEY_DOWN_LIST = "downloadfiles";
  static final String KEY_SELECTION_DOWN_LIST = "downloadSelectionFiles";
  static final String KEY_SELECTION_DOWN_FOLDER = "downloadSystemFolder";

  // Collects the downloadable files from the selection, builds the wizard
  // (welcome, file selection, location, summary) and runs the dialog.
  public boolean runWizard(Component parent, Context context)
  {
    HostNavigatorContext ctx = new HostNavigatorContext(context);
    List dnFiles = null;

    try 
    {
      dnFiles = 
        DAVCollector.getDescendents(DAVNodeValidatorFactory.getDownloadFileInstance(), ctx.getSelectedObjects());
    } catch (JDevWebDAVException ex)
    {
      // A failed collection shows the exception's message and returns without opening the wizard.
      MessageDialog.information(parent, 
                                ex.getMessage(), 
                                WebDAVArb.getString(WebDAVArb.NO_DOWN_LOAD_ITEMS_TITLE), 
                                WebDAVArb.getString(WebDAVArb.NO_DOWN_LOAD_ITEMS));
      
      return false;
    }

    // An empty result means nothing under the selection can be downloaded.
    if (dnFiles.size() == 0)
    {
      MessageDialog.information(parent, 
                                WebDAVArb.getString(WebDAVArb.NO_DOWN_LOAD_ITEMS), 
                                WebDAVArb.getString(WebDAVArb.NO_DOWN_LOAD_ITEMS_TITLE), null);
      return false;
    }
    
    FSMBuilder fsmBuilder = new FSMBuilder();

    // INITIAL PANEL
    Step welcomeStep = WelcomePanel.newStep(WebDAVArb.getString(WebDAVArb.DOWNLOAD_WIZARD_TITLE),
                                            WebDAVArb.getString(WebDAVArb.DOWNLOAD_WIZARD_HEADER),
                                            WebDAVArb.getString(WebDAVArb.DOWNLOAD_WIZARD_WELCOME_TEXT),
                                            "WebDAVDownloadSkipNextTime", "");

    // The welcome step is the start state and leads to file selection.
    fsmBuilder.newStartState(welcomeStep, DOWNLOAD_FILES_STATE);

    // PANEL: Select files to download
    String filesTitle = WebDAVArb.getString(WebDAVArb.DOWNLOAD_FILES_TITLE);
    Step step = new Step(filesTitle, DownloadFiles.class, "f1_wdwdownloadselfiles_html");

    fsmBuilder.newState(DOWNLOAD_FILES_STATE, step, DOWNLOAD_LOCATION_STATE);

    // PANEL: Select destination - overwrite 
    String locationTitle = WebDAVArb.getString(WebDAVArb.DOWNLOAD_LOCATION_TITLE);
    step = new Step(locationTitle, DownloadLocation.class, "f1_wdwdownloadselfolder_html");

    fsmBuilder.newState(DOWNLOAD_LOCATION_STATE, step, DOWNLOAD_SUMMARY_STATE);

    // PANEL: Summary
    String summaryTitle = WebDAVArb.getString(WebDAVArb.DOWNLOAD_SUMMARY_TITLE);
    step = new Step(summaryTitle, DownloadSummary.class, "");

    // Summary is the final state, so finishing there fires the commit listener.
    fsmBuilder.newFinalState(DOWNLOAD_SUMMARY_STATE, step);

    try
    {
      FSM stateMachine = fsmBuilder.getFSM();
      Namespace ns = new Namespace();
      ns.put(KEY_CONTEXT, context);
      ns.put(KEY_DOWN_LIST, dnFiles);
      // Overwriting existing local files is on by default.
      ns.put(KEY_LOCATION_OVERWRITE, Boolean.TRUE);  

      FSMWizard wiz = new FSMWizard(stateMachine, ns);
      wiz.setWelcomePageAdded(true);
      wiz.setFinishPageAdded(true);
      wiz.setWizardTitle(WebDAVArb.getString(WebDAVArb.DOWNLOAD_WIZARD_TITLE));
      wiz.setShowStepNumber(true);
      wiz.updateImage(WebDAVArb.getImage(WebDAVArb.DOWNLOAD_IMAGE));
      WizardDialog wd = WebDAVComponents.createWizardDialog(wiz, parent);
      // The listener is given the dialog so it can hide it when the background download finishes.
      wiz.addCommitListener(new DownloadCommitListener(wd));
      return WizardLauncher.runDialog(wd);
    }
    catch (FSMInvalidException fie)
    {
      // The states are fixed here, so an invalid machine is unexpected. With assertions off, the
      // method falls through and returns false.
      fie.printStackTrace();
      assert false : "Unexpected FSMInvalidException";
    }

    return false;
  }
}
