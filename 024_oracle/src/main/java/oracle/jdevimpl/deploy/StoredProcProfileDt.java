/*
 * Adds a stored-procedure deployment profile's commands to its context menu and carries them out.
 * menuWillShow builds the menu item fields once through maybeInitializeContextMenuItems, adds them
 * to each menu, then passes them with an Action listener bound to the menu's context to
 * LoadjavaHandler.updateMostRecent. handleEvent dispatches on the IdeAction's command string and
 * uses getDefaultCommand when the action is null. Its deploy commands run on new threads that
 * first call compileProject and deploy only if it returns true. getNodeClass and getDataClass
 * resolve their classes by name on first use and cache them in static fields.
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
import oracle.ide.resource.GalleryArb;
import oracle.ide.xml.XMLUtil;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.deploy.dt.DeployMenuItem;
import oracle.jdeveloper.deploy.dt.DeployProfileDt;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.dt.DeploymentOptions;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.deploy.sp.StoredProcProfile;
import oracle.jdevimpl.deploy.res.SpArb;
import oracle.jdevimpl.deploy.sp.StoredProcEditor;

/**
 * A GUI handler for StoredProcProfile.
 */
class StoredProcProfileDt extends DeployProfileDt
{
  // The way this works is as follows:
  // registered context menu items for a profile correspond to items on this
  // context menu.  They all activate this handler, but the specific command is
  // identified by its command name (e.g., "StoredProcProfile.addStoredProcedure"),
  // passed via the IdeAction packaged with the context.

  // Context menu items
  private DeployMenuItem _ctxSettings;
  private DeployMenuItem _ctxAddStoredProcedure;
  private DeployMenuItem _ctxAddPlsqlPackage;
  private DeployMenuItem _ctxDeployToMostRecent;
  /**
   * A plain JMenu submenu rather than a DeployMenuItem, so it has no action for update to check.
   */
  private JMenu          _ctxDeployTo;
  private DeployMenuItem _ctxDeployToNewConnection;
  private DeployMenuItem _ctxPreview;

  /**
   * Returns a string to be displayed in the menu for the given command,
   * or null for an unknown command.
   */
  protected String getLabelForCommand(String extensionCmd)
  {
    // Matching uses ==, so extensionCmd must be the same String instance as the literal (literals
    // are interned), not just equal text.
    if (extensionCmd == "StoredProcProfile.addStoredProcedure")
      return SpArb.getString(SpArb.ADD_STORED_PROCEDURE_MENU_ITEM);
    if (extensionCmd == "StoredProcProfile.addPlsqlPackage")
      return SpArb.getString(SpArb.ADD_PLSQL_PACKAGE_MENU_ITEM);
    if (extensionCmd == "StoredProcProfile.deployToMostRecent")
      return DeployArb.getString(DeployArb.DEPLOY_TO_MOST_RECENT_MENU_ITEM_DEFAULT);
    if (extensionCmd == "StoredProcProfile.deployToNewConnection")
      return SpArb.getString(SpArb.DEPLOY_TO_NEW_CONNECTION_MENU_ITEM);
    if (extensionCmd == "StoredProcProfile.preview")
      return DeployArb.getString(DeployArb.PREVIEW_MENU_ITEM);
    if (extensionCmd == "StoredProcProfile.settingsDialog")
      return DeployArb.getString(DeployArb.SETTINGS_MENU_ITEM);

    // Any other command, null included, gets no label.
    return null;
  }

  /**
   * A node is about to be shown.  The context menu items are created on
   * the first show and added to the menu each time.
   */
  public void menuWillShow(ContextMenu menu)
  {
    // The base class runs first, so its items are in the menu before the profile-specific ones.
    super.menuWillShow(menu);

    // Item in selection not a StoredProcProfile: add nothing and return
    final Object data = unwrapData(menu);
    // instanceof also rejects null, so a menu with no data gets only what the base class added.
    if (!(data instanceof StoredProcProfile))
    {
      return;
    }

    final StoredProcProfile profile = (StoredProcProfile) data;

    // Items are created on the first qualifying show only; each later show adds the same item
    // objects again.
    maybeInitializeContextMenuItems(menu);

    menu.add(_ctxAddStoredProcedure.menuItem,
               JDeveloperMenuConstants.SECTION_NAV_DEPLOY_SQL_CTXT_MENU);

    menu.add(_ctxAddPlsqlPackage.menuItem,
               JDeveloperMenuConstants.SECTION_NAV_DEPLOY_SQL_CTXT_MENU);

    menu.add(_ctxDeployToMostRecent.menuItem,
               JDeveloperMenuConstants.SECTION_NAV_DEPLOYMENT_CTXT_MENU);

    menu.add(_ctxDeployTo,
               JDeveloperMenuConstants.SECTION_NAV_DEPLOYMENT_CTXT_MENU);

    menu.add(_ctxPreview.menuItem,
               JDeveloperMenuConstants.SECTION_NAV_DEPLOYMENT_CTXT_MENU);

    menu.addSeparator();

    menu.add(_ctxSettings.menuItem,
               JDeveloperMenuConstants.SECTION_EDIT_PROPERTIES_CTXT_MENU);

    // Most-recent menu items
    final Context ctx = menu.getContext();
    // A new listener is made on each show so deploys use this menu's context; the connection to
    // deploy to arrives later as the event's action command.
    final ActionListener deployAction = new Action(ctx);
    // The new-connection item is never added to the menu directly here; it reaches
    // updateMostRecent together with the deploy-to submenu.
    LoadjavaHandler.updateMostRecent(profile,
                                     _ctxDeployToMostRecent,
                                     _ctxDeployTo,
                                     _ctxDeployToNewConnection,
                                     deployAction);
  }

