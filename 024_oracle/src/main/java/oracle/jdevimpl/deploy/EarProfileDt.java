/*
 * Supplies design-time behaviour for EAR deployment profiles: context-menu items, command
 * handling, new-profile defaults and the settings editor. menuWillShow builds the menu items once
 * per instance through maybeInitializeContextMenuItems, adds them to the menu, and passes the
 * deploy items with a connection listener to ConnectionUpdater. A chosen item comes back through
 * handleEvent, which maps its command string to a deploy, EAR assembly or settings action. The
 * default action and the creation of a new profile both open the EarEditor dialog.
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
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdevimpl.deploy.ear.EarEditor;
import oracle.jdevimpl.deploy.res.EarArb;

class EarProfileDt
 extends J2eeProfileDt
{
  protected String getDefaultCommand()
  {
    // handleEvent falls back to this command when it gets a null action, so the default is a
    // deploy to the most recent connection.
    return "EarProfile.deployToMostRecent";
  }

  protected String getLabelForCommand(String data)
  {
    // Maps each of the four command strings to its localized label; any other string yields null.
    if (data == "EarProfile.deployToMostRecent")
    {
      return DeployArb.getString(DeployArb.DEPLOY_TO_MOST_RECENT_MENU_ITEM_DEFAULT);
    }
    else if (data == "EarProfile.deployToNewConnection")
    {
      return DeployArb.getString(DeployArb.NEW_CONNECTION_MENU_ITEM);
    }
    else if (data == "EarProfile.deployToEarFile")
    {
      return EarArb.getString(EarArb.DEPLOY_TO_EAR_FILE_MENU_ITEM);
    }
    else if (data == "EarProfile.settingsDialog")
    {
      return DeployArb.getString(DeployArb.SETTINGS_MENU_ITEM);
    }
    return null;
  }

  public void menuWillShow(ContextMenu menu)
  {
    super.menuWillShow(menu);
    // When the context holds no profile, the method returns before adding anything, so the menu
    // keeps only what the superclass added.
    EarProfile profile = ((EarProfile)unwrapData(menu));
    if (profile == null) return;
    // The items are built here, not in a constructor, because the submenu is created by the
    // ContextMenu passed in.
    maybeInitializeContextMenuItems(menu);

    // Add menu items to context menu
    menu.add(_ctxDeployToMostRecent.menuItem,
      JDeveloperMenuConstants.SECTION_NAV_DEPLOYMENT_CTXT_MENU);
    menu.add(_ctxDeployTo,
             JDeveloperMenuConstants.SECTION_NAV_DEPLOYMENT_CTXT_MENU);
    menu.add(_ctxDeployToEarFile.menuItem,
             JDeveloperMenuConstants.SECTION_NAV_DEPLOYMENT_CTXT_MENU);
    // Settings goes into the properties section, while the three deploy entries share the
    // deployment section.
    menu.add(_ctxSettings.menuItem,
             JDeveloperMenuConstants.SECTION_EDIT_PROPERTIES_CTXT_MENU);

    // Update connection names
    ActionListener action = new Action(menu.getContext());
    // The new-connection item is never added to the menu directly. It goes to ConnectionUpdater
    // together with the most-recent item, the Deploy To submenu and a listener bound to this
    // menu's context.
    ConnectionUpdater.updateMostRecent(profile,
                                       _ctxDeployToMostRecent,
                                       _ctxDeployTo,
                                       _ctxDeployToNewConnection,
                                       action);
  }

  public boolean handleDefaultAction(Context context)
  {
    Object data = unwrapData(context);
    if (data instanceof EarProfile)
    {
      EarProfile profile = (EarProfile)data;
      // The default action opens the settings editor and reports the event as handled.
      launchDialog(context, profile);
      return true;
    }

    return false;
  }

  private void launchDialog(Context context, EarProfile profile)
  {
    EarEditor processor = new EarEditor(profile, context);
    processor.showDialog();
  }

  public boolean handleEvent(IdeAction action, Context context)
  {
    EarProfile profile = (EarProfile)unwrapData(context);
    Project project = context.getProject();
    // A null action selects the default command, which is a deploy to the most recent connection.
    String cmdName = (action != null) ? action.getCommand() : getDefaultCommand();

    if (cmdName == "EarProfile.deployToMostRecent")
    {
      deployJ2eeAsync(project, context);
      return true;
    }
    else if (cmdName == "EarProfile.deployToNewConnection")
    {
      ConnectionDescriptor desc =
        ConnectionUpdater.defineNewAppServerConnection(profile);
      // With no descriptor, nothing is deployed and the default connection is left unchanged, yet
      // the event still counts as handled.
      if (desc != null)
      {
        String connectionName = desc.getConnectionName();
        profile.setDefaultConnection(connectionName);
        deployJ2eeAsync(project, context);
      }
      return true;
    }
    else if (cmdName == "EarProfile.deployToEarFile")
    {
      // The EAR-file command calls assembleJ2eeAsync rather than deployJ2eeAsync.
      assembleJ2eeAsync(project, context);
      return true;
    }
    else if (cmdName == "EarProfile.settingsDialog")
    {
      launchDialog(context, profile);
      return true;
    }
    // Commands not listed above return false.
    return false;
  }

  /**
   * Caches the profile class, which is loaded by name on the first call to getDataClass.
   */
  private static Class earProfileClass;

  public Class getDataClass()
  {
    if (earProfileClass == null)
    {
      earProfileClass = classForName("oracle.jdeveloper.deploy.ear.EarProfile");
    }
    return earProfileClass;
  }

  public String getXMLRootElement()
  {
    return "ear-deployment";
  }

  public String getXMLNamespaceURI()
  {
    return XMLUtil.toNamespaceURI("deploy/j2ee-ear");
  }

  public Icon getIcon()
  {
    return DeployArb.getIcon(DeployArb.EAR_PROFILE_ICON);
  }

  public String getShortLabel()
  {
    return GalleryArb.getString(124);
  }

  public String getLongLabel()
  {
    return GalleryArb.getString(125);
  }
  
  protected String[] getTechnologyKeys()
  {
    return new String[] { "J2EE" };
  }

  protected String getDisplayName()
  {
    return EarArb.getString(EarArb.EAR_PROFILE_DISPLAY_NAME);
  }

  protected String getDefaultProfileName()
  {
    return EarArb.getString(EarArb.DEFAULT_EAR_PROFILE_NAME);
  }

  protected Node newDeploymentProfile(Context context)
  {
    Node node = super.newDeploymentProfile(context);
    if (node != null)
    {
      // The node from the superclass is cast to EarProfile, and its editor opens at once with the
      // caller's context.
      EarProfile profile = (EarProfile)node.getData();
      this.launchDialog( context, profile );
    }
    return node;
  }

  protected Object newDataInstance(URL saveURL)
  {
    EarProfile earProfile = new EarProfile();
    String basePath = getBasePath(saveURL);
    // The EAR URL is the save URL with its path replaced by the base path plus ".ear"; for
    // example, a base path of /work/app gives /work/app.ear.
    earProfile.setEarURL(URLFactory.replacePathPart(
                                                    saveURL, basePath + ".ear"
                                                    ));
    // The enterprise application name comes from URLFileSystem.getName of the save URL.
    earProfile.setEnterpriseAppName(URLFileSystem.getName(saveURL));

    return earProfile;
  }

  /**
   * Converts ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so getDataClass
   * needs no throws clause.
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
   * The listener handed to ConnectionUpdater. It deploys to whichever connection the chosen
   * submenu item names.
   */
  private final class Action implements ActionListener
  {
    Action(Context context)
    {
      _context = context;
    }

    public void actionPerformed(ActionEvent e)
    {
      // Reads the profile from the node of the context captured when the menu was shown, not from
      // the event.
      EarProfile profile = (EarProfile)_context.getNode().getData();
      // The item's action command is taken as a connection name. It becomes the profile's default
      // connection before the deploy starts.
      String connectionName = e.getActionCommand();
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

    String uid = getClass().getName() + ".";

    // Initialize items for context menu
    _ctxDeployToMostRecent = createDeployMenuItem("EarProfile.deployToMostRecent");
    _ctxDeployTo = menuManager.createSubMenu(
      DeployArb.getString(DeployArb.DEPLOY_TO_SUBMENU), DeployArb.getInteger(DeployArb.DEPLOY_TO_SUBMENU_MNEMONIC));
    _ctxDeployToNewConnection = createDeployMenuItem("EarProfile.deployToNewConnection");
    _ctxDeployToEarFile = createDeployMenuItem("EarProfile.deployToEarFile");
    // _ctxSettings is assigned last, so it marks that every item exists, and later calls return at
    // the guard above.
    _ctxSettings = createDeployMenuItem("EarProfile.settingsDialog");
  }

  /**
   * Menu items created once per instance and reused on every menu display; each DeployMenuItem
   * carries one of the command strings handleEvent checks.
   */
  private DeployMenuItem _ctxDeployToMostRecent;
  private JMenu              _ctxDeployTo;
  private DeployMenuItem _ctxDeployToNewConnection;
  private DeployMenuItem _ctxDeployToEarFile;
  private DeployMenuItem _ctxSettings;
}
