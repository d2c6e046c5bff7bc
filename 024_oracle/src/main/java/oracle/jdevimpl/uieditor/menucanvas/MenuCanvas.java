/*
 * Implements a UI-editor canvas for designing menus. It wraps a MenuDesigner component, which is
 * created once a context with an editor is set, and it passes model and selection changes on to
 * that component. A toolbar is loaded lazily from a manifest. A static initializer registers five
 * menu-editing actions with the model factory for the designer model class, and menuWillShow adds
 * the matching context-menu items according to the selected item. Executing and updating those
 * commands is left to the shared MenuController, which compares against the same command ids.
 */
package oracle.jdevimpl.uieditor.menucanvas;

import java.awt.Component;

import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.Toolbar;
import oracle.ide.help.HelpInfo;
import oracle.ide.view.View;
import oracle.ide.view.ViewSelectionEvent;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.cmt.CmtModel;
import oracle.jdeveloper.uieditor.AbstractCanvas;
import oracle.jdeveloper.uieditor.ModelFactory;
import oracle.jdeveloper.uieditor.UIManager;

public final class MenuCanvas extends AbstractCanvas {

  /**
   * Command ids are looked up or created by name, so MenuController can recognize these exact
   * values when it dispatches and updates commands.
   */
  public final static int INSERT_ITEM_CMD_ID =
                          Ide.findOrCreateCmdID("MenuCanvas.INSERT_ITEM_CMD_ID");
  public final static int INSERT_POPUP_CMD_ID =
                          Ide.findOrCreateCmdID("MenuCanvas.INSERT_POPUP_CMD_ID");
  public final static int INSERT_SEPARATOR_CMD_ID =
                          Ide.findOrCreateCmdID("MenuCanvas.INSERT_SEPARATOR_CMD_ID");
  public final static int TOGGLE_CHECKED_CMD_ID =
                          Ide.findOrCreateCmdID("MenuCanvas.TOGGLE_CHECKED_CMD_ID");
  public final static int TOGGLE_ENABLED_CMD_ID =
                          Ide.findOrCreateCmdID("MenuCanvas.TOGGLE_ENABLED_CMD_ID");

  /**
   * These menu items are shared by every canvas instance: the first context menu that needs them
   * creates them, and later menus reuse them.
   */
  public static JMenuItem INSERT_ITEM_ITEM;
  public static JMenuItem INSERT_POPUP_ITEM;
  public static JMenuItem INSERT_SEPARATOR_ITEM;
  public static JMenuItem TOGGLE_CHECKED_ITEM;
  public static JMenuItem TOGGLE_ENABLED_ITEM;

  /**
   * Set by the static initializer. Registration stops at the first exception, so any action after
   * the failing one stays null.
   */
  static IdeAction INSERT_ITEM_ACTION;
  static IdeAction INSERT_POPUP_ACTION;
  static IdeAction INSERT_SEPARATOR_ACTION;
  static IdeAction TOGGLE_CHECKED_ACTION;
  static IdeAction TOGGLE_ENABLED_ACTION;

  private static final String TOOLBAR_ID = "MenuCanvas.Toolbar";

  private MenuDesigner gui;
  private Toolbar toolbar;

  /**
   * Caches the designer model class that the static initializer uses to look up the model factory.
   */
  private static Class menuDesignerModelClass;

  /**
   * Clearing the toolbar makes getToolbar build it again on first request.
   */
  void initialize() {
    toolbar = null;
  }

  public MenuCanvas() {
    initialize();
  }

  /**
   * The designer needs both the context and a non-null editor, so it is created here rather than
   * in the constructor. It is created at most once; later context changes keep the existing
   * designer.
   */
  public void setContext(Context newContext) {
    super.setContext(newContext);
    // Create visual elements AFTER the context is set.
    if (gui == null && editor != null) {
      gui = new MenuDesigner(this);
    }
  }

  public HelpInfo getHelpInfo() {
    HelpInfo info = new HelpInfo("f1_ideuieditormenu_html");
    info.setContext(getContext());
    return info;
  }

