/*
 * Acts as the design-time handler for client deployment profiles: it supplies their labels, icon
 * and XML root and namespace, and builds their context menu. It dispatches chosen commands to
 * deploying, packaging to a JAR, assembling an EAR or opening the settings editor. The menu items
 * are created once per handler and reused, while the Deploy To submenu is emptied and refilled
 * from the current connections each time the menu shows. New profiles get JAR and EAR URLs derived
 * from their save URL, open straight into the editor, and cause application client content to be
 * found or created in the project.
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
import oracle.ide.net.URLFileSystem;
import oracle.ide.resource.GalleryArb;
import oracle.ide.xml.XMLUtil;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.deploy.dt.DeployMenuItem;
import oracle.jdeveloper.deploy.jar.ClientProfile;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.xml.j2ee.car.ApplicationClientNode;
import oracle.jdevimpl.deploy.jar.ClientEditor;
import oracle.jdevimpl.deploy.res.JarArb;

/**
 * Design-time support for client deployment profiles.
 * @see J2eeProfileDt
 */
class ClientProfileDt extends J2eeProfileDt {

  //- protected -
  
  /**
   * Returns the command used when no action is given, which deploys
   * to the most recently used application server connection.
   */ 
  protected String getDefaultCommand() {
    // This literal is the same interned string as _DEPLOY_MOST_RECENT, so the identity checks in
    // handleEvent treat a null action as deploy-to-most-recent.
    return "ClientProfile.deployToMostRecent";
  }

  protected String getLabelForCommand(String command) {
    // Commands are compared by identity, so only the interned constants below match; an equal
    // string built at runtime would fall through to null.
    if (command == _DEPLOY_MOST_RECENT) {
      return DeployArb.getString(DeployArb.DEPLOY_TO_MOST_RECENT_MENU_ITEM_DEFAULT);
    }

    if (command == _DEPLOY_NEW_CONNECTION) {
      return DeployArb.getString(DeployArb.NEW_CONNECTION_MENU_ITEM);
    }

    if (command == _DEPLOY_TO_JAR_FILE) {
      return JarArb.getString(JarArb.CLIENT_PROFILE_DEPLOY_TO_JAR_FILE_MENU_ITEM);
    }

    if (command == _DEPLOY_TO_EAR_FILE) {
      return JarArb.getString(JarArb.CLIENT_PROFILE_DEPLOY_TO_EAR_FILE_MENU_ITEM);
    }

    if (command == _SETTINGS_DIALOG) {
      return DeployArb.getString(DeployArb.SETTINGS_MENU_ITEM);
    }

    return null;
  }
 
  
  /**
   * Adds the deployment items to the context menu, creating them on first
   * use, and rebuilds the "Deploy To" submenu from the application server
   * connections available at that moment.
   */
  public void menuWillShow(ContextMenu menuManager) {
    // The base class contributes its items first; the items below are added only when the context
    // holds a client profile.
    super.menuWillShow(menuManager);
    ClientProfile data = (ClientProfile) unwrapData(menuManager);
    if (data == null) {
      return;
    }
    
    // The menu items must exist before they are added below and before ConnectionUpdater reuses
    // them.
    maybeInitializeContextMenuItems(menuManager);
    
    // Add the static every-time-the-menu-shows items:
    menuManager.add(_ctxDeployToMostRecent.menuItem,
                    JDeveloperMenuConstants.SECTION_NAV_DEPLOYMENT_CTXT_MENU);
    // The submenu is added empty or stale here; updateMostRecent fills it below.
    menuManager.add(_ctxDeployTo,
                    JDeveloperMenuConstants.SECTION_NAV_DEPLOYMENT_CTXT_MENU);
    menuManager.add(_ctxDeployToJarFile.menuItem,
                    JDeveloperMenuConstants.SECTION_NAV_DEPLOYMENT_CTXT_MENU);
    menuManager.add(_ctxDeployToEarFile.menuItem,
                    JDeveloperMenuConstants.SECTION_NAV_DEPLOYMENT_CTXT_MENU);
    menuManager.add(_ctxSettings.menuItem,
                    JDeveloperMenuConstants.SECTION_EDIT_PROPERTIES_CTXT_MENU);

    // The list of "deploy to" application server connections gets dynamically
    // created every time the menu is invoked:
    ActionListener deployAction = new Action(menuManager.getContext());
    // Clears the submenu and adds one item per allowed connection, sorted by name, or only the
    // new-connection item when there are none; it enables the most-recent item only if the
    // profile's default connection is still listed, compared ignoring case.
    ConnectionUpdater.updateMostRecent(data,
                                 _ctxDeployToMostRecent,
                                 _ctxDeployTo,
                                 _ctxDeployToNewConnection,
                                 deployAction);
  }

