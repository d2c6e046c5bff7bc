package oracle.jdeveloper.samples.extension.basic2;

import javax.swing.Icon;
import javax.swing.JMenuItem;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.log.LogManager;
import oracle.ide.model.Element;
import oracle.ide.navigator.NavigatorManager;

//
//
//  ClassSpy sample add-in class
//  ==================================
//  This sample plugin shows you the Java Class name to given
//  context object the class is associated with.


public final class ClassSpy
  implements Controller, Addin
{
  /**
   * Both handleEvent and update compare against this named command ID.
   */
  public static final int ELEMENT_CLASS_CMD_ID =
                               Ide.findOrCreateCmdID("ClassSpy.ELEMENT_CLASS_CMD_ID");

  /**
   * Constructor for ClassSpy.
   */
  public ClassSpy()
  {
    super();
  }

  public boolean handleEvent(IdeAction action, Context context)
  {
    int cmdId = action.getCommandId();

    String msg = null;

    //  We retrieve the element, the class the action context is associated with,
    //  and use Java Reflection to get the name of the received java object.

    if (cmdId == ELEMENT_CLASS_CMD_ID)
    {
      // A null context or a context without an element leaves msg null.
      Element element = (context == null) ? null : context.getElement();
      if (element != null)
        msg = "Element class : " + element.getClass().getName();
    }

    // The message goes to the log and the status bar only when an element was found. Otherwise the
    // event is reported as not handled.
    if (msg != null)
    {
      logMessage(msg);
      Ide.getStatusBar().setText(msg); // show in the statusbar too
      return true;
    }

    return false;
  }

  //  We enable the menu if an element is available for
  //  the given context.

  public boolean update(IdeAction action, Context context)
  {
    int cmdId = action.getCommandId();


    //  There is only one command registered in this plugin.

    if (cmdId == ELEMENT_CLASS_CMD_ID)
    {
      // The action is enabled only when the context carries an element.
      action.setEnabled(enableElementInfo(context));
      return true;
    }

    return false;
  }

  /**
   * Each of the three context menus gets its own menu item and listener. A Swing component can sit
   * in only one container at a time, so a single shared item would move between menus.
   */
  public void initialize()
  {
    JMenuItem menuItem;
    ctxMenuListener ctxListener;
    Class matchingNodeType;                         //  Matches all nodes
    String actionCaption;


    //  Context menu registration for Navigator
    actionCaption = "Invoke Class Spy...";
    menuItem = doCreateMenuItem
                   ((Controller)this, actionCaption, new Integer('I'));
    ctxListener = new ctxMenuListener(menuItem);
    // A null node type registers the listener for every node.
    matchingNodeType = null;
    NavigatorManager.getWorkspaceNavigatorManager().
      addContextMenuListener(ctxListener, matchingNodeType);
    //  Context menu registration for Explorer
    actionCaption = "Invoke Class Spy...";
    menuItem = doCreateMenuItem
                   ((Controller)this, actionCaption, new Integer('I'));
    ctxListener = new ctxMenuListener(menuItem);
    matchingNodeType = null;
    ExplorerManager.getExplorerManager().getContextMenu().
      addContextMenuListener(ctxListener, matchingNodeType);
    //  Context menu registration for file editor
    actionCaption = "Invoke Class Spy...";
    menuItem = doCreateMenuItem
                   ((Controller)this, actionCaption, new Integer('I'));
    ctxListener = new ctxMenuListener(menuItem);
    matchingNodeType = null;                        //  Matches all nodes
    EditorManager.getEditorManager().getContextMenu().
      addContextMenuListener(ctxListener, matchingNodeType);
  }

  //  Helper beast for create JMenuItems in given states
  private static JMenuItem doCreateMenuItem(Controller ctrlr, String menuLabel, Integer mnemonic)
  {
    IdeAction actionTM;           //  Toolbar action
    JMenuItem menuItem;           //  Menu item

    Icon icon = null;


    String accelerator = null;
    String cmdClass = null;

    // All three items share ELEMENT_CLASS_CMD_ID, so a single branch in handleEvent serves every
    // menu.
    actionTM =  IdeAction.get(ELEMENT_CLASS_CMD_ID, cmdClass,
                  menuLabel, accelerator, mnemonic, icon, null, true);
    // Attaches this controller to the action so its handleEvent and update methods see the
    // command.
    actionTM.addController(ctrlr);

    menuItem = Ide.getMenubar().createMenuItem(actionTM);
    return menuItem;
  }

  private static final void logMessage(String msg)
  {
    // Opens the log window before writing, so the message is visible.
    LogManager.getLogManager().showLog();
    LogManager.getLogManager().getMsgPage().log(msg + "\n");
  }

  /**
   * True only for a non-null context that has an element. Used to enable or disable the command.
   */
  static boolean enableElementInfo(Context context)
  {
    Element element = (context != null) ? context.getElement() : null;
    return (element != null);
  }

  /**
   * A helper guy, helps to avoid the too many anonymous class creations.
   */
  private static final class ctxMenuListener
    implements ContextMenuListener
  {
    private JMenuItem menuItem;    // will be added as a "hook"

    ctxMenuListener(JMenuItem ctxMenuItem)
    {
      super();
      this.menuItem = ctxMenuItem;
    }

    //  The context menu popped up somewhere and the user is waiting for ...
    public void menuWillShow(ContextMenu popup)
    {
      // It can happen that the popup.getContext() returns with null
      // if the event happened in an unconventional space.
      Context context = (popup == null) ? null : popup.getContext();


      if (context == null)
        return;

      // Adds the same menu item instance every time this popup shows. Nothing is added when the
      // popup has no context.
      popup.add(menuItem);
    }

    //  Action is beed performed, or the user changed their mind
    //  Nothing to do if this sample
    public void menuWillHide(ContextMenu popup)
    { }

    public boolean handleDefaultAction(Context context)
    {
      // No default action is taken for any context.
      return false;
    }

  }
}
