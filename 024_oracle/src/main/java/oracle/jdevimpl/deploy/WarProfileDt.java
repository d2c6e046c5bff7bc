/*
 * Adds design-time support for WAR deployment profiles: creating them, editing them in a dialog,
 * and running deploy commands from the profile's context menu. menuWillShow builds the menu items
 * on first use and adds them to each popup. It then hands the most-recent item, the Deploy To
 * submenu and an Action bound to that popup's context to ConnectionUpdater. A chosen item comes
 * back through handleEvent as a command string, which selects deploy, package, assemble or
 * settings. A new profile gets output URLs derived from its save location, opens the settings
 * dialog at once, and makes sure the project has a web.xml node.
 */
package oracle.jdevimpl.deploy;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.JMenu;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.resource.GalleryArb;
import oracle.ide.xml.XMLUtil;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.deploy.dt.DeployMenuItem;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.deploy.war.WarEditor;

class WarProfileDt extends J2eeProfileDt {

    /**
     * Menu items are created once by maybeInitializeContextMenuItems and reused for every popup;
     * they stay null until the first context menu shows a WAR profile.
     */
    private DeployMenuItem _ctxDeployToMostRecent;
    /**
     * Deploy To submenu; only ConnectionUpdater.updateMostRecent decides what it holds, each time
     * the menu is shown.
     */
    private JMenu _ctxDeployTo;
    /**
     * Never added to the popup directly; it goes to ConnectionUpdater together with the submenu.
     */
    private DeployMenuItem _ctxDeployToNewConnection;
    private DeployMenuItem _ctxDeployToWarFile;
    private DeployMenuItem _ctxDeployToEarFile;
    private DeployMenuItem _ctxSettings;

    /**
     * Used by handleEvent when it is called with a null action, so the default action deploys to
     * the most recent connection.
     */
    protected String getDefaultCommand() {
        return "WarProfile.deployToMostRecent";
    }

    /**
     * Maps each of the five WarProfile commands to its localized menu label, and any other command
     * to null.
     */
    protected String getLabelForCommand(String cmd) {
        if (cmd == "WarProfile.deployToMostRecent")
            return DeployArb.getString(DeployArb.DEPLOY_TO_MOST_RECENT_MENU_ITEM_DEFAULT);
        if (cmd == "WarProfile.deployToNewConnection")
            return DeployArb.getString(DeployArb.NEW_CONNECTION_MENU_ITEM);
        if (cmd == "WarProfile.deployToWarFile")
            return WarArb.getString(WarArb.DEPLOY_TO_WAR_FILE_MENU_ITEM);
        if (cmd == "WarProfile.deployToEarFile")
            return WarArb.getString(WarArb.DEPLOY_TO_EAR_FILE_MENU_ITEM);
        if (cmd == "WarProfile.settingsDialog")
            return DeployArb.getString(DeployArb.SETTINGS_MENU_ITEM);
        return null;
    }

    public void menuWillShow(ContextMenu popup) {
        super.menuWillShow(popup);
        // Only WAR profile nodes get these items; any other data yields null here and the popup is
        // left as the superclass set it up.
        WarProfile profile = (WarProfile)unwrapData(popup);
        if (profile == null)
            return;
        maybeInitializeContextMenuItems(popup);
        popup.add(_ctxDeployToMostRecent.menuItem,
                  JDeveloperMenuConstants.SECTION_NAV_DEPLOYMENT_CTXT_MENU);
        popup.add(_ctxDeployTo,
                  JDeveloperMenuConstants.SECTION_NAV_DEPLOYMENT_CTXT_MENU);
        popup.add(_ctxDeployToWarFile.menuItem,
                  JDeveloperMenuConstants.SECTION_NAV_DEPLOYMENT_CTXT_MENU);
        popup.add(_ctxDeployToEarFile.menuItem,
                  JDeveloperMenuConstants.SECTION_NAV_DEPLOYMENT_CTXT_MENU);
        popup.add(_ctxSettings.menuItem,
                  JDeveloperMenuConstants.SECTION_EDIT_PROPERTIES_CTXT_MENU);

        // A new Action is bound to this popup's context so that choosing a connection deploys the
        // profile the menu was opened on.
        ActionListener deployAction = new Action(popup.getContext());
        ConnectionUpdater.updateMostRecent(profile, _ctxDeployToMostRecent,
                                           _ctxDeployTo,
                                           _ctxDeployToNewConnection,
                                           deployAction);
    }

    /**
     * Opens the settings editor for a WAR profile and reports the event as handled; for other data
     * it returns false so that other handlers can act.
     */
    public boolean handleDefaultAction(Context context) {
        Object data = unwrapData(context);
        if (data instanceof WarProfile) {
            WarProfile profile = (WarProfile)unwrapData(context);
            launchDialog(context, profile);
            return true;
        }
        return false;
    }

    /**
     * The editor is given the project's HTML root directory from J2eeSettings, so the project must
     * be reachable from the context.
     */
    private void launchDialog(Context context, WarProfile profile) {
        context.getWorkspace();
        Project project = context.getProject();
        new WarEditor(profile, context,
                      J2eeSettings.getInstance(project).getHtmlRootDirectory()).showDialog();
    }

