/*
 * Plugs the constraints window into the IDE. initialize registers this object as the dock
 * station's factory for the window ID, builds the shared view action from ConstraintsArb
 * resources, puts it in the View menu and loads keyboard accelerators. install docks the singleton
 * ConstraintsWindow, and getDockable hands back that same instance whatever view ID is asked for.
 * initialize has to run before getAction, which otherwise returns null.
 */
package oracle.jdevimpl.uieditor.constraints;

import javax.swing.JMenuItem;

import oracle.ide.Addin;
import oracle.ide.AddinManager;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.docking.DockableFactory;
import oracle.ide.docking.DockingParam;
import oracle.ide.inspector.InspectorManager;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.layout.ViewId;
import oracle.jdeveloper.JDeveloperMenuConstants;

public class ConstraintsDockableFactory implements DockableFactory, Addin
{

  /**
   * Static, so every instance shares it, and it is set only in initialize.
   */
  private static IdeAction CONSTRAINTS_ACTION;

  public ConstraintsDockableFactory() {
    super();
  }

  public void initialize()
  {
    // register the factory
    DockStation.getDockStation().registerDockableFactory(
      ConstraintsWindow.CONSTRAINTS_WINDOW_ID, this);

    AddinManager mgr = AddinManager.getAddinManager();

    // Label, mnemonic and icon are taken from the bundle by index, so changing the ConstraintsArb
    // table changes the menu entry.
    CONSTRAINTS_ACTION = IdeAction.get(ConstraintsWindow.CONSTRAINTS_CMD_ID,
                                       mgr.getCommand(ConstraintsWindow.CONSTRAINTS_CMD_ID,
                                                      null),
                                       ConstraintsArb.getString(ConstraintsArb.CONSTRAINTS),
                                       IdeMainWindow.ACTION_CATEGORY_VIEW,
                                       ConstraintsArb.getInteger(ConstraintsArb.MNEMONIC),
                                       ConstraintsArb.getInstance(),
                                       ConstraintsArb.ICON,
                                       null, true);

    CONSTRAINTS_ACTION.addController(ConstraintsController.getInstance());

    Menubar menubar = Ide.getMenubar();

    JMenuItem menuItem = menubar.createMenuItem(CONSTRAINTS_ACTION,
                                                JDeveloperMenuConstants.WEIGHT_VIEW_CONSTRAINTS);

    menubar.add(menuItem, MenuManager.getJMenu("View"),
                JDeveloperMenuConstants.SECTION_VIEW_SUPPORTING);
    
    // Accelerator definitions are read from an XML resource found through this class's loader, so
    // the file must sit on the same classpath as this class.
    KeyStrokeContextRegistry ksReg = Ide.getKeyStrokeContextRegistry();
    ksReg.addAcceleratorDefinitionFile(getClass().getClassLoader(), 
                                       "oracle/jdevimpl/uieditor/constraints/accelerators.xml");
  }

  public void install() {
    // create our window
    ConstraintsWindow constraintsWindow = ConstraintsWindow.getInstance();

    // get a relative dockable
    Dockable relativeDockable = null;
    InspectorManager mgr = InspectorManager.getInspectorManager();
    if (mgr != null) {
      relativeDockable = mgr.getLastView();
    }

    // dock beside the last inspector view if there is one
    DockStation sta = DockStation.getDockStation();
    DockingParam param = new DockingParam();
    // When there is an inspector view, the window is docked relative to it. With no inspector
    // manager or no last view, a fixed position is used instead.
    if (relativeDockable != null) {
      param.setPosition(relativeDockable, 4);
    } else {
      param.setPosition(1);
    }

    sta.dock(constraintsWindow, param);
  }

  public Dockable getDockable(ViewId perspectiveViewId)
  {
    return ConstraintsWindow.getInstance();
  }

  public IdeAction getAction() {
    return CONSTRAINTS_ACTION;
  }
}
