/*
 * Adds a "Samples" menu with a "Show Dialog..." item to the IDE menu bar, and shows a one-page
 * dialog with a single text field when that item's command runs. initialize builds an IdeAction
 * for SHOW_DIALOG_CMD_ID with this object as its controller, so the IDE sends update and
 * handleEvent for that command back here. handleEvent writes either the entered text or a
 * cancellation notice to the Log page and the status bar. update keeps the action enabled.
 */
package oracle.jdeveloper.samples.extension.basic11;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.Menubar;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;
import oracle.ide.log.LogManager;

public final class ShowDialog implements Controller, Addin {

  //----------------------------------------------------------------------------              
  // Command Constants
  //----------------------------------------------------------------------------              
  public static final int SHOW_DIALOG_CMD_ID
     = Ide.findOrCreateCmdID("ExtensionSamples.SHOW_DIALOG_CMD_ID");

  //----------------------------------------------------------------------------              
  // Controller code                                                                            
  //----------------------------------------------------------------------------              

  public boolean handleEvent(IdeAction action, Context context) {
    int cmdId = action.getCommandId();
    String msg = null;
    
    // Only this add-in's own command opens the dialog; for any other id msg stays null and the
    // method reports the event as not handled.
    if (cmdId == SHOW_DIALOG_CMD_ID) {
      // Display the Dialog
      JTextField tf = new JTextField();
      JEWTDialog dlg = OnePageWizardDialogFactory.createJEWTDialog( tf, null, "Enter Something" );
      dlg.setDefaultButton( 1 );
      dlg.setOKButtonEnabled( true );

      // Help ID associated with this Dialog
      String topic = "sample_11_html";

      // Registers the help topic on the dialog's content component, so help asked for inside the
      // dialog resolves to that topic.
      HelpSystem.getHelpSystem().registerTopic( (JComponent) dlg.getContent(), topic );

      // Blocks until the dialog closes; true means it was closed with OK, and then the text
      // field's current contents are reported.
      boolean go = WizardLauncher.runDialog( dlg );

      if( go )
      {
        // Dialog closed with OK
        msg = "You've entered:" + tf.getText();
      }
      else
      {
        // Dialog closed with Cancel
        msg = "Operation has been canceled";
      }

    }

    // msg is set on both dialog outcomes, so returning true here means the command was consumed.
    if (msg != null) {
      logMessage(msg);
      Ide.getStatusBar().setText(msg);
      return true;
    }

    return false;
  }

  private static final void logMessage(String msg) {
    // Shows the log window first so the message is visible when it is appended to the message
    // page.
    LogManager.getLogManager().showLog();
    LogManager.getLogManager().getMsgPage().log( msg + "\n" );
  }
  //----------------------------------------------------------------------------
  // HMainWindow Action-related code
  //----------------------------------------------------------------------------
  static boolean enableElementInfo(Context context) {
    // Ignores the context and always returns true, so the action is never disabled.
    return true;
  }

  public boolean update(IdeAction action, Context context) {
    int cmdId = action.getCommandId();
    // Answers only for this command; returning false leaves other commands to their own
    // controllers.
    if (cmdId == SHOW_DIALOG_CMD_ID) {
      action.setEnabled(enableElementInfo(context));
      return true;
    }
    return false;
  }

  public void initialize() {
    Controller controller = this;
    JMenuItem mi = doCreateMenuItem(controller,
      "Show Dialog...", new Integer('D') );

    // Add to the Samples Menu of Type JMenu
    Menubar menuBar = Ide.getMenubar();
    // A new "Samples" menu is created and added on every call, so initialize is expected to run
    // once.
    JMenu jmenu = new JMenu( "Samples" );
    menuBar.add( jmenu );
    jmenu.add( mi );// Add the JMenuItem
  }

  private static JMenuItem doCreateMenuItem( Controller ctrlr,
      String menuLabel, Integer mnemonic)
  {
    Icon icon = null;
    String category = null;

    String cmdClass = null;
    // No command class, category or icon is given; the label and mnemonic come from the caller.
    IdeAction actionTM =  IdeAction.get( SHOW_DIALOG_CMD_ID, cmdClass,
        menuLabel, category, mnemonic, icon, null, true );
    actionTM.addController( ctrlr );
    return Ide.getMenubar().createMenuItem( actionTM );
  }
}
