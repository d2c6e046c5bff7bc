/*
 * Provides one shared controller for the connection navigator that forwards action handling,
 * action updates and context-menu population to the JdbcBrowser of the selected node's connection.
 * The browser is found from the selected element's URL through its ConnectionNode. Selections that
 * are not Locatable, or whose URL is the connection node's own URL, get no browser, and the
 * controller declines them. Creating the single instance registers it as context-menu listener and
 * as controller of the actions below, and registers the PL/SQL explorer for PL/SQL nodes and
 * bodies. Menu items are created once, on the first context menu that finds a browser, and are
 * kept in static fields.
 */
package oracle.jdevimpl.cm.dt.browser.jdbc;

import java.net.URL;

import javax.swing.JMenuItem;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.ConnectionNode;
import oracle.jdevimpl.cm.dt.ConnectionCommands;

/**
 * JdbcBrowserController holds the singleton that handles actions and
 * context menus of the connection navigator.
 *
 * This class dispatches actions and queries to the appropriate JdbcBrowser
 * instance based on the URL of the selected node.
 */
public final class JdbcBrowserController
  implements ContextMenuListener, Controller
{
  private static JdbcBrowserController _instance;

  /**
   * Returns singleton Controller.
   */
  public synchronized static JdbcBrowserController getInstance()
  {
    // Synchronized so that concurrent first calls cannot build two instances, each of which would
    // register itself again with the navigator and the actions.
    if (_instance == null)
    {
      _instance = new JdbcBrowserController();
    }
    return _instance;
  }

  //////////////////////////////////////////////////////////////////////////
  ///////////////////////// Connection Object commands
  //////////////////////////////////////////////////////////////////////////


  public static final int DROP_COMMAND_NAME =
    Ide.findOrCreateCmdID("oracle.jdevimpl.cm.dt.browser.jdbc.JdbcBrowser.DROP");
  /**
   * Ids come from Ide.findOrCreateCmdID, so repeated lookups of the same name share one id.
   */
  public static final int CBR_NEWPKG_COMMAND_NAME =
      Ide.findOrCreateCmdID("ConnectionBrowserNewPlsqlPackage");
  public static final int CBR_NEWPROC_COMMAND_NAME =
      Ide.findOrCreateCmdID("ConnectionBrowserNewPlsqlProcedure");
  public static final int CBR_NEWFUN_COMMAND_NAME =
      Ide.findOrCreateCmdID("ConnectionBrowserNewPlsqlFunction");
  public static final int NEW_BODY_COMMAND_NAME =
    Ide.findOrCreateCmdID("oracle.jdevimpl.cm.dt.browser.jdbc.JdbcBrowser.NEW_BODY");

  public static final int NEWOBJECT_COMMAND =
    Ide.findOrCreateCmdID("oracle.jdevimpl.cm.dt.browser.jdbc.JdbcBrowser.NEWOBJECT");

  public static final int EDITOBJECT_COMMAND =
    Ide.findOrCreateCmdID("oracle.jdevimpl.cm.dt.browser.jdbc.JdbcBrowser.EDITOBJECT");



  /**
   * Each action's label and mnemonic key are derived from the same resource string: one strips the
   * mnemonic marker and the other takes its key code.
   */
  private static final IdeAction actionDrop =
      IdeAction.get(DROP_COMMAND_NAME,
                    StringUtils.stripMnemonic(ConnectionArb.getString(ConnectionArb.JDBC_BROWSER_DROP)),
                    new Integer(StringUtils.getMnemonicKeyCode(ConnectionArb.getString(ConnectionArb.JDBC_BROWSER_DROP))));
  
  /**
   * These are looked up by numeric id in the constructor rather than created here, so they stay
   * null until the singleton exists; actionDelete may remain null.
   */
  private static IdeAction actionRefresh;
  private static IdeAction actionDelete;
  
  private static final IdeAction actionNewPlsqlPkg =
      IdeAction.get(CBR_NEWPKG_COMMAND_NAME,
                    StringUtils.stripMnemonic(ConnectionArb.getString(ConnectionArb.CONNECTIONS_CBR_NEWPKG)),
                    new Integer(StringUtils.getMnemonicKeyCode(ConnectionArb.getString(ConnectionArb.CONNECTIONS_CBR_NEWPKG))));
  private static final IdeAction actionNewPlsqlProc =
      IdeAction.get(CBR_NEWPROC_COMMAND_NAME,
                    StringUtils.stripMnemonic(ConnectionArb.getString(ConnectionArb.CONNECTIONS_CBR_NEWPROC)),
                    new Integer(StringUtils.getMnemonicKeyCode(ConnectionArb.getString(ConnectionArb.CONNECTIONS_CBR_NEWPROC))));
  private static final IdeAction actionNewPlsqlFun =
      IdeAction.get(CBR_NEWFUN_COMMAND_NAME,
                    StringUtils.stripMnemonic(ConnectionArb.getString(ConnectionArb.CONNECTIONS_CBR_NEWFUN)),
                    new Integer(StringUtils.getMnemonicKeyCode(ConnectionArb.getString(ConnectionArb.CONNECTIONS_CBR_NEWFUN))));
  private static final IdeAction actionNewBody =
    IdeAction.get(NEW_BODY_COMMAND_NAME,
                  StringUtils.stripMnemonic(ConnectionArb.getString(ConnectionArb.JDBC_BROWSER_CREATE_BODY)),
                  new Integer(StringUtils.getMnemonicKeyCode(ConnectionArb.getString(ConnectionArb.JDBC_BROWSER_CREATE_BODY))));
  
  static final IdeAction actionNewObject =
      IdeAction.get(NEWOBJECT_COMMAND,
                    StringUtils.stripMnemonic(ConnectionArb.getString(ConnectionArb.NEW_TABLE_MENU)),
                    new Integer(StringUtils.getMnemonicKeyCode(ConnectionArb.getString(ConnectionArb.NEW_TABLE_MENU))));

  /**
   * This label is a literal, not a resource string, but it is handled the same way as the others:
   * the marker is stripped for the text and its key code is used as the mnemonic.
   */
  static final IdeAction actionEditObject =
    IdeAction.get(EDITOBJECT_COMMAND,
                  StringUtils.stripMnemonic("&Edit..."),
                  new Integer(StringUtils.getMnemonicKeyCode("&Edit...")));

  /**
   * Created by buildMenus on the first qualifying context menu and null until then; the same items
   * are reused for every later popup.
   */
  static javax.swing.JMenuItem MENU_DROP;
  static javax.swing.JMenuItem MENU_REFRESH;
  static javax.swing.JMenuItem CBR_NEWPLSQLPKG;
  static javax.swing.JMenuItem CBR_NEWPLSQLPROC;
  static javax.swing.JMenuItem CBR_NEWPLSQLFUN;
  public static javax.swing.JMenuItem MENU_NEWBODY;
  static javax.swing.JMenuItem MENU_NEWOBJECT;
  static javax.swing.JMenuItem MENU_EDITOBJECT;
  static javax.swing.JMenuItem MENU_FILTER;

  /**
   * menuWillShow reads this flag without the lock, and buildMenus checks it again under the lock,
   * so the items are created only once.
   */
  private static boolean menusBuilt = false;
  
  /**
   * Classes resolved by name through loadClass on first use and cached here.
   */
  private static Class locatableClass;
  private static Class plSqlNodeClass;
  private static Class plSqlExplorerClass;
  private static Class plSqlBodyClass;
  
  /**
   * Maps an object type to its resource label. The match is exact and case-sensitive, and any
   * other type, or null, yields null.
   */
  static String getCreateLabel(String type)
  {
    String label = null;
    
    if("SEQUENCE".equals(type))
      label = ConnectionArb.getString(ConnectionArb.NEW_SEQUENCE_MENU);
    else if("SYNONYM".equals(type))
      label = ConnectionArb.getString(ConnectionArb.NEW_SYNONYM_MENU);
    else if("TABLE".equals(type))
      label = ConnectionArb.getString(ConnectionArb.NEW_TABLE_MENU);
    else if("VIEW".equals(type))
      label = ConnectionArb.getString(ConnectionArb.NEW_VIEW_MENU);
    else if("TRIGGER".equals(type))
      label = ConnectionArb.getString(ConnectionArb.NEW_TRIGGER_MENU);
    
    return label;
  }
  
  private JdbcBrowserController()
  {
    // Listen to context menus of the connection navigator.
    NavigatorManager mgr = NavigatorManager.getConnectionNavigatorManager();
    // Registering in the only constructor ties each listener and controller registration to the
    // one instance handed out by getInstance.
    mgr.addContextMenuListener(this, null);

    actionDrop.addController(this);
    
    actionRefresh = IdeAction.find(51);
    actionDelete = IdeAction.find(20);
    
    // The delete action may not be available.
    if (actionDelete != null)
    {
      actionDelete.addController(this);
    }
    
    actionNewPlsqlPkg.addController(this);
    actionNewPlsqlProc.addController(this);
    actionNewPlsqlFun.addController(this);
    actionNewBody.addController(this);
    actionNewObject.addController(this);
    actionEditObject.addController(this);
    
    ExplorerManager explorerMgr = ExplorerManager.getExplorerManager();
    
    // The PL/SQL explorer classes are resolved and registered only when an explorer manager
    // exists. A class that cannot be found surfaces as NoClassDefFoundError from loadClass.
    if (explorerMgr != null)
    {
        Class plSqlNode = plSqlNodeClass;
        if(plSqlNode == null)
        {
            plSqlNode = loadClass("oracle.jdeveloper.cm.dt.browser.jdbc.PlSqlNode");
            plSqlNodeClass = plSqlNode;
        }
        Class plSqlExplorer = plSqlExplorerClass;
        if(plSqlExplorer == null)
        {
            plSqlExplorer = loadClass("oracle.jdevimpl.cm.dt.explorer.PlSqlExplorer");
            plSqlExplorerClass = plSqlExplorer;
        }
        // The same explorer class is registered for PL/SQL nodes here and for PL/SQL bodies below,
        // both under the PL/SQL caption.
        explorerMgr.register(plSqlNode,
                             plSqlExplorer,
                             null,
                             ConnectionArb.getString(ConnectionArb.EXPLORER_CAPTION_PLSQL),
                             null);
        Class plSqlBody = plSqlBodyClass;
        if(plSqlBody == null)
        {
            plSqlBody = loadClass("oracle.jdeveloper.cm.dt.browser.jdbc.PlSqlBody");
            plSqlBodyClass = plSqlBody;
        }
        Class plSqlExplorer2 = plSqlExplorerClass;
        if(plSqlExplorer2 == null)
        {
            plSqlExplorer2 = loadClass("oracle.jdevimpl.cm.dt.explorer.PlSqlExplorer");
            plSqlExplorerClass = plSqlExplorer2;
        }
        explorerMgr.register(plSqlBody,
                             plSqlExplorer2,
                             null,
                             ConnectionArb.getString(ConnectionArb.EXPLORER_CAPTION_PLSQL),
                             null);
  
    }
  }

  //////////////////////////////////////////////////////////////////////////
  ///////////////////////// Dispatch Functions
  //////////////////////////////////////////////////////////////////////////

  private static JdbcBrowser _getBrowserForDispatch(URL url)
  {
    // A browser is returned only when the URL maps to a ConnectionNode and differs from that
    // node's own URL. The connection node itself, and URLs outside any connection, therefore give
    // null.
    ConnectionNode node = CmUtil.getConnectionNode(url);
   
    return ((node != null) && ModelUtil.areDifferent(url, node.getURL())) ?
           JdbcBrowser.getBrowser(node) : null;
  }

  private JdbcBrowser _getBrowserForDispatch(Context ctx)
  {
    // A null context or a non-Locatable element gives null, so the dispatch methods fall back to
    // their defaults.
    Element elem = (ctx != null) ? ctx.getElement() : null;
    return (elem instanceof Locatable) ?
           _getBrowserForDispatch(((Locatable) elem).getURL()) : null;
  }

  //////////////////////////////////////////////////////////////////////////
  ///////////////////////////////IdeAction Handling
  //////////////////////////////////////////////////////////////////////////

  /**
   * Handles the execution of an IdeAction by delegating it to the Jdbc
   * database browser of the context element.
   */
  public boolean handleEvent(IdeAction action, Context context)
  {
    boolean result = false;
    JdbcBrowser browser;
    
    // Without a browser, false is returned, marking the event as not handled.
    if((browser = _getBrowserForDispatch(context)) != null)
    {
      result = browser.handleEvent(action, context);
    }
    
    return result;
  }

  public boolean update(IdeAction action, Context context)
  {
    JdbcBrowser browser;
    
    // Returns false when no browser applies; otherwise the browser's own answer is passed on.
    return (browser = _getBrowserForDispatch(context)) != null ?
      browser.update(action, context) : false;
  }

  /**
   * No default action is handled.
   */
  public boolean handleDefaultAction(Context context)
  {
    return false;
  }

  //////////////////////////////////////////////////////////////////////////
  ///////////////////////////////ContextMenu Handling
  //////////////////////////////////////////////////////////////////////////

  private synchronized void buildMenus(MenuManager mgr)
  {
    // Each item is created once from its action. MENU_REFRESH uses actionRefresh as looked up in
    // the constructor, and MENU_FILTER uses the filter action held by ConnectionCommands.
    if(!menusBuilt)
    {
      MENU_DROP = mgr.createMenuItem(actionDrop);
      MENU_REFRESH = mgr.createMenuItem(actionRefresh);
      CBR_NEWPLSQLPKG = mgr.createMenuItem(actionNewPlsqlPkg);
      CBR_NEWPLSQLPROC = mgr.createMenuItem(actionNewPlsqlProc);
      CBR_NEWPLSQLFUN = mgr.createMenuItem(actionNewPlsqlFun);
      MENU_NEWBODY = mgr.createMenuItem(actionNewBody);
      MENU_NEWOBJECT = mgr.createMenuItem(actionNewObject);
      MENU_EDITOBJECT = mgr.createMenuItem(actionEditObject);
      MENU_FILTER = mgr.createMenuItem(ConnectionCommands.ACTION_FILTER);

      menusBuilt = true;
    }
  }

  /**
   * Before a context menu is shown for a selection of locatable nodes, builds
   * the menu items once and lets the browser of the selection populate the menu.
   */
  public void menuWillShow(ContextMenu popup)
  {
    JdbcBrowser browser;
    Context context = popup.getContext();
    Element[] sel = ((context != null) ? context.getSelection() : null);
    
    // The Locatable class is loaded on the first call and cached in locatableClass before the
    // selection is tested against it.
    if(JdbcBrowser.arrayInstanceOf(sel, (locatableClass == null ? locatableClass =
                                         loadClass("oracle.ide.model.Locatable") :
                                         locatableClass)))
    {
      // The first selected element's URL picks the browser, and that browser then receives the
      // whole selection.
      if ((browser = _getBrowserForDispatch(((Locatable)sel[0]).getURL())) != null)
      {
        // This unsynchronized check skips the lock once the menus exist; the popup itself serves
        // as the MenuManager that creates the items.
        if(!menusBuilt)
        {
          buildMenus(popup);
        }
        browser.menuWillShow(sel, popup);
      }
    }
  }

  /**
   * Nothing needs undoing when the menu closes, since the items built once stay in use.
   */
  public void menuWillHide(ContextMenu popup)
  {
  }

  /**
   * Loads the named class; a missing class is rethrown as NoClassDefFoundError.
   */
  static Class loadClass(String className) {
    try {
      // Turning the checked ClassNotFoundException into an Error lets the constructor and
      // menuWillShow call this without a throws clause. The message is kept, but the exception is
      // not attached as a cause.
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      NoClassDefFoundError e1 = new NoClassDefFoundError(e.getMessage());
      throw e1;
    }
  }

}
