/*
 * Modal dialog that edits a WarProfile through several panels sharing one Namespace. scatterData
 * copies the context, workspace, HTML root URL and profile settings into the namespace under
 * string keys. gatherData copies archive settings and applet selections back into the profile. On
 * commit, if the deployment option for web.xml EJB refs is on, it adds ejb-ref and ejb-local-ref
 * entries for the EJBs of dependent EJB projects and commits web.xml. Panel classes are loaded by
 * name on first use and cached in static fields.
 */
package oracle.jdevimpl.deploy.war;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.panels.Navigable;
import oracle.ide.util.Namespace;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.common.ProfileDep;
import oracle.jdeveloper.deploy.common.SelectedArchives;
import oracle.jdeveloper.deploy.common.SelectedProjectFiles;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.dt.DeploymentOptions;
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.j2ee.ejb.EnterpriseBeans;
import oracle.jdeveloper.xml.j2ee.ejb.RemotableEjb;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.deploy.ProfileDeployer;
import oracle.jdevimpl.deploy.common.CommonEditor;
import oracle.jdevimpl.deploy.common.FileGroupsNavigable;
import oracle.jdevimpl.deploy.common.PlatformPanel;
import oracle.jdevimpl.deploy.common.SpfEditor;
import oracle.jdevimpl.deploy.j2ee.J2eeProfileEditor;
import oracle.jdevimpl.deploy.jar.ArchiveEditor;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.ModalEditor;

