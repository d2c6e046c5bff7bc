package oracle.jdeveloper.wizard.apptemplate;

import java.beans.VetoableChangeListener;
import java.io.IOException;
import java.net.URL;
import java.util.ListResourceBundle;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.cmd.CloseNodeCommand;
import oracle.ide.cmd.NewWorkspaceCommand;
import oracle.ide.config.DTCache;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.explorer.TNode;
import oracle.ide.explorer.TreeExplorer;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.model.Workspace;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;
import oracle.jdeveloper.dialogs.JDevDialogHeader;
import oracle.jdeveloper.resource.CommandArb;

/**
 * NewApplicationDialog.java
 */

public class NewApplicationDialog
{
  /**
   * Both keys are prefixed with the class name so they do not clash with other DTCache entries.
   */
  private static final String LAST_ROOT_PACKAGE_KEY =
    new StringBuffer()
    .append(NewApplicationDialog.class.getName())
    .append(".LAST_ROOT_PACKAGE")
    .toString();
  private static final String LAST_ACTIVE_TEMPLATE_NAME_KEY =
    new StringBuffer()
    .append(NewApplicationDialog.class.getName())
    .append(".LAST_ACTIVE_TEMPLATE_NAME")
    .toString();

  private NewApplicationDialog()
  {
  }

