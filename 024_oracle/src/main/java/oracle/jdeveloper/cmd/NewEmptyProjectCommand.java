/*
 * Creates an empty project. doit asks the project panel for a location and, through a callback,
 * builds the project in the context's workspace and saves it. Creation clones the default project
 * when one exists and otherwise makes a plain project. In one batch it then sets the encoding,
 * content sets and versions, runs the registered initializers and picks a default package.
 * Initializers live in a static list guarded by the class lock and are copied before they are
 * called. If a project is already cached at the target URL, the new settings are saved to its file
 * and the cached project is reopened and returned.
 */
package oracle.jdeveloper.cmd;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.controller.Command;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.ProjectMigrator;
import oracle.ide.model.ProjectVersion;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversalException;
import oracle.ide.resource.ComponentArb;
import oracle.ide.resource.ModelArb;
import oracle.ide.util.IdeUtil;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.util.StringUtil;
import oracle.jdeveloper.compiler.OjcConfiguration;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdevimpl.resource.WizardsArb;
import oracle.jdevimpl.wizard.project.NewProjectPanel;

public class NewEmptyProjectCommand extends Command
{
  public NewEmptyProjectCommand()
  {
    super(3);
  }

  public final int doit() throws Exception
  {
    final Context ctx = getContext();
    final NewProjectPanel newProjectPanel = new NewProjectPanel();
    newProjectPanel.setContext(ctx);
    Runnable runnable = new Runnable(){
          public void run()
          {
            // Invalid panel input raises a TraversalException, which is shown on the panel instead
            // of escaping the callback.
            try
            {
              URL projURL = newProjectPanel.getFileURL(false);
              if (projURL != null)
              {
                try
                {
                  Workspace wksp = ctx.getWorkspace();
                  Project newProj = createProjectInWorkspace(projURL, wksp);
                  // Only a created project is saved. A null result has already been reported by
                  // _showError.
                  if (newProj != null)
                    newProj.save();
                }
                catch (Exception e)
                {
                  ExceptionDialog.showExceptionDialog(newProjectPanel, e, "An error occured creating the project " + URLFileSystem.getPlatformPathName(projURL));
                }
              }
            }
            catch (TraversalException e)
            {
              e.showMessageDialog(newProjectPanel);
            }
          }
        };

    // The callback is handed to the panel here, and a null URL from this call is reported as
    // CANCELLED.
    URL projectURL = newProjectPanel.getProjectURL(runnable);
    if (projectURL == null)
      return Command.CANCELLED;
    else
      return Command.OK;
  }

  public static Project createProjectInWorkspace(URL projectURL, Workspace workspace)
          throws IllegalAccessException, InstantiationException
  {
    return createProjectInWorkspace(projectURL, workspace, null);
  }

  public static Project createProjectInWorkspace(final URL projectURL, final Workspace workspace,
                                                 final String defaultPackage)
          throws IllegalAccessException, InstantiationException
  {
    // The project cached at the URL is looked up before the new one is made, so an existing
    // project can be detected and kept.
    Project defProject = Ide.getDefaultProject();
    Project origProj = (Project) NodeFactory.find(projectURL);
    Project newProject;
    if (defProject != null)
    {
      // A dirty default project is saved before cloning. If saving fails, the error is shown when
      // a main window exists and creation aborts with InstantiationException.
      if (defProject.isDirty())
      {
        try
        {
          defProject.save();
        }
        catch (java.io.IOException ex)
        {
          IdeMainWindow mainWindow = Ide.getMainWindow();
          if (mainWindow != null)
            ExceptionDialog.showExceptionDialog(mainWindow, ex);
          throw new InstantiationException();
        }
      }
      newProject = (Project) NodeFactory.clone(defProject, projectURL);
    }
    else
    {
        // Without a default project, the base project class is loaded once by name and a project
        // is found or created for the URL.
        Class c = projectClass;
        if (c == null)
        {
            c = loadClass("oracle.ide.model.Project");
            projectClass = c;
        }
        newProject = (Project) NodeFactory.findOrCreate(c, projectURL);
    }
    if (newProject != null)
    {
      final Project final_newProject = newProject;
      // All setup runs as one batch, in this order: encoding, content sets, versions,
      // initializers, then package. Initializers therefore run before the project joins the
      // workspace.
      newProject.applyBatchChanges(new Runnable()
      {
        public void run()
        {
          OjcConfiguration ojcConfig =
              OjcConfiguration.getInstance(final_newProject);
          if(ojcConfig != null){
            ojcConfig.setCurrentEncoding(
               IdeUtil.getIdeEncoding());
          }
          ProjectContent.initializeContentSets(final_newProject);
          ProjectVersion.initializeVersions(final_newProject,
                                            ProjectMigrator.MIGRATOR_NAME);
          initializeProject(final_newProject, workspace);
          setPackage(final_newProject, defaultPackage, workspace);
        }
      });
      // When a project already existed at this URL, it is closed, the new project is saved over
      // the file and closed, and the original is reopened. The original instance is then returned
      // and recached under the URL in place of the new one.
      if (origProj != null)
      {
         try
         {
          origProj.close();
          setPackage(newProject, defaultPackage, workspace);
           newProject.save();
          newProject.close();
          origProj.open();
        }
        catch (java.io.IOException ex)
        {
          ex.printStackTrace();
        }
        newProject = origProj;
        NodeFactory.recache(projectURL, projectURL, newProject);
      }
      if (workspace != null)
        workspace.add(newProject, true);
    }
    else
    {
      // A null project from cloning or creation is reported to the user, and null is returned.
      _showError(projectURL);
    }

    return newProject;
  }

