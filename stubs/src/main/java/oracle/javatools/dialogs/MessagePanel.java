// Stand-in for the dialog library's message panel: an icon of the message type and the message text.
package oracle.javatools.dialogs;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class MessagePanel extends JPanel
{
  private final JLabel label = new JLabel();

  public MessagePanel()
  {
    super(new BorderLayout(12, 0));
    add(label, BorderLayout.CENTER);
  }

  /** 0 information, 1 warning, 2 error. */
  public void setMessageType(int type)
  {
    String[] icons = { "OptionPane.informationIcon", "OptionPane.warningIcon", "OptionPane.errorIcon" };
    label.setIcon(UIManager.getIcon(icons[Math.max(0, Math.min(2, type))]));
  }

  public void setMessageText(String text)
  {
    label.setText(text);
  }

  public String getMessageText()
  {
    return label.getText();
  }

  /** Shows message (its text). */
  public void setMessage(Object message)
  {
    setMessageText(message == null ? null : message.toString());
  }
}
