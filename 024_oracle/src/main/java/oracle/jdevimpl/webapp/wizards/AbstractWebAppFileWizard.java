package oracle.jdevimpl.webapp.wizards;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.DTCache;
import oracle.ide.model.Project;
import oracle.ide.model.TechId;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.model.TechnologyScope;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.Step;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdeveloper.model.JProjectUtil;
import oracle.jdevimpl.webapp.WebappArb;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

/**
 * Base of the wizards that create one web file (HTML, JSP, tag file ...): a welcome page, the
 * content steps the subclasses add, a finish page. On finish the file builder model the pages
 * filled (under "AbstractWebAppTraversablePanel.FILE_BUILDER_MODEL_KEY") creates the file, then
 * the finish tasks run: the project gets the wizard's libraries and technology scopes, and each
 * task a subclass added.
 */
public abstract class AbstractWebAppFileWizard extends AbstractWebAppWizard
{
  /**
   * The invoke parameter naming the URL the new file starts from (its directory and name).
   */
  public static final String DEFAULT_URL_INVOKE_PARAM_KEY = "DEFAULT_URL";

  protected AbstractWebAppFileWizard()
  {
  }

  protected void addPages(GenericWizardLauncher launcher)
  {
    initNamespace(launcher);
    addWelcomePage(launcher);
    List steps = new ArrayList();
    getContentSteps(launcher, steps);
    for (Iterator i = steps.iterator(); i.hasNext(); )
      launcher.addStep((Step) i.next());
    addFinishPage(launcher);
  }

  /** The welcome page; none unless a subclass adds one. */
  protected void addWelcomePage(GenericWizardLauncher launcher)
  {
  }

  /** The finish page; none unless a subclass adds one. */
  protected void addFinishPage(GenericWizardLauncher launcher)
  {
  }

  /** Adds the wizard's pages (Steps) to steps; subclasses add theirs after these. */
  protected void getContentSteps(Namespace ns, List steps)
  {
  }

  /** Sets up the values the pages share before the wizard shows. */
  protected void initNamespace(Namespace ns)
  {
  }

  /** The libraries the project needs for the new file. */
  protected String[] getLibraries(Namespace ns)
  {
    return new String[0];
  }

  /** The keys of the technologies the new file belongs to. */
  protected String[] getTechnologyScopes(Namespace ns)
  {
    return new String[0];
  }

  /** Keeps the choices of this run for the next one. */
  protected void saveSettings(Namespace ns, DTCache dtcache)
  {
  }

  /**
   * The work done on finish, in order: the project's libraries and technology scopes first.
   * Subclasses add theirs to the list (it can be changed).
   */
  protected List getFinishTasks(final Namespace ns)
  {
    List tasks = new ArrayList();
    final Project project = ((Context) ns.get("Context")).getProject();
    final String[] libraries = getLibraries(ns);
    if (project != null && libraries != null && libraries.length > 0)
    {
      tasks.add(new FinishTask(WebappArb.getString(WebappArb.FILE_WIZARD_PROGRESS_ADD_JAVALIBS), WebappArb.getString(WebappArb.FILE_WIZARD_PROGRESS_ADD_TECHSCOPES),
                               new Runnable()
      {
        public void run()
        {
          JProjectUtil.addLibraries(project, libraries);
        }
      }));
    }
    final String[] scopes = getTechnologyScopes(ns);
    if (project != null && scopes != null && scopes.length > 0)
    {
      tasks.add(new FinishTask(WebappArb.getString(WebappArb.FILE_WIZARD_PROGRESS_ADD_JAVALIBS), WebappArb.getString(52),
                               new Runnable()
      {
        public void run()
        {
          TechnologyScopeConfiguration config = TechnologyScopeConfiguration.getInstance(project);
          TechnologyScope scope = new TechnologyScope(config.getTechnologyScope());
          for (int i = 0; i < scopes.length; i++)
          {
            TechId id = TechnologyRegistry.getInstance().getTechId(scopes[i]);
            if (id != null)
              scope.add(id);
          }
          config.setTechnologyScope(scope);
        }
      }));
    }
    return tasks;
  }

  /**
   * Creates the file from the builder model the pages filled, then runs the finish tasks. Nothing
   * more is done when the file can't be created.
   */
  protected void doFinish(Namespace ns)
  {
    saveSettings(ns, Ide.getDTCache());
    FileBuilderModel builder =
      (FileBuilderModel) ns.get("AbstractWebAppTraversablePanel.FILE_BUILDER_MODEL_KEY");
    // the tasks are gathered first: a wizard's tasks may fix what its file is generated with
    List tasks = getFinishTasks(ns);
    if (builder != null && !builder.commitWizardState())
      return;
    for (Iterator i = tasks.iterator(); i.hasNext(); )
      ((FinishTask) i.next()).run();
  }

  /**
   * One piece of the work done on finish: its title and description say what it does while it
   * runs (either may be null).
   */
  public static class FinishTask
  {
    private final String _title;
    private final String _description;
    private final Runnable _runnable;

    public FinishTask(String title, String description, Runnable runnable)
    {
      _title = title;
      _description = description;
      _runnable = runnable;
    }

    public String getTitle()
    {
      return _title;
    }

    public String getDescription()
    {
      return _description;
    }

    public void run()
    {
      if (_description != null && Ide.getStatusBar() != null)
        Ide.getStatusBar().setText(_description);
      _runnable.run();
    }
  }
}
