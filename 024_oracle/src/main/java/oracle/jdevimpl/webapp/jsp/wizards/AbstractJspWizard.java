/*
 * Supplies the steps, defaults and finish work shared by the JSP wizards. getContentSteps adds a
 * web application panel only when the project's observer reports no web application node, and
 * initNamespace seeds the web app version from the DTCache. When the wizard finishes,
 * getFinishTasks queues a task that calls WebAppNode.findOrCreateIn with the system id for that
 * version. When tag libraries were chosen, it also queues a task that adds them to the project,
 * and it saves the version for the next run.
 */
package oracle.jdevimpl.webapp.jsp.wizards;

import java.awt.Image;
import java.util.Collection;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.DTCache;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Project;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.utils.JSPTagUtils;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.jsp.wizards.panels.NewWebAppTraversablePanel;
import oracle.jdevimpl.webapp.jsp.wizards.panels.TagLibrariesTraversablePanel;
import oracle.jdevimpl.webapp.jsp.wizards.panels.TraversableCachingStep;
import oracle.jdevimpl.webapp.util.WebAppNodeObserver;
import oracle.jdevimpl.webapp.util.WebAppUtils;
import oracle.jdevimpl.webapp.wizards.AbstractWebAppFileWizard;

public abstract class AbstractJspWizard extends AbstractWebAppFileWizard {
    protected AbstractJspWizard() {
    }

    public void getContentSteps(Namespace namespace, List steps) {
        super.getContentSteps(namespace, steps);

        ////////////////////////////////////////////////////////////////
        // Content wizard steps.
        ////////////////////////////////////////////////////////////////

        Context context = (Context) namespace.get("Context");
        Project project = context.getProject();

        // The web app step comes ahead of any subclass steps, since the subclasses here call this
        // method before adding theirs.
        WebAppNodeObserver observer = WebAppNodeObserver.getObserver(project);
        WebAppNode webAppNode = observer.getWebAppNode();

        if (webAppNode == null) {
            steps.add(new TraversableCachingStep(JspArb.getString(JspArb.NEW_WEB_APP_PANEL_TITLE),
                                                 newWebAppTraversablePanelClass ==
                                                 null? (newWebAppTraversablePanelClass =
                                                 loadClass("oracle.jdevimpl.webapp.jsp.wizards.panels.NewWebAppTraversablePanel")):newWebAppTraversablePanelClass,
                                                 getNewWebAppPanelHelpID()));
        }
    }

    protected String getNewWebAppPanelHelpID() {
        return "f1_createjspwebappversion_html";
    }

    public void initNamespace(Namespace namespace) {
        super.initNamespace(namespace);

        DTCache dtcache = Ide.getDTCache();


        String webAppVersion = dtcache.getString(LAST_WEB_APP_VERSION_PREF);
        // Without a saved preference the version defaults to 2.4.
        if (webAppVersion == null) {
            webAppVersion = "2.4";
        }
        namespace.put("NewWebAppTraversablePanel.WEB_APP_VERSION_KEY",
                      webAppVersion);
    }


    /**
     * The image shown in the wizard's left panel. Subclasses may override it.
     */
    protected Image getLeftPanelImage() {
        return JspArb.getImage(JspArb.JSP_WIZARD_LEFT_PANEL_ICON);
    }

    protected String[] getLibraries(Namespace namespace) {
        String libraries[] = { "JSP Runtime" };
        return libraries;
    }

    protected String[] getTechnologyScopes(Namespace namespace) {
      return new String[] {"JSP", "HTML"};
    }

    /**
     * The tasks are Runnables that run later. The final locals they use are captured when the list
     * is built.
     */
    protected List getFinishTasks(Namespace namespace) {
        List taskList = super.getFinishTasks(namespace);

        DTCache dtcache = Ide.getDTCache();
        Context context = (Context) namespace.get("Context");
        final Project project = context.getProject();

      
            // The descriptor task is added on every finish, whatever getContentSteps found about
            // the project.
            final String version =
                (String) namespace.get("NewWebAppTraversablePanel.WEB_APP_VERSION_KEY");
            final String systemID = NewWebAppTraversablePanel.getSystemId(version);

            taskList.add(new FinishTask("Configuring project.",
                                        "Configuring web application descriptor.",
                                        new Runnable() {
                public void run() {
                    createWebAppNode(project, systemID);
                }
            }));

        final JspLibrary[] tagLibraries =
            TagLibrariesTraversablePanel.getJspLibraries(namespace);

         // No tag library task is added when the Namespace holds no libraries.
         if (tagLibraries !=null){
            taskList.add(new FinishTask("Configuring project tag libraries.",
                                        "Adding tag libraries to the project.",
                                        new Runnable() {
                public void run() {
                    addTagLibraries(project, tagLibraries);
                }
            }));
        }

        // Save settings
        dtcache.putString(LAST_WEB_APP_VERSION_PREF, version);

        // The version preference has already been saved above while the list was built, before any
        // task runs.
        return taskList;
    }

    /**
     * Returns true whenever no DeployException is thrown, even when no node comes back. On that
     * exception it shows an error dialog and returns false.
     */
    public static boolean createWebAppNode(Project project, String systemID) {
        try {
            WebAppNode webAppNode =
                    WebAppNode.findOrCreateIn(project, systemID, true, false);
            if (webAppNode != null) {
                // The flush is skipped when the node is null.
                CommandProcessor.getInstance().flush(webAppNode);
            }
            return true;
        } catch (DeployException e) {
            MessageDialog.error(Ide.getMainWindow(),
                                e.getLocalizedMessage(), "Error Creating Web.xml",
                                null);
        }
        return false;
    }

    /**
     * Converts the collection to a typed array and delegates to the array overload.
     */
    private void addTagLibraries(Project project,
                                 Collection libraries) {
        addTagLibraries(project,
                        (JspLibrary[]) libraries.toArray(new JspLibrary[libraries.size()]));
    }

    private void addTagLibraries(Project project, JspLibrary[] libraries) {
        JSPTagUtils.updateProjectWithTagLibraries(libraries, project);
    }

    private void addTagLibrary(Project project, JspLibrary library) {
       JSPTagUtils.updateProjectWithTagLibrary(library, project);
    }

    /**
     * Maps the two version literals compared here to ids 515 and 516. Otherwise, and for null, it
     * asks the project for its own version.
     */
    private static int getWebAppVersion(Project p, String version) {
        int webAppVersion = -1;
        if (version != null) {
            if (version == "2.3") {
                webAppVersion =
                        515;
            } else if (version == "2.4") {
                webAppVersion =
                        516;
            } else {
                webAppVersion = WebAppUtils.getWebAppVersion(p);
            }
        } else {
            webAppVersion = WebAppUtils.getWebAppVersion(p);
        }
        return webAppVersion;
    }


    /**
     * Loaded on first use by getContentSteps and shared by all instances.
     */
    private static Class newWebAppTraversablePanelClass;

    public static final String LAST_WEB_APP_VERSION_PREF =
        "AbstractJspWizard.LAST_WEB_APP_VERSION_PREF";


    /**
     * Loads a class by name, reporting a missing class as a
     * NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);

        } catch (ClassNotFoundException e) {
            // The unchecked Error lets loadClass be used inside the ternary in getContentSteps
            // without a try block.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
