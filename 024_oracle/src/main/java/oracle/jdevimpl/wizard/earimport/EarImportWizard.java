package oracle.jdevimpl.wizard.earimport;

import java.net.URL;
import java.util.HashMap;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controls.InputTableModel;
import oracle.ide.dialogs.ProgressBar;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.resource.GalleryArb;
import oracle.ide.wizard.Wizard;
import oracle.ideri.importexport.ImportWizard;
import oracle.jdeveloper.resource.ModelArb;
import oracle.jdevimpl.resource.WizardsArb;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

/**
 * Import an EAR file as a Jdeveloper Workspace.
 **/
public class EarImportWizard extends Wizard implements ImportWizard, Runnable {

  private Icon _icon;

  //--------------------------------------
  // keys of the values shared between the wizard panels
  //

  public static final String EAR_FILE_LOCATION_KEY = "EAR-url";
  public static final String WORKSPACE_FILENAME_KEY = "workspace-file-name";
  public static final String DEFAULT_WORKSPACE_URL_KEY = "default-workspace-url";
  public static final String COPY_FILES_KEY = "copy-files";
  public static final String SOURCE_PATH_KEY = "source-path";

  // share the import object between panels
  public static final String EAR_IMPORT_KEY = "EAR-import";

  // identify the table representing the EAR modules/Projects mapping
  public static final String EAR_MODULE_TABLE_KEY = "EAR-module-table";

  /**
   * These fields are set in invokeWizard before the progress bar starts and are read by run() on
   * the progress bar's thread.
   */
  private EarImport _earImport;  // object to actually import the EAR file

  private URL _earURL;
  private URLPath _srcURLPath;
  private URL _wkspDirURL;
  private String _wkspName;
  private HashMap _nameMap;
  private boolean _copySrc;

  // for use with the progress bar...
  private oracle.ide.dialogs.ProgressBar _progressBar;

  /**
   * Get the short label for the gallery item.
   *********************************************************************/
  public String getShortLabel() {
    return GalleryArb.getString(38);
  }

  /**
   * Get the long label for the gallery item.
   *********************************************************************/
  public String getLongLabel() {
    return GalleryArb.getString(39);
  }

  /**
   * Get the icon of the gallery item.
   *********************************************************************/
  public Icon getIcon() {
    return ModelArb.getIcon(ModelArb.EAR_FILE_ICON);
  }

  /**
   * Determine if the gallery item should be activated.
   *********************************************************************/
  public boolean isAvailable(Context context) {
    return true;
  }

  /**
   * Invoke wizard as a Gallery wizard.
   * Calls invokeWizard().
   *********************************************************************/
  public boolean invoke(Context context) {
    String[] params = Wizard.getLegacyParams(context);
    // Passing true selects the "new" titles and help topics rather than the "import" ones.
    return invokeWizard(context, params, true);
  }

  /*
   * implements the ImportWizard interface...
   */

  public String getImportWizardName(Context context) {
    return WizardsArb.getString(322);
  }

  public Icon getImportWizardIcon(Context context) {
    return ModelArb.getIcon(ModelArb.EAR_FILE_ICON);
  }

  public String getImportWizardTooltipText(Context context) {
    return WizardsArb.getString(323);
  }

  /**
   * implements the ImportWizard interface
   * @see #invokeWizard
   *******************************************************************/
  public boolean invokeImportWizard(Context context, String[] params) {
    return invokeWizard(context, params, false);
  }