  public boolean handleDefaultAction(Context context) {
    Object oData = unwrapData(context);
    // Any other data returns false, so other handlers can take the default action.
    if (oData instanceof ClientProfile) {
      ClientProfile data = (ClientProfile)oData;
      launchDialog(context, data);
      return true;
    } else {
      return false;
    }
  }

  private void launchDialog(Context context, ClientProfile data) {
    new ClientEditor(data, context).showDialog();
  }
  
  public boolean handleEvent(IdeAction action, Context context) {
    ClientProfile data = (ClientProfile)unwrapData(context);
    Project project = context.getProject();
    // A null action means the default action, which deploys to the most recent connection.
    String cmdName = (action != null) ? action.getCommand() : getDefaultCommand();
    if (cmdName == _DEPLOY_MOST_RECENT) {
      deployJ2eeAsync(project, context);
      return true;
    }

    if (cmdName == _DEPLOY_NEW_CONNECTION) {
      // The connection editor offers only types allowed for this profile's packaging type; a null
      // result means none was created, nothing is deployed, and the event still counts as handled.
      ConnectionDescriptor desc = ConnectionUpdater.defineNewAppServerConnection(data);
      if (desc != null) {
        String connectionName = desc.getConnectionName();
        // Storing the new connection as the default lets later deploy-to-most-recent commands
        // reuse it.
        data.setDefaultConnection(connectionName);
        deployJ2eeAsync(project, context);
      }
      return true;
    }

    if (cmdName == _DEPLOY_TO_JAR_FILE) {
      packageJ2eeAsync(project, context);
      return true;
    }
    
    if (cmdName == _DEPLOY_TO_EAR_FILE) {
      assembleJ2eeAsync(project, context);
      return true;
    }

    if (cmdName == _SETTINGS_DIALOG) {
      launchDialog(context, data);
      return true;
    }
    // Unknown commands are left for other handlers.
    return false;
  }

  public Class getDataClass() {
    // The first call loads the class by name; later calls return the cached value.
    Class c = ClientProfileDt.clientProfileClass;
    if(c == null) {
      c = classForName("oracle.jdeveloper.deploy.jar.ClientProfile");
      clientProfileClass = c;
    }
    return c;
  }

  public String getXMLRootElement() {
    return "client-deployment";
  }

  public String getXMLNamespaceURI() {
    return XMLUtil.toNamespaceURI("deploy/j2ee-client-jar");
  }

  public Icon getIcon() {
    return DeployArb.getIcon(DeployArb.CLIENT_PROFILE_ICON);
  }

  public String getShortLabel() {
    return GalleryArb.getString(120);
  }

  public String getLongLabel() {
    return GalleryArb.getString(121);
  }
  
  //- protected -
  
  protected String getDisplayName() {
    return JarArb.getString(JarArb.CLIENT_PROFILE_TYPE_DISPLAY_NAME);
  }
  
  protected String getDefaultProfileName() {
    return JarArb.getString(JarArb.DEFAULT_APPLICATION_CLIENT_PROFILE_FILE_NAME);
  }
  
