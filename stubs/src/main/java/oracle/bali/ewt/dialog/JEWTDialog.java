// Stand-in for the IDE's standard OK/Cancel dialog: a modal dialog with a header, a content component and OK/Cancel(/Help) buttons by mask; OK is asked of the vetoable-change listeners before the dialog closes.
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class JEWTDialog extends JDialog
{
  /** Property of the vetoable change fired when OK would close the dialog (from false to true). */
  public static final String DIALOG_CLOSING = "closed";

  public static final int BUTTON_OK = 1;
  public static final int BUTTON_CANCEL = 2;
  public static final int BUTTON_HELP = 4;

  private final VetoableChangeSupport vetoSupport = new VetoableChangeSupport(this);
  private final JButton ok = new JButton("OK");
  private final JButton cancel = new JButton("Cancel");
  private final JButton help = new JButton("Help");
  private final JButton close = new JButton("Close");
  private final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
  private Component content;
  private Component header;
  private Component initialFocus;
  private boolean accepted;

  /** A dialog over owner showing content; it takes its size when shown (its content filled by then). */
  public JEWTDialog(Frame owner, Component content, String title)
  {
    this(owner);
    setTitle(title);
    setContent(content);
  }

  public JEWTDialog(Frame owner)
  {
    super(owner, true);
    getContentPane().setLayout(new BorderLayout());
    ok.addActionListener(e -> {
      try
      {
        vetoSupport.fireVetoableChange(DIALOG_CLOSING, false, true);
        accepted = true;
        setVisible(false);
      }
      catch (PropertyVetoException vetoed)
      {
        // stays open
      }
    });
    cancel.addActionListener(e -> { accepted = false; setVisible(false); });
    close.addActionListener(e -> dismissDialog(true));
    buttons.add(ok);
    buttons.add(cancel);
    getContentPane().add(buttons, BorderLayout.SOUTH);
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

  public void removeVetoableChangeListener(VetoableChangeListener listener)
  {
    vetoSupport.removeVetoableChangeListener(listener);
  }

  public void setContent(Component c)
  {
    if (content != null)
      getContentPane().remove(content);
    content = c;
    getContentPane().add(c, BorderLayout.CENTER);
  }

  public Component getContent()
  {
    return content;
  }

  public void setDialogHeader(Component h)
  {
    if (header != null)
      getContentPane().remove(header);
    header = h;
    getContentPane().add(h, BorderLayout.NORTH);
  }

  public void setButtonMask(int mask)
  {
    buttons.removeAll();
    if ((mask & BUTTON_OK) != 0)
      buttons.add(ok);
    if ((mask & BUTTON_CANCEL) != 0)
      buttons.add(cancel);
    if ((mask & BUTTON_HELP) != 0)
      buttons.add(help);
    if ((mask & 16) != 0) // a Close button, which dismisses the dialog as cancelled
      buttons.add(close);
  }

  public void setOKButtonEnabled(boolean enabled)
  {
    ok.setEnabled(enabled);
  }

  public boolean isOKButtonEnabled()
  {
    return ok.isEnabled();
  }

  public void setInitialFocus(Component c)
  {
    initialFocus = c;
  }

  /** Shows the dialog modally; true when closed with OK. With no display the dialog is not shown and false is returned. */
  public boolean runDialog()
  {
    if (GraphicsEnvironment.isHeadless())
      return false;
    accepted = false;
    if (initialFocus != null)
      initialFocus.requestFocusInWindow();
    if (getWidth() == 0)
      pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
    return accepted;
  }

  /** Sizes the dialog to its preferred size, at most width by height. */
  public void setMaximumInitialSize(int width, int height)
  {
    // the window is made at that size: packed and then made smaller, the display can report the
    // packed size after the smaller one and grow it again
    java.awt.Dimension preferred = getPreferredSize();
    setSize(Math.min(preferred.width, width), Math.min(preferred.height, height));
    addNotify();
    validate();
  }

  public void setMaximumInitialSize(java.awt.Dimension size)
  {
    setMaximumInitialSize(size.width, size.height);
  }

  /** A dialog over the window holding parent, with the buttons of mask (BUTTON_OK | BUTTON_CANCEL ...). */
  public static JEWTDialog createDialog(Component parent, String title, int mask)
  {
    java.awt.Window w = parent == null ? null : javax.swing.SwingUtilities.getWindowAncestor(parent);
    if (parent instanceof java.awt.Window)
      w = (java.awt.Window) parent;
    JEWTDialog d = new JEWTDialog(w instanceof Frame ? (Frame) w : null);
    d.setTitle(title);
    d.setButtonMask(mask);
    return d;
  }

  /** A dialog over owner with that title and the buttons of mask (BUTTON_OK | BUTTON_CANCEL ...). */
  public JEWTDialog(Frame owner, String title, int mask)
  {
    this(owner);
    setTitle(title);
    setButtonMask(mask);
  }

  /** Closes the dialog as Cancel does (cancelled) or as OK does. */
  protected void dismissDialog(boolean cancelled)
  {
    accepted = !cancelled;
    setVisible(false);
  }

  /** The OK button's label; an '&' marks its mnemonic, as in the IDE's bundles. */
  public void setOKButtonText(String text)
  {
    ok.setText(oracle.bali.share.nls.StringUtils.stripMnemonic(text));
    ok.setMnemonic(oracle.bali.share.nls.StringUtils.getMnemonicKeyCode(text));
  }

  /** True when the last showing ended other than with OK. */
  public boolean isCancelled()
  {
    return !accepted;
  }

  public void setMinimumSize(int width, int height)
  {
    setMinimumSize(new java.awt.Dimension(width, height));
  }

  public void setPreferredSize(int width, int height)
  {
    setPreferredSize(new java.awt.Dimension(width, height));
  }

  /** Adds a button of the caller's beside the dialog's own buttons, before them. */
  public void addCustomButton(javax.swing.JButton button)
  {
    buttons.add(button, 0);
  }

  /** The dialog is shown centred over c. */
  public void setCenterOver(Component c)
  {
    setLocationRelativeTo(c);
  }
}
