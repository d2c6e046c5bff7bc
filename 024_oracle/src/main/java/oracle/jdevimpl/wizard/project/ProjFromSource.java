package oracle.jdevimpl.wizard.project;

import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JOptionPane;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.cmd.NewWorkspaceCommand;
import oracle.ide.config.GlobalIgnoreList;
import oracle.ide.dialogs.ProgressBar;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.panels.NewWorkspacePanel;
import oracle.ide.resource.GalleryArb;
import oracle.ide.resource.IdeIcons;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.PatternFilters;
import oracle.ide.wizard.Wizard;
import oracle.ideri.importexport.ImportWizard;
import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.resource.WizardsArb;

/**
 * Wizard that is launched from the New Gallery
 */
public class ProjFromSource
  extends Wizard
  implements Runnable, ImportWizard {

  //--------------------------------------------------------------------------------
  // INSTANCE VARIABLES
  //--------------------------------------------------------------------------------
  private Icon _icon;
  /**
   * Launcher key holding a Boolean that chooses between copying the sources and referencing them
   * in place.
   */
  public static final String COPY_FILES_KEY = "copy-files";
  /**
   * Launcher key holding the names of the properties that are copied from the temp project into
   * the created project.
   */
  public static final String PROJECT_PANEL_KEYS = "ProjFromSource.project-panel-key";
  /**
   * These values select what run() does: copy the sources, or delete what was copied. init resets
   * the choice to COPY_FILES.
   */
  private static final int COPY_FILES = 0;
  private static final int DELETE_FILES = 1;

  /**
   * Context flag set by invokeImportWizard; it switches the wizard title and the welcome label.
   */
  private static final String IMPORT_WIZARD_PROPERTY =
    "oracle.jdevimpl.wizard.project.ProjFromSource.importWizard";
  private ProgressBar  _progressBar;
  private URL          _copyLocation;
  private boolean      _fileCopyError;
  private int          _runAction;
  private Project      _project;
  private ContentSet   _javaContentSet;
  private URLPath      _sourcePaths;
  //--------------------------------------------------------------------------------
  // WIZARD METHODS
  //--------------------------------------------------------------------------------

  public String getShortLabel() {
    return GalleryArb.getString(40);
  }

  public String getLongLabel() {
    return GalleryArb.getString(41);
  }

  public boolean invoke(Context context) {
    // The same instance can be invoked many times, so state left from an earlier run is cleared
    // first.
    init();

    // Invoked on behalf of an import wizard
    boolean isImportWizard = context.containsProperty(IMPORT_WIZARD_PROPERTY);

    //
    // First we ask for a workspace if one does not already exist;
    //
    if (context.getWorkspace() == null) {
      // If there is no workspace, one is asked for first. Cancelling, or failing to create it,
      // returns false before any wizard page appears.
      NewWorkspacePanel workspacePanel =
        new NewWorkspacePanel(false, false, true);

      if (!workspacePanel.runDialog()) {
        return false;
      }
      URL workspaceURL = workspacePanel.getFileURL();

      try {
        Workspace workspace =
          NewWorkspaceCommand.createEmptyWorkspace(context, workspaceURL);

        context.setWorkspace(workspace);
        Ide.setActiveWorkspace(workspace);
      } catch (Exception e) {
        return false;
      }
    }

    //
    // Now we run the project wizard.
    //
    ProjectWizardLauncher launcher =
      new ProjectWizardLauncher(context, 
                                isImportWizard ? WizardsArb.getString(17) :
                                WizardsArb.getString(20));
    String welcomeLabel =  isImportWizard ? WizardsArb.getString(19) : 
                                            WizardsArb.getString(24);

    launcher.addWelcomePage(welcomeLabel, WizardsArb.getString(25),
                            "oracle.jdevimpl.wizard.project.ProjFromSource",
                            "f1_idewnewprojwsourcewelcome_html");

    launcher.addPage("oracle.jdevimpl.wizard.project.ProjectLocationPanel",
                     "f1_idewnewprojwsourcelocation_html");

    launcher.addPage("oracle.jdevimpl.wizard.project.AddSourcePanel",
                     "f1_idewnewprojwsourceaddsource_html");

    launcher.addPage("oracle.jdevimpl.wizard.project.ProjFromSourceLibraryPanel",
                     "f1_idewnewprojwsourcerunsettings_html");

    launcher.addFinishPage("oracle.jdevimpl.wizard.project.ProjFromSourceFinishPanel",
                           "f1_idewnewprojwsourcesummary_html",
                           WizardsArb.getString(356));

    launcher.setShowStepNumber(true);

    // A temp project seeded from the default project's settings backs the wizard pages. Its source
    // path is cleared so the pages start empty.
    Project tempProj = new Project();

    Project defProj = Ide.getDefaultProject();
    if (defProj != null)
      defProj.copyTo(tempProj);

    // Clear the project source path of the temp project
    oracle.jdeveloper.model.PathsConfiguration.getInstance(tempProj)
                                              .setProjectSourcePath(null);

    launcher.put("Project", tempProj);

    HashStructure projPanelHash = tempProj.getProperties();
    launcher.put("PropertyData", projPanelHash);

    // Copy the original libraries, PropertyData is not enough
    JProjectLibraries projectLibraries = JProjectLibraries.getInstance(null);
    // A separate libraries object gets a copy of the temp project's libraries and is handed to the
    // pages under the config key.
    JProjectLibraries origLibraries =
      JProjectLibraries.getInstance(tempProj);
    origLibraries.copyTo(projectLibraries);
    launcher.put("oracle.jdevimpl.config.JProjectLibraries", projectLibraries);

    _project = launcher.runWizard();

    if (_project != null) {
      HashStructure wizardProjectHash = _project.getProperties();

      String[] projPanelKeys = (String[])launcher.get(PROJECT_PANEL_KEYS);

      // Only the listed keys are copied from the temp project's properties into the created
      // project.
      if ((projPanelKeys  != null) && (projPanelHash != null)) {
        projPanelHash.copyTo(wizardProjectHash, projPanelKeys);
      }

      JavaProject projectSettings = JavaProject.getInstance(_project);

      // Reset the recent packages of the new project
      projectSettings.setRecentPackages(Collections.EMPTY_LIST);
      // The new project starts with no recent packages, and its default package counts as the most
      // recent one.
      projectSettings.setMostRecentPackage(projectSettings.getDefaultPackage());

      // See if files are to be copied.
      Boolean copyFiles = (Boolean)launcher.get(COPY_FILES_KEY);

      // Sources are copied into "src/" beside the project file. For example, the path
      // /home/u/p/P.jpr gives the copy location /home/u/p/src/.
      if (copyFiles) {
        URL projectURL = (URL)launcher.find("ProjectURL");
        String          projectString = URLFileSystem.getPath(projectURL);

        projectString    = projectString.substring(0, projectString.lastIndexOf("/") + 1);
        _copyLocation    = URLFactory.newDirURL(projectString + "src/");

        PathsConfiguration pathsConfiguration = PathsConfiguration.getInstance(tempProj, tempProj);
        _javaContentSet = pathsConfiguration.getJavaContentSet();
        _sourcePaths    = new URLPath(_javaContentSet.getURLPath());

        // True only when the user cancelled. The project is then neither repointed nor saved here.
        boolean userCancelled = copyFilesToProject();
        if (userCancelled) { 
          return false;
        }

        // After the copy, the project's Java content set points only at the canonical copy
        // location, and its nested content sets are dropped.
        URL copyLocCanonicalized = URLFileSystem.canonicalize(_copyLocation);
        PathsConfiguration wizardProjPathConfig = 
          PathsConfiguration.getInstance(_project, _project);
        ContentSet projectJavaContentSet = wizardProjPathConfig.getJavaContentSet();
        projectJavaContentSet.setContentFolderURL (copyLocCanonicalized);

        URLPath urlPath = projectJavaContentSet.getURLPath();
        urlPath.setEntries (new URL[]{copyLocCanonicalized} );

        projectJavaContentSet.removeAllContentSets();
      } else {
        // Without copying, the temp project's Java content set is copied as it is, so the project
        // uses the sources where they are.
        PathsConfiguration pathsConfiguration = PathsConfiguration.getInstance(tempProj, tempProj);
        ContentSet javaContentSet = pathsConfiguration.getJavaContentSet();
        PathsConfiguration wizardProjPathConfig = 
          PathsConfiguration.getInstance(_project, _project);
        ContentSet projectContentSet = wizardProjPathConfig.getJavaContentSet();
        javaContentSet.copyTo(projectContentSet);
      }

      // Set the output directory
      URL outputDir = (URL)launcher.find("OutputDirectory");

      if (outputDir != null) {
        projectSettings.setOutputDirectory(URLFileSystem.canonicalize(outputDir));
      }

      // A failed save is only printed; invoke still returns true.
      try {
        _project.save();
      } catch (IOException ioe) {
        ioe.printStackTrace();
      }
      return true;
    } else {
      try {
        // No project was made, so the temp project is closed.
        tempProj.close();
      } catch (java.io.UncheckedIOException e) {
        e.printStackTrace();
      }
    }

    return false;
  }

  //--------------------------------------------------------------------------------
  // NEW PROJ WIZARD IMPLEMENTATION
  //--------------------------------------------------------------------------------

  public boolean isAvailable(Context context) {
    if (context == null) {
      return false;
    } else {
      return context.getWorkspace() != null;
    }
  }

  public Icon getIcon() {
    if (_icon == null) {
      _icon = IdeIcons.getIcon(5);
    }

    return _icon;
  }

  private boolean copyFilesToProject() {
    // The progress bar runs run() with COPY_FILES and blocks until it is done. On cancel,
    // answering YES runs run() again with DELETE_FILES. The method returns true on any cancel,
    // whatever the answer. The copy error message appears only when the user did not cancel.
    _progressBar = new ProgressBar(Ide.getMainWindow(), WizardsArb.getString(
                                   35), this,
                                   true);
    _progressBar.start(WizardsArb.getString(34), null);
    _progressBar.waitUntilDone();

    boolean userCancelled = false;

    if (_progressBar.hasUserCancelled()) {
      int retval = JOptionPane.showConfirmDialog(Ide.getMainWindow(),
                                                 WizardsArb.getString(
                                                 36),
                                                 WizardsArb.getString(
                                                 37),
                                                 JOptionPane.YES_NO_OPTION);

      if (retval == JOptionPane.YES_OPTION) {
        _runAction = DELETE_FILES;
        _progressBar = new ProgressBar(Ide.getMainWindow(), WizardsArb.getString(
                                       35), this,
                                       true);
        IdeUtil.runNow(this);
      }

      userCancelled = true;
    }

    if (_fileCopyError && !userCancelled) {
      JOptionPane.showMessageDialog(Ide.getMainWindow(), WizardsArb.getString(
                                    38),
                                    WizardsArb.getString(
                                    39),
                                    JOptionPane.ERROR_MESSAGE);
    }
    return userCancelled;
  }

  private void deleteFile(URL fileToDelete) {
    // Children are deleted first, so each directory is empty by the time it is deleted itself.
    if (URLFileSystem.isDirectory(fileToDelete)) {
      URL[] children = URLFileSystem.list(fileToDelete);

      for (int i = 0; i < children.length; i++) {
        deleteFile(children[i]);
      }
    }

    URLFileSystem.delete(fileToDelete);
  }

  private void copyFile(URL fileToCopy) {
    // Returns at once after a cancel, so the recursion unwinds without more work.
    if (_progressBar.hasUserCancelled()) {
      return;
    }

    _progressBar.sleepForUIToRepaint();
    _progressBar.updateProgress(WizardsArb.getString(34),
                                URLFileSystem.getPlatformPathName(fileToCopy));

    /*
     * 1) Directory under ContentSet: Copy each entry to
     *                    new location under Project dir
     *
     * 2) File under ContentSet: Append the ContentSet
     *                 RelativePathName to the Project Dir
     *
     * 3) File not under ContentSet: put it directly
     *                  under the copy location
     */
    if (shouldHandleFile(fileToCopy)) {
      if (URLFileSystem.isDirectory(fileToCopy)) {
        URL[] children = URLFileSystem.list(fileToCopy);

        for (int i = 0; i < children.length; i++) {
          copyFile(children[i]);
        }

        return;
      } else {
        String relativeSpec = _javaContentSet.toRelativePath(fileToCopy);
        URL    copyToURL = null;

        if (relativeSpec == null) {
          String fname = URLFileSystem.getFileName(fileToCopy);

          copyToURL = URLFactory.newURL(_copyLocation, fname);
        } else {
          copyToURL = URLFactory.newURL(_copyLocation, relativeSpec);
        }

        // A file that would be copied onto itself is skipped. If the target exists, another place
        // is tried, and a null result means the file is not copied.
        if (URLFileSystem.equals(fileToCopy, copyToURL)) {
          return;
        } else if (URLFileSystem.exists(copyToURL)) {
          copyToURL = findNewLocationFor(fileToCopy, copyToURL);
        }

        if (copyToURL == null) {
          return;
        }

        try {
          URLFileSystem.copy(fileToCopy, copyToURL);
        } catch (IOException ex) {
          // A failed copy only sets the flag; the remaining files are still copied.
          _fileCopyError = true;
        }
      }
    }
  }

  /**
   * Walks up both paths in step until the directory names differ, then puts the source's differing
   * directory name before the file name. For example, /a/x/util/Foo.java aimed at
   * /p/src/util/Foo.java: util matches util, x differs from src, so the result is
   * /p/src/util/x/Foo.java. If that file exists too, null is returned.
   */
  private URL findNewLocationFor(URL fileToCopy, URL copyToURL) {
    URL fileToCopyParent = fileToCopy;
    String fileToCopyDir = null;
    URL copyToParent = copyToURL;
    String copyToParentDir = null;
    boolean searchForDifference = true;
    String newDir = null;
    
    while (searchForDifference) {
      fileToCopyParent = URLFileSystem.getParent (fileToCopyParent);
      if (fileToCopyParent == null) {
          newDir = null;
          searchForDifference = false;
      }
      fileToCopyDir = URLFileSystem.getFileName (fileToCopyParent);
      copyToParent = URLFileSystem.getParent (copyToParent);
      if (copyToParent == null) {
          newDir = null;
          searchForDifference = false;
      }
      copyToParentDir = URLFileSystem.getFileName (copyToParent);
      if (!fileToCopyDir.equals(copyToParentDir)) {
          newDir = fileToCopyDir;
          searchForDifference = false;
      }
    }

    if (newDir != null) {
      URL parent = URLFileSystem.getParent(copyToURL);
      String fname = URLFileSystem.getFileName(copyToURL);
      URL newURL = URLFactory.newURL(parent, newDir+"/"+fname);
      
      if (URLFileSystem.exists(newURL)) {
        return null;
      } else {
        return newURL;
      }
    }
    return null;
  }

  private boolean shouldHandleFile(URL file) {
    PatternFilters patternFilters = GlobalIgnoreList.getPatternFilters();
    // Matches against the URL's path string.
    if (patternFilters.isIncluded(file.getPath())) {
      return true;
    }
    return false;
  }

  public void run() {
    // COPY_FILES walks every URL of the Java content set. Otherwise the top-level entries of the
    // copy location are deleted. Cancel is checked between entries.
    if (_runAction == COPY_FILES) {
      Iterator iterator = _javaContentSet.urlIterator(null);

      while (iterator.hasNext()) {
        URL fileEntry = (URL)iterator.next();
        copyFile(fileEntry);
        if (_progressBar.hasUserCancelled()) {
          break;
        }
      } //while
    } else {
      URL[] urls = URLFileSystem.list(_copyLocation);

      for (int i = 0; i < urls.length; i++) {
        deleteFile(urls[i]);

        if (_progressBar.hasUserCancelled()) {
          break;
        }
      }
    }

    // Marks the progress bar done whether the work finished or was cancelled.
    _progressBar.setDoneStatus();
  }

  /** Reset the instance variables for multiple invocations.
   */
  private void init() {
    _progressBar = null;
    _javaContentSet = null;
    _copyLocation = null;
    _fileCopyError = false;
    _sourcePaths = null;
    _runAction = COPY_FILES;
    _project = null;
  }

  // ----- ImportWizard implementation -----

  /**
   * Get the import wizard's name.
   * <p>
   * Display name for this wizard as it will appear in
   * in the New Gallery.
   *
   * @param context the current context
   * @return the name for display in the menu and the module wizard's title.
   */
  public String getImportWizardName(Context context) {
    return WizardsArb.getString(18);
  }

  /**
   * Get the 16x16 icon for the import wizard
   *
   * @param context the current context
   * @return 16x16 icon, typically shared with the module
   */
  public Icon getImportWizardIcon(Context context) {
    return IdeIcons.getIcon(5);
  }

  /**
   * Get the tooltip to be displayed for the wizard.
   * <p>
   * This information may be displayed somewhere in the UI if
   * the import wizard does not provide an importer who can import
   * the data we requested.
   *
   * @param context the current context
   * @return a String sutiable for display as a tip.
   */
  public String getImportWizardTooltipText(Context context) {
    return WizardsArb.getString(26);
  }

  /**
   * Invoke the import wizard.
   * <p>
   *
   * @param context the current context
   * @param params  is used to communicate the data being transferred from client to importer.
   *                The ability to export data from the client is a client function.
   *                Use Wizard.setLegacyParams() to get this information into the context.
   *                The Context of the wizard can used to pass UI and/or mode data from the importer to the
   *                wizard.
   * @return true if the project was created.
   */
  public boolean invokeImportWizard(Context context, String[] params) {
    context.getProject();
    // Pass the data being imported by using legacy params
    Wizard.setLegacyParams(context, params);
    // Makes invoke use the import titles.
    context.setProperty(IMPORT_WIZARD_PROPERTY, true);
    return invoke(context);
  }
  
  /**
   * Checks if the wizard is applicable in the current Context as an import wizard.
   * @param context the Context at the time the wizard is launched.
   * @return true if the wizard can be launched in the current Context.
   */
  public boolean isAvailableAsImportWizard(Context context) {
    // Always true, unlike isAvailable: invoke creates a workspace if none exists.
    return true;
  }

}
