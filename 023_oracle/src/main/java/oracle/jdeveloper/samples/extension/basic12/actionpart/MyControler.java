/*
 * Puts a "View new Dockable" item in the IDE's View menu and, when it is chosen, makes the
 * add-in's dockable window visible. The action and its command id are instance fields, which Java
 * initializes before the constructor body runs, so the constructor can register this controller on
 * VIEW_ACTION and build the menu item from it.
 */
package oracle.jdeveloper.samples.extension.basic12.actionpart;

import javax.swing.Icon;
import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.jdeveloper.samples.extension.basic12.AnAddin;
import oracle.jdeveloper.samples.extension.basic12.dockablepart.MyDockableFactory;

/**
 * MyControler.
 *
 * Adds a menu item to the View menu; selecting it makes the MyDockable
 * visible in the DockStation.
 *
 */


public class MyControler implements Controller {


  public MyControler() {

    /** Add in the view window menu a menuItem */
    VIEW_ACTION.addController(this);
    Menubar menubar = Ide.getMenubar();
    JMenuItem menuView = menubar.createMenuItem(VIEW_ACTION);
    MenuManager.getJMenu("View").add(menuView);
  }

  public boolean handleEvent(IdeAction action, Context context) {
    int cmdId = action.getCommandId();
    if(cmdId == VIEW_CMD_ID) {
        // Relies on AnAddin having set its instance and created the factory in initialize before
        // it constructs this controller.
        AnAddin addin = AnAddin.getInstance();
         MyDockableFactory myDockableFactory = addin.getFactory();
        // getMyDockable creates the dockable on first use, so the first View click may be the one
        // that creates it.
        Dockable dockable = myDockableFactory.getMyDockable();
        DockStation dockStation = DockStation.getDockStation();
        dockStation.setDockableVisible(dockable, true);
        return true;
    }
    return false;
  }

  /**
   * Returns true for every command and never changes the enabled state, so the item stays in its
   * initial state.
   */
  public boolean update(IdeAction action, Context context) {
    return true;
  }

  private int VIEW_CMD_ID = Ide.findOrCreateCmdID("VIEW_MYDOCKABLE_CMD_ID");
  private IdeAction VIEW_ACTION =
      IdeAction.get(VIEW_CMD_ID,
                    (String)null,
                    "View new Dockable",
                    IdeMainWindow.ACTION_CATEGORY_VIEW,
                    (Integer)null,
                    (Icon)null,
                    null ,
                    true);
}
