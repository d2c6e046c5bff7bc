/*
 * Registers the J2EE features of the IDE when the addin is initialized. It adds a web content set
 * provider for projects and maps ".sqlj" files to the Java source node. When the IDE builds a UI,
 * it also adds project property panels, file-dialog filters and runner starter factories. It then
 * seeds the global settings and a new-project initializer. Panel and node classes are resolved by
 * name through loadClass and cached in static fields, so a later lookup of the same class reuses
 * the cached value. The web content set includes what the shared J2EE project rules include, plus
 * the project's deployment configuration file.
 */
package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.ClientSetting;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.model.ContentSet;
import oracle.ide.model.ContentSetHelper;
import oracle.ide.model.ContentSetProvider;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.Recognizer;
import oracle.ide.model.Workspace;
import oracle.ide.model.panels.ProjectPropertiesDialog;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.net.URLPath;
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
import oracle.jdevimpl.webapp.common.VisualArb;

public class J2eeEditionAddin implements Addin {
   /**
    * Lazily filled caches for classes resolved by name. javaSourceNodeClass and javaNodeClass are
    * each read in more than one place, so the first lookup fills the cache for the later ones.
    */
   private static Class browseableClass;
   private static Class javaNodeClass;
   private static Class ejbContainerClass;
   private static Class javaSourceNodeClass;
   private static Class htmlSourceNodeClass;
   private static Class j2eePanelClass;
   private static Class plsqlRunConfigurationPanelClass;
   private static Class webAppContextPanelClass;

   public J2eeEditionAddin() {
      super();
   }

   /**
    * The content provider and the recognizer mapping are needed even without a UI, so they are
    * registered first and unconditionally. Panels, filters and runners are registered only when
    * the IDE creates a UI.
    */
   public void initialize() {
      registerContentProvider();
      registerRecognizerExtensions();
      if (Ide.getIdeArgs().getCreateUI()) {
         registerProjectPropertyPanels();
         registerURLFilters();
         registerRunners();
      }

      initializeIdeSettings();
      registerProjectInitializer();
   }

   private void registerContentProvider() {
      // One provider is registered for the web content set key. It builds a fresh J2eeWebContent
      // for each project from that project's J2eeSettings.
      ContentSetProvider webContentSetProvider = new ContentSetProvider(J2eeSettings.WEB_CONTENT_SET_KEY, ModelArb.getString(ModelArb.WEB_CONTENT)) {
         public ContentSet provide(Project project) {
            J2eeSettings j2eeSettings = J2eeSettings.getInstance(project);
            return new J2eeWebContent(j2eeSettings);
         }

         // Returns false for every project.
         public boolean canExtendURLPath(Project project) {
            return false;
         }

         public Navigable getNavigable() {
            String title = VisualArb.getString(VisualArb.PROJECT_SETTINGS_WEB_APP);
            // The panel class is loaded on first use and cached in the static field, so later
            // calls skip Class.forName.
            Class panelClass = webAppContextPanelClass;
            if (panelClass == null) {
               panelClass = loadClass("oracle.jdevimpl.webapp.common.WebApplicationProjectContextPanel");
               webAppContextPanelClass = panelClass;
            }

            return new Navigable(title, panelClass);
         }

         public ContentSetHelper getContentSetHelper() {
            return new ContentSetHelper(J2eeSettings.WEB_CONTENT_SET_KEY) {
               // A URL is accepted only if the base helper accepts it and it lies under a root of
               // the web content set, which is when toRelativePath returns non-null. With root
               // .../public_html/, the URL .../public_html/index.html yields "index.html" and is
               // accepted, while .../src/A.java yields null and is rejected.
               public boolean canAddContent(URL url, ProjectContent projectContent) {
                  if (super.canAddContent(url, projectContent)) {
                     ContentSet webContentSet = this.getBaseContentSet(projectContent);
                     return webContentSet.getURLPath().toRelativePath(url) != null;
                  } else {
                     return false;
                  }
               }
            };
         }

         public void initContentSet(ContentSet contentSet, URL projectDir, Context context) {
            URLPath path = contentSet.getURLPath();
            // Only an empty path is seeded, with projectDir/public_html, so paths that already
            // have entries are left as they are.
            if (path.size() == 0) {
               path.add(URLFactory.newDirURL(projectDir, "public_html"));
            }
         }
      };
      ProjectContent.registerContentSetProvider(webContentSetProvider);
   }

