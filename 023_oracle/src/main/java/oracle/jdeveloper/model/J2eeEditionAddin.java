package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.Addin;
import oracle.ide.config.ClientSetting;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.model.ContentSet;
import oracle.ide.model.ContentSetProvider;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.Recognizer;
import oracle.ide.model.Workspace;
import oracle.ide.model.panels.ProjectPropertiesDialog;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.panels.Navigable;
import oracle.ide.runner.Runner;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;
import oracle.jdeveloper.resource.JProjectArb;
import oracle.jdeveloper.resource.ModelArb;
import oracle.jdeveloper.runner.EmbeddedServerOptions;
import oracle.jdeveloper.xml.oc4j.ds.DataSourcePrefs;
import oracle.jdevimpl.runner.AppletStarterFactory;
import oracle.jdevimpl.runner.debug.DbgArb;
import oracle.jdevimpl.runner.oc4j.Ejb30StarterFactory;
import oracle.jdevimpl.runner.oc4j.EjbStarterFactory;
import oracle.jdevimpl.runner.oc4j.ServletStarterFactory;
import oracle.jdevimpl.runner.oc4j.WebPageStarterFactory;

public class J2eeEditionAddin implements Addin {
  private static Class browseableClass;
  private static Class javaNodeClass;
  private static Class ejbContainerClass;
  private static Class javaSourceNodeClass;
  private static Class htmlSourceNodeClass;
  private static Class j2eePanelClass;
  private static Class plsqlRunConfigurationPanelClass;

  public J2eeEditionAddin() {
    super();
  }

  /**
   * Runs each registration step once, in this order. registerRecognizerExtensions comes before
   * registerRunners, so the JavaSourceNode class is already cached when the runners need it.
   */
  @Override
  public void initialize() {
    registerContentProvider();
    registerRecognizerExtensions();
    registerProjectPropertyPanels();
    registerURLFilters();
    registerRunners();
    initializeIdeSettings();
    registerProjectInitializer();
  }

  private void registerContentProvider() {
    ContentSetProvider webContentSetProvider =
      new ContentSetProvider(J2eeSettings.WEB_CONTENT_SET_KEY, ModelArb.getString(53)) {
        // Builds a new J2eeWebContent each time a project asks, bound to that project's
        // J2eeSettings.
        public ContentSet provide(Project project) {
          J2eeSettings j2eeSettings = J2eeSettings.getInstance(project);
          return new J2eeWebContent(j2eeSettings);
        }
      };
    ProjectContent.registerContentSetProvider(webContentSetProvider);
  }

  private void registerRecognizerExtensions() {
    // Each cached Class field is loaded by name on first use and reused afterwards.
    // javaSourceNodeClass is loaded here and reused when runners are registered.
    Recognizer.mapExtensionToClass(".sqlj",    javaSourceNodeClass != null? javaSourceNodeClass : (javaSourceNodeClass = loadClass("oracle.jdeveloper.model.JavaSourceNode")));
  }

  private void registerProjectPropertyPanels() {
    String panelTitle = JProjectArb.getString(133);
    ProjectPropertiesDialog.addPanel(new Navigable(panelTitle,  (j2eePanelClass != null? j2eePanelClass : (j2eePanelClass = loadClass("oracle.jdeveloper.model.J2eePanel"))) ));

    Runner runner = Runner.getRunner();
    runner.addRunConfigurationLaunchNavigable(new Navigable(DbgArb.getString(369), (plsqlRunConfigurationPanelClass != null? plsqlRunConfigurationPanelClass : (plsqlRunConfigurationPanelClass = loadClass("oracle.jdevimpl.runner.debug.PLSQLRunConfigurationPanel")))));
  }

  private void registerURLFilters() {
    URLFilter htmlFilter = new DefaultURLFilter(
                    ModelArb.getString(25),
                    new String[] { ".html", ".htm" });
      DialogUtil.addURLFilter(htmlFilter);

    URLFilter jspFilter = new DefaultURLFilter(
                    ModelArb.getString(26),
                    new String[] { ".jsp", ".jspx" });
      DialogUtil.addURLFilter(jspFilter);

    URLFilter sqljFilter = new DefaultURLFilter(
                    ModelArb.getString(27),
                    ".sqlj");
      DialogUtil.addURLFilter(sqljFilter);

    URLFilter depFilter = new DefaultURLFilter(
                    ModelArb.getString(30),
                    ".deploy");
      DialogUtil.addURLFilter(depFilter);
  }