  /**
   * Creates a new deployment profile, opens the {@link ClientEditor}
   * dialog so the user can immediately edit the settings, and then
   * makes sure the project has application client content.
   */  
  protected Node newDeploymentProfile(Context context) {
    
    // When the base class yields no node, no dialog opens and no project content is created.
    Node profileNode = super.newDeploymentProfile(context);
    if (profileNode == null) {
      return null;
    }

    // activate the dialog:
    ClientProfile profile = (ClientProfile)profileNode.getData();
    // A fresh context centred on the new node makes the editor work on the new profile, not on the
    // caller's selection.
    Context newContext = Context.newIdeContext(profileNode);
    launchDialog(newContext, profile);
    
    // create project content if it does not exist:
    try {
      // A failure here is printed and ignored; the new profile node is still returned.
      Project project = context.getProject();
      ApplicationClientNode.findOrCreateIn(project, true, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return profileNode;
  }
  
  /**
   * Returns a new client profile whose JAR and EAR URLs are derived from
   * the given save URL.
   */
  protected Object newDataInstance(URL saveURL) {
    ClientProfile profile = ClientProfile.newDefaultClientProfile();
    // Requires a creation context with a project, since the deploy path is resolved against the
    // project URL.
    Project project = getCreationContext().getProject();
    URL deployPathURL = saveURL;
    // Example: once DeployUtil has mapped a save URL ending in client1.deploy, the JAR URL ends in
    // client1.jar and the EAR URL in client1.ear.
    saveURL = DeployUtil.getDeployPathURL(project.getURL(), deployPathURL);
    URL jarURL = URLFileSystem.convertSuffix(saveURL, ".deploy", ".jar");           
    profile.setJarURL(jarURL);  
    URL earURL = URLFileSystem.convertSuffix(saveURL, ".deploy", ".ear"); 
    profile.setEarURL(earURL);
    return profile;
  }
  
  //- private -
  
  private static final String _DEPLOY_MOST_RECENT    = "ClientProfile.deployToMostRecent";
  /**
   * These ids serve as action commands, label keys in getLabelForCommand and dispatch keys in
   * handleEvent.
   */
  private static final String _DEPLOY_NEW_CONNECTION = "ClientProfile.deployToNewConnection";
  private static final String _DEPLOY_TO_JAR_FILE    = "ClientProfile.deployToJarFile";
  private static final String _DEPLOY_TO_EAR_FILE    = "ClientProfile.deployToEarFile";
  private static final String _SETTINGS_DIALOG       = "ClientProfile.settingsDialog";

  /**
   * Created once; ConnectionUpdater resets its text and enabled state each time the menu shows.
   */
  private DeployMenuItem _ctxDeployToMostRecent;
  
  /**
   * The same submenu instance is emptied and refilled on every menu show.
   */
  private JMenu _ctxDeployTo;
  
  /**
   * Never added to the menu directly; ConnectionUpdater places it inside the Deploy To submenu.
   */
  private DeployMenuItem _ctxDeployToNewConnection;
  
  private DeployMenuItem _ctxDeployToJarFile;
  
  private DeployMenuItem _ctxDeployToEarFile;
  
  private DeployMenuItem _ctxSettings;

  /**
   * Deploys the profile to the connection named by the chosen menu item.
   */
  private class Action implements ActionListener {
    /**
     * Holds the context from the menu show in which it was created, so the deploy targets that
     * profile and project.
     */
    Action(Context context) {
      _context = context;
    }
    
    public void actionPerformed(ActionEvent e) {
      ClientProfile data = (ClientProfile) _context.getNode().getData();
      // ConnectionUpdater sets each submenu item's action command to its connection name.
      String connectionName = e.getActionCommand();
      // The chosen connection becomes the profile default, then the profile is deployed to it.
      data.setDefaultConnection(connectionName);
      Project project = _context.getProject();
      deployJ2eeAsync(project, _context);
    }
    private final Context _context;
  }
  
  
  private void maybeInitializeContextMenuItems(ContextMenu menuManager) {
    // _ctxSettings is assigned last, so a non-null value means every item already exists.
    if (_ctxSettings != null) {
      return;
    }
    String prefix = getClass().getName() + ".";
    _ctxDeployToMostRecent = createDeployMenuItem(_DEPLOY_MOST_RECENT);
    // Unlike the other items, the submenu comes from the menu manager rather than
    // createDeployMenuItem.
    _ctxDeployTo = menuManager.createSubMenu(DeployArb.getString(DeployArb.DEPLOY_TO_SUBMENU),
                                             DeployArb.getInteger(DeployArb.DEPLOY_TO_SUBMENU_MNEMONIC));
    _ctxDeployToNewConnection = createDeployMenuItem(_DEPLOY_NEW_CONNECTION);
    _ctxDeployToJarFile = createDeployMenuItem(_DEPLOY_TO_JAR_FILE);
    _ctxDeployToEarFile = createDeployMenuItem(_DEPLOY_TO_EAR_FILE);
    _ctxSettings = createDeployMenuItem(_SETTINGS_DIALOG);
  }


  private static Class clientProfileClass;

  static Class classForName(String name) {
      try {
          return Class.forName(name);
      } catch (ClassNotFoundException ex) {
          // Turns the checked lookup failure into an error, so getDataClass needs no throws
          // clause.
          throw new NoClassDefFoundError(ex.getMessage());
      }
  }
  
}