   private void registerRecognizerExtensions() {
      Class sourceNodeClass = javaSourceNodeClass;
      if (sourceNodeClass == null) {
         sourceNodeClass = loadClass("oracle.jdeveloper.model.JavaSourceNode");
         javaSourceNodeClass = sourceNodeClass;
      }

      // Files ending in .sqlj are recognized as Java source nodes.
      Recognizer.mapExtensionToClass(".sqlj", sourceNodeClass);
   }

   private void registerProjectPropertyPanels() {
      String panelName = JProjectArb.getString(JProjectArb.PROJECT_SETTINGS_J2EE);
      Class panelClass = j2eePanelClass;
      if (panelClass == null) {
         panelClass = loadClass("oracle.jdeveloper.model.J2eePanel");
         j2eePanelClass = panelClass;
      }

      ProjectPropertiesDialog.addPanel(new Navigable(panelName, panelClass));
      Runner runner = Runner.getRunner();
      String runConfigName = DbgArb.getString(369);
      Class runConfigClass = plsqlRunConfigurationPanelClass;
      if (runConfigClass == null) {
         runConfigClass = loadClass("oracle.jdevimpl.runner.debug.PLSQLRunConfigurationPanel");
         plsqlRunConfigurationPanelClass = runConfigClass;
      }

      // Adds the PL/SQL run configuration panel to the runner's launch options.
      runner.addRunConfigurationLaunchNavigable(new Navigable(runConfigName, runConfigClass));
   }

   private void registerURLFilters() {
      // The .html and .htm extensions share one filter, as do .jsp and .jspx.
      URLFilter htmlFilter = new DefaultURLFilter(ModelArb.getString(ModelArb.HTML_SOURCE_FILTER), new String[]{".html", ".htm"});
      DialogUtil.addURLFilter(htmlFilter);
      URLFilter jspFilter = new DefaultURLFilter(ModelArb.getString(ModelArb.JSP_SOURCE_FILTER), new String[]{".jsp", ".jspx"});
      DialogUtil.addURLFilter(jspFilter);
      URLFilter sqljFilter = new DefaultURLFilter(ModelArb.getString(ModelArb.SQLJ_SOURCE_FILTER), ".sqlj");
      DialogUtil.addURLFilter(sqljFilter);
      URLFilter depFilter = new DefaultURLFilter(ModelArb.getString(ModelArb.DEPLOYMENT_PROFILE_FILTER), ".deploy");
      DialogUtil.addURLFilter(depFilter);
   }

   /**
    * Each node class is paired with a starter factory. JavaNode gets two, a servlet factory and an
    * applet factory. A single AppletStarterFactory instance serves both HtmlSourceNode and
    * JavaNode.
    */
   private void registerRunners() {
      Runner runner = Runner.getRunner();
      Class browseable = browseableClass;
      if (browseable == null) {
         browseable = loadClass("oracle.jdeveloper.runner.Browseable");
         browseableClass = browseable;
      }

      runner.registerStarterFactory(browseable, new WebPageStarterFactory());
      Class javaNode = javaNodeClass;
      if (javaNode == null) {
         javaNode = loadClass("oracle.jdeveloper.model.JavaNode");
         javaNodeClass = javaNode;
      }

      runner.registerStarterFactory(javaNode, new ServletStarterFactory());
      Class ejbContainer = ejbContainerClass;
      if (ejbContainer == null) {
         ejbContainer = loadClass("oracle.jdeveloper.ejb.EjbContainer");
         ejbContainerClass = ejbContainer;
      }

      runner.registerStarterFactory(ejbContainer, new EjbStarterFactory());
      Class javaSource = javaSourceNodeClass;
      if (javaSource == null) {
         javaSource = loadClass("oracle.jdeveloper.model.JavaSourceNode");
         javaSourceNodeClass = javaSource;
      }

      runner.registerStarterFactory(javaSource, new Ejb30StarterFactory());
      AppletStarterFactory appletStarterFactory = new AppletStarterFactory();
      Class htmlSource = htmlSourceNodeClass;
      if (htmlSource == null) {
         htmlSource = loadClass("oracle.jdevimpl.webapp.html.HtmlSourceNode");
         htmlSourceNodeClass = htmlSource;
      }

      runner.registerStarterFactory(htmlSource, appletStarterFactory);
      // javaNodeClass was filled at the JavaNode lookup above, so this check normally skips the
      // reload.
      Class javaNodeApplet = javaNodeClass;
      if (javaNodeApplet == null) {
         javaNodeApplet = loadClass("oracle.jdeveloper.model.JavaNode");
         javaNodeClass = javaNodeApplet;
      }

      runner.registerStarterFactory(javaNodeApplet, appletStarterFactory);
   }

