package oracle.jdeveloper.samples.extension.basic20;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;

import javax.swing.Icon;
import javax.swing.JMenuItem;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.model.DeployableTextNode;
import oracle.ide.model.Element;
import oracle.ide.navigator.NavigatorManager;

//
//
//  Name2ClipBoard sample add-in class
//  ==================================
//  This sample plugin yeilds an easy command for
//  getting a full resource object name to clipboard.


public final class Name2ClipBoard
  implements Controller, Addin
{
  public static final int NAME_2_CLIP_CMD_ID =
                               Ide.findOrCreateCmdID("ExtSamples.NAME_2_CLIP_CMD_ID");
  /**
   * Filled on first use by initialize and reused for the second registration.
   */
  private static Class deployableTextNodeClass;

  /**
   * Constructor for Name2ClipBoard.
   */
  public Name2ClipBoard()
  {
    super();
  }

  public boolean handleEvent(IdeAction action, Context context)
  {
    int cmdId = action.getCommandId();

    String msg = null;

    //  We retrieve the element, the ObJECT the action context is associated with,
    //  and use getLongLabel() method to get the full name of the java object.

    if (cmdId == NAME_2_CLIP_CMD_ID)
    {
      Element element = (context == null) ? null : context.getElement();
      if (element instanceof DeployableTextNode) {
        // The menu is registered only for DeployableTextNode nodes. Only such an element is cast
        // to that type to get its long label.
        DeployableTextNode dtn = (DeployableTextNode)element;
        msg = dtn.getLongLabel();
      }
    }
    //Our job is done here, so stick it into the clipboard
    if (msg != null)
    {
      // Puts the label on the system clipboard. A null owner means no notification is sent when
      // the contents are later replaced.
      Clipboard cp =  Toolkit.getDefaultToolkit().getSystemClipboard();
      cp.setContents(new StringSelection(msg),null);
      // True only when a label was copied. With no element, the event is reported as not handled.
      return true;
    }



    return false;
  }

  //  We enable the menu if an element is available for
  //  the given context.

  public boolean update(IdeAction action, Context context)
  {
    int cmdId = action.getCommandId();


    if (cmdId == NAME_2_CLIP_CMD_ID)
    {
      // Enabled only when the context carries a DeployableTextNode element.
      action.setEnabled(enableElementInfo(context)
                        && context.getElement() instanceof DeployableTextNode);
      return true;
    }

    return false;
  }

  // Register the menu items in the Navigator and Explorer context menus
  public void initialize()
  {
    JMenuItem      menuItem;
    ctxMenuListener ctxListener;
    Class          matchingNodeType;                                 //  Matches DeployableTextNode nodes
    String         actionCaption;


    //  Context menu registration for Navigator

    actionCaption = "Send file name to clipboard";
    menuItem = doCreateMenuItem
                   ((Controller)this, actionCaption, new Integer('f'));
    ctxListener = new ctxMenuListener(menuItem);
    // Looks up the class by name once and caches it. The Explorer registration below then gets the
    // same Class object.
    matchingNodeType = (deployableTextNodeClass == null)
                          ? (deployableTextNodeClass =
                               classForName("oracle.ide.model.DeployableTextNode"))
                          : deployableTextNodeClass;
    NavigatorManager.getWorkspaceNavigatorManager().
      addContextMenuListener(ctxListener, matchingNodeType);


    //  Context menu registration for Explorer
    actionCaption = "Send file name to clipboard";
    menuItem = doCreateMenuItem
                   ((Controller)this, actionCaption, new Integer('f'));
    ctxListener = new ctxMenuListener(menuItem);
    matchingNodeType = (deployableTextNodeClass == null)
                          ? (deployableTextNodeClass =
                               classForName("oracle.ide.model.DeployableTextNode"))
                          : deployableTextNodeClass;
    ExplorerManager.getExplorerManager().getContextMenu().
      addContextMenuListener(ctxListener, matchingNodeType);


  }

  //  Helper beast for create JMenuItems in given states
  private static JMenuItem doCreateMenuItem(Controller ctrlr, String menuLabel, Integer mnemonic)
  {
    IdeAction actionTM;           //  Toolbar action
    JMenuItem menuItem;           //  Menu item

    Icon icon=null;
    String accelerator = null;
    String cmdClass = null;

    // Both menu items share NAME_2_CLIP_CMD_ID, so a single branch in handleEvent serves them.
    actionTM =  IdeAction.get(NAME_2_CLIP_CMD_ID, cmdClass,
                  menuLabel, accelerator, mnemonic, icon, null, true);
    actionTM.addController(ctrlr);

    menuItem = Ide.getMenubar().createMenuItem(actionTM);
    return menuItem;
  }

  /**
   * True only for a non-null context that has an element.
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

      // Adds the same item instance whenever the popup has a context.
      popup.add(menuItem);
    }

    //  Action is beed performed, or the user changed their mind
    //  Nothing to do if this sample
    public void menuWillHide(ContextMenu popup)
    { }

    public boolean handleDefaultAction(Context context)
    { return false; }

  }

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError. Callers need no try
   * block, and a missing class aborts the caller with an Error.
   */
  static Class classForName(String className) {
      try {
        return Class.forName(className);
      } catch (ClassNotFoundException exc) {
         throw new NoClassDefFoundError(exc.getMessage());
      }
  }

}
