package oracle.jdeveloper.samples.extension.basic12.dockablepart;

import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.docking.DockableFactory;
import oracle.ide.docking.DockingParam;
import oracle.ide.layout.ViewId;

/**
 * MyDockableFactory.
 *
 * This factory registers itself with the DockStation and, when
 * install is called, docks the MyDockable.
 *
 */

public final class MyDockableFactory implements DockableFactory {
  /**
   * Registers this factory with the DockStation.
   */
  public MyDockableFactory() {
    DockStation dockStation = DockStation.getDockStation();
    // The DockStation asks this factory for dockables of FAMILY through getDockable.
    dockStation.registerDockableFactory(FAMILY, this);
  }

  /**
   * install.
   */
  public void install() {
    System.out.println("MyDockableFactory.install()");
    /**
     * Dock the MyDockable
     */
    DockStation dockStation = DockStation.getDockStation();
    DockingParam dp = new DockingParam();
    dp.setPosition(3);
    dockStation.dock(getMyDockable(), dp);
  }

  /**
   * getDockable.
   * @param viewId
   * @return the MyDockable if viewId is its view id, otherwise null
   */
  public Dockable getDockable(ViewId viewId) {
    Dockable dockable;
    // Only MyDockable's own view id maps to a dockable; any other id, including null, gives null.
    if(MyDockable.VIEW_ID.equals(viewId))
        dockable = getMyDockable();
    else
        dockable = null;
    return dockable;
  }

  /**
   * getMyDockable.
   * @return the MyDockable, created on first use
   */
  public MyDockable getMyDockable() {
    // Created once and reused, so install and the View menu act on the same window.
    if(_myDockable == null)
        _myDockable = new MyDockable();
    return _myDockable;
  }

 private MyDockable _myDockable;
 public static final String FAMILY = "MyDockable";
}