   /**
    * Defaults are stored under "oracle.j2ee" only when the key is absent, so values already saved
    * there are never overwritten.
    */
   private static void initializeIdeSettings() {
      ClientSetting settings = ClientSetting.findOrCreate("oracle.j2ee");
      if (!settings.hasData("embedded-server-options")) {
         EmbeddedServerOptions option = new EmbeddedServerOptions();
         settings.putData("embedded-server-options", option);
      }

      if (!settings.hasData("oc4j-data-source-prefs")) {
         settings.putData("oc4j-data-source-prefs", DataSourcePrefs.newDefaultInstance());
      }

   }

   /**
    * Names the web app and context root of each newly created project from the workspace and
    * project names.
    */
   private static void registerProjectInitializer() {
      NewEmptyProjectCommand.registerProjectInitializer(new NewEmptyProjectCommand.ProjectInitializer() {
         public void initializeProject(Project newProject, Workspace workspace) {
            J2eeSettings j2ee = J2eeSettings.getInstance(newProject);
            boolean containsWebAppName = j2ee.containsKey("j2eeWebAppName");
            boolean containsWebContextRoot = j2ee.containsKey("j2eeWebContextRoot");
            // Runs when at least one key is missing. Each value is then set only if absent, so an
            // existing value survives. With workspace W and project P this gives "W-P-webapp" and
            // "W-P-context-root". With no workspace it gives "P-webapp".
            if (!containsWebAppName || !containsWebContextRoot) {
               String name = "";
               if (workspace != null) {
                  name = name + URLFileSystem.getName(workspace.getURL()) + "-";
               }

               name = name + URLFileSystem.getName(newProject.getURL());
               if (!containsWebAppName) {
                  j2ee.setJ2eeWebAppName(name + "-webapp");
               }

               if (!containsWebContextRoot) {
                  j2ee.setJ2eeWebContextRoot(name + "-context-root");
               }

            }
         }
      });
   }

   // Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
   static Class loadClass(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

  /**
   * Inner content set that decides, per node, whether the node counts as web content for one
   * project.
   */
  class J2eeWebContent extends ContentSet
  {
    private final J2eeSettings j2eeSettings;
    /**
     * The rules registered under the same key in J2eeProjectContent. These are consulted first.
     */
    private final ContentSet jerRules;
    
    J2eeWebContent(J2eeSettings j2eeSettings)
    {
      super(J2eeSettings.WEB_CONTENT_SET_KEY, ModelArb.getString(ModelArb.WEB_CONTENT));
      this.j2eeSettings = j2eeSettings;
      this.jerRules = J2eeProjectContent.getContentSet(J2eeSettings.WEB_CONTENT_SET_KEY);
    }

    /**
     * A node is INCLUDED if the shared rules include it, or if its URL equals the project's
     * deployment configuration URL. Otherwise DEFAULT is returned and the decision is left to the
     * caller.
     */
    public ContentStatus getContentStatus(Node parent, Node node)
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
