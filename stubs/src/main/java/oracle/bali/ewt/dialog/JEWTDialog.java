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

  public static final int BUTTON_OK = 1;
  public static final int BUTTON_CANCEL = 2;
  public static final int BUTTON_HELP = 4;

  private final JButton help = new JButton("Help");
  private Component initialFocus;

  /** A dialog whose content is set later (setContent). */
  public JEWTDialog(Frame owner)
  {
    this(owner, new JPanel(), null);
  }

  public void removeVetoableChangeListener(VetoableChangeListener listener)
  {
    vetoSupport.removeVetoableChangeListener(listener);
  }

  /** Replaces the content (the centre of the dialog). */
  public void setContent(Component content)
  {
    BorderLayout layout = (BorderLayout) getContentPane().getLayout();
    Component old = layout.getLayoutComponent(BorderLayout.CENTER);
    if (old != null)
      getContentPane().remove(old);
    getContentPane().add(content, BorderLayout.CENTER);
  }

  public Component getContent()
  {
    return ((BorderLayout) getContentPane().getLayout()).getLayoutComponent(BorderLayout.CENTER);
  }

  /** Puts header above the content. */
  public void setDialogHeader(Component header)
  {
    BorderLayout layout = (BorderLayout) getContentPane().getLayout();
    Component old = layout.getLayoutComponent(BorderLayout.NORTH);
    if (old != null)
      getContentPane().remove(old);
    getContentPane().add(header, BorderLayout.NORTH);
  }

  /** Which buttons show: OK (1), Cancel (2), Help (4). */
  public void setButtonMask(int mask)
  {
    java.awt.Container buttons = ok.getParent();
    buttons.removeAll();
    if ((mask & BUTTON_OK) != 0)
      buttons.add(ok);
    if ((mask & BUTTON_CANCEL) != 0)
      buttons.add(cancel);
    if ((mask & BUTTON_HELP) != 0)
      buttons.add(help);
  }

  public void setOKButtonEnabled(boolean enabled)
  {
    ok.setEnabled(enabled);
  }

  public boolean isOKButtonEnabled()
  {
    return ok.isEnabled();
  }

  /** The component that gets the focus when the dialog shows. */
  public void setInitialFocus(Component c)
  {
    initialFocus = c;
    if (c != null)
      addWindowListener(new java.awt.event.WindowAdapter()
      {
        public void windowOpened(java.awt.event.WindowEvent e)
        {
          initialFocus.requestFocusInWindow();
        }
      });
  }

  /** Sizes the dialog to its preferred size, at most width by height. */
  public void setMaximumInitialSize(int width, int height)
  {
    pack();
    setSize(Math.min(getWidth(), width), Math.min(getHeight(), height));
  }
}