  /**
   * Show the dialog
   * @param conContextext Context used for the operation.
   * @return int 0 for OK; 1 for cancel.
   */
  public static int showDialog(Context conContextext) throws Exception
  {
    final Context context = conContextext;

    // Get the DTCache
    final DTCache dtCache = Ide.getDTCache();

    // Create panel
    final NewApplicationPanel panel = new NewApplicationPanel();

    // Get cached values
    String lastRootPackage = dtCache.getString(LAST_ROOT_PACKAGE_KEY);
    String lastActiveTemplateName = dtCache.getString(LAST_ACTIVE_TEMPLATE_NAME_KEY);
    // Pre-fills the panel with the values from the last successful run.
    panel.setPackageRoot(lastRootPackage);
    panel.setActiveTemplateName(lastActiveTemplateName);

    // Create the dialog header
    JDevDialogHeader header = new JDevDialogHeader();
    header.setHeaderDescription(
      CommandArb.getString(CommandArb.NEW_APPLICATION_HINT_LABEL));

    // Create the dialog
    final JEWTDialog dlg =
      OnePageWizardDialogFactory.createJEWTDialog(panel,
                                                  panel.getDefaultFocusComponent(),
                                                  CommandArb.getString(CommandArb.NEW_APPLICATION_TITLE));
    dlg.setDialogHeader(header);

    // Create validator
    JEWTDialogFieldValidator validator = new JEWTDialogFieldValidator(dlg);

    // Add the workspace panel
    VetoableChangeListener vcl = panel.getWorkspacePanel();
    dlg.addVetoableChangeListener(vcl);

    // Make sure the directory and file field are filled out
    validator.requireTextComponent(panel.getFileField());
    validator.requireTextComponent(panel.getDirectoryField());

    // Make sure the default-package field is a valid java package
    validator.requireTextComponent(panel.getPackageField(),
      new JEWTDialogFieldValidator.Validator()
      {
        public boolean isValid(JComponent field)
        {
          JTextComponent tc = (JTextComponent) field;
          String text = tc.getText().trim();
          return IdeUtil.isPackageIdentifier(text);
        }
      });

    // Make sure an application type has been selected
    JComboBox cb = panel.getApplicationTypeComboBox();
    validator.requireComboBox(cb);

    // Show the dialog
    boolean ok = WizardLauncher.runDialog(dlg);
    // Removed after the dialog closes, whether it was confirmed or cancelled.
    dlg.removeVetoableChangeListener(vcl);
    if (!ok)
      return 1;

    // Now create the workspace once the old hourglass cursor goes away
    IdeUtil.invokeAfterRepaint(new Runnable()
    {
      public void run()
      {
        // Create the new application
        URL appURL = panel.getApplicationURL();
        Workspace wsp = null;
        try
        {
          // A null workspace or an exception ends creation quietly, with no message to the user.
          wsp = NewWorkspaceCommand.createEmptyWorkspace(context, appURL);
          if (wsp == null)
            return;
        }
        catch (Exception ex)
        {
          return;
        }
  
        // Set the workspace
        Ide.setActiveWorkspace(wsp);
        
        // Cache values
        String packageRoot = panel.getPackageRoot();
        String activeTemplateName = panel.getActiveTemplateName();
        // Values are cached only after the workspace exists, so a cancelled or failed attempt
        // keeps the previous values.
        dtCache.putString(LAST_ROOT_PACKAGE_KEY, packageRoot);
        dtCache.putString(LAST_ACTIVE_TEMPLATE_NAME_KEY, activeTemplateName);
        
        // Create the projects
        ApplicationData appData = panel.getApplicationData();
        ProjectData[] projectsData = appData.getProjectData();
        if (projectsData != null)
        {
          Map transientProperties = wsp.getTransientProperties();
          URL appDirURL = URLFileSystem.getParent(appURL);
          for (int i=0, n=projectsData.length; i < n; i++)
          {
            ProjectData projectData = projectsData[i];
            Project project = null;

            // Determine correct java package:
            // if the project package is not default
            // then prepend package-root to the package-name portion
            String projectPackage = projectData.getPackageName();
               
            // Retrieve package name for 
            // template-wizard-auto-generated content:

            // Retrieve build-in default package for this member
            // from this extension's manifest file
            ListResourceBundle resBundle = (ListResourceBundle)
              ResourceBundle.getBundle("oracle.jdeveloper.resource.ExtensionManifest");
            
            String builtInDefaultPackage = resBundle.getString("TEMPLATE_AUTO_GENERATE_DEFAULT_PACKAGE");
            boolean pkgIsMyPackage = ModelUtil.areEqual(builtInDefaultPackage, projectPackage);  
            // Examples: root "com.acme" with project package "model" gives "com.acme.model". The
            // built-in default or an empty package gives "com.acme". An empty root leaves "model"
            // unchanged.
            if (pkgIsMyPackage || !ModelUtil.hasLength(projectPackage))
            {
              projectPackage = packageRoot;
            }
            else if (ModelUtil.hasLength(packageRoot))
            {
              projectPackage = new StringBuffer()
                                .append(packageRoot)
                                .append(".")
                                .append(projectPackage)
                                .toString();
            }
    
            if (ModelUtil.hasLength(projectPackage))
              transientProperties.put("defaultPackage", projectPackage);
    
            // if the project name is the macro, ask the user
            String projectName = projectData.getProjectName();
            String promptString = resBundle.getString("TEMPLATE_ASK_USER_FOR_PROJECT_MACRO");
              // The macro project name hands creation to the interactive project command; a null
              // result skips that project.
              if (projectName.equals(promptString))
              {
                try
                {
                  project = NewWorkspaceCommand.createProject(context, wsp);
                  
                  if (project == null)
                    continue;
                }
                catch (Exception ex)
                {
                  continue;
                }
              }
              else
              {
                // Create the project in a subdirectory named after it
                String projectSubDir = removeSuffix(projectName);
                URL projectDirURL = URLFactory.newDirURL(appDirURL, projectSubDir);
                URL projectURL = URLFactory.newURL(projectDirURL, projectName);
      
                try
                {
                  project = NewEmptyProjectCommand.createProjectInWorkspace(projectURL, wsp, projectPackage);
                  if (project == null)
                    continue;
                }
                catch (Exception ex)
                {
                  continue;
                }
              }

              // Set the technology scope on the project
              TechnologyScopeConfiguration.getInstance(project).setTechnologyScope(projectData.getTechnologyScope());
              
              // Set the active project
              wsp.setActiveProject(project);
    
            // Close the project without asking for confirmation
            CloseNodeCommand clsCmd = new CloseNodeCommand();
            clsCmd.setContext(context);
            clsCmd.setNeedConfirm(false);
            // Each project is closed right after its setup, without a confirmation prompt.
            clsCmd.close(project);
          }
          // Cleared once all projects are created, so later project creation does not inherit the
          // package.
          transientProperties.remove("defaultPackage");
        }
  
        // Save the workspace
        try
        {
          wsp.save();
          
          // now have the workspace appear in the Application Navigator
          NavigatorManager mgr = NavigatorManager.getApplicationNavigatorManager();
          // Falls back to the workspace navigator when there is no application navigator.
          if (mgr == null)
            mgr = NavigatorManager.getWorkspaceNavigatorManager();
          NavigatorWindow navWindow = null;
          if (mgr != null)
            navWindow = mgr.getNavigatorWindow();
          if (navWindow != null)
          {
            TreeExplorer treeExplorer = navWindow.getTreeExplorer();
            TNode tnode = treeExplorer.searchTNode(wsp, treeExplorer.getRoot());
            if (tnode != null)
              treeExplorer.expand(tnode, false);
          }
        }
        catch (IOException ex)
        {
          // Only an IOException from saving is shown to the user.
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex);
        }
      }
    });
    
    // Return success
    return 0;
  }
    
  //
  // removeSuffix
  // 
  //  Utility that removes the file extension or suffix.
  //
  static final String removeSuffix(String packageName)
  {
    // Only the last dot counts: "a.b.c" gives "a.b", and a name with no dot is returned unchanged.
    int lastDot = packageName.lastIndexOf('.');
    return (lastDot != -1 ?
            packageName.substring(0, lastDot) :
            packageName);
  }
      
  //
  // ensureSuffix
  // 
  //  Ensure that the file generated contains the right suffix.
  //
  static final String ensureSuffix(String name, String suffix)
  {
    // "App.jws" with ".xml" gives "App.xml"; the suffix must include its own dot.
    return new StringBuffer()
    .append(removeSuffix(name))
    .append(suffix)
    .toString();
  }

}
