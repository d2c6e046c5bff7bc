/*
 * Adds a "What's selected" entry to the editor's context menu while a text node is being edited.
 * When the entry is chosen, it writes the selected text, the line count and the selection offsets
 * to the Log page and sets a status bar message. initialize creates the menu item and registers
 * ctxMenuListener on the editor manager's context menu, which adds the item each time that menu
 * opens. update enables the action only for a non-empty selection, and handleEvent delegates the
 * logging to addinSkill. Every pane lookup goes through getCurrentEditorPane, which also stores
 * its result in the shared static currEditorPane.
 */
package oracle.jdeveloper.samples.extension.basic13;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.find.FindableEditor;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorManager;
import oracle.ide.log.LogManager;
import oracle.ide.model.DeployableTextNode;
import oracle.ide.model.Element;
import oracle.ide.view.View;
import oracle.javatools.editor.BasicEditorPane;

/**
 * CodePaneAddin.
 *
 * Adds a "What's selected" item to the editor context menu when a text
 * node is being edited and some text is selected; the selection and some
 * editor information are written to the Log page.
 *
 */

public final class CodePaneAddin implements Controller, Addin {

  //----------------------------------------------------------------------------            
  // Command Constants
  //----------------------------------------------------------------------------            
  public static final int CODE_PANE_ADDIN_CMD_ID
     = Ide.findOrCreateCmdID("ExtensionSamples.CODE_PANE_ADDIN_CMD_ID");

  /**
   * Mnemonic 's' and a null icon name, so the item has no icon.
   */
  public void initialize() {
    JMenuItem rclickMenuItem =  doCreateMenuItem(this, CODE_PANE_ADDIN_CMD_ID,
                                                 "What's selected",
                                                 new Integer('s'), null);

    ctxMenuListener ctxListener = new ctxMenuListener(rclickMenuItem, CODE_PANE_ADDIN_CMD_ID);
    EditorManager.getEditorManager().getContextMenu().addContextMenuListener(ctxListener);
  }

  /**
   * Each call looks the pane up again from the given context; the latest result is kept in
   * currEditorPane.
   */
  static BasicEditorPane currEditorPane = null;
  /**
   * Yields null when the context is null or its view is not a FindableEditor; otherwise it returns
   * the editor's focused pane, which may itself be null.
   */
  static BasicEditorPane getCurrentEditorPane(Context context) {
    BasicEditorPane editorPane = null;

    if (context != null) {
      View view = context.getView();

      FindableEditor findableEditor = null;
      if (view instanceof FindableEditor) {
        findableEditor = (FindableEditor) view;
      }

      if (findableEditor != null) {
       editorPane = findableEditor.getFocusedEditorPane();
      }
    }
    // Overwritten on every call, including with null, so it reflects only the most recent lookup.
    currEditorPane = editorPane;
    return currEditorPane;
  }

  private static boolean shouldMenuBeEnabled(Context context) {

    BasicEditorPane editor = getCurrentEditorPane(context);
    // A selection exists only when start is strictly below end; a bare caret at offset 10 gives
    // start 10 and end 10, which disables the action.
    return editor != null &&
      ((editor.getSelectionStart()) < (editor.getSelectionEnd()));
  }

  /**
   * addinSkill.
   *
   * if some text is selected in the current editor pane then
   * display this selection in the Log Page and some information like
   * the Line count, start position and end position
   *
   * @param context
   * @return true if a non-blank selection was logged
   */

  private boolean addinSkill(Context context) {
    boolean _ret = false;
    BasicEditorPane editor = getCurrentEditorPane(context);
    if (editor != null) {
      try {
        String selectionText = editor.getSelectedText();
        // Whitespace-only selections such as "  " trim to length 0 and are not logged.
        if (selectionText.trim().length() > 0) {
          LogManager.getLogManager().showLog();
          LogManager.getLogManager().getMsgPage().log("You've selected:[" +
                                                      selectionText + "]\n");

          int lc = editor.getLineCount();
          int ss = editor.getSelectionStart();
          int se = editor.getSelectionEnd();
          // For example, a 40-line file with offsets 12 to 17 selected logs "LineCount     :40",
          // "SelectionStart:12" and "SelectionEnd  :17" on separate lines.
          LogManager.getLogManager().getMsgPage().log("LineCount     :" +
                                                      Integer.toString(lc) +
                                                      "\n" +
                                                      "SelectionStart:" +
                                                      Integer.toString(ss) +
                                                      "\n" +
                                                      "SelectionEnd  :" +
                                                      Integer.toString(se) +
                                                      "\n");
          _ret = true;
        } else {
          _ret = false;
        }
      } catch (java.lang.Exception ex) {
        // Any exception is printed and _ret stays false, so the caller treats it as nothing
        // logged.
        ex.printStackTrace();
      }
    }

    return _ret;
  }

