/*
 * Fills the IDE context menu for WebDAV navigator elements and supplies the default action for two
 * of them. menuWillShow chooses items by the type of the focused element: the connections root,
 * the host connections folder, a connection node, or anything else. For anything else it builds a
 * WebDAV submenu through createWebDAVSubMenu, which adds transfer and lock commands and then lets
 * addToMenuItem append at most one project, workspace or open-workspace item. Every menu item and
 * action is obtained from the HostMenuHandler given to the constructor. The connection check uses
 * the client returned by HostUtil.getClient.
 */
package oracle.jdevimpl.webdav.nav;

import java.net.URL;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenu;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.model.Connections;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Workspaces;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdevimpl.vcs.util.NestedException;
import oracle.jdevimpl.webdav.HostUtil;
import oracle.jdevimpl.webdav.WebDAVResource;
import oracle.jdevimpl.webdav.api.DAVErrorHandler;
import oracle.jdevimpl.webdav.api.WebDAVClientApi;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;
import oracle.jdevimpl.webdav.nav.node.HostConnections;
import oracle.jdevimpl.webdav.nav.node.WebDAVConnectionNode;
import oracle.jdevimpl.webdav.nav.node.WebDAVFileNode;
import oracle.jdevimpl.webdav.nav.node.WebDAVFolderNode;
import oracle.jdevimpl.webdav.nav.node.WebDAVRefreshable;

/**
 * A context menu listener for the Webdav node.
 */
public class WebDAVMenuContextListener implements ContextMenuListener
{

  /**
  * Create a WebDAVMenuContextListener.
  * @param menu a reference to the menu items Handler.
  */
  public WebDAVMenuContextListener(HostMenuHandler menu)
  {
    super();
    // Every menu and default-action path goes through this handler, so a null handler makes them
    // throw a NullPointerException on first use.
    m_menu = menu;
  }

  /**
   Called when the context menu is about to be hidden.
   @param context The context menu.
   */
  public void menuWillHide(ContextMenu context)
  {
  }

  /**
   Called when the context menu is about to be shown.
   @param context The context menu to populate.
   */
  public void menuWillShow(ContextMenu context)
  {
    Context ctx = context.getContext();
    Element element = ctx.getElement();
    // Returning here adds nothing and also skips the refresh step at the end of the method.
    if ((element == null) || (element instanceof Workspaces))
    {
      return;
    }
    if (element instanceof Connections)
    {
      context.add(m_menu.getMenuItem(HostMenuHandler.WEBDAV_NEW_WEBDAV_CMD, 1.0f), 1.0f);
          //TWR//$NON-NLS-1$

    }
    else if (element instanceof HostConnections)
    {
      // WebDAV Connections folder
      // Add WebDAV Connections menu item
      context.add(m_menu.getMenuItem(HostMenuHandler.WEBDAV_NEW_WEBDAV_CMD, 1.0f), 1.0f);
          //TWR//$NON-NLS-1$
      context.add(m_menu.getMenuItem(HostMenuHandler.WEBDAV_EXPORT_CONNS_CMD),
          MenuConstants.SECTION_ADDITIONAL_CTXT_MENU); //TWR//$NON-NLS-1$
      context.add(m_menu.getMenuItem(HostMenuHandler.WEBDAV_IMPORT_CONNS_CMD),
          MenuConstants.SECTION_ADDITIONAL_CTXT_MENU); //TWR//$NON-NLS-1$


    }
    else if (element instanceof WebDAVConnectionNode)
    {
      context.add(m_menu.getMenuItem(HostMenuHandler.WEBDAV_NEW_FLD_CMD, 1.0f), 1.0f);

      // add delete (20), refresh (51) and properties (56) menuitems
      context.add(m_menu.getMenuItem(IdeAction.find(20), MenuConstants.WEIGHT_EDIT_DELETE),
              JDeveloperMenuConstants.SECTION_CONNECTION_WINDOW_CNXN_CTXT);
      context.add(m_menu.getMenuItem(IdeAction.find(51), MenuConstants.WEIGHT_VIEW_REFRESH),
              JDeveloperMenuConstants.SECTION_CONNECTION_WINDOW_FILTER_CTXT);

      context.add(m_menu.getMenuItem(IdeAction.find(56), MenuConstants.WEIGHT_EDIT_PROPERTIES),
              JDeveloperMenuConstants.SECTION_EDIT_PROPERTIES_CTXT_MENU);
    }
    else {

      // Add menu item to create a new sub-folder.
      try {
        // This branch receives every other element type, including ones that are not WebDAV nodes;
        // createWebDAVSubMenu filters those by the URL of the first selected element.
        if (element instanceof WebDAVFolderNode) {
          context.add(m_menu.getMenuItem(HostMenuHandler.WEBDAV_NEW_FLD_CMD,
              1.0f), 1.0f);
        }
        createWebDAVSubMenu(context);
      }
      catch (JDevWebDAVException ex) {
        DAVErrorHandler.reportError(ex);
        // After a reported failure the method returns, so a refreshable node gets no refresh item
        // in this case.
        return;
      }
    }

    // Add the refresh item for refreshable nodes other than connections.
    if (element instanceof WebDAVRefreshable && !(element instanceof WebDAVConnectionNode))
    {
      // The shared refresh action is enabled before it is added here; the connection-node branch
      // adds the same action without touching its enabled state.
      IdeAction.find(51).setEnabled(true);
      context.add(m_menu.getMenuItem(IdeAction.find(51), MenuConstants.WEIGHT_VIEW_REFRESH),
              JDeveloperMenuConstants.SECTION_CONNECTION_WINDOW_FILTER_CTXT);
    }
  }

