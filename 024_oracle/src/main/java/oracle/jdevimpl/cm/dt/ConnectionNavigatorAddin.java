package oracle.jdevimpl.cm.dt;

import oracle.ide.Addin;
import oracle.ide.Ide;
import oracle.ide.model.Connections;
import oracle.ide.model.IdeSystem;
import oracle.ide.navigator.NavigatorManager;
import oracle.ideimpl.navigator.ConnectionNavigatorManager;

/**
 * This addin makes sure that a "Connections" node exists in the IDE
 * system and installs the connection navigator manager.
 */
public final class ConnectionNavigatorAddin implements Addin {

  /**
   * A Connections node is added only when none exists, so repeated initialization does not create
   * duplicates.
   */
  public void initialize() {
    IdeSystem system = Ide.getSystem();
    Class cls = connectionsClass;
    if (cls == null) {
      cls = loadClass("oracle.ide.model.Connections");
      connectionsClass = cls;
    }
    Object connectionsObj = system.getChild(cls);
    if (connectionsObj == null) {
      Connections connections = new Connections();
      system.add(connections);
    }
    // The manager is initialized before it is registered, so lookups never see an uninitialized
    // manager.
    NavigatorManager connNavMgr = new ConnectionNavigatorManager();
    connNavMgr.initialize();
    NavigatorManager.setConnectionNavigatorManager(connNavMgr);
  }
  private static Class connectionsClass;
  /**
   * ClassNotFoundException is rethrown as NoClassDefFoundError, so callers need no catch.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Convert the exception to a linkage error.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