  protected String getDefaultCommand()
  {
    // handleEvent uses this when called with a null action, so a null action deploys to the most
    // recently used connection.
    return "StoredProcProfile.deployToMostRecent";
  }

  /**
   * Called when user double-clicks or on the default action of the node.
   * Just bring up dialog, and return.
   */
  public boolean handleDefaultAction(Context ctx)
  {
    final Object data = unwrapData(ctx);
    // The ternary turns any non-profile data into null, so the method returns false without
    // opening a dialog.
    final StoredProcProfile profile = (StoredProcProfile) (data instanceof StoredProcProfile ? data : null);
    if (profile == null)
      return false;

    launchDialog(ctx, profile);

    return true;
  }

  /**
   * Show the settings dialog
   */
  private void launchDialog(Context ctx, StoredProcProfile profile)
  {
    Project project = ctx.getProject();
    // A new editor is built on each call from the profile and the context's project.
    StoredProcEditor dlg = new StoredProcEditor(profile, project);
    dlg.showDialog();
  }

  /**
   * Called when a menu item is clicked or an ide action activated
   * (e.g. with an accelerator key).
   */
  public boolean handleEvent(IdeAction action, Context ctx)
  {
    // The cast is unchecked: non-null data of another type throws ClassCastException before any
    // command is looked at.
    final StoredProcProfile profile = ((StoredProcProfile) unwrapData(ctx));
    final Project project = ctx.getProject();
    
    String cmdName = (action != null) ? action.getCommand() : getDefaultCommand();


    if (cmdName == "StoredProcProfile.addStoredProcedure")
    {
      // The context's element is cast to Node and passed on as the project node.
      Node projectNode = (Node) ctx.getElement();
      StoredProcHandler.doAddTopLevelStoredProcedure(project, projectNode);
      return true;
    }

    if (cmdName == "StoredProcProfile.addPlsqlPackage")
    {
      Node projectNode = (Node) ctx.getElement();
      StoredProcHandler.doAddPlsqlPackage(projectNode);
      return true;
    }

    if (cmdName == "StoredProcProfile.settingsDialog")
    {
      launchDialog(ctx, profile);
      return true;
    }

    if (cmdName == "StoredProcProfile.deployToMostRecent")
    {
      // Compile and deploy run off the calling thread; true is returned as soon as the thread
      // starts, before either finishes.
      Thread t = new Thread()
      {
        public void run()
        {
          // compileProject returns false on a failed compile or an exception, and the deploy is
          // then skipped.
          if (compileProject(project))
          {
            StoredProcHandler.doDeployToMostRecent(profile, ctx);
          }
        }
      };

      t.start();
      return true;
    }

    if (cmdName == "StoredProcProfile.deployToNewConnection")
    {
      // The new connection is defined on the calling thread; a null descriptor means no deploy
      // runs, yet the command still counts as handled.
      ConnectionDescriptor desc = LoadjavaHandler.doDefineNewLoadjavaConnection();
      if (desc != null)
      {
        // Only the connection name is captured for the worker thread.
        final String connectionName = desc.getConnectionName();

        Thread t = new Thread()
          {
            public void run()
            {
              if (compileProject(project))
              {
                StoredProcHandler.doDeploy(ctx, connectionName);
              }
            }
          };

        t.start();
      }

      return true;
    }

    if (cmdName == "StoredProcProfile.preview")
    {
      // Preview runs on the calling thread and does not compile first.
      StoredProcHandler.doPreview(profile, project);
      return true;
    }

    // Unrecognised commands return false.
    return false;
  }

  public boolean update(IdeAction action, Context ctx)
  {
    // The add, settings, new-connection and preview actions are enabled and accepted; the
    // most-recent action is accepted without changing its enabled state; any other action returns
    // false. The item fields are read directly, so menuWillShow must already have created them.
    if ((action != _ctxAddStoredProcedure.action) && (action != _ctxAddPlsqlPackage.action) && (action != _ctxSettings.action) && (action != _ctxDeployToNewConnection.action) && (action != _ctxPreview.action))
    {
      if (action == _ctxDeployToMostRecent.action)
        return true;

      return false;
    } else
    {
      action.setEnabled(true);
    }

    return true;
  }

