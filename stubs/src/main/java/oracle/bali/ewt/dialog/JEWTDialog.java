// Stand-in for the IDE's OK/Cancel dialog: a modal dialog around a panel; OK is asked of the vetoable-change listeners before the dialog closes.
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class JEWTDialog extends JDialog
{
  /** Property of the vetoable change fired when OK would close the dialog. */
  public static final String DIALOG_CLOSING = "dialogClosing";

  private final VetoableChangeSupport vetoSupport = new VetoableChangeSupport(this);
  private final JButton ok = new JButton("OK");
  private final JButton cancel = new JButton("Cancel");
  private boolean accepted;

  public JEWTDialog(Frame owner, Component content, String title)
  {
    super(owner, title, true);
    getContentPane().add(content, BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(ok);
    buttons.add(cancel);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    ok.addActionListener(e -> {
      try
      {
        vetoSupport.fireVetoableChange(DIALOG_CLOSING, false, true);
        accepted = true;
        dispose();
      }
      catch (PropertyVetoException vetoed)
      {
        // stays open
      }
    });
    cancel.addActionListener(e -> dispose());
    pack();
  }

  /** Whether evt is the one fired as OK closes the dialog. */
  public static boolean isDialogClosingEvent(PropertyChangeEvent evt)
  {
    return DIALOG_CLOSING.equals(evt.getPropertyName());
  }

  /** Makes OK (1) or Cancel (2) the default button. */
  public void setDefaultButton(int button)
  {
    getRootPane().setDefaultButton(button == 1 ? ok : cancel);
  }

  public void addVetoableChangeListener(VetoableChangeListener listener)
  {
    vetoSupport.addVetoableChangeListener(listener);
  }

  /** Shows the dialog until it closes; true when it closed with OK. */
  public boolean runDialog()
  {
    accepted = false;
    setLocationRelativeTo(getOwner());
    setVisible(true);
    return accepted;
  }
}
