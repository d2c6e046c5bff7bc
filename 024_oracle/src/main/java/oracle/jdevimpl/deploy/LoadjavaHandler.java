package oracle.jdevimpl.deploy;

import java.awt.event.ActionListener;

import javax.swing.JMenu;

import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.dt.ConnectionEditor;
import oracle.jdeveloper.deploy.common.ConnectionDefault;
import oracle.jdeveloper.deploy.dt.DeployMenuItem;

/**
 * The database connections a profile loaded with loadjava (a stored-procedure profile) deploys
 * to: the vendor's database connections (JDBC, the vendor's driver) in its deploy menus, and a
 * new one defined in the connection editor.
 */
final class LoadjavaHandler
{
  /** The connection types loadjava deploys through. */
  private static final String[] LOADJAVA_TYPES = { "JDBC" };

  private LoadjavaHandler()
  {
  }

  /**
   * Updates the most-recent item and the Deploy To submenu for the profile, offering the vendor's
   * database connections.
   */
  static void updateMostRecent(ConnectionDefault profile,
                               DeployMenuItem mostRecent,
                               JMenu deployToMenu,
                               DeployMenuItem newConnection,
                               ActionListener deployAction)
  {
    ConnectionUpdater cu = new ConnectionUpdater(mostRecent, deployToMenu, newConnection,
                                                 LOADJAVA_TYPES, true);
    cu.updateUI(profile, deployAction);
  }

  /**
   * Defines a new database connection in the connection editor; null when none was made.
   */
  static ConnectionDescriptor doDefineNewLoadjavaConnection()
  {
    ConnectionEditor connEditor = new ConnectionEditor();
    boolean result = connEditor.runConnectionEditor(null, 1, LOADJAVA_TYPES);
    return result ? connEditor.getConnectionDescriptor() : null;
  }
}