  public Controller getController() {
    return MenuController.getInstance();
  }

  /**
   * The new selection goes to the designer first. When the UI editor is not the main window's last
   * active view, the toolbar of the context's view is also refreshed here. The superclass handling
   * always runs last, even while gui is null.
   */
  public void viewSelectionChanged(ViewSelectionEvent evt) {
    if (gui != null) {
      gui.changeSelection(evt.getSelection());
      if (Ide.getMainWindow().getLastActiveView() != getUIEditor()) {
        Context context = getContext();
        if (context != null) {
          View ideView = context.getView();
          if (ideView != null) {
            updateToolbarActions(ideView.getToolbar());
          }
        }
      }
    }
    super.viewSelectionChanged(evt);
  }

  /**
   * A null model clears the designer's target. Before the designer exists, the call is ignored.
   */
  public void setModel(CmtModel model) {
    if (gui != null) {
      gui.setTarget(model != null ? model.getRoot() : null);
    }
  }

  /**
   * Returns null until setContext has created the designer.
   */
  public CmtModel getModel() {
    return gui != null ? gui.getModel() : null;
  }

  public Component getGUI() {
    return gui;
  }

  /**
   * Synchronized so that concurrent callers share a single toolbar. While editor is null it
   * returns null and builds nothing, so a later call can still create the toolbar.
   */
  public synchronized Toolbar getToolbar() {
    if (toolbar == null && editor != null) {
      toolbar = new Toolbar();
      loadManifestToolbar(TOOLBAR_ID, toolbar, editor);
    }
    return toolbar;
  }

  /**
   * Only reacts to context menus raised over this canvas's own editor view while an item is
   * selected. A top-level item gets only Insert Item. A separator or blank child item also gets
   * Insert Separator. A child item with a popup gets Toggle Enabled as well, and a plain child
   * item gets all five entries.
   */
  public void menuWillShow(ContextMenu cMenu) {
    Context context = cMenu.getContext();
    View view = context != null ? context.getView() : null;
    if (view != editor) return;

    Item item = gui.getSelectedItem();
    if (item == null) return;
    
    // Only the first item is tested, because all five items are created together in this block.
    if (INSERT_ITEM_ITEM == null) {
      INSERT_ITEM_ITEM = cMenu.createMenuItem(INSERT_ITEM_ACTION,
                                              JDeveloperMenuConstants.WEIGHT_JAVA_UI_DESIGN_INSERT_MENU);
      INSERT_SEPARATOR_ITEM = cMenu.createMenuItem(INSERT_SEPARATOR_ACTION,
                                                  JDeveloperMenuConstants.WEIGHT_JAVA_UI_DESIGN_INSERT_SEPARATOR);
      INSERT_POPUP_ITEM = cMenu.createMenuItem(INSERT_POPUP_ACTION,
                                               JDeveloperMenuConstants.WEIGHT_JAVA_UI_DESIGN_INSERT_SUBMENU);
      TOGGLE_CHECKED_ITEM = cMenu.createMenuItem(TOGGLE_CHECKED_ACTION,
                                                 JDeveloperMenuConstants.WEIGHT_JAVA_UI_DESIGN_CHECKABLE);
      TOGGLE_ENABLED_ITEM = cMenu.createMenuItem(TOGGLE_ENABLED_ACTION,
                                                 JDeveloperMenuConstants.WEIGHT_JAVA_UI_DESIGN_ENABLED);
    }

    float contextMenuSection = JDeveloperMenuConstants.SECTION_DYNAMIC_CTXT_MENU;
    // The 0.001 offset puts the two toggle entries in their own section, directly after the insert
    // entries.
    float nextContextMenuSection = JDeveloperMenuConstants.SECTION_DYNAMIC_CTXT_MENU + 0.001F;
    cMenu.add(INSERT_ITEM_ITEM, contextMenuSection);
    if (!item.isToplevel()) {
      cMenu.add(INSERT_SEPARATOR_ITEM, contextMenuSection);
      if (!(item instanceof EditMenuItemSeperator) && !item.isBlank()) {
        if (item.getPopup() == null) {
          cMenu.add(INSERT_POPUP_ITEM, contextMenuSection);
          cMenu.add(TOGGLE_CHECKED_ITEM, nextContextMenuSection);
        }
        cMenu.add(TOGGLE_ENABLED_ITEM, nextContextMenuSection);
      }

    }
    
  }

