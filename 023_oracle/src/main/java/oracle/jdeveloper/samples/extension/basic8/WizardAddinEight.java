package oracle.jdeveloper.samples.extension.basic8;

import java.awt.Image;
import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.util.GraphicsUtils;
import oracle.ide.wizard.Wizard;

/*
 * Class demonstrating the use of a Wizard :
 * 1/ Wizards displays several informations to the user
 * 2/ It uses a context (from the Tools menu or the navigator popup menu command)
 * 3/ When finished, opens files in the editor
 * 4/ The user choices leads to a small code addition.
 */
public final class WizardAddinEight extends Wizard implements Controller, Addin {

  //===========================================================================
  
  public static final int WA_MENU_COMMAND_ID = Ide.createCmdID("WizardAddinMenu.WA_MENU_COMMAND");

  //===========================================================================
  
  /**
   * Get the menu label as a short description.
   */
  public String getShortLabel() {
    return "Generate a java class in the current JDeveloper Project";
  }

  /**
   * Available when the context has a project.
   *
   * @param context
   */
  public boolean isAvailable(Context context) {
    // This checks the project in the given context, whereas invoke and handleEvent check the
    // active project.
    return context != null  && context.getProject() != null;
  }

  //===========================================================================

  static Icon icon = null;

  /**
   * The icon is loaded once and shared through the static field. If the resource is missing, null
   * is returned and loading is tried again on the next call.
   */
  public Icon getIcon() {
    if (icon == null) {
      Image img = GraphicsUtils.loadFromResource( "16x16_Generic.gif" , getClass());
      if (img != null)
        icon = GraphicsUtils.createImageIcon(img);
      else
        System.err.println("16x16_Generic.gif not found in resource...");
    }
    return icon;
  }

  //===========================================================================

  /*
   * Runs the great wizard...
   * @param context
   *
   * @return true
   */
  public boolean invoke(Context context) {
    // Returns true even when no project is active, after the warning has been shown.
    if (Ide.getActiveProject() != null)
      new RealWizard(context);
    else
      JOptionPane.showMessageDialog(null,
        "Please select a Project",
        "Ooops",
        JOptionPane.WARNING_MESSAGE);
    return true;
  }

  //===========================================================================

  public void initialize() {

    Controller ctrlr = this;
    // Menu item in the Tools menu
    JMenuItem mi = doCreateMenuItem( ctrlr, "Invoke Great Wizard...", new Integer(KeyEvent.VK_W), "16x16_Generic.gif");
    JMenu mainMenu = MenuManager.getJMenu("Tools");
    mainMenu.add(mi);

    // Context menu from the Navigator Window
    ctrlr = this;
    // This item uses the same command id as the Tools menu item, so both are handled by update and
    // handleEvent here.
    JMenuItem rclickMi = doCreateMenuItem( ctrlr, "Invoke Great Wizard...", new Integer(KeyEvent.VK_W), "16x16_Generic.gif");
    ContextMenuListener  ctxMenuLstnr = new ctxMenuListener(rclickMi);

    // Where to plug the context menu new item :
    Class matchingNodeType = null;
    NavigatorManager.getWorkspaceNavigatorManager()
      .addContextMenuListener(ctxMenuLstnr, matchingNodeType);
  }

  /**
   * As the right  click Menu command is added on a navigator window. No special enablement criterias
   *
   * @param action
   * @param context
   */
  public boolean update(IdeAction action, Context context) {
    int cmdId = action.getCommandId();
    // The action is enabled only for this command. isMenuAvailable always returns true, so any
    // context enables it.
    if ((cmdId == WA_MENU_COMMAND_ID ) && isMenuAvailable(context)) {
      action.setEnabled(true);
      return true;
    }
    // Returning false leaves other commands to their own controllers.
    return false;
  }

  /**
   * Runs the wizard when the menu command is chosen.
   *
   * @param action
   * @param context
   */
  public boolean handleEvent(IdeAction action, Context context) {
    int cmdId = action.getCommandId();
    if (cmdId == WA_MENU_COMMAND_ID) {
      // The wizard needs an active project, since wizardFinished adds the new file to it.
      if (Ide.getActiveProject() != null)
        new RealWizard(context);
      else
        JOptionPane.showMessageDialog(null,
          "Please select a Project",
          "Ooops",
          JOptionPane.WARNING_MESSAGE);
      return true;
    }
    return false;
  }

  //===========================================================================

  /*
   * @param ctrlr Controller
   * @param menuLabel
   * @param mnemonic
   * @param iconName gif simple file name in the same folder than the WizardAddinEight, 16x16 preferred
   *
   * @return a JMenuItem ready to be inserted to some JMenu
   */
  private static JMenuItem doCreateMenuItem(
      Controller ctrlr, String menuLabel, Integer mnemonic, String iconName) {
    // The icon file is looked up next to the WizardAddinEight class, and that class is cached in
    // wizardAddinEightClass after the first lookup.
    Icon anIcon = new ImageIcon( (wizardAddinEightClass != null ? wizardAddinEightClass :(wizardAddinEightClass = classForName("oracle.jdeveloper.samples.extension.basic8.WizardAddinEight"))).getResource(iconName));
    String category = null;
    String cmdClass = null;
    IdeAction actionTM =
      IdeAction.get(WA_MENU_COMMAND_ID, cmdClass,
                    menuLabel, category, mnemonic, anIcon, null, true);
    actionTM.addController(ctrlr);
    return Ide.getMenubar().createMenuItem(actionTM);
  }

  //===========================================================================

  //--- ContextMenuListener -------------------------------------------------------
  private static final class ctxMenuListener implements ContextMenuListener {
    private JMenuItem menuItem;

    ctxMenuListener( JMenuItem ctxMenuItem ) { this.menuItem = ctxMenuItem; }

    public void menuWillShow( ContextMenu popup ) {
      // With no popup or context, nothing is added to the menu.
      Context context = popup==null?null:popup.getContext();
      if ( context==null ) return;
      if ( isMenuAvailable(context) ) popup.add( menuItem );
    }
    public void menuWillHide ( ContextMenu popup ) {}
    public boolean handleDefaultAction( Context context ) { return false; }
  }

  /**
   * Simple, ok for any context here...
   * 
   * @param context
   * @return true
   */
  public static boolean isMenuAvailable(Context context) {
    // The context is not checked, so the item shows in every navigator popup and the command is
    // always enabled.
    return true;
  }


  /**
   * Loads a class by name, turning a missing class into a NoClassDefFoundError.
   */
  static Class classForName(String pClassName) {
    // Same conversion as RealWizard.classForName: a missing class becomes a NoClassDefFoundError.
    try {
      return Class.forName(pClassName);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private static Class wizardAddinEightClass;
  
}