  /**
   * Returns the workspace's transient defaultPackage when it is set and non-null. Otherwise it
   * returns the default project's default package, or a resource string when there is no default
   * project.
   */
  public static String getProjectPackage(Workspace workspace)
  {
    String pkgName;
    Map workspaceProps = workspace.getTransientProperties();
    if (workspaceProps.containsKey(
      "defaultPackage"))
    {
      pkgName = (String) workspaceProps.get(
        "defaultPackage");
      if(pkgName != null)
        return pkgName;
    }
    Project defProject = Ide.getDefaultProject();
    if (defProject != null)
    {
      pkgName = JavaProject.getInstance(defProject).getDefaultPackage();
    } else
    {
      pkgName = ModelArb.getString(4);
    }
    return pkgName;
  }

  /**
   * A null package is stored as an empty string, both in the defaultPackage property and as the
   * most recent package.
   */
  public static void setProjectPackage(String pkgName, Project newProject, Workspace wksp)
  {
    if (pkgName == null)
      pkgName = "";
    newProject.getProperties().putString(
      "defaultPackage", pkgName);
    JavaProject.getInstance(newProject).setMostRecentPackage(pkgName);
  }

  /**
   * Created on first registration; null means that none are registered.
   */
  private static List<ProjectInitializer> initializers = null;

  /**
   * An initializer equal to one already registered is ignored, so each one runs at most once per
   * new project.
   */
  public static synchronized void registerProjectInitializer(ProjectInitializer init)
  {
    if (initializers == null)
      initializers = new ArrayList<ProjectInitializer>();
    if (!initializers.contains(init))
      initializers.add(init);
  }

  public static synchronized void unregisterProjectInitializer(ProjectInitializer init)
  {
    if (initializers != null)
      initializers.remove(init);
  }

  /**
   * Implementations run inside the new project's batch change, before its package is chosen.
   */
  public interface ProjectInitializer
  {
    //initializeProject gets called before workspace.add() is called
    public void initializeProject(Project project, Workspace workspace);
  }

  private static void _showError(URL projectURL)
  {
    String fileName = URLFileSystem.getPlatformPathName(projectURL);
    // Paths longer than 80 characters are shortened; for example, a 120-character path goes
    // through truncateFileNameForMessage and a formatted resource before it enters the message.
    if (fileName.length() > 80)
    {
      fileName = ComponentArb.format(32,
                                     StringUtil.truncateFileNameForMessage(fileName));
    }
    String msg =
    ComponentArb.format(36, WizardsArb.getString(WizardsArb.PROJECT_FILE_TYPE), fileName);

    // Without a main window, the message goes to standard error instead of a dialog.
    IdeMainWindow mainWindow = Ide.getMainWindow();
    if (mainWindow != null)
    {
      MessageDialog.error(mainWindow, msg, ComponentArb.getString(35),
                          null);
    }
    else
    {
      System.err.println(msg);
    }
  }


  private static int _getNextWorkspacePackageCount(Workspace wksp)
  {
    String val = wksp.getProperty(WORKSPACE_PACKAGE_COUNTER_PROPERTY);
    int count = 1;
    try
    {
      if (val != null)
        count = Integer.parseInt(val);
    }
    catch (NumberFormatException e)
    {
      e.printStackTrace();
    }

    return count;
  }

  public static final String WORKSPACE_PACKAGE_COUNTER_PROPERTY = "packageCounter";
  private static void initializeProject(Project proj, Workspace workspace)
  {
    ProjectInitializer[] inits = null;
        // Loads this same class by name once and locks on it, which is the lock the static
        // synchronized register and unregister methods hold. The copy therefore sees a consistent
        // list.
        Class c = commandClass;
        if (c == null)
        {
            c = loadClass("oracle.jdeveloper.cmd.NewEmptyProjectCommand");
            commandClass = c;
        }
        synchronized (c)
    {
      // copy the list, to avoid holding a lock while calling back.
      if (initializers != null)
      {
        inits = initializers.toArray(new ProjectInitializer[initializers.size()]);
      }
    }
    if (inits != null)
    {
      for (int i = 0; i < inits.length; i++)
      {
        inits[i].initializeProject(proj, workspace);
      }
    }
  }

  /**
   * Picks the package in this order: explicit name, then the workspace's transient defaultPackage,
   * then a generated name. For example, with a null name and no such property,
   * generateDefaultPackageName supplies it; a property present but null also ends there.
   */
  private static void setPackage(final Project project, String packageName, Workspace workspace)
  {
    String pkg = null;

    if (packageName != null)
      pkg = packageName;
    else if (workspace != null)
    {
      Map workspaceProps = workspace.getTransientProperties();
      if (workspaceProps.containsKey(
        "defaultPackage"))
      {
        pkg = (String) workspaceProps.get(
          "defaultPackage");
      }
    }

    if (pkg == null)
      pkg = JavaProject.generateDefaultPackageName(project);

    setProjectPackage(pkg, project, workspace);
  }


  /**
   * Turns a missing class into an unchecked error so callers need not handle it.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

    private static Class commandClass;
    private static Class projectClass;
}
