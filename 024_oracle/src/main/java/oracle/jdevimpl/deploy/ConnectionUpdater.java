package oracle.jdevimpl.deploy;

import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Ide;
import oracle.ide.controller.Menubar;
import oracle.ide.resource.IdeIcons;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.dt.ConnectionEditor;
import oracle.jdeveloper.deploy.common.ConnectionDefault;
import oracle.jdeveloper.deploy.dt.DeployMenuItem;
import oracle.jdeveloper.deploy.j2ee.J2eePackaging;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdevimpl.deploy.res.CommonArb;

/**
 * Keeps the "most recent connection" menu item and the Deploy To submenu
 * in step with the available application server connections.
 */
public class ConnectionUpdater {
  
  /**
   * @param deployToMenu the submenu to manage
   * @param newConnection the menu item for the creation of a new connection.
   */
  public ConnectionUpdater(DeployMenuItem mostRecentConnection,
                           JMenu deployToMenu,
                           DeployMenuItem newConnection,
                           String[] allowedTypes,
                           boolean oracleOnly) {
    // mostRecentConnection may be null, and every use of it checks for null. The submenu and the
    // new connection item are required.
    if (deployToMenu == null) {
      throw new IllegalArgumentException(CommonArb.getString(CommonArb.INTERNAL_NULL_MENU_NOT_ALLOWED));
    }
    if (newConnection == null) {
      throw new IllegalArgumentException(CommonArb.getString(CommonArb.INTERNAL_NULL_CONNECTION_NOT_ALLOWED));
    }
    
    _mostRecent = mostRecentConnection;
    _deployToMenu = deployToMenu;
    _newConnection = newConnection;
    _allowedTypes = allowedTypes;
    _oracleOnly = oracleOnly;
  }
  
  /**
   * Populates all of the menu items managed by this class: the
   * "most recent connection" menu item, whose text and enabled state follow
   * the default connection of the given data, and the Deploy To submenu.
   */
  public void updateUI(ConnectionDefault data,
                       ActionListener deployAction) {
    
    final String defaultConnection = data != null ? data.getDefaultConnection() : null;

    if (_mostRecent != null) {
      JMenuItem menuItem = _mostRecent.menuItem;
      // With a non-empty default connection, its name goes into the text. Otherwise the generic
      // label is used.
      menuItem.setText(ModelUtil.hasLength(defaultConnection) ?
                       StringUtils.stripMnemonic(DeployArb.format(DeployArb.DEPLOY_TO_MOST_RECENT_MENU_ITEM, defaultConnection)) :
                       StringUtils.stripMnemonic(DeployArb.getString(DeployArb.DEPLOY_TO_MOST_RECENT_MENU_ITEM_DEFAULT)));
    }
    // The submenu is rebuilt before the enabled state is set, because that state depends on
    // whether the default connection is still listed.
    boolean mostRecentConnectionIsOk = updateDeployToMenu(defaultConnection, deployAction);
      
    if (_mostRecent != null) {
      // The item is disabled when there is no default connection, since equalsIgnoreCase(null) is
      // false. It is also disabled when the default no longer matches any listed connection.
      _mostRecent.action.setEnabled(mostRecentConnectionIsOk);
    }
  }
  
  /**
   * Updates only the sub menu managed by this class.
   */
  public void updateUI(ActionListener deployAction) {
    // With no most recent name the return value is always false, and it is ignored.
    updateDeployToMenu(null, deployAction);
  }

  
//- package -------------------------------------------------------------------

  /**
   * A convenience startup method that calls defineNewAppServerConnection 
   * with the appropriate allowed types parameter.
   */
  static ConnectionDescriptor defineNewAppServerConnection(ArchiveProfile profile) {
    return defineNewAppServerConnection(getAllowedTypes(profile));
  }
  
  /**
   * Creates a new connection using the given connection types. The connection
   * may be used to deploy this archive, but no deployment is initiated from
   * this method.
   * @return the created connection. Null if no connection was created.
   */
  static ConnectionDescriptor defineNewAppServerConnection(String[] allowedTypes) {
    ConnectionEditor connEditor = new ConnectionEditor();
    boolean result = connEditor.runConnectionEditor(null, 1, allowedTypes);
    return result ? connEditor.getConnectionDescriptor() : null;
  }

  /**
   * Updates the given menu items for the given profile, offering the
   * connection types allowed for that profile.
   */
  static void updateMostRecent(ConnectionDefault profile,
                               DeployMenuItem mostRecent,
                               JMenu deployToMenu,
                               DeployMenuItem newConnection,
                               ActionListener deployAction) {
    ConnectionUpdater cu = new ConnectionUpdater(mostRecent, deployToMenu, newConnection,
                                                 getAllowedTypes((ArchiveProfile)profile), true);
    cu.updateUI(profile, deployAction);
  }

  
//- private -------------------------------------------------------------------