public class WarEditor
    extends ModalEditor {

    /**
     * Namespace key for the profile being edited, also returned by getDataKey. Panels such as
     * WarDepsPanel fetch the profile with it through getWarProfile.
     */
    private static final String WAR_PROFILE_DATA_KEY = "war-profile";

    /**
     * Key for a URL specifying the WAR root directory.
     */
    static final String HTML_ROOT_DIR_KEY = "war-html-root-dir";
    /**
     * Keys for the applet file selection and the applet archive selection. WAR_APPLET_ARCHIVES is
     * also linked to the applet archives panel's selected-archives name.
     */
    private static final String WAR_APPLET_FILES = "war-applet-files";
    private static final String WAR_APPLET_ARCHIVES = "war-applet-archives";

    private final Context _context;
    /**
     * Passed in by the caller and published to the panels under HTML_ROOT_DIR_KEY in scatterData.
     */
    private final URL _htmlRootDir;

    public WarEditor(WarProfile profile, Context context, URL htmlRootDir) {
	super(profile, true, true);
	_context = context;
	_htmlRootDir = htmlRootDir;
    }

    /**
     * @return the title of the editor
     */
    protected String getTitle() {
	return WarArb.getString(WarArb.WAR_EDITOR_DIALOG_TITLE);
    }

    /**
     * @return an array of <code>Navigable</code> entities to represent the
     *         panels for this editor
     */
    protected Navigable[] getNavigables() {
	String appletClassesTitle =
	    WarArb.getString(WarArb.WAR_EDITOR_NAV_APPLET_CLASSES);
	// Each panel class is resolved by name on first use and kept in a static field shared by all
	// editors, so later dialogs skip Class.forName.
	Class spfClass = spfPanelClass;
	if(spfClass == null)
		spfPanelClass = spfClass = loadClass("oracle.jdevimpl.deploy.common.SpfPanel");
	Navigable appletClasses = new Navigable(appletClassesTitle, spfClass);
	// Binds the file selection panel to the WAR_APPLET_FILES key, so it edits the applet files
	// that scatterData stores there.
	SpfEditor.linkSelectedProjectFiles(appletClasses, WAR_APPLET_FILES);
	appletClasses.setHelpID("f1_depwar_appletclasses_html");

	String appletArchivesTitle =
	    WarArb.getString(WarArb.WAR_EDITOR_NAV_APPLET_ARCHIVES);
	Class appletArchivesClass = appletArchivesPanelClass;
	if(appletArchivesClass == null)
		appletArchivesPanelClass = appletArchivesClass = loadClass("oracle.jdevimpl.deploy.war.AppletArchivesPanel");
	Navigable appletArchives = new Navigable(appletArchivesTitle, appletArchivesClass);
	appletArchives.setNameLink("selected-archives", WAR_APPLET_ARCHIVES);

	String warOptionsTitle = WarArb.getString(WarArb.WAR_EDITOR_NAV_WAR_OPTIONS);
	Class archiveOptionsClass = archiveOptionsPanelClass;
	if(archiveOptionsClass == null)
		archiveOptionsPanelClass = archiveOptionsClass = loadClass("oracle.jdevimpl.deploy.jar.ArchiveOptionsPanel");
	Navigable warOptionsNav = new Navigable(warOptionsTitle, archiveOptionsClass);
	warOptionsNav.setHelpID("f1_depwaropt_html");

	return new Navigable[] {
          new Navigable(WarArb.getString(WarArb.WAR_EDITOR_NAV_GENERAL),
                        (warGeneralPanelClass == null ? (warGeneralPanelClass = loadClass("oracle.jdevimpl.deploy.war.WarGeneralPanel")) : warGeneralPanelClass)),
          warOptionsNav,
          new FileGroupsNavigable(),
          appletClasses,
          appletArchives,
          new Navigable(WarArb.getString(WarArb.WAR_EDITOR_NAV_PROFILE_DEPS),
                        (warDepsPanelClass == null ? (warDepsPanelClass = loadClass("oracle.jdevimpl.deploy.war.WarDepsPanel")) : warDepsPanelClass)),
          PlatformPanel.getNavigable()
        };
    }

    /**
     * @return the key for the data in the model
     */
    protected String getDataKey() {
	return WAR_PROFILE_DATA_KEY;
    }

    /**
     * Runs before the panels read anything. It stores context, workspace and HTML root first, then
     * reads the profile from the namespace and spreads its J2EE packaging, archive settings and
     * applet selections into it.
     */
    protected void scatterData(Namespace ns) {
	CommonEditor.putContext(_context, ns);
	CommonEditor.putWorkspace(_context.getWorkspace(), ns);
	setHtmlRootDir(_htmlRootDir, ns);
	WarProfile profile = getWarProfile(ns);

        J2eeProfileEditor.setJ2eePackaging(profile, ns);
	Node project = _context.getProject();
	ArchiveEditor.scatterArchiveProfile(profile, project, ns);
	setAppletFiles(profile.getAppletFiles(), ns);
	setAppletArchives(profile.getAppletArchives(), ns);
    }

    /**
     * Reverses scatterData only for what the panels change. Archive settings and both applet
     * selections are written back into the same profile object, while context, workspace and HTML
     * root are not.
     */
    protected void gatherData(Namespace ns) {
	WarProfile profile = getWarProfile(ns);
	ArchiveEditor.gatherArchiveProfile(profile, ns);
	profile.setAppletFiles(getAppletFiles(ns));
	profile.setAppletArchives(getAppletArchives(ns));
    }

    /**
     * web.xml is changed only when deployment options exist and auto-update of EJB refs is
     * enabled.
     */
    protected void committingChanges(Namespace ns) {
	DeploymentOptions opts = Deployment.getDeploymentOptions();
	if (opts != null && opts.isAutoUpdateWebXmlEjbRefs()) {
	    WarProfile profile = getWarProfile(ns);
	    Node project = _context.getProject();
	    updateEjbRefsInWebXml(profile, project);
	}
    }

    public static WarProfile getWarProfile(Namespace data) {
	return (WarProfile)data.find(WAR_PROFILE_DATA_KEY);
    }

    public static void setWarProfile(WarProfile profile, Namespace data) {
	data.findAndReplace(WAR_PROFILE_DATA_KEY, profile);
    }

    public static URL getHtmlRootDir(Namespace data) {
	return (URL)data.find(HTML_ROOT_DIR_KEY);
    }

    private static void setHtmlRootDir(URL htmlRootDir, Namespace data) {
	data.findAndReplace(HTML_ROOT_DIR_KEY, htmlRootDir);
    }

    public static SelectedProjectFiles getAppletFiles(Namespace data) {
	return (SelectedProjectFiles)data.find(WAR_APPLET_FILES);
    }

    public static void setAppletFiles(SelectedProjectFiles appletFiles,
				      Namespace data) {
	data.findAndReplace(WAR_APPLET_FILES, appletFiles);
    }

    public static SelectedArchives getAppletArchives(Namespace data) {
	return (SelectedArchives)data.find(WAR_APPLET_ARCHIVES);
    }

    public static void setAppletArchives(SelectedArchives appletArchives,
					 Namespace data) {
	data.findAndReplace(WAR_APPLET_ARCHIVES, appletArchives);
    }

    private static void updateEjbRefsInWebXml(WarProfile curProfile,
					      Node project) {
	// A null dependency array leaves web.xml unchanged.
	ProfileDep[] curDeps = curProfile.getProfileDeps();
	if (curDeps != null) {
	    /*
	     * The EJBs of the profile deps should appear as entries in the
	     * WEB-INF/web.xml file.
	     */
	    try {
		WarEditor.updateWebXml(curDeps, project);
	    } catch (DeployException e) {
		// The failure is printed and swallowed, so committing the profile still completes when
		// web.xml cannot be updated.
		e.printStackTrace();
	    }
	}
    }

    private static void updateWebXml(ProfileDep[] curDeps,
				     Node project)
	throws DeployException {

	try {
	    // Does nothing when the project has no web.xml node or the node has no WebApp. Otherwise
	    // it adds the refs and then commits the node so the changes are kept.
	    WebAppNode webAppNode = WebAppNode.findInElement(project);
	    if (webAppNode != null) {
		WebApp webApp = webAppNode.getWebApp();
		if (webApp != null) {
		    updateWebXml(webApp, curDeps, project);
		    webAppNode.commit();
		}
	    }
	} catch (DeployException e) {
	    throw e;
	} catch (Exception e) {
	    throw new DeployException(e);
	}
    }

    private static void updateWebXml(WebApp webApp, ProfileDep[] curDeps,
				     Node project)
	throws IOException, InstantiationException, IllegalAccessException {

	// projectOut and profileOut are one-element arrays that profileDepExists fills with the
	// dependency's project and profile node. Dependencies it cannot find are skipped, as are those
	// whose profile is not an EjbProfile.
	int n = curDeps.length;
	Project[] projectOut = new Project[1];
	Node[] profileOut = new Node[1];
	for (int i = 0; i < n; i++) {
	    ProfileDep dep = curDeps[i];
	    if (ProfileDeployer.profileDepExists(dep, projectOut,
                                                 profileOut)) {
		Object profileObj = profileOut[0].getData();
		if (profileObj instanceof EjbProfile) {
		    // Refs are added for every EJB in that project's ejb-jar. A null list from
		    // getEjbsInProject adds nothing.
		    ElementList ejbs = getEjbsInProject(projectOut[0]);
		    WarEditor.ensureEjbRefs(ejbs, webApp);
		}
	    }
	}
    }

    private static ElementList getEjbsInProject(Project project)
	throws IOException {

	// Walks from ejb-jar node to EjbJar to EnterpriseBeans, returning null when any link in that
	// chain is missing.
	EjbJarNode ejbJarNode = EjbAppManager.findEjbJarNode(project);
	if (ejbJarNode != null) {
	    EjbJar ejbJar = ejbJarNode.getEjbJar();
	    if (ejbJar != null) {
		EnterpriseBeans eb = ejbJar.getEnterpriseBeans();
		if (eb != null) {
		    return eb.getEjbs();
		}
	    }
	}
	return null;
    }

    private static void ensureEjbRefs(ElementList ejbs, WebApp webApp) {

	if (ejbs != null) {
	    Iterator iter = ejbs.iterator();
	    while (iter.hasNext()) {
		Ejb ejb = (Ejb) iter.next();
		// EJBs of type 4 are skipped. Every other EJB is cast to RemotableEjb and may get both a
		// remote and a local ref.
		if (ejb.type() != 4) {
		    RemotableEjb remotableEjb = (RemotableEjb) ejb;
		    ensureEjbRef(remotableEjb, webApp);
		    ensureEjbLocalRef(remotableEjb, webApp);
		}
	    }
	}
    }

    private static void ensureEjbRef(RemotableEjb ejb, WebApp webApp) {

	// A remote ref needs both a home and a remote interface. It is named ejb/ plus the EJB name,
	// e.g. ejb/Cart for an EJB named Cart.
	if (ejb != null &&
	    ejb.getHome() != null &&
	    ejb.getRemote() != null) {

	    String ejbName = ejb.getEjbName();
	    String ejbRefName = "ejb/" + ejbName;
	    webApp.addEjbRefByLink(ejbRefName, ejb);
	}
    }

    private static void ensureEjbLocalRef(RemotableEjb ejb, WebApp webApp) {

	// A local ref needs both local home and local interfaces. It is named ejb/local/ plus the EJB
	// name, e.g. ejb/local/Cart, which keeps it apart from the remote ref name.
	if (ejb != null &&
	    ejb.getLocalHome() != null &&
	    ejb.getLocal() != null) {

	    String ejbName = ejb.getEjbName();
	    String ejbRefName = "ejb/local/" + ejbName;
	    webApp.addEjbLocalRefByLink(ejbRefName, ejb);
	}
    }
    /**
     * Panel class cache filled by getNavigables; each field stays null until its class is first
     * loaded.
     */
    private static Class spfPanelClass;
    private static Class appletArchivesPanelClass;
    private static Class archiveOptionsPanelClass;
    private static Class warGeneralPanelClass;
    private static Class warDepsPanelClass;

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so getNavigables needs
     * no checked-exception handling. Only the exception's message is carried over.
     */
    static Class loadClass(String className)
    {
    	try
    	{
    		return Class.forName(className);
    	}
    	catch(ClassNotFoundException e)
    	{
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }
}