  /**
   * Handles the default action.
   */
  public boolean handleDefaultAction(Context context)
  {
    // A null context or any element other than these two reports the default action as not
    // handled.
    if (context != null)
    {
      Element element = context.getElement();
      if (element instanceof HostConnections)
      {
        // Same as the New WebDAV Connection command.
        m_menu.handleEvent(m_menu.getAction(HostMenuHandler.WEBDAV_NEW_WEBDAV_CMD), context);
        return true;
      }
      else if (element instanceof WebDAVConnectionNode)
      {
        // Default action is the Edit Properties action (56).
        IdeAction action = IdeAction.find(56);
        try
        {
          // Any exception from the properties action is only printed, and the event still counts
          // as handled.
          action.performAction(context);
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Create the WebDAV submenu.
   *
   * @param context The parent context menu.
   * @exception JDevWebDAVException
   */
  protected void createWebDAVSubMenu(ContextMenu context)
      throws JDevWebDAVException
  {
    // Do not display menu if connection failed.
    WebDAVClientApi client = (WebDAVClientApi)HostUtil.getClient();
    // Only a client that exists and reports itself disconnected suppresses the submenu; with no
    // client the menu is still built.
    if ((client != null) && (client.isConnected() == false))
    {
      return;
    }

    Context ctx = context.getContext();
    Element selElements[] = ctx.getSelection();

    JMenu menuDAV = null;

    // Only the first selected element decides. It must be Locatable with a file or http URL. For
    // example, an https URL fails the equality checks, so no submenu appears.
    if (selElements == null || selElements.length == 0 || !(selElements[0] instanceof Locatable))
      return;
    URL url = ((Locatable)selElements[0]).getURL();
    if (url == null)
      return;
    String protocol = url.getProtocol();
    if (!protocol.equals("file") && !protocol.equals("http")) //TWR//$NON-NLS-1$ //$NON-NLS-2$
      return;

    // add new dav top-level menu
    if ((selElements != null) && (selElements.length > 0))
    {
      // Get the JMenu, submenu details, then create it.
      String menuName = WebDAVResource.getRes(this, NLS_RES_FILE, "MGR_DAV_MENU");
      String mnemonic = WebDAVResource.getRes(this, NLS_RES_FILE, "MGR_DAV_MENU_MNEMONIC");
      float subMenuWeight = 10.0f;
      // Section midway between JDeveloperMenuConstants.SECTION_HELP_CTXT_MENU and
      // SECTION_NAVIGATE_CTXT_MENU
      float subMenuSection = JDeveloperMenuConstants.SECTION_HELP_CTXT_MENU +
          (JDeveloperMenuConstants.SECTION_NAVIGATE_CTXT_MENU - JDeveloperMenuConstants.SECTION_HELP_CTXT_MENU) / 2.0f;
      menuDAV = context.createSubMenu(menuName, new Integer(mnemonic.charAt(0)), subMenuWeight,
                                      subMenuSection);

      // Subsection 1 groups download and upload. Subsection 2 groups lock, unlock and list locks,
      // so the two groups fall into separate sections of the submenu.
      float subsection = 1.0f;
      IdeAction action = IdeAction.find(HostMenuHandler.WEBDAV_DOWNLOAD_CMD);
      context.add(m_menu.getMenuItem(action), menuDAV, subsection);

      action = IdeAction.find(HostMenuHandler.WEBDAV_UPLOADJDEV_CMD);
      context.add(m_menu.getMenuItem(action), menuDAV, subsection);


      subsection = subsection + 1.0f;
      action = IdeAction.find(HostMenuHandler.WEBDAV_LOCK_CMD);
      context.add(m_menu.getMenuItem(action), menuDAV, subsection);

      action = IdeAction.find(HostMenuHandler.WEBDAV_UNLOCK_CMD);
      context.add(m_menu.getMenuItem(action), menuDAV, subsection);

      // List Locks (of the file's folder) joins the lock group
      action = IdeAction.find(HostMenuHandler.WEBDAV_LISTLOCK_CMD);
      context.add(m_menu.getMenuItem(action), menuDAV, subsection);

      // The project and workspace items are added before the submenu is attached, so they appear
      // inside it.
      addToMenuItem(context, menuDAV, ctx);

      // Now add the built submenu.
      context.add(menuDAV);
    }
  }

  private void addToMenuItem(ContextMenu context, JMenu menuDAV, Context ctx) {
    // When the context already has a project, none of the add or open items is offered.
    if (ctx.getProject() != null)
      return;
    Element elm = ctx.getElement();
    // This applies to WebDAV file nodes, or to http elements that are not directory paths and that
    // the client confirms as DAV resources.
    if (elm instanceof WebDAVFileNode || isHostedFile(elm)) {
      List elms = Arrays.asList(ctx.getSelection());
      try {
        boolean isProject = m_menu.hasValidItems(elms,
            NavNodeValidatorFactory.getActiveProjectInstance());
        boolean isWorkspace = m_menu.hasValidItems(elms,
            NavNodeValidatorFactory.getActiveWorkspaceInstance());
        boolean isSystem = m_menu.hasValidItems(elms,
            NavNodeValidatorFactory.getSystemInstance());
        // When two or more validators accept the selection, all three flags are cleared, so at
        // most one item is ever added. For example, project true and system true gives no item at
        // all.
        if ((isProject && isWorkspace) ||
            (isProject && isSystem) ||
            (isWorkspace && isSystem)) {
            isProject = false;
            isWorkspace = false;
            isSystem = false;
        }
        if (isProject) {
          context.add(
              m_menu.getMenuItem(
                  HostMenuHandler.WEBDAV_ADD_PROJECT_CMD), menuDAV,
              MenuConstants.SECTION_ADDITIONAL_CTXT_MENU);
          // Both the project branch and the workspace branch register the same pair of command ids
          // as target names.
          m_menu.addTargetName(
              HostMenuHandler.WEBDAV_ADD_PROJECT_CMD,
              HostMenuHandler.WEBDAV_ADD_WORKSPACE_CMD);
          m_menu.setEnabled(HostMenuHandler.WEBDAV_ADD_PROJECT_CMD, isProject);
        }
        if (isWorkspace) {
          context.add(
              m_menu.getMenuItem(
                  HostMenuHandler.WEBDAV_ADD_WORKSPACE_CMD), menuDAV,
              MenuConstants.SECTION_ADDITIONAL_CTXT_MENU);
          m_menu.addTargetName(
              HostMenuHandler.WEBDAV_ADD_PROJECT_CMD,
              HostMenuHandler.WEBDAV_ADD_WORKSPACE_CMD);
          m_menu.setEnabled(HostMenuHandler.WEBDAV_ADD_WORKSPACE_CMD,
                            isWorkspace);
        }
        if (isSystem) {
          context.add(
              m_menu.getMenuItem(
                  HostMenuHandler.WEBDAV_OPEN_WORKSPACE_CMD),
              menuDAV,
              MenuConstants.SECTION_ADDITIONAL_CTXT_MENU);
          m_menu.setEnabled(HostMenuHandler.WEBDAV_OPEN_WORKSPACE_CMD,
                            isSystem);
        }
      }
      catch (NestedException ex) {
        // A validation failure is reported here, but any item already added to the submenu stays
        // there.
        DAVErrorHandler.reportError(ex);
      }
    }
  }

  /**
   * Returns true only for a Locatable element whose URL is non-null and whose protocol string
   * equals the given one.
   */
  private boolean isProtocol(Element elm, String protocol) {
    if (elm instanceof Locatable) {
      URL url = ((Locatable)elm).getURL();
      if (url != null && url.getProtocol().equals(protocol))
        return true;
    }
    return false;
  }

  private boolean isHostedFile(Element elm) {
    if (isProtocol(elm, "http")) { //TWR//$NON-NLS-1$
      URL url = ((Locatable)elm).getURL();
      // Directory paths are excluded, so folders never count as hosted files. A missing client
      // also yields false.
      if (!URLFileSystem.isDirectoryPath(url)) {
        WebDAVClientApi client = (WebDAVClientApi)HostUtil.getClient();
        return client != null && client.isDAVResource(url);
      }
    }
    return false;
  }


  /**
   * This handler supplies menu items, actions, validation and enablement for every method in the
   * class.
   */
  private HostMenuHandler m_menu;

  /**
   * This bundle name is passed to WebDAVResource.getRes to look up the submenu label and its
   * mnemonic. Only the first character of the mnemonic string is used.
   */
  private static final String NLS_RES_FILE = "NLSResource"; //TWR//$NON-NLS-1$
}
