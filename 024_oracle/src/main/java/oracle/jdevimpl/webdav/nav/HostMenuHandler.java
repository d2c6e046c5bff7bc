package oracle.jdevimpl.webdav.nav;

import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.jdevimpl.webdav.WebDAVResource;

/**
 * The WebDAV commands of the IDE: their command ids, and their actions, made when the WebDAV
 * add-in starts; the controller that runs their commands.
 */
public class HostMenuHandler implements oracle.ide.controller.Controller
{
  public static final int WEBDAV_NEW_WEBDAV_CMD = Ide.findOrCreateCmdID("oracle.jdevimpl.webdav.NewConnection");

  public static final int WEBDAV_LISTLOCK_CMD = Ide.findOrCreateCmdID("oracle.jdevimpl.webdav.ListLocks");

  public static final int WEBDAV_DOWNLOAD_CMD = Ide.findOrCreateCmdID("oracle.jdevimpl.webdav.Download");

  public static final int WEBDAV_UPLOADJDEV_CMD = Ide.findOrCreateCmdID("oracle.jdevimpl.webdav.Upload");

  public static final int WEBDAV_ADD_PROJECT_CMD = Ide.findOrCreateCmdID("oracle.jdevimpl.webdav.AddProject");

  public static final int WEBDAV_ADD_WORKSPACE_CMD = Ide.findOrCreateCmdID("oracle.jdevimpl.webdav.AddWorkspace");

  public static final int WEBDAV_OPEN_WORKSPACE_CMD = Ide.findOrCreateCmdID("oracle.jdevimpl.webdav.OpenWorkspace");

  public static final int WEBDAV_EXPORT_CONNS_CMD = Ide.findOrCreateCmdID("oracle.jdevimpl.webdav.ExportConnections");

  public static final int WEBDAV_IMPORT_CONNS_CMD = Ide.findOrCreateCmdID("oracle.jdevimpl.webdav.ImportConnections");

  public static final int WEBDAV_NEW_FLD_CMD = Ide.findOrCreateCmdID("oracle.jdevimpl.webdav.NewFolder");

  public static final int WEBDAV_LOCK_CMD = Ide.findOrCreateCmdID("oracle.jdevimpl.webdav.Lock");

  public static final int WEBDAV_UNLOCK_CMD = Ide.findOrCreateCmdID("oracle.jdevimpl.webdav.Unlock");

  /** The IDE's Refresh (View.Refresh), offered on WebDAV connections and folders. */
  public static final int WEBDAV_REFRESH_CMD = 51;

  /** The IDE's Properties (Edit.Properties), offered on WebDAV connections. */
  public static final int WEBDAV_PROPERTIES_CMD = 56;

  public HostMenuHandler()
  {
    // Each action runs its command; the menu names come from this package's NLSResource.
    newAction(WEBDAV_NEW_WEBDAV_CMD, "NewDAVConnection");
    newAction(WEBDAV_LISTLOCK_CMD, "WebDAVListLock");
    newAction(WEBDAV_DOWNLOAD_CMD, "DownLoadCmd");
    newAction(WEBDAV_UPLOADJDEV_CMD, "WebDAVUploadFrJDev");
    newAction(WEBDAV_ADD_PROJECT_CMD, "AddProject");
    newAction(WEBDAV_ADD_WORKSPACE_CMD, "AddWorkspace");
    newAction(WEBDAV_OPEN_WORKSPACE_CMD, "OpenWorkspace");
    newAction(WEBDAV_EXPORT_CONNS_CMD, "ExportConnections");
    newAction(WEBDAV_IMPORT_CONNS_CMD, "ImportConnections");
    // New Folder has no command class in this add-in: its item shows disabled
    newAction(WEBDAV_NEW_FLD_CMD, "NewFolderCmd").setEnabled(false);
    newAction(WEBDAV_LOCK_CMD, "WebDAVLock");
    newAction(WEBDAV_UNLOCK_CMD, "WebDAVUnlock");
    // a WebDAV node's members are read again on the IDE's Refresh (the action made here when the IDE has none yet)
    IdeAction.get(WEBDAV_REFRESH_CMD, null, WebDAVResource.getRes(HostMenuHandler.class, "NLSResource", "RefreshCmd.menuName"))
      .addController(this);
    // the IDE's Properties on a connection opens it in the connection dialog
    IdeAction.find(WEBDAV_PROPERTIES_CMD).addController(this);
    // the WebDAV items of the navigators' context menus
    oracle.ide.navigator.NavigatorManager.getWorkspaceNavigatorManager().getContextMenu()
      .addContextMenuListener(new WebDAVMenuContextListener(this));
    oracle.ide.navigator.NavigatorManager.getConnectionNavigatorManager().getContextMenu()
      .addContextMenuListener(new WebDAVMenuContextListener(this));
  }