  /**
   * Runs the wizard and, if it completes, imports the EAR file.
   *********************************************************************/
  public boolean invokeWizard(Context context, String[] params, boolean viaGallery) {

    // viaGallery switches every title and help topic between the gallery and import variants, so
    // both entry points share one page sequence.
    GenericWizardLauncher launcher = new GenericWizardLauncher(context, WizardsArb.getString(viaGallery?326:324));

    launcher.addWelcomePage(WizardsArb.getString(viaGallery?327:325),
                            WizardsArb.getString(328),
                            "oracle.jdevimpl.wizard.earimport.EarImportWizard",
                            viaGallery?"f1_idewnewearwelcome_html":"f1_idewimportearwelcome_html");

    launcher.addPage("oracle.jdevimpl.wizard.earimport.EarLocationPanel",
			      viaGallery?"f1_idewnewearlocation_html":"f1_idewimportearlocation_html");
    launcher.addPage("oracle.jdevimpl.wizard.earimport.EarModulesPanel",
			      viaGallery?"f1_idewnewearearmodules_html":"f1_idewimportearearmodules_html");

    launcher.addFinishPage("oracle.jdevimpl.wizard.earimport.EarFinishPanel",
                           viaGallery?"f1_idewnewearsummary_html":"f1_idewimportearsummary_html",
                           WizardsArb.getString(356));

    launcher.setShowStepNumber(true);

    if (launcher.runGenericWizard()) {
      // wizard completed succesfully...now do all the real work!
      _earImport = (EarImport)launcher.find(EAR_IMPORT_KEY);
      _earURL = (URL)launcher.get(EAR_FILE_LOCATION_KEY);

      _srcURLPath = (URLPath)launcher.get(SOURCE_PATH_KEY);

      URL wkspFileURL = (URL)launcher.get(WORKSPACE_FILENAME_KEY);
      // The workspace file URL is split into parent directory and file name, the form importEar
      // takes.
      _wkspDirURL = URLFileSystem.getParent(wkspFileURL);
      _wkspName = URLFileSystem.getName(wkspFileURL);

      InputTableModel tableModel = (InputTableModel)launcher.get(EAR_MODULE_TABLE_KEY);

      // construct the hashmap which will store the names of
      // the modules mapped to the names of their new projects.
      int numRows = tableModel.getRowCount();
      // Column 0 (module) maps to column 1 (project name); if two rows have the same module, the
      // later row wins.
      _nameMap = new HashMap(numRows);
      for (int i=0; i<numRows; i++) {
        _nameMap.put(tableModel.getValueAt(i, 0), tableModel.getValueAt(i,1));
      }

      Boolean copySrcBoolean = (Boolean)launcher.get(COPY_FILES_KEY);
      // Files are copied only when the source path has entries. With an empty path the checkbox is
      // ignored, and a null path would throw here.
      _copySrc = false;
      if (_srcURLPath.size() > 0) {
        _copySrc = copySrcBoolean.booleanValue();
      }

      // do the actual work in a progress bar thread.
      _progressBar = new ProgressBar(Ide.getMainWindow(),
                                     WizardsArb.getString(350),
                                     this,
                                     true);
      // `this` was handed to the ProgressBar as the task, so run() performs the import while this
      // dialog is shown.
      _progressBar.start(WizardsArb.getString(351),
                         null);
      // Blocks until run() reports done status, so the fields above stay in use until then.
      _progressBar.waitUntilDone();

      // if the progress bar dialog was cancelled..
      if (_progressBar.hasUserCancelled()) {
        _progressBar = null;
        return false;
      }

      _progressBar = null;

      return true;

    }
    return false;
  }


  /**
   * Determine if the import wizard is available in this Context.
   *
   * @param context the context for the location at which the wizard may be applied
   * @return true if the wizard is available in the context; false otherwise.
   ***********************************************************************/
  public boolean isAvailableAsImportWizard(Context context) {

    // this import wizard is available for all contexts.
    return true;
  }


  /**
   * Call the import function of the EarImport class.
   ***********************************************************************/
  public void run() {
    try {
      _earImport.importEar(_earURL,_srcURLPath,_wkspDirURL,_wkspName,_nameMap, _copySrc, _progressBar);
    } finally {
      // Done status is set in finally so the waiting dialog is released even when importEar
      // throws.
      _progressBar.setDoneStatus();
    }
  }

}