  //----------------------------------------------------------------------------            
  // Controller code                                                                          
  //----------------------------------------------------------------------------            
  public boolean handleEvent(IdeAction action, Context context) {
    boolean bHandled = false;
    int cmdId = action.getCommandId();
    String msg = null;

    if (cmdId == CODE_PANE_ADDIN_CMD_ID) {
      // The command counts as handled even when nothing is logged; only the status text differs.
      bHandled = true;
      if (addinSkill(context)) {
        msg = "Google called";

      } else {
        msg = "Failed to call Google";
      }

    }

    if (msg != null) {
      Ide.getStatusBar().setText(msg);
    }
    return bHandled;
  }


  //----------------------------------------------------------------------------            
  // HMainWindow Action-related code                                                          
  //----------------------------------------------------------------------------            
  public boolean update(IdeAction action, Context context) {
    int cmdId = action.getCommandId();
    if ((cmdId == CODE_PANE_ADDIN_CMD_ID)) {
      // When the element is not a DeployableTextNode, the enabled state is left unchanged, but the
      // command is still claimed by returning true.
      if (isMenuAvailable( context )) {
        action.setEnabled(shouldMenuBeEnabled(context));
      }
      return true;
    }
    return false;
  }

  //----------------------------------------------------------------------------            
  // Menu Display for the ViewEditor
  //----------------------------------------------------------------------------            

  private static final class ctxMenuListener implements ContextMenuListener {

    private JMenuItem menuItem;
    private int nCmdID;

    ctxMenuListener(JMenuItem ctxMenuItem, int nCmdID) {
      menuItem = ctxMenuItem;
      this.nCmdID = nCmdID;
    }

    public void menuWillShow(ContextMenu popup) {
      // A null popup or a popup without a context leaves the menu untouched.
      Context context = (popup == null) ? null : popup.getContext();
      if (context == null) {
        return;
      }

      // The reference comparison restricts the item to the editor manager's own context menu.
      if (popup == EditorManager.getEditorManager().getContextMenu() &&
          isMenuAvailable( context )) {
                 
        BasicEditorPane editor = getCurrentEditorPane(context);
        String sel = (editor == null) ? null : editor.getSelectedText();          

        // The item is added whenever the pane returns any selected text, even one that trims to
        // empty; update then decides whether it is enabled.
        if (sel != null) {
          sel = sel.trim();
          if (nCmdID == CODE_PANE_ADDIN_CMD_ID ) {
            popup.add(menuItem);
          }
        }
      }
    }

    /**
     * Nothing is removed when the menu hides.
     */
    public void menuWillHide(ContextMenu popup) {
    }

    /**
     * Returning false leaves the default action to other listeners.
     */
    public boolean handleDefaultAction(Context context) {
      return false;
    }
  }

  private static JMenuItem doCreateMenuItem(Controller ctrlr, int cmdID,
                                                  String menuLabel,
                                                  Integer mnemonic,
                                                  String iconName) {
    // The icon is resolved as a resource relative to the controller's class; a null name means no
    // icon.
    Icon icon =
      (iconName == null) ? null : new ImageIcon(ctrlr.getClass().getResource(iconName));
    IdeAction actionTM =
      IdeAction.get(cmdID, null, menuLabel, null, mnemonic, icon, null,
                    true);
    actionTM.addController(ctrlr);
    return
      Ide.getMenubar().createMenuItem(actionTM);
  }

  //----------------------------------------------------------------------------            
  // util
  //----------------------------------------------------------------------------            

  public static boolean isMenuAvailable( Context context ) {

    boolean bAvail = false;

    // Only elements that are DeployableTextNode instances make the menu available; a null element
    // returns false.
    Element el = context.getElement();
    if( el != null ) {
      if( el instanceof DeployableTextNode ) {

        bAvail = true;

      }
    }

    return bAvail;
  }
}