  private void registerRunners() {
    Runner runner = Runner.getRunner();


    runner.registerStarterFactory(browseableClass != null? browseableClass : (browseableClass = loadClass("oracle.jdeveloper.runner.Browseable")), new WebPageStarterFactory());

        // JavaNode gets two starter factories: this servlet one, and the applet one registered
        // below.
        runner.registerStarterFactory(javaNodeClass != null? javaNodeClass : (javaNodeClass = loadClass("oracle.jdeveloper.model.JavaNode")), new ServletStarterFactory());


    runner.registerStarterFactory(ejbContainerClass != null? ejbContainerClass : (ejbContainerClass = loadClass("oracle.jdeveloper.ejb.EjbContainer")), new EjbStarterFactory());
    runner.registerStarterFactory(javaSourceNodeClass != null? javaSourceNodeClass : (javaSourceNodeClass = loadClass("oracle.jdeveloper.model.JavaSourceNode")), new Ejb30StarterFactory());

    AppletStarterFactory appletStarterFactory = new AppletStarterFactory();

    runner.registerStarterFactory(htmlSourceNodeClass != null? htmlSourceNodeClass : (htmlSourceNodeClass = loadClass("oracle.jdevimpl.webapp.html.HtmlSourceNode")), appletStarterFactory);
        runner.registerStarterFactory(javaNodeClass != null? javaNodeClass : (javaNodeClass = loadClass("oracle.jdeveloper.model.JavaNode")), appletStarterFactory);
  }

  /**
   * Defaults are stored only when no data exists under a tag, so values already saved in the
   * "oracle.j2ee" setting are kept.
   */
  private static void initializeIdeSettings() {
    ClientSetting clientSetting =
      ClientSetting.findOrCreate("oracle.j2ee");
    final String EMBEDDED_OAS_OPTIONS_TAG = "embedded-server-options";
    if (!clientSetting.hasData(EMBEDDED_OAS_OPTIONS_TAG)) {
      EmbeddedServerOptions options = new EmbeddedServerOptions();
      clientSetting.putData(EMBEDDED_OAS_OPTIONS_TAG, options);
    }

    final String DATA_SOURCE_PREFS_TAG = "oc4j-data-source-prefs";
    if (!clientSetting.hasData(DATA_SOURCE_PREFS_TAG)) {
      DataSourcePrefs prefs = DataSourcePrefs.newDefaultInstance();
      clientSetting.putData(DATA_SOURCE_PREFS_TAG, prefs);
    }
  }

  /**
   * Fills in only the web app name and context root that the new project lacks. If both keys are
   * present, nothing changes.
   */
  private static void registerProjectInitializer() {
    NewEmptyProjectCommand.registerProjectInitializer(new NewEmptyProjectCommand.ProjectInitializer() {
      @Override
      public void initializeProject(Project newProject,
                                    Workspace initialWorkspace) {
        J2eeSettings j2ee =
          J2eeSettings.getInstance(newProject);
        boolean propensity =
          j2ee.containsKey("j2eeWebAppName");
        boolean containsChild =
          j2ee.containsKey("j2eeWebContextRoot");
        if (propensity && containsChild) {
          return;
        }
        // For example, workspace URL name "ws" and project URL name "p" give "ws-p-webapp" and
        // "ws-p-context-root". With no workspace, the results are "p-webapp" and "p-context-root".
        String prefix = "";
        if (initialWorkspace != null) {
          prefix =
              prefix + URLFileSystem.getName(initialWorkspace.getURL()) + "-";
        }
        prefix += URLFileSystem.getName(newProject.getURL());
        if (!propensity) {
          j2ee.setJ2eeWebAppName(prefix + "-webapp");
        }
        if (!containsChild) {
          j2ee.setJ2eeWebContextRoot(prefix + "-context-root");
        }
      }
    });
  }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class becomes an unchecked Error, which stops initialize() at that step
            // and skips all later registrations.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

  /**
   * Web content set that adds the project's deployment config file to the nodes already included
   * by the shared web rules.
   */
  class J2eeWebContent extends ContentSet
  {
    private final J2eeSettings j2eeSettings;
    private final ContentSet jerRules;
    
    J2eeWebContent(J2eeSettings j2eeSettings)
    {
      super(J2eeSettings.WEB_CONTENT_SET_KEY, ModelArb.getString(53));
      this.j2eeSettings = j2eeSettings;
      // The shared web content set is looked up once, when this set is built.
      this.jerRules = J2eeProjectContent.getContentSet(J2eeSettings.WEB_CONTENT_SET_KEY);
    }

    /**
     * A node is included if the shared rules include it or its URL equals the deployment config
     * URL. Otherwise DEFAULT leaves the decision to other rules. A null config URL never matches.
     */
    protected ContentStatus getContentStatus(Node parent, Node node)
    {
      if (this.jerRules.getContentStatus(parent, node).getIncluded())
      {
        return INCLUDED;
      }

      URL deploymentConfigURL=j2eeSettings.getDeploymentConfigURL();
      if ((deploymentConfigURL !=null) && deploymentConfigURL.equals(node.getURL()))
          return INCLUDED;

      return ContentStatus.DEFAULT;
    }
  }
}