  /**
   * Rebuilds the Deploy To submenu with one item per available connection,
   * followed by the new connection item.
   * 
   * @param mostRecentConnectionName the most recent connection name, if any.
   * @return whether the given connection is among the available ones.
   */
  private boolean updateDeployToMenu(String mostRecentConnectionName,
                                    ActionListener deployAction) {
    boolean mostRecentConnectionIsOk = false;
    final String[] cxns = getConnectionNamesImpl();
    // Items from the previous show are cleared first so they do not accumulate.
    _deployToMenu.removeAll();

    // A null list (lookup failed) is treated like an empty one, leaving only the new connection
    // item.
    if (cxns == null || cxns.length == 0) {

      // with no connections, only the "new connection" option is shown:
      _deployToMenu.add(_newConnection.menuItem);

    } else {
      final Menubar menuMgr = Ide.getMenubar();
      // Sorting gives a stable alphabetical menu, since the names may come from an unordered set.
      Arrays.sort(cxns);

      for (int i = 0, cxnsLen = cxns.length; i < cxnsLen; i++) {
        final String cxn = cxns[i];
        // check whether the most recent connection is still okay:
        if (cxn.equalsIgnoreCase(mostRecentConnectionName)) {
          mostRecentConnectionIsOk = true;
        }
        JMenuItem jmi = new JMenuItem(cxn, IdeIcons.getIcon(0));
        jmi.setActionCommand(cxn);
        jmi.addActionListener(deployAction);
        // Connection items go in section 1.0 and the new connection item in section 2.0, so it
        // always follows them.
        menuMgr.add(jmi, _deployToMenu, 1.0f);
      }
      menuMgr.add(_newConnection.menuItem, _deployToMenu, 2.0f);
    }
    return mostRecentConnectionIsOk;
  }
  
  /**
   * Returns the allowed connection types for the given profile, based on
   * its packaging type (0 if the profile is not a {@link J2eePackaging}).
   */
  static String[] getAllowedTypes(ArchiveProfile profile) {
    int jarType = 0;
    if (profile instanceof J2eePackaging) {
      jarType = ((J2eePackaging)profile).getPackagingType();
    }
    return getAllowedTypes(jarType);
  }
  
  /**
   * Returns the connection types that archives of the given packaging
   * type can be deployed to.
   */
  static String[] getAllowedTypes(int jarType) {
    ArrayList types = new ArrayList();
    // For example, type 3 gives 8 types, type 5 gives only J2EE_1.4 and IAS_OPMN, and any other
    // type gives 7.
    if (jarType == 3) {
      types.add("Tomcat_5.x_Local");
    }
    if (jarType != 5) {
      types.add("Oracle_AS_10g_UNIX");
      types.add("Oracle_AS_10g");
      types.add("JBoss_4.0.x_Local");
      types.add("WebLogic_8.x");
      types.add("WebLogic_9.x");
    }
    types.add("J2EE_1.4");
    types.add("IAS_OPMN");
    return (String[])types.toArray(new String[types.size()]);
  }

  /**
   * Returns those application server connections that are compatible
   * with the given profile.
   */
  public static List getAppServerConnectionNames(ArchiveProfile profile) {
    // Unlike the menus, oracleOnly is passed as false here. The result is null if the lookup
    // failed.
    return getConnectionNamesImpl(getAllowedTypes(profile), false);
  }

  private String[] getConnectionNamesImpl() {
    ArrayList cxns = getConnectionNamesImpl(_allowedTypes, _oracleOnly);
    if (cxns == null) {
      return null;
    }
    return (String[])cxns.toArray(new String[cxns.size()]);
  }

  /**
   * Retrieves the connection names known to the ConnectionManager for each
   * of the given allowed connection types, without duplicates.
   * 
   * @param allowedTypes the desired connection types to return
   *   (Use null or an empty array to return all of them).
   *   
   * @param oracleOnly passed on to the ConnectionManager lookup
   * @return The list of connection names. Null if an IOException had
   * occurred while accessing the connection names from ConnectionManager.
   */
  private static ArrayList getConnectionNamesImpl(final String[] allowedTypes,
                                            final boolean oracleOnly) {
    try {
      final ConnectionManager cm = ConnectionManager.getInstance();
      // Null or empty means all types in a single lookup, with no duplicate removal.
      if (allowedTypes == null || allowedTypes.length == 0) {
        return new ArrayList(Arrays.asList(cm.getConnectionNames(null, oracleOnly)));
      } else {
        // The set drops a name returned for more than one type, but loses ordering, which is why
        // the menu sorts.
        HashSet cxnSet = new HashSet();
        for (int i = 0, n = allowedTypes.length; i < n; i++) {
          String[] tmpCxns = cm.getConnectionNames(allowedTypes[i], oracleOnly);
          cxnSet.addAll(Arrays.asList(tmpCxns));
        }
        return new ArrayList(cxnSet);
      }
    } catch (IOException ex) {
      // The IOException is printed and swallowed, and callers see null.
      ex.printStackTrace();
    }
    return null;
  }
  
  private final DeployMenuItem _mostRecent;
  private final JMenu _deployToMenu;
  private final DeployMenuItem _newConnection;
  private final String[] _allowedTypes;
  private final boolean _oracleOnly;

  private static final float SECTION_ONE = 1.0f;
  private static final float SECTION_TWO = 2.0f;
   
}