  private IdeAction newAction(int id, String command)
  {
    IdeAction action = IdeAction.get(id, "oracle.jdevimpl.webdav.cmd." + command,
                                     WebDAVResource.getRes(HostMenuHandler.class, "NLSResource", command + ".menuName"));
    action.addController(this);
    return action;
  }

  public IdeAction getAction(int id)
  {
    return IdeAction.find(id);
  }

  /** A menu item for the action of command id. */
  public javax.swing.JMenuItem getMenuItem(int id)
  {
    return getMenuItem(getAction(id));
  }

  public javax.swing.JMenuItem getMenuItem(int id, float weight)
  {
    return getMenuItem(getAction(id), weight);
  }

  public javax.swing.JMenuItem getMenuItem(IdeAction action)
  {
    return new javax.swing.JMenuItem(action);
  }

  /** weight orders the item in its section. */
  public javax.swing.JMenuItem getMenuItem(IdeAction action, float weight)
  {
    javax.swing.JMenuItem item = getMenuItem(action);
    item.putClientProperty("weight", Float.valueOf(weight));
    return item;
  }

  /**
   * Runs the action's command in context (its errors reported), the IDE's Refresh on a WebDAV node,
   * its Properties on a connection; false for an action with no command class.
   */
  public boolean handleEvent(IdeAction action, oracle.ide.Context context)
  {
    if (action.getCommandId() == WEBDAV_PROPERTIES_CMD)
    {
      if (!(context.getElement() instanceof oracle.jdevimpl.webdav.nav.node.WebDAVConnectionNode))
        return false;
      new oracle.jdevimpl.webdav.tool.connection.ConnectionDialog()
        .editConnection((oracle.jdevimpl.webdav.nav.node.WebDAVConnectionNode) context.getElement());
      return true;
    }
    if (action.getCommandId() == WEBDAV_REFRESH_CMD)
    {
      if (!(context.getElement() instanceof oracle.jdevimpl.webdav.nav.node.WebDAVRefreshable))
        return false;
      ((oracle.jdevimpl.webdav.nav.node.WebDAVRefreshable) context.getElement()).refresh();
      return true;
    }
    oracle.ide.controller.Command command = oracle.ide.controller.CommandProcessor.createCommand(action.getCommand(), context);
    if (command == null)
      return false;
    try
    {
      oracle.ide.controller.CommandProcessor.getInstance().invoke(command);
    }
    catch (Exception e)
    {
      oracle.jdevimpl.webdav.api.DAVErrorHandler.reportError(e);
    }
    return true;
  }

  /** The actions keep the state the context menu gives them; Properties is enabled on a connection. */
  public boolean update(IdeAction action, oracle.ide.Context context)
  {
    if (action.getCommandId() != WEBDAV_PROPERTIES_CMD || context == null
        || !(context.getElement() instanceof oracle.jdevimpl.webdav.nav.node.WebDAVConnectionNode))
      return false;
    action.setEnabled(true);
    return true;
  }

  public void setEnabled(int id, boolean enabled)
  {
    getAction(id).setEnabled(enabled);
  }

  /** True when validator accepts one of elements. */
  public boolean hasValidItems(java.util.List elements, oracle.jdevimpl.webdav.ElementValidator validator)
    throws oracle.jdevimpl.vcs.util.NestedException
  {
    try
    {
      for (java.util.Iterator it = elements.iterator(); it.hasNext(); )
      {
        Object e = it.next();
        if (e instanceof oracle.ide.model.Locatable && validator.isValid((oracle.ide.model.Locatable) e))
          return true;
      }
      return false;
    }
    catch (oracle.jdevimpl.webdav.error.JDevWebDAVException e)
    {
      throw new oracle.jdevimpl.vcs.util.NestedException(e.getMessage(), e);
    }
  }

  /**
   * Puts the names of the active project and application into the Add to Project and Add to
   * Application items ("Add to Project {0}").
   */
  public void addTargetName(int projectCmd, int workspaceCmd)
  {
    oracle.ide.model.Project project = Ide.getActiveProject();
    oracle.ide.model.Workspace workspace = Ide.getActiveWorkspace();
    if (project != null)
      getAction(projectCmd).putValue(javax.swing.Action.NAME, java.text.MessageFormat.format(
        WebDAVResource.getRes(HostMenuHandler.class, "NLSResource", "AddProject.menuName"), project.getShortLabel()));
    if (workspace != null)
      getAction(workspaceCmd).putValue(javax.swing.Action.NAME, java.text.MessageFormat.format(
        WebDAVResource.getRes(HostMenuHandler.class, "NLSResource", "AddWorkspace.menuName"), workspace.getShortLabel()));
  }
}
