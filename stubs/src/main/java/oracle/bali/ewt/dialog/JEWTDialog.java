// Stand-in for the IDE's standard dialog: a modal dialog with a header, a content component and OK/Cancel(/Help) buttons by mask.
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class JEWTDialog extends JDialog
{
  public static final int BUTTON_OK = 1;
  public static final int BUTTON_CANCEL = 2;
  public static final int BUTTON_HELP = 4;

  private final JButton ok = new JButton("OK");
  private final JButton cancel = new JButton("Cancel");
  private final JButton help = new JButton("Help");
  private final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
  private Component content;
  private Component header;
  private Component initialFocus;
  private boolean accepted;

  public JEWTDialog(Frame owner)
  {
    super(owner, true);
    getContentPane().setLayout(new BorderLayout());
    ok.addActionListener(e -> { accepted = true; setVisible(false); });
    cancel.addActionListener(e -> { accepted = false; setVisible(false); });
    buttons.add(ok);
    buttons.add(cancel);
    getContentPane().add(buttons, BorderLayout.SOUTH);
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
  }

  public void setOKButtonEnabled(boolean enabled)
  {
    ok.setEnabled(enabled);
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
    setLocationRelativeTo(getOwner());
    setVisible(true);
    return accepted;
  }
}
