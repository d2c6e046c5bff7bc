// Stand-in for the IDE host's one-page dialog factory: shows a panel in an OK/Cancel dialog; OK is handed to the listener (a veto or throw keeps the dialog open).
package oracle.ide.dialogs;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.JOptionPane;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;

public final class OnePageWizardDialogFactory
{
  private OnePageWizardDialogFactory()
  {
  }

  /**
   * Shows panel until the user cancels or confirms with OK and the listener (told "closed" =
   * true) does not veto; true for OK. With no screen nothing can be confirmed: false.
   */
  /** runDialog with OK and Cancel and no listener. */
  public static boolean runDialog(Component panel, Component defaultFocus, String title)
  {
    return runDialog(panel, defaultFocus, title, 0, null);
  }

  public static boolean runDialog(Component panel, Component defaultFocus, String title, int buttons,
                                  VetoableChangeListener listener)
  {
    if (GraphicsEnvironment.isHeadless())
    {
      // with no display a stand-in user (a test, set with setHeadlessUser) fills the panel; true is OK
      java.util.function.Predicate<Component> user = headlessUser;
      if (user == null || !user.test(panel))
        return false;
      try
      {
        if (listener != null)
          listener.vetoableChange(new PropertyChangeEvent(panel, "closed", Boolean.FALSE, Boolean.TRUE));
        return true;
      }
      catch (PropertyVetoException e)
      {
        return false;
      }
    }
    while (true)
    {
      int answer = JOptionPane.showConfirmDialog(Ide.getMainWindow(), panel, title, JOptionPane.OK_CANCEL_OPTION,
                                                 JOptionPane.PLAIN_MESSAGE);
      if (answer != JOptionPane.OK_OPTION)
        return false;
      if (listener == null)
        return true;
      try
      {
        listener.vetoableChange(new PropertyChangeEvent(panel, "closed", Boolean.FALSE, Boolean.TRUE));
        return true;
      }
      catch (PropertyVetoException e)
      {
        // stays open for another choice
      }
    }
  }

  private static volatile java.util.function.Predicate<Component> headlessUser;

  /** Who fills the one-page dialogs when there is no display (null: nobody, they give false). */
  public static void setHeadlessUser(java.util.function.Predicate<Component> user)
  {
    headlessUser = user;
  }

  /** True when the user pressed OK and the listener accepted it; false on cancel or with no display. */
  public static boolean runDialog(Component parent, Component page, Component initialFocus, String title,
                                  int helpIndex, ActionListener okListener)
  {
    if (GraphicsEnvironment.isHeadless())
      return false;
    while (true)
    {
      if (initialFocus != null)
        initialFocus.requestFocusInWindow();
      int answer = JOptionPane.showConfirmDialog(parent, page, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
      if (answer != JOptionPane.OK_OPTION)
        return false;
      try
      {
        okListener.actionPerformed(new ActionEvent(page, ActionEvent.ACTION_PERFORMED, "OK"));
        return true;
      }
      catch (RuntimeException e)
      {
        // refused: show the page again
      }
    }
  }

  /** runDialog over parent with a veto listener: OK stands only when the listener does not veto. */
  public static boolean runDialog(Component parent, Component page, Component initialFocus, String title,
                                  int buttons, VetoableChangeListener listener)
  {
    return runDialog(page, initialFocus, title, buttons, listener);
  }

  /** A standard dialog holding page, its focus on initialFocus. */
  public static oracle.bali.ewt.dialog.JEWTDialog createJEWTDialog(Component page, Component initialFocus, String title)
  {
    java.awt.Frame owner = oracle.ide.Ide.getMainWindow();
    oracle.bali.ewt.dialog.JEWTDialog dlg = new oracle.bali.ewt.dialog.JEWTDialog(owner);
    dlg.setTitle(title);
    dlg.setContent(page);
    dlg.setInitialFocus(initialFocus);
    return dlg;
  }

  /** A standard dialog holding page over parent, with the given buttons. */
  public static oracle.bali.ewt.dialog.JEWTDialog createJEWTDialog(Component parent, Component page, Component initialFocus,
                                                                  String title, int buttonMask)
  {
    oracle.bali.ewt.dialog.JEWTDialog dlg = createJEWTDialog(page, initialFocus, title);
    dlg.setButtonMask(buttonMask);
    dlg.setLocationRelativeTo(parent);
    return dlg;
  }
}