  private void maybeInitializeContextMenuItems(ContextMenu menuManager)
  {
    // _ctxSettings is assigned last, so a non-null value means all the items exist.
    if (_ctxSettings != null)
      return;

    _ctxAddStoredProcedure =
       createDeployMenuItem("StoredProcProfile.addStoredProcedure");
    _ctxAddPlsqlPackage =
       createDeployMenuItem("StoredProcProfile.addPlsqlPackage");
    _ctxDeployToMostRecent =
       createDeployMenuItem("StoredProcProfile.deployToMostRecent");
    // The submenu's label and mnemonic come from DeployArb resources.
    _ctxDeployTo =
       menuManager.createSubMenu(DeployArb.getString(DeployArb.DEPLOY_TO_SUBMENU),
                                 DeployArb.getInteger(DeployArb.DEPLOY_TO_SUBMENU_MNEMONIC));
    _ctxDeployToNewConnection =
       createDeployMenuItem("StoredProcProfile.deployToNewConnection");
    _ctxPreview =
       createDeployMenuItem("StoredProcProfile.preview");
    _ctxSettings =
       createDeployMenuItem("StoredProcProfile.settingsDialog");
  }

  public Class getNodeClass()
  {
    // Resolved on the first call and kept in a static field that all instances share.
    if (xmlDataContainerClass == null)
      xmlDataContainerClass = loadClass("oracle.ide.model.XMLDataContainer");
    return xmlDataContainerClass;
  }

  public Class getDataClass()
  {
    if (storedProcProfileClass == null)
      storedProcProfileClass = loadClass("oracle.jdeveloper.deploy.sp.StoredProcProfile");
    return storedProcProfileClass;
  }

  public String getXMLRootElement()
  {
    return "stored-procedure-deployment";
  }

  public String getXMLNamespaceURI()
  {
    return XMLUtil.toNamespaceURI("deploy/stored-proc");
  }

  public Icon getIcon()
  {
    return DeployArb.getIcon(DeployArb.STORED_PROC_PROFILE_ICON);
  }

  public String getShortLabel()
  {
    return GalleryArb.getString(130);
  }

  public String getLongLabel()
  {
    return GalleryArb.getString(131);
  }
  
  protected String[] getTechnologyKeys()
  {
    return new String[] {"Database"};
  }

  protected String getDisplayName()
  {
    return SpArb.getString(SpArb.STORED_PROC_PROFILE_DISPLAY_NAME);
  }

  protected String getDefaultProfileName()
  {
    return SpArb.getString(SpArb.STORED_PROC_PROFILE_DEFAULT_PROFILE_NAME);
  }

  protected Node newDeploymentProfile(Context cx)
  {
    // Show modal editor after profiles are added
    Node node = super.newDeploymentProfile(cx);
    // The settings editor opens only when the base class created a node; a null node is returned
    // unchanged.
    if (node != null)
    {
      final StoredProcProfile profile = (StoredProcProfile) node.getData();
      launchDialog(cx, profile);
    }

    return node;
  }

  protected Object newDataInstance(URL targetURL)
  {
    StoredProcProfile data = StoredProcProfile.newDefaultStoredProcProfile();

    return data;
  }

  /**
   * Listener given to updateMostRecent; each event deploys on a new thread to the connection named
   * by its action command, without the compile step used in handleEvent.
   */
  private static class Action implements ActionListener
  {
    private final Context _context;

    Action(Context context)
    {
      _context = context;
    }

    public void actionPerformed(final ActionEvent e)
    {
      Thread t = new Thread()
      {
        public void run()
        {
          String connectionName = e.getActionCommand();
          StoredProcHandler.doDeploy(_context, connectionName);
        }
      };

      t.start();
    }
  }

  /** Cached reflected classes. */
  private static Class storedProcProfileClass;
  private static Class xmlDataContainerClass;

  /**
   * Returns true without compiling when projectNode is null or the options turn
   * compile-before-deploy off; missing options count as on. Otherwise the compiler's result
   * decides, and any exception is printed and counts as failure.
   */
  private static boolean compileProject(Node projectNode)
  {
    if (projectNode != null)
    {
      DeploymentOptions optns = Deployment.getDeploymentOptions();
      if ((optns == null) || optns.isCompileBeforeDeploy())
      {
        try
        {
          Context cx = new Context(projectNode);
          return oracle.ide.compiler.Compiler.getCompiler().compile(cx, false, true, true); 
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
          return false;
        }
      }
    }
    
    return true;
  }

  // Use to lazily resolve class
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      // Rethrowing as an Error lets the class getters call this without a throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
