// Stand-in for the dialog library's detail dialog: a message with an optional expandable detail, shown modally (printed when headless).
package oracle.javatools.dialogs;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Shows content and any detail in one error message box, or prints them to standard error when
 * headless; runDialog always returns true.
 */
public class DetailDialog
{
  private final Component parent;
  private final String title;
  private JComponent content;
  private JComponent detail;

  private DetailDialog(Component parent, String title)
  {
    this.parent = parent;
    this.title = title;
  }

  /** buttonMask 1 gives OK, 17 OK and Details. */
  public static DetailDialog createDetailDialog(Component parent, String title, int buttonMask)
  {
    // This stub ignores buttonMask.
    return new DetailDialog(parent, title);
  }

  public void setContent(JComponent content)
  {
    this.content = content;
  }

  public void setDetailContent(JComponent detail)
  {
    this.detail = detail;
  }

  public boolean runDialog()
  {
    if (GraphicsEnvironment.isHeadless())
    {
      System.err.println(title + ": " + (content instanceof MessagePanel ? ((MessagePanel) content).getMessageText() : "")
                         + (detail instanceof JTextArea ? "\n" + ((JTextArea) detail).getText() : ""));
      return true;
    }
    Object message = detail == null ? content : new Object[] { content, new JScrollPane(detail) };
    JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
    return true;
  }

  public void dispose()
  {
  }

  public void setDetailContent(java.awt.Component detail)
  {
    setDetailContent(detail instanceof JComponent ? (JComponent) detail : new javax.swing.JScrollPane(detail));
  }
}