  static {
    // Loads the designer model class by name and caches it, so the factory lookup below can use
    // it.
    Class clazz = menuDesignerModelClass;
    if (clazz == null) {
      clazz = loadClass("oracle.jdevimpl.uieditor.menucanvas.MenuDesignerModel");
      menuDesignerModelClass = clazz;
    }
    // Each action is registered on this factory together with its command id, resource label,
    // mnemonic, icon and menu weight.
    ModelFactory factory = UIManager.getFactory(clazz);
    // Any exception during registration is discarded, which leaves the remaining actions
    // unregistered.
    try {
      INSERT_ITEM_ACTION = factory.registerAction(INSERT_ITEM_CMD_ID,
                                                  Res.getString(Res.insertMenuItem),
                                                  Res.getInteger(Res.insertMenuItemMnemonic),
                                                  Res.getIcon(Res.insertMenuItemIcon),
                                                  0,
                                                  JDeveloperMenuConstants.WEIGHT_JAVA_UI_DESIGN_INSERT_MENU,
                                                  Float.MAX_VALUE);
      INSERT_POPUP_ACTION = factory.registerAction(INSERT_POPUP_CMD_ID,
                                                   Res.getString(Res.insertPopup),
                                                   Res.getInteger(Res.insertPopupMnemonic),
                                                   Res.getIcon(Res.insertPopupIcon),
                                                   0,
                                                   JDeveloperMenuConstants.WEIGHT_JAVA_UI_DESIGN_INSERT_SUBMENU,
                                                   Float.MAX_VALUE);
      INSERT_SEPARATOR_ACTION = factory.registerAction(INSERT_SEPARATOR_CMD_ID,
                                                       Res.getString(Res.insertSeparator),
                                                       Res.getInteger(Res.insertSeparatorMnemonic),
                                                       Res.getIcon(Res.insertSeparatorIcon),
                                                       0,
                                                       JDeveloperMenuConstants.WEIGHT_JAVA_UI_DESIGN_INSERT_SEPARATOR,
                                                       Float.MAX_VALUE);
      TOGGLE_CHECKED_ACTION = factory.registerAction(TOGGLE_CHECKED_CMD_ID,
                                                     Res.getString(Res.checkedMenuItem),
                                                     Res.getInteger(Res.checkedMenuItemMnemonic),
                                                     Res.getIcon(Res.checkedMenuItemIcon),
                                                     0,
                                                     JDeveloperMenuConstants.WEIGHT_JAVA_UI_DESIGN_CHECKABLE,
                                                     Float.MAX_VALUE);
      // The "Check" value marks the action as a checkable toggle. Its "State" is set later by
      // MenuController.update.
      TOGGLE_CHECKED_ACTION.putValue("Check", Boolean.TRUE);
      TOGGLE_ENABLED_ACTION = factory.registerAction(TOGGLE_ENABLED_CMD_ID,
                                                     Res.getString(Res.enabledMenuItem),
                                                     Res.getInteger(Res.enabledMenuItemMnemonic),
                                                     Res.getIcon(Res.enabledMenuItemIcon),
                                                     0,
                                                     JDeveloperMenuConstants.WEIGHT_JAVA_UI_DESIGN_ENABLED,
                                                     Float.MAX_VALUE);
      TOGGLE_ENABLED_ACTION.putValue("Check", Boolean.TRUE);
    } catch (Exception ex) {
    }
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, which is an Error. In the static block
   * this call sits outside the try, so a missing class makes class initialization fail.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
