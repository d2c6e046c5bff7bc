/*
 * Runs the new-project wizard against a shared key/value store and then builds the project from
 * whatever the pages left in that store. runWizard seeds a unique project file URL before the
 * wizard runs. Only when the wizard finishes does it create the project in the workspace and
 * apply, in order, the default package, source path, HTML root, output directory and libraries. It
 * then saves the project. The public key constants are the names under which the wizard pages
 * exchange these values.
 */
package oracle.jdevimpl.wizard.project;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.DefaultNameGenerator;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JProjectUtil;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

/**
 * Launches the new project wizard and preserves the information
 * required to create the new project
 */
public final class ProjectWizardLauncher extends GenericWizardLauncher {
  public final static String PROJECT_URL_KEY    = "ProjectURL";
  public final static String SOURCE_PATH_KEY    = "ProjectSourcePath";
  public final static String OUTPUT_DIR_KEY     = "OutputDirectory";
  public final static String HTML_SOURCE_DIR_KEY= "HtmlSourceDir";
  public final static String HTML_ROOT_DIR_KEY  = "HtmlRootDir";
  public final static String DEFAULT_PACKAGE_KEY= "DefaultPackage";

  public ProjectWizardLauncher(Context initContext) {
    super(initContext);
  }

  public ProjectWizardLauncher(Context initContext, String wizardTitle) {
    super(initContext, wizardTitle);
  }

  /**
   * Runs a wizard to create a project.
   */
  public Project runWizard() {
    Project result = null;

    try {
      Context ctx = (Context)get("Context");
      Workspace wksp = ctx.getWorkspace();
      URL projURL = _getProjectURL(wksp);
      // Seeding the URL before the wizard starts lets the pages show a proposed location that the
      // user can edit.
      put(PROJECT_URL_KEY, projURL);

      if (runGenericWizard()) {
        // The URL is read again because a page may have replaced the seeded value.
        projURL = (URL)get(PROJECT_URL_KEY);
        result = NewEmptyProjectCommand.createProjectInWorkspace(projURL, wksp);

        if (result != null) {
          // Set the default package
          String defPkg;
          if (!contains(DEFAULT_PACKAGE_KEY)) {
            // No package was chosen; generate one from the project.
            defPkg = JavaProject.generateDefaultPackageName(result);
          }
          else {
            defPkg = (String)get(DEFAULT_PACKAGE_KEY);
          }

          NewEmptyProjectCommand.setProjectPackage(defPkg, result, wksp);

          URLPath srcPath = (URLPath)get(SOURCE_PATH_KEY);
          if (srcPath != null) {
            PathsConfiguration.getInstance(result).setProjectSourcePath(srcPath);
          }

          URL url = (URL)get(HTML_ROOT_DIR_KEY);
          if (url != null) {
            J2eeSettings.getInstance(result).setHtmlRootDirectory(url);
          }

          url = (URL)get(OUTPUT_DIR_KEY);
          if (url != null) {
            // Canonicalizing first means the project stores a normalized output path rather than
            // one containing relative segments.
            url = URLFileSystem.canonicalize(url);
            JProjectUtil.setOutputDirectory(result, url);
          }
          JProjectLibraries libs = (JProjectLibraries)
            get("oracle.jdevimpl.config.JProjectLibraries");

          // The wizard's libraries object only holds the selection, so its contents are copied
          // into the new project's own libraries instance and the wizard's object is not attached.
          if (libs != null) {
            JProjectLibraries newLibs = JProjectLibraries.getInstance(result);
            if (newLibs != null) {
              libs.copyTo(newLibs);
            }
          }

          result.save();
        }
      }
    }
    catch (Exception ex) {
      // Any failure, including one after the project was created, is reported in a dialog. The
      // method then returns whatever result held at the throw, so an unsaved project can come
      // back.
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex);
    }

    return result;
  }

  /**
   * Create a unique project URL in the workspace directory.
   */
  private URL _getProjectURL(Workspace wksp) {
    DefaultNameGenerator nameGen =
      new DefaultNameGenerator(Project.getDefaultName(), null, 1);

    URL wkspURL = wksp.getURL();
    URL dirURL = URLFileSystem.getParent(wkspURL);
    // newUniqueURL picks a name not yet taken in the workspace's directory. If that URL is not a
    // directory path, a directory of the same name is formed, so a generated name Proj1 gives
    // .../Proj1/Proj1.jpr.
    URL projDir = URLFactory.newUniqueURL(dirURL, nameGen);
    
    String fName = URLFileSystem.getFileName( projDir );
    
    if (!URLFileSystem.isDirectoryPath(projDir)) {
      projDir = URLFactory.newDirURL(dirURL, fName);
    }
    
    return URLFactory.newURL( projDir, 
                              fName + ".jpr" );
  }
}