    public boolean handleEvent(IdeAction action, Context context) {
        WarProfile profile = (WarProfile) unwrapData(context);
        Project project = context.getProject();
        // A null action counts as the default command, deploy to most recent.
        String cmdName = (action != null) ? action.getCommand() : getDefaultCommand();
        if (cmdName == "WarProfile.deployToMostRecent") {
            deployJ2eeAsync(project, context);
            return true;
        } else if (cmdName == "WarProfile.deployToNewConnection") {
            // If the user cancels the new-connection definition, desc is null, nothing is
            // deployed, and the command still counts as handled.
            ConnectionDescriptor desc = ConnectionUpdater.defineNewAppServerConnection(profile);
            if (desc != null) {
                String connectionName = desc.getConnectionName();
                // The new connection becomes the profile's default before deploying, so the deploy
                // and later most-recent deploys go to it.
                profile.setDefaultConnection(connectionName);
                deployJ2eeAsync(project, context);
            }
            return true;
        } else if (cmdName == "WarProfile.deployToWarFile") {
            packageJ2eeAsync(project, context);
            return true;
        } else if (cmdName == "WarProfile.deployToEarFile") {
            assembleJ2eeAsync(project, context);
            return true;
        } else if (cmdName == "WarProfile.settingsDialog") {
            launchDialog(context, profile);
            return true;
        }
        return false;
    }

    /**
     * Loads the WarProfile class by name on the first call and caches it in the static field;
     * later calls reuse the cached value.
     */
    public Class getDataClass() {
        Class c = warProfileClass;
        if (c == null) {
            c = classForName("oracle.jdeveloper.deploy.war.WarProfile");
            warProfileClass = c;
        }
        return c;
    }

    public String getXMLRootElement() { return "web-app-deployment"; }

    public String getXMLNamespaceURI() {
        return XMLUtil.toNamespaceURI("deploy/j2ee-war");
    }

    public Icon getIcon() {
        return DeployArb.getIcon(DeployArb.WAR_PROFILE_ICON);
    }

    public String getShortLabel() {
        return GalleryArb.getString(134);
    }

    public String getLongLabel() {
        return GalleryArb.getString(135);
    }

    /**
     * Returns a new one-element array on each call, so callers can change it without affecting
     * later calls.
     */
    protected String[] getTechnologyKeys() {
        String[] techs = { "JSP" };
        return techs;
    }

    protected String getDisplayName() {
        return WarArb.getString(WarArb.WAR_PROFILE_DISPLAY_NAME);
    }

    protected String getDefaultProfileName() {
        return WarArb.getString(WarArb.WAR_PROFILE_DEFAULT_PROFILE_NAME);
    }

    /**
     * A null node from the superclass means no profile was created, and it is passed on without
     * opening a dialog.
     */
    protected Node newDeploymentProfile(Context dtContext) {
        Node profileNode = super.newDeploymentProfile(dtContext);
        if (profileNode == null)
            return null;

        WarProfile profile = (WarProfile)profileNode.getData();
        // The dialog gets a context built on the new profile node, not the wizard context, so the
        // editor works on that node.
        Context profileContext = Context.newIdeContext(profileNode);
        launchDialog(profileContext, profile);

        // Make sure the project has a web.xml node.
        try {
            Project project = dtContext.getProject();
            // Any failure while adding web.xml is printed and ignored, so the profile node is
            // still returned.
            WebAppNode.findOrCreateIn(project);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return profileNode;
    }

    /**
     * The WAR and EAR URLs share one base path and differ only in extension; if getBasePath gives
     * /p/webapp1, the jar URL becomes /p/webapp1.war and the EAR /p/webapp1.ear.
     */
    protected Object newDataInstance(URL saveURL) {
        WarProfile profile = WarProfile.newDefaultWarProfile();
        String basePath = getBasePath(saveURL);
        profile.setJarURL(URLFactory.replacePathPart(saveURL, basePath+".war"));
        profile.setEarURL(URLFactory.replacePathPart(saveURL, basePath+".ear"));
        profile.setEnterpriseAppName(URLFileSystem.getName(saveURL));
        return profile;
    }

    /**
     * Handles the choice of a connection from the Deploy To menu; the action command is used as
     * the connection name.
     */
    private class Action implements ActionListener {
        private final Context _context;

        Action(Context context) { _context = context; }

        public void actionPerformed(ActionEvent e) {
            // The profile is read from the context node when the action fires, not when the menu
            // was built.
            WarProfile profile = (WarProfile)_context.getNode().getData();
            String connectionName = e.getActionCommand();
            profile.setDefaultConnection(connectionName);
            Project project = _context.getProject();
            J2eeProfileDt.deployJ2eeAsync(project, _context);
        }
    }

    private void maybeInitializeContextMenuItems(ContextMenu menuManager) {
        // _ctxSettings is assigned last, so a non-null value means every item was already created.
        if (_ctxSettings != null)  return;
        String p = getClass().getName() + ".";
        _ctxDeployToMostRecent =
          createDeployMenuItem("WarProfile.deployToMostRecent");
        _ctxDeployTo =
          menuManager.createSubMenu(DeployArb.getString(DeployArb.DEPLOY_TO_SUBMENU),
                                    DeployArb.getInteger(DeployArb.DEPLOY_TO_SUBMENU_MNEMONIC));
        _ctxDeployToNewConnection =
          createDeployMenuItem("WarProfile.deployToNewConnection");
        _ctxDeployToWarFile =
          createDeployMenuItem("WarProfile.deployToWarFile");
        _ctxDeployToEarFile =
          createDeployMenuItem("WarProfile.deployToEarFile");
        _ctxSettings = createDeployMenuItem("WarProfile.settingsDialog");
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so getDataClass needs
     * no throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static Class warProfileClass;
}
