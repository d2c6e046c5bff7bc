/*
 * Manages connector (RAR) deployment profiles in the IDE. It supplies the XML root element,
 * namespace, icon and labels used to store and show them, builds their context menu, and
 * dispatches the menu commands. Commands are plain string constants that must match across
 * getDefaultCommand, getLabelForCommand, maybeInitializeContextMenuItems and handleEvent, so a new
 * command needs the same literal in each place. The menu items are created on the first
 * menuWillShow and then kept in fields for later popups. A new profile gets a .rar archive URL
 * derived from its .deploy save location, and its settings dialog opens when it is created.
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
import oracle.jdeveloper.deploy.jar.ConnectorProfile;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.xml.j2ee.jca.ConnectorNode;
import oracle.jdevimpl.deploy.jar.ConnectorEditor;
import oracle.jdevimpl.deploy.res.JarArb;

/**
 * The datatype manager functionality for ConnectorProfile nodes.
 */
class ConnectorProfileDt
  extends J2eeProfileDt
{

  /**
   * These menu fields stay null until the first menuWillShow calls
   * maybeInitializeContextMenuItems, and are then reused for every later popup.
   */
  private DeployMenuItem _ctxDeployToMostRecent;
  private JMenu _ctxDeployTo;
  private DeployMenuItem _ctxDeployToNewConnection;
  private DeployMenuItem _ctxDeployToRarFile;
  private DeployMenuItem _ctxSettings;


  protected String getDefaultCommand()
  {
    // handleEvent falls back to this command when it gets a null action, so that case deploys to
    // the most recent connection.
    return "ConnectorProfile.deployToMostRecent";
  }

  protected String getLabelForCommand(final String commandName)
  {
    // Each branch matches a literal also used by maybeInitializeContextMenuItems and handleEvent;
    // any other command name yields null.
    if (commandName == "ConnectorProfile.deployToMostRecent")
      return DeployArb.getString(DeployArb.DEPLOY_TO_MOST_RECENT_MENU_ITEM_DEFAULT);
    else if (commandName == "ConnectorProfile.deployToNewConnection")
      return DeployArb.getString(DeployArb.NEW_CONNECTION_MENU_ITEM);
    else if (commandName == "ConnectorProfile.deployToRarFile")
      return JarArb.getString(JarArb.CONNECTOR_PROFILE_DEPLOY_TO_RAR_FILE_MENU_ITEM);
    else if (commandName == "ConnectorProfile.settingsDialog")
      return DeployArb.getString(DeployArb.SETTINGS_MENU_ITEM);
    return null;
  }

  public void menuWillShow(final ContextMenu popup)
  {
    super.menuWillShow(popup);

    final ConnectorProfile profile =
      (ConnectorProfile) unwrapData(popup);
    // Popups over data that is not a connector profile get only the items added by the superclass.
    if (profile == null)
      return;

    // This has to run before the adds below, because the item fields are null until it has run
    // once.
    maybeInitializeContextMenuItems(popup);

    // Add items to the context menu.
    popup.add(_ctxDeployToMostRecent.menuItem,
              JDeveloperMenuConstants.SECTION_NAV_DEPLOYMENT_CTXT_MENU);
    popup.add(_ctxDeployTo,
              JDeveloperMenuConstants.SECTION_NAV_DEPLOYMENT_CTXT_MENU);
    popup.add(_ctxDeployToRarFile.menuItem,
              JDeveloperMenuConstants.SECTION_NAV_DEPLOYMENT_CTXT_MENU);
    popup.add(_ctxSettings.menuItem,
              JDeveloperMenuConstants.SECTION_EDIT_PROPERTIES_CTXT_MENU);

    // The listener deploys to the connection whose name arrives as the action command;
    // ConnectionUpdater gets it together with the most-recent item and the submenu it fills.
    final ActionListener deployAction = new Action(popup.getContext());
    ConnectionUpdater.updateMostRecent
      (profile, _ctxDeployToMostRecent, _ctxDeployTo, _ctxDeployToNewConnection,
       deployAction);
  }

  public boolean handleDefaultAction(final Context context)
  {
    final Object data = unwrapData(context);
    if (data instanceof ConnectorProfile)
    {
      final ConnectorProfile profile = (ConnectorProfile) data;
      // The default action for a connector profile opens the settings dialog rather than
      // deploying.
      launchDialog(context, profile);
      return true;
    }
    return false;
  }

  private boolean launchDialog(final Context context,
                               final ConnectorProfile profile)
  {
    final ConnectorEditor editor =
      new ConnectorEditor(profile, context);
      // newDeploymentProfile treats a true result from showDialog as the OK button.
      return editor.showDialog();
  }

  public boolean handleEvent(final IdeAction action, final Context context)
  {
    final ConnectorProfile profile = (ConnectorProfile) unwrapData(context);
    final Project project = context.getProject();

    final String cmdName = action != null ? action.getCommand() : getDefaultCommand();

    if (cmdName == "ConnectorProfile.deployToMostRecent")
    {
      deployJ2eeAsync(project, context);
      return true;
    }

    if (cmdName == "ConnectorProfile.deployToNewConnection")
    {
      final ConnectionDescriptor desc =
        ConnectionUpdater.defineNewAppServerConnection(profile);
      // A null descriptor means no connection was defined, so nothing is deployed, but the command
      // still counts as handled.
      if (desc != null)
      {
        final String connectionName = desc.getConnectionName();
        // The new connection becomes the profile's default before the deploy starts.
        profile.setDefaultConnection(connectionName);
        deployJ2eeAsync(project, context);
      }
      return true;
    }

    if (cmdName == "ConnectorProfile.deployToRarFile")
    {
      packageJ2eeAsync(project, context);
      return true;
    }

    if (cmdName == "ConnectorProfile.settingsDialog")
    {
      launchDialog(context, profile);
      return true;
    }

    return false;
  }

  /**
   * Holds the resolved profile class; getDataClass fills it on its first call.
   */
  private static Class connectorProfileClass;
  public Class getDataClass()
  {
    Class dataClass = connectorProfileClass;
    // The class is looked up by name only once; if it is missing, classForName throws
    // NoClassDefFoundError.
    if (dataClass == null)
    {
      dataClass = classForName("oracle.jdeveloper.deploy.jar.ConnectorProfile");
      connectorProfileClass = dataClass;
    }
    return dataClass;
  }

  public String getXMLRootElement()
  {
    return "connector-deployment";
  }

  public String getXMLNamespaceURI()
  {
    return XMLUtil.toNamespaceURI("deploy/j2ee-connector-rar");
  }

  public Icon getIcon()
  {
    return DeployArb.getIcon(DeployArb.CONNECTOR_PROFILE_ICON);
  }

  public String getShortLabel()
  {
    return GalleryArb.getString(122);
  }

  public String getLongLabel()
  {
    return GalleryArb.getString(123);
  }

  protected String getDisplayName()
  {
    return JarArb.getString(JarArb.CONNECTOR_PROFILE_TYPE_DISPLAY_NAME);
  }

  protected String getDefaultProfileName()
  {
    return JarArb.getString(JarArb.DEFAULT_CONNECTOR_PROFILE_FILE_NAME);
  }

  /**
   * Adds a Connector deploy node to the project.
   */
  protected Node newDeploymentProfile(final Context context)
  {
    final Node profileNode = super.newDeploymentProfile(context);
    // A null from the superclass is passed straight back without opening the dialog.
    if (profileNode == null)
      return null;
    final ConnectorProfile profile = (ConnectorProfile) profileNode.getData();

    // Show the settings dialog. If OK is pressed, make sure the project
    // has a connector descriptor node.
    final Context profileContext = Context.newIdeContext(profileNode);
    // The dialog gets a context built from the new profile node, not the caller's context.
    final boolean isOkPressed = launchDialog(profileContext, profile);
    if (isOkPressed)
    {
      try
      {
        final Project project = context.getProject();
        // Any exception here is printed and swallowed, so the profile node is still returned when
        // the descriptor node cannot be created.
        ConnectorNode.findOrCreateIn(project, true, false);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }

    return profileNode;
  }


  /**
   * Creates a new data instance for the specified save location.
   *
   * @param saveURL  The location where the data object will be serialized.
   */
  protected Object newDataInstance(URL saveURL)
  {
    ConnectorProfile profile = ConnectorProfile.newDefaultConnectorProfile();
    // The save URL is first rebased onto the project's deploy path; the suffix swap then turns,
    // say, a URL ending connector1.deploy into one ending connector1.rar.
    saveURL =
      DeployUtil.getDeployPathURL(getCreationContext().getProject().getURL(),
                                  saveURL);
    URL jarURL  = URLFileSystem.convertSuffix(saveURL, ".deploy", ".rar");
    profile.setJarURL(jarURL);
    return profile;
  }

  private class Action implements ActionListener
  {
    private final Context _context;

    Action(final Context context)
    {
      _context = context;
    }

    public void actionPerformed(final ActionEvent e)
    {
      // The profile is read from the context node when the item is clicked, not when the menu was
      // built.
      final ConnectorProfile
        profile = (ConnectorProfile)_context.getNode().getData();

      // Get the connection name.
      String connectionName = e.getActionCommand();

      // Set the default connection.
      profile.setDefaultConnection(connectionName);

      final Project project = _context.getProject();
      deployJ2eeAsync(project, _context);
    }
  }


  private void maybeInitializeContextMenuItems(final ContextMenu menuManager)
  {
    // _ctxSettings is assigned last below, so a non-null value means all items already exist.
    if (_ctxSettings != null)
      return; // Already created.

    final String deployerPrefix = getClass().getName() + ".";

    _ctxDeployToMostRecent =
      createDeployMenuItem("ConnectorProfile.deployToMostRecent");
    _ctxDeployTo = menuManager.createSubMenu
      (DeployArb.getString(DeployArb.DEPLOY_TO_SUBMENU),
       DeployArb.getInteger(DeployArb.DEPLOY_TO_SUBMENU_MNEMONIC));
    _ctxDeployToNewConnection =
      createDeployMenuItem("ConnectorProfile.deployToNewConnection");
    _ctxDeployToRarFile =
      createDeployMenuItem("ConnectorProfile.deployToRarFile");
    _ctxSettings = createDeployMenuItem("ConnectorProfile.settingsDialog");
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so callers need
   * not declare it.
   */
  static Class classForName(String className)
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
}
