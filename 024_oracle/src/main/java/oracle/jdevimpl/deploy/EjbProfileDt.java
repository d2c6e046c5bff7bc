/*
 * Supplies design-time behaviour for EJB deployment profiles, following the same pattern as the
 * EAR profile with extra JAR-file and redeploy commands. menuWillShow builds the menu items
 * lazily, adds them to the menu, and lets ConnectionUpdater fill the Deploy To submenu using an
 * Action listener that deploys to the chosen connection. handleEvent maps each command string to a
 * deploy, package, assemble, redeploy or settings action. New profiles start from
 * EjbProfile.newDefaultEjbProfile, get JAR and EAR URLs derived from the save URL, and open the
 * EjbEditor right away.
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
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdevimpl.deploy.ejb.EjbEditor;
import oracle.jdevimpl.deploy.ejb.EjbRedeployPanel;
import oracle.jdevimpl.deploy.res.EjbArb;

class EjbProfileDt
 extends J2eeProfileDt
{
  protected String getDefaultCommand()
  {
    // handleEvent uses this command when the action is null.
    return "EjbProfile.deployToMostRecent";
  }

  protected String getLabelForCommand(String data)
  {
    // Maps the six command strings to localized labels; any other string yields null.
    if (data == "EjbProfile.deployToMostRecent")
    {
      return DeployArb.getString(DeployArb.DEPLOY_TO_MOST_RECENT_MENU_ITEM_DEFAULT);
    }
    else if (data == "EjbProfile.deployToNewConnection")
    {
      return DeployArb.getString(DeployArb.NEW_CONNECTION_MENU_ITEM);
    }
    else if (data == "EjbProfile.deployToJarFile")
    {
      return EjbArb.getString(EjbArb.DEPLOY_TO_JAR_FILE_MENU_ITEM);
    }
    else if (data == "EjbProfile.deployToEarFile")
    {
      return EjbArb.getString(EjbArb.DEPLOY_TO_EAR_FILE_MENU_ITEM);
    }
    else if (data == "EjbProfile.settingsDialog")
    {
      return DeployArb.getString(DeployArb.SETTINGS_MENU_ITEM);
    }
    else if (data == "EjbProfile.redeployEjb")
    {
      return EjbArb.getString(EjbArb.REDEPLOY_EJB_MENU_ITEM);
    }
    return null;
  }

  public void menuWillShow(ContextMenu menu)
  {
    super.menuWillShow(menu);
    // With no profile in the context, the method returns before adding items, so the superclass's
    // additions stand alone.
    EjbProfile profile = ((EjbProfile)unwrapData(menu));
    if (profile == null) return;
    // The items are created on first display because the submenu must be made by the ContextMenu
    // passed in.
    maybeInitializeContextMenuItems(menu);

    // Add menu items to context menu
    menu.add(_ctxDeployToMostRecent.menuItem,
      JDeveloperMenuConstants.SECTION_NAV_DEPLOYMENT_CTXT_MENU);
    menu.add(_ctxDeployTo,
             JDeveloperMenuConstants.SECTION_NAV_DEPLOYMENT_CTXT_MENU);
    menu.add(_ctxDeployToJarFile.menuItem,
             JDeveloperMenuConstants.SECTION_NAV_DEPLOYMENT_CTXT_MENU);
    menu.add(_ctxDeployToEarFile.menuItem,
             JDeveloperMenuConstants.SECTION_NAV_DEPLOYMENT_CTXT_MENU);
    // The redeploy item shares the deployment section, and Settings alone goes into the properties
    // section.
    menu.add(_ctxEjbRedeploy.menuItem,
             JDeveloperMenuConstants.SECTION_NAV_DEPLOYMENT_CTXT_MENU);
    menu.add(_ctxSettings.menuItem,
             JDeveloperMenuConstants.SECTION_EDIT_PROPERTIES_CTXT_MENU);

    // Update connection names
    ActionListener action = new Action(menu.getContext());
    // The new-connection item is not added to the menu here. ConnectionUpdater receives it along
    // with the most-recent item, the submenu and a listener tied to this menu's context.
    ConnectionUpdater.updateMostRecent(profile,
                                       _ctxDeployToMostRecent,
                                       _ctxDeployTo,
                                       _ctxDeployToNewConnection,
                                       action);
  }

  public boolean handleDefaultAction(Context context)
  {
    Object data = unwrapData(context);
    if (data instanceof EjbProfile)
    {
      EjbProfile profile = (EjbProfile)data;
      // The default action opens the settings editor and reports the event as handled.
      launchDialog(context, profile);
      return true;
    }

    return false;
  }

  private void launchDialog(Context context, EjbProfile profile)
  {
    EjbEditor processor = new EjbEditor(profile, context);
    processor.showDialog();
  }

  public boolean handleEvent(IdeAction action, Context context)
  {
    EjbProfile profile = (EjbProfile)unwrapData(context);
    Project project = context.getProject();
    // A null action selects the default command, a deploy to the most recent connection.
    String cmdName = (action != null) ? action.getCommand() : getDefaultCommand();

    if (cmdName == "EjbProfile.deployToMostRecent")
    {
      deployJ2eeAsync(project, context);
      return true;
    }
    else if (cmdName == "EjbProfile.deployToNewConnection")
    {
      ConnectionDescriptor desc =
        ConnectionUpdater.defineNewAppServerConnection(profile);
      // When no descriptor comes back, nothing deploys and the default connection is unchanged,
      // yet the event still returns true.
      if (desc != null)
      {
        String connectionName = desc.getConnectionName();
        profile.setDefaultConnection(connectionName);
        deployJ2eeAsync(project, context);
      }
      return true;
    }
    else if (cmdName == "EjbProfile.deployToJarFile")
    {
      // The JAR-file command calls packageJ2eeAsync, while the EAR-file command below calls
      // assembleJ2eeAsync.
      packageJ2eeAsync(project, context);
      return true;
    }
    else if (cmdName == "EjbProfile.deployToEarFile")
    {
      assembleJ2eeAsync(project, context);
      return true;
    }
    else if (cmdName == "EjbProfile.settingsDialog")
    {
      launchDialog(context, profile);
      return true;
    }
    else if (cmdName == "EjbProfile.redeployEjb")
    {
      // This branch reads the profile straight from the context node rather than through
      // unwrapData, and checks its type before use.
      Node node = context.getNode();
      Object data = node.getData();
      if (data instanceof EjbProfile)
      {
        // The redeploy starts only when EjbRedeployPanel.getRedeployInfo returns true. The event
        // counts as handled either way, including when the node holds no EjbProfile.
        if (EjbRedeployPanel.getRedeployInfo((EjbProfile)data))
        {
          redeployJ2eeAsync(project, context);
        }
      }
      return true;
    }
    // Commands not matched above return false.
    return false;
  }

  /**
   * Caches the profile class, which is loaded by name on the first call to getDataClass.
   */
  private static Class ejbProfileClass;

  public Class getDataClass()
  {
    if (ejbProfileClass == null)
    {
      ejbProfileClass = classForName("oracle.jdeveloper.deploy.ejb.EjbProfile");
    }
    return ejbProfileClass;
  }

  public String getXMLRootElement()
  {
    return "ejb-deployment";
  }

  public String getXMLNamespaceURI()
  {
    return XMLUtil.toNamespaceURI("deploy/j2ee-ejb-jar");
  }

  public Icon getIcon()
  {
    return DeployArb.getIcon(DeployArb.EJB_PROFILE_ICON);
  }

  public String getShortLabel()
  {
    return GalleryArb.getString(126);
  }

  public String getLongLabel()
  {
    return GalleryArb.getString(127);
  }
  
  protected String[] getTechnologyKeys()
  {
    return new String[] { "EJB" };
  }

  protected String getDisplayName()
  {
    return EjbArb.getString(EjbArb.EJB_PROFILE_DISPLAY_NAME);
  }

  protected String getDefaultProfileName()
  {
    return EjbArb.getString(EjbArb.EJB_PROFILE_DEFAULT_PROFILE_NAME);
  }

  protected Node newDeploymentProfile(Context context)
  {
    Node node = super.newDeploymentProfile(context);
    if (node != null)
    {
      EjbProfile profile = (EjbProfile)node.getData();
      // Unlike the EAR version, the editor gets a fresh IDE context built from the new node rather
      // than the caller's context.
      Context profileContext = Context.newIdeContext(node);
      this.launchDialog( profileContext, profile );
    }
    return node;
  }

  protected Object newDataInstance(URL saveURL)
  {
    // Starts from the default EJB profile rather than an empty one, then sets its paths.
    EjbProfile profile = EjbProfile.newDefaultEjbProfile();
    String basePath = getBasePath(saveURL);
    // Both archives share one base path and differ only in extension; a base path of /work/ejb1
    // gives /work/ejb1.jar and /work/ejb1.ear.
    profile.setJarURL(URLFactory.replacePathPart(
                                                 saveURL, basePath + ".jar"
                                                 ));
    profile.setEarURL(URLFactory.replacePathPart(
                                                 saveURL, basePath + ".ear"
                                                 ));

    // The enterprise application name comes from URLFileSystem.getName of the save URL.
    profile.setEnterpriseAppName(URLFileSystem.getName(saveURL));

    return profile;
  }

  /**
   * Converts ClassNotFoundException into NoClassDefFoundError so that callers face only an
   * unchecked Error.
   */
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * The listener handed to ConnectionUpdater. Each submenu item's action command names a
   * connection to deploy to.
   */
  private class Action implements ActionListener
  {
    Action(Context context)
    {
      _context = context;
    }

    public void actionPerformed(ActionEvent e)
    {
      // The profile comes from the node of the context captured at menu time, not from the event
      // source.
      EjbProfile profile = (EjbProfile)_context.getNode().getData();
      String connectionName = e.getActionCommand();
      // The chosen connection becomes the profile's default before the deploy, so a later
      // most-recent deploy targets it too.
      profile.setDefaultConnection(connectionName);
      Project project = _context.getProject();
      deployJ2eeAsync(project, _context);
    }

    private final Context _context;
  }

  private void maybeInitializeContextMenuItems(ContextMenu menuManager)
  {
    // Check to see if we've already called this method
    if (_ctxSettings != null) return;

    // Initialize items for context menu
    _ctxDeployToMostRecent = createDeployMenuItem("EjbProfile.deployToMostRecent");
    // The Deploy To submenu gets its localized label and mnemonic here; ConnectionUpdater fills it
    // after each display.
    _ctxDeployTo = menuManager.createSubMenu(
      DeployArb.getString(DeployArb.DEPLOY_TO_SUBMENU),
      DeployArb.getInteger(DeployArb.DEPLOY_TO_SUBMENU_MNEMONIC));
    _ctxDeployToNewConnection = createDeployMenuItem("EjbProfile.deployToNewConnection");
    _ctxDeployToJarFile = createDeployMenuItem("EjbProfile.deployToJarFile");
    _ctxDeployToEarFile = createDeployMenuItem("EjbProfile.deployToEarFile");
    // Once _ctxSettings is set, later calls return at the guard above, so these items are built
    // once per instance.
    _ctxSettings = createDeployMenuItem("EjbProfile.settingsDialog");
    _ctxEjbRedeploy = createDeployMenuItem("EjbProfile.redeployEjb");
  }

  /**
   * Menu items reused on every display; each DeployMenuItem carries one of the command strings
   * matched in handleEvent.
   */
  private DeployMenuItem _ctxDeployToMostRecent;
  private JMenu              _ctxDeployTo;
  private DeployMenuItem _ctxDeployToNewConnection;
  private DeployMenuItem _ctxDeployToJarFile;
  private DeployMenuItem _ctxDeployToEarFile;
  private DeployMenuItem _ctxSettings;
  private DeployMenuItem _ctxEjbRedeploy;
}
